/*
 * Caches the child views of one friend row, including its chat button, for FriendListAdapter.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

final class FriendHolder {
	ViewGroup iconLayout;
	TextView name;
	TextView level;
	TextView guild;
	TextView country;
	Button chatBtn;
}
