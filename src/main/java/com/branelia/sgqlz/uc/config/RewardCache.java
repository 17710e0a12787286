/*
 * Parses event_rewards.csv rows into ParsedRecord objects and lists the parsed rewards. CsvTable
 * gets the rank as start and the group as end.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ParsedRecord;

import java.util.ArrayList;
import java.util.List;

public final class RewardCache extends CsvTable {

    /**
     * Public and not final, so assigning it changes the file that getFileName names.
     */
    public static String fileName = "event_rewards.csv";

    /**
     * True when the record's level is 0 or activityTable reports that level open.
     */
    public static boolean isUsable(ParsedRecord record) {
        return CacheManager.activityTable.isOpen(record.getLevel()) || record.getLevel() == 0;
    }

    @Override
    public Object parseRow(String row) {
        return ParsedRecord.parse(row);
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getStart(Object value) {
        return ((ParsedRecord)value).getRank();
    }

    @Override
    public long getEnd(Object value) {
        return ((ParsedRecord)value).getGroup();
    }
    
    /**
     * Copies the rows that are ParsedRecord instances into a new list, keeping row order.
     */
    public List getRewards() {
    	List rewardList = new ArrayList();
    	ParsedRecord reward;
    	for (int i = 0; i < rows.size(); i++) {
    		if (rows.get(i) instanceof ParsedRecord) {
    			reward = (ParsedRecord)rows.get(i);
        		rewardList.add(reward);
    		} 
    	}
    	return rewardList;
    }
}
