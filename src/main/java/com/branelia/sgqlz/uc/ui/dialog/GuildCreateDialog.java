/*
 * Family creation dialog that reuses the rename layout: the constructor relabels the prompt and
 * hides the cost field. The create button trims the typed name and rejects a blank one with a
 * toast. Otherwise it hands the name and this dialog to a GuildCreateTask.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Asks for the name of a new family and creates it.
 */
public final class GuildCreateDialog extends ConfirmDialog implements View.OnClickListener {
	private EditText nameInput;

	public GuildCreateDialog() {
		super("创建家族", 0);
		nameInput = (EditText) contentView.findViewById(R.id.newName);
		ViewUtil.setTextById(contentView, R.id.name, "请输入家族名称");
		ViewUtil.hideChild(contentView, R.id.cost);
		setButton(0, "创建", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return host.getViewAt(R.layout.alert_edit_name);
	}

	@Override
	public final void onClick(View v) {
		String name = nameInput.getText().toString().trim();
		if (TextUtil.isBlank(name)) {
			host.showToast("家族名称不能为空");
			return;
		}
		new GuildCreateTask(this, name).start2();
	}
}
