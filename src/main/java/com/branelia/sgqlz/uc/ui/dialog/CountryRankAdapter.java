/*
 * Renders each country's rank row from a QuadInfo. getFirst is the country id looked up in
 * countryTable, and getThird is the count that is both displayed and used to pick a tier from
 * countryRankRewardTable. What a row shows depends on panel.enabled and panel.activityTimes, both
 * set by CountryRankPanel. Once the activity is enabled and started, a row with a positive count
 * and a tier shows a clickable reward line; otherwise it shows only a description.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.message2.QuadInfo;
import com.branelia.sgqlz.uc.model.CountryText;
import com.branelia.sgqlz.uc.model.Notice;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class CountryRankAdapter extends BaseListAdapter {
    final CountryRankPanel panel;

    CountryRankAdapter(CountryRankPanel panel) {
        this.panel = panel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.country_rank_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row reuses the RankItemHolder stored in its tag, so the findViewById calls
        // run once per row view.
        RankItemHolder holder = null;
        if (convertView == null) {
            convertView = GameContext.getGame().getViewAt(R.layout.country_rank_item);
            holder = new RankItemHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.img);
            holder.countText = (TextView) convertView.findViewById(R.id.curFiefCount);
            holder.rewardText = (TextView) convertView.findViewById(R.id.rewardItem);
            holder.descText = (TextView) convertView.findViewById(R.id.rewardDesc);
            convertView.setTag(holder);
        } else {
            holder = (RankItemHolder) convertView.getTag();
        }
        QuadInfo qi = (QuadInfo) getItem(position);
        Notice notice = CacheManager.countryTable.getById(qi.getFirst().intValue());
        CountryText ct = CacheManager.countryRankRewardTable.findForRank(qi.getThird().intValue());
        new CachedIconLoader(notice.getText(), holder.icon);
        ViewUtil.setTextValue(holder.countText, ((Object) ("" + qi.getThird())));
        int now = GameContext.currentTime();
        // activityTimes is null until the panel's first timing update, and a null value counts as
        // already started.
        if (this.panel.enabled
                && (this.panel.activityTimes == null || now >= this.panel.activityTimes[0])) {
            // Cleared first because a recycled row may still carry another row's reward listener.
            holder.rewardText.setOnClickListener(null);
            if (qi.getThird().intValue() > 0 && ct != null) {
                ViewUtil.show(holder.rewardText);
                // The tier's max count serves as the property id, and its min count is appended
                // after the property label.
                SkillProperty territory = CacheManager.getSkillProperty(ct.getMaxCount());
                ViewUtil.setRichTextByName(
                        holder.rewardText,
                        TextUtil.colorText("" + territory.getLabel() + ""
                                + ct.getMinCount() + "", R.color.color19));
                holder.rewardText.setOnClickListener(new TerritoryClickListener(this, territory));
                ViewUtil.setRichTextByName(holder.descText, ct.formatTemplate(notice.getTitle()));
            } else {
                ViewUtil.hide(holder.rewardText);
                ViewUtil.setRichTextByName(
                        holder.descText,
                        TextUtil
                                .colorText(notice.getTitle(), R.color.color19)
                                + "尚未占领一座圣都，不能领取任何奖励；");
            }
        } else {
            // While the activity is disabled or not yet started, the reward line is hidden and
            // only the description shows what the count earns.
            ViewUtil.hide(holder.rewardText);
            if (qi.getThird().intValue() > 0 && ct != null) {
                SkillProperty territory = CacheManager.getSkillProperty(ct.getMaxCount());
                ViewUtil.setRichTextByName(holder.descText, "" + qi.getThird() + "座圣都，可以领"+territory.getLabel()+"");
            } else
                ViewUtil.setRichTextByName(
                        holder.descText,
                        TextUtil
                                .colorText(notice.getTitle(), R.color.color19)
                                + "尚未占领一座圣都，不能领取任何奖励；");
        }
        return convertView;
    }

    @Override
    public void bindView(View view, Object item, int position) {

    }
}
