/*
 * Static factories that build ready-to-start Android view animations for battle effects: pauses,
 * slides, scales, fades, spins and a randomised scatter. Most durations pass through
 * applyDuration, which multiplies them by durationScale. Most pixel distances are multiplied by
 * GameContext.scale so they track screen density. slideInterpolated and slideDiagonal are instance
 * methods because they hand this to their owner-taking interpolators, so a factory instance is
 * needed for those two. dropInterpolated, randomScatter and randomScatterNoGroup call setDuration
 * directly and so skip durationScale.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.branelia.sgqlz.uc.core.GameContext;

import java.util.Random;

public final class BattleAnimFactory {

	/**
	 * Multiplier applied to every duration routed through applyDuration. It is 1 and is never
	 * reassigned in this class, so durations are used as written.
	 */
	private static int durationScale = 1;

	/**
	 * A zero-distance translation moves nothing. It only occupies 610 ms, so it can be chained or
	 * listened to as a timed pause.
	 */
	public static Animation idleTranslate() {
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0);
		applyDuration(610, anim);
		return anim;
	}

	/**
	 * Same zero-distance pause, but the caller picks the duration in milliseconds.
	 */
	public static TranslateAnimation idleTranslateTimed(int time) {
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0);
		applyDuration(time, anim);
		return anim;
	}

	public static TranslateAnimation idleTranslateShort() {
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0);
		applyDuration(100, anim);
		return anim;
	}

	public static Animation idleTranslateLong() {
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0);
		applyDuration(700, anim);
		return anim;
	}

	/**
	 * A 5 ms zero translation. fillAfter keeps its identity transform applied once it ends.
	 */
	public static TranslateAnimation idleTranslateFilled() {
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0);
		applyDuration(5, anim);
		anim.setFillAfter(true);
		return anim;
	}

	/**
	 * When up is true the view moves right and up by distance pixels (x +distance, y -distance);
	 * otherwise it moves left and down. With no fill, the view snaps back after 200 ms.
	 */
	public static Animation slideByDistance(boolean up, int distance) {
		TranslateAnimation anim;
		if (up) {
			anim = new TranslateAnimation(0, distance, 0, -distance);
		} else {
			anim = new TranslateAnimation(0, -distance, 0, distance);
		}
		applyDuration(200, anim);
		return anim;
	}

	/**
	 * Same geometry as slideByDistance, but the value passed as delay becomes the duration, not a
	 * start offset.
	 */
	public static Animation slideByDistanceDelayed(boolean up, int distance,
			int delay) {
		TranslateAnimation anim;
		if (up) {
			anim = new TranslateAnimation(0, distance, 0, -distance);
		} else {
			anim = new TranslateAnimation(0, -distance, 0, distance);
		}
		applyDuration(delay, anim);
		return anim;
	}

	/**
	 * Grows from half size to full around the centre while alpha rises from 0 to s over 300 ms, so
	 * s is the final opacity (s = 1 ends fully opaque). fillAfter keeps the end state.
	 */
	public static Animation scaleFadeIn(float s) {
		AnimationSet set = new AnimationSet(true);
		ScaleAnimation scale = new ScaleAnimation(0.5f, 1, 0.5f, 1,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		applyDuration(300, scale);
		set.addAnimation(scale);
		AlphaAnimation alpha = new AlphaAnimation(0, s);
		applyDuration(300, alpha);
		set.addAnimation(alpha);
		set.setFillAfter(true);
		return set;
	}

	/**
	 * scale1 is the horizontal start factor and scale2 the vertical one, and both end at 1. For
	 * example, (0.8, 1.2) starts narrow and tall and settles to normal in 150 ms.
	 */
	public static Animation scaleIn(float scale1, float scale2) {
		ScaleAnimation anim = new ScaleAnimation(scale1, 1, scale2, 1,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		applyDuration(150, anim);
		anim.setFillAfter(true);
		return anim;
	}

	/**
	 * The duration is set on the set, which passes it to both children. The view grows to 1.5x
	 * while fading out over 100 ms. With no fill, it reappears at normal size afterwards.
	 */
	public static AnimationSet scaleUpFadeOut() {
		AnimationSet set = new AnimationSet(true);
		ScaleAnimation scale = new ScaleAnimation(1, 1.5f, 1, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation alpha = new AlphaAnimation(1, 0);
		set.addAnimation(scale);
		set.addAnimation(alpha);
		applyDuration(100, set);
		return set;
	}

	/**
	 * Rises 80*scale pixels while fading out over 700 ms. With scale 1.5 that is 120 px. fillAfter
	 * leaves it raised and invisible.
	 */
	public static AnimationSet fadeOutRise() {
		AnimationSet set = new AnimationSet(true);
		TranslateAnimation trans = new TranslateAnimation(0, 0, 0, -80
				* GameContext.scale);
		AlphaAnimation alpha = new AlphaAnimation(1, 0);
		set.addAnimation(trans);
		set.addAnimation(alpha);
		set.setFillAfter(true);
		applyDuration(700, set);
		return set;
	}

	/**
	 * Same rise-and-fade pattern, but shorter: 15*scale pixels over 200 ms.
	 */
	public static AnimationSet riseFade() {
		AnimationSet set = new AnimationSet(true);
		TranslateAnimation trans = new TranslateAnimation(0, 0, 0, -15
				* GameContext.scale);
		AlphaAnimation alpha = new AlphaAnimation(1, 0);
		set.addAnimation(trans);
		set.addAnimation(alpha);
		applyDuration(200, set);
		set.setFillAfter(true);
		return set;
	}

	/**
	 * Moves up 20*scale pixels while growing from 0.5x to 1.2x around the centre over 700 ms, with
	 * no alpha change. Because the set shares its interpolator, the sextic ease-out replaces the
	 * children's own.
	 */
	public static AnimationSet dropFadeScale() {
		AnimationSet set = new AnimationSet(true);
		TranslateAnimation trans = new TranslateAnimation(0, 0, 0, -20
				* GameContext.scale);
		ScaleAnimation scale = new ScaleAnimation(0.5f, 1.2f, 0.5f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		set.addAnimation(trans);
		set.addAnimation(scale);
		set.setFillAfter(true);
		applyDuration(700, set);
		set.setInterpolator(new EaseOutSexticInterpolator());
		return set;
	}

	/**
	 * Pivot type 1 is RELATIVE_TO_SELF, so (1, 1) is the bottom-right corner. The view swings from
	 * 30 to -5 degrees there while moving 70*scale left and 10*scale up in 60 ms, accelerating.
	 */
	public static Animation tiltLeftRise() {
		AnimationSet set = new AnimationSet(true);
		RotateAnimation rotate = new RotateAnimation(30, -5, 1, 1f, 1, 1f);
		applyDuration(60, rotate);
		TranslateAnimation trans = new TranslateAnimation(0, -70
				* GameContext.scale, 0, -10 * GameContext.scale);
		applyDuration(60, trans);
		set.addAnimation(rotate);
		set.addAnimation(trans);
		set.setFillAfter(true);
		set.setInterpolator(new AccelerateInterpolator());
		return set;
	}

	/**
	 * Mirror of tiltLeftRise: it rotates from -30 to 5 degrees around the bottom-left corner (0,
	 * 1) while moving right.
	 */
	public static Animation tiltRightRise() {
		AnimationSet set = new AnimationSet(true);
		RotateAnimation rotate = new RotateAnimation(-30, 5, 1, 0, 1, 1f);
		applyDuration(60, rotate);
		TranslateAnimation trans = new TranslateAnimation(0, 70
				* GameContext.scale, 0, -10 * GameContext.scale);
		applyDuration(60, trans);
		set.addAnimation(rotate);
		set.addAnimation(trans);
		set.setFillAfter(true);
		set.setInterpolator(new AccelerateInterpolator());
		return set;
	}

	public static Animation scaleFromTinyFade() {
		AnimationSet set = new AnimationSet(true);
		// Scales from a tenth of full size up to full size around the centre over 500 ms.
		ScaleAnimation scale = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		applyDuration(500, scale);
		set.addAnimation(scale);
		AlphaAnimation alpha = new AlphaAnimation(0.1f, 0.8f);
		applyDuration(500, alpha);
		set.addAnimation(alpha);
		return scale;
	}

	/**
	 * Slides horizontally into place from 150*scale pixels to the right (up) or to the left, over
	 * 300 ms with a sextic ease-out. The int cast truncates the offset: scale 1.33 gives 199.5,
	 * which becomes 199. fillAfter keeps the final position.
	 */
	public final Animation slideInterpolated(boolean up) {
		TranslateAnimation anim;
		if (up) {
			anim = new TranslateAnimation((int) (150 * GameContext.scale), 0, 0,
					0);
		} else {
			anim = new TranslateAnimation((int) (-150 * GameContext.scale), 0,
					0, 0);
		}
		applyDuration(300, anim);
		anim.setInterpolator(new EaseOutSexticOwnerInterpolator(this));
		anim.setFillAfter(true);
		return anim;
	}

	/**
	 * When up is true the view starts 200*scale pixels left and below its place; otherwise it
	 * starts right and above. It eases in with a quartic ease-out over 500 ms and stays there.
	 */
	public final Animation slideDiagonal(boolean up) {
		TranslateAnimation anim;
		if (up) {
			anim = new TranslateAnimation(-200 * GameContext.scale, 0,
					200 * GameContext.scale, 0);
		} else {
			anim = new TranslateAnimation(200 * GameContext.scale, 0,
					-200 * GameContext.scale, 0);
		}
		anim.setInterpolator(new EaseOutQuarticOwnerInterpolator(this));
		applyDuration(500, anim);
		anim.setFillAfter(true);
		return anim;
	}

	/**
	 * Moves up by distance when up is true, else down, over a fixed 800 ms. The direct setDuration
	 * call bypasses durationScale. There is no fill.
	 */
	public static TranslateAnimation dropInterpolated(boolean up, int distance) {
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, up ? -distance : distance);
		anim.setDuration(800);
		anim.setInterpolator(new EaseOutSexticPlainInterpolator());
		return anim;
	}

	/**
	 * Builds a 700 ms set holding one ArcFlyAnimation whose two amplitude factors come from the
	 * damage values and whose angle is randomised. The direction depends on isMe, and only the
	 * isMe branch passes the layout and half picture sizes to setPath.
	 */
	public static Animation randomScatter(boolean isMe, int foregoDamage,
			int totalDamage, ViewGroup layout,
			int pictureWidthHalf, int pictureHeightHalf) {

		AnimationSet set = new AnimationSet(true);

		// 固定抖动
		Animation shake;
		if (isMe) {
			shake = new TranslateAnimation(0, -40 * GameContext.scale, 0,
					40 * GameContext.scale);
		} else {
			shake = new TranslateAnimation(0, 40 * GameContext.scale, 0,
					-40 * GameContext.scale);
		}

		applyDuration(100, shake);

		// 随机抖动

		float preFlag = 0, postFlag = 0;// 之前、之后的一次伤害系数，用于判定抖动幅度
		// Both factors stay 0 when foregoDamage is 0 or negative. The guard also keeps the modulo
		// by foregoDamage from dividing by zero.
		if (foregoDamage > 0) {

			float preFlagD = 0, postFlagD = 0;// 之前、之后的一次伤害，用于判定抖动幅度

			if (isMe) {
				// preFlagD lies in [foregoDamage, 2*foregoDamage-1]. The abs of (nextInt %
				// preFlagD) / 3 lies in [0, preFlagD/3), so postFlagD lies in [2/3 of preFlagD,
				// preFlagD). Example: foregoDamage 30 and a pick of preFlagD 45 give postFlagD in
				// [30, 45); with totalDamage 100, preFlag is 0.45.
				preFlagD = (float) foregoDamage
						+ Math.abs(new Random().nextInt() % foregoDamage);
				preFlag = preFlagD / totalDamage;

				postFlagD = 2 * preFlagD / 3f
						+ Math.abs(new Random().nextInt() % preFlagD / 3f);
				postFlag = postFlagD / totalDamage;

			} else {
				// The roles swap here: postFlagD is drawn from [foregoDamage, 2*foregoDamage-1]
				// and preFlagD from [postFlagD/2, postFlagD).
				postFlagD = (float) foregoDamage
						+ Math.abs(new Random().nextInt() % foregoDamage);
				postFlag = postFlagD / totalDamage;

				preFlagD = postFlagD / 2 + Math.abs(new Random().nextInt()
						% postFlagD / 2);
				preFlag = preFlagD / totalDamage;

			}
		}

		// nextInt() % 30 can be negative, so theta ranges from 151 to 209.
		int theta = new Random().nextInt() % 30 + 180;

		Animation random;
		// The isMe branch negates the angle and both factors, which mirrors the arc.
		if (!isMe) {
			random = new ArcFlyAnimation(theta, postFlag, -preFlag);
		} else {
			random = new ArcFlyAnimation(-theta, -postFlag, preFlag);
			((ArcFlyAnimation) random).setPath(isMe, layout, pictureWidthHalf, pictureHeightHalf);
		}

		random.setDuration(700);

		set.addAnimation(random);

		set.setInterpolator(new AccelerateInterpolator());

		return set;
	}
	
	/**
	 * Same damage-factor and angle computation as randomScatter, but setPath is never called, so
	 * no layout or picture sizes are needed.
	 */
	public static Animation randomScatterNoGroup(boolean isMe, int foregoDamage,
			int totalDamage) {

		AnimationSet set = new AnimationSet(true);

		// 固定抖动
		Animation shake;
		if (isMe) {
			shake = new TranslateAnimation(0, -40 * GameContext.scale, 0,
					40 * GameContext.scale);
		} else {
			shake = new TranslateAnimation(0, 40 * GameContext.scale, 0,
					-40 * GameContext.scale);
		}

		applyDuration(100, shake);

		// 随机抖动

		float preFlag = 0, postFlag = 0;// 之前、之后的一次伤害系数，用于判定抖动幅度
		if (foregoDamage > 0) {

			float preFlagD = 0, postFlagD = 0;// 之前、之后的一次伤害，用于判定抖动幅度

			if (isMe) {
				preFlagD = (float) foregoDamage
						+ Math.abs(new Random().nextInt() % foregoDamage);
				preFlag = preFlagD / totalDamage;

				postFlagD = 2 * preFlagD / 3f
						+ Math.abs(new Random().nextInt() % preFlagD / 3f);
				postFlag = postFlagD / totalDamage;

			} else {
				postFlagD = (float) foregoDamage
						+ Math.abs(new Random().nextInt() % foregoDamage);
				postFlag = postFlagD / totalDamage;

				preFlagD = postFlagD / 2 + Math.abs(new Random().nextInt()
						% postFlagD / 2);
				preFlag = preFlagD / totalDamage;

			}
		}

		int theta = new Random().nextInt() % 30 + 180;

		Animation random;
		if (!isMe) {
			random = new ArcFlyAnimation(theta, postFlag, -preFlag);
		} else {
			random = new ArcFlyAnimation(-theta, -postFlag, preFlag);
		}

		random.setDuration(700);

		set.addAnimation(random);

		set.setInterpolator(new AccelerateInterpolator());

		return set;
	}

	/**
	 * When up is true the view moves left and down by 300*scale pixels; otherwise it moves right
	 * and up. It accelerates over 300 ms and snaps back since there is no fill.
	 */
	public static Animation slideAccelerate(boolean up) {
		TranslateAnimation anim;
		if (up) {
			anim = new TranslateAnimation(0, -300 * GameContext.scale, 0,
					300 * GameContext.scale);
			applyDuration(300, anim);
			anim.setInterpolator(new AccelerateInterpolator());
		} else {
			anim = new TranslateAnimation(0, 300 * GameContext.scale, 0,
					-300 * GameContext.scale);
			applyDuration(300, anim);
			anim.setInterpolator(new AccelerateInterpolator());
		}
		return anim;
	}

	/**
	 * Same directions as slideAccelerate, but over 70*scale pixels in 200 ms.
	 */
	public static Animation slideAccelerateWide(boolean up) {
		TranslateAnimation anim;
		if (up) {
			anim = new TranslateAnimation(0, -70 * GameContext.scale, 0,
					70 * GameContext.scale);
		} else {
			anim = new TranslateAnimation(0, 70 * GameContext.scale, 0,
					-70 * GameContext.scale);
		}
		anim.setInterpolator(new AccelerateInterpolator());
		applyDuration(200, anim);
		return anim;
	}

	/**
	 * The offset is +distance when reorderIn is true and -distance otherwise. This method sets no
	 * duration on the animation.
	 */
	public static Animation wobbleIn(boolean reorderIn, int distance) {

		SlideOffsetAnimation slideOutAnim = new SlideOffsetAnimation();

		if (reorderIn) {
			slideOutAnim.setOffset(distance);
		} else {
			slideOutAnim.setOffset(-distance);
		}
		slideOutAnim.setFillAfter(true);
		return slideOutAnim;
	}

	/**
	 * Grows from 0.66x to full size while fading in from 0 to 1. The 200 ms set on the set reaches
	 * both children.
	 */
	public static Animation shrinkFadeIn() {
		AnimationSet set = new AnimationSet(true);
		ScaleAnimation scale = new ScaleAnimation(0.66f, 1f, 0.66f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		set.addAnimation(scale);
		AlphaAnimation alpha = new AlphaAnimation(0, 1);
		set.addAnimation(alpha);
		applyDuration(200, set);

		return set;
	}

	/**
	 * Positive degrees turn clockwise on Android, so toLeft rotates +45 and the other branch
	 * rotates -45. The pivot is at the horizontal centre, three quarters of the way down. The
	 * overshoot swings past the target before settling, and with no fill the view returns to 0.
	 */
	public static Animation rotateOvershoot(boolean toLeft) {

		Animation anim;
		if (toLeft) {
			anim = new RotateAnimation(0, 45f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.75f);
		} else {
			anim = new RotateAnimation(0, -45f, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.75f);
		}
		anim.setInterpolator(new OvershootInterpolator());
		applyDuration(200, anim);

		return anim;
	}

	/**
	 * A counter-clockwise 60 degree turn around the centre over 500 ms, not held afterwards.
	 */
	public static Animation rotateBackward() {

		Animation anim;

		anim = new RotateAnimation(0, -60f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		applyDuration(500, anim);

		return anim;
	}

	/**
	 * Shrinks from 1.5x to normal while fading in over 200 ms, and keeps the end state.
	 */
	public static Animation scaleFadeInOut() {
		AnimationSet set = new AnimationSet(true);
		ScaleAnimation scale = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		set.addAnimation(scale);
		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		set.addAnimation(alpha);

		applyDuration(200, set);
		set.setFillAfter(true);

		return set;
	}

	/**
	 * Grows from 1x to 1.5x while alpha goes from 0.1 to 0.9. fillAfter leaves it enlarged at 0.9
	 * opacity.
	 */
	public static Animation scaleFadeInPop() {
		AnimationSet set = new AnimationSet(true);
		ScaleAnimation scale = new ScaleAnimation(1, 1.5f, 1, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		applyDuration(200, scale);
		set.addAnimation(scale);
		AlphaAnimation alpha = new AlphaAnimation(0.1f, 0.9f);
		applyDuration(200, alpha);
		set.addAnimation(alpha);
		set.setFillAfter(true);
		return set;
	}

	/**
	 * Shrinks from 1.5x to normal around the centre in 200 ms, with no fill.
	 */
	public static Animation scaleDown() {
		ScaleAnimation scale = new ScaleAnimation(1.5f, 1, 1.5f, 1,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		applyDuration(200, scale);
		return scale;
	}

	/**
	 * An identity scale held for 300 ms with fillAfter. It changes nothing and only spends time.
	 */
	public static Animation scaleHold() {
		ScaleAnimation scale = new ScaleAnimation(1, 1, 1, 1,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		applyDuration(300, scale);
		scale.setFillAfter(true);
		return scale;
	}

	/**
	 * Offsets are fractions of the view's own size. toRight starts one view height below and
	 * slides up into place; otherwise it starts one height above. It accelerates over 200 ms and
	 * holds.
	 */
	public static Animation slideInFill(boolean toRight) {
		TranslateAnimation animation;
		if (toRight) {
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0);
		} else {
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f,
					Animation.RELATIVE_TO_SELF, 0);
		}

		applyDuration(200, animation);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setFillAfter(true);
		return animation;
	}

	/**
	 * toRight starts one view width to the left and slides right into place; otherwise it starts
	 * one width to the right. It runs for time ms, accelerating, and holds.
	 */
	public static Animation slideInFromSide(boolean toRight, int time) {
		TranslateAnimation animation;
		if (toRight) {
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
					-1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		} else {
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
					1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
					0, Animation.RELATIVE_TO_SELF, 0);
		}

		applyDuration(time, animation);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setFillAfter(true);
		return animation;
	}

	/**
	 * One full turn every 4500 ms at constant speed. RESTART jumps from 360 to 0, which is the
	 * same orientation, so the loop shows no seam.
	 */
	public static Animation spinForever() {

		Animation anim;

		anim = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		applyDuration(4500, anim);
		anim.setInterpolator(new LinearInterpolator());
		// Spins until cancelled.
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.RESTART);

		return anim;
	}
	
	/**
	 * A single full turn over 3000 ms that slows toward the end.
	 */
	public static Animation spinDecelerate() {

		Animation anim;

		anim = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		applyDuration(3000, anim);
		anim.setInterpolator(new DecelerateInterpolator());

		return anim;
	}
	
	/**
	 * repeatCount 3 plays the turn four times in all: 4 x 300 ms = 1200 ms.
	 */
	public static Animation spinRepeatThrice() {

		Animation anim;

		anim = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		applyDuration(300, anim);
		anim.setRepeatCount(3);
		anim.setRepeatMode(Animation.RESTART);

		return anim;
	}
	
	/**
	 * A faster endless spin, one turn every 800 ms.
	 */
	public static Animation spinLinear() {

		Animation anim;

		anim = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		applyDuration(800, anim);
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.RESTART);

		return anim;
	}

	/**
	 * toRight runs from x = GameContext.screenWidth to -276*scale; otherwise it runs the other
	 * way. Each pass takes 80 ms and there are repeat + 1 passes, so repeat 2 gives 240 ms. The
	 * start offset is set only for a nonzero delay, and fillAfter holds the last frame.
	 */
	public static Animation slideRepeat(int delay, boolean toRight, int repeat) {

		TranslateAnimation animation;

		if (toRight) {
			animation = new TranslateAnimation(GameContext.screenWidth,
					-(276) * GameContext.scale, 0, 0);
		} else {
			animation = new TranslateAnimation(-(276) * GameContext.scale,
					GameContext.screenWidth, 0, 0);
		}
		applyDuration(80, animation);
		animation.setRepeatCount(repeat);
		animation.setRepeatMode(Animation.RESTART);
		animation.setFillAfter(true);
		if (delay != 0) {
			animation.setStartOffset(delay);
		}
		return animation;
	}

	/**
	 * toLeft moves right and up by distance pixels (x +distance, y -distance); otherwise it moves
	 * left and down. It decelerates over 250 ms.
	 */
	public static Animation slideDecelerate(boolean toLeft, int distance) {
		TranslateAnimation anim;
		if (toLeft) {
			anim = new TranslateAnimation(0, distance, 0, -distance);
		} else {
			anim = new TranslateAnimation(0, -distance, 0, distance);
		}
		anim.setInterpolator(new DecelerateInterpolator());
		applyDuration(250, anim);
		return anim;
	}

	/**
	 * The start offset is forced to 0, and the value passed as delay is used as the duration.
	 */
	public static Animation slideWithOffset(boolean toLeft, int distance,
			int delay) {
		TranslateAnimation anim;
		if (toLeft) {
			anim = new TranslateAnimation(0, distance, 0, -distance);
		} else {
			anim = new TranslateAnimation(0, -distance, 0, distance);
		}
		anim.setStartOffset(0);
		applyDuration(delay, anim);
		return anim;
	}

	/**
	 * A null animation is ignored. Otherwise the duration is multiplied by durationScale; applied
	 * to a set, it also reaches children that have no duration of their own.
	 */
	private static void applyDuration(int duration, Animation anim) {
		if (anim != null) {
			anim.setDuration(durationScale * duration);
		}
	}
}
