/*
 * Opens a CampaignSpoil view for the entry owner's id. HonorRankAdapter sets this listener only
 * for entries whose getOwner() was non-null at bind time and removes it otherwise.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.ContextHolder;
import com.branelia.sgqlz.uc.ui.hero.CampaignSpoil;

final class HonorRankGuildListener implements View.OnClickListener {
    final HonorRankAdapter adapter;
    private final ContextHolder rankItem;

    HonorRankGuildListener(HonorRankAdapter adapter, ContextHolder rankItem) {
        this.adapter = adapter;
        this.rankItem = rankItem;
    }

    @Override
    public final void onClick(View view) {
        new CampaignSpoil().open(this.rankItem.getOwner().getId());
    }
}
