/*
 * Click handler that closes its CityResultDialog first and then starts a LoadItemTask bound to
 * that same dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class SubmitClickListener
        implements android.view.View.OnClickListener {

    SubmitClickListener(CityResultDialog cityresultdialog) {
        owner = cityresultdialog;
    }

    @Override
    public final void onClick(View view) {
        CityResultDialog.close(owner);
        (new LoadItemTask(owner)).start2();
    }

    final CityResultDialog owner;
}
