/*
 * Decodes game images from the storage directory using shared BitmapFactory.Options presets. It
 * also flips, rotates and scales bitmaps and writes the results back as PNG files under derived
 * names, builds frame animations from a ConfigRecord, and tints view backgrounds with preset color
 * filters. The static block builds six option presets and four filters once, at class
 * initialization. Callers pick a preset by file name through chooseOptions or by number through
 * optionsByType, and both paths end in decodeFile. The name helpers insert a suffix before the
 * first dot, and buildAnimation uses sizedName to rebuild the cache keys it drops when a frame
 * fails.
 */
package com.branelia.sgqlz.uc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;
import android.view.View;

import com.branelia.sgqlz.uc.battle.anim.FrameAnimDrawable;
import com.branelia.sgqlz.uc.config.ImageCache;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ConfigRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class ImageUtil {
	/**
	 * Shared presets used by every decode here, so changing a field on one changes all later
	 * decodes that use it. The first three scale from a fixed source density, and the Scaled three
	 * keep the file's pixel size.
	 */
	public static BitmapFactory.Options rgb565Options;
	public static BitmapFactory.Options argb4444Options;
	public static BitmapFactory.Options argb8888Options;
	public static BitmapFactory.Options rgb565ScaledOptions;
	public static BitmapFactory.Options argb4444ScaledOptions;
	public static BitmapFactory.Options argb8888ScaledOptions;

	public static ColorMatrixColorFilter grayFilter = null;
	public static ColorMatrixColorFilter warmFilter = null;
	public static ColorMatrixColorFilter coolFilter = null;
	public static ColorMatrixColorFilter sepiaFilter = null;

	static {
		// 根据资源获取bitmap使用的
		rgb565Options = new BitmapFactory.Options();
		// With inDensity 240 and the target at GameContext.densityDpi, decoding scales by
		// densityDpi/240, so at 320 dpi a 240-pixel-wide image decodes 320 pixels wide. densityDpi
		// is read once when the class initializes, and these presets never see a later change.
		rgb565Options.inDensity = 240;
		rgb565Options.inTargetDensity = GameContext.densityDpi;
		rgb565Options.inPreferredConfig = Bitmap.Config.RGB_565;
		rgb565Options.inPurgeable = true;
		rgb565Options.inInputShareable = true;

		argb4444Options = new BitmapFactory.Options();
		argb4444Options.inDensity = 240;
		argb4444Options.inTargetDensity = GameContext.densityDpi;
		argb4444Options.inPreferredConfig = Bitmap.Config.ARGB_4444;
		argb4444Options.inPurgeable = true;
		argb4444Options.inInputShareable = true;

		argb8888Options = new BitmapFactory.Options();
		argb8888Options.inDensity = 240;
		argb8888Options.inTargetDensity = GameContext.densityDpi;
		argb8888Options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		argb8888Options.inPurgeable = true;
		argb8888Options.inInputShareable = true;

		// 获得缩放过的bitmap使用的
		rgb565ScaledOptions = new BitmapFactory.Options();
		// Equal source and target densities give a scale factor of 1, so these presets decode at
		// the file's own size.
		rgb565ScaledOptions.inDensity = GameContext.densityDpi;
		rgb565ScaledOptions.inTargetDensity = GameContext.densityDpi;
		rgb565ScaledOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		rgb565ScaledOptions.inPurgeable = true;
		rgb565ScaledOptions.inInputShareable = true;

		argb4444ScaledOptions = new BitmapFactory.Options();
		argb4444ScaledOptions.inDensity = GameContext.densityDpi;
		argb4444ScaledOptions.inTargetDensity = GameContext.densityDpi;
		argb4444ScaledOptions.inPreferredConfig = Bitmap.Config.ARGB_4444;
		argb4444ScaledOptions.inPurgeable = true;
		argb4444ScaledOptions.inInputShareable = true;

		argb8888ScaledOptions = new BitmapFactory.Options();
		argb8888ScaledOptions.inDensity = GameContext.densityDpi;
		argb8888ScaledOptions.inTargetDensity = GameContext.densityDpi;
		argb8888ScaledOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		argb8888ScaledOptions.inPurgeable = true;
		argb8888ScaledOptions.inInputShareable = true;

		ColorMatrix grayMatrix = new ColorMatrix(); // set为新矩阵
		// ColorMatrix reads 4 rows of 5 values: R, G, B, A coefficients plus an offset. The red,
		// green and blue rows here are the same weighted sum of the input channels, so the three
		// outputs are equal, and alpha passes through.
		grayMatrix
				.set(new float[] { 0.308f, 0.609f, 0.082f, 0, 0, 0.308f, 0.609f,
						0.082f, 0, 0, 0.308f, 0.609f, 0.082f, 0, 0, 0, 0, 0, 1,
						0 });
		grayFilter = new ColorMatrixColorFilter(grayMatrix);

		ColorMatrix warmMatrix = new ColorMatrix();
		// Identity coefficients with per-channel offsets of +100 red, +70 green and -16 blue.
		warmMatrix
				.set(new float[] { 1, 0, 0, 0, 100, 0, 1, 0, 0, 70, 0, 0, 1, 0,
						-16, 0, 0, 0, 1, 0 });
		warmFilter = new ColorMatrixColorFilter(warmMatrix);

		ColorMatrix coolMatrix = new ColorMatrix();
		// Identity coefficients with per-channel offsets of +100 red, -10 green and -90 blue.
		coolMatrix
				.set(new float[] { 1, 0, 0, 0, 100, 0, 1, 0, 0, -10, 0, 0, 1,
						0, -90, 0, 0, 0, 1, 0 });
		coolFilter = new ColorMatrixColorFilter(coolMatrix);

		ColorMatrix sepiaMatrix = new ColorMatrix();
		sepiaMatrix
				.set(new float[] { 0.308f, 0.609f, 0.082f, 0, -24, 0.308f,
						0.609f, 0.082f, 0, -3, 0.308f, 0.609f, 0.082f, 0, 18, 0,
						0, 0, 1, 0 });
		sepiaFilter = new ColorMatrixColorFilter(sepiaMatrix);
	}

	/**
	 * Transforms apply in this order: a vertical flip only when flipflag is 1, then a rotation by
	 * rotateflag degrees about the center only when it is positive, then a fixed 1.8x scale. A
	 * 100x50 bitmap with neither flag comes back about 180x90. Returns null for a null input or on
	 * OutOfMemoryError, and the source is not recycled here.
	 */
	public static Bitmap rotateScale(Bitmap bitmap, int flipflag,
			int rotateflag) {
		if (bitmap == null)
			return null;
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Bitmap resizedBitmap = null;
		Matrix matrix = new Matrix();
		if (1 == flipflag) {
			matrix.postScale(1, -1, w / 2, h / 2); // 竖向镜像翻转
		}
		if (0 < rotateflag) {
			matrix.postRotate(rotateflag, (float) bitmap.getWidth() / 2,
					(float) bitmap.getHeight() / 2);
		}
		float x = 1.8f;
		matrix.postScale(x, x);
		try {
			resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			if (resizedBitmap == null)
				return null;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return resizedBitmap;
	}

	/**
	 * Flips horizontally and writes a PNG under maskName(name), so "unit.png" becomes
	 * "unit_m.png". The flipped bitmap is returned even when the write fails, because IOException
	 * is swallowed.
	 */
	public static Bitmap mirrorSave(Bitmap bitmap, String name) {
		if (bitmap == null)
			return null;
		Matrix m = new Matrix();
		// 镜像水平翻转
		m.setScale(-1, 1);
		Bitmap mbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), m, true);
		try {
			FileOutputStream out = new FileOutputStream(GameContext.getInstance().getStorage()
					.getFile(maskName(name)));
			mbmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
		}
		return mbmp;
	}

	/**
	 * Rotates about the center and saves under rotatedName, which truncates the angle: "unit.png"
	 * at 90.5 degrees is written as "unit_r90.png". The rotated bitmap is returned whether or not
	 * the write succeeds.
	 */
	public static Bitmap rotateSave(Bitmap bitmap, String name, float degrees) {
		if (bitmap == null)
			return null;
		Matrix m = new Matrix();
		m.postRotate(degrees, (float) bitmap.getWidth() / 2,
				(float) bitmap.getHeight() / 2);
		Bitmap mbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), m, true);
		try {
			FileOutputStream out = new FileOutputStream(GameContext.getInstance().getStorage()
					.getFile(rotatedName(name, degrees)));
			mbmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
		}
		return mbmp;
	}

	/**
	 * Percentages scale each side and truncate: 200x120 at 50 and 75 percent gives 100x90, saved
	 * as "unit_50_75.png". On OutOfMemoryError the caller's source bitmap is recycled before null
	 * is returned, so the caller must not draw it afterwards.
	 */
	public static Bitmap scaleSave(Bitmap bitmap, String name,
			float widthPercent, float heightPercent) {
		if (bitmap == null)
			return null;
		Bitmap resizedBitmap = null;
		try {
			int destWidth = (int) (bitmap.getWidth() * widthPercent / 100);
			int destHeight = (int) (bitmap.getHeight() * heightPercent / 100);
			resizedBitmap = Bitmap.createScaledBitmap(bitmap, destWidth,
					destHeight, true);
			if (resizedBitmap == null)
				return null;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			if (!bitmap.isRecycled())
				bitmap.recycle();
			return null;
		}
		try {
			FileOutputStream out = new FileOutputStream(GameContext.getInstance().getStorage()
					.getFile(sizedName(name, (int) widthPercent, (int) heightPercent)));
			resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
		}
		return resizedBitmap;
	}

	public static Bitmap loadBitmap(String name, BitmapFactory.Options options) {
		return decodeFile(name, options);
	}

	/**
	 * 2 selects density-scaled ARGB_8888 and 3 selects density-scaled RGB_565. Any other value,
	 * including 0 or a negative number, selects the unscaled ARGB_8888 preset.
	 */
	public static BitmapFactory.Options optionsByType(int inPreferredConfig) {
		if (2 == inPreferredConfig) {
			return argb8888Options;
		} else if (3 == inPreferredConfig) {
			return rgb565Options;
		} else {
			return argb8888ScaledOptions;
		}
	}

	// jpg and digit-named images decode as RGB_565; without the flag other images decode as ARGB_8888
	public static BitmapFactory.Options chooseOptions(String str,
			boolean isAlphaMask) {
		// The name must be non-empty because charAt(0) is read. The ".jpg" test ignores case, but
		// the "mask" prefix test does not. isAlphaMask picks the unscaled presets: with it set,
		// "mask_a.png" gets argb8888ScaledOptions and "hero.png" gets argb4444ScaledOptions.
		if (str.toLowerCase().endsWith(".jpg") || Character.isDigit(str.charAt(0))) {
			return isAlphaMask ? rgb565ScaledOptions : rgb565Options;
		} else if (str.startsWith("mask")) {
			return isAlphaMask ? argb8888ScaledOptions : argb8888Options;
		} else {
			return isAlphaMask ? argb4444ScaledOptions : argb8888Options;
		}
	}

	/**
	 * Builds a one-shot animation with one frame per character of cr.getCode(), loading
	 * "<title>_<char>.png" for each. The first frame lasts a quarter of getCountA() by integer
	 * division and the rest the full value, so countA 200 with code "abc" gives ticks of 50, 200,
	 * 200. Returns null for a null record, an empty code, or as soon as any frame fails to load.
	 */
	public static FrameAnimDrawable buildAnimation(ConfigRecord cr) {
		if (cr == null) {
			return null;
		}
		String pics = cr.getCode();
		if (null == pics || pics.length() == 0) {
			return null;
		}
		int count = pics.length();
		FrameAnimDrawable anim = new FrameAnimDrawable(cr);
		for (int i = 0; i < count; i++) {
			char c = pics.charAt(i);
			String name = cr.getTitle();
			int tick = 0;
			if (i == 0) {
				tick = cr.getCountA() / 4;
			} else {
				tick = cr.getCountA();
			}
			Drawable frame = null;
			System.gc();
			frame = GameContext.getInstance().loadDrawableFrame(name + "_" + c + ".png", 2);
			if (null != frame) {
				anim.addFrame(frame, tick);
			} else {
				// On a missing frame, every frame already added is undone: its bitmap is recycled
				// and its cache entry is removed. A partial animation is never returned. Frame j
				// came from pics.charAt(j), because frames are added in code order.
				System.gc();
				int number = anim.getNumberOfFrames();
				for (int j = 0; j < number; j++) {
					Drawable ff = anim.getFrame(j);
					if (ff != null && ff instanceof BitmapDrawable) {
						Bitmap bb = ((BitmapDrawable) ff).getBitmap();
						if (bb != null && !bb.isRecycled()) {
							bb.recycle();
						}
					}
					String flag;
					// The key depends on the record's flags. With both flags 0 and no positive
					// offset it is the sized name, so "hero_a.png" at 80x60 becomes
					// "hero_a_80_60.png". Otherwise the offset is appended, as in "hero_a.png_5".
					if (cr.getFlagA() == 0 && cr.getFlagB() == 0 && cr.getOffsetX() <= 0) {
						flag = name + "_" + pics.charAt(j) + ".png";
						flag = sizedName(flag, cr.getWidth(), cr.getHeight());
					} else {
						flag = name + "_" + pics.charAt(j) + ".png" + "_" + cr.getOffsetX();
					}
					ImageCache ic = GameContext.getInstance().getImageCache();
					Bitmap ll = ic.get(flag);
					if (ll != null && !ll.isRecycled()) {
						ic.remove(flag);
					}
				}
				return null;
			}
		}
		anim.setOneShot(true);
		return anim;
	}

	public static String maskName(String name) {
		return appendSuffix(name, "_m");
	}

	public static String rotatedName(String name, float degrees) {
		return appendSuffix(name, "_r" + (int) degrees);
	}

	/**
	 * Inserts "_x_y" before the first dot, not the last, so "hero.anim.png" with 50 and 75 becomes
	 * "hero_50_75.anim.png". A name without a dot gets the suffix at the end.
	 */
	public static String sizedName(String name, int xscale, int yscale) {
		int dotPos = name.indexOf(".");
		if (dotPos == -1) {
			name += "_" + xscale + "_" + yscale;
		} else {
			name = name.substring(0, dotPos) + "_" + xscale + "_" + yscale
					+ name.substring(dotPos, name.length());
		}
		return name;
	}

	/**
	 * Uses the same first-dot insertion as sizedName, so "unit.png" with "_r90" becomes
	 * "unit_r90.png".
	 */
	private static String appendSuffix(String name, String suffix) {
		int dotPos = name.indexOf(".");
		if (dotPos == -1) {
			name += suffix;
		} else {
			name = name.substring(0, dotPos) + suffix
					+ name.substring(dotPos, name.length());
		}
		return name;
	}

	/**
	 * Walks the list from last to first and turns each Integer into "#" + s + token + "#". -1
	 * gives "w", -2 gives "dot" and 0 to 9 give the digit; any other value adds nothing. Parts [3,
	 * 1] with s "n" give "#n1##n3#". Elements must be non-null Integers, and a null or empty list
	 * gives an empty string.
	 */
	public static String buildTagString(ArrayList tagParts, String s) {
		StringBuilder sb = new StringBuilder();
		if (tagParts != null && tagParts.size() > 0) {
			for (int j = tagParts.size() - 1; j >= 0; j--) {
				Integer part = (Integer) tagParts.get(j);
				switch (part) {
				case -1:
					sb.append("#").append(s).append("w#");
					break;
				case -2:
					sb.append("#").append(s).append("dot#");
					break;
				case 0:
					sb.append("#").append(s).append("0#");
					break;
				case 1:
					sb.append("#").append(s).append("1#");
					break;
				case 2:
					sb.append("#").append(s).append("2#");
					break;
				case 3:
					sb.append("#").append(s).append("3#");
					break;
				case 4:
					sb.append("#").append(s).append("4#");
					break;
				case 5:
					sb.append("#").append(s).append("5#");
					break;
				case 6:
					sb.append("#").append(s).append("6#");
					break;
				case 7:
					sb.append("#").append(s).append("7#");
					break;
				case 8:
					sb.append("#").append(s).append("8#");
					break;
				case 9:
					sb.append("#").append(s).append("9#");
					break;
				}
			}
		}
		return sb.toString();
	}

	/**
	 * A nine-patch background is tinted in place. A bitmap background is replaced by a new
	 * BitmapDrawable over the same bitmap, so the filter lands on the new object. A null view, a
	 * null background or any other drawable type is left alone.
	 */
	public static void applyGrayFilter(View v) {
		if (v == null)
			return;
		Drawable drawable = v.getBackground();
		if (drawable == null)
			return;
		if (drawable instanceof NinePatchDrawable) {
			drawable.setColorFilter(grayFilter);
			v.setBackgroundDrawable(drawable);
		} else if (drawable instanceof BitmapDrawable) {
			Drawable mask = new BitmapDrawable(GameContext.getInstance().getResources(),
					((BitmapDrawable) drawable).getBitmap());
			mask.setColorFilter(grayFilter);
			v.setBackgroundDrawable(mask);
		}
	}

	/**
	 * Wraps whatever bitmap GameContext loads under this name, using the activity's resources.
	 */
	public static BitmapDrawable loadDrawable(String imgName) {
		Bitmap b = GameContext.getInstance().loadBitmap(imgName);
		return new BitmapDrawable(GameContext.getInstance().getActivity().getResources(), b);
	}

	/**
	 * Uses the density-scaled preset that chooseOptions picks without the flag. loadScaledImage
	 * below passes the flag instead.
	 */
	public static Bitmap loadImage(String imgName) {
		return decodeFile(imgName, chooseOptions(imgName, false));
	}

	public static Bitmap loadScaledImage(String imgName) {
		return decodeFile(imgName, chooseOptions(imgName, true));
	}

	/**
	 * Always asks GameContext for the named image rotated by 180 degrees.
	 */
	public static BitmapDrawable loadRotatedDrawable(String imgName) {
		Bitmap b = GameContext.getInstance().loadRotatedBitmap(imgName, 180.0F);
		return new BitmapDrawable(GameContext.getInstance().getActivity().getResources(), b);
	}

	/**
	 * Note the height-before-width parameter order, which is passed through unchanged. Returns
	 * null when GameContext yields no bitmap.
	 */
	public static BitmapDrawable loadScaledDrawable(String imgName, int height,
			int width) {
		Bitmap b = GameContext.getInstance().loadBitmapCropped(imgName, height, width);
		if (b != null) {
			return new BitmapDrawable(GameContext.getInstance().getActivity().getResources(), b);
		}
		return null;
	}

	/**
	 * Clears whatever filter the current background carries, which after applyGrayFilter or
	 * applySepiaFilter is the tinted drawable itself, then redraws the view.
	 */
	public static void clearFilter(View v) {
		if (v == null)
			return;
		Drawable drawable = v.getBackground();
		if (drawable == null)
			return;
		if (drawable instanceof NinePatchDrawable
				|| drawable instanceof BitmapDrawable) {
			drawable.clearColorFilter();
			v.setBackgroundDrawable(drawable);
			v.invalidate();
		}
	}

	/**
	 * Applies the same replacement as applyGrayFilter, but v must be non-null because
	 * getBackground is called without a check.
	 */
	public static void applySepiaFilter(View v) {
		Drawable drawable = v.getBackground();
		if (drawable != null && drawable instanceof NinePatchDrawable) {
			drawable.setColorFilter(sepiaFilter);
			v.setBackgroundDrawable(drawable);
		} else if (drawable != null && drawable instanceof BitmapDrawable) {
			Drawable mask = new BitmapDrawable(GameContext.getInstance().getResources(),
					((BitmapDrawable) drawable).getBitmap());
			mask.setColorFilter(sepiaFilter);
			v.setBackgroundDrawable(mask);
		}
	}

	/**
	 * Resolves the name through the game storage and returns null if the file is absent.
	 * BitmapFactory treats inPreferredConfig as a preference only. When the decoded config differs
	 * (null on only one side counts as different), the bitmap is copied into the requested config
	 * and the decoded one is recycled. Any Exception is logged and an OutOfMemoryError printed,
	 * and both return null.
	 */
	private static Bitmap decodeFile(String fileName, BitmapFactory.Options opt) {
		try {
			File f = GameContext.getInstance().getStorage().getFile(fileName);
			if (!f.exists()) {
				return null;
			}
			Bitmap bmp = BitmapFactory.decodeFile(f.getAbsolutePath(), opt);
			if (bmp != null) {
				Bitmap.Config bmpConfig = bmp.getConfig();
				Bitmap.Config config = opt.inPreferredConfig;
				boolean match = false;
				if (bmpConfig == null && config == null) {
					match = true;
				} else if (bmpConfig != null && config != null) {
					match = bmpConfig.equals(config);
				}

				if (!match) {
					Bitmap mbmp = bmp.copy(opt.inPreferredConfig, false);
					bmp.recycle();
					return mbmp;
				}
			}
			return bmp;
		} catch (Exception e) {
			Log.e("ImageUtil", e.getMessage(), e);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return null;
	}

}
