/*
 * Base for small confirm popups on the alert_confirm layout. The constructor takes the ok listener
 * from the subclass and keeps the cancel button. show stores the item, has the subclass refresh
 * the text, then displays the dialog. So refresh may read data, which is always set just before
 * it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Small popup about one item: a line of text, an ok button whose action the subclass gives, and a
 * close button. The subclass fills the text from the item in refresh().
 */
public abstract class Popup extends ConfirmDialog {
	protected TextView textView;
	protected View closeButton;
	protected SkillProperty data;

	public Popup(String title) {
		super(title);
		textView = (TextView) contentView.findViewById(R.id.msg);
		// createClickListener runs inside this constructor, before the subclass's own fields are
		// initialized, so it must not depend on them.
		setButton(0, "确定", createClickListener());
		closeButton = setButton(1, "取消", closeClickListener);
	}

	@Override
	protected View createContentView() {
		return viewInflater.inflateView(R.layout.alert_confirm, dialogView, false);
	}

	protected abstract View.OnClickListener createClickListener();

	/** Fills the popup from data. */
	protected abstract void refresh();

	/** Shows the popup for the item; count is the amount the caller needs, owned the amount held. */
	public final void show(SkillProperty item, int count, int owned) {
		this.data = item;
		refresh();
		show();
	}
}
