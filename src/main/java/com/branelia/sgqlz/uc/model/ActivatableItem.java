/*
 * Describes one player task, built either from a sync message by fromMessage or from a quest id by
 * the constructor, which looks the quest up in CacheManager's tables. The state tests combine
 * progress, target and end time. isComplete needs a positive target that has been reached, and
 * isInProgress needs some progress short of that. isActive depends only on the end time measured
 * against GameContext's clock. Equality and hash code use the quest id alone, so lists and sets
 * treat two items with the same id as one.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ResourceInfo;
import com.branelia.sgqlz.uc.message2.WrapperInfo2;

import java.util.ArrayList;
import java.util.List;

/**
 * A task the player holds: the quest id and item type, its progress against the target, the end
 * time of a timed task, the progress entries, and the quest row, effects and targets looked up
 * for it.
 */
public final class ActivatableItem {
	private int id;
	private int itemType;
	private int progress;
	private int target;
	private int endTime;
	private List snapshots = new ArrayList();
	private Quest quest;
	private List effects;
	private List targets;
	private boolean expanded;

	public ActivatableItem() {
	}

	/**
	 * Rebuilt from the quest id alone: the quest row, its effects and its targets are looked up
	 * as a synced task's are.
	 */
	public ActivatableItem(int id) throws GameException {
		this.id = id;
		// The quest must be in the table, since its id is then used for both the effect lookup and
		// the condition lookup.
		this.quest = (Quest) CacheManager.questTable.get(Integer.valueOf(id));
		this.effects = CacheManager.questEffectTable.listEffects(quest.getId());
		this.targets = CacheManager.questConditionTable.findCondition(quest.getId());
	}

	/**
	 * The resource id is the quest id, min and max level the progress and its target, the amount
	 * the end time (seconds, 0 for none); each entry becomes a Snapshot.
	 */
	public static ActivatableItem fromMessage(WrapperInfo2 wrapper) {
		ActivatableItem item = new ActivatableItem();
		ResourceInfo info = wrapper.getInfo();
		// The long resource id is cast to int, keeping its low 32 bits; for example, 1203 stays
		// 1203.
		item.id = (int) info.getResourceId().longValue();
		item.itemType = info.getType().intValue();
		item.progress = info.getMinLevel().intValue();
		item.target = info.getMaxLevel().intValue();
		item.endTime = info.getAmount().intValue();
		// Each entry must be a TripleInfo, as it is cast before it becomes a Snapshot; snapshots
		// are appended to the list the field already holds.
		for (Object triple : info.getEntries()) {
			item.snapshots.add(Snapshot.from((com.branelia.sgqlz.uc.message2.TripleInfo) triple));
		}
		return item;
	}

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getItemType() {
		return itemType;
	}

	public final int getValue() {
		return progress;
	}

	public final void setValue(int progress) {
		this.progress = progress;
	}

	/**
	 * A target of 0 or less never completes: progress 10 against target 0 is not complete, while
	 * progress 5 against target 5 is.
	 */
	public final boolean isComplete() {
		return target > 0 && progress >= target;
	}

	/**
	 * A task stays active until its end time has passed; a task without one always is. A reached
	 * target keeps it active, until its reward is claimed.
	 */
	public final boolean isActive() {
		return !hasTimeLimit() || getRemainingTime() > 0;
	}

	/**
	 * True for progress 3 of 5, false for progress 0, and false for 5 of 5.
	 */
	public final boolean isInProgress() {
		return progress > 0 && !isComplete();
	}

	public final int getEndTime() {
		return endTime;
	}

	public final boolean hasTimeLimit() {
		return endTime > 0;
	}

	/**
	 * Seconds left before the end time, never negative.
	 */
	public final int getRemainingTime() {
		// For example, end time 1000 at time 940 leaves 60, and at time 1010 the negative 10
		// becomes 0.
		int left = endTime - GameContext.currentTime();
		return left > 0 ? left : 0;
	}

	public final List getSnapshots() {
		return snapshots;
	}

	public final Quest getQuest() {
		return quest;
	}

	public final void setQuest(Quest quest) {
		this.quest = quest;
	}

	/**
	 * An unset list yields a new empty list on each call, so adding to it changes nothing here;
	 * getTargets behaves the same way.
	 */
	public final List getEffects() {
		return effects == null ? new ArrayList() : effects;
	}

	public final void setEffects(List effects) {
		this.effects = effects;
	}

	public final List getTargets() {
		return targets == null ? new ArrayList() : targets;
	}

	/**
	 * Sets the list that getTargets returns.
	 */
	public final void setCondition(List targets) {
		this.targets = targets;
	}

	/**
	 * The quest's score, or 0 while no quest is set, as for every item made by fromMessage.
	 */
	public final int getMeritCost() {
		return quest != null ? quest.getScore() : 0;
	}

	public final boolean isExpanded() {
		return expanded;
	}

	public final void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * A task is the same task as another of its quest id: a sync replaces or removes it by that.
	 */
	@Override
	public final boolean equals(Object o) {
		return o instanceof ActivatableItem && ((ActivatableItem) o).id == id;
	}

	@Override
	public final int hashCode() {
		return id;
	}
}
