/*
 * Holds manor_scale.csv rows as BaseConfig objects keyed by type id. It picks the row whose count
 * range covers a level and swaps in the holy fief table's entry for objects that table holds.
 */
package com.branelia.sgqlz.uc.config;

import android.util.Log;

import com.branelia.sgqlz.uc.model.BaseConfig;
import com.branelia.sgqlz.uc.model.CityGeoInfo;

import java.util.Iterator;

public final class FiefScaleCache extends CsvCache {
    /**
     * A missing resId makes get throw; that and any other exception are logged and give null. When
     * holyFiefTable has the object, this row's type id is written into its CityGeoInfo, which is
     * returned instead.
     */
    public BaseConfig getScaledEntry(int resId, long objectId) {
        try {
            BaseConfig cfg = (BaseConfig) get(Integer.valueOf(resId));
            if (CacheManager.holyFiefTable.hasFief(objectId)) {
                CityGeoInfo geoInfo = (CityGeoInfo) CacheManager.holyFiefTable.get(objectId);
                geoInfo.setTypeId(cfg.getTypeId());
                cfg = geoInfo;
            }
            return cfg;
        } catch (Exception e) {
            Log.e("FiefScaleCache", "err", e);
            return null;
        }
    }

    @Override
    public Object getKey(Object value) {
        return ((BaseConfig) value).getTypeId();
    }

    @Override
    public Object parseRow(String row) {
        return BaseConfig.parse(row);
    }

    @Override
    public String getFileName() {
        return "manor_scale.csv";
    }

    /**
     * Uses the first value in HashMap order with minCount <= level <= maxCount, so level 10
     * matches a 10 to 20 row. With no match, resId stays 0.
     */
    public BaseConfig findScaledEntry(int level, long objectId) {
        int resId = 0;
        Iterator iter = entries.values().iterator();
        while (iter.hasNext()) {
            BaseConfig tmp = (BaseConfig) iter.next();
            if (level >= tmp.getMinCount() && level <= tmp.getMaxCount()) {
                resId = tmp.getTypeId();
                break;
            }
        }
        return getScaledEntry(resId, objectId);
    }
}
