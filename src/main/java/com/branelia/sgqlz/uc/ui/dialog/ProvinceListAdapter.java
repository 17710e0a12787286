/*
 * List adapter for CitySearchDialog. Each row shows a ResourceType's label in bold. Tapping a row
 * closes the search dialog and opens a CityDetailDialog for that item. Rows are reused through a
 * ViewHolder tag, so a click reads the item most recently bound to the tapped row, not a position.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ResourceType;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class ProvinceListAdapter extends BaseListAdapter implements View.OnClickListener {
    final CitySearchDialog owner;

    ProvinceListAdapter(CitySearchDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.province_item;
    }

    @Override
    public final void bindView(View view, Object data, int position) {
        ResourceType item = (ResourceType) getItem(position);
        ViewHolder holder = (ViewHolder) view.getTag();
        // The item is stored on the holder at every bind, so a reused row reports its new item
        // when clicked.
        holder.item = item;
        ViewUtil.setBoldValue(holder.title, item.getLabel());
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = GameContext.getViewInflater().getViewAt(R.layout.province_item);
            ViewHolder holder = new ViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.province);
            convertView.setTag(holder);
            // The listener is set once, when the view is created; rebinding changes only the
            // holder's item.
            convertView.setOnClickListener(this);
        }
        bindView(convertView, getItem(position), position);
        return convertView;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dismiss();
        ResourceType item = ((ViewHolder) view.getTag()).item;
        new CityDetailDialog(item).onLayout();
    }
}
