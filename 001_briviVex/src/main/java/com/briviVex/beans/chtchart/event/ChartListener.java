package com.briviVex.beans.chtchart.event;

import com.briviVex.beans.chtchart.ChartEvent;

import java.util.EventListener;

/**
 * Receives the events of a chart.
 */
public interface ChartListener extends EventListener {

	void select(ChartSelectEvent e);

	void scroll(ChartScrollEvent e);

	void undo(ChartEvent e);

	void changeData(ChartEvent e);

	void changeValue(ChartChangeValueEvent e);

	void changeLabel(ChartChangeLabelEvent e);

	void changeTimeBar(ChartChangeTimeBarEvent e);

	void dblClick(ChartDoubleClickEvent e);

	void buttonClick(ChartButtonClickEvent e);
}
