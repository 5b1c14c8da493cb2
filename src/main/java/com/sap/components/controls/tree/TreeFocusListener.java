/*
 * Turns the tree's focus and selection painting on when focus is gained, unless the renderer
 * already shows focus, and off on any action event; focus loss changes nothing.
 */
package com.sap.components.controls.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public class TreeFocusListener implements FocusListener, ActionListener{
  public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/tree/TreeFocusListener.java#3 $";
  private SapTree tree;
  
  public TreeFocusListener(SapTree tree)
  {
    this.tree = tree;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    setShowSelection( false);
  }
  
  private void setShowSelection(boolean b)
  {
    if( tree.getRenderer() != null )
    {
      tree.getRenderer().setShowFocus( b);
      // Selection painting is switched only when the tree hides its selection; otherwise only the
      // focus mark follows focus, and the tree is repainted either way.
      if( tree.getHideSelection())
    {
        ((SelectionModel)tree.getJTree().getSelectionModel()).setShowSelection( b);
      tree.getRenderer().setShowSelection(b);
      }
      tree.repaint();
    }
  }
  
  public void focusGained(FocusEvent e)
  {
    if(! tree.getRenderer().getShowFocus())
      setShowSelection(true);
  }

  public void focusLost(FocusEvent e)
  {
  }

}
