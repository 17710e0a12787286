/*
 * Click handler that opens a CampaignSpoil window for the shown player's sign id, read from the
 * page's user at click time.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class SignClickListener implements View.OnClickListener {

	final UserInfoView userInfoView;
	
	SignClickListener(UserInfoView page) {
	    super();
	    this.userInfoView = page;
	    return;
	  }
	  
	  @Override
	  public final void onClick(View v) {
	    new CampaignSpoil().show(this.userInfoView.user.getSignId().intValue());
	    return;
	  }
}
