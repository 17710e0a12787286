/*
 * Paged quest list. loadPage queries warehouse data from the server once, then answers every page
 * request with the whole SessionData.getTypeTasks() list sorted by ItemComparator. show() refills
 * the adapter from a fresh sort once data has loaded. appendPage selects pendingSelection if it is
 * set, and scrollToView posts a SmoothScrollTask that brings a tapped row to the list top.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.QuestListAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.PagedListFrame;

import java.util.Collections;
import java.util.List;

public final class ListCallback extends PagedListFrame {
    public ActivatableItem pendingSelection;
    private boolean loaded = false;

    private List sortedItems() {
        List l = SessionData.getTypeTasks();
        Collections.sort(l, new ItemComparator(this));
        return l;
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        // Returns the QuestListAdapter created in initViews; it is null until initViews has run.
        return adapter;
    }

    @Override
    public final void scrollToView(View child) {
        // 将点击的子项平滑滚动到列表顶部
        int[] activateLoc = new int[] { -1, -1 };
        int[] childLoc = new int[] { -1, -1 };
        listView.getLocationOnScreen(activateLoc);
        int index = listView.indexOfChild(child);
        int i = index - 1;
        int deltaY = 0;
        if (index == 0) {
            child.getLocationOnScreen(childLoc);
            deltaY = childLoc[1] - activateLoc[1];
        } else {
            // Walks back from the row above the tapped one to the first row whose top is at,
            // above, or at most 5 px below the list top. Example: list top 100, tapped index 3 and
            // row 1 at 95 give deltaY = 2 * 123 * scale - 5, which is 241 at scale 1.
            for (; i >= 0; i--) {
                listView.getChildAt(i).getLocationOnScreen(childLoc);
                // 找到第一个位于列表顶部或其上方的子项
                if (childLoc[1] > activateLoc[1]
                        && Math.abs(activateLoc[1] - childLoc[1]) > 5)
                    continue;
                deltaY = (index - i)
                        * (int) (123.0f * GameContext.scale)
                        - (activateLoc[1] - childLoc[1]);
                break;
            }
        }
        // Longer distances give larger values: 241 gives (6 + 1) * 10 = 70. If no row qualified,
        // deltaY stays 0 and this is 10. It becomes SmoothScrollTask's third argument.
        int delay = ((Math.abs(deltaY) / 40) + 1) * 10;
        GameContext
                .getMain().getRootView().postDelayed(new SmoothScrollTask(this, deltaY, delay),
                        10);
    }

    @Override
    protected final void initViews() {
        adapter = new QuestListAdapter(this);
        super.setTitle("");
    }

    @Override
    public final void onItemPicked(Object item) {
    }

    @Override
    protected final void appendPage() {
        super.appendPage();
        // Without an adapter the pending selection is kept for a later page. Otherwise it is
        // cleared whether or not it was found.
        if (pendingSelection != null && adapter != null) {
            int index = adapter.getItems().indexOf(pendingSelection);
            if (index != -1) {
                listView.requestFocusFromTouch();
                listView.setSelection(index);
            }
            pendingSelection = null;
        }
    }

    public final void resetSelection() {
        this.pendingSelection = null;
        open();
        reload();
    }

    @Override
    public final void loadPage(PageData query) throws GameException {
        // loaded is set only after queryWarehouse returns, so a GameException leaves it false and
        // the next load asks the server again.
        if (!loaded) {
            ServerApi.getInstance().queryWarehouse();

            loaded = true;

        }

        List l = sortedItems();
        query.setTotal(l.size());
        query.setResult(l);
    }

    public final void hideDetail() {
        if ((footerView != null)
                && (ViewUtil.isVisible(this.footerView
                        .findViewById(R.id.detailLayout))))
                ViewUtil.hideChild(this.footerView, R.id.detailLayout);
    }

    @Override
    public final void show() {
        // Before the first load nothing is refilled here.
        if ((this.adapter != null) && (this.loaded)) {
            this.adapter.clear();
            this.adapter.addItems(sortedItems());
        }
        super.show();
    }
}
