package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;

import java.util.List;

/**
 * One prop_stronger.csv row (a "become stronger" hint): type (1 to 3, the group), level, title,
 * description, count (value column), id (icon column) and tip; the handler is the session task
 * bound to the type. Open (task active) means the reward can be claimed, blocked means the hint
 * still has to be followed.
 */
public final class Hero {
	private int id;
	private int type;
	private String title;
	private int level;
	private String desc;
	private int count;
	private String tag;
	private ActivatableItem handler;

	/**
	 * Returns the first hero in list order whose handler exists, active or not; heroes without a
	 * handler are skipped. Null when none qualifies.
	 */
	public static Hero findFirstAvailable(int tag) {
		List list = CacheManager.strongerPropTable.loadFile(tag);
		int i = 0;
		while (i < list.size()) {
			if (((Hero) list.get(i)).resolveState() == 0) {
				return (Hero) list.get(i);
			}
			if (((Hero) list.get(i)).resolveState() == 2) {
				return (Hero) list.get(i);
			}
			i++;
		}
		return null;
	}

	/**
	 * A blocked hero passes with level up to extra, an open one only below it; e.g. extra 2 admits
	 * blocked level 2 but open level 1 only.
	 */
	private boolean fitsLimit(int extra) {
		return (this.level - 1 < extra && isBlocked())
				|| (this.level < extra && isOpen());
	}

	// tighter limits are checked first; falls back to 10 when none fits
	public static int chooseBestTeam() {
		int seed = 1;
		Hero hero1 = findFirstAvailable(1);
		Hero hero2 = findFirstAvailable(2);
		Hero hero3 = findFirstAvailable(3);
		// A null hero skips every check that would use it.
		if (hero1 != null && hero1.fitsLimit(2)) {
			seed = 1;
		} else if (hero2 != null && hero2.fitsLimit(3)) {
			seed = 2;
		} else if (hero3 != null && hero3.fitsLimit(2)) {
			seed = 3;
		} else if (hero1 != null && hero1.fitsLimit(5)) {
			seed = 1;
		} else if (hero2 != null && hero2.fitsLimit(5)) {
			seed = 2;
		} else if (hero3 != null && hero3.fitsLimit(5)) {
			seed = 3;
		} else {
			seed = 10;
		}
		return seed;
	}

	/**
	 * 1 means no handler, 0 an active handler, 2 an inactive one.
	 */
	private int resolveState() {
		if (this.handler == null) {
			return 1;
		}
		return this.handler.isActive() ? 0 : 2;
	}

	public final ActivatableItem getHandler() {
		return this.handler;
	}

	public final int getType() {
		return this.type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final int getId() {
		return this.id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	public final int getLevel() {
		return this.level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final String getDesc() {
		return this.desc;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final int getCount() {
		return this.count;
	}

	public final String getTag() {
		return this.tag;
	}

	public final Hero loadHandler() {
		// Binds this hero's type to a session task; state checks return 1 until this runs.
		this.handler = SessionData.copyTaskById(this.type);
		return this;
	}

	public final boolean isBlocked() {
		return resolveState() == 2;
	}

	public final boolean isOpen() {
		return resolveState() == 0;
	}
}
