/*
 * Toggles an image and an option's selected flag on each tap: the image is hidden if visible and
 * shown otherwise, then the flag is inverted. Each is flipped separately, so they match only if
 * they matched before.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class ToggleImageClickListener implements View.OnClickListener{
	final AbandonHeroAdapter owner;
	
	private final ImageView image;
	
	private final Army2 option;

	ToggleImageClickListener(final AbandonHeroAdapter owner, final ImageView image, final Army2 option) {
		this.owner = owner;
		this.image = image;
		this.option = option;
	}

	public final void onClick(final View view) {
		if (ViewUtil.isVisible(this.image)) {
			ViewUtil.hide(this.image);
		}else{
			ViewUtil.show(this.image);
		}
		
		boolean selected = this.option.isSelected();
		this.option.setSelected(!selected);
	}
}
