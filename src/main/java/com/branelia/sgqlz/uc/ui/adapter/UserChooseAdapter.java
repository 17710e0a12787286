/*
 * Lists BattleSlot entries as character rows with a server label, a name and a level. getView
 * inflates user_choose_item once per recycled row and keeps its text views in a UserChooseHolder
 * tag. It fills those views directly, so bindView is left empty.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.BattleSlot;
import com.branelia.sgqlz.uc.model.ShopGoods;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class UserChooseAdapter extends BaseListAdapter {
    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter
    public int getLayoutId() {
        return R.layout.user_choose_item;
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter
    public void bindView(View view, Object item, int position) {
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        UserChooseHolder holder;
        if (convertView == null) {
            convertView = GameContext.getInstance().getViewAt(R.layout.user_choose_item);
            holder = new UserChooseHolder((byte) 0);
            holder.serverNameView = (TextView) convertView.findViewById(R.id.serverName);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.levelView = (TextView) convertView.findViewById(R.id.level);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder stored when they were first inflated.
            holder = (UserChooseHolder) convertView.getTag();
        }
        BattleSlot bs = (BattleSlot) getItem(position);
        // The slot's count is used as the server number looked up in the server manager.
        ShopGoods sg = GameContext.getInstance().getServerManager().getServer(bs.getCount());
        // Server numbers with no match fall back to a generated label, so 5 becomes "第5区".
        if (sg != null) {
            ViewUtil.setTextValue((View) holder.serverNameView, (Object) sg.getName());
        } else {
            ViewUtil.setTextValue((View) holder.serverNameView, (Object) ("第" + bs.getCount() + "区"));
        }
        // The character name comes from the slot's description.
        ViewUtil.setTextValue((View) holder.nameView, (Object) bs.getDesc());
        // The level shows as "LV" followed by the rank, so rank 30 gives LV30.
        ViewUtil.setTextValue((View) holder.levelView, (Object) ("LV" + bs.getRank()));
        return convertView;
    }
}
