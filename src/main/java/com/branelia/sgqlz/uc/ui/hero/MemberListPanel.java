package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.config.UserCache;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.model.GuildPropRow;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.MemberListAdapter;
import com.branelia.sgqlz.uc.ui.dialog.MemberPanel;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.PagedListFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * Guild member list, paged locally over the member ids that initView takes from info.
 */
public final class MemberListPanel extends PagedListFrame {

	private WorldObjectInfo info;
	private List members;

	/**
	 * initView reads info. Paging is reset before reload so the new guild does not start at the old
	 * offset.
	 */
	public final void setInfo(final WorldObjectInfo info) {
		this.info = info;
		// 重新加载信息
		resetPaging();
		reload();
	}

	/**
	 * Opens the page on the guild's members; initView reads info, so it is set first.
	 */
	public final void open(final WorldObjectInfo info) {
		this.info = info;
		open();
		reload();
	}

	@Override
	public final void loadPage(PageData taskFilter) throws GameException {
		// The end is clamped to the list size. With 45 members, offset 40 and limit 20, the page
		// holds rows 40 to 44.
		int offset = taskFilter.getStart();
		int last = offset + taskFilter.getPageSize();
		if (last > members.size()) {
			last = members.size();
		}

		// An offset past the end yields an empty page but still reports the full total.
		if (offset > last) {
			taskFilter.setResult(new ArrayList());
			taskFilter.setTotal(members.size());
		} else {
			List ms = members.subList(offset, last);
			// The page's ids are resolved through the cache, then joined with the ids into the
			// rows shown.
			List ps = CacheManager.loadByIds(ms);
			List rs = UserCache.joinByIds(ms, ps);
			taskFilter.setResult(rs);
			taskFilter.setTotal(members.size());
		}
	}

	@Override
	public final void onItemPicked(Object item) {
		// the family's leader (the player) picks what to do with a member
		if (info.getLeaderId() == SessionData.user.getUserId().intValue()
				&& ((ArmyInfo) item).getId().intValue() != info.getLeaderId())
			new MemberPanel((ArmyInfo) item).show();
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return adapter;
	}

	@Override
	public final void refresh() {
		GuildPropRow entry = CacheManager.guildPropCache.loadFile(info
				.getPropId());
		// The header count changes only when the guild's prop row is cached. The list refreshes
		// either way.
		if (entry != null) {
			ViewUtil.setTextOfChild((View) content, R.id.listTitle,
					(Object) ("现有" + info.getMembers().size() + "名成员 （最多"
							+ entry.getMemberLimit() + "名）"));
		}
		super.refresh();
	}

	@Override
	public final void initView() {
		adapter = new MemberListAdapter(info);
		super.setTitle("现有成员");
		setHeaderLayout(R.layout.list_title);
		members = info.getMemberIds();
	}
}
