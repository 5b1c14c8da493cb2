package com.sap.platin.wdp.control.ActiveComponent;

/**
 * The view of an active component.
 */
public interface AbstractActiveComponentViewI
{
}
