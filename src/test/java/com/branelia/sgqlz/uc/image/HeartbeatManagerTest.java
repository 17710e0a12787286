/*
 * Logs in through GameRun and follows the HeartbeatManager through three phases. First comes the
 * sync that brings battle 9002, then a resync forced by lowering chatCount, then recovery after
 * the server is stopped. Each phase polls with waitUntil for up to 40 s and reads the server's
 * request log from a saved position, so older entries do not count.
 */
package com.branelia.sgqlz.uc.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.server.StandInServer;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Game-server login and role entry, then the heartbeat that keeps the session in step with the
 * server: a beat that finds the server's data version ahead of the client's fetches the delta and
 * applies it; a lost connection is told to the player and recovered once the server is back.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatManagerTest {

	@Test
	public void roleEntryStartsTheHeartbeatThatSyncsANewerVersion() throws Exception {
		MainActivity activity = GameRun.login();
		View root = activity.getWindow().getDecorView();
		assertEquals(10001, SessionData.user.getRoleId());
		assertEquals("试玩君主", SessionData.user.getRoleName());
		HeartbeatManager manager = GameContext.getInstance().getHeartbeatManager();
		assertNotNull(manager);
		// the server's data has moved past the login's: the beat's sync of its changes brings a battle
		GameRun.waitUntil(root, () -> SessionData.armyManager.battleIds.contains(Long.valueOf(9002)),
				40000, "the first sync");
		// This is the value reached after the first sync; lowering it by one below puts the client
		// one step behind the server.
		int version = manager.chatCount;

		// the client falls behind the server's version again: a beat fetches the changes anew
		StandInServer server = GameRun.server();
		// Log entries before this index come from earlier beats and are passed over with
		// skip(synced).
		int synced = server.getLog().size();
		manager.chatCount = version - 1;
		GameRun.waitUntil(root, () -> manager.chatCount > version - 1 && server.getLog()
				.stream().skip(synced).anyMatch(line -> line.contains("MSG_REQ_BUILDING_DETAIL")),
				40000, "delta sync");

		// the server goes away: the player is told; once it is back, the beats reach it again
		GameRun.stopServer();
		GameRun.waitUntil(root, () -> ShadowToast.showedToast("网络连接失败，请稍后重试"),
				40000, "the lost connection told");
		// back is read after stopServer, and its log size taken now marks where the requests of
		// later beats begin.
		StandInServer back = GameRun.server();
		int answered = back.getLog().size();
		// The sublist is rebuilt on every poll, because the log keeps growing while the test
		// waits.
		GameRun.waitUntil(root, () -> back.getLog().subList(answered, back.getLog().size()).toString()
				.contains("MSG_REQ_HEARTBEAT"), 40000, "a beat after the server is back");
	}
}
