package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.dialog.TroopDetailPanel;

/**
 * Opens the troop detail of the strengthen page's soldier, or the troops stationed in the fief
 * page's fief.
 */
final class DetailClickListener implements View.OnClickListener{
    final StrengthenPage page;
    final FiefPage fiefPage;

    DetailClickListener(StrengthenPage page){
        this.page = page;
        this.fiefPage = null;
    }

    DetailClickListener(FiefPage fiefPage){
        this.page = null;
        this.fiefPage = fiefPage;
    }

    @Override
    public void onClick(View v) {
        if (this.fiefPage != null) {
            new FiefTroopPanel().setFief(this.fiefPage.fief);
        } else {
            new TroopDetailPanel().bindTroop(page.soldier,SessionData.getBuildingCost(page.soldier.getId()));
        }
    }

}
