package com.branelia.sgqlz.uc.util;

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
		int end = row.indexOf(String.valueOf(FIELD_SEPARATOR));
		if (end < 0) {
			field = row.toString();
			row.setLength(0);
		} else {
			field = row.substring(0, end);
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
		return text == null || text.trim().length() == 0;
	}
}
