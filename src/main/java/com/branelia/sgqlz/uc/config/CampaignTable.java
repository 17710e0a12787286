package com.branelia.sgqlz.uc.config;

// Rows of campaign_window.csv, keyed by their first column.
public final class CampaignTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "campaign_window.csv";
    }
}
