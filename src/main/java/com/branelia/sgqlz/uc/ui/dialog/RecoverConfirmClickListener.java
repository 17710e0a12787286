/*
 * Handles the confirm button of RecoverConfirmDialog. It dismisses the dialog first. If the
 * player's money is below the dialog's pendingCost, it shows a dialog and opens recharge.
 * Otherwise it starts a WarInvoker with the dialog's mode, troop id and battle id. The second
 * WarInvoker argument depends on the side and the war type: on the attack side it is 3 for war
 * type 2 and 1 otherwise; in every other case it is 4 for war type 2 and 2 otherwise.
 * RecoverResultListener receives the completion.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.task.WarInvoker;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class RecoverConfirmClickListener
        implements android.view.View.OnClickListener {

    RecoverConfirmClickListener(RecoverConfirmDialog recoverconfirmdialog) {
        dialog = recoverconfirmdialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // pendingCost stays 0 unless the dialog computed it for war type 2, so for other war types
        // any money of zero or more passes this check.
        if (SessionData.user.getMoney() < dialog.pendingCost) {
            ViewUtil.showDialog("", "");
            GameContext.getContext().showRecharge();
        } else if (dialog.recoverInfo.isAttacker()) {
            if (dialog.recoverInfo.getBattleCity().getWarType() == 2) {
                (new WarInvoker(dialog.recoverInfo.getBattleCity().getWarType(),
                        3, dialog.mode, dialog.troopId, dialog.battleId,
                        new RecoverResultListener(dialog))).start2();
            } else {
                (new WarInvoker(dialog.recoverInfo.getBattleCity().getWarType(),
                        1, dialog.mode, dialog.troopId, dialog.battleId,
                        new RecoverResultListener(dialog))).start2();
            }
        } else if (dialog.recoverInfo.getBattleCity().getWarType() == 2) {
            (new WarInvoker(dialog.recoverInfo.getBattleCity().getWarType(), 4,
                    dialog.mode, dialog.troopId, dialog.battleId, new RecoverResultListener(
                    dialog))).start2();
        } else {
            (new WarInvoker(dialog.recoverInfo.getBattleCity().getWarType(), 2, dialog.mode,
                    dialog.troopId, dialog.battleId, new RecoverResultListener(
                    dialog))).start2();
        }
    }

    final RecoverConfirmDialog dialog;
}
