/*
 * Click listener for an arena reward row: it shows the quest's title and description in a dialog
 * through GameContext.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ActivatableItem;

/**
 * Shows the title and description of the row's reward.
 */
final class ArenaRewardDetailListener implements View.OnClickListener {
    /**
     * Package-visible back reference to the owning adapter; onClick does not use it.
     */
    final ArenaRewardAdapter adapter;
    private final ActivatableItem quest;

    ArenaRewardDetailListener(ArenaRewardAdapter adapter, ActivatableItem quest) {
        this.adapter = adapter;
        this.quest = quest;
    }

    @Override
    public void onClick(View v) {
        // Passes an empty string and a null as the other dialog arguments.
        GameContext.getInstance().showAskFull(quest.getQuest().getTitle(),
                quest.getQuest().getDescription(), "", null, false);
    }
}
