/*
 * Click handler that closes its CityResultDialog through the static CityResultDialog.close and
 * starts no further work.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class ResetClickListener
        implements android.view.View.OnClickListener {

    ResetClickListener(CityResultDialog cityresultdialog) {
        owner = cityresultdialog;
    }

    @Override
    public final void onClick(View view) {
        CityResultDialog.close(owner);
    }

    final CityResultDialog owner;
}
