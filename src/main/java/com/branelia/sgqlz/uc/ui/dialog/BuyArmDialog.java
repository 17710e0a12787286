/*
 * A confirm dialog, titled with the booty item's name, that offers a troop for purchase. onLayout
 * writes the price and name text, then takes the first manorDraftTable row for the booty id. It
 * replaces arm with the building prop that row points to and finds the matching city building.
 * Only after that does it wire BuyClickListener2, which reads arm, booty and troopItem back from
 * this dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.StatBlock3;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.List;

public final class BuyArmDialog extends ConfirmDialog {
    private TextView descView;
    private Button buyButton;
    private Building armInfo;
    StatBlock3 troopItem;
    BuildingProp arm;
    ItemTemplate booty;
    Callback callback;

    public BuyArmDialog(BuildingProp arm, ItemTemplate booty,
           Callback callback) {
        super("" + booty.getName());
        this.arm = arm;
        this.booty = booty;
        this.callback = callback;
    }

    @Override
    protected final View createContentView() {
        return this.inflater.getViewAt(R.layout.alert_buyarm);
    }

    @Override
    public final void onLayout() {
        super.onLayout();
        this.descView = (TextView) this.contentView.findViewById(R.id.desc);
        this.buyButton = (Button) this.contentView.findViewById(R.id.buyBt);
        // Price and name come first, followed by a fixed sentence; valueOrDefault falls back to an
        // empty string.
        ViewUtil.setRichTextByName(descView,
                TextUtil.valueOrDefault(arm.getPrice() + "", "")
                        + TextUtil.valueOrDefault(booty.getName() + "", "")
                        + ",冲锋突袭，运筹帷幄，尽在你的手中！");
        List buyList = CacheManager.manorDraftTable.getList(booty
                .getId());

        // With no draft row, the buy button gets no listener here.
        if (!ListUtil.isEmpty(buyList)) {
            try {
                this.troopItem = (StatBlock3) buyList
                        .get(0);
                // The arm passed to the constructor is overwritten: the row's valueA is the key
                // into buildingPropTable, and this is the arm the click listener checks.
                this.arm = (BuildingProp) CacheManager.buildingPropTable
                        .get(Integer.valueOf(troopItem
                                .getValueA()));
                this.armInfo = SessionData.cityInfo
                        .findByRef(this.arm);
            } catch (GameException e) {
                // On a lookup failure, the trace is printed and the method returns before any
                // listener is attached, so arm or troopItem may already hold the new values.
                e.printStackTrace();
                return;
            }

            this.buyButton.setOnClickListener(new
            BuyClickListener2(this));
        }
    }
}
