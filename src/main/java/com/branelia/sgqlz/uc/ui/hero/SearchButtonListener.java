/*
 * Search button handler that passes the form's current query to the game controller.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;

// 搜索按钮事件
final class SearchButtonListener implements View.OnClickListener {
	final PlayerSearchForm owner;

	SearchButtonListener(PlayerSearchForm searchForm) {
		owner = searchForm;
	}

	@Override
	public void onClick(View v) {
		// A new query is built on each click from the form's current values.
		GameContext.getController().showAttributes(owner.buildQuery());
	}
}
