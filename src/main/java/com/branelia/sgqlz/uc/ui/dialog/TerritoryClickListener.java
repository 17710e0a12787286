/*
 * Click listener for a rank row's reward line; it opens a PropertyDetailDialog for the reward
 * property it was built with.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.model.SkillProperty;

final class TerritoryClickListener implements android.view.View.OnClickListener {
    final CountryRankAdapter adapter;

    TerritoryClickListener(CountryRankAdapter adapter, SkillProperty territory) {
        this.adapter = adapter;
        this.territory = territory;
    }

    @Override
    public void onClick(View v) {
        (new PropertyDetailDialog(territory)).show();
    }

    private final SkillProperty territory;
}
