/*
 * Restores session data at start-up. loadUser deserializes the saved user from the app's private
 * file and also sets GameContext.loginUser, while getSyncTime reads a stored timestamp.
 */
package com.branelia.sgqlz.uc.data;

import android.content.Context;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.LevelCache;

import java.io.ObjectInputStream;

/**
 * Reads back what the last session stored: the user saved under GameContext.userDataKey by
 * SessionData.saveState, and the login time kept in the farms preferences.
 */
public final class SyncTimeStore {
	/**
	 * The stored user, or an empty one (role 0, no name) when nothing was stored or it cannot be
	 * read. It becomes the login user (GameContext.loginUser) that the locator query and the
	 * server switch send.
	 */
	public static LevelCache loadUser() {
		LevelCache user = null;
		try {
			ObjectInputStream in = new ObjectInputStream(GameContext.getInstance().getContext()
					.openFileInput(GameContext.userDataKey));
			user = (LevelCache) in.readObject();
			in.close();
		} catch (Exception e) {
			// A missing file, a read error or a class that does not match all end in the empty
			// user.
			user = null;
		}
		// Caching the result here means GameContext.getUser stops rereading the file.
		GameContext.loginUser = user != null ? user : new LevelCache(0, "");
		return GameContext.loginUser;
	}

	/**
	 * The time of the last login with the server, in milliseconds; 0 before the first.
	 */
	public static long getSyncTime(Context ctx) {
		// Defaults to 0 when the key "loginTime" has never been written.
		return ctx.getSharedPreferences("com.branelia.sgqlz.uc.farms", Context.MODE_PRIVATE)
				.getLong("loginTime", 0);
	}
}
