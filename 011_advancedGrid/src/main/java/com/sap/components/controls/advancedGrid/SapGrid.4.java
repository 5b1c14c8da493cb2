package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.InfoTableLine;
import com.sap.components.controls.advancedGrid.data.RowColumnTableLine;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridStyleFilter;
import com.sap.platin.base.control.grid.Utils;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Arrays;
import java.util.HashMap;
import javax.swing.JPanel;

/** ****************************************************************************
 * The SapGrid class implements the grid control, displaying its data
 * in a {@link Grid}.
 * **************************************************************************** */
public class SapGrid extends JPanel
    implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI, SapToolBarListener, GuiScriptServiceUserI, SapContextMenuListener, GuiGenericPropertiesI,
               ActionListener, AdjustmentListener, GridCellListener, GridColumnListener, GridStyleFilter, GuiDumpStateI {
				   
    /**
     * Each instance takes the next value of a shared counter, so trace output can tell grids
     * apart.
     */
    private int mID = ++mIDUnique;

	private int                         m_nColException;
	private int                         m_nMaxColLevel;
	boolean                             m_bSendSelectedRows;

	private HashMap<Integer, Boolean>   m_mapOptimizeCol         = new HashMap<Integer, Boolean>();
	private HashMap<Integer, Integer>   m_mapOptimizeColWidth    = new HashMap<Integer, Integer>();

	boolean							 	m_bRelativeColWidthsActive;
	boolean 						   	m_bInteractiveColResizeSinceLastCallToSetInfoTable;
	
	private HashMap<String, Character> 	m_ColumnDatatype = new HashMap<String, Character>();
	
	private DPDataI                   	m_pSelectedRows;
	private DPDataI                   	m_pSelectedColumns;

	private Grid                       	mTable;

    // prefix that indicates a symbol in a cellstring
    private static final int        mSymbolPrefixLength = "@SYMBOL@".length();
	
	public void setInfoTable(final DPDataI inDPDataI) {
		// grab the row data now, we make no assumptions about when we'll get
		// called
		m_bRelativeColWidthsActive               = false;
		m_mapOptimizeCol.clear();
		m_mapOptimizeColWidth.clear();
		m_bInteractiveColResizeSinceLastCallToSetInfoTable = false;

		final GuiRowSet theInfoTableRS;
		try {
			// Read before safeRunWait; only the grid changes run inside it.
			theInfoTableRS = inDPDataI.getDataAsRowSet();
		} catch (GuiDataProviderException e1) {
			e1.printStackTrace();
			return;
		}
		// update UI only on EDT
		safeRunWait(new Runnable() {
			
			public void run() {
				mTable.setUndoEnabled(false);
				int infoTableColumnCount      = theInfoTableRS.getColumnCount();
				int nLineCount               = theInfoTableRS.getRowCount();			// request RowCount in one call - do not query in loop (performance-critical).

				m_nMaxColLevel = 0;
				m_nColException = 0;
				// bulk of data is here
				if (nLineCount > 0) {
					InfoTableLine rowData = new InfoTableLine();		// must be declared outside of loop to avoid alloc-dealloc every time.
						
					String strCellText2            = "";
					String strCellText3            = "";
					String strCellText4            = "";
					int nColID                    = 0;
					int nStyleHeader              = 0;
					int nHandleURL                = 0;
					int nHDropDown                = 0;
					int nMergeHeaderHoriz         = 0;           // Header-Merge
					int nWidthRelative            = 0; 			// Relative Width
					int nMaxLength                = 0;

					// Each info table line describes one column, so the line count is the column
					// count. internalSetColInfo raises it further if a line names a higher column
					// number.
					mTable.setColCount(nLineCount);

					// read table line by line, line 1 is the 1st
					for (int nLine = 1; nLine <= nLineCount; nLine++) {

						if (getDPLine(nLine, theInfoTableRS, rowData)) {

							String strCellText           = new String(rowData.m_strColText);
							String strColID              = new String(rowData.m_strColIDFieldName); 	// the real fieldname, not something generic like colName1, colName2,...
							String strToolTipText        = new String(rowData.m_strToolTipText);
							
							// one data line, call internalSetColInfo
							nStyleHeader                = 0;       // to avoid legacy problems

							if (rowData.m_nLevel > m_nMaxColLevel) {
								m_nMaxColLevel = rowData.m_nLevel;
							}

							// these columns are only filled when present
							// in the info table.
							if (infoTableColumnCount >= 23) {

								strCellText2 = new String(rowData.m_strColText2);
								strCellText3 = new String(rowData.m_strColText3);
								strCellText4 = new String(rowData.m_strColText4);
								nColID = rowData.m_nColID;
								nStyleHeader    = rowData.m_nStyleHeader;
								nHandleURL      = rowData.m_nHandleURL;
								nHDropDown      = rowData.m_nHDropDown;
								nMaxLength      = rowData.m_nMaxLength;

								if (infoTableColumnCount >= 25) {
									nMergeHeaderHoriz =  rowData.m_nMergeHeaderHoriz;
									nWidthRelative    =  rowData.m_nWidthRelative;
								}
							}

							// mark merged columns
							if (rowData.m_nMerge == 'X' || // old merged flag
									// new merged flag with title
									(infoTableColumnCount >= 25 &&
											((rowData.m_nColStyle & 1) > 0 || (rowData.m_nColStyle & 2) > 0) && 
											rowData.m_nMerge != 'N' &&
											(rowData.m_nColStyle & 32) > 0)) {
								// Bit 1024 marks the column as merged. That is either the old 'X'
								// flag, or, on info tables with 25 or more columns, style bit 1 or
								// 2 together with bit 32, unless merge is 'N'.
								rowData.m_nColStyle |= 1024;
							}

							internalSetColInfo(rowData.m_nCol, strColID, strCellText.trim(), rowData.m_nOutputLength, rowData.m_nStyle, rowData.m_nColStyle,
										strToolTipText, nColID, rowData.m_nLevel, 
										strCellText2.trim(), strCellText3.trim(), strCellText4.trim(), nMaxLength, nStyleHeader, rowData.m_nStyle2, 
										nHandleURL, nHDropDown, nMergeHeaderHoriz, nWidthRelative, rowData.m_hDragDrop, rowData.m_chType);
						} // if getdpline
					} // for nLine
					// adjust all col widths in SAP
					doSingleColAutoResize(mTable.getWidth());
					adjustRelativeColWidths();
					mTable.setUndoEnabled(true);
				} // if nLineCount > 0
			}
		}
		);
	} // setInfoTable method

    //-----------------------------------------------------------------------
    private void adjustRelativeColWidths() {
		// After a user resizes a column, relative widths are no longer reapplied until the next
		// setInfoTable resets the flag.
		if (m_bRelativeColWidthsActive && !m_bInteractiveColResizeSinceLastCallToSetInfoTable) {

			Dimension rect = mTable.getViewport().getSize();
			Insets tabInsets = mTable.getInsets();

			int 		nWidthForRelativeColumns     = rect.width - tabInsets.left - tabInsets.right;
	        GridCellStyle   oStyleCol             = new GridCellStyle();
	        int             nColsInGrid           = mTable.getColumnCount();
	        int nCol = 0;
	 
	        // width left after subtracting all columns without relative width
	        for (nCol = 1; nCol <= nColsInGrid; nCol++) {
				// Row 0 holds the header style, where internalSetColInfo stored the relative
				// width. Columns whose value is 0 count as fixed and are subtracted here.
				if (mTable.getStyleRowCol(0, nCol, oStyleCol)) {
					if (oStyleCol.getIntUserAttribute((byte) 49) == 0) {
						nWidthForRelativeColumns = nWidthForRelativeColumns - mTable.getColWidth(nCol);
					}
				}
			}
			int nWidthRelative = 0;
	        for (nCol = 1; nCol <= nColsInGrid; nCol++) {
				if (mTable.getStyleRowCol(0, nCol, oStyleCol)) {
					nWidthRelative = oStyleCol.getIntUserAttribute((byte) 49);
					if (nWidthRelative > 0) {
						// Attribute 49 is a share of the leftover width, where 10000 means all of
						// it. Example: 800 px available and 300 px in fixed columns leave 500 px,
						// so a column with 2500 gets 500 * 2500 / 10000 = 125 px. Shares adding up
						// to less than 10000 leave space unused, and integer division drops each
						// column's remainder.
						mTable.setColWidth(nCol, (nWidthForRelativeColumns * nWidthRelative)/10000);
					}
				}
			}
		}
	}

	/** *********************************************************************
	 * Requests data, starts the merge update timer and adjusts the
	 * relative column widths.
	 * *********************************************************************/
	void arrangeWindows() {
		requestData();
		startTimerUpdateMerge();
		
		// Same rule as after setInfoTable: relative widths apply only while no column has been
		// resized by the user.
		adjustRelativeColWidths();
	}	// arrangeWindows

    // ---------------------------------------------------------------------
    // !\brief: This method sets the info of a column.  If the table
    // has fewer columns, the column count is raised first.
    // __________________________________________________________________
    // Input Parameters
    //
    // nCol        : column number
    // strID       : ID of column
    // strText     : text of column (used as header)
    // nWidth      : characters width of column
    // nStyle      : style of column
    // nType       : SAP defined type
    //
    // __________________________________________________________________
    // Optional Parameters
    //
    // nLevel      : column level
    // strText2    : alternative header text
    // strText3    : alternative header text
    // strText4    : alternative header text
    // nMaxLength  : for text fields
    // nStyleHeader: style of header
    // nHandleURL  : SAPs handle URL
    // nHDropDown  : if columns has dropdown or not
    // nMergeHeaderHoriz  : header merge, how many columns to the right will be merged
    // nWidthRelative : relative width of column
    // hDragDrop   : Drag Drop Handle
    // chType      : column datatype
    // 
	void internalSetColInfo(int nCol, String strID, String strText, int nWidth, int nStyle, int nType,
							String strToolTip,
							int nColID, int nLevel,
							String strText2, String strText3,  String strText4, int nMaxLength,
							int nStyleHeader,
							int nStyle2, int nHandleURL, int nHDropDown, 
							int nMergeHeaderHoriz, int nWidthRelative, int hDragDrop, char chType) {

        // columns with dropdowns also get the generic dropdown flag
        if (0 != (nType & 0x38000))
            nType |= 8;
        
        // mark one column as the exception column:
        if ((nType & 0x100) > 0)
        	m_nColException = nCol;
        
        // Column numbers may arrive above the current count. The grid grows to fit and is never
        // shrunk here.
        if (mTable.getColumnCount() < nCol) {
        	mTable.setColCount(nCol);
        }

    	// set the column style.
    	GridCellStyle oColStyle = new GridCellStyle();
    	oColStyle.setHorizontalAlignment(2);

    	// querystyle for column with global style
    	getGridStyle(nStyle, nStyle2, oColStyle, null, nHandleURL, nHDropDown);

        // columns which are no entry fields get their own colors
        if ((nType & 0x80) > 0) {
        	oColStyle.setBackgroundColor(SapGridStyles.getColor((byte) 25));
        	oColStyle.setTextColor(SapGridStyles.getColor((byte) 24));
		}

        if (nMaxLength > 0) {
        	// Maxlength property of column
            oColStyle.setMaxLength(nMaxLength);
        }

        // Covers header cells from nCol through nCol + nMergeHeaderHoriz in row 0; e.g. 2 at
        // column 5 spans columns 5 to 7.
        if (nMergeHeaderHoriz > 0) {
        	// Merge of header, merge with cells to the right, mark them as covered
        	mTable.setCoveredCellsRowCol(0, nCol, 0,  nCol + nMergeHeaderHoriz);  	
        }
        
        if(hDragDrop > 0) {
        	oColStyle.setUserAttribute((byte) 13, hDragDrop);
        }
        
        // now set element and attribute of baseColumnStyle
        // column style property
        oColStyle.setUserAttribute((byte) 6, nType);
        // column level
        oColStyle.setUserAttribute((byte) 12, nLevel);
         // Property: outputlength
        oColStyle.setUserAttribute((byte) 51, nWidth);
        // The base column style is set before the ID is trimmed. Only header attribute 2 and the
        // datatype map see the trimmed ID.
        mTable.setBaseColumnStyle(oColStyle, nCol);

		// remove trailing whitespaces from the ID
		strID = Utils.trimRight(strID);
        
        if (nWidthRelative > 0) {
        	// Any column with a relative width switches adjustRelativeColWidths on; only
        	// setInfoTable switches it off.
        	m_bRelativeColWidthsActive = true;
        }

		// now adjust header style
    	GridCellStyle styleHeader = new GridCellStyle();
    	// query style for header - set color etc.
    	getGridStyle(nStyleHeader, 0, styleHeader, null, 0, 0);
    	
    	styleHeader.setHorizontalAlignment(oColStyle.getHorizontalAlignment())
				// Column Identifier (tech name)
    			.setUserAttribute((byte) 2, strID)
    			// column style property
				.setUserAttribute((byte) 6, nType)
    			// column level
    			.setUserAttribute((byte) 12, nLevel)
    			// column ID
    			.setUserAttribute((byte) 32, nColID)
				// Tooltip text
				.setUserAttribute((byte) 30, strToolTip)
		        // column number
		        .setUserAttribute((byte) 35, nCol)
		        // the relative width we want
		        .setUserAttribute((byte) 49, nWidthRelative)
		        
				// header texts
		        .setUserAttribute((byte) 21, strText)
		        .setUserAttribute((byte) 22, strText2)
		        .setUserAttribute((byte) 23, strText3)
		        .setUserAttribute((byte) 24, strText4)
		        ;

    	// Must run before setStyle, so that the measured widths (25 to 29) and the narrowest text
    	// (31) go into the header style that chooseColInfoText reads back.
    	calcColInfoTextWidth(styleHeader, strText, strText2, strText3, strText4);

    	mTable.setStyle(0, nCol, styleHeader);
    	
    	// Difference of nominal and drawn size
    	int curWidth = mTable.getColWidth(nCol);
    	// nWidth is in characters, while the grid works in pixels.
    	int newWidth = SapGridStyles.widthCharToPixel(mTable, nWidth);
    	// chooseColInfoText is called here only when the width is unchanged; a changed width goes
    	// through setColWidth instead.
    	if (curWidth != newWidth) {
    		mTable.setColWidth(nCol, newWidth);
    	}
    	else {
    		// adjust best fit text in header, if there is not actual size difference
			chooseColInfoText(nCol);
    	}

        // Keyed by the trimmed ID, so a repeated ID keeps the datatype of the last column set.
        m_ColumnDatatype.put(strID, chType);
    } // setColInfo
    
    //-----------------------------------------------------------------------
    private void calcColInfoTextWidth(GridCellStyle style, String strText1, String strText2, String strText3, String strText4) {
        int nSmallestWidth = 0;
        
        // one could already save the textwidth on the serverside. This would 
        // save this computation.
        int sizeText = 0;
        nSmallestWidth = Integer.MAX_VALUE;
        
    	// set original vals as default
        sizeText = SapGridStyles.getStringWidth(mTable, strText1);
    	// Attributes 25 to 28 hold the pixel widths of header texts 1 to 4. Attributes 29 and 31
    	// get the width and text of the narrowest non-empty one. Ties keep the earlier text, and
    	// if all widths are 0, neither 29 nor 31 is set.
    	style.setUserAttribute((byte) 25, sizeText);
    	
    	if (sizeText != 0)
    		if (sizeText < nSmallestWidth) {
    			nSmallestWidth = sizeText;
            	style.setUserAttribute((byte) 29, sizeText);
    	    	// set the original text as the current valid text
    	    	style.setUserAttribute((byte) 31, strText1);
    		}

        sizeText = SapGridStyles.getStringWidth(mTable, strText2);
    	style.setUserAttribute((byte) 26, sizeText);
    	if (sizeText != 0)
    		if (sizeText < nSmallestWidth) {
    			nSmallestWidth = sizeText;
            	style.setUserAttribute((byte) 29, sizeText);
    	    	// set the original text as the current valid text
    	    	style.setUserAttribute((byte) 31, strText2);
    		}

        sizeText = SapGridStyles.getStringWidth(mTable, strText3);
    	style.setUserAttribute((byte) 27, sizeText);
    	if (sizeText != 0)
    		if (sizeText < nSmallestWidth) {
    			nSmallestWidth = sizeText;
            	style.setUserAttribute((byte) 29, sizeText);
    	    	// set the original text as the current valid text
    	    	style.setUserAttribute((byte) 31, strText3);
    		}

        sizeText = SapGridStyles.getStringWidth(mTable, strText4);
    	style.setUserAttribute((byte) 28, sizeText);
    	if (sizeText != 0)
    		if (sizeText < nSmallestWidth) {
    			nSmallestWidth = sizeText;
            	style.setUserAttribute((byte) 29, sizeText);
    	    	// set the original text as the current valid text
    	    	style.setUserAttribute((byte) 31, strText4);
    		}        
    }
    
	/***************************************************************************
	 * Chooses the widest of the four header texts that fits into the column
	 * and sets it as the header value. If none fits, the smallest text is used.
	 * ***************************************************************************/
	void chooseColInfoText(int nCol) {
		if (isTraceOn()) traceOutput(methodTrace("chooseColInfoText",nCol));
        
        // no header text choice for column 0
        if (nCol < 1) 
        	return;
        
    	// Undo is off while the header style is rewritten, so the text swap is not an undoable
    	// step.
    	mTable.setUndoEnabled(false);
		final GridCellStyle style = new GridCellStyle();
    	mTable.getStyleRowCol(0, nCol, style);
		String strNewText = "";
		// space available for the text inside the header cell
		final int nCellWidth = mTable.getCellRendererContentRectangle(0, mTable.convertColumnIndexToModel(nCol),
						new Rectangle(0, 0, mTable.getColWidth(nCol), 200)).width;

		int nCurrentWidth = 0;
		int nWidth = 0;

			//
			// Text 1
			//
			nWidth = style.getIntUserAttribute((byte) 25);
			// Strict > keeps the earlier text when widths are equal, and a width of 0 never wins.
			if (nWidth > nCurrentWidth && nWidth <= nCellWidth) {
				nCurrentWidth = nWidth;
				strNewText = style.getStringUserAttribute((byte) 21);
			}

			//
			// next , Text 2
			//
			nWidth = style.getIntUserAttribute((byte) 26);
			if (nWidth > nCurrentWidth && nWidth <= nCellWidth) {
				nCurrentWidth = nWidth;
				strNewText = style.getStringUserAttribute((byte) 22);
			}

			//
			// next , Text 3
			//
			nWidth = style.getIntUserAttribute((byte) 27);
			if (nWidth > nCurrentWidth && nWidth <= nCellWidth) {
				nCurrentWidth = nWidth;
				strNewText = style.getStringUserAttribute((byte) 23);
			}

			//
			// next , Text 4
			//
			nWidth = style.getIntUserAttribute((byte) 28);
			if (nWidth > nCurrentWidth && nWidth <= nCellWidth) {
				nCurrentWidth = nWidth;
				strNewText = style.getStringUserAttribute((byte) 24);
			}
			
			// When no text fits, the narrowest text from calcColInfoTextWidth is shown even though
			// it overflows.
			setStyleValue(style, strNewText.length() > 0 ? strNewText : 
				style.getStringUserAttribute((byte) 31));

		// and update the Grid column
		mTable.setStyle(0, nCol, style);
		mTable.setUndoEnabled(true);
	} // chooseColInfoText

    /**
     * Set value of style, handling strings starting with the
     * @SYMBOL@-prefix as well as icon and tooltip info.
     */
    static void setStyleValue(GridCellStyle style, String strText) {
        // The prefix is stripped before the value is set, e.g. "@SYMBOL@abc" shows "abc" in the
        // symbol font. Icon and tooltip decoding is skipped for symbols.
        if (strText.startsWith("@SYMBOL@")) {
            style.setFontSymbol(true);
            style.setValue(strText.substring(mSymbolPrefixLength));
        } else {
            // Handle tool tip and icons. Syntax: 
            // @<icon>\\Q<tooltip>@<value>
            String[] valueData = decodeStringValue(strText);
            
            style.setValue(valueData[0]);
            if (valueData[1] != null) {
                style.setUserAttribute((byte) 4, valueData[1]);
            }
            if (valueData[2] != null) {
                style.setUserAttribute((byte) 52, valueData[2]);
            }
        }
        
    }

    /**
     * Split a cell value preceded by info for cell icons
     * @param strText cell text
     * @return array with separate pieces in 0 - 2
     */
    static String[] decodeStringValue(String strText) {
        // array for splitting up : 0 - value, 1 - icon string, 2 - tooltip string
        String[] result = new String[3];
        // The length check keeps charAt off an empty string, which comes back as an empty value
        // with no icon or tooltip. A text starting with '@' that has neither a second '@' nor "\Q"
        // stays whole as the value, leading '@' included.
        if (strText.length() > 0 && strText.charAt(0) == '@') {
            // The value is the text after the second '@'. The icon string keeps both '@' and any
            // "\Q" tooltip. Example: "@X\Qhint@Text" gives value "Text", icon "@X\Qhint@" and
            // tooltip "hint".
            int at2idx = strText.indexOf('@', 1);
            if (at2idx == -1) {
                int tooltipIdx = strText.indexOf("\\Q");
                if (tooltipIdx != -1) {
                    // Example: "@X\Qhint" gives an empty value, the whole text as icon string and
                    // "hint" as tooltip.
                    result[0] = ""; // Iconstring without closing @
                    result[1] = strText; 
                    result[2] = strText.substring(tooltipIdx+2);
                } else {
                    // No tooltip and no closing "@": just the value.
                    result[0] = strText;
                }
            } else {
                result[0] = strText.substring(at2idx+1);
                String iconTooltipStr = strText.substring(0, at2idx + 1);
                int tooltipIdx = iconTooltipStr.indexOf("\\Q");
                result[1] = iconTooltipStr;
                if (tooltipIdx != -1) {
                    result[2] = iconTooltipStr.substring(tooltipIdx + 2, at2idx);
                }
            }
        } else {
            result[0] = strText;
        }
        return result;
    }
 
    //-----------------------------------------------------------------------
	public DPDataI getSelectedColumns() {
        // Without a data provider from setSelectedColumns there is nothing to fill, and the grid
        // is not queried.
        if (m_pSelectedColumns == null) {
            return null;
        }
        
        safeRunWait(new Runnable() {
        	
			public void run() {
				if (isTraceOn())
					traceOutput("SapGrid["+mID+"].getSelectedColumns()");
		        try {
			        RowColumnTableLine oRowColumnTableLine = new RowColumnTableLine();
		            GuiRowSet rowSet = null;
		            rowSet = m_pSelectedColumns.getDataAsRowSet();
		            // The provider is refilled from the current selection on every call, and the
		            // same object is returned.
		            rowSet.clear(); // this clears the rowset it is called on ...
                    int[] selectedCols  = mTable.getSelectedColumns();
                    for (int i = 0; i < selectedCols.length; i++) {
                        final int col = selectedCols[i];
                        if (col == 0) {
                            // column 0 is never returned
                            continue;
                        }
		        		// first fill with blanks, since row may have been used before
		        		Arrays.fill(oRowColumnTableLine.m_strRowCol, ' ');
		        		
		            	// ID of grid column
		                final String strColID = getColID(col);
		                // getChars throws if an ID is longer than the line buffer. The catch below
		                // then stops filling, leaving only the earlier columns in the rowset.
		                strColID.getChars(0, strColID.length(), oRowColumnTableLine.m_strRowCol, 0);
		                appendDPLine(rowSet, oRowColumnTableLine);
		        	}
		        }
		        catch (Exception e) {
		            e.printStackTrace();
		        }
			}
    	});
        return m_pSelectedColumns;
	}
    
	public void setSelectedColumns(final DPDataI inDPDataI) {

		safeRunWait(new Runnable() {
        	
			public void run() {
				if (inDPDataI == null)
					return;

                if (isTraceOn())
                    traceOutput("SapGrid["+mID+"].setSelectedColumns() Handle ID="+inDPDataI.getHandle());

				// The old selection is dropped before the new provider is read, so an empty or
				// unreadable list leaves nothing selected.
				clearSelection();

				// Store for later use
				m_pSelectedColumns = inDPDataI;
		        try {
		        	GuiRowSet rowSet = m_pSelectedColumns.getDataAsRowSet();
		        	int nLineCount  = rowSet.getRowCount();								// request RowCount in one call - do not query in loop (performance-critical).
			        if (nLineCount == 0)
			        	return;
		            // bulk of data is here
			        RowColumnTableLine pRowColumnTableLine = new RowColumnTableLine();
			        for (int nLine = 1; nLine <= nLineCount; nLine++)
                    {
						if (getDPLine(nLine, rowSet, pRowColumnTableLine))
                        {
							// one data line
							// ID of grid column
							final String strColID = new String(pRowColumnTableLine.m_strRowCol).trim();
							// IDs come blank-padded from the fixed-width line, hence the trim
							// before the lookup.
							int col = getColPosFromID(strColID);
							mTable.addColumnSelectionInterval(col, col);
						}
					} // for nLine
				}
				catch (Exception e) {
					e.printStackTrace();
				} // dp exception
			} // setSelectedColumns
		});
	}

    //-----------------------------------------------------------------------
	public DPDataI getToolBarButtonsTable() {
		if(isTraceOn()) traceOutput("SapGrid["+mID+"].getToolBarButtonsTable()");
		return null;
	}		
	
    //-----------------------------------------------------------------------
	public void setToolBarButtonsTable(DPDataI inDPDataI)
	{
		if(isTraceOn()) traceOutput("SapGrid["+mID+"].setToolBarButtonsTable() Handle ID="+inDPDataI.getHandle());
	}
	
    //-----------------------------------------------------------------------
	public DPDataI getSelectedRows() {
		if (m_pSelectedRows == null) {
			return null;
		}
		safeRunWait(new Runnable() {
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("getSelectedRows") + " DP Handle: " + m_pSelectedRows.getHandle());
		        GuiRowSet rowSet = null;
				try {
					rowSet = m_pSelectedRows.getDataAsRowSet();
			        rowSet.clear(); // this clears the rowset it is called on ...
				} catch (Exception e) {
					e.printStackTrace();
					// On a read failure the provider is returned unfilled.
					return;
				}
		        RowColumnTableLine oRowColumnTableLine = new RowColumnTableLine();

                // Unlike columns, row 0 is not skipped.
                int[] selectedRows = mTable.getSelectedRows();
                for (int row : selectedRows) {

					// ID of grid row
	                String strRowID = getRowID(row);
	                
	        		// first fill with blanks, since row may have been used before
	        		Arrays.fill(oRowColumnTableLine.m_strRowCol, ' ');

	        		strRowID.getChars(0, strRowID.length(), oRowColumnTableLine.m_strRowCol, 0);
	                appendDPLine(rowSet, oRowColumnTableLine);
	            }
			}
		});
		return m_pSelectedRows;
	}
	
	public void setSelectedRows(final DPDataI inDPDataI) {
		safeRunWait(new Runnable() {
			public void run() {
				if (inDPDataI == null)
					return;
				if (isTraceOn())
					traceOutput(methodTrace("setSelectedRows", inDPDataI) + " DP Handle: " + inDPDataI.getHandle());
				// Store for later use
				m_pSelectedRows = inDPDataI;
		        GuiRowSet rowSet;
		        try {
					rowSet = m_pSelectedRows.getDataAsRowSet();
				} catch (GuiDataProviderException e1) {
					e1.printStackTrace();
					return;
				}
		        RowColumnTableLine oRowColumnTableLine = new RowColumnTableLine();
				int nLineCount  = rowSet.getRowCount();			// request RowCount in one call - do not query in loop (performance-critical).

				// The selection is cleared only after the rowset is read. If reading fails, the
				// old selection stays, but m_pSelectedRows already points at the new provider.
				clearSelection();
			
				// the selection is cleared even if no rows are given
				if (nLineCount <= 0)
					return;
				
	            // bulk of data is here
			    for (int nLine = 1; nLine <= nLineCount; nLine++) {
					if (getDPLine(nLine, rowSet, oRowColumnTableLine)) {
						// one data line
						String strRowID = new String(oRowColumnTableLine.m_strRowCol).trim();
						int nRow        = getRowPosFromID(strRowID);
						mTable.addRowSelectionInterval(nRow, nRow);
				    } // if getdpline
			    } // for nLine

				// Reached only when at least one row was given. An empty list clears the selection
				// without setting this flag or stopping the timers.
				m_bSendSelectedRows = true;
			    killEventTimers();
			}
		});
	}
	
    //-----------------------------------------------------------------------
    public void setSelectedRowsType(DPDataI inDPDataI) {
		if(isTraceOn()) traceOutput("SapGrid["+mID+"].setSelectedRowsType() Handle ID="+inDPDataI.getHandle());
		// Replaces the provider only; the grid selection is left as it is.
		m_pSelectedRows = inDPDataI;
	}

		
}
