/*
 * BuyInvoker variant with no progress UI and no error dialog: failures are dropped silently, while
 * onSuccess still shows the shop dialog.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.SkillProperty;

public final class NoProgressInvoker extends BuyInvoker {

    public NoProgressInvoker(SkillProperty skillProperty) {
        super(skillProperty);
    }

    @Override
    protected final void handleError(GameException e) {
    }

    @Override
    protected final void showProgress() {
    }

    @Override
    protected final void hideProgress() {
    }
}
