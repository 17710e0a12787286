/*
 * Only stores the RoleListAdapter it was created for; it holds no other state.
 */
package com.branelia.sgqlz.uc.ui.hero;

/**
 * One row of the campaign list; its click asks the list's page to open the campaign type.
 */
final class ActItemPanel {
	final RoleListAdapter host;

	ActItemPanel(RoleListAdapter host) {
		this.host = host;
	}
}
