/*
 * Loads the dict and user tables from the files under stubs/server/data, then merges hand-built
 * BuildingDetailResponse results into a session LevelCache for role 7. delta builds each reply
 * with num, msg and cat, which write protobuf varint fields, length-delimited messages and plain
 * concatenations. The level a reply carries also decides whether a troop's gate value shows. The
 * tables must be loaded before any merge, so the setup runs before each test.
 */
package com.branelia.sgqlz.uc.model;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.DictTable;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.config.UserTable;
import com.branelia.sgqlz.uc.core.ConfigIndex;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message.BuildingDetailResponse;
import com.branelia.sgqlz.uc.server.GameData;
import com.branelia.sgqlz.uc.start.GameRun;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The session user updated from the player part of a user data reply (a LargeRecord), as a login
 * or a sync applies it, with the level table loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelCacheTest {

    @Before
    public void loadLevelTable() throws Exception {
        GameContext.init(Robolectric.buildActivity(Activity.class).setup().get(), null);
        GameRun.ownStorage();
        // GameData's prefix and each table's part give the file name, prefix_part, under which
        // that table's bytes are copied into storage.
        GameData data = GameData.load(new File("stubs/server/data"), "");
        GameContext.dataFilePrefix = data.getPrefix();
        // ConfigIndex holds static maps; fresh ones keep out the entries of other tests, and
        // partsByIndex stays empty here.
        ConfigIndex.entries = new HashMap();
        ConfigIndex.partsByIndex = new HashMap();
        for (String table : new String[] { "dict.csv", "prop_user.csv" }) {
            String name = data.getPrefix() + "_" + data.partOf(table);
            GameContext.getInstance().getStorage().writeFile(name, data.file(name));
            ConfigIndex.entries.put(table, data.partOf(table));
        }
        // the first part carries the keys of the others
        new DictTable().load();
        (CacheManager.userTable = new UserTable()).load();
        SessionData.user = new LevelCache(7, "曹操");
    }

    @Test
    public void deltaUpdatesTheUserOfItsRoleOnly() throws Exception {
        SessionData.user.merge(delta(7, 3, 500));
        assertEquals(3, SessionData.user.getLevel());
        assertEquals(500, SessionData.user.getMoney());
        assertEquals(3, SessionData.user.getCachedLevel());
        // a part the delta does not carry stays
        assertEquals("曹操", SessionData.user.getStatName());

        // A delta for role 8 leaves the role 7 user as it was, at level 3 with money 500.
        SessionData.user.merge(delta(8, 5, 900));
        assertEquals(3, SessionData.user.getLevel());
        assertEquals(500, SessionData.user.getMoney());
    }

    @Test
    public void troopFoodCountsFromItsMinimumRank() throws Exception {
        ItemTemplate troop = ItemTemplate.parseTroop("201,枪兵,icon_1,d,e,t,g,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,"
                + "100,250,1,1,-,1,1,1,1,4");
        SessionData.user.merge(delta(7, 3, 0));
        // Column 34, the minimum rank, holds 4. At level 3 the gate value reads 0, and at level 4
        // it reads the 250 from column 26.
        assertEquals(0, troop.getGateValue());
        SessionData.user.merge(delta(7, 4, 0));
        assertEquals(250, troop.getGateValue());
    }

    @Test
    public void troopCopyCountsFoodFromTheSameMinimumRank() throws Exception {
        // the troop detail shows a copy of the row
        ItemTemplate troop = ItemTemplate.parseTroop("201,枪兵,icon_1,d,e,t,g,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,"
                + "100,250,1,1,-,1,1,1,1,4");
        SessionData.user.merge(delta(7, 3, 0));
        // The copy is taken after the merge and still reads 0 at level 3, so it keeps the same
        // rank rule.
        assertEquals(0, troop.copy().getGateValue());
    }

    /**
     * A user data reply whose player part carries the role's level and money attributes.
     */
    private static LevelCache delta(int roleId, int level, int money) throws Exception {
        // Each field-100 entry pairs a key in field 10 with a value in field 20; the entry keyed 6
        // carries level and the one keyed 20 carries money.
        byte[] page = cat(msg(100, num(10, 6), num(20, level)), msg(100, num(10, 20), num(20, money)));
        BuildingDetailResponse response = new BuildingDetailResponse();
        // LargeRecordMessage.data: code, second.extra {key, secondaryDetail}
        response.readBody(msg(10, num(20, roleId), msg(40, msg(20, num(10, roleId), msg(50, page)))));
        return (LevelCache) response.getResult().user.getValue();
    }

    private static byte[] num(int field, long value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Wire type 0 leaves the tag as field << 3; field 10 gives 80.
        varint(out, field << 3);
        varint(out, value);
        return out.toByteArray();
    }

    private static byte[] msg(int field, byte[]... parts) {
        byte[] body = cat(parts);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // << binds tighter than |, so this is (field << 3) | 2. Field 100 gives tag 802, written
        // as 0xA2 0x06.
        varint(out, field << 3 | 2);
        varint(out, body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        // Base-128 varint: 7 bits per byte, with the high bit set on every byte but the last.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
