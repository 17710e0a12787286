/*
 * Writes integer values to an OutputStream and reads them back from byte arrays, low byte first.
 * It also reads a few fixed-offset header fields and a UTF-16LE name. Each writeX call fills one
 * of four shared static scratch arrays and then writes that whole array, so the next call
 * overwrites it. IOExceptions are printed and swallowed, so callers never learn that a write
 * failed.
 */
package com.branelia.sgqlz.uc.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public final class BinaryIo {
	/**
	 * Scratch arrays shared by every call of the matching writeX method; each is refilled just
	 * before its write.
	 */
	private static final byte[] oneByteBuf = new byte[1];
	private static final byte[] twoByteBuf = new byte[2];
	private static final byte[] fourByteBuf = new byte[4];
	private static final byte[] eightByteBuf = new byte[8];

	public static void writeByte(OutputStream out, byte thatByte) {
		try {
			oneByteBuf[0] = thatByte;
			out.write(oneByteBuf);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void writeShort(OutputStream out, short thatShort) {
		// Low byte goes first: 0x1234 is written as 0x34, 0x12.
		twoByteBuf[1] = (byte) (thatShort >> 8);
		twoByteBuf[0] = (byte) (thatShort >> 0);

		try {
			out.write(twoByteBuf);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void writeInt(OutputStream out, int thatInt) {
		putIntAt(fourByteBuf, thatInt, 0);

		try {
			out.write(fourByteBuf);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void writeLong(OutputStream out, long thatLong) {
		putLongAt(eightByteBuf, thatLong, 0);

		try {
			out.write(eightByteBuf);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills buf[offs..offs+3] low byte first and returns offs + 4, so calls can be chained to lay
	 * out consecutive fields.
	 */
	public static int putIntAt(final byte[] buf, int thatInt, int offs) {
		buf[offs + 3] = (byte) (thatInt >> 24);
		buf[offs + 2] = (byte) (thatInt >> 16);
		buf[offs + 1] = (byte) (thatInt >> 8);
		buf[offs + 0] = (byte) (thatInt >> 0);

		return offs += 4;
	}

	public static int putLongAt(final byte[] buf, long thatLong, int offs) {
		buf[offs + 7] = (byte) (thatLong >> 56);
		buf[offs + 6] = (byte) (thatLong >> 48);
		buf[offs + 5] = (byte) (thatLong >> 40);
		buf[offs + 4] = (byte) (thatLong >> 32);
		buf[offs + 3] = (byte) (thatLong >> 24);
		buf[offs + 2] = (byte) (thatLong >> 16);
		buf[offs + 1] = (byte) (thatLong >> 8);
		buf[offs + 0] = (byte) (thatLong >> 0);

		return offs += 8;
	}

	/**
	 * lo is sign-extended before the OR, so a negative lo fills the upper half: packInts(1, -1)
	 * yields -1, not 0x1FFFFFFFF.
	 */
	public static long packInts(int hi, int lo) {
		return (((long) hi) << 32) | lo;
	}

	public static short readShortAt(final byte[] buf, int offs) {
		return (short) (((buf[offs + 1]) << 8) | ((buf[offs + 0] & 0xff) << 0));
	}

	public static int readIntAt(final byte[] buf, int offs) {
		return (((buf[offs + 3] & 0xff) << 24) | ((buf[offs + 2] & 0xff) << 16)
				| ((buf[offs + 1] & 0xff) << 8) | ((buf[offs + 0] & 0xff) << 0));
	}

	/**
	 * Needs at least 66 bytes; byte 64 is the high byte.
	 */
	public static short readHeaderShort(byte[] buf) {
		// BIG-ENDIAN
		return (short) ((buf[65] & 0xff) | (buf[64] & 0xff) << 8);
	}

	public static long readHeaderLong(byte[] buf) {
		// LITTLE-ENDIAN
		return ((long) (buf[23] & 0xff) << 56)
				| (((long) buf[22] & 0xff) << 48)
				| (((long) buf[21] & 0xff) << 40)
				| (((long) buf[20] & 0xff) << 32)
				| (((long) buf[19] & 0xff) << 24)
				| (((long) buf[18] & 0xff) << 16)
				| (((long) buf[17] & 0xff) << 8)
				| (((long) buf[16] & 0xff) << 0);
	}

	public static byte[] copyBytes(byte[] buf, int offs, int count) {
		byte[] outbuf = new byte[count];
		System.arraycopy(buf, offs, outbuf, 0, count);
		return outbuf;
	}

	public static String readUtf16String(byte[] buf) {
		// Scans only the first 64 bytes, two at a time, for a zero UTF-16 unit. i ends at that
		// unit or at 64, and the terminator is left out of the string.
		int count = 64;
		int i = 0;

		for (i = 0; i < count; i += 2) {
			if (buf[i + 0] == 0 && buf[i + 0 + 1] == 0)
				break;
		}

		String outStr = null;

		try {
			outStr = new String(buf, 0, i, "UTF-16LE");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return outStr;
	}
}
