/*
 * Computes a fixed set of screen positions from GameContext's screen size and density and keeps
 * them in public static fields for other code to read. initLayout must run before any of these
 * fields is used. It places twelve base points in three parallel diagonal rows and builds the ring
 * points the same way, further right and higher. From those it derives the mid, outer and inner
 * sets, then sets a radius and two start positions. restoreCursor resets one start position to the
 * copy taken at the end of initLayout.
 */
package com.branelia.sgqlz.uc.util;

import android.graphics.Point;

import com.branelia.sgqlz.uc.core.GameContext;

public final class PointLayout {
	public static Point[] basePoints; // 基础点位12个

	public static Point[] ringPoints; // 第二组12个点位
	public static Point[] midPoints; // 由基础点位求得的8个点位
	public static Point[] outerPoints; // 由ringPoints求得的8个点位
	public static Point[] innerPointsA; // 由midPoints偏移得到的6个点位
	public static Point[] innerPointsB; // 由outerPoints偏移得到的6个点位

	public static Point leftCenter; // 基础点位1和5的中点
	public static Point rightCenter; // ringPoints中5和9的中点
	public static Point cursorPos; // 左侧起始点
	public static Point altPos; // 右侧起始点
	public static Point cursorSaved; // cursorPos的初始值，用于恢复
	public static Point altSaved; // altPos的初始值，用于恢复

	/**
	 * Stays 0 until initLayout sets it.
	 */
	public static int radius = 0;
	public static int defaultWidth = 480;

	public static void initLayout() {
		basePoints = new Point[12];
		// With a 480x800 screen: sqWid is 440, sqCornerX truncates 19.99999 to 19, unit is about
		// 75, and sqCornerY is 180 + 284.99999, truncated to 464. The two width factors add up to
		// about 1, so sqCornerX is half the side margin.
		int sqWid = (int) (GameContext.screenWidth * 0.9166667f);
		int sqCornerX = (int) (GameContext.screenWidth * 0.08333331f / 2);
		int sqCornerY = (int) ((GameContext.screenHeight - sqWid) / 2 + sqWid * 0.64772725f);
		float unit = sqWid / 5.866667f;

		for (int i = 0; i < basePoints.length; i++) {
			basePoints[i] = new Point();
		}

		// 布局点初始化
		basePoints[3].x = (int) (sqCornerX + 1.5 * unit);
		basePoints[3].y = (int) (sqCornerY - unit * 0.5);
		basePoints[1].x = (int) (sqCornerX + 2 * unit);
		basePoints[1].y = sqCornerY;
		// Points 0 and 2 each step unit/2 right and down from the one before, and 1 sits the same
		// step from 3, so 3, 1, 0, 2 lie on one down-right diagonal. Each step truncates to int on
		// its own, so rounding builds up along a row.
		basePoints[0].x = (int) (basePoints[1].x + unit * 0.5);
		basePoints[0].y = (int) (basePoints[1].y + unit * 0.5);
		basePoints[2].x = (int) (basePoints[0].x + unit * 0.5);
		basePoints[2].y = (int) (basePoints[0].y + unit * 0.5);

		// The second row 7, 5, 4, 6 repeats that diagonal, starting unit/2 left of and unit/2
		// below point 3. The third row 11, 9, 8, 10 starts a further unit/2 left and down from
		// point 7.
		basePoints[7].x = (int) (sqCornerX + unit);
		basePoints[7].y = sqCornerY;
		basePoints[5].x = (int) (basePoints[7].x + unit * 0.5);
		basePoints[5].y = (int) (basePoints[7].y + unit * 0.5);
		basePoints[4].x = (int) (basePoints[5].x + unit * 0.5);
		basePoints[4].y = (int) (basePoints[5].y + unit * 0.5);
		basePoints[6].x = (int) (basePoints[4].x + unit * 0.5);
		basePoints[6].y = (int) (basePoints[4].y + unit * 0.5);

		basePoints[11].x = (int) (sqCornerX + 0.5 * unit);
		basePoints[11].y = (int) (sqCornerY + unit * 0.5);
		basePoints[9].x = (int) (basePoints[11].x + unit * 0.5);
		basePoints[9].y = (int) (basePoints[11].y + unit * 0.5);
		basePoints[8].x = (int) (basePoints[9].x + unit * 0.5);
		basePoints[8].y = (int) (basePoints[9].y + unit * 0.5);
		basePoints[10].x = (int) (basePoints[8].x + unit * 0.5);
		basePoints[10].y = (int) (basePoints[8].y + unit * 0.5);

		// 第二组12个点位
		buildRingPoints();

		// 基础点位0~3与4~7两两求中点，再加上基础点位8~11，共8个点位
		buildMidPoints();

		// ringPoints的0~3，再加上4~7与8~11两两求中点，共8个点位
		buildOuterPoints();

		// 在上面两组点位基础上偏移，各得6个点位
		buildInnerPointsA();
		// Each builder reads arrays filled earlier: mid points need basePoints, outer points need
		// ringPoints, and the two inner sets need mid and outer points. Reordering these calls
		// would read nulls.
		buildInnerPointsB();

		// Same formula as midPoints[1], and rightCenter matches outerPoints[5].
		leftCenter = new Point();
		leftCenter.x = (basePoints[1].x + basePoints[5].x) / 2;
		leftCenter.y = (basePoints[1].y + basePoints[5].y) / 2;

		rightCenter = new Point();
		rightCenter.x = (ringPoints[5].x + ringPoints[9].x) / 2;
		rightCenter.y = (ringPoints[5].y + ringPoints[9].y) / 2;

		// 由屏幕宽度计算半径
		float hyp = GameContext.screenWidth * 0.9166667f * 0.9166667f * 0.64772725f;
		// radius0 is unit / √2, and sqrt(diagV² / 2) is |diagV| / √2. So for non-negative diagV,
		// radius is hyp − 3·unit − 5·density. At width 480 and density 1 that is 261.25 − 225 − 5,
		// truncated to 31.
		double radius0 = Math.sqrt(GameContext.screenWidth * 0.9166667f / 5.866667f * GameContext.screenWidth
				* 0.9166667f / 5.866667f / 2.0f);
		double diagV = Math.sqrt(hyp * hyp * 2) - radius0 * 6;
		radius = (int) (Math.sqrt(diagV * diagV / 2) - 5.0f * GameContext.density);

		// 起始绘制点初始化，左右相对
		cursorPos = new Point();
		// Combines the x of base point 11 with the y of base point 10; altPos likewise combines
		// ring points 3 and 2.
		cursorPos.x = basePoints[11].x;
		cursorPos.y = basePoints[10].y;
		altPos = new Point();
		altPos.x = ringPoints[3].x;
		altPos.y = ringPoints[2].y;

		// Separate Point objects, so moving cursorPos or altPos later leaves these saved values
		// unchanged.
		cursorSaved = new Point();
		cursorSaved.x = cursorPos.x;
		cursorSaved.y = cursorPos.y;
		altSaved = new Point();
		altSaved.x = altPos.x;
		altSaved.y = altPos.y;
	}

	/**
	 * true resets cursorPos and false resets altPos, each to its value at the end of initLayout.
	 * Both fields are null until initLayout has run.
	 */
	public static void restoreCursor(boolean autoCursor) {
		if (autoCursor) {
			cursorPos.x = cursorSaved.x;
			cursorPos.y = cursorSaved.y;
		} else {
			altPos.x = altSaved.x;
			altPos.y = altSaved.y;
		}
	}

	/**
	 * Averages row one with row two pairwise (0 with 4, 1 with 5, 2 with 6, 3 with 7) and copies
	 * row three unchanged. Integer division rounds each midpoint down.
	 */
	private static void buildMidPoints() {
		midPoints = new Point[8];
		for (int i = 0; i < midPoints.length; i++) {
			midPoints[i] = new Point();
		}
		midPoints[0].x = (basePoints[0].x + basePoints[4].x) / 2;
		midPoints[0].y = (basePoints[0].y + basePoints[4].y) / 2;

		midPoints[1].x = (basePoints[1].x + basePoints[5].x) / 2;
		midPoints[1].y = (basePoints[1].y + basePoints[5].y) / 2;

		midPoints[2].x = (basePoints[2].x + basePoints[6].x) / 2;
		midPoints[2].y = (basePoints[2].y + basePoints[6].y) / 2;

		midPoints[3].x = (basePoints[3].x + basePoints[7].x) / 2;
		midPoints[3].y = (basePoints[3].y + basePoints[7].y) / 2;

		midPoints[4].x = basePoints[8].x;
		midPoints[4].y = basePoints[8].y;

		midPoints[5].x = basePoints[9].x;
		midPoints[5].y = basePoints[9].y;

		midPoints[6].x = basePoints[10].x;
		midPoints[6].y = basePoints[10].y;

		midPoints[7].x = basePoints[11].x;
		midPoints[7].y = basePoints[11].y;
	}

	/**
	 * The reverse of buildMidPoints: copies ring row 3, 1, 0, 2 as is and averages the other two
	 * rows pairwise.
	 */
	private static void buildOuterPoints() {
		outerPoints = new Point[8];
		for (int i = 0; i < outerPoints.length; i++) {
			outerPoints[i] = new Point();
		}
		outerPoints[0].x = ringPoints[0].x;
		outerPoints[0].y = ringPoints[0].y;

		outerPoints[1].x = ringPoints[1].x;
		outerPoints[1].y = ringPoints[1].y;

		outerPoints[2].x = ringPoints[2].x;
		outerPoints[2].y = ringPoints[2].y;

		outerPoints[3].x = ringPoints[3].x;
		outerPoints[3].y = ringPoints[3].y;

		outerPoints[4].x = (ringPoints[4].x + ringPoints[8].x) / 2;
		outerPoints[4].y = (ringPoints[4].y + ringPoints[8].y) / 2;

		outerPoints[5].x = (ringPoints[5].x + ringPoints[9].x) / 2;
		outerPoints[5].y = (ringPoints[5].y + ringPoints[9].y) / 2;

		outerPoints[6].x = (ringPoints[6].x + ringPoints[10].x) / 2;
		outerPoints[6].y = (ringPoints[6].y + ringPoints[10].y) / 2;

		outerPoints[7].x = (ringPoints[7].x + ringPoints[11].x) / 2;
		outerPoints[7].y = (ringPoints[7].y + ringPoints[11].y) / 2;
	}

	/**
	 * Recomputes unit exactly as initLayout does. Copies midPoints 2 and 6 unchanged, and moves 0
	 * and 4 up-left by unit/6 and 1 and 5 up-left by unit/3, about 12.5 and 25 px at width 480.
	 * midPoints 3 and 7 are not used.
	 */
	private static void buildInnerPointsA() {
		innerPointsA = new Point[6];
		for (int i = 0; i < innerPointsA.length; i++) {
			innerPointsA[i] = new Point();
		}
		int sqWid = (int) (GameContext.screenWidth * 0.9166667f);
		float unit = sqWid / 5.866667f;

		innerPointsA[2].x = midPoints[2].x;
		innerPointsA[2].y = midPoints[2].y;

		innerPointsA[0].x = (int) (midPoints[0].x - unit / 6.0f);
		innerPointsA[0].y = (int) (midPoints[0].y - unit / 6.0f);

		innerPointsA[1].x = (int) (midPoints[1].x - unit / 3.0f);
		innerPointsA[1].y = (int) (midPoints[1].y - unit / 3.0f);

		innerPointsA[5].x = midPoints[6].x;
		innerPointsA[5].y = midPoints[6].y;

		innerPointsA[3].x = (int) (midPoints[4].x - unit / 6.0f);
		innerPointsA[3].y = (int) (midPoints[4].y - unit / 6.0f);

		innerPointsA[4].x = (int) (midPoints[5].x - unit / 3.0f);
		innerPointsA[4].y = (int) (midPoints[5].y - unit / 3.0f);
	}

	/**
	 * Applies the buildInnerPointsA offsets to outerPoints instead of midPoints.
	 */
	private static void buildInnerPointsB() {
		innerPointsB = new Point[6];
		for (int i = 0; i < innerPointsB.length; i++) {
			innerPointsB[i] = new Point();
		}
		int sqWid = (int) (GameContext.screenWidth * 0.9166667f);
		float unit = sqWid / 5.866667f;

		innerPointsB[2].x = outerPoints[2].x;
		innerPointsB[2].y = outerPoints[2].y;

		innerPointsB[0].x = (int) (outerPoints[0].x - unit / 6.0f);
		innerPointsB[0].y = (int) (outerPoints[0].y - unit / 6.0f);

		innerPointsB[1].x = (int) (outerPoints[1].x - unit / 3.0f);
		innerPointsB[1].y = (int) (outerPoints[1].y - unit / 3.0f);

		innerPointsB[5].x = outerPoints[6].x;
		innerPointsB[5].y = outerPoints[6].y;

		innerPointsB[3].x = (int) (outerPoints[4].x - unit / 6.0f);
		innerPointsB[3].y = (int) (outerPoints[4].y - unit / 6.0f);

		innerPointsB[4].x = (int) (outerPoints[5].x - unit / 3.0f);
		innerPointsB[4].y = (int) (outerPoints[5].y - unit / 3.0f);
	}

	/**
	 * sqCornerX here sits the left margin plus about 0.65 of sqWid to the right, and sqCornerY is
	 * the top margin. At 480x800 that gives 303 and 180, so this ring starts right of and above
	 * the base points. Row 11, 9, 8, 10 starts at (sqCornerX, sqCornerY + unit) and steps unit/2
	 * right and down.
	 */
	private static void buildRingPoints() {
		ringPoints = new Point[12];
		int sqWid = (int) (GameContext.screenWidth * 0.9166667f);
		int sqCornerX = (int) ((int) (GameContext.screenWidth * 0.08333331f / 2) + sqWid
				* 0.64772725f);
		int sqCornerY = (GameContext.screenHeight - sqWid) / 2;
		float unit = sqWid / 5.866667f;

		for (int i = 0; i < ringPoints.length; i++) {
			ringPoints[i] = new Point();
		}

		// 布局点初始化
		ringPoints[11].x = sqCornerX;
		ringPoints[11].y = (int) (sqCornerY + unit);
		ringPoints[9].x = (int) (ringPoints[11].x + unit * 0.5);
		ringPoints[9].y = (int) (ringPoints[11].y + unit * 0.5);
		ringPoints[8].x = (int) (ringPoints[9].x + unit * 0.5);
		ringPoints[8].y = (int) (ringPoints[9].y + unit * 0.5);
		ringPoints[10].x = (int) (ringPoints[8].x + unit * 0.5);
		ringPoints[10].y = (int) (ringPoints[8].y + unit * 0.5);

		// Each later row starts unit/2 left of and unit/2 below the first point of the row before
		// it, matching the spacing of basePoints.
		ringPoints[7].x = (int) (ringPoints[11].x - unit * 0.5);
		ringPoints[7].y = (int) (ringPoints[11].y + unit * 0.5);
		ringPoints[5].x = (int) (ringPoints[7].x + unit * 0.5);
		ringPoints[5].y = (int) (ringPoints[7].y + unit * 0.5);
		ringPoints[4].x = (int) (ringPoints[5].x + unit * 0.5);
		ringPoints[4].y = (int) (ringPoints[5].y + unit * 0.5);
		ringPoints[6].x = (int) (ringPoints[4].x + unit * 0.5);
		ringPoints[6].y = (int) (ringPoints[4].y + unit * 0.5);

		ringPoints[3].x = (int) (ringPoints[7].x - unit * 0.5);
		ringPoints[3].y = (int) (ringPoints[7].y + unit * 0.5);
		ringPoints[1].x = (int) (ringPoints[3].x + unit * 0.5);
		ringPoints[1].y = (int) (ringPoints[3].y + unit * 0.5);
		ringPoints[0].x = (int) (ringPoints[1].x + unit * 0.5);
		ringPoints[0].y = (int) (ringPoints[1].y + unit * 0.5);
		ringPoints[2].x = (int) (ringPoints[0].x + unit * 0.5);
		ringPoints[2].y = (int) (ringPoints[0].y + unit * 0.5);
	}
}
