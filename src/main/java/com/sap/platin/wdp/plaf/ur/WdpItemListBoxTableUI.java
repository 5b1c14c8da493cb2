package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.wdp.awt.WdpItemListBox;
import com.sap.platin.wdp.plaf.common.WdpDynamicColor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * UI class for a itemlist box. It allows row selection and no column selection,
 * has no cell cursor and does not allow any cell content to be edited in edit mode.
 *<p>
 * It also deceives the user by telling him that the table has focus and therefore
 * always paints a row as selected which is not really selected but which has the focus.
 *<p>
 * Because we have the requierment that only with a keystroke or a mouseclick a
 * row is selected we have to override all attempts from the Swing-Framework
 * that is initiate by a focus changed.
 *
 */
public class WdpItemListBoxTableUI extends BasicTableUI {

  /**
   * An instance of the <code>WdpItemListBoxTable</code> that is using this UI.
   */
  WdpItemListBox.WdpItemListBoxTable mListTable;

  /**
   * The <code> WdpItemListBoxTableUI</code> needs no <code>JComponent</code> as only
   * constructing argument. It's the Default-Constructor of the superclass <code>BasicTableUI</code>.
   *
   * @param c the <code>JComponent</code> that draws this.
   * @return a created <code>ComponentUI</code>.
   */
  public static ComponentUI createUI(JComponent c) {
    // Returns a new instance per table, because installUI stores the table in mListTable.
    return new WdpItemListBoxTableUI();
  }

  /**
   * In this <code>WdpItemListBoxTableUI</code> we need a <code> WdpItemListBoxTable<code> to draw on
   * and not a simple <code>JTable</code>.
   */
  public void installUI(JComponent c) {
    // Must be set before super.installUI, because BasicTableUI.installUI calls
    // installKeyboardActions, which reads mListTable. Only WdpItemListBoxTable components pass the
    // cast.
    mListTable = (WdpItemListBox.WdpItemListBoxTable) c;
    super.installUI(c);
    // the selected items in the colour of the design, the text in that of the other items; colours
    // of the application, so that the design's cell style does not replace them
    mListTable.setSelectionBackground(new WdpDynamicColor(mListTable, "Ur.ItemListBox.selected"));
    mListTable.setSelectionForeground(new WdpDynamicColor(mListTable, "Ur.ItemListBox.standard"));
  }

  /**
   * Because we have a mouse and a keyboard used from the user, we have to override some
   * methods of the <code>BasicTableUI</code> and because we don't have abstract classes
   * we have to create a subclass of the standard-MouseInputHandler-inner-class.
   *
   * @return a created <code>FocusMouseInputHandler</code>
   */
  protected MouseInputListener createMouseInputListener() {
    // Replaces the standard handler, so a click moves the focused row instead of the JTable
    // selection.
    return new FocusMouseInputHandler();
  }

  /**
   * Standard-Keyhandling in Swing tables is done with en ActionMap and a InputMap. We have our own Input-
   * and ActMap. The ActMap is created by the method <code>getActionMap</code> because of the inner-class
   * <code>SelectionAction</code>. Using JTable standard-InputMap would be not a object that has nothing to
   * do with JTable. That's why we create an UIResource of a InputMap.
   */
  protected void installKeyboardActions() {
    ActionMap map = getActionMap();
    // replaceUIActionMap swaps only the UI-resource map, so maps the client installed on the table
    // stay in front of it.
    SwingUtilities.replaceUIActionMap(mListTable, map);
    // The action names put in getActionMap must match the names bound in this input map.
    InputMap inputMap = (InputMap)UIManager.get("Ur.ItemListBox.ancestorInputMap");
    SwingUtilities.replaceUIInputMap(mListTable,JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,inputMap);
  }

  /**
   * Creates a ActionMap with keystrokes that we allow for our Table.
   *
   * @return the created ActionMap
   */
  private ActionMap getActionMap() {
    ActionMap map = new ActionMapUIResource();
    // The flags are direction, whether selection follows, and whether it extends; the moveFocus
    // actions move only the focused row and leave the selection alone.
    map.put("moveNextRow", new NavigationAction(true, true, false));
    map.put("movePrevRow", new NavigationAction(false, true, false));                                      
    map.put("moveFocusNextRow", new NavigationAction(true, false, false));
    map.put("moveFocusPrevRow", new NavigationAction(false, false, false));
    map.put("moveNextRowExtSel", new NavigationAction (true, true, true));
    map.put("movePrevRowExtSel", new NavigationAction(false, true, true));                                      
    map.put("moveFirstRow", new HomeEndAction(true, true, false));
    map.put("moveLastRow", new HomeEndAction(false, true, false));
    map.put("moveFocusFirstRow", new HomeEndAction(true, false, false));
    map.put("moveFocusLastRow", new HomeEndAction(false, false, false));
    map.put("moveFirstRowExtSel", new HomeEndAction(true, true, true));
    map.put("moveLastRowExtSel", new HomeEndAction(false, true, true));
    map.put("toggleRowSelection", new SelectionAction(false));
    map.put("toggleRowSelectionExtSel", new SelectionAction(true));
    // leaving the list box moves the focus to the next or previous component,
    // as when leaving a GroupBox with the tab key.
    map.put("leaveContainer", new LeaveContainerAction(true));
    map.put("leaveContainerBackw", new LeaveContainerAction(false));
    return map;
  }

  /**
   * FocusMouseInputHandler is an event handler that does nothing but changing
   * the focused row.
   *
   */
  protected class FocusMouseInputHandler extends MouseInputHandler {

    protected FocusMouseInputHandler() {
      super();
    }

    /**
     * This return value of this method is overriden. It does nothing when the right
     * mousebutton is pressed or every other button but the left one.<br>
     * This method decides which row is focused as only the focused row has to be repainted
     * because the selection always stays the same.
     *
     * @see javax.swing.plaf.basic.BasicTableUI.MouseInputHandler#mouseReleased
     */
    public void mouseReleased(MouseEvent e) {
      // The base handling runs first; only then is the focused row moved.
      super.mouseReleased(e);
      if (shouldIgnore(e))
        return;
      WdpItemListBox.WdpItemListBoxTable lbt = (WdpItemListBox.WdpItemListBoxTable) e.getSource();
      // A click below the last row gives -1, which is passed to setFocusedRow unchanged.
      int row = lbt.rowAtPoint(e.getPoint());
      lbt.setFocusedRow(row);
      lbt.repaint();
    }

    /**
     * Checks whether or not this event type may start event processing.
     * If the left mouse button is pressed this method returns false. If the method
     * returns true mouse events won't be processed.
     *
     * @param e MouseEvent to be checked
     * @return true if the right mouse button was clicked, the event was consumed
     * or if the JTable is disabled; false otherwise
     */
    private boolean shouldIgnore(MouseEvent e) {
      return e.isConsumed() ||
        !SwingUtilities.isLeftMouseButton(e) ||
        !WdpItemListBoxTableUI.this.table.isEnabled();
    }
  }

  /**
   * NavigationAction is a <code>javax.swing.AbstractAction</code> that controls
   * all movements of focus and selection caused by the arrow keys.
   * <br>
   * The <code>changeSelection</code> and <code>extendSelection</code> flags determine,
   * if the new focused row will be selected or if the selection will also be extended
   * by including the range between the old focused row and the new focused row.<br>
   * This also can be used to deselect extended selection.
   * <p>
   * Although those flags aren't <code>private final</code> they don't have to be changed.
   *
   */
  protected static class NavigationAction extends AbstractAction {

    private boolean mNext;
    private boolean mChangeSelection;
    private boolean mExtendSelection;

    /**
     * NavigationAction Construcotor.
     *
     * @param next For down keystroke true else false.
     * @param changeSelection is true if the keyboardaction should cause a selection.
     * Otherwise is false.
     * @param extendSelection is true if the keyboardaction is allowed to multiselect.
     * Otherwise is false.
     */
    public NavigationAction(boolean next, boolean changeSelection, boolean extendSelection) {
      mNext = next;
      mChangeSelection = changeSelection;
      mExtendSelection = extendSelection;
    }

    /**
     * Implements the abstract method <code>actionPerformed</code>. Because we only allow
     * Up- and Down-Keystrokes, we have to get the Down- or Up-Indeks.
     * <p>
     * Because we allow no editing the column must not be changed. At this point we're no
     * using the selected column, but that's why we ask for a range. We expect in
     * <code>ItemListBoxes</code> that only Column(0) is selectable or maybe more than one row
     * but every row is selected.
     * <p>
     * When selection is being changed, user cannot extend the selection.<br>
     * Because we have to be ready for extreme selections we use the <code>setSelectionInterval</code>
     * method for every Interval (<code>DeselectionAction</code>, <code>useExtendedSelection</code>-Case
     * and default-Case).
     * <br>
     * Only if the focus is changed we will have to repaint the table because we have to repaint
     * the previous focused row that we'll be not able use later on and the
     * newly focused row.
     *
     * @param e <code>javax.swing.event.ActionEvent</code> that has caused this action
     */
    public void actionPerformed(ActionEvent e) {
      WdpItemListBox.WdpItemListBoxTable lbt = (WdpItemListBox.WdpItemListBoxTable) e.getSource();
      ListSelectionModel sm = lbt.getSelectionModel();
      int fCol = lbt.getFocusedColumn();
      int fRow = lbt.getFocusedRow();
      int nRow;
      // There is no wrap-around: past the first or last row, or with no valid focused column, the
      // key does nothing.
      if (mNext) nRow = fRow + 1;
      else nRow = fRow - 1;
      if ((nRow >= 0) && (nRow < lbt.getRowCount()) &&
        ((fCol >= 0) && (fCol < lbt.getColumnCount()))) {
          // Focus moves even in a read-only table; the selection changes only when the action
          // allows it and the table is not read-only.
          lbt.setFocusedRow(nRow);
          if (mChangeSelection && !(lbt.isReadOnly())) {
            if (!mExtendSelection) {
              sm.setSelectionInterval(nRow, nRow);
            } else {
              // An unselected target row is added. Moving onto a selected row deselects the row
              // being left, so reversing direction shrinks the run: with rows 2 to 4 selected and
              // focus on 4, Shift+Up removes 4.
              if (!sm.isSelectedIndex(nRow)) {
                sm.addSelectionInterval(nRow, nRow);
              } else if (sm.isSelectedIndex(fRow)) {
                  sm.removeSelectionInterval(fRow, fRow);
              }
            }
          }
        // Repaints only when the focused row actually moved.
        lbt.repaint();
      }
    }
  }

  /**
   * HomeEndAction is a <code>javax.swing.AbstractAction</code> that controls
   * all movements of focus and selection caused by the HOME and END keys.
   * <br>
   * The <code>changeSelection</code> and <code>extendSelection</code> flags determine,
   * if the new focused row will be selected or if the selection will also be extended
   * by including the range between the old focused row and the new focused row.<br>
   * This also can be used to deselect extended selection.
   * <p>
   * Although those flags aren't <code>private final</code> they don't have to be changed.
   *
   */
  protected static class HomeEndAction extends AbstractAction {

    private boolean mHome;
    private boolean mChangeSelection;
    private boolean mExtendSelection;

    /**
     * HomeEndAction Constructor.
     *
     * @param home For HOME keystroke true else false.
     * @param changeSelection is true if the keyboardaction should cause a selection.
     * Otherwise is false.
     * @param extendSelection is true if the keyboardaction is allowed to multiselect.
     * Otherwise is false.
     */
    public HomeEndAction(boolean home, boolean changeSelection, boolean extendSelection) {
      mHome = home;
      mChangeSelection = changeSelection;
      mExtendSelection = extendSelection;
    }

    /**
     * Implements the abstract method <code>actionPerformed</code>. Because we only allow
     * HOME and END-Keystrokes, we have to test which keybord action was pressed.
     * <p>
     * When selection is being changed, but user cannot extend the selection.<br>
     * We can use in every case the same method <code>setSelectionInterval</code> because
     * we can use the extreme case, that there's only one selectet Interval.
     * <br>
     * Only if the focus is changed we will have to repaint the table.
     *
     * @param e <code>javax.swing.event.ActionEvent</code> that has caused this action.
     */
    public void actionPerformed(ActionEvent e) {
      WdpItemListBox.WdpItemListBoxTable lbt = (WdpItemListBox.WdpItemListBoxTable) e.getSource();
      ListSelectionModel sm = lbt.getSelectionModel();
      int fRow = lbt.getFocusedRow();
      // Home goes to 0 and End to rowCount - 1, which is -1 on an empty table. Unlike the arrow
      // keys, there is no range check.
      int index = 0;
      if (mHome) index = 0;
      else index = lbt.getRowCount() - 1;
      lbt.setFocusedRow(index);
      if (mChangeSelection && !(lbt.isReadOnly())) {
        if (!mExtendSelection) {
          sm.setSelectionInterval(index, index);
        } else {
          // Replaces the selection with the range from the old focused row to the target, e.g.
          // focus 3 and Shift+End in 10 rows selects 3 to 9.
          sm.setSelectionInterval(fRow, index);
        }
      }
      lbt.repaint();
    }
  }

  /**
   * SelectionAction is a <code>javax.swing.AbstractAction</code> that toggles
   * the selection of the focused row.
   * <p>
   * The <code>extendSelection</code> flag determines, if the selection will also be
   * extended by including only the new focused row or if the formerly selected rows
   * will be deselected.
   * This also can be used to deselect extended selection.
   * <p>
   * Although those flags aren't <code>private final</code> they don't have to be changed.
   *
   */
  protected static class SelectionAction extends AbstractAction {

    private boolean mExtendSelection;

    /**
     * SelectionAction Constructor.
     *
     * @param extendSelection is true if the keyboardaction is allowed to multiselect.
     * Otherwise is false.
     */
    public SelectionAction(boolean extendSelection) {
      mExtendSelection = extendSelection;
    }

    /**
     * Implements the abstract method <code>actionPerformed</code>. If the focused row is
     * selected it is deselected, otherwise it is selected.
     * <br>
     * With extended selection the focused row is added to the selection, otherwise it
     * replaces the selection.
     *
     * @param e <code>javax.swing.event.ActionEvent</code> that has caused this action.
     */
    public void actionPerformed(ActionEvent e) {
      WdpItemListBox.WdpItemListBoxTable lbt = (WdpItemListBox.WdpItemListBoxTable) e.getSource();
      ListSelectionModel sm = lbt.getSelectionModel();
      int fRow = lbt.getFocusedRow();
      // A read-only table ignores the toggle.
      if (!(lbt.isReadOnly())) {
        if (!sm.isSelectedIndex(fRow)) {
          if (mExtendSelection) {
            // Extended toggling adds the row to the selection; plain toggling makes it the only
            // selected row.
            sm.addSelectionInterval(fRow, fRow);
          } else {
            sm.setSelectionInterval(fRow, fRow);
          }
        } else
          sm.removeSelectionInterval(fRow, fRow);
      }
    }
  }

  /**
   * LeaveContainerAction is a <code>javax.swing.AbstractAction</code> that moves
   * the focus out of the list box.
   * <p>
   * Although those flags aren't <code>private final</code> they don't change.
   */
  protected static class LeaveContainerAction extends AbstractAction {

    private boolean mForward;

    /**
     * LeaveContainerAction Constructor.
     *
     * @param dir specifies the direction of the focus transfer. If the value is
     * <code>true</code>forward else <code>false</code>.
     */
    public LeaveContainerAction(boolean dir) {
      mForward = dir;
    }

    /**
     * Implements the abstract method <code>actionPerformed</code>. Transfers the focus
     * forward or backward depending on the direction.
     *
     * @param e <code>javax.swing.event.ActionEvent</code> that has caused this action.
     */
    public void actionPerformed(ActionEvent e) {
      // The event source must be a Component; the focus traversal policy picks the next or
      // previous component.
      Component c = (Component) e.getSource();
      if (mForward)
        c.transferFocus();
      else
        c.transferFocusBackward();
    }
  }
}
