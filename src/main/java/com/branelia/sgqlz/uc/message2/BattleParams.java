/*
 * Holds four optional battle stats (hp, attack, defense and speed) and acts as its own schema for
 * reading and writing them under field numbers 10 to 40. Each stat stays null until it is set or
 * read, the getters turn null into 0, and c() hands out the shared INSTANCE as the schema.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

@SuppressWarnings({"unchecked"})
public final class BattleParams implements com.b.a.o, com.b.a.v, Externalizable {

        static final BattleParams INSTANCE = new BattleParams();

        // Each stat is null when absent, and the writer skips nulls, so an unset stat is not
        // written at all.
        private Integer hp;
        private Integer attack;
        private Integer defense;
        private Integer speed;


        public BattleParams setHp(Integer hp) {
            this.hp = hp;
            return this;
        }


        @Override
        public String a() {
            return BattleParams.class.getName();
        }

        @Override
        public void a(com.b.a.l input, Object object)
                throws IOException {
            BattleParams message = (BattleParams) object;
            // Each pass takes a field number from input.a(this), and the loop ends only on 0.
            // Numbers other than 10, 20, 30 and 40 go to input.a(number, this), and a repeated
            // number overwrites the earlier value.
            for (int number = input.a(this);; number = input.a(this)) {
                switch (number) {
                    case 0:
                        return;
                    case 10:
                        message.hp = input.g();
                        break;
                    case 20:
                        message.attack = input.g();
                        break;
                    case 30:
                        message.defense = input.g();
                        break;
                    case 40:
                        message.speed = input.g();
                        break;

                    default:
                        input.a(number, this);
                }
            }
        }


        @Override
        public void a(com.b.a.p output, Object object)
                throws IOException {
            // Only non-null stats are written, each under the same number the reader expects, so a
            // stat set to 0 is written but a null one is not.
            BattleParams message = (BattleParams) object;
            if (message.hp != null)
                output.c(10, message.hp, false);

            if (message.attack != null)
                output.c(20, message.attack, false);

            if (message.defense != null)
                output.c(30, message.defense, false);

            if (message.speed != null)
                output.c(40, message.speed, false);

        }

        @Override
        public boolean a(Object message) {
            return true;
        }

        public BattleParams setDefense(Integer defense) {
            this.defense = defense;
            return this;
        }


        @Override
        public Object b() {
            return new BattleParams();
        }


        @Override
        public com.b.a.v c() {
            return INSTANCE;
        }


        // Returns 0 for an absent hp, so getHp cannot tell an unset value from an explicit 0.
        public Integer getHp() {
            return hp == null ? 0 : hp;
        }

        public Integer getAttack() {
            return attack == null ? 0 : attack;
        }

        public Integer getDefense() {
            return defense == null ? 0 : defense;
        }

        public Integer getSpeed() {
            return speed == null ? 0 : speed;
        }


        @Override
        public void readExternal(ObjectInput in) throws IOException {
            com.b.a.h.a(in, this, this);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            com.b.a.h.a(out, this, this);
        }

}
