/*
 * Base dialog page that fills a ListView one page at a time. resetList creates a fresh PageData
 * and starts a ListLoadTask, which calls the subclass's loadData to fill that PageData;
 * refreshList then appends the results to the adapter and advances the page state. onScroll starts
 * the next load when the last row is visible, no load is showing progress, and the PageData is not
 * complete. Row clicks pass the adapter item to onItemSelected.
 */
package com.branelia.sgqlz.uc.widget;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.hero.LoadingHelper;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public abstract class AbstractListPage extends ConfirmDialog implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
   protected ListView listView;
   public BaseListAdapter adapter;
   protected View emptyView;
   /**
    * Null until resetList runs, so onScroll and ListLoadTask do nothing before the first reset.
    */
   protected PageData dataPage;
   /**
    * ListLoadTask shows and hides this indicator, and onScroll reads isShowing as the busy flag
    * that keeps a second load from starting.
    */
   protected LoadingHelper loadingState;
   // rows asked for per page; a subclass may change it before resetList
   protected int pageSize = 10;


   public AbstractListPage() {
      // super(0) builds dialogView, so it exists before any lookups on it.
      super(0);
      listView = (ListView) dialogView.findViewById(R.id.listView);
      listView.setDividerHeight(5);
      loadingState = new LoadingHelper(dialogView.findViewById(R.id.loading));
      loadingState.hide();
      // createAdapter runs inside this constructor, before a subclass's own field initializers, so
      // it must not depend on subclass fields.
      adapter = createAdapter();
      listView.setAdapter(adapter);
      listView.setOnScrollListener(this);
      listView.setOnItemClickListener(this);
      emptyView = dialogView.findViewById(R.id.empty);
   }

   public final void setTitle(String title) {
      View contentTitle = contentView.findViewById(R.id.content_title);
      ViewUtil.setTextById(contentTitle, R.id.gradientMsg, title);
   }

   @Override
   public final View createContentView() {
      return controller.getViewAt(R.layout.page_listview);
   }

   @Override
   public void onLayout() {
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }
      super.onLayout();
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Object data = adapter.getItem(position);
      if (data != null) {
         onItemSelected(data);
      }
   }

   // Load the next page once the last item becomes visible
   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // This is also true for an empty list, since 0 + 0 >= 0, so an empty, incomplete page
      // triggers a load as well; for example, first 5, visible 6 and total 11 give 11 >= 11, which
      // loads.
      if (dataPage != null && firstVisibleItem + visibleItemCount >= totalItemCount && !loadingState.isShowing() && !dataPage.isComplete()) {
         loadNextPage();
      }
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
   }

   public final void hideTitle() {
      ViewUtil.hideChild(contentView, R.id.content_title);
   }

   public final void setDescription(String desc) {
      TextView descView = (TextView) contentView.findViewById(R.id.desc);
      descView.setVisibility(View.VISIBLE);
      ViewUtil.setRichTextByName(descView, desc);
      descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
   }


   protected abstract BaseListAdapter createAdapter();

   public abstract void loadData(PageData pageData) throws GameException;

   public abstract void onItemSelected(Object data);


   protected final void addHeaderView(View view) {
      ViewGroup header = (ViewGroup) dialogView.findViewById(R.id.header);
      ViewUtil.show(header);
      header.addView(view);
   }

   protected void refreshList() {
      List<Object> newData = dataPage.getResult();
      if (newData != null && newData.size() != 0) {
         List<Object> existData = adapter.getItems();
         // The new page and the adapter's current items go through ListUtil.removeAll before what
         // remains of newData is appended.
         ListUtil.removeAll(newData, existData);
         adapter.addItems(newData);
      }

      // Advances by at least a full page even when fewer rows arrived: 4 results with a page size
      // of 10 pass 10 to updateIndex.
      int totalCount = Math.max(newData.size(), dataPage.getPageSize());
      dataPage.updateIndex(totalCount);
      dataPage.updateState();
      adapter.notifyDataSetChanged();
   }

   protected String getEmptyText() {
      return "";
   }

   protected final void resetList() {
      // Replaces the page state and empties the adapter before loading, so the first page is
      // fetched with the current pageSize.
      dataPage = new PageData();
      dataPage.setPageSize(pageSize);
      adapter.clear();
      adapter.notifyDataSetChanged();
      loadNextPage();
   }

   protected final void updateEmptyState() {
      // Not called by this class; a subclass decides when to switch between the list and the empty
      // view.
      if (adapter.isEmpty()) {
         ViewUtil.hide(listView);
         ViewUtil.show(emptyView);
         ViewUtil.setRichTextByName(emptyView, getEmptyText());
      } else {
         ViewUtil.show(listView);
         ViewUtil.hide(emptyView);
      }
   }


   private void loadNextPage() {
      // Each call starts a new task; the byte argument only selects ListLoadTask's package-visible
      // constructor.
      new ListLoadTask(this, (byte) 0).start2();
   }
}
