/*
 * Switches a tree's focus and selection highlight on when the tree gains focus, and off when
 * actionPerformed fires, for instance from a Swing Timer. The renderer's focus flag changes
 * whenever a renderer exists. The selection model and renderer selection flags change only when
 * the tree hides its selection, and a repaint follows.
 */
package com.sap.components.controls.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Timer;

public class TreeFocusListener implements FocusListener, ActionListener
{
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/tree/TreeFocusListener.java#1 $";

  private static final int DELAY = 100;
  private SapTree tree;

  private Timer timer;

  public TreeFocusListener(SapTree tree) {
    this.tree = tree;
  }

  public void actionPerformed(ActionEvent e) {
      setShowSelection(false);
  }


  private void setShowSelection(boolean b) {
    if (tree.getRenderer() != null)
    {
            tree.getRenderer().setShowFocus(b);
            if (tree.getHideSelection()) {
              ((SelectionModel) tree.getJTree().getSelectionModel()).setShowSelection(b);
              tree.getRenderer().setShowSelection(b);
        }
        tree.repaint();
    }
  }

  /**
   * Skipped when focus is already shown, which avoids a redundant repaint.
   */
  public void focusGained(FocusEvent e) {
      if (!tree.getRenderer().getShowFocus()) {
          setShowSelection(true);
      }
  }
  public void focusLost(FocusEvent e) {
  }

}
