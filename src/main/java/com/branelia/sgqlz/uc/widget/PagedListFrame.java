/*
 * Adds endless paging to ListFrame. initPage adds a hidden loading view and registers this object
 * as the list's scroll and item-click listener. reload replaces the PageData, empties the adapter
 * and starts a PageLoadTask. Each later scroll that reaches the last row, with no load running and
 * more data pending, starts the next task. appendPage handles each loaded page and refreshes the
 * list, and non-null clicked items go to onItemPicked.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.ui.hero.LoadingHelper;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.List;

public abstract class PagedListFrame extends ListFrame
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    public PageData pageData;
    public LoadingHelper loadingState;

    @Override
    protected final void initPage(String title) {
        // Must run first, because it creates listView and content.
        super.initPage(title);
        View view = viewInflater.getViewAt(R.layout.loading);
        content.addView(view);
        loadingState = new LoadingHelper(view);
        loadingState.hideLoading();

        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void refresh() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        super.refresh();
    }
    
    @Override
    protected void releaseView(){
    	super.releaseView();
    	// Clearing pageData stops onScroll from loading and makes an in-flight PageLoadTask skip
    	// its load and append steps.
    	pageData = null;
    	adapter.clear();
    	adapter.notifyDataSetChanged();
    	listView.setAdapter(null);
    }

    /**
     * 丢弃当前分页，下次 reload 从第一页开始
     */
    public final void resetPaging() {
        // With pageData null, scrolling requests nothing until reload creates a new one.
        pageData = null;
    }

    /**
     * 从头开始重新加载
     */
    public void reload() {
        pageData = new PageData();
        adapter.clear();
        adapter.notifyDataSetChanged();
        requestNextPage();
    }

    public void onItemClick(AdapterView parent, View v, int position, long id) {
        Object item = adapter.getItem(position);
        if (item == null)
            return;

        onItemPicked(item);
    }

    public abstract void onItemPicked(Object item);

    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (pageData == null)
            return;

        // A load starts only when the last row is visible. Example: first 5, visible 5, total 10
        // passes the check, while a total of 11 returns here.
        if ((firstVisibleItem + visibleItemCount < totalItemCount)
                || loadingState.isLoading() || pageData.isComplete())
            return;

        requestNextPage();
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * This is protected, so subclasses can replace how the next page is requested.
     */
    protected void requestNextPage() {
       new PageLoadTask(this).start2();
    }

    protected void appendPage() {
        List data = pageData.getResult();
        if (data != null && data.size() != 0) {
            List list = adapter.getItems();
            // ListUtil.removeAll is applied to the new page and the current items before the page
            // is added.
            ListUtil.removeAll(data, list);

            adapter.addItems(data);
        }

        // The index advances by at least one page. Example: 4 new rows with a page size of 20 move
        // it by 20.
        int newSize = Math.max(data.size(), pageData.getPageSize());
        pageData.updateIndex(newSize);

        pageData.updateState();
        adapter.notifyDataSetChanged();
    }

    public abstract void loadPage(PageData query) throws GameException;
}
