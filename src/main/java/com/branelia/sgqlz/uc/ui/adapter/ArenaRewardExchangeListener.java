/*
 * Click listener for an arena reward row: it starts a FinishQuestInvoker for the row's quest.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.task.FinishQuestInvoker;

/**
 * Exchanges merit for the reward of the row's quest.
 */
final class ArenaRewardExchangeListener implements View.OnClickListener {
    final ArenaRewardAdapter adapter;
    private final ActivatableItem quest;

    ArenaRewardExchangeListener(ArenaRewardAdapter adapter, ActivatableItem quest) {
        this.adapter = adapter;
        this.quest = quest;
    }

    @Override
    public void onClick(View v) {
        // Each click starts a new invoker, so the task's own handling decides what a second tap
        // while one is running does.
        new FinishQuestInvoker(quest).start2();
    }
}
