package com.sap.components.controls.calendar2;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * <pre>
 * Style, selection and color constants for the calendar control <code>SapCalendar</code>.
 * 1. The style constants are bit flags and can be combined,
 *    e.g. CNCA_STYLE_V_NAVIGATOR | CNCA_STYLE_H_NAVIGATOR.
 * 2. The colors are held in the array "colorArray", filled by initColors and read by getCalendarColor,
 *    see "CalendarColor".
 * 3. CalendarColor has two fields that describe the color of a cell: "outline color" and "fill color".
 *  
 * REMARKS  
 * 1. def. in UIManager: calendarColorOutline1-8, calendarColorFill1-8
 * 2. def. in UIManager: calendarColorSelectedCell, calendarColorToday
 * 3. def. in UIManager (optional): calendarColorBackground1, calendarColorBackground2, calendarColorFocus
 * </pre>
 */


public class SapCalendarStyles 
{
    /********************
     * bitFLags -> style
     ********************/
    
    public static final int CNCA_STYLE_DTPICKER         = 0x01;
    /**
     * Each style flag owns a separate bit, so callers test a style with (style & flag) > 0.
     */
    public static final int CNCA_STYLE_V_NAVIGATOR      = 0x02;
    public static final int CNCA_STYLE_H_NAVIGATOR      = 0x04;
    public static final int CNCA_STYLE_POPUP_NAVIGATOR  = 0x08;
    public static final int CNCA_STYLE_ALIGNMENT_LEFT   = 0x0100;
	public static final int CNCA_STYLE_NO_WEEK_NR    	= 0x0200;
	public static final int CNCA_STYLE_ALIGNMENT_FIT    = 0x0400;
	public static final int CNCA_STYLE_WEKEND_HIGHLIGHT = 0x0800;
	public static final int CNCA_STYLE_SIMPLIFIED       = 0x1000;
    
	/***************
	 * bit flags -> selection
	 ***************/
    
    public static final int CNCA_SEL_DAY  	  = 0x001;
    public static final int CNCA_SEL_WEEK     = 0x002; 
    public static final int CNCA_SEL_MONTH    = 0x004;
    public static final int CNCA_SEL_INTERVAL = 0x008;
    public static final int CNCA_SEL_SHIFT    = 0x010;
    public static final int CNCA_SEL_FREE     = 0x010;
    public static final int CNCA_SEL_RECURRENCE     = 0x020;

	/**************************************
	 * constants for defining/accessing registered colors
	 *************************************/

	public static final int CNCA_COLOR_NULL = 0x00;
    /**
     * Colors 1-8 are filled from the UIManager outline/fill pairs. CNCA_COLOR_NULL is never
     * filled, so looking it up always yields null.
     */
    public static final int CNCA_COLOR_1 = 0x01;
    public static final int CNCA_COLOR_2 = 0x02;
    public static final int CNCA_COLOR_3 = 0x03;
    public static final int CNCA_COLOR_4 = 0x04;
    public static final int CNCA_COLOR_5 = 0x05;
    public static final int CNCA_COLOR_6 = 0x06;
    public static final int CNCA_COLOR_7 = 0x07;
    public static final int CNCA_COLOR_8 = 0x08;
    public static final int CNCA_COLOR_SELECTED_CELL = 0x09;
	public static final int CNCA_COLOR_BACKGROUND_1 = 0x0A;
	public static final int CNCA_COLOR_BACKGROUND_2 = 0x0B;
	public static final int CNCA_COLOR_FOCUS = 0x0C;
	public static final int CNCA_COLOR_TODAY = 0x0D;
	public static final int CNCA_COLOR_WEEKEND = 0x0E;

	/**
	 * This is the array length, so valid indices are 0 to 14.
	 */
	public static final int CNCA_LAST_COLOR = 0x0F;

	/****************************************
	 * color pattern array
	 ***************************************/

	private static CalendarColor[] colorArray = new CalendarColor[CNCA_LAST_COLOR];

	/**
	 * There is no range check. An index of CNCA_LAST_COLOR or above throws, and every entry is
	 * null until initColors runs. The array is static, so each initColors call replaces the colors
	 * for all calendars.
	 */
	public static CalendarColor getCalendarColor(int color)
	{
		return colorArray[color];
	}

	/********************************
	 * initColors -> populates the color array with default values
	 *******************************/
	
	public static void initColors(JComponent comp, int style)
	{
		// calendar colors 1-8 -> predefined colors
		
		colorArray[CNCA_COLOR_1] = new CalendarColor(UIManager.getColor("calendarColorOutline1"), UIManager.getColor("calendarColorFill1"));
		colorArray[CNCA_COLOR_2] = new CalendarColor(UIManager.getColor("calendarColorOutline2"), UIManager.getColor("calendarColorFill2"));
		colorArray[CNCA_COLOR_3] = new CalendarColor(UIManager.getColor("calendarColorOutline3"), UIManager.getColor("calendarColorFill3"));
	    colorArray[CNCA_COLOR_4] = new CalendarColor(UIManager.getColor("calendarColorOutline4"), UIManager.getColor("calendarColorFill4"));
	    colorArray[CNCA_COLOR_5] = new CalendarColor(UIManager.getColor("calendarColorOutline5"), UIManager.getColor("calendarColorFill5"));
	    colorArray[CNCA_COLOR_6] = new CalendarColor(UIManager.getColor("calendarColorOutline6"), UIManager.getColor("calendarColorFill6"));
	    colorArray[CNCA_COLOR_7] = new CalendarColor(UIManager.getColor("calendarColorOutline7"), UIManager.getColor("calendarColorFill7"));
	    colorArray[CNCA_COLOR_8] = new CalendarColor(UIManager.getColor("calendarColorOutline8"), UIManager.getColor("calendarColorFill8"));
	    
		// Selected cell and today use the same key for outline and fill, so both parts get one
		// color.
		colorArray[CNCA_COLOR_SELECTED_CELL] = new CalendarColor(UIManager.getColor("calendarColorSelectedCell"), UIManager.getColor("calendarColorSelectedCell"));
		colorArray[CNCA_COLOR_TODAY] = new CalendarColor(UIManager.getColor("calendarColorToday"), UIManager.getColor("calendarColorToday"));
		
		//background
		Color color = UIManager.getColor("calendarColorBackground1");
		// The background and focus keys are optional. A missing key falls back to the hue-shifted
		// theme color for comp.
		if (color == null)
			color = SystemHueShift.getColor(comp, "CalendarControl.colorCellBackgroundDark");
		colorArray[CNCA_COLOR_BACKGROUND_1] = new CalendarColor(color, color);

		color = UIManager.getColor("calendarColorBackground2");
		if (color == null)
			color = SystemHueShift.getColor(comp,"CalendarControl.colorCellBackgroundLight");
		colorArray[CNCA_COLOR_BACKGROUND_2] = new CalendarColor(color, color);
		
		//focus
		color = UIManager.getColor("calendarColorFocus");
		if (color == null)
			color = SystemHueShift.getColor(comp,"CalendarControl.colorFocus");
		colorArray[CNCA_COLOR_FOCUS] = new CalendarColor(color, color);
	
		//weekend color
		Color outlineColor = ((style & CNCA_STYLE_WEKEND_HIGHLIGHT) > 0) ?
				colorArray[CNCA_COLOR_6].getOutline() : colorArray[CNCA_COLOR_FOCUS].getOutline();
		// The weekend color must be built last because it reuses entries set above. The outline is
		// color 6's when the weekend-highlight bit is set, otherwise the focus outline. The fill
		// is always the focus fill.
		colorArray[CNCA_COLOR_WEEKEND] = new CalendarColor(outlineColor, colorArray[CNCA_COLOR_FOCUS].getFill());
	}

	/***************************************
     * CalendarColor -> definition of structure
     **************************************/
    
	public static class CalendarColor 
	{
		private Color mColorFill;
		private Color mColorOutline;

		// don't want a fill or outline color that is simply a reference to SystemColor
		// so clone the colors here

		public CalendarColor(Color inOutlineColor, Color inFillColor)
		{
			// getRGB copies the value, so a null color throws NullPointerException here. That
			// happens whenever a required UIManager key is missing. The single-int Color
			// constructor also drops alpha, so every copy is opaque.
			mColorFill = new Color(inFillColor.getRGB());
			mColorOutline = new Color(inOutlineColor.getRGB());
		}

		public Color getFill()
		{
			return mColorFill;
		}

		public Color getOutline()
		{
			return mColorOutline;
		}
	}
}
