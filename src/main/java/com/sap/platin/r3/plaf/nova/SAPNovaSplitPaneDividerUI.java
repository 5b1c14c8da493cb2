package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.NovaFocusPaintManager;
import com.sap.plaf.synth.NovaPanelUI;
import com.sap.plaf.synth.NovaSplitPaneDivider;
import com.sap.plaf.synth.SynthContext;
import com.sap.platin.base.control.accessibility.basic.AccBasicAccessibilityUtilities;
import com.sap.platin.r3.cet.splitter.GuiSplitterLayout;
import com.sap.platin.r3.cet.splitter.Splitter;
import com.sap.platin.r3.cet.splitter.SplitterDivider;

import java.awt.Graphics;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;

/**
 * Divider UI that tags the panel with the SplitPaneDivider flavour and binds keys that move the
 * splitter sash.
 */
public class SAPNovaSplitPaneDividerUI extends NovaPanelUI {

	public static ComponentUI createUI(JComponent c) {
		return new SAPNovaSplitPaneDividerUI();
	}
    protected void installDefaults(JPanel p) {
        super.installDefaults(p);
        p.putClientProperty("flavour","SplitPaneDivider");           
    }
    /**
     * Clearing flavour stops the panel from keeping divider styling after this UI is removed.
     */
    protected void uninstallDefaults(JPanel p) {
        super.uninstallDefaults(p);
        p.putClientProperty("flavour",null);            
    }
	public void installUI(JComponent c) {
        super.installUI(c);
		
        //Keyboard handling for the divider
        this.installKeyboardActions(c);
    }


    /**
     * Registers the keyboard actions.
     */
    protected void installKeyboardActions(JComponent c) {
        // This replaces the UI input map for WHEN_FOCUSED only, so the keys act only while the
        // divider has focus.
        InputMap im = (InputMap)UIManager.get("SAP.Splitter.focusInputMap"); //$NON-NLS-1$
        SwingUtilities.replaceUIInputMap(c, JComponent.WHEN_FOCUSED, im);
        ActionMap actionMap = createActionMap();
        SwingUtilities.replaceUIActionMap(c, actionMap);        
    }
    /**
     * Creates and returns an ActionMap with the bindings for the
     * actions this class supports.
     */
    private ActionMap createActionMap() {
        ActionMap map = new ActionMapUIResource();
        if (map != null) {
            
            // action for BACKWARD keys. Used for ALT UP, ALT LEFT, UP, LEFT
            AbstractAction action = new MoveAction(MoveAction.LEFT_UP);
            map.put("moveLeft", action); //$NON-NLS-1$
            map.put("moveUp", action); //$NON-NLS-1$
            // action for FORWARDS keys. Used for ALT DOWN, ALT RIGHT, DOWN, RIGHT
            action = new MoveAction(MoveAction.RIGHT_DOWN);
            map.put("moveRight", action); //$NON-NLS-1$
            map.put("moveDown", action); //$NON-NLS-1$
            // Only manage HOME and END.
            map.put("moveHome", new MoveAction(MoveAction.HOME)); //$NON-NLS-1$
            map.put("moveEnd", new MoveAction(MoveAction.END)); //$NON-NLS-1$
        }
        return map; //the map is a UIResource
    }
    
    /**
     * Paints the SplitPaneDivider.
     */
    protected void paint(SynthContext context, Graphics g) {
        JComponent c = context.getComponent();
        // First check, if the current splitter should be repainted
        NovaFocusPaintManager.getCurrentManager().checkFocusedComponent(c);
        // The cast requires the component to be a SplitterDivider.
        NovaSplitPaneDivider.drawSplitPaneDividerHandle(g, c, ((SplitterDivider)c).getOrientation(), c.getBounds());        
    }    


    /** 
     * ActionListener that causes the Divider to move left/up etc.
     */
    private static final class MoveAction extends AbstractAction {
        /** Constant for moving left(up) */
        public static final int LEFT_UP     = 0;
        /** Constant for moving right(down) */
        public static final int RIGHT_DOWN  = 1;
        /** Constant for moving home */
        public static final int HOME        = 2;
        /** Constant for moving end */
        public static final int END         = 3;
    
        /**
         * Arrow keys move the sash 10 per press.
         */
        private static final int DELTA      = 10;
        
        private int mDirection;
        /**
         * MoveAction constructor
         * @param direction an int specifying LEFT_UP, RIGHT_DOWN, HOME or END
         */
        public MoveAction(int direction) {
            mDirection = direction;
        }

        public void actionPerformed(ActionEvent e) {
            // The source must be a SplitterDivider whose parent is a Splitter.
            SplitterDivider divider = (SplitterDivider)e.getSource();
            Splitter splitter  = (Splitter)divider.getParent();
            GuiSplitterLayout layout = splitter.getSplitterLayout();      
            
            // The splitter layout can hold dividers of both orientations,
            // so moveColumnSash / moveRowSash is called depending on the
            // divider's orientation.
            
            final int index = divider.getIndex();  
            int div = 0; 
            // If the sash is not movable nothing is moved, but the layout and the announcement
            // still run.
            if (SwingConstants.VERTICAL == divider.getOrientation()) {
                if (layout.getColumnSashMovable(index)) {  
                    switch (mDirection) {
                        case LEFT_UP :
                            div = -DELTA;
                            break;
                        case RIGHT_DOWN :
                            div = DELTA;
                            break;
                        // HOME collapses the column before the sash and END collapses the one
                        // after it. With widths 120 and 80, HOME moves by -120 and END by +80.
                        case HOME :
                            div = -layout.getColumnSpan(index);
                            break;
                        case END :
                            div = layout.getColumnSpan(index+1);
                            break;
                    }
                    // Arrow steps are limited here. Example: a column of width 6 moves by
                    // -6 instead of -10.
                    if ((mDirection == LEFT_UP) && ( layout.getColumnSpan(index) + div < 0)) {
                        div = -layout.getColumnSpan(index);
                    }
                    if ((mDirection == RIGHT_DOWN) && ( layout.getColumnSpan(index+1) - div < 0)) {
                        div = layout.getColumnSpan(index+1);
                    }
                    layout.moveColumnSash(index, div);      
                }
            }
            else {
                if (layout.getRowSashMovable(index)) {  
                    switch (mDirection) {
                        case LEFT_UP :
                            div = -DELTA;
                            break;
                        case RIGHT_DOWN :
                            div = DELTA;
                            break;
                        case HOME :
                            div = -layout.getRowSpan(index);
                            break;
                        case END :
                            div = layout.getRowSpan(index+1);
                            break;
                    }
                    // Same limit for rows: a row of height 4 moves by -4 instead of -10.
                    if ((mDirection == LEFT_UP) && ( layout.getRowSpan(index) + div < 0)) {
                        div = -layout.getRowSpan(index);
                    }
                    if ((mDirection == RIGHT_DOWN) && ( layout.getRowSpan(index+1) - div < 0)) {
                        div = layout.getRowSpan(index+1);
                    }
                    layout.moveRowSash(index, div);      
                }
            }
            
            // The shell is laid out again after the move, then the divider's accessible name is
            // announced.
            layout.layoutShell();     
            AccBasicAccessibilityUtilities.triggerAccessibleNameAnnouncement(divider);
        }
    }
}
