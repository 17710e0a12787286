/*
 * Lazily loads prop_campaign_troop.csv into BonusEntry rows, indexed by slot with amount as the
 * sub key.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BonusEntry;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class CampaignTroopTable extends LazyLoadTable {
    /**
     * Public and not final, so assigning it before the table loads changes which file getFileName
     * reports.
     */
    public static String fileName = "prop_campaign_troop.csv";

    @Override
    public Object parseRow(String line) {
        StringBuilder sb = new StringBuilder(line);
        // Three integers are read in the order slot, amount, extra.
        BonusEntry bentry = new BonusEntry();
        bentry.setSlot(TextUtil.nextInt(sb));
        bentry.setAmount(TextUtil.nextInt(sb));
        bentry.setExtra(TextUtil.nextInt(sb));
        return bentry;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getKey(Object obj) {
        return ((BonusEntry) obj).getSlot();
    }

    @Override
    public long getSubKey(Object obj) {
        return ((BonusEntry) obj).getAmount();
    }
}
