/*
 * Notice icon panel: showNotice and showAnnounce load an image into the icon button, hide the
 * plain layout and start blinking through IconBlinker, which shares the package-visible blinking,
 * blinker and blinkDelay fields. A click on the button opens the stored announcement's shop slot,
 * else the stored notice, else the notice list, and then stops blinking. hide resets the icon
 * state and drops both stored values. A click on the plain layout always opens the notice list.
 */
package com.branelia.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.GuildIconLoader;
import com.branelia.sgqlz.uc.image.IconLoader;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ProgressState;
import com.branelia.sgqlz.uc.model.ShopSlot;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class NoticeIconView extends UiPanel implements View.OnClickListener {

    /**
     * Package-visible so IconBlinker can toggle it and post on it.
     */
    ImageView iconButton;
    private FrameLayout iconLayout;
    private View notifyView;
    boolean blinking = false;
    Runnable blinker = new IconBlinker(this, (byte) 0);
    /**
     * Delay before the next blink step; IconBlinker sets it to 500 after hiding the icon and 1000
     * after showing it.
     */
    int blinkDelay = 1000;
    private ArmyInfo notice;
    private ProgressState announce;

    @Override
    protected final void init() {
        iconButton = (ImageView) view.findViewById(R.id.noticIconBtn);
        iconLayout = (FrameLayout) view.findViewById(R.id.noticIconLayout);
        notifyView = view.findViewById(R.id.notifyNotice);
        iconButton.setOnClickListener(this);
        iconLayout.setOnClickListener(this);
    }

    public final void showNotice(ArmyInfo notice) {
        this.notice = notice;
        // The icon is sized at 45 scaled pixels per side, for example 90 at scale 2.0.
        new IconLoader(notice, iconButton, 45.0f * GameContext.scale, 45.0f * GameContext.scale);
        ViewUtil.hide(notifyView.findViewById(R.id.cnt));
        ViewUtil.hide(iconLayout);
        // The guard stops a second call from starting another blinker chain beside the running
        // one.
        if (!blinking) {
            blinking = true;
            iconButton.postDelayed(blinker, blinkDelay);
        }
    }

    public final void showAnnounce(ProgressState announce) {
        this.announce = announce;
        // announce is stored even when there is no latest slot, but then no icon is loaded and
        // blinking does not start.
        ShopSlot info = SessionData.techManager.getLatest();
        if (info != null) {
            new GuildIconLoader(info.getRuleSet(), iconButton, 45.0f * GameContext.scale, 45.0f * GameContext.scale);
            ViewUtil.hide(notifyView.findViewById(R.id.cnt));
            ViewUtil.hide(iconLayout);
            if (!blinking) {
                blinking = true;
                iconButton.postDelayed(blinker, blinkDelay);
            }
        }
    }

    /**
     * Clearing blinking ends IconBlinker's loop on its next run; dropping both references makes
     * the next button click fall through to the notice list.
     */
    public final void hide() {
        blinking = false;
        ViewUtil.hide(iconButton);
        ViewUtil.show(iconLayout);
        notice = null;
        announce = null;
    }

    public final ArmyInfo getNotice() {
        return notice;
    }

    public final ProgressState getAnnounce() {
        return announce;
    }

    @Override
    public final void onClick(View v) {
        if (v == iconButton) {
            // An announcement takes priority over a notice when both are set, and each is cleared
            // once shown.
            if (announce != null) {
                if(SessionData.techManager.getLatest()!=null){
                    view.showShopSlot(SessionData.techManager.getLatest());
                }
                announce = null;
            } else if (notice != null) {
                view.showArmyInfo(notice);
                notice = null;
            }else{
                view.showNoticeList();
            }
            // hide also clears whichever reference was not used in this click.
            if (blinking) {
                hide();
            }
        } else if (v == iconLayout) {
            view.showNoticeList();
        }
    }
}
