/*
 * Lists equipment that a hero can put into one slot type: unclaimed pending rewards of that type,
 * sorted by EquipComparator, followed by same-slot items that other heroes currently wear. The
 * army and slot type are set by open and read by the adapter, the header text and refresh, which
 * rebuilds the shared items list and pushes it to the adapter each time.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipSlotEntry;
import com.branelia.sgqlz.uc.model.Equipment2;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.EquipSelectAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AddEquipPage extends ListFrame {
	protected Army2 army;
	protected byte type;
	/**
	 * Reused across refreshes, and this same list instance is handed to the adapter, so it is
	 * cleared and refilled rather than replaced.
	 */
	protected List items = new ArrayList();

	public static boolean dirty = false;

	/**
	 * Both fields must be set before open, since createAdapter and initView read the army.
	 */
	public final void open(Army2 army, byte type) {
		this.army = army;
		this.type = type;

		open();
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return new EquipSelectAdapter(null, this.army);
	}

	@Override
	public void refresh() {
		// Clearing first keeps repeated refresh calls from duplicating entries.
		items.clear();
		List equipInfos = SessionData.pendingRewards.getListByType(this.type);
		if ((equipInfos != null) && (!(equipInfos.isEmpty()))) {
			// The sort reorders the list returned by getListByType before its elements are copied,
			// so only pending rewards are ordered; worn items appended below keep hero and slot
			// order.
			Collections.sort(equipInfos, new EquipComparator(this));
			items.addAll(equipInfos);
		}

		// also offer equipment of this type that other heroes are wearing
		for (Iterator iter2 = SessionData.heroes.getHeroList().iterator(); iter2
				.hasNext();) {
			Army2 other = (Army2) iter2.next();
			if (other.getHeroId() != this.army.getHeroId()) {
				for (Iterator iter1 = other.getSkillSlots().iterator(); iter1.hasNext();) {
					EquipSlotEntry ses = (EquipSlotEntry) iter1.next();
					if ((this.type == ses.getSlot()) && (ses.hasItem()))
						items.add(ses.getItem());
				}
			}
		}
		// Items are set on the adapter first; the base refresh, the empty-state update and the
		// change notification then follow in that order.
		this.adapter.setItems(this.items);
		super.refresh();
		updateEmptyState();
		this.adapter.notifyDataSetChanged();
	}

	@Override
	protected void initView() {
		super.setTitle("添加装备");
		setHeaderLayout(R.layout.gradient_msg);
		// The header joins the army's type label and name with the Equipment2 type name of the
		// slot being filled.
		ViewUtil.setRichTextByName(
				((TextView) this.content.findViewById(R.id.gradientMsg)),
				new StringBuilder().append("为 ").append(this.army.getTypeLabel()).append(
						this.army.getName()).append(" 装备一件")
						.append(Equipment2.typeName(this.type)).toString());
	}

	@Override
	protected final String getEmptyText() {
		return "您没有任何该类型装备<br/>请前往主城的[奖励]→[装备宝箱]中抽取，<br/>或通过游戏其他途径获得装备";
	}
}
