/*
 * Caches currency_box.csv as MapStage rows keyed by sequence, and getAll turns the cache into a
 * list of labels.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.MapStage;

import java.util.ArrayList;
import java.util.List;

public final class CurrencyBoxTable extends CsvCache {
    @Override
    public Object getKey(Object obj) {
        return ((MapStage) obj).getSequence();
    }

    @Override
    public Object parseRow(String line) {
        return MapStage.parse(line);
    }

    @Override
    public String getFileName() {
        return "currency_box.csv";
    }

    @Override
    public List getAll() {
        // Labels are added in the order getSortedKeys returns, one for each cached row.
        Object[] keys = getSortedKeys();
        List stages = new ArrayList();
        for (Object key : keys) {
            stages.add(((MapStage) entries.get(key)).getLabel());
        }
        return stages;
    }

}
