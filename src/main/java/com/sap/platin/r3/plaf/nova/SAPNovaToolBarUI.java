/*
 * A Nova look-and-feel delegate for SAPToolBar components. It fixes the bar's preferred height and
 * sets a "flavour" client property that styles the bar and its children. installUI reads the
 * toolbar type and height and installs a BoxLayout-based layout that forces every preferred height
 * to mHeight. Each "ancestor" change reruns updateToolBar, so the flavour is recomputed when the
 * bar moves to another parent or root pane. For toolbar type 3, arrow-key focus moves are replaced
 * by a wrap-around walk that can reach into plain JPanels. The code shares state through the
 * inherited fields toolBar, mHeight and focusedCompIndex.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.common.LookAndFeelUtil;
import com.sap.plaf.synth.NovaToolBarUI;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.r3.control.sapawt.SAPToolBar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager2;
import java.awt.event.ContainerEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

/**
 * installUI must run first: it casts to SAPToolBar and sets mToolbarType. Until then mToolbarType
 * stays -1, and navigation falls back to the superclass.
 */
public class SAPNovaToolBarUI extends NovaToolBarUI  {
    
    // Toolbar type of the SAPToolBar, read on install
    private int mToolbarType = -1;

    /**
     * Fallback height used when UIManager gives no positive "SAPToolBar.height". UIManager.getInt
     * yields 0 for a missing key, so the default also covers that case.
     */
    private static int DEFAULT_HEIGHT = 31;
    
    public static ComponentUI createUI(JComponent c) {
        return new SAPNovaToolBarUI();
    }
    
    /**
     * The super call comes first so the inherited state exists before it is overridden. The cast
     * throws ClassCastException for any component that is not a SAPToolBar.
     */
    public void installUI(JComponent c) {
        super.installUI(c);
        toolBar = (JToolBar)c;

        mToolbarType = ((SAPToolBar)toolBar).getToolbarType(); 
        int height = UIManager.getInt("SAPToolBar.height");
        // Worked example: a configured height of 0 or -5 gives 31, while 28 gives 28.
        mHeight = height > 0 ? height : DEFAULT_HEIGHT;
        // Only a foreign layout is replaced, so reinstalling keeps an existing
        // NovaDefaultToolBarLayout.
        if (!(toolBar.getLayout() instanceof NovaDefaultToolBarLayout))
            toolBar.setLayout(new NovaDefaultToolBarLayout(toolBar.getOrientation()));
    }

    /**
     * A bar with no children and no explicit preferred size, or whose only child is one
     * Box.Filler, reports 0x0 so it takes up no room. Any other content uses the superclass size.
     */
    public Dimension getPreferredSize(JComponent parent)
    {
        if ((parent.getComponentCount() == 0 && !parent.isPreferredSizeSet()) || 
            (parent.getComponentCount() == 1 && parent.getComponent(0) instanceof Box.Filler)) 
        {
            return new Dimension(0,0);
        }
        else
        {
            return super.getPreferredSize(parent);
        }
    }

    /**
     * The flavour is chosen from the type read fresh here, not from mToolbarType. Type 0 gives
     * ToolBar, type 1 gives null, modalWindow or AppToolBar depending on the look and feel, and
     * type 2 gives GosToolBar. Any other type leaves flavour null, and then nothing below changes.
     */
    protected void updateToolBar() {
        int toolbartype = ((SAPToolBar)toolBar).getToolbarType(); 
        String flavour = null;
        Container cont = null;
        String currentLAF = LookAndFeelUtil.getCurrentLAF();
        
        switch (toolbartype) {
            case 0:
                flavour = "ToolBar";
                break;
            case 1:
                // Exception for Tradeshow
                cont = toolBar.getParent();
                // Under Tradeshow a type-1 bar gets no flavour, so its own and its children's
                // properties are left as they are.
                if (currentLAF.equals( "Tradeshow")) {
                    flavour = null;
                    // Exception in a modal window start
                } else if ((currentLAF.equals("Blue Crystal") || currentLAF.equals("Signature Design") || currentLAF.equals("Corbu")) &&
                        ("modalWindow".equals(toolBar.getClientProperty("flavour")) ||
                            (cont instanceof JComponent && "modalWindow".equals(((JComponent)cont).getClientProperty("flavour")))
                        )
                     ) {
                    flavour = "modalWindow";
                    // Exception in a modal window end
                } else {
                    flavour = "AppToolBar";
                }
                break;
            case 2:
                flavour = "GosToolBar";
                break;
        }

        // Top toolbar in a root pane without style
        JRootPane rootPane = toolBar.getRootPane();
        // This override applies only to type 0 and beats the switch result. For example, a type-0
        // bar in a root pane with no "style" property becomes TopToolBar2 instead of ToolBar.
        if (rootPane != null && rootPane.getClientProperty("style") == null && toolbartype == 0) {
            flavour = "TopToolBar2";
        }
        
        if (flavour != null) {
            toolBar.putClientProperty("flavour", flavour);
            // Define child flavour
            for (int i = 0; i < toolBar.getComponentCount(); i++) {
                Component  comp = toolBar.getComponent(i);
                if (comp instanceof JComponent) {
                    JComponent jcomp = (JComponent)comp;
                    if (GuiBitmapMgr.getIconMap() != null) {
                        jcomp.putClientProperty("flavour", "SAP" + toolBar.getClientProperty("flavour") + "Child");
                    } else  if (jcomp instanceof AbstractButton){
                            // Adjust button
                            jcomp.putClientProperty("flavour", "SAP" + toolBar.getClientProperty("flavour") + "Child");
                            // Clearing all three size overrides on type-0 buttons makes their
                            // sizes come from the look and feel again.
                            if (toolbartype == 0) {
                                jcomp.setMaximumSize(null);
                                jcomp.setMinimumSize(null);
                                jcomp.setPreferredSize(null);
                            }
                    }
                } // instanceof JComponent
            }
            
            // Add spaces between toolbar items with Blue Crystal
            
            if ( (GuiBitmapMgr.getIconMap() != null) && (toolbartype == 1) &&
                 UIManager.getLookAndFeel().getName().equals( "Blue Crystal" )) {
                // Gap in pixels between buttons: 12 normally, and 2 when the bar's flavour is
                // modalWindow.
                int space = 12;
                if ("modalWindow".equals(toolBar.getClientProperty("flavour"))) {
                    space = 2;
                }
                // The count is re-read on each pass, and an inserted rigid area lands at j+1,
                // where the next pass skips it because it is not a button. For example, [B1, B2,
                // Filler] becomes [B1, gap, B2, Filler]. No gap goes after the last component or
                // in front of a filler.
                for (int j = 0; j < toolBar.getComponentCount(); j++) {
                    if (toolBar.getComponent(j) instanceof AbstractButton) {
                        if ((j+1) < toolBar.getComponentCount() && !(toolBar.getComponent(j+1) instanceof Box.Filler)) {
                            toolBar.add(Box.createRigidArea(new Dimension(space, 0)), j+1);
                        }
                    }
                }
            }
        }
    }   

    /**
     * This paints on top of the superclass output, only for GosToolBar under Blue Crystal.
     */
    public void update(Graphics g, JComponent c) {
        super.update(g, c);
        if("GosToolBar".equals(c.getClientProperty("flavour")) &&
                       "Blue Crystal".equals(UIManager.getLookAndFeel().getName())) {
                    g.setColor(new Color(0xe0,0xe0,0xe0));
                    // The rectangle starts on the last pixel row, so inside the bounds it appears
                    // as a light grey line along the bottom edge.
                    g.drawRect(0, c.getHeight()-1, c.getWidth()-1, c.getHeight()-1);
        }
    }
    /**
     * Before the superclass handles the removal, the first of each pair of adjacent Box.Fillers is
     * hidden. This stops two fillers that became neighbours from both taking space.
     */
    public void componentRemoved(ContainerEvent e){
        JToolBar tb = (JToolBar)e.getSource();
        
        for (int j = 0; j < tb.getComponentCount(); j++) {

            if ((tb.getComponent(j) instanceof Box.Filler) && (j+1 < tb.getComponentCount()) && (tb.getComponent(j+1) instanceof Box.Filler)) {
               tb.getComponent(j).setVisible(false);
            }
            
        }
        super.componentRemoved(e);
    }
    
    public void propertyChange(PropertyChangeEvent e) {
        super.propertyChange(e);
        String propName = e.getPropertyName();

        // Swing fires "ancestor" when the component is added to or removed from a parent. This is
        // what triggers updateToolBar whenever the surrounding container may have changed.
        if ("ancestor".equals(propName)) {
            updateToolBar();
        }
        
    }
    
    /**
     * Only type 3 uses this walk; every other type delegates to the superclass. When
     * focusedCompIndex is outside 0..nComp-1, no focus move happens.
     */
    protected void navigateFocusedComp(int direction) {
        if (mToolbarType != 3) {
            super.navigateFocusedComp(direction);
            return;
        }
        int nComp = toolBar.getComponentCount();
        int j;
        Component comp;
        switch (direction) {
        case SwingConstants.NORTH:
        case SwingConstants.WEST:
            // Worked example: with 4 components and focus at 0, moving west checks 3, 2 and 1,
            // then stops when j returns to 0. With a single component, j wraps straight to the
            // start index and nothing moves.
            if (focusedCompIndex >= 0 && focusedCompIndex < nComp) {
                // Move left/up and focus on an enabled component. We wrap around to the right/down most component 
                // if we are currently at the left/top most component and for GoS we need also to consider 
                // JPanels with hidden children (addtional in-place editors)
                j = focusedCompIndex - 1; // set check index to current index - 1
                do {
                    if (j < 0) // currently at left/top; wrap around to right/bottom
                        j = nComp - 1;
                    if (j == focusedCompIndex) // back at starting index; we are done...
                        break;
                    // The post-decrement makes the next pass check the previous index.
                    comp = toolBar.getComponentAtIndex(j--);
                    if (comp != null && comp.isFocusTraversable() && comp.isEnabled()) {
                        comp.requestFocus();
                        break;
                    }
                    // A visible, non-traversable JPanel that does not manage focus passes focus to
                    // its first child, but only if that child is traversable.
                    if (comp != null && comp instanceof JPanel && !comp.isFocusTraversable() && comp.isVisible()) {
                        if (!((JComponent) comp).isManagingFocus() 
                                && ((Container) comp).getComponentCount() > 0 
                                && ((JPanel) comp).getComponent(0).isFocusTraversable()) {
                            ((JPanel) comp).getComponent(0).requestFocus();
                            break;
                        }
                    }
                } while (true);
            }
            break;
        case SwingConstants.EAST:
        case SwingConstants.SOUTH:
            if (focusedCompIndex >= 0 && focusedCompIndex < nComp) {
                // Move right/down and focus on an enabled component. We wrap around to the left/top most component 
                // if we are currently at the right/down most component and for GoS we need also to consider 
                // JPanels with hidden children (addtional in-place editors)
                j = focusedCompIndex + 1; // set check index to current index + 1
                do {
                    if (j >= nComp) // currently at right/bottom; wrap around to left/top
                        j = 0;
                    if (j == focusedCompIndex) // back at starting index; we are done...
                        break;
                    // The post-increment makes the next pass check the following index. The wrap
                    // and stop rules mirror the west/north branch.
                    comp = toolBar.getComponentAtIndex(j++);
                    if (comp != null && comp.isFocusTraversable() && comp.isEnabled()) {
                        comp.requestFocus();
                        break;
                    }
                    if (comp != null && comp instanceof JPanel && !comp.isFocusTraversable() && comp.isVisible()) {
                        if (!((JComponent) comp).isManagingFocus() 
                                && ((Container) comp).getComponentCount() > 0 
                                && ((JPanel) comp).getComponent(0).isFocusTraversable()) {
                            ((JPanel) comp).getComponent(0).requestFocus();
                            break;
                        }
                    }
                } while (true);
            }
            break;
        }
    }


    /**
     * Wraps a BoxLayout over toolBar, on the page axis for vertical bars and the line axis
     * otherwise, and passes every call through. The only exception is that the preferred height is
     * replaced with mHeight.
     */
    protected class NovaDefaultToolBarLayout implements LayoutManager2,
            Serializable, PropertyChangeListener, UIResource {
        BoxLayout lm;

        public NovaDefaultToolBarLayout(int orientation) {
            if (orientation == JToolBar.VERTICAL) {
                lm = new BoxLayout(toolBar, BoxLayout.PAGE_AXIS);
            } else {
                lm = new BoxLayout(toolBar, BoxLayout.LINE_AXIS);
            }
        }

        public void addLayoutComponent(String name, Component comp) {
            lm.addLayoutComponent(name, comp);
        }

        public void addLayoutComponent(Component comp, Object constraints) {
            lm.addLayoutComponent(comp, constraints);
        }

        public void removeLayoutComponent(Component comp) {
            lm.removeLayoutComponent(comp);
        }
       
        public Dimension preferredLayoutSize(Container target) {
            Dimension retVal = lm.preferredLayoutSize(target);
            // The height is forced even for vertical bars and whatever the children prefer. For
            // example, children preferring 40 still yield mHeight (31 by default); only the width
            // comes from BoxLayout.
            retVal.height = mHeight;
            return retVal;
        }

        public Dimension minimumLayoutSize(Container target) {
            return lm.minimumLayoutSize(target);
        }

        public Dimension maximumLayoutSize(Container target) {
            return lm.maximumLayoutSize(target);
        }

        public void layoutContainer(Container target) {
            lm.layoutContainer(target);
        }


        public float getLayoutAlignmentX(Container target) {
            return lm.getLayoutAlignmentX(target);
        }


        public float getLayoutAlignmentY(Container target) {
            return lm.getLayoutAlignmentY(target);
        }
      

        public void invalidateLayout(Container target) {
           lm.invalidateLayout(target);
        }
        

        public void propertyChange(PropertyChangeEvent e) {
            String name = e.getPropertyName();

            if (name.equals("orientation")) { // NOI18N
                // A new BoxLayout is built for the new axis, so the old delegate and its cached
                // sizes are dropped.
                int o = ((Integer) e.getNewValue()).intValue();
                if (o == SwingConstants.VERTICAL) {
                    lm = new BoxLayout(toolBar, BoxLayout.PAGE_AXIS);
                } else {
                    lm = new BoxLayout(toolBar, BoxLayout.LINE_AXIS);
                }
            }
        }
    }






}
