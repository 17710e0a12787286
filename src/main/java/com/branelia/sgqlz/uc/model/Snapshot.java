package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.TripleInfo;

/**
 * Progress of one quest target: target type (first), target id (second) and value (third).
 */
public final class Snapshot {
	private int first;
	private int second;
	private int third;

	/**
	 * A null triple yields a snapshot with all three values zero rather than null.
	 */
	public static Snapshot from(TripleInfo triple) {
		Snapshot snapshot = new Snapshot();
		if (triple != null) {
			snapshot.first = triple.getFirst();
			snapshot.second = triple.getSecond();
			snapshot.third = triple.getThird();
		}
		return snapshot;
	}

	public final int getFirst() {
		return this.first;
	}

	public final int getSecond() {
		return this.second;
	}

	public final int getThird() {
		return this.third;
	}
}
