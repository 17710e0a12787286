/*
 * Ends a DrawableAnim at its drawable's last frame: stops and drops the drawable, clears the
 * view's animation and background, hides the view if hideOnEnd is set, then notifies listener.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;

final class DrawableFinishCallback implements EndCallback {
	final DrawableAnim owner;
	DrawableFinishCallback(DrawableAnim owner){
		this.owner = owner;
	}
	@Override
	public final void onEnd() {
		if(owner.drawable!=null) {
			owner.drawable.stop();
			owner.drawable = null;
		}
		owner.view.clearAnimation();
		if(owner.hideOnEnd){
			owner.view.setVisibility(View.INVISIBLE);
		}
		owner.view.setBackgroundDrawable(null);
		if (owner.listener != null)
			owner.listener.onHidden();
	}
}
