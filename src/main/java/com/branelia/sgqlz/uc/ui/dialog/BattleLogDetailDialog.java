/*
 * Shows one battle log entry in a scrolling text, titled with its time to the minute, with only a
 * close button.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.TextImageLoader;
import com.branelia.sgqlz.uc.model.BattleLogInfo;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.Date;

/**
 * The whole text of a battle log entry, with its pictures, under the entry's time.
 */
public final class BattleLogDetailDialog extends ConfirmDialog {

	public BattleLogDetailDialog(BattleLogInfo log) {
		// The log time is in seconds and Date takes milliseconds, so 90 becomes 90000; the long
		// literal keeps the product in long arithmetic.
		super(DateUtil.minuteFormat.format(new Date(log.getTime() * 1000L)), 0);
		new TextImageLoader(log.getDescImages(), (TextView) contentView.findViewById(R.id.desc),
				log.getDesc());
		resetCloseButton();
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_scroll_desc, contentFrame, false);
	}
}
