/*
 * Lists Army2 heroes as rows showing the hero icon, talent, name and level, plus a variable set of
 * arm property rows with progress bars. getView binds everything itself and reuses the holder from
 * the view tag. It sizes armPropLayout to the hero's property list by showing, hiding or appending
 * child rows, and bindArmProp fills each one.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.ui.ProgressBar;
import com.branelia.sgqlz.uc.ui.listener.HeroIconListener;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public final class HeroStrengthenAdapter extends BaseListAdapter {
	/**
	 * Fills one property row: the description text, the progress bar at value out of max, and a
	 * label such as 30/100 for value 30 and max 100.
	 */
	private static void bindArmProp(View view, BuffRef2 buff) {
		ViewUtil.setRichText(view.findViewById(R.id.desc),
						buff.getProp().getDescription() + "");
		ProgressBar progressBar = (ProgressBar) view
				.findViewById(R.id.progressBar);
		progressBar.set(buff.getValue(), buff.getMax());
		ViewUtil.setChildText(view, R.id.progressDesc,
				(Object) (buff.getValue() + "/" + buff.getMax()));
	}

	@Override
	public final int getLayoutId() {
		return R.layout.hero_strengthen_item;
	}

	@Override
	public final void bindView(View view, Object obj, int pos) {

	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		HeroStrengthenHolder tag = null;
		if (null == convertView) {
			convertView = GameContext.getController().getViewAt(this.getLayoutId());
			tag = new HeroStrengthenHolder((byte) 0);
			tag.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			tag.talentName = (TextView) convertView.findViewById(R.id.talentName);
			tag.name = (TextView) convertView.findViewById(R.id.name);
			tag.level = (TextView) convertView.findViewById(R.id.level);
			tag.armPropLayout = (ViewGroup) convertView.findViewById(R.id.armPropLayout);
			convertView.setTag(tag);
		} else {
			tag = (HeroStrengthenHolder) convertView.getTag();
		}
		Army2 item = (Army2) getItem(pos);
		EquipViewUtil.setHeroIcon(tag.iconLayout, item);
		tag.iconLayout.setOnClickListener(new HeroIconListener(item, (byte) 0));
		ViewUtil.setRichText(tag.talentName, item.getTalentName());
		ViewUtil.setRichText(tag.name,
				TextUtil.getHeroName(item.getTypeId(), item.getTalent()));
		ViewUtil.setTextValue(tag.level, (Object) (item.getLevel() + ""));
		int childCount = tag.armPropLayout.getChildCount();
		List armProps = item.getArmProps();
		int propCount = armProps.size();
		// With at least as many children as properties, the extra children are hidden; 3 children
		// and 2 properties show and bind rows 0 and 1 and hide row 2.
		if (childCount >= propCount) {
			// 多余的隐藏
			for (int i = 0; i < childCount; i++) {
				View child = tag.armPropLayout.getChildAt(i);
				if (i < propCount) {
					ViewUtil.show(child);
					bindArmProp(child, (BuffRef2) armProps.get(i));
				} else {
					ViewUtil.hide(child);
				}
			}
		} else {
			// 不够的动态添加
			for (int i = 0; i < propCount; i++) {
				// With fewer children than properties, the existing rows are shown and rebound,
				// and new rows are inflated and appended for the rest; 1 child and 3 properties
				// reuse row 0 and add two rows. Added rows stay in the layout, so a later hero
				// with fewer properties hides them instead.
				if (i < childCount) {
					View child = tag.armPropLayout.getChildAt(i);
					ViewUtil.show(child);
					bindArmProp(child, (BuffRef2) armProps.get(i));
				} else {
					View child = GameContext.getController()
							.getViewAt(R.layout.hero_strengthen_item_armprop);
					tag.armPropLayout.addView(child);
					bindArmProp(child, (BuffRef2) armProps.get(i));
				}
			}
		}
		convertView.setOnClickListener(new HeroStrengthenClickListener(this, item));
		return convertView;
	}
}
