/*
 * On click, opens a RuleDialog with the page's rules heading, filled with text entry 1231 from
 * propUiTextTable.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;

final class RulesClickListener implements View.OnClickListener {
    
    final SlotMachinePage host;

    RulesClickListener(SlotMachinePage host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        (new RuleDialog("铜雀台规则说明", CacheManager.propUiTextTable.loadFile(1231)))
                .onLayout();
    }
}
