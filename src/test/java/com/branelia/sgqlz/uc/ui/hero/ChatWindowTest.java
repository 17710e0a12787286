package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.EditText;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 26: a private message the server holds arrives with the heartbeat and shows in the chat
 * window under its sender's name; a message sent to the family channel comes back to the lord
 * when the family chat's version grows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWindowTest {

	@Test
	public void receivedAndFamilyMessagesShow() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.waitUntil(root, () -> !SessionData.itemCache.getMessages(10002).isEmpty(), 30000, "the heartbeat");
		GameRun.tap(root, "聊天");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[关云长(1)]"), 10000, "the conversation");
		GameRun.tap(root, "关云长(1)");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[明日许昌城下一会]"), 10000, "the message");
		GameContext.getUiHost().goBack();

		GameRun.withText(root, "家族").performClick();
		((EditText) root.findViewById(R.id.input)).setText("今夜劫营");
		GameRun.tap(root, "发送");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[试玩君主：今夜劫营]"), 10000, "the post");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("试玩君主:今夜劫营"), 30000, "the family chat");
	}
}
