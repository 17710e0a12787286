/*
 * Builds the log menu. It has four parallel arrays, one entry per row, and the adapter is given
 * this menu. A row's icon, title, description id and listener all share the row's index.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.Arrays;

/**
 * The log menu (日志): one row per kind of log, each opening its own paged log panel.
 */
public final class LogMenu extends ListFrame {
	/** Row icons, titles, ui text ids of the descriptions and click listeners, by row. */
	final String[] icons = new String[] { "icon_log_001", "icon_log_002", "icon_log_003", "icon_log_004" };
	/**
	 * The titles are the adapter's items, so the row count equals titles.length; the other arrays
	 * must keep the same length and order.
	 */
	final String[] titles = new String[] { "战报", "防守日志", "事件日志", "部队日志" };
	final Integer[] descIds = new Integer[] { Integer.valueOf(1301), Integer.valueOf(1302),
			Integer.valueOf(1303), Integer.valueOf(1304) };
	final View.OnClickListener[] listeners = new View.OnClickListener[] {
			new OpenBattleLogClickListener(this), new OpenDefendLogClickListener(this),
			new OpenEventLogClickListener(this), new OpenTroopLogClickListener(this) };

	@Override
	protected final BaseListAdapter createAdapter() {
		// The second argument is passed as 0.
		LogItemAdapter adapter = new LogItemAdapter(this, (byte) 0);
		// Arrays.asList gives a fixed-size list backed by titles.
		adapter.setItems(Arrays.asList(titles));
		return adapter;
	}

	@Override
	protected final void initView() {
		super.setTitle("日志");
	}
}
