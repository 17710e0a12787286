/*
 * A dialog built for one VIP level, with the level number passed to ConfirmDialog as its text,
 * that offers a recharge button. The constructor looks up the views inside the inflated
 * alert_vip_fail layout. onLayout fetches the config for the level and works out how much charge
 * is still needed from the user's total charge. It then turns that amount into the number shown on
 * the button, picks an icon, wires the button to VipFailClickListener and hides the other
 * sections.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class VipFailDialog extends ConfirmDialog
{

    private Button rewardBtn;
    private Button smBtn;
    private com.branelia.sgqlz.uc.model.BuildingConfig2 vipInfo;
    private ImageView icon;
    private View rewardLayout;
    private View recommendLayout;
    private View smLayout;
    private boolean isDiscount;
    private int vipLevel;
    private TextView smDesc;

    public VipFailDialog(int vip)
    {
        this(vip, false);
    }

    public VipFailDialog(int vip, boolean discount)
    {
        super((new StringBuilder()).append(vip).toString());
        isDiscount = discount;
        vipLevel = vip;
        // The views are looked up once here and reused by onLayout.
        icon = (ImageView)contentView.findViewById(R.id.img);
        rewardLayout = contentView.findViewById(R.id.rewardLayout);
        recommendLayout = contentView.findViewById(R.id.recommendLayout);
        smLayout = contentView.findViewById(R.id.smLayout);
        rewardBtn = (Button)contentView.findViewById(R.id.rewardBtn);
        smBtn = (Button)contentView.findViewById(R.id.smBtn);
        smDesc = (TextView)contentView.findViewById(R.id.smDesc);
        bindCloseButton();
    }

    @Override
    protected final View createContentView()
    {
        return viewInflater.inflateView(R.layout.alert_vip_fail, contentFrame, false);
    }

    @Override
    public final void onLayout()
    {
        vipInfo = CacheManager.vipTable.findByLevel(vipLevel);
        // When the level is unknown, layout stops here and super.onLayout is not called.
        if(vipInfo == null)
            return;
        int prevMaxCharge = SessionData.user.getTotalCharge();
        int needCharge = vipInfo.getCost() - prevMaxCharge;
        // The default divisor is 100, replaced by getSlots when that is positive. For example, a
        // cost of 3000 with a total charge of 1000 gives needCharge 2000, so reward is 20, or 400
        // with 5 slots. The division is on ints, so ceilToInt receives a whole number.
        int reward = NumFormatter.ceilToInt((float)(needCharge * 1 / 100));
        if(vipInfo.getSlots() > 0)
            reward = NumFormatter.ceilToInt((float)(needCharge * 1 / vipInfo.getSlots()));
        // The discount variant takes its icon from dictionary key 9996 and uses a red button.
        if(isDiscount)
        {
            String imgName2 = CacheManager.dictTable.getDescription(9996, 1);
            new CachedIconLoader(imgName2, icon);
            ViewUtil.setTextValue(rewardBtn, (new StringBuilder()).append(reward).append("").toString());
            ViewUtil.setBackgroundValue(rewardBtn, "btn_red.png");
        } else
        {
            String imgName1 = "";
            // Only levels 1, 2, 3 and 6 map to an icon, entries 1 to 4 of dictionary key 9997; for
            // other levels the name stays empty and no icon is loaded.
            if(vipLevel == 1)
                imgName1 = CacheManager.dictTable.getDescription(9997, 1);
            else
            if(vipLevel == 2)
                imgName1 = CacheManager.dictTable.getDescription(9997, 2);
            else
            if(vipLevel == 3)
                imgName1 = CacheManager.dictTable.getDescription(9997, 3);
            else
            if(vipLevel == 6)
                imgName1 = CacheManager.dictTable.getDescription(9997, 4);
            if(!TextUtil.isEmpty(imgName1))
                new CachedIconLoader(imgName1, icon);
            ViewUtil.setTextValue(rewardBtn, (new StringBuilder()).append("\u6709\u5956\u5145\u503C(\u4ec5\u9700")
                    .append(reward).append("").toString());
        }
        rewardBtn.setOnClickListener(new VipFailClickListener(this));
        // smLayout, smDesc and recommendLayout are hidden whatever the variant.
        ViewUtil.hide(smLayout);
        ViewUtil.hide(smDesc);
        ViewUtil.hide(recommendLayout);
        super.onLayout();
    }

}
