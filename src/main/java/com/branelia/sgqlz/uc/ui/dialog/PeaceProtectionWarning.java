/*
 * Asks the player to confirm an attack that will end their peace protection, and shows how much
 * protection time is left.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PeaceProtectionWarning {
    private Callback callback;
    private int protectionRounds;

    public PeaceProtectionWarning(int protectionRounds, Callback callback) {
        this.protectionRounds = protectionRounds;
        this.callback = callback;
    }

    /**
     * The message highlights the loss of protection in color11 and formats protectionRounds with
     * formatMinutesOrHours. The stored callback is passed to showAskExtended together with the
     * continue-attack label.
     */
    public final void show() {
        GameContext.getInstance().showAskExtended(
                "免战保护",
                "进攻他人的领地，你将"
                        + TextUtil.colorText("失去免战保护", R.color.color11)
                        + "，目前还剩"
                        + DateUtil.formatMinutesOrHours(this.protectionRounds)
                        + "，确定要继续吗？", "", "继续进攻", this.callback, "");
    }
}
