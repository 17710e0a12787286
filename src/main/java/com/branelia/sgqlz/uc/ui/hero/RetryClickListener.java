/*
 * Forwards a tap on a button of the item list page to that page's host, which retries.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final ItemListPage page;

    RetryClickListener(ItemListPage itemListPage) {
        this.page = itemListPage;
    }

    @Override
    public final void onClick(View view) {
        this.page.host.retry();
    }
}
