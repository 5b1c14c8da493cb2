package com.sap.platin.r3.control.sapawt;

import com.sap.guiservices.sapawt.HeavyMenu;
import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.personas.PersonasStyleI;
import com.sap.platin.r3.util.GuiHeavyWeightManager;

import java.awt.Component;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;
import java.util.Map;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;

/**
 * Menu that ignores mouse and key input while its frame is locked, closes on Escape, and never
 * takes focus.
 */
public class SAPMenu extends HeavyMenu implements SAPResetI, PersonasStyleI
{
  /**
   * SubClass to SAPMenu from JMenu.
   */

  public static final String __PerforceId =
    "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPMenu.java#8 $";


  /**
   * Font indices are only used when the look and feel defines no "SAPMenu.font"; top-level menus
   * use index 8.
   */
  private int mFontIndex= 7; // this is the "standard" fontIndex for all Menu accept topLevel
  private int mTopLevelFontIndex= 8; // this is the "standard" fontIndex for a top level Menu.
  private EscapeActionHandler  mEscapeAcionHandler;
  private Map<Integer, Map<Integer, String>> mPersonasStyles = null;
  /**
   * Constructor
   *
   */
  public SAPMenu() 
  {
    super();
    // Created eagerly; addNotify builds a new handler only if this is null.
    mEscapeAcionHandler = new EscapeActionHandler();
    // marks the menu as a window menu
    putClientProperty("window", Boolean.TRUE);
  }

  /**
   * Inserts a component into the menu at a given position.
   * Separators and an index of -1 are handled by the default add.
   * @param c - the component to be inserted
   * @param index - the position at which the component is to be inserted
   * @return Component - the inserted component
   */
  public Component add(Component c, int index)
  {
     // An explicit index goes through insert, so the component must be a JMenuItem or the cast
     // fails.
     if(index == -1 || c instanceof SAPSeparator)
        return super.add(c, index);
     else
        return insert((JMenuItem)c, index);
  }

  /**
   * Registers the escape key action.
   *
   */
  public void addNotify()
  {
    super.addNotify ();
    if ( mEscapeAcionHandler == null ){
      mEscapeAcionHandler = createEscapeActionHandler();
    }
    // Unregistering first keeps exactly one Escape binding when addNotify runs more than once.
    unregisterKeyboardAction( KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0,false));
    registerKeyboardAction( mEscapeAcionHandler,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0,false),
      JComponent.WHEN_FOCUSED);
  }

  /**
   * Process Mouse events only if the top level frame is not locked.
   *
   * @param   e - Mouse Event.
   *
   */
  protected void processMouseEvent(MouseEvent e)
  {
      // The cast requires the current focus manager to be a GuiKeyboardFocusManager; events are
      // dropped while there is no root pane.
      GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager)KeyboardFocusManager.getCurrentKeyboardFocusManager();
      JRootPane rootPane = getRootPane();
      if ( focusManager != null && rootPane != null && !focusManager.isFrameLocked(rootPane.getParent())
         ) {
        super.processMouseEvent (e);
     }
  }

  /**
   * Process Key events only if the top level frame is not locked.
   *
   * @param   evt - KeyEvent.
   *
   */
  protected void processKeyEvent(KeyEvent evt)
  {
      GuiKeyboardFocusManager focusManager = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
      JRootPane rootPane = getRootPane();
      if ( focusManager != null && rootPane != null && !focusManager.isFrameLocked(rootPane.getParent())
         ) {
        super.processKeyEvent(evt);
      }
  }

  /**
   * Factory method to create an EscapeActionHandler.
   *
   * @return EscapeActionHandler
   */
  protected EscapeActionHandler createEscapeActionHandler (){
    return new EscapeActionHandler ();
  }


  public void reset()
  {
    // Zero bounds, no text and no mnemonic leave the menu blank for reuse.
    setVisible (false);
    setBounds (0, 0, 0, 0);
    setText(null);
    setMnemonic('\0');
    getPopupMenu().setBounds(0, 0, 0, 0);

    // Remove the JComponent from its listener
    removeChangeListener((ChangeListener)accessibleContext);
    // Make the Components ready for GC.
    accessibleContext = null;
  }

  /**
   * Detaches the listeners of the given component and resets this menu.
   * @param comp the component whose listeners are detached
   */
  public void reset(GuiComponent comp) {
    // Listeners are detached before the state is cleared.
    comp.detachListeners(this);
    reset();
  }

  /**
   * Returns true if the Menu is a Heavyweight because of other HW-components in the Glasspane.
   * @param theComponent one component in the glass pane that wants to appear.
   * @return true if the Menu has to be a Heavyweight.
   */
  public boolean checkForHeavyWeight ( Component theComponent )
  {
   return GuiHeavyWeightManager.checkForHeavyWeight(theComponent);
  }

  /**
   * Returns true if the Menu is a Heavyweight because of other HW-components in the Glasspane
   * @param theComponent - The component that is asked for.
   * @return true if the PopupMenu has to be a Heavyweight.
   */
  public boolean checkForHeavyWeight ( Component theComponent, Rectangle localRect )
  {
    return GuiHeavyWeightManager.checkForHeavyWeight(theComponent, localRect);
  }


  /**
   * Returns the font based on the fontIDin class
   */
  public Font getFont() {
      // A global "SAPMenu.font" overrides both font indices.
      Font f = UIManager.getFont("SAPMenu.font");
      if(f != null){
          return f;
      }else{
          if(isTopLevelMenu()) {
              return UIManager.getFont(FontInfo.getFontString(mTopLevelFontIndex));
          }else{
              return UIManager.getFont(FontInfo.getFontString(mFontIndex));
          }
      }
  }

  public Component getMenuComponent(int n) {
      // An index past the end returns null instead of throwing; negative indices still go to
      // super.
      if (n >= getMenuComponentCount()) {
          return null;
      }
      return super.getMenuComponent(n);
  }

  /**
   * This set's the SAPMenu's font, based on the ID passed in param
   * @see FontInfo.class for description of the resolved fonts.
   * @param value the font "ID" in FontInfo.class
   */
  public void setFontIndex(int value){
    // Only affects menus that are not top level, and only when "SAPMenu.font" is unset.
    mFontIndex = value;
  }

  public void setFont(){
  }
  private class EscapeActionHandler implements ActionListener
  {
      /**
     * If the pressed key is ESCAPE then remove the menu.
     * @param ActionEvent e. The actionevent that caused the actionPerformed.
     */
    public void actionPerformed(ActionEvent e) {
            // Escape clears the whole selected menu path, closing every open level, not just this
            // menu.
            MenuSelectionManager.defaultManager().clearSelectedPath();
    }
  }


  /**
   * Sets the popup menu's visibility. If b is true and the popup menu has
   * not been created, then it will be created by a call to getPopupMenu.
   */
  public void setPopupMenuVisible(boolean b)
  {

     // The popup gets this menu's "system" and "theme" properties before it is shown, so its UI
     // sees them.
     getPopupMenu().putClientProperty("system", getClientProperty("system"));
     getPopupMenu().putClientProperty("theme", getClientProperty("theme"));
    super.setPopupMenuVisible(b);

      // See if we need to resync the input map.
      if (b) {
          JRootPane rootPane = SwingUtilities.getRootPane(this);
          if (rootPane != null) {
              InputMap im = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
              // Setting the same WHEN_IN_FOCUSED_WINDOW map again, after null, makes the root pane
              // pick up its bindings anew; skipped when the map is empty.
              KeyStroke[] wif_keys = im.allKeys();
              if (wif_keys != null && wif_keys.length > 0) {
                  // Resync the keys by setting the input map again
                  synchronized(im) {
                      rootPane.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, null);
                      rootPane.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, im);
                  }
              }
          }
      }
  }


  /**
   * @return true if focus traversal keys enabled
   */
  public boolean getFocusTraversalKeysEnabled()
  {
    // With traversal keys disabled, Tab arrives as a normal key event instead of moving focus.
    return false;
  }

  /**
   * @return false if traversable by tabbing key
   */
  public boolean isFocusTraversable()
  {
        return false;
  }
  /**
   * @return false if component can gain the focus
   */
  public boolean isFocusable()
  {
    return false;
  }

  // Methods required by the PersonasStyleI Interface
  public void setPersonasStyles(Map<Integer, Map<Integer, String>> personasStyles) {
      mPersonasStyles = personasStyles;
      if (mPersonasStyles != null) {
          // Old and new values always differ, so the event always fires; listeners see false when
          // styles are set and true when they are cleared.
          firePropertyChange("personas", true, false);
      } else {
          firePropertyChange("personas", false, true);
      }
  }
  public Map<Integer, Map<Integer, String>> getPersonasStyles() {
      return mPersonasStyles;
  }
  // End Methods required by the PersonasStyleI Interface

  private GuiVComponent getHostComponent() {
      Object retVal = null;

      // The host is held weakly under "guihostcomponent"; this yields null if the property is
      // unset or the host was collected.
      WeakReference<?> host = (WeakReference<?>)this.getClientProperty("guihostcomponent");
      if (host != null) {
          retVal = (GuiVComponent)host.get();
      }
      return (GuiVComponent)retVal;
  }

  public boolean isHostPersonasVisible() {
      GuiVComponent comp = getHostComponent();
      return comp == null || comp.isPersonasVisible();
  }

}
