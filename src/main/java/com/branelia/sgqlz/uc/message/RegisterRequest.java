/*
 * Registration request: the constructor gathers the session id and the client info JSON, adds the
 * client version and an optional nick and sex, and fills an ItemDetail message. It leaves body,
 * sessionId and extra in fields that subclasses can reuse.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.ItemDetail;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.sdk.TelecomManager;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRequest extends Request {
	protected String body = "";
	protected String sessionId = "";
	protected String extra = "";
	private ItemDetail message;

	public RegisterRequest(String nick, int sex, int lastLevel, String extra) {
		this.message = new ItemDetail();
		this.extra = extra;
		sessionId = TelecomManager.getInstance().getSessionId();
		JSONObject json = null;
		json = TelecomManager.getInstance().getClientInfo();
		try {
			json.put("clientVer", GameContext.getVersionName());
			// Nick and sex go in only together: when TextUtil.isEmpty(nick) is true or sex is 0,
			// both are left out.
			if (!TextUtil.isEmpty(nick) && sex != 0) {
				json.put("nick", nick);
				json.put("sex", sex);
			}
		} catch (JSONException e) {
		}
		this.body = json.toString();
		this.message.setName(sessionId).setLevel(GameContext.clientType).setRank(
				GameContext.getVersionCode()).setDescription(body);
		// Score is set only for a positive last level, and the label only when extra is not empty,
		// so 0 or an empty extra leaves those fields unset.
		if (lastLevel > 0) {
			this.message.setScore(lastLevel);
		}
		if (!TextUtil.isEmpty(this.extra)) {
			message.setLabel(this.extra);
		}
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_REGISTER.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(message, out);
	}
}
