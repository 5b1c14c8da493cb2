package com.sap.platin.wdp.awt;

/**
 * A component that is reported as not visible while it is collapsible.
 */
public interface WdpCollapsibleI {
	boolean isCollapsible();
}
