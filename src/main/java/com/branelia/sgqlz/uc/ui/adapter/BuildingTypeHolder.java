/*
 * Holds a building-category row's icon, name image and description views for reuse across recycled
 * rows.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class BuildingTypeHolder {
	ImageView typeIconView;
	ImageView typeNameView;
	TextView typeDescView;
}
