/*
 * An expandable list adapter for one siege side. Each group is a TroopGroup2 whose row shows its
 * owner and a description of its items, and each child row shows one LimitEntry's count and name.
 * The static bindGroup draws the same kind of text into a plain container for a side that has
 * groups but no troops. listView, source and config are stored but not read here.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.message2.RankPage2;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.BuildingConfig;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.model.TroopGroup2;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Troop groups of one side of a siege: each group shows its owner and what it holds, and opens
 * into one row per troop type.
 */
public final class GroupAdapter extends BaseExpandableListAdapter {
	private final ExpandableListView listView;
	private final RankPage2 source;
	private final BuildingConfig config;
	/**
	 * Replaced as a whole by setGroups; it is never null after construction or setGroups.
	 */
	private List groups = new ArrayList();
	private List itemRefs = new ArrayList();

	public GroupAdapter(ExpandableListView listView, RankPage2 source, BuildingConfig config) {
		this.listView = listView;
		this.source = source;
		this.config = config;
	}

	public final void setGroups(List groups) {
		// A null list becomes an empty one, so getGroupCount and getChildrenCount never meet null.
		this.groups = groups != null ? groups : new ArrayList();
	}

	/**
	 * The side's hero groups, kept from the last update that had any.
	 */
	public final void setItemRefs(List itemRefs) {
		this.itemRefs = itemRefs;
	}

	/**
	 * Fills a static frame with the side's name and one line per group, for a side that has groups
	 * but no troops.
	 */
	public static void bindGroup(ViewGroup container, ArmyInfo side, List groups) {
		// Clears the container first, so repeated calls do not pile up lines.
		container.removeAllViews();
		TextView title = ViewUtil.createBattleLogTextView();
		ViewUtil.setRichTextByName(title, TextUtil.colorText(side != null ? side.getName() : "",
				R.color.color13));
		container.addView(title);
		for (Object group : (List<Object>) groups) {
			// Entries of other types are skipped without a line.
			if (group instanceof TroopGroup2) {
				TextView line = ViewUtil.createBattleLogTextView();
				ViewUtil.setRichTextByName(line, ((TroopGroup2) group).describeItems());
				container.addView(line);
			}
		}
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	/**
	 * The list expands its groups before their first page is in: a group not in yet has no rows.
	 */
	@Override
	public final int getChildrenCount(int groupPosition) {
		// With 2 groups, position 2 gives 0 rows rather than an index error.
		return groupPosition < groups.size() ? ((TroopGroup2) groups.get(groupPosition)).getItems().size() : 0;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// Unlike getChildrenCount this has no bounds check; the list only asks for positions it
		// was told exist.
		return ((TroopGroup2) groups.get(groupPosition)).getItems().get(childPosition);
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final boolean hasStableIds() {
		// Ids are plain positions that shift when the groups change, so they are reported as
		// unstable.
		return false;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Reuses the old view only when it is a TextView, because only a TextView is filled below.
		TextView view = convertView instanceof TextView ? (TextView) convertView
				: ViewUtil.createBattleLogTextView();
		TroopGroup2 group = (TroopGroup2) groups.get(groupPosition);
		// A group without an owner shows an empty colored name followed by its items.
		String owner = group.getOwner() != null ? group.getOwner().getName() : "";
		ViewUtil.setRichTextByName(view, TextUtil.colorText(owner, R.color.color13) + " "
				+ group.describeItems());
		return view;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView
				: ViewUtil.createBattleLogTextView();
		LimitEntry entry = (LimitEntry) getChild(groupPosition, childPosition);
		// A count of 300 gives "300", the unit character and the troop's name, set as plain text.
		ViewUtil.setTextValue(view, entry.getCount() + "名" + entry.getDetail().getName());
		return view;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are display only and never take a selection.
		return false;
	}
}
