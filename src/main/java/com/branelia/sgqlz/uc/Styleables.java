package com.branelia.sgqlz.uc;

public final class Styleables
{
   public static final int[] themeIds;

   static {
	   // Filled once at class load; code that indexes this array relies on the order canScroll,
	   // canStretch, loadMore.
	   themeIds = new int[] { R.attr.canScroll, R.attr.canStretch, R.attr.loadMore };
   }
}
