/*
 * Notice dialog shown when a non-VIP player tries to attack a VIP player; it offers a close button
 * and a recharge button.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class VipAttackDialog extends ConfirmDialog {

    public VipAttackDialog() {
        super("", 0, false);
        this.bindCloseButton();
        // Button 0 dismisses the dialog and opens recharge through VipAttackClickListener.
        this.setButton(0, "", new VipAttackClickListener(this));
        // The description is set in the constructor, after the content view exists.
        ViewUtil.setTextById(contentView, R.id.desc,
                "很抱歉，你不是VIP用户，不能向VIP用户发起进攻。<br/><br/>充值后立刻成为VIP用户，您就可以肆意掠夺、大杀四方，更有精兵猛将前来效命，助你平定天下！");
    }

    @Override
    protected View createContentView() {
        return game.inflateView(R.layout.alert_common_custom, contentFrame,
                false);
    }

    @Override
    public void onLayout() {
        super.onLayout();
    }

}
