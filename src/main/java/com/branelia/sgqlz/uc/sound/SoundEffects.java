/*
 * Plays short sound effects through one SoundPool, either from raw resources or from files in the
 * storage sound folder. Sound ids are loaded lazily and cached per raw id or file name. The last
 * stream started for each sound id is kept, so stopBoxSound can stop it. init must run first,
 * because pool and the two id maps are null until then.
 */
package com.branelia.sgqlz.uc.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.storage.Storage;
import com.branelia.sgqlz.uc.core.DebugConfig;
import com.branelia.sgqlz.uc.core.GameContext;

import java.io.File;
import java.util.HashMap;

public final class SoundEffects {
	
	private static SoundPool pool;
	private static HashMap rawIds;
	private static HashMap assetIds;
	private static HashMap streamIds = new HashMap();

	public static void init() {
		pool = new SoundPool(4, 3, 100);
		rawIds = new HashMap();
		assetIds = new HashMap();
	}

	public static void playRaw(int rawId) {
		if (!"OPEN".equals(DebugConfig.soundSwitch)) {
			return;
		}
		if (loadRaw(rawId)) {
			int soundId = ((Integer) rawIds.get(Integer.valueOf(rawId)))
					.intValue();
			playPooled(soundId);
		}
	}

	public static void playByName(String name) {
		// A positive compareVersion result is used as a raw resource id; otherwise name is looked
		// up as an asset file.
		int rawId = GameContext.getHost().compareVersion(name, "raw");
		if (rawId > 0) {
			playRaw(rawId);
		} else if ("OPEN".equals(DebugConfig.soundSwitch)
				&& loadAsset(name)) {
			int soundId = ((Integer) assetIds.get(name)).intValue();
			playPooled(soundId);
		}
	}

	public static void stopBoxSound() {
		Object soundId = rawIds.get(R.raw.box_stop);
		if (streamIds.containsKey(soundId)) {
			pool.stop(((Integer) streamIds.get(soundId)).intValue());
		}
	}

	private static void playPooled(int soundId) {
		AudioManager am = (AudioManager) GameContext.getHost().getSystemService(
				Context.AUDIO_SERVICE);
		// The cast makes this float division: a music volume of 6 out of 15 plays at 0.4 on both
		// channels.
		float volume = (float) am.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Plays at priority 1, with no loop and at normal rate. The stream id replaces any earlier
		// one kept for this sound.
		int streamId = pool.play(soundId, volume, volume, 1, 0, 1.0F);
		streamIds.put(soundId, streamId);
	}

	public static boolean prepareByName(String name) {
		int rawId = GameContext.getHost().compareVersion(name, "raw");
		if (rawId > 0) {
			return loadRaw(rawId);
		}
		return loadAsset(name);
	}

	private static boolean loadRaw(int rawId) {
		if (!rawIds.containsKey(rawId)) {
			int soundId = pool.load(GameContext.getHost().getContext(), rawId, 1);
			// A zero id is not cached, so a later call tries loading again; the return value says
			// whether an id is cached.
			if (soundId != 0) {
				rawIds.put(rawId, soundId);
			}
		}
		return rawIds.containsKey(rawId);
	}

	private static boolean loadAsset(String name) {
		if (!assetIds.containsKey(name)) {
			try {
				File soundFile = GameContext.getHost().getStorage()
						.lookup(name, Storage.soundFolder);
				if (soundFile != null) {
					int soundId = pool.load(soundFile.getAbsolutePath(), 1);
					if (soundId != 0) {
						assetIds.put(name, soundId);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return assetIds.containsKey(name);
	}
}
