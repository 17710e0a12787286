/*
 * Wraps a rank entry as a timed value whose start, duration, text and amount come from the entry's
 * rank id, level, name and power. wrap gives null for a null entry, so an instance it builds holds
 * one, and the getters' null checks fall back to 0 or an empty string. equals and hashCode both
 * use the same four values, so equal values hash alike.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.RankEntry;

import java.io.Serializable;

public final class TimedValue implements Serializable {
	private RankEntry state;

	private TimedValue() {
	}

	public static TimedValue wrap(RankEntry s) {
		if (s == null) {
			return null;
		}
		TimedValue v = new TimedValue();
		v.state = s;
		return v;
	}

	private int getStartTime() {
		return state == null ? 0 : state.getRankId().intValue();
	}

	private int getDuration() {
		return state == null ? 0 : state.getLevel().intValue();
	}

	/**
	 * Expired once more seconds than the duration have passed since the start: start 1000 with
	 * duration 60 is still live at 1060 and expired at 1061.
	 */
	public boolean isExpired() {
		return getDuration() < (int) (GameContext.currentTimeMillis() / 1000L)
				- getStartTime();
	}

	public String getText() {
		return state == null ? "" : state.getName();
	}

	public int getAmount() {
		return state == null ? 0 : state.getPower().intValue();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TimedValue other = (TimedValue) obj;
		if (getDuration() != other.getDuration())
			return false;
		if (!getText().equals(other.getText()))
			return false;
		if (getStartTime() != other.getStartTime())
			return false;
		else if (getAmount() != other.getAmount())
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + getDuration();
		result = prime * result + getStartTime();
		result = prime * result + getText().hashCode();
		result = prime * result + getAmount();
		return result;
	}
}
