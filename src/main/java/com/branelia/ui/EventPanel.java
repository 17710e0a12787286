/*
 * Panel showing a grid of pending expedition entries filtered by mode, with an arrow whose
 * vertical position follows the mode. setMode rebuilds the adapter contents from SessionData. It
 * keeps usable entries of the matching rank whose slot the player's activity has reached, drops a
 * group 15 entry when no type-11 task exists, and sorts by cost. reset hides the panel and sets
 * the mode back to 0. EntryAdapter calls updateRewardTip for each cell.
 */
package com.branelia.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.model.ParsedRecord;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class EventPanel extends UiPanel {
    /**
     * Cell image size in unscaled units. EntryAdapter multiplies these by GameContext.scale.
     */
    static int itemHeight = 64;
    static int itemWidth = 64;
    private GridView gridView;
    private ImageView arrowView;
    private byte mode;
    private View panel;
    private EntryAdapter entryAdapter;
    private android.widget.FrameLayout.LayoutParams arrowParams;

    public EventPanel(View panel, ImageView arrowView) {
        this.panel = panel;
        this.arrowView = arrowView;
        ViewUtil.setBackgroundValue(arrowView, Integer.valueOf(R.drawable.extend_arrow));
        this.entryAdapter = new EntryAdapter(this);
        this.gridView = (GridView) panel.findViewById(R.id.gridView);
        this.gridView.setAdapter(this.entryAdapter);
        this.arrowParams = (FrameLayout.LayoutParams) arrowView.getLayoutParams();
    }

    // Shows the animated tip on an entry when the player has something to act on there.
    static void updateRewardTip(ParsedRecord record, View tip) {
        // Base rule: the tip shows when activity has reached the slot, the entry is not locked and
        // the slot is above 1. The group checks below can only turn it on, never off. Group 11
        // always shows it.
        boolean visible = SessionData.user.getActivity() >= record.getSlot() && !record.isLocked() && record.getSlot() > 1;
        if (record.getGroup() == 8) {
            if (SessionData.anyInProgress(SessionData.getType12Tasks())) {
                visible = true;
            }
        } else if (record.getGroup() == 6) {
            if (LevelCache.canUpgradeLevel()) {
                visible = true;
            }
        } else if (record.getGroup() == 11) {
            visible = true;
        } else if (record.getGroup() == 1) {
            // Only the first type-14 task is checked. The tip shows if any vipTable config's crit
            // equals its item type and the player's kind is at least that config's kind.
            List<ActivatableItem> honorTasks = SessionData.getType14Tasks();
            if (honorTasks != null && !honorTasks.isEmpty()) {
                ActivatableItem task = honorTasks.get(0);
                for (BuildingConfig2 cf : (List<BuildingConfig2>) CacheManager.vipTable.getAll()) {
                    if (task.getItemType() == cf.getCrit() && SessionData.getPlayerStats().getKind() >= cf.getKind()) {
                        visible = true;
                    }
                }
            }
        } else if (record.getGroup() == 7) {
            // Group 7 needs time remaining and no active timer.
            if (SessionData.user.getRemainingTime() > 0 && !SessionData.user.hasActiveTimer()) {
                visible = true;
            }
        } else if (record.getGroup() == 3) {
            LevelCache.getBaseBonus();
        } else if (record.getGroup() == 4) {
            if (LevelCache.hasLevelFlag() > 0) {
                visible = true;
            }
        } else if (record.getGroup() == 9) {
            if (SessionData.hasHonorRankFlag()) {
                visible = true;
            }
        } else if (record.getGroup() == 12) {
            if (LevelCache.isNotLocked() > 0) {
                visible = true;
            }
        } else if (record.getGroup() == 14) {
            if (LevelCache.isFeatureUnlocked() > 0) {
                visible = true;
            }
        } else if (record.getGroup() == 16) {
            if (SessionData.user.getRemainingCap() > 0) {
                visible = true;
            }
        } else if (record.getGroup() == 15) {
            if (SessionData.getType11Task() != null) {
                visible = true;
            }
        } else if (record.getGroup() == 5) {
            if (LevelCache.isFullProgress()) {
                visible = true;
            }
        }
        // A shown tip spins. A hidden tip has its animation cleared first, so a recycled cell
        // stops spinning.
        if (visible) {
            ViewUtil.show(tip);
            tip.startAnimation(BattleAnimFactory.spinLinear());
        } else {
            tip.clearAnimation();
            ViewUtil.setInvisible(tip);
        }
    }

    public final BaseListAdapter getAdapter() {
        return this.entryAdapter;
    }

    public final GridView getGridView() {
        return this.gridView;
    }

    public final void setMode(byte mode) {
        this.mode = mode;
        ViewUtil.show(this.panel);
        ViewUtil.setBackgroundValue(this.arrowView, ImageUtil.loadDrawable("extend_arrow"));
        // The arrow's top margin is 18 or 100 scaled units, e.g. 100 at scale 1.5 gives 150 px.
        // Other modes keep the current margin.
        if (mode == 1) {
            this.arrowParams.topMargin = (int) (GameContext.scale * 18.0f);
        } else if (mode == 2) {
            this.arrowParams.topMargin = (int) (GameContext.scale * 100.0f);
        }
        this.arrowView.postInvalidate();
        if (this.entryAdapter != null) {
            this.entryAdapter.clear();
            List<ParsedRecord> ents = SessionData.expedition.pendingTasks;
            List<ParsedRecord> filtered = new ArrayList<>();
            if (!ListUtil.isEmpty(ents)) {
                for (ParsedRecord r : ents) {
                    // Keeps entries the reward cache accepts, whose rank equals the mode and whose
                    // slot the player's activity has reached.
                    if (CacheManager.rewardCache.isUsable(r) && r.getRank() == mode && SessionData.user.getActivity() >= r.getSlot()) {
                        filtered.add(r);
                    }
                }
            }
            if (!ListUtil.isEmpty(filtered)) {
                // Stops after removing the first group 15 entry, so at most one is dropped.
                Iterator<ParsedRecord> it = filtered.iterator();
                while (true) {
                    if (it.hasNext()) {
                        ParsedRecord record = it.next();
                        if (record.getGroup() == 15 && SessionData.getType11Task() == null) {
                            it.remove();
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Collections.sort is stable, so entries with equal cost keep their pending-list
                // order.
                Collections.sort(filtered, new EntryComparator(this));
            }
            this.entryAdapter.setItems(filtered);
            this.entryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mode 0 makes both isModeOne and isModeTwo return false.
     */
    public final void reset() {
        this.mode = (byte) 0;
        ViewUtil.hide(this.panel);
        ViewUtil.setBackgroundValue(this.arrowView, Integer.valueOf(R.drawable.extend_arrow));
    }

    public final boolean isModeOne() {
        return this.mode == 1;
    }

    public final boolean isModeTwo() {
        return this.mode == 2;
    }
}
