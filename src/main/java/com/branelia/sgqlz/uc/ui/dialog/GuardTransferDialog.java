package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.Button;

import com.branelia.sgqlz.uc.BattleRules;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.AddressLoader;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.ui.hero.DeployScreen;
import com.branelia.sgqlz.uc.util.BattleStatCalc;
import com.branelia.sgqlz.uc.util.MapTileUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/** Dialog to send troops to guard a world object or to withdraw them from it. */
public final class GuardTransferDialog extends ConfirmDialog implements View.OnClickListener {
    Button guardBtn;
    Button withdrawBtn;
    Button closeBtn;
    WorldObject guard;
    WorldObjectInfo guardData;

    ArmyInfo2 guardRequest;

    public GuardTransferDialog() {
        super(0);
        this.guardBtn = (Button) contentView.findViewById(R.id.guardBtn);
        this.guardBtn.setOnClickListener(this);
        this.withdrawBtn = (Button) contentView.findViewById(R.id.withdrawBtn);
        this.withdrawBtn.setOnClickListener(this);
        this.closeBtn = (Button) contentView.findViewById(R.id.closeBtn);
        this.closeBtn.setOnClickListener(super.closeClickListener);
    }

    // Called once the guard data is loaded; guard and withdraw are only offered
    // for a player city whose state is not running.
    void onDataLoaded() {
        new AddressLoader(getTitleView(), Long.valueOf(MapTileUtil.tileCenter(guard.getObjectId())), (byte) 2);
        ViewUtil.show(closeBtn);
        if (guard.isPlayerCity()
                && !BattleRules.isRunning(BattleStatCalc.resolveState(guard.getFlags(), guard.getSubState()))) {
            ViewUtil.show(guardBtn);
            ViewUtil.show(withdrawBtn);
        }
        super.onLayout();
    }

    // Stores the object, loads its data in the background and then shows the dialog.
    public final void loadGuard(WorldObject obj) {
        this.guard = obj;
        new TransferLoadTask(this, (byte) 0).start2();
    }

    @Override
    protected final View createContentView() {
        return ViewInflater.inflateView(R.layout.alert_resource_transfer, super.dialogView, false);
    }

    @Override
    public final void onClick(View v) {
        dismiss();
        if (v == guardBtn) {
            new DeployScreen().open(SessionData.fiefManager.getCurrent().toPacket(), guard, guardRequest, 4);
        } else if (v == withdrawBtn) {
            new DeployScreen().open(guard, SessionData.fiefManager.getCurrent().toPacket(), guardRequest, 4);
        }
    }
}
