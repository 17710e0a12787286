/*
 * Sends a private message from the friend list right after a heartbeat, so that the friend's
 * answer arrives while the lord is back on the main screen. The unread count is then followed into
 * the chat window and out again. A post to the family channel is checked twice: as sent, and as
 * returned by the family chat. The conversation list must name the family only once. Progress is
 * read from texts, from the notice icon and from the server's request log.
 */
package com.branelia.sgqlz.uc.ui.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.server.StandInServer;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A private message to a friend from his row in the friend list; the server takes it, so
 * its row offers no resend, and his answer arrives with the heartbeat. The chat window names the
 * conversation after him, with the unread count on its row only; a message to the family channel
 * comes back when the family chat's version grows, and the family is listed once.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatWindowTest {

	@Test
	public void privateMessageIsSent() throws Exception {
		View root = GameRun.login().getWindow().getDecorView();
		GameRun.tap(root.findViewById(R.id.systemBt));
		GameRun.tap(root.findViewById(R.id.firendBt));
		View list = GameRun.dialog(R.id.listView);
		GameRun.waitUntil(list, () -> GameRun.texts(list).contains("[关云长]"), 10000, "the friends");
		// The chat button of the first friend row opens the chat, and the send button is waited
		// for as the sign that it is open.
		GameRun.tap(((ListView) list.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.chatBtn));
		GameRun.waitFor(root, R.id.sendBtn, 10000);
		((EditText) root.findViewById(R.id.input)).setText("明日会猎于许昌");
		// his answer comes with the first heartbeat after the message; sent just after a beat, it
		// finds the lord back on the main screen (the next beat is 5 s on): its tip blinks, and
		// the chat window counts it unread on the conversation's row
		StandInServer server = GameRun.server();
		int sent = server.getLog().size();
		// Only lines after sent count, so an earlier heartbeat cannot satisfy the wait.
		GameRun.waitUntil(root, () -> server.getLog().stream().skip(sent)
				.anyMatch(line -> line.startsWith("MSG_REQ_HEARTBEAT")), 10000, "a heartbeat");
		GameRun.tap(root.findViewById(R.id.sendBtn));
		// Going back before the answer arrives means it lands on the main screen, where it shows
		// as the notice icon's notice.
		GameContext.getUiHost().goBack();
		GameRun.waitUntil(root, () -> GameContext.getController().getNoticeIconView().getNotice() != null,
				30000, "his answer");
		GameRun.tap(root, "聊天");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[关云长(1)]"), 10000, "the conversation");
		// opened, the conversation names him without the count; the server took the message, so
		// its row offers no resend
		GameRun.tap(root, "关云长(1)");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[明日许昌城下一会]"), 10000, "the chat");
		String chat = GameRun.texts(((BasePanel) GameContext.getUiHost().getCurrentPanel()).findView(R.id.listView));
		assertTrue(chat, chat.contains("[关云长]") && chat.contains("[明日会猎于许昌]"));
		// The opened conversation's name must have lost its count, and no row may offer 重新发送.
		assertFalse(chat, chat.contains("关云长(") || chat.contains("重新发送"));

		GameContext.getUiHost().goBack();
		// read, the conversation's row shows no count
		View rows = ((BasePanel) GameContext.getUiHost().getCurrentPanel()).findView(R.id.listView);
		GameRun.waitUntil(root, () -> GameRun.texts(rows).contains("关云长"), 10000, "the conversations");
		assertTrue(GameRun.texts(rows), GameRun.texts(rows).contains("[关云长]"));
		GameRun.tap(GameRun.withText(root, "家族"));
		((EditText) root.findViewById(R.id.input)).setText("今夜劫营");
		GameRun.tap(root, "发送");
		// The first wait sees the post as sent, with a full-width colon; the second waits up to 30
		// s for the family chat's own form, with an ASCII colon.
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("[试玩君主：今夜劫营]"), 10000, "the post");
		GameRun.waitUntil(root, () -> GameRun.texts(root).contains("试玩君主:今夜劫营"), 30000, "the family chat");
		// the conversations name the family once
		GameRun.tap(GameRun.withText(root, "会话"));
		GameRun.waitUntil(root, () -> GameRun.texts(rows).contains("[关云长]"), 10000, "the conversations again");
		// A split on 家族 gives two pieces only when the text occurs once and not at the very end.
		assertEquals(GameRun.texts(rows), 2, GameRun.texts(rows).split("家族").length);
	}
}
