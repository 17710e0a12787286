/*
 * Reuses the shop dialog to show a daily-use list, swapping the close hint for a line stating the
 * daily limit of 100 and today's remaining count.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public final class DailyUseDialog extends ShopDialog {
   public DailyUseDialog(String title, List list, int remaining) {
      super(title, list, (byte)0);
      ViewUtil.hideChild(this.dialogView, R.id.closeDesc);
      ViewUtil.showChild(this.dialogView, R.id.msgdesc);
      // Only the remaining count is colored, for example 37 appears highlighted inside the fixed
      // sentence.
      ViewUtil.setTextById(this.contentView, R.id.msgdesc, "每日可使用100次,今日剩余" + TextUtil.color(String.valueOf(remaining), R.color.color24) + "");
   }
}
