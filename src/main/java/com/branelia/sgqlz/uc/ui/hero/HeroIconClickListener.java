/*
 * Opens a HeroInfoWindow for the hero stored in the clicked view's tag, passing the page's
 * forBattle flag as it stands at click time.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.model.BaseHeroInfoClient;

final class HeroIconClickListener implements View.OnClickListener {
   final HeroDetailBase page;

   HeroIconClickListener(HeroDetailBase page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      HeroInfoWindow window = new HeroInfoWindow();
      BaseHeroInfoClient hero = (BaseHeroInfoClient)view.getTag();
      window.open(hero.getHeroId(), this.page.forBattle);
   }
}
