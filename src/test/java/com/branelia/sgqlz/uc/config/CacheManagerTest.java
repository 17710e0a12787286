/*
 * Robolectric test that rebuilds the data files from the tables in stubs/server/data and then
 * loads every table through CacheManager. It starts GameContext with a plain Activity and calls
 * GameRun.ownStorage. Each table is written under the name that GameData gives it, and its
 * table-to-part entry goes into ConfigIndex.entries. CacheManager.init and initAll then run in
 * that order, and two tables are spot-checked.
 */
package com.branelia.sgqlz.uc.config;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.branelia.sgqlz.uc.core.ConfigIndex;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.server.GameData;
import com.branelia.sgqlz.uc.start.GameRun;
import java.io.File;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every data table loads through CacheManager.initAll from the data files made of the stand-in
 * server's tables, written where the start-up fetch puts them.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void allTablesLoadFromTheDataFiles() throws Exception {
        // GameContext is started first because serverUrl and getInstance are read from it below;
        // the second argument is null.
        GameContext.init(Robolectric.buildActivity(Activity.class).setup().get(), null);
        GameRun.ownStorage();
        File dir = new File("stubs/server/data");
        GameData data = GameData.load(dir, GameContext.serverUrl);
        GameContext.dataFilePrefix = data.getPrefix();
        // Both index maps are static, so fresh empty maps replace anything an earlier test left;
        // the loop below fills only entries.
        ConfigIndex.entries = new HashMap();
        ConfigIndex.partsByIndex = new HashMap();
        for (String file : new File(dir, "tables").list()) {
            // A file named exactly ".csv" stands for the table with the empty name; any other file
            // name is used as the table name unchanged, extension included.
            String table = file.equals(".csv") ? "" : file;
            // The stored name is the data prefix, an underscore and the table's part, and its
            // contents come from GameData under that same name.
            String name = data.getPrefix() + "_" + data.partOf(table);
            GameContext.getInstance().getStorage().writeFile(name, data.file(name));
            ConfigIndex.entries.put(table, data.partOf(table));
        }

        // as the config loading task does
        CacheManager.init();
        CacheManager.initAll();

        // One value from the dict table and one template name from the troop table show that both
        // kinds of table loaded.
        assertEquals(5, CacheManager.dictTable.getInt(1516, 1));
        assertEquals("枪兵", ((ItemTemplate) CacheManager.propTroopTable.get(201)).getName());
    }
}
