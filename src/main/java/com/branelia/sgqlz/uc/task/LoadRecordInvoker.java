/*
 * Fetches a battle record by id. If the record has no battle, or its countdown has ended, a
 * CityResultDialog is shown. While the countdown is still running, it updates the presenter, fires
 * the callback and keeps progress shown. autoHide carries that choice from onSuccess to
 * hideProgress, which UiUpdater calls straight afterwards.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.UnitListResponse;
import com.branelia.sgqlz.uc.model.BattleState;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.ui.dialog.BattleMode;
import com.branelia.sgqlz.uc.ui.dialog.CityResultDialog;

public final class LoadRecordInvoker extends AsyncInvoker {

    private long recordId;
    private boolean autoHide = true;
    private UnitListResponse result;
    private BattleState presenter;
    private BattleMode view;
    private Callback callback;

    public LoadRecordInvoker(long recordId, BattleMode view,
            BattleState presenter, Callback callback) {
        this.recordId = recordId;
        this.view = view;
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    protected final String getLoadingText() {
        return "加载中…";
    }

    @Override
    protected final String getFailText() {
        return "加载数据失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        result = ServerApi.getInstance().refreshBattleLog(recordId, true);
    }

    @Override
    protected final void onSuccess() {
        BattleState info = result.getInfo();
        // A null info or a battle id of 0 means no battle, so the presenter is not updated and
        // only the dialog opens.
        if (info != null && 0 != info.getBattleId()) {
            // A countdown of 0 or less means the battle is over, so the presenter gets the final
            // state and the dialog opens. For example, a countdown of 30 takes the other branch.
            if (info.getCountdown() <= 0) {
                presenter.update(result.getInfo(), result.getUnits());
                new CityResultDialog(view, recordId).show();
            } else {
                presenter.update(result.getInfo(), result.getUnits());
                if (callback != null)
                    callback.onComplete();
                autoHide = false;
            }
        } else {
            new CityResultDialog(view, recordId).show();
        }
    }

    @Override
    protected final void hideProgress() {
        // Progress still hides while autoHide is false if the presenter's battle state is 2.
        if (autoHide || presenter.getBattleCity().getStatus() == 2)
            super.hideProgress();
    }

}
