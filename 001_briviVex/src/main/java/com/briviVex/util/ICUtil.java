package com.briviVex.util;

/**
 * Splitting numbers into their low and high halves (p0 is the low half when joining), as the
 * record streams store them, low half first.
 */
public class ICUtil {

	public static int HIBYTE(short p0) {
		return (p0 >> 8) & 0xFF;
	}

	public static int HIINT(long p0) {
		return (int) (p0 >>> 32);
	}

	public static short HIWORD(int p0) {
		return (short) (p0 >>> 16);
	}

	public static int LOBYTE(short p0) {
		return p0 & 0xFF;
	}

	public static int LOINT(long p0) {
		return (int) p0;
	}

	public static short LOWORD(int p0) {
		return (short) p0;
	}

	public static int MAKEINT(short p0, short p1) {
		return (p1 << 16) | (p0 & 0xFFFF);
	}

	public static long MAKELONG(int p0, int p1) {
		return ((long) p1 << 32) | (p0 & 0xFFFFFFFFL);
	}
}
