/*
 * Click handler that starts a heal task for the hospital's hero and selected soldiers, or shows
 * the not-ready notice when the hospital isn't ready.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class HealClickListener implements View.OnClickListener {
    final HospitalPanel hospital;

    HealClickListener(HospitalPanel hospital) {
        this.hospital = hospital;
    }

    @Override
    public final void onClick(View view) {
        if (!this.hospital.isReady()) {
            this.hospital.showNotReady();
            return;
        }
        new HealTask(this.hospital, this.hospital.hero.getId(), this.hospital.getSelected()).start2();
    }
}
