/*
 * Runs the main castle screen: it builds the castle layout, shows the player's resources and city
 * details, and routes every button tap on the screen. initViews must run first; it attaches the
 * layout to the castleWindow container, creates the four slide animations and the CastleMap, and
 * registers this object as the click listener. onShow replays the entry animations only when the
 * page was hidden, fills the header from SessionData, calls refreshInfo, and then walks an ordered
 * chain of guide dialogs in which most branches set tipHasShown so that later branches are
 * skipped. refreshInfo and refreshResources read SessionData, LevelCache and ConfigHolder on every
 * call, and they use hasRewardTip and hasEventTip to decide whether the spinning badges on the
 * event and rewards buttons are visible. onClick keeps those badges in step with the EventPanel
 * mode.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.DebugConfig;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.IconLoader;
import com.branelia.sgqlz.uc.image.ScheduledActionTask;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.sgqlz.uc.model.ConfigHolder;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.model.ParsedRecord;
import com.branelia.sgqlz.uc.model.ShopSlot;
import com.branelia.sgqlz.uc.util.BattleStatCalc;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.ui.CastleMap;
import com.branelia.ui.DownloadButton;
import com.branelia.ui.DragLayout;
import com.branelia.ui.EventPanel;
import com.branelia.ui.ProgressBar;
import com.branelia.ui.WorldMsgView;
import com.branelia.sgqlz.uc.ui.gesture.GestureHandler;
import com.branelia.sgqlz.uc.ui.dialog.CustomAlertDialog;
import com.branelia.sgqlz.uc.ui.dialog.ProtectionAlert;
import com.branelia.sgqlz.uc.ui.dialog.VulnerableStateDialog;
import com.branelia.sgqlz.uc.ui.dialog.ResourceRechargeAlert;
import com.branelia.sgqlz.uc.ui.guide.TutorialState;
import com.branelia.sgqlz.uc.ui.guide.LoginRewardDialog;
import com.branelia.sgqlz.uc.ui.guide.QuestIntroDialog;
import com.branelia.sgqlz.uc.ui.guide.ArmyTipDialog;
import com.branelia.sgqlz.uc.ui.guide.RecruitTipDialog;
import com.branelia.sgqlz.uc.ui.guide.BuildTipDialog;
import com.branelia.sgqlz.uc.ui.guide.NoticeTipDialog;
import com.branelia.sgqlz.uc.ui.guide.TroopTipDialog;
import com.branelia.sgqlz.uc.ui.guide.FarmTipDialog;
import com.branelia.sgqlz.uc.ui.guide.ResourceTipDialog;
import com.branelia.sgqlz.uc.ui.guide.PopulationTipDialog;
import com.branelia.sgqlz.uc.ui.guide.EquipTipDialog;
import com.branelia.sgqlz.uc.ui.guide.BuildingTipDialog;

import java.util.List;

public final class CastleMainPage extends MainPanel implements
        View.OnClickListener {
    /**
     * ownButtonLayout is shown and otherButtonLayout is hidden once in initViews. weakLayout is
     * visible only while the player's weak time is above zero (see refreshInfo).
     */
    private ViewGroup ownButtonLayout, otherButtonLayout, weakLayout, vipLayout,
            castleInfo, worldLevelInfo, rightInfo;
    private TextView nameText, levelText, armCountText, moneyText,
            currencyText, foodText, weakTimeText, progressDescText,
            vipLevelText, guildNameText;
    private ImageView vipIcon, num0Icon, rewardTipIcon, userIcon, eventButton,
            rewardsButton, eventTip, rewardTip, protectedIcon;
    private CastleMap castleMap;
    private ProgressBar progressBar;
    private View storeButton, shopButton, friendButton, chatButton,
            guildButton, rankButton, moreButton, worldButton, campaignButton,
            rechargeButton, troopButton;
    private View systemButton;
	private ViewGroup castleView;
	/**
	 * All four animations are built once in initViews and reused on every show and click. Only the
	 * two left slides carry listeners that receive this page.
	 */
	private Animation topInAnim,bottomInAnim, leftInAnim, leftOutAnim;
	private EventPanel eventPanel;
	/**
	 * This stays null until getDownloadButton first asks for it, and then it is reused.
	 */
	private DownloadButton downloadButton = null;

    /**
     * The popup button and the info layout are toggled as a pair. Tapping the button slides the
     * layout in, and hideCastleInfo or any other tap collapses the layout and shows the button
     * again.
     */
    ViewGroup infoPopupButton, castleInfoLayout;

    // Collapses the castle info panel back to its popup button when it is showing.
    static void hideCastleInfo(CastleMainPage page) {
        // Because of the visibility check, a call made while the panel is already collapsed
        // changes nothing.
        if (ViewUtil.isVisible(page.castleInfoLayout)) {
            ViewUtil.hide(page.castleInfoLayout);
            ViewUtil.show(page.infoPopupButton);
        }
    }

    /**
     * The index is passed straight to CastleMap.scrollToItem. The call does nothing until
     * initViews has created the map.
     */
    public final void scrollMap(int bit) {
        if (castleMap != null) {
            castleMap.scrollToItem(bit);
        }
    }

    public final CastleMap getCastleMap() {
        return castleMap;
    }

    @Override
    public final void onShow() {
        // The state is read before super.onShow(), so the top and bottom slide-ins replay only
        // when the page comes from hidden. A repeat show of a visible page does not restart them.
        boolean refreshAnim = !isShowing();
        host.setBottomBarEnabled(false);
        super.onShow();

        if (refreshAnim) {
            castleView.findViewById(R.id.topInfo).startAnimation(topInAnim);
            castleView.findViewById(R.id.ownBtnLayout).startAnimation(
                    bottomInAnim);
        }

        WorldMsgView wmv = host.getWorldMsgView();
        if (wmv != null) {
            wmv.setTopOffset(175);
        }

        // The map is reloaded from SessionData.cityInfo on every show, not only on the first one.
        castleMap.setData(SessionData.cityInfo);

        // The avatar is 92 dp on each side, converted to pixels with the screen density. For
        // example, a density of 2.0 gives a 184 px square.
        new IconLoader(SessionData.user.toProto(), userIcon,
                GameContext.density * 92.0F,
                GameContext.density * 92.0F);
        ViewUtil.setTextValue(nameText, SessionData.user.getDetailName());
        // The country badge is cleared when the title is blank. Otherwise it shows the country
        // icon from the same proto, so the title decides whether the icon appears at all.
        if (TextUtil.isBlank(SessionData.user.toProto().getTitle())) {
            ((ImageView) castleView.findViewById(R.id.country))
                    .setBackgroundDrawable(null);

        } else {
            ((ImageView) castleView.findViewById(R.id.country))
                    .setBackgroundResource(SessionData.user.toProto()
                            .getCountryIcon());

        }

        // The guild line comes from the tech manager's current slot. When there is no slot, the
        // click listener is removed, so a tap on the empty text does not open the previous guild
        // handler.
        ShopSlot slot = SessionData.techManager.getCurrentSlot();
        if (slot != null) {
            ViewUtil.setRichTextByName(
                    guildNameText,
                    "" + slot.getRuleSet().getName()
                            + "");
            guildNameText.setOnClickListener(new GuildNameClick(this));
        } else {
            ViewUtil.setRichTextByName(guildNameText, "");
            guildNameText.setOnClickListener(null);
        }

        // Resources and badges are refreshed before any guide dialog opens, so the dialogs appear
        // over current values.
        refreshInfo();

        // The guide checks below run in priority order. A branch that sets tipHasShown blocks
        // every later branch that tests it, so the login reward outranks the quest intro, which
        // outranks the army tip, and so on.
        boolean tipHasShown = false;
        // The login reward appears when bit 0 of the combined flags is clear and no tutorial is
        // running.
        if (!TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 0)) {
            if (!TutorialState.isActive()) {
                tipHasShown = true;
                new LoginRewardDialog().show();
            }
        }

        if (!tipHasShown
                && !TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 1)
                && !TutorialState.isActive()) {
            // The && operator binds tighter than ||, so this reads as (level 22 and guide step
            // below 2) or (level 40 and guide step below 3). For example, level 40 at step 2 opens
            // the quest intro, while level 22 at step 2 does not.
            if (SessionData.user.getLevel() == 22
                    && SessionData.user.getGuideStep() < 2
                    || (SessionData.user.getLevel() == 40 && SessionData.user
                            .getGuideStep() < 3)) {
                tipHasShown = true;
                new QuestIntroDialog().show();
            }
        }

        if (!tipHasShown && (SessionData.user.getLevel() == 15)
                && !ArmyTipDialog.isDone() && !TutorialState.isActive()) {
            tipHasShown = true;
            new ArmyTipDialog().show();

        }

        // This branch does not set tipHasShown, so a later dialog in the chain can open in the
        // same call. Clearing showRecruitGuide makes the recruit tip a one-shot until the flag is
        // set again.
        if (!tipHasShown && ArmyTipDialog.isDone() && !TutorialState.isActive()
                && GuideFlags.showRecruitGuide) {
            new RecruitTipDialog().show();
            GuideFlags.showRecruitGuide = false;
        }

        // The notice tip is gated on BuildTipDialog.isDone() and on NoticeState having a notice,
        // not on the notice dialog's own state.
        if (!tipHasShown && !BuildTipDialog.isDone() && !TutorialState.isActive()
                && NoticeState.hasNotice()) {
            tipHasShown = true;
            new NoticeTipDialog().show();
        }

        if (!tipHasShown && SessionData.user.getLevel() >= 10
                && !TroopTipDialog.isDone() && !TutorialState.isActive()) {
            new TroopTipDialog().show();
            tipHasShown = true;
        }

        // Instead of opening a dialog, this branch starts the tutorial. From then on, every
        // remaining branch that checks TutorialState.isActive() is also blocked.
        if (!tipHasShown && !FarmTipDialog.isDone() && !TutorialState.isActive()
                && TroopTipDialog.isDone()) {
            TutorialState.start();
            tipHasShown = true;

        }

        if (!tipHasShown && !TutorialState.isActive()
                && SessionData.expedition.status == 1) {
            tipHasShown = true;
            new ResourceTipDialog().show();

        }

        // SessionData.isAllFinished() is evaluated only while the building tip is not done. The
        // population tip needs unfinished work, an expedition pending value of exactly 1, and no
        // running tutorial.
        if (!tipHasShown && !BuildingTipDialog.isDone()) {
            boolean empty = SessionData.isAllFinished();
            if (!empty && SessionData.expedition.pending == 1
                    && !TutorialState.isActive()) {
                tipHasShown = true;
                new PopulationTipDialog().show();
            }
        }

        // The equip tip is the last check and does not set tipHasShown. It needs flag bit 22
        // clear, the tech not maxed and a player level of at least 28.
        if (!tipHasShown
                && !TutorialState.isActive()
                && !TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 22)
                && !LevelCache.isTechMaxed()
                && SessionData.user.getLevel() >= 28) {
            new EquipTipDialog().show();
        }

        // The map-setting block runs only while mapSettingState is 0, and it sets the state to 1
        // first, so it cannot run again until something resets that field. It stores "CLOSE" under
        // "MAPSETTING" with commit(), which writes synchronously. It hides the world map if the
        // map screen exists and then shows a notice built from UI text entry 2901.
        if (DebugConfig.mapSettingState == 0
                && DebugConfig.isMapSettingEnabled() && GameContext.isReady()) {
            DebugConfig.mapSettingState = 1;
            DebugConfig.mapSetting = "CLOSE";
            GameContext
                    .getActivity()
                    .getContext()
                    .getSharedPreferences("com.branelia.sgqlz.uc.sharedPreferences", 0)
                    .edit()
                    .putString("MAPSETTING",
                            DebugConfig.mapSetting).commit();
            if (host.getMapScreen() != null) {
                host.getMapScreen().getMapView().setShowMap(false);
                host.refreshMap();
            }
            CustomAlertDialog dialog = new CustomAlertDialog(
                    "", false, CacheManager.propUiTextTable.loadFile(2901), "", null,
                    "", null, "", true);
            dialog.show();
        }

    }

    @Override
    protected final View getContentView() {
        return castleView;
    }

    @Override
    protected final void initViews() {
        // The castle layout is inflated and added to the castleWindow container. removeViews takes
        // the same view out of that container again.
        castleView = (ViewGroup) GameContext.getActivity().getViewAt(
                R.layout.castle);
        ((ViewGroup) GameContext.getActivity().findViewById(R.id.castleWindow))
                .addView(castleView);

        // TranslateAnimation takes its arguments as fromX, toX, fromY, toY, each relative to the
        // view's own size. -1 in fromY starts the top bar one full height above its place, and the
        // bottom animation starts at +1, one height below.
        topInAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                -1f, Animation.RELATIVE_TO_SELF, 0f);
        topInAnim.setDuration(500);
        topInAnim.setInterpolator(new AccelerateInterpolator(3.0f));

        bottomInAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        bottomInAnim.setDuration(500);
        bottomInAnim.setInterpolator(new AccelerateInterpolator(4.0f));

        // The left slide-in starts 1.5 view widths to the left of its place. The overshoot
        // interpolator (tension 3) makes it slightly pass its final position before settling.
        leftInAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.5f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        leftInAnim.setDuration(500);
        leftInAnim.setInterpolator(new OvershootInterpolator(3.0f));
        leftInAnim.setAnimationListener(new SlideInEndListener(this));

        // The slide-out is the mirror move, ending 1.5 widths to the left. What happens to the
        // layout when it ends is left to SlideOutEndListener.
        leftOutAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.5f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f);
        leftOutAnim.setDuration(500);
        leftOutAnim.setInterpolator(new AccelerateInterpolator(4.0f));
        leftOutAnim.setAnimationListener(new SlideOutEndListener(this));

        ownButtonLayout = (ViewGroup) castleView
                .findViewById(R.id.ownBtnLayout);
        ViewUtil.show(ownButtonLayout);
        otherButtonLayout = (ViewGroup) castleView
                .findViewById(R.id.otherBtnLayout);
        ViewUtil.hide(otherButtonLayout);

        weakLayout = (ViewGroup) castleView.findViewById(R.id.weakLayout);
        weakLayout.setOnClickListener(this);

        infoPopupButton = (ViewGroup) castleView
                .findViewById(R.id.infoPopupBt);
        infoPopupButton.setOnClickListener(this);
        ViewUtil.show(infoPopupButton);

        castleInfoLayout = (ViewGroup) castleView
                .findViewById(R.id.castleInfoLayout);
        castleInfoLayout.setOnClickListener(this);
        // The info panel starts collapsed, so only its popup button is visible at first.
        ViewUtil.hide(castleInfoLayout);
        castleInfo = (ViewGroup) castleInfoLayout
                .findViewById(R.id.castleInfo);
        worldLevelInfo = (ViewGroup) castleInfoLayout
                .findViewById(R.id.worldLevelInfo);

        rightInfo = (ViewGroup) castleView.findViewById(R.id.rightInfo);

        userIcon = (ImageView) castleView.findViewById(R.id.user_icon);
        userIcon.setOnClickListener(this);
        // The castle info panel and the world-level panel use the same pattern_line.png background
        // on their pattenMirror children.
        ViewUtil.setBackgroundValue(castleInfo.findViewById(R.id.pattenMirror),
                ImageUtil.loadDrawable("pattern_line.png"));
        ViewUtil.setBackgroundValue(worldLevelInfo.findViewById(R.id.pattenMirror),
                ImageUtil.loadDrawable("pattern_line.png"));

        nameText = (TextView) castleView.findViewById(R.id.name);
        levelText = (TextView) castleView.findViewById(R.id.level);
        armCountText = (TextView) castleView.findViewById(R.id.armCnt);
        moneyText = (TextView) castleView.findViewById(R.id.money);
        currencyText = (TextView) castleView.findViewById(R.id.currency);
        foodText = (TextView) castleView.findViewById(R.id.food);
        weakTimeText = (TextView) castleView.findViewById(R.id.weakTime);
        progressDescText = (TextView) castleView
                .findViewById(R.id.progressDesc);
        progressBar = (ProgressBar) castleView.findViewById(R.id.progressBar);
        vipLayout = (ViewGroup) castleView.findViewById(R.id.vipLayout);
        vipLayout.setOnClickListener(this);
        vipIcon = (ImageView) castleView.findViewById(R.id.vipIcon);
        num0Icon = (ImageView) castleView.findViewById(R.id.num0Icon);
        vipLevelText = (TextView) castleView.findViewById(R.id.vipLevel);
        guildNameText = (TextView) castleView.findViewById(R.id.guildName);

        storeButton = castleView.findViewById(R.id.storeBt);
        storeButton.setOnClickListener(this);
        shopButton = castleView.findViewById(R.id.shopBt);
        shopButton.setOnClickListener(this);
        friendButton = castleView.findViewById(R.id.firendBt);
        friendButton.setOnClickListener(this);
        chatButton = castleView.findViewById(R.id.chatBt);
        chatButton.setOnClickListener(this);
        guildButton = castleView.findViewById(R.id.guildBt);
        guildButton.setOnClickListener(this);
        rankButton = castleView.findViewById(R.id.rankBt);
        rankButton.setOnClickListener(this);
        moreButton = castleView.findViewById(R.id.moreBt);
        moreButton.setOnClickListener(this);
        worldButton = castleView.findViewById(R.id.worldBt);
        worldButton.setOnClickListener(this);
        campaignButton = castleView.findViewById(R.id.campaignBt);
        campaignButton.setOnClickListener(this);
        rechargeButton = castleView.findViewById(R.id.rechargeBt);
        rechargeButton.setOnClickListener(this);
        systemButton = castleView.findViewById(R.id.systemBt);
        systemButton.setOnClickListener(this);
        troopButton = castleView.findViewById(R.id.troopBt);
        troopButton.setOnClickListener(this);
        // The castle map is attached to the castleUI DragLayout with a fresh gesture handler and a
        // callback that holds this page.
        castleMap = new CastleMap(
                (DragLayout) castleView.findViewById(R.id.castleUI),
                new GestureHandler(), new CastleMapCallback(this), true);
        protectedIcon = (ImageView) castleView
                .findViewById(R.id.protectedIcon);
        protectedIcon.setOnClickListener(this);
        // rewardTipIcon follows the VIP blessing state in refreshInfo. The separate rewardTip and
        // eventTip badges follow hasRewardTip and hasEventTip.
        rewardTipIcon = (ImageView) castleView.findViewById(R.id.rwardTip);
        eventButton     = (ImageView) castleView.findViewById(R.id.eventBtn);
        eventButton.setOnClickListener(this);
        rewardsButton     = (ImageView) castleView.findViewById(R.id.rewardsBtn);
        
        eventTip = (ImageView)castleView.findViewById(R.id.event_tip);
        rewardTip = (ImageView)castleView.findViewById(R.id.rward_tip);
        rewardsButton.setOnClickListener(this);
        // The EventPanel is given the extendLayout view and its arrow. Its mode (one, two or
        // reset) decides which tip badges may show, both in refreshResources and in onClick.
        eventPanel = new EventPanel(castleView.findViewById(R.id.extendLayout), (ImageView)castleView.findViewById(R.id.extendArrow));

    }

    @Override
    protected final int getRefreshInterval() {
        // The refresh period is 1000 ms while the player is weak and 30000 ms otherwise, so the
        // weak countdown text can tick every second.
        return SessionData.user.isWeak() ? 1000 : 30000;
    }

    @Override
    protected final void removeViews() {
        ((ViewGroup) GameContext.getActivity().findViewById(R.id.castleWindow))
                .removeView(castleView);
    }

    @Override
    public final void onResume() {
        // The right-side info is restored and the system popup menu closed before the base resume
        // runs.
        showRightInfo();
        super.onResume();
    }

    // Whether a reward activity currently has something for the player.
    private static boolean hasRewardTip(){
    	// Each block checks one expedition task id in the same way: the task record is either
    	// absent or usable in the reward cache, the player's level is at least that task's state
    	// value, and one extra condition holds. The first block that passes returns true.
    	boolean hasgeneralTasks = SessionData.anyInProgress(SessionData.getTypeTasks());
		ParsedRecord activity0 = SessionData.expedition.findTask(8);
		if (SessionData.expedition != null
				&& (activity0 == null || CacheManager.rewardCache.isUsable(activity0))
				&& SessionData.user.getLevel() >= SessionData.expedition.getTaskState(8)
				&& hasgeneralTasks) {
			return true;
		}
		
		ParsedRecord activity1 = SessionData.expedition.findTask(9);
		if (SessionData.expedition != null
				&& (activity1 == null || CacheManager.rewardCache.isUsable(activity1))
				&& SessionData.user.getLevel() >= SessionData.expedition.getTaskState(9)
				&& SessionData.isAllFinished()) {
			return true;
		}
		
		ParsedRecord activity2 = SessionData.expedition.findTask(11);
		if (SessionData.expedition != null
				&& (activity2 == null || CacheManager.rewardCache.isUsable(activity2))
				&& SessionData.user.getLevel() >= SessionData.expedition
						.getTaskState(11)) {
			return true;
		}

		ParsedRecord activity3 = SessionData.expedition.findTask(12);
		if (SessionData.expedition != null
				&& (activity3 == null || CacheManager.rewardCache.isUsable(activity3))
				&& SessionData.user.getLevel() >= SessionData.expedition
						.getTaskState(12)
				&& LevelCache.getPendingGiftCount() > 0) {
			return true;
		}

		ParsedRecord activity4 = SessionData.expedition.findTask(14);
		if (SessionData.expedition != null
				&& (activity4 == null || CacheManager.rewardCache.isUsable(activity4))
				&& SessionData.user.getLevel() >= SessionData.expedition
						.getTaskState(14) && LevelCache.getPendingBonusCount() > 0) {
			return true;
		}

		ParsedRecord activity5 = SessionData.expedition.findTask(16);
		if (SessionData.expedition != null
				&& (activity5 == null || CacheManager.rewardCache.isUsable(activity5))
				&& SessionData.user.getLevel() >= SessionData.expedition
						.getTaskState(16)
				&& SessionData.user.getRemainingCap() > 0) {
			return true;
		}
		ParsedRecord activity6 = SessionData.expedition.findTask(15);
		if (SessionData.expedition != null
				&& (activity6 == null || CacheManager.rewardCache.isUsable(activity6))
				&& SessionData.user.getLevel() >= SessionData.expedition
						.getTaskState(15)
				&& SessionData.getType11Task() != null) {
			return true;
		}
		// After the fixed task ids, every expedition record of rank 2 is scanned. A record counts
		// only when it is usable, not locked, its slot is above 1 and the player's level has
		// reached that slot. For example, slot 5 with player level 4 is skipped. Group 15 records
		// also need a type-11 task, the same condition used for task 15 above.
		if (SessionData.expedition != null && !ListUtil.isEmpty(SessionData.expedition.records)){
			for (ParsedRecord pr : (List<ParsedRecord>) SessionData.expedition.records){
				if (CacheManager.rewardCache.isUsable(pr)
						&& pr.getRank()==2
						&& SessionData.user.getLevel() >= pr.getSlot()
						&& pr.getSlot()>1
						&& !pr.isLocked()){
					if (pr.getGroup()!=15){
						return true;
					}
					if (SessionData.getType11Task()!=null){
						return true;
					}
				}
			}
		}
		return false;
    }

    // Whether an event activity currently has something for the player.
    private static boolean hasEventTip(){
    	// hasHonorTasks becomes true when task 8 exists and is usable, and the first type-14
    	// task's id matches the crit of some vipTable entry whose kind the player's kind has
    	// reached. For example, item id 3 and an entry with crit 3 and kind 2 match a player of
    	// kind 2 or more. Unlike the other checks here, a missing task 8 record leaves this false.
    	boolean hasHonorTasks = false;
		List<ActivatableItem> tasks = SessionData.getType14Tasks();
		ParsedRecord activity7 = SessionData.expedition.findTask(8);
		if (tasks != null && !tasks.isEmpty() && activity7 != null
				&& CacheManager.rewardCache.isUsable(activity7)) {
			ActivatableItem item = tasks.get(0);
			List<BuildingConfig2> bcs = (List<BuildingConfig2>) CacheManager.vipTable
					.getAll();
			for (BuildingConfig2 buildingConfig2 : bcs) {
				if (item.getId() == buildingConfig2.getCrit()
						&& SessionData.getPlayerStats().getKind() >= buildingConfig2
								.getKind()) {
					hasHonorTasks = true;
				}
			}
		}
		
		// Task 1 raises the event tip only when the honor check above found a match.
		ParsedRecord activity0 = SessionData.expedition.findTask(1);
		if (SessionData.expedition != null
				&& (activity0 == null || CacheManager.rewardCache.isUsable(activity0))
				&& SessionData.user.getLevel() >= SessionData.expedition.getTaskState(1)
				&& hasHonorTasks) {
			return true;
		}
		
		ParsedRecord activity = SessionData.expedition.findTask(7);
		// The remaining time is read before the null and level checks. The tip needs a value above
		// zero and no active timer.
		int remainingTime = SessionData.user.getRemainingTime();
		if (SessionData.expedition != null
				&& (activity == null || CacheManager.rewardCache.isUsable(activity))
				&& SessionData.user.getLevel() >= SessionData.expedition.getTaskState(7)
				&& remainingTime > 0 && !SessionData.user.hasActiveTimer()) {
			return true;
		}
		
		activity = SessionData.expedition.findTask(3);
		if (SessionData.expedition != null
				&& (activity == null || CacheManager.rewardCache.isUsable(activity))
				&& SessionData.user.getLevel() >= SessionData.expedition.getTaskState(3)) {
			// evaluated only; no tip is raised for this activity
			LevelCache.getBaseBonus();
		}
		
		// Task 4 passes when LevelCache.hasLevelFlag() returns a value above zero, on top of the
		// usual usable and level checks.
		activity = SessionData.expedition.findTask(4);
		if (SessionData.expedition != null
				&& (activity == null || CacheManager.rewardCache.isUsable(activity))
				&& SessionData.user.getLevel() >= SessionData.expedition.getTaskState(4)
				&& LevelCache.hasLevelFlag() > 0) {
			return true;
		}

		// Task 5 requires full progress in LevelCache together with the usual usable and level
		// checks.
		activity = SessionData.expedition.findTask(5);
		if (LevelCache.isFullProgress()
				&& (activity == null || CacheManager.rewardCache.isUsable(activity))
				&& SessionData.user.getLevel() >= SessionData.expedition.getTaskState(5)) {
			return true;
		}

		activity = SessionData.expedition.findTask(6);
		if (SessionData.expedition != null
				&& (activity == null || CacheManager.rewardCache.isUsable(activity))
				&& SessionData.user.getLevel() >= SessionData.expedition.getTaskState(6)
				&& LevelCache.canUpgradeLevel()) {
			return true;
		}
		// As in hasRewardTip, every rank 1 record that is usable, unlocked, has a slot above 1 and
		// has been reached by the player's level raises the event tip.
		if (SessionData.expedition != null && !ListUtil.isEmpty(SessionData.expedition.records)){
			for (ParsedRecord pr : (List<ParsedRecord>) SessionData.expedition.records){
				if (pr.getRank()==1 && CacheManager.rewardCache.isUsable(pr) 
						&& !pr.isLocked()
						&& SessionData.user.getLevel() >= pr.getSlot()
						&& pr.getSlot()>1){
					return true;
				}
			}
		}
		
		return false;
    }
    
    @Override
    public final boolean onBackPressed() {
        // Back closes the host and returns true, so the press is consumed here and not passed on.
        host.close();
        return true;
    }

    @Override
    protected final void refreshInfo() {
        refreshResources();
        // While food is at or below zero, each refresh posts another ScheduledActionTask to run 30
        // seconds later on the activity's handler.
        if (SessionData.user.getFood() <= 0) {
            GameContext
                    .getActivity()
                    .getHandler()
                    .postDelayed(new ScheduledActionTask(),
                            30000L);

        }
        // A refresh task is started when the city has no id yet and the player is at least level
        // 10.
        if (!SessionData.cityInfo.hasId() && SessionData.user.getLevel() >= 10)
            (new CastleRefreshTask(this)).start2();

        // The view tag marks that the spin animation is already running, so a repeated refresh
        // does not restart it. Hiding the icon clears the tag, so the next time it is shown the
        // spin starts again.
        if (SessionData.user.hasVipBless()) {
            ViewUtil.setInvisible(rewardTipIcon);
            rewardTipIcon.clearAnimation();
            rewardTipIcon.setTag(null);
        } else {
            ViewUtil.show(rewardTipIcon);
            if (rewardTipIcon.getTag() == null) {
                rewardTipIcon.startAnimation(BattleAnimFactory.spinLinear());
                rewardTipIcon.setTag(new Object());
            }

        }

        // A positive weak time puts the map into its visible state and shows the weak bar with the
        // remaining time formatted by its largest unit. Zero or less hides the bar.
        int time = SessionData.user.getWeakRemaining();
        if (time > 0) {
            castleMap.setVisibleState(true);
            ViewUtil.show(weakLayout);
            ViewUtil.setTextValue(weakTimeText, "虚弱状态还剩"
                    + DateUtil.formatLargestUnit(time));
        } else {
            castleMap.setVisibleState(false);
            ViewUtil.hide(weakLayout);
        }
    }

	public final EventPanel getEventPanel() {
		return eventPanel;
	}
	
	/**
	 * The download button is created on first request, bound to the castle view, and then reused.
	 */
	public final DownloadButton getDownloadButton(){
		if(downloadButton == null) {
			downloadButton = new DownloadButton(castleView);
		}
		return downloadButton;
	}
	
    public final void refreshResources() {
        ViewUtil.setRichTextByName(levelText, ""
                + TextUtil.formatWithPrefix("", SessionData.user.getLevel()));
        // The army line is total dead units over the city's arm total, each number formatted in
        // ten-thousands.
        ViewUtil.setTextValue(
                armCountText,
                NumFormatter.formatTenThousandInt(SessionData.fiefList
                        .getTotalDeadUnits())
                        + "/"
                        + NumFormatter.formatTenThousandInt(SessionData.cityInfo
                                .getArmTotal()));
        ViewUtil.setTextValue(moneyText, SessionData.user.getMoney());
        ViewUtil.setTextValue(currencyText, SessionData.user.getCurrency());
        ViewUtil.setTextValue(foodText, SessionData.user.getFood());

        // Money and food turn color11 when they are at least the city capacity and color13 when
        // below it. For example, with capacity 5000, money 6000 gets color11 and food 3000 gets
        // color13. With a capacity of 0 the colours are left as they were.
        int capacity = SessionData.cityInfo.getCurrentCapacity();
        if (capacity > 0) {
            if (SessionData.user.getMoney() >= capacity) {
                ViewUtil.setTextColorRes(moneyText, R.color.color11);
            } else {
                ViewUtil.setTextColorRes(moneyText, R.color.color13);
            }
            if (SessionData.user.getFood() >= capacity) {
                ViewUtil.setTextColorRes(foodText, R.color.color11);
            } else {
                ViewUtil.setTextColorRes(foodText, R.color.color13);
            }
        }
        
        // A positive kind clears the grey filter and shows the VIP level text. Otherwise the VIP
        // icon and the num0 icon are greyed and the level text is hidden.
        BuildingConfig2 bc2 = SessionData.getPlayerStats();
        if (bc2 != null && bc2.getKind() > 0) {
            ImageUtil.clearFilter(vipIcon);
            ViewUtil.show(vipLevelText);
            ViewUtil.setRichTextByName(vipLevelText,  TextUtil.formatWithPrefix("",bc2.getKind()));
            ViewUtil.hide(num0Icon);
        } else {
        	ImageUtil.applyGrayFilter(vipIcon);
            ViewUtil.show(num0Icon);
            ImageUtil.applyGrayFilter(num0Icon);
            ViewUtil.hide(vipLevelText);
        }

        // Both the bar and its text use the same pair, current experience over getLevel3().
        progressBar.set(SessionData.user.getExp(),
                SessionData.user.getLevel3());
        ViewUtil.setTextValue(
                progressDescText,
                ""
                        + SessionData.user.getExp() + "/"
                        + SessionData.user.getLevel3());
        refreshCityInfo();

        // The world-level panel updates only when ConfigHolder.currentType is 0 or more. At the
        // table's max level with every slot filled, the counter is replaced by coloured text
        // instead of index/count.
        if (ConfigHolder.currentType >= 0) {
            ViewUtil.setTextOfChild(worldLevelInfo, R.id.worldLevel, ""
                    + ConfigHolder.currentType + "");

            ((ProgressBar) worldLevelInfo.findViewById(R.id.progressBar)).set(
                    ConfigHolder.slotIndex, ConfigHolder.slotCount);
            if (ConfigHolder.currentType == CacheManager.worldLevelPropTable.maxLevel
                    && ConfigHolder.slotIndex == ConfigHolder.slotCount) {
                ViewUtil.setTextOfChild(worldLevelInfo, R.id.progressDesc,
                        TextUtil.colorText("", R.color.color19));
            } else {
                ViewUtil.setTextOfChild(worldLevelInfo,
                        R.id.progressDesc,
                        ConfigHolder.slotIndex + "/"
                                + ConfigHolder.slotCount);
            }

            if (ConfigHolder.getConfig() != null) {
                ViewUtil.setRichTextByName(worldLevelInfo.findViewById(R.id.desc),
                        ConfigHolder.getConfig().getLabel());
            } else {
                ViewUtil.setRichTextByName(worldLevelInfo.findViewById(R.id.desc),
                        "");
            }
        }
        
        
        // The reward badge spins only when hasRewardTip is true and the panel is not in mode two.
        // In mode two it is hidden. When hasRewardTip is false, the badge keeps whatever state it
        // already had.
        if (hasRewardTip()){
        	if (!eventPanel.isModeTwo()){
        		rewardTip.setVisibility(View.VISIBLE);
        		rewardTip.startAnimation(BattleAnimFactory.spinLinear());
        	}else{
        	    rewardTip.clearAnimation();
        		ViewUtil.hide(rewardTip);
        	}
        }
        // The event badge follows the same rule, hidden while the panel is in mode one.
        if (hasEventTip()){
        	if (!eventPanel.isModeOne()){
        		eventTip.setVisibility(View.VISIBLE);
        		eventTip.startAnimation(BattleAnimFactory.spinLinear());
        	}else{
        	    eventTip.clearAnimation();
                ViewUtil.hide(eventTip);
        	}
        }
    }

    @Override
    public final void onClick(View v) {
        // The click is handled in four passes that all see the same view. First the system menu or
        // right info, then the info panel, then the event panel and badges, and finally the action
        // for the button itself.
        if (v == systemButton) {
            ViewUtil.toggleViews(castleView.findViewById(R.id.popupMenu), rightInfo);
        } else {
            showRightInfo();
        }
        // Tapping the popup button slides the info panel in, and tapping the panel slides it out.
        // Any other tap collapses an open panel at once, without animation.
        if (v == infoPopupButton) {
            ViewUtil.show(castleInfoLayout);
            castleInfoLayout.startAnimation(leftInAnim);
        } else if (v == castleInfoLayout) {
            castleInfoLayout.startAnimation(leftOutAnim);
        } else {
            if (ViewUtil.isVisible(castleInfoLayout)) {
                ViewUtil.hide(castleInfoLayout);
                ViewUtil.show(infoPopupButton);
            }
        }
        // Pressing the event button while the panel is not in mode one hides the event badge,
        // re-shows the reward badge if rewards are pending, and switches to mode one. The rewards
        // button does the mirror of this with mode two.
        if (v == eventButton && !eventPanel.isModeOne() ){
        	eventTip.clearAnimation();
        	eventTip.setVisibility(View.INVISIBLE);
        	eventTip.setTag(Integer.valueOf(1));
        	if (hasRewardTip()){
            	rewardTip.setTag(Integer.valueOf(0));
            	rewardTip.setVisibility(View.VISIBLE);
            	rewardTip.startAnimation(BattleAnimFactory.spinLinear());
        	}
        	eventPanel.setMode((byte) 1);
        	
        }else if ( v == rewardsButton && !eventPanel.isModeTwo()){
        	rewardTip.clearAnimation();
        	rewardTip.setVisibility(View.INVISIBLE);
        	rewardTip.setTag(Integer.valueOf(1));
        	if (hasEventTip()){
        		eventTip.setTag(Integer.valueOf(0));
        		eventTip.setVisibility(View.VISIBLE);
        		eventTip.startAnimation(BattleAnimFactory.spinLinear());
        	}
        	eventPanel.setMode((byte) 2);
        }else{
        	// Every other click resets the panel, including taps on unrelated buttons. When the
        	// event or rewards button is pressed while its own mode is already active, the panel
        	// closes and both badges are re-evaluated.
        	eventPanel.reset();
        	if (v == rewardsButton){
        		rewardTip.setTag(Integer.valueOf(0));
        		if (hasRewardTip()){
        			ViewUtil.show(rewardTip);
            		rewardTip.startAnimation(BattleAnimFactory.spinLinear());
        		}
        		
        		if (hasEventTip()){
        			ViewUtil.show(eventTip);
        			eventTip.startAnimation(BattleAnimFactory.spinLinear());
        		}
        	}else if (v == eventButton){
        		eventTip.setTag(Integer.valueOf(0));
        		if (hasEventTip()){
        			ViewUtil.show(eventTip);
            		eventTip.startAnimation(BattleAnimFactory.spinLinear());
        		}
        		if (hasRewardTip()){
        			ViewUtil.show(rewardTip);
            		rewardTip.startAnimation(BattleAnimFactory.spinLinear());
        		}
        	}
        }
        		
        // Only one action runs per click. The button is identified by comparing the view reference
        // against each field in turn.
        if (v == userIcon) {
            host.openProfile();
        }else if (v == vipLayout) {
            host.openVip();
        } else if (v == rechargeButton) {
            new RechargePanel().show();
        } else if (v == campaignButton) {
            host.openCampaign();
        } else if (v == worldButton) {
            // Below level 10, a player whose kind is above 0 gets a toast. Any other player gets
            // the recharge alert carrying the same message. From level 10 the fief map screen is
            // resumed.
            if (SessionData.user.getLevel() < 10) {
                if (SessionData.getPlayerStats() != null
                        && SessionData.getPlayerStats().getKind() > 0) {
                    host.showToast("达到10级后才能踏入世界，征战四方");
                } else {
                    new ResourceRechargeAlert("达到10级后才能踏入世界，征战四方",
                            "充值<param0>元立刻成为VIP会员，打副本享受双倍经验，帮你快速升至10级，早日进入世界征战！")
                            .onLayout();
                }
            } else {
                host.getFiefMapScreen().onResume();
            }
        } else if (v == storeButton) {
            host.openStore(0);
        } else if (v == shopButton) {
            host.openShop();
        } else if (v == friendButton) {
            host.openFriends();
        } else if (v == chatButton) {
            host.openChat();
        } else if (v == guildButton) {
            // When the tech is maxed, the guild button opens CampaignSpoil for the current guild
            // id. Otherwise it opens the guild panel.
            if (LevelCache.isTechMaxed()) {
                (new CampaignSpoil()).show(SessionData.techManager
                        .getGuildId());
            } else {
                GuildPanel guildPanel = new GuildPanel();
                guildPanel.open();
            }
        } else if (v == rankButton) {
            (new TypeSelectPanel()).show();
        } else if (v == moreButton) {
            (new MorePanel()).show();
        } else if (v == troopButton) {
            // The gift panel is handed to an ItemRefreshTask that is started here. This branch
            // does not show the panel directly.
            GiftPanel giftPanel = new GiftPanel();
            (new ItemRefreshTask(giftPanel)).start2();
        } else if (v == weakLayout) {

            // The weak-state dialog receives the user, the city and the current weak value.
            new VulnerableStateDialog(SessionData.user, SessionData.cityInfo,
                    SessionData.user.getWeakValue()).onLayout();

        } else if (v == protectedIcon) {
            (new ProtectionAlert()).show();
        }

    }

    public final void refreshCityInfo() {
        // The whole city section is skipped while cityInfo is null, leaving the previous texts in
        // place.
        if (SessionData.cityInfo != null) {
                ViewUtil.setTextOfChild(
                        castleInfo,
                        R.id.position,
                        "" + SessionData.cityInfo.getTileId());

            if (SessionData.cityInfo.getInfo() != null)
                ViewUtil.setTextOfChild(
                        castleInfo,
                        R.id.scaleName,
                        "" + SessionData.cityInfo.getInfo().getName());
            else
                ViewUtil.setTextOfChild(castleInfo, R.id.scaleName, "");

            ViewUtil.setTextOfChild(castleInfo, R.id.curArmCount, ""
                    + SessionData.cityInfo.getArmCount());

            ViewUtil.showChild(castleInfo, (R.id.costFood));
            // The food upkeep is scaled through calcScaledTime, and any result of 0 or less is
            // shown as "0". For example, -3 is displayed as "0".
            int costFood = BattleStatCalc.calcScaledTime(SessionData.fiefList
                    .getFoodUpkeep());
            
            ViewUtil.setTextOfChild(
                    castleInfo,
                    (R.id.costFood),
                    "" + (costFood > 0 ? costFood : "0") + "");

            ViewUtil.setTextOfChild(castleInfo, R.id.curPop,
                    "" + SessionData.cityInfo.getPop());
            ViewUtil.setTextOfChild(castleInfo, R.id.popSpeed,
                    "" + SessionData.cityInfo.getPopSpeed() + "");
            ViewUtil.setTextOfChild(castleInfo, R.id.scale,
                    SessionData.cityInfo.getScaleLabel());
            
            ViewUtil.showChild(castleView, R.id.holylayout);
            ViewUtil.showChild(castleView, R.id.heavylayout);

            // The fief counts appear only after the fief manager has synced. Each limit from
            // holyLimitTable is cast to int, which drops any fraction, so a limit of 12.7 shows as
            // 12.
            if (SessionData.fiefManager.isSynced()) {
                ViewUtil.setTextOfChild(castleInfo, R.id.fiefCount, ""
                        + SessionData.fiefManager.countBags() + "/"
                        + SessionData.cityInfo.getSiteTotal());
                ViewUtil.setTextOfChild(
                        castleInfo,
                        R.id.infantry,
                        ""
                                + SessionData.fiefManager.countByType(1) + "/"
                                + (int) CacheManager.holyLimitTable.findValue(1));
                ViewUtil.setTextOfChild(
                        castleInfo,
                        R.id.cavalry,
                        ""
                                + SessionData.fiefManager.countByType(2) + "/"
                                + (int) CacheManager.holyLimitTable.findValue(2));
                ViewUtil.setTextOfChild(
                        castleInfo,
                        R.id.heavy,
                        ""
                                + SessionData.fiefManager.countByType(3) + "/"
                                + (int) CacheManager.holyLimitTable.findValue(3));
                ViewUtil.setTextOfChild(
                        castleInfo,
                        R.id.miracle,
                        ""
                                + SessionData.fiefManager.countByType(4) + "/"
                                + (int) CacheManager.holyLimitTable.findValue(4));
            } else {
                ViewUtil.setTextOfChild(castleInfo, R.id.fiefCount, "资源点：加载中");
                ViewUtil.setTextOfChild(castleInfo, R.id.fiefCount, "圣都：加载中");
                ViewUtil.setTextOfChild(castleInfo, R.id.fiefCount, "名州：加载中");
                ViewUtil.setTextOfChild(castleInfo, R.id.fiefCount, "重郡：加载中");
                ViewUtil.setTextOfChild(castleInfo, R.id.fiefCount, "神迹：加载中");
            }

            // The limit row is shown when capacity is positive, but it is never hidden again here,
            // so once shown it stays visible.
            int maxCapacity = SessionData.cityInfo.getCurrentCapacity();
            if (maxCapacity > 0) {
                ViewUtil.showChild(castleView, R.id.limitlayout);
                ViewUtil.setTextOfChild(castleInfo, R.id.limit,
                        maxCapacity + "");
            }
        }
    }
    
    /**
     * This undoes the system button's toggle by showing the right info and hiding the popup menu.
     * onResume and every click other than the system button call it.
     */
    public final void showRightInfo(){
    	ViewUtil.show(findView(R.id.rightInfo));
		ViewUtil.hide(findView(R.id.popupMenu));
    }
}
