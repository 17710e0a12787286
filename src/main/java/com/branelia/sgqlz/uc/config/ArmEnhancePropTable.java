/*
 * Holds enhancement property rows from TileSpec.parse, keyed by kind with height as the sub key,
 * and lists the kinds present.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.TileSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ArmEnhancePropTable extends CsvTable {
    public static String fileName = "arm_enhance_prop.csv";

    @Override
    public Object parseRow(String line) {
        return TileSpec.parse(line);
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getPrimaryKey(Object obj) {
        return (long) ((TileSpec) obj).getKind();
    }

    @Override
    public long getSubKey(Object obj) {
        return (long) ((TileSpec) obj).getHeight();
    }

    /**
     * Collects kinds into a set to drop duplicates, then sorts them ascending. For rows of kinds
     * 3, 1, 3 the result is [1, 3], and an empty table gives an empty list.
     */
    public List getDistinctKeys() {
        Set seen = new HashSet();
        Iterator it = getAll().iterator();
        while (it.hasNext()) {
            seen.add(Integer.valueOf(((TileSpec) it.next()).getKind()));
        }
        List result = new ArrayList(seen);
        Collections.sort(result);
        return result;
    }
}
