/*
 * Background task that fills the shared CampaignSpoil with a family record, its leader's user
 * record and the guild props for the family's current stage. When spoil.familyId equals the
 * session's family id, the data comes from SessionData.techManager into spoil.family; otherwise it
 * comes from familyCache into spoil.otherFamily. Each branch loads only while its target field is
 * still null, so a repeated run reuses what is already held. onSuccess reads spoil.family, which
 * only the own-family branch sets, then calls spoil.refresh.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.GuildPropRow;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class LoadFamilyTask extends AsyncInvoker {

    final CampaignSpoil spoil;

    LoadFamilyTask(CampaignSpoil spoil) {
        this.spoil = spoil;
    }

    @Override
    protected final String getLoadingText() {
        return "正在加载数据!";
    }

    @Override
    protected final String getFailText() {
        return "获取数据失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        // own family comes from the session, any other family from the server
        if (SessionData.techManager.getFamilyId() == spoil.familyId) {
            if (spoil.family == null) {
                // The force-update flag is set just before getFamily, so both happen together on
                // every first load of the own family.
                SessionData.techManager.setForceUpdate(true);
                spoil.family = SessionData.techManager.getFamily();
                spoil.familyInfo = CacheManager.userCache.getUser(spoil.family
                        .getLeaderId());
                SessionData.currentTask = spoil.familyInfo;
                spoil.currentProp = (GuildPropRow) CacheManager.guildPropCache
                        .get(spoil.family.getStage());
            }
        } else {
            // Another family's data goes to otherFamily, so spoil.family keeps holding only the
            // player's own family.
            if (spoil.otherFamily == null) {
                spoil.otherFamily = CacheManager.familyCache
                        .getFamily(spoil.familyId);
                spoil.familyInfo = CacheManager.userCache.getUser(spoil.otherFamily
                        .getLeaderId());
                spoil.currentProp = (GuildPropRow) CacheManager.guildPropCache
                        .get(spoil.otherFamily.getStage());
            }
        }
    }

    @Override
    protected final void onSuccess() {
        if (SessionData.techManager.getFamilyId() == spoil.familyId) {
            try {
                // Only the own family gets nextProp; for another family it keeps its earlier
                // value. Example: stage 3 looks up stage 4.
                spoil.nextProp = (GuildPropRow) CacheManager.guildPropCache
                        .get(spoil.family.getStage() + 1);
            } catch (GameException e) {
                // no props for the next level: already at the highest level
                spoil.nextProp = null;
            }
        }
        // Runs for both branches, after nextProp has been updated.
        spoil.refresh();
    }

}
