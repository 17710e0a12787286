/*
 * Static holder for process-wide state. init must run first, from the activity. It derives screen
 * sizes, reads res/raw/settings into the server fields, creates a random client key and builds the
 * GameController. The controller itself is returned to init's caller, while every static accessor
 * returns a UiHost proxy that routes calls through ControllerProxy. Before init the accessors
 * return null, getDeviceId, getImsi and getNetwork fail on the null controller, and the version
 * getters fall back to 0 or an empty string.
 */
package com.branelia.sgqlz.uc.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import cn.uc.gamesdk.UCCallbackListener;

import com.branelia.sgqlz.uc.LoginInfoBuilder;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.data.SyncTimeStore;
import com.branelia.sgqlz.uc.host.GameController;
import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.sgqlz.uc.model.BattleSlot;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.model.ShopGoods;
import com.branelia.sgqlz.uc.proxy.ControllerProxy;
import com.branelia.sgqlz.uc.util.AesCipher;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.security.Key;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.Properties;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 全局游戏上下文：屏幕参数、服务器地址与设置、密钥、帐号与会话状态、时间，以及界面控制器。
 * The controller is handed out wrapped by ControllerProxy; every accessor below returns that same
 * object.
 */
public final class GameContext {

	// ---- 屏幕参数，由 init 根据 DisplayMetrics 设置 ----
	public static float density = 1.0F;
	/** 相对 480x800 设计尺寸的缩放比例 */
	public static float scale = 1.0F;
	/**
	 * Follows scale; init sets both to the same value.
	 */
	public static float iconScale = 1.0F;
	public static int densityDpi = DisplayMetrics.DENSITY_DEFAULT;
	public static int screenWidth = 480;
	public static int screenHeight = 800;
	public static int viewHeight = 800;
	/** 技能动画帧的宽高 */
	public static int widthOffset = 58;
	public static int heightOffset = 58;
	/** 一个粗略地图块包含的细块数 */
	public static int tileSize = 10;
	/** 默认头像背景：女、男 */
	public static int[] iconBackgrounds = new int[] { R.drawable.user_icon_1, R.drawable.user_icon_2 };

	// ---- 服务器地址，来自 res/raw/settings.properties ----
	public static String serverHost;
	public static int serverPort;
	public static String serverUrl;
	public static String configUrl;
	public static String dataUrl;
	public static String batchUrl;
	public static String logUrl;
	public static String updateUrl;
	public static String IMAGE_BASE_URL;
	public static String imageDir;
	public static String guildIconDir;
	public static String defaultPath;
	public static String defaultIconPath;
	public static String subscribeCheckKey;
	public static String webFeeUrl;
	public static String urlParams = "";
	/** 数据文件名的前缀，随配置 JSON 下发 */
	public static String dataFilePrefix;
	/**
	 * Backing store for loadSettings and getSetting. Each loadSettings call adds to it, and later
	 * values replace earlier ones for the same key.
	 */
	private static Properties settings = new Properties();

	// ---- 密钥 ----
	public static SecretKeySpec secretKey;
	public static IvParameterSpec ivSpec;
	public static RSAPublicKey rsaPublicKey;
	public static byte[] extraKeyBytes;
	public static SecretKeySpec sessionKey;
	/** 登录时发给服务器的客户端密钥，启动时随机生成 */
	public static Key clientKey;

	// ---- 帐号、服务器与会话 ----
	public static int accountId;
	public static int loginKey;
	public static LevelCache loginUser;
	public static ShopGoods server;
	public static int serverId;
	public static int selectedServer;
	public static int zoneId;
	public static BattleSlot savedSlot;
	public static long lastLoginTime;
	/** 服务器时间与本机时间之差（毫秒） */
	public static long serverTimeOffset;
	public static String sid;
	public static String sessionId = "";
	public static String channel = "uc";
	public static int clientType = 1;
	public static String roleIdKey = "ROLE_ID";
	public static String userDataKey = "USER_DATA";
	public static int expectedCount;
	public static int smsCode;
	public static boolean queryOnly = false;
	public static boolean vipOpen = false;
	public static boolean firstCharge = false;
	public static boolean ready = false;

	// ---- 游戏与界面状态 ----
	public static long lastActiveTime = System.currentTimeMillis();
	public static int lastBattleResult;
	public static int guideStep;
	public static boolean pendingGuide;
	public static int stage;
	public static int currentPage;
	public static int tutorialState;
	public static int lastMissionId;
	public static boolean lastFailed;
	public static int debugFlag;
	public static int returnTarget;
	public static int returnParam;
	public static int SELECT_MODE = 1;
	public static String[] GENDER_NAMES = new String[] { "", "男", "女" };
	public static String[] REGION_NAMES = new String[] { "北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林",
			"黑龙江", "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南", "重庆",
			"四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆", "台湾", "香港", "澳门" };

	/**
	 * The real controller. getScreen and the device helpers use it directly, bypassing the proxy.
	 */
	private static GameController controller;
	/**
	 * The proxy every public accessor returns; null until init.
	 */
	private static UiHost host;

	private GameContext() {
	}

	/**
	 * 启动时调用：记录屏幕参数，读取设置，再创建界面控制器。
	 *
	 * @param loginListener UC 平台的登录回调
	 */
	public static GameController init(Activity activity, UCCallbackListener loginListener) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		density = dm.density;
		densityDpi = dm.densityDpi;
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		viewHeight = dm.heightPixels;
		// Keeps the 480x800 layout inside the screen on both axes. A 720x1280 screen gives
		// min(1.5, 1.6) = 1.5.
		scale = Math.min(screenWidth / 480.0F, screenHeight / 800.0F);
		iconScale = scale;
		// Density-scaled and truncated: at density 1.5 the frame is 87 pixels.
		widthOffset = (int) (58 * density);
		heightOffset = (int) (58 * density);
		// Settings are read before the controller is built, so the server fields are set by the
		// time it exists.
		loadSettings(activity.getResources().openRawResource(R.raw.settings));
		// 16 bytes from SecureRandom become the client key through AesCipher.createKey, so each
		// launch gets a new key.
		byte[] key = new byte[16];
		new SecureRandom().nextBytes(key);
		clientKey = AesCipher.createKey(key);
		controller = new GameController(activity, loginListener);
		// Proxies the UiHost interface only, so GameController methods outside UiHost, such as
		// getManager and setListener, cannot be reached through it.
		host = (UiHost) Proxy.newProxyInstance(UiHost.class.getClassLoader(),
				new Class[] { UiHost.class }, new ControllerProxy(controller));
		// Callers of init get the unwrapped controller; code using the static accessors goes
		// through the proxy.
		return controller;
	}

	/**
	 * 读取设置文件，并设置服务器地址。
	 */
	public static void loadSettings(InputStream in) {
		try {
			settings.load(in);
			in.close();
		} catch (IOException e) {
			// A read failure is fatal and becomes an unchecked IllegalStateException.
			throw new IllegalStateException("settings", e);
		}
		serverHost = settings.getProperty("serverHost");
		// serverPort goes through getSetting, so a missing or non-numeric value makes loadSettings
		// throw.
		serverPort = getSetting("serverPort");
		serverUrl = settings.getProperty("serverUrl");
		configUrl = settings.getProperty("configUrl");
		dataUrl = settings.getProperty("dataUrl");
		batchUrl = settings.getProperty("batchUrl");
		logUrl = settings.getProperty("logUrl");
		updateUrl = settings.getProperty("updateUrl");
		IMAGE_BASE_URL = settings.getProperty("IMAGE_BASE_URL");
		imageDir = settings.getProperty("imageDir");
		guildIconDir = settings.getProperty("guildIconDir");
		defaultPath = settings.getProperty("defaultPath");
		defaultIconPath = settings.getProperty("defaultIconPath");
		subscribeCheckKey = settings.getProperty("subscribeCheckKey");
		webFeeUrl = settings.getProperty("webFeeUrl");
	}

	/**
	 * 整数设置，如 serverTimeout、heartBeatTime（毫秒）。
	 */
	public static int getSetting(String key) {
		// A missing key throws NullPointerException from trim, and a non-numeric value throws
		// NumberFormatException. Surrounding spaces are allowed.
		return Integer.parseInt(settings.getProperty(key).trim());
	}

	// ---- 界面控制器 ----

	public static UiHost getInstance() {
		return host;
	}

	public static UiHost getController() {
		return host;
	}

	public static UiHost getActivity() {
		return host;
	}

	public static UiHost getContext() {
		return host;
	}

	public static UiHost getGame() {
		return host;
	}

	public static UiHost getHost() {
		return host;
	}

	public static UiHost getUiHost() {
		return host;
	}

	public static UiHost get() {
		return host;
	}

	public static UiHost current() {
		return host;
	}

	public static UiHost getCurrent() {
		return host;
	}

	public static UiHost getResources() {
		return host;
	}

	public static UiHost getUi() {
		return host;
	}

	public static UiHost getUiManager() {
		return host;
	}

	public static UiHost getUiRoot() {
		return host;
	}

	public static UiHost getMain() {
		return host;
	}

	public static UiHost getInflater() {
		return host;
	}

	public static UiHost getViewInflater() {
		return host;
	}

	public static UiHost getConfig() {
		return host;
	}

	/**
	 * 按名称取界面，如 "home" 为提示/加载界面。
	 */
	public static Object getScreen(String name) {
		// The "main" screen is null until login builds it.
		return controller.getScreen(name);
	}

	// ---- 时间（服务器时间） ----

	public static long currentTimeMillis() {
		// Device clock corrected by serverTimeOffset: an offset of 2000 puts the result two
		// seconds ahead.
		return System.currentTimeMillis() + serverTimeOffset;
	}

	public static int currentTime() {
		// Whole seconds, truncated.
		return (int) (currentTimeMillis() / 1000L);
	}

	// ---- 帐号与设备 ----

	public static void setLogin(ShopGoods goods, BattleSlot slot) {
		server = goods;
		// A null goods clears server but leaves serverId and selectedServer at their previous
		// values.
		if (goods != null) {
			serverId = goods.getId();
			selectedServer = goods.getId();
		}
		savedSlot = slot;
	}

	public static String getServerId() {
		// "0" until a server has been chosen.
		return String.valueOf(serverId);
	}

	/**
	 * 平台帐号（UC 的 ucid），平台登录验证后才有
	 */
	public static String getAccount() {
		return LoginInfoBuilder.getInstance().getName();
	}

	/**
	 * 登录用的角色：服务器给出之前是本机保存的角色
	 */
	public static LevelCache getUser() {
		// loadUser also stores what it returns in loginUser, so later calls return it without
		// reading the file again.
		return loginUser != null ? loginUser : SyncTimeStore.loadUser();
	}

	public static int getUserLevel() {
		// 0 until the session holds a user.
		return SessionData.user == null ? 0 : SessionData.user.getLevel();
	}

	public static long getLoginTime() {
		return lastLoginTime;
	}

	public static boolean isReady() {
		return ready;
	}

	public static boolean isVipOpen() {
		return vipOpen;
	}

	public static boolean isFirstCharge() {
		return firstCharge;
	}

	public static boolean isRechargeEnabled() {
		// Recharge is disabled exactly when the launcher runs in offline mode.
		return !com.branelia.sgqlz.uc.ActivityLauncher.offlineMode;
	}

	public static boolean isQueryOnly() {
		return queryOnly;
	}

	public static String getChannel() {
		return channel;
	}

	public static int getVersionCode() {
		PackageInfo info = getPackageInfo();
		// 0 when the package info cannot be read, including before init.
		return info == null ? 0 : info.versionCode;
	}

	public static String getVersionName() {
		PackageInfo info = getPackageInfo();
		return info == null ? "" : info.versionName;
	}

	private static PackageInfo getPackageInfo() {
		try {
			// Any failure, a null controller among them, yields null instead of an exception.
			Context c = controller.getContext();
			return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
		} catch (Exception e) {
			return null;
		}
	}

	public static String getDeviceId() {
		// Needs init, since the controller supplies the context.
		return Settings.Secure.getString(controller.getContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	public static String getImsi() {
		TelephonyManager tm = (TelephonyManager) controller.getContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Null when the telephony service is unavailable.
		return tm == null ? null : tm.getSubscriberId();
	}

	public static String getNetwork() {
		ConnectivityManager cm = (ConnectivityManager) controller.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// "none" when no network is active; otherwise the platform's type name, such as "WIFI" or
		// "MOBILE".
		return info == null ? "none" : info.getTypeName();
	}

	/**
	 * 按下标取名称，越界时为空串。
	 */
	public static String getLabel(int index, String[] names) {
		// A negative or too-large index gives "" rather than an exception.
		return index >= 0 && index < names.length ? names[index] : "";
	}
}
