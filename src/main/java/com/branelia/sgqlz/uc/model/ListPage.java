/*
 * Holds a page number together with the items on that page.
 */
package com.branelia.sgqlz.uc.model;

import java.util.List;

public final class ListPage {
    private int page;

    private List items;

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setItems(List items) {
        this.items = items;
    }
}
