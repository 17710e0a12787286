package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Dialog that shows one rich-text message; tapping the content dismisses it.
 */
public final class MessageDialog extends BaseDialog {

	private View contentView;
	private TextView messageText;

	public MessageDialog() {
		super(true);
		this.contentView = GameContext.getInflater().getViewAt(R.layout.alert_big_msg);
		this.messageText = (TextView) this.contentView.findViewById(R.id.msg);
        this.contentView.setOnClickListener(new DismissClickListener(this));
	}

	public void showMessage(String msg) {
		// The tip sound plays on every call, even when the message is empty.
		SoundEffects.playRaw(R.raw.sfx_tips2);
		TextView messageTv = this.messageText;
		// An empty message hides the text view instead of showing a blank line.
		if (TextUtil.isEmpty(msg)) {
			ViewUtil.hide(messageTv);
		} else {
			ViewUtil.show(messageTv);
			ViewUtil.setRichTextByName(messageTv, msg);
		}

		// Visibility or text may have changed, so the content is laid out again.
		contentView.requestLayout();
		super.show(this.contentView);
		// Any dismiss listener left from an earlier use is dropped each time.
		dialog.setOnDismissListener(null);
	}
}
