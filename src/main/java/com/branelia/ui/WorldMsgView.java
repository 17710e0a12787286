/*
 * Shows world chat messages in a banner, one at a time. enqueue accepts a state only when none is
 * pending and posts WorldMsgPoster; showMessage fills and shows the banner and schedules
 * WorldMsgHider, which hides it and clears pending after displayMillis.
 */
package com.branelia.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.sgqlz.uc.model.ProgressState;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class WorldMsgView extends UiPanel {
    ViewGroup layout;
    private TextView text;
    /**
     * Non-null from enqueue until WorldMsgHider runs; states offered during that time are ignored,
     * not queued.
     */
    ProgressState pending;
    /**
     * The initial value is replaced in the constructor by what the dictionary table returns for
     * entry 1409.
     */
    private int displayMillis = 5000;

    public WorldMsgView() {
        layout = (ViewGroup) view.findViewById(R.id.worldMsgLayout);
        layout.setOnClickListener(new WorldMsgClickListener(this));
        text = (TextView) layout.findViewById(R.id.worldMsg);
        displayMillis = CacheManager.dictTable.getInt(1409, 35);
    }

    final synchronized void showMessage(ProgressState state) {
        ViewUtil.show(layout);
        layout.setTag(state);
        // The text is the sender name, a colon, the label and two spaces; a sender with a VIP
        // level above 0 gets the vip marker and icon prefixed.
        ArmyInfo sender = state.getSource();
        String content = sender.getName() + ":" + state.getLabel()
                + "  ";
        BuildingConfig2 vip = sender.getVip();
        if (vip != null && vip.getLevel() > 0) {
            content = "#player_vip#" + TextUtil.vipIcon(vip.getLevel()) + content;
        }
        ViewUtil.setRichText(text, content, true);
        // The hider is posted on the banner itself, so it runs on that view's message queue after
        // displayMillis.
        layout.postDelayed(new WorldMsgHider(this), displayMillis);
    }

    /**
     * 设置top
     */
    public final void setTopOffset(int topDistance) {
        if (layout != null) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) layout
                    .getLayoutParams();
            // The distance is scaled, for example 40 at scale 1.5 gives a 60 pixel top margin.
            p.topMargin = (int) (topDistance * GameContext.scale);
            layout.setLayoutParams(p);
        }
    }

    public final void enqueue(ProgressState state) {
        if (pending == null) {
            pending = state;
            // showMessage is deferred to the banner's queue rather than called directly.
            layout.post(new WorldMsgPoster(this));
        }
    }
}
