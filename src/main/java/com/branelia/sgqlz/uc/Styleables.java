package com.branelia.sgqlz.uc;

public final class Styleables
{
   public static final int[] themeIds;
   public static final int[] RoundImageView;

   static {
	   // Filled once at class load; code that indexes this array relies on the order canScroll,
	   // canStretch, loadMore.
	   themeIds = new int[] { R.attr.canScroll, R.attr.canStretch, R.attr.loadMore };
	   // RoundImageView reads index 0 border width, 1 outer colour, 2 inner colour.
	   RoundImageView = new int[] { R.attr.borderWidth, R.attr.outerColor, R.attr.innerColor };
   }
}
