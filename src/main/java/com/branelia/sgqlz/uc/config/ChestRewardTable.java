package com.branelia.sgqlz.uc.config;

// Rows of chest_reward.csv, keyed by their first column.
public final class ChestRewardTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "chest_reward.csv";
    }
}
