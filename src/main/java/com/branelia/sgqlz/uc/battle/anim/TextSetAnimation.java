/*
 * Subclass of TimedAnim that writes a fixed string into its TextView when onStart fires, while
 * onFinish does nothing. The same view is also handed to the superclass with the given animation.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.animation.Animation;
import android.widget.TextView;

public final class TextSetAnimation extends TimedAnim {

	private String text;
	private TextView textView;

	public TextSetAnimation(TextView textView, Animation repeatAnimation,
			String text) {
		super(textView, repeatAnimation, false);
		this.text = text;
		this.textView = textView;
	}

	@Override
	protected void onStart() {
		textView.setText(text);
	}

	@Override
	protected void onFinish() {
	}
}
