/*
 * Handles WantedOrderAlert's search button. It reads the user ID field and starts PlayerInfoTask
 * only for numeric text that ArmyInfo accepts as a valid id. Any other input shows the same "enter
 * a valid player ID" message.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class SearchPlayerClickListener implements View.OnClickListener {
    final WantedOrderAlert owner;

    SearchPlayerClickListener(WantedOrderAlert wantedOrderAlert) {
        this.owner = wantedOrderAlert;
    }

    @Override
    public void onClick(View v) {
        String str = ViewUtil.getTextOf(owner.contentView, R.id.userID);
        // Non-numeric text shows the message through the activity, while a numeric but invalid id
        // shows it through the alert's ViewInflater.
        if (TextUtil.isNumeric(str)) {
            int userId = TextUtil.toInt(str);
            if (ArmyInfo.isInvalidId(userId)) {
                owner.ViewInflater.showMessage("请输入有效的玩家ID!");
            } else {
                new PlayerInfoTask(owner, userId).start2();
            }
        }else{
            GameContext.getActivity().showMessage("请输入有效的玩家ID!");
        }
    }
}
