/*
 * Binds each recharge record to a row showing its 1-based position, amount in yuan, time, account,
 * and the channel with the ingots bought. Row views come from GameContext and are cached in a
 * RechargeLogViewHolder stored in the row's tag.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.RechargeRecord;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.text.DecimalFormat;

public final class RechargeLogAdapter extends BaseListAdapter {
	
	/**
	 * Prints up to two decimals and drops trailing zeros.
	 */
	private DecimalFormat rmbFormat = new DecimalFormat("0.##");
	
	@Override
	public int getLayoutId() {
		return R.layout.recharge_log;
	}

	@Override
	public void bindView(View view, Object item, int pos) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RechargeLogViewHolder holder = null;
		if(convertView == null){
			convertView = GameContext.getInstance().getViewAt(getLayoutId());
			holder = new RechargeLogViewHolder();
			holder.index = (TextView)convertView.findViewById(R.id.index);
			holder.rmb = (TextView)convertView.findViewById(R.id.rmb);
			holder.time = (TextView)convertView.findViewById(R.id.time);
			holder.account = (TextView)convertView.findViewById(R.id.account);
			holder.channel = (TextView)convertView.findViewById(R.id.channel);
			convertView.setTag(holder);
		} else {
			holder = (RechargeLogViewHolder)convertView.getTag();
		}
		RechargeRecord record = (RechargeRecord)getItem(position);
		
		// Position 0 is shown as "1.".
		ViewUtil.setTextValue(holder.index, (position+1) +".");
		// The amount is divided by 100, so 1050 shows "10.5 元" and 1000 shows "10 元".
		ViewUtil.setTextValue(holder.rmb, rmbFormat.format(((float)record.getAmount())/100) +" 元");
		ViewUtil.setTextValue(holder.time, record.getTime());
		ViewUtil.setRichTextByName(holder.account, record.getAccount());
		ViewUtil.setTextValue(holder.channel, "通过"+ record.getChannel() +"  购入"+ record.getIngots() +"元宝");
		return convertView;
	}

}
