/*
 * Keeps one popup window per dialog and drives its life. Content goes in through setContentView;
 * display lays the dialog out through onLayout when there is no content yet, and otherwise starts
 * the show through the runnable kept in delayedShow. showDialogNow and DialogRefreshRunnable both
 * read the showing flag before acting, so a dismiss stops a late show and the refresh loop alike.
 * Subclasses override the empty hooks rather than the show path.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.host.UiHost;

/**
 * Base of the game's dialogs. It holds the host, under each name the dialogs use, and the window
 * that shows the content. A show waits while an earlier dismiss of the window is still on screen;
 * while the dialog shows, the refresh hooks run every refreshDelay milliseconds.
 */
public abstract class BaseDialog {
	/**
	 * Taken from GameContext once, when the dialog is built; every field below holds this same
	 * object.
	 */
	public final UiHost host = GameContext.getInstance();
	public final UiHost game = host;
	public final UiHost controller = host;
	public final UiHost gameContext = host;
	public final UiHost viewInflater = host;
	public final UiHost ViewInflater = host;
	public final UiHost inflater = host;

	/** The window that shows the content. */
	public Dialog dialog;
	/** A tap outside the content closes the dialog. */
	protected boolean closable;
	protected boolean closeOnTouch;
	public final View.OnClickListener closeListener = new CloseClickListener(this);

	/** True from the show until the dismiss. */
	boolean showing;
	/** True from the dismiss until the window has gone. */
	boolean dismissing;
	Runnable delayedShow;
	/** Milliseconds between two tries of a delayed show. */
	int delayMillis = 100;
	/** Milliseconds between two refreshes while the dialog shows, 0 for none. */
	protected int refreshDelay;
	View content;
	private boolean layingOut;

	public BaseDialog() {
		this(false);
	}

	public BaseDialog(boolean closable) {
		this.closable = closable;
		this.closeOnTouch = closable;
		// The window is made once, on the host's activity, and every show and dismiss of this
		// dialog reuses it.
		this.dialog = new PopupDialog(host.getActivity(), new BackCallback(this));
	}

	/** Puts the view into the window, without showing it. */
	public void setContentView(View view) {
		this.content = view;
		dialog.setContentView(view);
		dialog.setOnDismissListener(new DialogDismissListener(this));
	}

	/**
	 * Puts the view into the window and shows it, through show() so that a dialog's own show()
	 * runs; when that show() is what put the view in, the window is shown directly.
	 */
	public void setContent(View view) {
		setContentView(view);
		// A show() that lays out through setContent comes back here. Showing directly at that
		// point keeps it from calling show() again without end.
		if (layingOut) {
			display();
			return;
		}
		layingOut = true;
		try {
			show();
		} finally {
			layingOut = false;
		}
	}

	public void show(View view) {
		setContent(view);
	}

	public void showContent(View view) {
		setContent(view);
	}

	/** Dialogs that build their window on demand put it in here, through setContent. */
	public void onLayout() {
	}

	public void show() {
		display();
	}

	public void open() {
		show();
	}

	/** Shows the window; without content yet, it is laid out first. */
	protected void display() {
		// onLayout is expected to call setContent, which returns here with content set; if it sets
		// nothing, nothing shows.
		if (content == null) {
			onLayout();
			return;
		}
		// A second show does nothing while the dialog counts as showing, even if the window has
		// not appeared yet.
		if (showing)
			return;
		showing = true;
		View anchor = host.getRootView();
		delayedShow = new DelayedShowRunnable(this, anchor != null ? anchor : content);
		delayedShow.run();
	}

	final boolean shouldDelay() {
		return dismissing && dialog.isShowing();
	}

	/** Called each time the show has to wait. */
	protected void onDelay() {
	}

	static void showDialogNow(BaseDialog owner) {
		// A dismiss after the show was first tried clears showing, so a late try shows nothing.
		if (!owner.showing)
			return;
		owner.onPrepare();
		owner.dialog.setCanceledOnTouchOutside(owner.closable);
		owner.dialog.show();
		// The first refresh comes refreshDelay milliseconds after the show and is posted on the
		// content view; with 1000 it runs one second later, then every second.
		if (owner.refreshDelay > 0)
			owner.content.postDelayed(new DialogRefreshRunnable(owner), owner.refreshDelay);
	}

	/** Called just before the window shows. */
	protected void onPrepare() {
	}

	/** Refresh hooks, run every refreshDelay milliseconds while the dialog shows. */
	protected void onTick() {
	}

	protected void refreshInfo() {
	}

	protected void refreshState() {
	}

	protected void updateLimitViews() {
	}

	public final boolean isShowing() {
		return showing;
	}

	public void dismiss() {
		// Clearing showing first stops both a pending show and the refresh loop, since both check
		// it before acting.
		showing = false;
		dismissing = true;
		dialog.dismiss();
	}

	public void close() {
		dismiss();
	}

	public void dismissDialog() {
		dismiss();
	}

	/** The back key: the dialog is told, then closed. */
	public void goBack() {
		// The hook runs before the dismiss, so it still sees the dialog as showing.
		onBackPressed();
		dismiss();
	}

	public void onBackPressed() {
	}

	/** Called when the close button is pressed, before the dialog closes. */
	protected void onCancel() {
	}

	/** Called once the window has gone. */
	protected void afterDismiss() {
	}
}
