/*
 * Click handler for the world message banner: it reads the ProgressState that showMessage stored
 * as the banner's tag and opens channel 3 when isCountLarge is true, otherwise channel 4.
 */
package com.branelia.ui;

import android.view.View;

import com.branelia.sgqlz.uc.model.ProgressState;

final class WorldMsgClickListener implements View.OnClickListener {
    final WorldMsgView owner;

    WorldMsgClickListener(WorldMsgView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ProgressState state = (ProgressState) v.getTag();
        if (state.isCountLarge()) {
            owner.view.openChannel(3);
        } else {
            owner.view.openChannel(4);
        }
    }
}
