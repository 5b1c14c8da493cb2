/*
 * Builds the File menu for a given window and keeps its connection-related submenus current.
 * createMenu adds item groups according to the window type, standalone mode, the current version
 * type, the logon manager's admin and new-GLF modes, and whether the OS is macOS, then hands the
 * result to initMenuState for a final enable pass. A static connection-name array is shared by
 * every File menu: updateConnectionList refills the "open server connection" submenu in each
 * registered menu, while in new-GLF mode FileMenuListener rebuilds the recent list each time File
 * opens. Static helpers also handle quitting, preferences, connecting, reflective system-info
 * lookup and a simple cross-window lock flag.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.event.GuiLocalMenuEvent;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.config.RecentConnections;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiLogonI;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.menu.util.ScriptWindowAction;
import com.sap.platin.base.preference.views.basics.SystemColorManager;
import com.sap.platin.base.util.GuiSystem;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.SortedSet;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 *  File menu
 *
 */
public class GuiFileMenu {
	/** mi_GuiFileMenu_OPENSAPLOGON */
	private static final String kOPENSAPLOGON = "mi_GuiFileMenu_OPENSAPLOGON";
	/** mi_GuiFileMenu_OPENSVRERCON */
	private static final String kOPENSERVERCONN = "mi_GuiFileMenu_OPENSVRERCON";
	/** mi_GuiFileMenu_CLEARRECENT  */
	private static final String kCLEARRECENT = "mi_GuiFileMenu_CLEARRECENT ";
	/** mi_GuiFileMenu_CLOSESVRCON */
	private static final String kCLOSESERVERCONN = "mi_GuiFileMenu_CLOSESVRCON";
	/** mi_GuiFileMenu_SAVECON */
	public static final String kSAVECONNECTION = "mi_GuiFileMenu_SAVECON";
	/** mi_GuiFileMenu_OPENCON */
	private static final String kOPENCONNECTION = "mi_GuiFileMenu_OPENCON";
	/** mi_GuiFileMenu_NEWSESS */
	private static final String kNEWSESSION = "mi_GuiFileMenu_NEWSESS";
	/** mi_GuiFileMenu_NEWMENU */
	public static final String kNEW = "mi_GuiFileMenu_NEWMENU";
	/** mi_GuiFileMenu_NEWCON */
	public static final String kNEWCONNECTION = "mi_GuiFileMenu_NEWCON";
	/** mi_GuiFileMenu_NEWLINK */
	public static final String kNEWLINK = "mi_GuiFileMenu_NEWLINK";
	/** mi_GuiFileMenu_NEWITEM */
	public static final String kNEWITEM = "mi_GuiFileMenu_NEWITEM";
	/** mi_GuiFileMenu_CANCELREQ */
	private static final String kCANCELREQUEST = "mi_GuiFileMenu_CANCELREQ";
	/** mi_GuiFileMenu_CLOSESESS */
	private static final String kCLOSESESSION = "mi_GuiFileMenu_CLOSESESS";
	/** mi_GuiFileMenu_TRUST */
	public static final String kSYSTEMTRUSTLEVEL = "mi_GuiFileMenu_TRUST";
	/** mi_GuiFileMenu_SCEME */
	public static final String kSYSTEMSCEME = "mi_GuiFileMenu_SCEME";
	/** mi_GuiFileMenu_TRACE */
	public static final String kTRACE = "mi_GuiFileMenu_TRACE";
	/** mi_GuiFileMenu_STATISTIC */
	public static final String kSTATISTICS = "mi_GuiFileMenu_STATISTIC";
	/** mi_GuiFileMenu_PAGESETUP */
	private static final String kPAGESETUP = "mi_GuiFileMenu_PAGESETUP";
	/** mi_GuiFileMenu_PRINT */
	public static final String kPRINT = "mi_GuiFileMenu_PRINT";
	/** mi_GuiFileMenu_PREFS */
	public static final String kPREFERENCES = "mi_GuiFileMenu_PREFS";
	/** mi_GuiFileMenu_QUIT */
	private static final String kQUIT = "mi_GuiFileMenu_QUIT";
	
	// Script menu item entries
	/** mi_GuiFileMenu_OPENSCRIPT */
	public static final String kSCRIPTOPEN = "mi_GuiFileMenu_OPENSCRIPT";
	/** mi_GuiFileMenu_SAVESCRIPT */
	public static final String kSCRIPTSAVE = "mi_GuiFileMenu_SAVESCRIPT";
	/** mi_GuiFileMenu_CLOSESCRIPT */
	public static final String kSCRIPTCLOSE = "mi_GuiFileMenu_CLOSESCRIPT";

	static final protected String kCloseConnectionString = "/nend";
	static final protected String kCloseSessionString = "/i";
	static final protected String kNewSessionString = "/o0";

	/** List with all current connections */
	private static String[] mConnectionList = null;
	/**
	 * Shared across all windows; lock() sets it only when it was clear, and unlock() clears it.
	 */
	private static boolean lock = false;

    
    /**
     * private class constructor to avoid instantiating
     */
    private GuiFileMenu() {}

    /** 
     * Create the Gui File menu<br>
     * @param inWindow The window menu 
     */
    public static JMenu createMenu(GuiWindowMenuI inWindow) {
    	// Get System shortcut key for mac or windows environment
        int shortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
        
        // The window type decides most of the layout below; isLogon, the script items and the
        // R3/WDP checks all derive from this one value.
        int winType = inWindow.getWindowType();
        JMenu theFileMenu = GuiMenuBarManager.createMenu(inWindow, "File", "File");
        // updateConnectionList later finds every File menu by this action command, so changing it
        // would stop those refreshes.
        theFileMenu.setActionCommand("m_GMB_FILE");
        
        // should we use the mac versinon?
        boolean isMac = SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX;
        // sep records whether the current group added anything, so each group flushes at most one
        // separator and empty groups leave none.
        boolean isLogon = winType == 3;

        // Always separate a logon menu from the others
        boolean sep = false;
        
        // For standalone, add menu items
        if (GuiSystem.isStandalone() && !Version.CURRENT.isOfSameType(5)) {

			if(isLogon) {
				// With admin mode the New entries go into their own submenu; without it menuNew
				// stays the File menu itself and the items are added directly to it.
				boolean addNewEntryItem = GuiLogonManager.get().isAllowAdminMode();

				// Without admin mode the items are created directly
				// under the file menu, no submenu is added
				//
				// add <New> Menu
				JMenu menuNew = theFileMenu;
				if(addNewEntryItem) {
					menuNew = GuiMenuBarManager.createMenu(inWindow, "glf_newMenu", "New");
					menuNew.setActionCommand(kNEW);

					// Add <New> Menu to File Menu
					theFileMenu.add(menuNew);
				}
				
				// Add <New Connection> menu item
				JMenuItem mi;
				String actionString = "New Connection";
				String label = "NewConnection";

				// Bound to the platform shortcut key plus N; on macOS that mask is Command,
				// elsewhere usually Control.
				mi = GuiMenuBarManager.createItem(inWindow, menuNew, kNEWCONNECTION, label, actionString, new NewConnectionAction(GuiLogonI.NEWCONNECTIONTYPE.CONNECTION), KeyEvent.VK_N, shortcutKeyMask);

				// In new-GLF mode a link entry is added with Shift plus the same key, and with
				// admin mode a third item entry with no shortcut.
				if(GuiLogonManager.get().isNewGLF()) {
					actionString = "New Link";
					label = "glf_newLinkMenu";
					mi = GuiMenuBarManager.createItem(inWindow, menuNew, kNEWLINK, label, actionString, new NewConnectionAction(GuiLogonI.NEWCONNECTIONTYPE.LINK), KeyEvent.VK_N, shortcutKeyMask | InputEvent.SHIFT_MASK);

					if(addNewEntryItem) {
						mi = GuiMenuBarManager.createItem(inWindow, menuNew, kNEWITEM, "glf_newItemMenu", "New Item", new NewConnectionAction(GuiLogonI.NEWCONNECTIONTYPE.ITEM), 0, 0);
					}
				}

				sep = true;
			} 
			else if (Version.CURRENT.isOfType(1) && GuiWindowManager.isR3Window(winType)) {
				// Only reached for non-logon R3 windows when the version is of type 1;
				// initMenuState may disable this item again afterwards.
				JMenuItem mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kNEWSESSION, "NewSession", "New Session", new NewSessionAction(), KeyEvent.VK_N, shortcutKeyMask);
				mi.setEnabled(GuiSystem.isStandalone());
				sep = true;
			}
			// Closes the New group with one separator and resets the flag for the next group.
			if(sep) {
				theFileMenu.addSeparator();
				sep = false;
			}
		}
		// Repeats the version check as its own block, so non-standalone builds still reach the
		// script items below.
		if (!Version.CURRENT.isOfSameType(5)) {
			sep = false;
			// Standalone
			if (GuiSystem.isStandalone()) {
		        JMenuItem mi;
		        // open SAP Logon
		        mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kOPENSAPLOGON, "OpenLogon", "Open SAP Logon...", new OpenLogonWindowAction(), KeyEvent.VK_O, shortcutKeyMask);
				mi.setEnabled(GuiSystem.isStandalone());
				if(isLogon && GuiLogonManager.get().isAllowAdminMode()) {
					mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, "glf_openlandscape", "glf_openlandscape", "Open Landscape", new OpenLSWindowAction(), 0, 0);
				}

				JMenu m;
				// In new-GLF mode the submenu is titled Open Recent and left empty here;
				// FileMenuListener fills it each time File is selected.
				if(GuiLogonManager.get().isNewGLF()) {
					m = GuiMenuBarManager.createMenu(inWindow, "glf_recentitem", "Open Recent");
				}
				else {
					m = GuiMenuBarManager.createMenu(inWindow, "OpenConnection", "Open Server Connection");
				}
				// Both submenu variants share this command so getMenuItem can find them in
				// updateConnectionList and FileMenuListener.
				m.setActionCommand(kOPENSERVERCONN);

				if(!GuiLogonManager.get().isNewGLF()) {
					// Old mode fills the submenu now from mConnectionList; if that list is still
					// null or empty, the submenu starts out disabled until updateConnectionList
					// runs.
					addConnectionList(m);
				} 
				theFileMenu.add(m);
				if(GuiLogonManager.get().isNewGLF()) {
					// The listener goes on the File menu, not on the submenu, so the recent list
					// is rebuilt before the submenu can even be shown.
					theFileMenu.addMenuListener(new FileMenuListener());
				}
				
				// Window type 7 gets Open Script with the same Shift shortcut instead of this
				// document item.
				if (winType != 7) {
					mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kOPENCONNECTION, "OpenConnectionDoc", "Open Connectiondata Document...", new OpenConnectionDocAction(), KeyEvent.VK_O, shortcutKeyMask | InputEvent.SHIFT_MASK);
					mi.setEnabled(GuiSystem.isStandalone());
				}
				
				sep = true;
			}
			
			// add items for client scripting
			if (Version.CURRENT.isOfType(1) && winType == 7) {
				JMenuItem mi;
				
				// 'open script'
				mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kSCRIPTOPEN, "gsw_openMenuItem", "Open Script...", new ScriptWindowAction(inWindow), KeyEvent.VK_O, shortcutKeyMask | InputEvent.SHIFT_MASK);
				
				sep = true;
			}
			
			if(sep) {
				theFileMenu.addSeparator();
				sep = false;
			}
		}

		// The close item for a logon window takes the plain close shortcut, which other window
		// types use for their own close items below.
		if (!Version.CURRENT.isOfSameType(5)) {
			if (isLogon) {
				JMenuItem mi;
				// Close SAP Logon
				mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, "glf_closeMenu", "glf_closeMenu", "Close SAP Logon", new CloseLogonWindowAction(), KeyEvent.VK_W, shortcutKeyMask);
				sep = true;
			}
		}
		
		// Type-7 windows take the first branch and get Close Script Window. R3 and WDP windows,
		// and also logon windows on macOS, take the else branch.
		if(!(GuiWindowManager.isR3Window(winType) || GuiWindowManager.isWDPWindow(winType)) && !(isMac && isLogon)) {
			if (winType == 7) {
				JMenuItem mi;
				mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kSCRIPTCLOSE, "gsw_closeMenuItem", "Close Script Window", new ScriptWindowAction(inWindow), KeyEvent.VK_W, shortcutKeyMask);
				sep = true;
			}
		}
		else {
			JMenuItem mi;
			// close session
			if (Version.CURRENT.isOfType(1) && !isLogon) {
				// Enabled only for standalone R3 windows; non-R3 windows reaching this branch show
				// it disabled.
				mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kCLOSESESSION, "CloseSession", "Close Session", new CloseSessionAction(), KeyEvent.VK_W, shortcutKeyMask);
				mi.setEnabled(GuiSystem.isStandalone() && GuiWindowManager.isR3Window(winType));
			}
			
			// close connection
			mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kCLOSESERVERCONN, "CloseConnection", "Close Server Connection", new CloseConnectionAction(), KeyEvent.VK_W, shortcutKeyMask | InputEvent.SHIFT_MASK);
			// Disabled in logon windows, which reach this branch only on macOS.
			mi.setEnabled(!isLogon);
			
			
			if (Version.CURRENT.isOfType(1)) {
				// cancel request
				mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kCANCELREQUEST, "CancelRequest", "Cancel Request", new CancelRequest(), KeyEvent.VK_PERIOD, shortcutKeyMask);
				mi.setEnabled(GuiSystem.isStandalone() && GuiWindowManager.isR3Window(winType));
			}
			// The session and connection group always sets sep, so a separator follows even when
			// only the close-connection item was added.
			sep = true;
		}
		
		if(sep) {
			theFileMenu.addSeparator();
			sep = false;
		}
		
		// Mirrors the close section: type 7 gets Save Script, R3/WDP windows get Save
		// Connectiondata. Unlike above, a macOS logon window takes neither branch.
		if(!(GuiWindowManager.isR3Window(winType) || GuiWindowManager.isWDPWindow(winType)) && !isLogon) {
			if (winType == 7) {
				JMenuItem mi;
				mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kSCRIPTSAVE, "gsw_saveMenuItem", "Save Script...", new ScriptWindowAction(inWindow), KeyEvent.VK_S, shortcutKeyMask);
				theFileMenu.addSeparator();
			}
		}
		else {
			JMenuItem mi;
			// save connection
			mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kSAVECONNECTION, "SaveConnection", "Save Connectiondata as Document...", new SaveConnectionAction(), KeyEvent.VK_S, shortcutKeyMask);
			// Each branch adds its own separator, so the shared sep flag is not used for this
			// group.
			mi.setEnabled(!isLogon);
			theFileMenu.addSeparator();
		}
		
		// A separate flag so the trust and scheme items get one trailing separator only when at
		// least one was added.
		boolean sep2 = false;
		// Trust level needs only a type-1 version and an R3 window; the scheme item below also
		// requires SystemColorManager scheme support.
		if (isTrustLevelItemAvailable(winType)) {
			JMenuItem mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kSYSTEMTRUSTLEVEL, "gmb_systemTrustMenuItem", "Edit trust level ...", new TrustLevelAction(), 0, 0);
			mi.setEnabled(!isLogon);				
			sep2 = true;
		}

		if (isSchemeItemAvailable(winType)) {
			// initMenuState later appends the system name to this label and enables the item only
			// for window type 1.
			JMenuItem mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kSYSTEMSCEME, "gmb_systemSchemeMenuItem", "System Scheme for", new SchemeAction(), 0, 0);
			mi.setEnabled(!isLogon);				
			sep2 = true;
		}
		
		if (sep2)
			theFileMenu.addSeparator();
			
		JMenuItem mi;
		
		// trace
		mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kTRACE, "Trace", "Trace...", new OpenTraceWindow(), 0, 0);
		mi.setEnabled(true);
		
		// statistics
		mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kSTATISTICS, "WdpStatistic", "Statistics...", null, KeyEvent.VK_S, shortcutKeyMask | InputEvent.SHIFT_MASK);
		mi.addActionListener(new StatisticAction(mi));
		// Disabled while the application is profiling; initMenuState applies the same rule again.
		mi.setEnabled(!GuiApplication.isProfiling());		
			
		theFileMenu.addSeparator();
		
		// page setup
		mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kPAGESETUP, "PageSetup", "Page Setup...", new PageSetupAction(), KeyEvent.VK_P, shortcutKeyMask | InputEvent.SHIFT_MASK);
		// Print and Page Setup are disabled again by initMenuState for window types 3 to 6.
		mi.setEnabled(GuiSystem.isStandalone());
		
		// print
		mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kPRINT, "Print", "Print...", new PrintAction(), KeyEvent.VK_P, shortcutKeyMask);
		mi.setEnabled(GuiSystem.isStandalone());
		
		// Separator between 'Preferences' and 'Print'
		if (!isMac || !GuiSystem.isStandalone()) {
			theFileMenu.addSeparator();
				
			// preferences
			mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kPREFERENCES, "Preferences", "Preferences...", new PreferencesAction(), KeyEvent.VK_COMMA, shortcutKeyMask);
			// Window type 5 shows Preferences disabled.
			mi.setEnabled(winType != 5);
			
			/**
			 *  LAST STANDALONE MENU ENTRIES
			 * 
			 */
			// Separator between 'Preferences' and 'Quit'
			theFileMenu.addSeparator();
	
			// quit if
			if(isMac) {
				// Only the label differs by platform; both use QuitAction and the shortcut key
				// plus Q.
				mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kQUIT, "Quit", "Quit", new QuitAction(), KeyEvent.VK_Q, shortcutKeyMask);
			} 
			else {
				mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kQUIT, "glf_exitMenu", "Exit Application", new QuitAction(), KeyEvent.VK_Q, shortcutKeyMask);
			}
			mi.setEnabled(GuiSystem.isStandalone());
		}
		
		// set state for menu entries like 'Close Session'
        initMenuState(inWindow,theFileMenu);

		// set the menu name
		theFileMenu.setName(inWindow.getName() + "_fileMenu");

        return theFileMenu;
    }


    /** 
     * Recreate connection menu<br> 
     */
    public static void updateConnectionList() {
        // Skips rebuilding menus while the application is shutting down.
        if (GuiApplication.currentApplication().isQuitting())
            return;
		// In new-GLF mode the recent list is rebuilt on menu open instead, so nothing is done
		// here.
		if (!GuiLogonManager.get().isNewGLF()) {
            SortedSet<String> nameSet = GuiConfiguration.getConnectionKeys();
        	// The sorted key set gives the menu entries in sorted order; index i here is the index
        	// OpenConnectionAction(i) receives.
        	String[] systemNames = nameSet.toArray(new String[nameSet.size()]);

			updateConnectionList(systemNames);
		}
    }

    /** 
     * Recreate connection menu<br>
     * @param inConnectionList list with all connections.
     */
    private static void updateConnectionList(String[] inConnectionList) {
   		// Stored first because addConnectionList reads the static array, not the parameter.
   		mConnectionList = inConnectionList;
		try {
			// update menu for all containers
			Enumeration<JMenu> e = GuiMenuBarManager.getAllMenus("m_GMB_FILE");
			while(e.hasMoreElements()) {
				JMenu theFileMenu = e.nextElement();
				JMenuItem theListMenu = GuiMenuBarManager.getMenuItem(theFileMenu, kOPENSERVERCONN);
				if(theListMenu != null) {
					// The old-mode branch of addConnectionList only appends, so the submenu is
					// cleared here first to avoid duplicate entries.
					theListMenu.removeAll();
					addConnectionList(theListMenu);
				}
			}
		}
		catch(Throwable tr) {
			tr.printStackTrace();
		}
	}



    /** 
     * Add connections to the given menu <br>
     * @param inListMenu The existing menu
     */
	private static void addConnectionList(JMenuItem inListMenu) {
		// Outside standalone mode the submenu is just disabled and stays empty.
		if(GuiSystem.isStandalone()) {
			if (GuiLogonManager.get().isNewGLF()) {
				// Clears itself because FileMenuListener calls this on every opening of the File
				// menu.
				inListMenu.removeAll();
				JMenuItem mi;
				// Items match the menu's class, so wrapped menus get GuiMenuItemWrap entries and
				// plain menus get JMenuItem.
				boolean wrapClass = inListMenu instanceof GuiMenuWrap;
				
				// 1. recent connections
				RecentConnections.get().reloadRecent();
				BasicConnectionDocument [] conDocs = RecentConnections.get().getRecent();
				for (int i=0; i<conDocs.length; i++) {
					BasicConnectionDocument doc = conDocs[i];
					if(wrapClass) {
						mi = new GuiMenuItemWrap(doc.getName());
					}
					else {
						mi = new JMenuItem(doc.getName());
					}
					// The index is the position in the recent array, e.g. the third entry passes
					// 2.
					mi.addActionListener(new OpenConnectionAction(i));
					inListMenu.add(mi);
				}
				
				// 2. seperator
				if (conDocs.length>0)
					((JMenu)inListMenu).addSeparator();
				
				// 3. clear menu
				String menuStr = Language.getLanguageString("glf_clearmenu", "Clear Menu");
				if(wrapClass) {
					mi = new GuiMenuItemWrap(menuStr);
				}
				else {
					mi = new JMenuItem(menuStr);
				}
				mi.setActionCommand(kCLEARRECENT);
				// Index -1 marks the clear entry, distinguishing it from any connection position.
				mi.addActionListener(new OpenConnectionAction(-1));
				inListMenu.add(mi);
				
				// 4. enable if number of conDocs != 0
				inListMenu.setEnabled(conDocs.length > 0);
			}
			else {
				boolean wrapClass = inListMenu instanceof GuiMenuWrap;
				// Entries are indexed into mConnectionList, which getConnectionName reads back by
				// the same index.
				if (mConnectionList != null && mConnectionList.length > 0) {
					JMenuItem mi;
					for (int i=0; i<mConnectionList.length; i++) {
						if(wrapClass) {
							mi = new GuiMenuItemWrap(mConnectionList[i]);
						}
						else {
							mi = new JMenuItem(mConnectionList[i]);
						}
						mi.addActionListener(new OpenConnectionAction(i));
						inListMenu.add(mi);
					}
					inListMenu.setEnabled(true);
				}
				else {
					// A null or empty list leaves the submenu empty and disabled.
					inListMenu.setEnabled(false);
				}
			}
		}
		else {
			inListMenu.setEnabled(false);
		}
	}


    /**
     * Adjusts state for menu items after creation.  
     * @param inWindow The window menu 
     * @param inFileMenu The file menu 
     */
    public static void initMenuState(GuiWindowMenuI inWindow, javax.swing.JMenu inFileMenu){
    	int winType = inWindow.getWindowType();
        if (GuiSystem.isStandalone() && !Version.CURRENT.isOfSameType(5)) {
			// Open SAP Logon stays enabled except in the window where isLogon holds (type 3).
			enableMenuItem(inFileMenu, kOPENSAPLOGON, (winType != 3));
        }
        
        if((winType == 3) || (winType == 4) || (winType == 5) || (winType == 6)) {
        	// Inside this branch isOfType(1) is true, so the argument below is false and all three
        	// items end up disabled.
        	if (Version.CURRENT.isOfType(1) && GuiWindowManager.isR3Window(winType)) {
        		enableMenuItem(inFileMenu, kNEWSESSION, !Version.CURRENT.isOfType(1));
				enableMenuItem(inFileMenu, kCANCELREQUEST, !Version.CURRENT.isOfType(1));
				enableMenuItem(inFileMenu, kCLOSESESSION, !Version.CURRENT.isOfType(1));
        	}
			// Window types 3 to 6 get Page Setup and Print disabled regardless of how createMenu
			// set them.
			enableMenuItem(inFileMenu, kPAGESETUP, false);
			enableMenuItem(inFileMenu, kPRINT, false);
        }
        
        if (isSchemeItemAvailable(winType)) {
			// Only window type 1 enables the scheme item; other R3 types keep it disabled.
			enableMenuItem(inFileMenu, kSYSTEMSCEME, (winType == 1));
		
			// Retrieve system name and set name in menu item
			if (winType == 1) {
				try {
					// info[0] is the system name; when it is null or empty the label is left
					// unchanged.
					String[] info = getSystemInfo(inWindow);
					if ((info != null) && (info.length > 0) && (info[0] != null) && (info[0].length() > 0)) {
						JMenuItem mi = GuiMenuBarManager.getMenuItem(inFileMenu, kSYSTEMSCEME);
						if(mi != null) {
							// ok, set the text
							String appendText = " " + info[0];
 							GuiMenuBarManager.setItemText(winType, inFileMenu, mi, "gmb_systemSchemeMenuItem", "System Scheme for", appendText);
						}
					}
				}
				catch (Exception e) {
					// A failed reflective lookup only skips the label update and is traced.
					T.raceError("FileMenu: initMenuState() ", e);
				}
			}
		}

		// Re-applies the profiling rule each time the state is initialised.
		enableMenuItem(inFileMenu, kSTATISTICS, !GuiApplication.isProfiling());
    }

    /**
     * Enables a menu item specified by command. <br> 
     * inFileMenu: Parent menu<br>
     * itemCommand: Name of command to be renabled<br>
     * enable: Enable (true) or disable the menu item(false)<br>
     */
    private static void enableMenuItem(JMenu inFileMenu, String itemCommand, boolean enable) {
    	// A null or empty command is ignored; a missing item is reported only when MACMENU tracing
    	// is on.
    	if (itemCommand != null && itemCommand.length() > 0) {
    		JMenuItem mi = GuiMenuBarManager.getMenuItem(inFileMenu, itemCommand);
    		if (mi != null) {
    			mi.setEnabled(enable);
    		}
    		else if (T.race("MACMENU")) {
    			T.raceError("GuiFileMenu.enableMenuItem(): com not found: "+itemCommand);
    		}
    	}
    }
    
	/**
	 * Checks whether the system scheme item is available for the
	 * given window type and whether schemes are supported.
	 * @param winType The window type for which this decision will be made
	 */
	private static boolean isSchemeItemAvailable(int winType) {
		 // Requires a type-1 version, an R3 window and scheme support; createMenu and
		 // initMenuState both use it.
		 return Version.CURRENT.isOfType(1) 
				 && (GuiWindowManager.isR3Window(winType)) 
				 && SystemColorManager.isSchemeSupported();
    }
	/**
	 * Same as the scheme check minus the scheme-support condition.
	 */
	private static boolean isTrustLevelItemAvailable(int winType) {
		 return Version.CURRENT.isOfType(1) 
				 && (GuiWindowManager.isR3Window(winType)); 
   }

    /** 
     * Name of connection at the given index<br>
     * An empty string is returned if there is none
     * @param inConnectionNum The connection index
     */
    protected static String getConnectionName(int inConnectionNum) {
    	// Returns "" when the list was never set or the index is at or past its end.
    	if(mConnectionList != null && inConnectionNum < mConnectionList.length) {
        	return mConnectionList[inConnectionNum];
        }
        return "";
    }


    /** 
	 * test and set lock for multiple windows use case lock="true", else lock="false" <br>
     * @return boolean True if the lock is done
     */	 
	protected static synchronized boolean lock() {
		// Returns the previous state: false means this call took the lock, true means it was
		// already held and nothing changed.
		boolean ret = lock;
		if (!ret)
			lock = true;
		
		return ret;
	}


    /** 
	 * Unlock <br>
     */
	protected static void unlock() {
		// Clears the flag without synchronizing, unlike lock().
		lock = false;
	}

	static Object getSession(GuiWindowMenuI theWindow) {
		// Calls the window's no-argument getParentContainer reflectively; its result is what
		// getSystemInfo treats as the session.
		return Dynamic.callMethod(theWindow, "getParentContainer", new Class[]{}, new Object[]{});
	}
    
    /** 
     * Returns system info or throws an exception if not available. <br>
     * @param theWindow The window menu 
     * @return The system information strings 
     */
    public static String[] getSystemInfo(GuiWindowMenuI theWindow) throws Exception {
        Object sess = getSession(theWindow);
		// Every lookup is reflective; a missing method or a failing call propagates as an
		// exception to the caller.
		Method m = sess.getClass().getMethod("getInfo", (Class[])null);
		Object sessionInfo = m.invoke(sess, (Object[])null);
        if (sessionInfo != null) {
			Method m2 = sessionInfo.getClass().getMethod("getSystemName", (Class[])null);
        	String system = (String)m2.invoke(sessionInfo, (Object[])null);
			m2 = sess.getClass().getMethod("getSystemKey", (Class[])null);
			String key = (String)m2.invoke(sess, (Object[])null);
			m2 = sessionInfo.getClass().getMethod("getClient", (Class[])null);
			String client = (String)m2.invoke(sessionInfo, (Object[])null);
			m2 = sessionInfo.getClass().getMethod("getTheme", (Class[])null);
			String theme = (String)m2.invoke(sessionInfo, (Object[])null);
			m2 = sessionInfo.getClass().getMethod("getSignatureColor", (Class[])null);
			String sigColor = (String)m2.invoke(sessionInfo, (Object[])null);
			// The key is read second but placed last, e.g. {system, client, theme, sigColor, key};
			// callers index by this order.
			return new String[] { system, client, theme, sigColor, key };
        }
        // A session whose getInfo returns null yields null rather than an exception.
        return null;
    }

    /**
     * Calls preferences.<br> 
     */
    public static void doPreferences() {
        if (T.race("APP")) {
        	T.race("APP", "Show Preferences");
        }
        // Fires the Preferences event on a new thread, so the caller returns without waiting for
        // the event to be handled.
        new Thread() {
        	public void run() {
       			GuiApplication.currentApplication().guiEventOccurred(new GuiLocalMenuEvent(null, "Preferences"));
        	}
        }.start();
    }

    /**
	 * Calls Application.exitWithConfirmation().<br>
     */
    public static boolean doQuit() {
        if (T.race("APP")) {
        	T.race("APP", "GuiFileMenu.doQuit() handler: Application quit");
        }
        GuiApplication app = GuiApplication.currentApplication();
        if (app != null) {
        	// The result reports whether an exit thread was started; a null thread makes doQuit
        	// return false.
        	Thread exitThread = app.exitWithConfirmation();
            if (T.race("APP")) {
            	T.race("APP", "GuiFileMenu.doQuit() handler: exitThread= "+exitThread);
            }
            return (exitThread != null);
        }
        // debug
		if (T.race("SHUTDOWN")) {
        	Frame[] frames = Frame.getFrames();
        	for (int frameIndex = 0; frameIndex < frames.length; frameIndex++) {
        		if (frames[frameIndex].isDisplayable()) {
					if (T.race("SHUTDOWN")) {
            			T.race("SHUTDOWN", "Displayable Frame "+frameIndex+": "+frames[frameIndex].getClass().getName()+", title: <"+frames[frameIndex].getTitle()+">"+", name: <"+frames[frameIndex].getName()+">"+", displayable : "+frames[frameIndex].isDisplayable()+", visible: "+frames[frameIndex].isVisible());
					}            			
        		}
        	}
        }
        return true;
    }

    /**
     * Does connection on connection string.<br> 
     * @param systemName The connection name
     */
    public static void doConnect(String systemName) {
    	// The name is resolved through the configuration; an unknown name gives a null document,
    	// which the overload below reports as an error.
    	BasicConnectionDocument cDoc = GuiConfiguration.getConnectionDocument(systemName);
		doConnect(systemName, cDoc);
    }

    /**
     * Does connection on connection string.<br> 
     * @param systemName The connection name
     */
    public static void doConnect(String systemName, BasicConnectionDocument cDoc) {
        if (T.race("APP")) {
        	// serialize is only called while APP tracing is active, and a null document is logged
        	// as null.
        	T.race("APP", "GuiFileMenu.doConnect: System<"+systemName+"> connecting to <"+(cDoc != null ? cDoc.serialize(true) : null)+">");
        }
		
        if(cDoc != null) {
			// Connection creation is delegated to the application with the resolved document.
			GuiApplication.currentApplication().createConnection(cDoc);
        }
        else {
			T.raceError("GuiFileMenu: connection to "+systemName+"not possible!");
        }
    }

	/**
	* fill the connection lists before opening the menu
	*/
	static class FileMenuListener implements MenuListener {
		/* (non-Javadoc)
		 * @see javax.swing.event.MenuListener#menuCanceled(javax.swing.event.MenuEvent)
		 */
		public void menuCanceled(MenuEvent e) {
		}
	
		/* (non-Javadoc)
		 * @see javax.swing.event.MenuListener#menuDeselected(javax.swing.event.MenuEvent)
		 */
		public void menuDeselected(MenuEvent e) {
		}
	
		/* (non-Javadoc)
		 * @see javax.swing.event.MenuListener#menuSelected(javax.swing.event.MenuEvent)
		 */
		public void menuSelected(MenuEvent e) {
			// The source is the File menu the listener was attached to, so the recent submenu is
			// rebuilt each time File opens.
			JMenu theFileMenu = (JMenu)e.getSource();
			JMenuItem theListMenu = GuiMenuBarManager.getMenuItem(theFileMenu, kOPENSERVERCONN);
			if(theListMenu != null) {
				addConnectionList(theListMenu);
			}
		}
	}
}
