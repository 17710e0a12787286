/*
 * A confirm dialog with a player-id input, a search button handled by UserIdSearchClickListener
 * and a close button.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class UserIdSearchDialog extends ConfirmDialog {
   protected EditText userIdInput;
   /**
    * Field initializers run before the constructor body, so the listener exists when setButton is
    * called.
    */
   private View.OnClickListener searchClickListener = new UserIdSearchClickListener(this);

   public UserIdSearchDialog() {
      super("", 0);
      this.setButton(1, "", this.searchClickListener);
      this.setButton(2, "", this.closeClickListener);
      // The input is looked up only after the superclass constructor has built the dialog view.
      this.userIdInput = (EditText)this.dialogView.findViewById(R.id.id);
   }

   @Override
   public final View createContentView() {
      return GameContext.getController().inflateView(R.layout.alert_search_userid, this.dialogView, false);
   }

}
