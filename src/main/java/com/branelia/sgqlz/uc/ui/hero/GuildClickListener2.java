/*
 * Click handler for the guild line in the profile editor. Each click opens a CampaignSpoil window
 * for the session's current guild id.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

final class GuildClickListener2 implements View.OnClickListener {
    final UserInfoEditPanel panel;

    GuildClickListener2(UserInfoEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        new CampaignSpoil().open(SessionData.techManager.getGuildId());
    }
}
