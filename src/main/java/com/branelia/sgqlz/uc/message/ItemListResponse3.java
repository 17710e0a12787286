/*
 * Collects the ids from an IdListReply into items; each handleResponse call appends to the same
 * list, so repeated calls keep earlier ids.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IdListReply;

import java.util.ArrayList;
import java.util.List;

public final class ItemListResponse3 extends Response {
	private List items = new ArrayList();

	public final List getItems() {
		return this.items;
	}

	@Override
	public final void handleResponse(byte[] data) {
		IdListReply message = new IdListReply();
		com.b.a.r.a(data, message, message);
		items.addAll(message.getIds());
	}
}
