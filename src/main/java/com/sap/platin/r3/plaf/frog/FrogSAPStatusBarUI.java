package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogPanelUI;
import com.sap.platin.r3.control.sapawt.SAPStatusBar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.font.TextAttribute;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;

/**
 * Frog look & feel for SAPStatusBar.<p>
 *
 */

public class FrogSAPStatusBarUI  extends FrogPanelUI 
  implements MouseListener {

  /**
   * createUI returns this one instance for every status bar.
   */
  protected static FrogPanelUI frogstatusbarUI = new FrogSAPStatusBarUI();
  SAPStatusBar mStatusBar;
  
  public FrogSAPStatusBarUI() {
    super();
  }

  /**
   * Returns the shared UI instance
   *
   * @param c  The component to view
   * @return The ui for this status bar
   */
  public static ComponentUI createUI(JComponent c) {
    return frogstatusbarUI;
  }
  
  
  /**
   * Sets the ui painted properties. Must be called after the UI delegate has
   * been created. 
   *
   * @param c The component to set the UI defaults
   */
  public void installUI(JComponent c) {
    super.installUI(c);
    // Holds the last installed status bar.
    mStatusBar = (SAPStatusBar)c;
  }
 
  /**
   * Listens for property changes
   * 
   * @param evt The changed property
   */
  public void propertyChange(PropertyChangeEvent evt) {
    // Panel handling runs first, then the status-bar specific cases.
    super.propertyChange(evt);

    String propName = evt.getPropertyName();
    // initialized triggers a one-time setup of the child controls.
    if("initialized".equals(propName))
      configureControls((JComponent)evt.getSource());
    else if("serviceText".equals(propName) 
    		|| "serviceRequest".equals(propName)
            || "messageText".equals(propName)){
       SAPStatusBar statusBar = (SAPStatusBar)evt.getSource();
       String serviceText = statusBar.getServiceTextLabel().getText();
       // The service label shows only for a SAP service request with non-empty text. It is
       // re-evaluated whenever any of the three properties changes.
       if(statusBar.isSAPServiceRequest()
    		   && serviceText != null && !"".equals(serviceText)){
         statusBar.getServiceTextLabel().setVisible(true);
       } else {
         statusBar.getServiceTextLabel().setVisible(false);
       }
    }
  }
  
  /** 
   * Configure the additional UI controls
   */
  protected void configureControls(JComponent c) {
    SAPStatusBar statusbar = (SAPStatusBar) c;

    if(statusbar.getOpenCloseButton() != null)
      statusbar.getOpenCloseButton().setOpaque(true);

    if(statusbar.getMenuButton() != null)
      statusbar.getMenuButton().setOpaque(true);

    // A 0x0 minimum size lets the layout shrink the status text fully instead of crowding the
    // other controls.
    if(statusbar.getStatusTextLabel() != null)
      statusbar.getStatusTextLabel().setMinimumSize(new Dimension(0, 0));

    if(statusbar.getServiceTextLabel() != null){
      // Hidden until a service request with text arrives. Underline, blue text and the hand cursor
      // make it look like a link.
      statusbar.getServiceTextLabel().setVisible(false);
      statusbar.getServiceTextLabel().putClientProperty(TextAttribute.UNDERLINE, 
                                                        TextAttribute.UNDERLINE_ON);
      // Of the listener methods, only enter and exit act.
      statusbar.getServiceTextLabel().addMouseListener(this);
      statusbar.getServiceTextLabel().setForeground(Color.blue);
    }

  }

  /**
   * Notifies this MouseListener that the <code>MouseEvent</code> <code>e</code>
   * has occurred.
   * @param <code>e</code> <code>MouseEvent</code> that has occurred.
   */
  public void mouseDragged(MouseEvent e) {
  }

  /**
   * Notifies this MouseListener that the <code>MouseEvent</code> <code>e</code>
   * has occurred.
   * @param <code>e</code> <code>MouseEvent</code> that has occurred.
   */
  public void mouseMoved(MouseEvent e) {
  }

  /**
   * Notifies this MouseListener that the <code>MouseEvent</code> <code>e</code>
   * has occurred.
   * @param <code>e</code> <code>MouseEvent</code> that has occurred.
   */
  public void mousePressed(MouseEvent e) {
  }

  /**
   * Notifies this MouseListener that the <code>MouseEvent</code> <code>e</code>
   * has occurred.
   * @param <code>e</code> <code>MouseEvent</code> that has occurred.
   */
  public void mouseReleased(MouseEvent e) {
  }

  /**
   * Notifies this MouseListener that the <code>MouseEvent</code> <code>e</code>
   * has occurred.
   * @param <code>e</code> <code>MouseEvent</code> that has occurred.
   */
  public void mouseClicked(MouseEvent e) {
  }

  /**
   * Notifies this MouseListener that the <code>MouseEvent</code> <code>e</code>
   * has occurred.
   * @param <code>e</code> <code>MouseEvent</code> that has occurred.
   */
  public void mouseEntered(MouseEvent e) {
    Object obj = e.getSource();
    // The cursor changes only over the service label.
    SAPStatusBar statusBar = statusBarOf(obj);
    if(statusBar != null)
      statusBar.getServiceTextLabel().setCursor(new Cursor(Cursor.HAND_CURSOR));
  }

  private static SAPStatusBar statusBarOf(Object obj) {
    if(!(obj instanceof Component))
      return null;
    SAPStatusBar statusBar = (SAPStatusBar)SwingUtilities.getAncestorOfClass(SAPStatusBar.class, (Component)obj);
    return (statusBar != null && obj == statusBar.getServiceTextLabel()) ? statusBar : null;
  }

  /**
   * Notifies this MouseListener that the <code>MouseEvent</code> <code>e</code>
   * has occurred.
   * @param <code>e</code> <code>MouseEvent</code> that has occurred.
   */
  public void mouseExited(MouseEvent e){
    Object obj = e.getSource();
    SAPStatusBar statusBar = statusBarOf(obj);
    if(statusBar != null)
      statusBar.getServiceTextLabel().setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); 
  }
}
