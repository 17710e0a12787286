/*
 * Lazily loaded table of building_buy_cost.csv rows, indexed by building id with cost as the
 * secondary key; isFree checks whether a building's rows produce any visible cost.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.BuildingBuyCost;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;

public final class BuildingBuyCostTable extends LazyLoadTable
{
    /**
     * Feeds every row for the id into a Reward2, passing level, cost and count in that order to
     * addEntry, and reports free when Reward2 has no visible entries.
     */
    public static boolean isFree(int id)
    {
        Reward2 reward = new Reward2();
        Iterator iterator = CacheManager.buildingBuyCostTable.getList((long)id).iterator();

        while (iterator.hasNext())
        {
            BuildingBuyCost cost = (BuildingBuyCost)iterator.next();
            reward.addEntry(cost.getLevel(), cost.getCost(), cost.getCount());
        }

        return ListUtil.isEmpty(reward.getVisibleEntries());
    }

    @Override
    public final Object parseRow(String line)
    {
        // Columns are read in order as id, count, level and cost; count uses readValue and the
        // others use readLong.
        BuildingBuyCost cost = new BuildingBuyCost();
        StringBuilder builder = new StringBuilder(line);
        cost.setId(TextUtil.readLong(builder));
        cost.setCount(TextUtil.readValue(builder));
        cost.setLevel(TextUtil.readLong(builder));
        cost.setCost(TextUtil.readLong(builder));
        return cost;
    }

    @Override
    public final String getFileName()
    {
        return "building_buy_cost.csv";
    }

    @Override
    public final long getPrimaryKey(Object row)
    {
        return ((BuildingBuyCost)row).getId();
    }

    @Override
    public final long getSecondaryKey(Object row)
    {
        return ((BuildingBuyCost)row).getCost();
    }
}
