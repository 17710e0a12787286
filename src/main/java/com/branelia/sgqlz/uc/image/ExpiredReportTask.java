/*
 * Builds one toast that lists every expired item. For each GuildNotice it walks the rank board
 * members and looks each one up with a PropertyQuery. For each match it appends the label, the
 * text 已经过期 and a <br> break.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.sgqlz.uc.message2.NumericDefaults;
import com.branelia.sgqlz.uc.model.GuildNotice;
import com.branelia.sgqlz.uc.model.PropertyQuery;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.core.GameContext;

import java.util.Iterator;
import java.util.List;

public final class ExpiredReportTask implements Runnable {
	
	List items;

	public ExpiredReportTask(List items) {
		this.items = items;
	}

	@Override
	public final void run() {
		UiHost ui = GameContext.getHost();
		StringBuffer sb = new StringBuffer();
		Iterator iter = items.iterator();
		while (iter.hasNext()) {
			GuildNotice item = (GuildNotice) iter.next();
			Iterator iterator = item.getRankBoard().getMembers().iterator();
			while (iterator.hasNext()) {
				NumericDefaults rr = (NumericDefaults) iterator.next();
				PropertyQuery ut = new PropertyQuery();
				// The count is narrowed to a byte, so only its low 8 bits reach setType.
				ut.setType((byte) rr.getCount().intValue());
				ut.setId(rr.getTotal().longValue());
				SkillProperty tcd = ut.find();
				// Members with no matching SkillProperty add nothing; if none match, the toast
				// text is empty.
				if (tcd != null) {
					sb.append(tcd.getLabel()).append("已经过期<br>");
				}
			}
		}
		ui.showToast(sb.toString());
	}
}
