/*
 * Click listener that shows a new item info dialog on every click; the owner page is only stored.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class OpenDialogClickListener2 implements View.OnClickListener {
	final BadgeListPage owner;

	OpenDialogClickListener2(BadgeListPage owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		new ItemInfoDialog().show();
	}
}
