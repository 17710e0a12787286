/*
 * Starts a campaign battle from a row's fight button. The item comes from the button's tag, set in
 * CampaignAdapter.getView. Any restriction blocks the fight and shows its first message. Otherwise
 * resetMessage receives the general's capacity from SessionData. A null result lets the fight go
 * ahead: only this campaign is marked selected and the controller opens it. Any other result shows
 * the alert that the attempt limit has been reached.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.CampaignInfo;
import com.branelia.sgqlz.uc.model.CampaignItem;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

final class CampaignFightClickListener implements
		android.view.View.OnClickListener {

	final CampaignAdapter adapter;

	CampaignFightClickListener(CampaignAdapter campaignAdapter) {
		this.adapter = campaignAdapter;
	}

	@Override
	public final void onClick(View v) {
		CampaignItem item = (CampaignItem) v.getTag();
		CampaignInfo info = item.getInfo();

		ArrayList<String> restrictions = info
				.getRestrictions();
		if (!ListUtil.isEmpty(restrictions)) {
			GameContext.getController().alert(restrictions.get(0));
			return;
		}
		if (info.resetMessage(SessionData.getCapacity(adapter.data)) == null) {
			for (CampaignItem campaignItem : (List<CampaignItem>) adapter.content) {
				// Matching by campaign id marks exactly this row selected and clears the rest, so
				// only it is expanded when the list is next drawn.
				if (campaignItem.getInfo().getCampaignId() == info
						.getCampaignId()) {
					campaignItem.setSelected(true);
				} else {
					campaignItem.setSelected(false);
				}
			}
			GameContext.getController().showCampaign(info);
		} else {
			GameContext.getController().alert("已经达到挑战次数上限");
		}
	}
}
