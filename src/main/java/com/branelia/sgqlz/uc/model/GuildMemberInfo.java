/*
 * Holds one batch of guild members. The total is set separately from the profiles, so a total of
 * 50 can come with a batch of 20.
 */
package com.branelia.sgqlz.uc.model;

import java.util.List;

/**
 * One batch of guild members: their total and their profiles.
 */
public final class GuildMemberInfo {
	private int total;
	private List profiles;

	public final int getTotal() {
		return total;
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final List getProfiles() {
		return profiles;
	}

	public final void setProfiles(List profiles) {
		this.profiles = profiles;
	}
}
