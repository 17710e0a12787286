/*
 * Shows the player's total recharge against a target read from a table, as a progress bar and a
 * text, with a button that opens recharging for the current user. initView binds the views once.
 * refresh recomputes the bar width and the texts from session data each time, then hands on to the
 * base page. reload simply reopens the page.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

public final class DoubleRechargePage extends BasePage implements View.OnClickListener {
    private ImageView bgImage;
    private TextView descView;
    private TextView needDescView;
    private TextView progressDescView;
    /**
     * Its laid-out width is the full scale of the bar; refresh reads it but never changes it.
     */
    private ImageView progressBg;
    /**
     * Its width is set in refresh to the filled share of progressBg's width.
     */
    private ImageView progressImage;
    private Button rechargeBtn;

    @Override
    public final void refresh() {
        ViewUtil.setBackgroundValue(this.bgImage, "");
        ViewUtil.setRichText(this.descView, CacheManager.propUiTextTable.loadFile(1602), true);
        int recharge = SessionData.user.getTotalCharge();
        // The target is looked up in the table, keyed by the user's total charge.
        int need = CacheManager.doubleChargeTable.loadFile(recharge);
        int totalRecharge = SessionData.user.getTotalCharge();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.progressBg.getLayoutParams();
        int i = layoutParams.width;
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.progressImage.getLayoutParams();
        // The fill ratio times the full width, in pixels. Example: a total of 50, a target of 200
        // and a 300 px background give 0.25 * 300 = 75 px.
        float f = (((float) totalRecharge) * 1.0f) / ((float) need);
        f = ((float) i) * f;
        // A width that is not zero but below 23 density units is raised to that minimum (46 px at
        // density 2), so a small total still shows a visible bar. A width of exactly zero stays
        // zero.
        layoutParams2.width = (int) (((0.0f != f && f < GameContext.density * 23.0f) ? GameContext.density * 23.0f : f));
        this.progressImage.setLayoutParams(layoutParams2);
        // Shows the total followed by the target.
        ViewUtil.setTextValue(this.progressDescView, new StringBuilder(String.valueOf(totalRecharge)).append("").append(need).toString());
        // Below the target, the remaining amount is shown in color19, e.g. 200 - 50 = 150. At or
        // above the target, a fixed text with no number is shown.
        if (totalRecharge < need) {
            ViewUtil.setRichTextByName(this.needDescView, "" + TextUtil.colorText("" + (need - totalRecharge), R.color.color19) + "");
        } else {
            ViewUtil.setRichTextByName(this.needDescView, "");
        }
        // The base refresh runs only after every view has been updated.
        super.refresh();
    }

    @Override
    protected final void initView() {
        super.initPage("");
        setContentLayout(R.layout.double_recharge);
        // The cast requires the content view's parent to be a LinearLayout; its top and bottom
        // margins are cleared.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.contentView.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        this.bgImage = (ImageView) this.content.findViewById(R.id.doubleRechargeBg);
        this.progressBg = (ImageView) this.content.findViewById(R.id.progressBg);
        this.progressImage = (ImageView) this.content.findViewById(R.id.progress);
        this.descView = (TextView) this.content.findViewById(R.id.desc);
        this.needDescView = (TextView) this.content.findViewById(R.id.needDesc);
        this.progressDescView = (TextView) this.content.findViewById(R.id.progressDesc);
        this.rechargeBtn = (Button) this.content.findViewById(R.id.rechargeBtn);
        this.rechargeBtn.setOnClickListener(this);
        ViewUtil.setBackgroundValue(this.content.findViewById(R.id.pattenMirror), ImageUtil.loadDrawable(""));
    }

    /**
     * Reopens the page instead of only refreshing its views.
     */
    public final void reload() {
        open();
    }

    @Override
    public final void onClick(View view) {
        if (view == this.rechargeBtn) {
            this.host.openRecharge(SessionData.user.getUserKey());
        }
    }
}
