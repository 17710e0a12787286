/*
 * Renders one row per CityData in a reinforcement list, recycling rows through a
 * ReinforceFiefHolder stored as the view tag. Each row shows the owner's territory image, its
 * name, address and tile position, a battle-type icon, attacker and defender names with a state
 * label, and a troop line. getView() does all the binding, and bindView() is left empty.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.AddressLoader;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.MapTileUtil;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class ReinforceFiefAdapter extends BaseListAdapter {
    final ZyEttackListDialog dialog;

    ReinforceFiefAdapter(ZyEttackListDialog reinforcedialog) {
        dialog = reinforcedialog;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ReinforceFiefHolder reinforcefiefholder;
        // A new row is inflated and its child views cached in a holder. A recycled row reuses the
        // holder from its tag, so every field below must be overwritten on each call.
        if (view == null) {
            view = GameContext.getInstance().getViewAt(R.layout.reinforce_fief_item);
            reinforcefiefholder = new ReinforceFiefHolder();
            reinforcefiefholder.icon = (ImageView) view.findViewById(R.id.icon);
            reinforcefiefholder.battleTypeIcon = (ImageView) view.findViewById(R.id.battleTypeIcon);
            reinforcefiefholder.scaleName = (TextView) view.findViewById(R.id.scaleName);
            reinforcefiefholder.attackName = (TextView) view.findViewById(R.id.attackName);
            reinforcefiefholder.defendName = (TextView) view.findViewById(R.id.defendName);
            reinforcefiefholder.state = (TextView) view.findViewById(R.id.state);
            reinforcefiefholder.addr = (TextView) view.findViewById(R.id.addr);
            reinforcefiefholder.troop = (TextView) view.findViewById(R.id.troop);
            reinforcefiefholder.position = (TextView) view.findViewById(R.id.position);
            view.setTag(reinforcefiefholder);
        } else {
            reinforcefiefholder = (ReinforceFiefHolder) view.getTag();
        }
        CityData citydata = (CityData) getItem(i);
        WorldObject worldobject = citydata.getOwner();
        new SizedBackgroundLoader(worldobject.getTerritoryName(), reinforcefiefholder.icon, 80F, 80F);
        // Shown first because a recycled row may have been hidden by the last branch below.
        ViewUtil.show(reinforcefiefholder.battleTypeIcon);
        // Order matters: a valid target state wins over the level. Level 1 and level 2 each get
        // their own drawable, and any other level hides the icon.
        if (ArmyInfo.isValidId(worldobject.getTargetState()))
            ViewUtil.setBackgroundValue(reinforcefiefholder.battleTypeIcon, Integer.valueOf(R.drawable.battle_emo));
        else if (citydata.getLevel() == 1)
            ViewUtil.setBackgroundValue(reinforcefiefholder.battleTypeIcon, Integer.valueOf(R.drawable.battle_zhanling));
        else if (citydata.getLevel() == 2)
            ViewUtil.setBackgroundValue(reinforcefiefholder.battleTypeIcon, Integer.valueOf(R.drawable.battle_lueduo));
        else
            ViewUtil.hide(reinforcefiefholder.battleTypeIcon);
        ViewUtil.setTextValue((View) reinforcefiefholder.scaleName, (Object) worldobject.getDisplayName());
        new AddressLoader(reinforcefiefholder.addr, Long.valueOf(MapTileUtil.tileCenter(worldobject.getObjectId())), (byte) 1);
        ViewUtil.setTextValue((View) reinforcefiefholder.position, (Object) (new StringBuilder("")).append(MapTileUtil.tileToString(worldobject.getObjectId())).append("").toString());
        // Attack kind highlights the attacker's name, defend kind highlights the defender's, and
        // each sets a coloured state label. Otherwise both names are plain and the state is
        // blanked so recycled text does not linger.
        if (worldobject.hasAttackKind()) {
            ViewUtil.setBackgroundValue(reinforcefiefholder.attackName, TextUtil.colorText(citydata.getTarget().getName(), R.color.k7_color7));
            ViewUtil.setTextValue((View) reinforcefiefholder.defendName, (Object) citydata.getPending().getName());
            ViewUtil.setBackgroundValue(reinforcefiefholder.state, TextUtil.colorText("", R.color.k7_color8));
        } else if (worldobject.hasDefendKind()) {
            ViewUtil.setTextValue((View) reinforcefiefholder.attackName, (Object) citydata.getTarget().getName());
            ViewUtil.setBackgroundValue(reinforcefiefholder.defendName, TextUtil.colorText(citydata.getPending().getName(), R.color.k7_color7));
            ViewUtil.setBackgroundValue(reinforcefiefholder.state, TextUtil.colorText("", R.color.k7_color12));
        } else {
            ViewUtil.setTextValue((View) reinforcefiefholder.attackName, (Object) citydata.getTarget().getName());
            ViewUtil.setTextValue((View) reinforcefiefholder.defendName, (Object) citydata.getPending().getName());
            ViewUtil.setTextValue((View) reinforcefiefholder.state, (Object) " ");
        }
        // The troop line joins the owner's level, formatted by NumFormatter, with its total
        // troops.
        String s = NumFormatter.formatTenThousandInt(worldobject.getLevel());
        int j = worldobject.getTotalTroops();
        ViewUtil.setTextValue((View) reinforcefiefholder.troop, (Object) (new StringBuilder("")).append(s).append("").append(j).append("").toString());
        return view;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.reinforce_fief_item;
    }

    @Override
    public final void bindView(View view, Object obj, int i) {
    }

}
