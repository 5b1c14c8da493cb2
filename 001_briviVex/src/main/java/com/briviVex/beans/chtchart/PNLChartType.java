package com.briviVex.beans.chtchart;

import com.briviVex.gui.ICUIItemEvList;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class PNLChartType extends JPanel {

	public JCheckBox chkAllSeries;
	public ICUIItemEvList uiItemEvList;

	public PNLChartType() {
	}

	public PNLChartType(ICShapeChart p0) {
	}

	private int type;

	public int getSubType() {
		return 0;
	}

	public int getType() {
		return type;
	}

	public void setType(int p0) {
		this.type = p0;
	}
}
