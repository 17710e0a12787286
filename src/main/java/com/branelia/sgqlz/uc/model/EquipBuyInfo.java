/*
 * Describes a purchasable entry with two price fields. A positive rmbPrice makes it the charged
 * price and currency; otherwise moneyPrice applies. The discounted price, the currency symbol and
 * the affordability check against the session user's balance all follow that one choice. The
 * display name comes from the badge table by nameId.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;

public final class EquipBuyInfo {
    private int id;
    private int amount;
    private int count;
    private byte currencyType;
    private int goldPrice;
    private byte discountType;
    private int moneyPrice;
    private int rmbPrice;
    private int nameId;
    private String defaultName = "购买后随机获得一种特效";

    public final int getId() {
        return id;
    }

    public final void setCurrencyType(byte t) {
        currencyType = t;
    }

    public final void setId(int v) {
        id = v;
    }

    public final int getAmount() {
        return amount;
    }

    public final void setAmount(int v) {
        amount = v;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int v) {
        count = v;
    }

    public final byte getCurrencyType() {
        return currencyType;
    }

    public final void setGoldPrice(int p) {
        goldPrice = p;
    }

    public final void setDiscountType(byte t) {
        discountType = t;
    }

    public final void setMoneyPrice(int p) {
        moneyPrice = p;
    }

    /**
     * Zero or a negative rmbPrice counts as money payment. Setting rmbPrice to 0 therefore
     * switches getPrice, getCurrencySymbol and canAfford over to moneyPrice.
     */
    public final boolean isRmbPayment() {
        return rmbPrice > 0;
    }

    public final void setRmbPrice(int p) {
        rmbPrice = p;
    }

    public final int getPrice() {
        return isRmbPayment() ? rmbPrice : moneyPrice;
    }

    /**
     * The argument is an integer percent, and the division truncates. A price of 199 at 85 gives
     * 199*85/100 = 169.
     */
    public final int getDiscountedPrice(int discountPct) {
        return getPrice() * discountPct / 100;
    }

    public final String getCurrencySymbol() {
        return isRmbPayment() ? "#rmb#" : "#money#";
    }

    /**
     * A nameId of -1, or a GameException from the badge table lookup, both fall back to
     * defaultName.
     */
    public final String getDisplayName() {
        String name;
        if (nameId == -1) {
            name = defaultName;
        }
        else {
            try {
                name = ((Badge) CacheManager.badgeTable.get(Integer
                        .valueOf(nameId))).getDesc();
            }
            catch (GameException ex) {
                name = defaultName;
            }
        }
        return name;
    }

    public final void setNameId(int v) {
        nameId = v;
    }

    /**
     * The argument goes to getDiscountedPrice as a percent, so canAfford(100) compares the full
     * price against currency or money, matching the payment type chosen by isRmbPayment.
     */
    public final boolean canAfford(int quantity) {
        if (isRmbPayment()) {
            return SessionData.user.getCurrency() >= getDiscountedPrice(quantity)
                    * 1;
        }
        return SessionData.user.getMoney() >= getDiscountedPrice(quantity)
                * 1;
    }
}
