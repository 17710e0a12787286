/*
 * Parses timed sales into TimedSale objects stored under kind and goods id packed together, so
 * each lookup is one map get, and a kind and goods id pair has a single key.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.TimedSale;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Timed shop discounts from shop_discount.csv. Columns as TimedSale reads them: goods id, kind (1
 * props, 2 cards), price in percent, start and duration (seconds after the server's open time).
 */
public final class ShopTable extends CsvCache {

    @Override
    public final Object getKey(Object value) {
        TimedSale sale = (TimedSale) value;
        return Long.valueOf(packKey(sale.getKind(), sale.getId()));
    }

    @Override
    public final Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        TimedSale sale = new TimedSale();
        int id = TextUtil.readInt(sb);
        int kind = TextUtil.readInt(sb);
        int percent = TextUtil.readInt(sb);
        // The first three fields are read here, and the rest of sb, the start and duration, is
        // left to TimedSale.readFrom.
        sale.readFrom(id, kind, percent, sb);
        return sale;
    }

    @Override
    public final String getFileName() {
        return "shop_discount.csv";
    }

    // The open sale of these goods, or null.
    private TimedSale findActive(int kind, int goodsId) {
        Object sale = entries.get(Long.valueOf(packKey(kind, goodsId)));
        // A stored sale that isActive rejects counts as no sale.
        return sale != null && ((TimedSale) sale).isActive() ? (TimedSale) sale : null;
    }

    /**
     * The price in percent while a sale of the goods is open; 100 means no discount.
     */
    public final int getDiscount(int kind, int goodsId) {
        TimedSale sale = findActive(kind, goodsId);
        // The percent comes from the sale's getGroup; no open sale means 100.
        return sale == null ? 100 : sale.getGroup();
    }

    // Seconds until the open sale of the goods ends, 0 when none is open.
    public final int getRemainingTime(int kind, int goodsId) {
        TimedSale sale = findActive(kind, goodsId);
        return sale == null ? 0 : sale.getRemainingSeconds();
    }
}
