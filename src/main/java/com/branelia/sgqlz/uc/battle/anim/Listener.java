/*
 * Notified by DrawableFinishCallback after a DrawableAnim's view is cleaned up at its end.
 */
package com.branelia.sgqlz.uc.battle.anim;

public interface Listener {
	void onHidden();
}
