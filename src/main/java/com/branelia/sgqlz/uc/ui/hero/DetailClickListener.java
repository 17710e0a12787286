package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.dialog.TroopDetailPanel;

final class DetailClickListener implements View.OnClickListener{
    final StrengthenPage page;

    DetailClickListener(StrengthenPage page){
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        new TroopDetailPanel().bindTroop(page.soldier,SessionData.getBuildingCost(page.soldier.getId()));
    }

}
