// Stand-in for the Alipay/UnionPay secure-pay helper (com.alipay): only what the game's code uses.
// pay answers unpaid unless a test calls setPaid(true). The answer, a result status, is handed to
// the caller's handler, as the helper's own cashier does when it closes.
package com.alipay;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

public class SecurePayHelperUnionpay {
    /** Result statuses the helper answers with. */
    private static final String PAID = "9000";
    private static final String ORDER_ERROR = "4000";
    private static final String USER_CANCEL = "6001";

    private static boolean paid;

    private final Activity activity;

    public SecurePayHelperUnionpay(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays one signed order; the result status reaches the handler as the message's obj. An order
     * without a signature is refused.
     */
    public void pay(String orderInfo, Handler handler, int what) {
        String status;
        if (TextUtils.isEmpty(orderInfo) || !orderInfo.contains("&sign="))
            status = ORDER_ERROR;
        else if (!paid)
            status = USER_CANCEL;
        else
            status = PAID;
        handler.obtainMessage(what, status).sendToTarget();
    }

    /** Tests only: whether the cashier answers as paid. The default is unpaid. */
    public static void setPaid(boolean value) {
        paid = value;
    }
}
