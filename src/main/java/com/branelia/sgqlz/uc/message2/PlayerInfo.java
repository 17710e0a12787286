/*
 * Holds a player's profile: id, level, vip, exp, gold, energy, name, a nested avatar and three
 * repeated lists, and serves as its own schema keyed by numbers 20 to 220. The reader assigns
 * scalars by number, appends list entries as they arrive and stops at 0. The writer emits each
 * non-null field and every non-null list element under the matching number. Getters never return
 * null: absent scalars become 0, 0L or "", and absent lists become new empty lists.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked"})
public final class PlayerInfo implements com.b.a.o, com.b.a.v, Externalizable {

        static final PlayerInfo INSTANCE = new PlayerInfo();

        private Long playerId;
        private Integer level;
        private Integer vip;
        private Integer exp;
        private Long gold;
        private Integer energy;
        private String name;
        private ItemListMessage6 avatar;
        private List<ItemList> items;
        private List<CountPair> heroes;
        private List<ItemInfo2> buildings;


        public static com.b.a.v schema() {
            return INSTANCE;
        }


        @Override
        public String a() {
            return PlayerInfo.class.getName();
        }

        @Override
        public void a(com.b.a.l input, Object object)
                throws IOException {
            PlayerInfo message = (PlayerInfo) object;
            // Each pass fetches the next number. A 0 ends the read, and numbers outside the listed
            // cases go to input.a(number, this).
            for (int number = input.a(this);; number = input.a(this)) {
                switch (number) {
                    case 0:
                        return;
                    case 20:
                        message.playerId = input.c();
                        break;
                    case 30:
                        message.level = input.g();
                        break;
                    case 80:
                        // vip and exp come from input.e() rather than input.g(), and the writer
                        // sends them with output.b(..., intValue(), false) instead of output.c.
                        // Keep both sides in step when changing how either field is encoded.
                        message.vip = input.e();
                        break;
                    case 90:
                        message.exp = input.e();
                        break;
                    case 100:
                        message.gold = input.c();
                        break;
                    case 110:
                        message.energy = input.g();
                        break;
                    case 120:
                        message.name = input.i();
                        break;
                    case 140:
                        message.avatar = input.a(message.avatar, ItemListMessage6.getDefaultInstance());
                        break;
                    case 200:

                        // Each 200 appends one ItemList, and the list is created on first use. If
                        // this object already held items, the new ones are added after them. The
                        // 210 and 220 cases below follow the same pattern for heroes and
                        // buildings.
                        if (message.items == null)
                            message.items = new ArrayList<ItemList>();
                        message.items.add((ItemList) input.a(null, ItemList.schema()));
                        break;
                    case 210:

                        if (message.heroes == null)
                            message.heroes = new ArrayList<CountPair>();
                        message.heroes.add((CountPair) input.a(null, CountPair.schema()));
                        break;
                    case 220:

                        if (message.buildings == null)
                            message.buildings = new ArrayList<ItemInfo2>();
                        message.buildings.add((ItemInfo2) input.a(null, ItemInfo2.schema()));
                        break;

                    default:
                        input.a(number, this);
                }
            }
        }


        @Override
        public void a(com.b.a.p output, Object object)
                throws IOException {
            PlayerInfo message = (PlayerInfo) object;
            // Scalars go out in ascending number order, each only when non-null. playerId and
            // gold, both longs, use output.b with longValue().
            if (message.playerId != null)
                output.b(20, message.playerId.longValue(), false);

            if (message.level != null)
                output.c(30, message.level, false);

            if (message.vip != null)
                output.b(80, message.vip.intValue(), false);

            if (message.exp != null)
                output.b(90, message.exp.intValue(), false);

            if (message.gold != null)
                output.b(100, message.gold.longValue(), false);

            if (message.energy != null)
                output.c(110, message.energy, false);

            if (message.name != null)
                output.a(120, message.name, false);

            if (message.avatar != null)
                output.a(140, message.avatar, ItemListMessage6.getDefaultInstance(), false);

            // Null list elements are skipped on write, so items [a, null, b] go out as two 200
            // entries and read back as [a, b]. The trailing true is passed only for list elements.
            if (message.items != null) {
                for (ItemList items : message.items) {
                    if (items != null)
                        output.a(200, items, ItemList.schema(), true);
                }
            }

            if (message.heroes != null) {
                for (CountPair heroes : message.heroes) {
                    if (heroes != null)
                        output.a(210, heroes, CountPair.schema(), true);
                }
            }

            if (message.buildings != null) {
                for (ItemInfo2 buildings : message.buildings) {
                    if (buildings != null)
                        output.a(220, buildings, ItemInfo2.schema(), true);
                }
            }

        }

        @Override
        public boolean a(Object message) {
            return true;
        }

        @Override
        public Object b() {
            return new PlayerInfo();
        }


        @Override
        public com.b.a.v c() {
            return INSTANCE;
        }


        // These getters turn an absent value into 0 or 0L, so they cannot distinguish absence from
        // a real zero.
        public Long getPlayerId() {
            return playerId == null ? 0L : playerId;
        }

        public Integer getLevel() {
            return level == null ? 0 : level;
        }

        public Integer getVip() {
            return vip == null ? 0 : vip;
        }

        public Integer getExp() {
            return exp == null ? 0 : exp;
        }

        public Long getGold() {
            return gold == null ? 0L : gold;
        }

        public Integer getEnergy() {
            return energy == null ? 0 : energy;
        }

        // An absent name reads as the empty string, not null.
        public String getName() {
            return name == null ? "" : name;
        }

        public ItemListMessage6 getAvatar() {
            return avatar == null ? new ItemListMessage6() : avatar;
        }

        // For a null list this returns a fresh ArrayList that is not stored, so adding to it does
        // not change the message. A present list is returned as is, and edits to it show up in a
        // later write. getHeroes and getBuildings behave the same way.
        public List<ItemList> getItems() {
            return items == null ? new ArrayList<ItemList>() : items;
        }

        public List<CountPair> getHeroes() {
            return heroes == null ? new ArrayList<CountPair>() : heroes;
        }

        public List<ItemInfo2> getBuildings() {
            return buildings == null ? new ArrayList<ItemInfo2>() : buildings;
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
