/*
 * Lists role status kinds with the fixed integer values 10, 21, 22, 30 and 35. There is no lookup
 * from a number back to a constant.
 */
package com.branelia.sgqlz.uc.message2;

public enum RoleStatus
{
	ROLE_STATUS_WANTED(10), ROLE_STATUS_WEAK(21), ROLE_STATUS_1VS1_PROTECT(22), ROLE_STATUS_VIP_BLESS(
			30), ROLE_STATUS_ATTACK_PROTECT(35);

	public final int value;

	private RoleStatus(int value) {
		this.value = value;
	}

	public final int getValue() {
		return this.value;
	}
}
