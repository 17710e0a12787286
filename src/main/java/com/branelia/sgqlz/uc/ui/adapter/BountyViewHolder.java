/*
 * Caches a bounty row's icon area, labels, bounty button and country flag, stored in the row's
 * tag.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class BountyViewHolder {		
	ViewGroup iconLayout;	
	TextView nameView;		
	TextView levelView;
	TextView guildView;	
	TextView killedView;	
	Button bountyButton;
	ImageView countryIcon;
}
