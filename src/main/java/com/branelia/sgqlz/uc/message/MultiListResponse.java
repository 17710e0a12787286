/*
 * Decodes a reply that carries one of several list kinds: parse checks the MultiListMessage's
 * lists in a fixed order and fills only the field for the first one present, leaving the rest
 * null. Each getter returns its list or, when that list is null, a new empty list.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.message2.MultiListMessage;
import com.branelia.sgqlz.uc.message2.RankBoard;
import com.branelia.sgqlz.uc.model.GuildNotice;

import java.util.ArrayList;
import java.util.List;

public final class MultiListResponse extends Response {
	private List units;
	private List buildings;
	private List heroes;
	private List items;
	private List skills;
	private List events;
	private List rewards;

	public final List getUnits() {
		// While units is null, each call returns a new list, so anything added to the returned
		// list is not kept.
		return units == null ? new ArrayList() : units;
	}

	public final List getBuildings() {
		return buildings == null ? new ArrayList() : buildings;
	}

	public final List getHeroes() {
		return heroes == null ? new ArrayList() : heroes;
	}

	public final List getItems() {
		return items == null ? new ArrayList() : items;
	}

	public final List getSkills() {
		return skills == null ? new ArrayList() : skills;
	}

	public final List getEvents() {
		return events == null ? new ArrayList() : events;
	}

	public final List getRewards() {
		return rewards == null ? new ArrayList() : rewards;
	}

	private MultiListMessage response;

	@Override
	public final void parse(byte[] data) {
		response = new MultiListMessage();
		r.a(data, response, response);
		// Rank boards are the only kind that gets wrapped: each RankBoard goes into its own
		// GuildNotice in units, and the other branches copy the message's elements unchanged.
		if (response.hasRankBoards()) {
			this.units = new ArrayList();
			for (RankBoard b : (List<RankBoard>) response.getRankBoards()) {
				GuildNotice notice = new GuildNotice();
				notice.setRankBoard(b);
				this.units.add(notice);
			}
		} else if (response.hasRewardInfos()) {
			this.buildings = new ArrayList();
			this.buildings.addAll(response.getRewardInfos());
		} else if (response.hasDetails()) {
			this.heroes = new ArrayList();
			this.heroes.addAll(response.getDetails());
		} else if (response.hasRankEntries()) {
			this.items = new ArrayList();
			this.items.addAll(response.getRankEntries());
		} else if (response.hasBattleReports()) {
			this.skills = new ArrayList();
			this.skills.addAll(response.getBattleReports());
		} else if (response.hasRankDetails()) {
			this.events = new ArrayList();
			this.events.addAll(response.getRankDetails());
		} else if (response.hasPlayerInfos()) {
			this.rewards = new ArrayList();
			this.rewards.addAll(response.getPlayerInfos());
		}
	}
}
