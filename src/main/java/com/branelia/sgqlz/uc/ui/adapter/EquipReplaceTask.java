/*
 * Puts equipment on a hero. loadInBackground searches every session hero's slots for the
 * equipment's uid and sends the target hero, the current wearer and the uid to exchangeCoins.
 * onSuccess closes the current screen.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipSlotEntry;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

import java.util.Iterator;

/**
 * Puts the picked equipment on the hero. Equipment another hero wears is taken from that hero;
 * the reply brings both heroes and the equipment that left the bag.
 */
final class EquipReplaceTask extends AsyncInvoker {
	private final Army2 hero;
	private final EquipmentInfo equip;

	EquipReplaceTask(Army2 hero, EquipmentInfo equip) {
		this.hero = hero;
		this.equip = equip;
	}

	@Override
	protected String getLoadingText() {
		return "更换装备";
	}

	@Override
	protected String getFailText() {
		return "更换装备失败";
	}

	@Override
	protected void loadInBackground() throws GameException {
		// 0 remains when no hero's slot holds this uid, and that 0 goes to the server as the
		// wearer.
		long wearer = 0;
		for (Iterator heroes = SessionData.heroes.getHeroList().iterator(); heroes.hasNext();) {
			Army2 other = (Army2) heroes.next();
			for (Iterator slots = other.getSkillSlots().iterator(); slots.hasNext();) {
				EquipSlotEntry slot = (EquipSlotEntry) slots.next();
				// Matched by uid, and the loop does not stop at a match, so when several slots
				// hold the uid the last hero checked is the one sent.
				if (slot.hasItem() && slot.getItem().getUid() == equip.getUid())
					wearer = other.getHeroId();
			}
		}
		// SessionData.heroes is read on the background thread.
		ServerApi.getInstance().exchangeCoins(hero.getHeroId(), wearer, equip.getUid());
	}

	@Override
	protected void onSuccess() {
		// back to the hero, who now wears the equipment
		game.close();
	}
}
