/*
 * Click handler that ignores the clicked view and, on every click, opens the same
 * insufficient-merit notice through GameContext.showAskFull.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;

final class ExchangeClickListener2 implements View.OnClickListener {
    final ArenaRewardAdapter exchangeHost;

    ExchangeClickListener2(ArenaRewardAdapter a) {
        this.exchangeHost = a;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Title and message are fixed text, so each click shows the same dialog.
        GameContext.getInstance().showAskFull("功勋不足", "你的功勋不足，无法兑换，请先积累功勋", "", null, false);
    }
}
