/*
 * Static wrapper around the UCGameSDK singleton. init registers the logout listener, then builds
 * the game parameters from GameConfig and starts the SDK; the result goes to initListener. login
 * and the float-button calls are posted to the activity's UI thread through small Runnable
 * classes. pay2 and submitRoleData read the current role from SessionData.user. exit hands the SDK
 * a LogoutCallback, which removes the float button and runs the caller's callback.
 */
package com.branelia.sgqlz.uc;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;

import org.json.JSONObject;

public final class ActivityLauncher {
   public static boolean sdkInitialized;
   /**
    * One shared PayCallback, created in the static block, receives the result of every pay2 order.
    */
   public static UCCallbackListener payListener;
   /**
    * Set to skip the game server's check of the UC session (login with a fixed test name).
    */
   public static boolean customLogin = false;
   /**
    * Set when no order can be sent to the game server; every recharge then fails.
    */
   public static boolean offlineMode = false;

   static {
      ActivityLauncher.sdkInitialized = false;
      ActivityLauncher.payListener = new PayCallback();
   }

   /**
    * Asks the SDK to log out. The exception for a missing listener is swallowed, so the caller
    * never sees a failure.
    */
   public static void logout2() {
      try {
         UCGameSDK.defaultSDK().logout();
      }
      catch (UCCallbackListenerNullException e) {
         ;
      }
   }

   /**
    * The SDK call is posted to the UI thread, so this can be called from any thread, but it
    * returns before the button exists.
    */
   public static void createFloatButton(final Activity activity) {
	   activity.runOnUiThread(new CreateFloatButtonRunnable(activity));
   }

   public static void login(final Activity activity, final UCCallbackListener listener) {
      activity.runOnUiThread(new LoginRunnable(activity, listener));
   }

   /**
    * Registers the logout listener first and swallows its null-listener exception, so
    * initialisation still goes ahead without one.
    */
   public static void init(final Activity activity, final UCCallbackListener logoutListener, final UCCallbackListener initListener) {
      try {
         UCGameSDK.defaultSDK().setLogoutNotifyListener(logoutListener);
      }
      catch (UCCallbackListenerNullException e) {
         ;
      }
            try {
               final GameParamInfo info = new GameParamInfo();
               info.setCpId(GameConfig.cpId);
               info.setGameId(GameConfig.gameId);
               info.setServerId(GameConfig.serverId);
               info.setFeatureSwitch(new FeatureSwitch(true, false));
               UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
               UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
               // Initialises the SDK with error-level logging and the debug flag from GameConfig.
               // The outcome arrives through initListener, and any exception is only printed,
               // never rethrown.
               UCGameSDK.defaultSDK().initSDK(activity, UCLogLevel.ERROR, GameConfig.sdkDebugMode, info, initListener);
            }
            catch (UCCallbackListenerNullException e) {
               e.printStackTrace();
            }
            catch (Exception e) {
               e.printStackTrace();
            }
   }

   /**
    * The caller's callback runs only when the SDK reports status -702 to LogoutCallback.
    */
   public static void exit(final Activity activity, final Callback callback) {
      UCGameSDK.defaultSDK().exitSDK(activity, new LogoutCallback(activity, callback));
   }

   /**
    * SessionData.user must be set before this call, or reading the role throws. The role id and
    * level are turned into strings, the server id is 0 and the CP transaction number is empty.
    */
   public static void pay2(final Activity activity, final String customInfo, final float amount) {
	      final PaymentInfo info = new PaymentInfo();
	      info.setCustomInfo(customInfo);
	      info.setServerId(0);
	      info.setRoleId(new StringBuilder().append(SessionData.user.getRoleId()).toString());
	      info.setRoleName(SessionData.user.getRoleName());
	      info.setGrade(new StringBuilder().append(SessionData.user.getLevel()).toString());
	      info.setTransactionNumCP("");
	      info.setAmount(amount);
	      try {
	         // The outcome goes to the shared payListener, not to the caller.
	         UCGameSDK.defaultSDK().pay(activity, info, ActivityLauncher.payListener);
	      }
	      catch (UCCallbackListenerNullException e) {
	         ;
	      }
   }

   /**
    * Any exception, including a null user or server, is swallowed silently.
    */
   public static void submitRoleData() {
      try {
         final JSONObject data = new JSONObject();
         data.put("roleId", SessionData.user.getRoleId());
         data.put("roleName", SessionData.user.getRoleName());
         data.put("roleLevel", SessionData.user.getLevel());
         data.put("zoneId", GameContext.zoneId);
         data.put("zoneName", GameContext.server.getName());
         UCGameSDK.defaultSDK().submitExtendData("loginGameRole", data);
         // This log line runs only when submitExtendData returned without throwing.
         Log.e("UCGameSDK", "提交游戏扩展数据功能调用成功");
      }
      catch (Exception e) {
         ;
      }
   }

   public static void showFloatButton(final Activity activity) {
      activity.runOnUiThread(new ShowFloatButtonRunnable(activity));
   }

   public static void destroyFloatButton(final Activity activity) {
      activity.runOnUiThread(new DestroyFloatButtonRunnable(activity));
   }
}
