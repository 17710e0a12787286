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
                .inflate(R.layout.result_war_lord_box, this.rewardLayout, false);
        EquipViewUtil.bindIcon(root, this.warLord.getTemplate().getIcon(), this.warLord,
                false);
        if (this.warLord.getTemplate().isSuit()
                && !TextUtil.isEmpty(this.warLord.getTemplate().getSuitName())) {
            ViewUtil.showChild(root, R.id.curSuitName);
            ViewUtil.setValue(root.findViewById(R.id.curSuitName), TextUtil.colorText(""
                            + this.warLord.getTemplate().getSuitName(),
                    this.warLord.getType().getColor()));
        } else {
            ViewUtil.hideChild(root, R.id.curSuitName);
        }

        ViewUtil.setValue(root.findViewById(R.id.name),
                TextUtil.colorText(this.warLord.getName(), this.warLord.getType().getColor()));
        ViewUtil.setValue(root.findViewById(R.id.quality),
                TextUtil.colorText("" + this.warLord.getType().getName() + "",
                        this.warLord.getType().getColor()));
        ViewUtil.setText(root.findViewById(R.id.growth),
                (Object) ("" + this.warLord.getLevelInfo().getGrowth() + ""));
        ViewUtil.setText(root.findViewById(R.id.properties),
                (Object) ("" + this.warLord.getMainProperty() + "" + this.warLord.getSubProperty()));
        ViewUtil.setValue(root.findViewById(R.id.rating),
                Integer.valueOf(this.warLord.getTemplate().getRating()));
        ViewUtil.refreshRating(root.findViewById(R.id.rating));
        EquipUpgrade upgrade = this.warLord.getUpgrade();
        View effectLayout = root.findViewById(R.id.equipmentEffectLayout);
        if (upgrade != null && upgrade.getId() > 0) {
            EquipTemplate template = CacheManager.getEquipTemplateById(upgrade.getId());
            if (this.warLord.getLevel() >= upgrade.getRequiredLevel()) {
                ViewUtil.setChildText(effectLayout, R.id.effectTitle,
                        TextUtil.colorText(""
                                , R.color.color7));
                ViewUtil.setChildText(effectLayout, R.id.effect,
                        TextUtil.colorText(template.getDesc(), R.color.color7));
            } else {
                try {
                    EquipTypeInfo levelInfo = (EquipTypeInfo) CacheManager.equipTypeCache.get(Byte.valueOf((byte) upgrade.getRequiredLevel()));
                    ViewUtil.setChildText(effectLayout, R.id.effectTitle,
                            TextUtil.colorText(""
                                    , R.color.color29));
                    ViewUtil.setChildText(effectLayout, R.id.effect, TextUtil.colorText(template.getDesc(),
                            R.color.color29)
                            + TextUtil.colorText("" + levelInfo.getLevelName()
                            + "", R.color.color20));
                } catch (GameException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ViewUtil.setChildValue(effectLayout, R.id.effect, (Object) "");
        }

        View stoneLayout = root.findViewById(R.id.stoneEffectLayout);
        if (this.warLord.hasStone()) {
            ViewUtil.setChildText(stoneLayout, R.id.stoneTitle,
                    TextUtil.colorText(""
                            , R.color.color7));
            ViewUtil.setChildText(stoneLayout, R.id.effect,
                    this.warLord.getStone().getEffectText(R.color.color7));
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
                EquipTypeInfo levelInfo = (EquipTypeInfo) CacheManager.equipTypeCache.get(Byte.valueOf(this.warLord.getTemplate().getStoneLevel()));
                ViewUtil.setChildText(stoneLayout, R.id.effect,
                        TextUtil.colorText("", R.color.color29)
                                + TextUtil.colorText("" + levelInfo.getLevelName()
                        + "", R.color.color20));
            } catch (Exception e) {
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
