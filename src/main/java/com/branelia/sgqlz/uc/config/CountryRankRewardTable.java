/*
 * Holds country_rank_reward.csv as CountryText rows whose index and count columns bound an
 * inclusive rank band. findForRank maps a rank to its band, and the same two columns serve as key
 * and sub key.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.CountryText;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;

public final class CountryRankRewardTable extends CsvTable {
    public static String fileName = "country_rank_reward.csv";

    /**
     * Walks the rows in list order and returns the first band with index <= rank <= count, or null
     * when no band covers the rank. With bands 1-3 and 4-10, rank 5 returns the second band.
     */
    public CountryText findForRank(int rank) {
        Iterator it = rows.iterator();
        while (it.hasNext()) {
            CountryText tmp = (CountryText) it.next();
            if (rank >= tmp.getIndex() && rank <= tmp.getCount()) {
                return tmp;
            }
        }
        return null;
    }
    
    @Override
    public Object parseRow(String line) {
        CountryText item = new CountryText();
        StringBuilder sb = new StringBuilder(line);
        // Columns are read in the order index, count, max count, min count, template.
        item.setIndex(TextUtil.nextInt(sb));
        item.setCount(TextUtil.nextInt(sb));
        item.setMaxCount(TextUtil.nextInt(sb));
        item.setMinCount(TextUtil.nextInt(sb));
        item.setTemplate(TextUtil.nextString(sb));
        return item;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getKey(Object obj) {
        return ((CountryText) obj).getIndex();
    }

    @Override
    public long getSubKey(Object obj) {
        return ((CountryText) obj).getCount();
    }
}
