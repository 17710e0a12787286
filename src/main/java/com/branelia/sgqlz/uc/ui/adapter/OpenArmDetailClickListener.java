/*
 * Row click listener that ArmTrainingAdapter sets for owned buildings. Each tap creates a new
 * TroopDetailPanel and binds the captured template together with the building cost SessionData
 * returns for its id.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.dialog.TroopDetailPanel;

final class OpenArmDetailClickListener implements View.OnClickListener {
    final ArmTrainingAdapter owner;
    private final ItemTemplate hero;

    OpenArmDetailClickListener(ArmTrainingAdapter armTrainingAdapter, ItemTemplate hero) {
        owner = armTrainingAdapter;
        this.hero = hero;
    }

    public void onClick(View v) {
        new TroopDetailPanel().bindTroop(hero, SessionData.getBuildingCost(hero.getId()));
    }
}
