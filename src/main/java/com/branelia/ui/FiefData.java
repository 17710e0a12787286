/*
 * Keeps the ids that the session's fief manager lists, replaced by a fresh copy on each update.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.config.SessionData;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's fiefs as the fief map shows them, read again from the session on each update.
 */
public final class FiefData {
	private List fiefIds = new ArrayList();

	public final void update() {
		fiefIds = new ArrayList(SessionData.fiefManager.listBagIds());
	}
}
