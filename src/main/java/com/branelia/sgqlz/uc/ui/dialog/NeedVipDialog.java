/*
 * Confirmation dialog with up to two message lines and two buttons. The short constructors all
 * lead into the five-argument one. That constructor reveals each message view only when its text
 * is non-empty and binds the first button to dismiss the dialog and reset the controller. It then
 * either binds the close button or makes the second button close the dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ShopData;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class NeedVipDialog extends ConfirmDialog {

	private NeedVipDialog(String msg1, String msg2) {
		this("", msg1, msg2, "", false);
	}

	public NeedVipDialog(ShopData data) {
		// The shop data's limit is inserted into the message in a highlight color, and the second
		// line is left empty so it stays hidden.
		this(
				"很抱歉,该物品需要  "
						+ TextUtil.colorText("" + data.getLimit(),
								R.color.color11) + "  才可购买,请先提升您的VIP等级",
				"");
	}
	
	public NeedVipDialog(String msg1) {
		this(msg1, "");
	}
	
	public NeedVipDialog(String title, String msg1, String msg2, String buttonText, boolean is2GO) {
		super(title, 0);
		if (!TextUtil.isEmpty(msg1)) {
			ViewUtil.showChild(dialogView, R.id.msg1);
			ViewUtil.setTextById(dialogView, R.id.msg1, msg1);
		}
		if (!TextUtil.isEmpty(msg2)) {
			ViewUtil.showChild(dialogView, R.id.msg2);
			ViewUtil.setTextById(dialogView, R.id.msg2, msg2);
		}
		setButton(0, buttonText, new NeedVipOkListener(this));
		if (is2GO) {
			bindCloseButton();
		} else {
			setButton(1, "", closeClickListener);
		}
	}

	@Override
	protected View createContentView() {
		return controller.inflateView(R.layout.alert_toplant, contentFrame, false);
	}
}
