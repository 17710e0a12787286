// Stand-in for the UC game SDK (cn.uc.gamesdk): only what the game's code uses.
// init and login succeed and hand out a session id; pay answers unpaid unless a test calls
// setPaid(true). Callbacks arrive on the main thread, as the SDK's own do.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

public class UCGameSDK {
    /** Status codes the SDK answers with. */
    private static final int SUCCESS = 0;
    private static final int NO_INIT = -10;
    private static final int NO_LOGIN = -11;
    private static final int PAY_USER_EXIT = -500;
    private static final int SDK_EXIT = -702;

    private static final UCGameSDK INSTANCE = new UCGameSDK();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UCCallbackListener<String> logoutListener;
    private UCOrientation orientation = UCOrientation.PORTRAIT;
    private UCLoginFaceType loginFaceType = UCLoginFaceType.USE_STANDARD;
    private GameParamInfo gameParams;
    private boolean initialized;
    private String sid;
    private boolean floatButton;
    private boolean paid;
    private int orderCount;
    private PaymentInfo lastPayment;
    private String extendDataType;
    private JSONObject extendData;

    public static UCGameSDK defaultSDK() {
        return INSTANCE;
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        if (listener == null)
            throw new UCCallbackListenerNullException();
        logoutListener = listener;
    }

    public void setOrientation(UCOrientation orientation) {
        this.orientation = orientation;
    }


    public void setLoginUISwitch(UCLoginFaceType type) {
        this.loginFaceType = type;
    }


    public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
            UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        if (listener == null)
            throw new UCCallbackListenerNullException();
        gameParams = info;
        initialized = true;
        post(listener, SUCCESS, "初始化成功");
    }


    public void login(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        if (listener == null)
            throw new UCCallbackListenerNullException();
        if (!initialized) {
            post(listener, NO_INIT, "未初始化");
            return;
        }
        // The session id is a random UUID made on the device, with no login screen shown; in the
        // real SDK the player logs in through UC's own interface and the sid is issued by UC's
        // server.
        sid = UUID.randomUUID().toString();
        post(listener, SUCCESS, "登录成功");
    }

    /** The session id of the logged-in player, null before login. */
    public String getSid() {
        return sid;
    }

    public void logout() throws UCCallbackListenerNullException {
        if (logoutListener == null)
            throw new UCCallbackListenerNullException();
        sid = null;
        post(logoutListener, SUCCESS, "注销成功");
    }

    public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        if (listener == null)
            throw new UCCallbackListenerNullException();
        lastPayment = info;
        if (!initialized) {
            post(listener, NO_INIT, null);
        } else if (sid == null) {
            post(listener, NO_LOGIN, null);
        } else if (!paid) {
            post(listener, PAY_USER_EXIT, null);
        } else {
            orderCount++;
            // The order id is built on the device from customInfo and a running count, so
            // customInfo "a" on the second paid order gives "a-2"; the real SDK's order id comes
            // from UC's payment service.
            post(listener, SUCCESS, new OrderInfo(info.getCustomInfo() + "-" + orderCount,
                    info.getAmount(), 1, "stand-in"));
        }
    }

    /** The payment the cashier was last asked for, null before any. */
    public PaymentInfo getLastPayment() {
        return lastPayment;
    }

    /** Tests only: whether the cashier answers as paid. The default is unpaid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        if (listener == null)
            throw new UCCallbackListenerNullException();
        if (activity == null)
            throw new UCFloatButtonCreateException("no activity");
        floatButton = true;
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible)
            throws UCCallbackListenerNullException {
        if (!floatButton)
            throw new UCCallbackListenerNullException();
    }

    public void destoryFloatButton(Activity activity) {
        floatButton = false;
    }


    /** The player confirms leaving the game. */
    public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
        if (listener != null)
            post(listener, SDK_EXIT, "退出");
    }

    public void submitExtendData(String type, JSONObject data) {
        // The data is only kept here; the real SDK sends it to UC.
        extendDataType = type;
        extendData = data;
    }



    private <T> void post(final UCCallbackListener<T> listener, final int code, final T data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.callback(code, data);
            }
        });
    }
}
