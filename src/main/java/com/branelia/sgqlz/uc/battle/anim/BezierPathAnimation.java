/*
 * The constructor stores the end offsets in pixels and the curve and effect settings. initialize,
 * which the framework runs with the view and parent sizes before any frame, resolves them to pixel
 * points and builds the start, end and control points. applyTransformation then uses those points
 * on every frame, so it depends on initialize having run first. Alpha and spin are both driven by
 * elapsed milliseconds, computed as duration times interpolated time, not by the raw fraction.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the view along a quadratic Bezier curve, optionally spinning and
 * fading in over time.
 */
public final class BezierPathAnimation extends Animation {

	private int fromXType = RELATIVE_TO_SELF;
	private int fromYType = RELATIVE_TO_SELF;

	private int startXType = ABSOLUTE;
	private int endXType = ABSOLUTE;
	private int startYType = ABSOLUTE;
	private int endYType = ABSOLUTE;
	/**
	 * The pivot is half the view's width and height, since both pivot types are RELATIVE_TO_SELF.
	 */
	private float pivotXFraction = 0.5f, pivotYFraction = 0.5f;
	private float startX = 0.0f, endX = 0.0f;
	private float startY = 0.0f, endY = 0.0f;
	private float pivotX, pivotY;

	/**
	 * Milliseconds per full turn; 0 turns the spin off.
	 */
	private long rotationPeriod;
	/**
	 * Milliseconds taken for alpha to climb from 0 to 1; 0 leaves alpha untouched.
	 */
	private long alphaDuration;

	private float startPxX, endPxX;
	private float startPxY, endPxY;

	private float controlFactor;

	private PointF startPoint;
	private PointF endPoint;
	private PointF controlPoint;

	public BezierPathAnimation(float toXDelta, float toYDelta,
			float inControlPointFactor, long inRotationPeriod, long inAlphaDuration) {

		startX = 0.0f;
		endX = toXDelta;
		startY = 0.0f;
		endY = toYDelta;

		startXType = ABSOLUTE;
		endXType = ABSOLUTE;
		startYType = ABSOLUTE;
		endYType = ABSOLUTE;

		controlFactor = inControlPointFactor;

		rotationPeriod = inRotationPeriod;
		alphaDuration = inAlphaDuration;

	}

	/*
	 * p0 : starting point
	 * p1 : control point
	 * p2 : stop point
	 */
	private static long bezierCoord(float t, float p0, float p1, float p2) {
		// B(t) = (1-t)^2 p0 + 2(1-t)t p1 + t^2 p2, rounded to whole pixels. Example: t 0.5, p0 0,
		// p1 100, p2 200 gives 0 + 50 + 50 = 100.
		return Math.round(Math.pow(1 - t, 2) * p0 + 2 * (1 - t) * t * p1 + Math.pow(t, 2) * p2);
	}

	@Override
	protected final void applyTransformation(float interpolatedTime,
			Transformation transformation) {

		float x = bezierCoord(interpolatedTime, startPoint.x, controlPoint.x, endPoint.x);
		float y = bezierCoord(interpolatedTime, startPoint.y, controlPoint.y, endPoint.y);

		if (alphaDuration != 0) {
			// Alpha rises linearly with elapsed time. With a duration of 1000 and alphaDuration of
			// 500, t 0.25 gives 250/500 = 0.5.
			transformation.setAlpha(getDuration() * interpolatedTime / alphaDuration);
		}

		if (rotationPeriod != 0) {
			// The angle is the fraction of the current period that has passed, times 360. With a
			// duration of 1000, a period of 400 and t 0.5: 500 % 400 = 100, and 100/400 = 0.25,
			// which gives 90 degrees.
			float angle = 360f * (getDuration() * interpolatedTime % rotationPeriod / rotationPeriod);

			if (pivotX == 0 && pivotY == 0) {
				// setRotate resets the matrix before rotating, and postTranslate then moves the
				// rotated view along the curve. Translating first would make the spin orbit the
				// pivot point.
				transformation.getMatrix().setRotate(angle);
				transformation.getMatrix().postTranslate(x, y);
			} else {
				transformation.getMatrix().setRotate(angle, pivotX, pivotY);
				transformation.getMatrix().postTranslate(x, y);
			}
		} else {
			transformation.getMatrix().setTranslate(x, y);
		}
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		pivotX = resolveSize(fromXType, pivotXFraction, width, parentWidth);
		pivotY = resolveSize(fromYType, pivotYFraction, height, parentHeight);

		startPxX = resolveSize(startXType, startX, width, parentWidth);
		endPxX = resolveSize(endXType, endX, width, parentWidth);
		startPxY = resolveSize(startYType, startY, height, parentHeight);
		endPxY = resolveSize(endYType, endY, height, parentHeight);

		startPoint = new PointF(startPxX, startPxY);
		endPoint = new PointF(endPxX, endPxY);
		// Each control coordinate is controlFactor times a sum of resolved pixel coordinates. With
		// a start of 0, the x coordinate is controlFactor * endX, so factor 0.5 and endX 200 put
		// it at 100.
		controlPoint = new PointF(controlFactor * (startPxX + endPxX), controlFactor * (endPxY + endPxY));
	}
}
