/*
 * Formats numeric text for categories 40 to 43 and turns on digit grouping for them. Categories 40
 * and 41 go through getInt, 42 and 43 through getDouble with 2, and any other category returns its
 * text unchanged.
 */
package com.briviVex.text.format;

public class ICFormatBook extends ICTextFormat {
	double ganzzahl = 1.0;
	int    zaehler = 0; 
	int    nenner  = 1;

protected ICFormatBook(ICTextFormatFactory _Factory, String _format, int _category) {
		super(_Factory, _format, 256, _category);

		// rewrite format
		format = replaceSeparator(format);

		// separate digits for these categories
		switch (_category) {
			case 40:
			case 41:
			case 42:
			case 43: { seperateDigits = true; break; }
		}
	}

public String getFormatedString(String _text) {
	switch (categoryFormat) {
		case 40: { return getInt(_text); }
		case 41: { return getInt(_text); }
		case 42: { return getDouble(_text, 2); }
		case 43: { return getDouble(_text, 2); }
		default: return _text;
	}
}

public String getPattern() { return rereplaceSeparator(format); }

public Object clone() {
	// Passes the pattern back through rereplaceSeparator because the new instance's constructor
	// runs replaceSeparator on it again.
	return new ICFormatBook(factory, rereplaceSeparator(format), categoryFormat); };
}
