/*
 * Shows stored items in a three-column grid, with a name, an icon and an amount per cell.
 * fillEmptySlots pads the list with new ItemInstance objects so the last row is full. getView
 * renders any instance without a template as a blank cell with no click listener, and isEmpty
 * counts only instances that have a template. Clicking a real cell opens a dialog for the item
 * stored in its name view's tag.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.ui.dialog.StoreItemDialog;
import com.branelia.sgqlz.uc.ui.dialog.WantedOrderAlert;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public final class StoreGridAdapter extends BaseListAdapter implements View.OnClickListener {
    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter
    public int getLayoutId() {
        return R.layout.store_grid;
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter
    public void bindView(View view, Object item, int position) {
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreGridHolder holder;
        if (convertView == null) {
            convertView = GameContext.getInstance().getViewAt(R.layout.store_grid);
            holder = new StoreGridHolder();
            holder.nameView = convertView.findViewById(R.id.itemName);
            holder.iconView = convertView.findViewById(R.id.itemIcon);
            holder.countView = convertView.findViewById(R.id.itemCount);
            convertView.setTag(holder);
        } else {
            holder = (StoreGridHolder) convertView.getTag();
        }
        ItemInstance inst = (ItemInstance) getItem(position);
        // Instances with no template clear the name, hide the icon and count, and drop the click
        // listener.
        if (inst.getTemplate() == null) {
            ViewUtil.setTextValue(holder.nameView, (Object) "");
            ViewUtil.hide(holder.iconView);
            ViewUtil.hide(holder.countView);
            convertView.setOnClickListener(null);
        } else {
            ViewUtil.setTextValue(holder.nameView, (Object) TextUtil.truncate(inst.getTemplate().getLabel(), 4));
            ViewUtil.show(holder.iconView);
            ViewUtil.show(holder.countView);
            // The icon is loaded at 110 density-scaled units per side, as in the shop grid.
            new SizedBackgroundLoader(inst.getTemplate().getRmbText(), holder.iconView, 110.0f * GameContext.density, 110.0f * GameContext.density);
            ViewUtil.setTextValue(holder.countView, (Object) ("X" + inst.getAmount()));
            // onClick reads this tag. Blank cells have no listener, so only tagged cells reach it.
            holder.nameView.setTag(inst);
            convertView.setOnClickListener(this);
        }
        return convertView;
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter
    public void fillEmptySlots() {
        // pad the grid to full rows of three
        if (this.content.size() != 0) {
            // Example: 7 items give 7 % 3 = 1, so 2 placeholders are added to reach 9. 6 items add
            // none.
            int toAddCnt = this.content.size() % 3 != 0 ? 3 - (this.content.size() % 3) : 0;
            for (int i = 0; i < toAddCnt; i++) {
                addItem(new ItemInstance());
            }
        }
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter
    public boolean isEmpty() {
        // Returns true when no instance has a template, so a list that holds only padding counts
        // as empty.
        for (ItemInstance inst : (List<ItemInstance>) this.content) {
            if (inst.getTemplate() != null) {
                return false;
            }
        }
        return true;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ItemInstance inst = (ItemInstance) v.findViewById(R.id.itemName).getTag();
        // The flag is cleared before either dialog opens.
        inst.setDirty(false);
        if (inst != null && inst.getTemplate() != null) {
            // Position 10989 opens WantedOrderAlert; every other position opens StoreItemDialog.
            if (inst.getPosition() == 10989) {
                new WantedOrderAlert(inst).onLayout();
            } else {
                new StoreItemDialog(inst).onLayout();
            }
        }
    }
}
