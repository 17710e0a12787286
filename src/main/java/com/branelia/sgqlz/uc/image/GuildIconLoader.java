/*
 * Loads a guild icon into a view's background. The file name is the world object's type id and
 * stage packed by BinaryIo plus .png, looked up under the guild icon directory, with a stub image
 * as the placeholder. A timestamp tag under R.id.icon means only the newest request for a view
 * applies its result.
 */
package com.branelia.sgqlz.uc.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.util.BinaryIo;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class GuildIconLoader extends ImageRequest {
	private long createdAt;
	private View view;
	private float width;
	private float height;

	@Override
	public final String getDefaultPath() {
		return GameContext.guildIconDir;
	}

	public GuildIconLoader(WorldObjectInfo resp, View view, float width, float height) {
		this.placeholder = "stub_guild_icon.jpg";
		this.view = view;
		this.width = width;
		this.height = height;
		createdAt = System.currentTimeMillis();
		this.view.setTag(R.id.icon, createdAt);
		// The tag is set before register so that onDrawableReady can always unbox it.
		register(BinaryIo.packInts(resp.getTypeId(), resp.getStage()) + ".png");
	}

	public GuildIconLoader(WorldObjectInfo resp, View view) {
		this(resp, view, -2, -2);
	}

	@Override
	public final void onDrawableReady(Drawable d) {
		if (((Long) view.getTag(R.id.icon)).longValue() == createdAt) {
			if (view.getBackground() != null) {
				view.getBackground().setCallback(null);
			}			
			view.setBackgroundDrawable(d);
			// Example: 48 by 48 fits the background to 48×48, while the -2 sizes from the short
			// constructor fail this check and skip fitting.
			if (width > 0 && height > 0) {
				ViewUtil.fitBackgroundSize(view, (int) width, (int) height);
			}
		}
	}

}
