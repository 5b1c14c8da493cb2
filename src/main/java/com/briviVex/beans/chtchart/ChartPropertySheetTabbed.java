package com.briviVex.beans.chtchart;

import com.briviVex.gui.ICUIManager;
import com.briviVex.gui.dialog.ICPropertySheet;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A chart property dialog whose pages are tabs. Each dialog class keeps its last active tab, which
 * is shown again the next time; OK takes the input over and repaints the chart.
 */
public class ChartPropertySheetTabbed extends ICPropertySheet {

	public ICShapeChart chart;
	/** set by a dialog that changes the size of the chart's parts */
	public boolean chartSize;
	public Object envSys;
	public Object fireEvents;
	public ICUIManager uiManager;

	final JTabbedPane tabs = new JTabbedPane();

	public ChartPropertySheetTabbed() {
	}

	public ChartPropertySheetTabbed(Frame owner, ICShapeChart chart) {
		super(owner);
		this.chart = chart;
		this.uiManager = chart.globals.uiManager;
		getContentPane().add(tabs, BorderLayout.CENTER);
	}

	/**
	 * Adds a page under the text with the given number.
	 */
	public void addTab(JPanel page, int textId) {
		tabs.addTab(uiManager.listItems.get(textId).text, page);
	}

	/**
	 * Called after the dialog's pages are added: shows the last active tab and sizes the dialog.
	 */
	public void addTabs() {
		int active = getActiveTab();
		if (active >= 0 && active < tabs.getTabCount())
			tabs.setSelectedIndex(active);
		pack();
		setSize(Math.max(getWidth(), 450), getHeight());
	}

	public int getActiveTab() {
		return -1;
	}

	public void setActiveTab(int index) {
	}

	public boolean processOKAction() {
		setActiveTab(tabs.getSelectedIndex());
		chart.repaint();
		return true;
	}
}
