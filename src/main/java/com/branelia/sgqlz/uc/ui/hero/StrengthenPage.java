/*
 * Shows one soldier's enhanceable properties as rows, each with a progress bar, two enhance
 * buttons and their costs, plus resource totals and a soldier header. setSoldier stores the
 * soldier and opens the page, and initViews and refresh both read that soldier. refresh fills the
 * header and calls refreshProps, which sorts the soldier's PlaceState rows by depth and tags each
 * row's buttons with its state for EnhanceClickListener. A successful EnhanceTask calls refresh
 * again, and animLayer hosts the floating gain icons that FlyTextAnimationListener and
 * RemoveViewTask clean up.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.AttrIds;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.PlaceState;
import com.branelia.sgqlz.uc.model.ResourceEntry;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.ui.ProgressBar;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StrengthenPage extends BasePage {
    ItemTemplate soldier;
    private SkillProperty armInfo;
    private ViewGroup itemContainer;
    private List itemViews;
    AbsoluteLayout animLayer;
    
    /**
     * Maps a gain to an icon. A gain of 3 is shown as 4 and anything above 4 as 10, so 7 uses the
     * 10 icon. The level-up type always gets its own icon, and other gains such as 0 or negatives
     * return 0.
     */
    static int getEnhanceIcon(int type, int value){
        if(3 == value){
            value = 4;
        }else if(value > 4){
            value = 10;
        }
        if(GameConstants.ENHANCE_LEVEL_UP == type){
            return R.drawable.arm_enhance_level_up;
        }else if(1 == value){
            return R.drawable.arm_enhance_1;
        }else if(2 == value){
            return R.drawable.arm_enhance_2;
        }else if(4 == value){
            return R.drawable.arm_enhance_4;
        }else if(10 == value){
            return R.drawable.arm_enhance_10;
        }
        return 0;
    }
    
    /**
     * Takes the remaining progress (width minus levelId) times the cost table value read as a
     * percentage, then passes it through ceilToInt. For example, width 100, levelId 40 and value
     * 25 give 60 × 0.25 = 15.
     */
    int getCost(PlaceState pl) {
        return NumFormatter.ceilToInt((pl.getWidth() - pl
                .getLevelId().intValue())
                * (CacheManager.armEnhanceCostTable.getCostValue(soldier.getId(), pl
                        .getConfigSpec().getHeight(), pl.getConfigSpec()
                        .getWidth()) / 100f));
    }
    
    final void refreshProps() {
        List<PlaceState> l = SessionData.pageLoader.getOrCreateEntry(soldier.getId()).getMonths();
        // Sorts the loader's own list in place by depth, so row i always shows the i-th state.
        Collections.sort(l, new LevelComparator(this));
        int customSize = l.size();
        // Rows are rebuilt only when there are more states than views. Otherwise the existing
        // views are reused in order, and any extra views are left as they were.
        if (itemViews.size() < customSize) {
            itemContainer.removeAllViews();
            itemViews.clear();
            for (int i = 0; i < customSize; i++) {
                ViewGroup v = (ViewGroup) viewInflater
                        .getViewAt(R.layout.soldier_strengthen_item);
                itemContainer.addView(v);
                itemViews.add(v);
                // Both listeners keep this row view so EnhanceTask can place its floating icon
                // over it.
                v.findViewById(R.id.enhanceBtn1).setOnClickListener(new EnhanceClickListener(this, v, GameConstants.ENHANCE_RANGE));
                v.findViewById(R.id.enhanceBtn2).setOnClickListener(new EnhanceClickListener(this, v, GameConstants.ENHANCE_LEVEL_UP));
            }
        }
        for (int i = 0; i < l.size(); i++) {
            PlaceState plmc = l.get(i);
            ViewGroup v = (ViewGroup) itemViews.get(i);
            ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
            // The max-level check below sets the bar again and decides its final values.
            progressBar.set(plmc.getLevelId().intValue(), plmc.getWidth());
            ItemTemplate sd = soldier;
            // The rise suffix is the row's height in color19, or nothing when the height is 0.
            String rise = plmc.getHeight() == 0 ? "" : TextUtil.colorize(plmc.getHeight() +"", R.color.color19);
            String name = AttrIds.getName(plmc.getConfigSpec().getHeight());
            // Config height 11 shows only the Y value; other properties prefix it with the
            // attribute name.
            if(11 == plmc.getConfigSpec().getHeight()){
                ViewUtil.setTextOfChild(v, R.id.name, plmc.getY()+"");
            }else{
                ViewUtil.setTextOfChild(v, R.id.name,name + "" + plmc.getY());
            }
            // Picks the progress bar image by config height. For heights 1, 3, 4 and 11 it also
            // writes the matching soldier stat plus the rise suffix into page-level text views.
            // Other listed heights only change the image, and unlisted ones leave it unchanged.
            switch (plmc.getConfigSpec().getHeight()) {
            case 1:
                progressBar.setImageResource(R.drawable.progress_1);
                String atkText = "" + sd.getAtk() + rise;
                ViewUtil.setTextById(content, R.id.soldier_hp, "" + name + ""
                        + atkText);
                break;
            case 3:
                progressBar.setImageResource(R.drawable.progress_3);
                String spdText = "" + sd.getSpeed() + rise;
                ViewUtil.setTextById(content, R.id.soldier_attack, ""
                        + name + "" + spdText);
                break;
            case 4:
                progressBar.setImageResource(R.drawable.progress_4);
                String critText = "" + sd.getCrit() + rise;
                ViewUtil.setTextById(content, R.id.soldier_defense, ""
                        + name + "" + critText);
                break;
            case 5:
                progressBar.setImageResource(R.drawable.progress_5);
                break;
            case 6:
                progressBar.setImageResource(R.drawable.progress_6);
                break;
            case 7:
                progressBar.setImageResource(R.drawable.progress_7);
                break;
            case 9:
                progressBar.setImageResource(R.drawable.progress_9);
                break;
            case 10:
                progressBar.setImageResource(R.drawable.progress_10);
                break;
            case 11:
                progressBar.setImageResource(R.drawable.progress_11);
                String evoText = rise;
                if (!TextUtil.isEmpty(evoText)) {
                    evoText = evoText + TextUtil.colorize("",R.color.color19);
                }
                evoText = sd.getEvolve()+"%" + evoText;
                ViewUtil.setTextById(content, R.id.soldier_hurt, "" + evoText);
                break;
            case 12:
                progressBar.setImageResource(R.drawable.progress_12);
                break;
            }
            TextView tv = (TextView) v.findViewById(R.id.progressDesc);
            View btn = v.findViewById(R.id.enhanceBtn1);
            // Both buttons carry the row's state as their tag, and EnhanceClickListener ignores
            // taps on untagged buttons.
            btn.setTag(plmc);
            // At max level the bar shows full (width/width) and both buttons are disabled.
            if(plmc.isMaxLevel()){
                ViewUtil.setTextValue(tv, plmc.getWidth() + "/" + plmc.getWidth());
                progressBar.set(plmc.getWidth(), plmc.getWidth());
                ViewUtil.setTextValue(btn, "");
                ViewUtil.disable(btn);
            }else{
                ViewUtil.setTextValue(tv, plmc.getLevelId() + "/" + plmc.getWidth());
                progressBar.set(plmc.getLevelId().intValue(), plmc.getWidth());
                ViewUtil.setTextValue(btn, "");
                ViewUtil.enable(btn);
            }
            View btn2 = v.findViewById(R.id.enhanceBtn2);
            btn2.setTag(plmc);
            if(plmc.isMaxLevel()){
                ViewUtil.setTextValue(btn2, "");
                ViewUtil.disable(btn2);
            }else{
                ViewUtil.setTextValue(btn2, "");
                ViewUtil.enable(btn2);
            }
            
            // Cost 1 is a rich-text list of layout A entries, each given as icon, name and total.
            // With no entries the first button is made invisible, even if it was enabled above.
            List<ShowItem> items = plmc.getLayoutA().getAllEntries();
            StringBuilder sb = new StringBuilder();
            for(ShowItem si : items){
                sb.append("#").append(si.getIcon()).append("#[").append(si.getName()).append("").append(si.getTotal());
            }
            String cost1 = sb.toString();
            if (TextUtil.isEmpty(cost1)) {
                ViewUtil.setTextOfChild(v, R.id.cost1, "");
                ViewUtil.setInvisible(btn);
            } else {
                ViewUtil.setSizedRichText(v.findViewById(R.id.cost1), cost1,25,25);
                ViewUtil.show(btn);
            }
            
            
            sb = new StringBuilder();
            // Cost 2 always holds at least the digits of getCost, e.g. 15.
            sb.append("").append(getCost(plmc));
            String cost2 = sb.toString();
            if (TextUtil.isEmpty(cost2)) {
                ViewUtil.setTextOfChild(v, R.id.cost2, "");
                ViewUtil.setInvisible(btn2);
            } else {
                ViewUtil.setSizedRichText(v.findViewById(R.id.cost2), cost2,25,25);
                ViewUtil.show(btn2);
            }
        }

        // Four resource entries, holding the fief count, currency and two materials, are handed to
        // fillAttributes for the resource display.
        List<ResourceEntry> attrs = new ArrayList<ResourceEntry>();
        ResourceEntry entry = new ResourceEntry();
        entry.setType(4);
        entry.setValueInt(SessionData.fiefList.getFiefCount());
        attrs.add(entry);
        entry = new ResourceEntry();
        entry.setType(2);
        entry.setValueInt(SessionData.user.getCurrency());
        attrs.add(entry);
        entry = new ResourceEntry();
        entry.setType(3);
        entry.setValueInt(SessionData.user.getMaterial1());
        attrs.add(entry);
        entry = new ResourceEntry();
        entry.setType(1);
        entry.setValueInt(SessionData.user.getMaterial0());
        attrs.add(entry);
        ViewUtil.fillAttributes(content, attrs, SessionData.user);

        // With armInfo set, the info text shows how many of that item the player holds (0 when
        // itemSet has none) along with its rmb text.
        if (armInfo != null) {
            ItemInstance it = SessionData.itemSet
                    .getItem(armInfo.getId());
            setInfoText(it == null ? 
                    "0" : (it.getAmount()+""), armInfo.getRmbText());
        } else {
            setInfoText("");
        }
    }

    @Override
    protected final byte getLayoutType() {
        return 1;
    }

    public final void setSoldier(ItemTemplate soldier) {
        this.soldier = soldier;
        // armInfo is the skill property whose id the dictionary table holds under 1409 and 44.
        // refreshProps uses it for the info text.
        this.armInfo = CacheManager.getSkillProperty(CacheManager.dictTable
                .getInt(1409, 44));
        // Both fields are assigned first: initViews and refresh read soldier, and refreshProps
        // reads armInfo.
        open();
    }

    @Override
    public final void refresh() {
        ItemTemplate sd = soldier;
        View v = findView(R.id.iconGroup);
        // Loads the soldier icon scaled to a square of 80 density-scaled pixels.
        new SizedBackgroundLoader(sd.getIcon(),v.findViewById(R.id.icon),
                80*GameContext.density,
                80*GameContext.density);
        // Tapping the icon group opens this soldier's troop detail through DetailClickListener.
        v.setOnClickListener(new DetailClickListener(this));
        ViewUtil.setTextById(content, R.id.soldier_name, sd.getName());
        ViewUtil.setBackgroundById(content, R.id.armicon, sd.getTag());
        ViewUtil.setTextById(
                content,
                R.id.soldier_count,
                SessionData.fiefList.getUnitCountByType(sd.getId()) + "");
        // The rows are refreshed before the base class refresh runs.
        refreshProps();
        super.refresh();
    }

    @Override
    protected final void initViews() {
        super.setTitle("" + soldier.getName());
        super.setHeaderLayout(R.layout.user_info_head);

        super.setContentLayout(R.layout.soldier_strengthens);
        itemContainer = (ViewGroup) content.findViewById(R.id.propsLayout);
        // The list starts empty, so the first refreshProps builds one row view per state.
        itemViews = new ArrayList();
        // Inflates an absolute layout into the content. Its view with id layout becomes animLayer,
        // which holds EnhanceTask's floating icons.
        viewInflater.inflateView(R.layout.absolute_layout, content);
        animLayer = (AbsoluteLayout) content.findViewById(R.id.layout);
        super.addButton("", new HelpClickListener(this));
    }
    
    @Override
    protected final void releaseView() {
        // Drops the row views; initViews creates a new list.
        if (itemViews != null) {
            itemViews.clear();
            itemViews = null;
        }
        super.releaseView();
    }

    @Override
    protected final byte getBottomType() {
        return 2;
    }

}
