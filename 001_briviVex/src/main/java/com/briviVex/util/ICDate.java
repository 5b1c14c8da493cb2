package com.briviVex.util;

public class ICDate {

	public long getUnitBegin(long p0, int p1) {
		return 0;
	}

	public int getUnitEnd(long p0, int p1) {
		return 0;
	}

	public int getUnitRange(long p0, int p1) {
		return 0;
	}
}
