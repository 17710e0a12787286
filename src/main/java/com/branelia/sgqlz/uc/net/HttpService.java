/*
 * Wraps two JSON-over-HTTP calls to the game's web server. One fetches the next guild chat entry
 * into a ProgressState, and the other posts a chat line. Both build a JSONObject request and send
 * it with HttpHelper.post. Any exception on the way, including a non-JSON reply, is rethrown as a
 * GameException that keeps the cause.
 */
package com.branelia.sgqlz.uc.net;

import com.branelia.net.HttpHelper;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ProgressState;

import org.json.JSONObject;

/**
 * Calls to the game's web server that the socket protocol does not carry.
 */
public final class HttpService {

	private HttpService() {
	}

	/**
	 * Asks for the guild chat message after the given one. Posts {"id", "userId"}; the reply
	 * {"id", "level", "label", "count", "level2"} names the sender, the text and the counters.
	 */
	public static ProgressState queryGuildChat(String url, Integer id, int userId)
			throws GameException {
		try {
			JSONObject request = new JSONObject();
			// A null id leaves the "id" key out of the request, because org.json drops a key that
			// is put with null.
			request.put("id", id);
			request.put("userId", userId);
			// The reply must be a JSON object. Any other body throws here and ends up in the
			// GameException below.
			JSONObject reply = new JSONObject(HttpHelper.post(url, request));
			ProgressState state = new ProgressState();
			// optInt and optString fall back to 0 and an empty string for missing keys. So a reply
			// without some keys still gives a ProgressState rather than an error.
			state.setId(reply.optInt("id"));
			state.setLevel(reply.optInt("level"));
			state.setLabel(reply.optString("label"));
			state.setCount(reply.optInt("count"));
			state.setLevel2(reply.optInt("level2"));
			return state;
		} catch (Exception e) {
			throw new GameException("获取家族聊天失败", e);
		}
	}

	/**
	 * Posts a family chat message {"from", "text"}; the heartbeat's family chat version grows
	 * with it.
	 */
	public static void sendGuildChat(String url, int userId, String text) throws GameException {
		try {
			JSONObject request = new JSONObject();
			request.put("from", userId);
			request.put("text", text);
			// The reply body is ignored, so only a thrown exception signals failure.
			HttpHelper.post(url, request);
		} catch (Exception e) {
			throw new GameException("发送失败", e);
		}
	}
}
