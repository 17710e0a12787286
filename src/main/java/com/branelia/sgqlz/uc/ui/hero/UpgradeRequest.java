/*
 * An AsyncInvoker. loadInBackground snapshots the equipment, sends the request and copies the
 * returned equipment into page.equipment. onSuccess then shows the reward, refreshes the page and
 * compares the snapshot with the updated equipment to get the power gain and the unlocks it
 * reports.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.EquipmentLevelUpResponse;
import com.branelia.sgqlz.uc.model.EquipUpgrade;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.ui.dialog.EquipLevelUpDialog;

/**
 * Sends one equipment upgrade of the given refine type. A normal upgrade floats the gained value
 * over the page; a quality upgrade shows the result dialog. With useGold the server covers the
 * missing materials with gold.
 */
final class UpgradeRequest extends AsyncInvoker {
	final EquipUpgradePage page;
	private byte refineType;
	private byte upgradeKind;
	private boolean useGold;

	private EquipmentInfo oldEquipment;
	private EquipmentLevelUpResponse result;

	UpgradeRequest(EquipUpgradePage page, byte refineType, byte upgradeKind, boolean useGold) {
		this.page = page;
		this.refineType = refineType;
		this.upgradeKind = upgradeKind;
		this.useGold = useGold;
	}

	@Override
	protected final String getLoadingText() {
		return "装备升级中...";
	}

	@Override
	protected final String getFailText() {
		return "装备升级失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// The snapshot is taken before the request, so copyFrom cannot overwrite the old power and
		// level that onSuccess compares with.
		oldEquipment = page.equipment.copy();
		result = ServerApi.getInstance().queryHistory(page.equipment.getUid(),
				(page.army == null ? 0L : page.army.getLeaderId()), refineType, useGold);
		// The returned equipment is used first, else the item's entry with this uid. With neither,
		// page.equipment stays unchanged and the gain is 0.
		if (result.getEquipment() != null) {
			page.equipment.copyFrom(result.getEquipment());
		} else if (result.getItem() != null
				&& result.getItem().findSkillByKey(page.equipment.getUid()) != null) {
			page.equipment.copyFrom(result.getItem().findSkillByKey(page.equipment.getUid()));
		}
	}

	@Override
	protected final void onSuccess() {
		page.host.showReward(result.getResult());
		// Power 1200 before and 1350 after gives a gain of 150.
		int gained = page.equipment.getPower() - oldEquipment.getPower();
		page.refreshPanel();
		// Any kind other than normalUpgradeType takes the dialog path.
		if (upgradeKind == EquipUpgradePage.normalUpgradeType) {
			EquipUpgradePage.showUpgradeAnim(page, gained);
		} else {
			EquipUpgrade upgrade = page.equipment.getUpgrade();
			// True only when this upgrade crossed the required level: old 9, new 10 and required
			// 10 give true, while old 10 gives false.
			boolean effectOpened = upgrade != null
					&& oldEquipment.getLevel() < upgrade.getRequiredLevel()
					&& page.equipment.getLevel() >= upgrade.getRequiredLevel();
			// True only when the equipment reached max level in this upgrade.
			boolean stoneSlotOpened = !oldEquipment.isMaxLevel() && page.equipment.isMaxLevel();
			new EquipLevelUpDialog(page.equipment, gained, stoneSlotOpened, effectOpened).dismissWithSound();
		}
	}
}
