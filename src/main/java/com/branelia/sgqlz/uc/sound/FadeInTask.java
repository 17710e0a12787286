/*
 * Runs one step of MusicPlayer.fadeIn, which reposts a new instance after each step while pushTime
 * is non-zero.
 */
package com.branelia.sgqlz.uc.sound;

final class FadeInTask implements Runnable {

	private int resId;

	final MusicPlayer outer;

	public FadeInTask(MusicPlayer player, int resId) {
		this.outer = player;
		this.resId = resId;
	}

	@Override
	public final void run() {
		outer.fadeIn(resId);
	}
}
