/*
 * Runs the unseal request for EquipmentUnsealPage in the background and writes the server's
 * equipment back into the page's target. loadInBackground takes a copy() snapshot before the call,
 * then sends the uid, the owner's leader id, a fixed count and the material flag. onSuccess shows
 * the reward and, when canUnseal holds, the result dialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.message.EquipmentLevelUpResponse;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.ui.dialog.UnsealResultDialog;

final class EquipmentUnsealTask extends AsyncInvoker {
	/**
	 * Fixed value passed as the third argument of queryHistory.
	 */
	private int count = 5;
	
	final EquipmentUnsealPage page;
	
	private EquipmentInfo newEquipment;
	private EquipmentLevelUpResponse result;
	private boolean useMaterial;
	
	public EquipmentUnsealTask(EquipmentUnsealPage page, boolean useMaterial){
		super();
		this.page = page;
		this.useMaterial = useMaterial;
	}
	
	protected final String getLoadingText() {
		return "";
	}
	
	protected final String getFailText() {
		return "";
	}
	
	protected final void loadInBackground() throws GameException {
		// Snapshot taken before the request, so the dialog can show it next to the updated target.
		newEquipment = page.targetEquipment.copy();
		// The leader id is 0 when the page has no owner.
		result = ServerApi.getInstance().queryHistory(page.targetEquipment.getUid(), (page.equipmentItem == null ? 0L : page.equipmentItem.getLeaderId()), count, useMaterial);
		// Equipment in the response takes precedence; otherwise the piece is found by uid in the
		// returned item. If neither is present, the target keeps its old values.
		if (result.getEquipment() != null){
			page.targetEquipment.copyFrom(result.getEquipment());
		}else if (result.getItem() != null){
			page.targetEquipment.copyFrom(result.getItem().findSkillByKey(page.targetEquipment.getUid()));
		}
	}
	
	protected final void onSuccess() {
		page.host.showReward(result.getResult());
		// The reward is shown in every case, but the flush and the result dialog run only when the
		// updated target passes canUnseal.
		if (page.targetEquipment.canUnseal()){
			page.host.flush();
			new UnsealResultDialog(page.targetEquipment, newEquipment).display();
		}
		
	}
}
