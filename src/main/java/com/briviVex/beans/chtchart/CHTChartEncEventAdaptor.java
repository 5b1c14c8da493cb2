package com.briviVex.beans.chtchart;

import com.briviVex.beans.chtchart.event.ChartButtonClickEvent;
import com.briviVex.beans.chtchart.event.ChartChangeDataEvent;
import com.briviVex.beans.chtchart.event.ChartChangeLabelEvent;
import com.briviVex.beans.chtchart.event.ChartChangeTimeBarEvent;
import com.briviVex.beans.chtchart.event.ChartChangeValueEvent;
import com.briviVex.beans.chtchart.event.ChartDoubleClickEvent;
import com.briviVex.beans.chtchart.event.ChartListener;
import com.briviVex.beans.chtchart.event.ChartScrollEvent;
import com.briviVex.beans.chtchart.event.ChartSelectEvent;
import com.briviVex.beans.chtchart.event.ChartUndoEvent;
import com.sap.guiservices.events.GuiEncEventAdaptorBase;
import com.sap.guiservices.events.GuiEncEventSourceI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;

import java.lang.reflect.Method;
import java.util.Vector;

/**
 * The event adaptor of the chart bean (found by GuiGeneratedEventAdaptor): attaches itself to the
 * chart as ChartListener and hands each chart event to the shell, which sends it to the back-end
 * as control event. The event id is the chart event's id (ChartEvent.CHART_SELECT 0 ...
 * CHART_BUTTONCLICK 8); a select or double click has the object ID of the hit item as argument.
 */
public class CHTChartEncEventAdaptor extends GuiEncEventAdaptorBase implements GuiEncEventSourceI, ChartListener {

	/** the listener methods in the order of the ChartEvent ids */
	private static final String[] METHODS = { "select", "scroll", "changeData", "changeValue", "changeLabel",
			"changeTimeBar", "undo", "dblClick", "buttonClick" };

	public CHTChartEncEventAdaptor() throws Exception {
		super();
	}

	public void addAdaptorToSource() {
		((ICShapeChart) source).addChartListener(this);
	}

	public void removeAdaptorFromSource() {
		((ICShapeChart) source).removeChartListener(this);
	}

	public int getListenerMethodID(Method m) {
		for (int i = 0; m != null && i < METHODS.length; i++)
			if (METHODS[i].equals(m.getName()))
				return i;
		return super.getListenerMethodID(m);
	}

	private void fireEvent(ChartEvent e, String objectID) {
		Method method = null;
		for (Method m : ChartListener.class.getMethods())
			if (m.getName().equals(METHODS[e.getID()]))
				method = m;
		fire(e, method, objectID == null ? new Object[0] : new Object[] { objectID }, (Vector<GuiScriptEntryI>) null);
	}

	public void select(ChartSelectEvent e) {
		fireEvent(e, e.getObjectID());
	}

	public void scroll(ChartScrollEvent e) {
		fireEvent(e, null);
	}

	public void undo(ChartUndoEvent e) {
		fireEvent(e, null);
	}

	public void changeData(ChartChangeDataEvent e) {
		fireEvent(e, null);
	}

	public void changeValue(ChartChangeValueEvent e) {
		fireEvent(e, null);
	}

	public void changeLabel(ChartChangeLabelEvent e) {
		fireEvent(e, null);
	}

	public void changeTimeBar(ChartChangeTimeBarEvent e) {
		fireEvent(e, null);
	}

	public void dblClick(ChartDoubleClickEvent e) {
		fireEvent(e, e.getObjectID());
	}

	public void buttonClick(ChartButtonClickEvent e) {
		fireEvent(e, null);
	}
}
