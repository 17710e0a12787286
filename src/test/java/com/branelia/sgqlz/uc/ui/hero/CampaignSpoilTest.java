/*
 * Drives the lord's family feature through the screens of a logged-in MainActivity under
 * Robolectric, each test reaching it by tapping 系统 and then 家族 and waiting on the shown texts
 * before acting. The first test is one ordered script: it saves a setting, uploads an icon,
 * promotes and then kicks a member, and hands over the leadership. Each step relies on the family
 * state the step before it left, so the steps cannot be reordered or split. The second test
 * answers the gallery with no bitmap and checks the server log for an upload. Every wait goes
 * through GameRun.waitUntil with a timeout in milliseconds and a label naming what was awaited.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The lord's family from the main screen's menu: its name, level, size and leader as the
 * server sends them; its leader's settings, saved, and icon, uploaded for the family; its
 * members, one of whom the leader makes an elder and then removes, and another whom he hands the
 * leadership.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignSpoilTest {

	@Test
	public void familyShowsItselfAndItsMembers() throws Exception {
		MainActivity main = GameRun.login();
		View root = main.getWindow().getDecorView();
		// The notices shown after login are tapped away first, so the later taps reach the main
		// screen's buttons.
		GameRun.tapNoticesAway(root);
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.guildBt));
		// The leader line shows only once the family record has arrived, so the level and size
		// checks below read loaded data, not an empty panel.
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("族长：试玩君主"), 10000, "the family");
		String shown = GameRun.texts(root);
		assertTrue(shown, shown.contains("桃园结义 3级") && shown.contains("成员：3/30"));

		// the family's setting as its record has it; the save names the family and the setting
		// chosen, which the settings show again
		GameRun.tap(root, "设置");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[加入家族需要审核]"), 10000, "the settings");
		// 切换 flips the join setting shown at the wait above, and 保存 sends it.
		GameRun.tap(root, "切换");
		GameRun.tap(root, "保存");
		GameRun.waitUntil(root, () -> GameRun.request("GUILD_INFO_UPDATE").contains("[1, 同心协力，共图大业, 0, 桃园结义]"),
				10000, "the save");
		// Going back and reopening the settings makes the panel show the setting again, so the
		// check sees the saved value rather than the switch left as tapped.
		GameContext.getUiHost().goBack();
		GameRun.tap(root, "设置");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[加入家族无需审核]"), 10000, "the saved setting");
		GameRun.tap(root, "图标");
		// dialogTexts reads the open dialog, here the icon source chooser with its two choices.
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("[拍照] [相册]"));
		// a picture from the gallery, saved, is uploaded for the lord's family
		GameRun.tap(root, "相册");
		// The gallery is answered by handing the activity a result for the intent it started;
		// getNextStartedActivityForResult takes that started intent, and the 8x8 bitmap rides in
		// the "data" extra.
		ShadowActivity gallery = shadowOf(main);
		gallery.receiveResult(gallery.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		// The picked picture is written to tmp_icon.png in the game's storage, and waiting for a
		// non-zero length keeps the save from running before the file is written.
		File picked = GameContext.getInstance().getStorage().getFile("tmp_icon.png");
		GameRun.waitUntil(root, () -> picked.length() > 0, 10000, "the picture");
		// dialog(R.id.saveBtn) finds the open dialog that holds the save button, and the button is
		// then looked up inside it.
		GameRun.tap(GameRun.dialog(R.id.saveBtn).findViewById(R.id.saveBtn));
		GameRun.waitUntil(root, () -> ShadowToast.showedToast("家族图标已更新"), 10000, "the upload");
		// The logged upload carries the byte count, so it must equal the size of the file on disk;
		// the guildId is the family's id 1 seen in the saved settings.
		assertTrue(GameRun.server().getLog().contains("POST /guildicon/upload?guildId=1 (" + picked.length() + " bytes)"));
		GameContext.getUiHost().goBack();

		GameRun.tap(root, "成员");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[张翼德] [9] [桃园结义]"), 10000, "the members");
		// The member list is taken from the current panel so rows can be tapped by position; child
		// 2 is the third row shown, the one for 张翼德.
		ListView members = ((MemberListPanel) GameContext.getUiHost().getCurrentPanel()).listView;
		GameRun.tap(members.getChildAt(2));
		GameRun.tap(root, "提升长老");
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("张翼德已成为桃园结义家族的长老了"), 10000, "the elder");

		// then removes him from the family: his row goes
		GameRun.waitUntil(root, () -> members.getCount() == 3 && GameRun.texts(members).contains("[张翼德]"), 10000,
				"the members again");
		GameRun.tap(members.getChildAt(2));
		GameRun.tap(root, "踢出家族");
		// btn1 of the confirm dialog accepts the kick.
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.texts(members).contains("[关云长]")
				&& !GameRun.texts(members).contains("[张翼德]"), 10000, "his row gone");

		// the leadership handed to 关云长: the family names him, and the lord no longer upgrades or
		// sets it
		GameRun.tap(members.getChildAt(1));
		// With 张翼德 gone, the second row tapped just above is 关云长's.
		GameRun.tap(root, "转让族长");
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("关云长已成为桃园结义家族的族长了"), 10000, "the transfer");
		GameContext.getUiHost().goBack();
		// Back on the family page, the leader line is read again from the family the server now
		// sends.
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("族长：关云长"), 10000, "the new leader");
		// withText gives null when no shown view has the text, so both buttons being null means
		// the lord, no longer leader, is offered neither.
		assertTrue(GameRun.texts(root), GameRun.withText(root, "升级") == null && GameRun.withText(root, "设置") == null);
	}

	/**
	 * A gallery answer without a picture keeps the family's icon: the picker says so, and its save
	 * uploads nothing.
	 */
	@Test
	public void aGalleryAnswerWithoutAPictureUploadsNothing() throws Exception {
		MainActivity main = GameRun.login();
		View root = main.getWindow().getDecorView();
		GameRun.tapNoticesAway(root);
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.guildBt));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("族长：试玩君主"), 10000, "the family");
		GameRun.tap(root, "设置");
		GameRun.waitUntil(root, () -> GameRun.withText(root, "图标") != null, 10000, "the settings");
		GameRun.tap(root, "图标");
		GameRun.tap(root, "相册");
		ShadowActivity gallery = shadowOf(main);
		// An empty Intent carries no "data" extra, so there is no picture to compress and the
		// picker shows its failure.
		gallery.receiveResult(gallery.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("图片压缩失败"), 10000, "the failure");
		// The log size before the save marks where to start looking, so uploads from before the
		// tap are not counted.
		int seen = GameRun.server().getLog().size();
		GameRun.tap(GameRun.dialog(R.id.saveBtn).findViewById(R.id.saveBtn));
		// Waiting for the picker dialog to close makes sure the save has run before the log is
		// read.
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.saveBtn) == null, 10000, "the picker closed");
		// skip(seen) checks only the lines logged after the save.
		assertFalse(GameRun.server().getLog().stream().skip(seen).anyMatch(line -> line.startsWith("POST /guildicon/upload")));
	}
}
