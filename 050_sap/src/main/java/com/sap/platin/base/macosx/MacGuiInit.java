package com.sap.platin.base.macosx;

import com.apple.eawt.Application;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.base.menu.GuiWindowMenu;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.util.GuiSystem;
import com.sap.platin.base.util.JniGuiUtilities;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class MacGuiInit {
    
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_base/com/sap/platin/base/macosx/MacGuiInit.java#6 $";

    private static final String contentSubPath = "Contents/Resources/";
    private static final String binSubPath = "bin/";

    private static MacGuiInit mInstance = null;
    private PopupMenu mDockMenu = null;

    private MacGuiInit(){}

    /**
     * Lazy singleton without synchronization. initDockMenu runs only when the instance is first
     * created. If the phantom frame does not exist yet, the dock menu stays null until
     * initDockMenu is called again.
     */
    public static MacGuiInit get(){
        if(mInstance == null){
            mInstance = new MacGuiInit();
            mInstance.initDockMenu();
        }
        return mInstance;
    }

    /** 
     * Initialize all necessary stuff for gui running on MacOSX
     */
    public static void guiInit(boolean showPantomFrame){
        // 3 is the OS class of Mac OS X
        if (SystemInfo.getOSClass() != 3) {
            return;
        }
        
        // In standalone mode use the screen menu bar unless configured otherwise
        if (GuiSystem.isStandalone() && System.getProperty("apple.laf.useScreenMenuBar") == null) {
            System.setProperty("apple.laf.useScreenMenuBar", "true");
        }
        // Settings provided by MacGuiR3Init, if available
        setLocalEnvironment();
        if (GuiSystem.isStandalone())
        {
            // The phantom frame is suppressed when the NOPHANTOM trace is on or no screen menu bar
            // is in use, whatever the caller passed.
            if(T.race("NOPHANTOM") || !GuiMenuBarManager.isScreenMenuBar() ) {
                showPantomFrame = false;
            }
            // Little hack to support dock menu
            if(showPantomFrame && !Version.CURRENT.isOfSameType(5)) {
                GuiMenuPhantomFrame.initFrame();
            }
        }
    }
    
    
    /**
     * Get the application library path from the parameter 
     * <code>java.class.path</code>. 
     * 
     * The e.g. typically value for the library path is 
     * <code>/Path/to/Install/Contents/Resources/bin</code>
     * The parameter <code>java.class.path</code> shows:
     * <code>/Path/to/Install/Contents/Resources/xml-apis.jar:
     *       /Path/to/Install/Contents/Resources/jaxp-api.jar:
     *       /Users/Username/Library/SAP/SAP Frontend Server Gui Service 7.20
     *       </code>
     * 
     * This method interpret the parameter <code>java.class.path</code> if one of 
     * members contained the string <code>Contents/Resources/</code>.
     * If this occure the path until <code>Contents/Resources/</code> and <code>bin/</code> 
     * concatenated and returned.
     * 
     * If no one of the classpath members contained <code>Contents/Resources/</code> than the <br>
     * <code>com.sap.platin.macosx.libpath</code> value is returned.
     * 
     * @return the library path derived from the class path, otherwise the value of the
     * parameter <code>com.sap.platin.macosx.libpath</code>.
     */
    public static String getAppPathFromClassPath() {
        int posAppPath;
        String prop;
        String appPath = null;
        
        prop = System.getProperty("java.class.path");
        // Uses the first "Contents/Resources/" in the whole class path. A match at index 0 counts
        // as no match and falls to the libpath property. For example,
        // "/A/x.jar:/Inst/Contents/Resources/y.jar" gives
        // "/A/x.jar:/Inst/Contents/Resources/bin/".
        posAppPath = prop.indexOf(contentSubPath);
        if (posAppPath > 0) {
            appPath = prop.substring(0, posAppPath) + contentSubPath + binSubPath;
            // Drops the class path entries before the matching one. The example above becomes
            // "/Inst/Contents/Resources/bin/", with a trailing slash.
            posAppPath = appPath.lastIndexOf(":");
            if (posAppPath > 0) {
                appPath = appPath.substring(posAppPath + 1);
            }
            if(T.race("MACOSX")){
                T.race("MACOSX", "MacGuiInit.getAppPathFromClassPath() appPath=" + appPath);
            }
        } else {
            // May be null when the property is not set.
            appPath = System.getProperty("com.sap.platin.macosx.libpath");
        }
        return appPath;
    }

    private static void setLocalEnvironment() {
        // Delegate to MacGuiR3Init unless running as R3 version (type 2)
        if (!Version.CURRENT.isOfType(2)) {
            // The class is resolved by name at run time. Any failure, including a missing class or
            // method, is only traced and startup continues.
            try {
                Class mgri = Class.forName("com.sap.platin.r3.macosx.MacGuiR3Init");
                Method sle = mgri.getMethod("setLocalEnvironment", (Class[])null );
                sle.invoke(null, (Object[])null );
            } catch (Exception e ) {
                T.raceError("MacGuiInit.setLocalEnvironment() Could not invoke MacGuiR3Init.setLocalEnvironment()!", e);
            }
        }
    } 
    
    public static void exit() {
        // Make cleanup in Gui-Lib and exit
        if (!Version.CURRENT.isOfType(2)) {
            try {
                // call MacGuiR3Init.exit()
                Class mgri = Class.forName("com.sap.platin.r3.macosx.MacGuiR3Init");
                Method sle = mgri.getMethod("exit", (Class[])null );
                sle.invoke(null, (Object[])null );
            } catch (Exception e ) {
                T.raceError("MacGuiInit.exit() Could not invoke MacGuiR3Init.exit()!");
            }
        }
        // Force shut down of the JVM if there is no phantom frame
        if( GuiMenuPhantomFrame.getGuiMenuPhantomFrame() == null ) { 
            // System.exit is posted to the event thread, so events already queued there run before
            // the JVM stops.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    T.race("SHUTDOWN", "MacGuiInit.exit() force System.exit(0)");
                    System.exit(0);
                }
            });
        }
    }
    
    /**
     * Creates the dock menu and attaches it to the phantom frame and the application.
     */
    public synchronized void initDockMenu(){
        if(mDockMenu != null)
            return;

        if (! GuiSystem.isStandalone()) {
            return;
        }

        if(!GuiConfiguration.getBooleanValue("novaWindowDecoration")){
            return;
        }

        Frame frame = GuiMenuPhantomFrame.getGuiMenuPhantomFrame();

        if (null == frame) {
            return;
        }

        if(T.race("MACOSX")){
            T.race("MACOSX", "MacGuiInit.initDockMenu() ");
        }

        if (null == mDockMenu) {
            // Add to mac dock menu.
            mDockMenu  = new PopupMenu("Mac OS X Dock Menu");
            try{
                Application app = Application.getApplication();
                // Any failure resets mDockMenu to null, so addWindow and removeWindow stay no-ops
                // and initDockMenu can be retried.
                frame.add(mDockMenu);
                app.setDockMenu(mDockMenu);
            }
            catch (Exception e) {
                T.raceError("MacGuiInit.initDockMenu() error during updating DockMenu", e);
                mDockMenu = null;
            }
            catch (IllegalAccessError e) {
                T.raceError("MacGuiInit.initDockMenu() error: " + e);
                mDockMenu = null;
            }
        }
    }
    

    /**
     * Adds the gui component to dock menu if it is a non-decorated JFrame.
     * @see javax.swing.JFrame
     */
    public void addWindow(GuiWindowMenuI window){
        if(mDockMenu == null)
            return;
        Component comp = window.getMainWindowFrame();
        // Check only for JFrame.
        if(comp != null && comp instanceof JFrame){
            if(!((JFrame)comp).isUndecorated()){
                return;
            }
            int anz = mDockMenu.getItemCount();
            for(int i = 0; i < anz; i++){
                // Only addWindow adds items to this menu, and only DockMenuItems, so the cast
                // holds.
                DockMenuItem item = (DockMenuItem)mDockMenu.getItem(i);
                if(item.getWindow().equals(window)){
                    return;
                }
            }

            if(T.race("MACOSX")){
                T.race("MACOSX", "MacGuiInit.addWindow(GuiWindowMenuI) title: " + window.getDelegateTitle());
            }

            DockMenuItem mi = new DockMenuItem(window);
            // Keeps the item label in step with later title changes of the frame.
            if(window.getMainWindowFrame() instanceof JFrame)
                ((JFrame)window.getMainWindowFrame()).addPropertyChangeListener("title", mi);
            mDockMenu.add(mi);
        }
    }


    /**
     * Applies the same undecorated JFrame test as addWindow at removal time. A window whose frame
     * no longer passes it stays in the menu.
     */
    public void removeWindow(GuiWindowMenuI window){
        if(mDockMenu == null)
            return;
        Component comp = window.getMainWindowFrame();
        // Check only for JFrame.
        // in addWindow(GuiWindowMenuI) all GuiWindowMenuI without undecorated
        // JFrame was filtered out.
        if(comp != null && comp instanceof JFrame){
            if(!((JFrame)comp).isUndecorated()){
                return;
            }
            int anz = mDockMenu.getItemCount();
            for(int i = 0; i < anz; i++){
                DockMenuItem item = (DockMenuItem)mDockMenu.getItem(i);
                if(item.getWindow().equals(window)){

                    if(T.race("MACOSX")){
                        T.race("MACOSX", "MacGuiInit.removeWindow(GuiWindowMenuI) title: " + window.getDelegateTitle());
                    }

                    // Returns at once, because removing shifts the indices of the remaining items.
                    ((JFrame)comp).removePropertyChangeListener("title", item);
                    mDockMenu.remove(i);
                    return;
                }
            }
        }
    }

    private class DockMenuItem extends MenuItem implements PropertyChangeListener {
        GuiWindowMenuI mWindow;

        private DockMenuItem(GuiWindowMenuI win){
            super(win.getDelegateTitle());
            mWindow = win;
            this.addActionListener(new DockMenuAction(mWindow));
        }


        public void propertyChange(PropertyChangeEvent evt) {
            if(T.race("MACOSX")){
                T.race("MACOSX", "DockMenuItem.propertyChange() " + evt.getNewValue());
            }
            this.setLabel(evt.getNewValue().toString());
        }

        public GuiWindowMenuI getWindow(){
            return mWindow;
        }

    }


    private class DockMenuAction implements ActionListener{
        GuiWindowMenuI mWindow;

        private DockMenuAction(GuiWindowMenuI win){
            mWindow = win;
        }

        /**
         * In standalone mode, when the version is not of type 2, windows whose class lies under
         * com.sap.platin.wdp get forceFocus first. A failure there is only traced, and the window
         * is still brought to front.
         */
        public void actionPerformed(ActionEvent event) {
            if (GuiSystem.isStandalone()) {
                if (!Version.CURRENT.isOfType(2)) {
                    String cn = mWindow.getClass().getName();
                    
                    if( cn.startsWith("com.sap.platin.wdp")){
                        try{
                            JniGuiUtilities.forceFocus(null);
                        }
                        catch(Exception ex){
                            T.raceError("DockMenuAction.actionPerformed() toFront: error when calling forceFocus!", ex);
                        }
                    }
                }
            }
            GuiWindowMenu.windowToFront(mWindow);           
        }
    }

}
