/*
 * Holds the layout data a matrix layout reads for one cell: size, column span, alignment,
 * background and cell design, and the vertical gutter. Each getter reads its property under the
 * matching name constant and returns a fixed default when the property is unset; only width and
 * height can return null. Unlike the grid cell data there is no row span or padding here.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.CellBackgroundDesign;
import com.sap.platin.wdp.api.Standard.CellHAlign;
import com.sap.platin.wdp.api.Standard.CellVAlign;
import com.sap.platin.wdp.api.Standard.LayoutCellDesign;
import com.sap.platin.wdp.api.Standard.LayoutCellSeparator;
import com.sap.platin.wdp.control.Core.ViewElement;

/**
 * The layout data of a cell in a matrix layout. Its properties are read from the property store under the
 * name constants; unset properties return their default.
 */
public class MatrixData extends ViewElement {
	/**
	 * Each constant is the store key for its getter; the value returned depends only on what is
	 * stored under that exact name.
	 */
	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";
	public static final String COLSPAN = "colSpan";
	public static final String HALIGN = "hAlign";
	public static final String VALIGN = "vAlign";
	public static final String CELLBACKGROUNDDESIGN = "cellBackgroundDesign";
	public static final String CELLDESIGN = "cellDesign";
	public static final String VGUTTER = "vGutter";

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
	 * An unset colSpan reads as 1, so the cell takes one column.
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
	 * Alignment defaults match the grid cell data, BEGINOFLINE horizontally and BASELINE
	 * vertically; the background defaults to TRANSPARENT.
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

	/**
	 * An unset cell design reads as RPAD.
	 */
	public LayoutCellDesign getWdpCellDesign() {
		LayoutCellDesign retVal = LayoutCellDesign.RPAD;
		LayoutCellDesign tmpVal = (LayoutCellDesign) getProperty(LayoutCellDesign.class, CELLDESIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * An unset vertical gutter reads as LayoutCellSeparator.NONE.
	 */
	public LayoutCellSeparator getWdpVGutter() {
		LayoutCellSeparator retVal = LayoutCellSeparator.NONE;
		LayoutCellSeparator tmpVal = (LayoutCellSeparator) getProperty(LayoutCellSeparator.class, VGUTTER);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}
}
