package com.briviVex.beans.chtchart.event;

import com.briviVex.beans.chtchart.ChartEvent;

/**
 * Fired when the user changed the data of the chart.
 */
public class ChartChangeDataEvent extends ChartEvent {

	public ChartChangeDataEvent(Object source) {
		super(source, CHART_CHANGE_DATA);
	}
}
