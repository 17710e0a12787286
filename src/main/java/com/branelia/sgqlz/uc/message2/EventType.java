/*
 * Maps each event kind to the int that a() returns; only EVENT_TROOP_STARVATION is defined, with
 * the value 1.
 */
package com.branelia.sgqlz.uc.message2;

/**
 * Kinds of the events the heartbeat reply carries; the number is the score of the event's
 * RankDetail. No number survives in the code, so the client and the stand-in server share this
 * one.
 */
public enum EventType {

	EVENT_TROOP_STARVATION(1);

	private final int value;

	private EventType(int value) {
		this.value = value;
	}

	public final int a() {
		return value;
	}
}
