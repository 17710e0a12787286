/*
 * Decodes a roulette refresh: parse turns the profile of a ProfileEntriesMessage into a Reward2
 * and copies its entries, unchanged, into list.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ProfileEntriesMessage;
import com.branelia.sgqlz.uc.model.Reward2;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷新转盘返回数据
 */
public final class RouletteListResponse extends Response {
	/**
	 * 卡牌转盘视图
	 */
	private Reward2 info;

	/**
	 * 转盘列表
	 */
	private List list;

	public final Reward2 getInfo() {
		return this.info;
	}

	@Override
	protected final void parse(byte[] data) throws GameException {
		ProfileEntriesMessage rouletteInfo = new ProfileEntriesMessage();
		r.a(data, rouletteInfo, rouletteInfo);
		this.info = Reward2.fromData(rouletteInfo.getProfile());
		// list is rebuilt on each parse and stays empty when the reply has no entries; before
		// parse, getList returns null.
		this.list = new ArrayList();
		if (rouletteInfo.hasEntries()) {
			list.addAll(rouletteInfo.getEntries());
		}
	}

	public final List getList() {
		return list;
	}
}
