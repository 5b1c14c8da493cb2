package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

//===========================================================================================================

class DLGUserTableCell extends ChartPropertySheetTabbed
{
	CHTUserTableCell userTableCell;
	PNLFormatArea tabArea;
	PNLFormatFont tabFont;
	PNLFormatNumber tabNumberFormat;
	PNLFormatUserTableCellOptions tabOptions;

	/**
	 * Static and kept apart from the other dialogs' fields: all cell dialogs share one remembered
	 * tab, -1 until set.
	 */
	private static int activeTab = -1;


	DLGUserTableCell(Frame frame, ICShapeChart chart)
	{
		super(frame,  chart);

		setTitle(uiManager.listItems.get(22220).text);

		// create dialog's tabs
		tabArea = new PNLFormatArea(chart);
		tabFont = new PNLFormatFont(chart);
		tabNumberFormat = new PNLFormatNumber(chart);
		tabOptions = new PNLFormatUserTableCellOptions(chart);

		addTabs();
	}

	public void addTabs()
	{
		addTab(tabOptions, 28300);
		addTab(tabArea, 26500);
		addTab(tabFont, 18000);
		addTab(tabNumberFormat, 26300);

		super.addTabs();
	}
	/**
	 * userTableCell comes from set, which must run first. A ParseException returns false without
	 * the inherited OK step; tabs read earlier have already been written.
	 */
	public boolean processOKAction()
	{
		try
		{
			get(userTableCell);
			return super.processOKAction();
		}
		catch (ParseException e)
		{
			// exception is thrown if one of inputs is invalid
			// e.g. to get font size from input field and it contains invalid number
			// after exception is thrown user must be notified about what's wrong
			ICMessageBox msg = new ICMessageBox(envSys, (Frame)getParent(), 4);
			msg.setMessage(chart.globals.uiManager.listItems.get(22098).text);
			msg.show();
			return false;
		}
	}
	//-------------------------------------------------------------------------------------------------------
	// center tab selection logic
	public int getActiveTab()
	{
		return activeTab;
	}
	public void setActiveTab(int tab)
	{
		activeTab = tab;
	}

	/** writes the attributes of this dialog into the given CHTUserTableCell.
	@param userTableCell Reference to CHTUserTableCell whose attributes will be changed.
	@exception ParseException thrown by tabs when an input field doesn't contain a valid value
	*/
	void get(CHTUserTableCell userTableCell) throws ParseException
	{
		tabArea.get(userTableCell.border, userTableCell.interior);
		tabFont.get(userTableCell.font);
		userTableCell.setTextFormat(tabNumberFormat.get());
		// Unlike the table and column dialogs, nothing is copied on to titles or cells here; the
		// options panel receives the inner userTableCell field, not the wrapper.
		tabOptions.get(userTableCell.userTableCell);
	}
	void set(CHTUserTableCell userTableCell)
	{
		this.userTableCell = userTableCell;
		tabArea.set(userTableCell.border, userTableCell.interior);
		tabFont.set(userTableCell.font);
		tabNumberFormat.set(userTableCell.getTextFormat());
		tabOptions.set(userTableCell.userTableCell);
	}
	//-------------------------------------------------------------------------------------------------------
}
