/*
 * Caches property weight rows keyed by their second column and returns the third column for a
 * given key.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Attribute;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropWeightTable extends CsvCache {
    /**
     * Returns the stored MaxValue for the key, or 0 when no row has that key.
     */
    public int loadFile(int propId) {
        if (!this.entries.containsKey(Integer.valueOf(propId))) {
            return 0;
        }
        return ((Attribute) this.entries.get(Integer.valueOf(propId))).getMaxValue();
    }

    @Override
    public Object getKey(Object obj) {
        // The key is the Value column, not TypeId, so loadFile looks rows up by that second
        // column.
        return Integer.valueOf(((Attribute) obj).getValue());
    }

    @Override
    public Object parseRow(String line) {
        StringBuilder sb = new StringBuilder(line);
        Attribute obj = new Attribute();
        obj.setTypeId(TextUtil.readInt(sb));
        obj.setValue(TextUtil.readInt(sb));
        obj.setMaxValue(TextUtil.readInt(sb));
        obj.setLabel(TextUtil.readString(sb));
        return obj;
    }

    @Override
    public String getFileName() {
        return "prop_weight.csv";
    }
}
