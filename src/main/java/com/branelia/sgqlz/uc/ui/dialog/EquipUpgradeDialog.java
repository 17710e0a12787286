/*
 * Shows whether upgrading an equipment's stone succeeded by comparing its attribute values before
 * and after. The constructor computes upgraded once and sets the title from it. getContentView
 * only wires the close button. showResult plays the sound, shows content, binds the before stone,
 * and binds the after stone and arrow only when upgraded. The stone description is then built from
 * both attribute sets.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.StoneDescription;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class EquipUpgradeDialog extends AlertDialogBase {

    private EquipmentInfo afterEquipment;
    private EquipmentInfo beforeEquipment;
    private ViewGroup beforeLayout;
    private ViewGroup afterLayout;
    /**
     * Written once in the constructor. Both getTitleResId and showResult read it, so the title and
     * the layout always agree.
     */
    private boolean upgraded;

    public EquipUpgradeDialog(EquipmentInfo afterEquip,
                              EquipmentInfo beforeEquip) {
        super(false);
        this.afterEquipment = afterEquip;
        this.beforeEquipment = beforeEquip;
        
        // count the stone effects that stayed the same at each position
        int common = 0;
        // If the lists differ in length, the loop is skipped and common stays 0. That counts as
        // upgraded unless the after list is empty. Example: [3,5] vs [3,7] gives common 1 of 2,
        // so upgraded.
        if(afterEquip.getAttrs().getValues().size() == beforeEquipment.getAttrs().getValues().size()){
            for(int i = 0; i < beforeEquipment.getAttrs().getValues().size(); i++){
                // The list elements are unboxed with intValue before comparing, so equal values
                // count as common even when they are different Integer objects.
                if(((Integer) afterEquip.getAttrs().getValues().get(i)).intValue() == ((Integer) beforeEquipment.getAttrs().getValues().get(i)).intValue()){
                    common += 1;
                }
            }
        }
        
        upgraded = common != afterEquipment.getAttrs().getValues().size();
        // This must run after upgraded is computed, because getTitleResId reads it. Called
        // earlier, it would always see false and show the failure title.
        ViewUtil.setRichText(nameView,
                Integer.valueOf(getTitleResId()));
    }

    @Override
    protected View getContentView() {
        View view = ViewInflater.inflateView(R.layout.result_equipment_upgrade_tip, rewardLayout, false);
        Button closeBtn = (Button) view.findViewById(R.id.closeBtn);
        ViewUtil.show((View) closeBtn);
        // The close button is shown here and closes only this dialog through UpgradeCloseListener.
        closeBtn.setOnClickListener(new UpgradeCloseListener(this));
        return view;
    }

    /**
     * Writes the stone's attribute name in square brackets and then binds the equipment view
     * inside the given layout.
     */
    private static void bindStone(View ret, EquipmentInfo equip) {
        ViewUtil.setRichTextByName(ret.findViewById(R.id.stoneName), "[" + equip.getAttrs().getName() + "]");
        EquipViewUtil.bindEquipment(ret, (byte) 0, equip, false);
    }

    public void showResult() {
        SoundEffects.playRaw(R.raw.sfx_evolution);
        super.showContent();
        // The layouts are looked up after super.showContent, from root, each time showResult runs.
        beforeLayout = (ViewGroup) root
                .findViewById(R.id.equipBeforeLayout);
        afterLayout = (ViewGroup) root.findViewById(R.id.equipAfterLayout);
        ViewUtil.show((View)beforeLayout);
        bindStone(beforeLayout, beforeEquipment);
        // When not upgraded, only the before stone is visible, and both the after layout and the
        // arrow are hidden.
        if (upgraded) {
            ViewUtil.show((View)afterLayout);
            ViewUtil.show(root.findViewById(R.id.arrow));
            bindStone(afterLayout, afterEquipment);
            ViewUtil.setRichTextByName(root.findViewById(R.id.upgrade_effect),"-------------------   新宝石效果   -------------------");
        } else {
            ViewUtil.hide(afterLayout);
            ViewUtil.hide(root.findViewById(R.id.arrow));
            ViewUtil.setRichTextByName(root.findViewById(R.id.upgrade_effect),"-------------------   宝石效果   -------------------");
        }
        
        new StringBuilder();
        // The after attributes are passed first and the before attributes second.
        ViewUtil.setRichTextByName(root.findViewById(R.id.stoneDesc), StoneDescription.describe(afterEquipment.getAttrs(),beforeEquipment.getAttrs()));
    }

    @Override
    protected int getTitleResId() {
        return upgraded ? R.drawable.txt_sjcg
                : R.drawable.txt_sjsb;
    }

}
