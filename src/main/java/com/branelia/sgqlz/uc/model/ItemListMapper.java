/*
 * Converts squads to and from TimedReward entries and looks one up by hero id. map and toMessages
 * copy the same fields in opposite directions, but soldiers never travel in the message, so a
 * squad read from the server has an empty troop list. The public constructor leaves role at 0, so
 * isMain stays false until setRole is called.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.TimedReward;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A squad: the hero leading it, its troops, its role (1 main, 2 support), whether it is active
 * and its power. The server sends squads as TimedReward entries (time stamp id, reward id the
 * hero, amounts power, role and the active flag); map and toMessages convert both ways.
 */
public final class ItemListMapper {
	private long id;
	private int heroId;
	private int power;
	private int role;
	/**
	 * Defaults to true, so a squad made with the private constructor is active until map sets the
	 * flag.
	 */
	private boolean active = true;
	private List soldiers = new ArrayList();

	private ItemListMapper() {
	}

	/**
	 * A squad built from a hero: its troops, whether it is picked, the hero's id and its power.
	 */
	public ItemListMapper(List soldiers, boolean active, long heroId, int power) {
		this.soldiers = soldiers;
		this.active = active;
		this.id = heroId;
		// The cast keeps only the low 32 bits, so heroId equals id only for ids within the int
		// range.
		this.heroId = (int) heroId;
		this.power = power;
	}

	public static List map(List messages) {
		List result = new ArrayList();
		if (messages != null)
			for (Object obj : messages) {
				TimedReward m = (TimedReward) obj;
				ItemListMapper squad = new ItemListMapper();
				squad.id = m.getTimestamp().longValue();
				squad.heroId = m.getRewardId().intValue();
				squad.power = m.getAmount1().intValue();
				squad.role = m.getAmount2().intValue();
				// Any nonzero third amount means active; toMessages writes the flag back as 1 or
				// 0.
				squad.active = m.getAmount3().intValue() != 0;
				result.add(squad);
			}
		return result;
	}

	public static List toMessages(List squads) {
		List result = new ArrayList();
		if (squads != null)
			for (Object obj : squads) {
				ItemListMapper squad = (ItemListMapper) obj;
				result.add(new TimedReward().setTimestamp(Long.valueOf(squad.id))
						.setRewardId(Integer.valueOf(squad.heroId))
						.setAmount1(Integer.valueOf(squad.power))
						.setAmount2(Integer.valueOf(squad.role))
						.setAmount3(Integer.valueOf(squad.active ? 1 : 0)));
			}
		return result;
	}

	/**
	 * The squad a hero leads in the list; null when none does.
	 */
	public static ItemListMapper find(long heroId, List squads) {
		if (squads != null)
			for (Iterator it = squads.iterator(); it.hasNext();) {
				ItemListMapper squad = (ItemListMapper) it.next();
				// Widens the int heroId to compare it with the long argument; the first match in
				// list order wins.
				if (squad.heroId == heroId)
					return squad;
			}
		return null;
	}

	public final long getId() {
		return id;
	}

	public final int getHeroId() {
		return heroId;
	}

	public final int getPower() {
		return power;
	}

	public final void setRole(int role) {
		this.role = role;
	}

	public final boolean isMain() {
		return role == 1;
	}

	public final boolean isActive() {
		return active;
	}

	public final List getSoldiers() {
		return soldiers;
	}

	/**
	 * The prop_hero row of the leading hero; null when the table lacks it.
	 */
	public final BaseInfo getBaseInfo() {
		try {
			return (BaseInfo) CacheManager.heroPropTable.get(Integer.valueOf(heroId));
		} catch (GameException e) {
			return null;
		}
	}
}
