/*
 * A TimedAnim that positions its view at (x, y) at start, using its preferred measured size, and
 * clears the view's animation on finish. Mode 1 centers the view on the point. Any other mode puts
 * the point at 4/5 of the view's height, near its bottom edge. The sound file is set to
 * battle_skill.ogg.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.util.ViewUtil;

public final class PointAnim extends TimedAnim
{
  private View target;
  private int x;
  private int y;
  private int mode;

  public PointAnim(View view, Animation a, int x, int y, int mode)
  {
    super(view, a, false);
    this.target = view;
    this.x = x;
    this.y = y;
    this.mode = mode;
    setSoundFile("battle_skill.ogg");
  }

  @Override
  protected final void onFinish()
  {
    super.onFinish();
    this.view.clearAnimation();
  }

  @Override
  protected final void onStart() {
    // makeMeasureSpec(0, 0) is UNSPECIFIED, so the measured size is the view's preferred size.
    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    this.view.measure(widthMeasureSpec, heightMeasureSpec);
    int width = this.view.getMeasuredWidth();
    int height = this.view.getMeasuredHeight();

    int x = 0;
    int y = 0;
    // Example: point (300, 500) and an 80x100 view give top-left (260, 450) in mode 1 and (260,
    // 420) in other modes.
    if (this.mode == 1) {
      x = this.x - width / 2;
      y = this.y - height / 2;
    } else {
      x = this.x - width / 2;
      y = this.y - 4 * height / 5;
    }
    ViewUtil.setLeftMarginBottomLeft(this.view, x);
    ViewUtil.setTopMarginTopLeft(this.view, y);

    this.view.layout(x, y, width + x, height + y);
  }

  @Override
  protected final void playSound() {
    super.playSound();
  }
}
