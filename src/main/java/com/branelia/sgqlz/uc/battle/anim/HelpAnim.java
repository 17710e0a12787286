/*
 * TimedAnim whose onStart writes the rich text named "#btl_help#" into its view and loads the
 * btl_help drawable, and whose onFinish does nothing, so finishing leaves the view as it is.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class HelpAnim extends TimedAnim {

	private View helpView;
	private Drawable helpIcon;
	private int counter;

	public HelpAnim(View view, Animation anim, View helpView, Drawable helpIcon) {
		super(view, anim, true);
		this.helpView = helpView;
		this.helpIcon = helpIcon;
		counter = 0;
	}

	@Override
	protected void onFinish() {
	}

	@Override
	protected void onStart() {
		ViewUtil.setRichTextByName(view, "#btl_help#");
		GameContext.getInstance().loadDrawableRes(R.drawable.btl_help);
	}

}
