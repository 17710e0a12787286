/*
 * An Animation whose only state is the pixel offset. setOffset must be called before the animation
 * starts; otherwise the offset stays 0 and the view does not move.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Wobbles a view in from offset pixels to the side: it swings across its place with a shrinking
 * amplitude and comes to rest there. The default duration is 400 ms.
 */
public final class SlideOffsetAnimation extends Animation
{
  private int offset = 0;

  public SlideOffsetAnimation()
  {
    setDuration(400);
  }

  public final void setOffset(int offset) {
    this.offset = offset;
  }

  @Override
  protected final void applyTransformation(float interpolatedTime, Transformation t) {
    // Two full swings whose amplitude falls linearly to 0, e.g. offset 40 at half time gives
    // 40 * 0.5 * cos(2 pi) = 20.
    float dx = this.offset * (1.0F - interpolatedTime) * (float)Math.cos(4.0D * Math.PI * interpolatedTime);
    // Only the x translation is set, so the view moves horizontally only.
    t.getMatrix().setTranslate(dx, 0.0F);
  }
}
