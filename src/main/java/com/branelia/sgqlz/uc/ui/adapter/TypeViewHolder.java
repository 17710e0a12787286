/*
 * Holds a container and four text views for one typed row.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

final class TypeViewHolder {
    ViewGroup container;
    TextView labelView;
    TextView valueView;
    TextView typeNameView;
    TextView descView;
}
