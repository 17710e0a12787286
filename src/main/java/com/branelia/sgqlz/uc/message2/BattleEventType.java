/*
 * Enumerates nineteen battle event kinds with integer codes 1 to 19, and maps a code back to its
 * constant.
 */
package com.branelia.sgqlz.uc.message2;

public enum BattleEventType {

        BATTLE_EVENT_ACT(1),
        BATTLE_EVENT_TARGET(2),
        BATTLE_EVENT_FIGHT_BACK(3),
        BATTLE_EVENT_DEMAGE(4),
        BATTLE_EVENT_SKILL(5),
        BATTLE_EVENT_DEATH(6),
        BATTLE_EVENT_WIN(7),
        BATTLE_EVENT_RUN_AWAY(8),
        BATTLE_EVENT_ARRAY(9),
        BATTLE_EVENT_BYPASS(10),
        BATTLE_EVENT_ROUND(11),
        BATTLE_EVENT_NUM(12),
        BATTLE_EVENT_RAND(13),
        BATTLE_EVENT_FALL_HP(14),
        BATTLE_EVENT_BOUT(15),
        BATTLE_EVENT_BUFF_SET(16),
        BATTLE_EVENT_BUFF_CLEAR(17),
        BATTLE_EVENT_MODIFY_HP(18),
        BATTLE_EVENT_INIT(19),
        ;

        public final int code;

        BattleEventType(int code) {
            this.code = code;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code matches,
         * so fromCode(12) gives BATTLE_EVENT_NUM, while 0 or 20 falls through to null and callers
         * must check for null.
         */
        public static BattleEventType fromCode(int code) {
            BattleEventType[] enums = values();
            for (BattleEventType item : enums) {
                if (item.code == code) {
                    return item;
                }
            }
            return null;
        }


}
