/*
 * Run by FrameAnimDrawable at most once, at or near its trigger frame.
 */
package com.branelia.sgqlz.uc.battle.anim;

public interface FrameCallback {
	void onFrame();
}
