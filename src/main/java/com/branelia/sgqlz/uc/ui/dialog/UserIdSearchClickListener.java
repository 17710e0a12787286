/*
 * Validates the typed player id and either alerts or starts a background lookup for it and
 * dismisses the search dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

final class UserIdSearchClickListener implements View.OnClickListener {
   UserIdSearchClickListener(UserIdSearchDialog owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      String input = this.owner.userIdInput.getText().toString().trim();
      // Trimmed input that is not digits alerts through the controller. Digits that make an
      // invalid id alert through the owning dialog.
      if(TextUtil.isDigital(input)) {
         int userId = Integer.valueOf(input).intValue();
         if(ArmyInfo.isInvalidId(userId)) {
            this.owner.viewInflater.alert("请输入有效的玩家ID!");
         } else {
            (new LoadPlayerTask(this.owner, userId)).start2();
            // The dialog is dismissed right after the lookup starts; the result arrives in
            // LoadPlayerTask.onSuccess.
            this.owner.dialog.dismiss();
         }
      } else {
         GameContext.getController().alert("请输入有效的玩家ID!");
      }
   }

   final UserIdSearchDialog owner;
}
