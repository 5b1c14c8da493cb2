package com.sap.platin.wdp.api.Core;

/**
 * An element whose activateAccessKey property tells a label pointing at it whether the label shows
 * its access key.
 */
public interface AccessKeyProviderI {
	boolean isWdpActivateAccessKey();
}
