/*
 * Decodes an exchange reward list: parse takes the log type and each GuildLogMessage entry from a
 * GuildLogListMessage and copies each entry's fields into an ExchangeReward.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.message2.GuildLogListMessage;
import com.branelia.sgqlz.uc.message2.GuildLogMessage;
import com.branelia.sgqlz.uc.message2.GuildLogType;
import com.branelia.sgqlz.uc.model.ExchangeReward;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取兑换奖励列表
 * 
 */
public final class RewardListResponse extends Response {
	/**
	 * 界面显示的奖励列表
	 */
	private List rewards = new ArrayList();

	public final List getRewards() {
		return rewards;
	}

	private GuildLogType key;

	@Override
	public final void parse(byte[] data) {
		GuildLogListMessage rewardsInfo = new GuildLogListMessage();
		r.a(data, rewardsInfo, rewardsInfo);
		this.key = rewardsInfo.getType();
		// The list is replaced on each parse, so a reply with zero entries leaves rewards empty
		// rather than keeping older entries.
		this.rewards = new ArrayList();
		if (rewardsInfo.getEntryCount() > 0) {
			for (GuildLogMessage tab : (List<GuildLogMessage>) rewardsInfo.getEntries()) {
				ExchangeReward reward = new ExchangeReward();
				// Field mapping: the entry time becomes the reward id, the event type value
				// becomes the type, and the member id becomes the value.
				reward.setId(tab.getTime().longValue());
				reward.setType(tab.getEventType().value);
				reward.setLevel(tab.getLevel().intValue());
				reward.setValue(tab.getMemberId().intValue());
				reward.setContent(tab.getContent());
				reward.setCount(tab.getCount().intValue());
				rewards.add(reward);
			}
		}
	}
}
