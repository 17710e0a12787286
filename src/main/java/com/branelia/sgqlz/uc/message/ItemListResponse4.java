/*
 * Decodes an item list reply: parse runs r.a with an ItemListMessage and converts its entries
 * through ItemInfo.fromList.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ItemListMessage;
import com.branelia.sgqlz.uc.model.ItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取资源点道具信息
 * 
 */
public final class ItemListResponse4 extends Response {
	/**
	 * 显示的道具信息列表 Item
	 */
	private List items;

	public final List getItems() {
		return this.items;
	}

	@Override
	protected final void parse(byte[] data) throws GameException {
		ItemListMessage info = new ItemListMessage();
		r.a(data, info, info);
		// A fresh list is made on each parse, so a reply with no entries gives an empty list
		// rather than null or the previous result.
		this.items = new ArrayList();
		if (info.hasEntries()) {
			items.addAll(ItemInfo.fromList(info.getEntries()));
		}
	}
}
