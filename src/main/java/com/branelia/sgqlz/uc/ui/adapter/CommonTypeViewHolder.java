/*
 * Caches a category row's icon, name image and description, stored in the row tag.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CommonTypeViewHolder {
	
	final CommonTypeAdapter adapter;
	
	CommonTypeViewHolder(CommonTypeAdapter adapter){
		this.adapter = adapter;
	}
	
	ImageView icon;
	
	ImageView nameImage;

	TextView descView;
}
