package com.sap.components.controls.toolBar.buttons;

/**
 * this interface can be implemented by clients to react on fcode-events 
 */
public interface FCodeListener 
{
    String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/toolBar/buttons/FCodeListener.java#1 $";

    public void processFCode(String fcode);
    
    /**
     * Receives a drop-down request with an operation, a position and the sender that raised it.
     */
    public void processDropDown(String op, int x, int y, FCodeSender s);

}
