/*
 * Click handler that opens a CampaignSpoil window for the tech manager's current id; UserInfoView
 * attaches it to the guild text in self mode.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

final class GuildClickListener3 implements View.OnClickListener {

	  final UserInfoView userInfoView;
	
	  GuildClickListener3(UserInfoView page) {
	    super();
	    this.userInfoView = page;
	    return;
	  }
	  
	  @Override
	  public final void onClick(View v) {
	    new CampaignSpoil().show(SessionData.techManager.getCurrentTechId());
	    return;
	  }
	}
