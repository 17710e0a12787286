/*
 * Number-entry dialog for a Timed target. It is prefilled with the target's count and focuses the
 * field shortly after showing. On confirm it parses and clamps the value, stores it as the
 * target's pending amount, runs the optional callback and closes.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Timed;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class RouletteDetailDialog extends ConfirmDialog implements
		android.view.View.OnClickListener {
	private Timed target;
	/**
	 * Package-visible so FocusInputRunnable can select and focus it.
	 */
	EditText numInput;
	private Callback callback;

	public RouletteDetailDialog(Timed target, Callback callback) {
		super("", 0);
		this.target = target;
		this.numInput = (EditText) contentView.findViewById(R.id.num);
		numInput.setText("" + target.getCount());

		setButton(0, "", this);
		setButton(1, "", closeClickListener);
		this.callback = callback;
	}

	@Override
	protected final View createContentView() {
		return host.getViewAt(R.layout.alert_edit_num);
	}

	@Override
	public final void show() {
		super.show();
		// Focus and keyboard are requested 200 ms after the dialog is shown, not synchronously
		// within show().
		numInput.postDelayed(new FocusInputRunnable(this), 200L);
	}

	@Override
	public final void onClick(View v) {
		// Empty or unparsable input leaves num at 0, because the catch discards the exception.
		int num = 0;
		try {
			num = Integer.parseInt(numInput.getText().toString());
		} catch (Exception e) {
		}
		// clamp the entered number to [0, max]
		if (num > target.getRemaining()) {
			// For example, with 5 remaining an input of 9 becomes 5, -3 becomes 0, and 4 stays 4.
			num = target.getRemaining();
		} else if (num < 0) {
			num = 0;
		}
		// Stored before the callback runs, so the callback sees the new pending value.
		target.setPending(num);

		if (callback != null) {
			callback.onComplete();
		}

		dismiss();
	}
}
