/*
 * Lazily created singleton that supplies the current session id and a JSON object of channel and
 * device details. The details are read from GameContext and android.os.Build, so each call
 * reflects their values at that moment.
 */
package com.branelia.sgqlz.uc.sdk;

import android.os.Build;

import com.branelia.sgqlz.uc.core.GameContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device and channel details sent when an account is registered.
 */
public final class TelecomManager {
	private static TelecomManager instance;

	private TelecomManager() {
	}

	/**
	 * synchronized so that two threads calling this at the same time still end up with a single
	 * instance.
	 */
	public static synchronized TelecomManager getInstance() {
		if (instance == null) {
			instance = new TelecomManager();
		}
		return instance;
	}

	/**
	 * The platform session id of the signed-in user, empty before sign-in.
	 */
	public final String getSessionId() {
		// A null sid is turned into an empty string, so callers never get null.
		return GameContext.sid == null ? "" : GameContext.sid;
	}

	/**
	 * A fresh JSON object with the channel, device id, IMSI, network type, model and system
	 * version; callers add their own fields to it.
	 */
	public final JSONObject getClientInfo() {
		JSONObject json = new JSONObject();
		try {
			json.put("channel", GameContext.getChannel());
			json.put("deviceId", GameContext.getDeviceId());
			json.put("imsi", GameContext.getImsi());
			json.put("network", GameContext.getNetwork());
			json.put("model", Build.MODEL);
			json.put("os", Build.VERSION.RELEASE);
		} catch (JSONException e) {
		}
		return json;
	}
}
