/*
 * Shows a recharge prompt using description and extra text supplied by the caller. onLayout loads
 * VIP table entry 1 and takes the shortfall as its cost minus the user's currency. It turns the
 * shortfall into a displayed amount, fills the text placeholder and the button, then lays out.
 * When the entry is missing, nothing is shown.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class ResourceRechargeAlert extends ConfirmDialog {
    private BuildingConfig2 rechargeInfo;

    private String descText, extText;

    private TextView descView, extView, noticeView;

    private Button rechargeButton;

    public ResourceRechargeAlert(String desc, String ext) {
        super("", 0);
        bindCloseButton();
        this.descText = desc;
        this.extText = ext;
        descView = (TextView) contentView.findViewById(R.id.desc);
        extView = (TextView) contentView.findViewById(R.id.ext);
        noticeView = (TextView) contentView.findViewById(R.id.smNotice);
        rechargeButton = (Button) contentView.findViewById(R.id.rechargeBtn);
    }

    @Override
    protected View createContentView() {
        return ViewInflater.inflateView(R.layout.alert_recharge, contentFrame,
                false);
    }

    @Override
    public void onLayout() {
        // rechargeInfo is set only here, and showRechargeAmount reads it, so that method must run
        // after this load.
        rechargeInfo = CacheManager.vipTable.findById(1);
        if (rechargeInfo != null) {
            ViewUtil.setTextValue(descView, descText);
            int amount = SessionData.user.getCurrency();
            // A cost of 500 with 120 currency gives 380; currency above the cost gives zero or
            // less.
            int requiredAmount = rechargeInfo.getCost() - amount;
            // Every branch shows the amount and hides the notice view.
            if (rechargeInfo.getWeight() > 0) {
                if (!GameContext.isVipOpen() && !GameContext.isFirstCharge()
                        && !GameContext.isRechargeEnabled()) {
                    showRechargeAmount(requiredAmount);
                    ViewUtil.hide(noticeView);
                } else {
                    rechargeInfo.getWeight();
                    showRechargeAmount(requiredAmount);
                    ViewUtil.hide(noticeView);
                }
            } else {
                showRechargeAmount(requiredAmount);
                ViewUtil.hide(noticeView);
            }
            // The extra text is rendered after showRechargeAmount has filled its placeholder; the
            // reverse order would display the raw placeholder.
            ViewUtil.setRichText(extView, extText, true);
            super.onLayout();
        }
    }

    private void showRechargeAmount(int rechargeAmount) {
        // The default divisor is 100, rounded up: 380 gives 3.8, shown as 4. A positive slot count
        // replaces the divisor, so 50 slots give 7.6, shown as 8.
        int gold = NumFormatter.ceilToInt(rechargeAmount * 1.0F
                / 100.0F);
        if(rechargeInfo.getSlots() > 0){
            gold = NumFormatter.ceilToInt(rechargeAmount * 1.0F / rechargeInfo.getSlots());
        }
        // Replacing the placeholder changes extText itself, so a second call would find no
        // placeholder left.
        extText = extText.replace("<param0>", "" + gold);
        rechargeButton.setText(gold + "");
        rechargeButton.setOnClickListener(new ResourceRechargeListener(this));
    }
}
