/*
 * Downloads image bytes from GameContext.dataUrl and stores them in the user info. It then
 * refreshes the optional TipsPanel and launches login.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.ActivityLauncher;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.net.HttpClient2;
import com.branelia.ui.TipsPanel;

import java.io.IOException;

public final class AvatarLoader extends SilentInvoker {
    byte[] imageData;
    private TipsPanel listener;

    public AvatarLoader(TipsPanel listener) {
        this.listener = listener;
    }

    @Override
    protected final void loadInBackground() {
        try {
            // The current millis in the query makes each request URL distinct. An IOException is
            // swallowed and imageData keeps its previous value, so the job still ends in
            // onSuccess.
            imageData = HttpClient2.getInstance().fetchBytes(
                    GameContext.dataUrl + "?" + System.currentTimeMillis());
        } catch (IOException ignore) {

        }
    }

    @Override
    protected final void onSuccess() {
        game.getUserInfo().setData(imageData);
        if (listener != null)
            listener.refresh();
        ActivityLauncher.login(
                GameContext.getGame().getActivity(),
                GameContext.getGame().getCallbackListener());
    }
}
