/*
 * Lists enemy troop entries, each with icon, name, count and group text, and opens a troop detail
 * panel when a row is tapped. The icon and the panel use mainList when it is set, otherwise
 * otherList, otherwise neither, together with the RankList2 listener. Each list setter rebuilds
 * selectedList from its list's extra soldiers. Rows whose template is in selectedList show an
 * arm-type badge.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.RankList2;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.ContainsUtil;
import com.branelia.sgqlz.uc.model.Equipment;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.ui.dialog.TroopDetailPanel;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReviewEnemyAdapter extends BaseListAdapter implements View.OnClickListener{

	public int getLayoutId() {
		return R.layout.review_enemy_item;
	}

	public void bindView(View view, Object item, int pos) {
		// Reads the entry from the holder, so getView must store it there before calling this
		// method.
		ReviewEnemyViewHolder h = (ReviewEnemyViewHolder) view.getTag();
		LimitEntry le = h.item;
		ItemTemplate id = le.getDetail();
		if(mainList != null)
			EquipViewUtil.showTroopIcon(h.icon, le, listener, mainList);
		else if(otherList != null)
			EquipViewUtil.showTroopIcon(h.icon, le, listener, otherList);
		else 
			EquipViewUtil.showTroopIcon(h.icon, le, listener, null);
		ViewUtil.setTextValue(h.name, id.getName());
		ViewUtil.setTextValue(h.count, "× "+ le.getCount());
		ViewUtil.setTextValue(h.desc, id.getGroup());
		// The badge is shown only for templates found in selectedList, and it uses the template's
		// tag as its background.
		if(ContainsUtil.contains(selectedList, id)){
			ViewUtil.show(h.armTypeView);
			ViewUtil.setBackgroundValue(h.armTypeView, id.getTag());
		}else 
			ViewUtil.hide(h.armTypeView);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LimitEntry entry = (LimitEntry) getItem(position);
		ReviewEnemyViewHolder holder = null;
		if(convertView == null) {
			convertView = GameContext.getInstance().getViewAt(getLayoutId());
			holder = new ReviewEnemyViewHolder();
			holder.icon = (ImageView)convertView.findViewById(R.id.icon);
			holder.name = (TextView)convertView.findViewById(R.id.name);
			holder.count = (TextView)convertView.findViewById(R.id.count);
			holder.desc = (TextView)convertView.findViewById(R.id.desc);
			holder.armTypeView = convertView.findViewById(R.id.armType);
			convertView.setTag(holder);
			// The adapter itself handles every row click; it is registered once, when the row is
			// inflated.
			convertView.setOnClickListener(this);
		}else {
			holder = (ReviewEnemyViewHolder)convertView.getTag();
		}
		holder.item = entry;
		bindView(convertView, getItem(position), position);
		return convertView;
	}

	private List selectedList = new ArrayList();

	public void onClick(View v) {
		// Reads the tapped row's entry from its tag and opens the panel using the same list
		// priority as the icon.
		if(v instanceof ViewGroup) {
			ReviewEnemyViewHolder holder = (ReviewEnemyViewHolder) v.getTag();
			LimitEntry t = holder.item;
			if(mainList != null)
				new TroopDetailPanel().setTroopWithHeroes(t.getDetail(), listener, mainList, 0);
			else if(otherList != null)
				new TroopDetailPanel().setTroopWithItems(t.getDetail(), listener, otherList, 0);
			else
				new TroopDetailPanel().bindTroop(t.getDetail(), listener);
		}
	} 
	
	public void setListener(RankList2 listener) {
		this.listener = listener;
	}

	/**
	 * Resets the badge selection and refills it with soldiers from each Army2 that has extra data;
	 * an empty list leaves the selection empty.
	 */
	public void setMainList(List mainList) {
		this.mainList = mainList;
		selectedList.clear();
		if(!ListUtil.isEmpty(mainList)){
			for(Iterator it = mainList.iterator(); it.hasNext();){
				Army2 a = (Army2) it.next();
				if(a.hasExtra()){
					selectedList.addAll(a.copySoldiers());
				}
			}
		}else
			return;
	}
	
	/**
	 * Does the same from Equipment entries. Because both setters clear selectedList, whichever
	 * setter was called last decides which rows show badges.
	 */
	public void setOtherList(List otherList){
		this.otherList = otherList;
		selectedList.clear();
		if(!ListUtil.isEmpty(otherList)){
			for(Iterator it = otherList.iterator(); it.hasNext();){
				Equipment e = (Equipment) it.next();
				if(e.hasExtra()){
					selectedList.addAll(e.getSoldiers());
				}
			}
		}else
			return;
	}
	
	private RankList2 listener;
	private List mainList;
	private List otherList;
}
