/*
 * Collects the entries of an EntryListReply; each handleResponse call builds a fresh list, so
 * items holds only the latest reply's entries.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.EntryListReply;

import java.util.ArrayList;
import java.util.List;

public final class MessageListResponse extends Response {
	private List items = new ArrayList();
	
	public final List getItems() {
		return items;
	}

	@Override
	protected final void handleResponse(byte[] data){
		EntryListReply message = new EntryListReply();
		com.b.a.r.a(data, message, message);
		items = new ArrayList();
		items.addAll(message.getEntries());
	}
}
