/*
 * Caches the icon, name, price and two discount-background views of one shop grid cell.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

final class ShopGridHolder {
    final ShopGridAdapter adapter;
    View discountBg1View;
    View discountBg2View;
    View iconView;
    View nameView;
    View priceView;

    ShopGridHolder(ShopGridAdapter shopGridAdapter) {
        this.adapter = shopGridAdapter;
    }
}
