/*
 * Watches a draw request on a background thread. It keeps updating currentTime until the page
 * reports refresh stopped. If more than 20 s pass since lastRequestTime while running, it stops
 * the refresh and calls handleTimeout.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.os.Message;

final class RefreshLoop implements Runnable {
    
    final SlotMachinePage host;
    
    RefreshLoop(SlotMachinePage host) { 
        this.host = host;
    }

    @Override
    public final void run() {
        do {
            this.host.currentTime = System.currentTimeMillis();
            if(this.host.currentTime - this.host.lastRequestTime > 20000L && this.host.running) {
                this.host.stopRefreshThread();
                this.host.handleTimeout();
            }
        } while(!this.host.isRefreshStopped());
        
        try {
            // After the loop, it pauses one second and then posts message 0. An interrupt is only
            // logged, so the message is still sent.
            Thread.sleep(1000L);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
        
        Message message = new Message();
        message.what = 0;
        this.host.handler.sendMessage(message);
    }

}
