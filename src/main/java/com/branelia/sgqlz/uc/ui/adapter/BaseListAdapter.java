/*
 * The common list adapter: the Android list asks getCount and getView, getView inflates
 * getLayoutId() when there is no view to reuse, and hands the view and its item to the subclass's
 * bindView. setItems and addItems change the content and then call fillEmptySlots; the single-item
 * methods do not.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.branelia.sgqlz.uc.core.GameContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list and grid adapters: holds the rows in a list, inflates getLayoutId() for a new
 * row and hands each row to bindView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	/**
	 * The backing list; getItems returns it itself, so outside changes show up in the adapter.
	 */
	protected List content = new ArrayList();

	/**
	 * Layout inflated for a row that has no view to reuse.
	 */
	public abstract int getLayoutId();

	/**
	 * Fills the row view with the item at the given position.
	 */
	public abstract void bindView(View view, Object item, int position);

	/**
	 * Called after rows were set or added; grids pad themselves to full rows here.
	 */
	public void fillEmptySlots() {
	}

	@Override
	public int getCount() {
		return content.size();
	}

	/**
	 * Positions outside the list (header or footer rows) give null.
	 */
	@Override
	public Object getItem(int position) {
		if (position < 0 || position >= content.size()) {
			return null;
		}
		return content.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// Only a new row is inflated; a reused convertView keeps its old content until
			// bindView overwrites it.
			view = GameContext.getInstance().getViewAt(getLayoutId());
		}
		// getItem gives null for a position outside the content, so bindView must allow a null
		// item when the list has header or footer rows.
		bindView(view, getItem(position), position);
		return view;
	}

	public final List getItems() {
		return content;
	}

	/**
	 * Replaces all rows; a null list leaves the adapter empty.
	 */
	public final void setItems(List list) {
		// Clears and refills the same list object, so a reference from getItems keeps seeing the
		// current content.
		content.clear();
		if (list != null) {
			content.addAll(list);
		}
		fillEmptySlots();
	}

	public final void addItems(List list) {
		if (list != null) {
			content.addAll(list);
		}
		fillEmptySlots();
	}

	public final void addItem(Object item) {
		// Does not call fillEmptySlots, unlike setItems and addItems.
		content.add(item);
	}

	public final void removeItem(Object item) {
		// Removes the first element equal to item; an absent item leaves the list unchanged.
		content.remove(item);
	}

	/**
	 * The last row, or null when there is none.
	 */
	public final Object getLastItem() {
		if (content.isEmpty()) {
			return null;
		}
		return content.get(content.size() - 1);
	}

	/**
	 * Position of the row, or -1 when it is not in the list.
	 */
	public final int indexOf(Object item) {
		return content.indexOf(item);
	}

	public final void clear() {
		// Clears without calling fillEmptySlots.
		content.clear();
	}
}
