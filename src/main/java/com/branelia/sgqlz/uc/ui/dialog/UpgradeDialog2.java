/*
 * Upgrade prompt: shows the given text as rich text, and its download button closes the dialog and
 * opens the URL from dictionary entry 1001, 1 with a VIEW intent.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class UpgradeDialog2 extends ConfirmDialog implements
		View.OnClickListener {

	private Button downloadButton;
	private Intent intent;
	private TextView errorMsg;

	public UpgradeDialog2(String content) {
		super("升级", 0);
		downloadButton = (Button) findContentView(R.id.download);
		downloadButton.setOnClickListener(this);
		errorMsg = (TextView) findContentView(R.id.error_msg);

		ViewUtil.setRichTextByName(errorMsg, content);
	}

	@Override
	public void onClick(View v) {
		// Only the download button is handled; clicks from other views do nothing.
		if (v == downloadButton) {
			dismiss();
			intent = new Intent("android.intent.action.VIEW",
					Uri.parse(CacheManager.dictTable.getDescription(
							1001, 1)));
			GameContext.getInstance().getActivity()
					.startActivity(intent);
		}
	}

	@Override
	protected View createContentView() {
		// Inflates the update layout that holds the download button and message view the
		// constructor looks up.
		return ViewInflater.inflateView(R.layout.alert_update,
				contentFrame, false);
	}

}
