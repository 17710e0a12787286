/*
 * Asks the server for one slot-machine draw for the page's play type in the background, then turns
 * the reply into handler messages. Success and error both stamp lastDrawTime and compare it with
 * lastRequestTime. A reply that comes more than 20 s after the request sends no reel or error
 * message. A valid reply of three reel values posts messages 2, 3 and 4, sets resultCode and
 * appends the response to results.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.os.Message;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.MachinePlayResponse2;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

import java.util.List;

final class DrawTask extends AsyncInvoker {
    
    final SlotMachinePage host;
    private MachinePlayResponse2 result;

    DrawTask (SlotMachinePage host) {
        this.host = host;
    }
    
    // true when the reply came more than 20 seconds after the request
    private boolean isTimedOut() {
        return this.host.lastDrawTime - this.host.lastRequestTime > 20000L;
    }

    @Override
    protected final String getLoadingText() {
        // No loading text is given, and showProgress is empty, so this task shows no progress UI.
        return null;
    }

    @Override
    protected final void handleError(GameException error) {
        this.host.lastDrawTime = System.currentTimeMillis();
        this.host.stopRefreshThread();
        if(!this.isTimedOut()) {
            Message msg = new Message();
            // Message 1 reports the failure, but only within the 20 s window. The error text is
            // stored either way.
            msg.what = 1;
            this.host.handler.sendMessage(msg);
        }
        this.host.errorMessage = error.resolveMessage();
    }

    @Override
    protected final String getFailText() {
        return "网络错误!您的元宝并未扣除,再试一次吧!";
    }

    @Override
    protected final void loadInBackground() throws GameException {
        this.result = ServerApi.getInstance().fetchHeroDetail(this.host.playType);
    }

    @Override
    protected final void onSuccess() {
        // The gold display is refreshed before the timeout check, so a late reply still updates
        // it.
        this.host.updateGoldText("#rmb#" + SessionData.user.getCurrency());
        this.host.lastDrawTime = System.currentTimeMillis();
        if(!this.isTimedOut()) {
            List resultList = this.result.getPlayList();
            // Exactly three values are required. Any other count only shows a toast and leaves
            // results unchanged.
            if(3 != resultList.size()) {
                this.host.game.showToast("网络错误，请稍候重试");
            } else {
                // A count of 1 triggers sendRewardWhenCompleted before the reel messages are
                // queued.
                if(1 == this.result.getCount()) {
                    this.host.sendRewardWhenCompleted();
                }
                Message msg = Message.obtain();
                msg.what = 2;
                // Server values are one-based and arg1 is zero-based, so a value of 3 is sent as
                // 2.
                msg.arg1 = ((Integer)resultList.get(0)).intValue() - 1;
                this.host.handler.sendMessage(msg);
                Message msg1 = Message.obtain();
                msg1.what = 3;
                msg1.arg1 = ((Integer)resultList.get(1)).intValue() - 1;
                this.host.handler.sendMessage(msg1);
                Message msg2 = Message.obtain();
                msg2.what = 4;
                msg2.arg1 = ((Integer)resultList.get(2)).intValue() - 1;
                this.host.handler.sendMessage(msg2);
                
                // 36 for three equal reels, 6 for a pair, 1 for all different
                this.host.resultCode = (resultList != null && resultList.size() == 3? (resultList.get(0) != resultList.get(1)?
                        (resultList.get(0) != resultList.get(2) ? (resultList.get(1) != resultList.get(2) ? 1 : 6) : 6) : (resultList.get(0) != resultList.get(2)? 6 : 36)) : 0);
                
                this.host.results.add(this.result);
            }
        } 
    }

    @Override
    protected final void showProgress() {
    }
}
