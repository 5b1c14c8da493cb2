/*
 * Builds and caches Swing menus for each window, either as a complete JMenuBar (getMenuBar) or as
 * a loose list of top-level menus (getMenus), and tears them down again on removal. Both caches
 * are keyed by the window and share one language table, so a cached entry for an R3 window (and,
 * for menu bars, a WDP window) is rebuilt once the window reports a different language. Each put
 * or remove refreshes the window list and, on macOS, registers or unregisters the window with
 * MacGuiInit. The remaining static helpers create localized menus and items, copying a per-menu
 * language client property down to their items, and look up menus and items by action command.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.awt.swing.BasicJCheckBoxMenuItem;
import com.sap.platin.base.macosx.MacGuiInit;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.util.GuiSystem;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.OperatingSystemClass;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.micro.VersionType;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class GuiMenuBarManager {
    public static final String kFILEMENU = "m_GMB_FILE";
    public static final String kEDITMENU = "m_GMB_EDIT";
    public static final String kSCRIPTSMENU = "m_GMB_SCRIPT";
    public static final String kVIEWMENU = "m_GMB_VIEW";
    public static final String kWINDOWMENU = "m_GMB_WIN";
    public static final String kHELP = "m_GMB_HELP";
    public static final String kPERSONASMENU = "m_GMB_PERSONAS";
    public static final String kGENAIMENU = "m_GMB_GENAI";

    /**
     * Language last used to build a window's menus; one table serves both caches, so removing
     * either cache entry also drops the stored language for the other.
     */
    private static Hashtable<GuiWindowMenuI, String> mWindowMenuLang = null;
    /**
     * Complete menu bars built by getMenuBar, one per window.
     */
    private static Hashtable<GuiWindowMenuI, JMenuBar> mWindowMenu = null;
    /**
     * Top-level menu lists built by getMenus, one per window; these are not placed in a JMenuBar
     * here.
     */
    private static Hashtable<GuiWindowMenuI, ArrayList<JMenu>> mWindowMenuR3 = null;
    /**
     * Lazily computed answer of isScreenMenuBar; null means not yet computed.
     */
    private static Boolean mUseScreenMenuBar;

    /**
     * Client property key under which a menu or item carries its language, either a String or a
     * Locale, as chosen in createMenu.
     */
    private static final String kLANG_PROP = "SAPGUI_LANG";

    /**
     * Only static members are used, so instances are never created.
     */
    private GuiMenuBarManager () {
    }

    /**
     * Only the two menu tables are checked; the language table is created in the same init call.
     */
    private static boolean isInited() {
        return (mWindowMenu != null && mWindowMenuR3 != null);
    }

    /**
     * Creates the menu tables once.
     */
    private static synchronized void init() {
        // Double-checked under the class lock so concurrent first callers create the tables only
        // once.
        if (isInited()) {
            return;
        }
        mWindowMenu = new Hashtable<GuiWindowMenuI, JMenuBar>();
        mWindowMenuR3 = new Hashtable<GuiWindowMenuI, ArrayList<JMenu>>();
        mWindowMenuLang = new Hashtable<GuiWindowMenuI, String>();

        if(T.race("MACMENU")) {
            T.race("MACMENU", "Initialization the MenuBar with " + Locale.getDefault() + " locale" );
        }
    }

    /**
     * Builds a fresh set of top-level menus in a fixed order: File, Edit, View, Personas, GenAI,
     * Scripting, Window, Help. View, Personas, GenAI, Scripting and Window are skipped when their
     * creator returns null.
     */
    private static ArrayList<JMenu> createGlobalMenus(GuiWindowMenuI inWindow) {
        if(T.race("MACMENU")) {
            T.race("MACMENU", "GuiMenuBarManager.createGlobalMenus(GuiWindowMenuI) " + inWindow.getName() + " with type: " + inWindow.getWindowType());
            // Prints the caller's stack to standard error so the trace shows who requested the
            // rebuild.
            Thread.dumpStack();
        }
        final ArrayList<JMenu> theResult = new ArrayList<JMenu>();
        JMenu theFileMenu = GuiFileMenu.createMenu(inWindow);
        theResult.add(theFileMenu);

        JMenu theEditMenu = GuiEditMenu.createMenu(inWindow);
        theResult.add(theEditMenu);

        JMenu theViewMenu = GuiViewMenu.createMenu(inWindow);
        if (theViewMenu != null) {
            theResult.add(theViewMenu);
        }

        try {
            // The Personas menu is loaded by reflection; any failure to find the class or method,
            // or an exception while invoking it, is swallowed and the menu is simply left out.
            Class<?> clazz = Class.forName("com.sap.platin.r3.menu.GuiPersonasMenu");

            Method method = clazz.getMethod("createMenu", GuiWindowMenuI.class);
            // Static method, so null is passed as the invocation target.
            JMenu thePersonasMenu = (JMenu) method.invoke(null, inWindow);
            if (thePersonasMenu != null) {
                theResult.add(thePersonasMenu);
            }
        } catch (Exception e) {
            // nothing to do: GuiPersonasMenu is not available
        }

        if (GuiGenAIMenu.isGenAIavailable()) {
            JMenu genAIMenu = GuiGenAIMenu.createMenu(inWindow);
            if (genAIMenu != null) {
                theResult.add(genAIMenu);
            }
        }

        JMenu theScriptingMenu = GuiScriptingMenu.createMenu(inWindow);
        if (theScriptingMenu != null) {
            theResult.add(theScriptingMenu);
        }

        JMenu theWindowMenu = GuiWindowMenu.createMenu(inWindow);
        if (theWindowMenu != null) {
            theResult.add(theWindowMenu);
        }

        JMenu theHelpMenu = GuiHelpMenu.createMenu(inWindow);
        theResult.add(theHelpMenu);

         // Menus of a decorated logon window are tagged with the "GlobalMenu" type client
         // property.
         if(GuiWindowManager.isLogonWindowAndDecorated(inWindow.getWindowType())) {
            for(int i = 0; i < theResult.size(); i++) {
                theResult.get(i).putClientProperty("type", "GlobalMenu");
            }
        }
        for(int i = 0; i < theResult.size(); i++) {
            // Every menu in the list must be a GuiMenuWrap, or this cast throws
            // ClassCastException.
            GuiMenuWrap theMenu = (GuiMenuWrap)theResult.get(i);
            theMenu.updateEnableBar();
        }

        for (int i = 0; i < theResult.size(); i++) {
            final JMenu theMenu = theResult.get(i);


            // Windows of type 1 or 2 do not get the genFont flag; every other type does.
            if (inWindow.getWindowType() != 1
                && inWindow.getWindowType() != 2) {
                theMenu.putClientProperty("genFont", Boolean.TRUE);
            }
            // The look-and-feel UI is refreshed first, so the font update that follows is not
            // overwritten by the UI defaults.
            SwingUtilities.updateComponentTreeUI(theMenu);
            LayoutUtilities.updateFont(theMenu);
        }
        return theResult;
    }

    /**
     * Returns the cached menu list for the window, or builds and caches a new one. The very first
     * call only initializes the tables and always builds.
     */
    public static ArrayList<JMenu> getMenus(GuiWindowMenuI inWindow) {
        String language = inWindow.getWindowLanguage();

        ArrayList<JMenu> theResult = null;
        if (!isInited()) {
            init();
        } else {
            theResult = mWindowMenuR3.get(inWindow);
            int winType = inWindow.getWindowType();
            if (theResult != null) {
                // The language check applies only to R3 windows with a known language; other
                // windows keep their cached menus whatever language they report.
                if (language != null && GuiWindowManager.isR3Window(winType)) {
                    //Check the language
                    String savedLang = mWindowMenuLang.get(inWindow);
                    // Example: menus cached with "DE" while the window now reports "EN" are
                    // discarded and rebuilt. If no language was stored, the cached menus are
                    // rebuilt as well.
                    if (savedLang != null) {
                        if (!savedLang.equals(language)) {
                            //This was a cached menuBar, so we have to use the new one
                            removeR3Menu(inWindow);
                            theResult = null;
                        }
                    } else {
                        //This was a cached menuBar, so we have to use the new one
                        removeR3Menu(inWindow);
                        theResult = null;
                    }
                }
            }
        }
        if (theResult == null) {
            theResult = createGlobalMenus(inWindow);
            // The new list is cached under the window, and the window is added to the window list
            // and dock.
            putR3Menu(inWindow, theResult, language);
            if(T.race("MACMENU")) {
                dump( "getMenus() put");
            }
        }
        return theResult;
    }

    /**
     * Registers the menus of a window together with its language.
     * @param inWindow
     * @param theResult
     * @param language
     */
    private static void putR3Menu(GuiWindowMenuI inWindow, ArrayList<JMenu> theResult, String language) {
        // When language is null, nothing is stored, so a later call that reports a language for an
        // R3 window finds no saved language and rebuilds.
        mWindowMenuR3.put(inWindow, theResult);
        if (language != null) {
            mWindowMenuLang.put(inWindow, language);
        }
        updateDockMenu(true, inWindow);
    }

    /**
     * Clears all menus of the window before removing them.
     * @param inWindow
     */
    private static void removeR3Menu(GuiWindowMenuI inWindow) {
        // Each menu is emptied and its accessible context cleared before the list itself is
        // cleared, so the menus no longer hold on to their items.
        ArrayList<JMenu> mb = mWindowMenuR3.get(inWindow);
        if (mb != null) {
            int anz = mb.size();
            for (int i = 0; i < anz; i++) {
                JMenu m = mb.get(i);
                if (m != null) {
                    m.removeAll();                    
                    if (m instanceof GuiMenuWrap) {
                        ((GuiMenuWrap) m).clearAccessibleContext();
                    }
                }
            }
            mb.clear();
            mb = null;
        }
        // If the window had no entry, the method returns early without touching the window list or
        // the dock.
        if (mWindowMenuR3 != null && mWindowMenuR3.containsKey(inWindow)) {
            mWindowMenuR3.remove(inWindow);
            mWindowMenuLang.remove(inWindow);
        } else {
            return;
        }

        updateDockMenu(false, inWindow);
    }

    /**
     * Registers the menu bar of a window together with its language.
     * @param inWindow
     * @param mb
     * @param language
     */
    private static void putWindowMenu(GuiWindowMenuI inWindow, JMenuBar mb, String language) {
        // Same contract as putR3Menu, but stores a complete menu bar.
        mWindowMenu.put(inWindow, mb);
        if (language != null) {
            mWindowMenuLang.put(inWindow, language);
        }
        updateDockMenu(true, inWindow);
    }

    /**
     * Clears all menus and menuItems of the window's menu bar before removing it.
     * @param inWindow
     */
    private static void removeWindowMenu(GuiWindowMenuI inWindow) {
        // Dismantles the cached bar item by item: each child is detached from its listeners and
        // model, its accessible context is cleared, and it is then removed from its menu.
        JMenuBar mb = mWindowMenu.get(inWindow);
        if (mb != null) {
            int anz = mb.getMenuCount();
            for (int i = 0; i < anz; i++) {
                JMenu m = mb.getMenu(i);
                if (m != null) {
                    int anzMI = m.getMenuComponentCount();
                    for (int j = 0; j < anzMI; j++) {
                        // Index 0 is read and removed on each pass, so after anzMI passes the menu
                        // is empty; the count is taken once, before the loop.
                        Component comp = m.getMenuComponent(0);
                        if (comp instanceof JMenu) {
                            JMenu subMenu = (JMenu)comp;
                            subMenu.removeAll();
                            if (comp instanceof GuiMenuWrap) {
                                ((GuiMenuWrap) comp).clearAccessibleContext();
                            }
                        } else if (comp instanceof JMenuItem) {
                            ((JMenuItem)comp).removeActionListener(null);
                            ((JMenuItem)comp).setModel(null);
                            ((JMenuItem)comp).removeAll();
                            if (comp instanceof GuiMenuItemWrap) {
                                ((GuiMenuItemWrap) comp).clearAccessibleContext();
                            }
                        }
                        // Removing the head shifts the next child to index 0 for the following
                        // pass.
                        m.remove(0);
                    }
                    if (m instanceof GuiMenuWrap) {
                        ((GuiMenuWrap) m).clearAccessibleContext();
                    }
                }
            }
            mb.removeAll();
            if (mb instanceof GuiMenuBarWrap) {
                ((GuiMenuBarWrap) mb).clearAccessibleContext();
            }
            mb = null;
        }
        // No dock or window-list update when the window was not registered.
        if (mWindowMenu != null && mWindowMenu.containsKey(inWindow)) {
            mWindowMenu.remove(inWindow);
            mWindowMenuLang.remove(inWindow);
        } else {
            return;
        }

        updateDockMenu(false, inWindow);
    }

    /**
     * Update/Set the Mac Dock Menu to contain all current windows
     * @param add
     * @param inWindow
     */
    private static void updateDockMenu(boolean add, GuiWindowMenuI inWindow) {
        // The window menu list is rebuilt later on the event dispatch thread, while the macOS dock
        // registration below runs right away on the calling thread.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                GuiWindowMenu.updateWindowList();
            }
        });

        if (SystemInfo.getOperatingSystemClass() == OperatingSystemClass.MacOS) {
            if (add) {
                MacGuiInit.get().addWindow(inWindow);
            } else {
                MacGuiInit.get().removeWindow(inWindow);
            }
        }
    }

    /**
     * Returns the cached menu bar for the window, or builds one from createGlobalMenus and caches
     * it. The language check that follows mirrors getMenus, but it also covers WDP windows and is
     * skipped on a standalone Mac.
     */
    public static JMenuBar getMenuBar(GuiWindowMenuI inWindow) {
        String language = null;
        try {
            // A NullPointerException here is traced, and the method carries on with a null
            // language, which also disables the language check below.
            language = inWindow.getWindowLanguage();
        } catch (NullPointerException e) {
            if(T.race("MACMENU")) {
                T.raceError("GuiMenuBarManager.getMenuBar(GuiWindowMenuI) ", e);
            }
        }

        JMenuBar mb = null;
        if (!isInited()) {
            init();
        } else {
            mb = mWindowMenu.get(inWindow);
            int winType = inWindow.getWindowType();
            if (mb != null) {
                if (language != null &&
                    (GuiWindowManager.isR3Window(winType) || GuiWindowManager.isWDPWindow(winType))
                        && !GuiSystem.isMacAndStandalone()) {
                    //Check the language
                    String savedLang = mWindowMenuLang.get(inWindow);
                    if (savedLang != null) {
                        if (!savedLang.equals(language)) {
                            //This was a cached menuBar, so we have to use the new one
                            removeWindowMenu(inWindow);
                            mb = null;
                        }
                    } else {
                        //This was a cached menuBar, so we have to use the new one
                        removeWindowMenu(inWindow);
                        mb = null;
                    }
                }
            }
        }
        if (mb == null) {
            // createMenuBar never returns null, so the menus can be added directly.
            mb = createMenuBar(inWindow.getWindowType());
            ArrayList<JMenu> menus = GuiMenuBarManager.createGlobalMenus(inWindow);
            for (int i = 0; i < menus.size(); i++) {
                mb.add(menus.get(i));
            }
            putWindowMenu(inWindow, mb, language);
            if(T.race("MACMENU")) {
                dump( "getMenuBar() put");
            }
        }
        // The bar is named after the window, e.g. window "main" gives "main_mBar"; the name is set
        // only when it differs, which covers cached bars and renamed windows.
        String wName = inWindow.getName() + "_mBar";
        if (!wName.equals(mb.getName())) {
            mb.setName(wName);
        }
        return mb;
    }

    /**
     * Removes both the menu bar and the menu-list cache entries for the window. The work always
     * runs on the event dispatch thread; from any other thread the caller blocks until it
     * finishes, and interruption or failure is only traced.
     */
    public static void removeMenuBar(final Object inWindow) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                removeMenuBarAWT(inWindow);
            }
        };

        if (SwingUtilities.isEventDispatchThread()) {
            run.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(run);
            } catch (InvocationTargetException e) {
                T.raceError("GuiMenuBarManager.removeMenuBar() ", e);
            } catch (InterruptedException e) {
                 T.raceError("GuiMenuBarManager.removeMenuBar() ", e);
           }
        }
    }

    /**
     * The two removals are in separate try blocks, so a failure in the first, including a
     * ClassCastException for a non-window object, still lets the R3 list removal run.
     */
    private static void removeMenuBarAWT(Object inWindow) {
        try {
            removeWindowMenu((GuiWindowMenuI)inWindow);
            if(T.race("MACMENU")) {
                dump("removeMenuBar() remove: " + ((GuiWindowMenuI)inWindow).getName());
            }
        } catch (Exception e) {
            // errors are only traced
            T.raceError("removeMenuBar() ", e);
        }
        try {
            removeR3Menu((GuiWindowMenuI)inWindow);
            if(T.race("MACMENU")) {
                dump("removeMenuBar() remove(R3): " + ((GuiWindowMenuI)inWindow).getName());
            }
        } catch (Exception e) {
            // errors are only traced
            T.raceError("removeMenuBar(R3) ", e);
        }
    }


    /**
     * Unlike getAllWindows, this returns null instead of initializing when the tables do not exist
     * yet.
     */
    public static ArrayList<GuiWindowMenuI> getAllMainWindows() {
        if (!isInited()) {
            return null;
        }
        ArrayList<GuiWindowMenuI> res = new ArrayList<GuiWindowMenuI>();
        // The lock is the mWindowMenuR3 table object.
        synchronized (mWindowMenuR3) {
            Enumeration<GuiWindowMenuI> en = getAllWindows();
            while (en.hasMoreElements()) {
                Object obj = en.nextElement();
                // Windows of type 4 are never listed.
                if (((GuiWindowMenuI)obj).getWindowType() == 4) {
                    continue;
                }
                // skip invisible frames
                if (obj instanceof JFrame && !((JFrame)obj).isVisible()) {
                    continue;
                }
                // In a SAPGUI build, windows of type 2 are also excluded.
                if (Version.getCurrent().isOfType(VersionType.SAPGUI) &&
                    ((GuiWindowMenuI)obj).getWindowType() == 2) {
                    continue;
                }
                res.add((GuiWindowMenuI)obj);
            }
        }
        return res;
    }

    /**
     * The keys of the menu-bar table are followed by the keys of the menu-list table, so a window
     * present in both appears twice. The enumeration walks a snapshot, so later cache changes do
     * not affect it.
     */
    public static Enumeration<GuiWindowMenuI> getAllWindows() {
        if (!isInited()) {
            init();
        }
        ArrayList<GuiWindowMenuI> ret = new ArrayList<GuiWindowMenuI>(mWindowMenu.keySet());
        ret.addAll(mWindowMenuR3.keySet());
        return new ArrayListEnumerator<GuiWindowMenuI>(ret);
    }

    /**
     * Enumeration over an ArrayList in index order. Calling nextElement after hasMoreElements has
     * returned false lets ArrayList.get throw IndexOutOfBoundsException.
     */
    static public class ArrayListEnumerator<E> implements Enumeration<E> {
        private ArrayList<E> mArray;
        private int mCounter = 0;

        public ArrayListEnumerator(ArrayList<E> array) {
            mArray = array;
        }

        @Override
        public boolean hasMoreElements() {
            boolean retVal = false;
            if (mCounter < mArray.size()) {
                retVal = true;
            }
            return retVal;
        }

        @Override
        public E nextElement() {
            E obj = mArray.get(mCounter);
            mCounter++;
            return obj;
        }
    }

    /**
     * Search with action command (which must be unique) for a menu in all menuBars
     */
    public static Enumeration<JMenu> getAllMenus(String command) {
        // Collects the first matching top-level menu from each cached menu bar, then every
        // matching menu from each cached menu list. Swing's getActionCommand falls back to the
        // menu text when no command is set, so unset commands match on the label.
        if (!isInited()) {
            init();
        }
        ArrayList<JMenu> menuList = new ArrayList<JMenu>();
        Enumeration<JMenuBar> e = mWindowMenu.elements();
        while (e.hasMoreElements()) {
            JMenu menu = getMenu(e.nextElement(), command);
            if (menu != null) {
                menuList.add(menu);
            }
        }
        Enumeration<ArrayList<JMenu>> e1 = mWindowMenuR3.elements();
        while (e1.hasMoreElements()) {
            ArrayList<JMenu> al = e1.nextElement();
            for (int i = 0; i < al.size(); i++) {
                JMenu menu = al.get(i);
                if (menu != null && menu.getActionCommand().equals(command)) {
                    menuList.add(menu);
                }
            }
        }
        return new ArrayListEnumerator<JMenu>(menuList);
    }

    /**
     * Search with action command (which must be unique) for a menu in a menuBars
     */
    public static JMenu getMenu(GuiWindowMenuI window, String command) {
        if (!isInited()) {
            init();
        }
        // The window's menu bar is searched first; its menu list is searched only when the bar has
        // no match.
        if (mWindowMenu.containsKey(window)) {
            JMenuBar mb = mWindowMenu.get(window);
            JMenu menu = getMenu(mb, command);
            if (menu != null) {
                return menu;
            }
        }
        if (mWindowMenuR3.containsKey(window)) {
            ArrayList<JMenu> al = mWindowMenuR3.get(window);
            for (int i = 0; i < al.size(); i++) {
                JMenu menu = al.get(i);
                if (menu != null && menu.getActionCommand().equals(command)) {
                    return menu;
                }
            }
        }
        return null;
    }

    /**
     * Search with action command (which must be unique) for a menu in a menuBar
     */
    public static JMenu getMenu(JMenuBar theMenuBar, String command) {
        // Only top-level menus are compared; the loop stops at the first match.
        JMenu menu = null;
        int anz = theMenuBar.getMenuCount();
        for (int i = 0; menu == null && i < anz; i++) {
            JMenu m = theMenuBar.getMenu(i);
            if (m.getActionCommand().equals(command)) {
                menu = m;
            }
        }
        return menu;
    }

    /**
     * Search with action command (which must be unique) for a menuItem
     */
    public static JMenuItem getMenuItem(JMenu inFileMenu, String itemCommand) {
        // Depth-first search: each item's own command is checked before its submenu is searched,
        // and the first hit at any depth is returned. JMenu.getItem returns null for non-item
        // children such as separators, hence the null check.
        if (inFileMenu == null) {
            return null;
        }
        JMenuItem mi = null;
        int mc = inFileMenu.getItemCount();
        for (int i = 0; i < mc && mi == null; i++) {
            JMenuItem item = inFileMenu.getItem(i);
            if (item != null) {
                String com1 = item.getActionCommand();
                if (itemCommand.equals(com1)) {
                    mi = item;
                    return mi;
                }
                if (item instanceof JMenu) {
                    // A non-null result ends the loop through the mi == null condition.
                    mi = getMenuItem((JMenu)item, itemCommand);
                }
            }
        }
        return mi;
    }

    /**
     * Search with action command (which must be unique) for a menuItem
     */
    public static JMenuItem getMenuItem(JPopupMenu popupMenu, String itemCommand) {
        if (popupMenu == null) {
            return null;
        }
        JMenuItem mi = null;
        int mc = popupMenu.getComponentCount();
        // Only direct children of the popup are walked. A JMenu child is tested by instanceof
        // first, so its own action command is never compared here; only the items inside it are.
        for (int i = 0; i < mc; i++) {
            Component comp = popupMenu.getComponent(i);
            if (comp instanceof JMenu) {
                JMenu menu = (JMenu)comp;
                mi = getMenuItem(menu, itemCommand);
                if (mi != null) {
                    return mi;
                }
            } else if (comp instanceof JMenuItem) {
                JMenuItem item = (JMenuItem)comp;
                String com1 = item.getActionCommand();
                if (itemCommand.equals(com1)) {
                    mi = item;
                    return mi;
                }
            }
        }
        return mi;
    }

    /**
     * Set the enabled flag.
     * Convenience function, combines getMenuItem() and mi.setEnabled
     */
    public static void setEnabled(JMenu inFileMenu, String itemCommand, boolean enabled) {
        // Does nothing when no item with that command exists or the menu is null.
        JMenuItem mi = getMenuItem(inFileMenu, itemCommand);
        if (mi != null) {
            mi.setEnabled(enabled);
        }
    }

      /**
     * Creates a Menubar for the specified window type.
     * The return value is never null.
     *
     * @param type window type for the menu
     * @return menu
     */
    private static JMenuBar createMenuBar(int type) {
        // The type checks run in sequence, so if several match, the last one wins: PrefWindow over
        // WdpWindow over Logon. Other types get no type property.
        JMenuBar theResult = new GuiMenuBarWrap();
        if(GuiWindowManager.isLogonWindowAndDecorated(type)) {
            theResult.putClientProperty("type", "Logon");
        } 
        if(GuiWindowManager.isWDPWindow(type)) {
            theResult.putClientProperty("type", "WdpWindow");
        }
         if(GuiWindowManager.isPrefWindow(type)) {
            theResult.putClientProperty("type", "PrefWindow");
        }
        return theResult;
    }

    /**
     * Uses the language stored on the menu when there is one. It falls back to the global language
     * text when the menu has no language or the lookup returned null.
     */
    static public String getLangText(JComponent menu, String key, String defaultText) {
        Object langProp = menu.getClientProperty(kLANG_PROP);
        String txt = null;
        if (langProp != null) {
            Language la = Language.getLanguage(langProp);
            txt = la.getString(key, defaultText);
        }
        if (txt == null) {
            txt = Language.getLanguageString(key, defaultText);
        }
        return txt;
    }

    /**
     * Same lookup as the three-argument overload, with the arguments passed through for
     * formatting.
     */
    static public String getLangText(JComponent menu, String key, String defaultText, Object ... arguments) {
        Object langProp = menu.getClientProperty(kLANG_PROP);
        String txt = null;
        if (langProp != null) {
            Language la = Language.getLanguage(langProp);
            txt = la.getString(key, defaultText, arguments);
        }
        if (txt == null) {
            txt = Language.getLanguageString(key, defaultText, arguments);
        }
        return txt;
    }

    /**
     * When a screen menu bar is used, the window language is ignored, so the menu text and all
     * items derived from it use the global language.
     */
    static public JMenu createMenu(GuiWindowMenuI win, String key, String defaultText) {
        int winType = win.getWindowType();
        String langStr = null;
        if (!isScreenMenuBar()) {
            langStr = win.getWindowLanguage();
        }
        Object langProp = null;
        String txt = null;
        if (langStr != null) {
            // R3 windows store the language String itself as the property; WDP windows store a
            // Locale built from it. Any other window type with a language gets no property and
            // global text.
            if (GuiWindowManager.isR3Window(winType)) {
                langProp = langStr;
                Language la = Language.getLanguage(langStr);
                txt = la.getString(key, defaultText);
            } else if (GuiWindowManager.isWDPWindow(winType)){
                Locale locale = new Locale(langStr);
                langProp = locale;
                Language la = Language.getLanguage(locale);
                txt = la.getString(key, defaultText);
            }
        }
        if (txt == null) {
            txt = Language.getLanguageString(key, defaultText);
        }
        JMenu menu = new GuiMenuWrap(txt);
        if(langProp != null) {
            if(T.race("LANG")) {
                T.race("LANG", "GuiMenuBarManager.createMenu() Menu: <" + txt + "> with langProp: <" + langProp + ">");
            }
            // Items created later in this menu copy this property, so their texts come from the
            // same language.
            menu.putClientProperty(kLANG_PROP, langProp);
        }
        return menu;
    }

    static public JCheckBoxMenuItem createToggleItem(GuiWindowMenuI win, JMenu menu, String itemCom, String key, String defaultText,
                                                     ActionListener l, int keyCode, int modifiers) {
        // The win argument does not affect the result; the text comes from the menu's language
        // property.
        String txt = getLangText(menu, key, defaultText);

        JCheckBoxMenuItem mi = createToggleItem(menu, itemCom, txt, l, keyCode, modifiers);
        return mi;
    }

    static public JCheckBoxMenuItem createToggleItem(JMenu menu, String itemCom, String txt,
                                                     ActionListener l, int keyCode, int modifiers) {
        JCheckBoxMenuItem mi = new BasicJCheckBoxMenuItem(txt);
        mi.setActionCommand(itemCom);
        // A keyCode of 0 means no accelerator; modifiers is then ignored.
        if (keyCode != 0) {
            mi.setAccelerator(KeyStroke.getKeyStroke(keyCode, modifiers));
        }
        if (l != null) {
            mi.addActionListener(l);
        }
        // The menu's language is copied to the item, so getLangText on the item resolves to the
        // same language.
        Object langProp = menu.getClientProperty(kLANG_PROP);
        if (langProp != null) {
            mi.putClientProperty(kLANG_PROP, langProp);
        }
        menu.add(mi);

        return mi;
    }

    static public JMenuItem createItem(GuiWindowMenuI win, JMenu menu, String itemCom, String key, String defaultText,
                                       ActionListener l, int keyCode, int modifiers) {
        // An index of -1 appends the item at the end of the menu.
        return createItem(menu, itemCom, key, defaultText, l, keyCode, modifiers, -1);
    }
    static public JMenuItem createItem(JMenu menu, String itemCom, String key, String defaultText,
                                       ActionListener l, int keyCode, int modifiers, int index) {
        // The key is translated using the menu's language property before delegating to the
        // text-based overload.
        String txt = getLangText(menu, key, defaultText);

        return createItem(menu, itemCom, txt, l, keyCode, modifiers, index);
    }

    static public JMenuItem createItem(JMenu menu, String itemCom, String txt,
                                       ActionListener l, int keyCode, int modifiers) {
        return createItem(menu, itemCom, txt, l, keyCode, modifiers, -1);
    }
    static public JMenuItem createItem(JMenu menu, String itemCom, String txt,
                                       ActionListener l, int keyCode, int modifiers, int index) {
        // This creates the item and inserts it first; the action command, accelerator and language
        // property are set on the already inserted item.
        JMenuItem mi = createItem(menu, txt, l, index);
        mi.setActionCommand(itemCom);
        if (keyCode != 0) {
            mi.setAccelerator(KeyStroke.getKeyStroke(keyCode, modifiers));
        }
        Object langProp = menu.getClientProperty(kLANG_PROP);
        if (langProp != null) {
            mi.putClientProperty(kLANG_PROP, langProp);
        }
        return mi;
    }

    static public JMenuItem createItem(JMenuItem menu, String txt, ActionListener l) {
        return createItem(menu, txt, l, -1);
     }

    static public JMenuItem createItem(JMenuItem menu, String txt, ActionListener l, int index) {
        // Always a GuiMenuItemWrap, so removeWindowMenu can later clear its accessible context.
        GuiMenuItemWrap mi = new GuiMenuItemWrap(txt);
        if (l != null) {
            mi.addActionListener(l);
        }
        menu.add(mi, index);
        return mi;
    }

    static public void setItemText(int winType, JMenu menu, JMenuItem mi, String key, String defaultText,  String appendText) {
        // appendText is added after translation, e.g. translated "Save" with "..." becomes
        // "Save...".
        String txt = getLangText(menu, key, defaultText);
        if (txt == null) {
            txt = Language.getLanguageString(key, defaultText);
        }
        if(appendText != null) {
            txt += appendText;
        }
        mi.setText(txt);
    }

    static public void setItemTextParam(int winType, JMenu menu, JMenuItem mi, String key, String defaultText, String value) {
        // The single value is passed as the only formatting argument to the translated text.
        String txt = getLangText(menu, key, defaultText, value);
        if (txt == null) {
            txt = Language.getLanguageString(key, defaultText, value);
        }
        mi.setText(txt);
    }


    /**
     * Controls if the screen menu bar will be used: only on a standalone Mac
     * with apple.laf.useScreenMenuBar set to "true"
     */
    static public boolean isScreenMenuBar() {
        // Computed on the first call only; later changes to the system property or the platform
        // state are not seen.
        if (mUseScreenMenuBar == null) {
            if (GuiSystem.isMacAndStandalone() &&
                "true".equals(System.getProperty("apple.laf.useScreenMenuBar"))) {
                mUseScreenMenuBar = Boolean.TRUE;
            } else {
                mUseScreenMenuBar = Boolean.FALSE;
            }
        }
        return mUseScreenMenuBar;
    }

    /**
     * Entries are numbered in one running sequence across both tables, menu bars first.
     */
    private static void dump(String where) {
        if (T.race("MACMENU")) {
            T.race("MACMENU", "GuiMenuBarManager.dump() <" + where + ">");
            Enumeration<GuiWindowMenuI> keys = mWindowMenu.keys();
            int menuNum = 0;
            while (keys.hasMoreElements()) {
                GuiWindowMenuI wm = keys.nextElement();
                T.race("MACMENU", "   GuiWindowMenuI    : " + (menuNum++) + " <" + wm.getName() + ">  title: " + wm.getDelegateTitle());
            }
            keys = mWindowMenuR3.keys();
            while (keys.hasMoreElements()) {
                GuiWindowMenuI wm = keys.nextElement();
                T.race("MACMENU", "   GuiWindowMenuI(R3): " + (menuNum++) + " <" + wm.getName() + ">  title: " + wm.getDelegateTitle());
            }
        }
    }
}
