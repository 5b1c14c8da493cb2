package com.briviVex.util;

import java.util.Date;

public class ICDateInfo {

	public long dayOfMonth() {
		return 0;
	}

	public int dayOfWeek() {
		return 0;
	}

	public Object dayOfYear() {
		return null;
	}

	public Date getDate() {
		return null;
	}

	public int hourOfDay() {
		return 0;
	}

	public int minute() {
		return 0;
	}

	public int month() {
		return 0;
	}

	public Object quarter() {
		return null;
	}

	public Object second() {
		return null;
	}

	public void set(Date p0) {
	}

	public void set(Object p0, int p1, long p2, int p3, int p4, Object p5) {
	}

	public void set(double p0) {
	}

	public void set(long p0) {
	}

	public Object weekOfYear() {
		return null;
	}

	public Object year() {
		return null;
	}
}
