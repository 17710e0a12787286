/*
 * Click handler that opens a CampaignDetailPage for the chapter captured when the row was bound;
 * setCampaign is called before open so the page has its chapter when it is built.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.model.General;

/**
 * Sweep button of a chapter row: opens the sweep page of the chapter.
 */
final class ClaimClickListener implements View.OnClickListener {
	final ActItemAdapter adapter;
	private final General chapter;

	ClaimClickListener(ActItemAdapter adapter, General chapter) {
		this.adapter = adapter;
		this.chapter = chapter;
	}

	@Override
	public final void onClick(View view) {
		CampaignDetailPage page = new CampaignDetailPage();
		page.setCampaign(this.chapter);
		page.open();
	}
}
