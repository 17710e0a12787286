/*
 * Confirm callback for an attack notice: if another panel is current it goes back and shows the
 * page panel, then opens the fief bonus list.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.dialog.FiefBonusList;

final class AttackClickListener implements Callback {
    final AttackNoticeItem attackItem;

    AttackClickListener(AttackNoticeItem attackItem) {
        this.attackItem = attackItem;
    }

    @Override
    public final void onComplete() {
        // When the page panel is already current, only the bonus list is opened.
        if (GameContext.getActivity().getCurrentPanel()
                            != GameContext.getActivity().getPagePanel()) {
                        GameContext.getActivity().goBack();
                        GameContext.getActivity().getPagePanel().show();
                    }
        new FiefBonusList().show();
    }
}
