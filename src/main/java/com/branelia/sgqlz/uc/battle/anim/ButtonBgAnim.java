/*
 * A TimedAnim that, on start, anchors the target with gravity and density-scaled 120 dp and -86 dp
 * margins and sets its background drawable. It shows the target again when finished.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class ButtonBgAnim extends TimedAnim
{
  private View target;
  private boolean alignRight;
  private String text;
  private Drawable background;

  public ButtonBgAnim(boolean alignRight, View target, Animation a, String text, Drawable background)
  {
    super(target, a, false);
    this.text = text;
    this.target = target;
    this.background = background;
    this.alignRight = alignRight;
  }

  @Override
  protected final void onStart() {
    // Gravity 83 is BOTTOM|LEFT and 53 is TOP|RIGHT; the values are kept as they are.
    if (this.alignRight)
    {
      ViewUtil.setFrameMargins(this.view, (int)(-86.0F * GameContext.density), 0, 0, (int)(120.0F * GameContext.density), 83);
    }
    else
    {
      ViewUtil.setFrameMargins(this.view, 0, (int)(120.0F * GameContext.density), (int)(-86.0F * GameContext.density), 0, 53);
    }

    // Unlike BackgroundAnim, this does not call super.onStart().
    this.target.setBackgroundDrawable(this.background);
  }

  @Override
  protected final void onFinish() {
    // Does not call super.onFinish(); it only makes the target visible, skipping that when the
    // target is null.
    if (this.target != null)
      ViewUtil.show(this.target);
  }
}
