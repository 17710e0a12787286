/*
 * A TimedAnim that, on finish, clears the view's animation and moves the view by offset: right and
 * up for a positive offset, left and down for a negative one. It then shifts the matching shared
 * PointLayout cursor by the same amount: cursorPos for the left side, altPos otherwise. Margins
 * and an immediate layout both carry the new position, so it remains after the animation is
 * cleared.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.util.PointLayout;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class SlideAnim extends TimedAnim
{
  private int offset;
  private int progress;
  private boolean finished;
  private boolean isLeft;

  public SlideAnim(boolean isLeft, View view, Animation a, int offset)
  {
    super(view, a, false);
    // knight.ogg is set as the sound file here.
    setSoundFile("knight.ogg");
    this.offset = offset;
    this.isLeft = isLeft;
    this.progress = 0;
    this.finished = false;
  }

  /**
   * Empty and without a super call, so nothing is placed at start.
   */
  @Override
  protected final void onStart() {
  }

  @Override
  protected final void start() {
    super.start();
  }

  @Override
  protected final void reset() {
    super.reset();
  }

  @Override
  protected final void onFinish() {
    super.onFinish();
    this.view.clearAnimation();
    int width = this.view.getWidth();
    int height = this.view.getHeight();

    int top = this.view.getTop();
    // Both branches shift the left edge by offset and the top by -offset. Example: a 50x50 view at
    // (100, 400) with offset 20 gives (120, 380, 170, 430); offset -20 gives (80, 420, 130, 470).
    // An offset of 0 leaves it in place.
    if (this.offset > 0) {
      int left = this.view.getLeft() + this.offset;
      ViewUtil.setLeftMarginBottomLeft(this.view, left);
      ViewUtil.setTopMarginTopLeft(this.view, top - this.offset);

      this.view.layout(left, top - this.offset, left + width, top + height - this.offset);
    } else {
      int right = this.view.getRight() + this.offset;
      ViewUtil.setLeftMarginBottomLeft(this.view, right - width);
      ViewUtil.setTopMarginTopLeft(this.view, top - this.offset);

      this.view.layout(right - width, top - this.offset, right, top + height - this.offset);
    }
    // The cursor points are static and shared, so each finished slide adds (+offset, -offset)
    // again and repeated slides accumulate.
    if (this.isLeft) {
      PointLayout.cursorPos.x += this.offset;
      PointLayout.cursorPos.y -= this.offset;
    } else {
      PointLayout.altPos.x += this.offset;
      PointLayout.altPos.y -= this.offset;
    }
  }
}
