package com.briviVex.beans.chtchart;

import com.briviVex.graphics.gfx2D.ICAxis2D;
import com.briviVex.graphics.gfx2D.ICAxisTimeModel2D;
import com.briviVex.graphics.gfx3D.ICAxis3D;

public class CHTAxis extends ChartObject {

	public ICAxis2D axis2D;
	public ICAxis3D axis3D;
	public ICAxisTimeModel2D modelTime2D;
	public CHTTickLabels tickLabels;

	private int type;
	private boolean visible;

	public int getAxesGroup() {
		return 0;
	}

	public boolean getAxisBetweenCategories() {
		return false;
	}

	public CHTAxisTitle getAxisTitle() {
		return null;
	}

	public CHTAxisTitle getAxisTitleUnit() {
		return null;
	}

	public int getDirection() {
		return 0;
	}

	public CHTGridLines getMajorGridLines() {
		return null;
	}

	public CHTGridLines getMinorGridLines() {
		return null;
	}

	public int getType() {
		return type;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setHasTitle(boolean p0) {
	}

	public void setScaleType(int p0) {
	}

	public void setType(int p0) {
		this.type = p0;
	}

	public void setVisible(boolean p0) {
		this.visible = p0;
	}
}
