/*
 * Runs the player-ID lookup started from WantedOrderAlert. The player's info comes from the
 * server, and the city object comes from the family cache only when the player has a city. On
 * success the owning alert is closed and PlayerWantedDialog opens with both results and the
 * alert's order.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class PlayerInfoTask extends AsyncInvoker {
    private ArmyInfo2 playerInfo;

    private WorldObjectInfo playerCity;

    final WantedOrderAlert owner;

    private int playerId;

    public PlayerInfoTask(WantedOrderAlert wantedOrderAlert, int i) {
        this.owner = wantedOrderAlert;
        playerId = i;
    }

    @Override
    protected String getLoadingText() {
        return "";
    }

    @Override
    protected String getFailText() {
        return "获取玩家信息失败";
    }

    @Override
    protected void loadInBackground() throws GameException {
        playerInfo = ServerApi.getInstance().queryLootTable(playerId, 1284L);
        // When the player has no city, playerCity stays null and PlayerWantedDialog receives null.
        if (playerInfo.hasCity()) {
            playerCity = CacheManager.familyCache.getFamily(playerInfo.getCityId());
        }
    }

    @Override
    protected void onSuccess() {
        owner.dismiss();
        // Reads the alert's package-private order field, so the wanted dialog acts on the same
        // item the alert was opened with.
        new PlayerWantedDialog(playerInfo, playerCity, owner.order).onLayout();
    }
}
