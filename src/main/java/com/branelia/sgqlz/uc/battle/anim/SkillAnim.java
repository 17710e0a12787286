/*
 * Timed view animation for a skill banner inside skillView, played on the parent view with
 * clearOnEnd off; onFinish stops and hides four child views and blanks the bottom label.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class SkillAnim extends TimedAnim{
	private View skillView;
	
	public SkillAnim(View parent,View skillView,Animation animation) {
		super(parent,animation,false);
		this.skillView=skillView;
	}
	
	@Override
	protected final void onFinish(){
		//先清，再隐藏，再TimedAnim.onFinish
		skillView.findViewById(R.id.skill_small).clearAnimation();
		skillView.findViewById(R.id.arm_skill).clearAnimation();
		skillView.findViewById(R.id.arm_skill_bottom).clearAnimation();
		skillView.findViewById(R.id.armSkillLayout).clearAnimation();
		((TextView)skillView.findViewById(R.id.arm_skill_bottom)).setText("");
		ViewUtil.hide(skillView.findViewById(R.id.skill_small));
		ViewUtil.hide(skillView.findViewById(R.id.arm_skill));
		ViewUtil.hide(skillView.findViewById(R.id.arm_skill_bottom));
		ViewUtil.hide(skillView.findViewById(R.id.armSkillLayout));
		super.onFinish();
	}
}
