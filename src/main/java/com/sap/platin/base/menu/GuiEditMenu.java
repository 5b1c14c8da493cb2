/*
 * Builds the Swing Edit menu for a window and keeps its items in step with the focused component.
 * createMenu adds items through createCOMItem and GuiMenuBarManager.createItem, choosing extra
 * items by window type, then calls initMenuState to set the first enabled states. Most items carry
 * a CommonEditCommandAction, which sends the item's key stroke to the focus owner and uses
 * getAction to skip it when the bound action is disabled. enableCCP later matches Cut, Copy and
 * Paste to the focus owner's ActionMap, and setInsModeState relabels the cursor-mode item in every
 * menu whose action command is "m_GMB_EDIT".
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.menu.util.ScriptWindowAction;
import com.sap.platin.base.util.GuiSystem;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.TransferHandler;

/**
 *
 * This class administrates GUI edit menus.
 * manipulate the edit menu: add/remove listeners, implements listeners, updates the menus: undo/redo
 */
public class GuiEditMenu
{
  // New menu IDs
  public static final String kUNDO =  "mi_GuiEditMenu_UNDO";
  public static final String kREDO =  "mi_GuiEditMenu_REDO";
  /**
   * These three ids are the names of the TransferHandler cut, copy and paste actions. So each
   * string is both the menu item id and the ActionMap key that enableCCP looks up.
   */
  public static final String kCUT  = (String) (TransferHandler.getCutAction().getValue(Action.NAME));
  public static final String kCOPY = (String) (TransferHandler.getCopyAction().getValue(Action.NAME));
  public static final String kPASTE = (String) (TransferHandler.getPasteAction().getValue(Action.NAME));
  public static final String kDELETE = "mi_GuiEditMenu_DEL";
  public static final String kSELECTAREAFIELDS = "mi_GuiEditMenu_SEL_AF";
  public static final String kSELECTAREATEXT =   "mi_GuiEditMenu_SEL_AT";
  public static final String kSELECTALL =        "mi_GuiEditMenu_SELALL";
  public static final String kCURSORMODE =       "mi_GuiEditMenu_CURSMOD";
  public static final String kTARGETOKFIELD =    "mi_GuiEditMenu_TAROK";

  public static final String kTARGETFILTERFIELD =    "mi_GuiEditMenu_TARFILTER";
  public static final String kFINDNEXT =    "mi_GuiEditMenu_FindNext";

  /**
   * Constructor is private because class has only static methods
   */
  private GuiEditMenu()
  { }

  /**
   * Creates menus with edit menu items: undo, redo, cut, copy,paste.
   * @param inWindow GuiWindowMenuI
   * todo shortcuts for Delete and Select Areas
   * @todo take care of SDM-MENU in KeymapManager and add translation accordingly
   * @return <CODE>JMenu</CODE> returned
   */
  public static JMenu createMenu( GuiWindowMenuI inWindow )
  {
    // This is the platform's menu shortcut modifier. Every accelerator below is built on it, so
    // the same code gives Command shortcuts on Mac OS and Ctrl shortcuts elsewhere.
    final int shortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
    final int winType = inWindow.getWindowType();
    JMenuItem mi;

    final JMenu theEditMenu = GuiMenuBarManager.createMenu( inWindow, "Edit", "Edit" );
    // setInsModeState finds every Edit menu by this command through getAllMenus, so renaming it
    // would stop the cursor-mode label from being updated.
    theEditMenu.setActionCommand("m_GMB_EDIT"); // don't change this string (see setInsModeState)

    theEditMenu.addMenuListener(new EditMenuListener(inWindow));

    // Undo and Redo share VK_Z and differ only by the Shift mask. Each item replays its own key
    // stroke on the focus owner rather than calling an undo API.
    createCOMItem(inWindow, theEditMenu, kUNDO , "Undo", "Undo", KeyEvent.VK_Z, shortcutKeyMask);
    createCOMItem(inWindow, theEditMenu, kREDO , "Redo", "Redo", KeyEvent.VK_Z,
                  shortcutKeyMask | InputEvent.SHIFT_DOWN_MASK);

    theEditMenu.addSeparator();
    createCOMItem(inWindow, theEditMenu, kCUT  ,   "Cut",   "Cut",   KeyEvent.VK_X, shortcutKeyMask);
    createCOMItem(inWindow, theEditMenu, kCOPY ,   "Copy",  "Copy",  KeyEvent.VK_C, shortcutKeyMask);
    createCOMItem(inWindow, theEditMenu, kPASTE,   "Paste", "Paste", KeyEvent.VK_V, shortcutKeyMask);

    // With key code 0, this item's CommonEditCommandAction returns at once from doEditMenuAction.
    // It starts disabled, and no method here enables it.
    mi = createCOMItem(inWindow, theEditMenu, kDELETE, "Delete", "Delete", 0, 0);
    mi.setEnabled(false);

    // The Select Area items exist only for this version type in R3 windows. Both use VK_Y, and the
    // text variant adds Shift.
    if ( Version.CURRENT.isOfType(1) &&
         GuiWindowManager.isR3Window(winType) )
    {
      theEditMenu.addSeparator();
      createCOMItem(inWindow, theEditMenu, kSELECTAREAFIELDS, "SelectArea",
                    "Select Area as Fields", KeyEvent.VK_Y, shortcutKeyMask);
      createCOMItem(inWindow, theEditMenu, kSELECTAREATEXT, "SelectAreaAsText",
                        "Select Area as Text", KeyEvent.VK_Y,
                        shortcutKeyMask | InputEvent.SHIFT_DOWN_MASK);
    }

    theEditMenu.addSeparator();
    // Select All is built the same way createCOMItem would build it: it replays the platform
    // shortcut plus A on the focus owner.
    GuiMenuBarManager.createItem(inWindow, theEditMenu, kSELECTALL, "SelectAll", "Select All",
                                        new CommonEditCommandAction(KeyEvent.VK_A,shortcutKeyMask),
                                        KeyEvent.VK_A, shortcutKeyMask);

    if ( Version.CURRENT.isOfType(1) &&
         GuiWindowManager.isR3Window(winType) )
    {
      theEditMenu.addSeparator();
      // mode is fixed to false, so the item always starts as "OverwriteMode" / "Cursor Overwrite
      // Mode" until setInsModeState relabels it.
      boolean mode = false;
      final String key = mode ? "InsertMode" : "OverwriteMode";
      final String defaultText = mode ? "Cursor Insert Mode" : "Cursor Overwrite Mode";
      GuiMenuBarManager.createItem(inWindow, theEditMenu, kCURSORMODE,
                                   key, defaultText, new InsCommandAction(),
                                   KeyEvent.VK_I, shortcutKeyMask | InputEvent.ALT_DOWN_MASK);

      GuiMenuBarManager.createItem(inWindow, theEditMenu, kTARGETOKFIELD, "CommandField",
                                   "Target Command Field", new TargetCommandAction(),
                                   KeyEvent.VK_O, shortcutKeyMask | InputEvent.ALT_DOWN_MASK);
    }
    else if (GuiSystem.isStandalone() && inWindow.getWindowType()==3 )
    {
      theEditMenu.addSeparator();

      GuiMenuBarManager.createItem(inWindow, theEditMenu, kTARGETFILTERFIELD, "glf_TargetFilterAction",
                                   "Target Filter", new TargetFilterAction(),
                                   KeyEvent.VK_F, shortcutKeyMask);

      GuiMenuBarManager.createItem(inWindow, theEditMenu, kFINDNEXT, "glf_FindNext",
                                   "Find Next", new FindNextAction(),
                                   KeyEvent.VK_G, shortcutKeyMask);


    } else if ( inWindow.getWindowType() == 7 )
    {

      // One ScriptWindowAction instance serves every script-window item below, including the
      // Insert submenu entries.
      ScriptWindowAction swa = new ScriptWindowAction(inWindow);

      theEditMenu.addSeparator();
      GuiMenuBarManager.createItem(inWindow, theEditMenu,
                                   "gsw_clearOutputMenuItem",
                                   "gsw_clearOutputMenuItem",
                                   "Clear Output",
                                   swa,0,0);
      GuiMenuBarManager.createItem(inWindow, theEditMenu,
                                   "gsw_clearAllMenuItem",
                                   "gsw_clearAllMenuItem",
                                   "Clear All",
                                    swa,0,0);


      theEditMenu.addSeparator();

      // The submenu gets its own action command so that it is not matched as an Edit menu by
      // getAllMenus("m_GMB_EDIT").
      JMenu insertMenu = GuiMenuBarManager.createMenu( inWindow, "gsw_insertMenu","Insert" );

      insertMenu.setActionCommand("gsw_insertMenu");
      theEditMenu.add(insertMenu);


      GuiMenuBarManager.createItem(insertMenu, "onStartRequest", "onStartRequest",swa,0,0);
      GuiMenuBarManager.createItem(insertMenu, "onEndRequest",   "onEndRequest",  swa,0,0);
      GuiMenuBarManager.createItem(insertMenu, "onSessionCreate",   "onSessionCreate",  swa,0,0);
      GuiMenuBarManager.createItem(insertMenu, "onSessionDelete",   "onSessionDelete",  swa,0,0);
      GuiMenuBarManager.createItem(insertMenu, "onHit",   "onHit",      swa,0,0);
      GuiMenuBarManager.createItem(insertMenu, "onError", "onError",    swa,0,0);

    }

    // This must run after the items are created, because initMenuState looks up the Undo to Select
    // All items by id and calls setEnabled on each result.
    initMenuState(inWindow, theEditMenu);

    theEditMenu.setName(inWindow.getName() + "_editMenu");

    return (theEditMenu);
  }



  /**
   * Initializes the menu items according to the type of the current window.
   *
   * @param inWindow
   * @param inEditMenu
   */
  public static void initMenuState(GuiWindowMenuI inWindow, JMenu inEditMenu)
  {
    // Only types 0, 3 to 6 and 7 are handled here. Any other type keeps the enabled states set at
    // creation, where only Delete is disabled.
    final int winType = inWindow.getWindowType();

    if ( winType == 3 ||
         winType == 4 ||
         winType == 6 ||
         winType == 5 )
    {
      // This assumes inEditMenu holds every standard item id. createMenu adds these ids for every
      // window type.
      GuiMenuBarManager.getMenuItem(inEditMenu, kUNDO).setEnabled(false);
      GuiMenuBarManager.getMenuItem(inEditMenu, kREDO).setEnabled(false);
      GuiMenuBarManager.getMenuItem(inEditMenu, kCUT  ).setEnabled(true);
      GuiMenuBarManager.getMenuItem(inEditMenu, kCOPY ).setEnabled(true);
      GuiMenuBarManager.getMenuItem(inEditMenu, kPASTE).setEnabled(true);
      GuiMenuBarManager.getMenuItem(inEditMenu, kDELETE).setEnabled(false);
      GuiMenuBarManager.getMenuItem(inEditMenu, kSELECTALL).setEnabled(false);

      // Of all the branches, only types 3 to 6 explicitly enable the menu itself.
      inEditMenu.setEnabled(true);

    } else if ( winType == 0 )
    {
      GuiMenuBarManager.getMenuItem(inEditMenu, kUNDO).setEnabled(false);
      GuiMenuBarManager.getMenuItem(inEditMenu, kREDO).setEnabled(false);
      GuiMenuBarManager.getMenuItem(inEditMenu, kCUT  ).setEnabled(true);
      GuiMenuBarManager.getMenuItem(inEditMenu, kCOPY ).setEnabled(true);
      GuiMenuBarManager.getMenuItem(inEditMenu, kPASTE).setEnabled(true);
      GuiMenuBarManager.getMenuItem(inEditMenu, kDELETE).setEnabled(false);
      GuiMenuBarManager.getMenuItem(inEditMenu, kSELECTALL).setEnabled(false);
    } else if ( winType == 7)
    {
      // The script window (type 7) is the only type that starts with Undo, Redo and Select All
      // enabled.
      GuiMenuBarManager.getMenuItem(inEditMenu, kUNDO).setEnabled(true);
      GuiMenuBarManager.getMenuItem(inEditMenu, kREDO).setEnabled(true);
      GuiMenuBarManager.getMenuItem(inEditMenu, kCUT  ).setEnabled(true);
      GuiMenuBarManager.getMenuItem(inEditMenu, kCOPY ).setEnabled(true);
      GuiMenuBarManager.getMenuItem(inEditMenu, kPASTE).setEnabled(true);
      GuiMenuBarManager.getMenuItem(inEditMenu, kDELETE).setEnabled(false);
      GuiMenuBarManager.getMenuItem(inEditMenu, kSELECTALL).setEnabled(true);
    }



  }


  /**
   * Can change the default text in the Edit menu for the cursor mode:
   * Cursor Insert Mode/Cursor Overwrite Mode.
   * @param isOverwriteMode boolean
   */
  public static void setInsModeState(boolean isOverwriteMode)
  {
    // Any Throwable thrown while relabeling is only traced, so on failure the remaining menus
    // simply keep their old labels.
    try
    {
      Enumeration<JMenu> en  = GuiMenuBarManager.getAllMenus("m_GMB_EDIT");
      while (en.hasMoreElements())
      {
        JMenu theEditMenu = en.nextElement();

        // Menus built without the cursor-mode item, such as those for non-R3 windows, give null
        // here and are skipped.
        JMenuItem theOverwriteModeMenu = GuiMenuBarManager.getMenuItem(theEditMenu, kCURSORMODE);

        if (theOverwriteModeMenu != null)
        {
          // The label names the mode the item will switch to. For example, with isOverwriteMode
          // true the key is "InsertMode" and the text is "Cursor Insert Mode".
          final String key = isOverwriteMode ? "InsertMode" : "OverwriteMode";
          final String defaultText = isOverwriteMode ? "Cursor Insert Mode" : "Cursor Overwrite Mode";
          GuiMenuBarManager.setItemText(1, theEditMenu,
                                         theOverwriteModeMenu, key, defaultText,  null);
        }
      }
    } catch (Throwable tr)
    {
      if (T.race("MACMENU"))
      {
        T.race("MACMENU", "Problem with setting the current text for cursor mode in Edit menu");
      }
    }
  }

  /**
   * Returns the action associated with the key event and component
   * @param theComponent  AWT component
   * @param inKeyCode int key code
   * @param theModifiers int key modifier
   * @param comm String action map key used if no action is bound to the key stroke, may be null
   * @return Action if Action exists for that key event and component, otherwise null
   */
  public static Action getAction(Component theComponent, int inKeyCode, int theModifiers, String comm)
  {
    Action theAction = null;

    if (theComponent instanceof JComponent)
    {
      // The no-argument getInputMap is the WHEN_FOCUSED map. For example, VK_C with the shortcut
      // mask gives the component's copy binding name, which is then resolved in the ActionMap.
      Object inp = ((JComponent)theComponent).getInputMap().get(KeyStroke.getKeyStroke(inKeyCode,theModifiers));
      if ( inp != null )
      {
        theAction = ((JComponent)theComponent).getActionMap().get(inp);
      }
      // comm is tried only when no action came from the key binding. CommonEditCommandAction
      // passes null, so for it only the binding counts. A component that is not a JComponent
      // always yields null.
      if (theAction == null && comm != null)
      {
       theAction = ((JComponent)theComponent).getActionMap().get(comm);
      }
    }

    return theAction;
  }


  /**
   * Sets the enable / disable of the Cut, Copy and Paste menu items depending on
   * whether the edit function is currently disabled.
   */
  protected static void enableCCP(final JMenu inMenu)
  {
    Action    action;
    // All three flags start false, so an item is enabled only if the focused JComponent has an
    // enabled action under that TransferHandler name.
    boolean   bCut = false, bCopy = false, bPaste = false;

    Component theComponent = KeyboardFocusManager.
                             getCurrentKeyboardFocusManager().getFocusOwner();

    // With no focus owner, nothing below runs and the three items keep their current states.
    if (theComponent != null)
    {
      if (theComponent instanceof JComponent)
      {
        action = ((JComponent)theComponent).getActionMap().get(kCOPY);
        if (action != null) bCopy = action.isEnabled();

        action = ((JComponent)theComponent).getActionMap().get(kCUT);
        if (action != null) bCut = action.isEnabled();

        action = ((JComponent)theComponent).getActionMap().get(kPASTE);
        if (action != null) bPaste = action.isEnabled();
      }

    // These calls are inside the null check. A focus owner that is not a JComponent disables all
    // three items.
    GuiMenuBarManager.getMenuItem(inMenu, kCUT ).setEnabled(bCut);
    GuiMenuBarManager.getMenuItem(inMenu, kCOPY).setEnabled(bCopy);
    GuiMenuBarManager.getMenuItem(inMenu, kPASTE).setEnabled(bPaste);
    }
  } // enableCCP


  /**
   * Creates a menu item for Undo, Redo, Cut, Copy, Paste, Delete, Select Areas
   * @param inWindow GuiWindowMenuI
   * @param menu JMenu
   * @param itemCom String (id)
   * @param key String
   * @param defaultText String
   * @return JMenuItem
   */
  public static JMenuItem createCOMItem(GuiWindowMenuI inWindow, JMenu menu, String itemCom, String key,
                                        String defaultText, int keyCode, int modifiers)
  {
    // The key code and modifiers serve both as the item's accelerator and as the key stroke its
    // action replays. Passing key code 0 gives an action that does nothing.
    return GuiMenuBarManager.createItem(inWindow, menu, itemCom, key, defaultText, new CommonEditCommandAction(keyCode,modifiers),
                                        keyCode, modifiers);
  }
}
