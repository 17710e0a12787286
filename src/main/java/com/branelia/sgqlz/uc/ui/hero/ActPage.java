/*
 * A ListFrame for one campaign type. open stores the type before the base open runs, and initView
 * and refresh then read it for the title and for the rows.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.PropActTypeRow;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

/**
 * The chapters of one campaign type. A row opens the chapter's stages; its sweep button sweeps
 * the whole chapter.
 */
public final class ActPage extends ListFrame {
	private PropActTypeRow actType;

	public final void open(PropActTypeRow actType) {
		// Stored before open() so that initView and refresh, which dereference actType, find it
		// set; the plain open() inherited from ListFrame does not set it.
		this.actType = actType;
		open();
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return new ActItemAdapter(this);
	}

	@Override
	protected final void initView() {
		super.setTitle(actType.getName());
	}

	@Override
	public final void refresh() {
		super.refresh();
		// The rows are the chapters the game data loader finds for this type in state 1; the empty
		// text shows when there are none.
		adapter.setItems(SessionData.gameDataLoader.findByState(actType.getType(), (byte) 1));
		adapter.notifyDataSetChanged();
		updateEmptyState();
	}

	@Override
	protected final String getEmptyText() {
		return "暂时没有章节!";
	}
}
