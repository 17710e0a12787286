/*
 * Task that, when executed, starts its stored animation on its stored view; the panel is kept in a
 * field.
 */
package com.branelia.ui;

import android.view.View;
import android.view.animation.Animation;

final class AnimationTask extends GuardedTask {
	AnimationTask(TipsPanel outer, TipsPanel panel, View view,
			Animation animation) {
		super(outer, (byte) 0);
		this.owner3 = panel;
		this.view = view;
		this.animation = animation;
	}

	final TipsPanel owner3;
	private final View view;
	private final Animation animation;

	@Override
	public final void execute() {
		// View.startAnimation replaces any animation the view is already running.
		this.view.startAnimation(this.animation);
	}
}
