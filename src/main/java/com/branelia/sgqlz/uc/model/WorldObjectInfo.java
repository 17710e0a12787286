/*
 * Holds a group's display state as plain fields behind getters and setters, plus a few derived
 * checks. members starts as an empty list, detail as an empty message and id as 0, so these
 * getters return non-null values unless a setter stores null. setInfo copies the level out of a
 * wrapper reply into stage. isMainCityState compares state with the logged-in user's id.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.message2.DetailedInfoMessage;
import com.branelia.sgqlz.uc.message2.WrapperInfo;

import java.util.ArrayList;
import java.util.List;

public class WorldObjectInfo {
    protected int typeId;
    protected String name;
    protected int stage;
    protected int state;
    protected int subStateValue;
    /**
     * This class has no setter for this field, so only subclasses or same-package code change it
     * from 0.
     */
    protected long timestamp;
    protected int cost;
    protected Notice area;
    protected Integer id = Integer.valueOf(0);
    protected int leaderId;
    protected int propId;
    protected List members = new ArrayList();
    protected DetailedInfoMessage detail = new DetailedInfoMessage();

    public final void setArea(Notice notice) {
        this.area = notice;
    }

    public final void setTypeId(int n) {
        this.typeId = n;
    }

    public final void setName(String string) {
        this.name = string;
    }

    public final int getTypeId() {
        return this.typeId;
    }

    public final void setStage(int n) {
        this.stage = n;
    }

    public final String getName() {
        return this.name;
    }

    public final void setState(int n) {
        this.state = n;
    }

    public final int getStage() {
        return this.stage;
    }

    /**
     * Takes the family info of a level-up reply: the family's new level.
     */
    public final void setInfo(WrapperInfo info) {
        // The level is unboxed, so a reply whose level is null throws NullPointerException.
        this.stage = info.getBody().getLevel().intValue();
    }

    public final boolean matchesState(int n) {
        return this.state == n;
    }

    public final int getState() {
        return this.state;
    }

    public final void setSubStateValue(int n) {
        this.subStateValue = n;
    }

    public final int getSubStateValue() {
        return this.subStateValue;
    }

    public final void setCost(int n) {
        this.cost = n;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * A value of 0 means no timestamp has been set.
     */
    public final boolean hasTimestamp() {
        return this.timestamp != 0;
    }

    public final boolean isMainCityState() {
        return this.state == SessionData.user.getUserId();
    }

    public final Integer getId() {
        return this.id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final int getLeaderId() {
        return this.leaderId;
    }

    public final void setLeaderId(int leaderId) {
        this.leaderId = leaderId;
    }

    public final int getPropId() {
        return this.propId;
    }

    public final void setPropId(int propId) {
        this.propId = propId;
    }

    public final int getMemberCount() {
        return this.members.size();
    }

    /**
     * Returns the same list object as getMembers, not a copy, so changes through either are
     * shared.
     */
    public final List getMemberIds() {
        return this.members;
    }

    public final List getMembers() {
        return this.members;
    }

    public final void setMembers(List members) {
        this.members = members;
    }

    /** The family's settings, as last saved. */
    public final DetailedInfoMessage getDetail() {
        return this.detail;
    }

    public final void setItem(DetailedInfoMessage item) {
        this.detail = item;
    }
}
