package com.briviVex.beans.chtchart.event;

import com.briviVex.beans.chtchart.ChartEvent;

/**
 * Fired when the user undid a change of the chart.
 */
public class ChartUndoEvent extends ChartEvent {

	public ChartUndoEvent(Object source) {
		super(source, CHART_UNDO);
	}
}
