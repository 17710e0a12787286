/*
 * Configurable alert built on ConfirmDialog: it writes a rich-text message into the custom alert
 * layout and adds up to three buttons, each only when asked for.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class CustomAlertDialog extends ConfirmDialog {

	public CustomAlertDialog(String title, boolean isHelp, String message, String confirmText, Callback confirmListener, String cancelText,
			Callback cancelListener, String othenBtnText, boolean isShowOtherBtn) {
		super(title, 0, isHelp);
		ViewUtil.setRichTextById(contentView, R.id.desc, message);
		// Help dialogs get no buttons. Otherwise confirm and cancel appear only with a non-null
		// Callback, and slot 2 appears only on request and just closes the dialog.
		if(!isHelp){
			if (confirmListener != null)
				setButton(0, confirmText, new CustomAlertConfirmListener(this, confirmListener));
			if (cancelListener != null)
				setButton(1, cancelText, new CustomAlertCancelListener(this, cancelListener));
			if(isShowOtherBtn)
				setButton(2, othenBtnText, closeClickListener);
		}
	}
	
	@Override
	protected View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, dialogView, false);
	}
	
	@Override
	public void onLayout() {
		super.onLayout();
	}
}
