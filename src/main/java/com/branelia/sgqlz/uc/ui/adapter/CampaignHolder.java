/*
 * Holds a campaign row's views together with the CampaignItem last bound to it.
 * CampaignAdapter.getView refreshes that item on every bind, and selectNextCampaign reads it to
 * find a row by campaign id.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.model.CampaignItem;

final class CampaignHolder {
	CampaignItem item;
	ViewGroup itemLayout;
	ViewGroup detailLayout;
	ImageView iconView;
	ImageView bossImageView;
	TextView nameView;
	TextView leftTimesView;
	ImageButton fightButton;

	final CampaignAdapter adapter;

	private CampaignHolder(CampaignAdapter campaignAdapter){
		adapter=campaignAdapter;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	CampaignHolder(CampaignAdapter campaignAdapter, byte marker) {
		this(campaignAdapter);
	}

}
