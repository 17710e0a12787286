/*
 * Gives each troop role, attacking or defending and main force or reinforcement, a fixed code from
 * 1 to 4.
 */
package com.branelia.sgqlz.uc.message2;

public enum TroopRole {
	TROOP_ROLE_ATTACK_MAIN_FORCE(1), TROOP_ROLE_ATTACE_REINFORCE(2), TROOP_ROLE_DEFEND_MAIN_FORCE(3), TROOP_ROLE_DEFEND_REINFORCE(4);

	private TroopRole(int code) {
		this.code = code;
	}

	public final int code;
}
