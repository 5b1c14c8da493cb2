package com.sap.platin.base.macosx;

import com.apple.eawt.Application;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.awt.swing.DisposeJFrame;
import com.sap.platin.base.cfw.BasicComponent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/**
 * This class provides an invisible frame instance for menu bar handling.<br>
 *
 *
 */
public class GuiMenuPhantomFrame extends DisposeJFrame implements GuiWindowMenuI {
    /** the singleton instance of this frame */
    private static GuiMenuPhantomFrame mInstance = null;

    /**
     * the instance of this frame is required by the menu bar factory
     * @return the single instance of this phantom frame
     */
    public static GuiMenuPhantomFrame getGuiMenuPhantomFrame() {
        // Null until initFrameAWT has run on the event dispatch thread, and null again after
        // destroy().
        return mInstance;
    }

    /**
     * creates the frame instance and initialize it.
     */
    private GuiMenuPhantomFrame(){
        if (T.race("SHUTDOWN") /*.*/)
            T.race("SHUTDOWN","GuiMenuPhantomFrame.<init>() create a PhantomFrame"); /*.*/
        setName("GuiMenuPhantomFrame"); /*.*/
        // do some initializing
        setResizable(false);
        // the phantom frame is never closed by the user
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        // set the bounds but keep it hidden
        setBounds(-10000,-10000,0,0);
        // This must be set here in the constructor. initFrameAWT calls pack(), which makes the
        // frame displayable, and Swing rejects setUndecorated on a displayable frame.
        setUndecorated(true);
        // need permanent focus
        DummyComp dummy = new DummyComp();
        // A focusable label gives the frame a component that can hold keyboard focus.
        add(dummy);
        // when activated, bring another displayable frame to front
        addWindowListener(new Handler());
    }

    /**
     * Creates a phantom frame instance if there isn't yet one.
     */
    public static void initFrame() {
        // initFrameAWT must run on the event dispatch thread. Calls from any other thread are
        // re-posted there and re-checked.
        if (EventQueue.isDispatchThread() == true) {
            initFrameAWT();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    initFrame();
                }
            });
        }
    }

    /** This method calls in AWT dispatch thread */
    private static synchronized void initFrameAWT() {
        // While the application is quitting, no frame is created. Instead a throwaway component is
        // registered and then destroyed through the automation dispatcher.
        if (GuiApplication.currentApplication().isQuitting()) {
            if (T.race("SHUTDOWN") /*.*/)
                T.race("SHUTDOWN","GuiMenuPhantomFrame.initFrameAWT() initiate a dummy destroy for GuiAutomationDispatcher"); /*.*/
            // while quitting, only run a dummy destroy through the GuiAutomationDispatcher
            BasicComponent mDummyComponent = new BasicComponent();
            GuiApplication.currentApplication().add((BasicComponentI) mDummyComponent);
            GuiAutomationDispatcher.destroyObject(mDummyComponent);
            return;
        }
        if (mInstance == null) {
            mInstance = new GuiMenuPhantomFrame();
            boolean fallBack = false;
            try {
                // pack() makes the frame displayable before its menu bar is handed to the
                // application.
                mInstance.pack();
                com.apple.eawt.Application theApp = Application.getApplication();

                Class<?> appClazz = Application.class;
                // setDefaultMenuBar is looked up by reflection. If the lookup or the invoke
                // throws, the fallback below is used instead.
                java.lang.reflect.Method setDefMb=appClazz.getMethod(
                    "setDefaultMenuBar",new Class[]{JMenuBar.class});
                JMenuBar mb = GuiMenuBarManager.getMenuBar(mInstance);
                setDefMb.invoke(theApp,new Object[]{mb});
                mInstance.initDummyObjectInfo();
            } catch (Exception e) {
                fallBack = true;
            }
            // Fallback: the menu is installed on the frame itself, and the frame is shown at its
            // zero-size, off-screen bounds.
            if (fallBack == true) {
                GuiWindowManager.setupMenu(mInstance, mInstance);
                mInstance.setVisible(true);
            }
        }
    }

    public int getWindowType() {
        return 4;
    }

    public String getWindowLanguage() {
        return null;
    }

    public void setDefaultSize() {
    }

    public Component getMainWindowFrame() {
        return null;
    }

    public String getDelegateTitle() {
        return null;
    }

    public void closeWindow() {
        destroy();
    }

    public void destroy() {
        if (T.race("SHUTDOWN") /*.*/)
            T.race("SHUTDOWN","GuiMenuPhantomFrame.destroy()"); /*.*/

        GuiWindowManager.removeMenu(this, this);
        setVisible(false);
        dispose();
        // Clearing the singleton lets initFrame build a new frame, and makes MacGuiInit.exit()
        // force System.exit.
        mInstance = null;
    }

    /**
     * Gives the phantom frame a component that can hold the permanent focus while the frame only
     * lends its menu bar to the application.
     */
    private void initDummyObjectInfo() {
        getContentPane().add(new DummyComp());
    }

    /**
     * to give we permanent focus, we have to provide it through a component
     */
    class DummyComp extends javax.swing.JLabel {
        DummyComp() {
            setFocusable(true);
        }
    }

    class Handler extends WindowAdapter {
        public void windowActivated(WindowEvent e) {
            // Activation of the phantom frame is passed on to another displayable frame.
            Frame[] windows = Frame.getFrames();
            if (windows.length > 0) {
                for (int i = 0; i < windows.length; i++) {
                    if (windows[i].equals(GuiMenuPhantomFrame.this) == true) {
                        Frame nextFrame = getNextWin(i, windows);
                        if (nextFrame != null) {
                            nextFrame.toFront();
                        }
                        // The phantom frame was found, so the scan stops whether or not another
                        // frame was brought forward.
                        return;
                    }
                }
            }
        }

        private int delta = 1;

        private Frame getNextWin(int i, Frame[] windows) {
            // The search direction flips on every activation. With three frames and the phantom at
            // index 0, the first call checks 2 then 1, and the next call checks 1 then 2.
            delta = -1 * delta;
            Frame frame = null;
            // Adding windows.length keeps the index non-negative when delta is -1. The loop stops
            // on returning to i, so null means no other frame is displayable.
            for (int j = (i + delta + windows.length) % windows.length;
                j != i && frame == null;
                j = (j + delta + windows.length) % windows.length) {
                if (windows[j].isDisplayable() == true) {
                    frame = windows[j];
                }
            }
            return frame;
        }
    }
}
