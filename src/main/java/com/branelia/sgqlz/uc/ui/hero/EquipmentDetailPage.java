/*
 * Shows one equipment item in detail and offers the actions that apply to it: upgrade or unseal,
 * forge, replace, recast, and inserting, upgrading or removing a stone. setData stores the item,
 * its owner and whether replacing is allowed, then opens the page. refresh calls refreshView. When
 * an owner is set, refreshView takes the item again from the owner's slot; it then decides each
 * button's visibility and fills the name, quality, growth, power, rating, effect and stone texts.
 * onClick maps each control to the page or dialog for its action and passes the same item and
 * owner along.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipBonus;
import com.branelia.sgqlz.uc.model.EquipTypeInfo;
import com.branelia.sgqlz.uc.model.EquipUpgrade;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.EquipTemplate;
import com.branelia.sgqlz.uc.ui.dialog.EquipmentDescDialog;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

public final class EquipmentDetailPage extends BasePage implements View.OnClickListener {
    /**
     * Package-private; read by refreshView and by every action. When hero is set, it is replaced
     * from the hero's slot on each refresh.
     */
    EquipmentInfo equip;
    /**
     * The slot number from the item's template. It is used to look the item up on the hero and is
     * passed to bindEquipment.
     */
    private byte index;
    private ViewGroup effectLayout;
    private ViewGroup stoneLayout;
    private View equipLayout;
    private TextView nameView;
    private TextView qualityView;
    private TextView growthView;
    private TextView propertiesView;
    private TextView equipDescView;
    private View ratingView;
    private Button upgradeEquipBtn;
    private Button forgeBtn;
    private Button replaceBtn;
    private Button insertStoneBtn;
    private Button upgradeStoneBtn;
    private Button removeStoneBtn;
    private Button recastEquipBtn;
    /**
     * May be null. Then the item given to setData is shown as it is, and the replace action does
     * nothing.
     */
    private Army2 hero;
    /**
     * Controls only the visibility of the replace button.
     */
    private boolean showActions;
    /**
     * Only ever cleared here, when the item has no stone attributes.
     */
    private EquipBonus cachedEffect = null;

    final void refreshView() {
        // Reading the slot again lets the page show the current item after an action has changed
        // what the hero wears.
        if (this.hero != null) {
            this.equip = this.hero.findSkillSlot(this.index).getItem();
        }
        // Free items offer recast instead of upgrade, and the upgrade button's tag is cleared.
        if (this.equip.isFree()) {
            ViewUtil.show(this.recastEquipBtn);
            ViewUtil.hide(this.upgradeEquipBtn);
            this.upgradeEquipBtn.setTag(null);
        } else {
            ViewUtil.hide(this.recastEquipBtn);
            ViewUtil.show(this.upgradeEquipBtn);
            // The tag doubles as a flag that onClick reads. It is null when level-up rows exist
            // for this template, level and refine level, so the button opens the upgrade page. It
            // holds a marker object when that list is empty, so the button opens the unseal page
            // instead.
            if (!CacheManager.equipmentLevelupTable.findLevelups(this.equip.getTemplate().getId(), (byte) this.equip.getLevel(), (byte) this.equip.getRefineLevel()).isEmpty()) {
                ViewUtil.setTextValue(this.upgradeEquipBtn, "");
                this.upgradeEquipBtn.setTag(null);
            } else {
                ViewUtil.setTextValue(this.upgradeEquipBtn, "");
                this.upgradeEquipBtn.setTag(new Object());
            }
        }
        EquipUpgrade upgrade = this.equip.getUpgrade();
        // Forging is offered only when an upgrade exists, its required level has been reached and
        // the item is owned.
        if (upgrade == null || upgrade.getRequiredLevel() > this.equip.getLevel() || !this.equip.isOwned()) {
            ViewUtil.hide(this.forgeBtn);
        } else {
            ViewUtil.show(this.forgeBtn);
        }
        if (this.showActions) {
            ViewUtil.show(this.replaceBtn);
        } else {
            ViewUtil.hide(this.replaceBtn);
        }
        // With stone attributes, the stone can be removed, and it can be upgraded only while a
        // free slot remains. Without attributes, inserting is offered only at max level.
        if (this.equip.hasAttrs()) {
            if (this.equip.hasFreeSlot()) {
                ViewUtil.show(this.upgradeStoneBtn);
            } else {
                ViewUtil.hide(this.upgradeStoneBtn);
            }
            ViewUtil.show(this.removeStoneBtn);
            ViewUtil.hide(this.insertStoneBtn);
        } else {
            ViewUtil.hide(this.upgradeStoneBtn);
            ViewUtil.hide(this.removeStoneBtn);
            if (this.equip.isMaxLevel()) {
                ViewUtil.show(this.insertStoneBtn);
            } else {
                ViewUtil.hide(this.insertStoneBtn);
            }
        }
        EquipViewUtil.bindEquipment(this.equipLayout, this.index, this.equip, false);
        ViewUtil.setRichTextByName(this.nameView, TextUtil.colorText(this.equip.getName(), this.equip.getType().getSuffix()));
        ViewUtil.setRichTextByName(this.qualityView, TextUtil.colorText("" + this.equip.getType().getName() + "", this.equip.getType().getSuffix()));
        ViewUtil.setTextValue(this.growthView, "" + this.equip.getLevelInfo().describeRange() + "");
        ViewUtil.setTextValue(this.propertiesView, new StringBuilder(String.valueOf(this.equip.getKindLabel())).append("").append(this.equip.getPower()).toString());
        ViewUtil.setBackgroundValue(this.ratingView, Integer.valueOf(this.equip.getTemplate().getRarityIcon()));
        upgrade = this.equip.getUpgrade();
        // A null upgrade or an id of zero or less sets only the effect text and leaves the title
        // as it was.
        if (upgrade == null || upgrade.getId() <= 0) {
            ViewUtil.setTextOfChild(this.effectLayout, R.id.effect, "");
        } else {
            EquipTemplate template = CacheManager.getEquipTemplate(upgrade.getId());
            // Once the required level is reached, the upgraded template's description is shown in
            // color15. Otherwise it is shown in color29, followed in color20 by the name stored
            // under the required level in the description table.
            if (this.equip.getLevel() >= upgrade.getRequiredLevel()) {
                ViewUtil.setTextById(this.effectLayout, R.id.effectTitle, TextUtil.colorText("", R.color.color15));
                ViewUtil.setTextById(this.effectLayout, R.id.effect, TextUtil.colorText(template.getDesc(), R.color.color15));
            } else {
                try {
                    EquipTypeInfo equipTypeInfo = (EquipTypeInfo) CacheManager.equipmentDescTable.get(Byte.valueOf((byte) upgrade.getRequiredLevel()));
                    ViewUtil.setTextById(this.effectLayout, R.id.effectTitle, TextUtil.colorText("", R.color.color29));
                    ViewUtil.setTextById(this.effectLayout, R.id.effect, new StringBuilder(String.valueOf(TextUtil.colorText(template.getDesc(), R.color.color29))).append(TextUtil.colorText("" + equipTypeInfo.getName() + "", R.color.color20)).toString());
                } catch (GameException e) {
                    e.printStackTrace();
                }
            }
        }
        // The stone section follows the same pattern. Attributes show their own effect text, a
        // max-level item gets a color15 text, and otherwise the text names the entry stored under
        // the template's type in the description table.
        if (this.equip.hasAttrs()) {
            ViewUtil.setTextById(this.stoneLayout, R.id.stoneTitle, TextUtil.colorText("", R.color.color15));
            ViewUtil.setTextById(this.stoneLayout, R.id.effect, this.equip.getAttrs().getEffectText(R.color.color15));
        } else {
            if (this.equip.isMaxLevel()) {
                ViewUtil.setTextById(this.stoneLayout, R.id.stoneTitle, TextUtil.colorText("", R.color.color15));
                ViewUtil.setTextById(this.stoneLayout, R.id.effect, TextUtil.colorText("", R.color.color15));
            } else {
                ViewUtil.setTextById(this.stoneLayout, R.id.stoneTitle, TextUtil.colorText("", R.color.color29));
                try {
                    ViewUtil.setTextById(this.stoneLayout, R.id.effect, new StringBuilder(String.valueOf(TextUtil.colorText("", R.color.color29))).append(TextUtil.colorText("" + ((EquipTypeInfo) CacheManager.equipmentDescTable.get(Byte.valueOf(this.equip.getTemplate().getType()))).getName() + "", R.color.color20)).toString());
                } catch (Exception e2) {
                    ViewUtil.setTextById(this.stoneLayout, R.id.effect, TextUtil.colorText("", R.color.color29));
                }
            }
            this.cachedEffect = null;
        }
        // Binds the remaining detail views found under the whole content view, passing null as the
        // second argument.
        EquipViewUtil.bindDetails(this.content, null, this.equip);
        // The description text is shown only for free items.
        if (this.equip.isFree()) {
            ViewUtil.show(this.equipDescView);
            ViewUtil.setTextValue(this.equipDescView, "");
            return;
        }
        ViewUtil.hide(this.equipDescView);
    }

    public final void setData(EquipmentInfo equipmentInfo, Army2 army2, boolean z) {
        this.equip = equipmentInfo;
        this.hero = army2;
        // The index comes from the template's slot, so refreshView reads that same slot on the
        // hero.
        this.index = (byte) equipmentInfo.getTemplate().getSlot();
        this.showActions = z;
        // Every field that refreshView reads is assigned before the page is opened.
        super.open();
    }

    @Override
    public final void refresh() {
        // The views are filled before the base refresh runs.
        refreshView();
        super.refresh();
    }

    @Override
    protected final void initView() {
        super.initPage("");
        setContentLayout(R.layout.equipment_detail);
        this.effectLayout = (ViewGroup) this.content.findViewById(R.id.equipmentEffectLayout);
        this.stoneLayout = (ViewGroup) this.content.findViewById(R.id.stoneEffectLayout);
        // Cast to ViewGroup but stored as a plain View; tapping it opens the item description
        // dialog.
        this.equipLayout = (ViewGroup) this.content.findViewById(R.id.equipmentLayout);
        this.equipLayout.setOnClickListener(this);
        this.nameView = (TextView) this.content.findViewById(R.id.name);
        this.qualityView = (TextView) this.content.findViewById(R.id.quality);
        this.growthView = (TextView) this.content.findViewById(R.id.growth);
        this.propertiesView = (TextView) this.content.findViewById(R.id.properties);
        this.equipDescView = (TextView) this.content.findViewById(R.id.equipDesc);
        this.ratingView = this.content.findViewById(R.id.rating);
        // This page listens on all seven action buttons and on the equipment layout, and onClick
        // tells them apart by identity.
        this.upgradeEquipBtn = (Button) this.content.findViewById(R.id.upgradeEquipBtn);
        this.upgradeEquipBtn.setOnClickListener(this);
        this.recastEquipBtn = (Button) this.content.findViewById(R.id.recastEquipBtn);
        this.recastEquipBtn.setOnClickListener(this);
        this.forgeBtn = (Button) this.content.findViewById(R.id.forgeBtn);
        this.forgeBtn.setOnClickListener(this);
        this.replaceBtn = (Button) this.content.findViewById(R.id.replaceBtn);
        this.replaceBtn.setOnClickListener(this);
        this.insertStoneBtn = (Button) this.content.findViewById(R.id.insertStoneBtn);
        this.insertStoneBtn.setOnClickListener(this);
        this.upgradeStoneBtn = (Button) this.content.findViewById(R.id.upgradeStoneBtn);
        this.upgradeStoneBtn.setOnClickListener(this);
        this.removeStoneBtn = (Button) this.content.findViewById(R.id.removeStoneBtn);
        this.removeStoneBtn.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (view == this.upgradeEquipBtn) {
            // A null tag, which refreshView sets when level-ups exist, opens upgrading; a non-null
            // tag opens unsealing.
            if (view.getTag() == null) {
                new EquipUpgradePage().setEquipment(this.equip, this.hero);
            } else {
                new EquipmentUnsealPage().setUnsealTarget(this.equip, this.hero);
            }
        } else if (view == this.forgeBtn) {
            new EquipForgePage().setEquipment(this.equip, this.hero);
        } else if (view == this.replaceBtn) {
            // Replacing needs an owner. It opens the add-equipment page for the hero and passes
            // the item's type code.
            if (this.hero != null) {
                new AddEquipPage().open(this.hero, this.equip.getType().getType());
            }
        } else if (view == this.insertStoneBtn) {
            new StoneInsertPage().setEquipment(this.equip, this.hero);
        } else if (view == this.upgradeStoneBtn) {
            new StoneUpgradePage().setUpgradeTarget(this.equip, this.hero);
        } else if (view == this.removeStoneBtn) {
            // Asks for confirmation first, naming the stone's attributes, with a
            // StoneRemoveListener bound to this page as the listener.
            if (this.equip.hasAttrs()) {
                host.showConfirm("", 0, TextUtil.colorText("", R.color.color5), "" + TextUtil.colorText("" + this.equip.getAttrs().getDesc() + "", R.color.color11) + "", new StoneRemoveListener(this));
            }
        } else if (view == this.equipLayout) {
            new EquipmentDescDialog(this.equip).show();
        } else if (view == this.recastEquipBtn) {
            // The recast dialog receives the item, the owner and a RecastCallback bound to this
            // page.
            new com.branelia.sgqlz.uc.ui.dialog.EquipRecastDialog().open(this.equip, this.hero, new RecastCallback(this));
        }
    }
}
