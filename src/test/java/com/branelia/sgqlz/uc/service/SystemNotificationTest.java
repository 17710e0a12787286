/*
 * Starts the SystemNotification service and calls its run directly after each change to the stored
 * login time or notice setting. Posted notifications are counted through the shadow
 * NotificationManager. The sharedPreferences file holds the notice setting and the time window,
 * and the farms file holds loginTime.
 */
package com.branelia.sgqlz.uc.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local notice of the background service: only for a player away longer than the idle
 * period, only while notices are switched on and the time of day is inside the player's window,
 * and once per idle period.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemNotificationTest {

	@Test
	public void awayPlayerGetsOneNoticeWhileNoticesAreOn() {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = app.getSharedPreferences("com.branelia.sgqlz.uc.sharedPreferences",
				Context.MODE_PRIVATE);
		SharedPreferences farms = app.getSharedPreferences("com.branelia.sgqlz.uc.farms",
				Context.MODE_PRIVATE);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// startCommand(0, 1) passes no flags and start id 1; after that, run is called by hand
		// after each change.
		SystemNotification service = Robolectric.buildService(SystemNotification.class).create()
				.startCommand(0, 1).get();
		// the window of the whole day
		prefs.edit().putString("BEGINTIME", "0:00").putString("ENDTIME", "0:00").commit();

		// just synced with the server: no notice
		farms.edit().putLong("loginTime", System.currentTimeMillis()).commit();
		service.run();
		assertEquals(0, shadowOf(nm).size());

		// away for seven hours, with notices switched off, then on
		farms.edit().putLong("loginTime", System.currentTimeMillis() - 7 * 3600 * 1000L).commit();
		prefs.edit().putString("NOTIFYSETTING", "CLOSE").commit();
		service.run();
		assertEquals(0, shadowOf(nm).size());
		prefs.edit().putString("NOTIFYSETTING", "OPEN").commit();
		service.run();
		assertEquals(1, shadowOf(nm).size());

		// the next check within the same idle period does not notify again
		nm.cancelAll();
		service.run();
		assertEquals(0, shadowOf(nm).size());
	}
}
