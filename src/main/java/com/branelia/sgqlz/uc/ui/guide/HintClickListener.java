/*
 * Click handler that shows a floating tip naming the clicked view: the tip is built once from the
 * view's tag into guide.targetView, then drifts up and fades before HideViewListener hides it.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class HintClickListener implements View.OnClickListener {
	final GuideOverlay guide;

	HintClickListener(final GuideOverlay guide) {
		this.guide = guide;
	}

	@Override
	public void onClick(View v) {
		// The tag must be a String, because it is cast when the tip text is first built.
		final Object id = v.getTag();
		if (guide.targetView == null) {
			guide.targetView = guide
					.createTipText("请点击“"
							+ TextUtil.highlight((String) id, R.color.color11)
							+ "“");
		}
		// The animation replays only when the tip is GONE, so clicks while it is still showing do
		// not restart it.
		if (guide.targetView.getVisibility() == View.GONE) {
			ViewUtil.show(guide.targetView);
			View v2 = guide.targetView;
			// 渐隐并向上平移，结束后隐藏
			final GuideOverlay guide = this.guide;
			final View anchor = guide.targetView;
			AnimationSet as = new AnimationSet(false);
			// Moves up by half the view's own height over 300 ms; the fade starts at 600 ms and
			// ends at 900 ms, and then the listener hides the view.
			final TranslateAnimation ta = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, -0.5f);
			ta.setDuration(300);
			as.addAnimation(ta);
			final AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
			aa.setDuration(300);
			aa.setStartOffset(600);
			as.addAnimation(aa);
			as.setAnimationListener(new HideViewListener(guide, anchor));
			v2.startAnimation(as);
		}
	}
}
