/*
 * Caches the child views of one quest row. They are found once when the row is inflated and stored
 * in the row's tag, so recycled rows skip the lookups.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class QuestViewHolder {
	ImageView icon;
	TextView name;
	ImageButton finishButton;
	ViewGroup itemLayout;
	ImageView typeIcon;
	ViewGroup detailLayout;
	View targetLayout;
	View rewardLayout;
	ViewGroup targetView;
	ViewGroup rewardView;
	TextView descView;
	TextView timeLimitText;
}
