/*
 * Lists the stones for one piece of equipment, one TimedItem per row, and turns a tap on a row
 * into an EquipStoneTask through EquipmentStoneClickListener. The host is package-visible so that
 * task can read its uid and time and copy the server's reply into it. All binding happens in
 * getView; bindView is left empty.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.model.TimedItem;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class EquipmentStoneAdapter extends BaseListAdapter {

	EquipmentInfo host;

	public EquipmentStoneAdapter(EquipmentInfo host) {
		this.host = host;
	}

	@Override
	public void bindView(View v, Object item, int position) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.equipment_stone_item;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		EquipmentStoneHolder holder = null;
		// Rows are recycled: a new view has its children looked up once and cached in an
		// EquipmentStoneHolder tag, while a reused view takes that holder back from its tag.
		if (v == null) {
			v = GameContext.getContext().getViewAt(R.layout.equipment_stone_item);
			holder = new EquipmentStoneHolder();
			holder.icon = (ImageView) v.findViewById(R.id.icon);
			holder.name = (TextView) v.findViewById(R.id.name);
			holder.state = (TextView) v.findViewById(R.id.state);
			holder.desc = (TextView) v.findViewById(R.id.desc);
			v.setTag(holder);
		} else {
			holder = (EquipmentStoneHolder) v.getTag();
		}
		TimedItem o = (TimedItem) getItem(position);
		SkillProperty prop = o.getItem().getTemplate();

		// A row whose item has no template is returned without being rebound or given a click
		// listener.
		if (prop != null) {

			// The icon is requested at 80 density-scaled units square, e.g. 160 pixels at density
			// 2.
			new SizedBackgroundLoader(prop.getRmbText(), holder.icon,
					GameContext.density * 80, GameContext.density * 80);

			ViewUtil.setTextValue(holder.name, prop.getLabel());
			ViewUtil.setRichTextByName(holder.desc, prop.getMoneyText() + "");
			holder.desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
			ViewUtil.setRichTextByName(holder.state,
					TextUtil.withColor(o.getItem().getAmount() + "",
							R.color.color9));

			ViewUtil.enable(v);
			v.setOnClickListener(new EquipmentStoneClickListener(this, o));

		}

		return v;
	}

}
