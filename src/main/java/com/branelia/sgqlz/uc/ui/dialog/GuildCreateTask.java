/*
 * Creates a guild by name through the server in the background. On success it refreshes the user,
 * closes the create dialog, calls goBack, refreshes the current window, then opens the new guild's
 * CampaignSpoil view and a success prompt. The guild id passes from loadInBackground to onSuccess
 * through SessionData.techManager.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.message.GuildDetailResponse;
import com.branelia.sgqlz.uc.ui.hero.CampaignSpoil;
import com.branelia.sgqlz.uc.util.TextUtil;

final class GuildCreateTask extends AsyncInvoker {
    final GuildCreateDialog owner;
    private String guildName;
    private GuildDetailResponse guild;

    public GuildCreateTask(GuildCreateDialog owner, String guildName) {
        this.owner = owner;
        this.guildName = guildName;
    }

    @Override
    protected String getLoadingText() {
        return "";
    }

    @Override
    protected String getFailText() {
        return "创建家族失败";
    }

    @Override
    protected void loadInBackground() throws GameException {
        guild = ServerApi.getInstance().redeemCode(guildName);
        // The id is stored only when techManager exists; onSuccess reads it back from there.
        if (SessionData.techManager != null) {
            SessionData.techManager.setGuildId(guild.getResult());
            SessionData.techManager.setNeedRefresh(true);
        }
    }

    @Override
    protected void onSuccess() {
        game.refreshUser(guild.getGuildInfo());
        owner.dismiss();
        game.goBack();
        // Refreshes whatever window is current after goBack, if there is one.
        if (game.getCurrentWindow() != null) game.getCurrentWindow().refresh();
        new CampaignSpoil().open(SessionData.techManager.getGuildId());
        owner.game.showAskFull("创建家族成功！",
                TextUtil.color(guildName, R.color.k7_color5) + "",
                "您可以在成员列表中邀请好友加入家族", null, true);
    }
}
