/*
 * Shows another player's castle screen. loadCastle stores the target id and starts CastleLoadTask,
 * which fetches the player's data, the world object on their castle tile and their guild record in
 * the background, then opens the page. refresh copies the loaded player into the header, VIP
 * badge, experience bar, castle stats, world-level panel and weak-state banner. onClick runs the
 * action for each button, and two slide animations swap the castle info panel with its popup
 * button. The fields player and guild are written by the load task and read by refresh,
 * getRefreshInterval and the click handlers, so those need a finished load.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.ConfigHolder;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.IconLoader;
import com.branelia.ui.CastleMap;
import com.branelia.ui.DragLayout;
import com.branelia.ui.ProgressBar;
import com.branelia.sgqlz.uc.ui.alert.FiefListTip;
import com.branelia.sgqlz.uc.ui.alert.PlunderTip;
import com.branelia.sgqlz.uc.ui.dialog.ResourceRechargeAlert;
import com.branelia.sgqlz.uc.ui.dialog.VulnerableStateDialog;
import com.branelia.sgqlz.uc.ui.alert.SocialTip;
import com.branelia.sgqlz.uc.ui.drag.DragListener;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.MapTileUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class CastlePage extends CastleBasePage implements View.OnClickListener {
	private ViewGroup castleView;
	private ViewGroup ownBtnLayout;
	private ViewGroup otherBtnLayout;
	ViewGroup infoPopupButton;
	ViewGroup castleInfoLayout;
	private ViewGroup castleInfo;
	private ViewGroup worldLevelInfo;
	private ViewGroup rightInfo;
	private ViewGroup weakLayout;
	private ImageView userIcon;
	private TextView nameText;
	private TextView levelText;
	private TextView armCountText;
	private TextView moneyText;
	private TextView foodText;
	private ImageView vipIcon;
	private TextView vipLevelText;
	private ImageView num0Icon;
	private TextView guildNameText;
	private TextView weakTimeText;
	private ProgressBar progressBar;
	private TextView progressDescText;
	private CastleMap castleDragger;

	private View socialButton;
	private View plunderButton;
	private View historyButton;
	private View fiefButton;
	private View troopButton;
	private View leaveButton;

	/**
	 * Target player id, read by CastleLoadTask when it runs; loadCastle sets it just before
	 * starting the task.
	 */
	int playerId;
	ArmyInfo2 player;
	/**
	 * World object found on the target's castle tile; it is the subject of the plunder and history
	 * actions, and both do nothing while it is null.
	 */
	WorldObject guild;
	private Animation showAnim;
	private Animation hideAnim;

	protected View getContentView() {
		return castleView;
	}

	/**
	 * Reloads every 1000 ms while the player needs fast refresh, otherwise every 60 * 1000 = 60000
	 * ms (one minute).
	 */
	protected int getRefreshInterval() {
		return player.needsFastRefresh() ? 1000 : 60 * 1000;
	}

	protected void releaseView() {
		GameContext.getInstance().removeView(castleView);
	}

	public void loadCastle(int pId) {
		this.playerId = pId;
		new CastleLoadTask().start2();
	}

	/**
	 * The base class refresh runs first; the rest rewrites every widget from the current player,
	 * so it needs a loaded player.
	 */
	public void refresh() {
		super.refresh();
		castleDragger.setData(player.getCastle());
		// Icon size is 92 scaled by GameContext.scale, e.g. a scale of 2 requests a 184 by 184
		// icon.
		new IconLoader(player.getUser(), userIcon, 92 * GameContext.scale,
				92 * GameContext.scale);

		ViewUtil.setTextValue(nameText, player.getName());
		// With no country name the flag's background is cleared, so no flag drawable from an
		// earlier refresh stays on screen.
		if (TextUtil.isEmpty(player.getUser().getCountryName())) {
			((ImageView) castleView.findViewById(R.id.country))
					.setBackgroundDrawable(null);
		} else {
			((ImageView) castleView.findViewById(R.id.country))
					.setBackgroundResource(player.getUser().getCountryIcon());
		}
		ViewUtil.setRichTextByName(levelText,
				TextUtil.numberImage("", player.getLevel()) + "");
		ViewUtil.setTextValue(armCountText, player.getArmCount());
		ViewUtil.setTextValue(moneyText, player.getMoney());
		ViewUtil.setTextValue(foodText, player.getFood());
		ViewUtil.setTextValue((TextView) castleView.findViewById(R.id.currency),
				player.getCurrency());

		// The guild name shows only when the player has a guild and the cache lookup in
		// CastleLoadTask returned a record; otherwise the text is blanked. The click listener is
		// set again on each refresh, replacing the earlier one.
		if (player.hasGuild() && player.getGuild() != null) {
			ViewUtil.setRichTextByName(guildNameText, player.getGuild().getName() + "");
			guildNameText.setOnClickListener(new GuildClickListener());
		} else {
			ViewUtil.setTextValue(guildNameText, "");
		}

		BuildingConfig2 vipConfig = player.getVip();
		// A VIP level above 0 shows the icon in color with its level digits; otherwise the icon is
		// grayed and a grayed zero glyph stands in for the digits.
		if (vipConfig != null && vipConfig.getLevel() > 0) {
			ImageUtil.clearFilter(vipIcon);
			ViewUtil.show(vipLevelText);
			ViewUtil.setRichTextByName(vipLevelText,
					TextUtil.numberImage("", vipConfig.getLevel()));
			ViewUtil.hide(num0Icon);
		} else {
			ImageUtil.applyGrayFilter(vipIcon);
			ViewUtil.show(num0Icon);
			ImageUtil.applyGrayFilter(num0Icon);
			ViewUtil.hide(vipLevelText);
		}

		progressBar.set(player.getExp(), player.getMaxExp());
		ViewUtil.setTextValue(progressDescText, player.getExp() + "/"
				+ player.getMaxExp());

		// Castle stats are written only when a castle exists; without one these views keep their
		// previous text. costFood is hidden on every pass.
		if (player.getCastle() != null) {
			BuildingInfo castle = player.getCastle();
			ViewUtil.setTextOfChild(
					castleView,
					R.id.position,
					"" + MapTileUtil.tileToString(castle
							.getId()));
			ViewUtil.setTextOfChild(castleView, R.id.scaleName, "" + castle
					.getInfo().getName());
			ViewUtil.setTextOfChild(castleView, R.id.curArmCount, "" + castle.getArmCount());
			ViewUtil.hideChild(castleView, R.id.costFood);
			ViewUtil.setTextOfChild(castleView, R.id.curPop, "" + castle
					.getPop());
			ViewUtil.setTextOfChild(castleView, R.id.popSpeed,
					castle.getPopSpeed() + "");
			ViewUtil.setTextOfChild(castleView, R.id.scale, castle.getScaleLabel());
			// Shows fiefs held over the castle's site total, e.g. 3 fiefs and 8 sites give "3/8".
			ViewUtil.setTextOfChild(castleView, R.id.fiefCount, player.getFiefCount()
					+ "/"
					+ castle.getSiteTotal());
		}

		// The world-level panel uses the static ConfigHolder state and is filled only when
		// currentType is above 0.
		if (ConfigHolder.currentType > 0) {
			ViewUtil.setTextOfChild(worldLevelInfo, R.id.worldLevel,
					ConfigHolder.currentType + "");
			((ProgressBar) worldLevelInfo.findViewById(R.id.progressBar)).set(
					ConfigHolder.slotIndex, ConfigHolder.slotCount);
			// Only at the table's max level with every slot filled does a colored text replace the
			// ratio; otherwise it reads slotIndex/slotCount, e.g. 4 and 10 give "4/10".
			if (ConfigHolder.currentType == CacheManager.worldLevelPropTable.maxLevel
					&& ConfigHolder.slotIndex == ConfigHolder.slotCount) {
				ViewUtil.setTextById(worldLevelInfo, R.id.progressDesc, TextUtil.color("", R.color.color19));
			} else {
				ViewUtil.setTextOfChild(
						worldLevelInfo,
						R.id.progressDesc,
						ConfigHolder.slotIndex + "/"
								+ ConfigHolder.slotCount);
			}
			if (ConfigHolder.getConfig() != null) {
				ViewUtil.setRichTextByName(
						worldLevelInfo.findViewById(R.id.desc),
						ConfigHolder.getConfig().getLabel());
			} else {
				ViewUtil.setRichTextByName(
						worldLevelInfo.findViewById(R.id.desc), "");
			}
		}

		// A positive remaining weak time sets the map's visible state and shows the banner with
		// the formatted time; zero or less clears that state and hides the banner.
		int s = player.getWeakLeftTime();
		if (s > 0) {
			castleDragger.setVisibleState(true);
			ViewUtil.show(weakLayout);
			ViewUtil.setTextValue(weakTimeText, "虚弱状态还剩"
					+ DateUtil.formatTime(s));
		} else {
			castleDragger.setVisibleState(false);
			ViewUtil.hide(weakLayout);
		}
	}

	/**
	 * Inflates the castle layout, adds it to the game, builds the slide animations and binds the
	 * views. It starts with the popup button and the other-player buttons shown, and the info
	 * panel, own buttons, right info and world-level panel hidden.
	 */
	protected void initViews() {
		castleView = (ViewGroup) GameContext.getInstance().getViewAt(R.layout.castle);
		game.addView(castleView);

		// Slides from 1.5 of the view's own width to the left back to its place over 500 ms; the
		// overshoot tension of 3 carries it past the end before it settles.
		showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.5f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
		showAnim.setDuration(500);
		showAnim.setInterpolator(new OvershootInterpolator(3f));
		showAnim.setAnimationListener(new CastleSlideInListener());

		// The reverse slide, from its place to 1.5 widths left; an acceleration factor of 4 starts
		// slowly and speeds up as it leaves.
		hideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.5f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
		hideAnim.setDuration(500);
		hideAnim.setInterpolator(new AccelerateInterpolator(4f));
		hideAnim.setAnimationListener(new CastleSlideOutListener());

		ownBtnLayout = (ViewGroup) castleView.findViewById(R.id.ownBtnLayout);
		ViewUtil.hide(ownBtnLayout);

		otherBtnLayout = (ViewGroup) castleView
				.findViewById(R.id.otherBtnLayout);
		ViewUtil.show(otherBtnLayout);

		infoPopupButton = (ViewGroup) castleView.findViewById(R.id.infoPopupBt);
		infoPopupButton.setOnClickListener(this);
		ViewUtil.show(infoPopupButton);

		castleInfoLayout = (ViewGroup) castleView
				.findViewById(R.id.castleInfoLayout);
		castleInfoLayout.setOnClickListener(this);
		ViewUtil.hide(castleInfoLayout);

		castleInfo = (ViewGroup) castleInfoLayout.findViewById(R.id.castleInfo);
		worldLevelInfo = (ViewGroup) castleInfoLayout
				.findViewById(R.id.worldLevelInfo);

		rightInfo = (ViewGroup) castleView.findViewById(R.id.rightInfo);
		ViewUtil.hide(rightInfo);

		weakLayout = (ViewGroup) castleView.findViewById(R.id.weakLayout);
		weakLayout.setOnClickListener(this);

		userIcon = (ImageView) castleView.findViewById(R.id.user_icon);
		userIcon.setOnClickListener(this);

		ViewUtil.hide(worldLevelInfo);

		nameText = (TextView) castleView.findViewById(R.id.name);
		levelText = (TextView) castleView.findViewById(R.id.level);
		armCountText = (TextView) castleView.findViewById(R.id.armCnt);
		moneyText = (TextView) castleView.findViewById(R.id.money);
		// The currency row is made invisible, though refresh still writes the currency value into
		// it.
		ViewUtil.setInvisibleChild(castleView, R.id.currencyLayout);
		foodText = (TextView) castleView.findViewById(R.id.food);
		vipIcon = (ImageView) castleView.findViewById(R.id.vipIcon);
		num0Icon = (ImageView) castleView.findViewById(R.id.num0Icon);
		vipLevelText = (TextView) castleView.findViewById(R.id.vipLevel);
		guildNameText = (TextView) castleView.findViewById(R.id.guildName);
		weakTimeText = (TextView) castleView.findViewById(R.id.weakTime);
		progressDescText = (TextView) castleView.findViewById(R.id.progressDesc);
		progressBar = (ProgressBar) castleView.findViewById(R.id.progressBar);

		socialButton = otherBtnLayout.findViewById(R.id.socialBt);
		socialButton.setOnClickListener(this);
		plunderButton = otherBtnLayout.findViewById(R.id.plunderBt);
		plunderButton.setOnClickListener(this);
		historyButton = otherBtnLayout.findViewById(R.id.historyBt);
		historyButton.setOnClickListener(this);
		fiefButton = otherBtnLayout.findViewById(R.id.fiefBt);
		fiefButton.setOnClickListener(this);
		troopButton = otherBtnLayout.findViewById(R.id.troopBt);
		troopButton.setOnClickListener(this);
		leaveButton = otherBtnLayout.findViewById(R.id.leaveBt);
		leaveButton.setOnClickListener(this);

		castleDragger = new CastleMap((DragLayout) castleView
				.findViewById(R.id.castleUI), new DragListener(), null, false);
	}

	/**
	 * Works in two stages. First it handles the info panel: the popup button slides it in, a tap
	 * on the panel slides it out, and a tap on any other view while it is visible hides it at once
	 * and restores the button. Then it runs that view's action, if any.
	 */
	public void onClick(View v) {
		if (v == infoPopupButton) {
			ViewUtil.show(castleInfoLayout);
			castleInfoLayout.startAnimation(showAnim);
		} else if (v == castleInfoLayout) {
			castleInfoLayout.startAnimation(hideAnim);
		} else if (ViewUtil.isVisible(castleInfoLayout)) {
			ViewUtil.hide(castleInfoLayout);
			ViewUtil.show(infoPopupButton);
		}

		// Plunder checks run in order: target under level 10, own city id 0, target castle missing
		// or with id 0. Past those, a world object already held in the own fief manager is just
		// shown, a protected player gets error text 1102, and only then does the plunder tip open.
		if (v == plunderButton) {
			if (player.getLevel() < 10) {
				game.alert("不能进攻10级以下的玩家");
			} else if (SessionData.cityInfo.getId() == 0) {
				game.alert("当你的等级达到10级，成功出征世界之后再来吧！");
			} else if (player.getCastle() == null || player.getCastle().getId() == 0) {
				game.alert("");
			} else {
				if (guild != null) {
					if (SessionData.fiefManager.getEntry(guild.getObjectId()) != null) {
						game.showWorldObject(guild);
					} else if (player.isProtected()) {
						game.alert(CacheManager.errorCodeCache.getErrorText((short) 1102));
					} else {
						new PlunderTip(guild, player).show();
					}
				}
			}
		} else if (v == fiefButton) {
			new FiefListTip(3, player.getUser(), new LevelCheckCallback())
					.show();
		} else if (v == userIcon) {
			game.showRank(player);
		} else if (v == historyButton) {
			// History needs the target at level 10 or above and a known world object; without the
			// object nothing happens.
			if (player.getLevel() < 10) {
				game.alert("不能查看10级以下玩家的战况");
			} else if (guild != null) {
				game.showHistory(guild);
			}
		} else if (v == troopButton) {
			new FavorPanel().open(player);
		} else if (v == socialButton) {
			new SocialTip(player).show();
		} else if (v == weakLayout) {
			new VulnerableStateDialog(player, player.getCastle(), player
					.getWeakInfo()).onLayout();
		} else if (v == leaveButton) {
			game.goBack();
		}

	}

	/**
	 * Runs loadInBackground off the UI thread and opens the page in onSuccess, so the page only
	 * opens after player and guild are written.
	 */
	private final class CastleLoadTask extends AsyncInvoker {

		protected String getLoadingText() {
			return "";
		}

		protected String getFailText() {
			return "";
		}

		protected void loadInBackground() throws GameException {
			player = ServerApi.getInstance().queryLootTable(playerId, 132356L);
			// look up the world object standing on the player's castle
			if (player.getCastle() != null) {
				// The batch query is given just the castle id, and its first result is the world
				// object. An empty result leaves guild with whatever value it already had.
				List<Long> ids = new ArrayList<Long>();
				ids.add(player.getCastle().getId());
				List<WorldObject> wos = ServerApi.getInstance()
						.batchQueryDetails(ids);
				if (!wos.isEmpty()) {
					guild = wos.get(0);
				}
			}

			// The guild record comes from the family cache by guild id; without a guild it is set
			// to null explicitly, with a cast that picks the WorldObjectInfo overload.
			if (player.hasGuild()) {
				player.setGuild(CacheManager.familyCache.getFamily(player.getGuildId()));
			} else {
				player.setGuild((WorldObjectInfo) null);
			}
		}

		protected void onSuccess() {
			CastlePage.this.open();
		}

	}

	/**
	 * Hides the popup button and shows the panel as soon as the slide-in starts, so the two never
	 * appear together.
	 */
	final class CastleSlideInListener implements Animation.AnimationListener {
		public void onAnimationStart(Animation animation) {
			ViewUtil.hide(infoPopupButton);
			ViewUtil.show(castleInfoLayout);
		}

		public void onAnimationRepeat(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
		}

	}

	final class CastleSlideOutListener implements Animation.AnimationListener {
		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationRepeat(Animation animation) {
		}

		/**
		 * The panel is hidden only when the slide-out ends, so it stays visible while it moves off
		 * screen.
		 */
		public void onAnimationEnd(Animation animation) {
			ViewUtil.hide(castleInfoLayout);
			ViewUtil.show(infoPopupButton);
		}

	}

	/**
	 * Runs when the fief list completes. A viewer under level 10 is blocked: with player stats
	 * above level 0 they get a plain alert, otherwise a recharge alert with the same message. At
	 * level 10 or above it opens the map and calls locate.
	 */
	final class LevelCheckCallback implements Callback {
		public void onComplete() {
			if (SessionData.user.getLevel() < 10) {
				if (SessionData.getPlayerStats() != null
						&& SessionData.getPlayerStats().getLevel() > 0) {
					game.alert("您需要达到10级才能查看TA的领地位置");
				} else {
					new ResourceRechargeAlert(
							"您需要达到10级才能查看TA的领地位置",
							"充值<param0>元立刻成为VIP会员，打副本享受双倍经验，帮你快速升至10级，早日进入世界征战！")
							.show();
				}
			} else {
				game.showMap();
				game.getMapScreen().locate();
			}
		}
	}

	/**
	 * Opens the CampaignSpoil panel for the player's guild id, passed as an int.
	 */
	final class GuildClickListener implements View.OnClickListener {
		public void onClick(View v) {
			new CampaignSpoil().open(player.getGuildId()
					.intValue());
		}
	}
}
