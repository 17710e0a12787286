/*
 * Posts the given order id as JSON to the server's /charge/prepay path on whatever thread runs it.
 * The response is not read, and any exception ends the run without notice.
 */
package com.branelia.recharge;

import com.branelia.net.HttpHelper;
import com.branelia.sgqlz.uc.core.GameContext;

import org.json.JSONObject;

final class PrepayRequest implements Runnable {
	private final String orderId;

	PrepayRequest(String orderId) {
		this.orderId = orderId;
	}

	public final void run() {
		try {
			JSONObject jo = new JSONObject();
			jo.put("orderId", orderId);
			HttpHelper.post((new StringBuilder()).append(GameContext.serverUrl)
			        .append("/charge/prepay").toString(), jo);

		} catch (Exception e) {
		}

	}
}
