/*
 * Models a group identified by id, with a level, an owner, a full flag and a member list that is
 * created lazily. parse builds a group from a ResultListMessage and turns each item into a
 * BuildingSlotInfo. copyFrom refreshes an existing group from another group with the same id.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.ResultListMessage;
import com.branelia.sgqlz.uc.error.GameException;

import java.util.ArrayList;
import java.util.List;

public final class Group2 {
    private int id;

    private int level;

    private ArmyInfo owner;

    private boolean full;

    private List members;

    public static Group2 parse(ResultListMessage message)
            throws GameException {
        Group2 group = new Group2();
        group.id = message.getCode().intValue();
        group.level = message.getTotal();
        // The NPC test uses the group's code rather than the item, so every member of one message
        // is parsed the same way, either by parseSpecial or by parse.
        if (message.hasItems())
            for (int i = 0; i < message.getItems().size(); i++)
                if (ArmyInfo.isNpcId(message.getCode()
                        .intValue()))
                    group
                            .addMember(BuildingSlotInfo.parseSpecial(message
                                    .getItem(i)));
                else
                    group.addMember(BuildingSlotInfo
                            .parse(message.getItem(i)));
        return group;
    }

    private void addMember(BuildingSlotInfo member) {
        getMembers().add(member);
    }

    public final List getMembers() {
        // The list is created on first access, so callers never get null; even after
        // setMembers(null), the next call makes a fresh empty list.
        if (this.members == null)
            this.members = new ArrayList();
        return this.members;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setOwner(ArmyInfo owner) {
        this.owner = owner;
    }

    public final void copyFrom(Group2 other) {
        // The copy happens only when the ids match, and any other update is ignored without
        // notice. The member list is taken by reference, so both groups then share one list.
        if ((other != null) && (this.id == other.id)) {
            this.level = other.level;
            this.members = other.getMembers();
            this.full = other.full;
        }
    }

    public final void setMembers(List members) {
        this.members = members;
    }

    public final void setFull(boolean full) {
        this.full = full;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final ArmyInfo getOwner() {
        return this.owner;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean isFull() {
        return this.full;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bool;
        if (this == object)
            bool = true;
        else if (object == null)
            bool = false;
        else if (getClass() != object.getClass())
            bool = false;
        else {
            Group2 other = (Group2)object;
            // Equality is by id alone; level, owner and members are ignored.
            if (this.id != other.id)
                bool = false;
            else
                bool = true;
        }
        return bool;
    }

    public final boolean hasLevel() {
        return this.level > 0;
    }
}
