/*
 * Background service that wakes every half hour on a Handler loop. It posts one status-bar notice
 * that opens the game when three conditions hold: six hours have passed since its last notice,
 * NotifyTimeUtils reports the game idle for longer than IDLE_PERIOD, and the current time lies in
 * the notice window. onStartCommand starts the loop once, run() reschedules itself after each
 * check, and onDestroy cancels it.
 */
package com.branelia.sgqlz.uc.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.branelia.sgqlz.uc.util.NotifyTimeUtils;

/**
 * Background service started with the game. Every half hour it checks whether the game has gone
 * unsynced for longer than IDLE_PERIOD; if so, and notices are switched on and the time of day is
 * inside the player's notice window (NOTIFYSETTING, BEGINTIME, ENDTIME), it puts one notice in the
 * status bar that opens the game. It notices again only after another idle period.
 */
public final class SystemNotification extends Service implements Runnable {
	private static final long CHECK_INTERVAL = 30 * 60 * 1000L;
	/**
	 * Six hours. It is used both as the idle time the game must exceed and as the minimum gap
	 * between two notices.
	 */
	private static final long IDLE_PERIOD = 6 * 60 * 60 * 1000L;
	private static final int NOTICE_ID = 1;
	private static final String CHANNEL_ID = "game";

	private Handler handler;
	/**
	 * Wall-clock time of the last notice. It starts at 0, so the first check always passes the gap
	 * test, and it restarts at 0 whenever the service object is recreated.
	 */
	private long lastNotified;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Later start commands find the handler already set, so each service instance runs only
		// one check loop.
		if (handler == null) {
			handler = new Handler();
			handler.postDelayed(this, CHECK_INTERVAL);
		}
		// START_STICKY asks the system to recreate the service after it is killed, which restarts
		// the loop with lastNotified at 0.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (handler != null) {
			// Removing callbacks drops the pending check. Clearing the handler stops a run() that
			// is already executing from scheduling another one.
			handler.removeCallbacks(this);
			handler = null;
		}
		super.onDestroy();
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		// The comparison is strict. A check exactly six hours after the last notice fails, and the
		// next check about half an hour later can notify if the other two tests pass.
		if (now - lastNotified > IDLE_PERIOD
				&& NotifyTimeUtils.isTimeExceeded(this, IDLE_PERIOD)
				&& NotifyTimeUtils.isInNotifyPeriod(this)) {
			lastNotified = now;
			showNotice();
		}
		// The next check is scheduled whether or not a notice was shown, unless onDestroy has
		// already cleared the handler.
		if (handler != null) {
			handler.postDelayed(this, CHECK_INTERVAL);
		}
	}

	private void showNotice() {
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (nm == null)
			return;
		// The app's label is used as both the notice title and the channel name.
		CharSequence title = getApplicationInfo().loadLabel(getPackageManager());
		Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
		// If the package has no launcher intent, an empty intent is used so the notice can still
		// be built.
		if (launch == null) {
			launch = new Intent();
		}
		launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// FLAG_IMMUTABLE is set from API 23 onwards, where the flag exists; newer Android versions
		// reject PendingIntents that state no mutability.
		PendingIntent pi = PendingIntent.getActivity(this, 0, launch,
				Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			// Notification channels are required from API 26. Creating the same CHANNEL_ID on
			// every notice keeps a single channel.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		int icon = getApplicationInfo().icon;
		builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
				.setContentTitle(title)
				.setContentText("主公，您的城池正等着您回来！")
				.setContentIntent(pi)
				.setAutoCancel(true);
		// The fixed NOTICE_ID means a new notice replaces an earlier one that is still showing.
		nm.notify(NOTICE_ID, builder.build());
	}
}
