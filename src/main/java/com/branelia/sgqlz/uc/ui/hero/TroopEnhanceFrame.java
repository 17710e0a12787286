/*
 * Shows the troop enhancement list: initView loads an item template for every cached troop id,
 * sorts them with TroopItemComparator so unlocked entries come first, and hands them to a
 * TroopTrainingAdapter that createAdapter returns. loadSkill resolves a skill property from a
 * dictionary value before opening the frame. onShow fills the user header, shows how many of that
 * skill's item the player holds, and may start the enhance guide.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.TroopStateManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.ResourceEntry;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.TroopTrainingAdapter;
import com.branelia.sgqlz.uc.ui.guide.EnhanceGuide;
import com.branelia.sgqlz.uc.ui.guide.GuideManager;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TroopEnhanceFrame extends ListFrame {
    private SkillProperty skill;

    /**
     * Builds an ItemTemplate for each cached item id. An id whose lookup throws GameException is
     * skipped silently, so the list can be shorter than the id list.
     */
    private static List loadItemList() {
        // Ids come from the page loader in SessionData, and each one is cast to Integer before the
        // table lookup, so the list must hold Integer ids.
        TroopStateManager peek = SessionData.pageLoader;
        List ids = peek.getAllIds();
        List itemList = new ArrayList();
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            try {
                itemList.add((ItemTemplate) CacheManager.propTroopTable.get((Integer) it.next()));
            } catch (GameException e) {
            }
        }
        return itemList;
    }

    public final void loadSkill() {
        // The skill id comes from a cached text value. If no property is found, skill stays null
        // and onShow shows an empty info line.
        this.skill = CacheManager.getSkillProperty(CacheManager.dictTable.getInt(1409, 44));
        open();
    }

    @Override // com.branelia.sgqlz.uc.widget.ListFrame
    protected final BaseListAdapter createAdapter() {
        // Hands back the TroopTrainingAdapter that initView stores in the inherited field, instead
        // of making a new one.
        return this.adapter;
    }

    @Override // com.branelia.sgqlz.uc.widget.ListFrame
    public final void onShow() {
        int amount;
        super.onShow();
        ViewUtil.fillAttributes(this.content, ResourceEntry.createDefaults(), SessionData.user);
        if (this.skill != null) {
            // Looks up the player's item whose id equals the skill id. With no such item the count
            // shown is 0, so the first info text becomes "0" next to the skill's second text
            // value.
            ItemInstance ii = SessionData.itemSet.getItem(this.skill.getId());
            StringBuilder text = new StringBuilder().append("");
            if (ii != null) {
                amount = ii.getAmount();
            } else {
                amount = 0;
            }
            setInfoText(text.append(amount).toString(), this.skill.getRmbText());
        } else {
            setInfoText("");
        }
        // The guide starts only when no guide window is already shown and bit 20 of the user's
        // combined flags is clear; once that bit is set, later shows skip it.
        if (!GuideManager.isGuideWindowShown() && !TextUtil.checkBit(SessionData.user.getCombinedFlags(), 20)) {
            new EnhanceGuide().start();
        }
    }

    @Override
    protected final void initView() {
        this.adapter = new TroopTrainingAdapter();
        List l = loadItemList();
        // Sorting before setItems puts unlocked entries first, with each group in ascending id
        // order.
        Collections.sort(l, new TroopItemComparator(this));
        this.adapter.setItems(l);
        super.setTitle("部队强化");
        setHeaderLayout(R.layout.user_info_head);
        setHeaderLayout(R.layout.gradient_msg);
        TextView text = (TextView) this.content.findViewById(R.id.gradientMsg);
        text.setTextSize(14.0f);
        ViewUtil.setTextValue(text, "选择对应的兵种，提升攻防属性");
        addButton("建筑说明", new BuildingHelpClickListener(this));
    }

    @Override
    protected final int getRefreshInterval() {
        return 10000;
    }

    @Override
    protected final byte getBottomType() {
        return 2;
    }
}
