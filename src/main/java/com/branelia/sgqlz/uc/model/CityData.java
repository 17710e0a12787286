/*
 * Holds one record built from a PlayerStats message by fromInfo, which copies the message fields
 * into fields with other names and looks up a scaled BaseConfig entry in CacheManager. The three
 * transient references (owner, target, pending) are not filled by fromInfo and are attached later
 * through setters. isFlagged and isReady compare stored ints with the current session user's role
 * id, and isReady and hasEnoughCount both derive a value from posX and posY through
 * BattleStatCalc.resolveState. Equality depends on id alone.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.BattleRules;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.message2.PlayerStats;
import com.branelia.sgqlz.uc.util.BattleStatCalc;

import java.io.Serializable;

public final class CityData implements Serializable {
    /**
     * Transient, so these three references are skipped by Java serialization and are null in a
     * deserialized copy until set again.
     */
    private transient WorldObject owner;
    private transient ArmyInfo target;
    private transient ArmyInfo pending;
    private long id;
    private int level;
    private long deadline;
    private int state;
    private int posX;
    private int posY;
    private int cityLevel;
    /**
     * fromInfo never sets count, so it stays 0 until setCount is called.
     */
    private int count;
    private int flag;
    private long timestamp;
    private int troops;
    private int morale;
    private BaseConfig building;

    /**
     * Fields are mapped crosswise: id from start time, level from mode, deadline from end time,
     * timestamp from the message deadline, state from level, flag from rank, posX from score, posY
     * from power.
     */
    public static CityData fromInfo(PlayerStats info) {
        CityData city = new CityData();
        city.id = info.getStartTime();
        city.level = info.getMode();
        city.deadline = info.getEndTime();
        city.timestamp = info.getDeadline();
        city.state = info.getLevel();
        city.flag = info.getRank();
        city.posX = info.getScore();
        city.posY = info.getPower();
        // intValue unboxes the hp, so a null hp throws NullPointerException before the record is
        // returned.
        city.cityLevel = info.getHp().intValue();
        city.troops = info.getAttack();
        city.morale = info.getDefense();
        // The cache key reuses the hp value stored as cityLevel and the end time stored as
        // deadline, so building stays consistent with those two fields.
        city.building = CacheManager.fiefScaleCache.getScaledEntry(info.getHp().intValue(), info.getEndTime().longValue());
        return city;
    }

    public long getDeadline() {
        return this.deadline;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setOwner(WorldObject owner) {
        this.owner = owner;
    }

    public void setTarget(ArmyInfo target) {
        this.target = target;
    }

    public int getState() {
        return this.state;
    }

    public void setPending(ArmyInfo pending) {
        this.pending = pending;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getFlag() {
        return this.flag;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getPosX() {
        return this.posX;
    }

    public void setCityLevel(int cityLevel) {
        this.cityLevel = cityLevel;
    }

    public long getId() {
        return this.id;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    // Two cities are equal when their ids match.
    @Override
    public boolean equals(Object obj) {
        // A null or non-CityData argument fails the instanceof test and gives false, and every
        // field other than id is ignored.
        return obj instanceof CityData && this.id == ((CityData) obj).id;
    }

    public int getPosY() {
        return this.posY;
    }

    public void setTroops(int troops) {
        this.troops = troops;
    }

    public int getTroops() {
        return this.troops;
    }

    public void setMorale(int morale) {
        this.morale = morale;
    }

    public int getMorale() {
        return this.morale;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public WorldObject getOwner() {
        return this.owner;
    }

    public ArmyInfo getTarget() {
        return this.target;
    }

    public ArmyInfo getPending() {
        return this.pending;
    }

    public boolean isFlagged() {
        // flag holds the rank copied by fromInfo, and this needs SessionData.user to be non-null.
        return this.flag == SessionData.user.getRoleId();
    }

    public boolean isReady() {
        // Both tests must pass: state equals the session role id, and the value resolved from the
        // position counts as running.
        boolean owned = this.state == SessionData.user.getRoleId();
        return owned && BattleRules.isRunning(BattleStatCalc.resolveState(this.posX, this.posY));
    }

    public boolean hasEnoughCount() {
        // Uses the same resolved value as isReady, so with count still 0 this is true only when
        // resolveState returns 0 or less.
        return this.count >= BattleStatCalc.resolveState(this.posX, this.posY);
    }
}
