/*
 * A TimedAnim that, on start, rebuilds a container: a placeholder ImageView first, then up to
 * count views from views, each showing the image and centered on a PointLayout point. centered
 * picks one set of point tables and otherwise the other set. Types 2, 3 and 4 pick named tables
 * and any other type picks the default table. A point at (0,0) is skipped. Both onStart and
 * onFinish reset the container's margins and lay it out at the origin with its current size.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.PointLayout;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class ImageSpreadAnim extends TimedAnim
{
  /**
   * Also decides whether the image is set as the image drawable (true) or as the background
   * (false).
   */
  private boolean centered;

  private ViewGroup container;

  private int count;
  private byte type;
  private boolean hidden;
  /**
   * Must hold an entry for every index below count whose point is not (0,0); for types other than
   * 4 the point tables must also have count entries.
   */
  private List<ImageView> views;

  public ImageSpreadAnim(ViewGroup container, boolean centered, Animation animation, Drawable image, int count, byte type, boolean hidden, List<ImageView> views)
  {
    super(container, animation, false);
    this.image = image;
    this.centered = centered;
    this.container = container;
    this.count = count;
    this.type = type;
    this.hidden = hidden;
    this.views = views;
  }

  @Override
  protected final void onFinish() {
    // Size is read before super.onFinish and the margin reset, and that size is kept when the view
    // is re-laid out at (0,0).
    int width = this.view.getWidth();
    int height = this.view.getHeight();
    super.onFinish();
    this.container.clearAnimation();
    ViewUtil.setLeftMarginBottomLeft(this.container, 0);
    ViewUtil.setTopMarginTopLeft(this.container, 0);
    this.view.layout(0, 0, width, height);
  }

  @Override
  protected final void onStart()
  {
    if (this.container == null)
      return;
    int width = this.view.getRight() - this.view.getLeft();
    int height = this.view.getBottom() - this.view.getTop();
    this.container.clearAnimation();
    ViewUtil.setLeftMarginBottomLeft(this.container, 0);
    ViewUtil.setTopMarginTopLeft(this.container, 0);
    this.view.layout(0, 0, width, height);
    // Called with the same centered flag, before any PointLayout table is read below.
    PointLayout.restoreCursor(this.centered);

    // Animations on the current children and on every pooled view are cleared before
    // removeAllViews, so views re-added below carry no earlier animation.
    for (int i = 0; i < this.container.getChildCount(); i++) {
      (this.container.getChildAt(i)).clearAnimation();
    }

    for (int i = 0; i < this.views.size(); i++) {
      (this.views.get(i)).clearAnimation();
    }

    this.container.removeAllViews();

    // The placeholder at index 0, tagged "null", is the only child when every point is (0,0) or
    // image is null.
    ImageView iv = new ImageView(GameContext.getInstance().getContext());

    iv.setTag("null");
    iv.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
    this.container.addView(iv, 0);
    Point p;
    Point p2;
    int pw2;
    int pw;

    if (this.centered)
    {
      // With type 4 each index uses the same single point, so all views stack on one spot.
      for (int i = 0; i < this.count; i++) {
        if (this.type == 2) {
          p = PointLayout.midPoints[i];
        } else if (this.type == 3) {
          p = PointLayout.innerPointsA[i];
        } else if (this.type == 4) {
          p = PointLayout.leftCenter;
        }
        else {
          p = PointLayout.basePoints[i];
        }
        if ((p.x == 0) && (p.y == 0)) {
          continue;
        }

        iv = this.views.get(i);

        // The view is made visible even when image is null, but it is added to the container only
        // when image is non-null.
        iv.setVisibility(View.VISIBLE);
        if ((this.image != null) && (iv != null)) {
          iv.setImageDrawable(this.image);
        }

        if (this.image != null) {
          pw2 = this.image.getIntrinsicWidth();
          pw = this.image.getIntrinsicHeight();

          // Gravity 51 is TOP|LEFT, so the margins are absolute offsets, and subtracting half the
          // intrinsic size centers the image. Example: point (200, 300) and a 64x48 image give
          // margins 168 and 276.
          FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
          lp.leftMargin = (p.x - pw2 / 2);
          lp.topMargin = (p.y - pw / 2);
          lp.gravity = 51;

          this.container.addView(iv, lp);
        }
      }
    }
    else
    {
      for (int i = 0; i < this.count; i++) {
        if (this.type == 2) {
          p2 = PointLayout.outerPoints[i];
        } else if (this.type == 3) {
          p2 = PointLayout.innerPointsB[i];
        } else if (this.type == 4) {
          p2 = PointLayout.rightCenter;
        }
        else {
          p2 = PointLayout.ringPoints[i];
        }
        if ((p2.x == 0) && (p2.y == 0)) {
          continue;
        }

        iv = this.views.get(i);

        iv.setVisibility(View.VISIBLE);
        if ((this.image != null) && (iv != null)) {
          // This side sets the image as the view's background rather than its image drawable.
          iv.setBackgroundDrawable(this.image);
        }

        if (this.image != null) {
          pw2 = this.image.getIntrinsicWidth();
          pw = this.image.getIntrinsicHeight();

          FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
          lp.leftMargin = (p2.x - pw2 / 2);
          lp.topMargin = (p2.y - pw / 2);
          lp.gravity = 51;

          this.container.addView(iv, lp);
        }
      }
    }
  }

  /**
   * A single drawable is shared by all placed views.
   */
  private Drawable image;
}
