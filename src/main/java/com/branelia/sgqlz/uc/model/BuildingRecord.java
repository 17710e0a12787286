/*
 * Wraps a RewardInfo2 message as a sortable record, either taken from the server through
 * fromRecord or built locally by the public constructors. Its getters read counters out of the
 * message and fall back to 0 or an empty string when no message is held. compareTo orders records
 * by the value in countB, which the local constructor fills with the current time in seconds.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.RewardInfo2;

import java.io.Serializable;

public final class BuildingRecord implements Serializable, Comparable {

    private RewardInfo2 m = null;

    private int level = 0;

    private String name = null;

    /**
     * Starts true; fromRecord sets it from its argument, and markShown sets it back to true.
     */
    private boolean shown = true;

    /** private */

    private BuildingRecord() {
        // Used only by fromRecord, which sets the message right after.
        super();
    }

    private long getTime() {
        return m == null ? 0 : m.getRewardId().longValue();
    }

    /** public */

    public BuildingRecord(int point, int rank, String value) {
        // Builds a local message: countA is 1, countC is the point, countB is the current time in
        // seconds and the name is the given text. The rank is kept in level.
        super();
        m = new RewardInfo2();
        if (m != null)
            m.setCountA(1);
        if (m != null)
            m.setCountC(point);
        this.level = rank;
        int time = (int) (GameContext.currentTimeMillis() / 1000);
        if (m != null)
            m.setCountB(time);
        if (m != null)
            m.setName(value);
    }

    public BuildingRecord(ArmyInfo info, ArmyInfo i, String s) {
        // Takes the two armies' ids as point and rank, so both armies and their ids must be
        // non-null.
        this(info.getId().intValue(), i.getId().intValue(), s);
    }

    public final static BuildingRecord fromRecord(RewardInfo2 m, boolean shown) {
        if (m == null)
            return null;
        BuildingRecord r = new BuildingRecord();
        r.m = m;
        r.shown = shown;
        // For server records, level holds the session's server time rather than a rank.
        r.level = SessionData.user.getServerTime();
        return r;
    }

    public final int getCount() {
        return m == null ? 0 : m.getCountC().intValue();
    }

    public final BuildingRecord withName(String n) {
        this.name = n;
        return this;
    }

    public final int getLevelValue() {
        return level;
    }

    public final String getText() {
        return m == null ? "" : m.getName();
    }

    public final int compareTo(Object o) {
        // Ascending by countB, so locally built records sort by their creation second; equal
        // values compare as 0.
        return getRank() - ((BuildingRecord) o).getRank();
    }

    public final int getRank() {
        return m == null ? 0 : m.getCountB().intValue();
    }

    public final int getPoint() {
        return m == null ? 0 : m.getCountA().intValue();
    }

    public final String getName() {
        return name;
    }

    public final boolean isShown() {
        return shown;
    }

    public final void markShown() {
        this.shown = true;
    }

    public final int hashCode() {
        // Mixes every value equals compares except the reward id, so equal records always hash
        // alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + getCount();
        result = prime * result + getText().hashCode();
        result = prime * result + getRank();
        result = prime * result + level;
        result = prime * result + getPoint();
        return result;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        final BuildingRecord other = (BuildingRecord) obj;
        if (getTime() != other.getTime()) return false;
        if (getCount() != other.getCount()) return false;
        if (!getText().equals(other.getText())) return false;
        if (getRank() != other.getRank()) return false;
        if (level != other.level) return false;
        if (getPoint() != other.getPoint()) return false;
        return true;
    }
}
