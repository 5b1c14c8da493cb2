/*
 * Draws the tick labels and major ticks of a 2D linear axis. On the direction-0 axis, when its
 * axes group holds chart types 170/171 or 172/173, positions come from the first such series
 * instead of the usual scale. The 170/171 case steps through histogram classes, and the 172/173
 * case reads X values from chartDataX. Every other axis uses the inherited drawing.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.data.ICDataCell;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.gfx2D.ICAxisLinearModel2D;

class ChartAxisLinearModel2D extends ICAxisLinearModel2D implements CHTConstant
	{
	ICShapeChart chart;

	public ChartAxisLinearModel2D(ICShapeChart chart, CHTAxis axis)
		{
		super(axis.axis2D);
		this.chart = chart;
		}

	public void paintLabel(ICGraphics g)
		{
		if(axis.tickLabelPosition == 0)
			return;

		// Histograms or charts with X values
		double val;
		ICDataCell xCell;

		// Steps from histogramClassMin by histogramClassInterval; with min 0, max 10 and interval
		// 2.5, labels appear at 0, 2.5, 5, 7.5 and 10.
		if((axis.direction == 0) && (chart.axesGroups[axis.axesgroup].hasChartTypeOf(170, 171))){
			CHTSeries series = chart.series[chart.axesGroups[axis.axesgroup].getFirstSeriesIndexByType(170, 171)];
			val = series.histogramClassMin;
			int h = getExtentTickMark();

			// The 1e-7 margin keeps max in range when repeated additions land just above it; the
			// infinity test stops once val becomes infinite, and skips the loop if the interval is
			// infinite.
			while((val <=  (series.histogramClassMax+0.0000001)) && ((Double.POSITIVE_INFINITY - val) > series.histogramClassInterval)){
				axis.tickLabels.setText(""+val);
				paintLabel(g,  h, axis.scale(val));
				val += series.histogramClassInterval;
				}
			}

		else if((axis.direction == 0) && (chart.axesGroups[axis.axesgroup].hasChartTypeOf(172, 173)))
			{
			CHTSeries series = chart.series[chart.axesGroups[axis.axesgroup].getFirstSeriesIndexByType(172, 173)];
			int h = getExtentTickMark();

			int n;
			if (chart.plotBy == 0)
				n = series.rangeData.width;
			else
				n = series.rangeData.height;

			// Reads n+1 X values starting at the range origin, along the row when plotBy is 0,
			// otherwise down the column, and puts one label at each value's scaled position.
			for(int i=0; i<n+1; i++){
				if (chart.plotBy == 0)
					xCell = chart.chartDataX.getCell(i+ series.rangeData.x, series.rangeData.y);
				else
					xCell = chart.chartDataX.getCell(series.rangeData.x,  i+ series.rangeData.y);

			axis.tickLabels.setText(""+xCell.getDouble());
			paintLabel(g, h, axis.scale(xCell.getDouble()));
				}
			}
		else
			super.paintLabel(g);	
		}		

	public void paintTicksMajor(ICGraphics g)
		{
		if(axis.tickMarkMajor == 0)
			return;

		// Histograms or charts with X values
		if((axis.direction == 0) && (chart.axesGroups[axis.axesgroup].hasChartTypeOf(170, 171))){
			CHTSeries series = chart.series[chart.axesGroups[axis.axesgroup].getFirstSeriesIndexByType(170, 171)];

			double val;
			// Major ticks use the same class positions as the histogram labels above, so ticks and
			// labels line up.
			for(val= series.histogramClassMin; val <=   (series.histogramClassMax+0.0000001) && ((Double.POSITIVE_INFINITY - val) > series.histogramClassInterval);
				val+=series.histogramClassInterval)
				paintTickLine(g, axis.scale(val), axis.tickMarkMajor, axis.tickMarkLengthMajor);			
			}

		else if((axis.direction == 0) && (chart.axesGroups[axis.axesgroup].hasChartTypeOf(172, 173))){
			CHTSeries series = chart.series[chart.axesGroups[axis.axesgroup].getFirstSeriesIndexByType(172, 173)];

			ICDataCell xCell;

			int n;

			if (chart.plotBy == 0)
				n = series.rangeData.width;
			else
				n = series.rangeData.height;

			int i;
			// Ticks go at the same X cells that paintLabel reads, so each tick sits under its
			// label.
			for(i=0; i<n+1; i++){
				if (chart.plotBy == 0)
					xCell = chart.chartDataX.getCell(i+ series.rangeData.x, series.rangeData.y);
				else
					xCell = chart.chartDataX.getCell(series.rangeData.x,  i+ series.rangeData.y);
			paintTickLine(g, axis.scale(xCell.getDouble()), axis.tickMarkMajor, axis.tickMarkLengthMajor);	
			}
		}
	
		else
			super.paintTicksMajor(g);	
		}

	public void paintTicksMinor(ICGraphics g)
		{
		// No minor ticks are drawn on the direction-0 axis when hasChartTypeOf(170, 173) holds for
		// its group.
		if(axis.direction == 0 && chart.axesGroups[axis.axesgroup].hasChartTypeOf(170, 173))
			return;

		super.paintTicksMinor(g);
		}
	}
