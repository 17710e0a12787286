/*
 * Endless loading for an ExpandableListView. bindAdapter installs the subclass adapter and
 * registers this object as the scroll listener. reload starts from a fresh PageData, and each
 * scroll callback with no load running and an incomplete PageData starts an ExpandableLoadTask.
 * That task calls loadPage and, on success, appendPage, which advances the page index and state
 * and refreshes the adapter.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.ui.hero.LoadingHelper;

import java.util.List;

public abstract class ExpandableListFrame implements AbsListView.OnScrollListener {
    protected PageData pageData;
    protected LoadingHelper loadingState;
    protected BaseExpandableListAdapter adapter;
    protected ExpandableListView listView;
    protected View emptyView;

    public ExpandableListFrame(ExpandableListView listView, View loading, View empty) {
    	this.listView = listView;
    	this.listView.setDividerHeight(0);
        loadingState = new LoadingHelper(loading);
        // The loading indicator starts hidden until a load task shows it.
        loadingState.hideLoading();
        emptyView = empty;
    }

    private void requestNextPage() {
    	new ExpandableLoadTask(this).start2();
    }
    
    protected abstract BaseExpandableListAdapter createAdapter();
    
    public abstract void loadPage(PageData query) throws GameException;
    
    /**
     * This must run before reload, which uses adapter.
     */
    protected final void bindAdapter(){
    	adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
    }
    
    /**
     * 从头开始重新加载
     */
    public final void reload() {
        pageData = new PageData();
        adapter.notifyDataSetChanged();
        requestNextPage();
    }

    protected void appendPage() {
        List data = pageData.getResult();
        // The index advances by at least one page. Example: 3 results with a page size of 10 give
        // 10, and 25 results give 25.
        int newSize = Math.max(data.size(), pageData.getPageSize());
        pageData.updateIndex(newSize);
        pageData.updateState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount ) {
        // Before the first reload there is no PageData, so scrolling loads nothing.
        if(pageData == null)
        	return;

        // Unlike PagedListFrame, this does not check the scroll position, so any scroll callback
        // can start a load while more pages remain.
        if (loadingState.isLoading() || pageData.isComplete())
            return;

        requestNextPage();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
    }
}
