/*
 * Category picker list whose adapter is filled once from CacheManager.rankTable.listSorted(). Each
 * row takes its label image from icons by position.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

public final class TypeSelectPanel extends ListFrame {
    /**
     * Four drawables indexed by row position in the sorted rank table.
     */
    int[] icons = {R.drawable.wealth_mast_word,R.drawable.hero_history_word,R.drawable.arm_battlefield_word,R.drawable.hero_selfless_word};

    @Override
    protected final BaseListAdapter createAdapter() {
        TypeAdapter adapter = new TypeAdapter(this);
        adapter.addItems(CacheManager.rankTable.listSorted());
        return adapter;
    }

    @Override
    protected final void initViews() {
        super.setTitle("");
    }
}
