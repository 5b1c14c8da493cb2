/*
 * Defines the event passed for chart notifications, carrying one of nine numeric ids. getName maps
 * each id to its constant's name and any other id to UNKNOWN, and toString is built from that
 * name.
 */
package com.briviVex.beans.chtchart;

import java.util.EventObject;

public class ChartEvent extends EventObject {

	public static final int CHART_SELECT = 0;
	public static final int CHART_SCROLL = 1;
	public static final int CHART_CHANGE_DATA = 2;
	public static final int CHART_CHANGE_VALUE = 3;
	public static final int CHART_CHANGE_LABEL = 4;
	public static final int CHART_CHANGE_TIMEBAR = 5;
	public static final int CHART_UNDO = 6;
	public static final int CHART_DBLCLICK = 7;
	public static final int CHART_BUTTONCLICK = 8;

	protected int eventID = -1;

	public ChartEvent(Object obj, int eventID) {
		super(obj);
		this.eventID = eventID;
	}

	public int getID() {
		return eventID;
	}

	public String toString() {
		return new StringBuffer().append("ChartEvent, ").append(getName()).append(" []").
				toString();
	}

	public String getName() {
		// Each case returns the name of the matching constant, so a new id also needs a case here,
		// or it prints as UNKNOWN.
		switch (eventID) {
			case CHART_SELECT:
				return "CHART_SELECT";
			case CHART_SCROLL:
				return "CHART_SCROLL";
			case CHART_CHANGE_DATA:
				return "CHART_CHANGE_DATA";
			case CHART_CHANGE_VALUE:
				return "CHART_CHANGE_VALUE";
			case CHART_CHANGE_LABEL:
				return "CHART_CHANGE_LABEL";
			case CHART_CHANGE_TIMEBAR:
				return "CHART_CHANGE_TIMEBAR";
			case CHART_UNDO:
				return "CHART_UNDO";
			case CHART_DBLCLICK:
				return "CHART_DBLCLICK";
			case CHART_BUTTONCLICK:
				return "CHART_BUTTONCLICK";
			default:
				return "UNKNOWN";
		}
	}
}
