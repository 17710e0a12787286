/*
 * Parses shop price rows into Bonus objects and finds the one covering a kind and goods id by
 * scanning all stored rows.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Bonus;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;

/**
 * Shop price bonuses from shop_item.csv. Columns: kind (1 props, 2 cards), price in percent (100
 * means no change), first and last goods id the row applies to.
 */
public final class ShopItemTable extends CsvCache {

    @Override
    public final Object getKey(Object value) {
        Bonus bonus = (Bonus) value;
        // Rows with the same kind and first goods id share one packed key.
        return Long.valueOf(packKey(bonus.getKind(), bonus.getMinValue()));
    }

    @Override
    public final Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        Bonus bonus = new Bonus();
        bonus.setKind(TextUtil.readByte(sb));
        bonus.setValue(TextUtil.readInt(sb));
        bonus.setMinValue(TextUtil.readInt(sb));
        bonus.setMaxValue(TextUtil.readInt(sb));
        return bonus;
    }

    @Override
    public final String getFileName() {
        return "shop_item.csv";
    }

    // The bonus whose goods id range holds the id, or null.
    public final Bonus getBonus(byte kind, int goodsId) {
        Iterator iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            Bonus bonus = (Bonus) iterator.next();
            // Both ends are inclusive, and the first match in the map's iteration order wins; for
            // example, a kind 1 row with price 90 over goods 1000 to 1999 is returned for goods
            // 1500 but not for 2000.
            if (bonus.getKind() == kind && bonus.getMinValue() <= goodsId
                    && goodsId <= bonus.getMaxValue()) {
                return bonus;
            }
        }
        return null;
    }
}
