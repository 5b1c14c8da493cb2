/*
 * Holds the layout data a grid layout reads for one cell: size, column and row span, alignment,
 * background design and padding on each side. Each getter reads its property from the inherited
 * property store under the matching name constant and falls back to a default when the property is
 * unset, so the span, alignment and background getters never return null. Width, height and the
 * paddings stay strings and come back null when unset, leaving their parsing and defaults to the
 * caller.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.CellBackgroundDesign;
import com.sap.platin.wdp.api.Standard.CellHAlign;
import com.sap.platin.wdp.api.Standard.CellVAlign;
import com.sap.platin.wdp.control.Core.ViewElement;

/**
 * The layout data of a cell in a grid layout. Its properties are read from the property store under the
 * name constants; unset properties return their default.
 */
public class GridData extends ViewElement {
	/**
	 * Each constant is the key its getter reads from the property store; renaming one makes that
	 * getter find nothing and return its default.
	 */
	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";
	public static final String COLSPAN = "colSpan";
	public static final String HALIGN = "hAlign";
	public static final String VALIGN = "vAlign";
	public static final String CELLBACKGROUNDDESIGN = "cellBackgroundDesign";
	public static final String ROWSPAN = "rowSpan";
	public static final String PADDINGTOP = "paddingTop";
	public static final String PADDINGBOTTOM = "paddingBottom";
	public static final String PADDINGLEFT = "paddingLeft";
	public static final String PADDINGRIGHT = "paddingRight";

	public String getWdpWidth() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, WIDTH);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpHeight() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, HEIGHT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * An unset span reads as 1, so a cell with no colSpan property takes one column; a stored 3
	 * stretches it over three.
	 */
	public int getWdpColSpan() {
		int retVal = 1;
		Integer tmpVal = (Integer) getProperty(Integer.class, COLSPAN);
		if (tmpVal != null) {
			retVal = tmpVal.intValue();
		}
		return (retVal);
	}

	/**
	 * Unset alignments fall back to BEGINOFLINE horizontally and BASELINE vertically, and an unset
	 * background to TRANSPARENT.
	 */
	public CellHAlign getWdpHAlign() {
		CellHAlign retVal = CellHAlign.BEGINOFLINE;
		CellHAlign tmpVal = (CellHAlign) getProperty(CellHAlign.class, HALIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public CellVAlign getWdpVAlign() {
		CellVAlign retVal = CellVAlign.BASELINE;
		CellVAlign tmpVal = (CellVAlign) getProperty(CellVAlign.class, VALIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public CellBackgroundDesign getWdpCellBackgroundDesign() {
		CellBackgroundDesign retVal = CellBackgroundDesign.TRANSPARENT;
		CellBackgroundDesign tmpVal = (CellBackgroundDesign) getProperty(CellBackgroundDesign.class, CELLBACKGROUNDDESIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public int getWdpRowSpan() {
		int retVal = 1;
		Integer tmpVal = (Integer) getProperty(Integer.class, ROWSPAN);
		if (tmpVal != null) {
			retVal = tmpVal.intValue();
		}
		return (retVal);
	}

	/**
	 * Padding values are passed on as stored strings without parsing; an unset side returns null.
	 */
	public String getWdpPaddingTop() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, PADDINGTOP);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpPaddingBottom() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, PADDINGBOTTOM);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpPaddingLeft() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, PADDINGLEFT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpPaddingRight() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, PADDINGRIGHT);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}
}
