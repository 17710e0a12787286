/*
 * Each click shows a rule dialog with a fixed title, whose body is entry 801 loaded from the
 * cached UI text table.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;

final class RuleHelpClickListener implements View.OnClickListener {
    final TroopStrengthenScreen screen;

    RuleHelpClickListener(TroopStrengthenScreen context) {
        this.screen = context;
    }

    @Override
    public final void onClick(View v) {
        new RuleDialog("巅峰战场规则说明", CacheManager.propUiTextTable.loadFile(801)).show();
    }
}
