/*
 * Drives start-up. onCreate creates the three UC listeners, gets the GameController from
 * GameContext.init, wires the TipsPanel's login and load listeners and shows the panel, and only
 * then starts the UC SDK through ActivityLauncher.init. Once the SDK succeeds, access$100 marks it
 * initialized and makes the panel load the configuration; the panel's completion reaches
 * LoadedCallback, which runs StartupTask. onResume and onPause forward to the GameController's
 * onEnter and onLeave and keep the ready flag in step, which access$1200 reports to other code.
 */
package com.branelia.sgqlz.uc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

import cn.uc.gamesdk.UCCallbackListener;

import com.branelia.sgqlz.uc.ActivityLauncher;
import com.branelia.sgqlz.uc.GameConfig;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.DebugConfig;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.host.GameController;
import com.branelia.sgqlz.uc.task.LoginTask;
import com.branelia.ui.PhotoTakerBase;
import com.branelia.ui.TipsPanel;

/**
 * 游戏入口：初始化 UC SDK，载入配置，平台登录后进入游戏
 */
public final class MainActivity extends Activity {

	/** 平台注销通知（传给 ActivityLauncher.init 的第二个参数） */
	UCCallbackListener initCallback;
	/** SDK 初始化结果（传给 ActivityLauncher.init 的第三个参数） */
	UCCallbackListener exitCallback;
	/** 平台登录结果 */
	UCCallbackListener loginCallback;
	/** 启动与登录界面 */
	TipsPanel uiHost;
	GameController gameContext;
	Menu menu;
	/** 等待选图结果的页面 */
	PhotoTakerBase resultHandler;
	boolean shortcutChecked = false;
	/**
	 * True only between onResume and onPause. access$1200 reports it so that waiting tasks can
	 * tell whether the screen is in front.
	 */
	private boolean ready = false;
	/**
	 * Stays false through the first onResume after onCreate, so the SDK re-init check in onResume
	 * fires only on later resumes.
	 */
	private boolean started = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loginCallback = new LoginListener(this);
		initCallback = new ExitListener(this);
		exitCallback = new SdkInitListener(this);

		gameContext = GameContext.init(this, loginCallback);
		resultHandler = gameContext.getPhotoTaker();

		uiHost = gameContext.getTipsPanel();
		uiHost.setLoginListener(new ButtonClickListener(this));
		uiHost.setLoadListener(new LoadedCallback(this));
		uiHost.show();

		// Runs after uiHost is set, because access$100, which runs when the SDK reports success,
		// calls uiHost.load().
		ActivityLauncher.init(this, initCallback, exitCallback);
	}

	/**
	 * 回到游戏时 UC SDK 仍未初始化成功，就再初始化一次
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (started && !ActivityLauncher.sdkInitialized)
			runOnUiThread(new DialogTask(this));
		started = true;
		ready = true;
		gameContext.onEnter();
	}

	@Override
	protected void onPause() {
		ready = false;
		gameContext.onLeave();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The cleanup thread runs only when onCreateOptionsMenu has stored a menu.
		if (menu != null)
			new Thread(new CleanupTask(this)).start();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.menu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * 选图等页面的结果在后台线程中等到界面就绪后交给 resultHandler
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		new Thread(new ActivityResultTask(this, requestCode, resultCode, data)).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and handed to GameContext's goBack, so Activity's default handling
		// never sees this key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameContext.getInstance().goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 在主界面上返回：经 UC SDK 确认后退出游戏
	 */
	@Override
	public void onBackPressed() {
		ActivityLauncher.exit(this, new ExitCallback(this, (byte) 0));
	}

	/**
	 * 登录按钮：未登录平台时先登录 UC，否则登录游戏服务器
	 */
	void startLogin() {
		// Outside debug mode the UC platform login runs with loginCallback. In debug mode
		// LoginTask starts without the platform.
		if (!GameConfig.debugMode) {
			ActivityLauncher.login(this, loginCallback);
		} else {
			new LoginTask().start2();
		}
	}

	/**
	 * 退出后关闭游戏界面，回到启动界面
	 */
	void clearScreen() {
		gameContext.clearScreen();
		uiHost.reset();
		uiHost.show();
	}

	/**
	 * 在桌面上添加快捷方式
	 */
	void createShortcut() {
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
		// The duplicate extra set to false asks the launcher not to add a second icon when one
		// already exists.
		shortcut.putExtra("duplicate", false);
		Intent launch = new Intent(Intent.ACTION_MAIN);
		launch.addCategory(Intent.CATEGORY_LAUNCHER);
		launch.setClass(this, MainActivity.class);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(this, getApplicationInfo().icon));
		sendBroadcast(shortcut);
	}

	/**
	 * UC SDK 初始化成功：开始载入配置
	 */
	static void access$100(MainActivity activity) {
		ActivityLauncher.sdkInitialized = true;
		activity.uiHost.load();
	}

	/**
	 * 界面是否就绪（在前台）
	 */
	static boolean access$1200(MainActivity activity) {
		return activity.ready;
	}

	/**
	 * 读取保存的显示设置
	 */
	static void access$1400(MainActivity activity) {
		DebugConfig.load(activity);
	}

}
