package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

//===========================================================================================================

class DLGWalls extends ChartPropertySheetTabbed
{
	CHTWalls walls;
	PNLFormatArea tabArea;

	/**
	 * Static: every walls dialog shares one remembered tab, -1 until set.
	 */
	private static int activeTab = -1;


	DLGWalls(Frame frame, ICShapeChart chart)
	{
		super(frame,  chart);

		setTitle(uiManager.listItems.get(22140).text);

		// create dialog's tabs
		tabArea = new PNLFormatArea(chart);

		addTabs();
	}

	public void addTabs()
	{
		addTab(tabArea, 26500);

		super.addTabs();
	}
	/**
	 * walls is the object stored by set, which must run first. A ParseException from the area tab
	 * returns false and skips the inherited OK step.
	 */
	public boolean processOKAction()
	{
		try
		{
			get(walls);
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

	/** writes the attributes of this dialog into the given CHTWalls.
	@param walls Reference to CHTWalls whose attributes will be changed.
	@exception ParseException thrown by tabs when an input field doesn't contain a valid value
	*/
	void get(CHTWalls walls) throws ParseException
	{
		// Walls have only border and interior, so nothing is passed on to sub-elements.
		tabArea.get(walls.border, walls.interior);
	}
	void set(CHTWalls walls)
	{
		this.walls = walls;
		tabArea.set(walls.border, walls.interior);
	}
	//-------------------------------------------------------------------------------------------------------
}
