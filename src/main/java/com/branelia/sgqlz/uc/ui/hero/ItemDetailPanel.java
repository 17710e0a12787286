/*
 * Detail list page for one rank row. forType picks the concrete page from the row id, and showItem
 * stores the row and opens it. initViews titles the page with the row name, wires the left button
 * to DetailClickListener2 and reloads the list.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.RankRow;
import com.branelia.sgqlz.uc.widget.PagedListFrame;

public abstract class ItemDetailPanel extends PagedListFrame {
    protected RankRow item;

    public static ItemDetailPanel forType(RankRow item) {
        ItemDetailPanel p = null;
        // Ids 1, 3 and 4 map to TroopListPage and id 2 to HeroEntryPage. Any other id returns
        // null, which TypeAdapter checks before showing.
        switch (item.getId()) {
            case 1:
                p = new TroopListPage();
                break;
            case 2:
                p = new HeroEntryPage();
                break;
            case 3:
                p = new TroopListPage();
                break;
            case 4:
                p = new TroopListPage();
                break;
        }
        return p;
    }

    public final void showItem(RankRow item) {
        // item is assigned first because initViews and getPriceText both read it.
        this.item = item;
        this.open();
    }

    @Override
    protected final byte getLayoutType() {
        return 1;
    }

    @Override
    protected final void initViews() {
    	setTitle(item.getName());
        setLeftButton("", new DetailClickListener2(this));
        reload();
   }

    protected final String getPriceText() {
            return CacheManager.propUiTextTable.loadFile(item.getId());
    }
}
