/*
 * AsyncInvoker that loads one page for an AbstractListPage. loadInBackground calls loadData on the
 * page's PageData, onSuccess merges the result with refreshList, and the progress hooks toggle the
 * page's loading indicator.
 */
package com.branelia.sgqlz.uc.widget;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class ListLoadTask extends AsyncInvoker {
    final AbstractListPage page;

    private ListLoadTask(AbstractListPage parent) {
        super();
        this.page = parent;
    }

    @Override
    protected final String getLoadingText() {
        // No loading text is supplied, so only the indicator toggled below shows progress.
        return null;
    }

    @Override
    protected final String getFailText() {
        return "获取数据失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        // Both this step and onSuccess skip their work when dataPage is null.
        if (this.page.dataPage != null) {
            page.loadData(this.page.dataPage);
        }

    }

    @Override
    protected final void onSuccess() {
        if (this.page.dataPage != null) {
            this.page.refreshList();
        }

    }

    @Override
    protected final void showProgress() {
        this.page.loadingState.show();
    }

    @Override
    protected final void hideProgress() {
        this.page.loadingState.hide();
    }

    ListLoadTask(AbstractListPage page, byte unused) {
        this(page);
    }
}
