package com.sap.platin.wdp.control.Core;

/**
 * A view that shows an access key (mnemonic) while it is enabled.
 */
public interface AccessKeyViewI {
	void setAccessKeyEnabled(boolean enabled);
}
