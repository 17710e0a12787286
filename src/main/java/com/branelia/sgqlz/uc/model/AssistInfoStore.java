/*
 * Keeps, per user and per city, a log of paid reinforcements, and stores it in a private app file
 * between sessions. load() is the only way to get an instance: it reads the file and falls back to
 * an empty store on any failure. addRecord appends entries under a city id and the army id they
 * were made for. The getters answer only while that stored army id still matches the one asked
 * for; otherwise they return 0 or an empty list. Both load() and save() drop records whose key is
 * no longer among the session's battle ids.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AssistInfoStore implements Serializable {
	/**
	 * Maps a boxed Long city id to its TroopGroup. The long arguments autobox to Long, so every
	 * lookup must use a Long key; an Integer key would never match.
	 */
	private HashMap records;

	private AssistInfoStore() {
		this.records = new HashMap();
	}

	public static AssistInfoStore load() {
		AssistInfoStore result;
		try {
			ObjectInputStream in;
			in = new ObjectInputStream(GameContext.getInstance().getContext().openFileInput(
					"assist_info_" + SessionData.user.getUserId()));
			result = (AssistInfoStore) in.readObject();

			// A deserialized object can carry a null map, and every other method assumes the map
			// exists.
			if (result.records == null) {
				result.records = new HashMap();
			}

			in.close();

			result.pruneStale();
		} catch (Exception e) {
			// Any failure, including a first run with no file or a bad cast, yields an empty store
			// instead of an error.
			result = new AssistInfoStore();
		}
		return result;
	}

	// Drops records whose id is no longer among the current armies.
	private void pruneStale() {
		if (records.isEmpty())
			return;
		// The keys are copied out first so that removing entries below does not change the key set
		// while it is being iterated.
		List allIds = new ArrayList();
		allIds.addAll(records.keySet());
		List availableIds = SessionData.armyManager.battleIds;
		for (Long id : (List<Long>) allIds) {
			if (records.containsKey(id) && !availableIds.contains(id)) {
				records.remove(id);
			}
		}
	}

	public final void save() {
		try {
			// Pruning before writing keeps entries for vanished battles out of the file.
			pruneStale();

			ObjectOutputStream out;

			out = new ObjectOutputStream(GameContext.getInstance().getContext().openFileOutput(
					"assist_info_" + SessionData.user.getUserId(), 0));
			out.writeObject(this);
			out.close();
		} catch (Exception e) {
			// A failed save is only logged; the in-memory records stay as they were.
			e.printStackTrace();
		}
	}

	/**
	 * True only when the city has a group whose stored army id, kept in its timestamp, equals
	 * armyId.
	 */
	private boolean matches(long cityId, long armyId) {
		if (records == null)
			return false;
		if (!records.containsKey(cityId))
			return false;
		TroopGroup group = (TroopGroup) records.get(cityId);
		return group.getTimestamp() == armyId ? true : false;
	}

	public final void addRecord(long cityId, long armyId, int cost,
			TroopGroup2 unit) {
		if (!records.containsKey(cityId)) {
			TroopGroup r = new TroopGroup();
			r.setId(cityId);
			r.setTimestamp(armyId);
			SupportRecord rec = new SupportRecord();
			rec.setCost(cost);
			rec.setTimestamp(GameContext.currentTimeMillis());
			// The unit is copied so later changes to the caller's object do not alter the logged
			// entry.
			rec.setTarget(unit.copy());
			r.addEntry(rec);
			records.put(cityId, r);
		} else {
			TroopGroup r = (TroopGroup) records.get(cityId);
			// A different army id means the old entries belong to a previous army, so they are
			// cleared before the new one is recorded. For example, two records for army 7 followed
			// by one for army 9 leave a single entry.
			if (r.getTimestamp() != armyId) {
				r.clear();
				r.setTimestamp(armyId);
			}
			SupportRecord rec = new SupportRecord();
			rec.setCost(cost);
			rec.setTimestamp(GameContext.currentTimeMillis());
			rec.setTarget(unit.copy());
			r.addEntry(rec);
		}
	}


	public final void setAmount(long cityId, long armyId, int amount) {
		if (matches(cityId, armyId)) {
			TroopGroup record = (TroopGroup) records.get(cityId);
			// When the army id does not match, the amount is silently not stored.
			record.setCount(amount);
		}
	}

	public final int getAmount(long cityId, long armyId) {
		if (!matches(cityId, armyId))
			return 0;
		else
			return ((TroopGroup) records.get(cityId)).sumPower();
	}

	public final int getTotal(long cityId, long armyId) {
		if (!matches(cityId, armyId))
			return 0;
		else
			return ((TroopGroup) records.get(cityId)).sumTotalPower();
	}

	public final void remove(long cityId) {
		if ((records == null) || (!records.containsKey(cityId)))
			return;
		records.remove(cityId);
	}

	public final List getRecords(long cityId, long timestamp) {
		return !matches(cityId, timestamp) ? new ArrayList()
				: ((TroopGroup) records.get(cityId)).getEntries();
	}
}
