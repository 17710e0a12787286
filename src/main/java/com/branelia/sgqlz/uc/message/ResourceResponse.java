/*
 * Decodes a building resource reply: parse runs r.a with an IntTextInfo and builds a LevelCache
 * from its count and text, which getResult returns; before parse the result is null.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.message2.IntTextInfo;
import com.branelia.sgqlz.uc.model.LevelCache;

/**
 * 获取建筑资源
 */
public final class ResourceResponse extends Response {
	/**
	 * 建筑资源信息
	 */
	private LevelCache result;

	public final LevelCache getResult() {
		return result;
	}

	@Override
	protected final void parse(byte[] data) {
		IntTextInfo resInfo = new IntTextInfo();
		r.a(data, resInfo, resInfo);
		this.result = new LevelCache(resInfo.getCount(), resInfo.getText());
	}
}
