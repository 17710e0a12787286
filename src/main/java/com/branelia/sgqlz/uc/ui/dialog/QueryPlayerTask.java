/*
 * Looks up a player by id in the background and, on success, closes the search dialog and opens an
 * AddBlackListDialog with the collected results.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.RewardEntry2;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;

final class QueryPlayerTask extends AsyncInvoker {
    final PlayerSearchDialog owner;
    private RewardEntry2 results = new RewardEntry2();
    private int playerId;

    public QueryPlayerTask(PlayerSearchDialog dialog, int id) {
        owner = dialog;
        this.playerId = id;
    }

    @Override
    protected final String getLoadingText() {
        return "查询玩家";
    }

    @Override
    protected final void handleError(GameException exception) {
        // Every GameException is shown as a message that no player matches the ID and it should be
        // entered again; the inherited handling is not called and the search dialog stays open.
        owner.game.showMessage(TextUtil.formatColored("没有找到ID对应玩家，请重新输入",
                game.getColor(R.color.k7_color5)));
    }

    @Override
    protected final String getFailText() {
        return "查询玩家失败";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        ArmyInfo user = CacheManager.userCache.getUser(playerId);
        // Results are added in order: the user, then the area's country entry if present, then the
        // region's; a user with a region but no area gives two entries.
        results.add(user);
        if (user.hasArea()) {
            results.add(CacheManager.countryTable.getById(user.getAreaId().intValue()));
        }
        if (user.hasRegion()) {
            results.add(CacheManager.countryTable.getById(user.getRegionId().intValue()));
        }
    }

    @Override
    protected final void onSuccess() {
        owner.dismiss();
        new AddBlackListDialog(results).onLayout();
    }
}
