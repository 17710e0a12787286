/*
 * Static helper with two shared Paint objects: one filters scaled icons and one strokes a yellow
 * frame. drawTile draws the tile's icon, fetched through the host's loadBitmap, into the
 * rectangle. It then frames the rectangle when the tile id equals the selected id.
 */
package com.branelia.sgqlz.uc.ui.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.util.TextUtil;

// Draws one territory tile: its icon, once LoadTerritoriesTask has downloaded it, and a frame
// around the selected tile.
final class TileRenderer {
	private static final Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private static final Paint selectedPaint = new Paint();

	static {
		selectedPaint.setStyle(Paint.Style.STROKE);
		selectedPaint.setColor(Color.YELLOW);
		// The stroke width is 3 times GameContext.scale, read once when the class loads: at scale
		// 2 the frame is 6 pixels wide.
		selectedPaint.setStrokeWidth(3 * GameContext.scale);
	}

	private TileRenderer() {
	}

	/**
	 * t is null for a tile that has not been loaded yet; then only the selection frame is drawn.
	 */
	static void drawTile(Canvas canvas, long tile, WorldObject t, Rect rect, long selectedId) {
		if (t != null && !TextUtil.isEmpty(t.getIconUrl())) {
			Bitmap icon = GameContext.getHost().loadBitmap(t.getIconUrl());
			// A null bitmap draws no icon; the frame below is still drawn.
			if (icon != null)
				canvas.drawBitmap(icon, null, rect, iconPaint);
		}
		// Drawn after the icon, so the frame stays on top of it.
		if (tile == selectedId)
			canvas.drawRect(rect, selectedPaint);
	}
}
