/*
 * Click handler that starts a ConnectInvoker for the owner panel's target through start2.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.task.ConnectInvoker;

final class ReportClickListener implements View.OnClickListener {
    final OwnerPanel owner;

    ReportClickListener(OwnerPanel ownerPanel) {
    	owner = ownerPanel;
    }

    @Override
    public final void onClick(View view) {
        new ConnectInvoker(owner.target).start2();
    }
}
