/*
 * Builds the gem gift dialog. createContentView lists every gem in the roulette item table that
 * the player holds at least one of, sorted by GiftIdComparator. Each row is a TimedItem that pairs
 * the held item with its table entry. The dialog passes itself to RouletteGoodAdapter as the
 * Callback, so onComplete redraws the list. The gift button's GiftClickListener is also given the
 * dialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.Ratio;
import com.branelia.sgqlz.uc.model.TimedItem;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.RouletteGoodAdapter;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Gifts gems (宝石) to raise the favour: the player sets how many of each gem he holds to give.
 */
public final class GiftDialog extends ConfirmDialog implements Callback {
	/** Built with the content view, which the dialog creates while it is constructed. */
	BaseListAdapter adapter;

	public GiftDialog() {
		super("馈赠宝石", 1);
		setButton(0, "馈赠", new GiftClickListener(this));
	}

	@Override
	protected final View createContentView() {
		adapter = new RouletteGoodAdapter(this);
		// Copied into a new list, so sorting leaves the table's own collection untouched.
		List gems = new ArrayList(CacheManager.propRouletteItemTable.getAll());
		Collections.sort(gems, new GiftIdComparator(this));
		for (Iterator it = gems.iterator(); it.hasNext();) {
			Ratio gem = (Ratio) it.next();
			ItemInstance owned = SessionData.itemSet.getItem(gem.getBase());
			// Gems that are not held, or held with a zero amount, get no row, so an empty bag
			// gives an empty list.
			if (owned != null && owned.getAmount() > 0) {
				TimedItem item = new TimedItem();
				item.setItem(owned);
				item.setSource(gem);
				// The amount starts at gem.getBase(), the same value passed to getItem above.
				item.setAmount(gem.getBase());
				adapter.addItem(item);
			}
		}
		ListView list = new ListView(viewInflater.getContext());
		list.setAdapter(adapter);
		return list;
	}

	/** A gem's count typed in its number field shows in its row and bar. */
	@Override
	public final void onComplete() {
		adapter.notifyDataSetChanged();
	}
}
