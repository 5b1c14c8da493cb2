package com.briviVex.util;

public class ICUtil {

	public static int HIBYTE(short p0) {
		return 0;
	}

	public static int HIINT(long p0) {
		return 0;
	}

	public static short HIWORD(int p0) {
		return 0;
	}

	public static int LOBYTE(short p0) {
		return 0;
	}

	public static int LOINT(long p0) {
		return 0;
	}

	public static short LOWORD(int p0) {
		return 0;
	}

	public static int MAKEINT(short p0, short p1) {
		return 0;
	}

	public static long MAKELONG(int p0, int p1) {
		return 0;
	}
}
