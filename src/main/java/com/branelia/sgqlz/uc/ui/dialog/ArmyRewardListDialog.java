/*
 * Pages through a fixed list of ActionRecord objects, filling each page's records with ArmyInfo
 * from the user cache before handing them to the list. loadData slices the list by the page's
 * start and size, looks up each distinct army id once in a single batch call, and attaches each
 * returned ArmyInfo to every record on the page with that id. The reported total is always the
 * full list size, which the list widget uses for paging.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ActionRecord;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.AbstractListPage;

import java.util.ArrayList;
import java.util.List;

public final class ArmyRewardListDialog extends AbstractListPage {
	private List items;
	private Army source;

	public ArmyRewardListDialog(List items, Army source) {
		this.setButton(0, "", super.closeClickListener);
		ViewUtil.hideChild(this.contentView, R.id.content_title);
		this.setTitle("");
		this.items = items;
		this.source = source;
		this.resetList();
		ViewUtil.setRichText(this.listView, Integer.valueOf(R.drawable.setoff_cnt_sg));
		this.listView.setSelector(android.R.color.transparent);
	}

	@Override
	public final void loadData(PageData query) throws GameException {
		int start = query.getStart();
		// The end is clamped to the list size; for example, start 20, page size 10 and 25 items
		// give end 25 and a five-record page.
		int end = start + query.getPageSize();
		if (end > this.items.size()) {
			end = this.items.size();
		}

		// A start past the clamped end yields an empty page, but the full total is still reported.
		if (start <= end) {
			List armyRecords = this.items.subList(start, end);
			ArrayList armyIds = new ArrayList();
			for (ActionRecord record : (List<ActionRecord>) armyRecords) {
				if(!armyIds.contains(record.getArmyId())) {
					armyIds.add(Integer.valueOf(record.getArmyId()));
				}
			}

			for (ArmyInfo armyInfo : (List<ArmyInfo>) CacheManager.userCache.fetchUsers(armyIds)) {
				for (ActionRecord record : (List<ActionRecord>) armyRecords) {
					if(record.getArmyId() == armyInfo.getId().intValue()) {
						record.setArmyInfo(armyInfo);
					}
				}
			}

			query.setResult(armyRecords);
			query.setTotal(this.items.size());
		} else {
			query.setResult(new ArrayList());
			query.setTotal(this.items.size());
		}

	}

	@Override
	public final void onItemSelected(Object item) {
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return new AllyBootyAdapter(this);
	}

	@Override
	protected final void refreshList() {
		super.refreshList();
		this.updateEmptyState();
	}

	@Override
	protected final String getEmptyText() {
		return "盟军没有获得奖励";
	}
}
