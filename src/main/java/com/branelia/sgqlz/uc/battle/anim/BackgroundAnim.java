/*
 * A TimedAnim that, on start, sets a drawable as the view's background and places the view
 * horizontally centered on the screen. Its bottom edge, or its top edge, sits 172 dp from the
 * matching screen edge. The size comes from the drawable's intrinsic size. The view gets both
 * frame margins and an immediate layout call.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class BackgroundAnim extends TimedAnim
{
  private boolean bottom;
  private Drawable background;

  public BackgroundAnim(boolean bottom, View view, Animation a, Drawable background)
  {
    super(view, a, false);
    this.bottom = bottom;
    this.background = background;
  }

  @Override
  protected final void onStart() {
    super.onStart();
    // With no background drawable, width and height stay 0 and the view is laid out as an empty
    // rect at that spot.
    int width = 0;
    int height = 0;

    if (this.background != null) {
      this.view.setBackgroundDrawable(this.background);

      width = this.background.getIntrinsicWidth();
      height = this.background.getIntrinsicHeight();
    }

    // 81 is Gravity BOTTOM|CENTER_HORIZONTAL and 49 is TOP|CENTER_HORIZONTAL. Example: a 720x1280
    // screen at density 2 with a 200x100 drawable in bottom mode gives rect (260, 836, 460, 936).
    if (this.bottom) {
      ViewUtil.setFrameMargins(this.view, 0, 0, 0, (int)(172.0F * GameContext.density), 81);

      int left = (GameContext.screenWidth - width) / 2;
      int bottom = GameContext.screenHeight - (int)(172.0F * GameContext.density);
      this.view.layout(left, bottom - height, left + width, bottom);
    } else {
      ViewUtil.setFrameMargins(this.view, 0, (int)(172.0F * GameContext.density), 0, 0, 49);

      int left = (GameContext.screenWidth - width) / 2;
      int top = (int)(172.0F * GameContext.density);
      this.view.layout(left, top, left + width, top + height);
    }
  }

  @Override
  protected final void playSound()
  {
    super.playSound();
  }
}
