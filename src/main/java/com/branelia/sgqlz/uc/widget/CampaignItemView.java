/*
 * Builds one reward row from a ShowItem. It inflates the item layout through GameContext, loads
 * the icon at the fixed GameConstants icon size, and writes the name and amount texts. The amount
 * is shown unchanged unless the item has an empty name and one of the two dictTable limits is
 * above 100; then it is scaled and colored. getItemView returns the built ViewGroup for the caller
 * to place.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.ui.UiPanel;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class CampaignItemView extends UiPanel {
    private ViewGroup view;
    
    public CampaignItemView(ShowItem spoil) {
        view = (ViewGroup)GameContext.getInstance().getViewAt(R.layout.campaign_spoit_item);
        // The loader instance is not stored; only its construction happens here.
        new SizedBackgroundLoader(spoil.getIcon(), view.findViewById(R.id.icon), GameConstants.iconWidth, GameConstants.iconHeight);
        ViewUtil.setTextOfChild((View)view, R.id.name, (Object)spoil.getName());
        boolean b;
        // a spoil without a name shows its amount scaled by the limit percentage
        if(b = (spoil.getName().equals("")) ? CacheManager.dictTable.getPrimaryLimit() > 100 : false) {
            ViewUtil.setTextOfChild(view, R.id.amount, TextUtil.colorText(new StringBuilder().append((int)((spoil.getTotal()) * (CacheManager.dictTable.getPrimaryLimit()) / 100f)).toString(), R.color.k7_color12));
        }else {
            if(b = (spoil.getName().equals("")) ? CacheManager.dictTable.getSecondaryLimit() > 100 : false) {
                ViewUtil.setTextOfChild(view, R.id.amount, TextUtil.colorText(new StringBuilder().append((int)((spoil.getTotal()) * (CacheManager.dictTable.getSecondaryLimit()) / 100f)).toString(), R.color.k7_color12));
            }else {
                // This covers named items, and unnamed items whose two limits are both at or below
                // 100.
                ViewUtil.setTextOfChild((View)view, R.id.amount, (Object)(new StringBuilder().append(spoil.getTotal()).toString()));
            }
        }
    }
    
    public final ViewGroup getItemView() {
        return view;
    }
}
