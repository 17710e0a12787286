/*
 * Inflates a fixed-message alert once in the constructor. show() displays it, and tapping the
 * recharge control dismisses the alert and opens the recharge screen.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class ResetChargeAlert extends BaseDialog implements
        View.OnClickListener {

    private ViewGroup layout;

    public ResetChargeAlert() {
        layout = (ViewGroup) controller.getViewAt(R.layout.alert_reset_charge);
        ViewUtil.setTextOfChild((View) layout, R.id.msg, (Object) "元宝不足, 请前往充值!");
        ((TextView) layout.findViewById(R.id.recharge)).setOnClickListener(this);
    }

    public final void show() {
        super.showContent(layout);
    }

    @Override
    public final void onClick(View v) {
        dismiss();
        controller.openRecharge();
    }
}
