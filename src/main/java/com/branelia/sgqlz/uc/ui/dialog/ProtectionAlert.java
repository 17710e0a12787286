/*
 * Shows the user's attack protection and VIP blessing state, with an activate button and a
 * rescue-troops button. refreshState fills every view from SessionData.user and
 * CacheManager.userCommonConfig and is run before each layout. The constructor also sets the base
 * refreshDelay to 1000. The rescue button checks three limits and only then starts
 * RescueClaimTask.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.sgqlz.uc.ui.hero.VipPage;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class ProtectionAlert extends ConfirmDialog implements
        View.OnClickListener {
    private TextView stateView, stateExtView, descView, protectedDescView;

    private Button activeButton, helpArmButton, closeButton;

    public ProtectionAlert() {
        super("", 0);
        this.refreshDelay = 1000;

        stateView = (TextView) contentView.findViewById(R.id.state);
        stateExtView = (TextView) contentView.findViewById(R.id.stateExt);
        descView = (TextView) contentView.findViewById(R.id.desc);
        protectedDescView = (TextView) contentView
                .findViewById(R.id.protectedDesc);

        activeButton = (Button) contentView.findViewById(R.id.activeBtn);
        activeButton.setOnClickListener(this);

        helpArmButton = (Button) contentView.findViewById(R.id.helpArmBtn);
        helpArmButton.setOnClickListener(this);
        ViewUtil.setTextValue(helpArmButton, "");

        closeButton = (Button) contentView.findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(closeClickListener);
    }

    @Override
    protected View createContentView() {
        return ViewInflater.inflateView(R.layout.alert_protected, contentFrame,
                false);
    }

    @Override
    public void onLayout() {
        // State is filled before super.onLayout, so the views already hold current text when the
        // dialog is laid out.
        refreshState();
        ViewUtil.setRichTextByName(descView,
                CacheManager.propUiTextTable.loadFile(1401));
        super.onLayout();
    }

    @Override
    protected void refreshState() {
        // Only a positive remaining value shows the protection line, formatted by DateUtil; zero
        // or less clears it.
        int sc = SessionData.user.getAttackProtectRemaining();
        if (sc > 0) {
            ViewUtil.setTextValue(protectedDescView, "免战保护:主城"
                    + DateUtil.formatMinutesOrHours(sc) + "内不会受到攻击");
        } else {
            ViewUtil.setTextValue(protectedDescView, "");
        }
        BuildingConfig2 cityL = SessionData.user.getChargeInfo();
        // With the blessing there are three cases: charge info whose kind is at or above the
        // config type code, a city level below the config category, or anything else.
        if (SessionData.user.hasVipBless()) {
            // Null charge info skips the first case and goes on to the level test.
            if (cityL != null
                    && cityL.getKind() >= CacheManager.userCommonConfig.getTypeCode()) {
                ViewUtil.setRichTextByName(stateView, ""
                        + TextUtil.colorText("", R.color.color19));
                ViewUtil.hide(stateExtView);
            } else if (SessionData.user.getCityLevel() < CacheManager.userCommonConfig
                    .getCategory()) {// 低于试用等级
                ViewUtil.setRichTextByName(stateView, ""
                        + TextUtil.colorText("", R.color.color19));
                ViewUtil.show(stateExtView);
                // The category and type code are cast to int before they are joined into the
                // trial-end hint.
                ViewUtil.setTextValue(
                        stateExtView,
                        "(" + (int) CacheManager.userCommonConfig.getCategory() + "级时试用结束,充值VIP"
                                + (int) CacheManager.userCommonConfig.getTypeCode()
                                + ",赠送永久使用权)");
            } else {
                ViewUtil.setRichTextByName(stateView, ""
                        + TextUtil.colorText("", R.color.color19));
                ViewUtil.hide(stateExtView);
            }
            // With the blessing the activate button hides and the rescue button shows; without it
            // the reverse happens, so only one of the two is visible.
            ViewUtil.hide(activeButton);
            ViewUtil.show(helpArmButton);
        } else {
            ViewUtil.setRichTextByName(stateView, ""
                    + TextUtil.colorText("", R.color.color11));
            ViewUtil.show(stateExtView);
            ViewUtil.setTextValue(
                    stateExtView,
                    "" + (int) CacheManager.userCommonConfig.getTypeCode()
                            + ",赠送永久使用权)");
            ViewUtil.show(activeButton);
            ViewUtil.hide(helpArmButton);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == activeButton) {
            dismiss();
            new VipPage().open();
        } else if (v == helpArmButton) {
            // Checks run in order and stop at the first failure, which shows its own message: sack
            // count above zero, a claim already made, then total dead units at or above the config
            // reserve. Only when all three pass does the claim task start.
            if (SessionData.user.getSackCount() > 0) {
                ViewInflater.showMessage("你被屠城了，不能领取救济士兵");
            } else if (SessionData.user.getRescueClaimCount() > 0) {
                ViewInflater.showMessage("您今天已经领取过救兵，特权用户每天只能领取1次救兵");
            } else if (SessionData.fiefList.getTotalDeadUnits() >= CacheManager.userCommonConfig
                    .getReserve()) {
                ViewInflater.showMessage("只有您的兵力低于10万时，才能领取系统救兵");
            } else {
                new RescueClaimTask(this).start2();
            }
        }
    }
}
