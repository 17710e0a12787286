/*
 * Plays looping background music from raw resources and keeps a stack of track ids, so a screen
 * can push its track and later pop back to the previous one. playMusic and popMusic each record a
 * timestamp and start a self-reposting fade loop that runs every 10 ms. Each step moves the volume
 * by 0.2, and the track is switched once the volume is at or below 0.1. A loop ends when it zeroes
 * its own timestamp.
 */
package com.branelia.sgqlz.uc.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.branelia.sgqlz.uc.core.DebugConfig;
import com.branelia.sgqlz.uc.core.GameContext;

import java.util.Stack;

public final class MusicPlayer {

	private static MusicPlayer instance;
	private MediaPlayer player;
	private int currentResId = 0;
	private int fadeDelay = 10;
	private Stack resStack = new Stack();
	private float leftVolume = 1.0F;
	private float rightVolume = 1.0F;
	private long pushTime = 0;
	private long popTime = 0;

	private MusicPlayer() {
		player = new MediaPlayer();
	}

	public static MusicPlayer getInstance() {
		if (instance == null) {
			instance = new MusicPlayer();
		}
		return instance;
	}

	/**
	 * Reposts itself while pushTime is non-zero. It takes a volume step only when no pop has been
	 * recorded or pushTime is earlier than popTime.
	 */
	final void fadeIn(int resId) {
		if (pushTime != 0) {
			if (popTime == 0) {
				fadeTo(resId);
			} else if (pushTime < popTime) {
				fadeTo(resId);
			}
			GameContext.getHost().getHandler()
					.postDelayed(new FadeInTask(this, resId), fadeDelay);
		}
	}

	/**
	 * With no current track, it starts the target at volume 0.1. A different track is faded down
	 * first and swapped once the volume is at or below 0.1. On the target track the volume climbs
	 * 0.1, 0.3, 0.5, 0.7, 0.9 and about 1.1, and then pushTime is cleared.
	 */
	private void fadeTo(int resId) {
		if (currentResId == 0) {
			leftVolume = 0.1F;
			rightVolume = 0.1F;
			applyVolume();
			playResource(resId);
		} else if (currentResId != resId) {
			if (leftVolume <= 0.1F) {
				pause();
				playResource(resId);
			} else {
				volumeDown();
			}
		} else if (leftVolume >= 1.0F) {
			pushTime = 0;
		} else {
			volumeUp();
		}
	}

	final void fadeOut(int resId) {
		if (popTime != 0) {
			if (pushTime == 0) {
				settleOut(resId);
			} else if (popTime < pushTime) {
				settleOut(resId);
			}
			GameContext.getHost().getHandler()
					.postDelayed(new FadeOutTask(this, resId), fadeDelay);
		}
	}

	/**
	 * With resId 0 it fades to silence, then pauses and clears currentResId and popTime.
	 */
	private void settleOut(int resId) {
		if (resId == 0) {
			if (leftVolume <= 0.1F) {
				pause();
				currentResId = 0;
				popTime = 0;
			} else {
				volumeDown();
			}
		} else if (currentResId != resId) {
			if (leftVolume <= 0.1F) {
				playResource(resId);
			} else {
				volumeDown();
			}
		} else if (leftVolume >= 1.0F) {
			popTime = 0;
		} else {
			volumeUp();
		}
	}

	private void playResource(int resId) {
		if (player != null) {
			// Set before the try, so currentResId names the requested track even if loading
			// throws.
			currentResId = resId;
			try {
				player.reset();
				Context context = GameContext.getHost().getContext();
				String path = "android.resource://"
						+ GameContext.getHost().getContext().getPackageName() + "/"
						+ resId;
				player.setDataSource(context, Uri.parse(path));
				player.setLooping(true);
				player.prepare();
				player.setOnPreparedListener(new PreparedListener(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	static boolean isSoundOn() {
		return "OPEN".equals(DebugConfig.musicSwitch);
	}

	private void volumeDown() {
		leftVolume -= 0.2F;
		rightVolume -= 0.2F;
		applyVolume();
	}

	private void volumeUp() {
		leftVolume += 0.2F;
		rightVolume += 0.2F;
		applyVolume();
	}

	private void applyVolume() {
		if (player != null) {
			player.setVolume(leftVolume, rightVolume);
		}
	}

	public final void playMusic(int resId) {
		// A request for the track that is already current is ignored unless the stack is empty.
		if (resId > 0 && (resStack.isEmpty() || resId != currentResId)) {
			resStack.push(resId);
			pushTime = GameContext.currentTime();
			fadeIn(resId);
		}
	}

	public final void popMusic() {
		if (resStack.isEmpty()) {
			return;
		}
		resStack.pop();
		// Stays zero when the stack empties, which makes settleOut fade to silence.
		int newResId = 0;
		if (!resStack.isEmpty()) {
			newResId = ((Integer) resStack.peek()).intValue();
		}
		popTime = GameContext.currentTime();
		fadeOut(newResId);
	}

	public final void pause() {
		if (player != null) {
			if (player.isPlaying()) {
				player.pause();
			}
		}
	}

	public final void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	public final void resume() {
		if (!resStack.isEmpty()) {
			int resId = ((Integer) resStack.peek()).intValue();
			playResource(resId);
		}
	}

	public final boolean isNotPlaying() {
		return player == null || !player.isPlaying();
	}

	public final void syncWithSetting() {
		if (player != null) {
			if (isSoundOn()) {
				if (!resStack.isEmpty()) {
					int resId = ((Integer) resStack.peek()).intValue();
					if (!player.isPlaying()) {
						playResource(resId);
					}
				}
			} else if (player.isPlaying()) {
				pause();
			}
		}
	}
}
