/*
 * Shows the strengthen page's help text, loaded from the prop UI text table under key 1501, in a
 * message dialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.ui.dialog.MessageDialog;

final class HelpClickListener implements View.OnClickListener{
    final StrengthenPage page;

    HelpClickListener(StrengthenPage page){
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        new MessageDialog("",CacheManager.propUiTextTable.loadFile(1501)).show();
    }

}
