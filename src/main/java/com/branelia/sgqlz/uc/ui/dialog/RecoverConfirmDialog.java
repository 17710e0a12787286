/*
 * A confirmation dialog for recovering a troop in a city battle, built from a battle id and a
 * BattleState. The constructor copies the target id and the mode of the player's side from the
 * battle city. For war type 2, onLayout derives pendingCost from dictionary values and shows it on
 * the confirm button. For other war types, onLayout fills the message and fires the confirm
 * handler itself, so the player is offered no choice. pendingCost must be set in onLayout before
 * RecoverConfirmClickListener compares it with the player's money.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class RecoverConfirmDialog extends ConfirmDialog
{

    private android.view.View.OnClickListener confirmClickListener = new RecoverConfirmClickListener(this);
    /**
     * These fields are package-private so that RecoverConfirmClickListener and
     * RecoverResultListener can read them.
     */
    com.branelia.sgqlz.uc.model.BattleState recoverInfo;
    int mode;
    long troopId;
    long battleId;
    long pendingCost;

    public RecoverConfirmDialog(long battleId, com.branelia.sgqlz.uc.model.BattleState recoverInfo)
    {
        super("", 0);
        pendingCost = 0L;
        this.battleId = battleId;
        this.recoverInfo = recoverInfo;
        troopId = recoverInfo.getBattleCity().getTargetId();
        // mode stays 0 when the state is on neither the attack side nor the defend side.
        if(recoverInfo.isAttacker())
            mode = recoverInfo.getBattleCity().getAttackMode();
        else
        if(recoverInfo.isDefender())
            mode = recoverInfo.getBattleCity().getDefendMode();
        // Button slot 2 is wired to the inherited closeClickListener.
        setButton(2, "", closeClickListener);
    }

    @Override
    protected final View createContentView()
    {
        return viewInflater.inflateView(R.layout.alert_confirm, dialogView, false);
    }

    @Override
    public final void onLayout()
    {
        StringBuilder msg = new StringBuilder();
        if(recoverInfo.isAttacker())
            if(recoverInfo.getBattleCity().getWarType() == 2)
            {
                int recoverNeedGold = CacheManager.dictTable.getInt(1411, 1);
                int NewRecoverNeedGold = CacheManager.dictTable.getInt(1411, 2);
                int recoverNeedGoldMax = CacheManager.dictTable.getInt(1409, 30);
                long allRecoverCost = recoverInfo.getAttackRecoverCost();
                // The total cost is capped at recoverNeedGoldMax, divided by 100 and then by
                // recoverNeedGold using integer division, and NewRecoverNeedGold is added. For
                // example, with a cap of 5000, a divisor of 1 and a base of 2, a cost of 7000
                // gives 5000/100/1+2 = 52.
                pendingCost = (allRecoverCost <= (long)recoverNeedGoldMax ? allRecoverCost : recoverNeedGoldMax) / 100L / (long)recoverNeedGold + (long)NewRecoverNeedGold;
                msg.append("").append(TextUtil.format(String.valueOf(pendingCost), "")).append("");
                setButton(0, (new StringBuilder()).append(pendingCost).toString(), confirmClickListener);
                setTitleText("");
            } else
            {
                msg.append("\u4f60\u7684\u58eb\u5175\u4eec\u5df2\u7ecf\u53cc\u773c\u8840\u7ea2\u4e86\uff0c\u8d76\u5feb\u53d1\u8d77\u8fdb\u653b\u5427\uff01\uff01");
                setButton(0, "", confirmClickListener);
                setTitleText("");
                // This click dismisses the dialog and starts the WarInvoker at once, while
                // pendingCost is still 0.
                confirmClickListener.onClick(dialogView.findViewById(R.id.btn1));
            }
        else
        if(recoverInfo.isDefender())
            if(recoverInfo.getBattleCity().getWarType() == 2)
            {
                int recoverNeedCoin = CacheManager.dictTable.getInt(1411, 3);
                int recoverNeedCoinNew = CacheManager.dictTable.getInt(1411, 4);
                int recoverNeedCoinMax = CacheManager.dictTable.getInt(1409, 30);
                long allRecoverCost = recoverInfo.getDefendRecoverCost();
                pendingCost = (allRecoverCost <= (long)recoverNeedCoinMax ? allRecoverCost : recoverNeedCoinMax) / 100L / (long)recoverNeedCoin + (long)recoverNeedCoinNew;
                msg.append("").append(TextUtil.format(String.valueOf(pendingCost), "")).append("");
                setButton(0, (new StringBuilder()).append(pendingCost).toString(), confirmClickListener);
                setTitleText("");
            } else
            {
                msg.append("\u4f60\u7684\u58eb\u5175\u4eec\u5df2\u7ecf\u53cc\u773c\u8840\u7ea2\u4e86\uff0c\u8d76\u5feb\u51fa\u57ce\u5e94\u6218\u5427!");
                setButton(0, "", confirmClickListener);
                setTitleText("");
                confirmClickListener.onClick(dialogView.findViewById(R.id.btn1));
            }
        ViewUtil.setTextById(contentView, R.id.msg, msg.toString());
        // For other war types the base layout is skipped; in the attack and defend cases the click
        // above has already dismissed the dialog.
        if(recoverInfo.getBattleCity().getWarType() == 2)
            super.onLayout();
    }


}
