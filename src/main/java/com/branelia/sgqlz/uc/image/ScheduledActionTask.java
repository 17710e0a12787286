/*
 * Runs one check against the current user. When there is no user, or the user's current level
 * count exceeds dictTable.getInt(1409, 42), it refreshes the main screen's controller for a user
 * with a positive id, if a main screen exists, and otherwise starts a ProfileLoadInvoker. Users at
 * or under that value trigger nothing.
 */
package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.task.ProfileLoadInvoker;

public final class ScheduledActionTask implements Runnable {

    @Override
    public final void run() {
        // If user is null, the profile load starts instead, and it loads nothing.
        if (SessionData.user == null
                || SessionData.user.getCurrentLevelCount() > CacheManager.dictTable.getInt(1409, 42)) {
            // A user whose id is zero or less also takes the profile-load branch.
            if (SessionData.user != null && SessionData.user.getUserId().intValue() > 0) {
                if (GameContext.getGame().getMainScreen() != null) {
                    GameContext.getGame().getMainScreen().getController().refresh();
                }
            } else {
                new ProfileLoadInvoker().start2();
            }
        }
    }

}
