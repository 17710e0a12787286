/*
 * Click handler that starts a SaveSettingTask for the owning GuildEditPage, passing a byte the
 * task's constructor ignores.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class SaveSettingClickListener implements View.OnClickListener {
	final GuildEditPage holder;

	SaveSettingClickListener(GuildEditPage page) {
		this.holder = page;
	}

	@Override
	public final void onClick(View view) {
		new SaveSettingTask(this.holder, (byte)0).start2();
	}
}
