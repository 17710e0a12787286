/*
 * A TimedAnim that measures its view at its preferred size and lays it out centered on the screen
 * at start. On finish it clears the animation and hides the view.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class CenterAnim extends TimedAnim
{
  public CenterAnim(View view, Animation a)
  {
    super(view, a, true);
  }

  @Override
  protected final void onFinish() {
    super.onFinish();
    this.view.clearAnimation();
    ViewUtil.hide(this.view);
  }

  @Override
  protected final void onStart() {
    // Gravity 17 is CENTER; the explicit layout below applies the same centered rect at once.
    ViewUtil.setFrameMargins(this.view, 0, 0, 0, 0, 17);

    // makeMeasureSpec(0, 0) is UNSPECIFIED, so the view reports its preferred size. Example: a
    // 1080x1920 screen and a 300x200 view give left 390 and top 860.
    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    this.view.measure(widthMeasureSpec, heightMeasureSpec);
    int width = this.view.getMeasuredWidth();
    int height = this.view.getMeasuredHeight();

    int left = (GameContext.screenWidth - width) / 2;
    int top = (GameContext.screenHeight - height) / 2;

    this.view.layout(left, top, width + left, height + top);
  }
}
