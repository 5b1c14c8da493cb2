package com.sap.platin.wdp.control.Standard;

/**
 * The view of a link that opens a URL.
 */
public interface LinkToURLViewI extends LinkViewI {

}
