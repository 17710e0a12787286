/*
 * Renders each ActivatableItem as a row with its quest icon, optional tag label, name,
 * description, merit condition line and exchange button. A row's views are looked up once when the
 * row is first created, cached in an ArenaRewardViewHolder stored as the view's tag, and rebound
 * on every getView call. bindView is empty, so all binding happens in getView. The exchange button
 * gets one of two click listeners, chosen by comparing the user's exploit value with the merit
 * cost found among the item's effects.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.Quest;
import com.branelia.sgqlz.uc.model.QuestEffect;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public final class ArenaRewardAdapter extends BaseListAdapter {
    /**
     * Callback handed in by the owner of this adapter and kept for the click listeners built here.
     */
    Callback changeListener;


    public ArenaRewardAdapter(Callback listener) {
        changeListener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.arena_reward_list_item;
    }

    @Override
    public void bindView(View v, Object item, int index) {

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means a new row: views are found and cached once, and later calls
        // reuse the cached holder from the tag.
        ArenaRewardViewHolder holder;
        View item = convertView;
        if (item == null) {
            holder = new ArenaRewardViewHolder();
            item = GameContext.getInstance().getViewAt(R.layout.arena_reward_list_item);
            holder.icon = (ImageView) item.findViewById(R.id.icon);
            holder.bottomBg = item.findViewById(R.id.bottomBg);
            holder.typeLayout = item.findViewById(R.id.typeLayout);
            holder.typeName = (TextView) item.findViewById(R.id.typeName);
            holder.name = (TextView) item.findViewById(R.id.name);
            holder.desc = (TextView) item.findViewById(R.id.desc);
            // The description and condition views are made visible only when the row is created,
            // not on each rebind.
            ViewUtil.show((View) holder.desc);
            holder.condition = (TextView) item.findViewById(R.id.condition);
            ViewUtil.show((View) holder.condition);
            holder.finishBtn = (Button) item.findViewById(R.id.finishBtn);
            // The button label is the same for every row, so it is set once at creation.
            ViewUtil.setTextValue((View) holder.finishBtn, (Object) "兑换");
            holder.iconGroup = item.findViewById(R.id.iconGroup);
            item.setTag(holder);
        } else {
            holder = (ArenaRewardViewHolder) item.getTag();
        }
        ActivatableItem quest = (ActivatableItem) getItem(position);
        Quest detail = quest.getQuest();
        // The icon target size is 80 scaled by GameContext.scale, so a scale of 2 gives a 160 by
        // 160 loader.
        new SizedBackgroundLoader(detail.getIcon(), holder.icon,
                80 * GameContext.scale, 80 * GameContext.scale);
        ViewUtil.setBackgroundValue(holder.bottomBg, (Object) "has_troop_bg.jpg");
        String title = detail.getTagName();
        // An empty tag name hides the whole type layout rather than showing an empty label.
        if (TextUtil.isEmpty(title)){
            ViewUtil.hide(holder.typeLayout);
        }else{
            ViewUtil.setTextValue((View) holder.typeName, (Object) title);
            ViewUtil.show(holder.typeLayout);
        }
        ViewUtil.setRichTextByName(holder.desc, detail.getDescription());
        // A merit cost of zero hides the condition line; any other cost sets a fixed prefix text.
        if(quest.getMeritCost()==0){
            ViewUtil.hide((View) holder.condition);
        }else{
            ViewUtil.setRichTextByName(holder.condition, "需要功勋：");
        }
        ViewUtil.setRichTextByName(holder.name, detail.getTitle());

        ViewUtil.show((View) holder.finishBtn);
        int myMerit;
        // needMerit stays 0 when no matching effect exists, so the comparison below picks the
        // exchange listener for any non-negative exploit.
        int needMerit = 0;
        myMerit = SessionData.user.getExploit();
        List<QuestEffect> quests = quest.getEffects();
        if (!ListUtil.isEmpty(quests))
            for (int k = 0; k < quests.size(); k++) {
                QuestEffect questEffect = quests.get(k);
                // Only the first effect that is a cost and has type 3 is used; break skips any
                // later match.
                if(questEffect.isCost()&&questEffect.getType()==3){
                    needMerit = questEffect.getValue();
                    break;
                }
            }
        // The absolute value is compared, so a cost stored as -500 needs 500; with exploit 300 the
        // row gets ExchangeClickListener2.
        if(myMerit < Math.abs(needMerit)){
            holder.finishBtn.setOnClickListener(new ExchangeClickListener2(this));
        }else{
            holder.finishBtn.setOnClickListener(new ArenaRewardExchangeListener(this, quest));
        }

        // Tapping the icon group opens the detail listener for this row's item, whatever the merit
        // check decided.
        holder.iconGroup.setOnClickListener(new ArenaRewardDetailListener(this, quest));

        return item;
    }
}
