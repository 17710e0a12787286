/*
 * Frame animation for a hero skill effect, placed on a view from a ConfigRecord. The constructor
 * builds the drawable from the config and reads its loop count and start mode. onStart installs
 * that drawable as the view's background and as the base class drawable. It then positions the
 * view from the given offset plus the config's sizes.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ConfigRecord;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class HeroSkillAnim extends DrawableAnim{
	private ConfigRecord config;
	private boolean mirrored;
	private int offsetX = 0;
	private int offsetY = 0;
	FrameAnimDrawable drawable2 = null;
	float scale = 1f;
	
	public HeroSkillAnim(View view,boolean mirrored,String sound, Point offset, ConfigRecord config) {
		super(view);
		this.mirrored = mirrored;
		setSoundFile(sound);
		offsetX = offset.x;
		offsetY = offset.y;
		this.config = config;
		// Versions 10 to 19 take the base class's handler path for showing; other versions start
		// at once.
		if(this.config.getVersion()/10 == 1)
			setStartDelay();
		this.setLoopCount(config.getCountB());
		
		Drawable dr = view.getBackground();
		if (dr != null && dr instanceof FrameAnimDrawable) {
			drawable2 = (FrameAnimDrawable) dr;
		}
		drawable2 = ImageUtil.buildAnimation(config);
		
	}

	@Override
	public final void onFinish() {
	}
	
	@Override
	protected final void onStart() {
		
		// With density 2, offsetX 100 and getSizeA 50: left = 100 + 100 - 58 = 142.
		int left = (int) (offsetX + config.getSizeA()*GameContext.density - 29*GameContext.density);
		int top = (int) (offsetY + config.getSizeB()*GameContext.density + 23*GameContext.density);
		
		if (drawable2 != null) {
			setDrawable(drawable2);
		}
		view.setBackgroundDrawable(drawable2);

		ViewUtil.setLeftMarginBottomLeft(view, left);
		ViewUtil.setTopMarginTopLeft(view, top);
		int bottom = top + GameContext.heightOffset;
		int right = left + GameContext.widthOffset;
		view.layout(left, top, right, bottom);
		
	}
	
	@Override
	public final FrameAnimDrawable getDrawable(){
		return this.drawable2;
	}
}
