/*
 * Plays a battle animation on a page built in code. Every show, open, play and playLog entry point
 * funnels into start, which stores the animator, its reward context, the dismiss callback and the
 * retry flag before opening; most of them also set the title. initView builds a black column with
 * a scroll strip, the battle layer and a report button. onShow enters battle mode and starts a
 * BattleResultAnim, whose ReleaseCallback marks the playback over. openBattleDetail closes the
 * page, runs the dismiss callback and opens BattleResultView.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimator;
import com.branelia.sgqlz.uc.battle.anim.BattleResultAnim;
import com.branelia.sgqlz.uc.battle.anim.ItemIconLoader;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.ui.dialog.BaseDialog;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.ui.AbnormalFrameLayout;

/**
 * Plays a battle step by step. When the playback is over the battle report opens from the
 * report button; the dismiss callback runs once the player leaves the battle.
 */
public final class BattleView extends CastleBasePage {
	/** The strip of unit positions. */
	HorizontalScrollView scrollView;
	/** The battle's reward and owner context. */
	Reward2 target;
	/** True once the playback is over. */
	boolean ready = false;

	private ViewGroup battleView;
	private FrameLayout battleLayer;
	private Button reportButton;
	private BattleAnimator animator;
	private BattleResultAnim sequence;
	private Callback dismissCallback;
	/**
	 * Passed on unchanged to BattleResultView when the report opens.
	 */
	private boolean allowRetry;
	/**
	 * Only some entry points set the title; the first show overload keeps the current value.
	 */
	private String title = "战斗";
	/** The result shown over the battle's end; it goes when the battle is left for its report. */
	public BaseDialog result;

	public final void show(BattleAnimator animator, Callback dismissCallback) {
		start(animator, dismissCallback, false);
	}

	/**
	 * Arena battle against the opponent at the given index.
	 */
	public final void show(BattleAnimator animator, Callback dismissCallback, boolean allowRetry,
			int opponentIndex, int cityLevel) {
		// The place shown is one-based, so opponent index 0 gives 挑战第1名.
		title = "挑战第" + (opponentIndex + 1) + "名";
		start(animator, dismissCallback, allowRetry);
	}

	public final void show(boolean replay, BattleAnimator animator, Callback dismissCallback) {
		title = replay ? "战斗回放" : "战斗";
		start(animator, dismissCallback, replay);
	}

	/**
	 * Replay of a logged battle from the given page of a log list.
	 */
	public final void open(BattleAnimator animator, Callback dismissCallback, boolean allowRetry,
			int pageType, int pageIndex) {
		title = "战斗回放";
		start(animator, dismissCallback, allowRetry);
	}

	public final void playLog(BattleAnimator animator, Callback dismissCallback, boolean allowRetry) {
		title = "战斗回放";
		start(animator, dismissCallback, allowRetry);
	}

	public final void play(BattleAnimator animator) {
		title = "无尽血战";
		// play passes no dismiss callback, so openBattleDetail skips that step.
		start(animator, null, false);
	}

	private void start(BattleAnimator animator, Callback dismissCallback, boolean allowRetry) {
		this.animator = animator;
		this.target = animator.getContext();
		this.dismissCallback = dismissCallback;
		this.allowRetry = allowRetry;
		// open comes last, so initView and onShow find the animator and the flags already set.
		open();
	}

	@Override
	protected final View getContentView() {
		return battleView;
	}

	@Override
	protected final void initView() {
		Context context = view.getContext();
		LinearLayout frame = new LinearLayout(context);
		frame.setOrientation(LinearLayout.VERTICAL);
		frame.setBackgroundColor(Color.BLACK);
		frame.setClickable(true);
		scrollView = new HorizontalScrollView(context);
		frame.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		AbnormalFrameLayout layer = new AbnormalFrameLayout(context);
		// Once the battle is left, the playback is stopped and the player's info refreshed.
		layer.setRecyleResourceListener(new ResetCallback(this));
		battleLayer = layer;
		// The battle layer gets a height of 0 with weight 1, so it fills whatever space the strip
		// and the button row leave.
		frame.addView(battleLayer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 0, 1));
		reportButton = new Button(context);
		ViewUtil.setTextValue(reportButton, "战报");
		reportButton.setOnClickListener(new ClickHandler(this, -1));
		LinearLayout bottom = new LinearLayout(context);
		bottom.setGravity(Gravity.CENTER);
		bottom.addView(reportButton);
		frame.addView(bottom);
		battleView = frame;
		view.addView(battleView);
		// initView reads animator here, so start must have run before the views are built.
		animator.setAnimator(new ItemIconLoader(battleLayer, animator.getBattle()));
	}

	@Override
	public final void onShow() {
		super.onShow();
		// Battle mode is entered on every show, while exitBattle is reached only through
		// clearBattleState.
		controller.enterBattle();
		refreshPanels();
		// A new playback starts only when none is running and none has finished, so showing the
		// page again after the end does not replay the battle.
		if (sequence == null && !ready) {
			sequence = new BattleResultAnim(animator, null, new ReleaseCallback(this));
			sequence.start();
		}
	}

	@Override
	public final boolean onBackPressed() {
		// The battle cannot be left while it plays.
		return !ready;
	}

	/**
	 * Called when the playback is over.
	 */
	final void release() {
		// Setting ready enables the report on the next refreshPanels and lets the back key leave
		// the page.
		ready = true;
		sequence = null;
	}

	/**
	 * The report button works only once the playback is over.
	 */
	final void refreshPanels() {
		if (ready) {
			ViewUtil.enable(reportButton);
		} else {
			ViewUtil.disable(reportButton);
		}
	}

	/**
	 * Starts the battle over from its first step.
	 */
	final void reset() {
		// A running playback is cancelled first, then ready is cleared and the layer emptied; no
		// new playback starts until onShow runs again.
		if (sequence != null) {
			sequence.cancel();
			sequence = null;
		}
		ready = false;
		battleLayer.removeAllViews();
	}

	final void clearBattleState() {
		controller.exitBattle();
	}

	/**
	 * Leaves the battle for its report.
	 */
	final void openBattleDetail() {
		// The page closes and the result dialog is dismissed before the dismiss callback runs, and
		// the report view opens last.
		close();
		if (result != null)
			result.dismiss();
		if (dismissCallback != null) {
			dismissCallback.onComplete();
		}
		new BattleResultView().setBattleData(animator.getBattle(), target, allowRetry, title);
	}

	@Override
	protected final void removeViews() {
		view.removeView(battleView);
	}
}
