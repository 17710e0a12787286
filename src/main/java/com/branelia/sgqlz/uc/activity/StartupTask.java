/*
 * Runnable that does startup work in order: starts the SystemNotification service, creates an
 * AutoSaveTimer, calls MainActivity.access$1400, and starts AvatarLoader and
 * SubscribeCheckInvoker. It then either calls uiHost.getPagePanel when shortcutChecked is set or
 * creates the home screen shortcut once.
 */
package com.branelia.sgqlz.uc.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.AutoSaveTimer;
import com.branelia.sgqlz.uc.service.SystemNotification;
import com.branelia.sgqlz.uc.task.AvatarLoader;
import com.branelia.sgqlz.uc.task.SubscribeCheckInvoker;

/**
 * Application startup task
 */
final class StartupTask implements Runnable {

    final MainActivity activity;

    StartupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startService(new Intent(activity, SystemNotification.class));
        new AutoSaveTimer(999999);

        MainActivity.access$1400(activity);

        new AvatarLoader(activity.uiHost).start2();

        new SubscribeCheckInvoker().start2();

        if (activity.shortcutChecked) {
        	activity.uiHost.getPagePanel();
        } else {
        	SharedPreferences sp = GameContext.getInstance().getContext().getSharedPreferences(
    				"com.branelia.sgqlz.uc.sharedPreferences", MainActivity.MODE_PRIVATE);
        	boolean icon = sp.getBoolean("SHORT_CUT_ICON", false);
        	// create the home screen shortcut only once
        	if (!icon) {
        		activity.createShortcut();
        		// commit writes synchronously, so the flag is stored before run returns and later
        		// startups skip createShortcut.
        		sp.edit().putBoolean("SHORT_CUT_ICON", true).commit();
        	}
        }

    }

}
