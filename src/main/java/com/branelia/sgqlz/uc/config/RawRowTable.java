/*
 * Subclasses only name the file; the row splitting and keying come from here.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;

/**
 * A table whose rows are kept as their fields (String[]), keyed by the first field as an Integer.
 */
public abstract class RawRowTable extends CsvCache {

    @Override
    public Object getKey(Object value) {
        // A first field that is not an integer after trimming makes Integer.valueOf throw
        // NumberFormatException.
        return Integer.valueOf(((String[]) value)[0].trim());
    }

    @Override
    public Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        ArrayList fields = new ArrayList();
        // The do-while makes an empty row still yield one field; the loop ends when readString has
        // used up sb.
        do {
            fields.add(TextUtil.readString(sb));
        } while (sb.length() > 0);
        return (String[]) fields.toArray(new String[fields.size()]);
    }
}
