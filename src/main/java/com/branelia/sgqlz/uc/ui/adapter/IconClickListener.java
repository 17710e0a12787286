/*
 * Opens the army info of the chat adapter's other participant when their icon is tapped; player is
 * read at click time, not captured when the listener is built.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;

final class IconClickListener implements View.OnClickListener {

	IconClickListener(ChatAdapter chatadapter) {
		this.adapter = chatadapter;
	}

	@Override
	public final void onClick(View view) {
		GameContext.get().showArmyInfo(this.adapter.player);
	}

	final ChatAdapter adapter;
}
