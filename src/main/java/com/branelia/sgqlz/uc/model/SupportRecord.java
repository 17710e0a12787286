/*
 * One serializable reinforcement log entry holding the copied target, the cost paid and the time
 * it was made. toString renders the entry as a colored line of text.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.io.Serializable;
import java.util.Date;

public final class SupportRecord implements Serializable {

	private TroopGroup2 target;
	private int cost;
	private long timestamp;

	public final TroopGroup2 getTarget() {
		return this.target;
	}

	public final void setTarget(TroopGroup2 target) {
		this.target = target;
	}

	public final void setCost(int cost) {
		this.cost = cost;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final int getCost() {
		return this.cost;
	}

	@Override
	public final String toString() {
		// Joins the formatted time, the cost and the target's item description into a fixed
		// sentence. The target must be set, or this call fails.
		String s = DateUtil.weekFormat.format(new Date(this.timestamp)) + "  您花费"
				+ this.cost + "元宝，增援了" + this.target.describeItems();

		return TextUtil.applyColor(s, R.color.k7_color2);
	}
}
