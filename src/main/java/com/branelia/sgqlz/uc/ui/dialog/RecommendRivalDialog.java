/*
 * Paged list of server-recommended rival fiefs. loadData asks ServerApi.startResearch for a page
 * with the user's id, the role value and a fixed 2, and sets the total from the page's length.
 * FiefSearchAdapter receives this dialog as its callback, so onComplete closes the list.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.FiefSearchAdapter;
import com.branelia.sgqlz.uc.widget.AbstractListPage;

import java.util.List;

/**
 * 寻找对手：服务器推荐的领地，点击一条关闭列表并把地图移到该领地
 */
public final class RecommendRivalDialog extends AbstractListPage implements Callback {
    public RecommendRivalDialog() {
        super();
        setTitle("寻找对手");
        resetList();
    }

    @Override
    public void loadData(PageData query) throws GameException {
        List list = ServerApi.getInstance().startResearch(SessionData.user.getUserId(),
                SessionData.user.getRoleValue().intValue(), query, 2).getBuildings();
        //不足一页时为最后一页
        query.setTotal(list.size() < query.getPageSize() ? adapter.getCount() + list.size() : Integer.MAX_VALUE);
        // The result is the raw building list; an empty list still sets a total equal to the rows
        // already shown.
        query.setResult(list);
    }

    @Override
    public void onItemSelected(Object item) {
        //行的点击由适配器处理
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new FiefSearchAdapter(this);
    }

    @Override
    public void onComplete() {
        dismiss();
    }
}
