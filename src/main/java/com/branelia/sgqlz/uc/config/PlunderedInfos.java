/*
 * Keeps a per-role record of which fiefs were plundered and when, stored with Java serialization
 * in a private app file named after the role id. load restores the record or starts an empty one.
 * markPlundered stamps a fief with the current time and saves in the background through SaveTask,
 * and isPlundered reads that stamp back. Expired records are pruned only when saving.
 */
package com.branelia.sgqlz.uc.config;

import android.content.Context;

import com.branelia.sgqlz.uc.core.GameContext;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PlunderedInfos implements Serializable {
	/**
	 * Transient, so it is not serialized; load sets it after reading.
	 */
	private transient int ownerId;
	// key -> fiefId, value -> timestamp
	private HashMap plundered = new HashMap();

	public static PlunderedInfos load(int userId) {
		PlunderedInfos ins;
		try {
			ObjectInputStream ois = new ObjectInputStream(GameContext.getController()
					.getContext().openFileInput(
							"PlunderedInfos" + SessionData.user.getRoleId()));
			ins = (PlunderedInfos) ois.readObject();
			ois.close();
		} catch (Exception e) {
			ins = new PlunderedInfos();
		}
		ins.ownerId = userId;
		return ins;
	}

	/**
	 * Example: if dictTable holds 600 at (1409, 29), a stamp of 1000 expires once the current time
	 * exceeds 1600.
	 */
	private static boolean isExpired(int timestamp) {
		return GameContext.currentTime() > CacheManager.dictTable.getInt(1409, 29)
				+ timestamp;
	}

	/**
	 * Removes the expired records and writes the rest to the file.
	 */
	public final synchronized void save() {
		for (Iterator it = plundered.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			Integer value = (Integer) entry.getValue();
			if (value == null || isExpired(value.intValue())) {
				it.remove();
			}
		}
		try {
			ObjectOutputStream oos = new ObjectOutputStream(GameContext.getController()
					.getContext().openFileOutput(
							"PlunderedInfos" + SessionData.user.getRoleId(),
							Context.MODE_PRIVATE));
			oos.writeObject(this);
			oos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final boolean isPlundered(long fiefId) {
		// A fief counts only when it is stamped, fiefManager reports no bag for it, and its stamp
		// has not expired.
		return plundered.containsKey(fiefId)
				&& !SessionData.fiefManager.hasBag(fiefId)
				&& !isExpired(((Integer) plundered.get(fiefId)).intValue());
	}

	public final void markPlundered(long fiefId) {
		plundered.put(fiefId, GameContext.currentTime());
		new SaveTask(this).start2();
	}
}
