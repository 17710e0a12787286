/*
 * Fills a shop grid where each cell is a prop for sale, a card for sale, or a blank cell for
 * anything else. getView binds directly instead of using bindView: it resets visibility, sets the
 * name, icon and price, and tags the name view with the ShopData. onClick reads that tag from the
 * clicked cell and opens the buy dialog for a prop or a card. resolvePrice supplies the value that
 * decides between the discounted price and the normal price.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.EquipBuyInfo;
import com.branelia.sgqlz.uc.model.Equipment2;
import com.branelia.sgqlz.uc.model.ShopData;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.ui.dialog.EquipmentBuyDialog;
import com.branelia.sgqlz.uc.ui.dialog.ItemBuyDialog;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class ShopGridAdapter extends BaseListAdapter implements View.OnClickListener {
    // 100 means no discount
    private static int resolvePrice(ShopData data, int goodType) {
        // Kind 1 needs a prop and kind 2 needs the data itself before the display price is read;
        // if either is missing the result is 100.
        switch (goodType) {
            case 1:
                if (data == null || data.getProp() == null) {
                    return 100;
                }
                break;
            case 2:
                if (data == null) {
                    return 100;
                }
                break;
            default:
                break;
        }
        return data.getDisplayPrice();
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter
    public int getLayoutId() {
        return R.layout.shop_grid;
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter
    public void bindView(View view, Object item, int position) {
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopGridHolder holder;
        if (convertView == null) {
            convertView = GameContext.getInstance().getViewAt(R.layout.shop_grid);
            holder = new ShopGridHolder(this);
            holder.iconView = convertView.findViewById(R.id.itemIcon);
            holder.nameView = convertView.findViewById(R.id.itemName);
            holder.priceView = convertView.findViewById(R.id.itemPrice);
            holder.discountBg1View = convertView.findViewById(R.id.discountBg1);
            holder.discountBg2View = convertView.findViewById(R.id.discountBg2);
            convertView.setTag(holder);
        } else {
            // Recycled cells carry the holder created when they were first inflated.
            holder = (ShopGridHolder) convertView.getTag();
        }
        ShopData item = (ShopData) getItem(position);
        // A recycled cell may have been blanked or discounted for another item, so every call
        // first restores the default visibility.
        ViewUtil.show(holder.iconView);
        ViewUtil.show(holder.nameView);
        ViewUtil.show(holder.priceView);
        ViewUtil.hide(holder.discountBg1View);
        ViewUtil.hide(holder.discountBg2View);
        // A prop needs a non-null prop, and a card needs both card data and hero data. Items that
        // fail both checks fall through to the blank cell.
        if (item.isProp() && item.getProp() != null) {
            SkillProperty prop = item.getProp();
            ViewUtil.setTextValue(holder.nameView, (Object) TextUtil.truncate(prop.getLabel(), 4));
            // The icon is loaded at 110 density-scaled units per side.
            new SizedBackgroundLoader(prop.getRmbText(), holder.iconView, 110.0f * GameContext.density, 110.0f * GameContext.density);
            convertView.setOnClickListener(this);
            int price = resolvePrice(item, item.getKind());
            // Example: a resolved value of 80 shows both discount backgrounds and the price from
            // getCostFor(80). A value of 100 shows the effective price with no backgrounds.
            if (100 != price) {
                ViewUtil.showChild(holder.discountBg1View, R.id.discountBg1);
                ViewUtil.showChild(holder.discountBg2View, R.id.discountBg2);
                ViewUtil.setRichTextByName(holder.priceView, new StringBuilder(String.valueOf(prop.getPriceUnit())).append(String.valueOf(prop.getCostFor(price))).toString());
            } else {
                ViewUtil.setRichTextByName(holder.priceView, new StringBuilder(String.valueOf(prop.getPriceUnit())).append(prop.getEffectivePrice()).toString());
            }
            holder.nameView.setTag(item);
        } else if (item.isCard() && item.getCardData() != null && item.getHeroData() != null) {
            EquipBuyInfo equipBuyInfo = item.getCardData();
            Equipment2 equipment = item.getHeroData();
            ViewUtil.setTextValue(holder.nameView, (Object) TextUtil.truncate(equipment.getTitle(), 4));
            new SizedBackgroundLoader(equipment.getIcon(), holder.iconView, 110.0f * GameContext.density, 110.0f * GameContext.density);
            convertView.setOnClickListener(this);
            int price2 = resolvePrice(item, item.getKind());
            // Same rule as the prop branch, using the card's currency symbol and
            // getDiscountedPrice.
            if (100 != price2) {
                ViewUtil.showChild(holder.discountBg1View, R.id.discountBg1);
                ViewUtil.showChild(holder.discountBg2View, R.id.discountBg2);
                ViewUtil.setRichTextByName(holder.priceView, new StringBuilder(String.valueOf(equipBuyInfo.getCurrencySymbol())).append(String.valueOf(equipBuyInfo.getDiscountedPrice(price2))).toString());
            } else {
                ViewUtil.setRichTextByName(holder.priceView, new StringBuilder(String.valueOf(equipBuyInfo.getCurrencySymbol())).append(equipBuyInfo.getPrice()).toString());
            }
            holder.nameView.setTag(item);
        } else {
            ViewUtil.hide(holder.iconView);
            ViewUtil.hide(holder.nameView);
            ViewUtil.hide(holder.priceView);
            // Blank cells get no listener, so onClick only runs for cells tagged in the branches
            // above.
            convertView.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Returns the first position whose kind is 1 and whose goods id matches. It returns -1 for a
     * null or empty list, or when nothing matches.
     */
    public int indexOfItem(int itemId) {
        if (this.content == null || this.content.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < this.content.size(); i++) {
            ShopData data = (ShopData) this.content.get(i);
            if (1 == data.getKind() && data.getGoodsId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // v is the whole cell, so the name view is looked up inside it to get the ShopData that
        // getView stored there.
        ShopData data = (ShopData) v.findViewById(R.id.itemName).getTag();
        if (data != null) {
            // Props open ItemBuyDialog and cards open EquipmentBuyDialog; any other data does
            // nothing.
            if (data.isProp()) {
                new ItemBuyDialog(data).onLayout();
            } else if (data.isCard()) {
                new EquipmentBuyDialog(data).onLayout();
            }
        }
    }
}
