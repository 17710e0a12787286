package com.branelia.sgqlz.uc.config;

// Rows of shop_item.csv, keyed by their first column.
public final class ShopItemTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "shop_item.csv";
    }
}
