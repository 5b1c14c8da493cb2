package com.sap.platin.wdp.awt;

/**
 * A view with a read-only state.
 */
public interface WdpReadonlyI {
	void setReadOnly(boolean readOnly);

	boolean isReadOnly();
}
