/*
 * Shows a finished battle's result: two side panels with icon, name, result badge and totals, plus
 * award, loss and log tabs whose content views are built the first time each tab is selected.
 * setBattleData or setBattleDataWithOptions stores the army and reward and calls applyData, which
 * opens the page. initView reads army, so the data must be set before the view is built. The below
 * button dismisses the page, then opens a failure dialog picked by the player's rarity, or the
 * reward dialog. The static tipsEnabled flag links onShow and onClick across instances, and
 * BackgroundRecycler frees the panel background when the layout recycles.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.IconLoader;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.Formation;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.ui.AbnormalFrameLayout;
import com.branelia.ui.Callback;
import com.branelia.sgqlz.uc.ui.dialog.VipFailDialog;
import com.branelia.sgqlz.uc.ui.guide.PopupGuard;
import com.branelia.sgqlz.uc.ui.guide.RewardsButtonGuideStep;
import com.branelia.sgqlz.uc.ui.guide.StepOneGuide;
import com.branelia.sgqlz.uc.ui.guide.StepThreeGuide;
import com.branelia.sgqlz.uc.ui.guide.StepTwoGuide;
import com.branelia.sgqlz.uc.ui.guide.WelfareGuide;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.AwardTabView;
import com.branelia.sgqlz.uc.widget.LogTabView;
import com.branelia.sgqlz.uc.widget.LossTabView;

public class BattleResultView extends CastleBasePage implements View.OnClickListener {
	/**
	 * Shared by every instance: onShow clears it when it starts the step-one or step-two guide,
	 * and the next below-button click that would open a failure dialog only sets it back to true,
	 * so that one dialog is skipped.
	 */
	public static boolean tipsEnabled=true;
	protected Button belowButton;
	protected Army army;
	protected Reward2 target;
	protected AbnormalFrameLayout contentLayout;
	protected String title;
	protected boolean allowRetry;

	/**
	 * Index-aligned with tabLayouts and tabShown: 0 is the award tab, 1 the loss tab, 2 the log
	 * tab.
	 */
	protected Button[] tabButtons;
	protected ViewGroup[] tabLayouts;
	protected int currentTab=0;
	/**
	 * Index 0 styles unselected tabs and index 1 the selected one; tabTextColors uses the same
	 * order.
	 */
	protected int[] tabBackgrounds = { R.drawable.settlement_tab_normal,
			R.drawable.settlement_tab_pressed };
	protected int[] tabTextColors = { R.color.color9, R.color.color7 };
	/**
	 * Records which tab content views this instance has already built, so each is constructed at
	 * most once.
	 */
	protected boolean[] tabShown=new boolean[3];
	/**
	 * Set only by setBattleDataWithOptions; setBattleData leaves it as it was, and the next onShow
	 * consumes and clears it.
	 */
	private boolean needOpenPanel;
	private Callback recycleListener = new BackgroundRecycler(this);

	/**
	 * Restyles every tab first, then builds the chosen tab's content only on its first selection;
	 * an index outside 0 to 2 hides all layouts and builds nothing.
	 */
	private void selectTab(int index) {
		updateTabs(index);
		if (index == 0) {
			showAwardTab();
		} else if (index == 1) {
			if(!tabShown[1]){
				new LossTabView(army, tabLayouts[1]);
				tabShown[1] = true;
			}
		} else if (index == 2) {
			if(!tabShown[2]){
				new LogTabView(army, tabLayouts[2]);
				tabShown[2] = true;
			}
		}
	}
	protected void showAwardTab(){
		if(!tabShown[0]){
			new AwardTabView(army, tabLayouts[0]);
			tabShown[0] = true;
		}
	}
	@Override
	protected final View getContentView() {
		return contentLayout;
	}
	/**
	 * Also stores newIndex as currentTab. For example, newIndex 1 gives the loss button the
	 * pressed background and second text color, shows lossLayout and hides the award and log
	 * layouts.
	 */
	protected  void updateTabs(int newIndex) {
		currentTab = newIndex;
		for (int i = 0; i < tabButtons.length; i++) {
			if (i == newIndex) {
				tabButtons[i].setBackgroundResource(tabBackgrounds[1]);
				tabButtons[i].setTextColor(GameContext.getInstance().getResources()
						.getColor(tabTextColors[1]));
				tabLayouts[i].setVisibility(View.VISIBLE);
			} else {
				tabButtons[i].setBackgroundResource(tabBackgrounds[0]);
				tabButtons[i].setTextColor(GameContext.getInstance().getResources()
						.getColor(tabTextColors[0]));
				tabLayouts[i].setVisibility(View.GONE);
			}
		}
	}

	public void setBattleData(Army army, Reward2 target, boolean allowRetry,
			String title) {
		this.army = army;
		this.target = target;
		this.allowRetry = allowRetry;
		this.title = title;
		applyData();
	}
	
	public final void setBattleDataWithOptions(Army army, Reward2 target, boolean allowRetry,
			String title, boolean needOpenPanel) {
		this.army = army;
		this.target = target;
		this.allowRetry = allowRetry;
		this.title = title;
		this.needOpenPanel = needOpenPanel;
		applyData();
	}

	/**
	 * Shows the page for the data just set.
	 */
	protected void applyData() {
		open();
	}
	
	/**
	 * Must run before selectTab, because updateTabs shows or hides tabLayouts by the same indexes
	 * as tabButtons.
	 */
	protected void bindViews(){
		tabLayouts = new ViewGroup[3];
		tabLayouts[0] = (ViewGroup) contentLayout
				.findViewById(R.id.awardLayout);
		tabLayouts[1] = (ViewGroup) contentLayout
				.findViewById(R.id.lossLayout);
		tabLayouts[2] = (ViewGroup) contentLayout
				.findViewById(R.id.logLayout);
		ViewUtil.hideChild(contentLayout,R.id.arenaLayout);
	}
	@Override
	public void onShow() {
		super.onShow();
		viewInflater.beginShow();
		// Step one needs guide step 0, lastMissionId 100108, a pending guide, no popup on screen
		// and combined flag 15 unset; step two needs guide step 1 and flag 16 unset. Either one
		// disables tipsEnabled.
		if (SessionData.user.getGuideStep() == 0 && GameContext.lastMissionId == 100108 
				&& GameContext.pendingGuide && !PopupGuard.isShowing() && 
				!TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 15)){
			tipsEnabled=false;
			new StepOneGuide().show();
		} else if (SessionData.user.getGuideStep() == 1 && GameContext.pendingGuide
				&& !PopupGuard.isShowing() && !TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 16)) {
			tipsEnabled=false;
			new StepTwoGuide().show();
		}
		// Cleared whether or not a guide showed, so a pending guide gets one chance on this show.
		GameContext.pendingGuide = false;
		//引导三
		if ( GameContext.guideStep== 3 && !StepThreeGuide.isCompleted() && !PopupGuard.isShowing() && !SessionData.isAllFinished()) {
			new StepThreeGuide().show();
		}
		GameContext.currentPage = 4;
		// The welfare guide shows only when hideMask returns false and no popup is up, but the
		// flag is cleared either way.
		if(needOpenPanel){
			if(!RewardsButtonGuideStep.hideMask() && !PopupGuard.isShowing()){
				new WelfareGuide().show();
			}
			needOpenPanel=false;
		}
		PopupGuard.reset();
	}
	@Override
	protected void initView() {
		contentLayout = (AbnormalFrameLayout) viewInflater
				.getViewAt(R.layout.battle_result);
		contentLayout.setRecyleResourceListener(recycleListener);

		// The atk slots show selfForm when its city id equals the player's role id, otherwise
		// enemyForm; selfForm and its city are dereferenced here, so they must be non-null even
		// though atkForm is checked afterwards.
		Formation  atkForm = army.getSelfForm().getCity().getId().intValue() == SessionData.user.getRoleId() ? army.getSelfForm()
				: army.getEnemyForm();
		if (atkForm != null) {
			ArmyInfo info = atkForm.getCity();
			ViewGroup aticon = (ViewGroup) findView(R.id.atkIcon).findViewById(
					R.id.iconLayout);
			if (info != null) {
				new IconLoader(info, aticon, 81 * GameContext.density, 81
						* GameContext.density);
				ViewUtil.setTextOfChild((View) contentLayout, R.id.atkName, (Object) info.getName());
			}
			// isWin describes selfForm, so the badge flips when the shown side is not selfForm.
			// Example: the player owns selfForm and isWin is true, so the atk badge is
			// btl_tri_icon_sg; with isWin false it is btl_fail_icon_sg.
			int re = 0;
			if (SessionData.user.getRoleId() == army.getSelfForm().getCity().getId().intValue())
				if (!army.isWin())
					re = R.drawable.btl_fail_icon_sg;
				else
					re = R.drawable.btl_tri_icon_sg;
			else if (army.isWin())
				re = R.drawable.btl_fail_icon_sg;
			else
				re = R.drawable.btl_tri_icon_sg;
			ViewUtil.setBackgroundById(contentLayout, R.id.atkResult, Integer.valueOf(re));
			ViewUtil.setTextOfChild((View) contentLayout, R.id.atkTotal,
					(Object) String.valueOf(atkForm.sumUnitAttr()));
			ViewUtil.setTextOfChild(contentLayout, R.id.atkTotalLoss, Integer.valueOf(atkForm.getTotal()));
			ViewUtil.setTextOfChild(contentLayout, R.id.atkHurt, Integer.valueOf(atkForm.getBaseBonus()));
			ViewUtil.setTextOfChild(contentLayout, R.id.atkDeath, Integer.valueOf(atkForm.getBonus()));
		}

		// The def slots take the form not chosen for atk, by the opposite role-id test, and pick
		// their badge by the same flipped rule.
		Formation  defForm = SessionData.user.getRoleId() != army.getSelfForm().getCity().getId().intValue() ? army.getSelfForm()
				: army.getEnemyForm();
		if (defForm != null) {
			ArmyInfo info = defForm.getCity();
			ViewGroup defIcon = (ViewGroup) findView(R.id.defIcon).findViewById(
					R.id.iconLayout);
			if (info != null) {
				new IconLoader(info, defIcon, 81 * GameContext.density, 81
						* GameContext.density);
				ViewUtil.setTextOfChild((View) contentLayout, R.id.defName, (Object) info.getName());
			}
			int re = 0;
			if (SessionData.user.getRoleId() != army.getSelfForm().getCity().getId().intValue())
				if (!army.isWin())
					re = R.drawable.btl_fail_icon_sg;
				else
					re = R.drawable.btl_tri_icon_sg;
			else if (army.isWin())
				re = R.drawable.btl_fail_icon_sg;
			else
				re = R.drawable.btl_tri_icon_sg;
			ViewUtil.setBackgroundById(contentLayout, R.id.defResult, Integer.valueOf(re));
			ViewUtil.setTextOfChild((View) contentLayout, R.id.defTotal,
					(Object) String.valueOf(defForm.sumUnitAttr()));
			ViewUtil.setTextOfChild(contentLayout, R.id.defTotalLoss, Integer.valueOf(defForm.getTotal()));
			ViewUtil.setTextOfChild(contentLayout, R.id.defHurt, Integer.valueOf(defForm.getBaseBonus()));
			ViewUtil.setTextOfChild(contentLayout, R.id.defDeath, Integer.valueOf(defForm.getBonus()));
		}

		belowButton = (Button) contentLayout.findViewById(R.id.belowBtn);
		belowButton.setOnClickListener(this);
		viewInflater.bindView(contentLayout);

        battlePanel = (ImageView) contentLayout.findViewById(R.id.battle_panel);
        // The background is set only when the frame loads; BackgroundRecycler later clears it from
        // battlePanel and drops the 'jianbian_bg' cache entry.
        panelBackground = GameContext.getInstance().loadDrawableFrame("jianbian_bg", 2);
        if(panelBackground!=null){
        	battlePanel.setBackgroundDrawable(panelBackground);
        }
        
		 tabButtons=new Button[3];
	        tabButtons[0]=(Button) contentLayout.findViewById(R.id.tab_award);
	        tabButtons[0].setOnClickListener(this);
	        tabButtons[1]=(Button) contentLayout.findViewById(R.id.tab_battle_result);
	        tabButtons[1].setOnClickListener(this);
	        tabButtons[2]=(Button) contentLayout.findViewById(R.id.tab_battle_log);
	        tabButtons[2].setOnClickListener(this);
	        bindViews();
	     
	        // Opens on currentTab, which starts at 0 and keeps the last tab chosen on this
	        // instance.
	        selectTab(getSelectedTab());
	}
	
	@Override
	protected final void recycleView() {
		viewInflater.removeView(contentLayout);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Ends the show begun by viewInflater.beginShow in onShow.
		viewInflater.endShow();
	}
	public int getSelectedTab() {
		return currentTab;
	}


	ImageView battlePanel;
	private Drawable panelBackground;
	@Override
	public void onClick(View v) {
		// indexOfView gives -1 when v is not a tab button; the sound plays on every tab click, but
		// reselecting the current tab does nothing more.
		int index = ViewUtil.indexOfView(tabButtons, v);
		if (index != -1) {
			SoundEffects.playRaw(R.raw.sfx_window_open);
			if (currentTab != index)
				selectTab(index);
		} else if (v == belowButton) {
			viewInflater.dismiss();
			// The trailing else if pairs with this outer if, because the inner tipsEnabled if-else
			// is complete, so the reward dialog is considered only when this failure condition is
			// false.
			if (!allowRetry
					&& army.isReady()
					&& ((army.isPlayerAttack()&& SessionData.isFeatureUnlocked()) || (army
							.isNpc() && army.isReady())))
				if(!tipsEnabled ){
					tipsEnabled=true;
				}else{
				// the player's status decides which failure dialog opens
				byte tag = SessionData.getPlayerStats()
						.getRarity();
				// Rarity 0, 1 and 2 map to kinds 1, 2 and 3, and 3 through 5 all map to 6; any
				// other value leaves i at -1 and shows the fallback. Example: rarity 4 opens
				// VipFailDialog(6).
				int i=-1;
				if(tag==0){
					i=1;
				}else if(tag==1){
					i=2;
				}else if(tag==2){
					i=3;
				}else if(tag>=3 && tag<=5){
					i=6;
				}
				if (i > 0) {
					new VipFailDialog(i).onLayout();
				} else {
					viewInflater.showFallback();
				}
				}
			else if (target != null && !target.isZero()) {
				CacheManager.userCommonConfig
						.openRewardDialog(target);
			}
		}
	}
}
