package com.briviVex.text.format;

import com.briviVex.gui.ICUIItemList;
import java.util.Locale;

public class ICTextFormatFactory {

	public ICUIItemList uiItemsDate;

	public ICTextFormat create(String p0, int p1) {
		return null;
	}

	public ICTextFormat create(int p0) {
		return null;
	}

	public ICFormatDate createDate(int p0, int p1) {
		return null;
	}

	public int getCategoryFormatIndex(int p0) {
		return 0;
	}

	public int getCategoryIndex(int p0) {
		return 0;
	}

	public Locale getLocale() {
		return Locale.getDefault();
	}

	/**
	 * The texts of the date formats (names of days and months).
	 */
	public ICUIItemList getUIStringsDate() {
		if (uiItemsDate == null)
			uiItemsDate = new ICUIItemList(new String[] { "com.briviVex.text.format.ICFormatDateText" });
		return uiItemsDate;
	}
}
