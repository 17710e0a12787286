/*
 * Represents a troop group parsed from a PairRecord, holding LimitEntry items, and can combine
 * groups that share a group number. mergeByGroup collects the distinct group numbers, builds a
 * fresh instance for each and folds every matching source into it through mergeFrom, which copies
 * entries rather than sharing them. Comparison orders by type, and equality is by id.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ItemInfo;
import com.branelia.sgqlz.uc.message2.PairRecord;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TroopGroup2 implements Serializable, Comparable {

    private long id;

    private int type;

    private int group;

    private List items;

    /**
     * transient, so serialization drops it; it is set through setOwner and shared by reference in
     * copy.
     */
    private transient ArmyInfo owner;

    public static TroopGroup2 fromMessage(PairRecord pr) throws GameException {
        // pr must be non-null. The first item's id becomes id, its count becomes type and its slot
        // becomes group, and a missing extra yields an empty item list.
        TroopGroup2 i = new TroopGroup2();
        ItemInfo ii = pr.getFirst();
        i.id = ii.getItemId();
        i.type = ii.getCount();
        i.group = ii.getSlot();
        if (ii.hasExtra()) {
            i.items = LimitEntry.listFromResponse(ii.getExtra());
        } else
            i.items = new ArrayList();
        return i;
    }

    public static List mergeByGroup(List list) {
        List ret = new ArrayList();
        if (!ListUtil.isEmpty(list)) {
            // The set holds each group number once, in no fixed order, so the order of the
            // returned list is not defined.
            Set groups = new HashSet();
            for (Iterator it = list.iterator(); it.hasNext();) {
                TroopGroup2 g = (TroopGroup2) it.next();
                groups.add(g.group);
            }
            for (Iterator it = groups.iterator(); it.hasNext();) {
                int i = ((Integer) it.next()).intValue();
                TroopGroup2 t = new TroopGroup2();
                for (Iterator it2 = list.iterator(); it2.hasNext();) {
                    TroopGroup2 n = (TroopGroup2) it2.next();
                    // Every source with this group number is folded in, whatever its type.
                    if (n.group == i) t.mergeFrom(n);
                }
                ret.add(t);
            }
        }
        return ret;
    }

    /** private */

    private void mergeFrom(TroopGroup2 e) {
        // The first non-zero id seen is kept.
        if (0 == this.id) {
            this.id = e.id;
        }
        // type keeps being overwritten while it is 0 or 2: merging types 2 then 1 leaves 1, while
        // 1 then 2 keeps 1.
        if (type == 0 || 2 == type) {
            this.type = e.type;
        }
        this.group = e.group;
        // A null or empty list is replaced with a stored one, so the adds below reach this object
        // and not the temporary list getItems returns for null.
        if (ListUtil.isEmpty(getItems())) items = new ArrayList();
        if (!ListUtil.isEmpty(e.getItems())) {
            if (ListUtil.isEmpty(getItems())) {
                LimitEntry temp;
                for (Iterator it = e.getItems().iterator(); it.hasNext();) {
                    LimitEntry o = (LimitEntry) it.next();
                    // Entries are copied so later addCount calls do not change the source group's
                    // items.
                    temp = o.copy();
                    getItems().add(temp);
                }
            } else {

                boolean t = false;
                for (Iterator it2 = e.getItems().iterator(); it2.hasNext();) {
                    LimitEntry x = (LimitEntry) it2.next();
                    for (Iterator it = getItems().iterator(); it.hasNext();) {
                        LimitEntry l = (LimitEntry) it.next();
                        if (l.getId() == x.getId()) {
                            l.addCount(x.getCount());
                            t = true;
                            break;
                        }
                    }
                    if (!t) getItems().add(x.copy());
                    // t is reset after each source entry, so one match does not stop the next
                    // unmatched entry from being added.
                    t = false;
                }
            }
        }
    }

    /** public */

    public final long getId() {
        return id;
    }

    /** The id as the owning user's id. */
    public final int getUserId() {
        return (int) id;
    }

    public final void setOwner(ArmyInfo o) {
        this.owner = o;
    }

    public final int getType() {
        return type;
    }

    public final int getGroup() {
        return group;
    }

    public final int compareTo(Object o) {
        TroopGroup2 e = (TroopGroup2) o;
        // Ascending by type; equal types compare as 0.
        return this.type - e.type;
    }

    public final List getItems() {
        return items == null ? new ArrayList() : items;
    }

    public final ArmyInfo getOwner() {
        return owner;
    }

    public final boolean equals(Object o) {
        // Equal ids make groups equal even when their type, group or items differ.
        if (o == null || !(o instanceof TroopGroup2)) return false;
        return this.id == ((TroopGroup2) o).id;
    }

    /** Types 1 and 3: fighting; 2 and 4: waiting; 1 and 2: attack side; 3 and 4: defend side. */
    public final boolean isPrimary() {
        return type == 1 || type == 3;
    }

    public final boolean isSecondary() {
        return type == 2 || type == 4;
    }

    public final boolean isFirstKind() {
        return type == 1 || type == 2;
    }

    public final boolean isSecondKind() {
        return type == 3 || type == 4;
    }

    public final String describeItems() {
        if (!ListUtil.isEmpty(items)) {
            StringBuilder sb = new StringBuilder();
            for (Iterator it = items.iterator(); it.hasNext();) {
                LimitEntry ei = (LimitEntry) it.next();
                // Each entry adds its count, 名, its detail's name and a comma, and the last comma
                // is then dropped: 3 of A and 5 of B give "3名A,5名B".
                sb.append(ei.getCount()).append("名").append(ei.getDetail().getName()).append(",");
            }
            if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }
        return "";
    }

    public final TroopGroup2 copy() {
        // Deep-copies the items entry by entry but shares the owner. It reads the items field
        // directly, so items must be non-null, as fromMessage and mergeByGroup leave it.
        TroopGroup2 only = new TroopGroup2();
        only.id = this.id;
        only.type = this.type;
        only.group = this.group;
        only.owner = this.owner;
        List copy = new ArrayList();
        for (Iterator it = this.items.iterator(); it.hasNext();) {
            LimitEntry x = ((LimitEntry) it.next()).copy();
            copy.add(x);
        }
        only.items = copy;
        return only;
    }
}
