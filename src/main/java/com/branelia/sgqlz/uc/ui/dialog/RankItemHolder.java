/*
 * Caches one rank row's views, kept in the row tag by CountryRankAdapter.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

final class RankItemHolder {
    ImageView icon;
    TextView countText;
    TextView rewardText;
    TextView descText;

    RankItemHolder() {
    }
}
