package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

//===========================================================================================================

class DLGUserTableColumn extends ChartPropertySheetTabbed
{
	CHTUserTableColumn userTableColumn;
	PNLFormatArea tabArea;
	PNLFormatFont tabFontCells, tabFontTitle;
	PNLFormatNumber tabNumberFormat;
	PNLFormatUserTableColumnOptions tabOptions;

	/**
	 * Static: shared by every column dialog, so the last chosen tab is shown on reopening; -1
	 * until set.
	 */
	private static int activeTab = -1;


	DLGUserTableColumn(Frame frame, ICShapeChart chart)
	{
		super(frame,  chart);

		setTitle(uiManager.listItems.get(22217).text);

		// create dialog's tabs
		tabArea = new PNLFormatArea(chart);
		tabFontCells = new PNLFormatFont(chart);
		tabFontTitle = new PNLFormatFont(chart);
		tabNumberFormat = new PNLFormatNumber(chart);
		tabOptions = new PNLFormatUserTableColumnOptions(chart);

		// Tabs must be created before this; add order is tab order, with the inherited tabs
		// appended last.
		addTabs();
	}

	public void addTabs()
	{
		addTab(tabOptions, 28000);
		addTab(tabArea, 26500);
		addTab(tabFontTitle, 22235);
		addTab(tabFontCells, 22236);
		addTab(tabNumberFormat, 26300);

		super.addTabs();
	}
	/**
	 * userTableColumn is the object stored by set, which must run first. On a ParseException false
	 * is returned and the inherited OK step is skipped; tabs read before the failure have already
	 * written their values.
	 */
	public boolean processOKAction()
	{
		try
		{
			get(userTableColumn);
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

	/** writes the attributes of this dialog into the given CHTUserTableColumn.
	@param userTableColumn Reference to CHTUserTableColumn whose attributes will be changed.
	@exception ParseException thrown by tabs when an input field doesn't contain a valid value
	*/
	void get(CHTUserTableColumn userTableColumn) throws ParseException
	{
		tabArea.get(userTableColumn.border, userTableColumn.interior);
		tabFontTitle.get(userTableColumn.fontTitle);
		tabFontCells.get(userTableColumn.fontCells);
		userTableColumn.setTextFormat(tabNumberFormat.get());
		// This must run before the changedAlign check below, which reads the flag it leaves. All
		// copies follow the tab reads so they spread the new column values; unchanged tabs keep
		// per-title and per-cell settings.
		tabOptions.get(userTableColumn);

		//if the column alignment changed
		if (tabOptions.changedAlign)
		{
			//copy column alignment settings to Title and Cells even if they HAD individual settings
			userTableColumn.alignmentToTitle();
			userTableColumn.alignmentToCells();
		}

		//if the column border settings were changed
		if (tabArea.pnlBorder.changed)
		{
			//copy Column border settings to Title and Cells even if they HAD individual settings
			userTableColumn.borderToTitle();
			userTableColumn.borderToCells();
		}

		if (tabArea.pnlArea.changed)
		{
			//copy column interior settings to Title and Values even if they HAD individual settings
			userTableColumn.interiorToTitle();
			userTableColumn.interiorToCells();
		}

		if (tabFontTitle.changed)
		{
			//copy column default font settings to Title even if they HAD individual settings
			userTableColumn.fontToTitle();
		}

		if (tabFontCells.changed)
		{
			//copy column default font settings to Cells even if they HAD individual settings
			userTableColumn.fontToCells();
		}
	}
	void set(CHTUserTableColumn userTableColumn)
	{
		this.userTableColumn = userTableColumn;
		tabArea.set(userTableColumn.border, userTableColumn.interior);
		tabFontTitle.set(userTableColumn.fontTitle);
		tabFontCells.set(userTableColumn.fontCells);
		tabNumberFormat.set(userTableColumn.getTextFormat());
		tabOptions.set(userTableColumn);
	}
	//-------------------------------------------------------------------------------------------------------
}
