package com.sap.components.util.awt;

import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.ToolTipManager;

/**
 * A label that shows its whole text as tooltip when the text is cut because the label is
 * narrower than the text; a tooltip set on it takes precedence.
 */
@SuppressWarnings("serial")
public class TooltipLabel extends JLabel {

  public TooltipLabel() {
    ToolTipManager.sharedInstance().registerComponent(this);
  }

  @Override
  public String getToolTipText(MouseEvent event) {
    String tooltip = super.getToolTipText(event);
    if (tooltip == null && getText() != null && getWidth() < getPreferredSize().width) {
      tooltip = getText();
    }
    return tooltip;
  }
}
