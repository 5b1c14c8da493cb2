package com.sap.platin.wdp.control.Standard;

/**
 * An element a label can point at; the label shows its required state and is disabled with it.
 */
public interface LabelForViewI {
	boolean isRequired();

	boolean isWdpEnabled();
}
