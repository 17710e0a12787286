/*
 * Creating an instance is itself the report. The SDK call takes no arguments, so the role id only
 * decides whether the call runs.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.ActivityLauncher;

/**
 * Reports the role just entered to the platform SDK.
 */
public final class RoleTracker {
	private final int roleId;

	public RoleTracker(int roleId) {
		this.roleId = roleId;
		// A player without a role has nothing to report yet.
		if (this.roleId != 0) {
			ActivityLauncher.submitRoleData();
		}
	}
}
