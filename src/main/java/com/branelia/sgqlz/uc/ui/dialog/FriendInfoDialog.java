/*
 * Shows a friend's profile, taken from a RewardEntry2 and its user, with buttons to chat, visit
 * the castle, delete, blacklist, invite to a family or close. The constructor looks up every
 * button and registers this dialog as their click listener. onLayout fills the profile text and
 * icons before delegating to the base layout. onClick dispatches on which button was pressed.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.data.Account;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.InviteInfo;
import com.branelia.sgqlz.uc.model.Notice;
import com.branelia.sgqlz.uc.model.RewardEntry2;
import com.branelia.sgqlz.uc.model.ShopSlot;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class FriendInfoDialog extends ConfirmDialog implements View.OnClickListener {
   private RewardEntry2 friendData;
   private ImageView    vipIcon;
   private TextView     vipLevelText;
   private Button       sendMsgButton;
   private Button       castleButton;
   private Button       deleteButton;
   private Button       blackButton;
   private Button       familyInviteButton;
   private Button       closeButton;
   private ViewGroup    iconLayout;
   private ArmyInfo     player;

   public FriendInfoDialog(RewardEntry2 friendData) {
      super("");
      this.friendData = friendData;
      // The player is read once here; onLayout and onClick both use this stored reference.
      this.player = friendData.getUser();
      this.iconLayout = (ViewGroup)this.contentView.findViewById(R.id.iconLayout);
      this.vipIcon = (ImageView)this.contentView.findViewById(R.id.vipIcon);
      this.vipLevelText = (TextView)this.contentView.findViewById(R.id.vipLevel);
      this.sendMsgButton = (Button)this.contentView.findViewById(R.id.sendMsgBtn);
      this.sendMsgButton.setOnClickListener(this);
      this.castleButton = (Button)this.contentView.findViewById(R.id.castleBtn);
      this.castleButton.setOnClickListener(this);
      this.deleteButton = (Button)this.contentView.findViewById(R.id.deleteBtn);
      this.deleteButton.setOnClickListener(this);
      this.blackButton = (Button)this.contentView.findViewById(R.id.blackBtn);
      this.blackButton.setOnClickListener(this);
      this.closeButton = (Button)this.contentView.findViewById(R.id.closeBtn);
      this.closeButton.setOnClickListener(this);
      this.familyInviteButton = (Button)this.contentView.findViewById(R.id.familyInviteBtn);
      this.familyInviteButton.setOnClickListener(this);
   }

   @Override
   protected final View createContentView() {
      return this.viewInflater.getViewAt(R.layout.alert_friend);
   }

   @Override
   public final void onLayout() {
      // VIP players get an icon labeled with their level, for example level 3 gives "VIP3".
      if(this.player.isVip()) {
         EquipViewUtil.showIcon(this.iconLayout, this.player, "VIP" + this.player.getVip().getLevel());
      } else {
         EquipViewUtil.showIcon(this.iconLayout, this.player);
      }

      ViewUtil.setChildText(this.contentView, R.id.name, this.player.getName());
      ViewUtil.setChildText(this.contentView, R.id.level, "" + this.player.getLevel() + "");
      // With no guild the field is set to an empty string rather than left with layout text.
      if(this.friendData.getGuild() != null) {
         ViewUtil.setChildText(this.contentView, R.id.guild, "" + this.friendData.getGuild().getName());
      } else {
         ViewUtil.setChildText(this.contentView, R.id.guild, "");
      }

      // A country id missing from the table gives a blank country field.
      Notice country = CacheManager.countryTable.getById(this.player.getCountry().intValue());
      if(country != null) {
         ViewUtil.setChildText(this.contentView, R.id.country, "" + country.getTitle());
      } else {
         ViewUtil.setChildText(this.contentView, R.id.country, "");
      }

      ViewUtil.setChildText(this.contentView, R.id.userid, "" + this.player.getId());
      // A VIP level above 0 clears the icon filter and shows that level's image. Level 0 shows the
      // vip_0 image with both views greyed out.
      if(this.player.getVip().getLevel() > 0) {
         ImageUtil.clearFilter(this.vipIcon);
         ViewUtil.setBackgroundValue(this.vipLevelText, TextUtil.getVipLevelImg(this.player.getVip().getLevel()));
      } else {
         ViewUtil.setBackgroundValue(this.vipLevelText, Integer.valueOf(R.drawable.vip_0));
         ImageUtil.applyGrayFilter(this.vipLevelText);
         ImageUtil.applyGrayFilter(this.vipIcon);
      }

      // The invite button is visible only when Account.canInviteToFamily allows it for this
      // player.
      if(Account.canInviteToFamily(this.player)) {
         ViewUtil.show(this.familyInviteButton);
      } else {
         ViewUtil.hide(this.familyInviteButton);
      }

      // The base layout runs last, after all content views are filled.
      super.onLayout();
   }

   @Override
   public final void onClick(View view) {
      // Buttons are matched by reference. The delete branch does not close this dialog;
      // DeleteFriendTask closes it on success.
      if(view == this.sendMsgButton) {
         this.close();
         this.viewInflater.openChat(this.player);
      } else if(view == this.castleButton) {
         this.close();
         this.viewInflater.openCastle(this.player);
      } else if(view == this.deleteButton) {
         (new DeleteFriendTask(this, this.player)).start2();
      } else if(view == this.blackButton) {
         // This dialog closes before the blacklist dialog opens for the same friend data.
         this.close();
         (new AddBlackListDialog(this.friendData)).onLayout();
      } else if(view == this.closeButton) {
         this.close();
      } else if(view == this.familyInviteButton) {
         // The invite dialog opens only when the user currently has a family and the player is
         // set; otherwise the click does nothing.
         ShopSlot family = SessionData.techManager.getCurrent();
         if(family != null && this.player != null) {
            (new FamilyInviteDialog(this.player, family, new InviteInfo())).onLayout();
         }
      }

   }
}
