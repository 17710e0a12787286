/*
 * Builds a page frame and lays it over the host view. The constructor reads the bottom mode and
 * wraps the host in a proxy so that view lookups search the page first. Each setter, and onInit,
 * calls checkFrame, which builds the frame through initFrame when none exists. show builds the
 * subclass views through initViews while content is null. onRelease detaches the frame and clears
 * content, so the next show or setter builds it again. Subclasses shape the frame through
 * getLayoutType and getBottomType.
 */
package com.branelia.sgqlz.uc.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.ui.hero.CastleBasePage;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Base of the full-screen pages. The page frame holds a title bar (left button, title, top text,
 * right button), a header area, the body and a bottom bar (info text and buttons). It is built
 * the first time the page needs it, laid over the host view, and taken off again when the page
 * closes. The page refreshes each time it is shown.
 */
public abstract class BasePage extends CastleBasePage {
	/** Root of the page; header, body and overlays all sit below it. */
	public ViewGroup content;
	/** The body container. */
	protected ViewGroup contentView;
	/** The layout view inflated last by setContentLayout or setHeaderLayout. */
	protected View pageView;
	/** Bottom bar mode: 0 none, 1 buttons, 2 info text and buttons. */
	protected int frameMode;

	/**
	 * Parts of the frame, set by initFrame; onRelease does not clear them, so after a release they
	 * still refer to the detached frame until a new one is built.
	 */
	private View titleBar;
	private TextView titleView;
	private TextView topTextView;
	protected Button leftButton;
	protected Button rightButton;
	private ViewGroup headerLayout;
	private ViewGroup bottomBar;
	private TextView infoTextView;
	private ImageView infoIconView;

	public BasePage() {
		// This runs inside the constructor, so an override executes before the subclass's own
		// field initialisers and must not depend on them.
		frameMode = getBottomType();
		// Every later use of view, including addView, removeView and inflateView, goes through
		// this proxy; only findViewById is redirected.
		view = ownViewsFirst(view);
	}

	/**
	 * The host as this page sees it: a view lookup finds the page's own views first, then the
	 * host's (the main screen holds views of the same ids).
	 */
	private UiHost ownViewsFirst(final UiHost host) {
		return (UiHost) Proxy.newProxyInstance(UiHost.class.getClassLoader(), new Class[] { UiHost.class },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						// Before the frame exists, and for any method other than findViewById, the
						// call goes straight to the host.
						if (content != null && method.getName().equals("findViewById")) {
							// args[0] is the view id; a match inside the page wins, and a miss
							// falls back to the host's own search.
							View own = content.findViewById((Integer) args[0]);
							if (own != null)
								return own;
						}
						try {
							return method.invoke(host, args);
						} catch (InvocationTargetException e) {
							// Unwraps the reflection wrapper so that callers see the host's own
							// exception instead of InvocationTargetException.
							throw e.getCause();
						}
					}
				});
	}

	/**
	 * 0 gives the body a margin inside the frame, 1 lets it fill the frame.
	 */
	protected byte getLayoutType() {
		return 0;
	}

	/**
	 * The bottom bar mode, see frameMode.
	 */
	protected byte getBottomType() {
		return 0;
	}

	@Override
	protected View getContentView() {
		return content;
	}

	@Override
	protected void onInit() {
		// Ensures a frame exists at init time, built with an empty title if no setter has built
		// one yet.
		checkFrame();
	}

	@Override
	public void show() {
		// content is null before the first show and after each release, so the subclass views are
		// built again then, before super.show runs.
		if (content == null) {
			initViews();
		}
		super.show();
	}

	@Override
	public void onShow() {
		super.onShow();
		// refresh runs after the base onShow on every showing, not only the first.
		refresh();
	}

	@Override
	protected void onRelease() {
		super.onRelease();
		if (content != null) {
			// Takes the frame off the host; clearing content makes show and checkFrame build a
			// fresh frame next time.
			view.removeView(content);
			content = null;
			contentView = null;
			pageView = null;
		}
	}

	/**
	 * Builds the frame with the given title.
	 */
	protected void initPage(String title) {
		initFrame(title, frameMode);
	}

	protected final void initFrame(String title, int mode) {
		Context context = view.getContext();
		// Padding and margins scale with GameContext.scale; at a scale of 1.5 this gives (int)
		// 15.0 = 15 pixels.
		int pad = (int) (10 * GameContext.scale);

		content = new FrameLayout(context);
		// A clickable, opaque root takes the touches and covers the host views underneath.
		content.setClickable(true);
		content.setBackgroundColor(Color.BLACK);
		LinearLayout frame = new LinearLayout(context);
		frame.setOrientation(LinearLayout.VERTICAL);
		content.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setPadding(pad, pad, pad, pad);
		leftButton = new Button(context);
		ViewUtil.hide(leftButton);
		bar.addView(leftButton);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextSize(20);
		// Zero width with weight 1 gives the title all the space left between the left button and
		// the top text and right button.
		bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		topTextView = new TextView(context);
		ViewUtil.hide(topTextView);
		bar.addView(topTextView);
		rightButton = new Button(context);
		ViewUtil.hide(rightButton);
		bar.addView(rightButton);
		titleBar = bar;
		frame.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		headerLayout = header;
		frame.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		// Zero height with weight 1 gives the body all the height left over after the title bar,
		// the header and the bottom bar.
		LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, 0, 1);
		// Type 0 insets the body by pad on every side; any other value lets it reach the frame
		// edges.
		if (getLayoutType() == 0) {
			bodyParams.setMargins(pad, pad, pad, pad);
		}
		contentView = body;
		frame.addView(body, bodyParams);

		LinearLayout bottom = new LinearLayout(context);
		bottom.setGravity(Gravity.CENTER_VERTICAL);
		bottom.setPadding(pad, pad, pad, pad);
		infoIconView = new ImageView(context);
		ViewUtil.hide(infoIconView);
		bottom.addView(infoIconView, new LinearLayout.LayoutParams((int) (25 * GameContext.scale),
				(int) (25 * GameContext.scale)));
		infoTextView = new TextView(context);
		bottom.addView(infoTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		// Only mode 2 keeps the info text visible. Mode 0 also hides the whole bar. Mode 1 keeps
		// the bar for buttons added later.
		if (mode != 2) {
			ViewUtil.hide(infoTextView);
		}
		bottomBar = bottom;
		if (mode == 0) {
			ViewUtil.hide(bottom);
		}
		frame.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		ViewUtil.setTextValue(titleView, title);
		// The proxy forwards this addView to the host, which is where onRelease later removes the
		// frame from.
		view.addView(content);
	}

	private void checkFrame() {
		if (content == null) {
			// Every setter goes through here, so titles, buttons and layouts can be set before
			// show.
			initPage("");
		}
	}

	public void setTitle(String title) {
		checkFrame();
		ViewUtil.setTextValue(titleView, title);
	}

	/**
	 * Sets the title; a false flag hides the title bar.
	 */
	protected final void setPageTitle(String title, boolean visible) {
		setTitle(title);
		if (visible) {
			ViewUtil.show(titleBar);
		} else {
			ViewUtil.hide(titleBar);
		}
	}

	/**
	 * Text at the right of the title, such as the gold the player holds.
	 */
	protected final void setTopText(String text) {
		checkFrame();
		ViewUtil.show(topTextView);
		ViewUtil.setRichTextByName(topTextView, text);
	}

	/**
	 * The button at the left of the title, which pages use to go back; null before the frame is
	 * built.
	 */
	public final View getLeftButton() {
		return leftButton;
	}

	protected final void setLeftButton(String text, View.OnClickListener listener) {
		checkFrame();
		bindButton(leftButton, text, listener);
	}

	protected final void setRightButton(String text, View.OnClickListener listener) {
		checkFrame();
		bindButton(rightButton, text, listener);
	}

	private static void bindButton(Button button, String text, View.OnClickListener listener) {
		ViewUtil.setTextValue(button, text);
		button.setOnClickListener(listener);
		ViewUtil.show(button);
	}

	/**
	 * Adds a button to the bottom bar.
	 */
	protected final View addButton(String text, View.OnClickListener listener) {
		checkFrame();
		Button button = new Button(view.getContext());
		bindButton(button, text, listener);
		// New buttons follow the info text in call order, and the bar is shown even when the
		// bottom mode is 0.
		bottomBar.addView(button);
		ViewUtil.show(bottomBar);
		return button;
	}

	protected final void setInfoText(String text) {
		checkFrame();
		ViewUtil.hide(infoIconView);
		showInfo(text);
	}

	/**
	 * Info text after the icon of the given image name.
	 */
	protected final void setInfoText(String text, String icon) {
		checkFrame();
		ViewUtil.show(infoIconView);
		// The loader is sized to the same 25 by 25 scaled box as the icon's layout params; the
		// loader object is not kept.
		new SizedBackgroundLoader(icon, infoIconView, 25 * GameContext.scale, 25 * GameContext.scale);
		showInfo(text);
	}

	private void showInfo(String text) {
		// Showing the bar and the text here overrides the bottom mode, so info text appears in
		// modes 0 and 1 as well.
		ViewUtil.show(bottomBar);
		ViewUtil.show(infoTextView);
		ViewUtil.setRichTextByName(infoTextView, text);
	}

	/**
	 * Inflates a layout into the body; returns the new view, kept as pageView.
	 */
	protected final View setContentLayout(int layoutId) {
		checkFrame();
		// Each call adds another child below the earlier ones; pageView then refers only to the
		// newest.
		pageView = view.inflateView(layoutId, contentView, false);
		contentView.addView(pageView);
		return pageView;
	}

	/**
	 * Inflates a layout into the header area, below the title bar; returns the new view, kept as
	 * pageView.
	 */
	protected final View setHeaderLayout(int layoutId) {
		checkFrame();
		// Works like setContentLayout, but the header sits between the title bar and the body and
		// keeps its wrapped height.
		pageView = view.inflateView(layoutId, headerLayout, false);
		headerLayout.addView(pageView);
		return pageView;
	}
}
