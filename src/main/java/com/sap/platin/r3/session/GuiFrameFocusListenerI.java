package com.sap.platin.r3.session;

import com.sap.platin.r3.cfw.GuiVComponentI;

/**
 * Keeps the component that holds the r3 frame focus (e.g. a tab of a tab strip).
 */
public interface GuiFrameFocusListenerI {

    public void setR3FrameFocus(GuiVComponentI r3component);

    public GuiVComponentI getR3FrameFocus();
}
