/*
 * Starts a UcChargeTask for the chosen product, passing this launcher as its parent.
 */
package com.branelia.recharge;

import com.branelia.sgqlz.uc.model.ArmyInfo;

public final class ChargeLauncher {

    public final void start(final ArmyInfo product) {
        new UcChargeTask(this, product).start2();
    }
}
