/*
 * A transparent, focusable panel with a move cursor that turns raw mouse and key input into
 * GlassPaneListener callbacks. Both processMouseEvent and the inner key listener feed
 * fireGlassPaneEvent, which calls every registered listener from a snapshot of the list. A
 * popup-trigger mouse event is remembered in mContextMenuEvent. modifyContextMenuI then places the
 * menu at that point and attaches a listener that passes the chosen function code back through the
 * same dispatch. notifyShellUnlocked clears the remembered event.
 */
package com.sap.platin.r3.cet.design;

import com.sap.componentServices.contextMenu.SapContextMenuI;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.componentServices.contextMenu.SapContextMenuUserI;
import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.platin.trace.T;

import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.PopupMenuEvent;

public class GlassPane extends JPanel implements SapContextMenuUserI {

  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/cet/design/GlassPane.java#1 $";
  
  private java.util.Vector       mListeners            = new java.util.Vector();
  /**
   * The last popup-trigger event seen during dispatch, used to position the context menu; null
   * until one arrives and again after notifyShellUnlocked.
   */
  private java.awt.event.MouseEvent 
                                 mContextMenuEvent     = null;


  public GlassPane(){
    setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    setVisible(true);
    // Non-opaque, so the components beneath stay visible while this pane receives the input.
    setOpaque(false);
    // Focus is needed for the key listener to receive the Delete key.
    setRequestFocusEnabled(true);
    addKeyListener(new GlassPaneKeyListener());
  }

  protected void processMouseEvent(MouseEvent e) {
    // The superclass is called first, so ordinary mouse listeners still get every event.
    super.processMouseEvent(e);
    int id = e.getID();
    int modifiers = e.getModifiers();

    // if the left mouse button was involved let the others care about it
    if ((modifiers & InputEvent.BUTTON1_MASK) != 0){
      switch(id){
        
        case MouseEvent.MOUSE_PRESSED:
          if (T.race("DESIGN"))
            T.race("DESIGN", "GlassPaneMouseListener().mousePressed");
          // Pressing the left button takes focus, so a later Delete key reaches this pane.
          if (!hasFocus())
            requestFocus();
          break;
  
        case MouseEvent.MOUSE_CLICKED:
          if (T.race("DESIGN"))
            T.race("DESIGN", "GlassPaneMouseListener().mouseClicked");
          // Any click count other than 1, such as 2 for a double click, is reported; single clicks
          // are ignored.
          if ( !(e.getClickCount() == 1))
            fireGlassPaneEvent(GlassPaneListener.EVENTID_DBLCLICK, e);
          break;
          
      }
    }

    // Checked for every event whatever the button, since AWT may flag either the press or the
    // release as the popup trigger depending on platform.
    if (e.isPopupTrigger())
      fireGlassPaneEvent(GlassPaneListener.EVENTID_CONTEXTMENU, e);
  }


  protected void finalize(){
    if (T.race("DESIGN"))
      T.race("DESIGN", "GlassPane: finalize");
  }


  public void addGlassPaneListener(GlassPaneListener l){
    mListeners.addElement(l);
  }
                                             

  public void removeGlassPaneListener(GlassPaneListener l){
    mListeners.removeElement(l);
  }


  public void notifyShellUnlocked(){
    mContextMenuEvent  = null;
  }


  private void fireGlassPaneEvent(
                            int eventId,
                            EventObject eventObject){

    // The loop runs over a copy, so a listener that adds or removes listeners during the callback
    // does not change this iteration.
    java.util.Vector lListeners = (Vector)mListeners.clone();
    synchronized(mListeners){
      for(int i=0; i< lListeners.size(); i++){
        switch (eventId){

          case GlassPaneListener.EVENTID_DBLCLICK:
            ((GlassPaneListener)lListeners.elementAt(i)).
                handleDblClick((java.awt.event.MouseEvent)eventObject);
            break;

          case GlassPaneListener.EVENTID_CONTEXTMENU:
            // Stored before each listener runs, so a menu the listener opens can be placed at this
            // point; with no listeners it is not stored.
            mContextMenuEvent = (java.awt.event.MouseEvent)eventObject;
            ((GlassPaneListener)lListeners.elementAt(i)).
                handleContextMenu((java.awt.event.MouseEvent)eventObject);
            break;

          case GlassPaneListener.EVENTID_CONTEXTMENUSELECTED:
            ((GlassPaneListener)lListeners.elementAt(i)).
                handleContextMenuSelected((FunctionCodeEvent)eventObject);
            break;

          case GlassPaneListener.EVENTID_DELETEKEY:
            ((GlassPaneListener)lListeners.elementAt(i)).
                handleDeleteKey((java.awt.event.KeyEvent)eventObject);
            break;
        }
      }
    }
  }



  /**
   * Only the Delete key is forwarded; every other key returns without an event.
   */
  class GlassPaneKeyListener implements KeyListener {

    public GlassPaneKeyListener(){
    }


    public void keyTyped(KeyEvent e) {
    }


    public void keyPressed(KeyEvent e) {
      switch (e.getKeyCode()){

        case KeyEvent.VK_DELETE:
          fireGlassPaneEvent(GlassPaneListener.EVENTID_DELETEKEY, e);
          break;

        default:
          return;
      }
    }


    public void keyReleased(KeyEvent e) {
    }

  }

  /**
   * A new instance is attached to each context menu in modifyContextMenuI, so selections from that
   * menu come back as EVENTID_CONTEXTMENUSELECTED.
   */
  class GlassPaneContextMenuListener implements SapContextMenuListener{

    public void handleContextMenuSelected(FunctionCodeEvent ev){
      if (T.race("DESIGN")){
        T.race("DESIGN", "GlassPaneContextMenuListener.handleContextMenuSelected");
        T.race("DESIGN", "   event: " + ev.getFunctionCode());
      }

      fireGlassPaneEvent(GlassPaneListener.EVENTID_CONTEXTMENUSELECTED, ev);
    }

    // popup menu listener methods required by SapContextMenuListener, nothing to do here
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) { }
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) { }
    public void popupMenuCanceled(PopupMenuEvent e) { }

  }

  public SapContextMenuI modifyContextMenuI(SapContextMenuI contextMenu){
    contextMenu.addSapContextMenuListener(new GlassPaneContextMenuListener());
    // only position the menu if it was opened by a mouse event
    if (mContextMenuEvent != null)
      contextMenu.setLocation(mContextMenuEvent.getPoint());
    return contextMenu;
  }



}
