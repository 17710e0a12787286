/*
 * Binds battle log entries to recycled list rows. A new row is inflated once and its text views
 * are cached in a holder stored as the view tag. Each call then fills the time, title and
 * description, and attaches a click listener that carries the entry and its type.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.TextImageLoader;
import com.branelia.sgqlz.uc.model.BattleLogInfo;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.Date;

public final class BattleLogAdapter2 extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.battle_log_item;
	}

	@Override
	public final void bindView(View paramView, Object paramObject,
			int paramInt) {
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BattleLogViewHolder viewHolder;
		if (convertView == null) {
			convertView = GameContext.getInstance().getViewAt(R.layout.battle_log_item);
			viewHolder = new BattleLogViewHolder();
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.logTitle);
			viewHolder.descView = (TextView) convertView.findViewById(R.id.logDesc);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BattleLogViewHolder) convertView.getTag();
		}

		BattleLogInfo gLog = (BattleLogInfo) getItem(position);
		// The log time is multiplied by 1000 to get milliseconds, so a value of 90 becomes 90000
		// ms, ninety seconds after the epoch.
		Date date = new Date(gLog.getTime() * 1000L);

		
		ViewUtil.setTextValue(viewHolder.timeView, DateUtil.minuteFormat.format(date));
		
		// Titles with image references go through the image loader; a null or empty array falls
		// back to plain rich text.
		if(gLog.getTitleImages() != null && gLog.getTitleImages().length > 0){
			new TextImageLoader(gLog.getTitleImages(), viewHolder.titleView, gLog.getTitle());
		}else{	
			ViewUtil.setRichTextByName(viewHolder.titleView, gLog.getTitle());
		}
		new TextImageLoader(gLog.getDescImages(), viewHolder.descView, gLog.getDesc());

		convertView.setOnClickListener(new BattleLogItemClickListener(this, gLog.getType(), gLog));

		return convertView;
	}
}
