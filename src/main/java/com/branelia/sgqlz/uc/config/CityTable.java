/*
 * Keeps city.csv rows as raw fields by server id and reads the open time from the second field on
 * demand.
 */
package com.branelia.sgqlz.uc.config;

/**
 * The open time of each game server from city.csv, keyed by server id. Columns: server id, open
 * time (server time in seconds).
 */
public final class CityTable extends RawRowTable {

    @Override
    public final String getFileName() {
        return "city.csv";
    }

    // The server's open time, 0 for an unknown server.
    public final int getOpenTime(int serverId) {
        String[] row = (String[]) entries.get(Integer.valueOf(serverId));
        // The row needs a numeric second field; otherwise the index or parseInt throws.
        return row == null ? 0 : Integer.parseInt(row[1].trim());
    }
}
