/*
 * Contract for a paged data source: loadPage fills a PageData and may throw GameException; the
 * rest report page size, whether more pages remain, the adapter and the title, and trigger a
 * refresh.
 */
package com.branelia.sgqlz.uc.widget;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;

public abstract interface DataPage{
   public abstract void loadPage(PageData page)
      throws GameException ;

   public abstract int getPageSize() ;

   public abstract boolean hasMore() ;

   public BaseListAdapter getAdapter();

   public void refresh();

   public String getTitle();
}
