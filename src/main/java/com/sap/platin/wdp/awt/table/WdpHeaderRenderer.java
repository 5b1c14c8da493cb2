/*
 * Acts as both renderer and editor for table header cells. For rendering, it configures this
 * button itself from the cell value and the header's font and colours, then returns it. For
 * editing, it does the same setup and then copies the text, icon, tooltip, font and background
 * onto a separate HeaderRendererButton, which is made once and reused; pressing that button stops
 * the edit. Editing is offered only when the instance was built as an editor. Editor listeners
 * live in a private list, and both stop and cancel notify them.
 */
package com.sap.platin.wdp.awt.table;

import com.sap.platin.wdp.awt.WdpAbstractHTMLJButton;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a header cell of the table; as editor it shows a button that ends the edit when
 * pressed.
 */
public class WdpHeaderRenderer extends WdpAbstractHTMLJButton implements TableCellRenderer, TableCellEditor {
  /**
   * This is the header that supplies the font and foreground; it may be null, in which case the
   * button's own values stay.
   */
  protected JTableHeader       mTableHeader;
  protected boolean            mIsEditor;
  protected boolean            mIsGroupHeader;
  private HeaderRendererButton mHeaderButton;
  private EventListenerList    mListenerList = new EventListenerList();

  public WdpHeaderRenderer(JTableHeader header, boolean isEditor, boolean isGroupHeader) {
    mTableHeader = header;
    mIsEditor = isEditor;
    mIsGroupHeader = isGroupHeader;
  }

  protected Component setupElement(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                   int row, int column, boolean isEditor) {
    // A null value renders as empty text.
    setText(value != null ? value.toString() : "");
    if (mTableHeader != null) {
      setFont(mTableHeader.getFont());
      setForeground(mTableHeader.getForeground());
    }
    // A null table counts as enabled.
    setEnabled(table == null || table.isEnabled());
    return this;
  }

  protected WdpTableHeaderButton getDefaultRenderer() {
    return new WdpTableHeaderButton();
  }

  protected HeaderRendererButton getHeaderButton() {
    return new HeaderRendererButton();
  }

  /**
   * @return true if pressing the header cell triggers an action
   */
  public boolean isActionActive() {
    return mIsEditor;
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    return setupElement(table, value, isSelected, hasFocus, row, column, false);
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                               int row, int column) {
    // The setup runs on this button first, because the editor button copies its text, icon,
    // tooltip, font and background from it below.
    setupElement(table, value, isSelected, true, row, column, true);
    // The editor button is created lazily on the first edit, so its stop-editing listener is
    // attached only once.
    if (mHeaderButton == null) {
      mHeaderButton = getHeaderButton();
      mHeaderButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          stopCellEditing();
        }
      });
    }
    mHeaderButton.setText(getText());
    mHeaderButton.setIcon(getIcon());
    mHeaderButton.setToolTipText(getToolTipText());
    mHeaderButton.setFont(getFont());
    mHeaderButton.setBackground(getBackground());
    return mHeaderButton;
  }

  /**
   * The editor value is the header text; editing does not change it.
   */
  public Object getCellEditorValue() {
    return getText();
  }

  public boolean isCellEditable(EventObject anEvent) {
    return isActionActive();
  }

  /**
   * Returning false means that starting an edit leaves the table's selection as it is.
   */
  public boolean shouldSelectCell(EventObject anEvent) {
    return false;
  }

  public boolean stopCellEditing() {
    fireEditingStopped();
    // Stopping never refuses: listeners are told, and the result is always true.
    return true;
  }

  public void cancelCellEditing() {
    Object[] listeners = mListenerList.getListenerList();
    // EventListenerList stores pairs of class and listener, so stepping back by two visits each
    // pair from the last added to the first, with the listener at i + 1.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == CellEditorListener.class) {
        ((CellEditorListener)listeners[i + 1]).editingCanceled(new ChangeEvent(this));
      }
    }
  }

  private void fireEditingStopped() {
    Object[] listeners = mListenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == CellEditorListener.class) {
        ((CellEditorListener)listeners[i + 1]).editingStopped(new ChangeEvent(this));
      }
    }
  }

  public void addCellEditorListener(CellEditorListener l) {
    mListenerList.add(CellEditorListener.class, l);
  }

  public void removeCellEditorListener(CellEditorListener l) {
    mListenerList.remove(CellEditorListener.class, l);
  }

  /**
   * The button shown while a header cell is edited.
   */
  public class HeaderRendererButton extends WdpTableHeaderButton {
    public HeaderRendererButton() {
      super();
    }

    /**
     * @return the key of the accessibility texts of the button
     */
    public String getURComponentKey() {
      // A fixed key is returned whatever the header's content.
      return "AccUR.Button";
    }
  }
}
