/*
 * Static user data query: the constructor packs the data type, timestamp and count into a
 * TypeTimeCount message, which writeBody passes to the inherited writeMessage under the static
 * user data query type.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TypeTimeCount;
import com.branelia.sgqlz.uc.message2.UserDataType;

import java.io.OutputStream;

/**
 * 战争报告请求
 */
public final class StaticUserDataRequest extends Request {
	/**战争报告类型*/
	private TypeTimeCount request;

	public StaticUserDataRequest(UserDataType kind, long time, int count) {
		request = new TypeTimeCount().setType(kind).setTimestamp(time)
				.setCount(count);
	}

	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_STATIC_USER_DATA_QUERY.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
