/*
 * Turns a notice-list reply into a list of WorldObjectInfo entries, one per notice, filling each
 * from the notice's fields and a country lookup in CacheManager.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.message2.NoticeList;
import com.branelia.sgqlz.uc.message2.NoticeMessage;

import java.util.ArrayList;
import java.util.List;

public final class BriefUserInfoResponse extends Response {
	private List<WorldObjectInfo> users;

	public BriefUserInfoResponse() {
		users = new ArrayList<WorldObjectInfo>();
	}

	public final List<WorldObjectInfo> getUsers() {
		return users;
	}

	@Override
	public final void parse(byte[] data) {
		NoticeList rq = new NoticeList();
		r.a(data, rq, rq);
		// With a count of zero or less the loop is skipped and users stays empty.
		if (rq.getCount() > 0) {
			for (NoticeMessage n : (List<NoticeMessage>) rq.getNotices()) {
				WorldObjectInfo o = null;
				if (n != null) {
					o = new WorldObjectInfo();
					o.setTypeId(n.getKind());
					o.setName(n.getText());
					o.setStage(n.getPos());
					o.setState(n.getSize());
					o.setSubStateValue(n.getFlags());
					o.setCost(n.getExtra());
					o.setArea(CacheManager.countryTable.getById(n.getExtra()));
				}
				// A null notice still adds a null entry, so positions in users match positions in
				// the notice list.
				users.add(o);
			}
		}
	}

}
