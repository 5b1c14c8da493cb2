package com.sap.platin.base.util;

import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.base.menu.GuiWindowMenu;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Window;
import java.util.Enumeration;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Use this class to handle window active problems on/for mac. Let this class
 * <b>not</b> create the menubars but let the {@code GuiFrameWindow} and
 * {@code GuiDialogWindow} do this.<br>
 * 
 * On Mac OS X, there is only one menu bar for the platform. This menu bar in the
 * "top of the screen" is attached to one active window.<br>
 * 
 * Class responsible for supporting active window handling. It keeps track of
 * the active window, the active main window and the applet (if any).
 */
public class GuiWindowManager {

    /** Singleton reference */
    private static GuiWindowManager mWindowManager = null;

    /** Keep the last active window. */
    private Object mActiveWindow = null;

    /**
     * Keep the last active main window.
     */
    private Object mActiveMainWindow = null;

    /** The applet we run on */
    private JApplet mApplet;

    /** The applet GuiWindow for the applet. */
    private Object mAppletWindow = null;

    /**
     * Use {@link #getWindowManager()} to get the instance.
     */
    private GuiWindowManager() {
    }

    /**
     * Creates (if needed) and returns the window manager.
     */
    public static GuiWindowManager getWindowManager() {
        // Created on the first call and then reused, so every caller shares the active-window
        // state kept here.
        if (mWindowManager == null) {
            mWindowManager = new GuiWindowManager();
        }
        return mWindowManager;
    }

    /**
     * Set the active window.
     * 
     * @param rootWindow
     *            the active main window
     * @param inWindow
     *            GuiWindow or a GuiComponent delegate.
     */
    public void setActiveWindow(Object rootWindow, Object inWindow) {

        if (T.race("MACMENU")) {
            T.race("MACMENU", "GuiWindowManager.setActiveWindow() Setting the Main active window to : " + rootWindow
                    + " and active window to : " + inWindow);
        }

        // Both fields are first taken from the arguments; the applet branch below may replace both
        // of them.
        mActiveMainWindow = rootWindow;
        mActiveWindow = inWindow;

        // Without a main window, an applet becomes the active window again.
        if ((mApplet != null) && (rootWindow == null)) {
            // When an applet is registered and no main window is given, the applet's GUI object
            // becomes the main window and the applet itself becomes the active window, and
            // inWindow is discarded.
            mActiveMainWindow = mAppletWindow;
            mActiveWindow = mApplet;
        }
        else {
            // Fixup the frame so that it doesn't remember being iconified.
            GuiWindowMenu.fixIconifiedToNormal(mActiveMainWindow);
        }
    }

    /**
     * Returns the last active window.
     * 
     * @return last active window
     */
    public Object getActiveWindow() {
        return mActiveWindow;
    }

    /**
     * Returns the active main window.
     * 
     * @return active main window
     */
    public Object getActiveMainWindow() {
        return mActiveMainWindow;
    }

    /**
     * Returns the GuiWindowAncestor for component comp.
     * 
     * @param comp
     *            A component that lies in a window that happens to be a GuiWindow.
     * 
     * @return the GuiWindow delegate for this component, or null for no found.
     */
    public GuiWindowMenuI getGuiWindowMenuAncestor(Component comp) {

        // Stays null when comp is null, when comp has no window ancestor, or when no registered
        // window's main frame resolves to that window.
        GuiWindowMenuI inWindow = null;

        if (comp != null) {
            Window win = SwingUtilities.getWindowAncestor(comp);
            if (win != null) {
                if (T.race("MACMENU")) {
                    T.race("MACMENU", "GuIWindowManager.getGuiWindowAncestor(Component) win= " + win);
                }

                Enumeration<GuiWindowMenuI> allWin = GuiMenuBarManager.getAllWindows();
                while (allWin.hasMoreElements()) {
                    GuiWindowMenuI window = allWin.nextElement();
                    if (T.race("MACMENU")) {
                        T.race("MACMENU", "GuIWindowManager.   compare to: " + window.getName() + "  type= "
                                + window.getWindowType() + "  frame: " + window.getMainWindowFrame());
                    }
                    // A main frame may be a component inside a window rather than the window
                    // itself, so it is resolved to its enclosing Window before the comparison; a
                    // null frame is skipped.
                    Component frame = window.getMainWindowFrame();
                    if (frame != null) {
                        if (!(frame instanceof Window)) {
                            frame = SwingUtilities.getWindowAncestor(frame);
                        }

                        if (T.race("MACMENU")) {
                            T.race("MACMENU", "GuIWindowManager.    -> anchestor frame = " + frame);
                        }

                        // The first registered window whose frame matches wins; later matches are
                        // ignored.
                        if (win.equals(frame)) {
                            inWindow = window;
                            break;
                        }
                    }
                }
            }
        }

        if (T.race("MACMENU")) {
            T.race("MACMENU", "GuIWindowManager.getGuiWindowAncestor(Component) return window = " + inWindow);
        }

        return inWindow;
    }

    /**
     * Setup a menu on the active window delegate.
     * 
     * @param delegate
     *            the delegate for the active window, for example a JFrame or a
     *            JApplet.
     * @param inSAPObject
     *            the SAP Gui object that wants to setup a menu
     */
    public static void setupMenu(Object delegate, Object inSAPObject) {

        // A null delegate does nothing, and a delegate that is neither a JFrame nor a JApplet is
        // ignored silently.
        if (delegate == null || !useMenu(inSAPObject)) {
            return;
        }

        if (delegate instanceof JFrame) {
            setupMenu((JFrame)delegate, inSAPObject);
        }
        else if (delegate instanceof JApplet) {
            setupMenu((JApplet)delegate, inSAPObject);
        }
        return;
    }

    /**
     * Setup a menu on the active window delegate.
     * 
     * @param delegate
     *            the active window
     * @param inSAPObject
     *            the SAP Gui object that wants to setup a menu
     */
    public static void setupMenu(JFrame delegate, Object inSAPObject) {

        if (!useMenu(inSAPObject)) {
            return;
        }

        if (T.race("MACMENU")) {
            T.race("MACMENU", "GuiWindowManager.setupMenu(inWindow: " + delegate + ", inSAPObject: " + inSAPObject
                    + ")");
        }

        // inSAPObject must implement GuiWindowMenuI, otherwise this cast throws
        // ClassCastException.
        GuiWindowMenuI gwin = (GuiWindowMenuI)inSAPObject;
        // For window types without a frame menu bar the menus are still built through the manager,
        // but nothing is attached to the frame.
        if (useJMenuBar(gwin.getWindowType())) {
            delegate.setJMenuBar(GuiMenuBarManager.getMenuBar(gwin));
        }
        else {
            // no JMenuBar on the frame, only prepare the menus
            GuiMenuBarManager.getMenus(gwin);
        }
        // Revalidates so the layout accounts for a menu bar that was just added or replaced.
        delegate.validate();
    }

    /**
     * Setup a menu on the active window delegate.
     * 
     * @param delegate
     *            the active window
     * @param inSAPObject
     *            the SAP Gui object that wants to setup a menu
     */
    public static void setupMenu(JApplet delegate, Object inSAPObject) {

        if (!useMenu(inSAPObject)) {
            return;
        }

        if (T.race("MACMENU")) {
            T.race("MACMENU", "GuiWindowManager.setupMenu(inWindow: " + delegate + ", inSAPObject: " + inSAPObject
                    + ")");
        }

        GuiWindowMenuI gwin = (GuiWindowMenuI)inSAPObject;
        if (useJMenuBar(gwin.getWindowType())) {
            delegate.setJMenuBar(GuiMenuBarManager.getMenuBar(gwin));
        }
        else {
            GuiMenuBarManager.getMenus(gwin);
        }
        delegate.validate();

        // Remember the applet, it becomes the active window again when no
        // main window is active.
        getWindowManager().mApplet = delegate;
        // Both applet fields must be set before the setActiveWindow(null, null) call below,
        // because that call only switches to the applet when mApplet is non-null.
        getWindowManager().mAppletWindow = inSAPObject;

        // Ensure we think the applet is the active window on startup.
        getWindowManager().setActiveWindow(null, null);
    }

    /**
     * Remove the menu on the active window delegate.
     * 
     * @param delegate
     *            the delegate for the active window, for example a JFrame or a
     *            JApplet.
     * @param inSAPObject
     *            the SAP Gui object that wants to remove a menu
     */
    public static void removeMenu(Object delegate, Object inSAPObject) {
        if (T.race("MACMENU")) {
            T.race("MACMENU", "GuiWindowManager.removeMenu(Object,Object) Removing of Menu from : " + inSAPObject
                    + ", delegate : " + delegate);
        }

        if (delegate == null || !useMenu(inSAPObject)) {
            return;
        }

        if (delegate instanceof JFrame) {
            removeMenu((JFrame)delegate, inSAPObject);
        }
        else if (delegate instanceof JApplet) {
            removeMenu((JApplet)delegate, inSAPObject);
        }

        if (T.race("MACMENU")) {
            T.race("MACMENU", "GuiWindowManager.removeMenu(Object,Object) end");
        }
    }

    /**
     * Remove the menu on the active window delegate.
     * 
     * @param delegate
     *            the active window
     * @param inSAPObject
     *            the SAP Gui object that wants to remove a menu
     */
    public static void removeMenu(JFrame delegate, Object inSAPObject) {
        // This overload returns for any object that is not a GuiWindowMenuI, so the cast below
        // only ever sees that type.
        if (!(inSAPObject instanceof GuiWindowMenuI)) {
            return;
        }

        if (useMenu(inSAPObject)) {
            if (T.race("MACMENU")) {
                T.race("MACMENU", "GuiWindowManager.removeMenu(JFrame,Object)  Removing of Menu from : " + inSAPObject
                        + ", delegate : " + delegate);
            }
            // The manager's menu bar is removed for every window type, but the frame's JMenuBar is
            // cleared only for types that had one attached in setupMenu.
            GuiMenuBarManager.removeMenuBar(inSAPObject);
            GuiWindowMenuI gwin = (GuiWindowMenuI)inSAPObject;
            if (useJMenuBar(gwin.getWindowType())) {
                delegate.setJMenuBar(null);
            }
        }
    }

    /**
     * Remove the menu on the active window delegate.
     * 
     * @param delegate
     *            the active window
     * @param inSAPObject
     *            the SAP Gui object that wants to remove a menu
     */
    public static void removeMenu(JApplet delegate, Object inSAPObject) {

        if (useMenu(inSAPObject)) {
            if (T.race("MACMENU")) {
                T.race("MACMENU", "GuiWindowManager.removeMenu(JApplet,Object)   Removing of Menu from : " + inSAPObject
                        + ", delegate : " + delegate);
            }
            GuiMenuBarManager.removeMenuBar(inSAPObject);
            // The applet's JMenuBar is cleared whatever the window type.
            delegate.setJMenuBar(null);
        }
    }

    /**
     * Tell if a SAP GUI object should use a menu.<br>
     * 
     * @param inSAPObject
     *            A SAP GUI object such as GuiFrameWindow, GuiDialogWindow or
     *            GuiListWindow.
     * 
     * @return {@code false} for version type 5, otherwise {@code true}.
     */
    public static boolean useMenu(Object inSAPObject) {

        // Version type 5 turns menus off entirely; the argument is not inspected, and every other
        // version type gets menus.
        if (Version.CURRENT.isOfSameType(5)) {
            return false;
        }

        return true;
    }

    /**
     * Returns true if we should use the JMenuBar false if else.
     * 
     * @param type
     *            the window type
     * @return true if we should use the JMenuBar false if else.
     */
    static public boolean useJMenuBar(int type) {
        boolean retval = false;
        // Types 1 and 2 are the same set that isR3Window reports.
        boolean isR3 = (type == 1 || type == 2) ? true : false;

        // Standalone on OS class 3 gives true for every type; in all other cases the result is
        // true for every type except 1 and 2. For example, type 1 gives true standalone on OS
        // class 3 and false everywhere else, while type 0 gives true everywhere.
        if (GuiSystem.isStandalone()) {
            // OS class 3 always uses the JMenuBar
            if (SystemInfo.getOSClass() == 3) {
                retval = true;
            }
            else {
                retval = !isR3 ? true : false;
            }
        }
        else {
            retval = !isR3 ? true : false;
        }
        return retval;
    }

    /**
     * Return true if this window is an R/3-window<br>
     * <br> Valid arguments: 1 for a main window, 2 for a session window.
     * 
     * @return 'true' if this is a window type that is normally an R/3 session.
     */
    static public boolean isR3Window(int winType) {
        return (winType == 1 || winType == 2) ? true : false;
    }

    /**
     * Return true if this window is a wdp window window<br>
     * 
     * @return 'true' if this is a window type that is a wdp window.
     */
    static public boolean isWDPWindow(int winType) {
        return (winType == 0) ? true : false;
    }

    /**
     * Check if the window is the logon popup window for WebDynpro
     * 
     * @return 'true' if the window type is 3 and the nova window decoration is used.
     */
    static public boolean isLogonWindow(int winType) {
        // UIManager.getBoolean returns false when the key is unset or not a Boolean, so type 3
        // without that key is not treated as a logon window.
        boolean retval = (winType == 3 && UIManager.getBoolean("novaWindowDecoration")) ? true
                : false;

        return retval;
    }
}
