/*
 * Sends a numbered virtual key to the frame window hosting the editor, reached through the control
 * handler's host component service. The double-click handler outside the debugger presses key 2
 * this way.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.pane.ControlHandlerI;
import com.sap.guiservices.GuiHostComponentServiceI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.GuiFrameWindow;
import com.sap.platin.r3.control.GuiFrameWindowI;

public class FunctionKeyPresser implements FunctionKeyPresserI
{
    private ControlHandlerI     mControlHandler;

    public FunctionKeyPresser(ControlHandlerI controlHandler) {
        mControlHandler = controlHandler;
    }

    public void press(int key) {
        GuiHostComponentServiceI service = mControlHandler.getGuiHostComponentService();
        // If the service is not a GuiVComponent or its frame window is not a GuiFrameWindow,
        // nothing is sent and no error is raised.
        if (service instanceof GuiVComponent) {
            GuiFrameWindowI frameWindow = ((GuiVComponent) service).getFrameWindow();
            if (frameWindow instanceof GuiFrameWindow) {
                ((GuiFrameWindow) frameWindow).sendVKey(key);
            }
        }
    }
}
