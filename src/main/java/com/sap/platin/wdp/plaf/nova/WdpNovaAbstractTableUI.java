package com.sap.platin.wdp.plaf.nova;

import com.sap.plaf.synth.Region;
import com.sap.plaf.synth.SynthContext;
import com.sap.plaf.synth.SynthLookAndFeel;
import com.sap.plaf.synth.SynthStyle;
import com.sap.plaf.synth.SynthTableUI;
import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.wdp.awt.table.WdpAbstractTable;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.CellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.table.TableCellRenderer;

/**
 * Synth table UI that starts cell editing on mouse press and forwards mouse events to the
 * component inside the cell editor.
 */
public class WdpNovaAbstractTableUI extends SynthTableUI {

  public static final String __PerforceId="$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/plaf/nova/WdpNovaAbstractTableUI.java#1 $";

  protected SynthStyle cellStyle;

  // ---------------------------------------------------------------------------
  // Static methods

  public static ComponentUI createUI(JComponent c) {
    return new WdpNovaAbstractTableUI();
  }

  // ---------------------------------------------------------------------------
  // Methods


  /**
   * Installs the defaults and turns off focus painting of the table.
   */
  protected void installDefaults() {
    super.installDefaults();
    table.putClientProperty("focuspainted", Boolean.FALSE);
  } 

  /**
   * Installs the listeners required by this UI.
   */
  protected void installListeners() {
    super.installListeners();
    table.addFocusListener(new DefaultTableActions.AccessTableFocusListener(table));
    // The UI registers itself so that propertyChange receives "fontchange". uninstallListeners
    // removes this same instance.
    table.addPropertyChangeListener(this);
  }

  /**
   * Uninstalls the listeners added in <code>installListeners</code>.
   */
  protected void uninstallListeners() {
    super.uninstallListeners();
    for (FocusListener l : table.getFocusListeners()) {
      if (l instanceof DefaultTableActions.AccessTableFocusListener)
        table.removeFocusListener(l);
    }
    table.removePropertyChangeListener(this);
  }

  /**
   * Installs the keyboard actions and modifies the table's input and
   * action maps.
   */
  protected void installKeyboardActions() {
    super.installKeyboardActions();

    DefaultTableActions.modifyTableInputActionMap(table, true, true);
  }

  /**
   * The method fires in case of a property change event.
   *
   * @param evt The relevant event
   */
  public void propertyChange(PropertyChangeEvent evt) {
    super.propertyChange(evt);

    String propertyName = evt.getPropertyName();
    Object obj = evt.getSource();

    // The superclass sees every event first. Only "fontchange" coming from a WdpAbstractTable is
    // passed on to the table.
    if ("fontchange".equals(propertyName) && obj instanceof WdpAbstractTable) {
       ((WdpAbstractTable)obj).updateFont(evt);
    }
  }

  /** {@inheritDoc} */
  protected MouseInputListener createMouseInputListener() {
    return new SAPMouseInputHandler();
  }

  // ---------------------------------------------------------------------------
  // Inner classes with their variables and methods

  /*
   * A runnable class to repost the MouseEvent which the editor would not
   * handle in fact (e.g. DatePicker in a table).
   */
  public class RepostEventRunnable implements Runnable {

    /**
     * Holds an event that is already converted into the dispatch component's coordinates.
     */
    MouseEvent mEvent = null;
    Component mDispatchcomponent = null;

    public RepostEventRunnable(MouseEvent evt, Component dispatchComponent) {
      mEvent = evt;
      mDispatchcomponent = dispatchComponent;
    }//RepostEventRunnable()

    public void run() {
      mDispatchcomponent.dispatchEvent(mEvent);
    }//run()

  }//RepostEventRunnable

  /*
   * A mouse handler which will dispatch the MouseEvents to an editor
   * component in case the editor would not handle the Event it self.
   */
  public class SAPMouseInputHandler implements MouseInputListener {

    /* --------------------------------------------------------------------- */
    /* Variables                                                             */
    /* --------------------------------------------------------------------- */

    /** 
     * Keep track of the editor component which possibly will receive
     * events of this handler.  
     */
    private Component dispatchComponent;

    /**
     * True when mousePressed did the selection, so mouseReleased only finishes it. False when the
     * press was consumed, so the release does the selection instead.
     */
    private boolean selectedOnPress;

    /* --------------------------------------------------------------------- */
    /* Methods                                                               */
    /* --------------------------------------------------------------------- */

    /** Do nothing.
     * @param e 
     */
    public void mouseClicked(MouseEvent e) {
    }//mouseClicked()

    /** 
     * Remember whether the mouse press was handled.
     * @see #isSelectedOnPress()
     * @param s 
     */
    protected void setSelectedOnPress(boolean s) {
      selectedOnPress = s;
    }//setSelectedOnPress()

    /** 
     * Return whether the mouse press was handled.
     * @return 
     */
    protected boolean isSelectedOnPress() {
      return selectedOnPress;
    }//isSelectedOnPress()

    /*
     * Check whether the location of the MouseEvent corresponds to 
     * the editor component and remember the dispatch component
     */
    private void setDispatchComponent(MouseEvent e) {

      // Called only after editCellAt succeeded, so the editor component is the one just installed.
      // dispatchComponent is null when no child lies under the converted point.
      Component editorComponent = table.getEditorComponent();
      Point p = e.getPoint();
      Point p2 = SwingUtilities.convertPoint(table, p, editorComponent);
      dispatchComponent = SwingUtilities.getDeepestComponentAt(editorComponent, p2.x, p2.y);
    }//setDispatchComponent()

    /*
     * Takes a MouseEvent and dispatches it to the dispatch component
     */
    private boolean repostEvent(MouseEvent e) {
      // Without a dispatch component nothing is forwarded and false is returned. Callers ignore
      // the result.
      if (dispatchComponent == null) {
        return false;
      }
      // The event is converted now, while it still matches the table geometry. It is delivered
      // through invokeLater, after the current event has finished.
      MouseEvent e2 = SwingUtilities.convertMouseEvent(table, e, dispatchComponent);
      RepostEventRunnable r = new RepostEventRunnable(e2, dispatchComponent);
      SwingUtilities.invokeLater(r);
      return true;
    }//repostEvent()

    /**
     * Both the row and column selection models are flagged, so listeners can treat the whole
     * change as one adjustment.
     */
    private void setValueIsAdjusting(boolean flag) {
      table.getSelectionModel().setValueIsAdjusting(flag);
      table.getColumnModel().getSelectionModel().
        setValueIsAdjusting(flag);
    }//setValueIsAdjusting()


    /**
     * Returns true if the mouse event should be ignored.
     */
    private boolean shouldIgnore(MouseEvent e) {
      // Consumed events, non-left buttons and events on a disabled table are all ignored.
      return e.isConsumed() || 
            (!SwingUtilities.isLeftMouseButton(e)) ||  
            !table.isEnabled();
    }//shouldIgnore()


    /**
     * Handles the press event similar to the released event by setting
     * focus and selection right away.
     *
     * @param e the mouse press
     */
    public void mousePressed(MouseEvent e) {
    
      // A consumed press leaves selection to the release, which then runs adjustFocusAndSelection
      // itself.
      if (e.isConsumed()) {
        setSelectedOnPress(false);
        return;
      }
      
      setSelectedOnPress(true);
      adjustFocusAndSelection(e);
      
    }
    
    /**
     * Starts editing the cell and changes the selection.
     */
    void adjustFocusAndSelection(MouseEvent e) {
      if (shouldIgnore(e)) {
        return;
      }
      Point p = e.getPoint();
      int row = table.rowAtPoint(p);
      int column = table.columnAtPoint(p);
      // -1 means the point lies outside every row or column.
      if ( column == -1 || row == -1 ) {
        return;
      }
      // Selection changes only when editing can start on the cell. If editCellAt returns false,
      // this handler leaves the selection as it is.
      if (table.editCellAt(row, column, e)) {
        setDispatchComponent(e);
        repostEvent(e);
        CellEditor editor = table.getCellEditor();
        if (editor == null || editor.shouldSelectCell(e)) {
          // After a press the models stay adjusting until mouseReleased clears the flag. When the
          // release does the selection, adjusting is false at once.
          boolean adjusting = (e.getID() == MouseEvent.MOUSE_PRESSED);
          setValueIsAdjusting(adjusting);
          table.changeSelection(row, column, e.isControlDown(), e.isShiftDown());
        }
      }
    }

    /**
     * Finishes the handling started on the press event, or handles the
     * release like a press if the press was not handled.
     *
     * @param e the mouse release
     */
    public void mouseReleased(MouseEvent e) {

      if (isSelectedOnPress()) {
        if (shouldIgnore(e)) {
          return;
        }
        repostEvent(e);
        // Cleared after the release, so later drags are not forwarded to the editor chosen by an
        // earlier press.
        dispatchComponent = null;
        setValueIsAdjusting(false);
      }
      else {
        adjustFocusAndSelection(e);
      }
    }

    /** ---------------------------------------------------------------------
     *  currently no action implemented here
     */
    public void mouseEntered(MouseEvent e) { }

    /**
     * No action implemented here.
     */
    public void mouseExited(MouseEvent e) { }

    /**
     * Shows the cursor of the renderer for the hovered cell. The renderer is queried with a null
     * value, so it must accept null. Outside any cell the table cursor is left unchanged.
     */
    public void mouseMoved(MouseEvent e) { 
      Point p = e.getPoint();
      int row = table.rowAtPoint(p);
      int column = table.columnAtPoint(p);
      if ( column < 0 || row < 0 ) {
        return;
      }

      TableCellRenderer tcr = table.getCellRenderer(row, column);
      Component c = tcr.getTableCellRendererComponent(table, null, false, false, row, column);
      Cursor cursor = c.getCursor();
      table.setCursor(cursor);
    }

    /* --------------------------------------------------------------------- */
    public void mouseDragged(MouseEvent e) {
      // Drags reach the editor component chosen on press, if there is one.
      if (shouldIgnore(e)) {
        return;
      }
      
      // If we didn't deliver the event to an Editor component
      // we will receive mouse-dragged events which need reposting
      repostEvent(e);
      
      CellEditor editor = table.getCellEditor();
      if ((editor == null || editor.shouldSelectCell(e))) {
        Point p = e.getPoint();
        int row = table.rowAtPoint(p);
        int column = table.columnAtPoint(p);
        if ( column == -1 || row == -1 ) {
          return;
        }
        table.changeSelection(row, column, false, true);
      }
    }//mouseDragged()

  }// mouseInputHandler

  protected void paintCellBackground(SynthContext ss, Graphics g, Rectangle sectionBounds) {
    // The subregion is updated before painting. The background is painted before the border so the
    // border stays visible.
    SynthLookAndFeel.updateSubregion(ss, g, sectionBounds);
    ss.getPainter().paintCellBackground(ss, g, sectionBounds.x, sectionBounds.y, 
    sectionBounds.width, sectionBounds.height);
    ss.getPainter().paintCellBorder(ss, g, sectionBounds.x, sectionBounds.y, 
    sectionBounds.width, sectionBounds.height);
  }

  /**
   * Returns the context to use for painting the given region. The cell
   * region uses the cell style, all others the table style.
   */
  protected SynthContext getContext(JComponent c, Region subRegion, int state) {
    // During updateStyle the CELL context carries the previous cellStyle, which is null the first
    // time. SynthLookAndFeel.updateStyle then returns the style to keep.
    SynthStyle currentStyle = style;
    if(subRegion == Region.CELL) currentStyle = cellStyle;
    return SynthContext.getContext(SynthContext.class, c, subRegion, currentStyle, state);
  }

  protected void updateStyle(JTable c) {
    super.updateStyle(c);

    // state 1: enabled
    SynthContext context = getContext(c, Region.CELL, 1);
    cellStyle = SynthLookAndFeel.updateStyle(context, this);
    context.dispose();
  }
}
