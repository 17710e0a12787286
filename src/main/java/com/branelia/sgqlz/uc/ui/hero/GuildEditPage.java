/*
 * Edits the family settings. bind stores the settings, copies their approval flag into level and
 * opens the page. The switch button flips level and redraws the text. The icon button opens a
 * GuildIconPicker for techManager's current value. SaveSettingClickListener is given this page to
 * do the save.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.ui.dialog.GuildIconPicker;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * Family settings: whether joining the family needs approval, and its icon. Saving sends the
 * setting only when it changed.
 */
public final class GuildEditPage extends BasePage implements View.OnClickListener {
	WorldObjectInfo settings;
	/** Whether joining needs approval. */
	boolean level;
	private TextView levelView;

	public final void bind(WorldObjectInfo settings) {
		this.settings = settings;
		// level is a separate boolean copy, so flipping it leaves settings unchanged.
		this.level = settings.getDetail().getLevel();
		open();
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("家族设置");
		setContentLayout(R.layout.gradient_msg);
		levelView = (TextView) pageView.findViewById(R.id.gradientMsg);
		addButton("切换", this);
		addButton("图标", new IconClickListener());
		addButton("保存", new SaveSettingClickListener(this));
	}

	@Override
	public final void onClick(View v) {
		// Each press flips the flag, so two presses bring back the loaded value.
		level = !level;
		refresh();
	}

	@Override
	public final void refresh() {
		super.refresh();
		ViewUtil.setTextValue(levelView, level ? "加入家族需要审核" : "加入家族无需审核");
	}

	private static final class IconClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			new GuildIconPicker(SessionData.techManager.getCurrent()).show();
		}
	}
}
