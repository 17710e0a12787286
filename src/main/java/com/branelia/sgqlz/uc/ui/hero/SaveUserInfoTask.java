/*
 * Background task that saves the profile editor's values to the server. showProgress copies the
 * session user and writes the form's name field, gender, birthday picker value and sign field into
 * the copy. loadInBackground sends that copy through switchServer, so it depends on showProgress
 * having built info first. onSuccess applies the same values to the session user, flushes the host
 * and shows the returned reward.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class SaveUserInfoTask extends AsyncInvoker {
    /**
     * Copy of the session user that carries the edited values. It stays null until showProgress
     * runs.
     */
    private LevelCache info;
    /**
     * Server reply. onSuccess clears its title and hands it to the host's reward display.
     */
    private Reward2 result;

    SaveUserInfoTask(UserInfoEditPanel owner) {
        this.owner = owner;
    }

    @Override
    protected final String getLoadingText() {
        return "保存用户资料中..";
    }

    @Override
    protected final String getFailText() {
        return "";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        result = ServerApi.getInstance()
                .switchServer(info, false);
    }

    @Override
    protected final void onSuccess() {
        SessionData.user.setRoleId(
                SessionData.user.getRoleId());
        SessionData.user.getDetailSlot(
                SessionData.user.getDetailPower());
        SessionData.user.findDetailByName(
                ViewUtil.getTextOf(owner.content, R.id.name));
        SessionData.user.getDetailById(
                owner.gender);
        SessionData.user.getDetailAmount(
                owner.birthdayPicker.getValue());
        SessionData.user.getDetailByKey(
                ViewUtil.getTextOf(owner.content, R.id.sign));
        owner.host.flush();
        result.setTitle("");
        owner.host.showReward(result);
    }

    @Override
    protected final void showProgress() {
        // Builds the request copy from the form's current state, then lets the superclass show its
        // progress.
        info = SessionData.user.copy();

        info
                .setRoleId(SessionData.user.getRoleId());
        info.getDetailSlot(
                SessionData.user.getDetailPower());
        info.findDetailByName(
                ViewUtil.getTextOf(owner.content, R.id.name));
        info.getDetailById(
                owner.gender);
        info.getDetailAmount(
                owner.birthdayPicker.getValue());
        info.getDetailByKey(
                ViewUtil.getTextOf(owner.content, R.id.sign));
        super.showProgress();
    }

    /**
     * Editor panel whose content, gender field and birthday picker supply the values that are
     * saved.
     */
    UserInfoEditPanel owner;
}
