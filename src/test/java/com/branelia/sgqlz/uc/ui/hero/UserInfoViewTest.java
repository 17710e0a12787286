/*
 * Checks the profile reached from the main screen's icon and the edit page behind it. The rename
 * dialog refuses a seven-character name with a toast, and a good name reaches SessionData.user
 * after the server's reply; the server's log then shows what the requests carried. The same edit
 * page is reused for two saves, one with a signature and one empty, before goHome shows the new
 * name on the main screen.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The lord's own profile from the main screen's icon, and a rename from its edit page:
 * a name over six characters is refused, a good one goes to the server and is the lord's name,
 * on the edit page and the main screen; the gender and signature saved there go to the server with
 * the lord's title.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoViewTest {

	@Test
	public void profileShowsTheLordAndRenames() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// Notices shown after login are tapped away first so they do not cover the icon.
		GameRun.tapNoticesAway(root);
		GameRun.tap(root.findViewById(R.id.user_icon));
		GameRun.waitFor(root, R.id.editBtn, 10000);
		String shown = GameRun.texts(root);
		// The title, the lord's name and his id, in that order.
		assertTrue(shown, shown.contains("[查看资料] [试玩君主] [10001]"));

		GameRun.tap(root.findViewById(R.id.editBtn));
		GameRun.waitFor(root, R.id.rename, 10000);
		GameRun.tap(root.findViewById(R.id.rename));
		View dialog = GameRun.dialog(R.id.newName);
		EditText name = (EditText) dialog.findViewById(R.id.newName);
		// Seven characters, one over the limit of six.
		name.setText("常山赵子龙七字");
		GameRun.tap(dialog.findViewById(R.id.btn1));
		// The dialog stays open after the refusal, so the next name is typed into the same field.
		assertEquals("昵称最多六个字", ShadowToast.getTextOfLatestToast());

		name.setText("曹孟德");
		GameRun.tap(dialog.findViewById(R.id.btn1));
		// The name changes only once the server's reply is handled, so this is a wait rather than
		// an assertion.
		GameRun.waitUntil(root, () -> "曹孟德".equals(SessionData.user.getRoleName()), 10000, "the new name");
		// the role sent under the new name keeps the lord's face (1, after his title 校尉)
		String sent = GameRun.server().getLog().stream().filter(line -> line.contains("曹孟德"))
				.findFirst().orElse("");
		// The first logged line that names the new lord must be a switch-server request whose
		// fields carry the title followed by 1.
		assertTrue(sent, sent.startsWith("MSG_REQ_SWITCH_SERVER ") && sent.contains(", 校尉, 1, "));
		// the edit page and the main screen show the one name
		assertTrue(GameRun.texts(root), GameRun.texts(root).contains("[曹孟德] [改名]"));
		// the signature the lord has shows; the gender and the signature saved there go with the lord's title and face too; an
		// empty signature goes as such
		View edit = ((BasePanel) GameContext.getUiHost().getCurrentPanel()).getContentView();
		// The signature field starts with the signature the session already holds.
		assertEquals("据守许昌", ((EditText) edit.findViewById(R.id.sign)).getText().toString());
		GameRun.tap(edit.findViewById(R.id.femaleLayout));
		// Each pass saves and waits for its own request: with the first signature the field list
		// ends ", 1, 鞠躬尽瘁] ", and with the empty string it ends ", 1, ] ".
		for (String sign : new String[] { "鞠躬尽瘁", "" }) {
			((EditText) edit.findViewById(R.id.sign)).setText(sign);
			// Every Button among the page's touchables is tapped, so the save is reached without
			// knowing its id.
			for (View v : edit.getTouchables())
				if (v instanceof Button)
					GameRun.tap(v);
			// GameRun.request returns what was sent under that request name, so each pass waits
			// for the list that ends with its own signature.
			GameRun.waitUntil(root, () -> GameRun.request("SWITCH_SERVER")
					.contains("[10001, 曹孟德, 1, 0, 1280, 5000, 校尉, 1, " + sign + "] "), 10000, "the save");
		}
		GameContext.getUiHost().goHome();
		// The main screen's header shows the new name next to 10.
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[曹孟德] [10]"), 10000, "the main screen");
	}
}
