/*
 * A Popup that shows its data item's label in the text view and hides the close button. Its click
 * listener is a ConfirmClickListener, which buys that item. It keeps the LoadingState it was
 * opened from.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.util.ViewUtil;

final class ConfirmDialog3 extends Popup {
    final LoadingState owner;

    public ConfirmDialog3(LoadingState owner, String title) {
        super(title);
        this.owner = owner;
    }

    @Override
    protected final View.OnClickListener createClickListener() {
        return new ConfirmClickListener(this);
    }

    @Override
    protected final void refresh() {
        ViewUtil.setTextValue((View) this.textView, (Object) (this.data.getLabel() + ""));
        ViewUtil.hide(this.closeButton);
    }
}
