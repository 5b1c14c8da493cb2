/*
 * Wraps a Swing JMenuBar delegate that setVParent puts first in its AWT container. Each
 * setupComponentImpl call rebuilds the bar's right-hand part from the position stored by
 * showLocalMenuAt: an optional Personas menu goes at index 0, then, when the window manager does
 * not use its own JMenuBar, a horizontal glue and the local menus from GuiMenuBarManager. The
 * local menus are cached per window language, show icons instead of labels, and carry system,
 * theme and client values as client properties down through every submenu. Menu commands reach
 * actionPerformed, which turns them into local-menu or script events for the parent container.
 */
package com.sap.platin.r3.control;

import com.sap.guiservices.sapawt.OverwriteCaret;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiLocalMenuEvent;
import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.r3.api.GuiMenuBarAutoI;
import com.sap.platin.r3.api.GuiMenuBarProxyI;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.cfw.event.GuiLocalMenuScriptsEvent;
import com.sap.platin.r3.control.sapawt.SAPMenuBar;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.PersonasSelector;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Provides a GUI menubar.
 * A Swing JMenuBar
 * @see java.awt.MenuBar
 *
 */
public class GuiMenuBar extends GuiVContainer implements GuiMenuBarAutoI, ActionListener, PropertyChangeListener, MenuListener, GuiMenuBarProxyI {

    public static final String __perforceID = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiMenuBar.java#16 $";
    //
    // Constructors
    //

    /**
     * Constructs a new <code>GuiMenuBar</code>
     *
     */
    public GuiMenuBar() {
        if (T.race("GMB")) {
            T.race("GMB", "new GuiMenuBar");
        }
    }


    //
    // Public methods
    //
 
    public Component createDefaultRenderer() {
        // The SAPMenuBar is requested from GuiObjectCache with the inherited mCacheDelegate flag
        // rather than built with new.
        SAPMenuBar jm = (SAPMenuBar)GuiObjectCache.createObject(SAPMenuBar.class, mCacheDelegate);
        return  jm;
    }

    public Component createDefaultEditor() {
        // Renderer and editor are the same kind of component, and each call asks the cache for a
        // fresh one.
        return createDefaultRenderer();
    }

    public void setVParent(Container awtContainer) {
        if (T.race("GMB")) {
            T.race("GMB", "GuiMenuBar.setVParent");
        }
 
        if (awtContainer != null) {
            // The delegate is created only when none exists yet, so repeated parenting reuses the
            // same bar.
            if (delegate() == null) {
                // Create the delegate now, such that its delegate() method
                // always returns valid information (as long as there's a 
                // cfw parent)
                mAWTComponent = createDefaultRenderer();
            }

            // Menubar has always be added to the very beginning 
            awtContainer.remove(delegate());  // was not cleaned up!
            // The remove comes first so that a bar still left in this container is not added
            // twice, and index 0 keeps it ahead of every other child.
            awtContainer.add(delegate(), 0);
        }
    }

    /**
     * Returns the id of a child component.
     * @param child the child
     * @return id for <code>child</code>
     */
    public String getIdForChild(BasicComponentI child) {
        // The id is the child's base id plus its index among the children, so the third child with
        // base "menu" gets "menu[2]"; a child that is not found gets the bare base id.
        BasicComponentI[] children = getComponents();
        for (int i=0; i<children.length; i++) {
            if (child.equals(children[i])) {
                return child.getIdBase() + "[" + i + "]";
            }
        }
        return child.getIdBase();
    }

    public void showLocalMenuAt(int position) {
        // Only stores the position; the bar changes on the next setupComponentImpl, which calls
        // showLocalMenuAtImpl with it.
        mLocalMenuPosition = position;
    }

    private void showLocalMenuAtImpl(int position) {
        int i;
        // Returns without touching the bar when the window manager reports that menus are not
        // used.
        if (!GuiWindowManager.useMenu(null)) {
            return;
        }
        JMenuBar delegateMB = delegate();
        PersonasManager pManager = ((GuiSession)getSessionRoot()).getPersonasManager();
        // The Personas menu is created once and held at index 0, so every later insert shifts by
        // one: position 3 becomes 4.
        if (pManager.isPersonasEnabled()) {
            if(mPersonasMenu == null) {
                mPersonasMenu = createPersonasMenu();
                delegateMB.add(mPersonasMenu, 0);
            }
            position++;
        }
        // Local menus are placed only when the window manager does not use its own menu bar for
        // this case.
        if (!GuiWindowManager.useJMenuBar(1)) {
            // The old menus are copied first because createLocalMenus clears and refills the same
            // list, and without the copy they could not be removed from the bar.
            ArrayList<JMenu> oldLocalMenus = new ArrayList<JMenu>();
            for (i=0; mLocalMenus!=null && i<mLocalMenus.size(); i++) {
                oldLocalMenus.add(mLocalMenus.get(i));
            }
            createLocalMenus();  // depends on language and loads if necessary  
            for (i=0; i<oldLocalMenus.size(); i++) {
                delegateMB.remove(oldLocalMenus.get(i));
            }
            // The glue is removed and added again so that it always sits right before the local
            // menus; it is created only once.
            if (mLocalMenuGlue != null) {
                delegateMB.remove(mLocalMenuGlue);
            }
            if (mLocalMenuGlue == null) {
                mLocalMenuGlue = Box.createHorizontalGlue();
            }
            if (mLocalMenuGlue != null ) {
                // With position 2 and Personas on, the glue lands at 3 and the local menus at 4, 5
                // and onward.
                delegateMB.add(mLocalMenuGlue, position++);  
            }
            for (i=0; i<mLocalMenus.size(); i++) {
                 delegateMB.add((Component)mLocalMenus.get(i), position++);
            }
        }
    }


    /**
     * creates a menu for Personas, icon is persona icon 
     * only if peronas is enabled
     * 
     * @return menu or null if not enabled
     */
    private JMenu createPersonasMenu() {
        JMenu retVal = null;
        
        PersonasManager pManager = ((GuiSession)getSessionRoot()).getPersonasManager();
        // Returns null when Personas is off; showLocalMenuAtImpl only calls this when it is on.
        if (pManager.isPersonasEnabled()) {
            retVal = new JMenu("");
            retVal.addMenuListener(this);
            // menuSelected matches this command to open the Personas bar, because the menu has no
            // items of its own.
            retVal.setActionCommand("PersonasBar");
            retVal.putClientProperty("flavour", "Personas");
            retVal.setIcon(UIManager.getIcon("Personas.menuIcon"));
        }
        
        return retVal;
    }


    /**
     * Messages sent by the JVM for this component.
     * <ul>
     * <li>actionPerformed()</li>
     * </ul>
     */
    public void actionPerformed(ActionEvent e) {
        // All menu level actions comes here.
        if (e.getActionCommand().equals("Default Size")) {
            ((GuiUserArea)((GuiFrameWindow)getParentContainer()).getUserArea()).defaultSize();
        } else if (e.getActionCommand().equals("mi_GuiFileMenu_SCEME")) {
            // local menu dependent on the this window and create event
            GuiLocalMenuEvent localMenuEvent = new GuiLocalMenuEvent(this, e.getActionCommand());
            // The array order is system name, client, theme and signature color, which is the
            // order the receiver of the scheme event gets.
            String info[] = new String[] {mSessionInfo.getSystemName(),
                                          mSessionInfo.getClient(),
                                          mSessionInfo.getTheme(),  
                                          mSessionInfo.getSignatureColor()};
            localMenuEvent.setAdditionalInfo(info);  
            getParentContainer().guiEventOccurred(localMenuEvent);
        } else { 
            // Commands with the "scripting:" prefix carry a file path: "scripting:/tmp/a.txt"
            // yields "/tmp/a.txt".
            if (!e.getActionCommand().startsWith("scripting:")) {
                // menu in menubar or in system menu, etc
                getParentContainer().guiEventOccurred(new GuiLocalMenuEvent(this, e.getActionCommand()));
            } else {  
                // script
                String fileName = e.getActionCommand().substring("scripting:".length(), e.getActionCommand().length());

                // A missing path or a directory only shows a warning dialog, and no event is sent.
                if (!( new File(fileName)).exists() || (new File(fileName)).isDirectory() ) {
                            String theMessage = 
                            Language.getLanguageString("wrn_src", "Can't process script file '{0}'  because it doesn't exist.",
                                                       new Object[]{fileName});
                            JOptionPane.showMessageDialog(null,
                                                          theMessage,
                                                          "W02: "
                                                               + Language.getLanguageString("msg_Scripting", "Scripting:"),
                                                          JOptionPane.WARNING_MESSAGE);
                } else {
                    // The script text may be null when the file is empty or cannot be read; the
                    // event is sent anyway.
                    getParentContainer().guiEventOccurred(new GuiLocalMenuScriptsEvent(this, fileName, processScriptFile(fileName)));
                }
            }
        }
    }


    
    public void propertyChange(PropertyChangeEvent evt) {
        // looking for changes to the overwrite and autotab modes
        if ("overwrite".equals(evt.getPropertyName())) {
            // Both checks run, so one event can update only the item whose property name matches.
            overwriteChanged();
        }
        if ("autotab".equals(evt.getPropertyName())) {
            autoTabChanged();
        }
    }

    public void overwriteChanged() {
        if (mOverwriteMenuItem != null) {
            // Mirrors the overwrite mode that OverwriteCaret reports; nothing happens while the
            // item is null.
            mOverwriteMenuItem.setState(OverwriteCaret.getOverwriteMode());
        }
    }
    
    public void autoTabChanged() {
        if (mAutoTabMenuItem != null) {
            mAutoTabMenuItem.setState(OverwriteCaret.getAutoTabMode());
        }
    }

    public JMenuBar delegate() {
       // Returns null until setVParent or a renderer call has set mAWTComponent.
       return (JMenuBar)mAWTComponent;
    }
     
    // Do nothing to avoid size changes.
    protected void setupGuiBounds(Component c) {
    }


    //
    // Private methods
    //
 
    private void createLocalMenus() {
        // Assumes the owning window is a GuiMainWindow; any other window type throws
        // ClassCastException here.
        GuiMainWindow win = (GuiMainWindow)getWindow();
        String  winLang = win.getWindowLanguage();

        // Menus are reloaded only when there are none yet or the window language differs from the
        // last load; a null language reloads every time.
        if (mLocalMenus != null && winLang != null && winLang.equals(mLocalMenusLanguage)) {
            return;  // already loaded
        }  
        if (mLocalMenus == null) {
            mLocalMenus = new ArrayList<JMenu>();
        }  else {
            // Clearing keeps the same list instance, which showLocalMenuAtImpl depends on when it
            // copies the old menus.
            mLocalMenus.clear();
        }
         ArrayList<JMenu> menus = GuiMenuBarManager.getMenus(win);
        mLocalMenusLanguage = winLang;  // remember last language !!
        if (T.race("MACMENU")) {
             T.race("MACMENU", "GuiMenuBar.createLocalMenus(): logonLang: <" + winLang + ">  create new menus");
        }
        for (int i=0; i<menus.size(); i++) {
            JMenu menu = menus.get(i);

            setupInfo(menu);  // insert info: system, theme, client

            String orgText = menu.getText();
            // The label moves into the tooltip so the bar shows icons only; a menu with empty text
            // keeps its tooltip unchanged.
            if (orgText.length() > 0 ) {
                menu.setText("");
                menu.setToolTipText(orgText);
            }
            String ac = menu.getActionCommand();
            // Besides its icon, the file menu supplies the scheme menu item that
            // updateSystemSchemeMenuItem later relabels.
            if (ac.equals("m_GMB_FILE")) {
                menu.setIcon(GuiBitmapMgr.getIcon("b_crea.gif"));
                mSystemSchemeMenuItem = GuiMenuBarManager.getMenuItem(menu, "mi_GuiFileMenu_SCEME");  // update schemes menu item
            }
            if (ac.equals("m_GMB_EDIT")) {
                menu.setIcon(GuiBitmapMgr.getIcon("editMenu.png"));
            } else if (ac.equals("m_GMB_SCRIPT")) {
                boolean enableScript = !GuiApplication.isScriptingDisabledByUser();
                menu.setEnabled(enableScript);
                // A scripting menu disabled by the user stays visible, greyed out, only when
                // SystemInfo.getOSClass() returns 3.
                menu.setVisible(enableScript || (SystemInfo.getOSClass() == 3));
                menu.setIcon(GuiBitmapMgr.getIcon("scriptMenu.png"));
            } else if (ac.equals("m_GMB_WIN")) {
                menu.setIcon(GuiBitmapMgr.getIcon("wdwcol.gif"));
            } else if (ac.equals("m_GMB_HELP")) {
                Icon icon = GuiBitmapMgr.getIcon("helpMenu.png");
                if (icon != null) {
                    menu.setIcon(icon);
                } else {
                    // Without a help icon the menu would show nothing, since its text was cleared
                    // above, so "?" is used instead.
                    menu.setText("?");
                }
            }
            mLocalMenus.add(menu);
        }
    }

    /**
     * Updates the text of the system scheme menu item.
     * @param systemName name of the system
     */
    protected void updateSystemSchemeMenuItem(String systemName) {
        if (mSystemSchemeMenuItem != null) {
            // The localized prefix and the system name are joined with a space, for example
            // "System Scheme for" and "ABC" give "System Scheme for ABC".
            mSystemSchemeMenuItem.setText(GuiMenuBarManager.getLangText(mSystemSchemeMenuItem, "gmb_systemSchemeMenuItem", "System Scheme for") + " " + systemName);
        }
    }
    
    protected void setupComponentImpl(Component c) {
        // The superclass setup runs first, then the local menus are placed and stamped again with
        // the current session info.
        super.setupComponentImpl(c);
        
        showLocalMenuAtImpl(mLocalMenuPosition);
        if (mLocalMenus != null) {
            for (int i=0; i<mLocalMenus.size(); i++) {
                setupInfo(mLocalMenus.get(i));
            }
        }
        // updated always, can be changed !
        if (T.race("GMB") && mSystemSchemeMenuItem != null) {
            T.race("GMB", "setupComponentImpl mSystemSchemeMenuItem: " + mSystemSchemeMenuItem.hashCode());
        }
        if (mSystemSchemeMenuItem != null && mSessionInfo != null) {
            updateSystemSchemeMenuItem(mSessionInfo.getSystemName());
        }  
    }

    /**
     * Stamps the menu, each item in its popup and the popup itself, recursing into submenus;
     * without session info only nothing is stamped.
     */
    protected void setupInfo(JMenu menu) {
        JComponent comp = null;
        JPopupMenu popupMenu = menu.getPopupMenu();
        
        if ( mSessionInfo != null) {
            menu.putClientProperty("system", mSessionInfo.getSystemName());
            menu.putClientProperty("theme", mSessionInfo.getTheme());  
            menu.putClientProperty("client", mSessionInfo.getClient());
        }

        if (mSessionInfo != null && popupMenu != null) {  
            for(int i=0; i<popupMenu.getComponentCount(); i++) {
                // Every popup child is cast to JComponent, so a plain AWT component there would
                // throw.
                comp = (JComponent)popupMenu.getComponent(i);
                if (comp != null) {
                    comp.putClientProperty("system", mSessionInfo.getSystemName());
                    comp.putClientProperty("theme", mSessionInfo.getTheme());  
                    comp.putClientProperty("client", mSessionInfo.getClient());
                    // subdirect menu
                    if (comp instanceof JMenu) {  
                        // Recursion follows the popup tree, so a nested submenu gets the same
                        // three properties as the top menu.
                        if(((JMenu)comp).getPopupMenu() != null) {
                            setupInfo((JMenu)comp);
                        }
                    }
                }
            }

            popupMenu.putClientProperty("system", mSessionInfo.getSystemName());
            popupMenu.putClientProperty("theme", mSessionInfo.getTheme());  
            popupMenu.putClientProperty("client", mSessionInfo.getClient());
        }
    }

    public boolean isSpyModeContainer() {
        return false;
    }

    private String processScriptFile(String fileName) {
        String script = null;
        FileInputStream inputStream = null;
        try {
            File f = new File(fileName);
            inputStream = new FileInputStream(f);
            // The file is read in 1024-byte chunks until read returns no more data, and the bytes
            // are turned into text with the platform default charset.
            byte[] buffer = new byte[1024];
            int len;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while ((len = inputStream.read(buffer)) > 0) {
                bytes.write(buffer, 0, len);
            }
            // An empty file yields null rather than an empty string, and so does any failure
            // caught below.
            if (bytes.size() > 0) {
                script = bytes.toString();
            }
        } catch(Exception e) {
            T.raceError("GuiMenuBar.processScriptFile() can't open script file: " + fileName);
        } finally {
            // The stream is closed in finally so that it is released even when reading fails; a
            // close error is only traced.
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException ioe) {
                    T.raceError("GuiMenuBar.processScriptFile(): Error closing script input stream: " + ioe, ioe);
                }
            }
        }

        return script;
    }

    public void menuSelected(MenuEvent e) {
        Object o = e.getSource();
        if (o instanceof JMenu) {
            // Only the Personas menu reacts to selection; the local menus are not registered with
            // this listener in the code here.
            if("PersonasBar".equals(((JMenu)o).getActionCommand())) {
                PersonasSelector.showPersonasBar();
            }
         }
    }


    public void menuDeselected(MenuEvent e) {
        // nothing to do
    }

    public void menuCanceled(MenuEvent e) {
        // nothing to do
    }

    //
    // Private fields
    //
 
    private int                     mLocalMenuPosition;

    private java.util.ArrayList<JMenu> mLocalMenus;  // inmportant to reconstruct or reuse (order in newly created) 
    private JMenu                   mPersonasMenu;
    private String                  mLocalMenusLanguage;
   
    private Component               mLocalMenuGlue;

    private JCheckBoxMenuItem       mOverwriteMenuItem;
    private JCheckBoxMenuItem       mAutoTabMenuItem;

    private JMenuItem               mSystemSchemeMenuItem;
}
