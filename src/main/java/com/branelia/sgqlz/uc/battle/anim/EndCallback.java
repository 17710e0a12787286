/*
 * Run by FrameAnimDrawable when it draws its last frame, then cleared.
 */
package com.branelia.sgqlz.uc.battle.anim;

public interface EndCallback {
	void onEnd();
}
