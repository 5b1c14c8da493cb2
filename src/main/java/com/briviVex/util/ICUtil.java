package com.briviVex.util;

/**
 * Splitting numbers into their low and high halves and joining them again, as the record streams
 * store them, low half first.
 */
public class ICUtil {

	public static int HIBYTE(short value) {
		return (value >> 8) & 0xFF;
	}

	public static int HIINT(long value) {
		return (int) (value >>> 32);
	}

	public static short HIWORD(int value) {
		return (short) (value >>> 16);
	}

	public static int LOBYTE(short value) {
		return value & 0xFF;
	}

	public static int LOINT(long value) {
		return (int) value;
	}

	public static short LOWORD(int value) {
		return (short) value;
	}

	public static int MAKEINT(short low, short high) {
		return (high << 16) | (low & 0xFFFF);
	}

	public static long MAKELONG(int low, int high) {
		return ((long) high << 32) | (low & 0xFFFFFFFFL);
	}
}
