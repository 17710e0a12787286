/*
 * VIP recharge page. initViews lays out the recharge center with a WebView whose URL depends on
 * the player's kind, and wires the recharge, double, month-card and title buttons. Each show()
 * recomputes the VIP header, the hint text and the progress bar from SessionData before calling
 * the superclass show, so it relies on the views initViews found. refreshAndPrompt opens the page
 * and then may add a DoubleRechargeDialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.ui.ProgressBar;
import com.branelia.sgqlz.uc.ui.dialog.DoubleRechargeDialog;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

public final class VipPanel extends BasePage implements View.OnClickListener {
    private TextView vipLevelText;
    private TextView progressText;
    private TextView tipText;
    private ProgressBar progressBar;
    private Button rechargeButton;
    private Button doubleButton;
    private Button monthButton;

    @Override
    protected final byte getBottomType() {
        return 1;
    }

    @Override
    public final void show() {
        int recharge = SessionData.user.getTotalCharge();
        BuildingConfig2 vipConfig = SessionData.getPlayerStats();
        ViewUtil.setRichTextByName(vipLevelText, "#vip_icon#"
                + TextUtil.numText("", vipConfig.getLevel()));
        if (vipConfig.getLevel() < CacheManager.vipTable.getMaxVipLevel()) {
            BuildingConfig2 nextVipConfig = CacheManager.vipTable
                    .findByLevel(vipConfig.getLevel() + 1);
            // Worked case: next cost 5000, total charge 1200 and slots 10 give diff 3800 and
            // refresh = ceil(3800 / 10) = 380 in the hint. A slots value of 0 is replaced by 100
            // so the division never uses zero.
            int diff = nextVipConfig.getCost() - recharge;
            int times = nextVipConfig.getSlots();
            if (times == 0) {
                times = 100;
            }
            int refresh = NumFormatter.ceilToInt((diff * 1.0f) / (times * 1.0f));
            ViewUtil.setRichTextByName(
                    tipText,
                    TextUtil.colorText("", R.color.color20) + ""
                            + refresh + " 元，可升级为VIP"
                            + nextVipConfig.getLevel());
            // Progress is measured against the next level's cost, for example 1200/5000.
            progressBar.set(SessionData.user.getTotalCharge(), nextVipConfig.getCost());
            ViewUtil.setTextValue(progressText, SessionData.user.getTotalCharge()
                    + "/" + nextVipConfig.getCost());
        } else {
            // At the top level there is no next config, so the bar and text use the current
            // level's cost.
            progressBar.set(SessionData.user.getTotalCharge(), vipConfig.getCost());
            ViewUtil.setTextValue(
                    progressText,
                    SessionData.user.getTotalCharge() + "/" + vipConfig.getCost());
            ViewUtil.setRichTextByName(tipText,
                    TextUtil.colorText("", R.color.color20)
                            + "，恭喜您已成为顶级VIP!");
        }
        // Texts are filled before super.show() so the page appears with current values.
        super.show();
    }

    @Override
    protected final void initViews() {
        super.setTitle("");
        this.setContentLayout(R.layout.recharge_center);
        ViewGroup body = (ViewGroup) content.findViewById(R.id.body);
        WebView wv = ViewUtil.createWebView(view.getActivity());
        // Fixed 480 x 520 size scaled by GameContext.scale; at scale 1.5 this is 720 x 780 px.
        wv.setLayoutParams(new LinearLayout.LayoutParams((int) (480 * GameContext.scale),
                (int) (520 * GameContext.scale)));
        wv.setWebViewClient(new VipWebViewClient(this));
        wv.setWebChromeClient(new VipWebChromeClient(this));
        // The kind byte picks the dictionary entry for the URL. Values 0, 1 and 2 each have their
        // own entry and 3 to 5 share one. Anything else, including negative values, uses the last.
        byte vipLv = SessionData.getPlayerStats().getKind();
        String url;
        if (vipLv == 0) {
             url = CacheManager.dictTable.getDescription(1001, 44);
        } else if (vipLv == 1) {
             url = CacheManager.dictTable.getDescription(1001, 45);
        } else if (vipLv == 2) {
             url = CacheManager.dictTable.getDescription(1001, 46);
        } else if (vipLv >= 3 && vipLv <= 5) {
             url = CacheManager.dictTable.getDescription(1001, 47);
        } else {
             url = CacheManager.dictTable.getDescription(1001, 48);
        }
        wv.loadUrl(url + GameContext.urlParams);
        body.addView(wv);
        rechargeButton = (Button) content.findViewById(R.id.rechargeBtn);
        rechargeButton.setOnClickListener(this);
        doubleButton = (Button) content.findViewById(R.id.doubleBtn);
        doubleButton.setOnClickListener(this);
        monthButton = (Button) content.findViewById(R.id.monthBtn);
        monthButton.setOnClickListener(this);
        vipLevelText = (TextView) content.findViewById(R.id.vipLevel);
        progressText = (TextView) content.findViewById(R.id.progressDesc);
        tipText = (TextView) content.findViewById(R.id.desc);
        progressBar = (ProgressBar) content.findViewById(R.id.progressBar);
        setLeftButton("", new VipHintClickListener(this));
        setRightButton("", new VipAgreeClickListener(this));
    }

    public final void refreshAndPrompt() {
        open();
        // The dialog appears only after open() and only when canUpgradeLevel() is true.
        if (SessionData.user.canUpgradeLevel()) {
            new DoubleRechargeDialog().show();
        }
    }

    @Override
    public final void onClick(View view) {
        // Buttons are told apart by identity against the fields set in initViews; any other view
        // does nothing.
        if (view == rechargeButton) {
            GameContext.getMain().openRecharge(SessionData.user.getUserKey());
        } else if (view == doubleButton) {
            this.view.openDoubleRecharge();
        } else if (view == monthButton) {
            this.view.openMonthCard();
        }
    }

    @Override
    protected final byte getLayoutType() {
        return 1;
    }
}
