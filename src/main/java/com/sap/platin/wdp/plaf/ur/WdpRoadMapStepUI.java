/*
 * Draws the connecting line of one road map step behind the step's child components, and rebuilds
 * the step's components when its font changes. createUI hands out one static instance for every
 * step. installUI registers that instance as property change listener on each step and makes the
 * step non-opaque. paint casts the component to WdpRoadMapStepRenderer to read the line position
 * and step type. The instance has no fields of its own, so every value paint uses comes from the
 * component passed in.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.awt.WdpRoadMapStepRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class WdpRoadMapStepUI extends WdpFocusPanelUI
    implements PropertyChangeListener {

     /**
      * The one instance that createUI returns for every step component.
      */
     protected static WdpRoadMapStepUI mWdpRoadMapPanelUI = new WdpRoadMapStepUI();

     public static final String _PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpRoadMapStepUI.java#1 $";

    /// Public methods *****************************************************

    public static ComponentUI createUI(JComponent c) {
        return mWdpRoadMapPanelUI;
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        installListeners(c);
        // The parent shows through the step; paint fills the step's own rectangle only when its
        // button is selected.
        c.setOpaque(false);
    }

    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
        uninstallListeners(c);
    }

    public void installListeners(JComponent b) {
          b.addPropertyChangeListener(this);
    }

    public void uninstallListeners(JComponent b) {
        b.removePropertyChangeListener(this);
    }

    protected Color getBackground(JComponent c) {
        return null;
    }

    public void paint(Graphics g, JComponent c) {
        // Line shall be painted behind subcomponents

        g.setColor(ResManager.getColor(c, "Ur.RoadMap.lineColor"));

        // Let's draw the line
        WdpRoadMapStepRenderer step = (WdpRoadMapStepRenderer)c;
        // The selected step (its button is selected) stands on the select colour of the design.
        if (step.getButton().isSelected()) {
            // The line colour is kept so that the lines drawn after the selection fill still use
            // it.
            Color lineColor = g.getColor();
            g.setColor(ResManager.getColor(c, "Ur.RoadMapStep.selectBackground"));
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
            g.setColor(lineColor);
        }
        // stdLine is the vertical middle of the step box and tripLine is its bottom. Example:
        // lineY 40 and stepHeight 20 give 50 and 60.
        int stdLine = step.getLineY()+step.getStepHeight()/2;
        int tripLine = step.getLineY()+step.getStepHeight();

        // getLineY is offset by the component's y in its parent, so this converts to local
        // coordinates. Example: with bounds.y 30, 50 and 60 become 20 and 30.
        stdLine -= c.getBounds().y;
        tripLine -= c.getBounds().y;

        // Standard and round-trip designs get one full-width line in the middle. A start trip
        // drops from the middle line to the bottom line at half width, sub steps run along the
        // bottom, and an end trip climbs back to the middle at half width. Any other type falls
        // back to the middle line.
        if (step.isStandardType() || step.isDesignRoundTrip()) {
            g.drawLine(0, stdLine, c.getWidth(), stdLine);
        } else {
            if (step.isStartTrip()) {
                g.drawLine(0, stdLine, c.getWidth()/2, stdLine);
                g.drawLine(c.getWidth()/2, tripLine, c.getWidth(), tripLine);
            } else if (step.isSubStep()) {
                g.drawLine(0, tripLine, c.getWidth(), tripLine);
            } else if (step.isEndTrip()){
                g.drawLine(0, tripLine, c.getWidth()/2, tripLine);
                g.drawLine(c.getWidth()/2, stdLine, c.getWidth(), stdLine);

            } else {
                g.drawLine(0, stdLine, c.getWidth(), stdLine);
            }
        }
        // With the ROADMAP2 trace enabled, this overlays the middle line in blue, child 1 in
        // green, child 0 in cyan and the bounds in red, then logs bounds and both line positions.
        if (T.race("ROADMAP2")) {
            g.setColor(Color.blue);
            g.drawLine(0, stdLine, c.getWidth(), stdLine);
            Component desc = c.getComponent(1);
            if (desc != null) {
                g.setColor(Color.green);
                g.drawRect(desc.getX(), desc.getY(), desc.getWidth(), desc.getHeight());
            }
            desc = c.getComponent(0);
            if (desc != null) {
                g.setColor(Color.cyan);
                g.drawRect(desc.getX(), desc.getY(), desc.getWidth(), desc.getHeight());
            }
            g.setColor(Color.red);
            Rectangle rect = c.getBounds();
            g.drawRect(0, 0, rect.width, rect.height - 10);

            T.race("ROADMAP2", "WdpRoadMapStepUI.paint() bounds= "+rect+" stdLine: "+stdLine+" tripLine:"+tripLine);
        }
    }

    /**
     * Listen for font changes and update the step components.
     *
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // Only "fontchange" causes a rebuild, and the event source is cast to
        // WdpRoadMapStepRenderer, so this listener belongs only on such steps.
        if(evt.getPropertyName().equals("fontchange")) {
            ((WdpRoadMapStepRenderer)evt.getSource()).updateStepComponents();
        }
    }


}
