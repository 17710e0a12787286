/*
 * Copies a BattleRecord message into a model object. The static factory reads a detail list, an
 * item list, six counters and, when the message has them, extras converted one by one into Gear
 * objects. Callers then read counters, update single extras in place through setExtra, and test
 * two counters as flags, one of them against the game clock.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.BattleRecord;
import com.branelia.sgqlz.uc.message2.HonorRankAward;
import com.branelia.sgqlz.uc.error.GameException;
import java.util.ArrayList;
import java.util.List;

public final class BattleRecordInfo {
    @SuppressWarnings("rawtypes")
    private List items;
    private List<LimitEntry> details;
    private List<Gear> extras;

    private int countA;
    private int countB;
    private int countC;
    private int countD;
    private int countE;
    private int countF;

    /**
     * Returns null for null input. extras stays null unless the message's hasExtras is true, and
     * then holds a list even when the message list is empty.
     */
    public static BattleRecordInfo from(BattleRecord o) throws GameException {
        if (o == null) {
            return null;
        }
        BattleRecordInfo info = new BattleRecordInfo();
        info.details = LimitEntry.listFromResponse(o.getDetail());
        info.items = ItemListMapper.map(o.getItems());
        info.countA = o.getCountA();
        info.countB = o.getCountB();
        info.countC = o.getCountC();
        info.countD = o.getCountD();
        info.countE = o.getCountE();
        if (o.hasExtras()) {
            List<HonorRankAward> list = o.getExtras();
            List<Gear> extras = new ArrayList<Gear>();
            if (list != null && !list.isEmpty()) {
                for (HonorRankAward hra : list) {
                    Gear gear = Gear.create(hra);
                    extras.add(gear);
                }
            }
            info.extras = extras;
        }
        info.countF = o.getCountF();
        return info;
    }

    public List<LimitEntry> getDetails() {
        return (details != null) ? details : new ArrayList<LimitEntry>();
    }

    /**
     * Copies g into the Gear already at idx instead of replacing the list element. With three
     * extras, idx 2 passes the size check and idx 3 is ignored.
     */
    public void setExtra(int idx, Gear g) {
        if (g != null && extras != null && extras.size() >= idx + 1) {
            Gear target = extras.get(idx);
            target.copyFrom(g);
        }
    }

    public int getCountA() {
        return countA;
    }

    public int getCountB() {
        return countB;
    }

    public int getCountC() {
        return countC;
    }

    public int getCountD() {
        return countD;
    }

    public List<Gear> getExtras() {
        // The empty fallback is not stored, so adding to it leaves this object unchanged and
        // hasExtras still reports false.
        return (extras != null) ? extras : new ArrayList<Gear>();
    }

    public boolean hasExtras() {
        return getExtras().size() > 0;
    }

    public int countEnabledExtras() {
        int c = 0;
        for (Gear g : getExtras()) {
            if (g.isEnabled()) {
                c++;
            }
        }
        return c;
    }

    /**
     * True only for exactly 1; 0, 2 or any other value reads as false.
     */
    public boolean isCountEFlagSet() {
        return countE == 1;
    }

    public boolean exceedsCountF() {
        return countF > GameContext.currentTime();
    }
}
