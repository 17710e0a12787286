/*
 * Lists holy categories built from the cached category table and the current user's server
 * records, and routes a tapped entry to the category view or to a level-10 gate. The constructor
 * configures paging and resets the list. loadData fills the query, and onItemSelected handles the
 * tap.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.ItemListResponse4;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.HolyCategory;
import com.branelia.sgqlz.uc.model.HolyCategoryData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.HolyCategoryAdapter;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.widget.AbstractListPage;

import java.util.List;

public final class ArmyListDialog extends AbstractListPage {
   public ArmyListDialog() {
      super();
      this.hideTitle();
      // The page size is assigned before resetList() is called.
      this.pageSize = 1000;
      this.setTitle("");
      this.resetList();
   }

   @Override
   public final void loadData(PageData query) throws GameException {
      // The records are requested for the logged-in user's id and merged with every cached
      // category by HolyCategoryData.build.
      ItemListResponse4 response = ServerApi.getInstance().queryArenaRecord(SessionData.user.getUserId().intValue());
      List list = HolyCategoryData.build(CacheManager.holyCategoryTable.getAll(), response.getItems());
      // An empty or null merged list leaves the query untouched, so neither a result nor a total
      // is set.
      if(!ListUtil.isEmpty(list)) {
         query.setResult(list);
         query.setTotal(list.size());
      }
   }

   @Override
   public final void onItemSelected(Object item) {
      // The dialog closes before the level check, so it is gone whichever branch runs.
      this.close();
      // Below level 10 the expedition stays locked. During the guide (step above 0) a plain alert
      // is shown; otherwise a recharge prompt is shown.
      if(SessionData.user.getLevel() < 10) {
         if(SessionData.user.getGuideStep() > 0) {
            game.alert("出征功能10级开启");
         } else {
            (new ResourceRechargeAlert("出征功能10级开启",
                  "充值<param0>元立刻成为VIP会员，打副本享受双倍经验，帮你快速升至10级，早日进入世界征战！")).onLayout();
         }
      } else {
         // The current panel is hidden before the category opens. The selected item must be a
         // HolyCategory for the cast to succeed.
         GameContext.getController().getCurrentPanel().onHide();
         GameContext.getController().showHolyCategory((HolyCategory) item);
      }
   }

   @Override
   protected final BaseListAdapter createAdapter() {
      return new HolyCategoryAdapter();
   }

   @Override
   protected final void refreshList() {
      super.refreshList();
      this.updateEmptyState();
   }

   @Override
   protected final String getEmptyText() {
      return "";
   }

   protected final void notifyAdapter() {
      if(this.adapter != null) {
         this.adapter.notifyDataSetChanged();
      }

   }

}
