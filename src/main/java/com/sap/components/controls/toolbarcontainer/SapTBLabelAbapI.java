/*
 * Declares the server-side accessors of a toolbar label; SapTBLabel implements them as plain field
 * reads and writes.
 */
package com.sap.components.controls.toolbarcontainer;

public interface SapTBLabelAbapI {
    
    String getTextAbap();
        
    void setTextAbap(String label);
    
    String getIconAbap();
        
    void setIconAbap(String icon);
    
    String getTooltipAbap();
        
    void setTooltipAbap(String tooltip);
    
    String getFcode();
        
    void setFcode(String fcode);

    /**
     * Width has no getter here.
     */
    void setWidthAbap(int width);
}
