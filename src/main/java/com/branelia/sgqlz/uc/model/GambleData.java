/*
 * Parses one gamble machine row from a delimited text record into read-only values. When the row's
 * kind is 2 it also looks its refId up in the cached prop table and keeps the result as the prize;
 * any other kind, or a failed lookup, leaves the prize null, so getPrize callers must handle null.
 */
package com.branelia.sgqlz.uc.model;

import android.util.Log;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class GambleData {

    private byte type;

    private int kind;

    private int refId;

    private int amount;

    private int index;

    private byte multiplier;

    private String label;

    private short weight;
    private SkillProperty prize;

    public static GambleData parseData(String data) {

        GambleData gambleData = new GambleData();

        StringBuilder sb = new StringBuilder(data);

        // Each read consumes the next field, so the order here is the record's column order: type,
        // kind, refId, amount, index, multiplier, label, weight.
        gambleData.type = TextUtil.readByte(sb);
        gambleData.kind = TextUtil.readInt(sb);
        gambleData.refId = TextUtil.readInt(sb);
        gambleData.amount = TextUtil.readInt(sb);
        gambleData.index = TextUtil.readInt(sb);
        gambleData.multiplier = TextUtil.readByte(sb);

        gambleData.label = TextUtil.readString(sb);
        gambleData.weight = TextUtil.readShort(sb);

        // kind 2 refers to a cached skill property
        if (2 == gambleData.kind) {

            try {
                // Only GameException is caught; a cached entry that is not a SkillProperty would
                // throw ClassCastException out of parseData.
                gambleData.prize = (SkillProperty) CacheManager.propItemTable
                        .get(gambleData.refId);
            } catch (GameException be) {
                Log.e("GambleData", be.getMessage());
                gambleData.prize = null;
            }

        } else {
            gambleData.prize = null;
        }
        return gambleData;
    }

    /** The row's place in the machine (sort order). */
    public final int getIndex() {
        return index;
    }

    public final int getAmount() {
        return amount;
    }

    public final int getRefId() {
        return refId;
    }

    public final byte getMultiplier() {
        return multiplier;
    }

    public final short getWeight() {
        return weight;
    }

    public final byte getType() {
        return type;
    }

    public final SkillProperty getPrize() {
        return prize;
    }

    public final int getKind() {
        return kind;
    }
}
