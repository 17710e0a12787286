/*
 * Click handler for the page's right-hand button: each click starts a new LoadSiegeDataTask for
 * the same WarInfoPage.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class WarInfoRefreshListener implements View.OnClickListener {

	final WarInfoPage warInfoPage;

	WarInfoRefreshListener(WarInfoPage page) {
	    super();
	    this.warInfoPage = page;
	    return;
	  }
	  
	  @Override
	  public final void onClick(View v) {
	    new LoadSiegeDataTask(this.warInfoPage).start2();
	    return;
	  }
	}
