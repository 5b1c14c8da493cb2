/*
 * Builds and maintains the File menu for each kind of window, using only static helpers.
 * createMenu adds groups of items (new, open, close, save, settings, diagnostics, preferences and
 * quit). The window type code, standalone mode, platform and version type decide which groups
 * appear. A separator follows each group that added something, and initMenuState then sets
 * enablement and system-specific labels. Later updates such as updateOpenLS, updateRecentMenusAll
 * and updateMenuState find the built menus and items again by their action-command strings.
 * Preferences and connect requests run on new threads, and a static flag gives callers a
 * test-and-set lock through lockMenus and unlockMenus.
 */
package com.sap.platin.base.menu;

import com.sap.plaf.common.ThemeType;
import com.sap.plaf.synth.signature.SigHueShiftUtil;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.event.GuiLocalMenuEvent;
import com.sap.platin.base.config.Branding;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.config.RecentConnections;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiLogonI;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.menu.util.ScriptWindowAction;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.util.ExpFeature;
import com.sap.platin.base.util.GuiSystem;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.OperatingSystemClass;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.micro.VersionType;
import com.sap.platin.trace.T;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.util.Enumeration;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class GuiFileMenu {

	/***************************************************************************
	 * 
	 * Unique command strings for menu items
	 * 
	 **************************************************************************/

	// The Menu ID for OpenLogonFrame in all windows except LogonFrame
	private static final String kOPENSAPLOGON    = "mi_GuiFileMenu_OPENSAPLOGON";
	/**
	 * Each value below is set as an item's action command, and getMenuItem, enableMenuItem and
	 * updateOpenLS find items by these exact strings, so a changed value must match everywhere it
	 * is compared.
	 */
	private static final String kOPENSERVERCONN  = "mi_GuiFileMenu_OPENSVRERCON";
	private static final String kCLEARRECENT     = "mi_GuiFileMenu_CLEARRECENT ";
	private static final String kCLOSESERVERCONN = "mi_GuiFileMenu_CLOSESVRCON";
	public static final String kSAVECONNECTION   = "mi_GuiFileMenu_SAVECON";
	private static final String kOPENCONNECTION  = "mi_GuiFileMenu_OPENCON";
	private static final String kNEWSESSION      = "mi_GuiFileMenu_NEWSESS";
	public static final String kNEW              = "mi_GuiFileMenu_NEWMENU";
	public static final String kNEWCONNECTION    = "mi_GuiFileMenu_NEWCON";
	public static final String kNEWLINK          = "mi_GuiFileMenu_NEWLINK";
	public static final String kNEWITEM          = "mi_GuiFileMenu_NEWITEM";
	private static final String kCANCELREQUEST   = "mi_GuiFileMenu_CANCELREQ";
	private static final String kCLOSESESSION    = "mi_GuiFileMenu_CLOSESESS";

	public static final String kSYSTEMTRUSTLEVEL = "mi_GuiFileMenu_TRUST";
	public static final String kSYSTEMSCEME          = "mi_GuiFileMenu_SCEME";
	public static final String kBRAND     = "mi_GuiFileMenu_BRAND";
	public static final String kTRACE            = "mi_GuiFileMenu_TRACE";
	public static final String kSTATISTICS        = "mi_GuiFileMenu_STATISTIC";
	public static final String kDESIGNTOOL        = "mi_GuiFileMenu_DESIGNTOOL";

	private static final String kPAGESETUP       = "mi_GuiFileMenu_PAGESETUP";
	public static final String kPRINT            = "mi_GuiFileMenu_PRINT";
	public static final String kPREFERENCESSTANDARD = "mi_GuiFileMenu_PREFS_STD";
	public static final String kPREFERENCESWITHINFO = "mi_GuiFileMenu_PREFS_INFO";
	private static final String kQUIT            = "mi_GuiFileMenu_QUIT";
	
	// Menu ids for script recording
	public static final String kSCRIPTOPEN          = "mi_GuiFileMenu_OPENSCRIPT";
	public static final String kSCRIPTSAVE          = "mi_GuiFileMenu_SAVESCRIPT";
    public static final String kSCRIPTCLOSE         = "mi_GuiFileMenu_CLOSESCRIPT";
    
    // Menu id refering to the workspace editor  
    public static final String kComOpen_WS          = "glf_OpenLSWS";
    
    // String handlings 
    protected static final String kCloseConnectionString = "/nend";	
    protected static final String kCloseSessionString    = "/i";
    protected static final String kNewSessionString      = "/o0";
    
	/**
	 * The box content 
	 */
	private static String[] mConnectionList = null;
	
	/**
	 * Lock flag used by lockMenus() and unlockMenus()
	 */
	private static boolean lock = false;
	
	/**
	 * The private constructor means the class is used only through its static methods.
	 */
	private GuiFileMenu() {}
	
	/**
	 * Creates a new File menu for inWindow. The sep flag records whether the current group added
	 * anything, so a separator follows only non-empty groups. Example: a standalone type 7 window
	 * of version type SAPGUI gets Open SAP Logon, Open Recent and Open Script in group 2, but not
	 * Open Connectiondata Document, and then one separator.
	 */
	public static JMenu createMenu(GuiWindowMenuI   inWindow) {
		// This is the platform's accelerator modifier (Command on macOS, Control elsewhere),
		// shared by all shortcuts below. Shift or Alt is OR-ed in to tell related commands apart,
		// e.g. accelerator+N for New Connection and accelerator+Shift+N for New Link.
		final int shortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
		int winType = inWindow.getWindowType();

		// Main menu item File
		JMenu theFileMenu = GuiMenuBarManager.createMenu(inWindow, "File", "File");
		// getMenu and getAllMenus later find the File menu by this command, so updateOpenLS,
		// updateRecentMenusAll and updateMenuState depend on it.
		theFileMenu.setActionCommand("m_GMB_FILE");
		boolean isMac = SystemInfo.getOperatingSystemClass() == OperatingSystemClass.MacOS;
		
		// Window type codes decide most of the layout: 3 is treated as the logon window and 4 as
		// the phantom window, 7 gets the script items, and 1 and 2 are exempt from the genFont
		// property.
		final boolean isLogon = winType == 3;
		final boolean isPhantom = winType == 4;
		JMenuItem mi;	
		// The flag is reset after each separator is added, so the next group starts empty.
		boolean sep = false; // Separator inserted
		
		//1. group New Menu  ********************************************************************************************
		if (GuiSystem.isStandalone()) {
			if (isLogon) { 
				// Only the logon window gets the New submenu. Its three entries share
				// NewConnectionAction and differ only in the NEWCONNECTIONTYPE passed in.
				JMenu menuNew = GuiMenuBarManager.createMenu(inWindow, "glf_newMenu", "New"); 
				menuNew.setActionCommand(kNEW);
				theFileMenu.add(menuNew);
				mi = GuiMenuBarManager.createItem(inWindow, menuNew, kNEWCONNECTION, "NewConnection", "New Connection", 
											new NewConnectionAction(GuiLogonI.NEWCONNECTIONTYPE.CONNECTION), KeyEvent.VK_N, shortcutKeyMask);
				mi = GuiMenuBarManager.createItem(inWindow, menuNew, kNEWLINK, "glf_newLinkMenu", "New Link", 
											new NewConnectionAction(GuiLogonI.NEWCONNECTIONTYPE.LINK), KeyEvent.VK_N, shortcutKeyMask | InputEvent.SHIFT_DOWN_MASK);
				mi = GuiMenuBarManager.createItem(inWindow, menuNew, kNEWITEM, "glf_newItemMenu", "New Entry", 
											new NewConnectionAction(GuiLogonI.NEWCONNECTIONTYPE.ITEM), 0, 0);
	            sep = true;
			} else if (Version.getCurrent().isOfType(VersionType.SAPGUI) && GuiWindowManager.isR3Window(winType)) {
				mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kNEWSESSION, "NewSession", "New Session", new NewSessionAction(), KeyEvent.VK_N, shortcutKeyMask);
				mi.setEnabled(GuiSystem.isStandalone());
	            sep = true;
			}
            // A separator is added only if one of the branches above added items, so a standalone
            // window matching neither branch gets none.
            if (sep) {
                theFileMenu.addSeparator();
                sep = false;
            }
		}
		
		//2. group  open content     ********************************************************************************************
		sep = false; // No separator part of this group 1 - 4
 		// Parts 1 to 4 exist only in standalone mode; otherwise group 2 can hold at most the Open
 		// Script item.
 		if (GuiSystem.isStandalone()) {  // part 1
			mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kOPENSAPLOGON, "OpenLogon", "Open SAP Logon...", new OpenLogonWindowAction(), KeyEvent.VK_O, shortcutKeyMask);
			mi.setEnabled(GuiSystem.isStandalone());
            // part 1 continued
			if ((isLogon || isPhantom) && GuiLogonManager.get().isAllowAdminMode()) {
                mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, "glf_openlandscape", "glf_openlandscape", "Open Landscape", new OpenLSWindowAction(), 0, 0);
            }            
            // part 2
	 		JMenu  m = GuiMenuBarManager.createMenu(inWindow, "glf_recentitem", "Open Recent");
            m.setActionCommand(kOPENSERVERCONN);
             // Except for window types 1 and 2 all windows get a regular font via the genFont client property
            if ( inWindow.getWindowType() != 1 &&
                inWindow.getWindowType()   != 2)  
                m.putClientProperty("genFont", Boolean.TRUE);
			addConnectionList(m);
			theFileMenu.add(m);
            // part 3 
	 		if ( winType != 7) {
			mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kOPENCONNECTION, "OpenConnectionDoc", "Open Connectiondata Document...", new OpenConnectionDocAction(), 0, 0);
			mi.setEnabled(GuiSystem.isStandalone());
			}
	 		// part 4
	 		// Here occurs the demand of intended separators: 
	 		// Need a group to realize the separator system anywhere 
 			if (isLogon) {
	 			// In the logon window, the workspace item gets its own separator before it,
	 			// setting it apart from the open items above.
	 			theFileMenu.addSeparator();
 				GuiMenuBarManager.createItem(inWindow, theFileMenu, "glf_editworkspace", kComOpen_WS, "Open Workspaces List", new EditWorkspacesAction() , 0, 0);
            }
            // This is set unconditionally because Open SAP Logon and Open Recent are always added
            // in standalone mode.
            sep = true;	
		} 
	 	// In a type 7 window of version type SAPGUI, Open Script uses accelerator+Alt+O, which
	 	// keeps it distinct from Open SAP Logon's accelerator+O.
	 	if (Version.getCurrent().isOfType(VersionType.SAPGUI) && winType == 7) {
            GuiMenuBarManager.createItem(inWindow, theFileMenu, kSCRIPTOPEN, "gsw_openMenuItem", "Open Script...", new ScriptWindowAction(inWindow), KeyEvent.VK_O, shortcutKeyMask | InputEvent.ALT_DOWN_MASK  );
            sep = true;
	 	}

	 	// Separator 1	
	 	if (sep) {	
	 		theFileMenu.addSeparator();
	 		sep = false;
	 	}
	 	
	 	// 3. group close content     ********************************************************************************************
	 	if ( isLogon) { // part 1 
			GuiMenuBarManager.createItem(inWindow, theFileMenu, "glf_closeMenu",  "glf_closeMenu",  "Close SAP Logon", new CloseLogonWindowAction(), KeyEvent.VK_W, shortcutKeyMask);
			sep = true;
	 	}
 		// part 2
	 	if ((GuiWindowManager.isR3Window(winType)) || GuiWindowManager.isWDPWindow(winType)|| (isMac && isLogon) ) {
           if ( Version.getCurrent().isOfType( VersionType.SAPGUI) && !isLogon) {
                // Close Session
               mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kCLOSESESSION, "CloseSession", "Close Session", new CloseSessionAction(), KeyEvent.VK_W, shortcutKeyMask);
               // Close Session and Cancel Request are enabled only for standalone R3 windows,
               // although WDP windows also receive them.
               mi.setEnabled(GuiSystem.isStandalone() && GuiWindowManager.isR3Window(winType));
           }
           // Close server connection
           mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kCLOSESERVERCONN,"CloseConnection", "Close Server Connection", new CloseConnectionAction(), KeyEvent.VK_W, shortcutKeyMask | InputEvent.SHIFT_DOWN_MASK);
           mi.setEnabled(!isLogon);

 	 		if (Version.getCurrent().isOfType(VersionType.SAPGUI)) {
 	 			// Cancel request
 				mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kCANCELREQUEST, "CancelRequest","Cancel Request", new CancelRequest(), KeyEvent.VK_PERIOD, shortcutKeyMask);
 				mi.setEnabled(GuiSystem.isStandalone() && GuiWindowManager.isR3Window(winType));
 	 		}          
            sep = true;
	 	} else if (winType == 7) { // part 3
	 		GuiMenuBarManager.createItem(inWindow, theFileMenu, kSCRIPTCLOSE, "gsw_closeMenuItem", "Close Script Window", new ScriptWindowAction(inWindow), KeyEvent.VK_W, shortcutKeyMask );
            sep = true;
	 	} 
	 	
	 	// Separator 2 
	 	if (sep) {
	 		theFileMenu.addSeparator();
	 		sep = false;
	 	}
			 		
	 	// 4. group save content   ********************************************************************************************
 		if ( !((GuiWindowManager.isR3Window(winType)) || (winType == 3) || 
				(winType == 4) || GuiWindowManager.isWDPWindow(winType))) {
			if (winType == 7 ) {
				GuiMenuBarManager.createItem(inWindow, theFileMenu, kSCRIPTSAVE, "gsw_saveMenuItem", "Save Script...", new ScriptWindowAction(inWindow), KeyEvent.VK_S, shortcutKeyMask);
				theFileMenu.addSeparator();
			}
 		} else {

			// addSep delays the separator until parts 1 and 2 are known, so a phantom window
			// without admin mode gets none.
			boolean addSep = false;
			
			// part 1
			if (GuiSystem.isStandalone() && (isLogon || isPhantom) && GuiLogonManager.get().isAllowAdminMode()) {
            	// Both landscape save items are created disabled and wired to OpenLSWindowAction;
            	// nothing in this method enables them.
            	mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, "glf_savelandscape", "glf_savelandscape", "Save Landscape", new OpenLSWindowAction(), 0, 0); 
				mi.setEnabled(false);
            	mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, "glf_saveAslandscape", "glf_saveAslandscape", "Save Landscape As...", new OpenLSWindowAction(), 0, 0);
            	mi.setEnabled(false);
            	addSep = true;
			}

			// part 2
			if (!isPhantom) {
				// Phantom windows never get this item; in the logon window it is shown but
				// disabled.
				mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kSAVECONNECTION, "SaveConnection", "Save Connectiondata as Document...", new SaveConnectionAction(), KeyEvent.VK_S, shortcutKeyMask | InputEvent.ALT_DOWN_MASK);
				mi.setEnabled(!isLogon);
                addSep = true;
			}

			if (addSep) {
                theFileMenu.addSeparator();
            }

            // part 3
            if (isLogon) {
			    mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, "glf_import", "glf_import", "Import Connections...", new ImExportLSWindowAction(), 0, 0);
                mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, "glf_export", "glf_export", "Export Connections...", new ImExportLSWindowAction(), 0, 0);
                theFileMenu.addSeparator();
			}
		}
		
		// 5. group Settings   ********************************************************************************************
        boolean sep2 = false;
		// System Trust Level
		if (isSAPGUIR3ItemAvailable(winType)) { 
			mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kSYSTEMTRUSTLEVEL, "gmb_systemTrustMenuItem", "Edit trust level ...", new TrustLevelAction(), 0, 0);
			mi.setEnabled(!isLogon);
            sep2 = true;
		}
		
		// Set Scheme Menu  
		if (isSchemeItemAvailable(winType)) { 
			// The item is created with the base label; initMenuState appends the system name once
			// session info can be read.
			mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kSYSTEMSCEME, "gmb_systemSchemeMenuItem", "System Scheme for", new SchemeAction(), 0, 0);
			mi.setEnabled(!isLogon);
            sep2 = true;
		}
		// Branding handling
        if (isSAPGUIR3ItemAvailable(winType)  && ExpFeature.BRANDING.booleanValue()) {
            // initMenuState later fills the {0} placeholder with the system name through
            // setItemTextParam.
            mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kBRAND , "gmb_BrandingMenuItem", "System Branding for {0}", new BrandAction(), 0, 0);
            mi.setEnabled(!isLogon && Branding.isBrandingOn());
            sep2 = true;
        }
        
        if (sep2) {
        	theFileMenu.addSeparator();
        }
		
        // 6. group - diagnose    ****************************************************************************************
	 	// Trace
		
		mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kTRACE, "Trace", "Trace...", new OpenTraceWindow(), 0, 0);
		mi.setEnabled(true);

		// Statistics Menu  
		mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kSTATISTICS, "WdpStatistic", "Statistics...", null, KeyEvent.VK_S, shortcutKeyMask | InputEvent.SHIFT_DOWN_MASK);
		mi.addActionListener( new StatisticAction(mi));
		mi.setEnabled(!GuiApplication.isProfiling());
		
		
		// The design tool item uses the createItem overload without a window, and is added only
		// when OpenDesignTool reports support.
		if (OpenDesignTool.isDesignerToolSupported()){
			mi = GuiMenuBarManager.createItem( theFileMenu, kDESIGNTOOL, "Chameleon" , new OpenDesignTool(),0,0);
		}

    
      // Standalone macOS skips Preferences and Quit here; in every other case they follow a
      // separator. Inside this block, isMac is true only for non-standalone macOS, where the Quit
      // item is then disabled by the standalone check below.
      if ((!isMac) || (!GuiSystem.isStandalone()))
      {
			// 8. group preferences   ********************************************************************************************
            // Preferences 
        	theFileMenu.addSeparator();
			mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kPREFERENCESSTANDARD, "Preferences", "Preferences...", new PreferencesAction(), KeyEvent.VK_COMMA, shortcutKeyMask);

            if (isMac)
                // Quit
                mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kQUIT, "Quit", "Quit", new QuitAction(), KeyEvent.VK_Q, shortcutKeyMask);
            else 
            {          
                // Exit
                mi = GuiMenuBarManager.createItem(inWindow, theFileMenu, kQUIT, "glf_exitMenu", "Exit Application", new QuitAction(), KeyEvent.VK_Q, shortcutKeyMask);
            }
            mi.setEnabled(GuiSystem.isStandalone());
       }

		   	
		// This runs the same state logic used by updateMenuState, so a new menu starts with the
		// enablement and labels that fit the current window.
		initMenuState(inWindow, theFileMenu);
		
		// The name is derived from the window name, e.g. a window named main gives main_fileMenu.
		theFileMenu.setName(inWindow.getName() + "_fileMenu");
		return(theFileMenu);
	}

	/** Special update function to simulate from the landscape viewer that the menu item Open LS
	 *  must be written in the menu */
	public static void updateOpenLS(GuiWindowMenuI inWindow) {

		// Works on the File menu already in inWindow's menu bar and adds or removes Open Landscape
		// to match the current admin-mode permission.
		JMenuBar mb = GuiMenuBarManager.getMenuBar(inWindow);
		JMenu fileMenu = GuiMenuBarManager.getMenu(mb, "m_GMB_FILE");
		JMenuItem mi = GuiMenuBarManager.getMenuItem(fileMenu, "glf_openlandscape"); 
		if (GuiLogonManager.get().isAllowAdminMode())
		{
			if (mi == null)
			{
				// Index 2 is where createMenu puts Open SAP Logon in the logon window, after the
				// New submenu at 0 and its separator at 1. The action-command check confirms that
				// layout before the new item is inserted at index 3, directly below Open SAP
				// Logon.
				mi = (JMenuItem)fileMenu.getMenuComponent(2);
				
				if (mi != null && kOPENSAPLOGON.equals(mi.getActionCommand())) {
					GuiMenuBarManager.createItem(fileMenu, "glf_openlandscape", "glf_openlandscape", "Open Landscape", new OpenLSWindowAction(), 0, 0, 3);
				}
			}		
		}else
		{
			if (mi != null)
			{
				// Without admin mode the item is removed; if it was never added, nothing happens.
				fileMenu.remove(mi);
			}
		}
	}

    /** Update all File menus */
	public static void updateRecentMenusAll()
	{
		// Rebuilds the Open Recent submenu of every File menu registered under m_GMB_FILE. Any
		// Throwable is printed and ends the loop, so menus after the failing one are not updated,
		// and nothing reaches the caller.
		try
        {
			Enumeration<JMenu> e = GuiMenuBarManager.getAllMenus("m_GMB_FILE");
			while (e.hasMoreElements()) {
				JMenu theFileMenu = e.nextElement();
				JMenuItem theListMenu = GuiMenuBarManager.getMenuItem(theFileMenu, kOPENSERVERCONN);
				// File menus built without the Open Recent submenu, i.e. outside standalone mode,
				// are skipped.
				if (theListMenu != null) {
					updateRecentMenu(theListMenu);
				}
			}
		}
		catch( Throwable tr )
		{
			tr.printStackTrace();
		}
	}

    /**
     * Update the item which is used to fill in
     * the recent connection information
     *
     * @param inListMenu : One menu of the File menus
     */
	public static void updateRecentMenu(JMenuItem inListMenu) {

        // Without a loaded landscape the submenu is only disabled, and its old entries stay in
        // place.
        if( !GuiConfiguration.getCurrent().isLandscapeLoaded() ) {
			inListMenu.setEnabled(false);
			return;
		}

        // load the menu
		String[] itemUuids = RecentConnections.get().getRecent();
		// itemNames keeps the same indexes as itemUuids, so each OpenConnectionAction(i) refers to
		// position i in the recent list.
		String[] itemNames = new String[itemUuids.length];

		Landscape land = GuiConfiguration.getCurrent().getLandscape();

		for (int i = 0; i < itemUuids.length; ++i) {
            String uuid = itemUuids[i];
			LandscapeItem item = land.getItem(uuid);
			// An unknown uuid leaves a null name and is only traced. Example: three recent uuids
			// with the second missing yield two entries, with actions 0 and 2.
			if (item != null) {
				itemNames[i] = item.getName(land);
			} else {
				T.raceError("GuiFileMenu.loadRecent() item not found uuid: " + uuid);
			}
		}

        // The submenu is emptied first, so repeated updates never duplicate entries.
        inListMenu.removeAll();
		for (int i = 0; i < itemNames.length; i++) {
		    if( itemNames[i] != null )
                GuiMenuBarManager.createItem(inListMenu, itemNames[i], new OpenConnectionAction(i));
		}

		// This cast requires inListMenu to be a JMenu whenever the recent list is non-empty, as
		// the Open Recent submenu from createMenu is.
		if( itemNames.length > 0 )
			((JMenu)inListMenu).addSeparator();

        String menuStr = Language.getLanguageString("glf_clearmenu", "Clear Menu");
		// Clear Menu is always appended. Index -1 tells OpenConnectionAction it is not a recent
		// entry, and the item also gets the kCLEARRECENT command.
		JMenuItem mi = GuiMenuBarManager.createItem
                (inListMenu, menuStr, new OpenConnectionAction(-1));
		mi.setActionCommand( kCLEARRECENT );

        // Enablement follows the uuid count, not the names found. A list whose uuids are all
        // unknown still gives an enabled menu holding only a separator and Clear Menu.
        boolean hasItems = itemUuids.length > 0;
		inListMenu.setEnabled(hasItems);
		LayoutUtilities.updateFont(inListMenu);
	}

    /**
     * Build and update the sub menu
     *
     * @param inListMenu   : Potential recent connection sub menu
     */
	private static void addConnectionList(JMenuItem inListMenu)
	{	
		// Outside standalone mode the submenu stays empty and disabled.
		if (GuiSystem.isStandalone()) {
			updateRecentMenu(inListMenu);
		} else {
			inListMenu.setEnabled(false);
		}
	}

    /**
     * Enable/disable items in the menu according current state
     *
     * @param inWindow The current window
     * @param inFileMenu The file menu for events
     */
	public static void initMenuState(GuiWindowMenuI   inWindow, JMenu  inFileMenu)
	{
        // Only the enablement and labels of items that already exist are changed, found by command
        // string, so this can run again whenever state changes, as updateMenuState does.
        int winType = inWindow.getWindowType();
        
        // Open SAP Logon: disabled in the LogonFrame only
        if (GuiSystem.isStandalone()) {
            // Open SAP Logon is disabled only in window type 3.
            enableMenuItem(inFileMenu, kOPENSAPLOGON, winType != 3);
        }

        if (   (winType == 3)
            || (winType == 4)
            || (winType == 5)
            || (winType == 6))
        {
            // The branch requires version type SAPGUI, so the three arguments below are always
            // false and these items are disabled.
            if (Version.getCurrent().isOfType(VersionType.SAPGUI) && GuiWindowManager.isR3Window(winType)) {
            	// New Session, Cancel Request and Close Session
    			enableMenuItem(inFileMenu, kNEWSESSION, !Version.getCurrent().isOfType(VersionType.SAPGUI));
    			enableMenuItem(inFileMenu, kCANCELREQUEST, !Version.getCurrent().isOfType(VersionType.SAPGUI));
    			enableMenuItem(inFileMenu, kCLOSESESSION, !Version.getCurrent().isOfType(VersionType.SAPGUI));
            }
            // enableMenuItem ignores commands with no matching item, apart from a trace under
            // MACMENU.
            enableMenuItem(inFileMenu, kPAGESETUP, false);
            enableMenuItem(inFileMenu, kPRINT, false);
        }
        
        // System scheme
        if (isSchemeItemAvailable(winType)) {
            // The scheme item is enabled only in window type 1, whatever createMenu set before.
            enableMenuItem(inFileMenu, kSYSTEMSCEME, winType == 1);

            try {
                String[] info = getSystemInfo(inWindow);
                // info[0] is the system name. Window type 0 gets null there, so its label is left
                // unchanged.
                if (info != null && info.length > 0 && info[0] != null && info[0].length() > 0)  {
                    JMenuItem mi = GuiMenuBarManager.getMenuItem(inFileMenu, kSYSTEMSCEME);
                    if (mi != null) {
                    	// The leading space separates the name from the base label, e.g. System
                    	// Scheme for plus ABC gives System Scheme for ABC.
                    	final String appendText = " " + info[0];
                        GuiMenuBarManager.setItemText( winType, inFileMenu, mi, "gmb_systemSchemeMenuItem", "System Scheme for", appendText);
                    }
                }
            } catch(Exception e) {
                // Reflection failures in getSystemInfo are traced and leave the label as it was.
                T.raceError("FileMenu: initMenuState() ",e);            
            }
        }
        // Branding
        if (isSAPGUIR3ItemAvailable(winType)) {
            // Branding is enabled only in window type 1 and only while branding is switched on.
            enableMenuItem(inFileMenu, kBRAND, winType == 1 && Branding.isBrandingOn());

            try {
                String[] info = getSystemInfo(inWindow);
                if (info != null && info.length > 0 && info[0] != null && info[0].length() > 0)  {
                    JMenuItem mi = GuiMenuBarManager.getMenuItem(inFileMenu, kBRAND);
                    if (mi != null) {
                        GuiMenuBarManager.setItemTextParam( winType, inFileMenu, mi, "gmb_BrandingMenuItem", "System Branding for {0}", info[0]);
                    }
                }
            } catch(Exception e) {
                T.raceError("FileMenu: initMenuState() ",e);            
            }
        }
        // Statistics follows the profiling flag on every call, as in createMenu.
        enableMenuItem(inFileMenu, kSTATISTICS, !GuiApplication.isProfiling());
	}

	/** 
 		Refreshes the state of the file menu of the active main window.
    */
	public static void updateMenuState()
	{
		GuiWindowMenuI inWindow = null;
		// Nothing happens when the active main window is not a GuiWindowMenuI or has no File menu.
		if( GuiWindowManager.getWindowManager().getActiveMainWindow() instanceof GuiWindowMenuI)
		{
			JMenu fileMenu = null;
			inWindow = (GuiWindowMenuI) GuiWindowManager.getWindowManager().getActiveMainWindow();
			fileMenu = GuiMenuBarManager.getMenu(inWindow,"m_GMB_FILE");
			if (fileMenu != null)
			{
				GuiFileMenu.initMenuState(inWindow, fileMenu);
			}
		}
	}

	
	/**
	 * Enable or disable the a menu item the menu
	 * 
	 * @param inFileMenu The file menu
	 * @param itemCommand The command string of the item
	 * @param enable Boolean variable 
 	*/

	private static void enableMenuItem(JMenu inFileMenu, String itemCommand, boolean enable) {
		// Null or empty commands are ignored.
		if (itemCommand != null && itemCommand.length() > 0) {
			JMenuItem mi = GuiMenuBarManager.getMenuItem(inFileMenu, itemCommand); 
			if(mi != null)
				mi.setEnabled(enable);
			else {
				if (T.race("MACMENU"))					
				  T.raceError("GuiFileMenu.enableMenuItem(): com not found: " + itemCommand);
			}
		}
	}

	private static boolean isSchemeItemAvailable(int winType)
    {
        // The scheme item additionally requires the current scheme to be hue-shiftable.
        return( isSAPGUIR3ItemAvailable(winType) && SigHueShiftUtil.isCurrentSchemeShiftable());
    }

	private static boolean isSAPGUIR3ItemAvailable(int winType)
    {
        // True only for R3 or WDP window types when the current version is of type SAPGUI.
        return( Version.getCurrent().isOfType(VersionType.SAPGUI) && (GuiWindowManager.isR3Window(winType) ||
                GuiWindowManager.isWDPWindow(winType)));
    }

  	protected static String getConnectionName(int inConnectionNum)        
	{
	    // Returns the entry at inConnectionNum while mConnectionList is set and the index is below
	    // its length; otherwise returns an empty string.
	    if( mConnectionList != null && inConnectionNum < mConnectionList.length )
            return mConnectionList[inConnectionNum];
		else
            return "";
	}
	
	public static void fireOpenLS(ActionEvent e) {
		// A null event is replaced by one whose source is the logon frame, with id 0 and command
		// glf_openlandscape, so the action runs as if chosen from the menu.
		if( e == null )
        {
            e = new ActionEvent(GuiLogonManager.get().getLogonFrameInstance(), 0, "glf_openlandscape");
        }
		
		// dispatch
		new OpenLSWindowAction().actionPerformed(e) ;
	}

	/****************************************************************************************************************************
	 * Menu lock and operation methods:
	 * - doPreferences
	 * - doQuit
	 * - doConnect
	 ****************************************************************************************************************************/

	protected static synchronized boolean lockMenus() {
		// Test-and-set under the class lock. A false result means this caller now holds the lock
		// and must later call unlockMenus; true means it was already held and nothing changed.
		boolean ret = lock;
		if (!ret) {
			lock = true;
		}
		return ret;
	}

	protected static void unlockMenus() {
		// The flag is cleared unconditionally, whoever set it.
		lock = false;
	}

	static Object getSession(GuiWindowMenuI theWindow) {
		// getParentContainer is called reflectively by name, so the window's class must provide a
		// no-argument method with that name.
		Object sess = Dynamic.callMethod(theWindow, "getParentContainer", new Class[] {}, new Object[] {});
		return sess;
	}
    
    /**
     * Returns five values in the order system name, client, theme, signature color and system key;
     * initMenuState reads index 0 as the system name.
     */
    public static String[] getSystemInfo(GuiWindowMenuI theWindow) throws Exception {
        Object sess = getSession(theWindow);
        // For type 0, the session's parent is cast to GuiConnection and only its system name is
        // returned, placed in slot 4 (the key slot) with slots 0 to 3 null.
        if (theWindow.getWindowType() == 0) {
            Method getParentContainer = sess.getClass().getMethod("getParentContainer", (Class[]) null);
            GuiConnection con = (GuiConnection) getParentContainer.invoke(sess, (Object[]) null);
            String key = con.getSystemName();
            return new String [] { null , null , null , null , key };
        } else {        
            // For other types, each value is fetched by reflection: name, client, theme and color
            // from the getInfo result, and the key from the session itself.
            Method getInfoMethod = sess.getClass().getMethod("getInfo", (Class[]) null);
            Object sessionInfo = getInfoMethod.invoke(sess, (Object[]) null);
            if (sessionInfo != null) {
                Method getSystemName = sessionInfo.getClass().getMethod("getSystemName", (Class[]) null);
                String system = (String) getSystemName.invoke(sessionInfo, (Object[]) null);
                Method getSystemKey = sess.getClass().getMethod("getSystemKey", (Class[]) null);
                String key = (String) getSystemKey.invoke(sess, (Object[]) null);
                Method getClient = sessionInfo.getClass().getMethod("getClient", (Class[]) null);
                String client = (String) getClient.invoke(sessionInfo, (Object[]) null);
                Method getTheme = sessionInfo.getClass().getMethod("getTheme", (Class[]) null);
                String theme = (String) getTheme.invoke(sessionInfo, (Object[]) null);
                Method getSignatureColor = sessionInfo.getClass().getMethod("getSystemColor", (Class[]) null);
                String sigColor = (String) getSignatureColor.invoke(sessionInfo, (Object[]) null);
                return new String [] { system , client , theme, sigColor, key };
            }
        }
        // Reached when getInfo returns null. Reflection errors are not caught here but are thrown
        // to the caller.
        return null;
    }
	
    public static void doPreferences( ActionEvent e )
    {
        if ( T.race( "APP" ))
            T.race( "APP", "Show Preferences" ); 
        
        // The work runs on a new thread, so the caller returns without waiting for getSystemInfo
        // or event handling.
        new Thread()
        {
            @Override
            public void run()
            {
                Object activeWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
                GuiWindowMenuI theWindow = (activeWindow instanceof GuiWindowMenuI) ? (GuiWindowMenuI)activeWindow : null;
                // Preferences with system info are requested only for window type 1, and only when
                // neither ThemeType.isBelizeHCBHCW nor ThemeType.isHorizon is true. Every other
                // case sends the plain Preferences event.
                boolean justDefaultPreferences = !( theWindow != null && theWindow.getWindowType() == 1);
                justDefaultPreferences |= ThemeType.isBelizeHCBHCW(); // We do not have to ask the R/3 Site for it
                justDefaultPreferences |= ThemeType.isHorizon();
                if (!justDefaultPreferences)
                {
                    try 
                    {
                        // If getSystemInfo fails, the error is traced and no preferences event is
                        // sent.
                        String[] info = getSystemInfo(theWindow);
                        GuiLocalMenuEvent localMenuEvent = new GuiLocalMenuEvent( null, "PreferencesWithInfo" );
                        localMenuEvent.setAdditionalInfo( info );
                        GuiApplication.currentApplication().guiEventOccurred( localMenuEvent); 
                    } 
                    catch (Exception ex)
                    {
                        T.raceError("GuiFileMenu.doPreferences" + ex);
                    }
                }
                else 
                {
                    GuiApplication.currentApplication().guiEventOccurred( new GuiLocalMenuEvent( null, "Preferences" )); 
                }
            }
        }.start();
    }
     
    /**
     * Shutdown of the application launched in extra thread
     * @return : false when the shutdown is canceled
     */
    public static boolean doQuit()
    {
        if ( T.race("APP"))
            T.race("APP", "GuiFileMenu.doQuit() handler: Application quit");

        // Returns false when exitWithConfirmation gives no thread, which the doc comment treats as
        // a canceled shutdown.
        GuiApplication app = GuiApplication.currentApplication();
        if (app != null) {
            Thread exitThread = app.exitWithConfirmation(); 
            if ( T.race("APP"))
                T.race("APP", "GuiFileMenu.doQuit() handler: exitThread= " + exitThread);

            return (exitThread != null);
        } else {
            // Debug and controll part
            if ( T.race("SHUTDOWN")) {
                Frame[] frames = Frame.getFrames();
                for (int i=0; i < frames.length; i++) {
                    if (frames[i].isDisplayable() && T.race("SHUTDOWN")) {
                        T.race("SHUTDOWN", "Displayable Frame " + i + ": " + frames[i].getClass().getName() + ", title: <" + frames[i].getTitle() + ">, " + "name: <" + frames[i].getName() + ">, displayable : " + frames[i].isDisplayable() + ", visible: " + frames[i].isVisible());
                    }
                }
            }

            return true;
        }
    }
    
    /**
     * Connects in an extra thread
     * @param systemName  : Name of the system this doument is connected to
     * @param cDoc        : BasicConnectionDocument
     */
    public static void doConnect(String systemName, final BasicConnectionDocument cDoc)
    {
        // serialize(true) runs only when APP tracing is on and cDoc is not null.
        if ( T.race("APP"))
        {
            T.race("APP", "GuiFileMenu.doConnect: " + 
                    "System<"+ systemName + "> " +
                    "connecting to <" + (cDoc != null ? cDoc.serialize(true) : null) + ">" );
        }

        // The connection is created on a new thread named Connect so the caller is not blocked; a
        // null document is only traced.
        if( cDoc != null ) {
            new Thread( () -> GuiApplication.currentApplication().createConnection(cDoc), "Connect" ).start();
        } else {
            T.raceError("GuiFileMenu: connection to " + systemName + "not possible!");
        }
    }
    
    // End of operation methods
	// ----------------------------------------------------------------------

} /* end class GuiFileMenu */
