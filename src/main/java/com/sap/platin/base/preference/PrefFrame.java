/*
 * Provides the preferences window as one shared instance. getInstance builds it on first call on
 * the active window's screen, and dispose clears the reference so the next call builds a new one.
 * The constructor registers close and look-and-feel listeners, resets the view factory and the
 * history, and lays out the window. The layout is an overview column on the left and, on the
 * right, the title bar, view panel, separator, status bar and view buttons, with window buttons
 * along the bottom. The constructor then sizes the frame and shows it. Other classes reach these
 * parts through the getters. The item remembered through setSelectedItem is clicked again when the
 * window opens.
 */
package com.sap.platin.base.preference;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.swing.DisposeJFrame;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseSeparator;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.plaf.frog.DesignBorders;
import com.sap.platin.base.preference.PrefOverviewPanel.CategoryBox.ItemComponent;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.util.PrefFrameHandler;
import com.sap.platin.base.preference.util.PrefHistoryManager;
import com.sap.platin.base.preference.util.PrefViewFactory;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class PrefFrame extends DisposeJFrame implements GuiLookAndFeelListenerI, GuiWindowMenuI {

    // dimensions
    
    private static final int MIN_HEIGHT                      = 600;

    /**
     * Floor for the initial frame width, applied the same way as MIN_HEIGHT.
     */
    private static final int MIN_WIDTH                       = 900;

    // gaps, paddings
    
    private static final int GAP_VERTICAL                    = 10;

    private static final int GAP_HORIZONTAL                  = 10;

    // areas borders
    
    private static final Border CONTAINER_BORDER             = new DesignBorders.PreferenceContainerBorder();

    /**
     * The shared frame. getInstance fills it on demand and dispose sets it back to null.
     */
    private static PrefFrame mInstance                       = null;

    /**
     * Set by preLoadComponents and never cleared, so it stays true for frames built after a
     * dispose.
     */
    private static boolean mPreLoadDone                      = false;

    private PrefDescriptionPanel mDescriptionPanel;

    private PrefOverviewPanel mOverviewPanel;

    private PrefTitleBar mTitleBar;

    private PrefStatusBar mStatusBar;

    private PrefViewPanel mViewArea;

    private BaseSeparator mSeparator;

    // overview bar

    private JLabel mTitleLabel;

    private PrefFrameHandler.ActionHandler mButtonListener;

    /**
     * Created in getRightArea and handed to the title bar's history actions through
     * getViewListener.
     */
    private PrefFrameHandler.ViewPropertyChangeListener mViewListener;

    protected String mCurrentLookAndFeel;

    /**
     * Overview item last passed to setSelectedItem. updateSelectedItem clicks it again when the
     * window opens, and windowClosed disables and clears it.
     */
    private ItemComponent mSelectedItemComponent;

    private String mSystem;
    /**
     * Starts as an empty string, unlike mSystem and mClient, which stay null until set.
     */
    private String mSystemThemeName = "";

    private String mClient;
    
    //
    // Factory
    //

    public static PrefFrame getInstance() {
        // The active window, if any, picks the screen through its bounds and later serves as the
        // centering reference. Without an active window gc stays null, the default screen is used,
        // and setLocationRelativeTo(null) centers the frame on it.
        if (mInstance == null) {
            Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();

            GraphicsConfiguration gc = null;

            if (w != null) {
                gc = GuiDesktopModel.getGraphicsConfigurationForBounds(w.getBounds());
            }

            // The constructor already makes the frame visible, so callers receive a showing
            // window.
            mInstance = new PrefFrame(w, gc);

            if (!mPreLoadDone) {
                preLoadComponents();
            }
        }

        return mInstance;
    }

    private static void preLoadComponents() {
        mPreLoadDone = true;
    }

    private static void selectFirstItem(PrefFrame pf) {
        Component firstItem = null;
        // Asks the frame's focus traversal policy for the first focusable component inside the
        // overview panel. Only an ItemComponent is focused and clicked; a null or other result
        // selects nothing.
        FocusTraversalPolicy ftp = pf.getFocusTraversalPolicy();
        firstItem = ftp.getFirstComponent(pf.getOverviewPanel());

        if (firstItem instanceof ItemComponent) {
            if (!firstItem.isFocusOwner()) {
                firstItem.requestFocusInWindow();
            }

            ItemComponent ic = (ItemComponent) firstItem;
            // doClick runs the item's own click handling, just like a mouse click.
            ic.doClick();
        }
    }

    /**
     * Order matters here. Components must exist before changeFonts touches them, and the bounds
     * are computed after initComponents because pack needs the finished content. The window
     * listener is added before setVisible so windowOpened can select the initial item.
     */
    private PrefFrame(final Window referrer, GraphicsConfiguration gc) {
        super(Language.getLanguageString("Preferences", "Preferences"), gc);

        // set the current application icon
        setIconImage(LayoutUtilities.getIcon("PrefFrame_CatR3Config.png").getImage());

        // designated close handler
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // add frame listener for application close button
        addWindowListener(new PrefFrameHandler.PrefFrameListener());

        // register this instance as a look and feel lisener
        GuiApplication.currentApplication().addLookAndFeelListener(this);

        // initialize preference view factory
        PrefViewFactory.getInstance().reset();

        // initialize history
        PrefHistoryManager.getInstance().initializeHistory();

        // button listener
        mButtonListener = new PrefFrameHandler.ActionHandler(this);

        // setup content components
        initComponents();

        // Must follow initComponents because it reaches the title bar, description panel, overview
        // panel, status bar and title label.
        changeFonts();

        // prepare frame bounds
        prepareFrameBounds(referrer);

        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) {
                // Selection waits until the window is open, when its components are showing.
                updateSelectedItem();
            }

            public void windowActivated(WindowEvent event) {
                // Registers this frame with GuiWindowManager while it is active; deactivation sets
                // both values back to null.
                GuiWindowManager.getWindowManager().setActiveWindow(PrefFrame.this, PrefFrame.this);
            }

            public void windowDeactivated(WindowEvent event) {
                GuiWindowManager.getWindowManager().setActiveWindow(null, null);
            }

            public void windowClosed(WindowEvent e) {
                super.windowClosed(e);

                if (mSelectedItemComponent != null) {
                    mSelectedItemComponent.setEnabled(false);
                    mSelectedItemComponent = null;
                }
            }
        });
        
        GuiWindowManager.setupMenu(this, this);
        
        setVisible(true);
    }

    private void updateSelectedItem() {
        // On the first show nothing is remembered, so the first overview item is picked. Otherwise
        // the remembered item is re-enabled, clicked and focused.
        if (mSelectedItemComponent == null) {
            // first show: select first item
            selectFirstItem(this);
        } else {
            // double instance call: select previously selected
            // item
            mSelectedItemComponent.setEnabled(true);
            mSelectedItemComponent.doClick();
            mSelectedItemComponent.requestFocus();
        }
    }

    // update on last preference item
    public void setSelectedItem(ItemComponent itemcomp) {
        mSelectedItemComponent = itemcomp;
    }

    // initialization methods for frame components

    private void initComponents() {
        // getRightArea runs first, creating the title bar, view panel, status bar and view
        // listener before the left column is put together.
        JComponent pane = (JComponent) getContentPane();
        JPanel leftPane = new JPanel();
        JPanel rightPane = getRightArea();

        // Empty 10-pixel border on every side of the whole content.
        pane.setBorder(BorderFactory.createEmptyBorder(GAP_HORIZONTAL, GAP_VERTICAL, GAP_HORIZONTAL, GAP_VERTICAL));

        // create the header above the overview area
        JPanel overviewHeader = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0)) {
            // Pins the height to the minimum and leaves the width open, so the vertical leftPane
            // layout gives spare height to the overview panel rather than the header.
            public Dimension getMaximumSize() {
                Dimension min = super.getMinimumSize();
                Dimension max = super.getMaximumSize();
                return new Dimension(max.width, min.height);
            }
        };
        overviewHeader.setOpaque(false);

        // Indents the title label by 20 pixels.
        overviewHeader.add(Box.createHorizontalStrut(20));

        mTitleLabel = new JLabel(Language.getLanguageString("Preferences", "Preferences"));
        mTitleLabel.putClientProperty("title", "title");
        overviewHeader.add(mTitleLabel);

        // A TITLE_HEIGHT strut keeps this header at least as tall as the strut inside
        // PrefTitleBar, so the overview box and the view area start at about the same height.
        overviewHeader.add(Box.createVerticalStrut(PrefTitleBar.TITLE_HEIGHT));

        // create the Overview area at the left
        JPanel overviewPane = getOverviewPanel();

        leftPane.setLayout(new BoxLayout(leftPane, BoxLayout.Y_AXIS));
        leftPane.add(overviewHeader);
        leftPane.add(overviewPane);

        // Only the overview panel and the right column get the border; the header stays outside
        // it.
        overviewPane.setBorder(CONTAINER_BORDER);
        rightPane.setBorder(CONTAINER_BORDER);

        pane.setLayout(new BorderLayout(GAP_HORIZONTAL, GAP_VERTICAL));

        pane.add(leftPane, BorderLayout.WEST);
        pane.add(rightPane, BorderLayout.CENTER);
        // The window button panel in SOUTH spans below both columns. Both button panels come from
        // the shared PrefButtonManager and report to mButtonListener.
        pane.add(getButtonManager().createWindowButtonPanel(mButtonListener), BorderLayout.SOUTH);
    }

    /**
     * Packs to the preferred size, then raises each dimension to its floor separately. A packed
     * 750 by 640 becomes 900 by 640, and 1000 by 500 becomes 1000 by 600. The frame is then
     * centered on the referrer, or on the screen when that is null.
     */
    private void prepareFrameBounds(Window referrer) {
        pack();

        Dimension packedFrameSize = getSize();
        int frameWidth;
        int frameHeight;

        if (packedFrameSize.width > MIN_WIDTH) {
            frameWidth = packedFrameSize.width;
        } else {
            frameWidth = MIN_WIDTH;
        }

        if (packedFrameSize.height > MIN_HEIGHT) {
            frameHeight = packedFrameSize.height;
        } else {
            frameHeight = MIN_HEIGHT;
        }

        setSize(frameWidth, frameHeight);
        setLocationRelativeTo(referrer);
        setResizable(true);
    }

    /**
     * Font name and size come from GuiConfiguration. With a genFontSize of 12 the title label gets
     * 18 bold and the menus 13 plain.
     */
    public void changeFonts() {
        getTitleBar().changeFont();

        getDescriptionPanel().changeFont();

        getButtonManager().changeFont();

        getOverviewPanel().changeFont();

        getStatusBar().changeFont();

        mTitleLabel.setFont(new Font(GuiConfiguration.getStringValue("genFont"), Font.BOLD, GuiConfiguration.getIntValue("genFontSize") + 6));

        JMenuBar menubar = getJMenuBar();

        Font menuFont = new Font(GuiConfiguration.getStringValue("genFont"), Font.PLAIN, GuiConfiguration.getIntValue("genFontSize") + 1);

        if (menubar != null) {
            // Reaches the top-level menus and their direct items only; items inside nested
            // submenus keep their font. Without a menu bar this part is skipped.
            for (int i = 0; i < menubar.getComponentCount(); i++) {
                Component comp = menubar.getComponent(i);

                comp.setFont(menuFont);

                if (comp instanceof JMenu) {
                    Component[] children = ((JMenu) comp).getMenuComponents();

                    for (int j = 0; j < children.length; j++) {
                        children[j].setFont(menuFont);
                    }
                }
            }
        }
    }

    // create view area with titlebar and viewport
    // and buttonlayer component

    private JPanel getRightArea() {
        // Components are added in top-to-bottom order for the Y_AXIS BoxLayout: title bar, view
        // panel, separator, status bar, view button panel. The title bar caps its maximum height,
        // so it does not grow when the frame gets taller.
        JPanel contentPanel = new JPanel();

        mTitleBar = new PrefTitleBar();

        mDescriptionPanel = new PrefDescriptionPanel();
        
        mViewArea = new PrefViewPanel();

        mViewArea.setOpaque(true);

        // The only place mViewListener is set, so getViewListener returns null until this has run.
        mViewListener = new PrefFrameHandler.ViewPropertyChangeListener(this);

        mSeparator = new com.sap.platin.base.control.BaseSeparator();
        mSeparator.setThickness(14);

        mStatusBar = new PrefStatusBar();

        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.add(mTitleBar);
        contentPanel.add(mViewArea);
        contentPanel.add(mSeparator);
        contentPanel.add(mStatusBar);
        contentPanel.add(getButtonManager().createViewButtonPanel(mButtonListener));

        return contentPanel;
    }

    //
    // Test
    //

    public static void main(String[] args) {
        // Standalone start. If installing the look and feel fails, the error is printed and the
        // frame opens with the current look and feel.
        try {
            UIManager.setLookAndFeel("com.sap.platin.base.plaf.DesignLookAndFeel");
        } catch (Exception e) {
            e.printStackTrace();
        }

        PrefFrame.getInstance();
    }

    //
    // General methods
    //

    public PrefTitleBar getTitleBar() {
        return mTitleBar;
    }

    public PrefStatusBar getStatusBar() {
        return mStatusBar;
    }

    public PrefViewPanel getViewPanel() {
        return mViewArea;
    }

    public PrefDescriptionPanel getDescriptionPanel() {
        return mDescriptionPanel;
    }

    /**
     * Not stored in a field; every call returns the shared PrefButtonManager instance.
     */
    public PrefButtonManager getButtonManager() {
        return PrefButtonManager.getInstance();
    }

    /**
     * Created lazily on first call, with its own ViewPropertyChangeListener rather than
     * mViewListener. initComponents and changeFonts both go through this getter.
     */
    public PrefOverviewPanel getOverviewPanel() {
        if (mOverviewPanel == null) {
            PropertyChangeListener listener = new PrefFrameHandler.ViewPropertyChangeListener(this);
            mOverviewPanel = new PrefOverviewPanel();
            mOverviewPanel.addPropertyChangeListener(listener);
        }

        return mOverviewPanel;
    }

    public PrefFrameHandler.ViewPropertyChangeListener getViewListener() {
        return mViewListener;
    }

    public PrefFrameHandler.ActionHandler getButtonListener() {
        return mButtonListener;
    }

    //
    // Overwritten methods
    //

    public void dispose() {
        // Hides the frame first, then drops the look-and-feel registration so the disposed frame
        // gets no more callbacks; the null check covers a missing current application. Clearing
        // mInstance last makes the next getInstance build a fresh frame.
        T.race("SHUTDOWN", "PrefFrame.dispose()");

        setVisible(false);

        if (GuiApplication.currentApplication() != null) {
            GuiApplication.currentApplication().removeLookAndFeelListener(this);
        }

        super.dispose();
        // release instance
        mInstance = null;
    }

    public void lookAndFeelChanged(int type) {
        // Type 0 relays out the frame, takes the background from userAreaBackground and repaints.
        // Type 1 reinstalls every component's UI delegate through updateComponentTreeUI, which
        // triggers updateUI overrides such as HistoryButton's. Other values are ignored.
        if (type == 0) {
            invalidate();
            validate();

            // adjust root pane background color
            setBackground(UIManager.getColor("userAreaBackground"));

            // repaint
            repaint();
        } else if (type == 1) {
            SwingUtilities.updateComponentTreeUI(this);
        }
    }

    public int getWindowType() {
        return 5;
    }

    // ----------------------------------------------------
    // methods of GuiWindowMenuI - delegate implementation
    // ----------------------------------------------------

    public String getWindowLanguage() {
        return null;
    }

    public void setDefaultSize() {
    }

    public Component getMainWindowFrame() {
        return this;
    }

    public String getDelegateTitle() {
        return getTitle();
    }

    public void closeWindow() {
        // Traces the call and disposes the frame, which also clears the shared instance.
        T.race("SHUTDOWN", "PrefFrame.closeWindow()");

        dispose();
    }

    // ----------------------------------------------------

    /**
     * Shows the preferences window (creating it if needed) and returns it.
     */
    public static PrefFrame showPreferences(boolean toFront) {
        // getInstance returns the existing frame or builds and shows a new one; toFront only
        // raises it above other windows.
        PrefFrame frame = getInstance();
        if (toFront) {
            frame.toFront();
        }
        return frame;
    }

    /**
     * Enables or disables the entry of a view in the overview and shows the view if asked to.
     */
    public void enableView(String viewName, boolean enable, boolean select) {
        // Delegates to the overview panel, creating it first if needed.
        getOverviewPanel().enableItem(viewName, enable, select);
    }

    public void setSystemThemeName(String systemThemeName) {
        mSystemThemeName = systemThemeName;
    }

    public String getSystemThemeName() {
        return mSystemThemeName;
    }

    public void setSystem(String system) {
        mSystem = system;
    }

    public void setClient(String client) {
        mClient = client;
    }

    public String getSystem() {
        return mSystem;
    }

    public String getClient() {
        return mClient;
    }

}
