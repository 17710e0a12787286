/*
 * Text helpers for the game's tables and screens. The read, next and remove methods consume
 * comma-separated fields from the front of a StringBuilder row, so a table row is decoded by
 * calling them in field order on the same builder. The numeric readers trim and parse, throwing
 * NumberFormatException on bad text. The colour methods all end in the two colorText overloads,
 * which wrap text in font markup. The other methods test flags and strings, build names from the
 * hero tables in CacheManager, and make inline image tokens.
 */
package com.branelia.sgqlz.uc.util;

import android.util.Patterns;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.BaseInfo;
import com.branelia.sgqlz.uc.model.HeroQuality;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public final class TextUtil {

	// separator of the fields of a table row
	public static final char FIELD_SEPARATOR = ',';

	/**
	 * Removes the next field from the front of the row and returns it. A field ends at the next
	 * comma, which is removed with it; the last field runs to the end of the row. An exhausted row
	 * gives an empty field.
	 */
	public static String readString(StringBuilder row) {
		String field;
		// A comma always separates fields; there is no quoting, so a field cannot contain one.
		int end = row.indexOf(String.valueOf(FIELD_SEPARATOR));
		if (end < 0) {
			field = row.toString();
			row.setLength(0);
		} else {
			field = row.substring(0, end);
			// For the row "12,abc,3", the first call gives "12" and leaves "abc,3". The third call
			// gives "3" and empties the row, and a fourth gives "".
			row.delete(0, end + 1);
		}
		return field;
	}

	public static String nextString(StringBuilder row) {
		return readString(row);
	}

	public static String nextField(StringBuilder row) {
		return readString(row);
	}

	public static String removeCsv(StringBuilder row) {
		return readString(row);
	}

	public static void skipField(StringBuilder row) {
		readString(row);
	}

	// Numeric fields are read with surrounding blanks removed.
	public static int readInt(StringBuilder row) {
		// An empty field, as from an exhausted row, throws NumberFormatException.
		return Integer.parseInt(readString(row).trim());
	}

	public static int nextInt(StringBuilder row) {
		return readInt(row);
	}

	public static int removeCsvInt(StringBuilder row) {
		return readInt(row);
	}

	public static byte readByte(StringBuilder row) {
		return parseByte(readString(row));
	}

	public static byte nextByte(StringBuilder row) {
		return readByte(row);
	}

	public static byte removeCsvByte(StringBuilder row) {
		return readByte(row);
	}

	public static byte parseByte(String field) {
		// Only -128 to 127 fit; "200" throws NumberFormatException.
		return Byte.parseByte(field.trim());
	}

	public static short readShort(StringBuilder row) {
		return Short.parseShort(readString(row).trim());
	}

	public static short nextShort(StringBuilder row) {
		return readShort(row);
	}

	public static long readLong(StringBuilder row) {
		return Long.parseLong(readString(row).trim());
	}

	// a numeric field of any integral width (ids, times, amounts)
	public static long readValue(StringBuilder row) {
		return readLong(row);
	}

	public static float readFloat(StringBuilder row) {
		return Float.parseFloat(readString(row).trim());
	}

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	public static boolean isBlank(String text) {
		// "  " is blank but not empty.
		return text == null || text.trim().length() == 0;
	}

	public static String nonNull(String text) {
		return text == null ? "" : text;
	}

	public static String valueOrDefault(String text, String fallback) {
		return isEmpty(text) ? fallback : text;
	}

	// Keeps the first max characters and marks the cut.
	public static String truncate(String text, int max) {
		// Null passes through. A cut result is max + 3 characters long: truncate("abcdef", 4)
		// gives "abcd...". A negative max throws StringIndexOutOfBoundsException.
		if (text == null || text.length() <= max) {
			return text;
		}
		return text.substring(0, max) + "...";
	}

	public static String appendSuffix(String text, String suffix) {
		// A null text becomes "null" followed by the suffix.
		return text + suffix;
	}

	public static boolean isNumeric(String text) {
		if (isEmpty(text)) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			// Character.isDigit accepts any Unicode decimal digit, full-width ones included, but a
			// sign or decimal point gives false, so "-5" is not numeric.
			if (!Character.isDigit(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static boolean isDigital(String text) {
		return isNumeric(text);
	}

	// The number in the text, or 0 when it holds none.
	public static int toInt(String text) {
		try {
			// Blanks around the number and a sign are accepted: " -12 " gives -12. Null, "1.5" and
			// values beyond the int range all give 0.
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static int parseAmount(String text) {
		return toInt(text);
	}

	public static String formatDecimal(float value) {
		// At most one decimal and no trailing zero: 2.0f gives "2" and 2.46f gives "2.5". The
		// decimal separator follows the default locale.
		return new DecimalFormat("0.#").format(value);
	}

	// Replaces <param0>, <param1>, ... in the template with the arguments.
	public static String format(String template, String[] args) {
		String text = template;
		for (int i = 0; i < args.length; i++) {
			// Every occurrence of each marker is replaced, in index order, so {"A", "5"} turns
			// "<param0> has <param1>" into "A has 5". An argument that itself contains "<param1>"
			// is replaced in a later pass, and a null argument throws.
			text = text.replace("<param" + i + ">", args[i]);
		}
		return text;
	}

	// bit number bit of the flags
	public static boolean hasFlag(long flags, int bit) {
		// Arithmetic shift, then the lowest bit. Flags 0b1010 give true for bit 1 and false for
		// bit 2. Java uses only the low 6 bits of the shift count, so bit 64 tests bit 0.
		return (flags >> bit & 1L) == 1L;
	}

	public static boolean hasBit(long flags, int bit) {
		return hasFlag(flags, bit);
	}

	public static boolean checkBit(long flags, int bit) {
		return hasFlag(flags, bit);
	}

	public static boolean contains(long flags, int bit) {
		return hasFlag(flags, bit);
	}

	/**
	 * Rich text in the given color. The color is a color resource id or a color value; resource
	 * ids are those of the app's package (0x7f......).
	 */
	public static String colorText(String text, int color) {
		int value = color;
		// A value whose top byte is 0x7f is read as a resource id; any other value is used as the
		// colour itself.
		if (color >>> 24 == 0x7f) {
			value = GameContext.getInstance().getContext().getResources().getColor(color);
		}
		// The alpha byte is masked off and the rest is padded to six upper-case hex digits: 0xFF00
		// gives "#00FF00".
		return colorText(text, String.format("#%06X", Integer.valueOf(value & 0xFFFFFF)));
	}

	// The color is "#rrggbb" (the '#' may be left out); an empty color leaves the text plain.
	public static String colorText(String text, String color) {
		if (isEmpty(color)) {
			return text;
		}
		// colorText("5", "ff0000") gives <font color='#ff0000'>5</font>.
		return "<font color='" + (color.charAt(0) == '#' ? color : "#" + color) + "'>" + text + "</font>";
	}

	public static String color(String text, int color) {
		return colorText(text, color);
	}

	public static String color(String text, String color) {
		return colorText(text, color);
	}

	public static String colorize(String text, int color) {
		return colorText(text, color);
	}

	public static String colorize(int value, int color) {
		return colorText(String.valueOf(value), color);
	}

	public static String colorByRes(String text, int color) {
		return colorText(text, color);
	}

	public static String colorRes(String text, int color) {
		return colorText(text, color);
	}

	public static String colorByHex(String text, String color) {
		return colorText(text, color);
	}

	public static String colored(String text, int color) {
		return colorText(text, color);
	}

	public static String toColored(String text, int color) {
		return colorText(text, color);
	}

	public static String toColorText(String text, int color) {
		return colorText(text, color);
	}

	public static String withColor(String text, int color) {
		return colorText(text, color);
	}

	public static String wrapColor(String text, int color) {
		return colorText(text, color);
	}

	public static String wrapColor(String text, String color) {
		return colorText(text, color);
	}

	public static String applyColor(String text, int color) {
		return colorText(text, color);
	}

	public static String highlight(String text, int color) {
		return colorText(text, color);
	}

	public static String formatColored(String text, int color) {
		return colorText(text, color);
	}

	public static String getColor(String text, int color) {
		return colorText(text, color);
	}

	/**
	 * Unlike format(String, String[]), this overload colours the text; its second argument is a
	 * colour, not a template argument list.
	 */
	public static String format(String text, String color) {
		return colorText(text, color);
	}

	public static String styledText(String text, String color) {
		return colorText(text, color);
	}

	public static String formatName(String name, String color) {
		return colorText(name, color);
	}

	// a player's name in the player's name color
	public static String colorName(ArmyInfo army) {
		// An empty name colour leaves the name plain.
		return colorText(army.getName(), army.getNameColor());
	}

	public static String formatName(ArmyInfo army) {
		return colorName(army);
	}

	// the name of a hero type; an unknown type gives an empty name
	public static String formatName(int heroTypeId) {
		try {
			return ((BaseInfo) CacheManager.heroPropTable.get(Integer.valueOf(heroTypeId))).getName();
		} catch (GameException e) {
			return "";
		}
	}

	public static String formatLevel(int level) {
		return String.valueOf(level);
	}

	// a hero type's name with the hero's level
	public static String formatLevel(int level, int heroTypeId) {
		// A type named X at level 3 gives "X Lv3"; an unknown type gives " Lv3", with a leading
		// space.
		return formatName(heroTypeId) + " Lv" + level;
	}

	/**
	 * Plain concatenation with no separator: ("Atk ", 5) gives "Atk 5"; the next three methods do
	 * the same.
	 */
	public static String abilityText(String prefix, int value) {
		return prefix + value;
	}

	public static String numText(String prefix, int value) {
		return prefix + value;
	}

	public static String formatNumber(String prefix, int value) {
		return prefix + value;
	}

	public static String formatWithPrefix(String prefix, int value) {
		return prefix + value;
	}

	// a name in the color of a hero quality
	public static String coloredName(String name, int quality) {
		// The quality's colour goes through colorText(String, int), so it may be a resource id or
		// a colour value.
		return colorText(name, HeroQuality.getColorRes(quality));
	}

	public static String heroName(String name, int talent) {
		// The talent is used as the quality number.
		return coloredName(name, talent);
	}

	public static String getHeroName(BaseInfo hero, HeroQuality quality) {
		return coloredName(hero.getName(), quality.getId());
	}

	// The hero type's name in the talent's color; an unknown type gives an empty name.
	public static String getHeroName(int heroTypeId, int talent) {
		try {
			return coloredName(((BaseInfo) CacheManager.heroPropTable.get(Integer.valueOf(heroTypeId))).getName(), talent);
		} catch (GameException e) {
			return "";
		}
	}

	public static String getTalentName(int talent) {
		// The name comes from heroQualityTable in CacheManager.
		return CacheManager.heroQualityTable.getQualityName(talent);
	}

	public static String talentName(int talent) {
		return getTalentName(talent);
	}

	public static String getQualityName(HeroQuality quality) {
		return quality.getName();
	}

	public static String formatQuality(HeroQuality quality) {
		return quality.getName();
	}

	// Inline images #<prefix><digit># for each digit of the number.
	public static String numberImage(String prefix, int value) {
		// Each character of the decimal text becomes a token, so 305 with prefix n gives
		// #n3##n0##n5#. A negative number also makes a token for its '-' sign.
		String digits = String.valueOf(value);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			text.append('#').append(prefix).append(digits.charAt(i)).append('#');
		}
		return text.toString();
	}

	public static String toNumberImage(String prefix, int value) {
		return numberImage(prefix, value);
	}

	public static String getVipLevelImg(int level) {
		return "vip" + level;
	}

	public static String vipIcon(int level) {
		// Uses the same #…# token form as numberImage: level 3 gives #vip3#.
		return "#" + getVipLevelImg(level) + "#";
	}

	public static String vipLevelText(int level) {
		return "VIP" + level;
	}

	// the web addresses in the text, in order
	public static List findLinks(String text) {
		List links = new ArrayList();
		// Patterns.WEB_URL also matches bare host names without a scheme; a null text throws
		// NullPointerException.
		Matcher matcher = Patterns.WEB_URL.matcher(text);
		while (matcher.find()) {
			links.add(matcher.group());
		}
		return links;
	}

	// Fills the group with the background image, the kind image and the number.
	public static void fillNumberAnim(ViewGroup group, int value, int backgroundRes, int kindRes) {
		// Three new views are appended in this order: background, kind image, number text.
		// Existing children are not removed, so a second call on the same group adds three more,
		// and their arrangement depends on the group's type.
		ImageView background = new ImageView(group.getContext());
		background.setImageResource(backgroundRes);
		group.addView(background);
		ImageView kind = new ImageView(group.getContext());
		kind.setImageResource(kindRes);
		group.addView(kind);
		TextView number = new TextView(group.getContext());
		number.setText("+" + value);
		group.addView(number);
	}
}
