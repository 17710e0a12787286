/*
 * Sets a View's background to a player icon taken from ArmyInfo. The constructor picks one of
 * three sources. Id 10000 gets the fixed gm_icon. A player with an icon gets a downloaded PNG
 * through ImageRequest, but only while the image switch is OPEN. Everyone else gets a built-in
 * background chosen by gender. The R.id.icon tag timestamp lets onDrawableReady ignore results
 * meant for a view that has since been reused.
 */
package com.branelia.sgqlz.uc.image;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.DebugConfig;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.BinaryIo;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class IconLoader extends ImageRequest {
	
	private ArmyInfo info;
	private View view;
	private float width;
	private float height;
	private long tagTime;

	public IconLoader(ArmyInfo info, View v) {
		// Width and height of -2 make onDrawableReady skip resizing, because it resizes only when
		// both are positive.
		this(info, v, -2, -2);
	}

	public IconLoader(ArmyInfo info, View v, float w, float h) {
		this.info = info;
		view = v;
		width = w;
		height = h;
		tagTime = System.currentTimeMillis();
		view.setTag(R.id.icon, Long.valueOf(tagTime));
		if (this.info.getId().intValue() == 10000) {
			view.setBackgroundResource(R.drawable.gm_icon);
			ViewUtil.fitBackgroundSize(view, (int) w, (int) h);
		} else if (info.hasIcon() && "OPEN".equals(DebugConfig.imageSwitch)) {
			// The remote file name is packInts of the id and the icon id, followed by .png.
			String name = BinaryIo.packInts(info.getId().intValue(), info.getIconId()
					.intValue())
					+ ".png";
			register(name);
		} else {
			// Gender 2 uses iconBackgrounds[0]; any other value uses [1].
			if (this.info.getGender().intValue() == 2) {
				view.setBackgroundResource(GameContext.iconBackgrounds[0]);
			} else {
				view.setBackgroundResource(GameContext.iconBackgrounds[1]);
			}
			ViewUtil.fitBackgroundSize(view, (int) w, (int) h);
		}
	}

	public IconLoader(ArmyInfo info, ViewGroup v, float w, float h) {
		// Uses the group's R.id.icon child as the target.
		this(info, (View) v.findViewById(R.id.icon), w, h);
	}

	@Override
	public final String getDefaultPath() {
		return GameContext.defaultIconPath;
	}

	@Override
	public final void onDrawableReady(Drawable drawable) {
		long curTag = ((Long) view.getTag(R.id.icon))
				.longValue();
		if (curTag == tagTime) {
			if (view.getBackground() != null) {
				view.getBackground().setCallback(null);
			}
			view.setBackgroundDrawable(drawable);
			if (width > 0 && height > 0) {
				ViewUtil.fitBackgroundSize(view, (int) width, (int) height);
			}
		}
	}

	@Override
	public final Drawable getPlaceholder() {
		if (info.getGender().intValue() == 2) {
			return GameContext.getHost().loadDrawableRes(R.drawable.user_icon_1);
		} else {
			return GameContext.getHost().loadDrawableRes(R.drawable.user_icon_2);
		}
	}
}
