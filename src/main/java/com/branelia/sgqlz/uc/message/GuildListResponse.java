/*
 * Turns a list of item batches into GuildMemberInfo entries: each batch's total and the profiles
 * of its items are copied, and an entry is kept only when it has profiles.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.message2.ItemBatchListMessage;
import com.branelia.sgqlz.uc.message2.ItemBatch;
import com.branelia.sgqlz.uc.message2.ProfileHolder;
import com.branelia.sgqlz.uc.model.GuildMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看邻近玩家信息
 */
public final class GuildListResponse extends Response {
	/**
	 * 户部玩家数量列表
	 */
	private List guildMembers = new ArrayList();

	public final List getGuildMembers() {
		return guildMembers;
	}

	@Override
	public final void parse(byte[] data) {
		ItemBatchListMessage msg = new ItemBatchListMessage();
		r.a(data, msg, msg);
		// parse appends to guildMembers without clearing it, so a second call adds to the first
		// result.
		GuildMemberInfo pInfo = null;
		List items = null;
		for (ItemBatch itemMessage : (List<ItemBatch>) msg.getItemBatches()) {
			pInfo = new GuildMemberInfo();
			// A null batch sets nothing on the info; the check below drops it when its profiles
			// are null or empty.
			if (null != itemMessage) {
				pInfo.setTotal(itemMessage.getTotal().intValue());
				items = new ArrayList();
				for (ProfileHolder entry : (List<ProfileHolder>) itemMessage.getItems()) {
					items.add(entry.getProfile());
				}
				pInfo.setProfiles(items);
			}
			// Batches with an empty item list are dropped too, so guildMembers can be shorter than
			// the batch list.
			if (!(null == pInfo.getProfiles() || pInfo.getProfiles().isEmpty())) {
				this.guildMembers.add(pInfo);
			}
		}
	}
}
