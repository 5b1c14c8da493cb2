package com.briviVex.beans.chtchart;

import com.briviVex.graphics.gfx2D.ICAxis2D;
import com.briviVex.graphics.gfx2D.ICAxisLogarithmicModel2D;
import com.briviVex.graphics.gfx2D.ICAxisModel2D;
import com.briviVex.graphics.gfx2D.ICAxisTimeModel2D;
import com.briviVex.graphics.gfx3D.ICAxis3D;
import com.briviVex.graphics.gfx3D.ICAxisLinearModel3D;
import com.briviVex.graphics.gfx3D.ICAxisLogarithmicModel3D;
import com.briviVex.graphics.gfx3D.ICAxisModel3D;
import com.briviVex.util.RangeD;

/**
 * An axis of an axes group: direction 0 the X (category) axis, 1 the Y (value) axis, 2 the series
 * axis of a 3D chart, which shows its series one behind the other. Its 2D axis scales and draws
 * through the model of its kind: categories, linear or logarithmic values (X values of XY charts
 * are values too); its 3D axis does the same in the space of a 3D chart, with the same tick labels,
 * line and grid lines.
 */
public class CHTAxis extends ChartObject {

	public ICAxis2D axis2D;
	public ICAxis3D axis3D;
	public ICAxisTimeModel2D modelTime2D;
	public CHTTickLabels tickLabels;

	private int type;
	private boolean visible = true;
	private int scaleType;
	private boolean hasTitle;
	private final int axesGroup;
	private final int direction;
	private final CHTAxisTitle axisTitle;
	private final CHTGridLines majorGridLines;
	private final CHTGridLines minorGridLines;
	private final ChartAxisCategoryModel2D modelCategory2D;
	private final ChartAxisLinearModel2D modelLinear2D;
	private final ICAxisLogarithmicModel2D modelLogarithmic2D;
	private final ICAxisModel3D modelCategory3D;
	private final ICAxisLinearModel3D modelLinear3D;
	private final ICAxisLogarithmicModel3D modelLogarithmic3D;

	/**
	 * @param direction 0 for the X axis, 1 for the Y axis, 2 for the series axis
	 */
	CHTAxis(ICShapeChart chart, int axesGroup, int direction) {
		super(chart);
		this.axesGroup = axesGroup;
		this.direction = direction;
		axis2D = new ICAxis2D(globals.envGfx);
		axis2D.axesgroup = axesGroup;
		axis2D.direction = direction;
		axis2D.visibleGridMajor = direction == 1 && axesGroup == 0;
		tickLabels = new CHTTickLabels(chart);
		axis2D.tickLabels = tickLabels;
		modelLogarithmic2D = new ICAxisLogarithmicModel2D(axis2D);
		modelTime2D = new ICAxisTimeModel2D(axis2D, globals.getTextFormatFactory());
		modelLinear2D = new ChartAxisLinearModel2D(chart, this);
		modelCategory2D = new ChartAxisCategoryModel2D(chart, this);
		axis2D.model = direction == 0 ? modelCategory2D : modelLinear2D;
		majorGridLines = new CHTGridLines(chart, axis2D.strokeGridMajor);
		minorGridLines = new CHTGridLines(chart, axis2D.strokeGridMinor);
		axisTitle = new CHTAxisTitle(chart, this);
		axis3D = new ICAxis3D(chart.gfxEnv3D);
		axis3D.direction = direction;
		axis3D.tickLabels = tickLabels;
		axis3D.stroke = axis2D.stroke;
		axis3D.strokeGridMajor = axis2D.strokeGridMajor;
		axis3D.strokeGridMinor = axis2D.strokeGridMinor;
		axis3D.visibleGridMajor = axis2D.visibleGridMajor;
		modelCategory3D = direction == 2 ? new ChartAxisSeriesModel3D(chart, this) : new ChartAxisCategoryModel3D(chart, this);
		modelLinear3D = new ICAxisLinearModel3D(axis3D);
		modelLogarithmic3D = new ICAxisLogarithmicModel3D(axis3D);
		axis3D.setModel(direction == 1 ? modelLinear3D : modelCategory3D);
	}

	/**
	 * Picks the model of the axis (categories for the X axis unless the chart plots X values) and
	 * scales it to the values of its series.
	 */
	void autoScale(boolean values, RangeD range) {
		ICAxisModel2D model = !values ? modelCategory2D : scaleType == 1 ? modelLogarithmic2D : modelLinear2D;
		axis2D.model = model;
		model.autoScale(range, true);
	}

	/**
	 * The same for the 3D axis: categories (or series) unless the axis shows values.
	 */
	void autoScale3D(boolean values, RangeD range) {
		axis3D.setModel(!values ? modelCategory3D : scaleType == 1 ? modelLogarithmic3D : modelLinear3D);
		axis3D.autoScale(range, true);
	}

	public int getAxesGroup() {
		return axesGroup;
	}

	public boolean getAxisBetweenCategories() {
		return modelCategory2D.getAxisBetweenCategories();
	}

	public void setAxisBetweenCategories(boolean between) {
		modelCategory2D.setAxisBetweenCategories(between);
		repaint();
	}

	public CHTAxisTitle getAxisTitle() {
		return axisTitle;
	}

	/**
	 * The unit title belongs to time axes, which the 2D charts here do not draw.
	 */
	public CHTAxisTitle getAxisTitleUnit() {
		return null;
	}

	public int getDirection() {
		return direction;
	}

	public CHTGridLines getMajorGridLines() {
		return majorGridLines;
	}

	public CHTGridLines getMinorGridLines() {
		return minorGridLines;
	}

	public boolean getHasMajorGridLines() {
		return axis2D.visibleGridMajor;
	}

	public void setHasMajorGridLines(boolean has) {
		axis2D.visibleGridMajor = has;
		axis3D.visibleGridMajor = has;
		repaint();
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		axis2D.visible = visible;
		axis3D.visible = visible;
	}

	public boolean getHasTitle() {
		return hasTitle;
	}

	public void setHasTitle(boolean hasTitle) {
		this.hasTitle = hasTitle;
		axisTitle.shapeTitle.setVisible(hasTitle);
		chart.invalidate();
		repaint();
	}

	public int getScaleType() {
		return scaleType;
	}

	/**
	 * @param scaleType 0 linear, 1 logarithmic
	 */
	public void setScaleType(int scaleType) {
		this.scaleType = scaleType;
		repaint();
	}
}
