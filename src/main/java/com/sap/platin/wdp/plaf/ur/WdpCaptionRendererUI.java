package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrLabelUI;
import com.sap.platin.base.control.usability.TextTransferHandler;
import com.sap.platin.wdp.awt.WdpCaptionRenderer;
import com.sap.platin.wdp.control.usability.AccessKeyManager;
import com.sap.platin.wdp.control.usability.SlippyKeyManager;

import java.awt.Component;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * UI for WdpCaptionRenderer UIDelegate
 * 
 * 
 */
public class WdpCaptionRendererUI extends UrLabelUI {
  // Shared instance
  protected static WdpCaptionRendererUI wdpJCaptionRendererlUI = new WdpCaptionRendererUI();
  
  /**
   * All captions share one delegate, so nothing per-component is stored on it.
   */
  public static ComponentUI createUI(JComponent c) {
    return wdpJCaptionRendererlUI;
  }

  /**
   * Customized property change method for widgets specific properties.
   * 
   * @param evt generic event data.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    // Defaults are applied first; the branches below then override font, border or opacity.
    super.propertyChange(evt);
    
    String propertyName = evt.getPropertyName();
    JComponent obj = (JComponent)evt.getSource();
    
    if("fontchange".equals(propertyName)) {
      // Difference with default Label UI:
      // 1. group captions have different font
      // 2. captions of design "tray" have a different font
    if(((WdpCaptionRenderer)obj).getDesign() == 1) {
        // Design 1 takes precedence over the group style.
        obj.setFont(ResManager.getFont(obj, "Ur.Tray.font"));
      } else {
      // non-tray caption - the "group" style has its own font and border
        if("group".equals(obj.getClientProperty("style"))) {
          obj.setFont(ResManager.getFont(obj, "Ur.CaptionGroup.font"));
          // Only the fontchange branch sets the group border; a style change on its own sets just
          // the font.
          obj.setBorder(UIManager.getBorder("Ur.Group.captionBorder"));
        }
        else {
          obj.setFont(ResManager.getFont(obj, "Ur.Label.font"));
        }
      }
    } else if("design".equals(propertyName)) {
      // A design change to any other value keeps the current font.
      if(((WdpCaptionRenderer)obj).getDesign() == 1) {
        obj.setFont(ResManager.getFont(obj, "Ur.Tray.font"));
      }
    } else if("style".equals(propertyName)) {
      if("group".equals(obj.getClientProperty("style"))) {
        obj.setFont(ResManager.getFont(obj, "Ur.CaptionGroup.font"));
      }
    } else if("Context".equals(propertyName)) {
      // Opacity is only turned off here; any other context value leaves it as it was.
      if("TABLE".equals(evt.getNewValue())) {
        // Captions inside a table are transparent
        obj.setOpaque(false);
      }
    }
  }

  /**
   * Installs the default keyboard actions and then replaces the focused input map
   * and the copy action.
   */
  protected void installKeyboardActions(JLabel l) {
    // The order matters: super installs the default maps first, and the two calls below then
    // override parts of them.
    super.installKeyboardActions(l);
    modifyInputMap(l);
    modifyActionMap(l);
  }
  
  /**
   * Replaces the focused UI input map with the abstract label input map.
   *  
   * @param l the JLabel
   */
  private void modifyInputMap(JLabel l){
    InputMap nm = (InputMap) UIManager.get("Ur.AbstractLabel.focusInputMap");
    // Replaces only the UI parent of the focused input map.
    SwingUtilities.replaceUIInputMap(l, JComponent.WHEN_FOCUSED, nm);
  }

  /**
   * Installs the copy action and the text transfer handler.
   * 
   * @param l the JLabel
   */
  private void modifyActionMap(JLabel l) {
    ActionMap am = l.getActionMap();
    // The copy action works through the transfer handler set on the next line.
    am.put("copy", TransferHandler.getCopyAction()); 
    l.setTransferHandler(TextTransferHandler.getTextTransferHandler());
  }

  /**
   * Paints the enabled text and, while the access key manager is active,
   * the access key of the label.
   * @param l the label
   * @param g graphics
   * @param  s string to be displayed
   * @param  textX x-coordinate
   * @param  textY y-coordinate
   */
  protected void paintEnabledText(JLabel l, Graphics g, String s, int textX, int textY)
  {
          super.paintEnabledText(l, g, s, textX, textY);
          
          // The key is drawn over the text that has already been painted. This happens only while
          // the access key manager is active and wants the key shown.
          if(SlippyKeyManager.getInstance().isAccessKeyManagerActive()) {
            Component akc = AccessKeyManager.getAccessKeyContainer(l);
            AccessKeyManager akm = SlippyKeyManager.getInstance().getAccessKeyManager();
            // akc is null when the label has no access key container; then no key is painted.
            if (akc != null && akm.shouldDisplayKey(akc) ){
              String labelText = l.getText();
              akm.paintKeyMnemonic(akc, l, g, labelText, textX, textY);
            }
           }
         }
}
