/*
 * Holds the SDK's process-wide configuration in static fields. init stores the context and payment
 * listener, reads gameId, cpCode and serviceCode from the application's manifest meta-data, then
 * starts a PayWayListTask for that game. The getters and the shared handler expose this state to
 * the payment tasks and the SMS receiver, so init must run before any of them relies on it.
 */
package com.branovex.webfee;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.branovex.common.DeviceHelper;
import com.branovex.webfee.util.LogUtil;
import com.branovex.webfee.task.PayWayListTask;

/**
 * 计费SDK入口，保存初始化时读取的游戏配置.
 */
public final class WebFeeSdk {
    private static long lastSmsTime = 0L;
    private static long lastPayTime = 0L;
    private static int gameId = 0;
    private static String cpCode = "";
    private static String serviceCode = "";
    private static PaymentListener listener;

    public static PaymentListener getListener() {
        return listener;
    }

    private static Context context;
    public static boolean smsSucceeded = false;
    /**
     * Created when the class loads; SmsBroadcastReceiver posts its result codes here, and
     * SmsResultHandler writes them into smsSucceeded.
     */
    protected static Handler handler = new SmsResultHandler();

    /**
     * 初始化SDK，从meta-data读取游戏配置.
     *
     * @param context  当前上下文
     * @param listener 充值侦听器
     */
    public static void init(Context context, PaymentListener listener) {
        LogUtil.logTagged("EgameSdkWebFee", "init");
        WebFeeSdk.context = context;
        DeviceHelper.init(context);
        WebFeeSdk.listener = listener;

        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing string key yields null. A missing meta-data bundle throws, is caught, and
            // leaves the earlier values, so the task below still runs, with gameId 0 on a first
            // call.
            gameId = ai.metaData.getInt("gameId");
            cpCode = ai.metaData.getString("cpCode");
            serviceCode = ai.metaData.getString("serviceCode");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        new PayWayListTask(gameId, WebFeeSdk.context).execute(new String[] { "" });
    }

    public static int getGameId() {
        return gameId;
    }

    /**
     * 获取游戏key.
     *
     * @return 游戏key
     */
    public static String getGameKey() {
        // Prefixes the id as text, so gameId 123 gives "90123".
        return "90" + gameId;
    }

    public static String getCpCode() {
        return cpCode;
    }

    public static String getServiceCode() {
        return serviceCode;
    }
}
