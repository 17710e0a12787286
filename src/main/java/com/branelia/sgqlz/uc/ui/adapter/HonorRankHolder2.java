/*
 * Caches the child views of one honor rank row and the entry last bound to it. HonorRankAdapter2
 * fills the views once and replaces rankItem on each bind.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.model.RankEntry;

final class HonorRankHolder2 {
    ViewGroup iconLayout;
    ViewGroup layoutView;
    TextView nameView;
    final HonorRankAdapter2 owner;
    RankEntry rankItem;
    TextView descView;
    TextView guildView;

    HonorRankHolder2(HonorRankAdapter2 honorRankAdapter) {
        this.owner = honorRankAdapter;
    }
}
