/*
 * A TimedAnim with an empty start that, on finish, clears the view's animation and moves the view
 * by offset. The view goes right and up for a positive offset, left and down otherwise. The shared
 * PointLayout cursor for its side is moved by the same amount. The position is set through both
 * margins and a direct layout call.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.util.PointLayout;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class SlideSimpleAnim extends TimedAnim
{
  private int offset;
  private boolean isLeft;

  public SlideSimpleAnim(boolean isLeft, View view, Animation a, int offset)
  {
    super(view, a, false);
    // knight.ogg is set as the sound file here.
    setSoundFile("knight.ogg");
    this.offset = offset;
    this.isLeft = isLeft;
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
    // Example: a 60x40 view at (200, 300) with offset 10 gives (210, 290, 270, 330); offset -10
    // gives right 250 and rect (190, 310, 250, 350).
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
    // isLeft picks cursorPos, otherwise altPos. Both are static, so every finish shifts them again
    // by (+offset, -offset).
    if (this.isLeft) {
      PointLayout.cursorPos.x += this.offset;
      PointLayout.cursorPos.y -= this.offset;
    } else {
      PointLayout.altPos.x += this.offset;
      PointLayout.altPos.y -= this.offset;
    }
  }
}
