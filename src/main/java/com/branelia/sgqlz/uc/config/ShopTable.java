package com.branelia.sgqlz.uc.config;

// Rows of shop_discount.csv, keyed by their first column.
public final class ShopTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "shop_discount.csv";
    }
}
