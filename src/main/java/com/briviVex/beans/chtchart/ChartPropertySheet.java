/*
 * A chart property dialog that centres itself on the screen after packing and repaints the chart
 * once OK is processed.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.ICUIManager;
import com.briviVex.gui.dialog.ICPropertySheet;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

/**
 * A chart property dialog of a single page; OK repaints the chart.
 */
public class ChartPropertySheet extends ICPropertySheet {

	public ICShapeChart chart;
	public Object envSys;
	public ICUIManager uiManager;

	public ChartPropertySheet() {
	}

	public ChartPropertySheet(Frame owner, ICShapeChart chart) {
		super(owner);
		this.chart = chart;
		// The chart must not be null and must have its globals set, because the UI manager is read
		// from them.
		this.uiManager = chart.globals.uiManager;
	}

	public void centerToScreen() {
		pack();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);
	}

	public boolean processOKAction() {
		chart.repaint();
		return true;
	}
}
