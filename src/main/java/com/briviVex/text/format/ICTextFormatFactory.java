package com.briviVex.text.format;

import com.briviVex.gui.ICUIItemList;
import java.util.Locale;

/**
 * Makes the text formats. A standard format is chosen by its number (the category format): 0 the
 * general number, 1-7 numbers, 8-11 currencies, 12-13 percent, 14-15 science, 16-17 fractions,
 * 18-38 dates and times, 39 text, 40-43 bookkeeping; its pattern is text 200099 + number of
 * ICTextFormatText. A pattern of no standard format gives a custom format (number 44) of the
 * category asked for.
 */
public class ICTextFormatFactory {

	/** first format number of each category, and the category bits (ICTextFormat) */
	private static final int[] FIRST = { 0, 8, 12, 14, 16, 18, 39, 40, 44 };
	private static final int[] CATEGORY = { 1, 2, 4, 8, 16, 32, 128, 256 };
	/** list index of a category bit in the texts 22600- (All, Custom, Number, Bookkeeping, ...) */
	private static final int[][] CATEGORY_INDEX = { { 1, 2 }, { 256, 3 }, { 32, 4 }, { 64, 5 }, { 4, 6 },
			{ 16, 7 }, { 8, 8 }, { 128, 9 }, { 2, 10 } };

	public ICUIItemList uiItemsDate;
	private ICUIItemList uiItems;

	public ICTextFormatFactory() {
		getUIStringsDate();
		uiItems = new ICUIItemList(new String[] { "com.briviVex.text.format.ICTextFormatText" });
	}

	/**
	 * Pattern of a standard format.
	 */
	public String getPattern(int categoryFormat) {
		return categoryFormat <= 0 ? "" : uiItems.get(200099 + categoryFormat).text;
	}

	private static int categoryOf(int categoryFormat) {
		for (int i = FIRST.length - 2; i >= 0; i--)
			if (categoryFormat >= FIRST[i])
				return CATEGORY[i];
		return 1;
	}

	public ICTextFormat create(int categoryFormat) {
		return create(getPattern(categoryFormat), categoryOf(categoryFormat), categoryFormat);
	}

	/**
	 * The standard format of the pattern, else a custom one of the category.
	 */
	public ICTextFormat create(String pattern, int category) {
		for (int cf = 1; cf < FIRST[FIRST.length - 1]; cf++)
			if (getPattern(cf).equals(pattern))
				return create(cf);
		if (pattern == null || pattern.length() == 0)
			return create(0);
		return create(pattern, category & 0xfff, FIRST[FIRST.length - 1]);
	}

	private ICTextFormat create(String pattern, int category, int categoryFormat) {
		switch (category) {
		case 2:
			return new ICFormatCurrency(this, pattern, categoryFormat);
		case 4:
			return new ICFormatPercent(this, pattern, categoryFormat);
		case 8:
			return new ICFormatScience(this, pattern, categoryFormat);
		case 16:
			return new ICFormatFraction(this, pattern, categoryFormat);
		case 32:
		case 64:
			return new ICFormatDate(this, pattern, categoryFormat);
		case 128:
			return new ICFormatText(this, pattern, categoryFormat);
		case 256:
			return new ICFormatBook(this, pattern, categoryFormat);
		default:
			return new ICFormatNumber(this, pattern, categoryFormat);
		}
	}

	/**
	 * A date format of a date unit (0 year, 1 quarter, 2 month, 3 week, 4 day, 5 to 7 date and time)
	 * in one of its forms.
	 */
	public ICFormatDate createDate(int dateUnit, int dateUnitFormat) {
		return new ICFormatDate(this, dateUnit, dateUnitFormat);
	}

	/**
	 * Index of a format within the formats of its category.
	 */
	public int getCategoryFormatIndex(int categoryFormat) {
		for (int i = FIRST.length - 1; i >= 0; i--)
			if (categoryFormat >= FIRST[i])
				return categoryFormat - FIRST[i];
		return 0;
	}

	/**
	 * Index of a category in the list of categories (texts 22600-22610).
	 */
	public int getCategoryIndex(int category) {
		if ((category & 0x4000) != 0)
			return 1;
		for (int i = 0; i < CATEGORY_INDEX.length; i++)
			if ((category & 0xfff) == CATEGORY_INDEX[i][0])
				return CATEGORY_INDEX[i][1];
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
