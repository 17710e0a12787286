/*
 * Lists one general's campaigns. open(General) stores the general before calling open(), and
 * createAdapter and initView both read that field. initView wraps each entry of the general's
 * troops in a CampaignItem. refresh advances the adapter's selection and then redraws the rows and
 * the empty state.
 */
package com.branelia.sgqlz.uc.ui.window;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.CampaignInfo;
import com.branelia.sgqlz.uc.model.CampaignItem;
import com.branelia.sgqlz.uc.model.General;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.CampaignAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The campaigns of one general. A row shows or hides its details, its fight button starts the
 * campaign; the selection stays while the window shows.
 */
public final class CampaignWindow extends ListFrame {
	/** Run once when the first row is drawn, then cleared. */
	public static Callback pendingAction = null;

	private General general;

	public final void open(General general) {
		this.general = general;
		open();
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return new CampaignAdapter(general, this);
	}

	@Override
	protected final void initView() {
		super.setTitle("征战");
		List items = new ArrayList();
		// Each troop entry is cast to CampaignInfo; any other element type throws
		// ClassCastException.
		for (Iterator it = general.getTroops().iterator(); it.hasNext();) {
			items.add(new CampaignItem((CampaignInfo) it.next()));
		}
		adapter.setItems(items);
	}

	@Override
	public final void refresh() {
		super.refresh();
		((CampaignAdapter) adapter).selectNextCampaign();
		// selectNextCampaign runs before this notification, so the redrawn rows show the new
		// selection.
		adapter.notifyDataSetChanged();
		updateEmptyState();
	}
}
