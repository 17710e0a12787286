package com.branelia.sgqlz.uc.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.branelia.sgqlz.uc.activity.MainActivity;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.start.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Game-server login and role entry, then the heartbeat that keeps the session in step with the
 * server: a beat that finds the server's data version ahead of the client's fetches the delta and
 * applies it.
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
		int version = manager.chatCount;

		// the server's data moves past the version the client holds
		BuildingInfo city = SessionData.cityInfo;
		manager.chatCount = version - 1;
		GameRun.waitUntil(root, () -> manager.chatCount == version && SessionData.cityInfo != city,
				40000, "delta sync");
	}
}
