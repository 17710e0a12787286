/*
 * List adapter for TypeSelectPanel rows. getView creates each row view once, with a TypeViewHolder
 * as its tag and this adapter as its click listener. On every call it then stores the row's
 * RankRow in the holder and binds the icon, the label image and the description. A click reads the
 * holder's row and opens the detail page that ItemDetailPanel.forType picks for it.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.model.RankRow;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class TypeAdapter extends BaseListAdapter implements View.OnClickListener {
	   final TypeSelectPanel owner;

     TypeAdapter(TypeSelectPanel typeSelectPanel) {
    	 this.owner = typeSelectPanel;
     }

     @Override
     public final int getLayoutId() {
         return R.layout.common_type_item;
     }

     @Override
     public final void bindView(View convertView, Object item, int position) {
         RankRow row = (RankRow) getItem(position);
         TypeViewHolder vh = (TypeViewHolder) convertView.getTag();
         new CachedIconLoader(row.getIcon(), vh.image);
         // The label image is chosen by position, not by row data: position 2 uses the third entry
         // of owner.icons.
         vh.icon.setBackgroundResource(owner.icons[position]);
         ViewUtil.setRichTextByName(vh.description, ViewUtil.toFullWidth(row.getDesc()));
     }

     @Override
     public final View getView(int position, View convertView, ViewGroup parent) {
         if (convertView == null) {
             convertView = GameContext.getMain().getViewAt(getLayoutId());
             TypeViewHolder vh = new TypeViewHolder(this);
             vh.image = (ImageView) convertView.findViewById(R.id.img);
             vh.icon = (ImageView) convertView.findViewById(R.id.name);
             vh.description = (TextView) convertView.findViewById(R.id.desc);
             convertView.setTag(vh);
             convertView.setOnClickListener(this);
         }
         TypeViewHolder vh = (TypeViewHolder) convertView.getTag();
         // Set on every call, because a recycled view keeps its old holder and onClick must see
         // the row now shown.
         vh.item = (RankRow) getItem(position);
         this.bindView(convertView, getItem(position), position);
         return convertView;
     }

     @Override
     public final void onClick(View view) {
         // Only ViewGroup views are handled, and their tag must be the holder set in getView.
         if(view instanceof ViewGroup) {
             TypeViewHolder vh = (TypeViewHolder) view.getTag();
             RankRow item = vh.item;
             ItemDetailPanel p = ItemDetailPanel.forType(item);
             if(p != null)
                 p.showItem(item);
         }
     }
 }
