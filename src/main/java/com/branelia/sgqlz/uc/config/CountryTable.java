/*
 * Caches prop_country.csv as Notice rows keyed by code. Neither lookup returns null: loadFile
 * scans the cached values, getById uses the keyed get, and both fall back to a new empty Notice.
 * getAll and getAllCountries return a fresh list of all cached values.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Notice;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CountryTable extends CsvCache {
    /**
     * A linear scan over the cached values for the first notice whose code equals countryId; when
     * none matches, a blank Notice is returned.
     */
    public Notice loadFile(int countryId) {
        Iterator it = entries.values().iterator();
        while (it.hasNext()) {
            Notice tmp = (Notice) it.next();
            if (tmp.getCode() == countryId) {
                return tmp;
            }
        }
        return new Notice();
    }

    @Override
    public Object getKey(Object obj) {
        return ((Notice) obj).getCode();
    }

    @Override
    public Object parseRow(String line) {
        StringBuilder sb = new StringBuilder(line);
        Notice notice = new Notice();
        notice.setCode(TextUtil.nextInt(sb));
        notice.setRank(TextUtil.nextInt(sb));
        notice.setTitle(TextUtil.nextString(sb));
        notice.setText(TextUtil.nextString(sb));
        return notice;
    }

    @Override
    public String getFileName() {
        return "prop_country.csv";
    }

    public Notice getById(int id) {
        try {
            // Any exception from the keyed lookup, such as a failed cast, yields a new empty
            // Notice instead of propagating.
            return (Notice) get(Integer.valueOf(id));
        } catch (Exception e) {
            return new Notice();
        }
    }

    @Override
    public List getAll() {
        return getAllCountries();
    }

    public ArrayList getAllCountries() {
        // Copies the values into a new list, so callers can modify it freely.
        return new ArrayList(entries.values());
    }
}
