/*
 * Builds a horizontal Swing status bar. It shows a status message with an optional icon, a
 * progress indicator and a service text, plus a right-hand panel holding an open/close button, a
 * selectable system info field, a popup menu button, a button that toggles the PersonasSelector
 * bar, server info, an insert/overwrite indicator and a resize field. Callers push text through
 * the setSAP... methods. Named system info entries are kept in mInfoVector, and the popup lets the
 * user pick which one fills the system info label, saving that pick as the "infoPreference"
 * configuration value. Child sizes are fixed and rebuilt by calculateStatusBarSizes from font
 * metrics and mStatusbarHeight after text changes, open/close toggles and look-and-feel updates.
 * While a progress message is active, status messages are only stored; guiUnlocked clears the
 * progress state and shows the last stored message.
 */
package com.sap.platin.r3.control.sapawt;

import com.sap.componentServices.popup.InsideScreenPopupMenu;
import com.sap.componentServices.swing.SyncBoxLayout;
import com.sap.guiservices.sapawt.OverwriteCaret;
import com.sap.plaf.common.ThemeType;
import com.sap.plaf.frog.FrogLookAndFeel;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.frog.util.ThemeData;
import com.sap.platin.base.awt.MessageComponentI;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.accessibility.basic.AccBasicAccessibilityUtilities;
import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.base.util.GuiRepaintManager;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.personas.PersonasSelector;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;

/**
 Implementation of the status bar for SAP Style.
 */
public class SAPStatusBar extends JPanel implements SAPResetI, GuiLockListener {

    /**
     * Returned by getUIClassID, so UIManager looks up the UI delegate registered under this key.
     */
    public static final String uiclassid = "SAPStatusBarUI";
    public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPStatusBar.java#13 $";

    /**
      * The main SAPStatusBar.
      */
    protected SAPStatusBar              mSAPStatusBar;
    /**
      * Storage for InfoContent entries.
      */
    protected Vector<Object> mInfoVector;
    /**
      * The Popup implementation of the status bar.
      */
    private SAPStatusBarPopup     mSAPStatusBarPopup;

    /**
     * Height in pixels used for the bar and for most child sizes. Sizes already assigned keep the
     * old value until calculateStatusBarSizes rebuilds them.
     */
    private int mStatusbarHeight = 21;

    /**
     * True when the active look and feel's ID is "SAP_LF". It is set in updateUI and tested by
     * setIcons.
     */
    private boolean mFrogLayout;

    /**
      * Is the status bar switched on/off.
      */
    private boolean mOpened = true;

    /**
      * Font metrics of the system info label.
      */
    private FontMetrics mFontMetric;

    /**
     * System name of the status bar.
     */
    private String                mSystemName = null;
    /**
     * Theme name of the status bar.
     */
    private String                mThemeName;
    /**
      * True if service connection is established.
      */
    private boolean               mServiceRequest;


    /**
     * Becomes true at the end of the constructor through setInitialized, which fires an
     * "initialized" property change.
     */
    private boolean               mInit = false;

    private int mPersonasStatus = 2; // 0 = hidden, 1 = disabled, 2 = enabled

    /**
     * Inner panel holding the message area and the right-hand panel; it is the only component this
     * bar accepts through add.
     */
    private SAPStatusPanel      mStatusBarArea;
    private ProgressIndicator mProgressIndicator;
    /**
     * Right-hand horizontal panel holding the buttons and info fields, in the order they are added
     * in the constructor.
     */
    private JPanel            mStatusBarPanel;

    private JButton           mOpenCloseButton;
    private JButton           mPersonasStatusButton;

    private JButton           mMenuButton;
    private StatusTextLabel   mStatusText;
    private JLabel            mServiceText;
    private JLabel            mLogoLabel;
    private AlignFontLabel    mSystemInfo;
    private AlignFontLabel    mServerInfo;	  

    private SAPStatusBarOverwrite  mInsOvrField;

    private JButton           mResizeField;


    private String[]              mSystemInfoArray    = null;

    private Icon                  mArrowIcon;
    private Icon                  mMenuIcon;
    /**
     * Last percentage passed to setSAPProgressIndicator; guiUnlocked sets it back to 0.
     */
    private int                   mPBarPercent;
    /**
     * Last progress message. While it is non-null and non-empty, setSAPMessageText only stores the
     * status text instead of showing it.
     */
    private String                mPBarMessage;

    /** The last status message text */
    private String                mMessage;

    /** The popup menu actionlistener of the status bar */
    protected StatusBarActionListener mActionListener;
    /** The additional popup menu mouseadapter of the status bar */
    protected StatusBarMouseAdapter mMouseAdapter;

    /**
     * Extra width added to info field sizes. checkInfoTexts sets it to 14 when the system info
     * text is non-empty and to 4 when it is empty.
     */
    protected int                 mSystemInfoGap = 14;

    /**
     * Lowered bevel with inner padding, applied to the text fields only in the non-"SAP_LF" branch
     * of calculateStatusBarSizes.
     */
    protected Border              mStatusFieldBorder;
    protected Border              mMenuButtonBorder;

    /**
     * Once true, the three size getters of this bar report a height of 0.
     */
    protected boolean             mStatusbarInvisible = false;

    /**
     * Layout of the status bar area, created lazily as a horizontal SyncBoxLayout unless one was
     * set earlier through setStatusBarAreaLayout.
     */
    protected LayoutManager       mStatusBarAreaLayout;

    private static PersonasSelector personasbar = null;

  /**
    *  Constructor for an SAPStatusBar component.
    */
    public SAPStatusBar() {
        // Compound borders of a lowered bevel plus empty padding. Wrapping them as UIResource
        // marks them as look-and-feel defaults that Swing UI delegates may replace.
        Border emptyBorder = BorderFactory.createEmptyBorder(2, 3, 2, 2);
        Border loweredBorder = BorderFactory.createLoweredBevelBorder();
        mStatusFieldBorder = new BorderUIResource.CompoundBorderUIResource(loweredBorder,emptyBorder);

        Border emptyBorder2 = BorderFactory.createEmptyBorder(2, 1, 2, 2);
        mMenuButtonBorder = new BorderUIResource.CompoundBorderUIResource(loweredBorder,emptyBorder2);


        mSystemName = null;

        // Self reference kept in mSAPStatusBar.
        mSAPStatusBar = this;

        setBorder(null);

        putClientProperty("statusbar","statusMainBorder");

        setLayout(new SyncBoxLayout(this,BoxLayout.X_AXIS));

        setDoubleBuffered(true);
        setVisible(true);
        setOpaque(true);
        // updateUI runs here before any child exists. That is why updateUI, setIcons and
        // updateInfoContents test their fields for null.
        updateUI();

        // Holds only InfoContent entries; other methods cast each element to InfoContent without
        // checking.
        mInfoVector = new Vector<Object>(7);

        // create all subcomponents
        mSAPStatusBarPopup = new SAPStatusBarPopup();
        mStatusBarArea     = new SAPStatusPanel();
        mStatusBarPanel    = new JPanel();

        mProgressIndicator = new ProgressIndicator();
        mStatusText        = new StatusTextLabel();

        mStatusText.putClientProperty("flavour","StatusLabel");


        mServiceText       = new JLabel();

        mServiceText.putClientProperty("flavour","StatusLabel");


        mLogoLabel         = new JLabel("L");
        mSystemInfo        = new AlignFontLabel();
        mServerInfo        = new AlignFontLabel();
        mInsOvrField       = new SAPStatusBarOverwrite();

        // The resize, open/close, status and menu buttons are not focusable, so clicking them
        // leaves keyboard focus where it was.
        mResizeField       = new SAPButton();
        mResizeField.setFocusable(false);

        mOpenCloseButton   = new SAPButton();
        mOpenCloseButton.setActionCommand("OpenClose");
        mOpenCloseButton.setFocusable(false);
        mOpenCloseButton.putClientProperty("flavour","OpenClose");
        mPersonasStatusButton   = new SAPButton();
        mPersonasStatusButton.setActionCommand("Personas");
        mPersonasStatusButton.setFocusable(false);
        mPersonasStatusButton.putClientProperty("flavour","NoStyle");
        // One icon is used for the enabled state and the other for the disabled state.
        // updatePersonasButton then applies mPersonasStatus, which is still 2 (visible and
        // enabled) at this point.
        mPersonasStatusButton.setIcon(UIManager.getIcon("Personas.showManagerIcon"));
        mPersonasStatusButton.setDisabledIcon(UIManager.getIcon("Personas.personasLogoIcon"));
        updatePersonasButton();
        mMenuButton        = new SAPButton();
        mMenuButton.setActionCommand("ShowPopupMenu");
        mMenuButton.setFocusable(false);
        mMenuButton.putClientProperty("flavour","NoStyle");

        // now arrange the component
        mStatusBarArea.setLayout(getStatusBarAreaLayout());
        // Top alignment on every box child keeps the fixed-height children lined up at the top
        // edge.
        mStatusBarArea.setAlignmentY(JComponent.TOP_ALIGNMENT);

        mStatusBarPanel.setLayout(new SyncBoxLayout(mStatusBarPanel, BoxLayout.X_AXIS));

        mProgressIndicator.setAlignmentY(JComponent.TOP_ALIGNMENT);

        // Large maximum widths let the box layout stretch the message and service labels over free
        // space while their height stays fixed.
        mStatusText.setMaximumSize(new Dimension(3000,mStatusbarHeight));   // the message text

        mStatusText.setAlignmentY(JComponent.TOP_ALIGNMENT);

        mServiceText.setMaximumSize(new Dimension(6000, mStatusbarHeight)); // the service message text

        mServiceText.setAlignmentY(JComponent.TOP_ALIGNMENT);

        mServerInfo.setAlignmentY(JComponent.TOP_ALIGNMENT);

        mSystemInfo.setAlignmentY(JComponent.TOP_ALIGNMENT);

        mInsOvrField.setAlignmentY(JComponent.TOP_ALIGNMENT);

        // Minimum, preferred and maximum are all 17 by mStatusbarHeight, so the box layout never
        // stretches these buttons.
        mOpenCloseButton.setMinimumSize(  new Dimension(17, mStatusbarHeight));
        mOpenCloseButton.setPreferredSize(new Dimension(17, mStatusbarHeight));
        mOpenCloseButton.setMaximumSize(  new Dimension(17, mStatusbarHeight));
        mOpenCloseButton.setAlignmentY(JComponent.TOP_ALIGNMENT);
        mOpenCloseButton.putClientProperty("focus",Boolean.FALSE); // Workaround: prevent focus traversal

        mMenuButton.setMinimumSize(  new Dimension(17, mStatusbarHeight));
        mMenuButton.setPreferredSize(new Dimension(17, mStatusbarHeight));
        mMenuButton.setMaximumSize(  new Dimension(17, mStatusbarHeight));
        mMenuButton.setAlignmentY(JComponent.TOP_ALIGNMENT);
        mMenuButton.putClientProperty("focus",Boolean.FALSE); // Workaround: prevent focus traversal

        mPersonasStatusButton.setMinimumSize(  new Dimension(17, mStatusbarHeight));
        mPersonasStatusButton.setPreferredSize(new Dimension(17, mStatusbarHeight));
        mPersonasStatusButton.setMaximumSize(  new Dimension(17, mStatusbarHeight));
        mPersonasStatusButton.setAlignmentY(JComponent.TOP_ALIGNMENT);
        mPersonasStatusButton.putClientProperty("focus",Boolean.FALSE); // Workaround: prevent focus traversal


        // Synth-based themes take the open/close icon from UIManager keys; other themes crop an
        // image taken from the theme data.
        if (ThemeType.isSynth(UIManager.get("lookAndFeel"))) {
		    if (Boolean.FALSE.equals(mOpenCloseButton.getClientProperty("isOpen"))) {
		        mOpenCloseButton.setIcon(UIManager.getIcon("StatusBar.openIcon"));
		    }
		    else {
		        mOpenCloseButton.setIcon(UIManager.getIcon("StatusBar.closeIcon"));
		    }
		}
		else {
	        mOpenCloseButton.setIcon(new ImageIcon(FrogLookAndFeel.getCropImage(this, ThemeData.getImageData(this, "Statusbar.RightArrow"))));
        }

        // The resize field is 22 pixels wide and one pixel shorter than the bar, which is 20
        // pixels with the default height of 21.
        mResizeField.setMinimumSize(  new Dimension(22, mStatusbarHeight - 1));
        mResizeField.setPreferredSize(new Dimension(22, mStatusbarHeight - 1));
        mResizeField.setMaximumSize(  new Dimension(22, mStatusbarHeight - 1));
        mResizeField.setAlignmentY(JComponent.TOP_ALIGNMENT);
        mResizeField.putClientProperty("focus",Boolean.FALSE); // Workaround: prevent focus traversal

        // Opaque children paint their whole bounds, so the bar background does not show through
        // them.
        mStatusText.setOpaque(true);
        mServiceText.setOpaque(true);
        mSystemInfo.setOpaque(true);
        mServerInfo.setOpaque(true);
        mInsOvrField.setOpaque(true);
        mResizeField.setOpaque(true);

        // Marker client properties. calculateStatusBarSizes writes the same values again in its
        // open "SAP_LF" branch.
        mResizeField.putClientProperty("StatusbarSizeBox", Boolean.TRUE);
        mOpenCloseButton.putClientProperty("StatusbarOpenCloseButton", Boolean.TRUE);

        mMenuButton.putClientProperty("StatusbarMenuButton", Boolean.TRUE);

        mStatusText.putClientProperty("statusbar","statusTextfield");

        mStatusText.updateUI();
        // The shared MouseHandler lets a drag on the status text widen it to the left. The service
        // text only gets press and release handling from it.
        mStatusText.addMouseMotionListener(getMouseHandler());
        mStatusText.addMouseListener(getMouseHandler());

        mServiceText.putClientProperty("statusbar","statusTextfield");

        mServiceText.updateUI();

        mServiceText.addMouseListener(getMouseHandler());



        mSystemInfo.putClientProperty("statusbar","systemInfo");

        mSystemInfo.updateUI();

        mServerInfo.putClientProperty("statusbar","pcInfo");

        mServerInfo.updateUI();


        mInsOvrField.putClientProperty("statusbar","insOvrField");
        mInsOvrField.updateUI();


        // Component tree: the bar holds only the area. The area holds the progress indicator,
        // status text, service text, logo label and the right-hand panel, and that panel holds the
        // seven controls from left to right.
        add(mStatusBarArea);
        mStatusBarArea.add(mProgressIndicator);
        mStatusBarArea.add(mStatusText);
        mStatusBarArea.add(mServiceText);
        mStatusBarArea.add(mLogoLabel);
        mStatusBarArea.add(mStatusBarPanel);

        mStatusBarPanel.add(mOpenCloseButton);
        mStatusBarPanel.add(mSystemInfo);
        mStatusBarPanel.add(mMenuButton);
        mStatusBarPanel.add(mPersonasStatusButton);
        mStatusBarPanel.add(mServerInfo);
        mStatusBarPanel.add(mInsOvrField);
        mStatusBarPanel.add(mResizeField);

        mMouseAdapter = new StatusBarMouseAdapter();
        mActionListener = new StatusBarActionListener();

        // The menu button gets a mouse listener rather than the action listener, so the popup can
        // open at the click position.
        mOpenCloseButton.addActionListener(mActionListener);
        mPersonasStatusButton.addActionListener(mActionListener);
        mMenuButton.addMouseListener(mMouseAdapter);
        // Cleared here; checkFontMetric fills it before each size calculation.
        mFontMetric = null;

        setIcons();  // Icons will be removed in reset() , So set the icons again in updateUI.

        // The vector is still empty here, so this selects nothing. The default is applied again
        // when updateSAPSystemInfo adds entries.
        selectSAPSystemInfoContent(getDefaultSysInfo());

        // init call at the end
        setInitialized(true);
    }

  /**
    * @return The class ID associated with the SAPStatusBarUI
    */
    public String getUIClassID() {
        return uiclassid;
    }

  /**
    * Sets initialized flag to given value.
    * @param Value of initialized.
    */
    private void setInitialized(boolean value) {
        // Fires "initialized" with the old and new values. firePropertyChange sends nothing when
        // both are equal.
        boolean oldValue = mInit;
        mInit = value;
        firePropertyChange("initialized", oldValue, mInit);
    }

  /**
    * Gets DefaultSysInfo from GUIConfig.
    * @return DefaultSysInfo of GUIConfig
    */
    private String getDefaultSysInfo() {
        // Reads the "infoPreference" configuration entry, which the popup writes when the user
        // picks a system info entry.
        return GuiConfiguration.getStringValue("infoPreference");
    }

  /**
   * Accesses the status panel of the status bar, switch between the panels
   * to inspect the visibility of the children
   *
   * @return The statuspanel of the status bar.
   */
    public JPanel getStatusPanel() {
        return mStatusBarPanel;
    }

    public JPanel getStatusBarArea() {
        return mStatusBarArea;
    }

    public JButton getMenuButton() {
        return mMenuButton;
    }

    public JButton getOpenCloseButton() {
        return mOpenCloseButton;
    }

  /**
    * Returns the ProgressIndicator.
    * @return ProgressIndicator
    */
    public JPanel getProgressIndicator() {
        return mProgressIndicator;
    }

  /**
    * Returns the StatusText.
    * @return StatusText
    */
    public JLabel getStatusTextLabel() {
        return mStatusText;
    }

    public JLabel getServiceTextLabel() {
        return mServiceText;
    }

    public JLabel getLogoLabel() {
        return mLogoLabel;
    }

    public JButton getResizeButton() {
        return mResizeField;
    }

    public JLabel getInsOvrField() {
        return mInsOvrField;
    }

    public JLabel getSystemInfoLabel() {
        return mSystemInfo;
    }	


    public JLabel getServerInfoLabel() {
        return mServerInfo;		
    }	

    /**
     * Returns whether the progress indicator is visible
     * @return <code>true</code>, if the progress indicator is visible
     */
    public boolean isProgressIndicatorVisisble() {
        // Reflects only the Swing visibility flag. setSAPProgressIndicator turns it on for
        // positive percentages and guiUnlocked turns it off.
        return mProgressIndicator.isVisible();
    }


  /**
   * Set the system name and pass it to all children of the status bar.
   * @param systemName the system name.
   */

    public void setSystemName(String systemName) {
        // Because of the null check, the first call always propagates, even when given null. Later
        // calls propagate only when the name changes.
        if (mSystemName == null || !mSystemName.equals(systemName)) {
            mSystemName = systemName;
            // setSystemNameOfChildren reads mSystemName instead of its parameter, so the field
            // must be assigned before this call.
            setSystemNameOfChildren(systemName);
        }
    }


    /**
     * Set the theme name and pass it to all children of the status bar.
     */

    public void setThemeName(String themeName) {
        // Same rule as the system name: the field is assigned first because setThemeNameOfChildren
        // reads the field.
        if (mThemeName == null || !mThemeName.equals(themeName)) {
            mThemeName = themeName;
            setThemeNameOfChildren(themeName);
        }
    }

    public void setStatusBarHeight(int statusbarHeight) {
        // Only stores the height; nothing is revalidated here. The new value takes effect when the
        // size getters next run and when calculateStatusBarSizes rebuilds the child sizes.
        mStatusbarHeight = statusbarHeight;
    }

   /**
    * Protected method, which set the system name of all children of the Status Bar,
    * to the name of the system.
    */
    protected void setSystemNameOfChildren(String systemName) {

        // Copies the stored system name as the "system" client property onto each child and onto
        // the popup.
        mStatusBarArea.putClientProperty("system", mSystemName);
        mOpenCloseButton.putClientProperty("system", mSystemName);
        mMenuButton.putClientProperty("system", mSystemName);		
		mPersonasStatusButton.putClientProperty("system", mSystemName);		
        mStatusText.putClientProperty("system", mSystemName);
        mServiceText.putClientProperty("system", mSystemName);
        mSystemInfo.putClientProperty("system", mSystemName);
	    mServerInfo.putClientProperty("system", mSystemName);	
        mInsOvrField.putClientProperty("system", mSystemName);
        mResizeField.putClientProperty("system", mSystemName);
        mSAPStatusBarPopup.putClientProperty("system", mSystemName);
    }

   /**
    * Protected method, which set the theme  name of all children of the Status Bar,
    * to the name of the theme  name.
    */
    protected void setThemeNameOfChildren(String themeName) {

        // Copies the stored theme name as the "theme" client property onto the same children and
        // the popup.
        mStatusBarArea.putClientProperty("theme", mThemeName);
        mOpenCloseButton.putClientProperty("theme", mThemeName);
        mMenuButton.putClientProperty("theme", mThemeName);
        mPersonasStatusButton.putClientProperty("theme", mThemeName);
        mStatusText.putClientProperty("theme", mThemeName);
        mServiceText.putClientProperty("theme", mThemeName);
        mSystemInfo.putClientProperty("theme", mThemeName);
	    mServerInfo.putClientProperty("theme", mThemeName);	
        mInsOvrField.putClientProperty("theme", mThemeName);
        mResizeField.putClientProperty("theme", mThemeName);
        mSAPStatusBarPopup.putClientProperty("theme", mThemeName);
    }


   /**
    * Returns the system name of the status bar.
    * @return String mSystemName
    */

    public String getSystemName(){
        return mSystemName;
    }

  /**
    * Sets the maximum size of the status bar area.
    * @param dimension maximum size of the status bar area
    */
    public void setSpaceFromWindow(Dimension dimension) {
        // Only the area's maximum size is capped; the bar's own maximum width still comes from its
        // layout.
        mStatusBarArea.setMaximumSize(dimension);
    }


  /**
    * Adds the specified mouse listener to receive mouse events from
    * this statusbar.
    * @param l the mouse listener; if <code>l</code> is null,
    *            no exception is thrown and no action is performed
    */
    public void addMouseListener(MouseListener l) {
        // The listener is also added to the open/close button, so clicks on that button reach it
        // as well.
        super.addMouseListener(l);
        mOpenCloseButton.addMouseListener(l);
    }



   /**
    * If set status bar will have no height
    */
    public void setStatusBarInvisible(){
        // Only sets the flag. The revalidate makes the layout read the zero height from the size
        // getters.
        mStatusbarInvisible = true;
        revalidate();
    }


   /**
    * Returns the preferred size of the status bar based on the
    * LayoutManger used.
    *
    * @return preferred Dimension of the status bar.
    */

    public Dimension getPreferredSize() {

        Dimension d = super.getPreferredSize();
        // Width comes from the box layout; height is forced to mStatusbarHeight, or to 0 after
        // setStatusBarInvisible.
        int height = mStatusbarInvisible ? 0 : mStatusbarHeight;
        return new Dimension(d.width,height);
    }


   /**
    * Returns the minimum size of the status bar based on the
    * LayoutManger used.
    *
    * @return minimum Dimension of the status bar.
    */

    public Dimension getMinimumSize() {

        Dimension d = super.getMinimumSize();
        // Same height rule as the preferred size, so the layout cannot give the bar any other
        // height.
        int height = mStatusbarInvisible ? 0 : mStatusbarHeight;
        return new Dimension(d.width,height);
    }

   /**
    * Returns the maximum size of the status bar based on the
    * LayoutManger used.
    *
    * @return maximum Dimension of the status bar.
    */

    public Dimension getMaximumSize() {

        Dimension d = super.getMaximumSize();
        int height = mStatusbarInvisible ? 0 : mStatusbarHeight;
        return new Dimension(d.width,height);
    }


   /**
    * calculates the statusbar's children size depending on
    * there content.
    */
    public void calculateStatusBarSizes() {


        // For any look and feel other than "SAP_LF", the open/close and resize buttons collapse to
        // zero, and the text fields are sized from their text plus gap and get bevel borders.
        // Under "SAP_LF" the sizes depend on mOpened.
        if (!UIManager.getLookAndFeel().getID().equals("SAP_LF")) {
            mOpenCloseButton.setMinimumSize  (new Dimension(0, 0));
            mOpenCloseButton.setPreferredSize(new Dimension(0, 0));
            mOpenCloseButton.setMaximumSize  (new Dimension(0, 0));

            mResizeField.setMinimumSize  (new Dimension(0, 0));
            mResizeField.setPreferredSize(new Dimension(0, 0));
            mResizeField.setMaximumSize  (new Dimension(0, 0));

	        // checkInfoTexts must run before the widths are measured, so that getText is non-null
	        // and mSystemInfoGap matches the current text.
	        checkInfoTexts();
            checkFontMetric();

            // Example: a 60-pixel system info text with gap 14 gives 60 + 14 + 3 = 77. An empty
            // text gives 0 + 4 + 3 = 7.
            int mSystemInfoWidth = SwingUtilities.computeStringWidth(mFontMetric,mSystemInfo.getText()) + mSystemInfoGap+3;

            mSystemInfo.setMinimumSize  (new Dimension(mSystemInfoWidth, mStatusbarHeight));
            mSystemInfo.setPreferredSize(new Dimension(mSystemInfoWidth, mStatusbarHeight));
            mSystemInfo.setMaximumSize  (new Dimension(mSystemInfoWidth, mStatusbarHeight));

            // Server info adds 9 instead of 3, so a 60-pixel text with gap 14 gives 83.
            int mServerInfoWidth = SwingUtilities.computeStringWidth(mFontMetric,
                    mServerInfo.getText()) + mSystemInfoGap +9;

            mServerInfo.setMinimumSize  (new Dimension(mServerInfoWidth, mStatusbarHeight));
            mServerInfo.setPreferredSize(new Dimension(mServerInfoWidth, mStatusbarHeight));
            mServerInfo.setMaximumSize  (new Dimension(mServerInfoWidth, mStatusbarHeight));

            // Measured on the fixed string "OOVR" rather than the label text, so the width stays
            // the same in insert and overwrite mode.
            int mInsOvrFieldWidth = SwingUtilities.computeStringWidth(mFontMetric,
                "OOVR") + mSystemInfoGap;

            mInsOvrField.setMinimumSize  (new Dimension(mInsOvrFieldWidth, mStatusbarHeight));
            mInsOvrField.setPreferredSize(new Dimension(mInsOvrFieldWidth, mStatusbarHeight));
            mInsOvrField.setMaximumSize  (new Dimension(mInsOvrFieldWidth, mStatusbarHeight));

            mSystemInfo.setBorder(mStatusFieldBorder);
            mServerInfo.setBorder(mStatusFieldBorder);
            mStatusText.setBorder(mStatusFieldBorder);
            mServiceText.setBorder(mStatusFieldBorder);
            mInsOvrField.setBorder(mStatusFieldBorder);

            mMenuButton.setBorder(mMenuButtonBorder);

	        // The menu icon is set only when none is present, so an icon already in place is kept.
	        if (mMenuButton.getIcon() == null) {
                mMenuButton.setIcon(UIManager.getIcon   ("combo01"));
	        }

	    } else {
	    	
		// Under "SAP_LF" the area border comes from SystemHueShift for this component, and the
		// menu button loses its border.
		mStatusBarArea.setBorder(SystemHueShift.getBorder(this, "StatusBar.statusAreaBorder"));
	    	
		mMenuButton.setBorder(null);
		// When closed, the menu, status, system info, server info and insert/overwrite fields
		// collapse to zero. The open/close and resize buttons keep the sizes they already have, so
		// the bar can be reopened.
		if (!mOpened) {
		    mMenuButton.setMinimumSize  (new Dimension(0, 0));
		    mMenuButton.setPreferredSize(new Dimension(0, 0));
		    mMenuButton.setMaximumSize  (new Dimension(0, 0));
		    mPersonasStatusButton.setMinimumSize  (new Dimension(0, 0));
		    mPersonasStatusButton.setPreferredSize(new Dimension(0, 0));
		    mPersonasStatusButton.setMaximumSize  (new Dimension(0, 0));

		    mSystemInfo.setMinimumSize  (new Dimension(0, 0));
		    mSystemInfo.setPreferredSize(new Dimension(0, 0));
		    mSystemInfo.setMaximumSize  (new Dimension(0, 0));
                  
		    mServerInfo.setMinimumSize  (new Dimension(0, 0));
		    mServerInfo.setPreferredSize(new Dimension(0, 0));
		    mServerInfo.setMaximumSize  (new Dimension(0, 0));
                  

		    mInsOvrField.setMinimumSize  (new Dimension(0, 0));
		    mInsOvrField.setPreferredSize(new Dimension(0, 0));
		    mInsOvrField.setMaximumSize  (new Dimension(0, 0));
		} 
		else {

		    // Reopening restores fixed button sizes from the current height: 17 by 21 for buttons
		    // and 22 by 20 for the resize field with the default height.
		    mMenuButton.setMinimumSize  (new Dimension(17, mStatusbarHeight));
		    mMenuButton.setPreferredSize(new Dimension(17, mStatusbarHeight));
		    mMenuButton.setMaximumSize  (new Dimension(17, mStatusbarHeight));
		    mPersonasStatusButton.setMinimumSize  (new Dimension(17, mStatusbarHeight));
		    mPersonasStatusButton.setPreferredSize(new Dimension(17, mStatusbarHeight));
		    mPersonasStatusButton.setMaximumSize  (new Dimension(17, mStatusbarHeight));
		    

		    // computed values for the open area
		    mOpenCloseButton.setMinimumSize  (new Dimension(17, mStatusbarHeight));
		    mOpenCloseButton.setPreferredSize(new Dimension(17, mStatusbarHeight));
		    mOpenCloseButton.setMaximumSize  (new Dimension(17, mStatusbarHeight));

		    mResizeField.setMinimumSize  (new Dimension(22, mStatusbarHeight-1));
		    mResizeField.setPreferredSize(new Dimension(22, mStatusbarHeight-1));
		    mResizeField.setMaximumSize  (new Dimension(22, mStatusbarHeight-1));

		    mResizeField.putClientProperty("StatusbarSizeBox", Boolean.TRUE);
		    mOpenCloseButton.putClientProperty("StatusbarOpenCloseButton", Boolean.TRUE);

		    mMenuButton.putClientProperty("StatusbarMenuButton", Boolean.TRUE);

	            checkInfoTexts();
		    checkFontMetric();

		    // Unlike the other branch there is no +3, so a 60-pixel text with gap 14 gives 74.
		    int mSystemInfoWidth = SwingUtilities.computeStringWidth(mFontMetric,
		    	mSystemInfo.getText()) + mSystemInfoGap;
		    mSystemInfo.setMinimumSize  (new Dimension(mSystemInfoWidth, mStatusbarHeight));
		    mSystemInfo.setPreferredSize(new Dimension(mSystemInfoWidth, mStatusbarHeight));
		    mSystemInfo.setMaximumSize  (new Dimension(mSystemInfoWidth, mStatusbarHeight));

		    // Server info width is its text width plus the label's left and right insets, without
		    // the gap.
		    int mServerInfoWidth = SwingUtilities.computeStringWidth(mFontMetric,mServerInfo.getText())
		        + mServerInfo.getInsets().left + mServerInfo.getInsets().right;
		    mServerInfo.setMinimumSize  (new Dimension(mServerInfoWidth, mStatusbarHeight));
		    mServerInfo.setPreferredSize(new Dimension(mServerInfoWidth, mStatusbarHeight));
		    mServerInfo.setMaximumSize  (new Dimension(mServerInfoWidth, mStatusbarHeight));

		    int mInsOvrFieldWidth = SwingUtilities.computeStringWidth(mFontMetric,mInsOvrField.getText()
		        + mInsOvrField.getInsets().left + mInsOvrField.getInsets().right);
		    mInsOvrField.setMinimumSize  (new Dimension(mInsOvrFieldWidth, mStatusbarHeight));
		    mInsOvrField.setPreferredSize(new Dimension(mInsOvrFieldWidth, mStatusbarHeight));
		    mInsOvrField.setMaximumSize  (new Dimension(mInsOvrFieldWidth, mStatusbarHeight));
		}
	}
    }



    /**
     * Hides the bar, zeroes its bounds, clears the icon fields and removes the children. The
     * insert/overwrite label is unregistered from OverwriteCaret on the way.
     */
    public void reset() {
        setVisible(false);
        setBounds(0, 0, 0, 0);
        removeIcons();
        removeChildren();
    }

    public void reset(GuiComponent guiComponent) {
        // Listeners are detached from the GuiComponent before the bar is emptied.
        guiComponent.detachListeners(this);
        reset();
    }



  /**
    * Notification from the <code>UIFactory</code> that the L&F has changed.
    * Called to replace the UI with the latest version from the
    * <code>UIFactory</code>.
    */
    public void updateUI() {

        // FROG aspects
        mFrogLayout = UIManager.getLookAndFeel().getID().equals("SAP_LF");

        // mFrogLayout is already set for the new look and feel, so setIcons, called next, tests
        // the current value.
        super.updateUI();

        setIcons();

        // These null checks cover the call from the constructor, which happens before the popup
        // and the children exist.
        if (mSAPStatusBarPopup != null) {
            mSAPStatusBarPopup.updateUI();
            mSAPStatusBarPopup.putClientProperty("system", getSystemName());
        }


        updateInfoContents();
        if (mStatusBarArea != null) {
           	mStatusText.updateUI();
            mServiceText.updateUI();
            mSystemInfo.updateUI();
            mServerInfo.updateUI();		
            mInsOvrField.updateUI();
            mMenuButton.updateUI();

            // Fonts and borders change with the look and feel, so the child sizes are rebuilt from
            // the new font metrics before the area is revalidated.
            calculateStatusBarSizes();

            mStatusBarArea.revalidate();

        }

    }


    protected void updateInfoContents(){

        // The info items are not children of the bar while the popup is closed, so they are
        // updated here explicitly.
        if (mInfoVector != null){
            for (int i = 0; i < mInfoVector.size(); i++){
                ((InfoContent)mInfoVector.elementAt(i)).updateUI();
            }
        }

    }


   /**
    * updates mFontMetric from the current font of the
    * system information label.
    */
    protected void checkFontMetric(){
        // Metrics of the system info label's font are used for the text widths measured in
        // calculateStatusBarSizes.
        mFontMetric = mSystemInfo.getFontMetrics(mSystemInfo.getFont());
    }

    protected void checkInfoTexts(){
        // Null texts become "" so the later equals and width calls do not fail.
        if ( mSystemInfo.getText() == null)
            mSystemInfo.setText("");

        // The smaller gap keeps an empty system info field narrow.
        if ( mSystemInfo.getText().equals(""))
            mSystemInfoGap = 4;
        else
            mSystemInfoGap = 14;

        if ( mInsOvrField.getText() == null)
            mInsOvrField.setText("");

        if ( mServerInfo.getText() == null)
            mServerInfo.setText("");		
    }

    public void setStatusBarAreaLayout(LayoutManager statusBarAreaLayout) {
        mStatusBarAreaLayout = statusBarAreaLayout;
    }


    protected LayoutManager getStatusBarAreaLayout() {

        // Lazily created, so a layout set through setStatusBarAreaLayout before construction
        // finishes is kept.
        if (mStatusBarAreaLayout == null) {
            mStatusBarAreaLayout = new SyncBoxLayout(mStatusBarArea, BoxLayout.X_AXIS);
        }
        return mStatusBarAreaLayout;

    }


  /**
    * Sets the serviceRequest property.
    * @param serviceRequest a bool flag to inform if there is service connection
    * (true if service connection is established).
    */
    public void setSAPServiceRequest(boolean serviceRequest){
        // Fires "serviceRequest"; listeners are notified only when the value actually changes.
        boolean oldServiceRequest = mServiceRequest;
        mServiceRequest = serviceRequest;
        firePropertyChange("serviceRequest", oldServiceRequest,mServiceRequest);
    }

  /**
    * Returns the isServiceRequest property.
    * @return serviceRequest
    */
    public boolean isSAPServiceRequest(){
        return mServiceRequest;
    }



  /**
    * Sets the serviceRequest text.
    * @param serviceText
    */
    public void setSAPServiceText(String serviceText){
        // Shows the text right away, unlike the status message, and fires "serviceText" with the
        // old and new values.
        String oldServiceText = mServiceText.getText();
        mServiceText.setText(serviceText);
        firePropertyChange("serviceText", oldServiceText, serviceText);
    }


  /**
    * Sets the status message text.
    * @param messageText
    */
    public void setSAPMessageText(String messageText) {

        // Stored even when it is not shown, so guiUnlocked can display it later.
        mMessage = messageText;

        // if there has been a request for setting the progress indicator
        // then it has taken precedence over the status message text.
        // however the message text should be put away and be put back
        // to show when the percentage information turns empty.
        if("".equals(mPBarMessage) || mPBarMessage == null){
            // Shown only when no progress message is active.
            setMessageText(messageText);
        }	
    }

  
  
  /**
    * Sets the status message text.
    * @param messageText
    */
    private void setMessageText(String messageText) {
        // The label and the area are placed on the GuiRepaintManager except list while the label
        // is painted immediately, and removed from it afterwards.
        GuiRepaintManager rp = (GuiRepaintManager) com.sap.platin.base.util.GuiRepaintManager.currentManager(null);
        rp.addExceptComponent(mStatusText);
        rp.addExceptComponent(mStatusBarArea);


        String oldStatusText = mStatusText.getText();

        mStatusText.setText(messageText);

        // paintImmediately draws the new text synchronously instead of waiting for a queued
        // repaint.
        mStatusText.paintImmediately(mStatusText.getBounds());

        // repaint the whole status bar area after setting the text
        mStatusBarArea.repaint();

        rp.removeExceptComponent(mStatusText);
        rp.removeExceptComponent(mStatusBarArea);

        // "messageText" is fired after the repaint, with the label's previous text as the old
        // value.
        firePropertyChange("messageText", oldStatusText, messageText);

        // generate an announce if the result message is available
        if (messageText != null && messageText.length() > 0) {
            AccBasicAccessibilityUtilities.triggerAccessibleNameAnnouncement(mStatusText);
        }
    }


  /**
    * Sets the status message type.
    * @param status message type.
    */
    public void setSAPMessageType(String type) {

        // Stored on the label only; the label's look does not change here.
        mStatusText.setMessageType(type);
    }

    /**
      * Returns the message type
      * @return type
      */
    public String getMessageType() {
        return mStatusText.getMessageType();
    }

  /**
    * Sets the System information content.
    * @param sysinfo the ID of the info content to select.
    */
    public void selectSAPSystemInfoContent(String sysinfo){
        // Each entry whose info ID matches is selected, because the loop has no break. An unknown
        // ID changes nothing.
        for (int i = 0;i < mInfoVector.size(); i++){
            if (((InfoContent)mInfoVector.elementAt(i)).getInfo().equals(sysinfo)){
                selectInfoContent((InfoContent)mInfoVector.elementAt(i));
            }
        }
    }

  /**
    * Adds content to the System information field.
    * @param systeminfo
    * @param content
    */
    public void updateSAPSystemInfo(String systeminfo, String content){

        // Updates the first entry with a matching info ID, or appends a new entry when none
        // matches.
        boolean newInfoContent = true;
        for (int i = 0;i < mInfoVector.size(); i++){
            if (((InfoContent)mInfoVector.elementAt(i)).getInfo().equals(systeminfo)){

                // The label follows the new content only when it is showing this entry's old
                // content. Updating an entry that is not displayed leaves the label alone.
                if (mSystemInfo.getText().equals(((InfoContent)mInfoVector.elementAt(i)).getContent()))
                    mSystemInfo.setText(content);
                ((InfoContent)mInfoVector.elementAt(i)).setContent(content);
                ((InfoContent)mInfoVector.elementAt(i)).putClientProperty(systeminfo,content);
                ((InfoContent)mInfoVector.elementAt(i)).putClientProperty("InfoContent",Boolean.TRUE);
                // Setting i to the size ends the loop after the first match.
                i = mInfoVector.size();

                calculateStatusBarSizes();

                newInfoContent = false;
            }
        }

        if (newInfoContent){
            // A new entry becomes an InfoContent check-box item carrying the info ID and content,
            // with the content also stored as a client property under that ID.
            InfoContent contentHolder = new InfoContent(systeminfo,content);

            mInfoVector.addElement(contentHolder);
            contentHolder.putClientProperty(systeminfo,content);
            contentHolder.putClientProperty("InfoContent",Boolean.TRUE);

            contentHolder.updateUI();

            // The first entry is selected outright; each later one reselects the configured
            // default. Example: adding "A" shows A's content. Adding "B" then shows whichever of A
            // or B matches "infoPreference", or keeps A's content if neither matches.
            if (mInfoVector.size() == 1){
                selectSAPSystemInfoContent(systeminfo);
            }
            else
                selectSAPSystemInfoContent(getDefaultSysInfo());
        }
    }

    public void removeSAPSystemInfoTextAt(int i){
        // Removes only the entry; the system info label keeps whatever text it shows.
        mInfoVector.removeElementAt(i);
    }

    public void removeAllSAPInfoText(){
        // The label is cleared together with the entries, so no removed content stays on screen.
        mSystemInfo.setText("");
        mInfoVector.removeAllElements();
    }

  /**
    * Sets the Info for an SAPServer.
    * @param serverText the server info text
    */
    public void setSAPServerText(String serverText){
       // Sizes are rebuilt only when the text actually changes.
       if (!serverText.equals(mServerInfo.getText())) {
            mServerInfo.setText(serverText);
            calculateStatusBarSizes();
        }
    }

    /**
     * Get the server info.
     * @return String with server info.
     */
    public String getSAPServerText(){
        return mServerInfo.getText();
    }


  /**
    * Shows the progress indicator with the given percentage and message.
    * @param percent the progress percentage
    * @param message the progress message
    */
    public void setSAPProgressIndicator(int percent, String message) {
        // Stored first, so any setSAPMessageText during this update sees the active progress
        // message and only stores its text.
        mPBarPercent = percent;
        mPBarMessage = message;


        GuiRepaintManager rp = (GuiRepaintManager) com.sap.platin.base.util.GuiRepaintManager.currentManager(null);
        rp.addExceptComponent(mStatusText);
        rp.addExceptComponent(mStatusBarArea);

        // The message type is cleared and the icon removed, so the progress text is shown without
        // a message-type icon.
        mStatusText.setMessageType(null);   // reset the messagetype
        setMessageText(message);
        removeSapIcon();

        // A percent of 0 or below leaves the indicator's visibility and value as they were.
        // guiUnlocked hides the indicator again.
        if (percent > 0){
            mProgressIndicator.setVisible(true);
            mProgressIndicator.setPercentage(percent);
        }

        // Fired with a null old value, so listeners get it on each call, even when the percentage
        // is unchanged.
        firePropertyChange("percentage", null, percent);
        setMessageText(message);
    }

    /**
     * Gets the value of current percentage.
     * @return percentage
     */
    public int getPercentage(){
    	// Returns the stored request value, not the indicator's own percentage, which a drag on
    	// the status text can reset.
    	return mPBarPercent;
    }

  /**
    * removes the Icon from the StatusTextLabel */
    public void removeSapIcon(){
        mStatusText.setIcon(null);
    }

  /**
    * sets the Icon of the StatusTextLabel */

    public void setSapIcon(Icon icon){
        mStatusText.setIcon(icon);
    }


  /**
   * @return the statusText Label
   */
    public JLabel getStatusText() {
        return mStatusText;
    }


  /**
    * Inner class to handle the mouse events.
    */
    class StatusBarMouseAdapter extends MouseAdapter {
        /**
         * The popup is refilled on each click, so it lists the current entries and the saved
         * preference. It opens at the click point relative to the menu button.
         */
        public void mouseClicked(MouseEvent mouseevent) {
            // Recreated lazily if the field is empty.
            if (mSAPStatusBarPopup == null){
                mSAPStatusBarPopup = new SAPStatusBarPopup();
            }
            mSAPStatusBarPopup.fillPopup(); // with each mouseclicked refill Popup

            // put up popup menu
            mSAPStatusBarPopup.show(mMenuButton,mouseevent.getX(),mouseevent.getY());

        }
    }

  /**
    * Inner class to handle the action events.
    */
    class StatusBarActionListener implements ActionListener{

        JCheckBoxMenuItem cMenuItem;


        /**
         * "OpenClose" flips mOpened through setOpened, and "Personas" calls the static toggle on
         * PersonasSelector. Any other event coming from a check-box menu item marks that item as
         * checked.
         */
        public void actionPerformed(ActionEvent actionevent){

            String actionCommand = actionevent.getActionCommand();
            if (actionCommand.equals("OpenClose")){
                if (mOpened)
                    setOpened(false);
                else
                    setOpened(true);
            }else if (actionCommand.equals("Personas")){
                PersonasSelector.togglePersonasBar();
            }
            else
            if (actionevent.getSource() instanceof JCheckBoxMenuItem) {
                cMenuItem = (JCheckBoxMenuItem)actionevent.getSource();
                cMenuItem.setState(true);
            }

        }
    }

    /**
     * Checks the item and puts its content into the system info label, then rebuilds sizes,
     * because the label width follows its text.
     */
    private void selectInfoContent(InfoContent ic) {

        ic.setState(true);
        mSystemInfo.setText(ic.getContent());
        calculateStatusBarSizes();
        mStatusBarArea.revalidate();
    }

    /**
     *
     *  @param opened true to open the status bar, false to close it.
     */
    public void setOpened(boolean opened) {
        // Order matters: setIcons writes the new "isOpen" state, calculateStatusBarSizes collapses
        // or restores the fields, and the panel revalidate applies the new sizes.
        mOpened = opened;
        setIcons();
        calculateStatusBarSizes();

        mStatusBarPanel.revalidate();
    }
    
  /**
    * Sets up the icons.
    */
    private void setIcons(){
        // FROG aspects
        if ( mFrogLayout ) {
            // Only under "SAP_LF": stores the open state as the "isOpen" client property of the
            // open/close button and repaints it. No icon is set here.
            if ( mOpened ){
            	if ( mOpenCloseButton != null){
        		mOpenCloseButton.putClientProperty("isOpen",Boolean.TRUE);
        	}
            }
            else{
            	if ( mOpenCloseButton != null){
            		mOpenCloseButton.putClientProperty("isOpen",Boolean.FALSE);
        	}
            }          
	 
            if ( mOpenCloseButton != null ){
                        mOpenCloseButton.repaint();
            }
        }

    }


  /**
    * Overrides paint.
    * @param g the Graphics object to render onto.
    */
    public void paint(Graphics g) {

        // When T.race("SSB") returns true, the paint call is passed to T.race before normal
        // painting.
        if (T.race("SSB")) {
            T.race("SSB", "SAPStatusBar.paint");
        }

        super.paint(g);

    }

    /**
     * Clears the two icon fields; button icons already set stay on their buttons.
     */
    public void removeIcons(){
        mArrowIcon       = null;
        mMenuIcon        = null;
    }

    public void removeChildren(){
	    // Unregisters the insert/overwrite label from OverwriteCaret before the children are
	    // removed. Without this, OverwriteCaret would keep a listener that updates a detached
	    // label.
	    mInsOvrField.reset();
        removeAll();

        mSystemInfoArray = null;
        mFontMetric      = null;
    }


    public Component add(Component comp) {
        // Only the status bar area is accepted. Any other component is ignored, and null is
        // returned in every case.
        if (comp == mStatusBarArea) {
            super.add(comp);
        }
        return null;
    }

    /**
     * Innerclass: Label for the statusmessage text.
      */
    public class StatusTextLabel extends JLabel implements MessageComponentI {
        private String mMessageType;

      /**
        * The checkTooltip() method updates the the tooltip for the StatusTextField.
        */
        public void checkTooltip() {
            // Copies the current text into the tooltip, so a message cut off by the label width
            // can still be read in full.
            setToolTipText(getText());
        }

        public Dimension getMinimumSize(){
            // Minimum width is the icon width plus the left inset, or 0 without an icon, and the
            // minimum height is 0. This lets the box layout shrink the label down to its icon.
            Dimension retVal = new Dimension();
            if(getIcon() != null){
                retVal.width  = getIcon().getIconWidth() + getInsets().left;
            }
            return retVal;
        }

        public void setMessageType(String type) {
            mMessageType = type;
        }

        public String getMessageType() {
            return mMessageType;
        }

        /**
         * Always reports the "system" type; the stored message type is kept separately in
         * mMessageType.
         */
        public String getType() {
            return "system";
        }

        public String getMessage() {
            return getText();
        }

        /**
         * Returns false and requests no focus, because the label cannot take focus.
         */
        public boolean focusMessageDialog() {
            return false;
        }

        public void requestOwnFocus() {
            // no focusable
        }

        /**
         * Get AccessibleContext for this Component
         */
        public AccessibleContext getAccessibleContext() {
            // Created lazily on the first request and then reused.
            if (accessibleContext == null) {
                 accessibleContext = new AccessibleSAPStatusBar(getComponentKey());
            }
            return accessibleContext;
        }

	    /**
	     * Key passed to the accessibility dispatcher to look up the name and description for this
	     * label.
	     */
	    protected String getComponentKey() {
            return "AccSAP.Statusmessage";
        }

    /**
     * Inner class: <code>AccessibleLabel</code> for <code>SAPStatusBar</code>.
     */
    protected class AccessibleSAPStatusBar extends JLabel.AccessibleJLabel {
        private String mKey;

        /**
         * Constructor.
         */
        public AccessibleSAPStatusBar(String role) {
            super();
            mKey = role;
        }

        /**
         * Return the accessible name.
         *
         * @return The name of this <code>Accessible</code>.
         */
        public String getAccessibleName() {
            // The dispatcher receives the key, the label and the default name, and returns the
            // name to report.
            AccSAPContextDispatcherFactory acd =  AccSAPContextDispatcherFactory.getInstance();
            return acd.getAccName(mKey, StatusTextLabel.this, super.getAccessibleName());
        }

        /**
         * Return the accessible description.
         *
         * @return The description of this <code>Accessible</code>.
         */
        public String getAccessibleDescription() {
            AccSAPContextDispatcherFactory acd =  AccSAPContextDispatcherFactory.getInstance();
            return acd.getAccDescription(mKey, StatusTextLabel.this, super.getAccessibleDescription());
        }
    } // AccessibleSAPStatusBar

    }


    /**
      *  Class representing a statusbar popup.
      */
    public class SAPStatusBarPopup extends InsideScreenPopupMenu implements ActionListener {
        String mMenuItemText;
        InfoContent mInfoContent;
        /**
         * Groups the info items so that selecting one deselects the others.
         */
        ButtonGroup mButtonGroup = new ButtonGroup(); // groups all info content check box items

        SAPStatusBarPopup(){
        }

        public void fillPopup(){
            // Clears all items first, so refilling does not list entries twice.
            removeAll();

            for (int i = 0;i < mInfoVector.size(); i++){
                mInfoContent = (InfoContent)mInfoVector.elementAt(i);
                mInfoContent.updateUI();

                mInfoContent.setText(mInfoContent.getInfo());
                // Removing before adding keeps a single registration of this listener across
                // repeated fills.
                mInfoContent.removeActionListener(this);
                mInfoContent.addActionListener(this);
                mInfoContent.putClientProperty("system", getSystemName());

                add(mInfoContent);

                // The checked state follows the saved "infoPreference", not the entry currently
                // shown in the label.
                if (mInfoContent.getInfo().equals(GuiConfiguration.getStringValue("infoPreference")))
                    mInfoContent.setSelected(true);
                else
                    mInfoContent.setSelected(false);

                mButtonGroup.add(mInfoContent);
            }
        }

        public void setSelected(Component sel){
            super.setSelected(sel);
        }

        public void actionPerformed(ActionEvent e){
            Object s = e.getSource();
            String defaultSysInfo;

            // Picking an item shows its content and saves its ID as the new default, so later
            // fills and new entries select it.
            if (s instanceof InfoContent){
                defaultSysInfo = ((InfoContent)s).getInfo();

                selectSAPSystemInfoContent(defaultSysInfo);
                GuiConfiguration.put("infoPreference",defaultSysInfo);
            }
        }
    }


    /**
     * Check-box menu item storing an info ID, which fillPopup uses as its menu text, and the
     * content string shown in the system info label.
     */
    class InfoContent extends JCheckBoxMenuItem{
        String mInfo;
        String mContent;

        InfoContent(String info, String content){
            mInfo     = info;
            mContent  = content;

        }

        String getContent(){
            return mContent;
        }

        String getInfo(){
            return mInfo;
        }

        void setContent(String content){
            mContent = content;
        }
    }


    // own panel class instead of a plain JPanel to guarantee a fixed height,
    // which is independent from the status bar contents

    class SAPStatusPanel extends JPanel {

        /**
         * Width comes from the layout and height is forced to mStatusbarHeight. A null size from
         * the superclass yields 0 by 0.
         */
        public Dimension getPreferredSize() {

            Dimension d = super.getPreferredSize();
            if (d == null) {
                return new Dimension(0, 0);
            }
            return new Dimension(d.width, mStatusbarHeight);
        }


        public Dimension getMinimumSize () {

            Dimension d = super.getMinimumSize();
            if (d == null) {
                return new Dimension(0, 0);
            }
            return new Dimension(d.width, mStatusbarHeight);
        }

        public Dimension getMaximumSize () {

            Dimension d = super.getMaximumSize();
            if (d == null) {
                return new Dimension(0, 0);
            }
            return new Dimension(d.width, mStatusbarHeight);
        }

    } // end of class SAPStatusPanel



  /**
   * Inner class Label for the system info text
   */

    public class AlignFontLabel extends JLabel {

        /**
         * Font fitted to the label height. It is computed once, on the first layout with a
         * positive height, and cleared by updateUI so a new look-and-feel font is fitted again.
         */
        Font mStaticFont = null;

        int range = UNDEFINED;
        public static final int INCREASING = 1;
        public static final int DECREASING = 0;
        public static final int UNDEFINED = -1;

        public AlignFontLabel() {
            super();
        }

        public void updateUI() {
            mStaticFont = null;
            super.updateUI();
        }

        /**
          * Aligns labels text to text fied borders.
          */
        public void doLayout() {
            super.doLayout();

            // Skipped while the label has no height, because no font can be fitted to zero or
            // negative space.
            if (getHeight() > 0) {
                alignFont(this);
            }
        }

        private void alignFont(JComponent c) {

            if (mStaticFont == null) {
                // Available height is the label height minus its top and bottom insets.
                int availableHeight = c.getHeight() - c.getInsets().bottom - c.getInsets().top;
                mStaticFont = calcAlignFont(c.getFont(), availableHeight, UNDEFINED);
                c.setFont(mStaticFont);
            }
        }

        /**
         * Steps the font size by one point per recursion until the line height reaches the
         * available height. The range argument fixes the direction after the first step, so
         * shrinking never turns into growing. Example: available 14 and line height 17 shrinks
         * until the height is 14 or less. A line height of 12 grows until it is 14 or more, so it
         * can end one step taller than the space. Heights of 10 or less leave the font unchanged.
         */
        private Font calcAlignFont(Font initalSize, int height, int range) {

            Font f = initalSize;

            // An anonymous JComponent supplies font metrics, so measuring does not depend on this
            // label being displayed.
            FontMetrics fm = new JComponent() {}.getFontMetrics(f);

            if (fm.getHeight() > height && range != INCREASING && height > 10) {
                range = DECREASING;
                f = new Font(f.getName(), f.getStyle(), f.getSize() - 1);
                f = calcAlignFont(f, height, range);
            } else if (fm.getHeight() < height && range != DECREASING && height > 10) {
                range = INCREASING;
                f = new Font(f.getName(), f.getStyle(), f.getSize() + 1);
                f = calcAlignFont(f, height, range);
            }
            return f;
        }
    }



  /**
    * Label showing the insert/overwrite mode.
    */

    class SAPStatusBarOverwrite extends AlignFontLabel{

        OverwriteAdapter mOverwriteAdapter = new OverwriteAdapter();

        SAPStatusBarOverwrite(){

            super();
            // A click on the label toggles the mode. The listener on OverwriteCaret updates the
            // text when the mode changes, and reset removes it again.
            addMouseListener(mOverwriteAdapter);
            OverwriteCaret.addPropertyChangeListener(mOverwriteAdapter);
            // Sets the initial "INS" or "OVR" text at construction.
            overwriteChanged();
        }

        public void reset() {
            OverwriteCaret.removePropertyChangeListener(mOverwriteAdapter);
        }

        protected String getOverwriteText() {
            return "OVR";
        }

        protected String getInsertText() {
            return "INS";
        }
    /**
      * Show "INS" or "OVR" depending on the mode.
      */
        public void overwriteChanged(){
            if (OverwriteCaret.getOverwriteMode()){
                setText(getOverwriteText());

            }else{
                setText(getInsertText());

            }
        }

        /**
         * Minimum and maximum equal the preferred size, so the box layout keeps this label at a
         * fixed width.
         */
        public Dimension getMinimumSize() {
         return getPreferredSize();
        }
        public Dimension getMaximumSize() {
         return getPreferredSize();
        }

        public Dimension getPreferredSize(){

            // When the bar is closed, the label keeps the bar height but takes no width.
            if ( !mOpened ) {
                return new Dimension(0, mStatusbarHeight);
            }
            Font componentFont = getFont();
            FontMetrics fontMetric =  new JComponent() {}.getFontMetrics(componentFont);
            // Width fits the wider of the two mode texts plus the insets, so toggling the mode
            // does not resize the label.
            int maxWidth = SwingUtilities.computeStringWidth(fontMetric,getInsertText());
            maxWidth = Math.max(maxWidth, SwingUtilities.computeStringWidth(fontMetric,getOverwriteText()));

            return new Dimension(maxWidth + getInsets().left + getInsets().right, mStatusbarHeight);
        }


        class OverwriteAdapter extends MouseAdapter implements PropertyChangeListener{

            public void mouseClicked(MouseEvent me){
                OverwriteCaret.toggleOverwriteMode();
            }


            public void propertyChange(PropertyChangeEvent evt) {
                // On an "overwrite" change, updates the text, rebuilds the sizes and revalidates
                // the area.
                if(evt.getPropertyName() == "overwrite"){
                    overwriteChanged();
                    calculateStatusBarSizes();
                    mStatusBarArea.revalidate();
                }
            }
        }
    }


    protected MouseHandler mMouseHandler = null;

    protected MouseHandler getMouseHandler(){
	if(mMouseHandler == null){
	    mMouseHandler = new MouseHandler();
	}
	return mMouseHandler;
    }

    /**
     * Keeps the screen x of the press and the status text bounds at press time, used by the drag
     * and the release.
     */
    protected class MouseHandler extends MouseAdapter{

        Rectangle bounds;
        int offset;
        int mouseStartPosX;

        public void mousePressed(MouseEvent e){
   	        // When T.race("PERSMOCKUP") returns true, a press also toggles the PersonasSelector
   	        // bar.
   	        if (T.race("PERSMOCKUP")){
                PersonasSelector.togglePersonasBar();
		}
			super.mousePressed(e);
            mouseStartPosX = e.getXOnScreen();
            bounds = mStatusText.getBounds();
        }

        public void mouseDragged(MouseEvent e){
	        super.mouseDragged(e);

                    // Example: pressed at screen x 500 and dragged to 470 gives an offset of -30.
                    // The label moves 30 pixels left and grows 30 pixels wider, so its right edge
                    // stays put. Dragging to the right keeps the press-time bounds.
                    offset = e.getXOnScreen() - mouseStartPosX;

            if (offset < 0) {
                mStatusText.setBounds(offset + bounds.x,   bounds.y,   bounds.width - offset, bounds.height);
            } else 	{
                mStatusText.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
            }

            // Any drag ends the progress indicator, setting its percentage back to -1.
            mProgressIndicator.end();
        }

        public void mouseReleased(MouseEvent e){
            super.mouseReleased(e);
            // Release puts the status text back at its press-time bounds.
            mStatusText.setBounds(bounds);

        }
    }


   /**
    *  Inner class ProgressIndicator. If there is something to to, this indicator will show the degree of
    *  progress.
    */
    public class ProgressIndicator extends JPanel {

        private final static String uiClassID = "ProgressIndicatorUI";

        /**
         * -1 means no percentage; it is the value at construction and after end.
         */
        private int mPercentage = -1;

        public ProgressIndicator() {
            // Hidden until setSAPProgressIndicator is called with a positive percentage.
            setVisible(false);
        }

        public String getUIClassID() {
            return  uiClassID;
        }

       /**
        * Updates the percentage of the ProgressIndicator.
        * @param percentage
        */
        public void setPercentage(int percentage) {
            // Puts this indicator on the repaint manager's except list, where it stays until end
            // removes it, then fires "progressindicator" with the old and new values.
            GuiRepaintManager rp = (GuiRepaintManager) com.sap.platin.base.util.GuiRepaintManager.currentManager(null);
            rp.addExceptComponent(this);
            int oldPercentage = mPercentage;
            mPercentage = percentage;
            firePropertyChange("progressindicator", oldPercentage, mPercentage);
        }

        public void end(){
            GuiRepaintManager rp = (GuiRepaintManager) com.sap.platin.base.util.GuiRepaintManager.currentManager(null);
            rp.removeExceptComponent(this);
            int oldPercentage = mPercentage;
            // Reset to -1 and announced with the same "progressindicator" property as
            // setPercentage.
            mPercentage = -1;
            firePropertyChange("progressindicator", oldPercentage, mPercentage);
        }
    }

    /**
     * Stores the status and shows it on the button.
     */
    public void setPersonasStatus(int status){
        // Accepted codes are 0, 1 and 2; updatePersonasButton leaves the button unchanged for any
        // other value.
        mPersonasStatus = status;
        updatePersonasButton();
    }


    private void updatePersonasButton(){

        if(mPersonasStatusButton != null){
            // Hiding does not change the enabled state, so a hidden button keeps the state it last
            // had.
            if(mPersonasStatus == 0){
                mPersonasStatusButton.setVisible(false);
            }else if(mPersonasStatus == 1){
                mPersonasStatusButton.setEnabled(false);
                mPersonasStatusButton.setVisible(true);
            }else if(mPersonasStatus == 2){
                mPersonasStatusButton.setEnabled(true);
                mPersonasStatusButton.setVisible(true);
            }
        }
    }

  /**
    *  Indicates that gui is locked
    */
    boolean mGuiLocked = false;
    /**
     * Only records the lock; messages and progress state are handled when the GUI is unlocked.
     */
    public void guiLocked(){
        mGuiLocked = true;
    }

  /**
    * Indicates that gui is unlocked
    */
    public void guiUnlocked(){
        // Shows the stored message, then ends and hides the progress indicator and clears the
        // progress state. After this, setSAPMessageText shows its text directly again.
        mGuiLocked = false;
        // show the last status message again
        setMessageText(mMessage);
        mProgressIndicator.end();
        mProgressIndicator.setVisible(false);

        mPBarMessage = null;
        mPBarPercent = 0;

    }

}
