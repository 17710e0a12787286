/*
 * Checks the siege war room through two helpers. openWar goes from the world map to the attack
 * list and into one battle's WarInfoPage, and buy opens a units dialog, picks a kind and an
 * amount, and waits for the server's reinforcement line. The tests open battles by their place and
 * sides, read the room's texts and troops, buy and send units, and help defend a battle once the
 * family page has loaded the lord's family. Each helper ends with a wait, so the next step starts
 * on the expected screen.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;
import com.branelia.sgqlz.uc.widget.BasePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The siege war room (战况): the map's attack button lists the battles the login named, each with
 * its place, attacker and defender; a battle opens its war room with the state the server sends
 * and both sides' troops. The lord buys units for his own battle (购买神兵) and sends them to a
 * battle he helps (支援神兵).
 */
@RunWith(RobolectricTestRunner.class)
public class WarInfoPageTest {

	@Test
	public void opensTheWarRoomOfABattle() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// The place is a coordinate pair, and the sides are the attacker and defender as the list
		// row shows them.
		openWar(root, "10120,3115", "[关云长] [试玩君主]");
		String texts = GameRun.texts(root);
		assertTrue(texts, texts.contains("[占领战]"));
		// Only each name's closing bracket is matched, so any text before the name inside the same
		// bracket still passes.
		assertTrue(texts, texts.contains("[攻方:]") && texts.contains("关云长]"));
		assertTrue(texts, texts.contains("[守方:]") && texts.contains("试玩君主]"));
		// both sides' troops, as the battle's data names them
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[关云长 300名枪兵]")
				&& GameRun.texts(root).contains("[试玩君主 250名弓兵]"), 10000, "the troops");
	}

	@Test
	public void buysAndSendsUnitsForABattle() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		openWar(root, "10120,3115", "[关云长] [试玩君主]");
		// The lord is a side in this battle, so its room offers buying.
		buy(root, "购买神兵", "骑兵", "5");
		// goHome returns to the main screen, whose world button openWar taps next.
		GameContext.getUiHost().goHome();
		// a battle of others where the lord's troops help the defender
		openWar(root, "10120,3116", "[关云长] [张翼德]");
		// In a battle he only helps, the same dialog sends units instead, under its own button.
		buy(root, "支援神兵", "弓兵", "7");
	}

	/**
	 * A running battle of others at a demon gate with room for helpers, where the lord is on
	 * neither side: 协助防守 goes on to the march, which sends the general picked, and takes its food.
	 */
	@Test
	public void helpsDefendAFamilyMember() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		// the war room offers the help once the lord's family is known: his family's page loads it
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.guildBt));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("族长：试玩君主"), 10000, "the family");
		// goHome returns to the main screen, whose world button openWar taps.
		GameContext.getController().goHome();
		// The sides string here names a single lord, matched as the row's text after the place.
		openWar(root, "10300,3300", "[山贼]");
		// the war runs: its wait is over, so the button opens
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[协助防守]"), 10000, "协助防守");
		View help = ((BasePage) GameContext.getController().getCurrentPanel()).content.findViewById(R.id.btn1);
		// The help button must be enabled once its wait is over.
		assertTrue(help.isEnabled());
		GameRun.tap(root, "协助防守");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[运送]"), 10000, "the march");
		// marchWith picks the general by name for the march.
		GameRun.marchWith(root, "诸葛亮");
		GameRun.tap(root, "粮草出征");
		GameRun.waitUntil(root, () -> !GameRun.request("FIEF_MOVE_TROOP").isEmpty(), 10000, "the march sent");
		String sent = GameRun.request("FIEF_MOVE_TROOP");
		// The sent move request must hold 30003 twice in a row.
		assertTrue(sent, sent.contains(", 30003, 30003, "));
		// back home, the food shows what the march took
		GameContext.getController().goHome();
		// The food count after the march is 7700.
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[7700]"), 10000, "the food left");
	}

	/** The map's attack list, and the war room of the battle at the place between the sides. */
	private static void openWar(View root, String place, String sides) throws Exception {
		// A row's text is its bracketed place followed by the sides, for example "[10120,3115]
		// [关云长] [试玩君主]".
		String row = "[" + place + "] " + sides;
		GameRun.tap(root.findViewById(R.id.worldBt));
		GameRun.waitFor(root, R.id.attackBt, 10000);
		GameRun.tap(root.findViewById(R.id.attackBt));
		// The wait both finds the dialog and checks that its list holds the row.
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.listView) != null
				&& GameRun.texts(GameRun.dialog(R.id.listView)).contains(row), 10000, "the battles");
		ListView list = (ListView) GameRun.dialog(R.id.listView).findViewById(R.id.listView);
		int i = 0;
		// The wait above ensures the dialog holds the row, so the scan stops at the first row that
		// shows it.
		while (!GameRun.texts(list.getChildAt(i)).contains(row))
			i++;
		GameRun.tap(list.getChildAt(i));
		// The room counts as open once the current panel is a WarInfoPage and the place shows in
		// parentheses.
		GameRun.waitUntil(root, () -> GameContext.getController().getCurrentPanel() instanceof WarInfoPage
				&& GameRun.texts(root).contains("(" + place + ")"), 10000, "the war room");
	}

	/** The button's screen: the kind and amount picked, the server's units are listed as bought. */
	private static void buy(View root, String button, String kind, String amount) throws Exception {
		GameRun.waitUntil(root, () -> GameRun.withText(root, button) != null, 10000, button);
		GameRun.tap(root, button);
		// idle lets the tap's dialog be built before it is looked up.
		GameRun.idle();
		View dialog = GameRun.dialog(R.id.kinds);
		// The dialog's title repeats the button's text, which tells the buy dialog and the send
		// dialog apart.
		assertTrue(GameRun.texts(dialog), GameRun.texts(dialog).contains("[" + button + "]"));
		GameRun.tap(GameRun.withText(dialog, kind));
		((EditText) dialog.findViewById(R.id.amount)).setText(amount);
		GameRun.tap(dialog.findViewById(R.id.btn1));
		// The server's answer shows in the same dialog as a line naming the amount and the kind;
		// amount 5 and kind 骑兵 give "增援了5名骑兵".
		GameRun.waitUntil(root, () -> GameRun.texts(dialog).contains("增援了" + amount + "名" + kind),
				10000, "the units bought");
		// The cancel label has full-width spaces inside it and is matched as shown.
		GameRun.tap(dialog, "取　　消");
	}
}
