package com.briviVex.gui.dialog.control;

import java.awt.Dimension;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A simple extension to the ICEditText that provides support for numerical
 * values only. Plus, it adds the ability to attach a postfix to indicate the
 * unit of the value, like "cm", "ft", etc.
 */
public class ICEditNumber extends ICEditText
{
	/** Fixed preferred width for this edit field */
	protected static final int PREFERRED_WIDTH = 35;

	/** Format used to store the value */
	protected DecimalFormat formatDecimal;

	/** Postfix character string */
	protected String postfix;

	/**
	 * Creates new field with default number format ("#0").
	 */
	public ICEditNumber() {
		this("#0");
	}

	/**
	 * Creates new field with the specified format.
	 * @param	format					Number format specified as a String.
	 */
	public ICEditNumber(String format) {
		super();

		// Init members
		postfix = "";

		// Create format
		formatDecimal = new DecimalFormat(format);
	}

	/**
	 * Creates new field with the specified format and initial value.
	 * @param	format					Number format specified as a String.
	 *
	 * @param	value					Initial value of the edit field.
	 */
	public ICEditNumber(String format, String value) {
		super();

		// Init members
		postfix = "";

		// Create format
		formatDecimal = new DecimalFormat(format);

		// Set initial value
		try {
			// The value is parsed and reformatted so the stored text matches the format.
			// Unparsable input leaves the field empty. postfix is still "" at this point.
			super.setText(formatDecimal.format(formatDecimal.parse(value)) + postfix);
		} catch (ParseException e) { }
	}

	/**
	 * Sets the value of the edit field to the specified value.
	 * @param	value					New value.
	 */
	public void setValue(int value) {
		super.setText(formatDecimal.format(value) + postfix);
	}

	/**
	 * Returns the value of the edit field.
	 * @return					Numeric value.
	 * @throws	ParseException	Thrown for invalid formats.
	 */
	public int intValue() throws ParseException {
		// DecimalFormat.parse stops at the first unparsable character, so a trailing postfix is
		// ignored: "12cm" gives 12. Fractions are truncated: "3.7" gives 3. Empty text throws
		// ParseException.
		return formatDecimal.parse(super.getText()).intValue();
	}

	/**
	 * Sets the value of the edit field to the specified value.
	 * @param	value					New value.
	 */
	public void setValue(long value) {
		super.setText(formatDecimal.format(value) + postfix);
	}

	/**
	 * Returns the value of the edit field.
	 * @return					Numeric value.
	 * @throws	ParseException	Thrown for invalid formats.
	 */
	public long longValue() throws ParseException {
		return formatDecimal.parse(super.getText()).longValue();
	}

	/**
	 * Sets the value of the edit field to the specified value.
	 * @param	value					New value.
	 */
	public void setValue(float value) {
		super.setText(formatDecimal.format(value) + postfix);
	}

	/**
	 * Returns the value of the edit field.
	 * @return					Numeric value.
	 * @throws	ParseException	Thrown for invalid formats.
	 */
	public float floatValue() throws ParseException {
		return formatDecimal.parse(super.getText()).floatValue();
	}

	/**
	 * Sets the value of the edit field to the specified value.
	 * @param	value					New value.
	 */
	public void setValue(double value) {
		super.setText(formatDecimal.format(value) + postfix);
	}

	/**
	 * Returns the value of the edit field.
	 * @return					Numeric value.
	 * @throws	ParseException	Thrown for invalid formats.
	 */
	public double doubleValue() throws ParseException {
		return formatDecimal.parse(super.getText()).doubleValue();
	}

	/**
	 * Overriden method to filter text input and convert the string to a numeric value,
	 * then formatting the value again as a string. This is to make sure that a string
	 * can be reverse-parsed correctly by any of the value() functions.
	 * @param	text						Text to set.
	 */
	public void setText(String text) {
		if (text == null) text = "";
		try {
			// Example with format "#0": "12 cm" filters to "12" and is stored as "12" + postfix.
			// If parsing fails, as for "" or "-", the filtered text is kept unformatted.
			super.setText(formatDecimal.format(formatDecimal.parse(filterText(text))) + postfix);
		} catch (ParseException e) {
			super.setText(filterText(text) + postfix);
		}
	}

	/**
	 * Returns the postfix string.
	 * @return					Postfix string.
	 */
	public String getPostfix() {
		return postfix;
	}

	/**
	 * Sets the postfix string.
	 * @param	postfix						New postfix string.
	 */
	public void setPostfix(String postfix) {
		// Existing text is not reformatted. The new postfix only appears after the next setText or
		// setValue.
		this.postfix = postfix;
	}

	/**
	 * Returns the preferred size of this component.
	 * @return					Dimension.
	 */
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// Only the width is raised to at least PREFERRED_WIDTH. The height is left as the
		// superclass computes it.
		size.width = Math.max(size.width, PREFERRED_WIDTH);
		return size;
	}

	/**
	 * Returns the given text string filtered to contain only characters
	 * that will form a valid number.
	 * @param	text						Character string.
	 */
	protected static String filterText(String text) {
		// null passes through unchanged.
		if (text == null) return null;

		String nstr = "";
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			// Digits, '.', ',' and '-' are kept wherever they appear, so "a-1 2" becomes "-12".
			// Whether the result is a valid number is left to the parse.
			if ((ch == '1') || (ch == '2') || (ch == '3')
			 || (ch == '4') || (ch == '5') || (ch == '6')
			 || (ch == '7') || (ch == '8') || (ch == '9')
			 || (ch == '0') || (ch == '.') || (ch == ',')
			 || (ch == '-')) {
				nstr += ch;
			}
		}

		return nstr;
	}

	/**
	 * Called to create the default model.
	 */
	protected Document createDefaultModel() {
		// Characters typed into the field are not filtered by this document. Filtering happens
		// only in setText.
		return new NumberDocument();
	}

	/**
	 * Internal number document class. This document only overrides the method
	 * to insert new text into the document and ignores null text.
	 */
	static class NumberDocument extends PlainDocument
	{
		/**
		 * Inserts the text unless it is null.
		 * @param	where						Position to insert at.
		 * @param	text						String to insert.
		 * @param	attr						Attributes.
		 */
		public void insertString(int where, String text, AttributeSet attr) throws BadLocationException
		{
			// A null insert is dropped here instead of reaching PlainDocument.
			if (text == null)
				return;
			 
			super.insertString(where, text, attr);
		}
	}
}
