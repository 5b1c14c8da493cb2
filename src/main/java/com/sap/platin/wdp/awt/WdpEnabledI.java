package com.sap.platin.wdp.awt;

/**
 * A container that keeps the enabled property of its element apart from the Swing enabled flag.
 */
public interface WdpEnabledI {
	boolean isWdpEnabled();
}
