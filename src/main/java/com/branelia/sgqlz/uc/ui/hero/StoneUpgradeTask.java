/*
 * Sends the selected stones to the server to upgrade the equipment and reports the result on
 * StoneUpgradePage. loadInBackground sends one id per selected entry, so two copies of a stone
 * send its id twice. Before the call it stores a copy() snapshot in page.resultEquipment, and
 * afterwards it applies the returned equipment or else the piece found by uid in the returned
 * item. onSuccess clears the shared selection, rebuilds the page, and shows EquipUpgradeDialog
 * with the updated equipment and the snapshot.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.StoneItem;
import com.branelia.sgqlz.uc.message.EquipmentInsertResponse;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.ui.dialog.EquipUpgradeDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class StoneUpgradeTask extends AsyncInvoker {
	final StoneUpgradePage page;
	
	private EquipmentInfo equipment;
	private Army2 targetItem;
	/**
	 * Stays 0 when no owner is given.
	 */
	private long targetId;
	private EquipmentInsertResponse result;
	
	public StoneUpgradeTask(StoneUpgradePage page, EquipmentInfo equipment, Army2 targetItem){
		super();
		this.page = page;
		this.equipment = equipment;
		this.targetItem = targetItem;
		if (targetItem != null)
			this.targetId = targetItem.getLeaderId();
	}
	
	protected final String getLoadingText() {
		return "";
	}
	
	protected final String getFailText() {
		return "";
	}
	
	protected final void loadInBackground() throws GameException {
		List items = new ArrayList();
		for (Iterator it=StoneUpgradePage.selectedStones.iterator(); it.hasNext(); ){
			StoneItem item = (StoneItem)it.next();
			items.add(item.getId());
		}
		
		// Snapshot stored on the page before the request, so the dialog can compare the states
		// before and after.
		page.resultEquipment = equipment.copy();
		result = ServerApi.getInstance().sendMailBatch(equipment.getUid(), targetId, items);
		if (result.getEquipInfo() != null){
			equipment.copyFrom(result.getEquipInfo());
		}else{
			// Both checks are needed because the item may be absent or may not hold this
			// equipment; in either case the local equipment keeps its old values.
			if (result.getItemInfo() != null 
				&& result.getItemInfo().findSkillByKey(equipment.getUid()) != null){
				equipment.copyFrom(result.getItemInfo().findSkillByKey(equipment.getUid()));
		    }
		}
	}
	
	protected final void onSuccess() {
		game.showReward(result.getServerInfo());
		// Cleared before reloadStones and refreshEffects, because both read the static selection.
		StoneUpgradePage.selectedStones = new ArrayList();
		page.reloadStones();
		page.refreshStoneInfo();
		page.refreshEffects();
		// flush runs only when isEnough is false on the updated attributes.
		if (!equipment.getAttrs().isEnough())
			game.flush();
		// With the selection now empty, this disables the upgrade button again.
		page.updateUpgradeButtons();
		new EquipUpgradeDialog(equipment, page.resultEquipment).showResult();
	}
}
