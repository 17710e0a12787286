/*
 * Plays the result of a battle over the battle screen and closes the battle once the player taps
 * it away. The constructor registers the dialog on the current BattleView and looks up every part
 * of the battle_over layout. show() starts a 100 ms animation on the root, and its listener
 * carries the chain on. The package-private steps below stop the animations, bring up the hint and
 * turn on tap-to-close.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;
import com.branelia.sgqlz.uc.ui.hero.BattleView;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * The animated end of a battle: the banner of victory or defeat comes in, then knives (defeat) or
 * the victory label and its parts (victory) follow. Once the chain is done a tap closes it; the
 * battle closes with it and its pictures are freed. Leaving the battle for its report closes it
 * too.
 */
public final class BattleAnimView extends BaseDialog implements View.OnClickListener {
	boolean victory;
	Drawable resultDrawable;
	private ViewGroup root;
	View subjectView;
	View nameView;
	View resultBanner;
	View knifeLeft;
	View knifeRight;
	View winLabel;
	View anchor;
	View slideView;
	View rightAnchor;
	View rightView;
	View topView;
	View hintView;

	public BattleAnimView(boolean victory) {
		// Built not closable, so a tap outside the content does not cancel the result.
		super(false);
		if (host.getCurrentPanel() instanceof BattleView)
			((BattleView) host.getCurrentPanel()).result = this;
		this.victory = victory;
		root = (ViewGroup) viewInflater.getViewAt(R.layout.battle_over);
		subjectView = root.findViewById(R.id.subject);
		nameView = root.findViewById(R.id.name);
		resultBanner = root.findViewById(R.id.resultBanner);
		knifeLeft = root.findViewById(R.id.knifeLeft);
		knifeRight = root.findViewById(R.id.knifeRight);
		winLabel = root.findViewById(R.id.winLabel);
		anchor = root.findViewById(R.id.anchor);
		slideView = root.findViewById(R.id.slideView);
		rightAnchor = root.findViewById(R.id.rightAnchor);
		rightView = root.findViewById(R.id.rightView);
		topView = root.findViewById(R.id.topView);
		hintView = root.findViewById(R.id.hintView);
		ViewUtil.setBackgroundByName(subjectView, "battle_over_bg");
		ViewUtil.setBackgroundByName(topView, "effect_light");
		// The content is set without a show; show() below shows it and starts the animations.
		super.setContentView(root);
	}

	/** Shows the window and starts the chain of animations. */
	@Override
	public final void show() {
		super.show();
		Animation anim = BattleAnimFactory.idleTranslateTimed(100);
		root.startAnimation(anim);
		// Setting the listener after the start loses nothing, because an Android animation only
		// begins on a later frame.
		anim.setAnimationListener(new BattleResultStartListener(this));
	}

	/** Takes the light of the victory parts away. */
	final void resetOverlay() {
		topView.clearAnimation();
		topView.setVisibility(View.INVISIBLE);
	}

	/** The chain is over: the hint to close is shown. */
	final void endAnim() {
		hintView.clearAnimation();
		hintView.setVisibility(View.VISIBLE);
	}

	/** From now on a tap closes the result. */
	final void animComplete() {
		// Until this runs, taps on the result do nothing, so a tap cannot cut the chain short.
		root.setOnClickListener(this);
	}

	/** Stops every animation of the result. */
	final void resetAnims() {
		View[] views = { root, subjectView, nameView, resultBanner, knifeLeft, knifeRight,
				winLabel, anchor, slideView, rightAnchor, rightView, topView, hintView };
		for (View v : views) {
			v.clearAnimation();
		}
	}

	@Override
	public final void onClick(View v) {
		dismiss();
	}

	@Override
	protected final void afterDismiss() {
		new BattleResourceReleaser(this).call();
		// The battle is closed only while a BattleView is still the current panel; once the player
		// has left it, only the pictures are freed.
		if (host.getCurrentPanel() instanceof BattleView)
			host.closeBattle();
	}
}
