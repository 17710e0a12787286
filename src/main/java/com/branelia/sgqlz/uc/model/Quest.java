/*
 * Holds one quest record as mutable fields filled through setters, most of which are read back by
 * plain getters. Three getters return fields under other names: getType widens the kind byte,
 * getSortIndex returns sort and getLevel returns minLevel. getTagName turns the tagType code into
 * a localized string through the Android resources of the shared GameContext, so that context must
 * be ready before it is called.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;

public final class Quest {
	private int id;
	private int group;
	private String title;
	private String description;
	private int count;
	private String hint;
	/**
	 * Code looked up by getTagName; getTagType returns it unchanged.
	 */
	private int tagType;
	private String icon;
	private int priority;
	private int duration;
	private int progress;
	private int limit;
	/**
	 * getType widens this byte to int and keeps its sign, so a kind of -1 reads back as -1.
	 */
	private byte kind;
	private int sort;
	private int maxLevel;
	private int score;
	private int rank;
	/**
	 * getFlags returns the raw value, but hasFlags treats only positive values as set.
	 */
	private int flags;
	private int preQuestId;
	private int nextQuestId;
	private int npcId;
	private long repeatMode;
	private int rewardMoney;
	private int rewardItemId;
	private int rewardItemCount;
	/**
	 * Has no getter of its own and is read through getLevel.
	 */
	private int minLevel;

	/** The quest type (the kind column): 0 to 3 are main line quests. */
	public final int getType() {
		return kind;
	}

	public final int getSortIndex() {
		return sort;
	}

	/** The level from which the quest is offered. */
	public final int getLevel() {
		return minLevel;
	}

	public final int getId() {
		return this.id;
	}

	public final void setKind(byte kind) {
		this.kind = kind;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final int getGroup() {
		return this.group;
	}

	public final void setGroup(int group) {
		this.group = group;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final int getCount() {
		return this.count;
	}

	public final void setTagType(int tagType) {
		this.tagType = tagType;
	}

	public final void setHint(String hint) {
		this.hint = hint;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setPriority(int priority) {
		this.priority = priority;
	}

	public final String getHint() {
		return this.hint;
	}

	public final void setDuration(int duration) {
		this.duration = duration;
	}

	public final String getIcon() {
		return this.icon;
	}

	public final void setProgress(int progress) {
		this.progress = progress;
	}

	public final int getDuration() {
		return this.duration;
	}

	public final void setLimit(int limit) {
		this.limit = limit;
	}

	public final String getTagName() {
		// Tag types 1 to 14 each look up their own string resource. Zero, negatives and values
		// above 14 skip the switch and return the empty string without touching GameContext. For
		// example, a tagType of 3 returns the text of Quest_getTagName_3.
		String name = "";
		switch (this.tagType) {
		case 1:
			// getString resolves the resource at call time, so the label follows whatever locale
			// is in effect when this runs.
			name = GameContext.getContext().getString(R.string.Quest_getTagName_1);
			break;
		case 2:
			name = GameContext.getContext().getString(R.string.Quest_getTagName_2);
			break;
		case 3:
			name = GameContext.getContext().getString(R.string.Quest_getTagName_3);
			break;
		case 4:
			name = GameContext.getContext().getString(R.string.Quest_getTagName_4);
			break;
		case 5:
			name = GameContext.getContext().getString(R.string.Quest_getTagName_5);
			break;
		case 6:
			name = GameContext.getContext().getString(R.string.Quest_getTagName_6);
			break;
		case 7:
			name = GameContext.getContext().getString(R.string.Quest_getTagName_7);
			break;
		case 8:
			name = GameContext.getContext().getString(R.string.Quest_getTagName_8);
			break;
		case 9:
			name = GameContext.getContext().getString(R.string.Quest_getTagName_9);
			break;
		case 10:
			name = GameContext.getContext().getString(R.string.Quest_getTagName_10);
			break;
		case 11:
			name = GameContext.getContext().getString(R.string.Quest_getTagName_11);
			break;
		case 12:
			name = GameContext.getContext().getString(R.string.Quest_getTagName_12);
			break;
		case 13:
			name = GameContext.getContext().getString(R.string.Quest_getTagName_13);
			break;
		case 14:
			name = GameContext.getContext().getString(R.string.Quest_getTagName_14);
			break;
		}
		return name;
	}

	public final void setSort(int sort) {
		this.sort = sort;
	}

	public final int getMaxLevel() {
		return this.maxLevel;
	}

	public final void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public final int getScore() {
		return this.score;
	}

	public final void setScore(int score) {
		this.score = score;
	}

	public final int getRank() {
		return this.rank;
	}

	public final void setRank(int rank) {
		this.rank = rank;
	}

	public final int getFlags() {
		return this.flags;
	}

	public final void setFlags(int flags) {
		this.flags = flags;
	}

	public final boolean hasFlags() {
		// True only for a positive value; 0 and any negative value, such as one with the sign bit
		// set, count as no flags.
		return this.flags > 0;
	}

	public final int getTagType() {
		return tagType;
	}

	public final void setPreQuestId(int preQuestId) {
		this.preQuestId = preQuestId;
	}

	public final void setNextQuestId(int nextQuestId) {
		this.nextQuestId = nextQuestId;
	}

	public final void setNpcId(int npcId) {
		this.npcId = npcId;
	}

	public final void setRepeatMode(long repeatMode) {
		this.repeatMode = repeatMode;
	}

	public final void setRewardMoney(int rewardMoney) {
		this.rewardMoney = rewardMoney;
	}

	public final void setRewardItemId(int rewardItemId) {
		this.rewardItemId = rewardItemId;
	}

	public final void setRewardItemCount(int rewardItemCount) {
		this.rewardItemCount = rewardItemCount;
	}

	public final void setMinLevel(int minLevel) {
		this.minLevel = minLevel;
	}
}
