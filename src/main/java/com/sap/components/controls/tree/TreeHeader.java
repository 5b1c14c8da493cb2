package com.sap.components.controls.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The header row of a column or list tree: one HeaderButton per column in column order, laid out
 * by HeaderLayout. A click selects the column and is reported as a header click.
 */
public class TreeHeader extends JPanel {

  private SapTree mSapTree;

  public TreeHeader(SapTree tree) {
    mSapTree = tree;
    setLayout(new HeaderLayout(tree));
  }

  /**
   * Adds the button of the next column.
   */
  void addColumn(String title) {
    final HeaderButton button = new HeaderButton();
    button.setText(title);
    final int index = getComponentCount();
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        int mods = e.getModifiers();
        clickHeader(index, (mods & ActionEvent.SHIFT_MASK) != 0, (mods & ActionEvent.CTRL_MASK) != 0);
      }
    });
    button.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        if (SwingUtilities.isRightMouseButton(e)) {
          mSapTree.fireRequestHeaderContextMenu(mSapTree.getColumnManager().getKeyForIndex(index));
        }
      }
    });
    add(button);
    revalidate();
  }

  /**
   * Selects a column (extends the column selection with multi, flips it with toggle) and reports
   * the header click.
   */
  public void clickHeader(int column, boolean multi, boolean toggle) {
    SelectionModel selModel = (SelectionModel) mSapTree.getJTree().getSelectionModel();
    boolean selected = selModel.getSelectedColumns().size() > 0 && isColumnSelected(selModel, column);
    if (!multi && !toggle) {
      selModel.clearColumnSelection();
    }
    selModel.setColumnSelected(column, !(toggle && selected));
    for (int i = 0; i < getComponentCount(); i++) {
      ((HeaderButton) getComponent(i)).setSelected(isColumnSelected(selModel, i));
    }
    mSapTree.fireHeaderClick(column, mSapTree.getColumnManager().getKeyForIndex(column));
  }

  private boolean isColumnSelected(SelectionModel selModel, int column) {
    com.sap.components.util.IntVector cols = selModel.getSelectedColumns();
    for (int i = 0; i < cols.size(); i++) {
      if (cols.valueAt(i) == column) {
        return true;
      }
    }
    return false;
  }

  /**
   * Index of the header button of the column with this key, -1 if there is none.
   */
  public int getKeyIndex(String name) {
    int idx = mSapTree.getColumnManager().getIndexForKey(name);
    return (idx >= 0 && idx < getComponentCount()) ? idx : -1;
  }

  public void focusHeaderButton(int index) {
    if (index >= 0 && index < getComponentCount()) {
      getComponent(index).setFocusable(true);
      getComponent(index).requestFocusInWindow();
    }
  }
}
