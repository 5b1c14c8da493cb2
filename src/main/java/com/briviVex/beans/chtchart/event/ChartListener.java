package com.briviVex.beans.chtchart.event;

import java.util.EventListener;

/**
 * Receives the events of a chart. Each method takes the event class named after it, as the bean
 * info's event sets (ChartSelect, ChartUndo, ChartChangeData, ...) require.
 */
public interface ChartListener extends EventListener {

	void select(ChartSelectEvent e);

	void scroll(ChartScrollEvent e);

	void undo(ChartUndoEvent e);

	void changeData(ChartChangeDataEvent e);

	void changeValue(ChartChangeValueEvent e);

	void changeLabel(ChartChangeLabelEvent e);

	void changeTimeBar(ChartChangeTimeBarEvent e);

	void dblClick(ChartDoubleClickEvent e);

	void buttonClick(ChartButtonClickEvent e);
}
