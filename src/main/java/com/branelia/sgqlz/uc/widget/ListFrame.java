/*
 * Page base that shows a ListView from the common list layout, with an optional header, footer and
 * empty-state view. initPage builds the frame, finds the list, attaches the subclass adapter,
 * header and footer, and adds an inflated empty view to content. updateEmptyState then switches
 * between the list and the empty view based on adapter.isEmpty. scrollToView smooth-scrolls by an
 * estimated offset so that a visible child moves to the list's top.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.lang.reflect.Method;

public abstract class ListFrame extends BasePage {
	public ListView listView;
	public BaseListAdapter adapter;
	protected View emptyView;
	
	public final ListView getListView(){
		return listView;
	}

	public final BaseListAdapter getAdapter(){
		return adapter;
	}

    protected View footerView = null;

    protected View headerView = null;

	protected boolean animated = true;
	
	public void scrollToView(View view) {
        int offset = 0;
        int[] listLocation = { -1,
                -1 };
        int[] childLocation = { -1,
                -1 };
        listView.getLocationOnScreen(listLocation);

        // A view that is not a child gives -1, so the loop is skipped and offset stays 0.
        int index = listView.indexOfChild(view);
        int start = index - 1;
        if (index != 0) {
            // Walks upward to the nearest earlier child at or above the list's top. The offset to
            // the target then assumes every row is 123 * scale tall. Example: at scale 1, with
            // index 3 and the child at 1 sitting 40 px above the top, offset = 2 * 123 - 40 = 206.
            for (int i = start; i >= 0; i--) {
                View child = listView.getChildAt(i);
                child.getLocationOnScreen(childLocation);
                if (childLocation[1] <= listLocation[1]) {
                    int height = (int) (123 * GameContext.scale);
                    int dis = index - i;
                    offset = dis * height - (listLocation[1] - childLocation[1]);
                    break;
                }
            }
        } else {
            view.getLocationOnScreen(childLocation);
            offset = childLocation[1] - listLocation[1];
        }
        // Adds 10 ms for each 40 px, plus 10 ms. Example: 206 px gives (5 + 1) * 10 = 60 ms. A
        // zero offset still gets 10 ms.
        int duration = (Math.abs(offset) / 40 + 1) * 10;
        // smoothScrollBy is looked up reflectively; any failure is ignored
        try {
            Class<? extends AbsListView> clazz = listView.getClass();
            Method method = clazz.getMethod("smoothScrollBy", int.class, int.class);
            method.invoke(listView, new Integer(offset), new Integer(duration));
        } catch (Exception e) {
        }
    }
	
	@Override
	protected void initPage(String title) {
		// frameMode is inherited from BasePage and chooses the frame style.
		super.initFrame(title, frameMode);
		setContentLayout(animated ? R.layout.common_frame_list : R.layout.common_frame_list_no_anim);
		// the list's own layout is not the page view a subclass puts above the list
		pageView = null;
		listView = (ListView)content.findViewById(R.id.listView);
		
		adapter = createAdapter();
		
        headerView = createHeaderView();
        footerView = createFooterView();

        // Header and footer are added only when the list has none yet, and before setAdapter,
        // which older Android versions require. Passing false makes them non-selectable.
        if (listView.getHeaderViewsCount() == 0 && headerView != null) {
            listView.addHeaderView(headerView, null, false);
        }
        if (listView.getFooterViewsCount() == 0 && footerView != null) {
            listView.addFooterView(footerView, null, false);
        }
        
        if (adapter != null){
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        
        // The empty view is inflated against content for its layout params but not attached, and
        // is then added explicitly.
        emptyView = viewInflater.inflateView(R.layout.empty_show, content, false);
		content.addView(emptyView);
	}
	
	protected abstract BaseListAdapter createAdapter();
	
	/**
	 * Assumes adapter is non-null whenever the empty view exists, which holds when createAdapter
	 * returned one.
	 */
	protected void updateEmptyState(){
		if(emptyView != null){
			if(adapter.isEmpty()){
				ViewUtil.hide(listView);
				ViewUtil.show(emptyView);
				ViewUtil.setTextById(emptyView, R.id.emptyDesc, getEmptyText());
			}else{
				ViewUtil.show(listView);
				ViewUtil.hide(emptyView);
			}
		}
	}

    /**
     * A null result means no header is added. createFooterView works the same way for the footer.
     */
    protected View createHeaderView() {
        return null;
    }

    protected View createFooterView() {
        return null;
    }

    protected String getEmptyText() {
        return "";
    }
}
