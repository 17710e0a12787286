/*
 * Layout sizes and game limits. Most sizes are scaled by GameContext.density or GameContext.scale
 * once, when the class is first loaded, so those values must be set before any field here is read.
 * For example, with density 2.0, thumbSize is 100.0 and padding is 20.
 */
package com.branelia.sgqlz.uc;

import com.branelia.sgqlz.uc.core.GameContext;

public final class GameConstants
{
   public static final float thumbSize = 50.0F * GameContext.density;
   public static final float iconSize = 50.0F * GameContext.density;
   /**
    * The int cast truncates. With density 1.5, slotOffsets[3] is (int)3.0 = 3 and slotSizes[1] is
    * (int)9.0 = 9.
    */
   public static final int[] slotOffsets = new int[] {0, 0, 0, (int)(2.0F * GameContext.density)};
   public static final int[] slotSizes = new int[] {0, (int)(6.0F * GameContext.density), 0, (int)(2.0F * GameContext.density)};
   public static final int padding = (int)(10.0F * GameContext.density);
   /**
    * These fields are not final, so any code can change them at run time.
    */
   public static float initialScale = 100.0F;
   public static float maxValue = 10000.0F;
   public static int maxCount = 100;
   /**
    * 10485760 is 10 × 1024 × 1024 bytes.
    */
   public static int maxCacheBytes = 10485760;
   /**
    * These four sizes use scale instead of density. For example, scale 1.5 gives frameWidth
    * (int)45.0 = 45.
    */
   public static final int frameWidth = (int)(30.0F * GameContext.scale);
   public static final int frameHeight = (int)(30.0F * GameContext.scale);
   public static final int barWidth = (int)(100.0F * GameContext.scale);
   public static final int barHeight = (int)(100.0F * GameContext.scale);
   public static final float gapX = 25.0F * GameContext.density;
   public static final float gapY = 25.0F * GameContext.density;
   public static final float panelWidth = 80.0F * GameContext.density;
   public static final float panelHeight = 80.0F * GameContext.density;
   public static final float cellWidth = 70.0F * GameContext.density;
   public static final float cellHeight = 70.0F * GameContext.density; 
   public static final float iconWidth = 70.0F * GameContext.density;
   public static final float iconHeight = 70.0F * GameContext.density;
   public static final float labelWidth = 70.0F * GameContext.density;
   public static final float labelHeight = 70.0F * GameContext.density;
   public static final float arrowWidth = 40.0F * GameContext.density;
   public static final float arrowHeight = 40.0F * GameContext.density;
   /**
    * Integer versions of thumbSize and cellWidth, truncated once at load time.
    */
   public static final int thumbPx = (int)(50.0F * GameContext.density);
   public static final int cellPx = (int)(70.0F * GameContext.density);
   /**
    * Mutable pair: currentMode starts at 1 and maxMode at 2.
    */
   public static int currentMode = 1;
   public static int maxMode = 2;
   /**
    * Drag distance past which a move to the left counts as a drag.
    */
   public static final int DRAG_THRESHOLD = (int)(30.0F * GameContext.scale);
   /**
    * The two kinds of troop enhancement: over a range of levels, or one level up.
    */
   public static final int ENHANCE_RANGE = 1;
   public static final int ENHANCE_LEVEL_UP = 2;
   /**
    * Rates in the tables are parts of 10000.
    */
   public static final int RATE_BASE = 10000;
   /**
    * Buy type that unlocks a building.
    */
   public static final int UNLOCK_BUILDING = 1;
}
