/*
 * Purchase dialog for one equipment item from the shop. The constructor caches parts of the
 * ShopData and the layout's views, fixes the discount rate and wires the buy and close buttons.
 * onLayout renders the item, the old and discounted prices, rarity, type, bonus attribute, suit
 * effect and description, and then hands over to ConfirmDialog. updateLimitViews shows stock and a
 * discount countdown. EquipmentBuyClickListener and EquipmentBuyTask read the package-private
 * fields equipment, goods, priceInfo and discountRate.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.EquipAttrInfo;
import com.branelia.sgqlz.uc.model.EquipBuyInfo;
import com.branelia.sgqlz.uc.model.EquipTypeInfo;
import com.branelia.sgqlz.uc.model.Equipment2;
import com.branelia.sgqlz.uc.model.ShopData;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class EquipmentBuyDialog extends ConfirmDialog {

    Equipment2 equipment;
    ShopData goods;
    EquipBuyInfo priceInfo;
    /**
     * Rate passed to the price calls: 100 means undiscounted, and any other value turns on the
     * struck-through old price, the discount label and the countdown.
     */
    int discountRate = 100;

    private EquipTypeInfo playerInfo;
    private TextView typeText,discountNameText, oldPriceText, priceText,
            propText;
    private TextView descText;
    private ImageView ratingImage;
    private ViewGroup equipmentLayout;
    private ViewGroup limitLayout;

    private ViewGroup equipmentEffectLayout;
    private ViewGroup stoneEffectLayout;
    private ViewGroup suitEffectLayout;

    public EquipmentBuyDialog(ShopData data) {
        // data and its hero data are dereferenced here before any other code runs, so neither may
        // be null.
        super(data.getHeroData().getTitle());
        this.goods=data;
        this.priceInfo = data.getCardData();
        this.equipment = data.getHeroData();
        this.playerInfo = goods.getEquipData();
       
        // Views are looked up once, from the contentView the base constructor has already built;
        // these lookups need it to be non-null.
        equipmentLayout = (ViewGroup) contentView
                .findViewById(R.id.equipmentLayout);
        limitLayout = (ViewGroup) contentView
                .findViewById(R.id.limitLayout);
        
        equipmentEffectLayout = (ViewGroup) contentView
                .findViewById(R.id.equipmentEffectLayout);
        stoneEffectLayout = (ViewGroup) contentView
                .findViewById(R.id.stoneEffectLayout);
        suitEffectLayout = (ViewGroup) contentView
                .findViewById(R.id.suitEffectLayout);
        
        typeText = (TextView) contentView.findViewById(R.id.type);
        discountNameText = (TextView) contentView.findViewById(R.id.discountName);
        oldPriceText = (TextView) contentView.findViewById(R.id.oldPrice);
        priceText = (TextView) contentView.findViewById(R.id.price);
        
        propText = (TextView) contentView.findViewById(R.id.prop);
        
        descText=(TextView) contentView.findViewById(R.id.desc);
        ratingImage = (ImageView) contentView.findViewById(R.id.rating);

        if(goods == null || goods.getProp() == null) {
        	discountRate = 100;
        }
        // The rate comes from the goods' getDisplayPrice, and this value is the one every later
        // price and visibility check uses.
        discountRate = goods.getDisplayPrice();
        if (100 != discountRate) {
            // Only a discounted item sets refreshDelay, the same case in which updateLimitViews
            // shows a countdown.
            refreshDelay = 1000;
        }
        // Limit views are filled once now, before the first onLayout.
        updateLimitViews();
        setButton(0, "", new EquipmentBuyClickListener(this));
        setButton(1, "", closeClickListener);
    }
    
    /**
     * Discounted unit price as computed by EquipBuyInfo from discountRate; it is shown in onLayout
     * and passed to NotEnoughDialog.
     */
    final int getPrice() {
        return priceInfo.getDiscountedPrice(discountRate) * 1;
    }

    @Override
    protected View createContentView() {
        return game.inflateView(R.layout.alert_buy_equipment, contentFrame, false);
    }

    @Override
    public void onLayout() {
        // Fills the shared equipment block through EquipViewUtil, using the stack count from the
        // price info.
        EquipViewUtil.fillEquipment(equipmentLayout, equipment, playerInfo,
                priceInfo.getCount(), false);
        
        // Discounted: if getPrice returns 160 against a full price of 200, oldPrice shows 200
        // crossed out and price shows 160, each followed by the currency symbol.
        if (100 != discountRate) {
        	ViewUtil.show(oldPriceText);
        	ViewUtil.show(discountNameText);
        	ViewUtil.setRichText(oldPriceText, "" + priceInfo.getPrice()
                    + priceInfo.getCurrencySymbol(), true);
            ViewUtil.setStrikeThrough(oldPriceText);

            ViewUtil.setRichText(priceText, "" + getPrice()
                    + priceInfo.getCurrencySymbol(), true);
        } else {
        	// Undiscounted: the old price is hidden and the full price goes in the price field.
        	ViewUtil.hide(oldPriceText);
            ViewUtil.setRichText(priceText, "" + priceInfo.getPrice()
                    + priceInfo.getCurrencySymbol(), true);
        }

        ViewUtil.setBackgroundValue(ratingImage, equipment.getRarityIcon());

        ViewUtil.setTextValue(typeText, "" + equipment.getTypeName());

        // The bonus attribute is looked up by equipment id, currency type and count; when none is
        // found the prop line is hidden.
        EquipAttrInfo attrInfo = CacheManager.equipmentEffectTable.findEffect(equipment
                .getId(), priceInfo.getCurrencyType(), priceInfo.getCount());
        if (attrInfo != null) {
        	ViewUtil.show(propText);
            // Shown as the attribute name, a plus sign and its value at the current count,
            // coloured with color16.
            ViewUtil.setRichTextByName(propText, ""
                    + TextUtil.colorText(attrInfo.getAttrName() + "+"
                            + attrInfo.valueAt(priceInfo.getCount()),
                            R.color.color16));
        } else {
        	ViewUtil.hide(propText);
        }

        // The equipment effect shows the price info's display name, and the stone effect line is
        // always blanked.
        ViewUtil.setTextOfChild(equipmentEffectLayout, R.id.effect, priceInfo.getDisplayName());
        ViewUtil.setTextOfChild(stoneEffectLayout, R.id.effect, "");
        
        Badge badge = null;
        // Only suit items look up a suit id (with argument 1), and only a positive id is turned
        // into a Badge; without a badge the suit row is hidden.
        if(equipment.isSuit()){
        	int attributeId = CacheManager.heroExpTable.getSuitId(equipment.getId(), 1);
        	if(attributeId > 0)
        		badge =CacheManager.getBadgeById(attributeId);
        }
        
        if(badge != null){
        	ViewUtil.show(suitEffectLayout);
        	ViewUtil.setTextOfChild(suitEffectLayout, R.id.effect, badge.getDesc());
        }else{
        	ViewUtil.hide(suitEffectLayout);
        }
        
        ViewUtil.setTextValue(descText, equipment.getDesc());
        // The base layout runs last, after all content has been set.
        super.onLayout();
    }
    
    // Shows the stock limit and, while discounted, the countdown
    @Override
    protected void updateLimitViews(){
        // Nothing changes without goods and a prop. The layout is hidden first and re-shown by
        // stock or by a discount, so it stays hidden only when neither applies.
        if(goods != null && goods.getProp() != null) {
        	ViewUtil.hide(limitLayout);
            if (goods.hasStock()) {
            	ViewUtil.show(limitLayout);
                ViewUtil.showChild(limitLayout, R.id.limitProp);
            	// The stock count is coloured with color19.
            	ViewUtil.setTextOfChild(limitLayout, R.id.limitProp, TextUtil
                      .colorText("" + goods.getStock() + "", R.color.color19));
            }
            if (100 != discountRate) {
            	ViewUtil.show(limitLayout);
            	ViewUtil.showChild(limitLayout, R.id.countDown);
            	// The countdown text uses format argument 2 and is set by id on the whole
            	// dialogView.
            	ViewUtil.setTextById(dialogView, R.id.countDown,
                        goods.getTimeText((byte) 2) + "");
            }
            // When both apply, the stock is rewritten as plain text, replacing the coloured form
            // set above.
            if (goods.hasStock() && 100 != discountRate) {
            	ViewUtil.showChild(limitLayout, R.id.limitProp);
            	ViewUtil.showChild(limitLayout, R.id.countDown);
            	ViewUtil.setTextById(limitLayout, R.id.limitProp, goods.getStock() + "");
            	ViewUtil.setTextById(dialogView, R.id.countDown,
                        goods.getTimeText((byte) 2) + "");
            }
        }
    }

}
