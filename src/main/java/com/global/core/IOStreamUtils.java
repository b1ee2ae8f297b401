/*
 * Static stream helpers: one decodes a whole input stream as UTF-8 text, the other copies raw
 * bytes between streams through a fixed buffer.
 */
package com.global.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class IOStreamUtils {

	private static final int BUFFER_SIZE = 16384;

	public static String readStreamToString(InputStream is) throws IOException {
		StringBuilder sb = new StringBuilder(BUFFER_SIZE);
		// The try-with-resources block closes the reader, and the reader closes the InputStream it
		// wraps.
		try (InputStreamReader isr = new InputStreamReader(is, "UTF-8")) {
			int b;
			// Reads one char at a time; here BUFFER_SIZE only sets the StringBuilder's starting
			// capacity.
			while ((b = isr.read()) != -1) {
				sb.append((char) b);
			}
		}
		return sb.toString();
	}

	public static int copyStream(InputStream is, OutputStream os) throws IOException {
		int n, totalCount = 0;
		byte[] buffer = new byte[BUFFER_SIZE];
		// The loop stops when read returns 0 or -1. Neither stream is closed, and the return value
		// is the total number of bytes copied.
		while ((n = is.read(buffer)) > 0) {
			os.write(buffer, 0, n);
			totalCount += n;
		}
		return totalCount;
	}
}
