/*
 * Shows one battle as an attacker column and a defender column. setBattle stores the battle and
 * starts a LoadSiegeDataTask, and showPage later opens the page. initView builds the title,
 * header, buttons and skill rows; the buttons exist only if warInfo is set by then. refresh is the
 * periodic update (getRefreshInterval returns 1000). It rewrites counts, rebuilds troop lists when
 * needRefresh is set, requests the record once the countdown is overdue, and sets the primary
 * button by war type. requesting, retryPending and needRefresh are shared with requestBattleInfo,
 * scheduleRefresh and showResult, so a record request starts only when none is marked running.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.BattleTypes;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.AddressLoader;
import com.branelia.sgqlz.uc.message2.BattleAttackType;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.BattleState;
import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.model.TroopGroup2;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.task.LoadRecordInvoker;
import com.branelia.ui.PressedZoomButton;
import com.branelia.sgqlz.uc.ui.adapter.GroupAdapter;
import com.branelia.sgqlz.uc.ui.dialog.BattleResultDialog;
import com.branelia.sgqlz.uc.ui.dialog.CityResultDialog;
import com.branelia.sgqlz.uc.ui.listener.HeroLinkClickListener;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.MapTileUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;
import com.branelia.sgqlz.uc.widget.GroupedListPage;

import java.util.Collections;
import java.util.List;

public final class WarInfoPage extends BasePage {
	/**
	 * Side leaders that showFamily writes under each header; a null leader shows the placeholder
	 * text.
	 */
	WorldObjectInfo atkLeader;
	WorldObjectInfo defLeader;
	/**
	 * Map object of the battle. Its object id keys the address, record requests and result
	 * dialogs, and its defender id drives isSelfCamp and isActionAllowed.
	 */
	WorldObject battle;
	/**
	 * Battle state. While it is null, the checks in initView and refresh skip the title, buttons,
	 * counts and lists.
	 */
	BattleState warInfo;

	/**
	 * Label chosen by refreshActionButton. refresh reuses it when adding the seconds suffix, so
	 * the label survives every tick.
	 */
	private String actionText = "";

	/**
	 * Set to rebuild the troop lists on the next refresh. It is cleared once the rebuild
	 * starts.
	 */
	boolean needRefresh = true;
	/**
	 * Set when refresh fires an overdue request and kept until scheduleRefresh. An overdue
	 * countdown therefore causes one request, not one per tick.
	 */
	private boolean retryPending = false;
	/**
	 * True from the moment requestBattleInfo starts LoadRecordInvoker until scheduleRefresh clears
	 * it, or showResult does on status 2. While it is true, new requests are deferred.
	 */
	boolean requesting = false;
	private View atkTop;
	private View defTop;

	/**
	 * Each panel is built on its side's first list rebuild and updated in place afterwards.
	 */
	private GroupedListPage defPanel;
	private GroupedListPage atkPanel;

	private ExpandableListView atkList;

	private ExpandableListView defList;

	/**
	 * Looked up only when warInfo is set in initView; every later use of primaryButton depends on
	 * that.
	 */
	private PressedZoomButton primaryButton;
	private PressedZoomButton secondaryButton;

	@Override
	protected final View getContentView() {
		return content;
	}

	public final void setBattle(WorldObject battle) {
		// Only stores the battle and starts loading; the page is opened later through showPage,
		// not here.
		this.battle = battle;
		new LoadSiegeDataTask(this).start2();
	}

	private static void showFamily(View topView, WorldObjectInfo leader) {
		// Writes the leader name into the header's family child, or the placeholder when there is
		// no leader.
		if (leader != null) {
			ViewUtil.setTextOfChild(topView, R.id.family, leader.getName());
		} else {
			ViewUtil.setTextOfChild(topView, R.id.family, "无");
		}
	}

	private static void showHeroLink(View textView, ArmyInfo battleSide) {
		// A null view or side leaves the view untouched. A valid type id, or the player's own role
		// id, gets plain text after the color prefix. Any other side gets an underlined name. Both
		// cases attach a HeroLinkClickListener for that side.
		if (textView != null && battleSide != null) {
			String prefix = TextUtil.colorize(battleSide.getNameColor(),
					R.color.k7_color12);
			if (ArmyInfo.isValidType(battleSide.getTypeId())
					|| battleSide.getTypeId() == SessionData.user.getRoleId()) {
				ViewUtil.setRichTextByName(textView, prefix + " " + battleSide.getName());
			} else {
				ViewUtil.setRichText(textView, prefix + "<u>"
						+ battleSide.getName() + "</u>", true);
			}
			textView.setOnClickListener(new HeroLinkClickListener(
					battleSide));
		}
	}

	public static void onBattleUpdate(List<CityData> cityUpdate,
			List<CityData> siegeUpdate) {
		// Static entry for pushed updates; it acts only when a WarInfoPage is the current panel
		// and matches updates by battle id.
		BasePanel page = GameContext.getInstance().getCurrentPanel();
		if (page instanceof WarInfoPage) {
			WarInfoPage self = (WarInfoPage) page;
			for (CityData myCityUpdate : cityUpdate) {
				// Each city update for this battle refreshes the page through viewInflater and
				// shows a CityResultDialog named after the target.
				if (myCityUpdate.getId() == self.warInfo.getBattleId()) {
					self.viewInflater.refresh();
					new CityResultDialog(self.warInfo.getBattleMode(), self.warInfo.getBattleCity().getTargetInfo().getName()).onLayout();
				}
			}

			for (CityData update : siegeUpdate) {
				if (update.getId() != self.warInfo.getBattleId()) {
					continue;
				}
				// A siege update triggers one refresh when its troops differ from the attack total
				// count or its morale from the defend total count. break stops a second refresh
				// for the same push.
				if (update.getTroops() != self.warInfo.getAttackTotalCount()
						|| update.getMorale() != self.warInfo.getDefendTotalCount()) {
					self.refresh();
					break;
				}
			}
		}
	}

	void openMarch() {
		// Leaves this page first, then opens hero selection for the player's city against this
		// battle.
		GameContext.getInstance().goBack();
		new HeroSelectDialog().open(SessionData.cityInfo.getId(), battle, null, 3);
	}

	/**
	 * Tells the host which battle the player is dealing with, before a window for it opens.
	 */
	final void position() {
		game.setContext(battle);
	}

	final boolean isCurrentPage() {
		return GameContext.getInstance().getCurrentPanel() == this;
	}

	/**
	 * First display, once the siege data is in.
	 */
	final void showPage() {
		open();
	}

	/**
	 * True when the battle is on the player's own ground, so the player's side is the defending
	 * camp.
	 */
	final boolean isSelfCamp() {
		return battle.getDefenderId() == SessionData.user.getRoleId();
	}

	/**
	 * The battle record is in: the lists are rebuilt and the next overdue countdown may request
	 * again.
	 */
	final void scheduleRefresh() {
		requesting = false;
		retryPending = false;
		needRefresh = true;
	}

	// 判断当前玩家能否对该战场进行操作
	boolean isActionAllowed() {
		// Returns true when the battle is unoccupied and the player is its defender, and false
		// when it is occupied by a defender other than the player. In the other two cases it
		// returns true if the defender is a participant. Otherwise it returns false on territory
		// when canManageDefend holds, or off territory when canCancelDefend holds, and true in
		// every remaining case.
		boolean allowed = true;
		if (battle.isOccupied() || battle.getDefenderId() != SessionData.user.getRoleId()) {
			if (!battle.isOccupied() || battle.getDefenderId() == SessionData.user.getRoleId()) {
				if (warInfo.isParticipant(battle.getDefenderId())) {
					if (battle.isTerritory() && warInfo.canManageAttack() || battle.isTerritory()
							|| !warInfo.canCancelAttack()) {
						return allowed;
					}
					return allowed;
				}
				if ((!battle.isTerritory() || !warInfo.canManageDefend())
						&& (battle.isTerritory() || !warInfo.canCancelDefend())) {
					return allowed;
				}
			}
			allowed = false;
		}
		return allowed;
	}

	void showResult() {
		// Status 2 clears requesting so a later requestBattleInfo can start. Special city types
		// get the BattleResultDialog with the full state; others get the CityResultDialog by
		// battle mode.
		if (warInfo.getBattleCity().getStatus() == 2) {
			requesting = false;
		}
		if (BattleTypes.isSpecialCity(warInfo.getCityType())) {
			new BattleResultDialog(battle.getObjectId(), warInfo).onLayout();
		} else {
			new CityResultDialog(warInfo.getBattleMode(), battle.getObjectId()).onLayout();
		}
	}

	final void refreshActionButton() {
		// Picks the primary label and listener from the first matching state, checked in this
		// order: sally, attack phase, canCancelAttack, canCancelDefend, then history. Nothing
		// changes while warInfo is null.
		if (warInfo != null) {
			if (warInfo.isSally()) {
				actionText ="发动进攻";
				primaryButton.setOnClickListener(new ReinforceClickListener(
						this));
			} else if (warInfo.isAttackPhase()) {
				// In the attack phase, a player with zero troops counted for their role id gets
				// the assist-defence action; anyone else gets the sally-out action.
				if (warInfo.countTroopsOfSide(SessionData.user.getRoleId()) == 0) {
					actionText = "协助防守";
					primaryButton.setOnClickListener(new RetreatClickListener(
							this));
				} else {
					actionText = "出城应战";
					primaryButton
							.setOnClickListener(new ReinforceAltClickListener(
									this));
				}
			} else if (warInfo.canCancelAttack()) {
				actionText = "协助进攻";
				primaryButton.setOnClickListener(new EnterBattleClickListener(
						this));
			} else if (warInfo.canCancelDefend()) {
				actionText = "协助防守";
				primaryButton
						.setOnClickListener(new EnterBattleCheckedClickListener(
								this));
			} else {
				actionText = "历史战况";
				primaryButton.setOnClickListener(new SelectHeroClickListener(
						this));
			}
			ViewUtil.setTextValue(primaryButton, actionText);
			// Seeds the tag that the neutral-battle zoom toggle in refresh reads as a Boolean.
			primaryButton.setTag(true);
		}
	}

	private int getRemainingTime() {
		// Seconds shown on the primary button, e.g. remainTime 5 with resource level 10 gives 5 +
		// 20 - 10 = 15. refresh keeps the button disabled while this is above 0.
		return warInfo.getRemainTime() + 20 - battle.getResourceLevel();
	}

	final void refreshSkills() {
		if (warInfo != null) {
			ViewGroup atkSkillContainer = (ViewGroup) findView(R.id.atkTop)
					.findViewById(R.id.skill);
			ViewGroup defSkillContainer = (ViewGroup) findView(R.id.defTop)
					.findViewById(R.id.skill);
			// Both rows are emptied before refilling, so repeated calls do not stack skill views.
			atkSkillContainer.removeAllViews();
			defSkillContainer.removeAllViews();
			if (!ListUtil.isEmpty(warInfo.getAttackSkills())) {
				ViewUtil.showTopItems(warInfo.getAttackSkills(),
						atkSkillContainer);
			}
			if (!ListUtil.isEmpty(warInfo.getDefendSkills())) {
				ViewUtil.showTopItems(warInfo.getDefendSkills(),
						defSkillContainer);
			}
			// Best-record stars go into the defender row only when the battle has a troop type and
			// the row holds fewer than 7 views.
			if (battle.getTroopType() != null && defSkillContainer.getChildCount() < 7) {
				ViewUtil.showBestRecordStars(defSkillContainer, battle.getTroopType().getRank());
			}
			atkSkillContainer.setOnClickListener(new AttackClickListener(this));
			defSkillContainer
					.setOnClickListener(new TroopSelectClickListener(this));
		}
	}

	final void requestBattleInfo() {
		// If a request is still marked running, this call is retried by posting a RefreshRunnable
		// 4000 ms later. Otherwise it marks requesting first, then starts LoadRecordInvoker with a
		// RefreshListener for this page.
		if (requesting) {
			// 上一次请求未完成，稍后重试
			new Handler().postDelayed(new RefreshRunnable(this), 4000);
		} else {
			requesting = true;
			new LoadRecordInvoker(battle.getObjectId(), warInfo
					.getBattleMode(), warInfo, new RefreshListener(this))
					.start2();
		}
	}

	@Override
	protected final void releaseView() {
		viewInflater.bindView(content);
	}

	@Override
	protected final byte getLayoutType() {
		return 1;
	}
	
	@Override
	protected final int getRefreshInterval() {
		return 1000;
	}

	@Override
	public final void refresh() {
		// The countdown and each side's three numbers (total weight, fighting count, waiting
		// count) are rewritten on every call.
		if (warInfo != null) {
			ViewUtil.setTextOfChild(content, R.id.leftTime, warInfo.getCountdown());
		}
		if (warInfo != null) {
			ViewUtil
					.setTextOfChild(atkTop, R.id.troop, warInfo
							.getAttackTotalWeight());
			ViewUtil
					.setTextOfChild(defTop, R.id.troop, warInfo
							.getDefendTotalWeight());
			ViewUtil.setTextOfChild(atkTop, R.id.assist, warInfo
					.getAttackFightingCount());
			ViewUtil.setTextOfChild(defTop, R.id.assist, warInfo
					.getDefendFightingCount());
			ViewUtil.setTextOfChild(atkTop, R.id.attack_stronger, warInfo
					.getAttackWaitingCount());
			ViewUtil.setTextOfChild(defTop, R.id.attack_stronger, warInfo
					.getDefendWaitingCount());
		}
		if (needRefresh) {
			// The flag is cleared before rebuilding, so the lists are rebuilt once per
			// scheduleRefresh and not on every tick.
			needRefresh = false;
			if (warInfo != null) {
				if (!ListUtil.isEmpty(warInfo.getAttackers())) {
					// Attackers are merged into groups and sorted. The first rebuild creates the
					// panel with no owner; later rebuilds pass the new groups, raw list and
					// reinforcements to updateData.
					List<TroopGroup2> troops = TroopGroup2
							.mergeByGroup(warInfo.getAttackers());
					Collections.sort(troops);
					if (atkPanel == null) {
						atkPanel = new GroupedListPage(atkList, findView(
								R.id.atkLoading).findViewById(R.id.loading),
								warInfo.getReinforcements(), null, troops,
								warInfo.getAttackers());
					} else {
						atkPanel.updateData(troops, warInfo.getAttackers(),
								warInfo.getReinforcements());
					}
				} else if (!ListUtil.isEmpty(warInfo.getAttackers())) {
					ViewUtil.hide(atkList);
					ViewGroup troopListContainer = (ViewGroup) content
							.findViewById(R.id.atkHeroFrame);
					ViewUtil.show(troopListContainer);
					GroupAdapter.bindGroup(troopListContainer, warInfo
							.getBattleCity().getSourceArmy(), warInfo
							.getAttackers());
				}
			}

			if (warInfo != null) {
				if (!ListUtil.isEmpty(warInfo.getDefenders())) {
					List<TroopGroup2> troops = TroopGroup2
							.mergeByGroup(warInfo.getDefenders());
					Collections.sort(troops);
					if (defPanel == null) {
						// The defender panel is given the battle's owner, where the attacker panel
						// gets null.
						defPanel = new GroupedListPage(defList, findView(
								R.id.defLoading).findViewById(R.id.loading),
								warInfo.getReinforcements(), battle.getOwner(),
								troops, warInfo.getDefenders());
					} else {
						defPanel.updateData(troops, warInfo.getDefenders(),
								warInfo.getReinforcements());
					}
				} else if (!ListUtil.isEmpty(warInfo.getDefenders())) {
					ViewUtil.hide(defList);
					ViewGroup troopListContainer = (ViewGroup) content
							.findViewById(R.id.defHeroFrame);
					ViewUtil.show(troopListContainer);
					GroupAdapter.bindGroup(troopListContainer, warInfo
							.getBattleCity().getTargetArmy(), warInfo
							.getDefenders());
				}
			}
		}

		// Once the countdown drops below -10 (e.g. -11), one request is fired, and retryPending
		// blocks repeats until scheduleRefresh clears it.
		if (warInfo != null && warInfo.getCountdown() < -10 && !retryPending) {
			retryPending = true;
			requestBattleInfo();
		}

		// The primary button is set by war type: duel and massacre types gate it by phase, cancel
		// flags and city type; other types use the assist countdown and the neutral zoom toggle.
		if (warInfo.getBattleCity().getWarType() == BattleAttackType.E_BATTLE_DUEL_ATTACK.getCode()) {
			if (!(warInfo.isSally()) && !(warInfo.isAttackPhase())) {
				if (warInfo.canCancelAttack() || warInfo.canCancelDefend()) {
					ViewUtil.disable(primaryButton);
					if(warInfo.isAttackPhase()){
						primaryButton.setEnabled(true);
					}
				} else {
					ViewUtil.enable(primaryButton);
				}
			} else {
				// During sally or attack phase, city types below 3 disable the button, but
				// setEnabled(true) leaves it clickable in the attack phase.
				if (warInfo.getCityType() < 3) {
					ViewUtil.disable(primaryButton);
					if(warInfo.isAttackPhase()){
						primaryButton.setEnabled(true);
					}
				} else {
					ViewUtil.enable(primaryButton);
				}
			}
		} else if (warInfo.getBattleCity().getWarType() == BattleAttackType.E_BATTLE_MASSACRE_ATTACK.getCode()) {
			if (warInfo.isSally() || warInfo.isAttackPhase()) {
				if (warInfo.getCityType() < 3) {
					ViewUtil.disable(primaryButton);
					if(warInfo.isAttackPhase()){
						primaryButton.setEnabled(true);
					}
				} else {
					ViewUtil.enable(primaryButton);
				}
			} else {
				ViewUtil.enable(primaryButton);
			}
		} else {
			if (warInfo != null && battle != null) {
				if (warInfo.canAssist()) {
					// While assisting is possible and getRemainingTime is above 0, the label gains
					// the seconds suffix and the button stays disabled until the count reaches 0.
					if (getRemainingTime() > 0) {
						ViewUtil.setTextValue(primaryButton, actionText + "("
								+ getRemainingTime() + "秒)");
						ViewUtil.disable(primaryButton);
					} else {
						ViewUtil.setTextValue(primaryButton, actionText);
						ViewUtil.enable(primaryButton);
					}
				} else {
					ViewUtil.setTextValue(primaryButton, actionText);
					ViewUtil.enable(primaryButton);
				}
				// In the attack phase the button ends up enabled, whatever the countdown branch
				// did.
				if (warInfo.isAttackPhase()) {
					primaryButton.setEnabled(true);
				}
			}
			if (warInfo != null && warInfo.isNeutral()) {
				// 每次刷新交替切换按钮的缩放状态
				if ((Boolean) primaryButton.getTag()) {
					primaryButton.setTag(false);
					primaryButton.refreshFocus(true);
				} else {
					primaryButton.setTag(true);
					primaryButton.refreshFocus(false);
				}
			}
		}
		super.refresh();
	}

	@Override
	protected final void initView() {
		super.setTitle(warInfo == null ? "战场信息" : warInfo.getBattleName());

		// A territory whose defender id is a valid type and whose battle name contains the
		// occupation keyword gets a fixed title while it is not open.
		if (battle.isTerritory()
				&& ArmyInfo.isValidType(battle.getDefenderId())
				&& warInfo.getBattleName().contains("占领")) {
			if (!battle.isTerritoryOpen()) {
				super.setTitle(warInfo == null ? "战场信息" : "征讨战");
			}
		}
		// The right button reloads siege data through WarInfoRefreshListener.
		setRightButton("刷新战场", new WarInfoRefreshListener(this));
		setHeaderLayout(R.layout.war_info_top);
		if (battle != null) {
			// AddressLoader gets the subAddr view and the centre tile of the battle's object id;
			// the tile coordinates are also written beside it.
			long tile = MapTileUtil.tileCenter(battle.getObjectId());
			TextView textView = (TextView) content.findViewById(R.id.subAddr);
			new AddressLoader(textView, tile, (byte) 2);
			ViewUtil.show(textView);
			ViewUtil.setTextOfChild(content, R.id.position, " (" + MapTileUtil.tileToString(battle.getObjectId()) + ")");
		}
		if (warInfo != null) {

			// refreshActionButton runs here so that refresh finds actionText and the Boolean tag
			// already in place.
			primaryButton = (PressedZoomButton) findView(R.id.btn1);
			secondaryButton = (PressedZoomButton) findView(R.id.btn2);
			refreshActionButton();

			if (warInfo != null) {
				// Outside sally and attack phases, helpers get the support action and everyone
				// else the territory details. In those phases the secondary button becomes the buy
				// action.
				if (!warInfo.isSally() && !warInfo.isAttackPhase()) {
					if (warInfo.isHelper(SessionData.user.getRoleId())) {
						ViewUtil.setTextValue(secondaryButton, "支援神兵");
						secondaryButton
								.setOnClickListener(new SupportTroopClickListener(
										this));
					} else {
						ViewUtil.setTextValue(secondaryButton, "领地详情");
						secondaryButton
								.setOnClickListener(new CityInfoClickListener(
										this));
					}
				} else {
					ViewUtil.setTextValue(secondaryButton, "购买神兵");
					secondaryButton.setOnClickListener(new BuyTroopClickListener(
							this));
				}
			}
		}

		// The content layout must be set before atkTop, defTop and the lists are looked up; the
		// list rebuild in refresh reads atkList and defList.
		setContentLayout(R.layout.war_info_double_list);
		atkTop = content.findViewById(R.id.atkTop);
		defTop = content.findViewById(R.id.defTop);
		if (warInfo != null && warInfo.getBattleCity() != null) {
			showHeroLink(atkTop.findViewById(R.id.atkName), warInfo
					.getBattleCity().getSourceArmy());
			// Both headers reuse the atkName child, and the defender header's label is switched to
			// the defending-side text.
			ViewUtil.setTextOfChild(defTop, R.id.atk, "守方:");
			showHeroLink(defTop.findViewById(R.id.atkName), warInfo
					.getBattleCity().getTargetArmy());
			showFamily(atkTop, atkLeader);
			showFamily(defTop, defLeader);
		}
		refreshSkills();
		atkList = (ExpandableListView) findView(R.id.atkList);
		defList = (ExpandableListView) findView(R.id.defList);
	}

}
