/*
 * Shows the result of a sale: it may play a sound, then either shows the reward in an AwardDialog
 * or runs the goods callback directly, and finally refreshes the panel's view.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.ui.dialog.AwardDialog;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class SellResultPanel extends UiPanel{

	@Override
	protected final void init() {

    }

    /**
     * A null reward does nothing. The callback exists only when there are goods and clickOk is
     * set; without a title it runs at once, and with a title the dialog may receive a null
     * callback.
     */
    public final void showSellResult(Reward2 reward, boolean playSound,boolean clickOk) {
        if(reward != null) {
            // The sound plays only when the money amount is nonzero and playSound is set.
            if(reward.getMoney() != 0 && playSound) {
                SoundEffects.playRaw(R.raw.sfx_sell);
            }

            Object callback=null;
            if(reward.getGoods().size() > 0&&clickOk) {
                callback=new ItemConfirmClickListener(this,reward);
            }

            if(!TextUtil.isEmpty(reward.getTitle())) {
                (new AwardDialog()).showAwards(reward.getTitle(), reward.getAllEntries(), (Callback)callback,playSound);
            } else if(reward.getGoods().size() > 0&&callback != null) {
                ((Callback)callback).onComplete();
            }

            this.view.refresh();
        }

    }
}
