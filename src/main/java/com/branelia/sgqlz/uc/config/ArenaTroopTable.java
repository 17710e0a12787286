/*
 * Caches arena troop rows keyed by id, parsing each line with ArenaTroop.parse.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ArenaTroop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ArenaTroopTable extends CsvCache {
    public static String fileName = "arena_troop.csv";

    @Override
    public Object getKey(Object obj) {
        return Integer.valueOf(((ArenaTroop) obj).getId());
    }

    @Override
    public Object parseRow(String line) {
        return ArenaTroop.parse(line);
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    /**
     * Copies the cached values into a new list sorted by ArenaTroop's natural ordering. Callers
     * get a fresh ordered list each time, and changing it leaves the cache alone.
     */
    @Override
    public List getAll() {
        List result = new ArrayList();
        Iterator it = this.entries.entrySet().iterator();
        while (it.hasNext()) {
            result.add((ArenaTroop) ((Map.Entry) it.next()).getValue());
        }
        Collections.sort(result);
        return result;
    }
}
