package com.sap.platin.wdp.control.ActiveComponent;

import com.sap.platin.wdp.api.ActiveComponent.GanttBase;

/**
 * A Gantt chart: an active component whose view hosts the applet of the server.
 */
public class Gantt extends GanttBase
{
}
