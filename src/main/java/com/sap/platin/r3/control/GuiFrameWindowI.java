/*
 * Declares the operations a frame window container offers on top of GuiVContainerI: closing,
 * moving to front or back, locking repaint and validation, creating, getting and removing a
 * delegate shell, reaching its menu and status bars, a location offset, its bounds on screen and a
 * spy mode check.
 */
package com.sap.platin.r3.control;

import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.cfw.GuiVContainerI;

public interface GuiFrameWindowI extends GuiVContainerI
{
    
    /**  internal: for version tracking */
    static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiFrameWindowI.java#1 $";
    
    void close();

    boolean isTopWindow();

    void toFront();
    
    void toBack();

    void lockRepaint(boolean recursive);
    
    void lockValidate(boolean recursive);

    GuiShell createDelegateShell(int cetClassType);
    
    void removeDelegateShell();
    
    GuiShell getDelegateShell();
    
    GuiMenuBar getMenuBar();
    
    GuiStatusBar getStatusBar();
    
    void setLocationOffset(GuiPoint offsetPoint);
    GuiPoint getLocationOffset();
    
    GuiRectangle getCurrentGuiBoundsToScreen();
    
    boolean isInSpyMode();
}
