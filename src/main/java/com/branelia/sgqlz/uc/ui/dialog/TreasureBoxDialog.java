/*
 * Builds the reward view for a single piece of equipment: icon, optional suit name, name, quality,
 * growth range, kind and power, rarity icon, upgrade effect, stone effect and details. Each text
 * is colored with the type's suffix or with fixed color resources. The upgrade and stone sections
 * each pick one of several branches from the item's state. Two of those branches look up a level
 * name in CacheManager.equipmentDescTable for a hint line.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.EquipTemplate;
import com.branelia.sgqlz.uc.model.EquipTypeInfo;
import com.branelia.sgqlz.uc.model.EquipUpgrade;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class TreasureBoxDialog extends AlertDialogBase {
    private EquipmentInfo warLord;

    public TreasureBoxDialog(EquipmentInfo warLord) {
        super(true);
        this.warLord = warLord;
    }

    public final void show() {
        super.showContent();
    }

    @Override
    protected final View getContentView() {
        ViewGroup root = (ViewGroup) this.viewInflater
                .inflateView(R.layout.result_war_lord_box, this.rewardLayout, false);
        EquipViewUtil.bindIcon(root, this.warLord.getTemplate().getIcon(), this.warLord,
                false);
        // The suit name row is shown only for suit templates with a non-empty extra name;
        // otherwise it is hidden so no blank row remains.
        if (this.warLord.getTemplate().isSuit()
                && !TextUtil.isEmpty(this.warLord.getTemplate().getExtraName())) {
            ViewUtil.showChild(root, R.id.curSuitName);
            ViewUtil.setRichText(root.findViewById(R.id.curSuitName), TextUtil.colorText(""
                            + this.warLord.getTemplate().getExtraName(),
                    this.warLord.getType().getSuffix()));
        } else {
            ViewUtil.hideChild(root, R.id.curSuitName);
        }

        ViewUtil.setRichText(root.findViewById(R.id.name),
                TextUtil.colorText(this.warLord.getName(), this.warLord.getType().getSuffix()));
        ViewUtil.setRichText(root.findViewById(R.id.quality),
                TextUtil.colorText("" + this.warLord.getType().getName() + "",
                        this.warLord.getType().getSuffix()));
        // Growth shows the level info's range description as plain text.
        ViewUtil.setTextValue(root.findViewById(R.id.growth),
                (Object) ("" + this.warLord.getLevelInfo().describeRange() + ""));
        ViewUtil.setTextValue(root.findViewById(R.id.properties),
                (Object) ("" + this.warLord.getKindLabel() + "" + this.warLord.getPower()));
        ViewUtil.setRichText(root.findViewById(R.id.rating),
                Integer.valueOf(this.warLord.getTemplate().getRarityIcon()));
        ViewUtil.scaleBackgroundSize(root.findViewById(R.id.rating));
        EquipUpgrade upgrade = this.warLord.getUpgrade();
        View effectLayout = root.findViewById(R.id.equipmentEffectLayout);
        // An upgrade counts only when present with a positive id; otherwise the effect text is
        // cleared and the title is left as the layout has it.
        if (upgrade != null && upgrade.getId() > 0) {
            EquipTemplate template = CacheManager.getEquipTemplate(upgrade.getId());
            // At or above the required level, the effect is shown in color7. Below it, the effect
            // is shown in color29 with the level name added in color20, so level 10 against a
            // required 12 takes the second branch.
            if (this.warLord.getLevel() >= upgrade.getRequiredLevel()) {
                ViewUtil.setChildText(effectLayout, R.id.effectTitle,
                        TextUtil.colorText(""
                                , R.color.color7));
                ViewUtil.setChildText(effectLayout, R.id.effect,
                        TextUtil.colorText(template.getDesc(), R.color.color7));
            } else {
                try {
                    // The description table is keyed by Byte, so the required level is narrowed to
                    // a byte for the lookup.
                    EquipTypeInfo levelInfo = (EquipTypeInfo) CacheManager.equipmentDescTable.get(Byte.valueOf((byte) upgrade.getRequiredLevel()));
                    ViewUtil.setChildText(effectLayout, R.id.effectTitle,
                            TextUtil.colorText(""
                                    , R.color.color29));
                    ViewUtil.setChildText(effectLayout, R.id.effect, TextUtil.colorText(template.getDesc(),
                            R.color.color29)
                            + TextUtil.colorText("" + levelInfo.getName()
                            + "", R.color.color20));
                } catch (GameException e) {
                    // A failed lookup is only logged, and the effect title and text keep whatever
                    // they held before.
                    e.printStackTrace();
                }
            }
        } else {
            ViewUtil.setChildText(effectLayout, R.id.effect, (Object) "");
        }

        View stoneLayout = root.findViewById(R.id.stoneEffectLayout);
        // The stone section takes the first match in order: attributes present, then maximum
        // level, then the default that names a level from the template's grade.
        if (this.warLord.hasAttrs()) {
            ViewUtil.setChildText(stoneLayout, R.id.stoneTitle,
                    TextUtil.colorText(""
                            , R.color.color7));
            ViewUtil.setChildText(stoneLayout, R.id.effect,
                    this.warLord.getAttrs().getEffectText(R.color.color7));
        } else if (this.warLord.isMaxLevel()) {
            ViewUtil.setChildText(stoneLayout, R.id.stoneTitle,
                    TextUtil.colorText(""
                            , R.color.color7));
            ViewUtil.setChildText(stoneLayout, R.id.effect,
                    TextUtil.colorText("", R.color.color7));
        } else {
            ViewUtil.setChildText(stoneLayout, R.id.stoneTitle,
                    TextUtil.colorText(""
                            , R.color.color29));

            try {
                // Here the lookup key is the template grade rather than an upgrade's required
                // level.
                EquipTypeInfo levelInfo = (EquipTypeInfo) CacheManager.equipmentDescTable.get(Byte.valueOf(this.warLord.getTemplate().getGrade()));
                ViewUtil.setChildText(stoneLayout, R.id.effect,
                        TextUtil.colorText("", R.color.color29)
                                + TextUtil.colorText("" + levelInfo.getName()
                        + "", R.color.color20));
            } catch (Exception e) {
                // Any failure in the lookup or text building falls back to the color29 line
                // without a level name.
                ViewUtil.setChildText(stoneLayout, R.id.effect,
                        TextUtil.colorText("", R.color.color29));
            }
        }

        EquipViewUtil.bindDetails(root, (View) null, this.warLord);
        return root;
    }

    @Override
    protected final int getTitleResId() {
        return R.drawable.txt_hdzb;
    }
}
