/*
 * Opens the army info for the entry's info object. HonorRankAdapter attaches this listener only
 * when getInfo() was non-null at bind time.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.ContextHolder;
import com.branelia.sgqlz.uc.core.GameContext;

final class HonorRankDetailListener implements View.OnClickListener {
    final HonorRankAdapter adapter;
    private final ContextHolder rankItem;

    HonorRankDetailListener(HonorRankAdapter adapter, ContextHolder rankItem) {
        this.adapter = adapter;
        this.rankItem = rankItem;
    }

    @Override
    public final void onClick(View view) {
        GameContext.getController().showArmyInfo(this.rankItem.getInfo());
    }
}
