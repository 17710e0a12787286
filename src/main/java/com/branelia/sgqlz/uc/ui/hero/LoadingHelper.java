/*
 * Tracks whether a paged list is fetching, and shows or hides its loading view to match.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * The "loading" row of a paged list: shown while a page is being fetched, hidden otherwise.
 */
public final class LoadingHelper {
	private final View loadingView;
	/**
	 * The flag follows the calls made here and does not read the view's visibility.
	 */
	private boolean loading = false;

	public LoadingHelper(View loadingView) {
		this.loadingView = loadingView;
	}

	public final void showLoading() {
		loading = true;
		ViewUtil.show(loadingView);
	}

	public final void hideLoading() {
		loading = false;
		ViewUtil.hide(loadingView);
	}

	public final boolean isLoading() {
		return loading;
	}

	/**
	 * show, hide and isShowing are aliases of showLoading, hideLoading and isLoading.
	 */
	public final void show() {
		showLoading();
	}

	public final void hide() {
		hideLoading();
	}

	public final boolean isShowing() {
		return isLoading();
	}
}
