/*
 * Styles text view renderers from "Ur" resources in response to their property events.
 * installDefaults resolves three colors once into static fields, and propertyChange uses them for
 * rollover and table-context changes. updateFont maps the design value's integer to a font key.
 * updateColors maps the semantic color to a foreground and background, decides opacity, and
 * re-sets the HTML text through configureText. Because the colors are static, every instance
 * shares them, and the last installDefaults call decides their values.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.api.Standard.TextViewDesign;
import com.sap.platin.wdp.api.Standard.TextViewSemanticColor;
import com.sap.platin.wdp.awt.WdpTextViewRenderer;
import com.sap.platin.wdp.plaf.common.WdpDynamicColor;
import com.sap.platin.wdp.plaf.common.WdpDynamicColorUIResource;

import java.awt.Color;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.ComponentUI;

import sun.swing.DefaultLookup;

public class WdpTextViewUI extends WdpAbstractLabelRendererUI {

  /**
   * Static and shared by all instances; each installDefaults call overwrites these three fields
   * with colors resolved for the label being installed.
   */
  protected static Color mTextViewStandard;
  protected static Color mPopupTriggerRolloverForeground;
  protected static Color mTextViewTableBackground;
  
  public static ComponentUI createUI(JComponent c) {
    return new WdpTextViewUI();
  }

  protected void installDefaults(JLabel c) {
    super.installDefaults(c);
    // Each color is looked up through DefaultLookup with a WdpDynamicColor for the matching "Ur."
    // key as fallback, then copied into a plain opaque Color built from its RGB, so later changes
    // to the source object are not seen.
    mTextViewStandard= new Color(DefaultLookup.getColor(c, this, "TextView.standard", new WdpDynamicColor(c, "Ur.TextView.standard")).getRGB());
    mPopupTriggerRolloverForeground = new Color(DefaultLookup.getColor(c, this, "PopupTrigger.rolloverForeground", new WdpDynamicColor(c, "Ur.PopupTrigger.rolloverForeground")).getRGB());
    mTextViewTableBackground = new Color(DefaultLookup.getColor(c, this, "TextView.tableBackground", new WdpDynamicColor(c, "Ur.TextView.tableBackground")).getRGB());
    
  }

  protected void updateFont(Object obj) {
    WdpTextViewRenderer textview = (WdpTextViewRenderer) obj;

    TextViewDesign designValue = textview.getDesign();

    if (designValue != null) {
      // Values 0 to 10 each select one font key; for example, a design whose intValue is 3 gets
      // "Ur.TextView.header3Font". Any other value, or a null design, leaves the font unchanged.
      switch (designValue.intValue()) {
        case 0:
          textview.setFont(ResManager.getFont(textview, "Ur.TextView.emphasizedFont"));
          break;
        case 1:
          textview.setFont(ResManager.getFont(textview, "Ur.TextView.header1Font"));
          break;
        case 2:
          textview.setFont(ResManager.getFont(textview, "Ur.TextView.header2Font"));
          break;
        case 3:
          textview.setFont(ResManager.getFont(textview, "Ur.TextView.header3Font"));
          break;
        case 4:
          textview.setFont(ResManager.getFont(textview, "Ur.TextView.header4Font"));
          break;
        case 5:
          textview.setFont(ResManager.getFont(textview, "Ur.TextView.labelFont"));
          break;
        case 6:
          textview.setFont(ResManager.getFont(textview, "Ur.TextView.labelSmallFont"));
          break;
        case 7:
          textview.setFont(ResManager.getFont(textview, "Ur.TextView.legendFont"));
          break;
        case 8:
          textview.setFont(ResManager.getFont(textview, "Ur.TextView.referenceFont"));
          break;
        case 9:
          textview.setFont(ResManager.getFont(textview, "Ur.TextView.standardFont"));
          break;
        case 10:
          textview.setFont(ResManager.getFont(textview, "Ur.TextView.monospacedFont"));
          break;
        default:
      }
    }
  }

  public void propertyChange(PropertyChangeEvent evt) {
    super.propertyChange(evt);

    // Events from sources other than a WdpTextViewRenderer get only the superclass handling.
    if (evt.getSource() instanceof WdpTextViewRenderer) {
      WdpTextViewRenderer textview = (WdpTextViewRenderer) evt.getSource();
      if (evt.getPropertyName().equals("paintRollover")) {
        boolean rollover = false;
        // A null new value counts as no rollover, so the standard foreground is restored.
        Boolean n = (Boolean) evt.getNewValue();
        if (n != null) {
          rollover = n.booleanValue();
        }

        if (rollover) {
          textview.setForeground(mPopupTriggerRolloverForeground);
        } else {
          textview.setForeground(mTextViewStandard);
        }
      }
      else if (evt.getPropertyName().equals("Context")) {

        // Only the "TABLE" context changes anything, making the view non-opaque with the table
        // background; other values are ignored.
        if ("TABLE".equals(evt.getNewValue())) {

          textview.setOpaque(false);
          textview.setBackground(mTextViewTableBackground);
        }
      }
      else if (evt.getPropertyName().equals("textviewdesign")
               || evt.getPropertyName().equals("fontchange")) {
        updateFont(textview);
      }
      else if (evt.getPropertyName().equals("enabled")
               || evt.getPropertyName().equals("fontchange")) {
        updateColors(textview);
        updateFont(textview);
      } else if (evt.getPropertyName().equals("textviewsemcol")) {
        updateColors(textview);
      }
    }
  }


  protected void updateColors(WdpTextViewRenderer textview) {
    TextViewSemanticColor semanticColor = textview.getSemanticColor();

    // These initial values remain for any case that does not assign them: the background stays
    // Color.green unless the case is 5 or 6.
    Color color = Color.blue;
    Color backCol = Color.green;

    // For example, intValue 5 gives the standard foreground over the "Ur.TextView.marked1"
    // background, and 6 uses "Ur.TextView.marked2"; values 0 to 4 each select their own foreground
    // key.
    switch (semanticColor.intValue()) {
      case 0:
        color = new WdpDynamicColorUIResource(textview, "Ur.TextView.standard");
        break;
      case 1:
        color = new WdpDynamicColorUIResource(textview, "Ur.TextView.diminished");
        break;
      case 2:
        color = new WdpDynamicColorUIResource(textview, "Ur.TextView.positive");
        break;
      case 3:
        color = new WdpDynamicColorUIResource(textview, "Ur.TextView.critical");
        break;
      case 4:
        color = new WdpDynamicColorUIResource(textview, "Ur.TextView.negative");
        break;
      case 5:
        color = new WdpDynamicColorUIResource(textview, "Ur.TextView.standard");
        backCol = new WdpDynamicColorUIResource(textview, "Ur.TextView.marked1");
        break;
      case 6:
        color = new WdpDynamicColorUIResource(textview, "Ur.TextView.standard");
        backCol = new WdpDynamicColorUIResource(textview, "Ur.TextView.marked2");
        break;
      default:
        color = new WdpDynamicColorUIResource(textview, "Ur.TextView.standard");
    }

    // Opacity is decided by comparison with the MARKED1 and MARKED2 constants, apart from the
    // switch, so the background is painted only for those two semantic colors.
    textview.setOpaque((semanticColor == TextViewSemanticColor.MARKED1) ||
                       (semanticColor == TextViewSemanticColor.MARKED2));

    textview.setForeground(color);
    textview.setBackground(backCol);
    textview.setHTMLText(configureText(textview));
  }

}
