package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

//===========================================================================================================

class DLGUserTable extends ChartPropertySheetTabbed
{
	ChartUserTable userTable;
	PNLFormatArea tabArea;
	PNLFormatFont tabFontCells, tabFontTitle;
	PNLFormatNumber tabNumberFormat;
	PNLFormatUserTableOptions tabOptions;

	/**
	 * Static: all instances share one selected tab, so reopening the dialog shows the last tab
	 * chosen; -1 until one is set.
	 */
	private static int activeTab = -1;


	DLGUserTable(Frame frame, ICShapeChart chart)
	{
		super(frame,  chart);

		setTitle(uiManager.listItems.get(22212).text);

		// create dialog's tabs
		tabArea = new PNLFormatArea(chart);
		tabFontCells = new PNLFormatFont(chart);
		tabFontTitle = new PNLFormatFont(chart);
		tabNumberFormat = new PNLFormatNumber(chart);
		tabOptions = new PNLFormatUserTableOptions(chart);

		// The panels must exist before this, since addTabs registers them; add order is tab order,
		// with the inherited tabs last.
		addTabs();
	}

	public void addTabs()
	{
		addTab(tabOptions, 27900);
		addTab(tabArea, 26500);
		addTab(tabFontTitle, 22235);
		addTab(tabFontCells, 22236);
		addTab(tabNumberFormat, 26300);

		super.addTabs();
	}
	/**
	 * Needs set to have stored userTable first. On a ParseException false is returned and the
	 * inherited OK step is skipped; tabs read before the failing one have already written into the
	 * table.
	 */
	public boolean processOKAction()
	{
		try
		{
			get(userTable);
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

	/** writes the attributes of this dialog into the given ChartUserTable.
	@param userTable Reference to ChartUserTable whose attributes will be changed.
	@exception ParseException thrown by tabs when an input field doesn't contain a valid value
	*/
	void get(com.briviVex.beans.chtchart.ChartUserTable userTable) throws ParseException
	{
		tabArea.get(userTable.border, userTable.interior);
		tabFontTitle.get(userTable.fontTitle);
		tabFontCells.get(userTable.fontCells);
		userTable.setTextFormat(tabNumberFormat.get());
		// The copies below run after every tab is read, so they spread the new values; tabs whose
		// changed flag is unset leave individual title and cell settings as they were.
		tabOptions.get(userTable);

		//if the table border settings were changed
		if (tabArea.pnlBorder.changed)
		{
			//copy table border settings to Titles and Values even if they HAD individual settings
			userTable.borderToTitles();
			userTable.borderToCells();
		}

		if (tabArea.pnlArea.changed)
		{
			//copy table interior settings to Titles and Values even if they HAD individual settings
			userTable.interiorToTitles();
			userTable.interiorToCells();
		}

		if (tabFontTitle.changed)
		{
			//copy table default font settings to Titles even if they HAD individual settings
			userTable.fontToTitles();
		}

		if (tabFontCells.changed)
		{
			//copy table default font settings to Cells even if they HAD individual settings
			userTable.fontToCells();
		}
	}
	void set(com.briviVex.beans.chtchart.ChartUserTable userTable)
	{
		this.userTable = userTable;
		tabArea.set(userTable.border, userTable.interior);
		tabFontTitle.set(userTable.fontTitle);
		tabFontCells.set(userTable.fontCells);
		tabNumberFormat.set(userTable.getTextFormat());
		tabOptions.set(userTable);
	}
	//-------------------------------------------------------------------------------------------------------
}
