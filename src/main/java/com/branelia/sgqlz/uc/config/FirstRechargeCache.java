/*
 * Parses first_recharge_reward.csv rows into CountRecord objects keyed by id and lists them all.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.CountRecord;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FirstRechargeCache extends CsvCache {

	@Override
    public Object getKey(Object value) {
        return ((CountRecord) value).getId();
    }

    @Override
    public Object parseRow(String row) {
        StringBuilder line = new StringBuilder(row);
        CountRecord entry = new CountRecord();

        entry.setId(TextUtil.nextInt(line));
        // Integer division by 100, so a column value of 1599 becomes level 15.
        entry.setLevel(TextUtil.nextInt(line) / 100);
        entry.setPower(TextUtil.nextInt(line));
        entry.setCount(TextUtil.nextInt(line));
        entry.setName(TextUtil.nextString(line));
        entry.setLabel(TextUtil.nextString(line));

        return entry;
    }

    @Override
    public String getFileName() {
        return "first_recharge_reward.csv";
    }
    
    
    /**
     * Copies every stored record into a new list in HashMap order; entries is read directly, so
     * load must have put rows first.
     */
    public List getAll() {
        List itemList = new ArrayList();
        
        for (Iterator iter = entries.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            CountRecord record = (CountRecord)entry.getValue();
            itemList.add(record);
        }
        return itemList;
    }
}
