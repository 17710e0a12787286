/*
 * Shows a dialog that lists every entry of the abandon-exp table, three to a row, so one upgrade
 * item can be picked for one slot. Each cell shows the item's icon, name, exp value and how many
 * are left, after subtracting the copies already placed in the caller's slot array. Tapping a cell
 * that has copies left writes its item id into that shared array at selectedIndex through
 * DevourItemClickListener, then closes the dialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.HeroAbandonExp;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.List;

public final class DevourChooseDialog extends ConfirmDialog {
   private ViewGroup itemsLayout;
   private Army2 army;
   /**
    * Holds one item id per slot and is the caller's own array, so the pick made here is seen by
    * the caller. bindDevourItem reads it to count copies already in use.
    */
   int[] selectedIds;
   /**
    * Index of the slot in selectedIds that a click fills.
    */
   int selectedIndex;

   public DevourChooseDialog(Army2 army, int[] selectedIds, int selectedIndex) {
      super("点击添加升级道具");
      this.army = army;
      this.selectedIds = selectedIds;
      this.selectedIndex = selectedIndex;
   }

   /**
    * Binds nothing when the item id has no SkillProperty. If the player owns none, the count stays
    * blank and the cell gets no click listener.
    */
   private void bindDevourItem(View layout, HeroAbandonExp item) {
      int skillid = item.getItemId();
      SkillProperty skillProperty = CacheManager.getSkillProperty(skillid);
      ItemInstance instance = SessionData.itemSet.getItem(skillid);
      if (skillProperty != null) {
         new SizedBackgroundLoader(skillProperty.getRmbText(), layout.findViewById(R.id.icon), GameContext.density * 75.0F, GameContext.density * 75.0F);
         if (instance != null) {
            int usedNum;
            int unusedNum = 0;
            // Counts into unusedNum how many slots already hold this item's property id, including
            // the slot being chosen.
            for(usedNum = 0; usedNum < this.selectedIds.length; ++usedNum) {
               if (this.selectedIds[usedNum] == skillProperty.getId()) {
                  ++unusedNum;
               }
            }

            // Owned amount minus what is already picked in other slots
            int remaining = instance.getAmount() - unusedNum;
            // For example, owning 3 copies with 2 already in slots leaves 1, so "1" is shown and
            // the cell is clickable. Owning 2 with 2 used leaves 0, so the count is blank and
            // clicks do nothing.
            if (remaining > 0) {
               ViewUtil.setTextValue(layout.findViewById(R.id.count), "" + remaining);
               layout.setOnClickListener(new DevourItemClickListener(this, skillid));
            } else {
               ViewUtil.setTextValue(layout.findViewById(R.id.count), "");
            }
         } else {
            ViewUtil.setTextValue(layout.findViewById(R.id.count), "");
         }

         ViewUtil.setTextValue(layout.findViewById(R.id.name), skillProperty.getLabel());
         ViewUtil.setTextValue(layout.findViewById(R.id.expAdd), new StringBuilder(String.valueOf(NumFormatter.formatTenThousand(item.getExp()))).append("EXP").toString());
      }

   }

   @Override
   protected final View createContentView() {
      return this.controller.inflateView(R.layout.alert_devour_choose, this.contentFrame, false);
   }

   @Override
   public final void onLayout() {
      super.onLayout();
      this.itemsLayout = (ViewGroup)this.contentView.findViewById(R.id.itemsLayout);
      List devours = CacheManager.abandonExpToItemTable.getAll();
      int devoursIndex = 0;

      // Three items per line
      while(devoursIndex < devours.size()) {
         View line = this.controller.inflateView(R.layout.alert_devour_choose_line, this.itemsLayout, false);
         this.itemsLayout.addView(line);
         this.bindDevourItem(line.findViewById(R.id.itemLayout1), (HeroAbandonExp)devours.get(devoursIndex));
         ++devoursIndex;
         if (devoursIndex < devours.size()) {
            this.bindDevourItem(line.findViewById(R.id.itemLayout2), (HeroAbandonExp)devours.get(devoursIndex));
            ++devoursIndex;
         } else {
            ViewUtil.setInvisible(line.findViewById(R.id.itemLayout2));
         }

         if (devoursIndex < devours.size()) {
            this.bindDevourItem(line.findViewById(R.id.itemLayout3), (HeroAbandonExp)devours.get(devoursIndex));
            ++devoursIndex;
         } else {
            ViewUtil.setInvisible(line.findViewById(R.id.itemLayout3));
         }
      }

   }
}
