/*
 * Offers a recharge item when money, food or another resource runs short. The constructor maps the
 * attribute kind to 1 or 2 and resolves an item from the dictionary. It takes the item's cost and
 * prepares the description and extra text. onLayout binds the button: a direct purchase when
 * currency covers the cost, or the recharge page otherwise. When no item resolves, nothing is laid
 * out.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.AttrType;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class RechargeAlert extends ConfirmDialog {
    private int rechargeKind,
    /* 需要金钱数量 */
    requiredAmount;
    
    private TextView descView, extView;
    
    private Button rechargeButton;
    
    private String descText, extText;
    
    SkillProperty rechargeItem;
    
    public RechargeAlert(int kind) {
        super("", 0);
        bindCloseButton();
        // Money and food map to 1; every other attribute kind maps to 2.
        rechargeKind = kind == AttrType.ATTR_TYPE_MONEY.getValue()
                || kind == AttrType.ATTR_TYPE_FOOD.getValue() ? 1 : 2;
        descView = (TextView) contentView.findViewById(R.id.desc);
        extView = (TextView) contentView.findViewById(R.id.ext);
        rechargeButton = (Button) contentView.findViewById(R.id.rechargeBtn);
        if (rechargeKind == 1) {
            // The two kinds differ only in the second argument passed to dictTable.getInt.
            rechargeItem = CacheManager.getSkillProperty(CacheManager.dictTable
                    .getInt(1410, 3));
        } else if (rechargeKind == 2) {
            rechargeItem = CacheManager.getSkillProperty(CacheManager.dictTable
                    .getInt(1410, 4));
        }
        if (rechargeItem != null) {
            // If no item resolves, requiredAmount stays 0 and onLayout skips everything.
            requiredAmount = rechargeItem.getRmbCost();
        }
        descText = ViewInflater.getDefaultText();
        if (rechargeKind == 1) {
            String text = CacheManager.propUiTextTable
                    .loadFile(2201);
            // When currency covers the cost, the placeholder gets the full amount; otherwise it
            // gets an integer division by 100, so 1250 shows as 12.
            if (SessionData.user.getCurrency() >= requiredAmount) {
                extText = text.replace("<param0>", requiredAmount + "");
            } else {
                /* 余额不足时按除以100后的数值显示 */
                extText = text.replace("<param0>", (requiredAmount / 100) + "");
            }

        } else if (rechargeKind == 2) {
            String text = CacheManager.propUiTextTable
                    .loadFile(2202);
            if (SessionData.user.getCurrency() >= requiredAmount) {
                extText = text.replace("<param0>", requiredAmount + "");
            } else {
                /* 余额不足时按除以100后的数值显示 */
                extText = text.replace("<param0>", (requiredAmount / 100) + "");
            }
        }
    }
    
    @Override
    protected View createContentView() {
        return ViewInflater.inflateView(R.layout.alert_recharge, contentFrame,
                false);
    }
    
    @Override
    public void onLayout() {
        if (rechargeItem != null) {
            ViewUtil.setRichTextByName(descView, descText);
            ViewUtil.setRichTextByName(extView, extText);
            // 余额足够时直接购买
            if (SessionData.user.getCurrency() >= requiredAmount) {
                ViewUtil.setTextValue(rechargeButton,
                        "");
                rechargeButton
                        .setOnClickListener(new RechargeOpenListener(this));
                ViewUtil.hideChild(contentView, R.id.smNotice);
            } else {
                ViewUtil.setTextValue(rechargeButton, (requiredAmount / 100)
                        + "");
                GameContext.isRechargeEnabled();
                rechargeButton.setOnClickListener(new RechargeCloseListener(this));
                ViewUtil.hideChild(contentView, R.id.smNotice);
            }
            // The base layout runs only when an item resolved.
            super.onLayout();
        }
    }
}
