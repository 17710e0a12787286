/*
 * Starts a march from a fief id: the id is looked up in the fief manager, and its entry's packet
 * is passed with the target and mode to DeployScreen's open.
 */
package com.branelia.sgqlz.uc.ui.window;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.ui.hero.DeployScreen;

/**
 * Marches from one of the player's fiefs, given by its id: the generals and troops stationed
 * there are chosen and sent on the target.
 */
public final class HeroSelectDialog extends DeployScreen {

	public final void open(long fromId, WorldObject target, ArmyInfo2 targetInfo, int mode) {
		open(SessionData.fiefManager.getEntry(fromId).toPacket(), target, targetInfo, mode);
	}
}
