/*
 * Abstract paged list panel that manages three hero slots above a troop list. initView finds the
 * slot views and wires their clicks, then calls reload() and initHeroSlots() to fill the slots
 * with fresh Army2 objects. Subclasses supply the hero list through loadHeroes, and the cost and
 * refresh callback that are passed to HeroSelectWindow. Clicking a slot opens the selector for
 * that slot's index, with slots 1 and 2 gated by the user's tier checks, and a TipCallback floats
 * any result text under the slot. refresh copies slot soldiers into the session's expedition teams
 * in special or secondary mode, rebinds the slot views and fires PanelRefresher, which pushes the
 * slots into a TeamItemListAdapter.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BaseHeroInfoClient;
import com.branelia.sgqlz.uc.model.ItemListMapper;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.model.LimitedCounter;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.ui.ProgressBar;
import com.branelia.sgqlz.uc.ui.dialog.SlotLockTip;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.PagedListFrame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class HeroPanel extends PagedListFrame implements View.OnClickListener {
    /**
     * Index 0 is always open, while indexes 1 and 2 are gated by canReachTier3 and canReachTier4.
     * Entries stay null until initHeroSlots runs.
     */
    protected Army2[] heroSlots = new Army2[3];
    /**
     * Holds the last list returned by loadHeroes. The counting helpers cast each element to
     * LimitedCounter.
     */
    protected List heroes;

    protected ViewGroup heroLayout;
    protected ViewGroup hero1Layout;
    protected ViewGroup hero2Layout;
    protected ViewGroup hero3Layout;
    protected ViewGroup troopListLayout;
    protected ViewGroup gradientLayout;
    protected ViewGroup gradientBelowLayout;
    protected boolean loaded = false;
    /**
     * Assigned a PanelRefresher at the end of initView. onClick and refresh check for null because
     * the field is unset before then.
     */
    private Callback changeListener;

    /**
     * Resets a slot view to the empty extension look: extension background, state and hero icon
     * hidden, empty description, bar at 0 of the max tier, progress text hidden.
     */
    public static void clearSlot(ViewGroup view) {
        ViewUtil.setBackgroundValue(view.findViewById(R.id.iconBg),
                Integer.valueOf(R.drawable.hero_ext_bg));
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.progressBar);
        ViewUtil.hideChild(view, R.id.state);
        ViewUtil.setTextValue(view.findViewById(R.id.desc), "");
        ViewUtil.hideChild(view, R.id.heroIcon);
        pb.set(0, Army2.getMaxTier());
        ViewUtil.hideChild(view, R.id.progressDesc);
    }

    /**
     * Adds up getCount over all loaded entries and returns 0 when nothing has been loaded. For
     * example, counts 2, 0 and 5 give 7.
     */
    protected final int sumCounts() {
        if (heroes != null) {
            int count = 0;
            for (Iterator iterator = heroes.iterator(); iterator.hasNext();) {
                count += ((LimitedCounter) iterator.next()).getCount();
            }
            return count;
        } else
            return 0;
    }

    /**
     * Counts the slots that hold a hero. Every entry must be non-null, so initHeroSlots has to run
     * first.
     */
    protected final int countActiveSlots() {
        int count = 0;
        for (int i = 0; i < heroSlots.length; i++) {
            if (heroSlots[i].hasHero()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds a LimitEntry of data id and count for each entry whose count is above zero. With
     * nothing loaded it returns an empty list. For example, counts 3 and 0 yield one entry, with
     * count 3.
     */
    protected final List collectNonZeroEntries() throws GameException {
        List nonZeros = new ArrayList();
        if (heroes != null) {
            for (Iterator iterator = heroes.iterator(); iterator.hasNext();) {
                LimitedCounter entry = (LimitedCounter) iterator.next();
                if (entry.getCount() > 0) {
                    nonZeros.add(new LimitEntry(
                            entry.getData().getId(), entry.getCount()));
                }
            }
            return nonZeros;
        } else
            return nonZeros;
    }

    /**
     * Shows a single-line tip below targetView that drifts upward and fades out. TipFadeListener
     * hides it when the animation ends, and TipRemoveTask later removes it from content.
     */
    public final void showTip(View targetView, String tip) {
        int[] loc = new int[2];
        targetView.getLocationOnScreen(loc);
        TextView tipView = new TextView(host.getContext());
        FrameLayout.LayoutParams tipLp = new FrameLayout.LayoutParams(
                (int) (430.0F * GameContext.scale), FrameLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is the view's on-screen y plus its height plus 50 scaled pixels. For
        // example, y 200, height 100 and scale 1 place the tip at 350.
        tipLp.topMargin = (int) (loc[1] + targetView.getHeight() + 50.0F
                * GameContext.scale);
        // The value 1 is Gravity.CENTER_HORIZONTAL, which centres the 430-scaled-pixel-wide tip
        // across the frame.
        tipLp.gravity = 1;
        tipView.setSingleLine();
        tipView.setTextSize(14.0F);
        tipView.setBackgroundDrawable(GameContext.getInstance().loadDrawableRes(
                R.drawable.prompt_bg));
        tipView.setGravity(Gravity.CENTER);
        content.addView(tipView, tipLp);
        ViewUtil.setRichTextByName(tipView, tip);
        // Passing false lets each animation keep its own interpolator. The upward move runs 900
        // ms, and the fade starts at 600 ms and lasts 300 ms, so both finish together at 900 ms.
        AnimationSet as = new AnimationSet(false);
        TranslateAnimation ta = new TranslateAnimation(0.0F, 0.0F,
                0.0F, -50.0F * GameContext.scale);
        ta.setDuration(900L);
        ta.setInterpolator(new AccelerateDecelerateInterpolator());
        as.addAnimation(ta);
        AlphaAnimation aa = new AlphaAnimation(1.0F, 0.0F);
        aa.setDuration(300L);
        aa.setStartOffset(600L);
        as.addAnimation(aa);
        as.setAnimationListener(new TipFadeListener(this, tipView));
        tipView.setVisibility(View.VISIBLE);
        tipView.startAnimation(as);
    }

    /**
     * Binds the primary slot look. Without a hero it shows the add icon and an empty bar. With a
     * hero it shows the hero icon, sets the bar to the hero's command out of the max tier, and
     * writes the same pair as text, for example 3/5 when command is 3 and the max tier is 5.
     */
    public void bindSlot(ViewGroup view, BaseHeroInfoClient hero) {
        ViewUtil.setBackgroundValue(view.findViewById(R.id.iconBg),
                Integer.valueOf(R.drawable.hero_main_bg));
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.progressBar);
        if (hero == null || !hero.hasHero()) {
            ViewUtil.setBackgroundValue(view.findViewById(R.id.state),
                    Integer.valueOf(R.drawable.hero_add));
            ViewUtil.setTextValue(view.findViewById(R.id.desc), "");
            ViewUtil.hide(view.findViewById(R.id.heroIcon));
            pb.set(0, Army2.getMaxTier());
            ViewUtil.hideChild(view, R.id.progressDesc);
        } else {
            // Clears the state overlay so the add icon no longer covers the hero icon.
            view.findViewById(R.id.state).setBackgroundDrawable(null);
            ViewUtil.setTextValue(view.findViewById(R.id.desc), "");
            ViewUtil.show(view.findViewById(R.id.heroIcon));
            EquipViewUtil.setHeroIcon(
                    view.findViewById(R.id.heroIcon), hero);
            pb.set(hero.getCommand(), Army2.getMaxTier());
            ViewUtil.showChild(view, R.id.progressDesc);
            ViewUtil.setTextValue(view.findViewById(R.id.progressDesc), new StringBuilder()
                    .append(hero.getCommand()).append("/").append(Army2.getMaxTier())
                    .toString());
        }
    }

    /**
     * Binds like bindSlot but with the extension background. When unlock is false it shows the
     * lock icon and an empty bar, whatever hero the slot holds.
     */
    public void bindSlotWithLock(ViewGroup view, BaseHeroInfoClient hero,
            boolean unlock) {
        ViewUtil.setBackgroundValue(view.findViewById(R.id.iconBg),
                Integer.valueOf(R.drawable.hero_ext_bg));
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.progressBar);
        if (!unlock) {
            ViewUtil.setBackgroundValue(view.findViewById(R.id.state),
                    Integer.valueOf(R.drawable.hero_lock));
            ViewUtil.setTextValue(view.findViewById(R.id.desc), "");
            ViewUtil.hideChild(view, R.id.heroIcon);
            pb.set(0, Army2.getMaxTier());
            ViewUtil.hideChild(view, R.id.progressDesc);
        } else {
            if (hero == null || !hero.hasHero()) {
                ViewUtil.setBackgroundValue(view.findViewById(R.id.state),
                        Integer.valueOf(R.drawable.hero_add));
                ViewUtil.setTextValue(view.findViewById(R.id.desc), "");
                ViewUtil.hide(view.findViewById(R.id.heroIcon));
                pb.set(0, Army2.getMaxTier());
                ViewUtil.hideChild(view, R.id.progressDesc);
            } else {
                view.findViewById(R.id.state).setBackgroundDrawable(null);
                ViewUtil.setTextValue(view.findViewById(R.id.desc), "");
                ViewUtil.show(view.findViewById(R.id.heroIcon));
                EquipViewUtil.setHeroIcon(view
                        .findViewById(R.id.heroIcon), hero);
                pb.set(hero.getCommand(), Army2.getMaxTier());
                ViewUtil.showChild(view, R.id.progressDesc);
                ViewUtil.setTextValue(view.findViewById(R.id.progressDesc), new StringBuilder()
                        .append(hero.getCommand()).append("/")
                        .append(Army2.getMaxTier()).toString());
            }
        }
    }

    @Override
    public void loadPage(PageData req) throws GameException {
        heroes = loadHeroes();
        req.setResult(heroes);
        req.setTotal(heroes.size());
    }

    protected abstract List loadHeroes() throws GameException;

    /**
     * Opens the selector for slot index 0, 1 or 2 with the subclass's cost and refresh callback,
     * and shows SlotLockTip for a locked slot instead. The change listener fires after every
     * click, including clicks on locked slots, and it fires right after the selector opens.
     */
    @Override
    public void onClick(View v) {
        if (v == hero1Layout) {
            new HeroSelectWindow().open(this.heroSlots, 0, getSlotCost(),
                    getRefreshCallback(), new TipCallback(this, v));
        } else if (v == hero2Layout) {
            if (SessionData.user.canReachTier3()) {
                new HeroSelectWindow().open(this.heroSlots, 1, getSlotCost(),
                        getRefreshCallback(), new TipCallback(this, v));
            } else {
                new SlotLockTip(1).show();
            }
        } else if (v == hero3Layout) {
            if (SessionData.user.canReachTier4()) {
                new HeroSelectWindow().open(this.heroSlots, 2, getSlotCost(),
                        getRefreshCallback(), new TipCallback(this, v));
            } else {
                new SlotLockTip(2).show();
            }
        }
        if (this.changeListener != null) {
            this.changeListener.onComplete();
        }
    }

    protected abstract WorldObject getSlotCost();

    protected abstract Callback getRefreshCallback();

    /**
     * Subclasses override these two flags so that refresh copies slot soldiers into the special or
     * secondary expedition teams.
     */
    protected boolean isSpecialMode() {
        return false;
    }

    protected boolean isSecondaryMode() {
        return false;
    }

    protected void initHeroSlots() {
        heroSlots[0] = Army2.create();
        heroSlots[1] = Army2.create();
        heroSlots[2] = Army2.create();
    }

    protected String getPanelTitle() {
        return "";
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isSecondaryMode()) {
            SessionData.expedition.secondaryTeam1 = heroSlots[0]
                    .getSoldiers();
            SessionData.expedition.secondaryTeam2 = heroSlots[1]
                    .getSoldiers();
            SessionData.expedition.secondaryTeam3 = heroSlots[2]
                    .getSoldiers();
        }
        if (this.isSpecialMode()) {
            SessionData.expedition.specialTeam1 = heroSlots[0].getSoldiers();
            SessionData.expedition.specialTeam2 = heroSlots[1].getSoldiers();
            SessionData.expedition.specialTeam3 = heroSlots[2].getSoldiers();
        }
        refreshSlots();
        if (this.changeListener != null) {
            this.changeListener.onComplete();
        }
    }

    @Override
    protected void initView() {
        // Order matters here: the slot views and their listeners are set before reload(), and
        // changeListener is assigned last. The lower gradient layout starts hidden.
        super.setTitle(getPanelTitle());
        setHeaderLayout(R.layout.hero_top);
        heroLayout = (ViewGroup) content.findViewById(R.id.heroLayout);
        hero1Layout = (ViewGroup) content.findViewById(R.id.hero1);
        hero1Layout.setOnClickListener(this);
        hero2Layout = (ViewGroup) content.findViewById(R.id.hero2);
        hero2Layout.setOnClickListener(this);
        hero3Layout = (ViewGroup) content.findViewById(R.id.hero3);
        hero3Layout.setOnClickListener(this);
        troopListLayout = (ViewGroup) content.findViewById(R.id.troopList);
        gradientLayout = (ViewGroup) content.findViewById(R.id.gradientLayout);
        gradientBelowLayout = (ViewGroup) content.findViewById(R.id.gradientBelowLayout);
        ViewUtil.hide(gradientBelowLayout);
        reload();
        initHeroSlots();
        this.changeListener = new PanelRefresher(this);
    }

    /**
     * Turns each slot that holds a hero into an ItemListMapper of soldiers, selection flag, hero
     * id and power. Slot 0 gets role 1 and the other slots role 2. Null or empty slots are
     * skipped, so heroes in slots 0 and 2 give two entries, with roles 1 and 2.
     */
    protected List buildHeroTeamList() throws GameException {
        List heroTeams = new ArrayList();
        if (heroSlots != null) {
            for (int i = 0; i < heroSlots.length; i++) {
                Army2 army = heroSlots[i];
                if (army != null && army.hasHero()) {
                    ItemListMapper heroTeam = new ItemListMapper(army.getSoldiers(),
                            army.isSelected(), army.getHeroId(), army.getPower());
                    if (i == 0) {
                        heroTeam.setRole(1);
                    } else {
                        heroTeam.setRole(2);
                    }
                    heroTeams.add(heroTeam);
                }
            }
            return heroTeams;
        } else
            return heroTeams;
    }

    /**
     * Slot 0 always binds unlocked. Slots 1 and 2 use the same tier checks as onClick, so the lock
     * shown matches what a click does.
     */
    protected final void refreshSlots() {
        bindSlot(this.hero1Layout, this.heroSlots[0]);
        bindSlotWithLock(this.hero2Layout, this.heroSlots[1],
                SessionData.user.canReachTier3());
        bindSlotWithLock(this.hero3Layout, this.heroSlots[2],
                SessionData.user.canReachTier4());
    }
}
