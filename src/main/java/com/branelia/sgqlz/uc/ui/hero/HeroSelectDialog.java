/*
 * Starts an expedition from a fief: it turns the fief entry with the given id into a packet and
 * passes it to the deploy screen's open.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.WorldObject;

/**
 * Expedition from one of the player's fiefs, given by its id: choose the generals and troops
 * there and march on the target.
 */
public final class HeroSelectDialog extends DeployScreen {

	public final void open(long fromId, WorldObject target, ArmyInfo2 targetInfo, int mode) {
		open(SessionData.fiefManager.getEntry(fromId).toPacket(), target, targetInfo, mode);
	}
}
