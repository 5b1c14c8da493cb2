package com.sap.platin.wdp.control.Standard;

/**
 * The view of a link that fires an action.
 */
public interface LinkToActionViewI extends LinkViewI {

}
