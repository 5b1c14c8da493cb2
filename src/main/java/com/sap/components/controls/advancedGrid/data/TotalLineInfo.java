package com.sap.components.controls.advancedGrid.data;

/**
 * Class holding the meta information for a total line
 *
 *This class stores the basic information about a total or subtotal delivered in addition to the normal data and info table 
 *value for the string fields below:
 *
 *	COLUMN
 *	OUTPUT-TOTAL-CALC		YF_G_TOTAL_CALCULATED_YESNO
 *	OUTPUT-SUB-CALC			YF_G_SUB_CALCULATED_YESNO
 *	OUTPUT-TOTAL-PERCENT	YF_G_TOTAL_PERCENT_YESNO
 *	OUTPUT-SUB-PERCENT		YF_G_SUB_PERCENT_YESNO
 *	HANDLE-TRANSFER			YF_G_SUB_TOTAL_YESNO (ignored)
 *	NUMBER-COLOR/TOTAL		YF_G_TOTAL_NUMBER_COLOR
 */
public class TotalLineInfo {
	/**
	 * There is no constructor, so all flags start false and both counters start at 0.
	 */
	public boolean		bHiddenColTotal;
	public boolean		bEndTotal;
	public boolean		bFirstLine;
	public boolean		bExpanded;
	/* This will be a bit mask and can be interpreted as follows:
	1:       YF_G_TOTAL_TEXT (default)
	2-15:    YF_G_TOTAL_TEXT_OVER_LEVEL1 to YF_G_TOTAL_TEXT_OVER_LEVEL14
	128-256: YF_G_TOTAL_TEXT_UNDER_LEVEL1 to YF_G_TOTAL_TEXT_UNDER_LEVEL8

	The bit field may not be needed - storing the
	number of the subtotal would suffice */
	public int			nTotalSigns;
	public int			nLevel;
}
