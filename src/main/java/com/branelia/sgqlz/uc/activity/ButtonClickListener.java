/*
 * Click listener that ignores the clicked view and starts the login flow through
 * MainActivity.startLogin.
 */
package com.branelia.sgqlz.uc.activity;

import android.view.View;

/**
 * Button clicked
 */
final class ButtonClickListener implements View.OnClickListener {

    final MainActivity activity;

    ButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startLogin();
    }

}
