/*
 * A static-only wrapper that hands a JSON POST to the shared HttpClient2 instance and lets its
 * IOException pass through.
 */
package com.branelia.net;

import com.branelia.sgqlz.uc.net.HttpClient2;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Posts JSON to the game's web server and returns the reply text, plain or gzip.
 */
public final class HttpHelper {

	private HttpHelper() {
	}

	public static String post(String url, JSONObject data) throws IOException {
		return HttpClient2.getInstance().postJson(url, data);
	}
}
