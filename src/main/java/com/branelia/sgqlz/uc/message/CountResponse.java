/*
 * Reply carrying a single integer: parse runs r.a with an IntValueMessage2 and keeps its value,
 * which getCount returns; before parse, count is 0.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.message2.IntValueMessage2;

public final class CountResponse extends Response {
	/**
	 * 数量
	 */
	private int count;

	public final int getCount() {
		return count;
	}

	@Override
	public final void parse(byte[] data) {
		IntValueMessage2 info = new IntValueMessage2();
		r.a(data, info, info);
		this.count = info.getValue();
	}
}
