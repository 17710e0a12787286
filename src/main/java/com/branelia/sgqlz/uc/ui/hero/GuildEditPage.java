package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * Family settings: the level a player needs to join the family. Saving sends the new level only
 * when it changed.
 */
public final class GuildEditPage extends BasePage implements View.OnClickListener {
	WorldObjectInfo settings;
	/** The chosen join level. */
	int level;
	private TextView levelView;
	private View lowerButton;

	public final void bind(WorldObjectInfo settings) {
		this.settings = settings;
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
		lowerButton = addButton("-", this);
		addButton("+", this);
		addButton("保存", new SaveSettingClickListener(this));
	}

	@Override
	public final void onClick(View v) {
		if (v == lowerButton) {
			if (level > 1) {
				level--;
			}
		} else {
			level++;
		}
		refresh();
	}

	@Override
	public final void refresh() {
		super.refresh();
		ViewUtil.setTextValue(levelView, "加入家族所需等级：" + level);
	}
}
