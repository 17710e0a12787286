/*
 * Caches the level, name and server-name text views of one character row in UserChooseAdapter.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.TextView;

final class UserChooseHolder {
    TextView levelView;
    TextView nameView;
    TextView serverNameView;

    private UserChooseHolder() {
    }

    UserChooseHolder(byte b) {
        this();
    }
}
