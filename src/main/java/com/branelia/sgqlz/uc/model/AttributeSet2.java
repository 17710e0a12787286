/*
 * Collects a character's numeric and text attributes and turns the ones that are set into lists of
 * code/value pairs for an outgoing request. Each attribute has a fixed code held in a byte field.
 * buildAttrs pairs numeric values with those codes through RequestBuilder, and buildTexts pairs
 * strings with codes through CodeNameInfo. A value of zero or an empty text counts as unset and is
 * left out of the lists.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.CodeNameInfo;
import com.branelia.sgqlz.uc.message2.RequestBuilder;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public final class AttributeSet2 {
    private String title;

    private int bonus;

    private int strength;

    private int agility;

    private byte wisdom;

    private byte luck;

    private byte charm;

    private byte fame;

    private String nick;

    private String alias;

    /**
     * Attribute codes 0 to 11, sent as the first element of each pair; they are instance fields
     * set once here, and none of the shown methods changes them.
     */
    private byte codeNone = 0;

    private byte codeTitle = 1;

    private byte codeNick = 2;

    private byte codeAgility = 3;

    private byte codeWisdom = 4;

    private byte codeLuck = 5;

    private byte codeCharm = 6;

    private byte codeAlias = 7;

    private byte codeStrength = 8;

    private byte codeFame = 9;

    private byte codeExtra = 10;

    private byte codeBonus = 11;

    private boolean flagged = false;

    private byte stateIdle = 0;

    private byte stateActive = 1;

    private byte stateDone = 2;

    private byte stateFailed = 3;

    private byte stateCancelled = 4;

    // Numeric attributes that are set, as code/value pairs
    public final List buildAttrs() {
        // Pairs are added in the fixed order strength, agility, wisdom, luck, charm, fame, bonus,
        // each boxed as an Integer, with byte fields widened to int. Example: strength 5, bonus 0
        // and everything else 0 gives one pair (8, 5).
        List list = new ArrayList();
        if (strength != 0)
            list.add(new RequestBuilder().setFirst(
                    Integer.valueOf(codeStrength)).setSecond(
                    Integer.valueOf(strength)));
        if (agility != 0)
            list.add(new RequestBuilder().setFirst(
                    Integer.valueOf(codeAgility)).setSecond(
                    Integer.valueOf(agility)));
        // Because zero means unset, a real value of 0 cannot be sent, while negative values are
        // still included.
        if (wisdom != 0)
            list.add(new RequestBuilder().setFirst(
                    Integer.valueOf(codeWisdom)).setSecond(
                    Integer.valueOf(wisdom)));
        if (luck != 0)
            list.add(new RequestBuilder().setFirst(Integer.valueOf(codeLuck))
                    .setSecond(Integer.valueOf(luck)));
        if (charm != 0)
            list.add(new RequestBuilder().setFirst(Integer.valueOf(codeCharm))
                    .setSecond(Integer.valueOf(charm)));
        if (fame != 0)
            list.add(new RequestBuilder().setFirst(Integer.valueOf(codeFame))
                    .setSecond(Integer.valueOf(fame)));
        if (bonus != 0)
            list.add(new RequestBuilder().setFirst(
                    Integer.valueOf(codeBonus)).setSecond(Integer.valueOf(bonus)));
        return list;
    }

    public final void setStrength(int strength) {
        this.strength = strength;
    }

    public final void setNick(String nick) {
        this.nick = nick;
    }

    // Text attributes that are set, as code/name pairs
    public final List buildTexts() {
        // Entries follow the order alias, nick, title, and any string that TextUtil.isEmpty
        // rejects is skipped, so with all three unset the list is empty.
        List list = new ArrayList();
        if (!TextUtil.isEmpty(this.alias))
            list.add(new CodeNameInfo().setCode(
                    Integer.valueOf(codeTitle)).setName(this.alias));
        if (!TextUtil.isEmpty(this.nick))
            list.add(new CodeNameInfo().setCode(
                    Integer.valueOf(codeNick)).setName(this.nick));
        if (!TextUtil.isEmpty(this.title))
            list.add(new CodeNameInfo().setCode(
                    Integer.valueOf(codeAlias)).setName(this.title));
        return list;
    }

    public final void setAgility(int agility) {
        this.agility = agility;
    }

    public final void setBonus(int bonus) {
        this.bonus = bonus;
    }
}
