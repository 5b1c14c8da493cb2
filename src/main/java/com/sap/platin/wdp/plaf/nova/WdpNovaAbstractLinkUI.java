/*
 * Nova link UI base that picks link text colours from UIManager keys by enabled state, rollover
 * and link type, changes when a link keeps its link colour under the High Contrast look and feel,
 * and draws no focus indicator.
 */
package com.sap.platin.wdp.plaf.nova;

import com.sap.platin.wdp.api.Standard.LinkType;
import com.sap.platin.wdp.control.Standard.LinkViewI;
import com.sap.platin.wdp.plaf.ur.WdpAbstractLinkUI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;

public abstract class WdpNovaAbstractLinkUI extends WdpAbstractLinkUI {

  /**
   * Disabled links always get Link.disabledForeground. An enabled link that is rolled over with
   * rollover enabled gets Link.rolloverForeground whatever its type; otherwise types 0 to 3 map to
   * the navigation, function, reporting and result colours, and any other type leaves the result
   * null.
   */
  protected Color getTextColor(JComponent c) {
    Color foreground = null;

    if (c.isEnabled()) {
      //set foreground depending on type
      LinkType type = getType(c);

      if (((javax.swing.AbstractButton) c).getModel().isRollover() && ((javax.swing.AbstractButton) c).isRolloverEnabled()) {
        foreground = javax.swing.UIManager.getColor("Link.rolloverForeground");
      }
      else {
        switch (type.intValue()) {
          case 0:
            foreground = javax.swing.UIManager.getColor("Link.navigationForeground");
            break;
          case 1:
            foreground = javax.swing.UIManager.getColor("Link.functionForeground");
            break;
          case 2:
            foreground = javax.swing.UIManager.getColor("Link.reportingForeground");
            break;
          case 3:
            foreground = javax.swing.UIManager.getColor("Link.resultForeground");
            break;
          default:
            break;
        } // end switch

      } // end else
    }// end isEnable
    else {
      foreground = javax.swing.UIManager.getColor("Link.disabledForeground");
    }

    return foreground;
  }

  protected abstract LinkType getType(JComponent c);

  /**
  * Checks if the AbstractButton c takes the colour of a link.
  */
  protected boolean isLink(JComponent c) {
    LinkViewI downloadview = (LinkViewI) c;
    LinkType type = downloadview.getType();
    // Only under the High Contrast look and feel is the inherited rule replaced: for example a
    // rolled-over link of type 1 returns false, while a rolled-over type 2 link or a link with a
    // null type returns true.
    if ("High Contrast".equals(javax.swing.UIManager.get("lookAndFeel")) ) {

      // function (1) and navigation (0) links lose the link colour on rollover
      if (type != null && ((javax.swing.AbstractButton) c).getModel().isRollover() && (type.intValue() == 1 || type.intValue() == 0))
        return false;
      else
        return true;

    }
    else
      return super.isLink(c);
  }
  
  /**
   * Empty body: this UI draws no focus indicator of its own.
   */
  protected void paintFocus(Graphics g, javax.swing.AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect) {
  }
}
