/*
 * Toggles a campaign row's expansion on tap. The tapped campaign becomes selected only if it was
 * not already, every other item is cleared, then the list is redrawn and the host window
 * refreshed.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.CampaignInfo;
import com.branelia.sgqlz.uc.model.CampaignItem;

import java.util.List;

final class CampaignItemClickListener implements
		android.view.View.OnClickListener {
	private final CampaignInfo campaign;
	final CampaignAdapter adapter;

	CampaignItemClickListener(CampaignAdapter campaignAdapter, CampaignInfo item) {
		this.adapter = campaignAdapter;
		campaign = item;
	}

	@Override
	public final void onClick(View v) {
		for (CampaignItem item : (List<CampaignItem>) adapter.content) {
			if (item.getInfo().getCampaignId() == campaign
					.getCampaignId() && !item.isSelected()) {
				item.setSelected(true);
				// Scrolls to the row containing the tapped layout only when expanding; collapsing
				// leaves the scroll position alone.
				adapter.host
						.scrollToView((View) v.getParent());
			} else {
				item.setSelected(false);
			}
		}

		adapter.notifyDataSetChanged();
		adapter.host.refresh();
	}
}
