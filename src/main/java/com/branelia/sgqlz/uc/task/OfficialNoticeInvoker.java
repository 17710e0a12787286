/*
 * Shows the notices from CacheManager.countryTable in a NoticeDialog titled 官方公告, with description
 * (1001, 5) from dictTable. As a SilentInvoker it defines no loading or failure text, unlike
 * LoadNoticeInvoker.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.ui.dialog.NoticeDialog;

import java.util.List;

public final class OfficialNoticeInvoker extends SilentInvoker
{
    private List notices;

    @Override
    protected final void loadInBackground()
    {
        this.notices = CacheManager.countryTable.getAll();
    }

    @Override
    protected final void onSuccess() {
        new NoticeDialog(CacheManager.dictTable.getDescription(1001, 5), "官方公告", this.notices).show();
    }
}
