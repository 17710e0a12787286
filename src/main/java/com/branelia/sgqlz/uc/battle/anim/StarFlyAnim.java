/*
 * FrameLayout that scatters star images once it has a size. On a layout pass with a changed size
 * and stars pending, onGlobalLayout gives each star a random x slot and y slot, splits the stars
 * into those at or above the vertical centre and those below, and passes each group to
 * layoutStars. layoutStars places stars nearest the centre first, pulls each farther one toward
 * the centre while the gap to an overlapping placed star allows, and adds it invisible. Each
 * star's int[] tag carries x, y, width and distance from the centre line.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;

import java.util.LinkedList;
import java.util.Random;
import java.util.Vector;

public class StarFlyAnim extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {
	
	private long startTime;
	private long duration;
	private Random random;
	private Vector stars;
	
	private int layoutWidth;
	private int layoutHeight;
	/**
	 * Placement runs only while this is true, and the placing pass clears it, so later resizes
	 * leave the stars alone unless it is set again.
	 */
	private	boolean pendingLayout;
	
	/**
	 * Static, so all instances share these objects and each construction replaces them.
	 */
	private static Interpolator decelerator;
	private static AlphaAnimation fadeIn;
	private static AlphaAnimation fadeOut;
	private static ScaleAnimation shrinkIn;
	private static ScaleAnimation growOut;
	private static ScaleAnimation growFromZero;
	private static ScaleAnimation shrinkToZero;
	
	public StarFlyAnim(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public StarFlyAnim(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public StarFlyAnim(Context context) {
		super(context);
		init();
	}
	
	private void init() {
		startTime = 0L;
		duration = 500L;
		random = new Random();
		stars = new Vector(15);
		
		// Makes onGlobalLayout run after layout passes, when the view's size is known.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
		
		decelerator = AnimationUtils.loadInterpolator(getContext(), android.R.anim.decelerate_interpolator);
		
		fadeIn = new AlphaAnimation(0, 1);
		fadeOut = new AlphaAnimation(1, 0);
		
		shrinkIn = new ScaleAnimation(2, 1, 2, 1);
		growOut = new ScaleAnimation(1, 2, 1, 2);
		
		growFromZero = new ScaleAnimation(0, 1, 0, 1);
		shrinkToZero = new ScaleAnimation(1, 0, 1, 0);
	}
	
	public void setDuration(long milis) {
		this.duration = milis;
	}
	
	/**
	 * Exchange sort of the first count entries by tag[3], nearest to the centre line first; later
	 * entries keep their order. Quadratic in count.
	 */
	@SuppressWarnings("unchecked")
	private static void sortByDistance(LinkedList stars, int count) {
		for (int l = 0; l < count; l++) {
			for (int j = l+1; j < count; j++) {
				int[] tag = (int[]) ((ImageView) stars.get(j)).getTag();
				int[] tag2 = (int[]) ((ImageView) stars.get(l)).getTag();
				if (tag[3] < tag2[3]) {
					ImageView tmp = (ImageView) stars.get(l);
					stars.set(l, (ImageView) stars.get(j));
					stars.set(j, tmp);
				}
			}
		}
	}
	
	/**
	 * Expects all stars on one side of centerY. Handling nearest first means each star only checks
	 * neighbours already placed closer to the centre.
	 */
	@SuppressWarnings("unchecked")
	private void layoutStars(LinkedList sortedStar, int centerY, int gap) {
		int l, j, v1; 
		int count = sortedStar.size();
		// sort sortedStar by distance
		sortByDistance(sortedStar, count);
		// cycle through sorted sortedStar
		for (l = 0; l < count; l++) {
			ImageView star = (ImageView) sortedStar.get(l);
			int[] tag = (int[]) star.getTag();
			v1 = tag[1] - centerY;
            int rangeMin = Math.abs(v1);
            // range is the free vertical space toward the centre: |v1| when no placed star
            // overlaps horizontally, else the first overlapping star's vertical distance if above
            // gap, else 0. Placed stars are checked from the most recent back.
            int range = rangeMin;
            // check for the space for the star against its up/down neighbors
            for (j = l-1; j >= 0; j--) {
            	int[] tag2 = (int[]) ((ImageView) sortedStar.get(j)).getTag();
            	int l1 = tag2[0];
            	int r1 = l1 + tag2[2];
            	// skip stars on the opposite side of the center
            	if (v1 * (tag2[1] - centerY) <= 0)
            		continue;
                // check horizontal intersection
            	int l2 = tag[0];
                int r2 = l2 + tag[2];
                boolean intersect = false;
                // Closed-interval overlap of [l1, r1] and [l2, r2]; touching edges count as
                // overlapping.
                if (l2 >= l1 && l2 <= r1) {
                	intersect = true;
                } else if (r2 >= l1 && r2 <= r1) {
                	intersect = true;
                } else if (l1 >= l2 && l1 <= r2) {
                	intersect = true;
                } else if (r1 >= l2 && r1 <= r2) {
                	intersect = true;
                }
                if (!intersect)
                	continue;
                int distance = Math.abs(tag[1] - tag2[1]);
                if (distance > gap) {
                	range = distance;
                	break;
                }
            	if (rangeMin > 0)
                	range = 0;
                break;
            }
            // if the free space is larger than gap, move the star towards the center
            if (range > gap) {
                // Shifts toward the centre by at least half the spare space. Example: y 340,
                // centerY 200, gap 80, no overlap: range 140, spare 60, shift max(0..59, 30), so y
                // ends at 281 to 310. v1 is never zero here, since a star on the centre line skips
                // every neighbour and keeps range 0.
                int tslate = Math.max(random.nextInt(range - gap), (range - gap)>>1) * v1 / Math.abs(v1);
                // do the translation
        		tag[1] -= tslate;
        		tag[3] = Math.abs(tag[1] - centerY);
        		// re-sort the stars laid out so far
        		sortByDistance(sortedStar, l + 1);
            }
            // layout the star
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.LEFT|Gravity.TOP;
			params.leftMargin = tag[0];
			params.topMargin = tag[1];
			star.setBackgroundDrawable(GameContext.getInstance().loadDrawableAt("effect_star", 45, 45));
            // Added INVISIBLE, so the star holds its place without being drawn.
            star.setVisibility(INVISIBLE);
            this.addView(star, params);
        }
    }

	@SuppressWarnings("unchecked")
	@Override
	public void onGlobalLayout() {
		// get new Size
        int width = getWidth();
        int height = getHeight();
        // check if layout's size is changed
        if (layoutWidth != width || layoutHeight != height) {
        	layoutWidth = width;
        	layoutHeight = height; 
	        // Stars are placed only on a pass with a changed, non-zero size, a non-empty stars
	        // list and pendingLayout set.
	        if (layoutWidth > 0 && layoutHeight > 0 && this.stars != null && this.stars.size() > 0 && pendingLayout) {
	        	pendingLayout = false;
	        	startTime = System.currentTimeMillis();
	        	int l;
	        	
	        	// layout stars
	        	int centerY = layoutHeight >> 1;
	        	int count = stars.size();
	        	// Width 600, height 400 and five stars give x slots 0, 120, 240, 360, 480 and y
	        	// slots 20, 100, 180, 260, 340 (gap2 80 plus a quarter-slot offset of 20).
	        	int gap = layoutWidth / count;
	        	int gap2 = layoutHeight / count;
	        	LinkedList left = new LinkedList();
	        	LinkedList right = new LinkedList();
	        	for (l = 0; l < count; l++) {
	        		left.add(Integer.valueOf(l * gap));
	        		right.add(Integer.valueOf(l * gap2 + (gap2>>2)));
	        	}
	        	LinkedList sortedLeft = new LinkedList();
	        	LinkedList sortedRight = new LinkedList();
	        	for (l = 0; l < count; l++) {
	    			// Removing each drawn slot keeps any x or y slot from being used twice.
	    			int[] tag = new int[] {(Integer) left.remove(random.nextInt(left.size())),
	    									(Integer) right.remove(random.nextInt(right.size())),
	    									0,
	    									0};
	        		ImageView star = new ImageView(getContext());
	        		tag[2] = (GameContext.getInstance().loadDrawableRes(R.drawable.effect_star).getIntrinsicWidth());
	        		// Keeps a star off the edges: with gap 120 and star width 80, slot 480 ends
	        		// past 540 and moves to 400 plus 0..59; slot 0 moves to max(0..119, 40).
	        		// nextInt needs gap of at least 2 here.
	        		if (tag[0]+tag[2] > layoutWidth-(gap>>1))
	        			tag[0] = (layoutWidth-tag[2]-gap) + random.nextInt(gap>>1);
	        		else if(tag[0] == 0)
	        			tag[0] = Math.max(random.nextInt(gap), gap/3);
	        		tag[3] = Math.abs(tag[1] - centerY);
	        		star.setTag(tag);
	        		// Stars exactly on centerY join sortedLeft with the upper group.
	        		if (tag[1] > centerY) {
	        			sortedRight.add(star);
	        		} else {
	        			sortedLeft.add(star);
	        		}
	        	}
	        	layoutStars(sortedLeft, centerY, gap2);
	        	layoutStars(sortedRight, centerY, gap2);
	        }
        }
	}
	
}
