/*
 * Receives the SmsFeeTask result string, reports it, and always ends the payment activity
 * afterwards.
 */
package com.branovex.webfee.ui;

import android.widget.Toast;

import com.branovex.callback.ResultCallback;
import com.branovex.webfee.PaymentListener;
import com.branovex.webfee.WebFeeSdk;

/**
 * 充值短信发送成功后处理
 *
 */
final class SmsResultCallback implements ResultCallback {

    final ConfirmFeeListener confirmListener;

    SmsResultCallback(ConfirmFeeListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final void onResult(String str) {

        // On "feeOk", the registered listener, if any, is told the fee was paid. "feeOut" shows
        // nothing. Any other value, null included, shows a toast saying the SMS was sent.
        if ("feeOk".equals(str)) {
            PaymentListener listener = WebFeeSdk.getListener();
            if (listener != null) {
                // 回调接入SDK中指定的任务处理接口
                listener.onPaid(confirmListener.activity.feeCode);
            }
        }
        else if (!"feeOut".equals(str)) {
            Toast.makeText(confirmListener.activity, "计费短信已发送，请稍候在游戏中查收支付结果", Toast.LENGTH_SHORT).show();
        }

        // 返回游戏画面
        confirmListener.activity.finish();
    }
}
