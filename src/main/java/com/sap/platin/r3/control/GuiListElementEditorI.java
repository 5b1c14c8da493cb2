package com.sap.platin.r3.control;

import com.sap.platin.r3.cfw.GuiVComponentI;

import java.awt.Component;

/**
 * API of an Editor that supports the editor mode
 * in a GuiListContainer. To transfer guiComponent 
 * Data into Editor 
 */
public interface GuiListElementEditorI{
     /**
      * Interface fields are implicitly public, static and final, so every implementing editor
      * exposes this string.
      */
     static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiListElementEditorI.java#1 $"; 
     
 
    /**
     * Prepare the GuiED for require by a component
     * @param requestorComponent the GuiTableElement that demands the Editor
     */
     Component getListElementEditorComponent(GuiVComponentI requestorComponent);
    /**
     * Set the Editor to the initial State 
     * @param requestorComponent the GuiTableElement that demands the Editor
     */
     void removeListElementEditorComponent(GuiVComponentI requestorComponent);
     
     
}
