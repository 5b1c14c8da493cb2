/*
 * Reports debugger mode by asking whether the editor's host frame window is the top window. The
 * window is looked up from the control handler's host service on first use and then kept, while
 * the top-window check is repeated on every call.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.pane.ControlHandlerI;
import com.sap.guiservices.GuiHostComponentServiceI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.GuiFrameWindowI;

public class IsDebugger implements IsDebuggerI
{
    private ControlHandlerI         mControlHandler;
    private GuiFrameWindowI         mWindow;
    private boolean                 mWasInitialized;

    public IsDebugger(ControlHandlerI controlHandler) {
        mControlHandler = controlHandler;
        mWasInitialized = false;
    }

    public boolean is() {

        // Check
        if (!mWasInitialized) initialize();
        // Without a window the answer is false.
        if (mWindow == null) return false;

        return mWindow.isTopWindow();
    }

    private void initialize() {
        GuiHostComponentServiceI service = mControlHandler.getGuiHostComponentService();
        // When the service is not a GuiVComponent yet, mWasInitialized stays false, so the lookup
        // is tried again on the next call.
        if (!(service instanceof GuiVComponent)) return;
        // A null window is still marked initialized, so it is not looked up again and is keeps
        // returning false.
        mWindow = ((GuiVComponent) service).getFrameWindow();
        mWasInitialized = true;
    }
}
