/*
 * Lists the player's heroes, sorted by their natural ordering, under a header that asks the player
 * to pick the hero to upgrade. initView fills the adapter once, and refresh replaces its contents
 * with a freshly sorted list.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.HeroDevourAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.Collections;
import java.util.List;

public final class DevourHeroListPage extends ListFrame {
   @Override
   protected final View createHeaderView() {
      // The header is the page view itself, which initView fills with the gradient_msg layout.
      return this.pageView;
   }

   /**
    * Sorts the list returned by the hero store in place rather than a copy made here.
    */
   private static List loadSortedHeroes() {
      List user2Hero = SessionData.heroes.getHeroList();
      Collections.sort(user2Hero);
      return user2Hero;
   }

   @Override
   protected final void initView() {
      super.setTitle("");
      List user2Hero = loadSortedHeroes();
      this.adapter.addItems(user2Hero);
      this.setHeaderLayout(R.layout.gradient_msg);
      ViewUtil.setTextOfChild(this.pageView, R.id.gradientMsg, "请点击选择想升级的武将");
   }

   @Override
   protected final void recycleView() {
      this.controller.removeView(this.pageView);
   }

   @Override
   protected final BaseListAdapter createAdapter() {
      this.adapter = new HeroDevourAdapter();
      return this.adapter;
   }

   @Override
   public final void refresh() {
      super.refresh();
      List user2Hero = loadSortedHeroes();
      // Clears before adding so a refresh does not append the heroes a second time.
      this.adapter.clear();
      this.adapter.addItems(user2Hero);
      this.adapter.notifyDataSetChanged();
   }
}
