package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 26: a private message to a friend from his row in the friend list; the server takes it, so
 * its row offers no resend, and his answer arrives with the heartbeat. The chat window names the
 * conversation after him; a message to the family channel comes back when the family chat's
 * version grows.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatWindowTest {

	@Test
	public void privateMessageIsSent() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		root.findViewById(R.id.systemBt).performClick();
		root.findViewById(R.id.firendBt).performClick();
		View list = GameRun.dialog(R.id.listView);
		GameRun.waitUntil(list, () -> GameRun.texts(list).contains("[关云长]"), 10000, "the friends");
		((ListView) list.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.chatBtn).performClick();
		GameRun.waitFor(root, R.id.sendBtn, 10000);
		((EditText) root.findViewById(R.id.input)).setText("明日会猎于许昌");
		root.findViewById(R.id.sendBtn).performClick();
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[明日会猎于许昌]"), 10000, "the message");
		// a message the server did not take is named for a resend
		for (int i = 0; i < 10; i++) {
			GameRun.idle();
			Thread.sleep(100);
		}
		assertFalse(GameRun.texts(root), GameRun.texts(root).contains("重新发送"));
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[明日许昌城下一会]"), 30000, "his answer");

		GameContext.getUiHost().goBack();
		GameRun.tap(root, "聊天");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[关云长]"), 10000, "the conversation");
		GameRun.withText(root, "家族").performClick();
		((EditText) root.findViewById(R.id.input)).setText("今夜劫营");
		GameRun.tap(root, "发送");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[试玩君主：今夜劫营]"), 10000, "the post");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("试玩君主:今夜劫营"), 30000, "the family chat");
	}
}
