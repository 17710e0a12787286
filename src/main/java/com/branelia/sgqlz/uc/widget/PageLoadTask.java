/*
 * AsyncInvoker that drives PagedListFrame paging. loadInBackground asks the owner to fill its
 * PageData, onSuccess appends the loaded rows, and the owner's LoadingHelper shows progress. It
 * differs from ExpandableLoadTask only in handleError.
 */
package com.branelia.sgqlz.uc.widget;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class PageLoadTask extends AsyncInvoker {
	final PagedListFrame owner;
	
	PageLoadTask(PagedListFrame owner){this.owner = owner;}
	
	@Override
	protected final String getLoadingText() {
		return null;
	}
	
	@Override
	protected final void handleError(GameException e) {
		// The base handling runs first. Then a non-null pageData gets status 0, which is the only
		// paging state changed on failure.
		super.handleError(e);
		
	    if(owner.pageData != null)
	    	owner.pageData.setStatus(0);
	}

    @Override
    protected final String getFailText() {
        return "";
    }

    @Override
    protected final void loadInBackground() throws GameException {
    	if(owner.pageData != null)
            owner.loadPage(owner.pageData);
    }

    @Override
    protected final void onSuccess() {
    	if(owner.pageData != null)
    		owner.appendPage();
    }

    @Override
    protected final void showProgress() {
    	owner.loadingState.showLoading();
    }
    
    @Override
    protected final void hideProgress() {
    	owner.loadingState.hideLoading();
    }
}
