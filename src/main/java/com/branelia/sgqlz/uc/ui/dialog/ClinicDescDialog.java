/*
 * Confirm dialog, titled as the clinic description, that shows one rich-text entry from the UI
 * text table.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class ClinicDescDialog extends ConfirmDialog {
	private TextView descView;

	public ClinicDescDialog() {
		super("医馆说明");
	}

	@Override
	protected final View createContentView() {
		return game.getViewAt(R.layout.alert_revived_show);
	}

	@Override
	public final void onLayout() {
		// The base layout runs first. Then the desc view is looked up in the content view and
		// filled with entry 902 of propUiTextTable.
		super.onLayout();
		this.descView = ((TextView) this.contentView.findViewById(R.id.desc));
		ViewUtil.setRichTextByName(this.descView, CacheManager.propUiTextTable
				.loadFile(902));
	}
}
