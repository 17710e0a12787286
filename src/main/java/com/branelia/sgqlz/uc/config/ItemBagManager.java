/*
 * Keeps two id-keyed maps for the player's bags: bagsById holds each bag's FightInfo, and entries
 * holds an ItemBundle wrapping a unit. Server replies reach them through applySync and
 * applyChanges, local edits arrive through updateEntry, removeEntry and initDefault, and readers
 * query counts, ids and the current city's bundle. Changed bundles are written to the GameContext
 * storage, and notifyChanged posts a SaveStateTask for the whole manager. Every method here that
 * writes a map holds the instance lock, while several readers, such as hasBag and countBags, do
 * not.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.FiefTroopResponse;
import com.branelia.sgqlz.uc.message2.BattleInfo;
import com.branelia.sgqlz.uc.message2.HeaderMessage;
import com.branelia.sgqlz.uc.message2.TimestampedDetailRecord;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.ChangeRecord;
import com.branelia.sgqlz.uc.model.FightInfo;
import com.branelia.sgqlz.uc.model.ItemBundle;
import com.branelia.sgqlz.uc.model.UnitInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ItemBagManager {
	/**
	 * Unit bundles, visible to the package; applySync keys them by the record's timestamp, while
	 * the other writers use the bag or unit id.
	 */
	Map entries = new HashMap();
	/**
	 * FightInfo of each bag, keyed by its id; countBags and isSynced compare its size with
	 * entries.
	 */
	private Map bagsById = new HashMap();
	// the city's goods as they stood before the last manor reply replaced the city info
	private List resources = new ArrayList();

	/**
	 * Applies a troop reply in two passes: each detail record becomes a bundle, then each change
	 * record adds, replaces or drops a bag. A GameException thrown during the first loop reaches
	 * the caller with earlier records already applied.
	 */
	public synchronized void applySync(FiefTroopResponse troops) throws GameException {
		Iterator iterator = troops.getList().iterator();
		while (iterator.hasNext()) {
			TimestampedDetailRecord record = (TimestampedDetailRecord) iterator.next();
			ItemBundle bundle = ItemBundle.fromPacket(record);
			// A bundle without info is not kept in memory, but it is still written to storage
			// below.
			if (bundle.getInfo() != null) {
				this.entries.put(record.getTimestamp(), bundle);
			}
			if (GameContext.getInstance().getStorage() != null) {
				GameContext.getInstance().getStorage().save(bundle.toPacket());
			}
		}
		// Types 0, 1 and 3 store the FightInfo under its id, replacing any earlier one; type 2
		// drops the id from both maps; any other type is ignored.
		for (ChangeRecord change : troops.getItems()) {
			switch (change.getType()) {
			case 0:
			case 1:
			case 3:
				this.bagsById.put(((FightInfo) change.getValue()).getId(), change
						.getValue());
				break;
			case 2:
				this.bagsById.remove(Long.valueOf(((FightInfo) change
						.getValue()).getId()));
				this.entries.remove(Long.valueOf(((FightInfo) change
						.getValue()).getId()));
			}
		}
	}

	/**
	 * Counts bags whose id is a holy fief of the given type.
	 */
	public final int countByType(int type) {
		// Not synchronized; a null map, an empty map or a null value adds nothing. Example: if
		// three bags have holy fief levels 2, 2 and 5, countByType(2) returns 2.
		int count = 0;
		if ((this.bagsById != null) && (this.bagsById.size() > 0)) {
			Iterator iterator = this.bagsById.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				FightInfo fightInfo = (FightInfo) entry.getValue();
				if ((fightInfo != null)
						&& (type == CacheManager.holyFiefTable.getFiefLevel(fightInfo.getId()))) {
					count++;
				}
			}
		}
		return count;
	}

	// Creates the default bag and its unit when no city is set and no bag exists yet.
	public final synchronized void initDefault() {
		try {
			// Runs only when the city id is 0 and no bag exists, so calls after the first success
			// do nothing.
			if ((SessionData.cityInfo.getId() == 0L) && (this.bagsById.size() == 0)) {
				FightInfo fightInfo = new FightInfo((byte) 0);
				this.bagsById.put(fightInfo.getId(), fightInfo);

				// The unit's count is set to the user id, the value updateEntry checks for
				// ownership, and its timestamp is set to the new bag's id.
				UnitInfo unit = UnitInfo
						.fromData(new HeaderMessage()
								.setHeader(
										new BattleInfo()
												.setCount(
														Integer
																.valueOf(SessionData.user
																		.getUserId()))
												.setPlayerId(Integer.valueOf(1001))
												.setTimeStamp(Long.valueOf(
														fightInfo.getId()))));

				ItemBundle bundle = new ItemBundle(unit);
				this.entries.put(fightInfo.getId(), bundle);
			}
		} catch (GameException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drops the id from both maps and from storage, then posts a full save.
	 */
	public final synchronized void removeEntry(long id) {
		this.bagsById.remove(Long.valueOf(id));
		this.entries.remove(Long.valueOf(id));
		GameContext.getInstance().getStorage().delete(id);
		notifyChanged();
	}

	public final synchronized void setResources(List resources) {
		this.resources = resources;
	}

	/**
	 * Takes a bag, a unit or both; a unit whose count is not the current user id turns the whole
	 * call into a no-op.
	 */
	public final synchronized void updateEntry(FightInfo info, UnitInfo unit) {
		long key = 0L;
		if ((unit != null) && (unit.getCount() != SessionData.user.getUserId())) {
			return;
		}
		if (info != null) {
			this.bagsById.put(info.getId(), info);
			key = info.getId();
		}
		if (unit != null) {
			this.entries.put(unit.getId(), new ItemBundle(unit));
			// When both are given, the unit id decides which bundle is saved; when neither is
			// given, the key stays 0.
			key = unit.getId();
			SessionData.heroes.updateHeroExpFromBattle(unit);
		}
		// Saves and notifies only if a bundle exists under the key, so a bag update for an id with
		// no bundle changes memory alone.
		ItemBundle bundle = (ItemBundle) this.entries.get(key);
		if (bundle != null) {
			GameContext.getInstance().getStorage().save(bundle.toPacket());
			notifyChanged();
		}
	}

	/**
	 * Uses the same change rules as applySync. Ids of added or replaced bags are saved on a new
	 * thread through SaveIdsTask, removed ids are not passed on, and a null array does nothing.
	 */
	public final synchronized void applyChanges(ChangeRecord[] changes) {
		if (changes != null) {
			ArrayList list = new ArrayList();
			for (int i = 0; i < changes.length; i++) {
				int action = changes[i].getType();
				FightInfo info = (FightInfo) changes[i].getValue();
				switch (action) {
				case 0:
				case 1:
				case 3:
					this.bagsById.put(info.getId(), info);
					list.add(Long.valueOf(info.getId()));
					break;
				case 2:
					this.bagsById.remove(Long.valueOf(info.getId()));
					this.entries.remove(Long.valueOf(info.getId()));
				}
			}
			if (list.size() > 0)
				new Thread(new SaveIdsTask(this, list)).start();
		}
	}

	public final synchronized ItemBundle getEntry(long id) {
		return (ItemBundle) this.entries.get(Long.valueOf(id));
	}

	public final synchronized ArrayList listEntries() {
		// A copy of the values, so callers can iterate without holding the lock; the bundles
		// themselves are shared.
		return new ArrayList(this.entries.values());
	}

	public final synchronized int countSpecial() {
		int count = 0;
		Iterator iterator = this.entries.values().iterator();
		while (iterator.hasNext()) {
			ItemBundle bundle = (ItemBundle) iterator.next();
			// Calls getInfo() without the null check that hasActive makes, so every stored bundle
			// must carry info.
			if (bundle.getInfo().isSpecial()) {
				count++;
			}
		}
		return count;
	}

	public final boolean hasBag(long id) {
		return this.bagsById.containsKey(Long.valueOf(id));
	}

	public final ItemBundle getCurrent() {
		return getEntry(SessionData.cityInfo.getId());
	}

	/**
	 * An unknown id gives a new empty list, while getBagDetail below gives null.
	 */
	public final List getBagItems(long bagId) {
		return !this.bagsById.containsKey(Long.valueOf(bagId)) ? new ArrayList()
				: ((FightInfo) this.bagsById.get(Long.valueOf(bagId)))
						.getItems();
	}

	public final Building getBagDetail(long bagId) {
		return !this.bagsById.containsKey(Long.valueOf(bagId)) ? null
				: ((FightInfo) this.bagsById.get(Long.valueOf(bagId)))
						.getBuilding();
	}

	public final List listBagIds() {
		return new ArrayList(this.bagsById.keySet());
	}

	/**
	 * True as soon as one bundle has info with a width other than 0.
	 */
	public final synchronized boolean hasActive() {
		Iterator iterator = this.entries.values().iterator();
		while (iterator.hasNext()) {
			ItemBundle bundle = (ItemBundle) iterator.next();
			if ((bundle.getInfo() != null)
					&& (bundle.getInfo().getWidth() != 0))
				return true;
		}
		return false;
	}

	public final int countBags() {
		// One less than the number of bags: three bags give 2, and no bags give -1.
		return this.bagsById.size() - 1;
	}

	public final int countExpired() {
		int count = 0;
		Iterator iterator = this.entries.values().iterator();
		while (iterator.hasNext()) {
			ItemBundle bundle = (ItemBundle) iterator.next();
			if (bundle.isExpired()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Writes the current city's bundle if one exists, then posts a full save even when none does.
	 */
	public final void refresh() {
		if (getCurrent() != null) {
			GameContext.getInstance().getStorage().save(getCurrent().toPacket());
		}
		notifyChanged();
	}

	public final void notifyChanged() {
		// Hands a SaveStateTask to GameContext.post instead of saving on the caller's thread.
		GameContext.getInstance().post(new SaveStateTask(this));
	}

	public final boolean isSynced() {
		// Compares sizes only, so two maps with the same count but different ids still count as
		// synced.
		return this.entries.size() == this.bagsById.size();
	}
}
