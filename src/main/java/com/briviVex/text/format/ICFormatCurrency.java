/*
 * Formats numeric text as a currency amount using the default locale's number settings, and turns
 * on digit grouping for categories 8 to 11. Categories 8 and 9 round to whole units, 10 and 11
 * keep two decimals, and any other category returns its text unchanged. Each call builds its own
 * DecimalFormat, so calls share no format state.
 */
package com.briviVex.text.format;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ICFormatCurrency extends ICTextFormat {


protected ICFormatCurrency(ICTextFormatFactory _Factory, String _format, int _category) {
		super(_Factory, _format, 2, _category);

		// rewrite format
		format = replaceSeparator(format);

		// separate digits for these categories
		switch (_category) {
			case 8:
			case 9:
			case 10:
			case 11: { seperateDigits = true; break; }
		}
	}

public String getFormatedString(String _text) {
	switch (categoryFormat) {
		case 8: { return getIntCurrency(_text); }
		case 9: { return getIntCurrency(_text); }
		case 10: { return getDoubleCurrency(_text); }
		case 11: { return getDoubleCurrency(_text); }
		default: return _text;
	}
}

public String getPattern() { return rereplaceSeparator(format); }

public Object clone() {
	// Hands the constructor the pattern with its separators restored, since the constructor runs
	// replaceSeparator on it again.
	return new ICFormatCurrency(factory, rereplaceSeparator(format), categoryFormat); }

// *********************************************** Currency Format ****************************************************

protected String getIntCurrency(String _int) {
	DecimalFormat _settedFormat = (DecimalFormat)NumberFormat.getNumberInstance();
	// The sign after the space is filled in with the locale's currency symbol. Default half-even
	// rounding, in a locale that groups with commas, turns 1234.5 into 1,234 and 1235.5 into
	// 1,236.
	_settedFormat.applyPattern("#,##0 \u00A4;-#,##0 \u00A4");

	// Text that is not a number throws NumberFormatException here, before the try, so the
	// exception reaches the caller.
	double _currency = Double.valueOf(_int).doubleValue();
	String _result = "";
		// If formatting throws, the method returns the empty starting value.
		try { _result = _settedFormat.format(_currency); }
		catch (IllegalArgumentException e) {
			System.out.println("IllegalArgumentException");
		}

	return _result;
}

protected String getDoubleCurrency(String _double) {
	DecimalFormat _settedFormat = (DecimalFormat)NumberFormat.getNumberInstance();
	_settedFormat.applyPattern("#,##0.00 \u00A4;-#,##0.00 \u00A4");

	double _currency = Double.valueOf(_double).doubleValue();
	String _result = "";
		try { _result = _settedFormat.format(_currency); }
		catch (IllegalArgumentException e) {
			System.out.println("IllegalArgumentException");
		}

	return _result;
}

}
