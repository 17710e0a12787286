/*
 * Enumerates seven battle attack kinds, each with a fixed integer code from 1 to 7 that can be
 * read through the public field or through getCode.
 */
package com.branelia.sgqlz.uc.message2;

public enum BattleAttackType {

        E_BATTLE_COMMON_ATTACK(1),
        E_BATTLE_PLUNDER_ATTACK(2),
        E_BATTLE_DUNGEON_ATTACK(3),
        E_BATTLE_DUEL_ATTACK(4),
        E_BATTLE_MASSACRE_ATTACK(5),
        E_BATTLE_ARENA_ATTACK(6),
        E_BATTLE_BLOOD_ATTACK(7),
        ;

        public final int code;

        BattleAttackType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

}
