/*
 * Builds and drives the equipment upgrade page. setEquipment stores the piece and its owning army,
 * then opens the page; each onShow runs refreshPanel, which reloads the piece and its level-up
 * recipes. refreshPanel then shows either the level panel with four options or, at level 99 with
 * recipes present, the quality panel. For every option calcUpgradeCost turns recipe rows into a
 * map of required items plus a currency cost for whatever is missing, and fillNeedItems renders
 * that map. The costs and maps stay in fields that onClick reads later, so they only match the
 * screen after refreshPanel has run: a positive cost opens a confirm dialog, and zero sends the
 * upgrade request at once.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.EquipmentSealTable;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.message2.AttrType;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.ConfigHolder;
import com.branelia.sgqlz.uc.model.RefineInfo;
import com.branelia.sgqlz.uc.model.EquipUpgrade;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.Item;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.RangeInfo;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.model.TypeConfig;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives clicks from the four level-panel buttons and the quality button, and onClick tells them
 * apart by comparing the clicked view with the stored button fields.
 */
public final class EquipUpgradePage extends BasePage implements OnClickListener {

    /**
     * Upgrade kind handed to UpgradeRequest by the four level-panel options; the field is mutable
     * and static, so a change applies to every page instance.
     */
    public static byte normalUpgradeType = 1;
    /**
     * Upgrade kind handed to UpgradeRequest by the quality option.
     */
    public static byte advancedUpgradeType = 2;

    /**
     * Slot index copied from the template type in setEquipment; refreshPanel uses it to fetch the
     * piece from the army again, and it is passed to every bindEquipment call.
     */
    private byte                  equipIndex;
    /**
     * Owning army, which may be null; when it is null refreshPanel keeps the equipment given to
     * setEquipment, and the hero-quality requirement row stays hidden.
     */
    Army2                        army;
    /**
     * Piece being upgraded; when an army is set, refreshPanel replaces it with the item currently
     * in the army slot.
     */
    EquipmentInfo                 equipment;

    // pt
    private Button            ptButton;
    /**
     * Currency needed to cover the single-step option's shortfall; refreshUpgradeInfo sets it,
     * refreshPanel zeroes it first, and onClick reads it.
     */
    int                       ptCost;
    /**
     * Items required by that option, keyed by NumFormatter.packLongs(type, id) with Item values;
     * calcUpgradeCost fills it and refreshPanel clears it on every refresh.
     */
    private Map               ptNeedItems = new HashMap();
    private ViewGroup         ptUpgradeLayout;

    // pt10
    private Button            pt10Button;
    /**
     * Shortfall cost of the second level option, computed from the range lookup with argument 1.
     */
    int                       pt10Cost;
    /**
     * Required-item map for that option, kept apart from the others so the owned amounts are
     * counted against it alone.
     */
    private Map               pt10NeedItems = new HashMap();
    private ViewGroup         pt10UpgradeLayout;

    // zz
    private Button            zzButton;
    /**
     * Shortfall cost of the option built from the rows of type 5.
     */
    int                       zzCost;
    /**
     * Required-item map for that option.
     */
    private Map               zzNeedItems = new HashMap();
    private ViewGroup         zzUpgradeLayout;

    // zz10
    private Button            zz10Button;
    /**
     * Shortfall cost of the option computed from the range lookup with argument 5.
     */
    int                       zz10Cost;
    /**
     * Required-item map for that option.
     */
    private Map               zz10NeedItems = new HashMap();
    private ViewGroup         zz10UpgradeLayout;

    // quality
    private Button            qualityButton;
    /**
     * Shortfall cost of the quality upgrade, computed over the whole recipe list in the level-99
     * branch.
     */
    int                       qualityCost;
    /**
     * Required-item map for the quality upgrade, rendered into materialLayout.
     */
    private Map               qualityNeedItems = new HashMap();

    private TextView          errorMsg;
    /**
     * Container to which showUpgradeAnim adds the floating result view.
     */
    ViewGroup                 animLayout;
    private ViewGroup         upgradeContent;

    private ViewGroup         upgradeLevelLayout;
    private ViewGroup         upgradeQualityLayout;

    private ViewGroup         equipmentLayout;
    private ViewGroup         newEquipmentLayout;

    private TextView          equipName;
    private TextView          equipQuality;
    private TextView          equipProperties;
    private TextView          equipGrowth;
    private TextView          upgradeDesc;
    private ViewGroup         effectLayout;
    private ViewGroup         needLayout;
    private ViewGroup         materialLayout;

    private TextView          unsealRateLevelDesc;
    private TextView          unsealRateQualityDesc;
    /**
     * Bonus appended after the power value in the level panel; it is drawn only when it is
     * positive.
     */
    int                       extraRate;

    /**
     * Adds each recipe row to needItems and returns the total currency for the missing units; the
     * price per unit is getCost() × 0.0001, rounded up separately for each row. When a key
     * repeats, the earlier need is counted against the owned amount first. Rows whose item type is
     * neither 1 nor 2 and not already in the map add neither an entry nor any cost. Example: count
     * 4 at cost 5000 with none owned gives 4 × 0.5 = 2.
     */
    private static int calcUpgradeCost(List refines, Map needItems) {
        int cost = 0;
        for (RefineInfo r : (List<RefineInfo>) refines) {
            // One key per (type, id) pair, so two rows asking for the same item merge into one
            // entry.
            long k = NumFormatter.packLongs(r.getItemType(), r.getItemId());
            // A repeated item: only the surplus left after the earlier rows can cover this row.
            if (needItems.containsKey(k)) {
                Item item = (Item) needItems.get(k);
                // Surplus exists; if it covers the whole row, nothing is charged. Example: owned
                // 8, already needed 6, this row asks 5 at cost 2500; the surplus of 2 is less than
                // 5, so 3 × 0.25 = 0.75, rounded up to 1.
                if (item.getOwned() > item.getNeed()) {
                    if (item.getOwned() - item.getNeed() < r.getItemCount())
                        cost += NumFormatter
                                .ceilToInt((r.getItemCount() - (item.getOwned() - item
                                        .getNeed())) * (r.getCost() * 0.0001F));

                } else
                    cost += NumFormatter
                            .ceilToInt(r.getItemCount() * (r.getCost() * 0.0001F));

                // The need grows by this row's count, so a third row with the same key sees the
                // combined need.
                item.setNeed(item.getNeed() + r.getItemCount());
            } else if (r.getItemType() == 2) {
                // Type 2 is looked up in the session inventory by id.
                ItemInstance is = SessionData.itemSet.getItem(r.getItemId());
                if (is == null) {
                    // The item is not held: the entry is built from the skill property with 0
                    // owned, and only if that property exists; the full count is charged either
                    // way.
                    SkillProperty sp = CacheManager.getSkillProperty(r.getItemId());
                    if (sp != null) {
                        Item item = new Item();
                        item.setType(r.getItemType());
                        item.setId(r.getItemId());
                        item.setNeed(r.getItemCount());
                        item.setOwned(0);
                        item.setName(sp.getLabel());
                        item.setIcon(sp.getRmbText());
                        needItems.put(k, item);
                    }

                    // Charged even when no entry was added, so a later row with the same key takes
                    // this path again instead of the merge branch.
                    cost += NumFormatter
                            .ceilToInt(r.getItemCount() * (r.getCost() * 0.0001F));
                } else {
                    // The item is held: the entry records the inventory amount, and only the units
                    // beyond it are charged.
                    Item item = new Item();
                    item.setType(r.getItemType());
                    item.setId(r.getItemId());
                    item.setNeed(r.getItemCount());
                    item.setOwned(is.getAmount());
                    item.setName(is.getTemplate().getLabel());
                    item.setIcon(is.getTemplate().getRmbText());
                    needItems.put(k, item);
                    // Example: count 10, owned 7, cost 1000 gives 3 × 0.1 = 0.3, rounded up to 1.
                    if (is.getAmount() < r.getItemCount())
                        cost += NumFormatter
                                .ceilToInt((r.getItemCount() - is.getAmount()) * (r
                                        .getCost() * 0.0001F));

                }
            } else if(r.getItemType() == 1){
                // Type 1 is a user attribute: its label and icon come from Reward2, and the owned
                // value is the user's current attribute value.
                String ffQualityText = Reward2.getUnitSuffix(r.getItemId());
                String uri = Reward2.getUnitTag(r.getItemId());
                // The id is mapped through AttrType.fromValue before it is read from the user.
                int userQuality = SessionData.user.getAttr(AttrType
                        .fromValue(r.getItemId()));

                Item item = new Item();
                item.setType(r.getItemType());
                item.setId(r.getItemId());
                item.setNeed(r.getItemCount());
                item.setOwned(userQuality);
                item.setName(ffQualityText);
                item.setIcon(uri);
                needItems.put(k, item);
                // Only the amount below the required count is charged, using the same rounding as
                // the other branches.
                if (userQuality < r.getItemCount())
                    cost += NumFormatter
                            .ceilToInt((r.getItemCount() - userQuality) * (r
                                    .getCost() * 0.0001F));

            }
        }

        // The total can be zero even when some entries show a shortfall, for example when every
        // such row has cost 0.
        return cost;
    }

    /**
     * Builds the confirm-dialog message listing each missing item with the amount still lacking;
     * the whole text is colored with color11.
     */
    private static String buildShortageText(Map items) {
        StringBuilder sb = new StringBuilder();
        Collection refineItems = items.values();
        for (Item item : (Collection<Item>) refineItems) {
            // Only items with need above owned are listed. Example: need 5, owned 2 lists 3.
            if (item.getNeed() > item.getOwned())
                sb.append("").append(item.getName()).append("")
                        .append(item.getNeed() - item.getOwned()).append("");
        }

        int index = sb.lastIndexOf("");
        if (index != -1)
            sb.delete(index, sb.length());
        return ""
                + TextUtil.colorText(sb.toString(),
                R.color.color11);
    }

    /**
     * Renders one common_item2 row per required item into the layout's needItemsLayout, then shows
     * or hides that layout's resource note. It must run after calcUpgradeCost has filled
     * needItems.
     */
    private void fillNeedItems(ViewGroup layout, Map needItems, int ffQualityId) {
        List itemArray = new ArrayList();
        itemArray.addAll(needItems.values());

        ViewGroup materialLayout = (ViewGroup) layout
                .findViewById(R.id.needItemsLayout);
        // The same layouts are reused on each refresh, so the old rows are removed before new ones
        // are inflated.
        materialLayout.removeAllViews();
        if (!itemArray.isEmpty()) {
            for (Item item : (List<Item>) itemArray) {
                View itemLayout = controller
                        .inflateView(R.layout.common_item2, materialLayout, true);
                View needDesc = itemLayout.findViewById(R.id.needDesc);
                StringBuffer sb = new StringBuffer();
                // A shortfall shows the owned amount in color11; a met need shows it in color19.
                if (item.getNeed() > item.getOwned())
                    sb.append(item.getName())
                            .append("" + item.getNeed())
                            .append(TextUtil.colorText("" + item.getOwned() + "",
                                    R.color.color11));
                else
                    sb.append(item.getName())
                            .append("" + item.getNeed())
                            .append(TextUtil.colorText("" + item.getOwned() + "",
                                    R.color.color19));

                ViewUtil.setRichText(needDesc, sb.toString());
                // Icons are loaded at 25 × 25 scaled by GameContext.scale.
                new SizedBackgroundLoader(item.getIcon(), itemLayout.findViewById(R.id.needIcon),
                                GameContext.scale * 25.0F, GameContext.scale * 25.0F);
            }

        }

        // A positive id shows needResourceDesc with text loaded from propUiTextTable; 0 hides it.
        if (ffQualityId > 0) {
            ViewUtil.showChild(layout,
                    R.id.needResourceDesc);
            ViewUtil.setChildText(layout, R.id.needResourceDesc,
                    CacheManager.propUiTextTable.loadFile(ffQualityId));
        } else {
            ViewUtil.hide(
                    layout.findViewById(R.id.needResourceDesc));
        }
    }

    /**
     * Returns a non-empty text only when the seal table has a positive value at the current level
     * and the template's unseal rate is above 100; otherwise it returns an empty text. The rate is
     * divided by 100 before formatting, so 150 becomes 1.5. Callers use TextUtil.isEmpty on the
     * result to decide visibility.
     */
    private String getUnsealRateDesc() {
        EquipmentSealTable sealTable = CacheManager.equipmentSealTable;
        return sealTable.getSealValue(
                equipment.getTemplate().getUpgradeKey(), equipment
                        .getLevel(), equipment.getLevel()) > 0
                && equipment.getTemplate().getUnsealRate() > 100 ? ""
                + NumFormatter.formatFloat(
                (float) equipment.getTemplate().getUnsealRate() / 100.0F) + "" : "";
    }

    /**
     * Fills the level panel: the unseal note, the equipment header, name, quality, growth range
     * and power. With maxLevel it shows errorMsg and hides all four option layouts. Otherwise it
     * computes and renders all four options.
     */
    private void refreshUpgradeInfo(boolean maxLevel, List refines) {
        // unsealRate
        String text = getUnsealRateDesc();
        // The level-panel note is made invisible rather than hidden, so the space it takes is
        // kept.
        if (!TextUtil.isEmpty(text)) {
            ViewUtil.show(unsealRateLevelDesc);
            ViewUtil.setRichText(unsealRateLevelDesc, text);
        } else {
            ViewUtil.setInvisible(unsealRateLevelDesc);
        }

        // The header is bound without the last flag, in the same way as the other bindEquipment
        // calls here.
        EquipViewUtil.bindEquipment(
                upgradeLevelLayout.findViewById(R.id.equipmentLayout),
                equipIndex, equipment, false);
        ViewUtil.setRichText(equipName,
                TextUtil.colorText(equipment.getName(),
                        equipment.getType().getSuffix()));
        ViewUtil.setRichText(equipQuality,
                TextUtil.colorText("" + equipment.getType().getName() + "",
                        equipment.getType().getSuffix()));
        // This range info feeds the growth text and each option's description.
        RangeInfo info = equipment.getLevelInfo();
        ViewUtil.setTextValue(equipGrowth, "" + info.describeRange() + "");
        ViewUtil.setRichText(equipProperties, new StringBuilder().append(
                equipment.getKindLabel()).append("").append(
                equipment.getPower()).append(
                extraRate > 0 ? TextUtil
                        .colorText("" + extraRate + "",
                                R.color.color19)
                        : "").toString());

        if (maxLevel) {
            ViewUtil.show(errorMsg);
            ViewUtil.setRichText(
                    errorMsg,
                    TextUtil.colorText("",
                            R.color.color19));
            ViewUtil.hide(ptUpgradeLayout);
            ViewUtil.hide(pt10UpgradeLayout);
            ViewUtil.hide(zzUpgradeLayout);
            ViewUtil.hide(zz10UpgradeLayout);
        } else {
            ViewUtil.hide(errorMsg);
            ViewUtil.show(ptUpgradeLayout);
            ViewUtil.show(pt10UpgradeLayout);
            ViewUtil.show(zzUpgradeLayout);
            ViewUtil.show(zz10UpgradeLayout);
            // The single-step recipes are taken from the list refreshPanel already loaded; the two
            // ranged options query the table again with argument 1 or 5.
            List ptRefineInfos = new ArrayList();

            List pt10RefineInfos = CacheManager.equipmentLevelupTable.findLevelupsInRange(equipment
                    .getTemplate().getId(), (byte) equipment.getLevel(),
                    (byte) equipment.getLevel(),
                    (byte) 1);

            List zzRefineInfos = new ArrayList();
            List zz10RefineInfos = CacheManager.equipmentLevelupTable
                    .findLevelupsInRange(equipment.getTemplate().getId(), (byte) equipment.getLevel(),
                    (byte) equipment.getLevel(), (byte) 5);

            // Rows of type 1 go to the single-step option and rows of type 5 to the other; rows of
            // any other type are left out of both.
            for (RefineInfo r : (List<RefineInfo>) refines) {
                if (r.getType() == 1)
                    ptRefineInfos.add(r);
                else if (r.getType() == 5)
                    zzRefineInfos.add(r);
            }

            // Costs must be computed before fillNeedItems, because calcUpgradeCost is what fills
            // the maps that get rendered.
            ptCost = calcUpgradeCost(ptRefineInfos, ptNeedItems);
            pt10Cost = calcUpgradeCost(pt10RefineInfos, pt10NeedItems);
            zzCost = calcUpgradeCost(zzRefineInfos, zzNeedItems);
            zz10Cost = calcUpgradeCost(zz10RefineInfos, zz10NeedItems);

            // The single-step option passes 0, so its resource note is hidden.
            fillNeedItems(ptUpgradeLayout, ptNeedItems, 0);
            ViewUtil.setChildText(
                    ptUpgradeLayout,
                    R.id.upgradeLevelDesc,
                    ""
                            + TextUtil.colorText("" + info.describeRange()
                                    + "", R.color.color19) + ""
                            + equipment.getKindLabel());

            // Same rendering for the second ranged option, with describeRangeRaw instead of
            // describeRange.
            fillNeedItems(pt10UpgradeLayout, pt10NeedItems, 0);
            ViewUtil.setChildText(
                    pt10UpgradeLayout,
                    R.id.upgradeLevelDesc,
                    ""
                            + TextUtil
                                    .colorText("" + info.describeRangeRaw() + "",
                                            R.color.color19)
                            + "" + equipment.getKindLabel());

            // The zz options pass positive ids, so their layouts show a resource note from
            // propUiTextTable.
            fillNeedItems(zzUpgradeLayout, zzNeedItems, 3101);

            // The description shows getRangeMax() / 10 formatted to at most one decimal; for
            // example, 125 shows as 12.5.
            ViewUtil.setChildText(
                    zzUpgradeLayout,
                    R.id.upgradeLevelDesc,
                    ""
                            + TextUtil
                                    .colorText(""
                                            + NumFormatter
                                                    .formatUpToOneDecimal((double) ((float) info
                                                            .getRangeMax() / (float) 10)) + "",
                                            R.color.color19)
                            + "" + equipment.getKindLabel());
            fillNeedItems(zz10UpgradeLayout, zz10NeedItems, 3102);
            ViewUtil.setChildText(
                    zz10UpgradeLayout,
                    R.id.upgradeLevelDesc,
                    ""
                            + TextUtil
                                    .colorText(""
                                            + NumFormatter
                                                    .formatUpToOneDecimal((double) ((float) info
                                                            .getRangeMax() / (float) 10)) + "",
                                            R.color.color19)
                            + "" + equipment.getKindLabel());

        }

    }

    // floats the upgrade result over the page, then fades it out
    static void showUpgradeAnim(EquipUpgradePage page, int value) {
        // Obtains the view for the upgrade-anim layout from the controller and fills it with the
        // number animation; the icon is force for weapons and defend otherwise.
        ViewGroup group = (ViewGroup) page.controller.getViewAt(R.layout.equipment_upgrade_anim);
        TextUtil.fillNumberAnim(group, value, R.drawable.upgrade_success,
                page.equipment.isWeapon() ? R.drawable.force : R.drawable.defend);
        // Full width (-1 is MATCH_PARENT) and 50 scaled units high; gravity 17 is Gravity.CENTER.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, (int) (50.0F * GameContext.scale));
        params.gravity = 17;
        params.topMargin = (int) (40.0F * GameContext.scale);
        page.animLayout.addView(group, params);
        // false means each child animation keeps its own interpolator.
        AnimationSet set = new AnimationSet(false);
        // Moves the view from −75 to −110 scaled pixels, which is upward, over 300 ms.
        TranslateAnimation move = new TranslateAnimation(0.0F, 0.0F, -75.0F * GameContext.scale,
                -110.0F * GameContext.scale);
        move.setDuration(300L);
        set.addAnimation(move);
        AlphaAnimation fade = new AlphaAnimation(1.0F, 0.0F);
        fade.setDuration(300L);
        // The fade starts at 600 ms and lasts 300 ms, so the whole effect ends at 900 ms.
        fade.setStartOffset(600L);
        set.addAnimation(fade);
        // The listener receives the page and the added view so it can act when the set finishes.
        set.setAnimationListener(new UpgradeAnimListener(page, group));
        group.startAnimation(set);
    }

    /**
     * Resets all costs and need maps, shows the user's money, reloads the piece and its recipes
     * for the current level, and chooses a panel. With no recipes it shows the level panel in
     * max-level mode; at level 99 it shows the quality panel; otherwise it shows the level panel
     * with its options.
     */
    final void refreshPanel() {
        // The maps must be emptied first, because calcUpgradeCost merges into existing entries and
        // would otherwise add the previous refresh's needs again.
        ptCost = 0;
        pt10Cost = 0;
        zzCost = 0;
        zz10Cost = 0;
        qualityCost = 0;
        ptNeedItems.clear();
        pt10NeedItems.clear();
        zzNeedItems.clear();
        zz10NeedItems.clear();
        qualityNeedItems.clear();
        setTopText("" + SessionData.user.getMoney());
        // Re-reads the slot so that the page reflects the army's current item at equipIndex.
        if (army != null)
            equipment = army.findSkillSlot(equipIndex).getItem();

        // The level is cast to byte and used as both bounds of the lookup, so only the rows for
        // the current level are returned.
        List refines = CacheManager.equipmentLevelupTable.findLevelups(
                equipment.getTemplate().getId(),
                (byte) equipment.getLevel(),
                (byte) equipment.getLevel());

        // An empty list is treated as the top level, even when the level is not 99.
        if(refines.isEmpty()){
            ViewUtil.show(upgradeLevelLayout);
            ViewUtil.hide(upgradeQualityLayout);
            refreshUpgradeInfo(true, refines);
        } else if (equipment.getLevel() == 99) {
            ViewUtil.hide(upgradeLevelLayout);
            ViewUtil.show(upgradeQualityLayout);
            String str = getUnsealRateDesc();
            if (!TextUtil.isEmpty(str)) {
                ViewUtil.show(unsealRateQualityDesc);
                ViewUtil.setRichText(unsealRateQualityDesc, str);
            } else {
                ViewUtil.hide(unsealRateQualityDesc);
            }

            ViewUtil.setChildText(equipmentLayout,
                    R.id.equipmentName, equipment.getName());
            ViewUtil.setChildText(equipmentLayout, R.id.equipmentQuality, equipment.getTypeName());
            EquipViewUtil.bindEquipment(
                    equipmentLayout.findViewById(R.id.equipmentLayout),
                    equipIndex, equipment, false);

            // Preview of the piece one level higher; when it is null, nothing below is updated and
            // the quality panel keeps its previous contents.
            EquipmentInfo newValue = equipment
                    .withLevel(equipment.getLevel() + 1);
            if (newValue != null) {
                ViewUtil.setTextValue(upgradeDesc, equipment.getType().getName() + ""
                        + newValue.getType().getName());
                ViewUtil.setRichText(
                        newEquipmentLayout.findViewById(R.id.equipmentName), newValue.getName());
                ViewUtil.setRichText(
                        newEquipmentLayout.findViewById(R.id.equipmentQuality)
                        ,newValue.getTypeName());
                EquipViewUtil.bindEquipment(
                        newEquipmentLayout,
                        equipIndex, newValue, false);

                // value1 is the current level's info and supplies the requirement thresholds;
                // value2 is the next level's info and supplies the hero-quality threshold and the
                // range shown.
                RangeInfo value1 = equipment.getLevelInfo();
                RangeInfo value2 = newValue.getLevelInfo();
                ViewUtil.setChildText(effectLayout, R.id.propertiesAdd,
                                equipment.getKindLabel() + ""
                                + NumFormatter
                                        .formatUpToOneDecimal((double) ((float) value1.getRangeMax() / (float) 10)));

                ViewUtil.setChildText(effectLayout, R.id.addRange, "" +
                        value2.describeRange());
                ViewUtil.show(needLayout);
                // The listener is reset to this page on every refresh, so a requirement listener
                // set by an earlier refresh does not remain once the requirement is met.
                qualityButton.setOnClickListener(this);

                boolean needVisible = false;
                // The type of the first recipe row becomes the button tag, which onClick sends as
                // the upgrade request code.
                if (!refines.isEmpty())
                    qualityButton.setTag(Byte.valueOf(((RefineInfo) (refines
                            .get(0))).getType()));

                // When a requirement is unmet, its click handler replaces the listener. If several
                // are unmet, the one set last wins, in the order user level, effect level, VIP,
                // world level.
                if (value1.getMinCount() > 0) {
                    ViewUtil.showChild(needLayout, R.id.needUserLevel);
                    int level = value1.getMinCount();
                    String str1 = "" + level + "";
                    if (SessionData.user.getLevel() >= level)
                        str1 += TextUtil.colorText(
                                "" + SessionData.user.getLevel() + "",
                                R.color.color19);
                    else {
                        str1 += TextUtil
                                .colorText(
                                        ""
                                                + SessionData.user
                                                        .getLevel() + "", R.color.color11);
                        // Clicking then goes to UserLevelClick with the required level instead of
                        // starting the upgrade.
                        qualityButton.setOnClickListener(new UserLevelClick(this,level));
                    }
                    ViewUtil.setChildText(needLayout, R.id.needUserLevel, str1);
                    needVisible = true;
                } else {
                    ViewUtil.hideChild(needLayout, R.id.needUserLevel);
                }
                // The hero-quality row compares the army's quality with value2.getMaxCount(); only
                // the color of the current quality name changes, and the click listener is left as
                // it is.
                if (army != null && value2.getMaxCount() > 1) {
                    ViewUtil.showChild(needLayout, R.id.needHeroQuality);
                    if(army.getQuality() < value2.getMaxCount()){
                        ViewUtil.setChildText(
                                needLayout,
                                R.id.needHeroQuality,
                                ""
                                        + CacheManager.heroQualityTable.getQualityName(value2
                                                .getMaxCount())
                                        + TextUtil.colorText(
                                                ""
                                                        + CacheManager.heroQualityTable
                                                                .getQualityName(army.getQuality())
                                                        + "",
                                                R.color.color11));
                    }else{
                        ViewUtil.setChildText(
                                needLayout,
                                R.id.needHeroQuality,
                                ""
                                        + CacheManager.heroQualityTable.getQualityName(value2
                                                .getMaxCount())
                                        + TextUtil.colorText(
                                                ""
                                                        + CacheManager.heroQualityTable
                                                                .getQualityName(army.getQuality())
                                                        + "",
                                                R.color.color19));
                    }
                } else {
                    ViewUtil.hideChild(needLayout, R.id.needHeroQuality);
                }

                // The effect-level requirement is checked against the level of the piece's upgrade
                // template.
                if (value1.getExtraA() > 0) {
                    needVisible = true;
                    ViewUtil.showChild(
                            needLayout, R.id.needEffectLevel);
                    int level = value1.getExtraA();
                    String str1 = "" + level + "";
                    EquipUpgrade upgrade = equipment.getUpgrade();
                    // A missing upgrade or template counts as level 0 and is always unmet.
                    if (upgrade == null || upgrade.getTemplate() == null
                            || level > upgrade.getTemplate().getLevel()) {
                        str1 = str1
                                + TextUtil
                                        .colorText("" + (upgrade == null || upgrade.getTemplate() == null
                                                ? 0 : upgrade.getTemplate().getLevel())
                                                + "", R.color.color11);
                        qualityButton.setOnClickListener(new EffectLevelClick(this));
                    }
                    else
                        str1 += TextUtil.colorText(
                                "" + upgrade.getTemplate().getLevel() + "",
                                R.color.color19);
                    ViewUtil.setChildText(needLayout, R.id.needEffectLevel, str1);
                } else {
                    ViewUtil.hideChild(needLayout, R.id.needEffectLevel);
                }

                if(value1.getExtraB() > 0){
                    needVisible = true;
                    ViewUtil.showChild(needLayout, R.id.needVipLevel);
                    int level = value1.getExtraB();
                    String str1 = "VIP" + level + "";
                    // The VIP level is read from the player stats' getKind() value.
                    if(SessionData.getPlayerStats().getKind() >= level){
                        str1 += TextUtil.colorText("" + (int) SessionData.getPlayerStats().getKind()
                                 + "", R.color.color19);
                    }else{
                        str1 += TextUtil.colorText("" + (int) SessionData.getPlayerStats().getKind()
                                + "", R.color.color11);
                        // An unmet VIP level routes the click to VipLevelClick with the required
                        // level.
                        qualityButton.setOnClickListener(new VipLevelClick(this, level));
                    }
                    ViewUtil.setChildText(needLayout, R.id.needVipLevel, str1);
                }else{
                    ViewUtil.hideChild(needLayout, R.id.needVipLevel);
                }

                TypeConfig cfg = ConfigHolder.getConfig();
                // A world level required for the next equipment level; a positive value is
                // compared with the config's getTypeId().
                int nextLevel = CacheManager.worldLevelPropTable
                        .loadFile(equipment.getLevel() + 1);
                if (nextLevel > 0) {
                    needVisible = true;
                    ViewUtil.showChild(
                            needLayout, R.id.needWorldLevel);
                    String str1 = "" + nextLevel + "";
                    // Both branches print nextLevel again; only the color shows whether it is met.
                    if (cfg.getTypeId() >= nextLevel)
                        str1 += TextUtil.colorText(
                                "" + nextLevel + "",
                                R.color.color19);

                    else {
                        str1 += TextUtil
                                .colorText("" + nextLevel
                                        + "", R.color.color11);
                        qualityButton.setOnClickListener(new WorldLevelClick(this, nextLevel));
                    }
                    ViewUtil.setChildText(needLayout, R.id.needWorldLevel, str1);
                } else {
                    ViewUtil.hideChild(needLayout, R.id.needWorldLevel);
                }

                // needVisible is set only by the user-level, effect-level, VIP and world-level
                // rows; when none of them is shown, the whole needLayout is hidden.
                if(!needVisible)
                    ViewUtil.hide(needLayout);

                // The quality cost covers the whole recipe list, whatever the type of each row.
                qualityCost = calcUpgradeCost(refines,
                        qualityNeedItems);
                if (!refines.isEmpty()) {
                    ViewUtil.show(materialLayout);
                    fillNeedItems(materialLayout, qualityNeedItems, 0);
                } else {
                    ViewUtil.hide(materialLayout);
                }
            }
        } else {
            ViewUtil.show(upgradeLevelLayout);
            ViewUtil.hide(upgradeQualityLayout);
            refreshUpgradeInfo(false, refines);
        }
    }

    /**
     * Entry point: stores the piece and its army, and derives the slot index from the template
     * type. It then opens the page, which leads to onShow and the first refresh, so equipment must
     * be non-null.
     */
    public final void setEquipment(EquipmentInfo equipment, Army2 army) {
        this.equipment = equipment;
        this.army = army;
        equipIndex = equipment.getTemplate().getType();
        open();
    }

    @Override
    public final void onShow() {
        // The panel is refreshed before the base class shows the page, so the first frame already
        // holds current data.
        refreshPanel();
        super.onShow();
    }

    @Override
    protected final void initView() {
        // Loads equipment_level_up and caches every view used later; the refresh methods depend on
        // these fields, so they must be set before the first refresh.
        super.setTitle("");
        setContentLayout(R.layout.equipment_level_up);

        // upgradeLevel holds the four option layouts and upgradeQuality holds the quality layout;
        // refreshPanel shows one of the two.
        upgradeLevelLayout = (ViewGroup) content.findViewById(R.id.upgradeLevel);
        upgradeQualityLayout = (ViewGroup)content.findViewById(R.id.upgradeQuality);
        unsealRateLevelDesc = (TextView)content.findViewById(R.id.unsealRateUpgradeLevelDesc);
        unsealRateQualityDesc = (TextView)content.findViewById(R.id.unsealRateUpgradeQualityDesc);

        ptButton = (Button) upgradeLevelLayout.findViewById(R.id.ptsjBtn);
        ptButton.setOnClickListener(this);

        pt10Button = (Button) upgradeLevelLayout.findViewById(R.id.pt10sjBtn);
        pt10Button.setOnClickListener(this);

        zzButton = (Button) upgradeLevelLayout.findViewById(R.id.zzsjBtn);
        zzButton.setOnClickListener(this);

        zz10Button = (Button) upgradeLevelLayout.findViewById(R.id.zz10sjBtn);
        zz10Button.setOnClickListener(this);

        ptUpgradeLayout = (ViewGroup) upgradeLevelLayout.findViewById(R.id.ptUpgrade);
        pt10UpgradeLayout = (ViewGroup) upgradeLevelLayout.findViewById(R.id.pt10Upgrade);
        zzUpgradeLayout = (ViewGroup) upgradeLevelLayout.findViewById(R.id.zzUpgrade);
        zz10UpgradeLayout = (ViewGroup) upgradeLevelLayout.findViewById(R.id.zz10Upgrade);

        equipName = (TextView) upgradeLevelLayout.findViewById(R.id.equipName);
        equipQuality = (TextView) upgradeLevelLayout.findViewById(R.id.equipQuality);
        equipProperties = (TextView) upgradeLevelLayout.findViewById(R.id.equipProperties);
        equipGrowth = (TextView) upgradeLevelLayout.findViewById(R.id.equipGrowth);
        errorMsg = (TextView) upgradeLevelLayout.findViewById(R.id.errorMsg);

        qualityButton = (Button)upgradeQualityLayout.findViewById(R.id.qualityBtn);
        qualityButton.setOnClickListener(this);

        animLayout = (ViewGroup)content.findViewById(R.id.animLayout);
        upgradeContent = (ViewGroup)upgradeQualityLayout.findViewById(R.id.upgradeContent);
        equipmentLayout = (ViewGroup)upgradeQualityLayout.findViewById(R.id.equipmentLayout);
        newEquipmentLayout = (ViewGroup)upgradeQualityLayout.findViewById(R.id.newEquipmentLayout);
        upgradeDesc = (TextView)upgradeQualityLayout.findViewById(R.id.upgradeDesc);
        effectLayout = (ViewGroup)upgradeQualityLayout.findViewById(R.id.effectLayout);
        needLayout = (ViewGroup)upgradeQualityLayout.findViewById(R.id.needLayout);
        materialLayout = (ViewGroup)upgradeQualityLayout.findViewById(R.id.materialLayout);
        qualityButton = (Button) upgradeQualityLayout.findViewById(R.id.qualityBtn);
        upgradeContent.setBackgroundDrawable(ImageUtil.loadRotatedDrawable(""));
    }

    @Override
    public final void onClick(View v) {
        // With a positive cost, a confirm dialog shows what is missing and the currency amount,
        // and the PtConfirm object handles the answer. With zero, request code 1 is sent at once.
        if(v == ptButton){
            if(ptCost > 0)
                controller.showConfirm("", 0, buildShortageText(ptNeedItems),
                                 ""
                                        + TextUtil.colorText("" + ptCost,
                                                R.color.color11) + "",
                                new PtConfirm(this));
            else{
                (new UpgradeRequest(this, (byte)1,normalUpgradeType, false)).start2();
            }
            return;
        }

        // Same pattern with request code 7 and the Pt10Confirm dialog object.
        if(v == pt10Button){
            if(pt10Cost > 0)
                controller.showConfirm("", 0, buildShortageText(pt10NeedItems),
                                 ""
                                        + TextUtil.colorText("" + pt10Cost,
                                                R.color.color11) + "",
                                new Pt10Confirm(this));
            else{
                (new UpgradeRequest(this, (byte)7,normalUpgradeType, false)).start2();
            }
            return;
        }

        // Same pattern with request code 5 and ZzConfirm.
        if(v == zzButton){
            if(zzCost > 0)
                controller.showConfirm("", 0, buildShortageText(zzNeedItems),
                                 ""
                                        + TextUtil.colorText("" + zzCost,
                                                R.color.color11) + "",
                                new ZzConfirm(this));
            else{
                (new UpgradeRequest(this, (byte)5,normalUpgradeType, false)).start2();
            }
            return;
        }

        // Same pattern with request code 6 and Zz10Confirm.
        if(v == zz10Button){
            if(zz10Cost > 0)
                controller.showConfirm("", 0, buildShortageText(zz10NeedItems),
                                 ""
                                        + TextUtil.colorText("" + zz10Cost,
                                                R.color.color11) + "",
                                new Zz10Confirm(this));
            else{
                (new UpgradeRequest(this, (byte)6,normalUpgradeType, false)).start2();
            }
            return;
        }

        // Reached only while the button's listener is this page, meaning every checked requirement
        // is met.
        if(v == qualityButton){
            byte isDoubleExtra;
            // The tag is set from the first recipe row's type; without a tag, code 5 is used.
            if (v.getTag() != null)
                isDoubleExtra = ((Byte) v.getTag()).byteValue();
            else
                isDoubleExtra = 5;
            // A positive cost confirms through QualityConfirm, which carries the code; zero sends
            // the advanced upgrade at once.
            if(qualityCost > 0)
                controller.showConfirm("", 0, buildShortageText(qualityNeedItems),
                                 ""
                                        + TextUtil.colorText("" + qualityCost,
                                                R.color.color11) + "",
                                new QualityConfirm(this, isDoubleExtra));
            else{
                (new UpgradeRequest(this,isDoubleExtra,advancedUpgradeType, false)).start2();
            }
            return;
        }
    }

    @Override
    protected final byte getBottomType() {
        return 2;
    }
}
