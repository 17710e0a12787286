/*
 * Builds the popup for one map fief and decides which actions it offers, then sends each tap to
 * the matching game flow. show() stores the fief and its building state and starts a DataLoadTask.
 * refreshButtons() reveals buttons based on whether the fief has a valid defender id, belongs to
 * the player or belongs to someone else, and whether a battle is running there. It then fills the
 * info panels and displays the dialog. refreshInfo() draws the product and speed-up area.
 * onClick() closes the dialog first, then branches on the tapped button to alerts, sub-dialogs or
 * server invokers.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.Button;

import com.branelia.sgqlz.uc.BattleRules;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.AddressLoader;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemBundle;
import com.branelia.sgqlz.uc.model.ShopStats;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.task.AddFavoriteInvoker;
import com.branelia.sgqlz.uc.task.DelFavoriteFiefInvoker;
import com.branelia.sgqlz.uc.task.ReceiveRewardInvoker;
import com.branelia.sgqlz.uc.ui.window.HeroSelectDialog;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.FiefViewHelper;
import com.branelia.sgqlz.uc.util.BinaryIo;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.MapTileUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;
import com.branelia.sgqlz.uc.widget.EnterBattleChecker;

public final class FiefBuildDialog extends ConfirmDialog implements
        View.OnClickListener {

    Button buildBtn;
    Button updateBuildBtn;
    Button transferBtn;
    Button receiveBtn;
    Button expeditionBtn;
    Button detailBtn;
    Button favoriteBtn;
    Button closeBtn;
    Button battleBtn;
    private Button assistAttackBtn;
    private Button assistDefendBtn;
    /**
     * Set by show() and read by every other method, so show() must run before refreshButtons(),
     * refreshInfo() or onClick().
     */
    WorldObject fief;
    WorldObjectInfo ruleSet;
    ArmyInfo2 armyInfo2;
    /**
     * Building state captured in show(). When it is non-null and the building is complete, its
     * label replaces the speed-up text in refreshInfo().
     */
    private ShopStats speedUpState = null;

    /**
     * The close button uses the inherited closeClickListener. Every other button routes to
     * onClick(), which tells them apart by identity.
     */
    public FiefBuildDialog() {
        super(0);
        buildBtn = (Button) contentView.findViewById(R.id.buildBtn);
        buildBtn.setOnClickListener(this);
        updateBuildBtn = (Button) contentView.findViewById(R.id.updateBuildBtn);
        updateBuildBtn.setOnClickListener(this);
        transferBtn = (Button) contentView.findViewById(R.id.transferBtn);
        transferBtn.setOnClickListener(this);
        receiveBtn = (Button) contentView.findViewById(R.id.receiveBtn);
        receiveBtn.setOnClickListener(this);
        expeditionBtn = (Button) contentView.findViewById(R.id.expeditionBtn);
        expeditionBtn.setOnClickListener(this);
        detailBtn = (Button) contentView.findViewById(R.id.detailBtn);
        detailBtn.setOnClickListener(this);
        favoriteBtn = (Button) contentView.findViewById(R.id.favoriteBtn);
        favoriteBtn.setOnClickListener(this);
        closeBtn = (Button) contentView.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(closeClickListener);
        battleBtn = (Button) contentView.findViewById(R.id.battleBtn);
        battleBtn.setOnClickListener(this);
        assistAttackBtn = (Button) contentView
                .findViewById(R.id.assistAttackBtn);
        assistAttackBtn.setOnClickListener(this);
        assistDefendBtn = (Button) contentView
                .findViewById(R.id.assistDefendBtn);
        assistDefendBtn.setOnClickListener(this);
    }

    /**
     * The assist-defend button ends up visible only when the fief has a defend kind. Its click
     * listener is attached only in the constructor, so once it is cleared here it stays cleared
     * for this dialog instance.
     */
    final void updateAssistDefend() {
        ViewUtil.show((View) assistDefendBtn);
        if (!fief.hasDefendKind()) {
            ViewUtil.disable(assistDefendBtn);
            assistDefendBtn.setOnClickListener(null);
            ViewUtil.hide((View) assistDefendBtn);
        }
    }

    // Shows the buttons that fit the loaded fief, then opens the dialog.
    static void refreshButtons(FiefBuildDialog dialog) {
        // Resolves the address of the fief's tile centre into the title view.
        new AddressLoader(dialog.getTitleView(), Long.valueOf(MapTileUtil.tileCenter(dialog.fief.getObjectId())), (byte) 2);
        ViewUtil.show((View) dialog.closeBtn);
        // Three cases: a valid defender id, the player's own fief, or anyone else's fief. Only the
        // own-fief case hides the favorite button.
        if (ArmyInfo.isValidId(dialog.fief.getDefenderId())) {
            // This branch checks for a battle by the main id alone. The other two branches pack
            // the main and sub ids into one key.
            if (BattleRules.isBattling(dialog.fief.getMainId())) {
                dialog.updateAssistAttack();
                dialog.updateAssistDefend();
                ViewUtil.show((View) dialog.battleBtn);
                ViewUtil.show((View) dialog.detailBtn);
            } else {
                ViewUtil.show((View) dialog.expeditionBtn);
                dialog.expeditionBtn.setOnClickListener(dialog);
                ViewUtil.show((View) dialog.detailBtn);
            }
            ViewUtil.show((View) dialog.favoriteBtn);
            dialog.updateFavorite();
        } else if (dialog.fief.isOwnFief()) {
            // Inside a battle the own fief offers battle and assist actions. Otherwise it offers
            // transfer and detail, plus receive once a building exists.
            if (BattleRules.isBattling(BinaryIo.packInts(dialog.fief.getMainId(), dialog.fief.getSubId()))) {
                dialog.updateAssistAttack();
                dialog.updateAssistDefend();
                ViewUtil.show((View) dialog.battleBtn);
                ViewUtil.show((View) dialog.detailBtn);
            } else {
                ViewUtil.show((View) dialog.transferBtn);
                ViewUtil.show((View) dialog.detailBtn);
                if (dialog.fief.hasBuildingInfo()) {
                    ViewUtil.show((View) dialog.receiveBtn);
                }
            }
            // Build and upgrade are decided independently of the battle state. Build shows when no
            // building exists, and upgrade shows only when a building exists and can still
            // upgrade.
            if (dialog.fief.hasBuildingInfo()) {
                if (dialog.fief.canUpgrade()) {
                    ViewUtil.show((View) dialog.updateBuildBtn);
                }
            } else {
                ViewUtil.show((View) dialog.buildBtn);
            }
        } else {
            if (BattleRules.isBattling(BinaryIo.packInts(dialog.fief.getMainId(), dialog.fief.getSubId()))) {
                dialog.updateAssistAttack();
                dialog.updateAssistDefend();
                ViewUtil.show((View) dialog.battleBtn);
                ViewUtil.show((View) dialog.detailBtn);
            } else {
                ViewUtil.show((View) dialog.detailBtn);
                ViewUtil.show((View) dialog.expeditionBtn);
            }
            ViewUtil.show((View) dialog.favoriteBtn);
            dialog.updateFavorite();
        }
        // The content is filled before callSuperDisplay(), so the dialog opens fully populated.
        // ruleSet and the dismiss listener are passed to fillBattleInfo as they stand at this
        // point.
        dialog.refreshInfo();
        FiefViewHelper.bindBasic(dialog.findContentView(R.id.infoLayout), dialog.fief);
        EnterBattleChecker.fillFiefInfo(dialog.findContentView(R.id.infoLayout), dialog.fief);
        EnterBattleChecker.fillBattleInfo(dialog.findContentView(R.id.infoLayout), dialog.ruleSet, dialog.dismissListener);
        dialog.callSuperDisplay();
    }

    /**
     * Mirrors updateAssistDefend() for the attack side, keyed on hasAttackKind().
     */
    final void updateAssistAttack() {
        ViewUtil.show((View) assistAttackBtn);
        if (!fief.hasAttackKind()) {
            ViewUtil.disable(assistAttackBtn);
            assistAttackBtn.setOnClickListener(null);
            ViewUtil.hide((View) assistAttackBtn);
        }
    }

    final void updateFavorite() {
        if (!SessionData.isFavorite(fief.getObjectId())) {
            ViewUtil.setTextValue((View) favoriteBtn, (Object) "");
        } else {
            ViewUtil.setTextValue((View) favoriteBtn, (Object) "");
        }
    }

    /**
     * Entry point. It records the fief, a refresh delay of 1000 and the fief's building state,
     * then starts DataLoadTask with this dialog.
     */
    public final void show(WorldObject fief) {
        this.fief = fief;
        this.refreshDelay = 1000;
        this.speedUpState = fief.getBuilding();
        new DataLoadTask(this, (byte) 0).start2();

    }

    @Override
    protected final View createContentView() {
        View v = controller.inflateView(R.layout.alert_resource_fief, dialogView,
                false);
        return v;
    }

    @Override
    protected final void refreshInfo() {
        EnterBattleChecker.fillProduct(fief, findContentView(R.id.productLayout), speedUpState,
                armyInfo2);
        // 加速
        Button yu = (Button) contentView.findViewById(R.id.speedUpBtn);
        // The speed-up controls appear only for the player's own fief when it has building info.
        // Otherwise the button and its description are hidden.
        if (fief.isOwnFief() && fief.hasBuildingInfo() == true) {
            ViewUtil.show((View) yu);
            ViewUtil.showChild(contentView, R.id.speedUpDesc);
            int remainTime = fief.getBuildingInfo().getRemainSeconds();
            String content = "";
            // With remaining time, for example 90 seconds, the formatted duration is shown in
            // colour and the button is greyed and inert. At 0 or below, the building bonus is
            // shown and the button gets a SpeedUpClickListener.
            if (remainTime > 0) {
                content = TextUtil.colorText(DateUtil.formatDuration(remainTime)
                        + "", R.color.k7_color8);
                ImageUtil.applyGrayFilter(yu);
                yu.setOnClickListener(null);
            } else {
                content = "" + fief.getBuildingBonus() + "";
                ImageUtil.clearFilter(yu);
                yu.setOnClickListener(new SpeedUpClickListener(this));
            }
            // Takes precedence over both texts above once the building reports complete.
            if (speedUpState != null && fief.isBuildingComplete()) {
                content = speedUpState.getLabel();
            }
            ViewUtil.setRichTextById(contentView, R.id.speedUpDesc, content);
        } else {
            ViewUtil.hide((View) yu);
            ViewUtil.hideChild(contentView, R.id.speedUpDesc);
        }
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before any branch runs, so an alert or early return still leaves
        // it closed.
        dismiss();
        if (v == buildBtn) {
            // A fief with no managed entry does nothing. An entry that already has a building gets
            // an alert instead of the build dialog.
            ItemBundle ib = SessionData.fiefManager.getEntry(fief.getObjectId());
            if (ib != null) {
                if (ib.getInfo().getBuilding() == null) {
                    // Looks up the level-1 building for the owner's kind. A null result means the
                    // kind has no build entry, and the owner's title is alerted.
                    BuildingProp bp = CacheManager.buildingPropTable.getByTypeAndLevel(fief.getOwner()
                            .getKind(), (short) 1);
                    if (bp == null)
                        GameContext.getInstance().alert(
                                "" + fief.getOwner().getTitle() + "");
                    else {
                        BuildDialog ba = new BuildDialog(bp);
                        ba.open(bp, fief);
                    }
                } else
                    GameContext.getInstance().alert("");
            }
        } else if (v == updateBuildBtn) {
            // The level-1 lookup only confirms that the kind is buildable. When the fief already
            // has building info, the dialog uses that building's next level, or its current level
            // when no next level exists.
            BuildingProp bp = CacheManager.buildingPropTable
                    .getByTypeAndLevel(fief.getOwner().getKind(), (short) 1);
            if (bp == null)
                GameContext.getInstance()
                        .alert("" + fief.getOwner().getTitle() + "");
            else {
                if (fief.getBuildingInfo() != null) {
                    bp = fief.getBuildingInfo().getProp();
                    if (bp.getNextLevel() != null)
                        bp = bp.getNextLevel();
                }
                BuildDialog ba = new BuildDialog(bp);
                ba.open(bp, fief);
            }
        } else if (v == receiveBtn) {
            ItemBundle ib = SessionData.fiefManager.getEntry(fief.getObjectId());
            if (ib != null) {
                if (ib.getInfo().getBuilding() == null)
                    GameContext.getInstance().alert("");
                else {
                    // Computes the collectable amount from the owner's status type, the user's
                    // level, the location bonus rate and the owner's unit count. If the amount is
                    // 0 or less, the user gets an alert and no request is sent.
                    int curAmt = ib.getInfo().getBuilding().calcAmount(
                            fief.getOwner().getStatusType(),
                            SessionData.user.getLevel(),
                            fief.getEffectiveLocation().getBonusRate(),
                            (fief.getOwner() != null) ? fief.getOwner().getUnitCount()
                                    : 0);
                    if (curAmt <= 0) {
                        GameContext
                                .getInstance()
                                .alert("");
                        return;
                    }
                    // A non-null overflow message for the owner blocks the receive request and is
                    // shown instead.
                    String s = SessionData.user.getOverflowMessage(fief.getOwner().getId());
                    if (s != null) {
                        controller.alert(s);
                    } else {
                        new ReceiveRewardInvoker(fief.getObjectId()).start2();
                    }
                }
            }
        } else if (v == expeditionBtn) {
            // A valid defender id goes straight to hero selection. Otherwise the expedition passes
            // the protection and peace checks below.
            if (ArmyInfo.isValidId(fief.getDefenderId())) {
                HeroSelectDialog t = new HeroSelectDialog();
                t.open(SessionData.cityInfo.getTileId(), fief, armyInfo2,
                        1);
            } else {
                // With the limit on, the user's protection status must match armyInfo2's. Either
                // mismatch shows its own dictionary message and stops.
                if (ArmyInfo.isLimitOn()) {
                    if (!SessionData.user.isProtected()
                            && armyInfo2.isProtected()) {
                        controller.alert(CacheManager.dictTable.getDescription(
                                1108, 1));
                        return;
                    }
                    if (SessionData.user.isProtected()
                            && !armyInfo2.isProtected()) {
                        controller.alert(CacheManager.dictTable.getDescription(
                                1108, 3));
                        return;
                    }
                }
                // Remaining attack protection above 0 asks for confirmation through
                // PeaceProtectionWarning. At 0 the expedition dialog opens directly.
                int pi = SessionData.user.getAttackProtectRemaining();
                if (pi > 0) {
                    new PeaceProtectionWarning(pi,
                            new ConfirmAction(this)).show();
                } else {
                    new ExpeditionDialog(fief, armyInfo2).display();
                }
            }
        } else if (v == detailBtn) {
            controller.showFiefDetail(fief);
        } else if (v == favoriteBtn) {
            if (SessionData.isFavorite(fief.getObjectId()
            )) {
                new DelFavoriteFiefInvoker(fief.getObjectId(), null).start2();
            } else {
                new AddFavoriteInvoker(fief.getObjectId()).start2();
            }
        } else if (v == battleBtn) {
            controller.openBattle(fief);
        } else if (v == assistAttackBtn) {

            // With the limit on, a contested fief is refused unless it is a main-city battle. An
            // uncontested one is refused while the user is protected, with the same main-city
            // exception.
            if (ArmyInfo.isLimitOn()) {
                if (fief.isContested() && !fief.isMainCityBattle()) {
                    controller.alert(CacheManager.dictTable
                            .getDescription(1108, 2));
                    return;
                }
                if (!fief.isContested() && !fief.isMainCityBattle()
                        && SessionData.user.isProtected()) {
                    controller.alert(CacheManager.dictTable
                            .getDescription(1108, 4));
                    return;
                }
            }
            // The warning is skipped, and hero selection opens directly, when no protection
            // remains, the battle is at a main city, or the target state or defender id is valid.
            int pi = SessionData.user.getAttackProtectRemaining();
            if (pi <= 0
                    || fief.isMainCityBattle()
                    || ArmyInfo.isValidId(fief.getTargetState())
                    || ArmyInfo.isValidId(fief.getDefenderId())) {
                HeroSelectDialog t = new HeroSelectDialog();
                t.open(SessionData.cityInfo.getTileId(), fief, armyInfo2,
                        3);
            } else
                new PeaceProtectionWarning(pi,
                        new SendResourceAction(this)).show();
        } else if (v == assistDefendBtn) {
            // Same gate as assist-attack. Only the action handed to the warning differs.
            if (ArmyInfo.isLimitOn()) {
                if (fief.isContested() && !fief.isMainCityBattle()) {
                    controller.alert(CacheManager.dictTable
                            .getDescription(1108, 2));
                    return;
                }
                if (!fief.isContested() && !fief.isMainCityBattle()
                        && SessionData.user.isProtected()) {
                    controller.alert(CacheManager.dictTable
                            .getDescription(1108, 4));
                    return;
                }
            }
            int pi = SessionData.user.getAttackProtectRemaining();
            if (pi <= 0
                    || fief.isMainCityBattle()
                    || ArmyInfo.isValidId(fief.getTargetState())
                    || ArmyInfo.isValidId(fief.getDefenderId())) {

                HeroSelectDialog t = new HeroSelectDialog();
                t.open(SessionData.cityInfo.getTileId(), fief, armyInfo2,
                        3);
            } else
                new PeaceProtectionWarning(pi,
                        new SendResourceAltAction(this)).show();
        } else if (v == transferBtn) {
            new GuardTransferDialog().loadGuard(fief);
        }
    }

    /**
     * Lets the static refreshButtons() reach ConfirmDialog's display(), since a static method
     * cannot call super.
     */
    private void callSuperDisplay() {
        super.display();
    }
}
