/*
 * Click handler from the hospital panel that opens a new first aid window on every click, the same
 * as the alternate listener.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.ui.window.FirstAidWindow;

final class OpenFirstAidClickListener implements View.OnClickListener {
    final HospitalPanel hospital;

    OpenFirstAidClickListener(HospitalPanel hospital) {
        this.hospital = hospital;
    }

    @Override
    public final void onClick(View view) {
        new FirstAidWindow().open();
    }
}
