/*
 * Callbacks that take a GuiDataEvent: one when data arrives and one when data is requested.
 */
package com.sap.platin.r3.dataprovider;

public interface GuiDataListener {
public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/GuiDataListener.java#1 $";

    void dataArrived(GuiDataEvent oe);
    void dataRequested(GuiDataEvent oe);

}
