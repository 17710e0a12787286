/*
 * Gathers the result of one battle: a list of action records, a list of effect records, a target
 * badge and several integer counters. The two lists are created on the first add. Result codes are
 * read as win (1) or draw (2), and a flag of 1 means started.
 */
package com.branelia.sgqlz.uc.model;

import java.util.ArrayList;
import java.util.List;

public final class BattleReport {
	/**
	 * Stays null until the first addAction, which is why getActions has to check for null.
	 */
	private List actions;
	private Badge target;
	private List effects;
	private int result;
	private int total;
	private int round;
	private int mode;
	private int flag;
	private long timestamp;
	private int turn;

	/**
	 * Before the first action, this returns a new empty list that is not stored, so adding to it
	 * has no effect on the report.
	 */
	public final List getActions() {
		return this.actions == null ? new ArrayList() : this.actions;
	}

	public final void setTurn(int round) {
		this.turn = round;
	}

	public final void setTimestamp(long key) {
		this.timestamp = key;
	}

	/**
	 * Null actions are ignored, so the list holds only non-null records.
	 */
	public final void addAction(ActionRecord action) {
		if (action == null) {
			return;
		}
		if (this.actions == null) {
			this.actions = new ArrayList();
		}
		this.actions.add(action);
	}

	public final void setTarget(Badge target) {
		this.target = target;
	}

	/**
	 * Follows the same rules as addAction: a null effect is ignored and the list is created on the
	 * first call.
	 */
	public final void addEffect(EffectRecord effect) {
		if (effect == null) {
			return;
		}
		if (this.effects == null) {
			this.effects = new ArrayList();
		}
		this.effects.add(effect);
	}

	public final List getEffects() {
		return this.effects == null ? new ArrayList() : this.effects;
	}

	public final void setResult(int result) {
		this.result = result;
	}

	public final int getRound() {
		return this.round;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final void setRound(int round) {
		this.round = round;
	}

	public final boolean isStarted() {
		return 1 == this.flag;
	}

	public final void setFlag(int flag) {
		this.flag = flag;
	}

	public final boolean isWin() {
		// Any result other than 1 or 2 counts as neither a win nor a draw.
		return 1 == this.result;
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final boolean isDraw() {
		return 2 == this.result;
	}

	public final int getTotal() {
		return this.total;
	}
}
