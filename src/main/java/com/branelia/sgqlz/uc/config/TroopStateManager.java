/*
 * Keeps a list of YearSchedule entries, one per year, in step with the server. applyDelta applies
 * server changes by replacing, adding or removing entries. toSyncPacket and buildSyncPacketFor
 * flatten the month points into RankList2 packets tagged with the current user id. The methods
 * that change the list are synchronized on this object.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.message2.ItemListMessage5;
import com.branelia.sgqlz.uc.message2.RankList2;
import com.branelia.sgqlz.uc.message2.ThreeValueMessage;
import com.branelia.sgqlz.uc.message2.UnitEntryMessage;
import com.branelia.sgqlz.uc.model.DeltaResponse;
import com.branelia.sgqlz.uc.model.PlaceState;
import com.branelia.sgqlz.uc.model.YearSchedule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TroopStateManager {
    private List entries = new ArrayList();

    /**
     * Removes only the first entry whose year equals the given value, and does nothing when no
     * entry matches.
     */
    private synchronized void removeEntry(int version) {
        int index = -1;
        int i = 0;
        while (true) {
            if (i >= this.entries.size()) {
                break;
            } else if (((YearSchedule) this.entries.get(i)).getYear() == version) {
                index = i;
                break;
            } else {
                i++;
            }
        }
        if (index != -1) {
            this.entries.remove(index);
        }
    }

    /**
     * Returns the existing entry for the year or appends a new empty one, so repeated calls with
     * the same year yield the same object.
     */
    public synchronized YearSchedule getOrCreateEntry(int year) {
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            YearSchedule found = (YearSchedule) it.next();
            if (found.getYear() == year) {
                return found;
            }
        }
        YearSchedule entry = new YearSchedule(year);
        this.entries.add(entry);
        return entry;
    }

    // The years that have an entry, in entry order.
    public synchronized List getAllIds() {
        List ids = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            ids.add(Integer.valueOf(((YearSchedule) it.next()).getYear()));
        }
        return ids;
    }

    public RankList2 toSyncPacket() {
        RankList2 rl = new RankList2();
        rl.setType(Integer.valueOf(SessionData.user.getUserId()));
        List members = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            // Every month point of every entry becomes one three-value item holding detail id, X
            // and height.
            Iterator mit = ((YearSchedule) it.next()).getMonths().iterator();
            while (mit.hasNext()) {
                PlaceState point = (PlaceState) mit.next();
                ThreeValueMessage info = new ThreeValueMessage();
                info.setFirst(Integer.valueOf(point.getDetailId()));
                info.setSecond(point.getX());
                info.setThird(Integer.valueOf(point.getHeight()));
                members.add(info);
            }
        }
        rl.setItems(members);
        return rl;
    }

    public void applyDelta(DeltaResponse delta) {
        if (delta.unitList != null) {
            Iterator it = delta.unitList.getList().iterator();
            while (it.hasNext()) {
                UnitEntryMessage entry = (UnitEntryMessage) it.next();
                // Codes 0, 1 and 3 add or replace the entry built from the body, code 2 removes by
                // the body's version, and any other code is ignored. A null unit list changes
                // nothing.
                switch (entry.getHeader().getFirst().byteValue()) {
                    case 0:
                    case 1:
                    case 3:
                        updateEntry(entry.getBody());
                        break;
                    case 2:
                        removeEntry(entry.getBody().getVersion());
                        break;
                }
            }
        }
    }

    public synchronized void updateEntry(ItemListMessage5 entry) {
        YearSchedule year = new YearSchedule(entry);
        // indexOf relies on YearSchedule.equals to find an existing entry, which is replaced at
        // the same position; otherwise the new entry goes at the end.
        int index = this.entries.indexOf(year);
        if (index == -1) {
            this.entries.add(year);
        } else {
            this.entries.set(index, year);
        }
    }

    public RankList2 buildSyncPacketFor(int year) {
        RankList2 rl = new RankList2();
        rl.setType(Integer.valueOf(SessionData.user.getUserId()));
        List members = new ArrayList();
        // Only the first entry with the requested year is used. Unlike toSyncPacket, the first
        // field carries the year, and no match gives an empty item list.
        for (YearSchedule y : (List<YearSchedule>) this.entries) {
            if (y.getYear() != year) {
                continue;
            } else {
                for (PlaceState point : (List<PlaceState>) y.getMonths()) {
                    ThreeValueMessage info = new ThreeValueMessage();
                    info.setFirst(Integer.valueOf(year));
                    info.setSecond(point.getX());
                    info.setThird(Integer.valueOf(point.getHeight()));
                    members.add(info);
                }
                break;
            }
        }
        rl.setItems(members);
        return rl;
    }


}
