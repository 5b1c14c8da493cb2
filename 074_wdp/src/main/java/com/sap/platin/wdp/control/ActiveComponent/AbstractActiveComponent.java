package com.sap.platin.wdp.control.ActiveComponent;

import com.sap.platin.wdp.control.Core.UIElement;

/**
 * Base of the active components (Gantt chart, network graph) embedded in a page.
 */
public abstract class AbstractActiveComponent extends UIElement
{
}
