/*
 * Returned-troops tip. Confirming posts a CampaignStep after the button listener has dismissed the
 * dialog.
 */
package com.branelia.sgqlz.uc.ui.guide;

/**
 * Shown when an expedition has come back; its button leads to the campaign button, which resets
 * the expedition.
 */
public final class ResourceTipDialog extends GuideTipDialog {

	public ResourceTipDialog() {
		super("部队归来", "主公，出征的部队已经归来，继续征战副本吧！");
	}

	@Override
	protected final void onConfirm() {
		new CampaignStep().postHide();
	}
}
