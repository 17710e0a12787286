/*
 * Declares what the object hosting the game's screens must provide. That covers Android framework
 * objects (Activity, Context, Resources, Handler, system services), bitmap and drawable loading,
 * and dialogs, toasts and confirmation prompts. It also covers screen and panel navigation,
 * openers for game features, updates of cached game state, and accessors for helper parts such as
 * settings, storage, stats and login data. The interface holds no code, so any call order or
 * shared state comes from an implementing class. The task classes call methods with these
 * signatures on their game field, for example getString with resource ids, getStorage and
 * showRewardOptions.
 */
package com.branelia.sgqlz.uc.host;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import cn.uc.gamesdk.UCCallbackListener;

import com.branelia.recharge.PayManager;
import com.branelia.sgqlz.uc.config.ImageCache;
import com.branelia.sgqlz.uc.config.UserProfile;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.HeartbeatManager;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.AttributeSet2;
import com.branelia.sgqlz.uc.model.BaseInfo;
import com.branelia.sgqlz.uc.model.BattleReport;
import com.branelia.sgqlz.uc.model.BattleState;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.BuildingTypeRow;
import com.branelia.sgqlz.uc.model.CampaignInfo;
import com.branelia.sgqlz.uc.model.DeltaResponse;
import com.branelia.sgqlz.uc.model.General;
import com.branelia.sgqlz.uc.model.HolyCategory;
import com.branelia.sgqlz.uc.model.PropActTypeRow;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.ShopSlot;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.model.UnitInfo;
import com.branelia.sgqlz.uc.storage.Storage;
import com.branelia.ui.FiefMapScreen;
import com.branelia.ui.NoticeIconView;
import com.branelia.ui.NotifyPanel;
import com.branelia.ui.PhotoTakerBase;
import com.branelia.ui.ScrollText;
import com.branelia.ui.TipsBar;
import com.branelia.ui.TipsPanel;
import com.branelia.ui.WorldMsgView;
import com.branelia.sgqlz.uc.ui.dialog.ToolbarDialog;
import com.branelia.sgqlz.uc.ui.hero.BasePanel;
import com.branelia.sgqlz.uc.ui.hero.BaseWindow;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;
import com.branelia.sgqlz.uc.ui.hero.MainScreen;
import com.branelia.sgqlz.uc.ui.hero.PageScreen;
import com.branelia.sgqlz.uc.ui.map.MapScreen;
import com.branelia.sgqlz.uc.ui.map.core.MapView;
import com.branelia.sgqlz.uc.refresh.Refresher;
import com.branelia.sgqlz.uc.widget.BasePage;

import java.util.List;

/**
 * Every member has no body and is implicitly public and abstract, so the explicit abstract
 * modifiers change nothing. An implementing class must define every method here or be declared
 * abstract itself.
 */
public abstract interface UiHost
{
  public abstract NotifyPanel getNotifyPanel();

  public abstract NoticeIconView getNoticeIconView();

  public abstract void reloadAll();

  public abstract TipsPanel getTipsPanel();

  /**
   * This is the first of several accessors for Android framework objects, along with getContext,
   * getResources, getHandler and getSystemService. The interface does not require them to come
   * from one instance.
   */
  public abstract Activity getActivity();

  public abstract ImageCache getImageCache();

  public abstract HeartbeatManager getHeartbeatManager();

  public abstract ScrollText getScrollText();

  public abstract void showKeyboard();

  public abstract boolean isBusy();

  public abstract void hideKeyboard();

  public abstract Handler getHandler();

  public abstract void showPendingDialog();

  public abstract void clearTips();

  public abstract MapScreen getMapScreen();

  public abstract String getPlayerName();

  public abstract FiefMapScreen getFiefMapScreen();

  public abstract void exitBattle();

  public abstract WorldMsgView getWorldMsgView();

  public abstract void lockInput();

  public abstract void unlockInput();

  public abstract void enterBattle();

  public abstract int compareVersion(String paramString1, String paramString2);

  public abstract int getResId(String paramString1, String paramString2);

  /**
   * Overloaded with loadBitmap(String) under the images heading. The compiler picks the form by
   * the argument's static type, so an int reaches this one and a String reaches the other.
   */
  public abstract Bitmap loadBitmap(int paramInt);

  public abstract Bitmap loadBitmapScaled(String paramString, float paramFloat);

  /**
   * The one-float and two-float forms of loadBitmapScaled are separate overloads, so an
   * implementation must define both; the interface does not tie one to the other.
   */
  public abstract Bitmap loadBitmapScaled(String paramString, float paramFloat1, float paramFloat2);

  public abstract Drawable loadDrawable(String paramString);

  public abstract Drawable loadDrawableFrame(String paramString, int paramInt);

  public abstract Drawable loadDrawableAt(String paramString, int paramInt1, int paramInt2);

  public abstract View inflateView(int paramInt, ViewGroup paramViewGroup);

  /**
   * The boolean form sits beside the two-argument one, and a call with two arguments always binds
   * to the two-argument declaration.
   */
  public abstract View inflateView(int paramInt, ViewGroup paramViewGroup, boolean paramBoolean);

  public abstract void startAnimation();

  public abstract void scheduleTick(long paramLong);

  public abstract void updateLocation(Location paramLocation);

  public abstract void addView(View paramView);

  public abstract void showGeneral(General paramGeneral);

  public abstract void showWorldObject(WorldObject paramWorldObject);

  public abstract void showArmyInfo(ArmyInfo paramArmyInfo);

  /**
   * showMessage is overloaded for BuildingTypeRow, String, and String with Callback. A bare null
   * argument matches both one-argument forms and fails to compile unless it is cast to one of the
   * two types.
   */
  public abstract void showMessage(BuildingTypeRow paramBuildingTypeRow);

  public abstract void showCampaign(CampaignInfo paramCampaignInfo);

  public abstract void showArmy(Army2 paramArmy2);

  public abstract void showBaseInfo(BaseInfo paramBaseInfo);

  public abstract void showHolyCategory(HolyCategory paramHolyCategory);

  public abstract void showBattle(BattleReport paramBattleReport);

  public abstract void showRank(ArmyInfo2 paramArmyInfo2);

  public abstract void showPropAct(PropActTypeRow paramPropActTypeRow);

  public abstract void showReward(Reward2 paramReward2);

  /**
   * FinishQuestInvoker, ReceiveRewardInvoker and CompleteTutorialInvoker pass the flags as (false,
   * true), while ScanBattlefieldInvoker passes (false, false). The two booleans are purely
   * positional, so their order at each call site decides which one is set.
   */
  public abstract void showRewardOptions(Reward2 paramReward2, boolean paramBoolean1, boolean paramBoolean2);

  public abstract void showShopSlot(ShopSlot paramShopSlot);

  public abstract void showDelta(DeltaResponse paramDeltaResponse);

  public abstract void showAttributes(AttributeSet2 paramAttributeSet2);

  public abstract void showPage(PageScreen paramPageScreen);

  /**
   * post takes a Runnable and returns nothing, so a caller gets no handle through this interface
   * to cancel or await the posted work.
   */
  public abstract void post(Runnable paramRunnable);

  public abstract void showConfirm(String paramString1, int paramInt, String paramString2, String paramString3, Callback paramCallback);

  public abstract void showTitled(String paramString, BattleState paramBattleState);

  public abstract void showTitledAt(String paramString, BattleState paramBattleState, int paramInt);

  /**
   * The showAsk methods grow from one string and a Callback up to five strings, with the Callback
   * placed before the last string. The strings carry no type for their role, so callers must keep
   * the order each declaration gives.
   */
  public abstract void showAsk(String paramString, Callback paramCallback);

  public abstract void showAskTitled(String paramString1, String paramString2, Callback paramCallback);

  /**
   * DeleteCfgInvoker calls this form with two resource strings, a null Callback and true, so an
   * implementation receives a null callback here.
   */
  public abstract void showAskCancelable(String paramString1, String paramString2, Callback paramCallback, boolean paramBoolean);

  public abstract void showAskFull(String paramString1, String paramString2, String paramString3, Callback paramCallback, boolean paramBoolean);

  public abstract void showAskExtended(String paramString1, String paramString2, String paramString3, String paramString4, Callback paramCallback, String paramString5);

  /**
   * Takes a raw List, so no element type is checked at compile time; cacheUsers further down has
   * the same raw parameter.
   */
  public abstract void setList(List paramList);

  public abstract void setLoading(boolean paramBoolean);

  public abstract void stopAnimation();

  public abstract PayManager getPayManager();

  public abstract UserProfile getUserProfile();

  public abstract void showLoading();

  public abstract void hideLoading();

  public abstract void playSound();

  public abstract void stopSound();

  public abstract void openMenu();

  public abstract void closeMenu();

  public abstract void beginRefresh();

  public abstract void endRefresh();

  public abstract void saveState();

  public abstract void restoreState();

  public abstract void clearState();

  public abstract void onCreateUi();

  public abstract void onDestroyUi();

  public abstract void goBack();

  public abstract void flush();

  public abstract void reset();

  public abstract void clearScreen();

  public abstract void clearMessages();

  public abstract void refresh();

  public abstract View getRootView();

  public abstract ToolbarDialog getToolbar();

  public abstract UCCallbackListener getCallbackListener();

  public abstract Bitmap loadBitmapCropped(String paramString, int paramInt1, int paramInt2);

  public abstract Drawable loadDrawableRes(int paramInt);

  public abstract Drawable loadDrawableByName(String paramString);

  public abstract void onRefresh();

  public abstract void removeView(View paramView);

  public abstract void hideWorldObject(WorldObject paramWorldObject);

  public abstract void hideArmyInfo(ArmyInfo paramArmyInfo);

  public abstract void hideShopSlot(ShopSlot paramShopSlot);

  public abstract void setClickable(boolean paramBoolean);

  public abstract String getLabel(int paramInt);

  public abstract void updateView();

  public abstract void showView(View paramView);

  public abstract void dismissWorldObject(WorldObject paramWorldObject);

  public abstract void closeArmyInfo(ArmyInfo paramArmyInfo);

  public abstract void setInputEnabled(boolean paramBoolean);

  public abstract boolean isCached(String paramString);

  public abstract Bitmap loadBitmapFile(String paramString);

  public abstract View getViewAt(int paramInt);

  public abstract PageScreen getPageScreen();

  public abstract void focusView(View paramView);

  public abstract void focusWorldObject(WorldObject paramWorldObject);

  public abstract void dismissArmyInfo(ArmyInfo paramArmyInfo);

  public abstract void setPanelVisible(boolean paramBoolean);

  public abstract Bitmap loadBitmapUrl(String paramString);

  public abstract void dismissAll();

  public abstract void selectIndex(int paramInt);

  public abstract void hideView(View paramView);

  public abstract void focusArmyInfo(ArmyInfo paramArmyInfo);

  public abstract Context getContext();

  public abstract void updateProgress(int paramInt);

  /**
   * DeleteSdCardImgInvoker and FamilyApplyReplyInvoker pass ready-made strings here; the int form,
   * showToastRes, is a separate method.
   */
  public abstract void showToast(String paramString);

  public abstract View findViewById(int paramInt);

  public abstract void showMenu();

  public abstract void setStatus(int paramInt);

  public abstract void setTitleText(String paramString);

  public abstract Resources getResources();

  /**
   * The task classes pass R.string ids here to build their loading, failure and toast texts.
   */
  public abstract String getString(int paramInt);

  public abstract Object getSystemService(String paramString);

  /**
   * FetchDataAfterLoginInvoker checks the returned screen for null before refreshing it, so
   * callers there treat it as possibly absent.
   */
  public abstract MainScreen getMainScreen();

  public abstract void setTitleRes(int paramInt);

  public abstract void hideMenu();

  public abstract void showToastRes(int paramInt);

  public abstract void onEnter();

  public abstract void onLeave();

  public abstract Location getLocation();

  public abstract void onPrepare();

  public abstract void onFinish();

  public abstract void onLoad();

  public abstract void onUnload();

  public abstract void reloadUi();

  public abstract void onEnterScene();

  public abstract void onLeaveScene();

  public abstract void onBackToMain();

  public abstract PhotoTakerBase getPhotoTaker();

  /**
   * The task classes use the returned Storage for deleteConfig, clearImages and deleteFiles.
   */
  public abstract Storage getStorage();

  // ---- screens and panels ----

  /** The top panel of the panel stack, null before the first panel is shown. */
  public abstract BasePanel getCurrentPanel();

  public abstract BasePage getCurrentPage();

  /** The back button in the title bar of the current page, null without a page. */
  public abstract View getBackButton();

  public abstract void pushPanel(BasePanel paramBasePanel);

  public abstract MainPanel getPagePanel();

  public abstract TipsPanel getLoginScreen();

  public abstract void setAutoLogin(boolean paramBoolean);

  public abstract void setUserData(DeltaResponse paramDeltaResponse);

  public abstract void showMainScreen();

  public abstract void closeScreen();

  public abstract void close();

  public abstract void closeAll();

  public abstract void closeBattle();

  public abstract void goHome();

  public abstract BaseWindow getCurrentWindow();

  public abstract BaseWindow getFamilyWindow();

  /**
   * The return type is spelled with its full package because BaseDialog is not imported. The other
   * types in these signatures come from imports, from this package or from java.lang.
   */
  public abstract com.branelia.sgqlz.uc.ui.dialog.BaseDialog getExpeditionWindow();

  public abstract TipsBar getTipsBar();

  public abstract MapView getMapView();

  public abstract Refresher getRefresher();

  public abstract void showMap();

  public abstract void refreshMap();

  public abstract void setBottomBarEnabled(boolean paramBoolean);

  public abstract void setCapturing(boolean paramBoolean);

  public abstract boolean isCapturing();

  public abstract void setBusy(boolean paramBoolean);

  public abstract void beginShow();

  public abstract void endShow();

  public abstract void bindView(View paramView);

  public abstract void dismiss();

  public abstract void showFallback();

  public abstract void retry();

  public abstract void handleDrawError();

  public abstract void enterGame(String paramString, Callback paramCallback);

  // ---- messages and dialogs ----

  public abstract void alert(String paramString);

  /**
   * FamilyApplyReplyInvoker shows the server's description text through this one-argument String
   * form.
   */
  public abstract void showMessage(String paramString);

  public abstract void showMessage(String paramString, Callback paramCallback);

  public abstract int getColor(int paramInt);

  public abstract String getColorString(int paramInt);

  /**
   * Dialogs has no import, and neither do GameSettings, UserInfo, StatRecorder, ServerManager,
   * LoginStore, ItemObserver, DataListener and SelectionHandler further down. Java therefore
   * resolves each of these names in this interface's own package.
   */
  public abstract Dialogs getDialogs();




  public abstract void showNoticeList();

  public abstract void openChannel(int paramInt);

  public abstract void handleFriend(ArmyInfo paramArmyInfo);

  // ---- openers ----

  public abstract void openProfile();

  public abstract void openVip();

  public abstract void openCampaign();

  public abstract void openStore(int paramInt);

  public abstract void openShop();

  public abstract void openFriends();

  public abstract void openChat();

  /**
   * openChat, openRecharge and refreshUser each pair a no-argument form with a one-argument form,
   * and the argument count fixes which one runs at compile time.
   */
  public abstract void openChat(ArmyInfo paramArmyInfo);

  public abstract void openCastle(ArmyInfo paramArmyInfo);

  public abstract void openBattle(WorldObject paramWorldObject);

  /** The war page's 购买神兵: units bought for the battle, recorded under the battle's city. */
  public abstract void openBuyTroop(String paramString, BattleState paramBattleState, long paramLong);

  /** The war page's 支援神兵: units a helper sends to the battle. */
  public abstract void openSupportTroop(String paramString, BattleState paramBattleState);

  public abstract void showFiefDetail(WorldObject paramWorldObject);

  public abstract void showHistory(WorldObject paramWorldObject);

  public abstract void selectHero(WorldObject paramWorldObject);

  public abstract void retreatFrom(WorldObject paramWorldObject);

  public abstract void openGoods();

  public abstract void buyItem(int paramInt);

  public abstract void openRecharge();

  public abstract void openRecharge(String paramString);

  public abstract void openDoubleRecharge();

  public abstract void openMonthCard();

  public abstract void openVipInfo();

  public abstract void openHelp();

  public abstract String getDefaultText();

  public abstract void onEditClick();

  public abstract void onManageClick();

  public abstract void openBuilding(Building paramBuilding);

  public abstract void focusMap(int paramInt);

  public abstract void jumpTo(int paramInt);

  /**
   * Takes a boxed Integer, so an int argument is autoboxed and null can also be passed. An
   * implementation that unboxes the value would throw NullPointerException on null.
   */
  public abstract void showUserInfo(Integer paramInteger);

  public abstract void showRecharge();

  public abstract void openAction(ArmyInfo paramArmyInfo);

  public abstract void openTab(int paramInt);

  /**
   * Together with the int overload below, the argument's static type picks the method: 7 goes to
   * showDetail(int), while 7L or a long variable comes here.
   */
  public abstract void showDetail(long paramLong);

  public abstract void showDetail(int paramInt);

  public abstract void openRecruit();

  public abstract void openTraining();

  public abstract void openFight();

  public abstract void openSweep();

  public abstract void openArenaReward();

  public abstract void openPolity(int paramInt);

  public abstract void openAffair(int paramInt);

  public abstract void openTavern();

  public abstract void openTreasure();

  public abstract void openBandit();

  public abstract void openHeroRecruit();

  public abstract void openLords();

  public abstract void openAlliance();

  public abstract void openArena();

  public abstract void openEliteTrial();

  public abstract void openSkyCity();

  public abstract void openDailyGift();

  public abstract void openPlantFlag();

  public abstract void openDungeonDisaster();

  public abstract void openLadder();

  public abstract void openSupremacy();

  public abstract void openFreeCrystal();

  public abstract void openHeroDuel(ArmyInfo paramArmyInfo);

  // ---- game state ----

  public abstract void setReward(Reward2 paramReward2);

  public abstract void setContext(WorldObject paramWorldObject);

  public abstract void update(Reward2 paramReward2);

  public abstract void refreshUser();

  public abstract void refreshUser(Reward2 paramReward2);

  public abstract void cacheUsers(List paramList);

  public abstract void updateWorldObject(WorldObject paramWorldObject);

  public abstract void updateUnitInfo(UnitInfo paramUnitInfo);

  // ---- images ----

  public abstract Bitmap loadBitmap(String paramString);

  public abstract Bitmap loadRotatedBitmap(String paramString, float paramFloat);

  public abstract Drawable loadStyledDrawable(String paramString, int paramInt);

  public abstract Object loadIcon(int paramInt);

  /**
   * Android's LruCache evicts its least recently used entries once its size limit is passed, so a
   * bitmap found there earlier can be missing on a later lookup.
   */
  public abstract LruCache<String, Bitmap> getBitmapCache();

  // ---- parts of the host ----

  public abstract GameSettings getSettings();

  public abstract UserInfo getUserInfo();

  public abstract StatRecorder getStats();






  public abstract ServerManager getServerManager();

  public abstract LoginStore getLoginStore();

  public abstract ItemObserver getItemObserver();

  public abstract DataListener getListener();

  public abstract SelectionHandler getSelectionHandler();
}
