/*
 * Routes an integer action id to the screen or dialog it opens. Most ids call a method on
 * GameContext.getController(), some construct a window directly, and a few branch on session state
 * first. Ids are grouped in tens, and sub-ids such as 60–62 or 70–73 pass an index to the same
 * controller method. Ids 180 and 270 do nothing, and any unlisted id shows an alert telling the
 * user to open the activity page by hand and update the client.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.task.LoadNoticeInvoker;
import com.branelia.sgqlz.uc.ui.dialog.CountryRankPanel;
import com.branelia.sgqlz.uc.ui.dialog.CrownDialog;
import com.branelia.sgqlz.uc.ui.dialog.ExpeditionTipDialog;
import com.branelia.sgqlz.uc.ui.hero.DungeonCardWindow;
import com.branelia.sgqlz.uc.ui.hero.OnSaleWindow;
import com.branelia.sgqlz.uc.ui.hero.ItemDetailPanel;
import com.branelia.sgqlz.uc.ui.hero.RecruitTroopPage;
import com.branelia.sgqlz.uc.ui.hero.CampaignSpoil;
import com.branelia.sgqlz.uc.ui.hero.GuildPanel;

public final class UpgradeAction {
    /**
     * Returns nothing; the only effect is on the UI. An unlisted id never throws and always
     * reaches the default alert.
     */
    public static void dispatch(int actionId) {
        switch (actionId) {
            case 10:
                GameContext.getController().openFreeCrystal();
                break;
            case 20:
                // RecruitTroopPage opens only when SessionData.user.canRecruit() is true;
                // otherwise the controller's recruit screen opens instead.
                if (SessionData.user.canRecruit()) {
                    new RecruitTroopPage().show();
                    break;
                } else {
                    GameContext.getController().openRecruit();
                    break;
                }
            case 30:
                GameContext.getController().openTraining();
                break;
            case 40:
                // Level 10 and above opens the expedition window. Below that, missing player stats
                // or a kind of zero or less shows the tip dialog, and a positive kind shows an
                // alert. For example, level 9 with kind 2 reaches the alert.
                if (SessionData.user.getLevel() >= 10) {
                    GameContext.getController().getExpeditionWindow().open();
                    break;
                } else if (SessionData.getPlayerStats() == null || SessionData.getPlayerStats().getKind() <= 0) {
                    new ExpeditionTipDialog().showDialog();
                    break;
                } else {
                    GameContext.getController().alert("\u51fa\u5f81\u529f\u80fd10\u7ea7\u5f00\u542f");
                    break;
                }
            case 50:
                GameContext.getController().openFight();
                break;
            case 51:
                // Ids 51 and 52 both open the hero duel with the current user converted by
                // toProto, so they behave the same.
                GameContext.getController().openHeroDuel(SessionData.user.toProto());
                break;
            case 52:
                GameContext.getController().openHeroDuel(SessionData.user.toProto());
                break;
            case 53:
                GameContext.getController().openSweep();
                break;
            case 54:
                GameContext.getController().openArenaReward();
                break;
            case 60:
                // Ids 60, 61 and 62 pass indexes 0, 1 and 2 to openPolity; ids 70 to 73 pass 0 to
                // 3 to openAffair in the same way.
                GameContext.getController().openPolity(0);
                break;
            case 61:
                GameContext.getController().openPolity(1);
                break;
            case 62:
                GameContext.getController().openPolity(2);
                break;
            case 70:
                GameContext.getController().openAffair(0);
                break;
            case 71:
                GameContext.getController().openAffair(1);
                break;
            case 72:
                GameContext.getController().openAffair(2);
                break;
            case 73:
                GameContext.getController().openAffair(3);
                break;
            case 80:
                GameContext.getController().openTavern();
                break;
            case 81:
                GameContext.getController().openTreasure();
                break;
            case 90:
                GameContext.getController().openBandit();
                break;
            case 100:
                GameContext.getController().openHeroRecruit();
                break;
            case 110:
                GameContext.getController().openLords();
                break;
            case 120:
                GameContext.getController().openAlliance();
                break;
            case 130:
                // The family window opens only when LevelCache.isTechMaxed() (the user has a family)
                // is true; otherwise the family panel is shown.
                if (LevelCache.isTechMaxed()) {
                    // The guild id is read from SessionData.techManager at dispatch time and
                    // passed to CampaignSpoil.open.
                    new CampaignSpoil().open(SessionData.techManager.getGuildId());
                    break;
                } else {
                    new GuildPanel().open();
                    break;
                }
            case 140:
                GameContext.getController().openArena();
                break;
            case 150:
                GameContext.getController().openEliteTrial();
                break;
            case 160:
                GameContext.getController().openSkyCity();
                break;
            case 170:
                GameContext.getController().openDailyGift();
                break;
            case 190:
                GameContext.getController().openPlantFlag();
                break;
            case 200:
                // A new DungeonCardWindow is created on every dispatch. Ids 210, 220, 250 and 280
                // likewise construct their target each time instead of asking the controller.
                new DungeonCardWindow().open();
                break;
            case 210:
                new OnSaleWindow().launch();
                break;
            case 220:
                new LoadNoticeInvoker().start2();
                break;
            case 230:
                GameContext.getController().openDungeonDisaster();
                break;
            case 240:
                GameContext.getController().openLadder();
                break;
            case 250:
                // onLayout is the call used here to bring up CountryRankPanel, unlike the show or
                // open used for the other windows.
                new CountryRankPanel().onLayout();
                break;
            case 260:
                GameContext.getController().openSupremacy();
                break;
            // These two ids are accepted but do nothing, which keeps them out of the default
            // alert.
            case 180:
            case 270:
                break;
            case 280:
                new CrownDialog().showDialog();
                break;
            case 300:
                // Ids 300, 301 and 302 look up rank types 2, 1 and 4. If no row is cached, or
                // forType returns null, nothing opens and no alert is shown.
                RankRow rr = CacheManager.rankTable.loadFile(2);
                if (rr != null) {
                    ItemDetailPanel rankWindow = ItemDetailPanel.forType(rr);
                    if (rankWindow != null) {
                        rankWindow.showItem(rr);
                    }
                    break;
                }
                break;
            case 301:
                RankRow rr1 = CacheManager.rankTable.loadFile(1);
                if (rr1 != null) {
                    ItemDetailPanel rankWindow1 = ItemDetailPanel.forType(rr1);
                    if (rankWindow1 != null) {
                        rankWindow1.showItem(rr1);
                    }
                    break;
                }
                break;
            case 302:
                RankRow rr2 = CacheManager.rankTable.loadFile(4);
                if (rr2 != null) {
                    ItemDetailPanel rankWindow2 = ItemDetailPanel.forType(rr2);
                    if (rankWindow2 != null) {
                        rankWindow2.showItem(rr2);
                    }
                    break;
                }
                break;
            default:
                // Reached by every id not listed above, including gaps such as 55 or 290. The
                // message says the client is too old to jump straight to activity pages and
                // suggests updating.
                GameContext.getController().alert("你的版本过低，不能直接进入活动相关页面，请手动进入相关的活动页面<br><br>建议更新客户端，体验更多新功能");
                break;
        }
    }
}
