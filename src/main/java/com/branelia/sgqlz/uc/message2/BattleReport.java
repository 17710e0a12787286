/*
 * Describes one battle as a report made of an id, several nested messages, a round count and a
 * list of action entries, and serves as its own schema keyed by numbers 70 to 170. The reader
 * fills fields by number until it sees 0, the writer emits only non-null fields, and the getters
 * supply 0 or fresh empty objects for anything absent.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked"})
public final class BattleReport implements com.b.a.o, com.b.a.v, Externalizable {

        static final BattleReport INSTANCE = new BattleReport();

        private Long battleId;
        private ItemListMessage6 hero;
        private BattleRecord army;
        private PairInfo3 skill;
        private RankPage buff;
        private RecordListMessage2 equip;
        private ListWrapper stats;
        private Integer round;
        private List<TriIntMessage> actions;


        public static com.b.a.v schema() {
            return INSTANCE;
        }


        @Override
        public String a() {
            return BattleReport.class.getName();
        }

        @Override
        public void a(com.b.a.l input, Object object)
                throws IOException {
            BattleReport message = (BattleReport) object;
            // Each pass fetches the next field number. A 0 returns, and any number without a case
            // is passed to input.a(number, this).
            for (int number = input.a(this);; number = input.a(this)) {
                switch (number) {
                    case 0:
                        return;
                    case 70:
                        message.battleId = input.c();
                        break;
                    case 100:
                        // The current value of each nested field is passed in together with that
                        // type's schema accessor, and the field is replaced by what input.a
                        // returns.
                        message.hero = input.a(message.hero, ItemListMessage6.getDefaultInstance());
                        break;
                    case 110:
                        message.army = input.a(message.army, BattleRecord.descriptor());
                        break;
                    case 120:
                        message.skill = input.a(message.skill, PairInfo3.descriptor());
                        break;
                    case 130:
                        message.buff = input.a(message.buff, RankPage.schema());
                        break;
                    case 140:
                        message.equip = input.a(message.equip, RecordListMessage2.getDefaultInstance());
                        break;
                    case 150:
                        message.stats = input.a(message.stats, ListWrapper.schema());
                        break;
                    case 160:
                        message.round = input.g();
                        break;
                    case 170:

                        // The list is created on the first 170, and each further 170 appends one
                        // entry built with TriIntMessage.schema(). Reading into an object that
                        // already holds actions adds to them rather than replacing them.
                        if (message.actions == null)
                            message.actions = new ArrayList<TriIntMessage>();
                        message.actions.add((TriIntMessage) input.a(null, TriIntMessage.schema()));
                        break;

                    default:
                        input.a(number, this);
                }
            }
        }


        @Override
        public void a(com.b.a.p output, Object object)
                throws IOException {
            BattleReport message = (BattleReport) object;
            // Fields are written in ascending number order, each only when non-null, and nested
            // messages use the same schema accessor the reader uses.
            if (message.battleId != null)
                output.b(70, message.battleId.longValue(), false);

            if (message.hero != null)
                output.a(100, message.hero, ItemListMessage6.getDefaultInstance(), false);

            if (message.army != null)
                output.a(110, message.army, BattleRecord.descriptor(), false);

            if (message.skill != null)
                output.a(120, message.skill, PairInfo3.descriptor(), false);

            if (message.buff != null)
                output.a(130, message.buff, RankPage.schema(), false);

            if (message.equip != null)
                output.a(140, message.equip, RecordListMessage2.getDefaultInstance(), false);

            if (message.stats != null)
                output.a(150, message.stats, ListWrapper.schema(), false);

            if (message.round != null)
                output.c(160, message.round, false);

            // Each non-null action is written under 170 with a trailing true, unlike the single
            // fields. Null entries are dropped, so a list [a, null, b] reads back as [a, b].
            if (message.actions != null) {
                for (TriIntMessage actions : message.actions) {
                    if (actions != null)
                        output.a(170, actions, TriIntMessage.schema(), true);
                }
            }

        }

        @Override
        public boolean a(Object message) {
            return true;
        }

        @Override
        public Object b() {
            return new BattleReport();
        }


        @Override
        public com.b.a.v c() {
            return INSTANCE;
        }


        // An absent battleId reads as 0L.
        public Long getBattleId() {
            return battleId == null ? 0L : battleId;
        }

        public boolean hasHero() {
            return hero != null;
        }

        // A missing hero yields a new ItemListMessage6 that is not stored, so edits to it are
        // lost; check hasHero first when absence matters.
        public ItemListMessage6 getHero() {
            return hero == null ? new ItemListMessage6() : hero;
        }

        public boolean hasArmy() {
            return army != null;
        }

        public BattleRecord getArmy() {
            return army == null ? new BattleRecord() : army;
        }

        public boolean hasSkill() {
            return skill != null;
        }

        public PairInfo3 getSkill() {
            return skill == null ? new PairInfo3() : skill;
        }

        public boolean hasBuff() {
            return buff != null;
        }

        public RankPage getBuff() {
            return buff == null ? new RankPage() : buff;
        }

        public boolean hasStats() {
            return stats != null;
        }

        public ListWrapper getStats() {
            return stats == null ? new ListWrapper() : stats;
        }

        // No presence check sits beside this getter, so an absent round and a round of 0 look the
        // same through it.
        public Integer getRound() {
            return round == null ? 0 : round;
        }

        public boolean hasActions() {
            return actions != null;
        }

        // When actions is null, this returns a new empty list that is not kept in the message, so
        // adding to it changes nothing. Otherwise it returns the live list, and edits to it show
        // up in the next write.
        public List<TriIntMessage> getActions() {
            return actions == null ? new ArrayList<TriIntMessage>() : actions;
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
