/*
 * Reads prop_campaign_spoils_append.csv into a CsvTable of RewardEntry rows, parsed through
 * RewardEntry.parse. Each row is indexed by its first value as key and its second as sub key.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.RewardEntry;

public final class CampaignSpoilsAppendTable extends CsvTable {
    @Override
    public Object parseRow(String line) {
        return RewardEntry.parse(line);
    }

    @Override
    public String getFileName() {
        return "prop_campaign_spoils_append.csv";
    }

    @Override
    public long getKey(Object obj) {
        return ((RewardEntry) obj).getFirst();
    }

    @Override
    public long getSubKey(Object obj) {
        return ((RewardEntry) obj).getSecond();
    }
}
