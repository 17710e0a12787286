/*
 * Lets the player pick a march mode against a world object. onLayout shows and enables the
 * plunder, occupy, duel and massacre buttons depending on whether the object is owned, is a player
 * or open target, is protected, and on the target's blocks. onClick closes the dialog and opens
 * DeployScreen with mode 2 for plunder, 1 for occupy, 5 for duel or 6 for massacre. Occupy passes
 * no target. A plunder on an object that is not owned can first be stopped by a non-null overflow
 * message.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.Button;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.ui.hero.DeployScreen;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class ExpeditionDialog extends ConfirmDialog implements View.OnClickListener {
    private Button closeButton;
    private Button duelButton;
    private WorldObject expedition;
    private Button massacreButton;
    private Button occupyButton;
    private Button plunderButton;
    /**
     * Can be null. onLayout then skips the target-based enabling, and DeployScreen receives null.
     */
    private ArmyInfo2 target;

    public ExpeditionDialog( WorldObject expedition,  ArmyInfo2 target) {
        super("选择出征方式", 0);
        this.expedition = expedition;
        this.target = target;
        this.plunderButton = (Button) this.dialogView.findViewById(R.id.plunderBtn);
        this.plunderButton.setOnClickListener(this);
        this.occupyButton = (Button) this.dialogView.findViewById(R.id.occupyBtn);
        this.occupyButton.setOnClickListener(this);
        this.duelButton = (Button) this.dialogView.findViewById(R.id.duelBtn);
        this.duelButton.setOnClickListener(this);
        this.massacreButton = (Button) this.dialogView.findViewById(R.id.massacreBtn);
        this.massacreButton.setOnClickListener(this);
        this.closeButton = (Button) this.dialogView.findViewById(R.id.closeBtn);
        // The close button uses the base dialog's closeClickListener instead of this class's
        // onClick, so it opens no deploy screen.
        this.closeButton.setOnClickListener(this.closeClickListener);
    }

    @Override
    protected final View createContentView() {
        return ViewInflater.inflateView(R.layout.alert_expedition, this.contentFrame, false);
    }

    @Override
    public final void onLayout() {
        // For the player's own objects, this method changes no button.
        if (!this.expedition.isOwn()) {
            if (this.expedition.isPlayerTarget()) {
                if (!ArmyInfo.isRestricted(this.expedition.getType())) {
                    ViewUtil.show(this.duelButton);
                    ViewUtil.show(this.plunderButton);
                    // The massacre button is shown only when this dictionary lookup returns 1.
                    // Otherwise it is made invisible instead of shown.
                    if (CacheManager.dictTable.getInt(1417, 3) == 1) {
                        ViewUtil.show(this.massacreButton);
                    } else {
                        ViewUtil.setInvisible(this.massacreButton);
                    }
                    // Protection disables all three attack buttons. With no protection and a null
                    // target, their enabled state is left as it was.
                    if (this.expedition.isProtected()) {
                        ViewUtil.disable(this.duelButton);
                        ViewUtil.disable(this.massacreButton);
                        ViewUtil.disable(this.plunderButton);
                    } else if (this.target != null) {
                        // Massacre is first enabled unless it is blocked. An attack block then
                        // disables all three buttons. Without an attack block, duel and plunder
                        // are enabled, and massacre again unless it is blocked. Trace: massacre
                        // not blocked and attack blocked gives all three disabled.
                        if (this.target.isMassacreBlocked()) {
                            ViewUtil.disable(this.massacreButton);
                        } else {
                            ViewUtil.enable(this.massacreButton);
                        }
                        if (this.target.isAttackBlocked()) {
                            ViewUtil.disable(this.duelButton);
                            ViewUtil.disable(this.plunderButton);
                            ViewUtil.disable(this.massacreButton);
                        } else {
                            ViewUtil.enable(this.duelButton);
                            ViewUtil.enable(this.plunderButton);
                            if (!this.target.isMassacreBlocked()) {
                                ViewUtil.enable(this.massacreButton);
                            }
                        }
                    }
                }
            } else if (this.expedition.isOpenTarget()) {
                if (!ArmyInfo.isRestricted(this.expedition.getType()) && this.expedition.canPlunder()) {
                    ViewUtil.show(this.plunderButton);
                }
                ViewUtil.show(this.occupyButton);
            }
            // This runs last for both player and open targets, so its result replaces any plunder
            // enabled state set above. A plundered city or a protected object disables plunder.
            if (SessionData.cityMap.isPlundered(this.expedition.getObjectId()) || this.expedition.isProtected()) {
                ViewUtil.disable(this.plunderButton);
            } else {
                ViewUtil.enable(this.plunderButton);
            }
        }
         super.onLayout();
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes before any action, including when the overflow alert stops the
        // plunder.
        close();
        if (view == this.plunderButton) {
            // A non-null overflow message is shown as an alert and the deploy screen is not
            // opened. Player targets use buildOverflowMessage, and other targets query by the
            // owner's id.
            if (!this.expedition.isOwn()) {
                String url;
                if (this.expedition.isPlayerTarget()) {
                    url = SessionData.user.buildOverflowMessage();
                } else {
                    url = SessionData.user.getOverflowMessage(this.expedition.getOwner().getId());
                }
                if (url != null) {
                    ViewInflater.alert(url);
                    return;
                }
            }
            // The current fief's items go to the deploy screen in every mode.
            new DeployScreen().open(SessionData.fiefManager.getCurrent().getItems(), this.expedition, this.target, 2);
        } else if (view == this.occupyButton) {
            new DeployScreen().open(SessionData.fiefManager.getCurrent().getItems(), this.expedition, null, 1);
        } else if (view == this.duelButton) {
            new DeployScreen().open(SessionData.fiefManager.getCurrent().getItems(), this.expedition, this.target, 5);
        } else if (view == this.massacreButton) {
            new DeployScreen().open(SessionData.fiefManager.getCurrent().getItems(), this.expedition, this.target, 6);
        }
    }
}
