/*
 * An Animation that moves a view toward an offset measured in multiples of its own size while
 * rotating it by an angle that grows with elapsed clock time. When the view has a nonzero size,
 * the path is a 100 ms straight lead-in followed by a parabola. initialize resolves the pivot and
 * endpoints to pixels, picks a random turn time in the last third of the duration, and derives the
 * parabola coefficients. applyTransformation combines the interpolated linear offset with the
 * clock-based rotation and height. setDuration must come before initialize, because initialize
 * divides by durationMs.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public final class ArcFlyAnimation extends Animation
{
  /**
   * Each type/value pair is resolved by Animation.resolveSize in initialize. Type 1 is
   * RELATIVE_TO_SELF, so the value is multiplied by the view's own width or height, and the 0.5
   * pivot ratio resolves to the view's center.
   */
  private int pivotXType = 0;
  private int pivotYType = 0;
  private float pivotXRatio = 0.0F;
  private float pivotYRatio = 0.0F;
  private int fromXType = 0;
  private int toXType = 0;
  private int fromYType = 0;
  private int toYType = 0;
  private float fromXValue = 0.0F;
  private float toXValue = 0.0F;
  private float fromYValue = 0.0F;
  private float toYValue = 0.0F;
  /**
   * Resolved pixel offsets. fromX and fromY are 0 because fromXValue and fromYValue are 0, so
   * fromY - toY > 0 below means a negative yTo, an upward target.
   */
  private float fromX = 0.0F;
  private float toX = 0.0F;
  private float fromY = 0.0F;
  private float toY = 0.0F;
  private boolean reverse;
  private long startTime = 0L;

  private ViewGroup parentGroup;
  private int startX;
  private int startY;

  private final int rampMs = 100;
  /**
   * Pixel length of the lead-in on each axis, and the offset of the parabola's base from fromY.
   */
  private int arcHeight;
  /**
   * Random time in [2/3, 1) of the duration; easeFactor is that fraction, where the upward
   * parabola peaks.
   */
  private int turnTime;
  private boolean started = false;
  private int durationMs;
  private float angleStart;
  private float angleEnd;
  private float easeFactor;
  /**
   * Coefficients of dy_f(t) = A·t² + B·t + C, where t is the elapsed fraction minus the lead-in
   * fraction.
   */
  float curveA;
  float curveB;
  float curveC;
  private float pivotX;
  private float pivotY;

  /**
   * angleTo is in degrees, and xTo and yTo are multiples of the view's own width and height.
   * durationMs stays 0 until setDuration is called.
   */
  public ArcFlyAnimation(float angleTo, float xTo, float yTo)
  {
    this.arcHeight = 30;
    this.angleStart = 0.0F;
    this.angleEnd = angleTo;
    this.pivotXType = 1;
    this.pivotXRatio = 0.5F;
    this.pivotYType = 1;
    this.pivotYRatio = 0.5F;
    this.fromXType = 1;
    this.fromXValue = 0.0F;
    this.toXValue = xTo;
    this.toXType = 1;
    this.fromYType = 1;
    this.fromYValue = 0.0F;
    this.toYType = 1;
    this.toYValue = yTo;
  }

  public final void setPath(boolean reverse, ViewGroup parent, int startX, int startY) {
    this.reverse = reverse;
    this.parentGroup = parent;
    this.startX = startX;
    this.startY = startY;
  }

  @Override
  protected final void applyTransformation(float interpolatedTime, Transformation transformation)
  {
    // startTime latches the wall clock on the first frame. Rotation and arc follow real elapsed
    // milliseconds from it, while dx and dy follow interpolatedTime.
    if (this.startTime == 0L) {
      this.startTime = System.currentTimeMillis();
    }
    float dx = this.fromX;
    float dy = this.fromY;
    if (this.fromX != this.toX) {
      dx = this.fromX + (this.toX - this.fromX) * interpolatedTime;
    }
    if (this.fromY != this.toY) {
      dy = this.fromY + (this.toY - this.fromY) * interpolatedTime;
    }

    long dt = System.currentTimeMillis() - this.startTime;

    // Example: duration 1000 and dt 400 give tc 0.4 and tcRamp0 0.1, so the rotation and parabola
    // are evaluated at 0.3.
    float tc = (float)dt / this.durationMs;
    float tcRamp0 = 100.0F / this.durationMs;
    float dx_c = this.angleStart + (this.angleEnd - this.angleStart) * (tc - tcRamp0);
    float dy_f = (float)(this.curveA * Math.pow(tc - tcRamp0, 2.0D)) + this.curveB * (tc - tcRamp0) + this.curveC;

    // The pivot is half the view's size, so both are 0 only for a zero-size view. The view then
    // rotates about its origin and moves linearly.
    if ((this.pivotX == 0.0F) && (this.pivotY == 0.0F)) {
      transformation.getMatrix().setRotate(dx_c);
      transformation.getMatrix().postTranslate(dx, dy);
    } else if (dt <= 100L) {
      // short straight lead-in during the first 100 ms, before the arc
      if (this.fromY - this.toY > 0.0F)
        transformation.getMatrix().postTranslate(this.fromX + this.arcHeight * (int)dt / 100, this.fromY - (int)dt * this.arcHeight / 100);
      else {
        // Example with arcHeight 30 at dt 50, using integer math: an upward target translates by
        // (15, -15), any other target by (-15, 15).
        transformation.getMatrix().postTranslate(this.fromX - this.arcHeight * (int)dt / 100, this.fromY + (int)dt * this.arcHeight / 100);
      }
    }
    else {
      // At dt = 100, dx starts at fromX ± arcHeight, matching where the lead-in stopped, and then
      // advances with clock time. It shifts right for an upward target and left otherwise.
      if (this.fromY - this.toY > 0.0F) {
        if (this.fromX != this.toX) {
          dx = this.fromX + this.arcHeight + (this.toX - this.fromX) * (tc - tcRamp0);
        }
      }
      else if (this.fromX != this.toX) {
        dx = this.fromX - this.arcHeight + (this.toX - this.fromX) * (tc - tcRamp0);
      }

      // The rotation is about the view's center. dy_f is negated because screen y grows downward;
      // at t = 0, -C equals the lead-in's last y, so the path is continuous.
      transformation.getMatrix().setRotate(dx_c, this.pivotX, this.pivotY);
      transformation.getMatrix().postTranslate(dx, -dy_f);
    }
  }

  @Override
  public final void initialize(int width, int length, int parentWidth, int parentHeight)
  {
    // super.initialize runs first; resolveSize then converts every relative value into pixels for
    // this view's size.
    super.initialize(width, length, parentWidth, parentHeight);
    this.pivotX = resolveSize(this.pivotXType, this.pivotXRatio, width, parentWidth);
    this.pivotY = resolveSize(this.pivotYType, this.pivotYRatio, length, parentHeight);

    this.fromX = resolveSize(this.fromXType, this.fromXValue, width, parentWidth);
    this.toX = resolveSize(this.toXType, this.toXValue, width, parentWidth);
    this.fromY = resolveSize(this.fromYType, this.fromYValue, length, parentHeight);
    this.toY = resolveSize(this.toYType, this.toYValue, length, parentHeight);

    // Example: duration 900 makes the random term fall in [0, 299], so turnTime is 600–899 and
    // easeFactor is about 0.67–1.0. The modulo requires durationMs of at least 3.
    this.turnTime = (this.durationMs * 2 / 3 + Math.abs(new Random().nextInt() % (this.durationMs / 3)));
    this.easeFactor = ((float) this.turnTime / this.durationMs);
    // Vertex at t = easeFactor since B = -2A·e. Example: toY -100, arcHeight 30, e 0.8 give A ≈
    // -203.1 and B ≈ 325. The peak dy_f is 130 + 30 = 160, drawn as a translation of -160.
    if (this.fromY - this.toY > 0.0F) {
      this.curveA = (-Math.abs(this.fromY - this.toY - this.arcHeight) / (this.easeFactor * this.easeFactor));
      this.curveB = (-2.0F * this.curveA * this.easeFactor);
      this.curveC = (this.fromY + this.arcHeight);
    } else {
      // With B at 0, dy_f only falls. Example: toY 100 and arcHeight 30 give A = -70 and C = -30,
      // so at t = 1 the translation is -dy_f = 100, landing on toY.
      this.curveA = (-Math.abs(this.toY - this.arcHeight - this.fromY));
      this.curveB = 0.0F;
      this.curveC = (this.fromY - this.arcHeight);
    }
  }

  @Override
  public final void setDuration(long durationMillis) {
    super.setDuration(durationMillis);
    this.durationMs = ((int)durationMillis);
  }
}
