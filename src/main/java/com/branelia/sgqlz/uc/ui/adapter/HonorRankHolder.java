/*
 * Caches the child views of one honor ranking row, including the backgrounds that HonorRankAdapter
 * swaps for the first position, so lookups happen once per inflated view.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

final class HonorRankHolder {
    final HonorRankAdapter adapter;
    View rewardItem;
    View honorLayout;
    ViewGroup iconLayout;
    View badge;
    TextView name;
    TextView guild;
    TextView desc;
    ImageView reward;
    
    HonorRankHolder(HonorRankAdapter adapter) {
        this.adapter = adapter;
    }
}
