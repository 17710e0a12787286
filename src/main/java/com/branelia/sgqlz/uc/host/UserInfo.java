/*
 * Holds a byte array set from outside; the array is stored, not copied.
 */
package com.branelia.sgqlz.uc.host;

/**
 * 启动时下载的玩家数据
 */
public final class UserInfo {
	private byte[] data;

	public final void setData(byte[] data) {
		this.data = data;
	}
}
