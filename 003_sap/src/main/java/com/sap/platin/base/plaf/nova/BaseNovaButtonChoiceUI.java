/*
 * Paints a button with an extra indicator strip, chosen by the component's "flavour" client
 * property. The value "choice" draws a thin choice indicator near the left edge, and any other
 * value, or none, draws an action indicator at the right edge. updateStyle resolves a separate
 * style for each indicator region, and getContext passes the style that matches the current
 * flavour into SynthContext. paint draws the normal button first, then the indicator through the
 * region's painter within the bounds from getIndicatorBounds, and finally asks the focus paint
 * manager to check the component.
 */
package com.sap.platin.base.plaf.nova;

import com.sap.plaf.synth.NovaButtonUI;
import com.sap.plaf.synth.NovaFocusPaintManager;
import com.sap.plaf.synth.Region;
import com.sap.plaf.synth.SynthContext;
import com.sap.plaf.synth.SynthLookAndFeel;
import com.sap.plaf.synth.SynthStyle;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;

public class BaseNovaButtonChoiceUI extends NovaButtonUI {

  /**
   * Style resolved for the choice indicator region; contexts receive it when the flavour is
   * "choice".
   */
  private SynthStyle choiceStyle;
  /**
   * Style resolved for the action indicator region; contexts receive it for every other flavour.
   */
  private SynthStyle actionStyle;
  
  public static ComponentUI createUI(JComponent c) {
    return new BaseNovaButtonChoiceUI();
  }

  /**
   * After the superclass install, the button's content is anchored to the bottom edge.
   */
  public void installUI(JComponent c) {
    super.installUI(c);
    ((AbstractButton)c).setVerticalAlignment(SwingConstants.BOTTOM);
  }
  
  protected void updateStyle(AbstractButton b) {
    super.updateStyle(b);

    // state 1: enabled
    SynthContext context = getContext(b, BaseNovaRegion.BUTTONCHOICE_CHOICEINDICATOR, 1);
    // State 1 is passed instead of the live component state, so each indicator style is looked up
    // for the enabled state only.
    choiceStyle = SynthLookAndFeel.updateStyle(context, this);

    context = getContext(b, BaseNovaRegion.BUTTONCHOICE_ACTIONINDICATOR, 1);
    actionStyle = SynthLookAndFeel.updateStyle(context, this);
    
    context.dispose();
  }
  
  private SynthContext getContext(JComponent c, Region region) {
    // Uses the button's current component state, so indicators painted through this overload
    // follow the button's actual state.
    return getContext(c, region, getComponentState(c));
  }

  private SynthContext getContext(JComponent c, Region region, int state) {
    if ("choice".equals(c.getClientProperty("flavour"))) {
      return SynthContext.getContext(SynthContext.class, c, region, choiceStyle, state);
    } else {
      return SynthContext.getContext(SynthContext.class, c, region, actionStyle, state);
    }
  }


  protected void paint(SynthContext context, Graphics g) {
    // The button body is painted first so that the indicator strip lands on top of it.
    super.paint(context, g);

    JComponent comp = context.getComponent();
    if ("choice".equals(comp.getClientProperty("flavour"))) {
      SynthContext subcontext = getContext(comp, BaseNovaRegion.BUTTONCHOICE_CHOICEINDICATOR);
      paintChoiceIndicator(subcontext, g, getIndicatorBounds(comp));
    } else {
      SynthContext subcontext = getContext(comp, BaseNovaRegion.BUTTONCHOICE_ACTIONINDICATOR);
      paintActionIndicator(subcontext, g, getIndicatorBounds(comp));
    }

    // Runs after the indicator is drawn, once per paint, whichever flavour was painted.
    NovaFocusPaintManager.getCurrentManager().checkFocusedComponent(comp); 
  }
  
  private void paintChoiceIndicator(SynthContext ss, Graphics g, Rectangle indicatorBounds) {
    ss.getPainter().paintChoiceIndicatorBackground(ss, g,  
            indicatorBounds.x, indicatorBounds.y,
            indicatorBounds.width, indicatorBounds.height);
  }

  private void paintActionIndicator(SynthContext ss, Graphics g, Rectangle indicatorBounds) {
    ss.getPainter().paintActionIndicatorBackground(ss, g,  
            indicatorBounds.x, indicatorBounds.y,
            indicatorBounds.width, indicatorBounds.height);
  }

  private Rectangle getIndicatorBounds(JComponent comp) {
    Rectangle retVal = new Rectangle();
    if ("choice".equals(comp.getClientProperty("flavour"))) {
      retVal.x = 1;
      retVal.y = 3;
      retVal.width = 2;
      // Example: a 20-pixel-high choice button gives x=1, y=3, width 2 and height 20-3-3 = 14,
      // leaving 3 pixels free at top and bottom.
      retVal.height = comp.getHeight() - 3 - retVal.y ;
    } else {
      // Example: an 80-by-20 action button gives x=76, so the width of 4 fills the last four
      // columns, with y=2 and height 20-2-2 = 16.
      retVal.x = comp.getWidth() -  4;
      retVal.y = 2;
      retVal.width = 4;
      retVal.height = comp.getHeight() - 2 - retVal.y;
    }
    return retVal;
  }
}
