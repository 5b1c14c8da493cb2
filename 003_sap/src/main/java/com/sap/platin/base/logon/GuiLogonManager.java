package com.sap.platin.base.logon;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.trace.T;

import javax.swing.JFrame;

/**
 * singleton to connect{@link GuiLogonI} implementations with
 * application
 */
public class GuiLogonManager {
    private static GuiLogonManager mGLM;

    private boolean mNewGLF; // use new GLF ?

        /**
         * private constructor
         */
    private GuiLogonManager() {
        String prop = System.getProperty("com.sap.platin.logon.NewGLF");


        if(prop == null) {
            // NewGLF can also be enabled by the trace key "NewGLF"
            if (T.race("NewGLF")) {
                prop = "true";
            }
        }
        mNewGLF = (prop != null && prop.toLowerCase().equals("true"));
    }

    /**
     * @return the singleton
     */
    public static GuiLogonManager get() {
        if (mGLM == null) {
            mGLM = new GuiLogonManager();
        }
        return mGLM;
    }

    /**
     * @return the logon frame as a window
     */
    public JFrame getLogonFrameInstance() {
        if(mNewGLF) {
            return GuiLogonLS.getLogonFrameInstance();
        }
        return GuiLogon.getLogonFrameInstance();

    }

    /**
     * @return the logon frame
     */
    public GuiLogonI getLogonFrame() {
        if(mNewGLF) {
            return GuiLogonLS.getLogonFrame();
        }
        return GuiLogon.getLogonFrame();
    }

    /**
     * shows or closes the logon frame
     */
    public void setVisibleLogonFrame(boolean visible) {
        if (visible) {
            if (GuiApplication.currentApplication().isQuitting()) {
                T.race("SHUTDOWN", "GuiLogonManager.setVisibleLogonFrame(true) rejected because of quitting the app.");
                return;
            }
            getLogonFrame();
            getLogonFrameInstance().setVisible(visible);
            getLogonFrameInstance().toFront();
        } else {
            if (getLogonFrameInstance() != null) {
                ((GuiWindowMenuI)getLogonFrameInstance()).closeWindow();
            }
        }
    }

    /**
     * activates / deactivates scripting menu
     */
    public void activateScriptingMenu(boolean activate) {
        if (getLogonFrameInstance() != null) {
            getLogonFrame().activateScriptingMenu(activate);
        }
    }

    /**
     * repaints the visible list (if any)
     */
    public void updateList() {
        if (getLogonFrameInstance() != null) {
            getLogonFrame().updateList();
        }
    }
    /**
     * @return true if the new GLF is used
     */
    public boolean isNewGLF() {
        return mNewGLF;
    }

    /**
     * creates a new (empty) connection
     */
    public void newConnection() {
        if (getLogonFrameInstance() != null) {
            getLogonFrame().newConnection();
        }
    }
}
