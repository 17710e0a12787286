/*
 * Runs one step of MusicPlayer.fadeOut, which reposts a new instance after each step while popTime
 * is non-zero.
 */
package com.branelia.sgqlz.uc.sound;

final class FadeOutTask implements Runnable {
	
	private int resId;
	final MusicPlayer outer;

	public FadeOutTask(MusicPlayer player, int resId) {
		this.outer = player;
		this.resId = resId;
	}

	@Override
	public final void run() {
		outer.fadeOut(resId);
	}
}
