/*
 * Shows a HeroInfoDialog built from the entry's extra data. HonorRankAdapter attaches this
 * listener only when getExtra() was non-null at bind time and clears it otherwise.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.ContextHolder;
import com.branelia.sgqlz.uc.ui.dialog.HeroInfoDialog;

final class HonorRankHeroListener implements View.OnClickListener {
    final HonorRankAdapter adapter;
    private final ContextHolder rankItem;

    HonorRankHeroListener(HonorRankAdapter adapter, ContextHolder rankItem) {
        this.adapter = adapter;
        this.rankItem = rankItem;
    }

    @Override
    public final void onClick(View view) {
        (new HeroInfoDialog(this.rankItem.getExtra())).show();
    }
}
