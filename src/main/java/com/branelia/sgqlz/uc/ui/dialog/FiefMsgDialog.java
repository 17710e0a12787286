/*
 * Shows a popup summarizing a fief event: a title and description chosen by kind, then optional
 * sections for troops, one item, food, lock time, money and stamina. showEvent records the event
 * type and delegates to showInfo, which stores every value, sets each section's visibility from it
 * and finally shows the layout. The popup's completion callback closes the dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.message2.BattleAttackType;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.image.AddressLoader;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public final class FiefMsgDialog extends BaseDialog {
   private View   armInfoView;
   private View   foodInfoView;
   private View   itemInfoView;
   private View   lockTimeInfoView;
   private View   rmbInfoView;
   private View   staminaInfoView;
   private int    armCountValue;
   private TextView armCountText;
   private TextView armTypeText;
   private int    foodCountValue;
   private TextView foodCountText;
   /**
    * Set only by showEvent, so a direct showInfo call reuses whatever value the previous showEvent
    * left.
    */
   private int    eventType;
   private int    kind;
   private long   timeValue;
   private View   layoutView;
   private List   items;
   private TextView itemCountText;
   private TextView itemDescText;
   private int    lockTimeValue;
   private TextView lockTimeText;
   private int    rmbCountValue;
   private TextView rmbCountText;
   private TextView staminaCountText;
   private int    staminaCountValue;
   private TextView titleText;
   private TextView descText;

   public FiefMsgDialog() {
      super();
      // The popup reports completion through FiefMsgListener, which closes this dialog.
      this.dialog = new PopupDialog(this.viewInflater.getContext(), new FiefMsgListener(this));
      this.layoutView = this.viewInflater.getViewAt(R.layout.alert_fief_msg);
      this.armInfoView = this.layoutView.findViewById(R.id.armInfo);
      this.itemInfoView = this.layoutView.findViewById(R.id.itemInfo);
      this.foodInfoView = this.layoutView.findViewById(R.id.foodInfo);
      this.lockTimeInfoView = this.layoutView.findViewById(R.id.locktimeInfo);
      this.rmbInfoView = this.layoutView.findViewById(R.id.rmbInfo);
      this.staminaInfoView = this.layoutView.findViewById(R.id.staminaInfo);
      this.itemDescText = (TextView)this.layoutView.findViewById(R.id.itemDesc);
      this.itemCountText = (TextView)this.layoutView.findViewById(R.id.itemCount);
      this.armTypeText = (TextView)this.layoutView.findViewById(R.id.armType);
      this.armCountText = (TextView)this.layoutView.findViewById(R.id.armCount);
      this.rmbCountText = (TextView)this.layoutView.findViewById(R.id.rmbCnt);
      this.staminaCountText = (TextView)this.layoutView.findViewById(R.id.staminaCnt);
      this.foodCountText = (TextView)this.layoutView.findViewById(R.id.foodCount);
      this.lockTimeText = (TextView)this.layoutView.findViewById(R.id.lockTime);
      this.titleText = (TextView)this.layoutView.findViewById(R.id.title);
      this.descText = (TextView)this.layoutView.findViewById(R.id.desc);
   }

   public final void showInfo(int kind, List items, int armCount, int foodCount, int lockTime, int rmbCount, long time) {
      this.kind = kind;
      this.items = items;
      this.armCountValue = armCount;
      this.foodCountValue = foodCount;
      this.lockTimeValue = lockTime;
      this.rmbCountValue = rmbCount;
      // Stamina is reset to zero on every call, so the stamina section is hidden for each call
      // through this method.
      this.staminaCountValue = 0;
      this.timeValue = time;
      // Kinds 1, 2, 5 and 6 share a fixed "troops have set out" text. Kinds 3 and 4 pass the
      // description view and the time to AddressLoader. Any other kind leaves the title and
      // description as the previous call set them.
      switch(this.kind) {
      case 1:
      case 2:
      case 5:
      case 6:
         ViewUtil.setTextValue((View)this.titleText, "");
         ViewUtil.setTextValue((View)this.armTypeText, "");
         ViewUtil.setTextValue((View)this.descText, "部队已经出发,请及时发起进攻");
         break;
      case 3:
         ViewUtil.setTextValue((View)this.titleText, "");
         ViewUtil.setTextValue((View)this.armTypeText, "");
         new AddressLoader(this.descText, this.timeValue, "", "");
         break;
      case 4:
         ViewUtil.setTextValue((View)this.titleText, "");
         if(this.armCountValue == 0) {
            ViewUtil.setTextValue((View)this.armTypeText, "");
         } else {
            ViewUtil.setTextValue((View)this.armTypeText, "");
         }

         new AddressLoader(this.descText, this.timeValue, "", "");
      }

      // Only a positive troop count shows the section; zero or negative hides it.
      if(this.armCountValue > 0) {
         ViewUtil.show(this.armInfoView);
         ViewUtil.setTextValue(this.armCountText, Integer.valueOf(this.armCountValue));
      } else {
         ViewUtil.hide(this.armInfoView);
      }

      // A null or empty list hides the item section. Otherwise only the first item is shown.
      if(ListUtil.isEmpty(this.items)) {
         ViewUtil.hide(this.itemInfoView);
      } else {
         ViewUtil.show(this.itemInfoView);
         // The amount is shown without its sign, so -3 displays as 3.
         ViewUtil.setTextValue(this.itemCountText, Integer.valueOf(Math.abs(((ItemInstance)this.items.get(0)).getAmount())));
         ViewUtil.setTextValue((View)this.itemDescText, "" + ((ItemInstance)this.items.get(0)).getTemplate().getLabel() + ":");
         // The item image is loaded into a square 30 units per side, multiplied by the screen
         // scale; at scale 2 that is 60 by 60.
         new SizedBackgroundLoader(((ItemInstance)this.items.get(0)).getTemplate().getRmbText(), this.layoutView.findViewById(R.id.itemimg), 30 * GameContext.scale, 30 * GameContext.scale);
      }

      // Any nonzero food count shows the section as an absolute value, so -120 displays as 120.
      if(this.foodCountValue != 0) {
         ViewUtil.show(this.foodInfoView);
         ViewUtil.setTextValue((View)this.foodCountText, String.valueOf(Math.abs((long)this.foodCountValue)));
      } else {
         ViewUtil.hide(this.foodInfoView);
      }

      // A duel attack always shows a lock duration read from the dictionary table, even when
      // lockTime is 0. Other events show lockTime only when it is positive.
      if(this.eventType == BattleAttackType.E_BATTLE_DUEL_ATTACK.code) {
         ViewUtil.show(this.lockTimeInfoView);
         ViewUtil.setTextValue((View)this.lockTimeText, DateUtil.formatDuration(CacheManager.dictTable.getInt(1418, 3)));
      } else if(this.lockTimeValue > 0) {
         ViewUtil.show(this.lockTimeInfoView);
         ViewUtil.setTextValue((View)this.lockTimeText, DateUtil.formatDuration(this.lockTimeValue));
      } else {
         ViewUtil.hide(this.lockTimeInfoView);
      }

      // Any nonzero amount shows the section with its sign dropped, so -50 displays as 50.
      if(this.rmbCountValue != 0) {
         ViewUtil.show(this.rmbInfoView);
         ViewUtil.setTextValue((View)this.rmbCountText, (new StringBuilder(String.valueOf(String.valueOf(Math.abs((long)this.rmbCountValue))))).append("").toString());
      } else {
         ViewUtil.hide(this.rmbInfoView);
      }

      if(this.staminaCountValue != 0) {
         ViewUtil.show(this.staminaInfoView);
         ViewUtil.setTextValue((View)this.staminaCountText, String.valueOf(Math.abs((long)this.staminaCountValue)));
      } else {
         ViewUtil.hide(this.staminaInfoView);
      }

      // The layout is shown only after every section's text and visibility are set.
      this.show(this.layoutView);
   }

   /**
    * The event type is stored before delegating, so showInfo's lock-time check sees it. It is also
    * passed on as the kind.
    */
   public final void showEvent(List items, int eventType, int armCount, int foodCount, int lockTime, int rmbCount, long time) {
      this.eventType = eventType;
      this.showInfo(eventType, items, armCount, foodCount, lockTime, rmbCount, time);
   }
}
