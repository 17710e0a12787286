/*
 * Battle-over notice for a city, given either by id or by name; init builds the text and buttons
 * both forms share. Only a dialog with an id offers the details button, which closes it and starts
 * a LoadItemTask.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Tells that the battle of a city is over, by the phase it ended in; from here the city's details
 * can be opened.
 */
public final class CityResultDialog extends ConfirmDialog implements View.OnClickListener {
	final BattleMode mode;
	long cityId;
	String cityName;

	public CityResultDialog(BattleMode mode, long cityId) {
		super("战斗结束", 0);
		this.mode = mode;
		this.cityId = cityId;
		init();
	}

	public CityResultDialog(BattleMode mode, String cityName) {
		super("战斗结束", 0);
		this.mode = mode;
		this.cityName = cityName;
		init();
	}

	private void init() {
		String phase;
		switch (mode) {
		case sally:
			phase = "出城战";
			break;
		case attack:
			phase = "攻城战";
			break;
		default:
			phase = "战斗";
		}
		// A name, set only by the second constructor, comes first, followed by a space; otherwise
		// the phase text stands alone.
		ViewUtil.setRichTextById(contentView, R.id.desc,
				(cityName == null ? "" : cityName + " ") + phase + "已经结束");
		// cityId stays 0 when the dialog is built from a name, so such a dialog has no details
		// button.
		if (cityId > 0)
			setButton(0, "详情", this);
		setButton(1, "确定", new SubmitClickListener(this));
		setButton(2, "关闭", new ResetClickListener(this));
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	static void close(CityResultDialog dialog) {
		dialog.dismiss();
	}

	/** The details button: the city is loaded and its details shown. */
	@Override
	public final void onClick(View view) {
		close(this);
		new LoadItemTask(this).start2();
	}
}
