/*
 * Lets the user post a personal wanted order from an item. The constructor keeps the item, takes
 * its template and finds the views. onLayout hides four stock buttons and fills icon, type, count,
 * price and description from the template and item. It adds a search button only when the template
 * has a limit and always adds a close button. A search goes through SearchPlayerClickListener and
 * PlayerInfoTask to PlayerWantedDialog, which receives the order.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class WantedOrderAlert extends ConfirmDialog {

    /**
     * Package-private so PlayerInfoTask can pass it on to PlayerWantedDialog.
     */
    ItemInstance order;

    private ImageView iconView;

    private TextView typeView;

    private TextView countView;

    private TextView priceView;

    private TextView descView;

    public WantedOrderAlert(ItemInstance item) {
        super("发布个人追杀令", 0);
        order = item;
        // orderInfo is declared further down; it has no initializer, so the value set here is
        // kept.
        orderInfo = order.getTemplate();
        iconView = (ImageView) contentView.findViewById(R.id.icon);
        typeView = (TextView) contentView.findViewById(R.id.type);
        countView = (TextView) contentView.findViewById(R.id.count);
        priceView = (TextView) contentView.findViewById(R.id.price);
        descView = (TextView) contentView.findViewById(R.id.desc);
    }

    private SkillProperty orderInfo;

    @Override
    protected View createContentView() {
        return ViewInflater.inflateView(R.layout.alert_player_wanted, contentFrame, false);
    }

    @Override
    public void onLayout() {
        // A null template leaves the dialog without any layout.
        if (orderInfo != null) {
            ViewUtil.hideChild(contentView, R.id.openBtn);
            ViewUtil.hideChild(contentView, R.id.overBtn);
            ViewUtil.hideChild(contentView, R.id.sellBtn);
            ViewUtil.hideChild(contentView, R.id.closeBtn);
            // The icon is loaded at a square size of 81 times GameContext.scale.
            new SizedBackgroundLoader(orderInfo.getRmbText(), iconView, GameContext.scale * 81.0F, GameContext.scale * 81.0F);
            ViewUtil.setTextValue(typeView, orderInfo.getTip() + "");
            ViewUtil.setTextValue(countView, order.getAmount() + "");
            // A positive need level shows the number; otherwise a colored text built with the
            // k7_color8 color takes its place.
            if (orderInfo.getNeedLevel() > 0) {
                ViewUtil.setRichText(priceView, orderInfo.getNeedLevel() + "", true);
            }else{
                ViewUtil.setRichText(priceView, TextUtil.colorText("", GameContext.getActivity().getColor(R.color.k7_color8)) + "", true);
            }
            if(orderInfo.hasLimit()){
                // Button slot 0 exists only when the template has a limit; slot 2 always closes
                // the dialog.
                setButton(0, orderInfo.getActionName(), new SearchPlayerClickListener(this));
            }
            ViewUtil.setRichTextByName(descView, orderInfo.getMoneyText());
            setButton(2, "", closeClickListener);
            super.onLayout();
        }
    }
}
