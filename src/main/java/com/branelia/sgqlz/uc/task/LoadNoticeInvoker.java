package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.ui.dialog.NoticeDialog;

import java.util.List;

/**
 * Shows the cached official notices with loading and failure text. It makes no server call,
 * because the list comes from CacheManager.countryTable.
 */
public final class LoadNoticeInvoker extends AsyncInvoker
{
    private List notices;

    @Override
    protected final String getLoadingText()
    {
        return "加载中";
    }

    @Override
    protected final String getFailText() {
        return "加载失败";
    }

    @Override
    protected final void loadInBackground() {
        this.notices = CacheManager.countryTable.getAll();
    }

    @Override
    protected final void onSuccess() {
        new NoticeDialog(CacheManager.dictTable.getDescription(1001, 5), "官方公告", this.notices).show();
    }
}
