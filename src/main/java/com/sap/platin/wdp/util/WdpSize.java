package com.sap.platin.wdp.util;

import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.UIManager;

/**
 * A width or height as the server sends it: pixels ("120px" or "120"), font related ("10em",
 * "10ex") or a percentage of the space the parent gives ("50%").
 */
public class WdpSize
{
	private static final int kPX = 0;
	private static final int kEM = 1;
	private static final int kEX = 2;
	private static final int kPERCENT = 3;

	private final double mValue;
	private final int mMetric;

	private WdpSize(double value, int metric)
	{
		mValue = value;
		mMetric = metric;
	}

	/**
	 * @return the size, null for null, an empty or an unreadable text
	 */
	public static WdpSize valueOf(String text)
	{
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		String s = text.trim().toLowerCase();
		int metric = kPX;
		if (s.endsWith("%")) {
			metric = kPERCENT;
			s = s.substring(0, s.length() - 1);
		}
		else if (s.endsWith("px")) {
			s = s.substring(0, s.length() - 2);
		}
		else if (s.endsWith("em")) {
			metric = kEM;
			s = s.substring(0, s.length() - 2);
		}
		else if (s.endsWith("ex")) {
			metric = kEX;
			s = s.substring(0, s.length() - 2);
		}
		try {
			return new WdpSize(Double.parseDouble(s.trim()), metric);
		}
		catch (NumberFormatException e) {
			T.raceError("WdpSize.valueOf(): can't read size " + text);
			return null;
		}
	}

	public boolean isAbsoluteMetric()
	{
		return mMetric == kPX;
	}

	public boolean isFontRelatedMetric()
	{
		return mMetric == kEM || mMetric == kEX;
	}

	public boolean isPercentageMetric()
	{
		return mMetric == kPERCENT;
	}

	/**
	 * @return the size in pixels; font related sizes use the standard font
	 */
	public int getInPixels()
	{
		return getInPixels(null);
	}

	/**
	 * @param c the component whose font font related sizes use; null for the standard font
	 * @return the size in pixels; a percentage gives its number
	 */
	public int getInPixels(Component c)
	{
		if (!isFontRelatedMetric()) {
			return (int) Math.round(mValue);
		}
		Font font = (c != null && c.getFont() != null) ? c.getFont() : UIManager.getFont("Label.font");
		if (font == null) {
			font = new Font(Font.DIALOG, Font.PLAIN, 12);
		}
		double unit = font.getSize2D();
		if (mMetric == kEX) {
			FontMetrics fm = (c != null) ? c.getFontMetrics(font) : null;
			unit = (fm != null) ? fm.charWidth('x') : unit / 2;
		}
		return (int) Math.round(mValue * unit);
	}

	/**
	 * @return the pixels of the size within the available space
	 */
	private int inSpace(Component c, int available)
	{
		return isPercentageMetric() ? (int) Math.round(available * mValue / 100) : getInPixels(c);
	}

	/**
	 * The size of the component within the space given: each dimension with a size takes it (a
	 * percentage of the space), the others the preferred size.
	 */
	public static Dimension calcWdpSize(Component c, int width, int height, WdpSize wdpWidth, WdpSize wdpHeight)
	{
		Dimension pref = c.getPreferredSize();
		Dimension d = new Dimension(pref);
		if (wdpWidth != null) {
			d.width = wdpWidth.inSpace(c, width);
		}
		if (wdpHeight != null) {
			d.height = wdpHeight.inSpace(c, height);
		}
		return d;
	}

	/**
	 * The preferred size with the fixed (non percentage) sizes put in, but not below the minimum.
	 */
	public static Dimension calcPreferredSize(Dimension min, Dimension pref, WdpSize wdpWidth, WdpSize wdpHeight)
	{
		Dimension d = new Dimension(pref);
		if (wdpWidth != null && !wdpWidth.isPercentageMetric()) {
			d.width = Math.max(min.width, wdpWidth.getInPixels());
		}
		if (wdpHeight != null && !wdpHeight.isPercentageMetric()) {
			d.height = Math.max(min.height, wdpHeight.getInPixels());
		}
		return d;
	}

	/**
	 * The minimum size; a fixed (non percentage) size is also the minimum.
	 */
	public static Dimension calcMinimumSize(Dimension min, WdpSize wdpWidth, WdpSize wdpHeight)
	{
		Dimension d = new Dimension(min);
		if (wdpWidth != null && !wdpWidth.isPercentageMetric()) {
			d.width = wdpWidth.getInPixels();
		}
		if (wdpHeight != null && !wdpHeight.isPercentageMetric()) {
			d.height = wdpHeight.getInPixels();
		}
		return d;
	}

	public String toString()
	{
		String[] units = { "px", "em", "ex", "%" };
		return mValue + units[mMetric];
	}
}
