/*
 * Starts a prepared MediaPlayer from position 0, but only when the music switch is OPEN; otherwise
 * the track stays prepared and silent.
 */
package com.branelia.sgqlz.uc.sound;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
	
	private int seekPosition;
	final MusicPlayer outer;

	public PreparedListener(MusicPlayer currentPlayer) {
		this.outer = currentPlayer;
		seekPosition = 0;
	}

	@Override
	public final void onPrepared(MediaPlayer player) {
		player.seekTo(seekPosition);
		if (MusicPlayer.isSoundOn()) {
			player.start();
		}
	}
}
