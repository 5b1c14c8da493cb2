package com.sap.platin.base.menu;

import com.sap.platin.base.macosx.GuiMenuPhantomFrame;
import com.sap.platin.base.macosx.MacGuiInit;
import com.sap.platin.base.util.GuiSystem;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.event.ActionListener;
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
import javax.swing.plaf.ComponentUI;

/**
 * Utility class creating and keeping the menu bars and the global menus
 * (File, Edit, View, Scripting, Window, Help) of the windows.
 *
 * The code contains special code to support the Mac OS X screen menu bar.
 */
public class GuiMenuBarManager {

	/** The file menu of the application */
	public static final String kFILEMENU = "m_GMB_FILE";

	/** The edit menu of the application */
	public static final String kEDITMENU = "m_GMB_EDIT";

	/** The scripting menu of the application */
	public static final String kSCRIPTSMENU = "m_GMB_SCRIPT";

	/** The view menu of the application */
	public static final String kVIEWMENU = "m_GMB_VIEW";

	/** The window menu of the application */
	public static final String kWINDOWMENU = "m_GMB_WIN";

	/** The help menu of the application  */
	public static final String kHELP = "m_GMB_HELP";

	/** The language of the stored menus. The key is the window object. */
	private static Hashtable<GuiWindowMenuI, String> mWindowMenuLang = null;

	/** The windows, storing the menu bar. The key is the window object.
	 * This hashtable is maintained for the windows using a JMenuBar. */
	private static Hashtable<GuiWindowMenuI, JMenuBar> mWindowMenu = null;
	
	/** The windows, storing the menus. The key is the window object.
	 * This hashtable is maintained for the windows opened by R3.
	 * These windows need an own menu per window because the language
	 * can be changed while the window is displayed. */
	private static Hashtable<GuiWindowMenuI, ArrayList<JMenu>> mWindowMenuR3 = null;
	
	/** The property used to store the language */
	private static final String kLANG_PROP = "SAPGUI_LANG";

	/**
	 * private constructor
	 */
	private GuiMenuBarManager() {
	}

	/**
	 * returns if this class was initialised
	 */
	private static boolean isInited()  {
		// init() creates all three tables in one step, so checking two of them also guarantees
		// mWindowMenuLang exists.
		return (mWindowMenu != null && mWindowMenuR3 != null);
	}

	/**
	 * initializes this class
	 */
	private static synchronized void init()  {
		// Checked again under the lock because callers test isInited() unsynchronized; two racing
		// first calls must not replace tables one of them has already filled.
		if (!isInited()) {
			mWindowMenu = new Hashtable<GuiWindowMenuI, JMenuBar>();
			mWindowMenuR3 = new Hashtable<GuiWindowMenuI, ArrayList<JMenu>>();
			mWindowMenuLang = new Hashtable<GuiWindowMenuI, String>();
			if (T.race("MACMENU")) {
				T.race("MACMENU", "Initialization the MenuBar with " + Locale.getDefault() + " locale");
			}
		}
	}

	/**
	 * creates the ArrayList of menus concerning the given inWindow
	 */
	private static ArrayList<JMenu> createGlobalMenus(GuiWindowMenuI inWindow) {
		// create up to six menus
		ArrayList<JMenu> theResult = new ArrayList<JMenu>();
		// Order in the list is File, Edit, View, Scripting, Window, Help. View, Scripting and
		// Window are left out when their factory returns null, so the list holds three to six
		// menus and an index does not identify a menu; look menus up by action command.
		JMenu theFileMenu = GuiFileMenu.createMenu(inWindow);
		theResult.add(theFileMenu);

		JMenu theEditMenu = GuiEditMenu.createMenu(inWindow);
		theResult.add(theEditMenu);

		JMenu theViewMenu = GuiViewMenu.createMenu(inWindow);
		if (theViewMenu != null) {
			theResult.add(theViewMenu);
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

		// Only menus of decorated logon windows get the "GlobalMenu" marker; other windows' menus
		// carry no "type" property.
		if (GuiWindowManager.isLogonWindowAndDecorated(inWindow.getWindowType())) {
			for (int i=0; i < theResult.size(); i++) {
				theResult.get(i).putClientProperty("type", "GlobalMenu");
			}
		}

		return theResult;
	}

	/**
	 * Returns the ArrayList containing the JMenu s for the given inWindow.
	 * These menus should be put into a JMenuBar and NOT into a JPopupMenu.
	 *
	 * @param inWindow The window requesting the menus.
	 */
	public static ArrayList<JMenu> getMenus(GuiWindowMenuI inWindow) {
		// A null language disables the language check below; the cached list is then reused as is.
		String language = inWindow.getWindowLanguage();

		// try the R3 hashtable
		ArrayList<JMenu> theResult = null;
		// create the hashtables only when the hashtables are not created yet
		if (!isInited()) {
			// The tables were just created and are empty, so the lookup is skipped and a new list
			// is built.
			init();
		}
		else {
			theResult = mWindowMenuR3.get(inWindow);
			int winType = inWindow.getWindowType();
			// maybe the language was changed
			if (theResult != null && language != null  && GuiWindowManager.isR3Window(winType)) {
				// compare the language in the hashtable with the current language
				String savedLang = mWindowMenuLang.get(inWindow);
				// A cached list stored without a language is rebuilt once the window reports one,
				// because its texts were not made for that language.
				if (savedLang != null) {
				// if the languages are different, remove the menu
					if (!savedLang.equals(language)) {
						removeR3Menu(inWindow);
						theResult = null;
					}
				}
				else {
					removeR3Menu(inWindow);
					theResult = null;
				}
			}
		}

		// A new list replaces any entry for the same window and adds the window to the dock list.
		if (theResult == null) {
			theResult = createGlobalMenus(inWindow);
			putR3Menu(inWindow, theResult, language);
			if (T.race("MACMENU")) {
				dump("getMenus() put");
			}
		}
		return theResult;
	}

	/**
	 * Add the given <code>theResult</code> list of menus to the
	 * <code>mWindowMenuR3</code> Hashtable with the <code>inWindow</code> as key
	 * @param inWindow Key to use
	 * @param theResult List of menus to add
	 * @param language for entry in mWindowMenuLang 
	 */
	private static void putR3Menu(GuiWindowMenuI inWindow, ArrayList<JMenu> theResult, String language) {
		mWindowMenuR3.put(inWindow, theResult);
		// With a null language no entry is stored, so the next call with a language rebuilds the
		// menus of an R3 window.
		if (language != null)
			mWindowMenuLang.put(inWindow, language);
		// Show on dock if Mac
		updateDockMenu(true, inWindow);
	}

	/**
	 * Remove the given window from the <code>mWindowMenuR3</code> Hashtable
	 * @param inWindow Key to use
	 */
	private static void removeR3Menu(GuiWindowMenuI inWindow) {
		mWindowMenuR3.remove(inWindow);
		// mWindowMenuLang is shared with mWindowMenu under the same window key, so this also drops
		// a language stored by putWindowMenu for that window.
		mWindowMenuLang.remove(inWindow);
		// Remove it from the Mac dock
		updateDockMenu(false, inWindow);
	}

	/**
	 * Add the given <code>mb</code> menu bar to the
	 * <code>mWindowMenu</code> Hashtable with the <code>inWindow</code> as key
	 * @param inWindow Key to use
	 * @param mb Menu bar to store
	 */
	private static void putWindowMenu(GuiWindowMenuI inWindow, JMenuBar mb, String language) {
		mWindowMenu.put(inWindow, mb);
		if (language != null)
			mWindowMenuLang.put(inWindow, language);
		// Show on dock if Mac
		updateDockMenu(true, inWindow);
	}
	
	/**
	 * Remove the given window from the <code>mWindowMenu</code> Hashtable
	 * @param inWindow Key to use
	 */
	private static void removeWindowMenu(GuiWindowMenuI inWindow) {
		mWindowMenu.remove(inWindow);
		mWindowMenuLang.remove(inWindow);
		// Remove it from the Mac dock
		updateDockMenu(false, inWindow);
	}

	/**
	 * update of macOS dock Menu 
	 * @param add -- type of update
	 * @param inWindow
	 */
	private static void updateDockMenu(boolean add, GuiWindowMenuI inWindow) {
		// Only on macOS is MacGuiInit kept in step with the tables; on other systems only
		// the tables change.
		if (SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX) {
			if (add)
				MacGuiInit.get().addWindow(inWindow);
			else
				MacGuiInit.get().removeWindow(inWindow);
		}
	}
	
	/**
	 * Returns the menu bar for the <code>inWindow</code>.
	 * A copy is NOT made. The menu bar is put into the
	 * hashtable using already the <code>inWindow</code> as key
	 * in this hashtable.
	 *
	 * @param inWindow The window requesting the menu bar.
	 */
	public static JMenuBar getMenuBar(GuiWindowMenuI inWindow)  {
		// look, if this method was already called for the same window
		String language = null;
		try {
			// A NullPointerException here is traced and treated as "no language", which makes the
			// cached bar be reused without a language check.
			language = inWindow.getWindowLanguage();
		}
		catch (NullPointerException e) {
			if (T.race("MACMENU")) {
				T.raceError("GuiMenuBarManager.getMenuBar(GuiWindowMenuI) ", e);
			}
		}
		JMenuBar mb = null;
		// create the hashtable only when the hashtable is not created yet
		if (!isInited()) {
			init();
		}
		else {
			// The language check covers R3 and WDP windows, but not the Mac standalone case:
			// createMenu ignores the window language for the screen menu bar, so a comparison
			// there would only cause rebuilds.
			mb = mWindowMenu.get(inWindow);
			int winType = inWindow.getWindowType();
			// maybe the language was changed
			if (mb != null && language != null
				&& (GuiWindowManager.isR3Window(winType)
					|| GuiWindowManager.isWDPWindow(winType))
				// for a Mac standalone version, the menu is not language dependent
				&& !GuiSystem.isMacAndStandalone())  {
				// compare the language in the hashtable with the current language
				String savedLang = mWindowMenuLang.get(inWindow);
				if (savedLang != null) {
				// if the languages are different, remove the menu bar
					if (!savedLang.equals(language)) {
						removeWindowMenu(inWindow);
						mb = null;
					}
				}
				else {
					removeWindowMenu(inWindow);
					mb = null;
				}
			}
		}
		
		if (mb == null) {
			// The bar is tagged from the window type first, then filled with the global menus in
			// their fixed order.
			mb = createMenuBar(inWindow.getWindowType());
			ArrayList<JMenu> menus = createGlobalMenus(inWindow);
			for (int i=0 ; i < menus.size(); i++) {
				mb.add(menus.get(i));
			}
			putWindowMenu(inWindow, mb, language);
			if (T.race("MACMENU")) {
				dump("getMenuBar() put");
			}
		}
		
		// Checked on every call, not only on creation, so a cached bar follows the current window
		// name; a window named "w1" gives "w1_mBar".
		String wName = inWindow.getName() + "_mBar";
		if (!wName.equals(mb.getName())) {
			mb.setName(wName);
		}

		return mb;
	}

	/**
	 * Removes the menus registered for the given window.
	 */
	public static void removeMenuBar(Object inWindow) {
		// windows using a JMenuBar are kept in mWindowMenu, the others in mWindowMenuR3
		if (GuiWindowManager.useJMenuBar(((GuiWindowMenuI) inWindow).getWindowType())) {
			// if nothing registered return immediately
			if (mWindowMenu == null)
				return;
			// remove the item from the hashtable
			try {
				removeWindowMenu((GuiWindowMenuI) inWindow);
				if (T.race("MACMENU")) {
					dump("removeMenuBar() remove: " + ((GuiWindowMenuI) inWindow).getName());
				}
			}
			catch (Exception e) { 
				// Failures while removing are traced, not rethrown, so closing a window goes on.
				T.raceError("removeMenuBar() ", e);
			}
		}
		else {
			if (mWindowMenuR3 == null) {
				return;
			}
			// remove the item from the hashtable
			try {
				// Exceptions in this branch are dropped without a trace.
				removeR3Menu((GuiWindowMenuI) inWindow);
				if (T.race("MACMENU")) {
					dump("removeMenuBar() remove(R3): " + ((GuiWindowMenuI) inWindow).getName());
				}
			}
			catch (Exception e) {}
		}
	}
	
	/**
	 * Retrieve all {@link GuiWindowMenuI} object which are <i>not</i>:<br>
	 * <ul>
	 * <li>a {@link GuiMenuPhantomFrame}</li>
	 * <li>a {@link JFrame} which is not visible</li>
	 * <li>windows of type 2 while the current version is of type 1</li> 
	 * </ul>
	 * 
	 * @return an arraylist which contains all GuiWindowMenuI objects
	 */
	public static ArrayList<GuiWindowMenuI> getAllMainWindows(){
		// Before any initialization this returns null, not an empty list; callers must check for
		// null.
		if(!isInited()){
			// If there is no entry
			return null;
		}
		ArrayList<GuiWindowMenuI> res = new ArrayList<GuiWindowMenuI>();

		GuiWindowMenuI obj;
		Enumeration<GuiWindowMenuI> en = getAllWindows();
		while(en.hasMoreElements()){
			obj = en.nextElement();
			// Phantom frames, hidden JFrames and windows of type 2 under a version of type 1 are
			// skipped.
			if(obj instanceof GuiMenuPhantomFrame ||
					(obj instanceof JFrame && !((JFrame)obj).isVisible()) || 
					(Version.CURRENT.isOfType(1) && obj.getWindowType() == 2)){
				// ignore the window if
				// - contains no menu
				// - is not visible
				continue;
			}
			res.add(obj);
		}
		return res;
	}
	
	/**
	 * Helper to provide an {@link Enumeration} over an {@link ArrayList}.
	 */
	public static class ArrayListEnumerator<E> implements Enumeration<E>{
		/**
		 * The list is read as it is, not copied; the caller must not change it while enumerating.
		 */
		private ArrayList<E> mArray;
		private int mCounter = 0;
		
		public ArrayListEnumerator(ArrayList<E> array){
			mArray = array;
		}
		
		public boolean hasMoreElements() {
			boolean retVal = false;
			if(mCounter < mArray.size())
				retVal = true;
			return retVal;
		}

		public E nextElement() {
			E obj;
			// Calling past the end throws IndexOutOfBoundsException from ArrayList.get; check
			// hasMoreElements() first.
			obj = mArray.get(mCounter);
			mCounter ++;
			return obj;
		}
	}
	
	/**
	 * Retrieve all available {@link GuiWindowMenuI} objects.
	 * 
	 * @return an enumeration of all {@link GuiWindowMenuI} objects
	 */
	public static Enumeration<GuiWindowMenuI> getAllWindows(){
		if(!isInited()){
			init();
		}
		// The keys are copied into a new list, so later changes to the tables do not affect the
		// returned enumeration. A window kept in both tables appears twice.
		ArrayList<GuiWindowMenuI> ret = new ArrayList<GuiWindowMenuI>(mWindowMenu.keySet());
		ret.addAll(mWindowMenuR3.keySet());
		return new ArrayListEnumerator<GuiWindowMenuI>(ret);
	}
	
	/**
	 * Retrieve all stored menus having the given action command.
	 * 
	 * @return an enumeration of all matching {@link JMenu} objects
	 */
	public static Enumeration<JMenu> getAllMenus(String command){
		// Calling this also initializes the class, so the first call returns an empty enumeration
		// instead of failing.
		if(!isInited()){
			init();
		}
		ArrayList<JMenu> menuList = new ArrayList<JMenu>();
		Enumeration<JMenuBar> e = mWindowMenu.elements();
		while(e.hasMoreElements()){
			JMenu menu = getMenu(e.nextElement(), command);
			if(menu != null)
				menuList.add(menu);
		}
		
		Enumeration<ArrayList<JMenu>> e1 = mWindowMenuR3.elements();
		while(e1.hasMoreElements()){
			ArrayList<JMenu> al = e1.nextElement();
			for(int i=0;i<al.size();i++){
				JMenu menu = al.get(i);
				if(menu != null){
					// For a menu without an explicit action command, Swing returns its text, so
					// such a menu matches when command equals its visible label.
					if(menu.getActionCommand().equals(command))
						menuList.add(menu);
				}
			}
		}
		
		return new ArrayListEnumerator<JMenu>(menuList);
	}
	
	/**
	 * Get the menu with the given command back from the given
	 * <code>theMenuBar</code>.
	 * The given <code>command</code> is compared with the action command
	 * of the menu.
	 *
	 * @param theMenuBar The menu bar to search for the menu.
	 * @param command The text to compare with the action command.
	 */
	public static JMenu getMenu(JMenuBar theMenuBar, String command) {
		JMenu menu = null;
		int anz = theMenuBar.getMenuCount();
		// Stops at the first match, so with duplicate commands the leftmost menu wins.
		for (int i=0; menu == null && i < anz; i++) {
			JMenu m = theMenuBar.getMenu(i);
			if (m.getActionCommand().equals(command)) {
				menu = m;
			}
		}
		return menu;
	}
	
	/**
	 * Get the menu item having the defined <code>itemCommand</code> back.
	 * If it does not exist within the given <code>inFileMenu</code>, null is returned.
	 *
	 * @param inFileMenu The menu in question where to get the menu item.
	 * @param itemCommand The item identifier.
	 *
	 * @return If the item command was found, the JMenuItem is returned.
	 * Otherwise null is returned.
	 */
	public static JMenuItem getMenuItem(JMenu inFileMenu, String itemCommand) {
		if (inFileMenu == null) {
			return null;
		}
		JMenuItem mi = null;
		int mc = inFileMenu.getItemCount();
		// Depth-first search: a submenu is searched before the items that follow it, and the loop
		// ends as soon as a nested match is found. itemCommand must not be null.
		for (int i=0; i < mc && mi == null; i++) {
			JMenuItem item = inFileMenu.getItem(i);
			// JMenu.getItem returns null for entries that are no JMenuItem, such as separators;
			// they are skipped.
			if (item != null) {
				String com1 = item.getActionCommand();
				if (itemCommand.equals(com1)) {
					mi = item;
					break;
				}
				else if (item instanceof JMenu) {
					mi = getMenuItem((JMenu)item, itemCommand);
				}
			}
		}
		return mi;
	}
	/**
	 * Get the menu item having the defined <code>itemCommand</code> back.
	 * If it does not exist within the menu items, null is returned.
	 *
	 * @param popupMenu The menu in question where to get the menu item.
	 * @param itemCommand The item identifier.
	 *
	 * @return If the item command was found, the JMenuItem is returned.
	 * Otherwise null is returned.
	 */
	public static JMenuItem getMenuItem(JPopupMenu popupMenu, String itemCommand) {
		if (popupMenu == null) {
			return null;
		}
		JMenuItem mi = null;
		int mc = popupMenu.getComponentCount();
		for (int i=0; i < mc; i++) {
			Component comp = popupMenu.getComponent(i);
			// JMenu is tested first because it is also a JMenuItem; a submenu is only searched,
			// its own action command is not compared here, unlike the JMenu overload.
			if(comp instanceof JMenu){
				JMenu menu = (JMenu) comp;
				mi = getMenuItem(menu, itemCommand);
				if(mi != null)
					break;
			}
			else if(comp instanceof JMenuItem){
				JMenuItem item = (JMenuItem) comp;
				String com1 = item.getActionCommand();
				if (itemCommand.equals(com1)) {
					mi = item;
					break;
				}
			}
		}
		return mi;
	}

	/**
	 * Enables a defined menu item.
	 *
	 * @param inFileMenu The menu in question where to get the menu item.
	 * @param itemCommand The item identifier.
	 * A defined text to identify the menu entry.
	 *
	 * @param enabled <code>true</code> if the menu item should
	 * be enabled, <code>false</code> if the menu item should be disabled.
	 */
	public static void setEnabled(JMenu inFileMenu,
								  String itemCommand,
								  boolean enabled)  {
		JMenuItem mi = getMenuItem(inFileMenu, itemCommand);
		if (mi != null) {
			mi.setEnabled(enabled);
		}
	}
	
	/**
	 * Creates a menu bar and marks it with the window type.
	 */
	private static JMenuBar createMenuBar(int type) {
        JMenuBar theResult = null;
        theResult = new GuiMenuBarWrap();

		// Write special screen menu bar dependent on type
		if (GuiWindowManager.isLogonWindowAndDecorated(type)) {
			theResult.putClientProperty("type", "Logon");
		}

		// Both tags can apply to one type; the WDP tag is written last and then replaces "Logon".
		if (GuiWindowManager.isWDPWindow(type)) {
			theResult.putClientProperty("type", "WdpWindow");
		}

		return theResult;
	}

	/**
	 * Get the language text 
	 * @param menu
	 * @param key
	 * @param defaultText
	 * @return language text
	 */
	public static String getLangText(JComponent menu, String key, String defaultText) {
		// The property is the one createMenu stored. Without it, or when that language has no
		// text, the global language is used.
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
	 * Get the language text with parameters
	 * @param menu
	 * @param key
	 * @param defaultText
	 * @return language text 
	 */
	protected static String getLangText(JMenu menu, String key, String defaultText, Object... arguments) {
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
	 * Methods creates a menu item with language handling. In general
	 * The creation of a menu should be done using this method.
	 * @param win Reference to the window
	 * @param key language key
	 * @param defaultText text to use as default
	 * @return newly created menu
	 */
	protected static JMenu createMenu(GuiWindowMenuI win, String key, String defaultText) {
		int winType = win.getWindowType();
		String langStr = null;
        // With the screen menu bar the window language is ignored and the global texts are used,
        // so all windows share one language.
        if (!isScreenMenuBar()) {
		  langStr = win.getWindowLanguage();
        }
        Object langProp = null;
        String txt = null;
        
        if (langStr != null) {
            // R3 windows keep the language string as the property, WDP windows a Locale built from
            // it; other window types get no property even when a language is known.
            if (GuiWindowManager.isR3Window(winType)) {
                langProp = langStr;
                Language la = Language.getLanguage(langStr);
                txt = la.getString(key, defaultText);
            }
            else if (GuiWindowManager.isWDPWindow(winType)) {
                Locale locale = new Locale(langStr);
                langProp = locale;
                Language la = Language.getLanguage(locale);
                txt = la.getString(key, defaultText);
            }
        }
        
		if (txt == null) {
			txt = Language.getLanguageString(key, defaultText);
		}
		// create the menu using the language text
		JMenu menu = new GuiMenuWrap(txt);
		if (langProp != null) {
			// for every window we have the language as attribute
			if (T.race("LANG")) {
				T.race("LANG", "GuiMenuBarManager.createMenu() Menu: <" + txt + "> with langProp: <" + langProp + ">");
			}
			// Stored on the menu so items created later inherit the same language through
			// createItem and createToggleItem.
			menu.putClientProperty(kLANG_PROP, langProp);
		}
		return menu;
	}

	/**
	 * Methods creates a toggle item with language handling. In general
	 * The creation of a toggle menu item should be done using this method.
	 */
	public static JMenuItem createToggleItem(GuiWindowMenuI win, JMenu menu, String itemCom, String key,
											 String defaultText, ActionListener l, int keyCode, int modifiers) {
		String txt = getLangText(menu, key, defaultText);
		JMenuItem mi = createToggleItem(menu, itemCom, txt, l, keyCode, modifiers);
		return mi;
	}

	/**
	 * Methods creates a toggle item with language handling. In general
	 * The creation of a toggle menu item should be done using this method.
	 */
	public static JMenuItem createToggleItem(JMenu menu, String itemCom, String txt, ActionListener l, int keyCode, int modifiers) {
		JCheckBoxMenuItem mi = new GuiCheckBoxMenuItemWrap(txt);
		mi.setActionCommand(itemCom);
		// A keyCode of 0 means no accelerator; modifiers are then ignored.
		if (keyCode != 0) {
			mi.setAccelerator(KeyStroke.getKeyStroke(keyCode, modifiers));
		}
		if (l != null) {
			mi.addActionListener(l);
		}
		// The item inherits the parent menu's language property, if there is one.
		Object langProp = menu.getClientProperty(kLANG_PROP);
		if (langProp != null) {
			mi.putClientProperty(kLANG_PROP, langProp);
		}
		menu.add(mi);
		return mi;
	}


	/**
	 * Methods creates a menu item with language handling. In general
	 * The creation of a menu item should be done using this method.
	 */
	public static JMenuItem createItem(GuiWindowMenuI win, JMenu menu, String itemCom, String key,
									   String defaultText, ActionListener l, int keyCode, int modifiers) {
		String txt = getLangText(menu, key, defaultText);
		return createItem(menu, itemCom, txt, l, keyCode, modifiers);
    }

	/**
	 * Methods creates a menu item with language handling. In general
	 * The creation of a menu item should be done using this method.
	 */
    public static JMenuItem createItem(JMenu menu, String itemCom, String txt, ActionListener l, int keyCode, int modifiers) {
		JMenuItem mi = new GuiMenuItemWrap(txt);
		mi.setActionCommand(itemCom);
		if (keyCode != 0) {
			mi.setAccelerator(KeyStroke.getKeyStroke(keyCode, modifiers));
	    }
		if (l != null) {
			mi.addActionListener(l);
		}
		Object langProp = menu.getClientProperty(kLANG_PROP);
		if (langProp != null) {
			mi.putClientProperty(kLANG_PROP, langProp);
		}
		menu.add(mi);
		return mi;
	}

	/**
	 * Methode checks the language attributes and set the text.
	 */
	public static void setItemText(int winType, JMenu menu, JMenuItem mi, String key, String defaultText, String appendText) {
		String txt = getLangText(menu, key, defaultText);
		// getLangText already falls back to the global language; this applies only when that
		// lookup also returns null.
		if (txt == null) {
			txt = Language.getLanguageString(key, defaultText);
		}
		if(appendText != null){
			// The suffix is added after translation and is not translated itself; "Open" with "
			// (2)" gives "Open (2)".
			txt = txt + appendText;
		}
		mi.setText(txt);
	}
		
	/**
	 * Returns <code>true</code> if the Mac OS X screen menu bar is used,
	 * i.e. in a Mac standalone version.
	 */
    protected static boolean isScreenMenuBar()  {
		return GuiSystem.isMacAndStandalone();
    }
	
	/**
	 * -1 until a usable Aqua class set is found; otherwise the row of classNames in use.
	 */
	private static int mOsIdx = -1;
	
	private static String mAquaPackage;

	private static String[][] classNames;
	
	private static Class[] mClasses;
	
	/**
	 * Special problem for Mac OS X.
	 * Returns the Aqua menu UI class.
	 */
	static ComponentUI getAquaComponentUI(JComponent comp) {
		// without the screen menu bar, no Aqua UI is used
        if ( ! isScreenMenuBar() ) {
            return null;
        }

		// Empiric for people using old versions or new versions
		if (mAquaPackage == null) {
			// the order of the strings is critical!
			final String [] packs = new String[]  {"com.apple.laf.", "apple.laf."};
			classNames = new String[][] {
				{"AquaMenuBarUI",  "AquaMenuUI",    "AquaMenuItemUI"},
				{"CUIAquaMenuBar", "CUIAquaMenu", "CUIAquaMenuItem"}
			};
			
			// One cached class per kind: 0 menu bar, 1 menu, 2 menu item, in the column order of
			// classNames.
			mClasses = new Class[classNames[0].length];
			// check the order
			// 'pa' is the index for package
			// 'cl' is the index for version
			for (int pa=0; pa < packs.length && mOsIdx < 0; pa++) {
				// Order of the classes is critical!!!
				for (int cl=0; cl < classNames.length && mOsIdx < 0; cl++) {
					boolean ok = true;
					// 'clNum' is the order of classes
					for (int clNum=0; clNum < classNames[cl].length && ok; clNum++) {
						String className = packs[pa] + classNames[cl][clNum];
						try {
							Class aquaUIClass = Class.forName(className);
							if (aquaUIClass == null) {
								ok = false;
							}
						}
						catch (Exception e) {
							ok = false;
							T.race("MACOSX", "Class not found! className: " + className);
						}
					}
					if (ok) {
						mOsIdx = cl;
						mAquaPackage = packs[pa];
						T.race("MACOSX", "GuiMenuBarManager.getAquaComponentUI() package: <" + mAquaPackage + ">  aquaType: " + mOsIdx);
					}
				}
			}
		}

		// Returning null makes the wrapper's updateUI fall back to the default look and feel.
		if (mOsIdx < 0) {
			// do not check again for missing components
			mAquaPackage = "";
            return null;
        }

		ComponentUI aquaUI = null;
		String className = null;
		try {
			if (comp instanceof GuiMenuBarWrap) {
				// Classes are loaded lazily per kind and kept, so Class.forName runs at most once
				// per kind after a successful load.
				Class aquaUIClass = mClasses[0];
				if (aquaUIClass == null) {
					className = mAquaPackage + classNames[mOsIdx][0];
					mClasses[0] = Class.forName(className);
					aquaUIClass = mClasses[0];
				}
				aquaUI = (ComponentUI) aquaUIClass.newInstance();
			}
			else if (comp instanceof GuiMenuWrap) {
				Class aquaUIClass = mClasses[1];
				if (aquaUIClass == null) {
					className = mAquaPackage + classNames[mOsIdx][1];
					mClasses[1] = Class.forName(className);
					aquaUIClass = mClasses[1];
				}
				aquaUI = (ComponentUI) aquaUIClass.newInstance();
			}
			else if (comp instanceof GuiMenuItemWrap) {
				Class aquaUIClass = mClasses[2];
				if (aquaUIClass == null) {
					className = mAquaPackage + classNames[mOsIdx][2];
					mClasses[2] = Class.forName(className);
					aquaUIClass = mClasses[2];
				}
				// Menu items get their UI from the static createUI(JComponent) of the Aqua class,
				// while bar and menu UIs use the no-argument constructor.
				Method aquaCreateUI = aquaUIClass.getMethod("createUI", new Class[] { JComponent.class });
				aquaUI = (ComponentUI) aquaCreateUI.invoke(null, new Object[] { comp });
			}
		}
		catch (Exception e) {
			// Any failure is traced and leaves aquaUI null, so the default UI is used.
			T.raceError("GuiMenuBarManager error: ", e);
		}
		return aquaUI;
	}
	
	private static void dump(String where) {
		if (T.race("MACMENU")) {
			T.race("MACMENU", "GuiMenuBarManager.dump() <" + where + ">");
			Enumeration<GuiWindowMenuI> keys = mWindowMenu.keys();
			// The counter runs on across both tables, so each entry has a distinct number in one
			// dump.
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
