/*
 * Drives the friend list from the logged-in main screen under Robolectric. It opens the list from
 * the system menu, reads friends' cards, removes one friend, moves another to the black list, adds
 * a third by id and then takes the first off again. Each step taps a view and then polls with
 * GameRun.waitUntil until the server's answer reaches the screen or SessionData. Later steps
 * therefore depend on the state the earlier ones leave behind. A second test checks that the black
 * list's add dialog refuses an eleven-digit id.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The friend list from the main screen's menu, each friend's card with his country; a
 * friend removed, and one put on the black list from his card, found there, another put on it by
 * his id, and the first taken off it again, each list showing it at once and only the lords on it.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendListDialogTest {

	@Test
	public void friendGoesOnAndOffTheBlackList() throws Exception {
		// Every later lookup, text tap and wait starts from this decor view, so views in both the
		// activity and its dialogs are searched.
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.firendBt));
		// This friend list view is kept and re-read after each change, so its text always reflects
		// the latest server answer.
		View list = GameRun.dialog(R.id.listView);
		// The rows fill only after the server replies, so the wait polls for up to 10 seconds; the
		// last argument names the wait when it times out.
		GameRun.waitUntil(list, () -> GameRun.texts(list).contains("[张翼德] [9]"), 10000, "the friends");
		// The message argument prints the whole list text, so a failure shows which rows were
		// there.
		assertTrue(GameRun.texts(list), GameRun.texts(list).contains("[关云长] [12]"));

		// each friend's card names the country his reply gives
		GameRun.tap(((ListView) list.findViewById(R.id.listView)).getChildAt(1));
		// The card is looked up by its blackBtn, and its text adds the country after the name and
		// number.
		View card = GameRun.dialog(R.id.blackBtn);
		assertTrue(GameRun.texts(card), GameRun.texts(card).contains("[张翼德] [9] [蜀]"));
		// 删除 takes him off the list once its message closes
		GameRun.tap(card.findViewById(R.id.deleteBtn));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("已不再是你的好友"), 10000, "the removal");
		// The label holds full-width spaces, so the tap must match this exact string to hit the
		// message's button.
		GameRun.tap(root, "确　　定");
		// 张翼德 is gone from the list only after the message is confirmed, so this wait comes after
		// the tap.
		GameRun.waitUntil(list, () -> !GameRun.texts(list).contains("[张翼德]"), 10000, "the list without him");
		// With 张翼德 removed, 关云长 moves up to row 0, and the card that opens is his.
		GameRun.tap(((ListView) list.findViewById(R.id.listView)).getChildAt(0));
		assertTrue(GameRun.dialogTexts(), GameRun.dialogTexts().contains("[关云长] [12] [魏]"));
		// his VIP level's picture
		assertNotNull(GameRun.dialog(R.id.blackBtn).findViewById(R.id.vipLevel).getBackground());
		// blackBtn opens a confirmation dialog, which is found by its R.id.userid view; its btn1
		// confirms.
		GameRun.tap(GameRun.dialog(R.id.blackBtn).findViewById(R.id.blackBtn));
		GameRun.tap(GameRun.dialog(R.id.userid).findViewById(R.id.btn1));
		// 10002 is 关云长's id here, matching the toast's name; SessionData.rejectedIds holds the
		// black-listed ids.
		GameRun.waitUntil(root, () -> SessionData.rejectedIds.contains(10002), 10000, "on the black list");
		GameRun.waitUntil(root, () -> ShadowToast.showedToast("关云长已加入黑名单"), 10000,
				"the toast");
		// Moving him to the black list must also drop him from acceptedIds, so he cannot sit on
		// both lists.
		assertFalse(SessionData.acceptedIds.contains(10002));
		GameRun.waitUntil(list, () -> !GameRun.texts(list).contains("[关云长]"), 10000, "the list without him");

		// the friend list's first button opens the black list, which holds him alone
		GameRun.tap(list.findViewById(R.id.btn1));
		View black = GameRun.dialog(R.id.listView);
		// The black list row reads as the list's title, his VIP level and his name, each in
		// brackets.
		GameRun.waitUntil(black, () -> GameRun.texts(black).contains("[黑名单] [VIP2] [关云长]"), 10000, "the black list");
		assertFalse(GameRun.texts(black), GameRun.texts(black).contains("[张翼德]"));
		// its 添加 puts 张翼德 on it by his id
		GameRun.tap(black.findViewById(R.id.btn1));
		((EditText) GameRun.dialog(R.id.id).findViewById(R.id.id)).setText("10003");
		// The card for id 10003 comes with the server's answer, so the test waits for its userid
		// dialog before confirming.
		GameRun.tap(GameRun.dialog(R.id.id).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialog(R.id.userid) != null, 10000, "his card");
		GameRun.tap(GameRun.dialog(R.id.userid).findViewById(R.id.btn1));
		// 10003 is 张翼德's id, so after this wait both ids sit in rejectedIds.
		GameRun.waitUntil(root, () -> SessionData.rejectedIds.contains(10003), 10000, "on the black list");
		// with both on it, 删除 on 关云长 leaves 张翼德 there alone
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.firendBt));
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		View both = GameRun.dialog(R.id.listView);
		GameRun.waitUntil(both, () -> GameRun.texts(both).contains("[关云长]") && GameRun.texts(both).contains("[张翼德]"),
				10000, "both on the black list");
		// findViewById returns the first match in the tree, so this taps the first row's
		// deleteBtn, which the wait below shows is 关云长's.
		GameRun.tap(both.findViewById(R.id.deleteBtn));
		// The desc dialog asks for confirmation, and its btn1 sends the removal.
		GameRun.tap(GameRun.dialog(R.id.desc).findViewById(R.id.btn1));
		GameRun.waitUntil(both, () -> !GameRun.texts(both).contains("[关云长]") && GameRun.texts(both).contains("[张翼德]"),
				10000, "off the black list");
	}

	/** An id longer than a player's id can be is refused with the alert, as any invalid id. */
	@Test
	public void blackListSearchRefusesAnIdTooLong() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.firendBt));
		GameRun.tap(GameRun.dialog(R.id.btn1).findViewById(R.id.btn1));
		// A fresh session starts with an empty black list, and its text shows the list has opened.
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("黑名单中没有玩家"), 10000, "the black list");
		GameRun.tap(root, "添　　加");
		((EditText) GameRun.dialog(R.id.id).findViewById(R.id.id)).setText("12345678901");
		GameRun.tap(GameRun.dialog(R.id.id).findViewById(R.id.btn1));
		GameRun.waitUntil(root, () -> GameRun.dialogTexts().contains("请输入有效的玩家ID"), 5000, "the alert");
	}
}
