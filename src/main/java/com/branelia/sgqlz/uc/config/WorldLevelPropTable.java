/*
 * Caches world level rows keyed by type id and remembers the largest type id seen while parsing.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.TypeConfig;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorldLevelPropTable extends CsvCache {
    public byte maxLevel;

    /**
     * Sorts all rows by type id and returns the first id whose quality reaches the given value.
     * With rows (1, quality 2), (2, 5), (3, 8) and quality 4, the result is 2; no match gives 0.
     */
    public int loadFile(int quality) {
        List items = new ArrayList();
        items.addAll(this.entries.values());
        Collections.sort(items, new WorldLevelComparator(this));
        for (TypeConfig config : (List<TypeConfig>) items) {
            if (config.getQuality() >= quality) {
                return config.getTypeId();
            }
        }
        return 0;
    }

    @Override
    public Object getKey(Object obj) {
        return Byte.valueOf(((TypeConfig) obj).getTypeId());
    }

    @Override
    public Object parseRow(String line) {
        TypeConfig obj = new TypeConfig();
        StringBuilder sb = new StringBuilder(line);
        obj.setTypeId(TextUtil.readByte(sb));
        obj.setLevel(TextUtil.readByte(sb));
        obj.setQuality(TextUtil.readByte(sb));
        // Five string columns are read and dropped to reach the label column.
        TextUtil.readString(sb);
        TextUtil.readString(sb);
        TextUtil.readString(sb);
        TextUtil.readString(sb);
        TextUtil.readString(sb);
        obj.setLabel(TextUtil.readString(sb));
        if (obj.getTypeId() > this.maxLevel) {
            this.maxLevel = obj.getTypeId();
        }
        return obj;
    }

    @Override
    public String getFileName() {
        return "worldlevel_prop.csv";
    }
}
