package com.sap.platin.wdp.control;

/**
 * A view that can show its value as invalid (e.g. after a failed check).
 */
public interface WdpComponentInvalidI
{
	boolean isInvalid();
}
