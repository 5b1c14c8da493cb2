package com.sap.platin.wdp.control.Standard;

/**
 * The view interface for tree nodes.
 */
public interface TreeNodeViewI {

    /**
     * Declares no methods; implementers take on only this constant.
     */
    static public final String __PerforceId = "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/TreeNodeViewI.java#1 $";

}
