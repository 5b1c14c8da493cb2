/*
 * Paints buttons that carry a thin indicator strip: a choice indicator or an action indicator,
 * chosen by the "flavour" client property being "choice". installUI bottom-aligns the button
 * content. updateStyle refreshes one SynthStyle per indicator subregion and keeps both in fields.
 * paint draws the normal button, then the indicator in its bounds through a subcontext, and then
 * reports the component to the focus paint manager. The stored styles come from updateStyle, so
 * indicator painting depends on updateStyle having run.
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
import javax.swing.plaf.ComponentUI;

public class BaseNovaButtonChoiceUI extends com.sap.plaf.synth.NovaButtonUI {

    /**
     * Styles resolved for the choice and action indicator subregions; getContext picks one of them
     * by flavour.
     */
    private SynthStyle choiceStyle;
    private SynthStyle actionStyle;

    public static ComponentUI createUI(JComponent c) {
      return new BaseNovaButtonChoiceUI();
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        ((javax.swing.AbstractButton)c).setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
    }

    protected void updateStyle(AbstractButton b) {
        super.updateStyle(b);

        // A fixed state value is passed here instead of the component's current state. The context
        // carries the style that getContext picks by flavour.
        SynthContext context = getContext(b, com.sap.platin.base.plaf.nova.BaseNovaRegion.BUTTONCHOICE_CHOICEINDICATOR, 1);
        choiceStyle = SynthLookAndFeel.updateStyle(context, this);

        context = getContext(b, com.sap.platin.base.plaf.nova.BaseNovaRegion.BUTTONCHOICE_ACTIONINDICATOR, 1);
        actionStyle = SynthLookAndFeel.updateStyle(context, this);

        context.dispose();
    }

    private SynthContext getContext(JComponent c, Region region) {
        // Uses the button's current component state, unlike the fixed state used in updateStyle.
        return getContext(c, region, getComponentState(c));
    }

    private SynthContext getContext(JComponent c, Region region,
                                    int state) {
        // The flavour alone decides which stored style the context carries; the region argument
        // only labels the context.
        if ("choice".equals(c.getClientProperty("flavour")))
            return SynthContext.getContext(SynthContext.class, c, region,
                                           choiceStyle, state);

        return SynthContext.getContext(SynthContext.class, c, region,
                                       actionStyle, state);
    }

    /**
     * Paints the button.
     */
    protected void paint(SynthContext context, Graphics g) {
        // The base button is painted first, so the indicator lands on top of it.
        super.paint(context, g);

        JComponent comp = context.getComponent();
        if ("choice".equals(comp.getClientProperty("flavour")))
        {
          SynthContext subcontext = getContext(comp, com.sap.platin.base.plaf.nova.BaseNovaRegion.BUTTONCHOICE_CHOICEINDICATOR);
          paintChoiceIndicator(subcontext, g, getIndicatorBounds(comp));
        }
        else
        {
          SynthContext subcontext = getContext(comp, com.sap.platin.base.plaf.nova.BaseNovaRegion.BUTTONCHOICE_ACTIONINDICATOR);
          paintActionIndicator(subcontext, g, getIndicatorBounds(comp));
        }

        // Focus handling runs after all painting for this component is finished.
        com.sap.plaf.synth.NovaFocusPaintManager.getCurrentManager().checkFocusedComponent(comp);
    }

    /**
     * Paints the choice indicator.
     */
    private void paintChoiceIndicator(SynthContext ss, Graphics g, Rectangle indicatorBounds) {
        ss.getPainter().paintChoiceIndicatorBackground(ss, g, indicatorBounds.x, indicatorBounds.y, indicatorBounds.width, indicatorBounds.height);
    }

    /**
     * Paints the action indicator.
     */
    private void paintActionIndicator(SynthContext ss, Graphics g, Rectangle indicatorBounds) {
        ss.getPainter().paintActionIndicatorBackground(ss, g, indicatorBounds.x, indicatorBounds.y, indicatorBounds.width, indicatorBounds.height);
    }

    /**
     * Returns indicator bounds.
     */
    private Rectangle getIndicatorBounds(JComponent comp) {
        Rectangle retVal = new Rectangle();

        // Example for a 100x20 button. The choice strip is x=1, y=3, width 2, height 20-3-3=14 in
        // either orientation. The action strip is x=96 (100-4), y=2, width 4, height 20-2-2=16
        // left-to-right, and sits at x=0 right-to-left.
        if (comp.getComponentOrientation().isLeftToRight())
        {
          if ("choice".equals(comp.getClientProperty("flavour")))
          {
            retVal.x = 1;
            retVal.y = 3;
            retVal.width = 2;
            retVal.height = comp.getHeight() - 3 - retVal.y;
          }
          else
          {
            retVal.x = comp.getWidth() - 4;
            retVal.y = 2;
            retVal.width = 4;
            retVal.height = comp.getHeight() - 2 - retVal.y;
          }
        }
        else
        {
          if ("choice".equals(comp.getClientProperty("flavour")))
          {
            retVal.x = 1;
            retVal.y = 3;
            retVal.width = 2;
            retVal.height = comp.getHeight() - 3 - retVal.y;
          }
          else
          {
            retVal.x = 0;
            retVal.y = 2;
            retVal.width = 4;
            retVal.height = comp.getHeight() - 2 - retVal.y;
          } // end else
        } // end else (lro)

        return retVal;
    }

}
