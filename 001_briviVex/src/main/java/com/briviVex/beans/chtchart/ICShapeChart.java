package com.briviVex.beans.chtchart;

import com.briviVex.data.ICDataCell;
import com.briviVex.data.ICDataSheet;
import com.briviVex.graphics.gfx3D.ICGfxEnvironment3D;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.math.ICVector3D;
import com.briviVex.util.ICGroupMap;
import java.awt.Point;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.Timer;

public class ICShapeChart extends JComponent {

	public boolean activeDialog;
	public boolean allowDialogs;
	public boolean allowValueChange;
	public CHTAxesGroup[] axesGroups;
	public ICDataSheet chartData;
	public ICDataSheet chartDataX;
	public Timer chartTimer;
	public ICGfxEnvironment3D gfxEnv3D;
	public ChartGlobalData globals;
	public ICGroupMap groupCharttype;
	public ICGroupMap groupSpecial;
	public int plotBy;
	public Point rangeLabelSer;
	public int rotation;
	public Object selectionIndexPoint;
	public int selectionIndexSeries;
	public CHTSeries[] series;
	public ICVector3D vtrSpace3D;

	public void addSeriesMenu(JPopupMenu p0) {
	}

	public void fireButtonClickEvent(int p0) {
	}

	public void fireChangeDataEvent() {
	}

	public void fireChangeValueEvent(int p0, int p1, Object p2, double p3, double p4, double p5, boolean p6) {
	}

	public void fireDblClickEvent(String p0, int p1, int p2, int p3) {
	}

	public void fireSelectEvent(String p0, int p1, int p2, int p3) {
	}

	public int getCategoryCount() {
		return 0;
	}

	public ICDataCell getCell(int p0, int p1) {
		return null;
	}

	public Object getLabelCategory(int p0, int p1) {
		return null;
	}

	public ICDataCell getLabelCellCategory(int p0, int p1) {
		return null;
	}

	public ICDataCell getLabelCellSeries(int p0, int p1) {
		return null;
	}

	public int getSelection() {
		return 0;
	}

	public ICShapeContainer getShapeContainer() {
		return null;
	}

	public ICShapeLayer getShapeLayer() {
		return null;
	}

	public void resetSelection() {
	}

	public void select(int p0, boolean p1) {
	}

	public Object selectSeries(int p0) {
		return null;
	}
}
