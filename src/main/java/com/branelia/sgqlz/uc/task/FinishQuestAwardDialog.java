/*
 * A RewardDialog whose only change is the award_success icon; it also keeps the FinishQuestInvoker
 * that creates it.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.ui.dialog.RewardDialog;

final class FinishQuestAwardDialog extends RewardDialog
{
    final FinishQuestInvoker invoker;

    FinishQuestAwardDialog(FinishQuestInvoker invoker)
    {
        super();
        this.invoker = invoker;
    }

    @Override
    protected final int getIconRes()
    {
        return R.drawable.award_success;
    }
}
