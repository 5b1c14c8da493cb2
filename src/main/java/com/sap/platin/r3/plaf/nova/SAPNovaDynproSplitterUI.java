/*
 * Supplies the split-pane UI for dynpro splitters with keyboard-driven divider resizing. Gaining
 * focus, or the startResize action, enters resize mode: mDividerKeyboardResize is set, the divider
 * location is copied into mDividerDragLocation, and startDragging is called. The DividerActions
 * then move mDividerDragLocation by one cell of the global metric, or to its limits, and drag the
 * divider there. finishResize, cancelResize or a permanent focus loss end the drag.
 * mFocusedComponent remembers where focus came from so it can be handed back afterwards. The UI
 * also adds Ctrl+Tab and Ctrl+Shift+Tab as traversal keys and reports the divider's screen bounds
 * as the focus rectangle.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.NovaFocusRectI;
import com.sap.plaf.synth.NovaSplitPaneUI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiMetricI;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;

/**
 * This is the PLAF for splitters in dynpro controls.
 * 
 */
public class SAPNovaDynproSplitterUI extends NovaSplitPaneUI implements NovaFocusRectI {
    
    /**
     * True while a keyboard resize is in progress. While it is false, every DividerAction except
     * startResize does nothing.
     */
    private boolean      mDividerKeyboardResize;
    /**
     * Target divider position during a keyboard resize, in pane coordinates. It starts at the
     * current divider location and is clamped by the increment actions.
     */
    private int          mDividerDragLocation;
    private FocusListener mFocusListener;
    /**
     * Component that held focus before the splitter took it, given focus again by finishResize and
     * cancelResize. It is null when unknown or already restored.
     */
    private Component    mFocusedComponent = null;

    public static ComponentUI createUI(JComponent x) {
        return new SAPNovaDynproSplitterUI();
    }

    protected void installKeyboardActions() {
        super.installKeyboardActions();
        // Replaces the superclass's focused and ancestor input maps with SAP-specific maps from
        // UIManager. Their bindings must name the action keys created in createActionMap.
        SwingUtilities.replaceUIInputMap(splitPane, JComponent.WHEN_FOCUSED,
                                         (InputMap)UIManager.get("SAP.Splitter.focusInputMap", splitPane.getLocale()));
        SwingUtilities.replaceUIInputMap(splitPane, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
                                         (InputMap)UIManager.get("SAP.SplitPane.ancestorInputMap", splitPane.getLocale()));
        ActionMapUIResource am = createActionMap();
        SwingUtilities.replaceUIActionMap(splitPane, am);
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        // Every newly installed UI starts outside resize mode.
        mDividerKeyboardResize = false;
        
        // add Ctrl+Tab/Ctrl+shift+tab to the default forward/backward focus keys (tab/shift+tab)
        Set<AWTKeyStroke> keyStrokes = new HashSet<AWTKeyStroke>();
        // setFocusTraversalKeys replaces the whole set, so the existing forward keys are copied in
        // before Ctrl+Tab is added; the backward keys get the same treatment below.
        keyStrokes.addAll(c.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        keyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_DOWN_MASK));
        c.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, keyStrokes);
        
        keyStrokes.clear();
        keyStrokes.addAll(c.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS));
        keyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK|InputEvent.CTRL_DOWN_MASK));
        c.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, keyStrokes);
    }
    
    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
        mDividerKeyboardResize = false;
    }
    
    /**
     * Both listener methods look the UI up through the event's pane rather than using this
     * instance, and return early when the pane has no UI.
     */
    protected FocusListener createFocusListener() {
        mFocusListener = new FocusListener() {
            public void focusGained(FocusEvent e) {
                JSplitPane pane = (JSplitPane)e.getSource();
                SAPNovaDynproSplitterUI ui = 
                    (SAPNovaDynproSplitterUI)pane.getUI();
                if ( ui == null )
                    return;
                // When no resize is active, gaining focus always starts one. Only focus that
                // arrives by forward or backward traversal records the previous owner, so the
                // finish and cancel actions can hand focus back to it.
                if (!ui.mDividerKeyboardResize) {                
                    if ((e.getCause() == FocusEvent.Cause.TRAVERSAL_FORWARD) ||
                    (e.getCause() == FocusEvent.Cause.TRAVERSAL_BACKWARD)) {
                        ui.mFocusedComponent = e.getOppositeComponent();
                    }
                    ui.mDividerDragLocation = pane.getDividerLocation();
                    ui.mDividerKeyboardResize = true;
                    ui.startDragging();
                }
            }
            public void focusLost(FocusEvent e) {
                // only end drag when really losing focus
                JSplitPane pane = (JSplitPane)e.getSource();
                SAPNovaDynproSplitterUI ui = 
                    (SAPNovaDynproSplitterUI)pane.getUI();
                if ( ui == null )
                    return;
                // Temporary losses keep the resize running. A permanent loss ends the drag at the
                // current drag location, clears the flag and resets mousePressed. If the loss
                // comes from traversal, the remembered component is also dropped.
                if (ui.mDividerKeyboardResize && (!e.isTemporary())) {

                    if ((e.getCause() == FocusEvent.Cause.TRAVERSAL_FORWARD) ||
                    (e.getCause() == FocusEvent.Cause.TRAVERSAL_BACKWARD)) {
                        ui.finishDraggingTo(ui.mDividerDragLocation);
                        ui.mFocusedComponent = null;
                    }
                    ui.mDividerKeyboardResize = false;
                    ui.finishDraggingTo(ui.mDividerDragLocation);
                    pane.putClientProperty("mousePressed", false);
                }
            }
        };
        return mFocusListener;
    }

    /**
     * Seven actions, one DividerAction per key. The key string chosen here selects the branch in
     * actionPerformed, so each name must match the comparisons there exactly.
     */
    protected ActionMapUIResource createActionMap() {
        ActionMapUIResource map = new ActionMapUIResource();
        map.put("negativeIncrement", new DividerAction ("negativeIncrement"));
        map.put("positiveIncrement", new DividerAction ("positiveIncrement"));
        map.put("selectMin", new DividerAction ("selectMin"));
        map.put("selectMax", new DividerAction ("selectMax"));
        map.put("startResize", new DividerAction ("startResize"));
        map.put("finishResize", new DividerAction ("finishResize"));
        map.put("cancelResize", new DividerAction ("cancelResize"));
        return map;
    }

    private static class DividerAction extends AbstractAction {
        private String mKey;

        /**
         * Both increments are read once per action instance from cell 0 of the global metric.
         * Up/down moves by the cell height and left/right by the cell width; for example, a
         * 20-pixel-high cell moves a vertical splitter's divider 20 pixels per step.
         */
        GuiMetricI metric = GuiMetric.getGlobalMetric();
        Dimension cellDimension = metric.getCellDimension(0);

        private int mUpDownMoveIncrement = cellDimension.height;
        private int mLeftRightMoveIncrement = cellDimension.width;

        DividerAction (String _key){
            mKey = _key;
        }

        public void actionPerformed(ActionEvent e) {
            // The event source must be the JSplitPane whose action map holds this action; the
            // action returns when that pane has no UI.
            JSplitPane pane = (JSplitPane)e.getSource();
            SAPNovaDynproSplitterUI ui =
                (SAPNovaDynproSplitterUI)pane.getUI();
            if (ui == null) {
                return;
            }
            if (mKey.equals("negativeIncrement")) {
                if (ui.mDividerKeyboardResize) {
                    if ( ui.getOrientation() == JSplitPane.VERTICAL_SPLIT) {
                        // Decrements are clamped at the leading inset. For example, with top inset
                        // 2, location 15 and increment 20, max(2, -5) gives 2.
                        ui.mDividerDragLocation =
                            Math.max(
                                ui.getTopInset(pane.getInsets()),
                                ui.mDividerDragLocation - mUpDownMoveIncrement);
                    } else {
                        ui.mDividerDragLocation =
                            Math.max(
                                ui.getLeftInset(pane.getInsets()),
                                ui.mDividerDragLocation - mLeftRightMoveIncrement);
                    }
                    ui.dragDividerTo(ui.mDividerDragLocation);
                }
            }
            else if (mKey.equals("positiveIncrement")){
                if (ui.mDividerKeyboardResize) {
                    if (ui.getOrientation() == JSplitPane.VERTICAL_SPLIT) {
                        // Increments are clamped at the pane size minus both insets and half the
                        // divider size. For example, height 300, insets 2 and 2 and divider size 8
                        // give 300-(2+2+4)=292, so 285+20 is cut to 292.
                        ui.mDividerDragLocation =
                            Math.min(
                                pane.getHeight() -
                                (ui.getTopInset(pane.getInsets()) + ui.getBottomInset(pane.getInsets())
                                 + ui.dividerSize / 2),
                                ui.mDividerDragLocation + mUpDownMoveIncrement);
                    } else {
                        ui.mDividerDragLocation =
                            Math.min(
                                pane.getWidth() -
                                (ui.getLeftInset(pane.getInsets()) + ui.getRightInset(pane.getInsets())
                                 + ui.dividerSize / 2),
                                ui.mDividerDragLocation + mLeftRightMoveIncrement);
                    }
                    ui.dragDividerTo(ui.mDividerDragLocation);
                }
            }
            else if (mKey.equals("selectMin")){
                if (ui.mDividerKeyboardResize) {
                    if (ui.getOrientation() == JSplitPane.VERTICAL_SPLIT) {
                        // selectMin jumps straight to the lower limit used by negativeIncrement.
                        ui.mDividerDragLocation = ui.getTopInset(pane.getInsets());
                    } else {
                        ui.mDividerDragLocation = ui.getLeftInset(pane.getInsets());
                    }
                    ui.dragDividerTo(ui.mDividerDragLocation);
                }
            }
            else if (mKey.equals("selectMax")){
                if (ui.mDividerKeyboardResize) {
                    if (ui.getOrientation() == JSplitPane.VERTICAL_SPLIT) {
                        // selectMax jumps straight to the upper limit used by positiveIncrement.
                        ui.mDividerDragLocation = pane.getHeight()
                            - (ui.getTopInset(pane.getInsets()) + ui.getBottomInset(pane.getInsets())
                               + ui.dividerSize / 2);
                    } else {
                        ui.mDividerDragLocation = pane.getWidth()
                            - (ui.getLeftInset(pane.getInsets()) + ui.getRightInset(pane.getInsets())
                               + ui.dividerSize / 2);
                    }
                    ui.dragDividerTo(ui.mDividerDragLocation);
                }
            }
            else if (mKey.equals("startResize")){
                // Outside resize mode, this remembers the focus owner, requests focus and starts
                // dragging. The flag is set here, so a focusGained handled afterwards sees it and
                // does not start a second drag.
                if (!ui.mDividerKeyboardResize) {
                    KeyboardFocusManager fm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                    ui.mFocusedComponent = fm.getFocusOwner();
                    pane.requestFocus();
                    ui.mDividerKeyboardResize = true;
                    ui.mDividerDragLocation = pane.getDividerLocation();
                    ui.startDragging();
                } else {
                    // Pressing startResize again while resizing hands the resize to the nearest
                    // enclosing JSplitPane whose UI is of this class. This pane's divider goes
                    // back to beginDragDividerLocation and its state is reset. The parent then
                    // enters resize mode, unless it already is in it, and takes over the
                    // remembered focus owner. If there is no such parent, nothing happens.
                    JSplitPane parentPane =
                        (JSplitPane)SwingUtilities.getAncestorOfClass(JSplitPane.class, pane);
                    if (parentPane != null) {
                        if (parentPane.getUI() instanceof SAPNovaDynproSplitterUI) {
                            Component comp = ui.mFocusedComponent;
                            ui.finishDraggingTo(ui.beginDragDividerLocation);
                            ui.mDividerKeyboardResize = false;
                            ui.mDividerDragLocation = pane.getDividerLocation();
                            pane.putClientProperty("mousePressed", false);
                            ui = (SAPNovaDynproSplitterUI)parentPane.getUI();
                            if (!ui.mDividerKeyboardResize) {
                                parentPane.requestFocus();
                                ui.mDividerDragLocation = parentPane.getDividerLocation();
                                ui.startDragging();
                                ui.mFocusedComponent = comp;
                            }
                        }
                    }
                }
            }
            else if (mKey.equals("finishResize")){
                // Commits the dragged position, then gives focus back to the remembered component,
                // or moves focus on when none was remembered or it was a split pane. The resize
                // flag is not cleared here; focusLost clears it on a permanent loss.
                if (ui.mDividerKeyboardResize) {
                    ui.finishDraggingTo(ui.mDividerDragLocation);
                    if ( ui.mFocusedComponent != null && !(ui.mFocusedComponent instanceof JSplitPane) ) {
                        ui.mFocusedComponent.requestFocus();
                        ui.mFocusedComponent = null;
                    }
                    else
                    {
                        KeyboardFocusManager fm =
                            KeyboardFocusManager.getCurrentKeyboardFocusManager();
                        fm.focusNextComponent();
                    }
                    pane.putClientProperty("mousePressed", false);
                }
            }
            else if (mKey.equals("cancelResize")){
                if (ui.mDividerKeyboardResize) {
                    // Returns the divider to beginDragDividerLocation, where dragging began, and
                    // syncs mDividerDragLocation with the pane before handling focus as
                    // finishResize does.
                    ui.finishDraggingTo(ui.beginDragDividerLocation);
                    ui.mDividerDragLocation = pane.getDividerLocation();
                    if ( ui.mFocusedComponent != null && !(ui.mFocusedComponent instanceof JSplitPane) ) {
                        ui.mFocusedComponent.requestFocus();
                        ui.mFocusedComponent = null;
                    }
                    else
                    {
                        KeyboardFocusManager fm =
                            KeyboardFocusManager.getCurrentKeyboardFocusManager();
                        fm.focusNextComponent();
                    }
                    pane.putClientProperty("mousePressed", false);
                }
            }
        }
    }

    /**
     * The inset helpers treat null insets as zero on every side.
     */
    private int getLeftInset(Insets insets) {
        return (insets != null) ? insets.left : 0;
    }

    private int getRightInset(Insets insets) {
        return (insets != null) ? insets.right : 0;
    }

    private int getTopInset(Insets insets) {
        return (insets != null) ? insets.top : 0;
    }

    private int getBottomInset(Insets insets) {
        return (insets != null) ? insets.bottom : 0;
    }
    
    /**
     * This method returns the bounds of the divider.
     * @return The bounds of the divider
     */
    public Rectangle getFocusRect(JComponent c){
        // The divider's bounds are converted to screen coordinates relative to c, so c is expected
        // to be the split pane that holds the divider; only the location changes, the size is
        // kept.
        Rectangle focusRect = divider.getBounds();
        Point location = focusRect.getLocation();
        SwingUtilities.convertPointToScreen(location,c);
        focusRect.setLocation(location);
        return focusRect;
    }
}
