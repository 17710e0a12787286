/*
 * Handles taps on the two enhance buttons of a StrengthenPage property row, with throttling from
 * its base class. Each button carries the row's PlaceState as its tag. Depending on the button
 * type, a tap either stops with a recharge alert, a toast or a shortage dialog, or starts an
 * EnhanceTask, which calls the server and then refreshes the page.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.AttributeSet3;
import com.branelia.sgqlz.uc.model.PlaceState;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.sgqlz.uc.ui.dialog.NotEnoughDialog;
import com.branelia.sgqlz.uc.ui.dialog.RechargeAlert;
import com.branelia.sgqlz.uc.widget.ThrottledClickListener;

import java.util.List;

final class EnhanceClickListener extends ThrottledClickListener {
    private ViewGroup container;
    private PlaceState level;
    private int type;
    final StrengthenPage page;

    public EnhanceClickListener(StrengthenPage page, ViewGroup container,
            int type) {
        this.page = page;
        this.container = container;
        this.type = type;
    }

    @Override
    protected final int getIntervalMillis() {
        // Interval handed to the throttling base class, in milliseconds.
        return 500;
    }

    @Override
    public final void onThrottledClick(View v) {
        Object o = v.getTag();
        // Buttons get their tag in StrengthenPage.refreshProps, so a tap on an untagged button
        // does nothing.
        if (o == null) {
            return;
        }
        level = (PlaceState) o;
        if (GameConstants.ENHANCE_RANGE == type) {
            List<ShowItem> items = level.getLayoutA().getVisibleEntries();
            // Any visible entry in layout A stops the enhancement here. Only the first entry
            // decides between the recharge alert and the toast.
            if (!items.isEmpty()) {
                if (AttributeSet3.isPrimaryResource(items.get(0).getReserved()) || 
                        AttributeSet3.isResourceMaterial(items.get(0).getReserved())) {
                    RechargeAlert d = new RechargeAlert(items.get(0).getReserved());
                    d.show();
                } else {
                    page.viewInflater.showToast("" + items.get(0).getName() + "");
                }
                return;
            }
        } else if (GameConstants.ENHANCE_LEVEL_UP == type) {
            int cost = page.getCost(level);
            // A player whose currency exactly equals the cost still starts the task.
            if (SessionData.user.getCurrency() < cost) {
                new NotEnoughDialog(cost).show();
                return;
            }
        }
        new EnhanceTask(page, level, container, type).start2();
    }


}
