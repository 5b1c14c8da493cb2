/*
 * Draws a focus frame around the keyboard-focused Swing component. It does this by adding a
 * transparent panel to that component's root pane, in the layered pane's popup layer or in a
 * flagged glass pane, and sizing the panel to the component's clipped bounds. Focus and window
 * changes arrive through KeyboardFocusManager property events, and a global key listener decides
 * whether arrow or Tab navigation should slide the frame. When animation is on, target rectangles
 * are queued in a vector that a daemon thread consumes, and a BasicAnimator interpolates the panel
 * between the previous and next rectangle. Static fields hold the tracked component, its last
 * screen and visible bounds, and the painter, so the most recently constructed manager's painter
 * is the one every instance draws with.
 */
package com.sap.plaf.synth;

import com.sap.plaf.common.FocusVisualization;
import com.sap.plaf.common.LookAndFeelPainterI;
import com.sap.plaf.common.LookAndFeelUtil;
import com.sap.plaf.common.PropertyChangeSupportI;
import com.sap.plaf.graphics.animation.BasicAnimationI;
import com.sap.plaf.graphics.animation.BasicAnimator;
import com.sap.plaf.graphics.animation.BasicDoAnimationI;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.trace.T;

import java.awt.AWTEvent;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.IllegalComponentStateException;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * Manager of the 'focus painter'. 
 */
public class NovaFocusPaintManager implements LookAndFeelPainterI, PropertyChangeListener, AWTEventListener {
    
    /**
     * The panel that draws the frame. It is static and replaced by each constructor call, so every
     * manager instance works with the painter created last.
     */
    private static FocusPainter mFocusPainter = null;
    /**
     * The component the frame tracks. The delayed runnable compares against it to drop stale
     * requests, and the painter, bounds code and cursor all read it.
     */
    private static JComponent currentFocusedComponent = null;
    /**
     * Last screen rectangle computed for the focused component, either its own bounds or a focus
     * rect from its UI. checkFocusedComponent compares it to detect movement, and
     * getPaintingBounds sizes corner brackets from it.
     */
    private static Rectangle currentFocusedBoundsOnScreen = null;
    /**
     * Visible rect recorded at the last bounds computation. It starts null, so the first check
     * always counts as a change and repositions the frame.
     */
    private static Rectangle currentVisibleRect = null;
    /**
     * Screen bounds of the reference container recorded at the last check. It is null when the
     * pane was not showing while the painter was being attached.
     */
    private static Rectangle layeredPaneBoundsOnScreen = null;
    /**
     * Image of the content pane painted under the painter's rectangle, written by
     * doBackgroundSnapshot.
     */
    private static BufferedImage currentFocusedBackgroundImage = null;
    /**
     * Taken from the "animatedFocus" default. When false, requests place the panel directly, and
     * the animation thread's loop condition fails on its next pass.
     */
    private static boolean mAnimationOn = true;
    /**
     * A background snapshot is taken only when this flag, animation and the caller's doSnapshot
     * argument are all true.
     */
    private boolean mSnapshotOn = false;
    
    /**
     * FIFO queue of target rectangles consumed by the animation thread. It also serves as the
     * monitor the thread waits on and that new requests notify.
     */
    private Vector<PaintRequest> mAnimationRequests = null;
    /**
     * The thread that currently consumes requests. A thread whose run loop sees a different value
     * here leaves its loop.
     */
    private AnimationThread mAnimationThread = null;
    /**
     * Lock shared by resetAnimation, startOneAnimationLoop, animate and animationEnd, so a reset
     * never runs in the middle of an interpolation step.
     */
    private String mAnimationSync = new String();
    
    // cursor keys will trigger animation and can be used for traversal
    private KeyEvent mFocusRelevantKeyEvent = null;
    /**
     * Set when a navigation key is first pressed. It is cleared on the key's auto-repeat, so while
     * the key is held further moves jump instead of sliding.
     */
    private boolean mSetFocusAnimated = false;
    /**
     * Pixels added around each side of the focus bounds. For example, bounds (10,10,100,20) become
     * a panel rectangle of (8,8,104,24).
     */
    private static int FOCUSPAINTOFFSET = 2;
    
    /**
     * One-shot exclusion. setNewFocusedComponentImpl reads it for a single focus change and then
     * clears it.
     */
    private Component mAnimationExcludeComp = null;
        
    // this is the "finger pointing" on the current focused component
    private EmphasizeFocusAnimation mEmphasizeFocusAnimation = null;
    
    // set while an animation loop is running
    private boolean mAnimationIsRunning = false;
    
    /**
     * Main frame color. It comes from "StatusBarFocus.color" when the component's
     * "statusbarfocuscolor" client property is TRUE, and from "Focus.color" otherwise.
     */
    private Color mFocusColor = null;
    /**
     * Secondary color drawn under the dashed main stroke. It falls back to mFocusColor when
     * "Focus2.color" is absent.
     */
    private Color mFocusColor2 = null;
    /**
     * Stroke width in pixels. For corner brackets it is the thickness of each arm.
     */
    private int mFocusStrength = 1;
    /**
     * Dash length of the main stroke, or the arm length of each corner bracket.
     */
    private int mFocusLength = 5;
    /**
     * Gap between main-color dashes. The value -1 selects the black-and-white dotted style instead
     * of the two-color dashes.
     */
    private int mFocusLength2 = -1;
    /**
     * Set when focus moves to a JRootPane and cleared when a new permanent focus owner arrives.
     * While set, releasing a navigation key does not reposition the frame.
     */
    private boolean mSkipPainting = false;
    
    /**
     * Constructor
     */
    public NovaFocusPaintManager() {
        
        // instantiate the focus painter
        mFocusPainter = new FocusPainter();
        // Not opaque, so only the strokes drawn in paint cover the component underneath.
        mFocusPainter.setOpaque(false);
        mFocusPainter.setLayout(null);
        
        // register listeners
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener(this);
        // Listens for key events only. eventDispatched casts every event to KeyEvent and relies on
        // this mask for that cast.
        Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.KEY_EVENT_MASK);
    
        // UIManager.getBoolean yields false for a missing key, so animation stays off unless
        // "animatedFocus" is set to true.
        Boolean animation = (Boolean)UIManager.getBoolean("animatedFocus");
        mAnimationOn = (boolean)animation;

        if (mAnimationOn) {
            initializeAnimation();
        }

        // register for value changes of UIManager
        LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
            // When the look and feel publishes its own property changes, "animatedFocus" updates
            // also reach propertyChange.
            if (lookAndFeel instanceof PropertyChangeSupportI) {
                ((PropertyChangeSupportI) lookAndFeel).addPropertyChangeListener(this);
            }
            
            // Runs later on the event dispatch thread and frames whatever already holds permanent
            // focus, without waiting for the next focus change.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    Component comp = KeyboardFocusManager.
                    getCurrentKeyboardFocusManager().getPermanentFocusOwner();
                    if (comp instanceof JComponent){
                        setNewFocusedComponent((JComponent)comp, true);
                    }
                }
            });
    }
    
    /**
     * Builds a new queue and a new thread, and interrupts the old thread only after
     * mAnimationThread points to the new one. That way the interrupted thread sees it was replaced
     * and leaves its loop instead of waiting again.
     */
    private void initializeAnimation() {
        AnimationThread oldThread = mAnimationThread;
        mAnimationRequests = new Vector<PaintRequest>();
        mAnimationThread = new AnimationThread();
        mAnimationThread.init(null);
        mAnimationThread.start();
        if (oldThread != null) oldThread.interrupt();
    }
    
    /**
     * Removes the listeners for this instance.
     */
    public static void uninstall() {
        // Every step looks the manager up again under "focuspaintermanager", so only the
        // registered instance is detached. The thread reference is cleared before the interrupt so
        // its loop exits.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener(getCurrentManager());
        Toolkit.getDefaultToolkit().removeAWTEventListener(getCurrentManager());
        getCurrentManager().resetFocusPainter();
        AnimationThread thread = getCurrentManager().mAnimationThread;
        getCurrentManager().mAnimationThread = null;
        if (thread != null) thread.interrupt();
    }
    
    /**
     * Determines the current focus painter manager in use.
     * 
     * @return Focus Manager
     */
    public static NovaFocusPaintManager getCurrentManager() {
        // The stored default must be a NovaFocusPaintManager; any other type makes this cast throw
        // ClassCastException.
        return (NovaFocusPaintManager)UIManager.get("focuspaintermanager");
    }
    
    /**
     * In case special bahaviour is needed during animation
     * 
     * @param comp Is allowed to do simple focusing (== no animation)
     */
    public void setAnimationExcludedComponent(Component comp) {
        // Takes effect for the next setNewFocusedComponentImpl call only. If the component is this
        // one, that call places the frame without sliding.
        mAnimationExcludeComp = comp;
    }
    
    /**
     * Implements method for AWTEventListener, used for listening to key event.
     * 
     * @param event Event to be checked
     */
    public void eventDispatched(AWTEvent event) {
        // The cast holds because the listener was registered with KEY_EVENT_MASK alone.
        KeyEvent keyEvent = (KeyEvent)event;
        boolean isFocusRelevant = isFocusRelevantKeyEvent(keyEvent);
        
        if (! isFocusRelevant) {
            return;
        }
        if (T.race("FOCUS")){
            T.race("FOCUS", "-----------------------------------------------------------------");
            T.race("FOCUS", "NovaFocusPaintManager.eventDispatched(): relevant key: " + keyEvent);
        }
        
        // Small state machine driven by key events. The first press of a relevant key parks it and
        // enables animation; the release unparks it and slides to the final bounds; a repeated
        // press of the same key jumps instead. For example: Down pressed parks Down; the
        // auto-repeat of Down jumps and clears mSetFocusAnimated; Down released slides to the
        // final bounds.
        if (mFocusRelevantKeyEvent == null) {
            // store initiating key event
            if (keyEvent.getID() == KeyEvent.KEY_PRESSED) {
                if (T.race("FOCUS")){
                    T.race("FOCUS", "   park key.");
                }
                mFocusRelevantKeyEvent = keyEvent;
                mSetFocusAnimated = true;
            }
        } else {
            // Any relevant release ends the hold, including the release of a different key,
            // because isFocusRelevantKeyEvent accepts the release of every key other than Shift,
            // Control and Alt.
            if (keyEvent.getID() == KeyEvent.KEY_RELEASED) {
                // reset initiating key event and alert animation thread
                mFocusRelevantKeyEvent = null;
                if (T.race("FOCUS")){
                    T.race("FOCUS", "   setFocusPainterBounds(true, true)");
                }
                // Skipped while focus sits on a root pane, where propertyChange has already hidden
                // the frame.
                if (!isSkipPainting()){
                    setFocusPainterBounds(true, true);
                }
            } else if (keyEvent.getKeyCode() == mFocusRelevantKeyEvent.getKeyCode() && keyEvent.getID() == KeyEvent.KEY_PRESSED) {
                // key is held down: set the bounds without animation
                if (T.race("FOCUS")){
                    T.race("FOCUS", "   setFocusPainterBounds(false, true)");
                }
                // Snapshot is requested, but the move is unanimated, so the frame follows every
                // auto-repeat step immediately.
                setFocusPainterBounds(false, true);
                mSetFocusAnimated = false;
            }
        }
        if (T.race("FOCUS")) {
            T.race("FOCUS", "-----------------------------------------------------------------");
        }
    }
    
    /**
     * Sets new focused component.
     * 
     * @param comp  New focused component.
     * @param force If true, the focus is painted immediately, otherwise delayed.
     */
    public void setNewFocusedComponent (final JComponent comp, boolean force){
        // A null component, or one whose UI delegate hasLegacyUI rejects, hides the frame and
        // forgets the tracked component. Nothing is drawn until the next focus change.
        if(comp == null || hasLegacyUI(comp)){
            if (T.race("FOCUS")){
                T.race("FOCUS", "NovaFocusPaintManager.setNewFocusedComponent(): null " + "delayed: " + (force ? "NO" : "YES"));
            }
            
            resetFocusPainter();
            currentFocusedComponent = null;
            return;
        }
        // remember last component
        currentFocusedComponent = comp;
        if (T.race("FOCUS")){
            T.race("FOCUS", "NovaFocusPaintManager.setNewFocusedComponent(): " + comp.getClass().getName() + ", hash: " + comp.hashCode() + " delayed: " + (force ? "NO" : "YES"));
        }
        
        // Records the component before any deferred work, so a later focus change supersedes this
        // one. checkFocusColor reads the field, so it must run after the assignment.
        checkFocusColor();
        
        // Focus events come here with force false and run after the events already pending on the
        // event dispatch thread. Window activation and construction paint at once.
        if (!force) {
            SwingUtilities.invokeLater(new DelayedFocusPaintRunnable(comp));
        } else {
            setNewFocusedComponentImpl(comp);
        }
    }

    /**
     * Reads the component's client property on every call, so changing the status-bar flag takes
     * effect on the next focus change or check.
     */
    private void checkFocusColor() {
        Object val = currentFocusedComponent.getClientProperty("statusbarfocuscolor");
        
        if (Boolean.TRUE.equals(val)) {
            mFocusColor = UIManager.getColor("StatusBarFocus.color");
        } else {
            mFocusColor = UIManager.getColor("Focus.color");
        }
        // A missing "Focus2.color" makes the underlay stroke use the main color.
        mFocusColor2 = UIManager.getColor("Focus2.color");
        mFocusColor2 = (mFocusColor2 == null)? mFocusColor: mFocusColor2;
    }
    
    /**
     * Returns false only when the component has a UI delegate, its UI class ID has an entry in
     * UIManager, and some class in the delegate's superclass chain either lives in this class's
     * package or has "nova" in its lowercased name. For example, a delegate extending only
     * BasicButtonUI walks up to Object and yields true.
     */
    private boolean hasLegacyUI(JComponent comp) {
        boolean ret = true;
        String className = null;
        
        // A component with no delegate skips the loop and stays true.
        if (UIManager.getUI(comp) != null) {
            Object classPath = UIManager.get(comp.getUIClassID());
            if (classPath == null) {
                return true;
            }
            Class<?> uiClass = UIManager.getUI(comp).getClass();
            do {
                className = uiClass.getName().toLowerCase();
                if (className.startsWith("com.sap.plaf.synth") || className.contains("nova")) {
                    ret = false;
                    break;
                }
                uiClass = uiClass.getSuperclass();
            } while(uiClass != null);
        }
        return ret;
    }
    
    /**
     * UIManager.getInt returns 0 for missing keys. Missing or non-positive values therefore fall
     * back to strength 1, dash length 5 and gap -1; a gap of -1 selects the dotted style.
     */
    private void updateFocusSizes() {
        int fs = UIManager.getInt("Focus.strength");
        mFocusStrength = (fs > 0)? fs: 1;
        int fl = UIManager.getInt("Focus.length");
        mFocusLength = (fl > 0)? fl: 5;

        int fl2 = UIManager.getInt("Focus2.length");
        mFocusLength2 = (fl2 > 0)? fl2: -1;
    }

    /**
     * Posted by a non-forced setNewFocusedComponent. If focus has moved on before it runs, the
     * identity check drops it.
     */
    private class DelayedFocusPaintRunnable implements Runnable {
        private JComponent mComponent;
        
        public DelayedFocusPaintRunnable (JComponent comp) {
            mComponent = comp;
        }
        
        public void run() {
            if (currentFocusedComponent == mComponent) {
                setNewFocusedComponentImpl(mComponent);
            } else {
                T.race("FOCUS", "Cancel NovaFocusPaintManager.setNewFocusedComponentImpl() call due to focus change!");
            }
        }
    };
    
    private void setNewFocusedComponentImpl (JComponent comp) {
        // True when comp is not the excluded component. It is passed below as the animate
        // argument, so an excluded component is placed without sliding. It is also forced false
        // when the painter changes panes.
        boolean compIsAnimationExcluded = ! (comp == mAnimationExcludeComp);

        // check also if focusComp is not null!
        if (!Boolean.FALSE.equals(comp.getClientProperty("focuspainted")) && currentFocusedComponent != null && currentFocusedComponent.isShowing() && currentFocusedComponent.getRootPane() != null) {
            // retrieve layered pane from component
            Container compLayeredPane = getLayeredPane(comp);
            
            // check if we need to add to new layered pane
            Container currLayeredPane = mFocusPainter.getParent();
            // A new pane means a new window or a flagged glass pane; the glass-pane case re-adds
            // the painter on every focus change. The first placement there is direct, because the
            // previous rectangle is in the old pane's coordinates.
            if (currLayeredPane != compLayeredPane || useGlassPane(comp)) {
                if (T.race("FOCUS")) {
                    T.race("FOCUS", "   --> add FocusPainter to new layered pane <--");
                }
                compIsAnimationExcluded = false;
                // activate focus painter and add to new layered pane
                if (compLayeredPane.isShowing()) {
                    // Stored so that checkFocusedComponent can detect later pane movement.
                    Point layeredLoc = compLayeredPane.getLocationOnScreen();
                    layeredPaneBoundsOnScreen = new Rectangle(layeredLoc.x, layeredLoc.y, compLayeredPane.getSize().width, compLayeredPane.getSize().height);
                } else {
                    layeredPaneBoundsOnScreen = null;
                }
                
                // In a glass pane, index 0 puts the painter in front of the pane's other children.
                // In a layered pane, POPUP_LAYER lifts it above ordinary content.
                if (useGlassPane(comp)) {
                    ((Container)comp.getRootPane().getGlassPane()).add(mFocusPainter, 0);
                } else {
                    compLayeredPane.add(mFocusPainter, JLayeredPane.POPUP_LAYER);
                }
                
                
                // Adding the painter to another container removes it from the old one. Repainting
                // the old pane erases the frame left there, and the new root pane's glass pane is
                // repainted as well.
                if (currLayeredPane != null) {
                    currLayeredPane.repaint();
                    JRootPane rootPane = comp.getRootPane();
                    if (rootPane != null) {
                        Component glassPane = rootPane.getGlassPane();
                        if (glassPane != null) {
                            glassPane.repaint();
                        }
                    }
                }
            }
            // set focus relevant key event start focus-painting with or without animation
            if (mFocusRelevantKeyEvent == null) {
                // No navigation key held: place directly. With a key held, the first move slides
                // unless the component is excluded, and auto-repeat moves jump.
                if (T.race("FOCUS")){
                    T.race("FOCUS", "   setFocusPainterBounds(false, true");
                }
                setFocusPainterBounds(false, true);
            } else if (mSetFocusAnimated) {
                if (T.race("FOCUS")){
                    T.race("FOCUS", "   setFocusPainterBounds(true, true");
                }
                setFocusPainterBounds(compIsAnimationExcluded, true);
            } else {
                if (T.race("FOCUS")){
                    T.race("FOCUS", "   setFocusPainterBounds(false, true");
                }
                setFocusPainterBounds(false, true);
            }
        }
        // Clears the exclusion whether or not anything was painted, so it never outlives one focus
        // change.
        mAnimationExcludeComp = null;
    }
    
    private void setSkipPainting(boolean skip) {
        mSkipPainting = skip;
    }
    
    private boolean isSkipPainting() {
        return mSkipPainting;
    }
    
    /**
     * Check if focused component has changed.
     */
       public void checkFocusedComponent() {
           // Re-validates the frame for the component already tracked. Animations and window
           // activation call this after they finish.
           checkFocusedComponent(currentFocusedComponent);
    }
    
    /**
     * Check if focusedComp has already been set
     * 
     * @param comp Component to be checked
     */
    public void checkFocusedComponent(JComponent comp) {
        // dont interfere with emphaize animation
        if (mEmphasizeFocusAnimation != null) {
            // While the emphasize animation runs, it owns the painter's bounds. Recomputing them
            // here would snap the frame back early.
            return;
        }
        // Nothing is checked until a focus change supplies a component.
        if (comp == null) {
            return;
        }
        if (T.race("FOCUS")){
            T.race("FOCUS", "NovaFocusPaintManager.checkFocusedComponent(): " + comp.getClass().getName() + ", hash: " + comp.hashCode());
        }
        
        // dont't recalculate while animation
        if (comp == currentFocusedComponent && comp.isShowing() && ((!mAnimationOn) || (mFocusRelevantKeyEvent==null)) && !mAnimationIsRunning) {
            
            // recalculate if the parent's bounds on screen changed
            Container compLayeredPane = comp.getParent();
            getLayeredPane(comp);
            // Runs only for the tracked, showing component, and not while a navigation key is held
            // with animation on or an animation loop runs. The reference here is the component's
            // direct parent. If the parent's screen rectangle differs from the stored one, the
            // frame is reset, placed without animation, and the new rectangle is stored.
            if (compLayeredPane != null) {
                Point layeredLoc = compLayeredPane.getLocationOnScreen();
                Rectangle layeredBounds = new Rectangle(layeredLoc.x, layeredLoc.y, compLayeredPane.getSize().width, compLayeredPane.getSize().height);
                if (!layeredBounds.equals(layeredPaneBoundsOnScreen)) {
                    resetAnimation();
                    setFocusPainterBounds(false, false);
                    layeredPaneBoundsOnScreen = layeredBounds;
                    return;
                }
            }
            
            // make sure we have still the same bounds on screen
            Point location = comp.getLocationOnScreen();
            Rectangle rect = new Rectangle(location.x, location.y, comp.getSize().width, comp.getSize().height);
            // Second check: a changed screen rectangle or a changed visible rect, as after
            // scrolling or resizing, repositions the frame without animation or snapshot.
            if ((currentFocusedBoundsOnScreen != null && !currentFocusedBoundsOnScreen.equals(rect)) || !((comp.getVisibleRect()).equals(currentVisibleRect))) {
                resetAnimation();
                setFocusPainterBounds(false, false);
            }
            // Re-reads colors and sizes on every check, so changed UIManager values show without a
            // focus change.
            checkFocusColor();
            updateFocusSizes();
        }
    }
    
    /**
     * Activates the focus painter in order to bring the focus frame to the front.
     * 
     * @param active If true: activates the focus painter, if false: the focus painter paints nothing
     */
    public void activateFocusPainter(boolean active){
        // Only gates drawing. Bounds keep being tracked while the painter is inactive, so
        // reactivation shows the frame in the right place.
        mFocusPainter.activate(active);
    }
    
    /**
     * Each property name is tested separately, and one event matches at most one of them.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // A new permanent owner that is a JComponent is framed after pending events, and painting
        // on key release is allowed again.
        if ("permanentFocusOwner".equals(evt.getPropertyName()) && evt.getNewValue() != null && evt.getNewValue() instanceof JComponent) {
            setNewFocusedComponent((JComponent)evt.getNewValue(), false);
            setSkipPainting(false);
        }
        // Focus landing on a root pane hides the frame and suppresses repositioning on key
        // release. Every focusOwner change repaints the painter.
        if ("focusOwner".equals(evt.getPropertyName())) {
            if (evt.getNewValue() instanceof JRootPane) {
                resetFocusPainter();
                setSkipPainting(true);
            }
            mFocusPainter.repaint();
        }
        // Gaining a window re-frames the remembered component immediately; if that component is
        // null, this only hides the frame. Losing the active window hides the frame.
        if ("activeWindow".equals(evt.getPropertyName())) {
            Object newActiveComponent = evt.getNewValue();
            if (newActiveComponent != null) {
                setNewFocusedComponent(currentFocusedComponent, true);
                checkFocusedComponent();
            } else {
                resetFocusPainter();
            }
        }
        // Turning animation on creates a fresh queue and thread, and the previous thread is
        // interrupted.
        if ("animatedFocus".equals(evt.getPropertyName())) {
            mAnimationOn = UIManager.getBoolean("animatedFocus");
            if(mAnimationOn) {
                initializeAnimation();
            } else {
                resetAnimation();
            }
        }
    }
    
    /**
     * Resets the focus painter.
     */
    public void resetFocusPainter() {
        // synchronize animation
        resetAnimation();
        
        // reset focus painter bounds
        mFocusPainter.setBounds(0, 0, 0, 0);
    }
    
    /**
     * Resets all animation-internal variables.
     */
    protected void resetAnimation() {
            // Acts only while animation is on. It runs under mAnimationSync so it cannot
            // interleave with an interpolation step.
            if (T.race("FOCUS")){
                T.race("FOCUS", "NovaFocusPaintManager.resetAnimation()");
            }
        // synchronize animation
        synchronized (mAnimationSync) {
            if (mAnimationOn) {
                // Drops targets that have not been started yet.
                if(mAnimationRequests != null) mAnimationRequests.clear();
                // With the start request null, the thread places the next request directly instead
                // of sliding from a stale rectangle.
                if(mAnimationThread != null) mAnimationThread.init(null);
                // Forgets the last rectangle, so a request equal to it is not ignored as a
                // duplicate.
                if (mFocusPainter != null) mFocusPainter.resetLastRect();
                mFocusRelevantKeyEvent = null;
            }
        }
    }
    
    /**
     * Does emphasize focus animation on current focus component
     * 
     * @param theLayeredPane  Layered pane of focused component
     */
    public void doEmphasizeFocusAnimation(JLayeredPane theLayeredPane) {
        // Only the pane holding the focused component can start the effect. A call made while one
        // is running is ignored.
        if(currentFocusedComponent == null || currentFocusedComponent.getRootPane().getLayeredPane() != theLayeredPane) {
            return;
        }
        // only allow one animation
        if (mEmphasizeFocusAnimation == null){
            mEmphasizeFocusAnimation = new EmphasizeFocusAnimation();
            mEmphasizeFocusAnimation.start();
        }
    }
    
    /** 
     * Set focus painter bounds.
     * 
     * @param isAnimated Should the animation be executed
     * @param doSnapshot Should a snapshot image be taken
     */
    private void setFocusPainterBounds(boolean isAnimated, boolean doSnapshot) {
        // get new bounds
        if (currentFocusedComponent == null || !currentFocusedComponent.isShowing()) {
            // Zero bounds leave nothing visible when no component is tracked or it is not showing.
            resetFocusPainter();
            return;
        }
        // Recorded for checkFocusedComponent's visible-rect comparison.
        currentVisibleRect = currentFocusedComponent.getVisibleRect();
        
        // Components implementing NovaFocusPaintI report their own screen bounds. For the listed
        // Swing types, a UI implementing NovaFocusRectI supplies the rect; when the UI does not,
        // the previously stored bounds are kept. Every other component uses its own screen
        // rectangle.
        if (currentFocusedComponent instanceof NovaFocusPaintI) {
            currentFocusedBoundsOnScreen = ((NovaFocusPaintI)currentFocusedComponent).getFocusInScreenBounds();
        } else if (currentFocusedComponent instanceof JTabbedPane) {
            ComponentUI ui = ((JTabbedPane)currentFocusedComponent).getUI();
            if (ui instanceof NovaFocusRectI) {
                currentFocusedBoundsOnScreen = ((NovaFocusRectI)ui).getFocusRect(currentFocusedComponent);
            }
        } else if (currentFocusedComponent instanceof JTree) {
            ComponentUI ui = ((JTree)currentFocusedComponent).getUI();
            if (ui instanceof NovaFocusRectI) {
                currentFocusedBoundsOnScreen = ((NovaFocusRectI)ui).getFocusRect(currentFocusedComponent);
            }
        } else if(currentFocusedComponent instanceof JList) {
            ComponentUI ui = ((JList)currentFocusedComponent).getUI();
            if (ui instanceof NovaFocusRectI) {
                currentFocusedBoundsOnScreen = ((NovaFocusRectI)ui).getFocusRect(currentFocusedComponent);
            }
        } else if (currentFocusedComponent instanceof JCheckBox) {
            ComponentUI ui = ((JCheckBox)currentFocusedComponent).getUI();
            if (ui instanceof NovaFocusRectI) {
                currentFocusedBoundsOnScreen = ((NovaFocusRectI)ui).getFocusRect(currentFocusedComponent);
            }
        } else if (currentFocusedComponent instanceof JMenu) {
            ComponentUI ui = ((JMenu)currentFocusedComponent).getUI();
            if (ui instanceof NovaFocusRectI) {
                currentFocusedBoundsOnScreen = ((NovaFocusRectI)ui).getFocusRect(currentFocusedComponent);
            }
        } else if (currentFocusedComponent instanceof JRadioButton) {
            ComponentUI ui = ((JRadioButton)currentFocusedComponent).getUI();
            if (ui instanceof NovaFocusRectI) {
                currentFocusedBoundsOnScreen = ((NovaFocusRectI)ui).getFocusRect(currentFocusedComponent);
            }
        } else if (currentFocusedComponent instanceof JTable) {
            ComponentUI ui = ((JTable)currentFocusedComponent).getUI();
            if (ui instanceof NovaFocusRectI) {
                currentFocusedBoundsOnScreen = ((NovaFocusRectI)ui).getFocusRect(currentFocusedComponent);
            }
        } else if (currentFocusedComponent instanceof JSplitPane) {
            ComponentUI ui = ((JSplitPane)currentFocusedComponent).getUI();
            if (ui instanceof NovaFocusRectI) {
                currentFocusedBoundsOnScreen = ((NovaFocusRectI)ui).getFocusRect(currentFocusedComponent);
            }
        }
        else if (currentFocusedComponent.isShowing()) {
            // getLocationOnScreen can throw if the component stops showing between the check and
            // the call. The previous bounds then remain in use.
            try {
                Point location = currentFocusedComponent.getLocationOnScreen();
                if (Boolean.FALSE.equals(currentFocusedComponent.getClientProperty("focuspainted"))) {
                    // A zero-size rectangle gives zero-width panel bounds, so a component marked
                    // "focuspainted" FALSE gets no visible frame.
                    currentFocusedBoundsOnScreen = new Rectangle(location.x, location.y, 0, 0);
                } else {
                    Dimension size = currentFocusedComponent.getSize();
                    currentFocusedBoundsOnScreen = new Rectangle(location.x, location.y, size.width, size.height);
                }
            } catch (IllegalComponentStateException e) { }
        }
        
        // Converted to pane coordinates and clipped to the visible area before the painter adds
        // its offset.
        if (currentFocusedBoundsOnScreen != null) {
            Rectangle paintingBounds = getFocusBounds(currentFocusedComponent, currentFocusedBoundsOnScreen);
            mFocusPainter.setFocusPainterBounds(currentFocusedComponent, isAnimated, doSnapshot, paintingBounds.x, paintingBounds.y, paintingBounds.width, paintingBounds.height);
        }
    }
    
    /**
     * Intersects the component's pane rectangle with the visible region. For example, a component
     * at (50,40) sized 200x30 inside a view showing (50,40,120,30) gets (50,40,120,30). With no
     * overlap the Area is empty and its bounds have zero size.
     */
    private Rectangle getFocusBounds(JComponent focusedComponent, Rectangle screenBounds) {
        Rectangle sBounds = convertFromScreenBounds(focusedComponent, screenBounds);
        Rectangle visibleFocusBounds = getVisibleFocusBounds();
        Area area = new Area(sBounds);
        area.intersect(new Area(visibleFocusBounds));
        Rectangle paintingBounds = area.getBounds();
        return paintingBounds;
    }
        
    /**
     * Only the location is converted; width and height stay the same. For example, screen point
     * (300,200) with the pane at screen (100,80) becomes (200,120). If no pane is found, the
     * screen location is kept.
     */
    private Rectangle convertFromScreenBounds(Component comp, Rectangle rect) {
        Rectangle retVal = rect;
        Point calcPoint = rect.getLocation();
        Container topMostPane = getLayeredPane(comp);
        if (topMostPane != null) {
            SwingUtilities.convertPointFromScreen(calcPoint, topMostPane);
        }
        retVal = new Rectangle(calcPoint.x, calcPoint.y, rect.width, rect.height);
        return retVal;
    }
        
    /**
     * Computes the visible region in pane coordinates, via screen coordinates.
     */
    private Rectangle getVisibleFocusBounds() {
        JComponent calcComponent = currentFocusedComponent;
        Rectangle visibleRect = new Rectangle();
        if (currentFocusedComponent != null) {
            visibleRect = currentFocusedComponent.getVisibleRect();
        }
                
        // Components implementing NovaFocusPaintI report their own focus bounds, so the parent's
        // visible rect clips them instead. A JViewport parent is skipped to its own parent.
        if(currentFocusedComponent instanceof NovaFocusPaintI && currentFocusedComponent.getParent() != null){
            calcComponent = (JComponent)currentFocusedComponent.getParent();
            
            if (calcComponent instanceof JViewport) {
                calcComponent = (JComponent)calcComponent.getParent();
            }
                    
            visibleRect = calcComponent.getVisibleRect();
        }
        Point calcPoint = visibleRect.getLocation();
        SwingUtilities.convertPointToScreen(calcPoint, calcComponent);
        visibleRect = new Rectangle(calcPoint.x, calcPoint.y, visibleRect.width, visibleRect.height);
        return convertFromScreenBounds(currentFocusedComponent, visibleRect);
    }
    
    /**
     * Transparent panel that draws the frame inside its own bounds. The bounds are set directly or
     * step by step by the animation thread.
     */
    private class FocusPainter extends JPanel {
        
        private static final long serialVersionUID = 1L;
        /**
         * Rectangle last placed or queued. Animated requests equal to it are dropped, so repeated
         * checks do not restart a slide.
         */
        private PaintRequest mLastRequest = new PaintRequest(null, new Rectangle(0,0,0,0));
        private boolean mActive = true;
    
        /** 
         * Returns the drawing offset around the focus bounds.
         */
        public int getDrawingOffset() {
            return FOCUSPAINTOFFSET;
        }
    
        /**
         * Reporting no point as inside lets mouse events reach the components beneath the frame.
         */
        public boolean contains(int x, int y) {
            return false;
        }
        
        /**
         * Resets the last paint request.
         */
        public void resetLastRect() {
            // An empty rectangle, so the next request never counts as a duplicate.
            mLastRequest = new PaintRequest(null, new Rectangle(0,0,0,0));
        }
            
        /**
         * Override to show same cursor as for underlying component.
         */
        public Cursor getCursor() {
            // Shows the focused component's cursor while the pointer is over the frame's area.
            if (currentFocusedComponent != null) {
                return currentFocusedComponent.getCursor();
            } else {
                return super.getCursor();
            }
        }
        
        /**
         * Activates the focus painter in order to bring the focus frame to the front.
         * 
         * @param active If true: activates the focus painter, if false: the focus painter paints nothing
         */
        public void activate(boolean active){
            mActive = active;
        }
        
        /** 
         * Set focus painter bounds.
         * 
         * @param focusComp Component to set the painter bounds
         * @param isAnimated  Should the animation be executed
         * @param doSnapshot  Should a snapshot image be taken
         * @param x           X starting point
         * @param y           Y starting point
         * @param width       Width
         * @param height      Height
         */
        public void setFocusPainterBounds(JComponent focusComp, boolean isAnimated, boolean doSnapshot, int x, int y, int width, int height) {
            if (T.race("FOCUS")){
                T.race("FOCUS", "   FocusPainter.setFocusPainterBounds() animated: " + isAnimated);
            }
            
            // Zero width or height stays zero so a hidden frame stays empty, but x and y still
            // shift by the offset. For example, width 100 with offset 2 becomes 104, and width 0
            // stays 0.
            int offset = mFocusPainter.getDrawingOffset();
            // there must be an extra space.....
            int reqWidth = (width != 0) ? width + 2 * offset : 0;
            int reqHeight = (height != 0) ? height + 2 * offset : 0;
            
            PaintRequest paintReq = new PaintRequest(focusComp, new Rectangle(x - offset, y - offset, reqWidth, reqHeight));
            
            // snapshot ?
            if (mAnimationOn && mSnapshotOn && doSnapshot) {
                // Captures the content under the requested rectangle before the panel moves.
                doBackgroundSnapshot(paintReq.mRect);
            }
            
            // animate ?
            if (mAnimationOn && isAnimated) {
                // After a duplicate check, the request is queued and the waiting thread is woken.
                // The notify happens under the queue's monitor, the same one the thread waits on.
                if (!mLastRequest.mRect.equals(paintReq.mRect)) {
                    mLastRequest = paintReq;
                    mAnimationRequests.add(paintReq);
                    synchronized (mAnimationRequests) {
                        mAnimationRequests.notifyAll();
                    }
                } else {
                    if (T.race("FOCUS")){
                        T.race("FOCUS", "   mLastRequest.mRect.equals(paintReq.mRect)  -> do nothing");
                    }
                }
            } else {
                // Direct placement. The thread's start and end are set to this rectangle, so a
                // later slide begins from here.
                mLastRequest = paintReq;
                setBounds(paintReq.mRect);
                if (mAnimationOn && mAnimationThread != null) mAnimationThread.init(paintReq);
            }
        }
        
        /**
         * Paints the focus frame.
         * 
         * @param g Graphics Context
         */
        public void paint (Graphics g){
            if (T.race("FOCUS")){
                T.race("FOCUS", "   FocusPainter.paint()");
            }
            // An inactive painter draws nothing but keeps its bounds.
            if (!mActive) {
                return;
            }
            // The focus owner's "focusInsetValue" integer, when present, shrinks the dotted frame
            // inward on each side.
            Component co = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
            int delta = 0;
            if (co instanceof JComponent) {
                Object o = ((JComponent)co).getClientProperty("focusInsetValue");
                if (o instanceof Integer) {
                    delta = (Integer)o;
                }
            }
            Rectangle paintingBounds = getBounds();

            // Hides the painter when the tracked component opts out of the frame, and draws
            // nothing when there is no focus owner.
            if (co != null && currentFocusedComponent != null){
                if (Boolean.FALSE.equals(currentFocusedComponent.getClientProperty("focuspainted"))) {
                    resetFocusPainter();
                    return;
                }
                // The "focusVisualization" setting selects corner brackets. Otherwise a gap of -1
                // selects the dotted style, and any other gap selects two-color dashes.
                int focusType = GuiConfiguration.getIntValue("focusVisualization");
                if (FocusVisualization.CORNER_BRACKETS.getValue() == focusType){
                    paintingBounds = getBounds();
                    // Eight filled rectangles form an L at each corner of a box sized by
                    // getPaintingBounds. For example, with strength 1, length 5 and width 104, the
                    // top-left arms cover x 0 to 4 on row 0 and rows 0 to 4 on column 0, and the
                    // top-right horizontal arm starts at x 99.
                    Rectangle rect= getPaintingBounds();
                    g.setColor(mFocusColor);
                    g.fillRect(0, 0, mFocusLength, mFocusStrength);
                    g.fillRect(0, 0, mFocusStrength, mFocusLength);
                    g.fillRect(rect.width - mFocusLength, 0, mFocusLength, mFocusStrength);
                    g.fillRect(rect.width - mFocusStrength, 0, mFocusStrength, mFocusLength);
                    g.fillRect(0, rect.height - mFocusStrength, mFocusLength, mFocusStrength);
                    g.fillRect(0, rect.height - mFocusLength, mFocusStrength, mFocusLength);
                    g.fillRect(rect.width - mFocusLength, rect.height - mFocusStrength, mFocusLength, mFocusStrength);
                    g.fillRect(rect.width - mFocusStrength, rect.height - mFocusLength, mFocusStrength, mFocusLength);
                } else if (mFocusLength2 == -1){
                    Graphics2D g2 = (Graphics2D)g;
                    // For a 104x24 panel with delta 0, this gives paintW 105 and paintH 24, so the
                    // outline rectangle is (0,0,103,23) before scale nudges.
                    int paintW = paintingBounds.width - 2 * delta + 1;
                    int paintH = paintingBounds.height - 2 * delta;

                    g.setColor(Color.white);
                    BasicStroke stroke = new BasicStroke(1);
                    stroke = new BasicStroke(mFocusStrength, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_ROUND, 0, new float[] { 1 }, 1);
                    
                    GraphicsConfiguration gc2 = g2.getDeviceConfiguration();
                    AffineTransform tx = gc2.getDefaultTransform();
                    double uiScaleX = tx.getScaleX();
                    // Scale factor in percent from the device's default transform; for example,
                    // 1.5 becomes 150. At 100 percent or less, all four nudges stay 0.
                    int scalefactor = (int)(uiScaleX*100);
                    double dx  = 0.0;
                    double dy  = 0.0;
                    double dw  = 0.0;
                    double dh  = 0.0;
                    
                    // Fractional nudges chosen by platform and by the focus owner's kind: radio
                    // button or check box, other button, or anything else.
                    if (scalefactor > 100){
                        if (LookAndFeelUtil.isMacintosh()){
                            if ((co instanceof JRadioButton) || (co instanceof JCheckBox)){
                                dx = 0.0;
                                dy = 0.7;
                                dw = 1.0;
                                dh = -0.5;
                            } else if (co instanceof AbstractButton){
                                dx = -0.2;
                                dy = -0.2;
                                dw = 1.6;
                                dh = 1.6;

                            } else {
                                dx = 0.6;
                                dy = 0.7;
                                dw = -0.0;
                                dh = -0.0;
                            }
                        } else {
                            if ((co instanceof JRadioButton) || (co instanceof JCheckBox)){
                                dx = 0.0;
                                dy = 0.7;
                                dw = 1.0;
                                dh = -0.5;
                            } else if (co instanceof AbstractButton){
                                dx = 0.4;
                                dy = 0.4;
                                dw = 0.1;
                                dh = 0.1;

                            } else {
                                dx = 0.6;
                                dy = 0.7;
                                dw = -0.5;
                                dh = -0.5;
                            }
                        }
                    }
                    // Zero arc sizes make this a plain rectangle. A white outline is drawn first,
                    // and a black dashed pass follows over the same shape.
                    RoundRectangle2D.Double borderRect = new RoundRectangle2D.Double(delta + dx, delta + dy, paintW - 2 + dw, paintH - 1 + dh, 0, 0);
                    
                    Area borderArea = new Area(borderRect);
                    g2.draw(borderArea);
                    // The black pass uses a 1-pixel stroke, 4 on and 4 off, with dash phase 7.
                    stroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { 4, 4 }, 7);
                    
                    g2.setStroke(stroke);
                    g2.setColor(Color.black);
                    g2.draw(borderArea);
                } else {
                    double calcH = 0.0;
                    Graphics2D g2 = (Graphics2D)g;
                    double calcDelta = 0.0;
                    
                    if (co instanceof JComponent) {
                        Object o = ((JComponent)co).getClientProperty("focusInsetValue");
                        if (o instanceof Integer) {
                            delta = (Integer)o;
                        } else {
                            //if no inset value is set from outside then 1 is ok.
                            delta = 1;
                        }
                    }

                    // This style always draws with an inset of 1 on each side.
                    delta = 1;
                    double calcX;
                    double calcY;
                    double calcW;
                    // With strength 1, a 104x24 panel gives the outline (1,1,101,21). For thicker
                    // strokes, calcDelta is 0, so the extra pixel is not subtracted and the
                    // outline is (1,1,102,22).
                    if (mFocusStrength == 1) {
                        calcX = delta;
                        calcY = delta;
                        calcW = paintingBounds.width - 2 * delta - 1;
                        calcH = paintingBounds.height - 2 * delta - 1;
                    } else {
                        calcX = delta;
                        calcY = delta;
                        calcW = paintingBounds.width - 2 * delta - calcDelta;
                        calcH = paintingBounds.height - 2 * delta - calcDelta;
                    }
                    
                    GraphicsConfiguration gc2 = g2.getDeviceConfiguration();
                    AffineTransform tx = gc2.getDefaultTransform();
                    double uiScaleX = tx.getScaleX();
                    int scalefactor = (int)(uiScaleX*100);
                    double dx  = 0.0;
                    double dy  = 0.0;
                    double dw  = 0.0;
                    double dh  = 0.0;
                    
                    // Same scaling test as the dotted style, but with a separate set of nudges for
                    // each platform and kind.
                    if (scalefactor > 100){
                        if (LookAndFeelUtil.isMacintosh()){
                            if ((co instanceof JRadioButton) || (co instanceof JCheckBox)) {
                                dx = 0.0;
                                dy = 0.7;
                                dw = -0.5;
                                dh = -1.0;
                            } else if (co instanceof AbstractButton){
                                dx = 0.1;
                                dy = 0.3;
                                dw = -0.2;
                                dh = -0.2;
                            } else {
                                dx = 0.2;
                                dy = 0.0;
                                dw = -0.3;
                                dh = -0.1;
                            }
                        } else {
                            if ((co instanceof JRadioButton) || (co instanceof JCheckBox)){
                                dx = 0.0;
                                dy = 0.7;
                                dw = -0.5;
                                dh = -1.0;
                            } else if (co instanceof AbstractButton){
                                dx = 0.4;
                                dy = 0.3;
                                dw = -1.3;
                                dh = -1.3;
                            } else {
                                dx = 0.2;
                                dy = 0.0;
                                dw = -1.1;
                                dh = -1.0;
                            }
                        }
                    }
                    RoundRectangle2D.Double borderRect = new RoundRectangle2D.Double(calcX + dx, calcY + dy, calcW + dw, calcH + dh, 0, 0);
                    Area borderArea = new Area(borderRect);
                    // The underlay uses the secondary color with a dash of 1 on and 1 off.
                    if (delta < 4){
                        g2.setColor(mFocusColor2);
                        BasicStroke stroke = new BasicStroke(mFocusStrength, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 3, new float[] { 1 }, 0);
                        g2.setStroke(stroke);
                        g2.draw(borderArea);
                    }
                    // The main color draws mFocusLength on and mFocusLength2 off over the
                    // underlay. For example, with 5 and 3, the underlay shows through every third
                    // pixel of each 8-pixel cycle.
                    g2.setColor(mFocusColor);
                    BasicStroke stroke = new BasicStroke(mFocusStrength, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 4, new float[] { mFocusLength, mFocusLength2 }, 0);
                    g2.setStroke(stroke);
                    g2.draw(borderArea);
                } 
            }
        }
        
        /**
         * During emphasis this is the panel's current bounds. Otherwise it is a copy of the
         * focused bounds, 4 pixels larger in each dimension, which matches twice FOCUSPAINTOFFSET.
         */
        private Rectangle getPaintingBounds(){
            Rectangle retVal = new Rectangle();
            
            if (mEmphasizeFocusAnimation != null){
                retVal = super.getBounds();
            } else {
                retVal = (currentFocusedBoundsOnScreen.getBounds());
                retVal.width+=4;
                retVal.height+=4;
            }
            return retVal;
        }
        /**
         * Maps the length modulo 4 for non-negative lengths: 0 gives 1, 1 gives 0, 2 gives 3 and 3
         * gives 2. For example, a length of 10 gives 3.
         */
        private int getDottedStrokeOffset(int length){
            int currentOffset;
            if (length % 4 == 0){
                currentOffset = 1;
            } else if (length % 2 == 0){
                currentOffset = 3;
            } else if ((length-1) % 4 == 0){
                currentOffset = 0;
            } else if (length % 2 == 1){
                currentOffset = 2;
            } else {
                currentOffset = 0;
            }
            return currentOffset;
        }
        
        /** 
         * Does background snapshot.
         * 
         * @param focusPainterBounds FocusPainterBounds.
         */
            public void doBackgroundSnapshot(Rectangle focusPainterBounds) {
            // The rectangle is in the painter's parent coordinates and is converted into
            // content-pane coordinates before painting.
            if (T.race("FOCUS")){
                T.race("FOCUS", "   FocusPainter.doBackgroundSnapshot() " + focusPainterBounds);
            }
            
            // retrieve rootpane content and paint
            JRootPane rootPane = getRootPane();
            if (rootPane != null) {
                JComponent contentPane = (JComponent)rootPane.getContentPane();
                Point contentPanePoint = SwingUtilities.convertPoint(getParent(), focusPainterBounds.x, focusPainterBounds.y, contentPane);
                Rectangle paintRect = new Rectangle(contentPanePoint.x, contentPanePoint.y, focusPainterBounds.width, focusPainterBounds.height);
                // An empty rectangle creates no image and leaves the previous one in place.
                if (paintRect.width > 0 && paintRect.height > 0) {
                    currentFocusedBackgroundImage = new BufferedImage(paintRect.width, paintRect.height, BufferedImage.TYPE_INT_ARGB);
                    Graphics2D g = currentFocusedBackgroundImage.createGraphics();
                    // Translating by the negated corner paints that corner of the content pane at
                    // the image origin. For example, a rectangle at (8,8) sized 104x24 yields a
                    // 104x24 image of that region.
                    g.translate(-contentPanePoint.x, -contentPanePoint.y);
                    contentPane.paint(g);
                    g.dispose();
                }
            }
        }
        } // End of class FocusPainter
    
    /**
     * Animation thread.
     */
    private class AnimationThread extends Thread implements BasicDoAnimationI, BasicAnimationI {
        
        // animation vars ...
        private static final int kAnimationTime_NORMAL = 150;
        /**
         * A slide lasts 150 ms when no further requests wait and 60 ms when more are queued, so a
         * burst catches up quickly. 30 is passed as the animator's second timing argument.
         */
        private static final int kAnimationTime_FAST = 60;
        private static final int kAnimationDuration = 30;
        
        /**
         * Milliseconds the UI's focus animation stays on after a normal-speed slide.
         */
        private static final int kRolloverAnimation = 200;
        
        /**
         * Rectangles animate interpolates between. A null start makes run place the next request
         * directly.
         */
        private PaintRequest mStartRequest = null;
        private PaintRequest mEndRequest = null;
        
        /**
         * run waits on this lock until animationEnd notifies, so one slide finishes before the
         * next request is taken.
         */
        private String mSyncronizer = new String();
        /**
         * Records which duration the current loop used. animationEnd reads it to decide whether to
         * start the rollover.
         */
        private int mAnimationTime = 0;
        
        /**
         * Constructor
         */
        public AnimationThread(){
            // A daemon thread does not keep the JVM alive after the UI closes.
            setDaemon(true);
            setName("NovaFocusPainter.AnimationThread");
        }
        
        /**
         * Starts the animation.  
         */
        public synchronized void start() {
            super.start();
        }
        
        /**
         * Inits the start location.
         * @param paintReq   request to paint at first
         */
        public void init (PaintRequest paintReq) {
            // Setting both ends to the same request stops any running interpolation from moving
            // the panel elsewhere. A null argument makes the next request jump.
            mStartRequest = paintReq;
            mEndRequest = paintReq;
        }
        
        /**
         * Animation Runnable.
         */
        public void run() {
            // The loop ends once animation is switched off or this thread is replaced, and the
            // thread gets past its current wait.
            while(mAnimationOn && mAnimationThread == this){
                // animate to the next poss. paint request
                if (mAnimationRequests.size() > 0) {
                    
                    // get next paint request
                    synchronized (mAnimationRequests) {
                        // Requests are consumed oldest first.
                        mEndRequest = mAnimationRequests.get(0);
                        mAnimationRequests.remove(0);
                    }
                    
                    // set focus painter bounds directly or animate to them
                    if (mStartRequest == null) {
                        // No start rectangle, as after a reset: place directly.
                        mFocusPainter.setBounds(mEndRequest.mRect);
                    } else {
                        // The lock is held from starting the animator until wait releases it. So
                        // animationEnd, which notifies under the same lock, cannot notify before
                        // the wait begins when it runs on another thread.
                        try {
                            synchronized (mSyncronizer) {
                                startOneAnimationLoop();
                                mSyncronizer.wait();
                            }
                        } catch (InterruptedException e) {       
                            T.raceError("NovaFocusPainter.AnimationThread.run() exception occured: " + e);
                            e.printStackTrace();
                        }
                    }
                    // Each finished target becomes the start of the next one, so queued moves
                    // chain one after another.
                    mStartRequest = mEndRequest;
                }
                // wait until new request has been created
                if (mAnimationRequests.size() == 0) {
                    // With the queue empty, a focus check is posted so that a component that moved
                    // during the slide gets repositioned.
                    try {
                        synchronized (mAnimationRequests) {
                            // re-check the focused component once the queue is empty
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    checkFocusedComponent();
                                }
                            });
                            // Re-tested under the monitor that setFocusPainterBounds notifies on,
                            // so a request added just before cannot be missed. A replaced thread
                            // does not wait.
                            if (mAnimationRequests.size() == 0 && mAnimationThread == this) {
                                mAnimationRequests.wait();
                            }
                        }
                    } catch (InterruptedException e) {
                        if (T.race("SHUTDOWN")){
                            T.race("SHUTDOWN", "NovaFocusPaintManager.AnimationThread.run(): Animation thread was interrupted.");
                        }
                        if (T.race("FOCUS")){
                            T.race("FOCUS", "NovaFocusPaintManager.AnimationThread.run(): Animation thread was interrupted.");
                        }
                    }
                }
            }
        }
        
        /**
         * Starts one animation loop (synchronized on mAnimationSync).
         */
        private void startOneAnimationLoop(){
            synchronized (mAnimationSync) {
                BasicAnimator animator = new BasicAnimator(this, this, true);
                // For example, after three quick Down presses, the first two slides run at 60 ms,
                // because requests are still queued, and the last at 150 ms.
                mAnimationTime = mAnimationRequests.size() > 0 ? kAnimationTime_FAST : kAnimationTime_NORMAL;
                animator.setAnimationTime(mAnimationTime, kAnimationDuration);
                animator.setAnimationAcceleration(0.5f, 0.5f);
                animator.startAnimation();
            }
        }
        
        /**
         * From BasicDoAnimationI.
         * @param fraction  value between 0-1
         */
        public void animate(float fraction) {
            // Under mAnimationSync; a reset that nulled either end makes the step a no-op.
            synchronized (mAnimationSync) {
                if (mStartRequest == null || mEndRequest == null) {
                    return;
                }
                
                // Linear interpolation, with the int cast truncating toward zero. For example,
                // start x 10, end x 110 and fraction 0.25 give an offset of 25 and x 35.
                int xOffset = (int)((float)(mEndRequest.mRect.x - mStartRequest.mRect.x) * fraction);
                int yOffset = (int)((float)(mEndRequest.mRect.y - mStartRequest.mRect.y) * fraction);
                int widthOffset = (int)((float)(mEndRequest.mRect.width - mStartRequest.mRect.width) * fraction);
                int heightOffset = (int)((float)(mEndRequest.mRect.height - mStartRequest.mRect.height) * fraction);
                
                mFocusPainter.setBounds(
                        new Rectangle(mStartRequest.mRect.x + xOffset, mStartRequest.mRect.y + yOffset, mStartRequest.mRect.width + widthOffset, mStartRequest.mRect.height + heightOffset));
            }
        }
        
        /**
         * From BasicDoAnimationI.
         */
        public void animationEnd() {
            synchronized (mAnimationSync) {
                // The rollover starts only after a normal-speed slide, that is, when no further
                // requests were queued when the slide began.
                if (mEndRequest != null && mAnimationTime == kAnimationTime_NORMAL) { 
                    // do rollover animation only if NOT fast animation (no further requests were queued)
                    ComponentUI ui = UIManager.getUI(mEndRequest.mFocusComp);
                    // Only UI delegates implementing FocusAnmationI take part in the rollover.
                    if(ui instanceof FocusAnmationI){
                        new RolloverAnimator(mEndRequest.mFocusComp,(FocusAnmationI)ui);
                    }
                }
            }
            // Wakes run, which is blocked in mSyncronizer.wait.
            synchronized (mSyncronizer) {
                mSyncronizer.notifyAll();
            }
            
            // set back animation running
            mAnimationIsRunning = false;
        }
        
        /**
         * From BasicDoAnimationI.
         */
        public void animationStart() {
            // checkFocusedComponent skips recalculation while this is set.
            mAnimationIsRunning = true;
        }
        
        /**
         * On construction it turns the UI's focus animation on for the component and schedules a
         * daemon Timer to turn it off after kRolloverAnimation ms. The timer cancels itself after
         * that single task.
         */
        private class RolloverAnimator {
            
            private JComponent mRolloverComp = null;
            private FocusAnmationI mUI = null;
            
            public RolloverAnimator(JComponent rolloverComponent, FocusAnmationI ui){
                mRolloverComp = rolloverComponent;
                mUI = ui;
                startAnimation();
            }
            
            private void startAnimation(){
                mUI.setFocusAnimated(true, mRolloverComp);                
                // cancel rollover after following period of time
                final Timer t = new Timer(true);
                // The task runs on the timer's thread, and cancelling ends that thread.
                t.schedule(
                        new TimerTask(){
                            public void run() {
                                mUI.setFocusAnimated(false, mRolloverComp);
                                t.cancel();
                            }
                        }, kRolloverAnimation);
            }
        }
    }
    
    /**
     * Emphasize focus with animation.
     */
    private class EmphasizeFocusAnimation implements BasicDoAnimationI, BasicAnimationI {
        
        /**
         * Distance in pixels the frame starts out from each side. It shrinks to 0 over
         * kAnimationTime ms, and kAnimationDelay is the animator's second timing argument.
         */
        private static final int kOffset = 40;
        private static final int kAnimationTime = 500;
        private static final int kAnimationDelay = 30;
        /**
         * Panel bounds captured when the effect starts. Every step grows outward from these
         * bounds.
         */
        private Rectangle mCurrBounds = null;
        
        /**
         * Start Animation
         */
        public void start(){
            // Without a painter no animator starts.
            if ( mFocusPainter != null) {
                mCurrBounds = mFocusPainter.getBounds();
                BasicAnimator animator = new BasicAnimator( this, this, true );
                animator.setAnimationTime(kAnimationTime, kAnimationDelay);
                animator.setAnimationAcceleration(0.2f, 0.2f);
                animator.startAnimation();
            }
        }
        
        // From BasicDoAnimationI
        public void animate( float fraction ) {
            
            // The offset falls from 40 to 0 as the fraction goes from 0 to 1. For example, a
            // fraction of 0.5 gives 20.
            int animationOffset = (int)((1-fraction) * (kOffset));
            
            // change bounds
            Rectangle animationBounds = new Rectangle(mCurrBounds);
            // With an offset of 20, bounds (x,y,w,h) become (x-20,y-20,w+40,h+40).
            animationBounds.x -= animationOffset;
            animationBounds.y -= animationOffset;
            animationBounds.width += 2 * animationOffset;
            animationBounds.height += 2 * animationOffset;            
            
            mFocusPainter.setBounds(animationBounds);
            // reload the focus sizes and lengthen the dashes while the frame is expanded
            updateFocusSizes();
            
            // updateFocusSizes first restores the configured length, so the growth never
            // accumulates across steps. For example, a length of 5 at offset 20 becomes 25.
            mFocusLength += (int)((1-fraction)*(kOffset));
            // Paints synchronously so each step shows without waiting for a queued repaint.
            mFocusPainter.paintImmediately(0, 0, animationBounds.width, animationBounds.height);
        }
        
        public void animationEnd() {
            // Clearing the field re-enables checkFocusedComponent and allows a new emphasis. The
            // check then snaps the frame back to the component.
            mEmphasizeFocusAnimation = null;
            checkFocusedComponent();
        }
        
        public void animationStart(){
            //do nothing
        }
    }  // End of EmphasizeFocusAnimation
    
    
    /**
     * Pairs a panel rectangle, already in pane coordinates and including the drawing offset, with
     * the component it frames. animationEnd uses the component for the rollover.
     */
    private class PaintRequest {
        
        public JComponent mFocusComp = null;
        public Rectangle mRect = null;
        
        public PaintRequest(JComponent focusComp, Rectangle rect) {
            mFocusComp = focusComp;
            mRect = rect;
        }
    }
    /**
     * Returns layered pane.
     */
    private static Container getLayeredPane(Component c) {
        // A glass pane flagged with "useGlasspane" takes precedence over the layered pane.
        if (useGlassPane(c)) {
            return (Container)((JComponent)c).getRootPane().getGlassPane();
        }
        JRootPane lastRootPane = null;
        if (c instanceof JRootPane) {
            lastRootPane = (JRootPane)c;
        }
        // Walks to the outermost JRootPane ancestor, so with nested root panes the top-level
        // window's layered pane is returned. Null means the component is in no root pane.
        while (c != null) {
            if (c instanceof JRootPane) {
                lastRootPane = (JRootPane)c;
            }
            c = c.getParent();
        }
        if (lastRootPane != null) {
            return lastRootPane.getLayeredPane();
        }
        return null;
    }

    /**
     * True only for a JComponent whose root pane's glass pane is a JComponent with any non-null
     * "useGlasspane" client property.
     */
    private static boolean useGlassPane(Component c) {
        boolean retVal = false;
        
        if (c instanceof JComponent) {
            Component glasspane = null;
            JRootPane rootPane = ((JComponent) c).getRootPane();
            if (rootPane != null){
                glasspane = ((JComponent)c).getRootPane().getGlassPane();
            }
            if (glasspane instanceof JComponent && ((JComponent) glasspane).getClientProperty("useGlasspane") != null) {
                retVal = true;
            }
        }
        return retVal;
    }
    
    /**
     * Arrow keys and Tab count for every event ID, and Shift, Control and Alt never count. Any
     * other key counts only on release; for example, pressing Enter returns false and releasing it
     * returns true. Typed events carry VK_UNDEFINED, so they fall to the release test and return
     * false.
     */
    private boolean isFocusRelevantKeyEvent (KeyEvent keyEvent){
        boolean retVal = false;
        switch (keyEvent.getKeyCode()) {
            // Move/Select nodes in JTrees, JLists or JTables
            case KeyEvent.VK_UP:
            case KeyEvent.VK_DOWN:
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_RIGHT:
            // Move/Select children elements
            case KeyEvent.VK_TAB:
                retVal = true;
                break;
            // Shift-TAB + shift arrow key (-> select children) + modifiers
            case KeyEvent.VK_SHIFT:
            case KeyEvent.VK_CONTROL:
            case KeyEvent.VK_ALT:
                break;
            default:
                switch (keyEvent.getID()){
                    case KeyEvent.KEY_RELEASED:
                        retVal = true;
                    default:
                        break;
                }
        }
        return retVal;
    }
}
