/*
 * Parses one quality row from a text line by reading fields in order from a StringBuilder through
 * TextUtil, id first and then name, and maps a quality number to a colour resource by name.
 */
package com.branelia.sgqlz.uc.model;

import android.content.Context;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * One row of hero_quality.csv: the quality id and its name.
 */
public final class HeroQuality {
	private byte id;
	private String name;

	public static HeroQuality parse(String line) {
		HeroQuality quality = new HeroQuality();
		StringBuilder sb = new StringBuilder(line);
		quality.id = TextUtil.readByte(sb);
		quality.name = TextUtil.readString(sb);
		return quality;
	}

	/**
	 * The text colour of a quality, the colour resource named quality_&lt;quality&gt;; 0 when
	 * there is none.
	 */
	public static int getColorRes(int quality) {
		Context ctx = GameContext.getInstance().getContext();
		return ctx.getResources().getIdentifier("quality_" + quality, "color",
				ctx.getPackageName());
	}

	public final Byte getId() {
		// Boxes the byte so it matches the Byte key that HeroInfoBase uses for its quality table
		// lookup.
		return Byte.valueOf(id);
	}

	public final String getName() {
		return name;
	}
}
