/*
 * Inflates gzip bytes fully in memory, reading up to 1024 bytes at a time until the stream ends.
 */
package com.branelia.sgqlz.uc.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public final class GzipUtil {

	// Inflates a whole gzip stream; data that is not gzip throws an IOException.
	public static byte[] decompress(byte[] data) throws IOException {
		GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The buffer size only sets the chunk per read; the output grows to the full inflated
		// length.
		byte[] buffer = new byte[1024];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		in.close();
		return out.toByteArray();
	}
}
