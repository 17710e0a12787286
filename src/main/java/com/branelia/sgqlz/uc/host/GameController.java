/*
 * Implements UiHost over one Activity. It inflates the main layout as the content view, keeps a
 * stack of open panels, owns the bitmap cache and the heartbeat, and opens the game's windows and
 * dialogs. Other code reaches it through GameContext's proxy, so only UiHost methods are visible
 * outside. The panel stack's top is the last entry still shown, and close, goHome and closeAll pop
 * from it. Work from other threads is posted through handler, which runs on the main looper.
 */
package com.branelia.sgqlz.uc.host;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;

import com.branelia.recharge.ChargeLauncher;
import com.branelia.recharge.PayManager;
import com.branelia.sgqlz.uc.GameConfig;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.ImageCache;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.config.UserProfile;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.HeartbeatManager;
import com.branelia.sgqlz.uc.image.ImageDownloader;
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
import com.branelia.sgqlz.uc.model.UnitInfo;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.refresh.Refresher;
import com.branelia.sgqlz.uc.sound.MusicPlayer;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.storage.Storage;
import com.branelia.sgqlz.uc.ui.dialog.CustomAlertDialog;
import com.branelia.sgqlz.uc.ui.dialog.MessageDialog;
import com.branelia.sgqlz.uc.ui.dialog.ToolbarDialog;
import com.branelia.sgqlz.uc.ui.hero.BasePanel;
import com.branelia.sgqlz.uc.ui.hero.BaseWindow;
import com.branelia.sgqlz.uc.ui.hero.CastleBasePage;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;
import com.branelia.sgqlz.uc.ui.hero.MainScreen;
import com.branelia.sgqlz.uc.ui.hero.PageScreen;
import com.branelia.sgqlz.uc.ui.map.MapScreen;
import com.branelia.sgqlz.uc.ui.map.core.MapView;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;
import com.branelia.ui.FiefMapScreen;
import com.branelia.ui.GalleryPicker;
import com.branelia.ui.NoticeIconView;
import com.branelia.ui.NotifyPanel;
import com.branelia.ui.PhotoTakerBase;
import com.branelia.ui.ScrollText;
import com.branelia.ui.TipsBar;
import com.branelia.ui.TipsPanel;
import com.branelia.ui.WorldMsgView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏界面控制器：创建并切换界面与面板，加载视图、图片，显示对话框和提示，向界面线程投递任务。
 * GameContext hands it out wrapped by ControllerProxy, so only the UiHost methods are reached
 * from the rest of the program.
 */
public class GameController implements UiHost {
	private static final String TAG = "GameController";

	private final Activity activity;
	/**
	 * Bound to the main looper, so post, scheduleTick and updateProgress run their tasks on the UI
	 * thread whatever thread calls them.
	 */
	private final Handler handler;
	private final LayoutInflater inflater;
	private final UCCallbackListener loginListener;
	private final View rootView;
	/**
	 * Uses the default size of one per entry, so at most 64 bitmaps stay cached and the least
	 * recently used is dropped first. Resource ids and names share these keys.
	 */
	private final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(64);
	/**
	 * Panel stack with the top last. Panels no longer shown are pruned lazily by getCurrentPanel
	 * rather than on close.
	 */
	private final List<BasePanel> panels = new ArrayList<BasePanel>();

	private TipsPanel tipsPanel;
	private MainScreen mainScreen;
	private PageScreen pageScreen;
	private HeartbeatManager heartbeatManager;
	private PayManager payManager;
	private Storage storage;
	private ImageCache imageCache;
	private UserProfile userProfile;
	private PhotoTakerBase photoTaker;
	private ToolbarDialog toolbar;
	private TipsBar tipsBar;
	private final GameSettings settings;
	private final UserInfo userInfo = new UserInfo();
	private final StatRecorder stats = new StatRecorder();
	private final ServerManager serverManager = new ServerManager();
	private final LoginStore loginStore = new LoginStore();
	private final Dialogs dialogs = new Dialogs(this);
	private ItemObserver itemObserver;
	private DataListener dataListener;
	private SelectionHandler selectionHandler;

	private Location location;
	private WorldObject context;
	/**
	 * Reward waiting to be shown by showPendingDialog.
	 */
	private Reward2 reward;
	private UnitInfo unitInfo;
	/**
	 * The last list handed to cacheUsers or setList; clearState replaces it with an empty list.
	 */
	private List users = new ArrayList();
	private boolean busy;
	private boolean inputEnabled = true;
	private boolean capturing;
	private boolean autoLogin = true;
	private boolean inBattle;
	/**
	 * Last page status, also pushed to the tips bar when one exists.
	 */
	private int status;

	/**
	 * @param loginListener the UC login callback, handed to the SDK when the player logs in again
	 */
	public GameController(Activity activity, UCCallbackListener loginListener) {
		this.activity = activity;
		// Created before any view, so posting works as soon as the controller exists.
		this.handler = new Handler(Looper.getMainLooper());
		this.inflater = LayoutInflater.from(activity);
		this.loginListener = loginListener;
		this.settings = new GameSettings(activity);
		// Inflated once and set as the content view; findViewById later searches only this tree.
		this.rootView = inflater.inflate(R.layout.main, null);
		activity.setContentView(rootView);
		SoundEffects.init();
	}

	/**
	 * 按名称取界面，"home" 为提示/登录界面。
	 */
	public Object getScreen(String name) {
		// "home" gives the tips panel, created on demand, and "main" gives the main screen, which
		// is null before setUserData. Any other name gives null.
		if ("home".equals(name))
			return getTipsPanel();
		if ("main".equals(name))
			return mainScreen;
		return null;
	}

	// ---- screens and panels ----

	@Override
	public TipsPanel getTipsPanel() {
		// Created on first use and kept.
		if (tipsPanel == null)
			tipsPanel = new TipsPanel();
		return tipsPanel;
	}

	@Override
	public TipsPanel getLoginScreen() {
		return getTipsPanel();
	}

	@Override
	public MainScreen getMainScreen() {
		return mainScreen;
	}

	@Override
	public PageScreen getPageScreen() {
		// Lazy; showPage replaces it with the page passed in.
		if (pageScreen == null)
			pageScreen = new PageScreen(this);
		return pageScreen;
	}

	@Override
	public void showPage(PageScreen page) {
		pageScreen = page;
		page.show();
	}

	/**
	 * 登录成功后进入游戏：建立主界面并开始心跳。
	 */
	@Override
	public void setUserData(DeltaResponse data) {
		// Marks the session ready and stamps the login time before anything else.
		com.branelia.sgqlz.uc.core.GameContext.ready = true;
		com.branelia.sgqlz.uc.core.GameContext.lastLoginTime = System.currentTimeMillis();
		// Stops any earlier heartbeat so a second login never leaves two running.
		if (heartbeatManager != null)
			heartbeatManager.stop();
		// the payment channels are bound to the main thread: they are set up here, before a
		// heartbeat (on its own thread) asks for a payment
		getPayManager();
		heartbeatManager = new HeartbeatManager(data);
		heartbeatManager.start3();
		// Built once; later logins keep the existing main screen.
		if (mainScreen == null)
			mainScreen = new MainScreen(this);
	}

	@Override
	public void showMainScreen() {
		// A no-op until setUserData has built the main screen.
		if (mainScreen == null)
			return;
		getTipsPanel().close();
		mainScreen.show();
	}

	@Override
	public void closeScreen() {
		closeAll();
		if (mainScreen != null)
			mainScreen.hide();
	}

	@Override
	public void pushPanel(BasePanel panel) {
		// Removing before adding moves a panel already present to the top without a duplicate.
		// With [A, B], pushing A gives [B, A] and pauses B if it is a CastleBasePage.
		BasePanel top = getCurrentPanel();
		panels.remove(panel);
		if (top != null && top != panel && top instanceof CastleBasePage)
			((CastleBasePage) top).onPause();
		panels.add(panel);
	}

	@Override
	public BasePanel getCurrentPanel() {
		// Walks down from the top and drops every panel no longer shown. For example, [A, B, C]
		// with C hidden returns B and leaves [A, B]. An empty or fully hidden list returns null.
		for (int i = panels.size() - 1; i >= 0; i--) {
			BasePanel p = panels.get(i);
			if (p.isShown())
				return p;
			panels.remove(i);
		}
		return null;
	}

	@Override
	public BasePage getCurrentPage() {
		BasePanel top = getCurrentPanel();
		// Null when the top panel is not a BasePage, including when nothing is open.
		return top instanceof BasePage ? (BasePage) top : null;
	}

	@Override
	public View getBackButton() {
		BasePage page = getCurrentPage();
		// Null when the top panel is not a page.
		return page == null ? null : page.getLeftButton();
	}

	@Override
	public MainPanel getPagePanel() {
		return mainScreen == null ? null : mainScreen.getMainPanel();
	}

	@Override
	public FiefMapScreen getFiefMapScreen() {
		return mainScreen == null ? null : mainScreen.getFiefMapScreen();
	}

	@Override
	public MapScreen getMapScreen() {
		FiefMapScreen fief = getFiefMapScreen();
		return fief == null ? null : fief.getFiefMap();
	}

	@Override
	public MapView getMapView() {
		MapScreen map = getMapScreen();
		return map == null ? null : map.getMapView();
	}

	@Override
	public Refresher getRefresher() {
		// the heartbeat asks too, off the main thread: it builds no map, and gets an idle refresher
		MapScreen map = mainScreen != null && mainScreen.hasFiefMapScreen() ? getMapScreen() : null;
		// The refresher comes from the map only once the main screen holds a fief map screen.
		// Otherwise each call returns a new Refresher.
		return map == null ? new Refresher() : map.getRefresher();
	}

	@Override
	public void showMap() {
		FiefMapScreen fief = getFiefMapScreen();
		if (fief != null)
			fief.onResume();
	}

	@Override
	public void refreshMap() {
		MapScreen map = getMapScreen();
		if (map != null)
			map.redraw();
	}

	@Override
	public void goHome() {
		BasePanel top = getCurrentPanel();
		// Relies on close leaving each panel not shown, so that getCurrentPanel pops it; a panel
		// still shown after close would be returned again.
		while (top != null && !(top instanceof MainPanel)) {
			top.close();
			top = getCurrentPanel();
		}
		// With nothing left open, the main screen is shown again if it exists. With the main panel
		// on top, it only resumes.
		if (top == null && getPagePanel() != null)
			mainScreen.show();
		else if (top != null)
			((MainPanel) top).onResume();
	}

	/**
	 * 返回：当前面板先处理返回键，否则关闭它并回到下一层；主界面上返回键询问是否退出。
	 */
	@Override
	public void goBack() {
		BasePanel top = getCurrentPanel();
		// A CastleBasePage may consume the back key by returning true; otherwise the top panel
		// closes.
		if (top instanceof CastleBasePage && ((CastleBasePage) top).onBackPressed())
			return;
		close();
	}

	@Override
	public void close() {
		BasePanel top = getCurrentPanel();
		// With nothing open or only the main panel, the key goes to the activity's own back
		// handling.
		if (top == null || top instanceof MainPanel) {
			activity.onBackPressed();
			return;
		}
		top.close();
		// After the close, a CastleBasePage underneath resumes. With nothing left and an active
		// main panel, the main screen is shown.
		BasePanel next = getCurrentPanel();
		if (next instanceof CastleBasePage)
			((CastleBasePage) next).onResume();
		else if (next == null && getPagePanel() != null && getPagePanel().isActive())
			mainScreen.show();
	}

	@Override
	public void closeAll() {
		BasePanel top = getCurrentPanel();
		// Like goHome, but leaves the main panel as it is without resuming it.
		while (top != null && !(top instanceof MainPanel)) {
			top.close();
			top = getCurrentPanel();
		}
	}

	@Override
	public void onBackToMain() {
		goHome();
	}

	@Override
	public void enterBattle() {
		// The bottom bar stays hidden for the whole battle and is shown again by exitBattle.
		inBattle = true;
		setBottomBarEnabled(false);
	}

	@Override
	public void exitBattle() {
		inBattle = false;
		setBottomBarEnabled(true);
	}

	@Override
	public void closeBattle() {
		exitBattle();
		// exitBattle runs first, so the bottom bar is back before the next panel resumes.
		close();
	}

	@Override
	public BaseWindow getCurrentWindow() {
		BasePanel top = getCurrentPanel();
		return top instanceof BaseWindow ? (BaseWindow) top : null;
	}

	/**
	 * 家族页面（CampaignSpoil）自成一页，不在另外的窗口里：退出家族时由它自己返回
	 */
	@Override
	public BaseWindow getFamilyWindow() {
		return null;
	}

	/**
	 * 出征：圣城分类的列表
	 */
	@Override
	public com.branelia.sgqlz.uc.ui.dialog.BaseDialog getExpeditionWindow() {
		// A new dialog on every call.
		return new com.branelia.sgqlz.uc.ui.dialog.ArmyListDialog();
	}

	@Override
	public TipsBar getTipsBar() {
		// Created only when the layout contains the tips bar view. Otherwise it returns null and
		// looks again on the next call.
		if (tipsBar == null && findViewById(R.id.tipsBar) != null)
			tipsBar = new TipsBar();
		return tipsBar;
	}

	@Override
	public void setBottomBarEnabled(boolean enabled) {
		View bar = findViewById(R.id.bottomBar);
		// GONE rather than INVISIBLE, so the hidden bar also takes no space.
		if (bar != null)
			bar.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setCapturing(boolean capturing) {
		this.capturing = capturing;
	}

	@Override
	public boolean isCapturing() {
		return capturing;
	}

	@Override
	public void setBusy(boolean busy) {
		this.busy = busy;
		// Input stays disabled for as long as the controller is busy.
		setInputEnabled(!busy);
	}

	@Override
	public boolean isBusy() {
		return busy;
	}

	@Override
	public void beginShow() {
		enterBattle();
	}

	@Override
	public void endShow() {
		exitBattle();
	}

	@Override
	public void bindView(View view) {
		addView(view);
	}

	@Override
	public void dismiss() {
		close();
	}

	@Override
	public void showFallback() {
		goHome();
	}

	@Override
	public void retry() {
		reloadAll();
	}

	@Override
	public void handleDrawError() {
		// Frees the cached bitmaps and asks for a collection, so a draw that failed for lack of
		// memory can be tried again.
		bitmapCache.evictAll();
		System.gc();
	}

	@Override
	public void enterGame(String message, Callback callback) {
		// The toast is skipped for a null or empty message. The callback then runs at once, on the
		// calling thread.
		if (message != null && message.length() > 0)
			showToast(message);
		if (callback != null)
			callback.onComplete();
	}

	@Override
	public void reloadAll() {
		bitmapCache.evictAll();
		reloadUi();
	}

	@Override
	public void reloadUi() {
		// Only a CastleBasePage on top is refreshed; other panels are left alone.
		BasePanel top = getCurrentPanel();
		if (top instanceof CastleBasePage)
			((CastleBasePage) top).refresh();
	}

	@Override
	public void refresh() {
		// Without a main screen, the refresh falls back to the top page.
		if (mainScreen != null)
			mainScreen.refresh();
		else
			reloadUi();
	}

	@Override
	public void onRefresh() {
		refresh();
	}

	@Override
	public void updateView() {
		setInputEnabled(true);
	}

	@Override
	public void clearMessages() {
		setInputEnabled(false);
	}

	@Override
	public void clearScreen() {
		// Closes the panels, stops and drops the heartbeat, then marks the session not ready, so
		// setUserData is needed before play resumes.
		closeScreen();
		if (heartbeatManager != null) {
			heartbeatManager.stop();
			heartbeatManager = null;
		}
		com.branelia.sgqlz.uc.core.GameContext.ready = false;
	}

	@Override
	public void reset() {
		// the pictures are freed; the open pages stay, so that a battle closes back to its page
		bitmapCache.evictAll();
	}

	@Override
	public void setPanelVisible(boolean visible) {
		BasePanel top = getCurrentPanel();
		// Hiding calls onHide on the top panel and showing calls show on it; with no panel nothing
		// happens.
		if (top != null && !visible)
			top.onHide();
		else if (top != null)
			top.show();
	}

	@Override
	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
		settings.setAutoLogin(autoLogin);
	}

	@Override
	public UCCallbackListener getCallbackListener() {
		return loginListener;
	}

	// ---- views ----

	@Override
	public Activity getActivity() {
		return activity;
	}

	@Override
	public Context getContext() {
		return activity;
	}

	@Override
	public Resources getResources() {
		return activity.getResources();
	}

	@Override
	public String getString(int id) {
		return activity.getString(id);
	}

	@Override
	public Object getSystemService(String name) {
		return activity.getSystemService(name);
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	@Override
	public View getRootView() {
		return rootView;
	}

	@Override
	public View findViewById(int id) {
		return rootView.findViewById(id);
	}

	@Override
	public View getViewAt(int layoutId) {
		// Inflated without a parent, so the root element's layout params are not applied until the
		// view is added.
		return inflater.inflate(layoutId, null);
	}

	@Override
	public View inflateView(int layoutId, ViewGroup parent) {
		return inflater.inflate(layoutId, parent);
	}

	@Override
	public View inflateView(int layoutId, ViewGroup parent, boolean attach) {
		// With attach true the view is added to parent and parent is returned; with false, parent
		// only supplies layout params.
		return inflater.inflate(layoutId, parent, attach);
	}

	/**
	 * 按名称和类型取资源编号，找不到时为 0。
	 */
	@Override
	public int compareVersion(String name, String type) {
		// Strips the extension only when the dot is past the first character. "hero.png" is looked
		// up as drawable/hero, while ".png" is kept whole. getIdentifier gives 0 when nothing
		// matches.
		int dot = name.lastIndexOf('.');
		String key = dot > 0 ? name.substring(0, dot) : name;
		// "type/name": a bare numeric name would be taken as the id itself
		return activity.getResources().getIdentifier(type + "/" + key, null, activity.getPackageName());
	}

	/**
	 * 按名称和类型取资源编号，类型为空时为视图编号。
	 */
	@Override
	public int getResId(String name, String type) {
		// An empty type means a view id; a null type throws on length.
		return compareVersion(name, type.length() == 0 ? "id" : type);
	}

	@Override
	public void addView(View view) {
		// Chooses the container: the castle window by default, then the castle UI's parent while
		// it is shown, then the fief map while that screen is shown; later checks win. The root
		// view is used when the chosen container is missing or hidden. A view that already has a
		// parent is left where it is.
		ViewGroup content = (ViewGroup) findViewById(R.id.castleWindow);
		// on the main city a page lies in the page panel's view, where the guide's steps find its
		// buttons (getPagePanel().findView)
		View castle = findViewById(R.id.castleUI);
		if (castle != null && castle.isShown())
			content = (ViewGroup) castle.getParent();
		// over the fief map a page lies in the map's frame, which main.xml draws above the city's
		if (mainScreen != null && mainScreen.hasFiefMapScreen() && getFiefMapScreen().isShown())
			content = (ViewGroup) findViewById(R.id.fiefMap);
		// before the game screen shows (the login screen's pages), a page lies over the root
		if (view.getParent() == null)
			(content != null && content.isShown() ? content : (ViewGroup) rootView).addView(view);
	}

	@Override
	public void removeView(View view) {
		// Does nothing for null or for a view not attached to a ViewGroup.
		if (view != null && view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
	}

	@Override
	public void showView(View view) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideView(View view) {
		view.setVisibility(View.GONE);
	}

	@Override
	public void focusView(View view) {
		view.requestFocus();
	}

	@Override
	public void post(Runnable task) {
		// Runs the task later on the main thread, even when called from it.
		handler.post(task);
	}

	@Override
	public void scheduleTick(long delay) {
		// Each call posts a new RefreshTick, so calling again before it runs leaves two pending.
		handler.postDelayed(new RefreshTick(this), delay);
	}

	@Override
	public void setInputEnabled(boolean enabled) {
		inputEnabled = enabled;
		// The shield view is shown while input is disabled and hidden otherwise. Without it in the
		// layout, only the flag changes.
		View shield = findViewById(R.id.inputShield);
		if (shield != null)
			shield.setVisibility(enabled ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setClickable(boolean clickable) {
		setInputEnabled(clickable);
	}

	@Override
	public void lockInput() {
		setInputEnabled(false);
	}

	@Override
	public void unlockInput() {
		setInputEnabled(true);
	}

	@Override
	public void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles the soft keyboard, so a call while it is already shown hides it.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	@Override
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the root view's window token, so the keyboard hides whichever view holds focus.
		imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
	}

	@Override
	public void setLoading(boolean loading) {
		if (loading)
			showLoading();
		else
			hideLoading();
	}

	@Override
	public void showLoading() {
		View loading = findViewById(R.id.loading);
		if (loading != null)
			loading.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		View loading = findViewById(R.id.loading);
		if (loading != null)
			loading.setVisibility(View.GONE);
	}

	@Override
	public void updateProgress(int progress) {
		// Posted rather than applied directly, so ConfigIndex.update can report progress from a
		// worker thread.
		handler.post(new ProgressTask(getTipsPanel(), progress));
	}

	@Override
	public void setStatus(int status) {
		this.status = status;
		TipsBar bar = getTipsBar();
		// The tips bar is optional; without it only the field changes.
		if (bar != null)
			bar.setPageStatus(status);
	}

	@Override
	public void setTitleText(String title) {
		activity.setTitle(title);
	}

	@Override
	public void setTitleRes(int title) {
		activity.setTitle(title);
	}

	@Override
	public NotifyPanel getNotifyPanel() {
		return mainScreen == null ? null : mainScreen.getNotifyPanel();
	}

	@Override
	public NoticeIconView getNoticeIconView() {
		return mainScreen == null ? null : mainScreen.getNoticeIconView();
	}

	@Override
	public WorldMsgView getWorldMsgView() {
		return mainScreen == null ? null : mainScreen.getWorldMsgView();
	}

	@Override
	public ScrollText getScrollText() {
		// Cast without a check, so the view with that id must be a ScrollText if present.
		return (ScrollText) findViewById(R.id.scrollText);
	}

	@Override
	public ToolbarDialog getToolbar() {
		if (toolbar == null)
			toolbar = new ToolbarDialog();
		return toolbar;
	}

	@Override
	public void showNoticeList() {
		NoticeIconView icons = getNoticeIconView();
		// A notice already held by the icon view is shown directly; otherwise LoadNoticeInvoker
		// fetches one.
		if (icons != null && icons.getNotice() != null)
			showArmyInfo(icons.getNotice());
		else
			new com.branelia.sgqlz.uc.task.LoadNoticeInvoker().start2();
	}

	@Override
	public void openChannel(int channel) {
		openChat();
	}

	// ---- messages and dialogs ----

	@Override
	public void alert(String message) {
		new MessageDialog().showMessage(message);
	}

	@Override
	public void showMessage(String message) {
		alert(message);
	}

	@Override
	public void showMessage(String message, Callback callback) {
		showAsk(message, callback);
	}

	@Override
	public void showToast(String message) {
		// 消息可带颜色等 HTML 标记
		Toast.makeText(activity, Html.fromHtml(message), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showToastRes(int message) {
		// Resource variant: the toast text is looked up by id.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showConfirm(String title, int frameType, String message, String detail, Callback callback) {
		// A non-empty detail goes under the message after an HTML line break.
		new CustomAlertDialog(title, false, TextUtil.isEmpty(detail) ? message : message + "<br/>" + detail,
				"确定", callback, "", null, "取消", true).show();
	}

	@Override
	public void showAsk(String message, Callback callback) {
		showAskTitled("", message, callback);
	}

	@Override
	public void showAskTitled(String title, String message, Callback callback) {
		showAskCancelable(title, message, callback, true);
	}

	/**
	 * 无回调时只有一个关闭按钮。
	 */
	@Override
	public void showAskCancelable(String title, String message, Callback callback, boolean cancelable) {
		// With a callback, cancelable decides the last dialog argument; without one that argument
		// is always true.
		if (callback == null)
			new CustomAlertDialog(title, false, message, "", null, "", null,
					"确定", true).show();
		else
			new CustomAlertDialog(title, false, message, "确定", callback, "", null,
					"取消", cancelable).show();
	}

	/**
	 * 标题可带颜色；正文与其补充说明（任一可为空）上下排列。
	 */
	@Override
	public void showAskFull(String title, String message, String detail, Callback callback, boolean cancelable) {
		// An empty message gives the detail alone and an empty detail gives the message alone.
		// When both are present they are joined by a line break, so "Win" and "+10 gold" become
		// "Win<br/>+10 gold".
		String text = TextUtil.isEmpty(message) ? detail
				: TextUtil.isEmpty(detail) ? message : message + "<br/>" + detail;
		CustomAlertDialog dialog = callback == null
				? new CustomAlertDialog(title, false, text, "", null, "", null, "确定", true)
				: new CustomAlertDialog(title, false, text, "确定", callback, "", null, "取消", cancelable);
		// Runs before show, so the dialog first appears with the rich-text title.
		ViewUtil.setRichTextByName(dialog.getTitleView(), title);
		dialog.show();
	}

	@Override
	public void showAskExtended(String title, String message, String cancelText, String confirmText,
			Callback callback, String otherText) {
		// The final flag is true only when otherText is non-empty.
		new CustomAlertDialog(title, false, message, confirmText, callback, cancelText, null, otherText,
				otherText != null && otherText.length() > 0).show();
	}

	@Override
	public void showTitled(String title, BattleState state) {
	}

	@Override
	public void showTitledAt(String title, BattleState state, int index) {
		showTitled(title, state);
	}

	@Override
	public void showPendingDialog() {
		if (reward != null) {
			// The field is cleared before showing, so each stored reward is shown at most once.
			Reward2 r = reward;
			reward = null;
			showReward(r);
		}
	}

	@Override
	public int getColor(int id) {
		return activity.getResources().getColor(id);
	}

	@Override
	public String getColorString(int id) {
		// Drops the alpha byte and pads to six hex digits, so 0xFF008800 becomes "#008800".
		return String.format("#%06X", getColor(id) & 0xFFFFFF);
	}

	@Override
	public String getLabel(int id) {
		return activity.getString(id);
	}

	@Override
	public Dialogs getDialogs() {
		return dialogs;
	}

	@Override
	public void handleFriend(ArmyInfo friend) {
		NotifyPanel notify = getNotifyPanel();
		// Does nothing before the main screen exists.
		if (notify != null)
			notify.removeEntriesByName(friend.getName());
	}

	// ---- rewards and game objects ----

	@Override
	public void showReward(Reward2 reward) {
		showRewardOptions(reward, false, true);
	}

	@Override
	public void showRewardOptions(Reward2 reward, boolean share, boolean sound) {
		// a reward of nothing and without a title (a tutorial step's) would show a blank panel
		if (reward == null || reward.isZero() && TextUtil.isBlank(reward.getTitle()))
			return;
		// The sound plays before the panel opens.
		if (sound)
			SoundEffects.playRaw(R.raw.sfx_window_open);
		new com.branelia.sgqlz.uc.ui.dialog.RewardPanel(reward).show();
	}

	@Override
	public void setReward(Reward2 reward) {
		this.reward = reward;
	}

	@Override
	public void update(Reward2 reward) {
		// Stores the reward for showPendingDialog, then refreshes the screen.
		this.reward = reward;
		refresh();
	}

	@Override
	public void setContext(WorldObject context) {
		this.context = context;
	}

	@Override
	public void refreshUser() {
		BasePanel top = getCurrentPanel();
		if (top instanceof CastleBasePage)
			((CastleBasePage) top).refresh();
	}

	@Override
	public void refreshUser(Reward2 owner) {
		setReward(owner);
		refreshUser();
	}

	@Override
	public void cacheUsers(List users) {
		this.users = users;
	}

	@Override
	public void setList(List list) {
		this.users = list;
	}

	@Override
	public void updateWorldObject(WorldObject object) {
		MapScreen map = getMapScreen();
		// Before the fief map exists, the object is not cached anywhere.
		if (map != null)
			map.cacheTerritory(object);
	}

	@Override
	public void updateUnitInfo(UnitInfo info) {
		this.unitInfo = info;
		FiefMapScreen fief = getFiefMapScreen();
		// The info is always stored; the fief screen reloads only when it is showing.
		if (fief != null && fief.isShown())
			fief.refreshData();
	}

	@Override
	public void showWorldObject(WorldObject object) {
		showFiefDetail(object);
	}

	@Override
	public void hideWorldObject(WorldObject object) {
		closeAll();
	}

	@Override
	public void dismissWorldObject(WorldObject object) {
		closeAll();
	}

	@Override
	public void focusWorldObject(WorldObject object) {
		MapView map = getMapView();
		// Centres on the object's id with both flags true, as focusMap and showHolyCategory do.
		if (map != null)
			map.centerOn(object.getObjectId(), true, true);
	}

	@Override
	public void showArmyInfo(ArmyInfo info) {
		// an answer that carries its message (the relief's) shows it; a player opens his castle
		if (info.getText() != null)
			alert(info.getText());
		else
			openCastle(info);
	}

	@Override
	public void hideArmyInfo(ArmyInfo info) {
		close();
	}

	@Override
	public void closeArmyInfo(ArmyInfo info) {
		close();
	}

	@Override
	public void dismissArmyInfo(ArmyInfo info) {
		close();
	}

	@Override
	public void focusArmyInfo(ArmyInfo info) {
		openCastle(info);
	}

	// ---- openers of the screens ----

	@Override
	public void openCastle(ArmyInfo info) {
		com.branelia.sgqlz.uc.ui.hero.CastlePage page = new com.branelia.sgqlz.uc.ui.hero.CastlePage();
		// Loads the castle of the player's id, which must not be null.
		page.loadCastle(info.getId().intValue());
	}

	@Override
	public void showGeneral(General general) {
		new com.branelia.sgqlz.uc.ui.window.CampaignWindow().open(general);
	}

	@Override
	public void showMessage(BuildingTypeRow row) {
		new com.branelia.sgqlz.uc.ui.hero.BuildingListPage().open(row);
	}

	@Override
	public void showCampaign(CampaignInfo campaign) {
		new com.branelia.sgqlz.uc.ui.hero.AssistDialog().open(campaign);
	}

	@Override
	public void showArmy(Army2 army) {
		com.branelia.sgqlz.uc.ui.hero.HeroInfoWindow window = new com.branelia.sgqlz.uc.ui.hero.HeroInfoWindow();
		window.setHero(army);
		window.setActive(false);
	}

	/**
	 * 将领模板的信息窗口
	 */
	@Override
	public void showBaseInfo(BaseInfo info) {
		try {
			com.branelia.sgqlz.uc.ui.hero.HeroInfoWindow window = new com.branelia.sgqlz.uc.ui.hero.HeroInfoWindow();
			// Builds a hero with id 0 from the template id. A lookup failure is logged and no
			// window opens.
			window.setHero(com.branelia.sgqlz.uc.config.CacheManager.heroTable.createHero(0L, info.getId()));
			window.setActive(false);
		} catch (GameException e) {
			Log.e(TAG, "hero " + info.getId(), e);
		}
	}

	/**
	 * 出征到圣城分类：打开世界地图并移到该类的第一座圣城
	 */
	@Override
	public void showHolyCategory(HolyCategory category) {
		List fiefs = com.branelia.sgqlz.uc.config.CacheManager.holyFiefTable.loadFile(category.getId());
		// An empty category opens nothing; otherwise the map centres on the first fief's key.
		if (fiefs.isEmpty())
			return;
		showMap();
		MapView map = getMapView();
		if (map != null)
			map.centerOn(((com.branelia.sgqlz.uc.model.CityGeoInfo) fiefs.get(0)).getKey(), true, true);
	}

	@Override
	public void showBattle(BattleReport report) {
	}

	@Override
	public void showRank(ArmyInfo2 player) {
		new com.branelia.sgqlz.uc.ui.hero.UserInfoView().setUser(player);
	}

	@Override
	public void showPropAct(PropActTypeRow act) {
	}

	/**
	 * The family held by the session is the player's own, so its window opens by the session's
	 * family id.
	 */
	@Override
	public void showShopSlot(ShopSlot slot) {
		new com.branelia.sgqlz.uc.ui.hero.CampaignSpoil().open(SessionData.techManager.getFamilyId());
	}

	@Override
	public void hideShopSlot(ShopSlot slot) {
		close();
	}

	@Override
	public void showDelta(DeltaResponse delta) {
		// The session applies the delta first, so the refreshed page sees the new values.
		SessionData.applyServerData(delta);
		refreshUser();
	}

	@Override
	public void showAttributes(AttributeSet2 attributes) {
		new com.branelia.sgqlz.uc.ui.hero.QueryPlayerList(attributes).reload3();
	}

	@Override
	public void openProfile() {
		new com.branelia.sgqlz.uc.ui.hero.UserInfoView().enableSelfMode();
	}

	@Override
	public void openVip() {
		new com.branelia.sgqlz.uc.ui.hero.VipPanel().refreshAndPrompt();
	}

	@Override
	public void openCampaign() {
		new com.branelia.sgqlz.uc.ui.hero.RoleListPage().open();
	}

	@Override
	public void openStore(int tab) {
		new com.branelia.sgqlz.uc.ui.hero.StoreWindow().open();
	}

	@Override
	public void openShop() {
		new com.branelia.sgqlz.uc.ui.hero.OnSaleWindow().launch();
	}

	@Override
	public void openFriends() {
		new com.branelia.sgqlz.uc.ui.dialog.FriendListDialog().onLayout();
	}

	@Override
	public void openChat() {
		new com.branelia.sgqlz.uc.ui.hero.ChatWindow().open();
	}

	@Override
	public void openChat(ArmyInfo friend) {
		new com.branelia.sgqlz.uc.ui.hero.PrivateChatWindow().open(friend);
	}

	@Override
	public void openBattle(WorldObject target) {
		new com.branelia.sgqlz.uc.ui.hero.WarInfoPage().setBattle(target);
	}

	@Override
	public void openBuyTroop(String title, BattleState state, long cityId) {
		new com.branelia.sgqlz.uc.ui.dialog.ReinforceBuyDialog(title, state, cityId).show();
	}

	/**
	 * 支援神兵：记在战斗所争夺的领地下
	 */
	@Override
	public void openSupportTroop(String title, BattleState state) {
		// The city id is the target of the state's battle city.
		openBuyTroop(title, state, state.getBattleCity().getTargetId());
	}

	@Override
	public void showFiefDetail(WorldObject fief) {
		new com.branelia.sgqlz.uc.ui.hero.FiefPage().open(fief);
	}

	@Override
	public void showHistory(WorldObject guild) {
		new com.branelia.sgqlz.uc.ui.hero.WarInfoPage().setBattle(guild);
	}

	/**
	 * 从主城出兵，增援该领地的战斗
	 */
	@Override
	public void selectHero(WorldObject fief) {
		// Sends from the session's main city. The last argument is 3 here and 4 in retreatFrom.
		new com.branelia.sgqlz.uc.ui.hero.HeroSelectDialog().open(SessionData.cityInfo.getId(), fief, null, 3);
	}

	/**
	 * Withdraws the fief's garrison: the troops move from the fief back to the main city.
	 */
	@Override
	public void retreatFrom(WorldObject fief) {
		// The fief manager's current object supplies the packet and must be present.
		new com.branelia.sgqlz.uc.ui.hero.DeployScreen().open(fief,
				SessionData.fiefManager.getCurrent().toPacket(), null, 4);
	}

	@Override
	public void openGoods() {
		new com.branelia.sgqlz.uc.ui.hero.GiftDialog().show();
	}

	@Override
	public void buyItem(int itemId) {
		com.branelia.sgqlz.uc.model.SkillProperty item = com.branelia.sgqlz.uc.config.CacheManager
				.getSkillProperty(itemId);
		// Unknown item ids are ignored without a message.
		if (item != null)
			new com.branelia.sgqlz.uc.task.BuyInvoker(item).start2();
	}

	/**
	 * 充值：向服务器下单后打开 UC 收银台，为当前角色充值
	 */
	@Override
	public void openRecharge() {
		// Requires SessionData.user to be set, since it supplies the proto.
		new ChargeLauncher().start(SessionData.user.toProto());
	}

	@Override
	public void openRecharge(String userKey) {
		openRecharge();
	}

	@Override
	public void openDoubleRecharge() {
		new com.branelia.sgqlz.uc.ui.hero.DoubleRechargePage().reload();
	}

	@Override
	public void openMonthCard() {
		new com.branelia.sgqlz.uc.ui.hero.RewardPanel().open();
	}

	@Override
	public void openVipInfo() {
		new com.branelia.sgqlz.uc.ui.hero.VipPage().open();
	}

	@Override
	public void openHelp() {
		new com.branelia.sgqlz.uc.ui.dialog.HelpDialog(904).show();
	}

	@Override
	public String getDefaultText() {
		return activity.getString(R.string.recharge_desc);
	}

	@Override
	public void onEditClick() {
		new com.branelia.sgqlz.uc.ui.hero.UserInfoEditPanel().reloadGender();
	}

	@Override
	public void onManageClick() {
		new com.branelia.sgqlz.uc.ui.hero.RetrievePwdPage(true).open();
	}

	/**
	 * 打开主城中点中的建筑：募兵所、红楼、英雄殿、医馆打开各自的界面，其他建筑列出同类的建筑
	 */
	@Override
	public void openBuilding(Building building) {
		com.branelia.sgqlz.uc.model.BuildingProp prop = building.getProp();
		// A building without a prop opens nothing.
		if (prop == null)
			return;
		// Three type codes open their own screens directly; every other type goes to the default
		// branch.
		switch (prop.getType()) {
		case 5900:
			openRecruit();
			break;
		case 5901:
			openTavern();
			break;
		case 5903:
			new com.branelia.sgqlz.uc.ui.hero.EvolveListPanel().open();
			break;
		default:
			// A revive cooldown status opens the hospital panel. Otherwise the type's row from
			// buildingTypeTable is shown, and a failed lookup shows its message.
			if (building.findStatus(com.branelia.sgqlz.uc.message2.BuildingStatusType.BUILDING_STATUS_REVIVE_CD) != null) {
				new com.branelia.sgqlz.uc.ui.hero.HospitalPanel().open(prop);
			} else {
				try {
					showMessage((BuildingTypeRow) com.branelia.sgqlz.uc.config.CacheManager.buildingTypeTable
							.get(Short.valueOf(prop.getType())));
				} catch (GameException e) {
					alert(e.getMessage());
				}
			}
			break;
		}
	}

	/**
	 * 打开领地地图并移到指定地块
	 */
	@Override
	public void focusMap(int mapId) {
		showMap();
		MapView map = getMapView();
		if (map != null)
			map.centerOn(mapId, true, true);
	}

	/**
	 * 回到主城并移到指定建筑
	 */
	@Override
	public void jumpTo(int target) {
		goHome();
		// goHome runs first so that the main panel is on top before it scrolls.
		selectIndex(target);
	}

	@Override
	public void showUserInfo(Integer userId) {
		com.branelia.sgqlz.uc.ui.hero.CastlePage page = new com.branelia.sgqlz.uc.ui.hero.CastlePage();
		page.loadCastle(userId.intValue());
	}

	@Override
	public void showRecharge() {
		openRecharge();
	}

	@Override
	public void openAction(ArmyInfo info) {
		new com.branelia.sgqlz.uc.ui.hero.PrivateChatWindow().open(info);
	}

	@Override
	public void openTab(int tab) {
		BaseWindow window = getCurrentWindow();
		// An open chat window on top only switches tab; otherwise a new one opens on that tab.
		if (window instanceof com.branelia.sgqlz.uc.ui.hero.ChatWindow)
			((com.branelia.sgqlz.uc.ui.hero.ChatWindow) window).selectTab(tab);
		else
			new com.branelia.sgqlz.uc.ui.hero.ChatWindow().open(tab);
	}

	/**
	 * 技能详情：技能的引用所说明的名称与描述
	 */
	@Override
	public void showDetail(long skillId) {
		// Shows the first reference in the skill's list; a skill with none shows nothing.
		List refs = com.branelia.sgqlz.uc.config.CacheManager.taskTable.getList(skillId);
		if (!refs.isEmpty())
			new com.branelia.sgqlz.uc.ui.dialog.SkillRefDialog((com.branelia.sgqlz.uc.model.SkillRef) refs.get(0)).show();
	}

	/**
	 * 玩家详情
	 */
	@Override
	public void showDetail(int userId) {
		showUserInfo(Integer.valueOf(userId));
	}

	@Override
	public void openRecruit() {
		new com.branelia.sgqlz.uc.ui.hero.RecruitTroopPage().open();
	}

	@Override
	public void openTraining() {
		new com.branelia.sgqlz.uc.ui.hero.TroopEnhanceFrame().loadSkill();
	}

	@Override
	public void openFight() {
		openCampaign();
	}

	/**
	 * 扫荡：打开首个战役的章节，已通关的章节可扫荡
	 */
	@Override
	public void openSweep() {
		// Opens the first row of propActTypeTable; with no rows, get(0) throws.
		new com.branelia.sgqlz.uc.ui.hero.ActPage().open(
				(PropActTypeRow) com.branelia.sgqlz.uc.config.CacheManager.propActTypeTable.getAll().get(0));
	}

	@Override
	public void openArenaReward() {
		new com.branelia.sgqlz.uc.ui.hero.ArenaRewardPage().open();
	}

	@Override
	public void openPolity(int tab) {
	}

	@Override
	public void openAffair(int tab) {
	}

	@Override
	public void openTavern() {
		new com.branelia.sgqlz.uc.ui.hero.BuildingPanel().open();
	}

	@Override
	public void openTreasure() {
		new com.branelia.sgqlz.uc.ui.hero.SiegeOwner().launch();
	}

	@Override
	public void openBandit() {
	}

	@Override
	public void openHeroRecruit() {
		new com.branelia.sgqlz.uc.ui.hero.GoldRecruitPanel().open();
	}

	@Override
	public void openLords() {
	}

	@Override
	public void openAlliance() {
	}

	@Override
	public void openArena() {
		new com.branelia.sgqlz.uc.ui.hero.TroopStrengthenScreen().open();
	}

	@Override
	public void openEliteTrial() {
	}

	@Override
	public void openSkyCity() {
	}

	@Override
	public void openDailyGift() {
		new com.branelia.sgqlz.uc.ui.dialog.CheckinDialog().show();
	}

	@Override
	public void openPlantFlag() {
	}

	@Override
	public void openDungeonDisaster() {
	}

	@Override
	public void openLadder() {
		new com.branelia.sgqlz.uc.ui.hero.TroopStrengthenScreen().open();
	}

	@Override
	public void openSupremacy() {
	}

	@Override
	public void openFreeCrystal() {
		new com.branelia.sgqlz.uc.ui.hero.SlotMachinePage().load();
	}

	@Override
	public void openHeroDuel(ArmyInfo player) {
	}

	@Override
	public void openMenu() {
		showMenu();
	}

	@Override
	public void showMenu() {
		activity.openOptionsMenu();
	}

	@Override
	public void closeMenu() {
		activity.closeOptionsMenu();
	}

	@Override
	public void hideMenu() {
		closeMenu();
	}

	@Override
	public void selectIndex(int index) {
		MainPanel main = getPagePanel();
		// Does nothing before the main screen exists.
		if (main != null)
			main.scrollMap(index);
	}

	@Override
	public void dismissAll() {
		closeAll();
	}

	// ---- images ----

	@Override
	public LruCache<String, Bitmap> getBitmapCache() {
		return bitmapCache;
	}

	@Override
	public boolean isCached(String name) {
		return bitmapCache.get(name) != null;
	}

	@Override
	public Bitmap loadBitmap(int id) {
		// Prefixed so resource ids never collide with name keys in the same cache.
		String key = "res:" + id;
		Bitmap bitmap = bitmapCache.get(key);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(activity.getResources(), id);
			// A failed decode is not cached, so the next call tries again.
			if (bitmap != null)
				bitmapCache.put(key, bitmap);
		}
		return bitmap;
	}

	/**
	 * 按名称加载图片：先找打包的资源，再找已下载到本地的文件。
	 */
	@Override
	public Bitmap loadBitmap(String name) {
		// an empty name names no picture (the image folder itself is no file to read)
		if (TextUtil.isEmpty(name))
			return null;
		Bitmap bitmap = bitmapCache.get(name);
		if (bitmap != null)
			return bitmap;
		// Lookup order is cache, packaged drawable, packaged raw, then a downloaded file in the
		// image directory. The cache key is the name as given, so "hero.png" and "hero" are cached
		// apart.
		int id = compareVersion(name, "drawable");
		if (id == 0)
			id = compareVersion(name, "raw");
		if (id != 0) {
			bitmap = BitmapFactory.decodeResource(activity.getResources(), id);
		} else {
			File file = getStorage().lookup(name, Storage.IMAGE_DIR);
			// A file missing from storage leaves the bitmap null, and nothing is cached.
			if (file != null)
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
		}
		if (bitmap != null)
			bitmapCache.put(name, bitmap);
		return bitmap;
	}

	@Override
	public Bitmap loadBitmapUrl(String name) {
		ImageDownloader.getInstance().ensureAvailable(name);
		return loadBitmap(name);
	}

	@Override
	public Bitmap loadBitmapFile(String path) {
		return BitmapFactory.decodeFile(path);
	}

	@Override
	public Bitmap loadBitmapScaled(String name, float scale) {
		return loadBitmapScaled(name, scale, scale);
	}

	@Override
	public Bitmap loadBitmapScaled(String name, float scaleX, float scaleY) {
		Bitmap src = loadBitmap(name);
		if (src == null)
			return null;
		// Each side is at least 1 pixel: 75x40 at 0.5 becomes 37x20. Scaled copies are not cached.
		return Bitmap.createScaledBitmap(src, Math.max(1, (int) (src.getWidth() * scaleX)),
				Math.max(1, (int) (src.getHeight() * scaleY)), true);
	}

	@Override
	public Bitmap loadBitmapCropped(String name, int height, int width) {
		// Height comes before width in the arguments, and the image is stretched to exactly that
		// size.
		Bitmap src = loadBitmap(name);
		if (src == null)
			return null;
		return Bitmap.createScaledBitmap(src, width, height, true);
	}

	@Override
	public Bitmap loadRotatedBitmap(String name, float degrees) {
		Bitmap src = loadBitmap(name);
		if (src == null)
			return null;
		Matrix m = new Matrix();
		m.postRotate(degrees);
		// Rotates about the origin; the result is sized to hold the whole rotated image.
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
	}

	@Override
	public Drawable loadDrawable(String name) {
		Bitmap bitmap = loadBitmap(name);
		// Wraps the cached bitmap, so the drawable shares it with the cache.
		return bitmap == null ? null : new BitmapDrawable(activity.getResources(), bitmap);
	}

	/**
	 * mode 2 scales the image by GameContext.scale; other modes keep its size.
	 */
	@Override
	public Drawable loadDrawableFrame(String name, int mode) {
		if (mode != 2)
			return loadDrawable(name);
		float scale = com.branelia.sgqlz.uc.core.GameContext.scale;
		Bitmap bitmap = loadBitmapScaled(name, scale);
		return bitmap == null ? null : new BitmapDrawable(activity.getResources(), bitmap);
	}

	@Override
	public Drawable loadStyledDrawable(String name, int mode) {
		return loadDrawableFrame(name, mode);
	}

	@Override
	public Drawable loadDrawableAt(String name, int width, int height) {
		Bitmap bitmap = loadBitmapCropped(name, height, width);
		return bitmap == null ? null : new BitmapDrawable(activity.getResources(), bitmap);
	}

	@Override
	public Drawable loadDrawableRes(int id) {
		// Id 0 means no drawable.
		return id == 0 ? null : activity.getResources().getDrawable(id);
	}

	@Override
	public Drawable loadDrawableByName(String name) {
		return loadDrawable(name);
	}

	@Override
	public Object loadIcon(int id) {
		// No image is loaded; the id itself is returned, boxed.
		return Integer.valueOf(id);
	}

	@Override
	public ImageCache getImageCache() {
		// Lazy, and kept for the controller's lifetime.
		if (imageCache == null)
			imageCache = new ImageCache();
		return imageCache;
	}

	// ---- sound and animation ----

	@Override
	public void playSound() {
		MusicPlayer.getInstance().resume();
	}

	@Override
	public void stopSound() {
		MusicPlayer.getInstance().pause();
	}

	@Override
	public void startAnimation() {
		View root = rootView;
		// Only invalidates the root view, asking for a redraw.
		root.invalidate();
	}

	@Override
	public void stopAnimation() {
		rootView.clearAnimation();
	}

	// ---- life cycle of the host ----

	@Override
	public void onCreateUi() {
		getTipsPanel().show();
	}

	@Override
	public void onDestroyUi() {
		clearScreen();
	}

	@Override
	public void onEnter() {
		// Does nothing before login, while no heartbeat exists.
		if (heartbeatManager != null)
			heartbeatManager.start3();
	}

	@Override
	public void onLeave() {
		if (heartbeatManager != null)
			heartbeatManager.resume();
	}

	@Override
	public void onPrepare() {
		getTipsPanel();
	}

	@Override
	public void onFinish() {
		clearScreen();
	}

	@Override
	public void onLoad() {
		getTipsPanel().onLoadFinished();
	}

	@Override
	public void onUnload() {
		// Frees the bitmap cache only; panels stay open.
		bitmapCache.evictAll();
	}

	@Override
	public void onEnterScene() {
		onEnter();
	}

	@Override
	public void onLeaveScene() {
		onLeave();
	}

	@Override
	public void beginRefresh() {
		setInputEnabled(false);
	}

	@Override
	public void endRefresh() {
		// Input is enabled again before the refresh runs.
		setInputEnabled(true);
		refresh();
	}

	@Override
	public void saveState() {
		SessionData.saveState();
	}

	@Override
	public void restoreState() {
		reloadUi();
	}

	@Override
	public void clearState() {
		// A fresh list rather than clearing the old one, so a list a caller still holds is
		// unchanged.
		users = new ArrayList();
		reward = null;
		context = null;
	}

	@Override
	public void flush() {
		SessionData.saveState();
	}

	@Override
	public void clearTips() {
		getTipsPanel().close();
	}

	// ---- device ----

	@Override
	public Location getLocation() {
		// Asked once, using only the network provider. A null answer leaves the field null, so
		// later calls ask again.
		if (location == null) {
			LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
			try {
				if (lm != null)
					location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			} catch (SecurityException e) {
				// Without the permission the location stays null.
				Log.w(TAG, "no location permission");
			}
		}
		return location;
	}

	@Override
	public void updateLocation(Location location) {
		this.location = location;
		MapScreen map = getMapScreen();
		// Also passed to the map when one exists.
		if (map != null)
			map.setLocation(location);
	}

	@Override
	public String getPlayerName() {
		// Empty string before the session has a user.
		return SessionData.user == null ? "" : SessionData.user.getRoleName();
	}

	// ---- parts of the host ----

	/**
	 * 与游戏服务器的连接；退出时经它注销
	 */
	public ServerApi getManager() throws GameException {
		return ServerApi.getInstance();
	}

	@Override
	public HeartbeatManager getHeartbeatManager() {
		return heartbeatManager;
	}

	@Override
	public PayManager getPayManager() {
		if (payManager == null)
			payManager = new PayManager(activity, GameConfig.gameId);
		return payManager;
	}

	@Override
	public Storage getStorage() {
		if (storage == null)
			storage = new Storage(activity);
		return storage;
	}

	@Override
	public UserProfile getUserProfile() {
		if (userProfile == null)
			userProfile = new UserProfile();
		return userProfile;
	}

	@Override
	public PhotoTakerBase getPhotoTaker() {
		if (photoTaker == null)
			photoTaker = new GalleryPicker();
		return photoTaker;
	}

	@Override
	public GameSettings getSettings() {
		return settings;
	}

	@Override
	public UserInfo getUserInfo() {
		return userInfo;
	}

	@Override
	public StatRecorder getStats() {
		return stats;
	}

	@Override
	public ServerManager getServerManager() {
		return serverManager;
	}

	@Override
	public LoginStore getLoginStore() {
		return loginStore;
	}

	@Override
	public ItemObserver getItemObserver() {
		return itemObserver;
	}

	@Override
	public DataListener getListener() {
		return dataListener;
	}

	public void setListener(DataListener listener) {
		// Replaces any earlier listener, so only one is kept.
		this.dataListener = listener;
	}

	@Override
	public SelectionHandler getSelectionHandler() {
		return selectionHandler;
	}
}
