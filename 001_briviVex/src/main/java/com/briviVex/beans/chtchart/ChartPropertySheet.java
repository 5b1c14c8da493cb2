package com.briviVex.beans.chtchart;

import com.briviVex.gui.ICUIManager;
import com.briviVex.gui.dialog.ICPropertySheet;
import java.awt.Frame;

public class ChartPropertySheet extends ICPropertySheet {

	public ICShapeChart chart;
	public Object envSys;
	public ICUIManager uiManager;

	public ChartPropertySheet() {
	}

	public ChartPropertySheet(Frame p0, ICShapeChart p1) {
	}

	public void centerToScreen() {
	}

	public boolean processOKAction() {
		return false;
	}
}
