/*
 * Runs one enhancement of a soldier property off the UI thread and animates the gain. The
 * constructor snapshots the row's Y and levelId. loadInBackground sends the request and then reads
 * that row's values back from the page loader. onSuccess compares both pairs against the arm
 * enhance property table to get the gained amount, floats an icon for it over the row and
 * refreshes StrengthenPage.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.PlaceState;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.TileSpec;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

final class EnhanceTask extends AsyncInvoker {
    private Reward2 result;
    private PlaceState soldierLevel;
    private ViewGroup container;
    private int type;
    private int baseCount;
    private int baseValue;
    private int oldProp;
    private int oldLevel;
    final StrengthenPage page;

    public EnhanceTask(StrengthenPage page, PlaceState level,
            ViewGroup container, int type) {
        this.page = page;
        this.soldierLevel = level;
        // These are taken before the request so onSuccess can compare them with the values read
        // afterwards.
        this.baseCount = level.getY();
        this.baseValue = level.getLevelId();
        this.container = container;
        this.type = type;
    }

    @Override
    protected String getLoadingText() {
        return "" + soldierLevel.getCodeName();
    }

    @Override
    protected String getFailText() {
        return "";
    }

    @Override
    protected void loadInBackground() throws GameException {
        result = ServerApi.getInstance().queryDungeonInfo(page.soldier.getId(),
                soldierLevel.getX().intValue(), type);
        // Reads this soldier's loader entry after the request. If no row shares this X, oldLevel
        // and oldProp stay 0.
        List<PlaceState> pls = SessionData.pageLoader.getOrCreateEntry(
                page.soldier.getId()).getMonths();
        for(PlaceState pm : pls){
            if(pm.getX().intValue() == soldierLevel.getX().intValue()){
                 this.oldLevel = pm.getY();
                 this.oldProp = pm.getLevelId();
            }
        }
    }

    @Override
    protected void onSuccess() {
        SoundEffects.playRaw(R.raw.sfx_strengthening);
        game.showReward(result);
        int name = soldierLevel.getX().intValue();

        // sum of the attribute gained from the old level up to the new one
        int add = 0;

        List<TileSpec> ts = CacheManager.armEnhancePropTable.getList(page.soldier
                .getId());
        // When Y is unchanged, the gain is only the levelId difference, e.g. 30 to 45 gives 15.
        if(oldLevel == baseCount){
            add = oldProp - baseValue;
        }else if (GameConstants.ENHANCE_RANGE == type) {
            // Only table rows for this property (height equal to X) from the starting Y on count.
            // The start row adds its dy minus baseValue, rows strictly between add their full dy,
            // and the row at the new Y adds oldProp. Example: baseCount 2, baseValue 30, oldLevel
            // 4, oldProp 10, with dy 50 at width 2 and 60 at width 3, gives 20 + 60 + 10 = 90.
            for (TileSpec t : ts) {
                if (t.getHeight() == name && t.getWidth() >= baseCount) {
                    if (t.getWidth() == baseCount) {
                        add += t.getDy() - baseValue;
                    } else if (t.getWidth() > baseCount && t.getWidth() < oldLevel) {
                        add += t.getDy();
                    } else if (t.getWidth() == oldLevel) {
                        add += oldProp;
                    }
                }
            }
        } else if (GameConstants.ENHANCE_LEVEL_UP == type) {
            for (TileSpec t : ts) {
                if (t.getHeight() == name && t.getWidth() >= baseCount) {
                    // Every row of this property from the starting Y onward adds its dy minus
                    // baseValue.
                    add += t.getDy() - baseValue;
                }
            }
        }

        int[] location = new int[2];
        container.getLocationOnScreen(location);
        ImageView icon = new ImageView(page.viewInflater.getContext());
        // getEnhanceIcon returns 0 for gains it has no picture for, and the icon then gets no
        // background.
        if(StrengthenPage.getEnhanceIcon(type, add) != 0){
            ViewUtil.setBackgroundValue(icon, StrengthenPage.getEnhanceIcon(type, add));
        }
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                location[0], location[1]);
        page.animLayer.addView(icon, lp);

        AnimationSet as = new AnimationSet(false);
        // The horizontal offset stays at 160 density-scaled pixels while the icon rises 30 pixels
        // over 300 ms.
        TranslateAnimation t = new TranslateAnimation(160*GameContext.density, 160*GameContext.density, 0,
                -30);
        t.setDuration(300);
        as.addAnimation(t);

        AlphaAnimation paIn  = new AlphaAnimation(1,0);
        paIn.setDuration(300);
        // The fade runs 300 ms starting 600 ms in, so the whole set lasts 900 ms before the
        // listener hides the icon.
        paIn.setStartOffset(600);
        as.addAnimation(paIn);
        as.setAnimationListener(new FlyTextAnimationListener(page, icon));

        icon.startAnimation(as);

        // Redraws rows, costs and resources with the values after the enhancement.
        page.refresh();

    }


}
