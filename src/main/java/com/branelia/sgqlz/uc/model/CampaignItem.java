/*
 * Wraps a CampaignInfo for the campaign list together with a selection flag. The flag starts false
 * and changes only through setSelected. The info is fixed at construction because it has no
 * setter.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A campaign as the campaign list shows it, and whether it is selected.
 */
public final class CampaignItem {
	private CampaignInfo info;
	private boolean selected;

	public CampaignItem(CampaignInfo info) {
		this.info = info;
	}

	public final CampaignInfo getInfo() {
		return info;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}
}
