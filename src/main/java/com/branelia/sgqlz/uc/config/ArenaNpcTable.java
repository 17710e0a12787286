/*
 * Parses each arena NPC row into a StatBlock2 of four integers, keyed by X with Y as the sub key.
 * getNpcsForCity loads the table on demand and keeps rows whose X equals the city id and whose Y
 * is 1. It then turns each kept row's W and H into a LimitEntry.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.model.StatBlock2;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ArenaNpcTable extends LazyLoadTable {
    public static String fileName = "arena_npc.csv";

    @Override
    public Object parseRow(String line) {
        StringBuilder sb = new StringBuilder(line);
        StatBlock2 obj = new StatBlock2();
        obj.setX(TextUtil.readInt(sb));
        obj.setY(TextUtil.readInt(sb));
        obj.setW(TextUtil.readInt(sb));
        obj.setH(TextUtil.readInt(sb));
        return obj;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    public List getNpcsForCity(int cityId) {
        List matches = new ArrayList();
        // This must run before rows are read, because the lazily loaded table may not have filled
        // them yet.
        ensureLoaded();
        Iterator it = rows.iterator();
        while (it.hasNext()) {
            StatBlock2 npc = (StatBlock2) it.next();
            if (npc.getX() == cityId && npc.getY() == 1) {
                matches.add(npc);
            }
        }
        List result2 = new ArrayList();
        if (!ListUtil.isEmpty(matches)) {
            it = matches.iterator();
            while (it.hasNext()) {
                StatBlock2 hit = (StatBlock2) it.next();
                // A row whose LimitEntry cannot be built is printed and skipped, and the rest
                // still go into the result. The list is empty when nothing matched.
                try {
                    result2.add(new LimitEntry(hit.getW(), hit.getH()));
                } catch (GameException e) {
                    e.printStackTrace();
                }
            }
            return result2;
        }
        return result2;
    }

    @Override
    public long getPrimaryKey(Object obj) {
        return ((StatBlock2) obj).getX();
    }

    @Override
    public long getSubKey(Object obj) {
        return ((StatBlock2) obj).getY();
    }
}
