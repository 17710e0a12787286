/*
 * Reads a game-info reply into shared session state and keeps two results for the caller.
 * handleResponse passes the bytes and a new DetailReply to com.b.a.r.a, then adds heroes, copies
 * in city info, merges task entries into SessionData, and builds the profile from the header last.
 * getProfile returns null until handleResponse has run.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.DetailReply;
import com.branelia.sgqlz.uc.message2.WrapperInfo2;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.Reward2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GameInfoResponse extends Response {
	/**
	 * Starts as an empty list, so hasEntries and getEntries work before any reply with notes
	 * arrives.
	 */
	private List entries = new ArrayList();
	private Reward2 profile;
	
	public final Reward2 getProfile() {
		return profile;
	}
	
	@Override
	protected final void handleResponse(byte[] data) throws GameException {
		DetailReply message = new DetailReply();
		com.b.a.r.a(data, message, message);
		if (message.hasRecords()) {
			for (int i = 0; i < message.getRecordCount(); i++) {
				// Only records whose header timestamp is above 0 become heroes, so a record with
				// timestamp 0 is skipped.
				if (message.getRecord(i).getHeader().getTimestamp() > 0L) {
					SessionData.heroes.addHero(Army2.fromMessage(message.getRecord(i)));
				}
			}
		}
		if (message.hasStatus()) {
			SessionData.cityInfo.copyFrom(BuildingInfo.fromMessage(message.getStatus()));
		}
		if (message.hasNotes()) {
			List infos = message.getNotes();
			List entryList = new ArrayList();
			// A null or empty notes list still replaces entries with an empty list and merges
			// that.
			if (infos != null && !infos.isEmpty()) {
				for (Iterator iter = infos.iterator(); iter.hasNext();) {
					WrapperInfo2 info = (WrapperInfo2) iter.next();
					entryList.add(ActivatableItem.fromMessage(info));
				}
			}
			// entries is replaced, not appended to, and only when the reply has notes; otherwise
			// it keeps its previous list.
			entries = entryList;
			SessionData.mergeTasks(entries);
		}
		profile = Reward2.fromData(message.getHeader());
	}

	public final List getEntries() {
		return entries;
	}

	public final boolean hasEntries() {
		return !entries.isEmpty();
	}
}
