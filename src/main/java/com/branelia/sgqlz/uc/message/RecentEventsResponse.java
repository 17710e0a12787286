/*
 * Reads a BattleReportList reply and keeps its list of reports.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.BattleReportList;

import java.util.List;

/**
 * Recent events reply; the reports in server order.
 */
public final class RecentEventsResponse extends Response {
    private List list;

    public final List getList() {
        return list;
    }

    @Override
    protected void parse(byte[] data) {
        BattleReportList message = new BattleReportList();
        com.b.a.r.a(data, message, message);
        // Stores what getReports returns, with no copy or conversion here, and getList hands out
        // that same list.
        list = message.getReports();
    }
}
