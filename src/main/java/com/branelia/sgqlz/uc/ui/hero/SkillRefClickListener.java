/*
 * Shows a SkillRefDialog for the SkillRef stored in the clicked view's tag by calling its onLayout
 * directly.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.model.SkillRef;
import com.branelia.sgqlz.uc.ui.dialog.SkillRefDialog;

final class SkillRefClickListener implements View.OnClickListener {
   final HeroDetailBase page;

   SkillRefClickListener(HeroDetailBase page) {
      this.page = page;
   }

   @Override
   public final void onClick(View view) {
      (new SkillRefDialog((SkillRef)view.getTag())).onLayout();
   }
}
