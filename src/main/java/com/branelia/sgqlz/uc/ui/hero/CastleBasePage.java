/*
 * Page base that adds a second flag, showing, and a periodic refresh to BasePanel. The first
 * show() calls onShow, which marks the page showing and starts a RefreshTask; later show() calls
 * while showing only call refresh(). onPause, also run by onHide, stops the task, and onResume
 * restarts it if the page is still shown. initViews and onRelease are split into empty hooks that
 * run in a fixed order.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.host.UiHost;

public abstract class CastleBasePage extends BasePanel {

	/** 与 view 为同一个界面控制器 */
	protected UiHost host = view;
	/**
	 * These initializers run after the superclass constructor, so each field copies view as it
	 * stands at construction time.
	 */
	protected UiHost controller = view;
	protected UiHost game = view;
	protected UiHost viewInflater = view;

	/** 页面在最上层并且正在定时刷新 */
	private boolean showing = false;
	private Runnable refreshTask = null;

	@Override
	public void show() {
		super.show();
		// shown again while on top (a dialog over it has closed), the page refreshes only and keeps
		// what the user chose on it
		if (showing)
			refresh();
		else
			onShow();
	}

	/**
	 * 页面显示时调用，并开始按 getRefreshInterval() 定时刷新
	 */
	public void onShow() {
		showing = true;
		startRefresh();
	}

	/**
	 * 回到本页面时调用
	 */
	public void onResume() {
		if (isShown() && !showing)
			onShow();
	}

	/**
	 * 其他页面盖住本页面时调用
	 */
	public void onPause() {
		showing = false;
		stopRefresh();
	}

	public final boolean isShowing() {
		return showing;
	}

	/**
	 * 返回键；返回 true 表示已处理
	 */
	public boolean onBackPressed() {
		return false;
	}

	/**
	 * 定时刷新的间隔（毫秒），大于 0 时启用
	 */
	protected int getRefreshInterval() {
		return 0;
	}

	public void refresh() {
		refreshInfo();
	}

	protected void refreshInfo() {
	}

	@Override
	protected void initViews() {
		initView();
		onInit();
	}

	protected void initView() {
	}

	protected void onInit() {
	}

	@Override
	public void onHide() {
		// Pausing first removes the refresh callback before the superclass hides the content.
		onPause();
		super.onHide();
	}

	@Override
	protected void onRelease() {
		onSaveState();
		removeViews();
		releaseView();
		recycleView();
	}

	protected void onSaveState() {
	}

	protected void removeViews() {
	}

	protected void releaseView() {
	}

	protected void recycleView() {
	}

	private void startRefresh() {
		// An interval of 0 or less leaves the page without a refresh. With 5000, refresh() runs
		// every five seconds while showing.
		if (refreshTask == null && getRefreshInterval() > 0) {
			refreshTask = new RefreshTask();
			getContentView().postDelayed(refreshTask, getRefreshInterval());
		}
	}

	private void stopRefresh() {
		if (refreshTask != null) {
			getContentView().removeCallbacks(refreshTask);
			refreshTask = null;
		}
	}

	private final class RefreshTask implements Runnable {
		@Override
		public final void run() {
			// A task left over after stopRefresh, or replaced by a newer startRefresh, no longer
			// equals refreshTask and ends here without reposting.
			if (refreshTask != this || !showing)
				return;
			refresh();
			getContentView().postDelayed(this, getRefreshInterval());
		}
	}
}
