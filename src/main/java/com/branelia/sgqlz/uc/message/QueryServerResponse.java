/*
 * Decodes a server address reply: parse reads a UTF-16 string from the bytes, resolves it with
 * InetAddress.getByName, and then reads a port with BinaryIo.readHeaderShort.
 */
package com.branelia.sgqlz.uc.message;

import android.util.Log;

import com.branelia.sgqlz.uc.util.BinaryIo;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class QueryServerResponse extends Response {
	private static final String TAG = "QueryServerResp";

	private InetAddress address = null;
	private short port;

	public final InetAddress getAddress() {
		return this.address;
	}

	@Override
	protected final void parse(byte[] data) {
		String ip = BinaryIo.readUtf16String(data);
		try {
			this.address = InetAddress.getByName(ip);
		} catch (UnknownHostException e) {
			Log.e(TAG, "error:" + ip, e);
		}
		this.port = BinaryIo.readHeaderShort(data);
	}

	public final int getPort() {
		return this.port;
	}
}
