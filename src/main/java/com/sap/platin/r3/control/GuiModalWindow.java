/*
 * Provides a modal window whose Swing delegate is a SAPDialog. The dialog is owned by the
 * session's topmost modal window when there is one, and otherwise by the parent frame window's
 * window. The class has no status bar and puts the toolbar at the bottom. It tags panes with
 * client properties for modal-specific handling and applies the frame bounds only once. The work
 * area comes from the screen holding the visible logon frame or session main window, and falls
 * back to the primary screen size. The width grows to fit the toolbar, and calcTopLevelLocation
 * shifts bounds by the offset set through setLocationOffset.
 */
package com.sap.platin.r3.control;

import com.sap.platin.base.cfw.BasicComponent;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiModalWindowAutoI;
import com.sap.platin.r3.api.GuiModalWindowProxyI;
import com.sap.platin.r3.control.sapawt.SAPDialog;
import com.sap.platin.r3.control.sapawt.SAPFrame;
import com.sap.platin.r3.control.sapawt.SAPPane;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * Represents a modal window.
 */

public class GuiModalWindow extends GuiMainWindow implements GuiModalWindowAutoI, GuiModalWindowProxyI {
    /** Identifies source file */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiModalWindow.java#7 $";
    // ------------------------------------------------------------------------
    // member variables

    // define the position offset
    private GuiPoint mLocationOffset = null;

    // ------------------------------------------------------------------------
    // constructing
    public GuiModalWindow() {
        if (T.race("COM"))
            T.race("COM", "   new GuiModalWindow");
    } // constructor

    // ---------------------------------------
    // init stuff
    /**
     * Create a new SAPPane for this MainWindow. In this case modal specific stuff is needed
     * in the pane.
     */
    protected SAPPane createDesktopPane() {
        SAPPane retVal = new SAPPane();
        retVal.putClientProperty("flavour", "sapmodaldesktoppane");

        return retVal;
    }

    protected JPanel createCenterToolbarPane() {
        // Every component added to this panel is tagged with flavour "modalWindow", so a toolbar
        // placed here picks up modal styling; the cast means only JComponents can be added.
        JPanel retVal = new JPanel() {
            public Component add(Component comp) {
                ((JComponent) comp).putClientProperty("flavour", "modalWindow");
                return super.add(comp);
            }
        };
        retVal.putClientProperty("flavour", "modalWindow");
        return retVal;
    }

    /**
     * Empty on purpose, so no status bar pane is ever built.
     */
    protected void addStatusBarPane() {
        // Modal Window has no status bar
    }

    protected String getToolBarOrientation() {
        return BorderLayout.SOUTH;
    }

    // ---------------------------------------
    // proxy stuff
    public void setLocationOffset(GuiPoint offset) {
        // calcTopLevelLocation reads this offset without a null check, so it must be set before
        // that method runs.
        mLocationOffset = offset;
    }

    public GuiPoint getLocationOffset() {
        return mLocationOffset;
    }

    // ----------------------------------------
    // layout stuff
    protected void setLocationPolicy(Window w) {
        // Turns off platform placement so the bounds set by setupGuiBounds decide where the dialog
        // appears.
        w.setLocationByPlatform(false);
    }

    /**
     * Applies the frame bounds to the component once, using setComponentsBounds.
     */
    protected void setupGuiBounds(Component c) {
        GuiRectangle frameBounds = getFrameBounds();
        // don't change anything if no bounds are available
        if (frameBounds == null)
            return;
        // initialize the bounds related member variables
        initGuiBounds(frameBounds);
        // set the position of the frame
        setComponentsBounds(c, frameBounds);

        // The frameBounds should only be set once
        resetFrameBounds();
    }

    protected void setupR3Configuration() {
        // Runs the superclass setup first, then marks the content pane with "modalWindow" = TRUE.
        // Delegates other than SAPFrame, SAPDialog or JApplet leave cont null, and nothing is
        // tagged.
        super.setupR3Configuration();
        Container cont = null;
        if (delegate() instanceof SAPFrame) {
            cont = ((SAPFrame) delegate()).getRootPane().getContentPane();
        }
        else if (delegate() instanceof SAPDialog) {
            cont = ((SAPDialog) delegate()).getRootPane().getContentPane();
        }
        else if (delegate() instanceof JApplet) {
            cont = ((JApplet) delegate()).getRootPane().getContentPane();
        }

        if (cont instanceof JComponent) {
            ((JComponent) cont).putClientProperty("modalWindow", Boolean.TRUE);
        }
    }

    /**
     * @return The working area for a main window.
     */
    protected Rectangle getWorkArea(GuiRectangle rect) {
        // The default work area is the whole default screen at the origin; it is kept when there
        // is no parent info or session, or when the calculation below fails.
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        Rectangle workArea = new Rectangle(0, 0, d.width, d.height);

        GuiParentInfo pi = getParentInfo();
        if (pi != null) {
            GuiSession sess = (GuiSession) pi.getSessionRoot();
            if (sess != null) {
                try {
                    // pick up the bounds from the existing session
                    GuiRectangle mainWindowBounds = new GuiRectangle(0, 0, 0, 0, GuiMetric.PIXEL);

                    // A visible logon frame supplies the bounds first; a visible session main
                    // window then overrides them. If neither is visible, the rectangle stays
                    // 0,0,0,0 and all four corners are the origin.
                    Window w = GuiLogonManager.get().getLogonFrameInstance();
                    if ((w != null) && w.isVisible()) {
                        mainWindowBounds.setRectangle(w.getBounds(), 3);
                    }

                    GuiFrameWindowI mainWindow = sess.getMainWindow();
                    if (((GuiFrameWindow) mainWindow).getAWTComponent().isVisible()) {
                        mainWindowBounds = mainWindow.getCurrentGuiBoundsToScreen();
                    }

                    // get the workarea for the screen containing the first matching corner of the window
                    GraphicsConfiguration gc = GuiDesktopModel.getGraphicsConfigurationForPoint(new Point(mainWindowBounds.x,
                            mainWindowBounds.y));
                    // Corners are tried in order: top-left, bottom-left, top-right, bottom-right.
                    // For example, at x=-50 with width 800 and only the screen from 0 present, the
                    // two left corners find nothing and the top-right corner at x=750 picks the
                    // screen.
                    if (gc == null)
                        gc = GuiDesktopModel.getGraphicsConfigurationForPoint(new Point(mainWindowBounds.x,
                                mainWindowBounds.y + mainWindowBounds.height));
                    if (gc == null)
                        gc = GuiDesktopModel.getGraphicsConfigurationForPoint(new Point(mainWindowBounds.x
                                + mainWindowBounds.width, mainWindowBounds.y));
                    if (gc == null)
                        gc = GuiDesktopModel.getGraphicsConfigurationForPoint(new Point(mainWindowBounds.x
                                + mainWindowBounds.width, mainWindowBounds.y + mainWindowBounds.height));
                    workArea = GuiDesktopModel.getDesktopWorkArea(gc);
                } // try
                catch (Exception e) {
                    // Any failure is only traced, and workArea keeps its screen-size default
                    // because it is assigned only at the end of the try block.
                    T.raceError("GuiModalWindow.getWorkArea(): Exception calculating workarea: " + e, e);
                }
            }
        }

        return workArea;
    }

    /**
     * Calculate the dimension of the window.
     * @see GuiFrameWindow
     */
    public GuiPoint calcDimension(GuiPoint dim) {
        // Both lookups are cast and dereferenced directly, so the window must already contain
        // "tbar[0]" and "usr".
        GuiToolBar tb = (GuiToolBar) findById("tbar[0]");
        GuiUserArea usr = (GuiUserArea) findById("usr");
        Insets i = usr.getUserAreaInsets();
        JComponent c = (JComponent) tb.getAWTComponent();
        Dimension d = c.getPreferredSize();
        // The toolbar width minus the user area's side insets is the least width needed. For
        // example, a preferred width of 600 with insets of 10 and 10 gives 580, and a superclass
        // width of 500 is raised to 580. With horizontal scrolling the width is left unchanged.
        d.width = d.width - i.left - i.right;
        GuiPoint r = super.calcDimension(dim);
        if (!usr.isHHostScrolling() && r.x < d.width)
            r.x = d.width;
        return r;
    }

    /**
     * Moves the given bounds by the location offset.
     */
    public GuiRectangle calcTopLevelLocation(GuiRectangle bounds) {
        // For example, bounds at (100,200) with offset (20,30) give (120,230); width, height and
        // metric are copied unchanged.
        GuiPoint offset = getLocationOffset();
        GuiRectangle result = new GuiRectangle(bounds.x + offset.x, bounds.y + offset.y, bounds.width, bounds.height,
                bounds.metric);
        return result;
    }

    // ----------------------------------------------------------------
    // to implement abstract methods of delegate component
    protected Window createDelegate() {
        if (T.race("GFW"))
            T.race("GFW", "GuiModalwWindow.createDelegate()");

        BasicComponent parent = getParent();
        Window winParent = null;
        // Opening from the session stacks the new dialog on the topmost modal window, so a second
        // modal window is owned by the first rather than by the main window.
        if (parent instanceof GuiSession) {
            GuiSession ses = (GuiSession) parent;
            GuiFrameWindowI lastWin = ses.getTopMostModalWindow();
            if (lastWin != null && lastWin instanceof GuiFrameWindow) {
                parent = (GuiFrameWindow) lastWin;
            }
        }

        if (parent instanceof GuiFrameWindow) {
            Component comp = ((GuiFrameWindow) parent).delegate();
            if (comp instanceof Window) {
                winParent = (Window) comp;
            }
            else {
                // A delegate that is not itself a Window is owned by its nearest window ancestor.
                // With no frame window parent, winParent stays null.
                winParent = SwingUtilities.getWindowAncestor(comp);
            }
        }

        // Always owned by the parent window
        SAPDialog dialog = new SAPDialog(winParent);
        // The location policy is set before addNotify creates the native peer. The glass and
        // content panes are then built on the dialog's root pane before the SAPDialog sets up its
        // own content pane.
        setLocationPolicy(dialog);
        dialog.addNotify();
        // The window close button by itself neither hides nor disposes the dialog.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        createGlassPane(dialog.getRootPane());
        createContentPane(dialog.getRootPane());
        dialog.setupContentPane(dialog.getRootPane());

        return dialog;
    }

    protected void setupComponentImpl(Component c) {
        super.setupComponentImpl(c);
    }

    /**
     * Modal windows size themselves from the frame bounds in setupGuiBounds, so this and
     * getInitialSize contribute nothing.
     */
    protected void setInitialSize(GuiRectangle rect) {
    }; // do nothing

    protected void setComponentsMaximizedState() {
    }; // do nothing for modal windows

    protected GuiRectangle getInitialSize() {
        return null;
    };

    public int getWindowType() {
        return 2;
    }

    // --------------------------------------------------------------------
    // To implement methods of GuiFrameWindowI

    protected void setDelegateTitle(String title) {
        // Only SAPDialog delegates take a title; any other delegate ignores the call.
        if (delegate() instanceof SAPDialog) {
            ((SAPDialog) delegate()).setTitle(title);
        }
    }

    /**
      * Returns the title of the dialog delegate, or null if there is none.
      */
    public String getDelegateTitle() {
        // Get the title from the delegate
        if (delegate() instanceof SAPDialog) {
            SAPDialog frame = (SAPDialog) delegate();
            if (frame != null) {
                return frame.getTitle();
            }
        }

        return null;
    }

    public JRootPane getRootPane() {
        JRootPane rootPane = null;
        // use the root pane of the dialog delegate if there is one
        if (mAWTComponent instanceof SAPDialog) {
            rootPane = ((SAPDialog) mAWTComponent).getRootPane();
        }
        else {
            rootPane = super.getRootPane();
        }
        return rootPane;
    }

} // class GuiModalWindow
