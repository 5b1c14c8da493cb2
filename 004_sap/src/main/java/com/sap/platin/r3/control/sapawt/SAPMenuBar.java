package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.personas.PersonasStyleI;

import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Menu bar that reports itself as a grouping container with no key, no end marker and no initial
 * focus.
 */
public class SAPMenuBar extends JMenuBar implements SAPResetI,GroupContainerI,PersonasStyleI
{

  /**
   * Swing looks up the UI delegate under this ID, so the look and feel must register
   * "SAPMenuBarUI".
   */
  private static final String uiClassID = "SAPMenuBarUI";
  private Map<Integer, Map<Integer, String>> mPersonasStyles = null;

  /******************************************************************************
    start static declaration part
   *****************************************************************************/


  public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPMenuBar.java#5 $";


  public String getUIClassID ()
  {
    return uiClassID ;
  }

  public void reset()
  {
    // Hidden with zero bounds so the bar can be reused.
    setVisible (false) ;
    setBounds (0, 0, 0, 0) ;
  }

  public void reset(GuiComponent comp)
  {
     // Listeners are detached before the state is cleared.
     comp.detachListeners(this);
     reset();
  }


  /**
   * @return true if focus traversal keys enabled
   */
  public boolean getFocusTraversalKeysEnabled()
  {
    return false;
  }

  /**
   * Returns true if this component is a grouping container
   * @return true, if is grouping container
   */
  public boolean isGroupingContainer()
  {
    // Always a grouping container, so its menus are treated as one group.
    return true;
  }

  /**
  /* Signalize wether this container must mind which component requests the begin/end-marker
   * @return true, if needs the component
   */
  public boolean shouldMindComponentsOnSameLevel()
  {
    // Fixed answers: no tracking of same-level components, no end marker, never initially focused.
    return false;
  }

  /**
   * Is this component the initial focused component
   * @return true is initial focused component
   */
  public boolean isInitialFocused()
  {
    return false;
  }

  /**
   * Set initial focused
   * @param b
   */
  public void setInitialFocused(boolean b)
  {
  }

  /**
  /* Signalize wether this container should receive an endmarker
   * @return true, if container should
   */
  public boolean shouldReceiveEndMarker()
  {
    return false;
  }

  /**
   * Get key of component
   * @return key
   */
  public String getComponentKey()
  {
    return null;
  }

  public AccSAPContextDispatcherFactory getContextDispatcher()
  {
    return AccSAPContextDispatcherFactory.getInstance();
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

  public void setPersonasVisible(boolean visible) {
      int len = this.getMenuCount();

      if (len > 0) {
          for ( int i = 0; i <=len; i++) {
              JMenu menu = this.getMenu(i);
              // Only SAPMenu entries are changed; other menus and null entries fail instanceof and
              // are skipped.
              if (menu instanceof SAPMenu) {
                  if (visible) {
                      // When showing, each menu follows its host's personas visibility; when
                      // hiding, every SAPMenu is hidden.
                      boolean b = ((SAPMenu)menu).isHostPersonasVisible();
                      menu.setVisible(b);
                  } else {
                      menu.setVisible(visible);
                  }
              }
          }
      }
  }
}
