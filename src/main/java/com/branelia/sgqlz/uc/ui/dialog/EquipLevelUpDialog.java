/*
 * Shows the result of an equipment level-up. The constructor stores the equipment, the bonus value
 * and two flags. getContentView inflates the result layout, binds the equipment's name, type and
 * icon, and writes one bonus line. It then shows or hides the effect row and the stone-slot row.
 * dismissWithSound plays the evolution sound and then calls the base showContent.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class EquipLevelUpDialog extends AlertDialogBase {
    private EquipmentInfo equipment;
    private int bonus;
    private boolean hasStoneSlot;
    /**
     * Controls whether the openEffect row is shown, alongside hasStoneSlot for the openStoneSlot
     * row.
     */
    private boolean hasEffect;

    public EquipLevelUpDialog(EquipmentInfo equip, int bns, boolean stoneslot,
                              boolean effect) {
        super(true);
        equipment = equip;
        bonus = bns;
        hasStoneSlot = stoneslot;
        hasEffect = effect;
    }

    public void dismissWithSound() {
        SoundEffects.playRaw(R.raw.sfx_evolution);
        super.showContent();
    }

    @Override
    protected View getContentView() {
        View root = ViewInflater.inflateView(R.layout.result_equipment_levelup, this.rewardLayout,false);
        ViewGroup equipLayout = (ViewGroup) root.findViewById(R.id.equipmentLayout);
        ViewUtil.setRichTextByName(equipLayout.findViewById(R.id.equipmentName), equipment.getName());
        ViewUtil.setRichTextByName(equipLayout.findViewById(R.id.equipmentQuality), equipment.getTypeName());
        // Byte 0 and false are passed unchanged to the shared equipment binder, as the upgrade
        // dialog does.
        EquipViewUtil.bindEquipment(equipLayout, (byte) 0, equipment, false);
        // Adjusted rank picks the stat label. With rank 2 and bonus 5, the line reads "装备属性: 武力
        // +5". With rank 0 or below it uses the 防护 label instead.
        if (equipment.getAdjustedRank() > 0)
            ViewUtil.setRichTextByName(root.findViewById(R.id.upgrade_effect), "装备属性: 武力 " + "+" + bonus);  
        else{
            ViewUtil.setRichTextByName(root.findViewById(R.id.upgrade_effect), "装备属性: 防护 " + "+" + bonus);  
        }
        
        // Both rows are always set explicitly, shown or hidden, so each flag alone decides its
        // row's visibility.
        if(hasEffect)
            ViewUtil.showChild(root, R.id.openEffect);
        else
            ViewUtil.hideChild(root, R.id.openEffect);
        if(this.hasStoneSlot)
            ViewUtil.showChild(root, R.id.openStoneSlot);
        else
            ViewUtil.hideChild(root, R.id.openStoneSlot);
        
        return root;
    }

    @Override
    protected int getTitleResId() {

        // The same title image as a successful EquipUpgradeDialog.
        return R.drawable.txt_sjcg;
    }

}
