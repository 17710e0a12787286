/*
 * Caches a reinforcement row's child views so a recycled row rebinds without repeated view
 * lookups.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

final class ReinforceFiefHolder {

    ImageView icon;
    TextView position;
    TextView scaleName;
    TextView addr;
    TextView troop;
    TextView attackName;
    TextView defendName;
    TextView state;
    ImageView battleTypeIcon;
}
