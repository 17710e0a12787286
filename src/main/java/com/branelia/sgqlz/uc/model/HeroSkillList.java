/*
 * Wraps the role list of a RoleStatsBundle and keeps the list that getRoles returns. A null bundle
 * or a null list leaves the initial empty list, so fromMessage never yields null roles.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.RoleStatsBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The skills of a player's heroes, one RoleStats each.
 */
public final class HeroSkillList {
	private List roles = new ArrayList();

	public static HeroSkillList fromMessage(RoleStatsBundle bundle) {
		HeroSkillList list = new HeroSkillList();
		if (bundle != null && bundle.getRoles() != null)
			list.roles = bundle.getRoles();
		return list;
	}

	public final List getRoles() {
		return roles;
	}
}
