/*
 * Runs the start screen. load shows the panel and starts LoadConfigTask. onLoadFinished marks the
 * config as loaded, starts the rotating tips through tipsWorker if the panel is showing, and
 * reveals the login and retrieve buttons. After a login, show(step) hides the buttons, stops the
 * tips and calls playStep, which posts a StepRunner for each step and a DelayedCallback after the
 * last one. onDelayDone then closes the panel and opens the main screen. Every post and removal
 * goes through one handler.
 */
package com.branelia.ui;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.GameConfig;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.task.LoadConfigTask;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;
import com.branelia.sgqlz.uc.ui.hero.RetrievePwdPage;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 启动与登录界面：载入配置时显示进度和轮换的提示，平台登录后用“进入游戏”按钮登录游戏服务器，
 * 登录成功后播放几步开场提示再进入主界面。
 */
public final class TipsPanel extends UiPanel implements View.OnClickListener {
	/** 开场提示的步数 */
	private static final int STEP_COUNT = 5;
	/** 每步开场提示的时间（毫秒） */
	private static final int STEP_DELAY = 1500;

	View homeView;
	TextView tipsView;
	ProgressBar progressBar;
	Button loginButton;
	Button retrieveButton;
	final Handler handler;
	final Runnable tipsWorker = new TipsWorker(this, (byte) 0);
	final AtomicInteger currentStep = new AtomicInteger(-1);
	final IntroGuide guide = new IntroGuide();
	/**
	 * showing keeps tipsWorker from being posted twice; loaded stays false until config loading
	 * finishes.
	 */
	private boolean showing = false;
	private boolean loaded = false;
	private View.OnClickListener loginListener;
	private Callback loadListener;

	public TipsPanel() {
		handler = view.getHandler();
		homeView = view.findViewById(R.id.homeWindow);
		tipsView = (TextView) view.findViewById(R.id.tips);
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		loginButton = (Button) bindClick(R.id.loginBt, this);
		retrieveButton = (Button) bindClick(R.id.retrieveBt, this);
		progressBar.setTotal(100);
		ViewUtil.hide(loginButton);
		ViewUtil.hide(retrieveButton);
	}

	/**
	 * 登录按钮的处理者，由启动的 Activity 设置
	 */
	public final void setLoginListener(View.OnClickListener listener) {
		this.loginListener = listener;
	}

	/**
	 * 配置载入完成后通知
	 */
	public final void setLoadListener(Callback listener) {
		this.loadListener = listener;
	}

	public final boolean isShowing() {
		return showing;
	}

	public final void show() {
		ViewUtil.show(homeView);
		if (!showing) {
			showing = true;
			// tipsWorker is posted only when the panel goes from hidden to shown and the config is
			// already loaded; otherwise onLoadFinished posts it.
			if (loaded)
				handler.post(tipsWorker);
		}
	}

	public final void close() {
		showing = false;
		// Cancels the pending tip rotation; intro runners that are already posted are not removed.
		handler.removeCallbacks(tipsWorker);
		ViewUtil.hide(homeView);
	}

	/**
	 * 开始载入配置
	 */
	public final void load() {
		show();
		setProgress(0);
		new LoadConfigTask(this).start2();
	}

	public final void setProgress(int progress) {
		progressBar.set(progress);
	}

	public final void onLoadFinished() {
		loaded = true;
		// loaded is set before the showing check, so a later show also starts the tips.
		setProgress(100);
		if (showing)
			handler.post(tipsWorker);
		ViewUtil.show(retrieveButton);
		// In debug mode the button reads 进入游戏 straight away; otherwise it reads 登录.
		setLoginResult(GameConfig.debugMode);
		if (loadListener != null)
			loadListener.onComplete();
	}

	/**
	 * 载入失败时询问是否清除本地缓存的图片和战报
	 */
	public final void onLoadFailed() {
		view.showAsk("载入配置失败，是否清除已下载的图片和战报？", new ForwardListener(this));
	}

	/**
	 * 玩家数据下载完成后刷新界面
	 */
	public final void refresh() {
		show();
		if (loaded)
			ViewUtil.show(retrieveButton);
	}

	/**
	 * 平台登录的结果：成功后显示“进入游戏”
	 */
	public final void setLoginResult(boolean ok) {
		ViewUtil.show(loginButton);
		if (ok)
			loginButton.setText("进入游戏");
		else
			loginButton.setText("登录");
	}

	/**
	 * 登录失败后可以再次登录
	 */
	public final void reset() {
		currentStep.set(-1);
		ViewUtil.show(loginButton);
	}

	/**
	 * 游戏登录成功后从第 step 步开始播放开场提示，然后进入主界面
	 */
	public final void show(int step) {
		ViewUtil.hide(loginButton);
		ViewUtil.hide(retrieveButton);
		// Stops the rotating tips before the intro starts.
		handler.removeCallbacks(tipsWorker);
		playStep(step);
	}

	final void playStep(int step) {
		// The IntSetTask is posted first, so it runs before this step's runner on the same
		// handler.
		handler.post(new IntSetTask(this, step));
		// Steps 0 to 4 get a StepRunner, step 0 at once and later steps after 1500 ms; step 5 or
		// more schedules DelayedCallback 1500 ms later.
		if (step < STEP_COUNT) {
			handler.postDelayed(new StepRunner(this, step), step == 0 ? 0 : STEP_DELAY);
		} else {
			handler.postDelayed(new DelayedCallback(this, this), STEP_DELAY);
		}
	}

	/**
	 * 开场提示结束，进入主界面
	 */
	final void onDelayDone() {
		close();
		view.showMainScreen();
	}

	/**
	 * 从其他页面回到本界面：target 为 0 时回到登录，否则从第 param 步继续开场提示
	 */
	final void returnTo(int target, int param) {
		show();
		if (target == 0)
			reset();
		else
			playStep(param);
	}

	public final MainPanel getPagePanel() {
		return view.getPagePanel();
	}

	@Override
	public final void onClick(View v) {
		if (v == loginButton) {
			if (loginListener != null)
				loginListener.onClick(v);
		} else if (v == retrieveButton) {
			new RetrievePwdPage(false).open();
		}
	}

	/**
	 * 开场提示：每一步淡入一条提示
	 */
	final class IntroGuide {
		private void showTip() {
			String tip = CacheManager.tipTable.pickRandomTip();
			// When no tip is picked, the previous text stays and no fade runs.
			if (TextUtil.isEmpty(tip))
				return;
			ViewUtil.setRichTextByName(tipsView, tip);
			Animation fade = new AlphaAnimation(0.0F, 1.0F);
			// Each tip fades in over half a step, 1500 / 2 = 750 ms.
			fade.setDuration(STEP_DELAY / 2);
			handler.post(new AnimationTask(TipsPanel.this, TipsPanel.this, tipsView, fade));
		}

		final void showFirstStep() {
			// Marks the panel as showing without posting tipsWorker, so a later show() will not
			// restart the rotating tips during the intro.
			showing = true;
			showTip();
		}

		final void showSecondStep() {
			showTip();
		}

		final void showThirdStep() {
			showTip();
		}

		final void showFourthStep() {
			showTip();
		}

		final void showFifthStep() {
			showTip();
		}
	}
}
