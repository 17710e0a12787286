/*
 * Four hero roles, attack or defend paired with main or assist, valued 1 through 4.
 */
package com.branelia.sgqlz.uc.message2;

public enum HeroRoleType {
	HERO_ROLE_ATTACK_MAIN(1),
	HERO_ROLE_ATTACK_ASSIST(2),
	HERO_ROLE_DEFEND_MAIN(3),
	HERO_ROLE_DEFEND_ASSIST(4);
	public final int value;

	public final int getValue() {
		return value;
	}

	private HeroRoleType(int value) {
		this.value = value;
	}
}
