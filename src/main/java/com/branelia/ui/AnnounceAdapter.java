/*
 * List adapter for announcement rows: each item is cast to TimedValue, its title is built from two
 * dictionary descriptions looked up by the item's amount, and its text goes into the description
 * view.
 */
package com.branelia.ui;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.TimedValue;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class AnnounceAdapter extends BaseListAdapter {
    final AnnounceView owner;

    private AnnounceAdapter(AnnounceView owner) {
        this.owner = owner;
    }

    /**
     * The byte argument is ignored; it only gives package code a way to reach the private
     * constructor.
     */
    AnnounceAdapter(AnnounceView owner, byte tag) {
        this(owner);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.announce_item;
    }

    @Override
    public final void bindView(View v, Object item, int index) {
        // Every item handed to this adapter must be a TimedValue, or the cast throws
        // ClassCastException.
        TimedValue ta = (TimedValue) item;
        ViewUtil.setTextById(v, R.id.name, TextUtil.styledText(CacheManager.dictTable
                .getDescription(1502, ta.getAmount()), CacheManager.dictTable
                .getDescription(1501, ta.getAmount())));
        ViewUtil.setTextOfChild(v, R.id.desc, ta.getText());
    }
}
