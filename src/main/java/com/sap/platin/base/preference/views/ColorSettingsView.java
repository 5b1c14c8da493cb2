/*
 * Builds a preference page where the user picks a visual design in a combo box, picks one of that
 * design's color schemes in a list, shifts its hues, and then applies and stores the choice. The
 * view gives itself to PlatinFrogHueShift and SigHueShiftUtil as their dialog. Those helpers reach
 * it through the HueShiftDialogI setters such as update, setForegroundValue and
 * addHueShiftDesigns. User actions leave the view as ActionEvents whose commands start with
 * "VisualSetting.", and fireActionPerformed sends them to the registered listeners. A card layout
 * shows two linked scrollbars for most designs and a degree slider for "Signature Design". Static
 * fields remember the last scrollbar values, which lets the adjustment listener tell a user drag
 * from a value set in code. initComponents builds every member before laying them out.
 * removeInternalListeners reads fields that removeComponents sets to null, so it must run first.
 */
package com.sap.platin.base.preference.views;

import com.sap.plaf.frog.customizing.CustomizeFrame;
import com.sap.plaf.frog.customizing.HueShiftDialogI;
import com.sap.plaf.frog.customizing.SaveAsDialog;
import com.sap.plaf.frog.hueshift.FrogHueShift;
import com.sap.plaf.frog.hueshift.HueShiftTheme;
import com.sap.plaf.synth.signature.SigHueShiftUtil;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJCheckBox;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseSeparator;
import com.sap.platin.base.plaf.DesignLookAndFeel;
import com.sap.platin.base.plaf.frog.hueshift.PlatinFrogHueShift;
import com.sap.platin.base.preference.util.PrefFrameHandler;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultStatusComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.ImageProducer;
import java.beans.PropertyChangeEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ColorSettingsView extends AbstractViewComponent implements HueShiftDialogI, ChangeListener {

    /**
     * Each label text is looked up once, when the class loads, with the English text as the
     * fallback. getStrings hands out only part of them.
     */
    private static String mViewName = Language.getLanguageString("vsp_JTabbedPane11", "Colors");
    private static String mDescription = Language.getLanguageString("pref_colorSetDescr", "Choose your favorite color scheme or create a custom one by shifting fore and background colors" + "\n" + "Pay attention that the current theme is correctly set, so that you can experience direct changes");
    private static String mThemeName = Language.getLanguageString("gsw_theme", "Theme") + ":";
    private static String mPreviewName = Language.getLanguageString("gsw_preview", "Preview");
    private static String mSchemeName = Language.getLanguageString("gsw_scheme", "Scheme") + ":";
    private static String mForegroundName = Language.getLanguageString("hsp_foregr", "Foreground Color") + ":";
    private static String mBackgroundName = Language.getLanguageString("hsp_backgr", "Background Color") + ":";
    private static String mThemeLabelName = Language.getLanguageString("pref_currentTheme", "Current Theme") + ":";
    private static String mSigHueShiftLabelName = Language.getLanguageString("pref_sigHueShift", "Hue shift value [Degrees]") + ":";
    private static String mAcceptSystemColor = Language.getLanguageString("pref_AcceptSystemColor", "Accept default color defined by SAP system");
    

    /**
     * These are static, so every instance shares them. They hold the last value that code set or
     * that the adjustment listener handled. SymAdjustment treats any difference from them as a
     * manual drag.
     */
    private static int mOldForegroundScrollValue = 0;
    private static int mOldBackgroundScrollValue = 0;

    /**
     * Receives every "VisualSetting." event in the order of registration. addActionListener skips
     * a listener that is already present.
     */
    private Vector<ActionListener> mActionListeners;

    private BasicJComboBox mThemeNameComboBox;
    private BasicJLabel mSchemeLabel;
    private JScrollPane mScrollPane;
    private JList mThemeList;
    private BasicJLabel mCurrentTheme;
    private BasicJLabel mLinkLabel;
    private BasicJLabel mThemeNameLabel;
    private BasicJLabel mSchemeNameLabel;
    private BasicJLabel mForeGroundLabel;
    private BasicJLabel mBackgroundNameLabel;
    /**
     * Fixed pixel width that the left panel and the scheme list's scroll pane both report as their
     * preferred and minimum width, so the list column does not resize with its content.
     */
    private int mLeftWidth = 188;
    /**
     * Loaded in initMembers, and null if loading failed. The rainbow labels get their icons from
     * it in initComponents, so a later setRainbowImage does not change labels that already exist.
     */
    private Image mRainbowImage;

    private BasicJButton mSaveAsButton, mDeleteButton, mRestoreButton;

    /**
     * Both preview labels show this one ImageIcon instance, so setPreviewImage only needs to swap
     * its image to update both cards.
     */
    private ImageIcon mPreviewPicture;

    private BasicJCheckBox mConnectColorsCheckBox;
    private BasicJCheckBox mPreDefinedSAPColorCheckBox;

    private JScrollBar mForegroundScrollBar, mBackgroundScrollBar;
    private JSlider mSigHueValueBar;
    private JTextField mSigValueTextfield;

    /**
     * Name typed into the save-as dialog. The model reads it through getCreatedThemeName after a
     * "VisualSetting.SaveTheme" event; it starts as an empty string, so it is never null before
     * the first save.
     */
    private String mCreatedThemeName;

    /**
     * Card panel that holds "FrogHueShiftCard" (two scrollbars with rainbow strips) and
     * "SignatureHueShiftCard" (a degree slider with a text field). actionPerformed switches
     * between them when the design changes.
     */
    private JPanel mPanicard;
    private JLabel mRainbowForegroundLabel;
    private JLabel mRainbowForegroundLabel2;
    private JLabel mRainbowForegroundLabel3;

    /**
     * Becomes true once addHueShiftDesigns runs while the combo box has no selection, and then
     * stays true.
     */
    private boolean updateSelection;

    private SaveAsDialog mSaveAsDialog;
    /**
     * The listener instances are kept in fields so that removeInternalListeners can remove the
     * same objects it added.
     */
    private SymAdjustment mAdjustListener;
    private SymMouse mSymMouseListener;
    private SymListSelection mSymListListener;

    /**
     * Category used both for sorting this page and for its title component in the constructor.
     */
    public static Category getCategory() {
        return Category.DESIGN;
    }

    /** Returns all strings translated by the localization mechanism */
    public static ArrayList<String> getStrings() {
        // Order is fixed: description, theme, preview, scheme, foreground and background texts.
        ArrayList<String> list = new ArrayList<String>();
        list.add(mDescription);
        list.add(mThemeName);
        list.add(mPreviewName);
        list.add(mSchemeName);
        list.add(mForegroundName);
        list.add(mBackgroundName);
        return list;
    }

    /** Returns the user visibility name of this class. This name may be translated
      * by the localisation mechanism and may change.
      */    
    public static String getViewName() {
        return mViewName;
    }
    /*
     * Returns the ranking of this class. The ranking specifies the order of the
     * view in the UI.
     */
    public static int getViewRanking() {
        // Lower rankings come earlier in the preference UI. This view asks for position 1.
        return 1;
    }

    /** Constructor */
    public ColorSettingsView() {
        // The description and title components are built from the static localized strings, so
        // they exist before initComponents creates the rest of the page.
        super(new DefaultDescriptionComponent(mDescription),
              new DefaultTitleComponent(mViewName, getCategory()));
    }

    /**
     * Create and initialize The GUI Components of this View.
     */
    protected void initComponents() {
        // Must run first, because the layout code below adds the fields that initMembers creates.
        initMembers();

          this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));


          Box box = Box.createHorizontalBox();

          // Color

          JPanel mainPanel = new JPanel();
          mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));


          // Scheme

          JPanel pani;

          // Defines own panel for setting the drop-down boxes on the left
          Box northBox = Box.createVerticalBox();

          // First Line of the North Panel
          pani = new JPanel(new FlowLayout(FlowLayout.LEFT));
          pani.add(mThemeNameLabel);
          pani.add(mThemeNameComboBox);
          // The prototype value sets the combo box width from this string instead of the longest
          // item, so the width stays the same when design names change.
          mThemeNameComboBox.setPrototypeDisplayValue("Signature Design         "); // To ensure a fixed size of the combo box
          pani.add(new JLabel("            ")); // spacer
          northBox.add(pani);

          // Second Line of the North Panel
          pani = new JPanel(new FlowLayout(FlowLayout.LEFT));
          pani.add(mSchemeNameLabel);
          pani.add(mSchemeLabel);
          northBox.add(pani);

          mainPanel.add(northBox);

          // Left/Middle/Right Horizontal Box
          Box colorAndButtonBox = Box.createHorizontalBox();

          GridBagConstraints c = new GridBagConstraints();

          // Left panel
          pani  = new JPanel()
          {
            public Dimension getPreferredSize() {
              Dimension retVal = super.getPreferredSize();
              retVal.width = mLeftWidth;
              return retVal;
            }

            public Dimension getMinimumSize() {
              Dimension retVal = super.getMinimumSize();
              retVal.width = mLeftWidth;
              return retVal;
            }
          };
          pani.setLayout(new GridBagLayout());

          // List of available schemes for selected theme
          c.weightx = 0.0; 
          c.fill = GridBagConstraints.BOTH;
          // weighty 1.0 on the list's cell makes the scheme list take all extra vertical space.
          // The rows below reset weighty to 0 so they keep their natural height.
          c.weighty = 1.0;
          mScrollPane.setPreferredSize(new Dimension(100, -1));
          pani.add(mScrollPane, c);
          
          // Foreground
          c.anchor = GridBagConstraints.NORTHWEST;
          c.fill   = GridBagConstraints.NONE;
          c.weighty = 0.0;
          c.gridy = 1;
          c.insets = new Insets(10, 0, 0, 0);
          // Rows 1 to 3 of the left column hold the foreground label, its scrollbar and the
          // rainbow strip that shows the hue scale under it. The same constraint object is reused,
          // so each field is reset before it is used again.
          pani.add(mForeGroundLabel, c);
          c.fill = GridBagConstraints.HORIZONTAL;
          c.gridy = 2;
          c.insets = new Insets(5, 0, 2, 0);
          pani.add(mForegroundScrollBar, c);

          // Panel holding the rainbow color
          c.insets = new Insets(5, 37, 10, 37);
          c.anchor = GridBagConstraints.CENTER;
          c.gridy = 3;
          c.fill = GridBagConstraints.NONE;
          mRainbowForegroundLabel3 = new JLabel(new ImageIcon(mRainbowImage));
          pani.add(mRainbowForegroundLabel3, c);

          colorAndButtonBox.add(pani);

          // Middle panel
          c.gridx = 1;
          // gridx 1 with a RELATIVE gridy stacks each added component below the previous one in
          // the new middle panel.
          c.gridy = GridBagConstraints.RELATIVE;
          c.fill = GridBagConstraints.HORIZONTAL;
          c.anchor = GridBagConstraints.NORTH;
          c.insets = new Insets(0,20,15,20);
          pani = new JPanel(new GridBagLayout());          
          pani.add(mSaveAsButton, c);
          pani.add(mDeleteButton, c);
          pani.add(mRestoreButton, c);
          c.fill = GridBagConstraints.NONE;
          // The link label gets all the spare height and is anchored SOUTH. This pushes it and the
          // checkbox to the bottom while the three buttons stay at the top.
          c.weighty = 1.0;
          c.anchor = GridBagConstraints.SOUTH;
          pani.add(mLinkLabel, c);
          c.weighty = 0.0;
          // The checkbox has no text of its own; the "<- Link ->" label above it is its caption.
          // When it is selected, moving one scrollbar moves the other by the same amount (see
          // SymAdjustment).
          pani.add(mConnectColorsCheckBox, c);
          colorAndButtonBox.add(pani);

          // Add the card layout here....
          mPanicard   = new JPanel();
          mPanicard.setLayout(new CardLayout());

          // FROG Hue Shift Panel
          pani = new JPanel();
          pani.setLayout(new GridBagLayout());

          // Preview picture
          c.insets = new Insets(0,0,0,0);
          c.anchor = GridBagConstraints.NORTH;
          c.fill = GridBagConstraints.NONE;
          c.weighty = 1.0;
          c.gridx = 3;
          c.gridy = 0;
          mRainbowForegroundLabel = new JLabel(mPreviewPicture);
          pani.add(mRainbowForegroundLabel, c);

          // Label
          c.anchor = GridBagConstraints.NORTHWEST;
          c.fill   = GridBagConstraints.NONE;
          c.weighty = 0.0;
          c.gridy = 1;
          c.insets = new Insets(10, 10, 0, 0);
          pani.add(mBackgroundNameLabel, c);

          // Scrollbar for Background
          c.fill = GridBagConstraints.HORIZONTAL;
          c.gridy = 2;
          c.insets = new Insets(5, 10, 2, 10);
          pani.add(mBackgroundScrollBar, c);

          // Background rainbow
          mRainbowForegroundLabel2 = new JLabel(new ImageIcon(mRainbowImage));
          c.insets = new Insets(5, 37, 10, 37);
          c.anchor = GridBagConstraints.CENTER;
          c.gridy = 3;
          c.fill = GridBagConstraints.NONE;
          pani.add(mRainbowForegroundLabel2, c);


          // Signature Hue Shift Panel
          JPanel xPanel;
          // The signature card stacks, from top to bottom: preview, caption, and then a row
          // holding the slider and its text field.
          JPanel sigCard = new JPanel();
          sigCard.setLayout(new BoxLayout(sigCard, BoxLayout.Y_AXIS));

          // The field now points to this card's preview label. Both preview labels still share
          // mPreviewPicture, so both show the same image.
          mRainbowForegroundLabel = new JLabel(mPreviewPicture);
          sigCard.add(mRainbowForegroundLabel);

          // Some text on info value
          JLabel label = new JLabel(mSigHueShiftLabelName);
          label.setBorder(BorderFactory.createEmptyBorder(10,5,10,5));
          sigCard.add(label, c);

          // the hue shift
          xPanel = new JPanel();
          xPanel.setLayout(new BoxLayout(xPanel, BoxLayout.X_AXIS));
          sigCard.add(xPanel);


          mSigHueValueBar = new JSlider(JSlider.HORIZONTAL);
          // The range of -180 to 180 matches the caption's degree unit. Values outside it are
          // clamped by the slider model, which actionPerformed relies on for typed input.
          mSigHueValueBar.setMinimum(-180);
          mSigHueValueBar.setMaximum(180);
          mSigHueValueBar.setPreferredSize(new java.awt.Dimension(148, 26));
          mSigHueValueBar.setMaximumSize(new java.awt.Dimension(148, 26));
          xPanel.setAlignmentX(0.0f);
          xPanel.setAlignmentY(0.0f);
          xPanel.add(mSigHueValueBar);

          // Mirrors the slider. stateChanged writes the slider value here, and pressing Enter here
          // makes actionPerformed parse the text back into the slider.
          mSigValueTextfield = new JTextField("22");
          mSigValueTextfield.setPreferredSize(new java.awt.Dimension(60, 26));
          mSigValueTextfield.setMaximumSize(new java.awt.Dimension(60, 26));
          xPanel.add(mSigValueTextfield);

          // Add the panels to the card layout panel
          mPanicard.add(pani, "FrogHueShiftCard");
          mPanicard.add(sigCard, "SignatureHueShiftCard");

          // Set the initial layout
          ((CardLayout)mPanicard.getLayout()).show(mPanicard, "FrogHueShiftCard");

          // Add to color panel
          colorAndButtonBox.add(mPanicard);

          // Glue takes the extra width so the three columns keep their preferred sizes and stay
          // left-aligned.
          colorAndButtonBox.add(Box.createHorizontalGlue());
          mainPanel.add(colorAndButtonBox);
          box.add(mainPanel);

          this.add(box);
          box.setAlignmentX(0.0f);


        // Add the Default Colors Checkbox and descriptions
        final JPanel defaultColorPanel  = new JPanel();
        defaultColorPanel.setLayout(new BoxLayout(defaultColorPanel, BoxLayout.Y_AXIS));
        JCheckBox jtdf = new JCheckBox("diif");
        defaultColorPanel.add(jtdf);
        // Separator drawn between the color panel and the system-color checkbox below it.
        final BaseSeparator sep = new BaseSeparator();
        sep.setGapPercentage(0.09);

        JPanel panel = new JPanel();
        // Toggling this box only reports a user interaction to the view listener in
        // actionPerformed. The shown code does not read its selected state.
        mPreDefinedSAPColorCheckBox  = new BasicJCheckBox(mAcceptSystemColor);
        panel.add(mPreDefinedSAPColorCheckBox);
        panel.setAlignmentX(0.0f);
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createEmptyBorder(0,7,0,0));
        mPreDefinedSAPColorCheckBox.setAlignmentX(0.0f);

        this.add(sep);
        this.add(panel);
    }

    /**
      * Create and initialize the members of the GUI
      */
    private void initMembers() {

        mActionListeners = new Vector<ActionListener>();


        // Items come in through addHueShiftDesigns. The overrides hand each call straight to the
        // superclass.
        mThemeNameComboBox = new BasicJComboBox()
        {
            public void setSelectedIndex(int anIndex)
            {
                super.setSelectedIndex(anIndex);
            }

            public void setSelectedItem(Object anObject)
            {
                super.setSelectedItem(anObject);
            }
        };

        // Text is taken from the theme that is current while the members are built. Only
        // updateFonts touches this label later.
        mCurrentTheme = new BasicJLabel(mThemeLabelName + "  " +  PlatinFrogHueShift.getCurrentTheme().getRootThemeName());
        mSchemeLabel  = new BasicJLabel();
        mLinkLabel    = new BasicJLabel("<- " + Language.getLanguageString("hsp_link","Link")+ " ->");

        // labels
        mThemeNameLabel = new BasicJLabel(mThemeName + "    ");
        mSchemeNameLabel = new BasicJLabel(mSchemeName + "  ");
        mForeGroundLabel = new BasicJLabel(mForegroundName);
        mBackgroundNameLabel = new BasicJLabel(mBackgroundName);


        // Starts empty and is filled through update and fillThemeList.
        mThemeList = new JList();

        mScrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED)
        {
            public Dimension getPreferredSize() {
              Dimension retVal = super.getPreferredSize();
              retVal.width = mLeftWidth;
              return retVal;
            }

            public Dimension getMinimumSize() {
              Dimension retVal = super.getMinimumSize();
              retVal.width = mLeftWidth;
              return retVal;
            }

        };

        mScrollPane.getViewport().add(mThemeList);


        // Path is resolved by getImage through class loaders. A failed load leaves the field null.
        mRainbowImage = getImage("com/sap/plaf/frog/resources/Rainbow.gif");

        mSaveAsButton = new BasicJButton(Language.getLanguageString("gcd2_saveAsButton", "Save As..."));
        mDeleteButton = new BasicJButton(Language.getLanguageString("glf_deleteButton", "Delete"));
        mRestoreButton = new BasicJButton(Language.getLanguageString("hsp_restore","Restore"));

        mPreviewPicture = new ImageIcon();

        mConnectColorsCheckBox = new BasicJCheckBox();
        mForegroundScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
        mBackgroundScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);

        // Empty start value, so getCreatedThemeName returns a non-null string before anything is
        // saved.
        mCreatedThemeName = new String();
    }

    /**
      * This method reads an image from the given path, preferring the class loader of CustomizeFrame
      * and falling back to the system class loader.
      */
    private Image getImage(String path) {
        // Returns null when the resource cannot be found or read. The failure is printed to the
        // error stream instead of being thrown.
        URL     url = null;
        Image   image = null;

        // The MediaTracker lets the method block until the image is fully decoded, so the
        // ImageIcons built from it already know its size.
        MediaTracker mMediaTracker = new MediaTracker(this);

        try {
          // Both branches below replace this result. The image therefore comes from
          // CustomizeFrame's loader, or from the system loader when that loader is null or finds
          // nothing.
          url = getClass().getResource(path);

          ClassLoader loader = CustomizeFrame.class.getClassLoader();

          if (loader != null) {
            url = loader.getResource(path);

            // Check if image is loaded via systemClassLoader
            if (url == null) {
              url = ClassLoader.getSystemResource(path);
            }
          } else {
            url = ClassLoader.getSystemResource(path);
          }
          // A missing resource leaves url null, and the NullPointerException here goes to the
          // catch block, so the method returns null.
          ImageProducer ip = (ImageProducer) url.getContent();
          image = createImage(ip);
          mMediaTracker.addImage(image, 0);
          mMediaTracker.waitForID(0);
        } catch (Exception e) {
            System.err.println("FrogCustomizeWindow.loadImages: " + path + " Can't read image from file");
            e.printStackTrace();
        }
        return image;
    }


    /**
     * Register listeners.
     */
    protected void initInternalListeners() {
        // Register lister to the GUI components of this View
        PlatinFrogHueShift.setHueShiftDialogMask(this);
        // This view becomes the dialog both hue-shift helpers talk to. They reach it only through
        // the HueShiftDialogI methods.
        PlatinFrogHueShift.setSystemDialogMask(this);

        SigHueShiftUtil.setHueShiftDialogMask(this);
        SigHueShiftUtil.setSystemDialogMask(this);

        mSaveAsButton.addActionListener(this);
        mDeleteButton.addActionListener(this);
        mRestoreButton.addActionListener(this);
        mAdjustListener = new SymAdjustment();
        // Slider moves go to stateChanged, which keeps the text field in step and reports a
        // background change.
        mSigHueValueBar.addChangeListener(this);
        // One SymAdjustment serves both scrollbars and tells them apart by the event source.
        mBackgroundScrollBar.addAdjustmentListener(mAdjustListener);
        mForegroundScrollBar.addAdjustmentListener(mAdjustListener);

        mSymMouseListener = new SymMouse();
        // A click that changes the selection reaches both the mouse listener and the selection
        // listener, and each one fires a ThemeSelected event.
        mThemeList.addMouseListener(mSymMouseListener);
        mSymListListener = new SymListSelection();
        mThemeList.addListSelectionListener(mSymListListener);

        mThemeNameComboBox.addActionListener(this);
        // A JTextField fires its action when the user presses Enter, which is when the typed
        // degree value is applied.
        mSigValueTextfield.addActionListener(this);

        mPreDefinedSAPColorCheckBox.addActionListener(this);

    }

    /**
     * Remove all object references to avoid memory leaks.
     */
    protected void removeComponents() {
        // Help GC to clean up
        if (mActionListeners != null) {
            // Clears the listener list before dropping it. After this method runs, any call that
            // reads these fields throws, so removeInternalListeners must already have run.
            mActionListeners.clear();
        }

        mBackgroundScrollBar = null;
        mConnectColorsCheckBox = null;
        mCreatedThemeName = null;
        mDeleteButton = null;
        mForegroundScrollBar = null;
        mActionListeners = null;
        mPreviewPicture = null;
        mRestoreButton = null;
        mSaveAsButton = null;
        mSaveAsDialog = null;
        mSchemeLabel = null;

        mScrollPane = null;
        mThemeNameComboBox = null;


        mAdjustListener = null;
        mSymMouseListener = null;
        mSymListListener = null;


    }

    /**
     * Remove registered listeners to avoid memory leaks.
     */
    protected void removeInternalListeners() {
        // Remove all listeners registered before
        PlatinFrogHueShift.setHueShiftDialogMask(null);
        // Passing null removes this view as the dialog of both helpers, so later updates from them
        // no longer reach a page that is being torn down.
        PlatinFrogHueShift.setSystemDialogMask(null);
        SigHueShiftUtil.setHueShiftDialogMask(null);
        SigHueShiftUtil.setSystemDialogMask(null);
        mSaveAsButton.removeActionListener(this);

        mDeleteButton.removeActionListener(this);
        mRestoreButton.removeActionListener(this);
        mBackgroundScrollBar.removeAdjustmentListener(mAdjustListener);
        mForegroundScrollBar.removeAdjustmentListener(mAdjustListener);
        mThemeList.removeMouseListener(mSymMouseListener);
        mThemeList.removeListSelectionListener(mSymListListener);
        mThemeNameComboBox.removeActionListener(this);
    }

    protected void updateComponents() {
        // Update all gui components from the model
        PlatinFrogHueShift.updateHueShiftPanel();
        PlatinFrogHueShift.updateSystemColorsPanel();

        // Keeps the current height but fixes the width at 420 pixels, so the row does not jump
        // when scheme names of different lengths are shown.
        mSchemeLabel.setPreferredSize(new Dimension(420, mSchemeLabel.getPreferredSize().height));

        initSelection();
    }

    private void initSelection() {
        // Requires at least one design in the combo box, because setSelectedIndex(0) on an empty
        // JComboBox throws. Index 0 stays selected when no item equals the UIManager "lookAndFeel"
        // value.
        mThemeNameComboBox.setSelectedIndex(0);
        for (int i = 0; i < mThemeNameComboBox.getItemCount(); i++) {
            if (mThemeNameComboBox.getItemAt(i).equals(UIManager.get("lookAndFeel"))) {
                mThemeNameComboBox.setSelectedItem(mThemeNameComboBox.getItemAt(i));
                break;
            }
        }

        // If no scheme is selected, the first one is chosen. On an empty list the call changes
        // nothing, and the scheme label gets a null text.
        if (mThemeList.getSelectedValue() == null) {
            mThemeList.setSelectedIndex(0);
        }
        mSchemeLabel.setText((String)mThemeList.getSelectedValue());
        // The command carries the design name. For example, with "Signature Design" selected it is
        // "VisualSetting.ThemeSelected.Signature Design".
        fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                            "VisualSetting.ThemeSelected." +
                             mThemeNameComboBox.getSelectedItem()));

    }

    /**
     * Update all fonts of GUI Components from the model.
     */
    protected void updateFonts() {
        // Update all fonts from the model
        Font genFont = getGeneralFont();
        // All texts use the general font that the base view supplies, so they follow the font
        // preference.
        mThemeNameComboBox.setFont(genFont);
        mCurrentTheme.setFont(genFont);
        mThemeList.setFont(genFont);
        mSaveAsButton.setFont(genFont);
        mDeleteButton.setFont(genFont);
        mRestoreButton.setFont(genFont);
        mSchemeLabel.setFont(genFont);
        mLinkLabel.setFont(genFont);
        mThemeNameLabel.setFont(genFont);
        mSchemeNameLabel.setFont(genFont);
        mForeGroundLabel.setFont(genFont);
        mBackgroundNameLabel.setFont(genFont);

    }

    protected void prepareViewDefaults() {
        T.raceError("This method needs to be implemented");
    }

    /**
     * This view provides no defaults.
     */
    public boolean isProvidingDefaults() {
        return false;
    }

    public String getHelpURL() {
        return "userconf/visualsettings.htm";
    }

    protected void doApply() {
        // The theme is applied and stored first, and only then are look-and-feel listeners told
        // with code 1, so they see the new state.
        realizeThemeChange();
        GuiApplication.currentApplication().notifyLookAndFeelListeners(1);
        

        // If the design in use differs from the selected one, the scheme cannot take effect until
        // the user switches design and restarts. Two status lines say so, the second naming the
        // selected design and the product's long name. A null selection also takes this warning
        // path.
        if (!DesignLookAndFeel.getCurrentDesign().equals(getSelectedDesignName())){

            String part1 = Language.getLanguageString("pref_themeMismatch1","In order to be able to activate the chosen scheme it is required to switch to ");
            String part2 = Language.getLanguageString("pref_themeMismatch2"," theme and restart ");
            String part3 = Language.getLanguageString("pref_themeMismatch3",".");

            addStatus(new DefaultStatusComponent(part1 + " ", "Warning"));
            addStatus(new DefaultStatusComponent("        " + getSelectedDesignName() + " " + part2 + " " + Version.CURRENT.getLongName() + " " + part3, ""));
        } else {
            addStatus(new DefaultStatusComponent(Language.getLanguageString("pref_designChanged", "Visual Design successfully changed"), "Ok"));
        }

    }

    /**
     * Change Theme of GUI due to changes made in Panel, if needed.
     */

    private void realizeThemeChange() {
        // The old names are read before any change, so the branches below can compare the old
        // state with the new one.
        String oldThemeName = PlatinFrogHueShift.getCurrentThemeName();
        String oldRootThemeName = PlatinFrogHueShift.getCurrentTheme().getRootThemeName();

        // Case 1: the look and feel is "Systemdependent" and the selected scheme's root is
        // "Enjoy". The scheme is applied at once, stored, written to UIManager and announced with
        // code 0 and a color change.
        if (UIManager.getString("lookAndFeel").equals("Systemdependent") && PlatinFrogHueShift.getTheme(getSelectedThemeName()).getRootThemeName().equals("Enjoy")){
            PlatinFrogHueShift.realizeThemeChange();

            saveAsDefault(getSelectedThemeName());
            UIManager.put("currentTheme", PlatinFrogHueShift.getCurrentThemeName());
            GuiApplication.currentApplication().notifyLookAndFeelListeners(0);
            GuiApplication.getGuiAmbiPropsRelay().colorChanged();
            
            // True when exactly one of the old and the new scheme is named "Streamline", meaning
            // the change enters or leaves it. Such a switch sends an extra notification with code
            // 1.
            if ((oldThemeName.equals("Streamline") && !(getSelectedThemeName().equals("Streamline"))) ||
                (!oldThemeName.equals("Streamline") && getSelectedThemeName().equals("Streamline"))) {
                GuiApplication.currentApplication().notifyLookAndFeelListeners(1);
            }            
        }
        else if ("Signature Design".equals(mThemeNameComboBox.getSelectedItem())){
            // Case 2: signature schemes are stored by saveAsDefault and then applied through
            // SigHueShiftUtil.
            saveAsDefault(getSelectedThemeName());
            SigHueShiftUtil.updateSystemColorChange();
        } else {

            // Case 3: the scheme is always stored. It is applied right away only when the root
            // theme in use equals the selected design; otherwise it waits for the design switch
            // that doApply warns about.
            if (getSelectedThemeName() != null) {
                saveAsDefault(getSelectedThemeName());
            }
            if (oldRootThemeName != null && oldRootThemeName.equals(getSelectedDesignName())) {
                PlatinFrogHueShift.realizeThemeChange();
                UIManager.put("currentTheme", PlatinFrogHueShift.getCurrentThemeName());
                GuiApplication.currentApplication().notifyLookAndFeelListeners(0);
                GuiApplication.getGuiAmbiPropsRelay().colorChanged();
            }
            repaint();
        }

        // This runs on every path and stores the selected design, which the next start shows (the
        // scheme is stored by saveAsDefault).
        GuiConfiguration.put("lookAndFeelDefault", getSelectedDesignName());
    }


    /**
     * Stores the given theme as default for its design.
     */
    public void saveAsDefault(String themeName) {

        // A signature scheme is stored under both keys with no further checks. Any other scheme is
        // stored only if it is known, its scheme data is saved, and its root is one of the three
        // handled names.
        if ("Signature Design".equals(mThemeNameComboBox.getSelectedItem())){
            UIManager.put("SignatureDefault", themeName);
            GuiConfiguration.put("signatureDefault", themeName);
        } else {

            HueShiftTheme theme = PlatinFrogHueShift.getTheme(themeName);

            if (theme != null) {

                if (theme.getRootThemeName().equals("Enjoy") && FrogHueShift.isSchemeDataSaved(theme)) {
                    // The configuration key for "Enjoy" is "theme", while the other roots use
                    // "<root>Default" keys in both places.
                    GuiConfiguration.put("theme", theme.getName());
                    UIManager.put("EnjoyDefault", theme.getName());
                } else if (theme.getRootThemeName().equals("Streamline") && FrogHueShift.isSchemeDataSaved(theme)) {
                    GuiConfiguration.put("streamlineDefault", theme.getName());
                    UIManager.put("StreamlineDefault", theme.getName());
                } else if (theme.getRootThemeName().equals("Tradeshow") && FrogHueShift.isSchemeDataSaved(theme)) {
                    GuiConfiguration.put("tradeshowDefault", theme.getName());
                    UIManager.put("TradeshowDefault", theme.getName());
                }
            }
        }
    }

    // ################### Interface from the model to the view ###########

    public int getBackgroundValue() {
        // For "Signature Design" the value is the slider's angle in degrees (-180 to 180).
        // Otherwise it is the background scrollbar position.
        if ("Signature Design".equals(mThemeNameComboBox.getSelectedItem())){
            return mSigHueValueBar.getValue();
        } else {
            return mBackgroundScrollBar.getValue();
        }
    }
    public java.lang.String getCreatedThemeName() {
        return mCreatedThemeName;
    }
    public int getForegroundValue() {
        return mForegroundScrollBar.getValue();
    }
    public java.lang.String getSelectedDesignName() {
        return (String)mThemeNameComboBox.getSelectedItem();
    }
    public void setBackgroundValue(int value) {
        // The static value is recorded before setValue. The adjustment event that setValue fires
        // then finds a difference of 0, counts as a change made in code, and does not move the
        // linked scrollbar. If the scrollbar clamps the value, the difference is not 0 and the
        // change is handled like a drag.
        mOldBackgroundScrollValue = value;

        if ("Signature Design".equals(mThemeNameComboBox.getSelectedItem())){
            mSigHueValueBar.setValue(value);
            mSigValueTextfield.setText(Integer.toString(value));
        } else {
            mBackgroundScrollBar.setValue(value);
        }
    }
    public void setCurrentThemeName(java.lang.String name) {
        mSchemeLabel.setText(name);
    }
    public void setDeleteButtonEnabled(boolean value) {
        mDeleteButton.setEnabled(value);
    }
    public void setForegroundValue(int value) {
        // Same order as in setBackgroundValue, so setting a value in code does not count as a
        // drag.
        mOldForegroundScrollValue = value;
        mForegroundScrollBar.setValue(value);
    }
    public void setRainbowImage(java.awt.Image rainbowImage) {
        mRainbowImage = rainbowImage;
    }
    public void setSaveAsDialog(javax.swing.JDialog dialog) {
        // Only a SaveAsDialog is taken; any other dialog is ignored. This view registers on it to
        // receive its OK and Cancel commands.
        if (dialog instanceof SaveAsDialog) {
            mSaveAsDialog = (SaveAsDialog)dialog;
            mSaveAsDialog.addActionListener(this);
        }
    }
    public void setThemeListSelectedValue(java.lang.String value) {
        mThemeList.setSelectedValue(value, true);
    }
    public void update(java.lang.String[] themeNames, java.lang.String selectedThemeName, java.awt.Image img) {

        // Changing the selection here notifies SymListSelection, which fires a ThemeSelected event
        // just like a user selection does.
        fillThemeList(themeNames);
        setCurrentThemeName(selectedThemeName);
        setThemeListSelectedValue(selectedThemeName);
    }
    private void fillThemeList(final String[] themeNames) {

        // Arrays.sort sorts the caller's array in place, so callers see it in alphabetical order
        // afterwards. A null array throws.
        Arrays.sort(themeNames);
        if (mThemeList == null) {
            mThemeList = new JList(themeNames);
        } else {
          mThemeList.setListData(themeNames);
        }
    }

    public void addActionListener(ActionListener l) {
        // Adding the same listener twice has no effect, so each listener is notified only once per
        // event.
        if (!mActionListeners.contains(l)) {
            mActionListeners.addElement(l);
        }
    }
    public String getSelectedThemeName() {
        // Returns null while no scheme is selected.
        return (String)mThemeList.getSelectedValue();
    }
    public JList getSystemList() {
        // This view has no separate system list, so the method returns null.
        return null;
    }

    public void removeActionListener(ActionListener l) {
        mActionListeners.removeElement(l);
    }
    /**
     * Shows the preview of a scheme; this view has one preview for every design.
     */
    public void setPreviewImage(Image prev, String type) {
        setPreviewImage(prev);
    }

    public void setPreviewImage(Image prev) {
        // The icon is null only after removeComponents. Otherwise the image is swapped inside the
        // shared icon, so both preview cards change after the repaint.
        if (mPreviewPicture == null) {
            mPreviewPicture = new ImageIcon(prev);
        } else {
          mPreviewPicture.setImage(prev);
        }

        repaint();
    }
    public void setImages() {

    }

    // ################### Interfaces from the view to the model ###########

    /**
     * Method needed by ActionListener.
     */

    public void actionPerformed(ActionEvent event) {
        // Two separate if chains follow. The first handles the buttons; the second matches the
        // save dialog's commands or the other sources. An event is checked by both chains.
        String actionCommand = event.getActionCommand();
        Object object = event.getSource();

        if (object == mSaveAsButton) {
            if (mSaveAsDialog == null) {
                // The dialog is built on first use and then reused, and this view is its listener.
                Frame frame = (Frame)SwingUtilities.getWindowAncestor(this);
                mSaveAsDialog = new SaveAsDialog(frame);

                // Register listener for mSaveAsDialog OK / Cancel Action
                mSaveAsDialog.addActionListener(this);
            }
            openSaveAsDialogue();

        } else if (object == mRestoreButton) {
             // Restore and Delete only notify the model. The delete command ends with the selected
             // design name, for example "VisualSetting.DeleteTheme.Signature Design".
             fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                                "VisualSetting.RestoreThemes"));
        } else if (object == mDeleteButton) {
            fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                                "VisualSetting.DeleteTheme." +
                                mThemeNameComboBox.getSelectedItem()));
        }

        // Sub menu of Save As.
        if (actionCommand.equals("CancelSaveAsDialog")) {
            mSaveAsDialog.dispose();
        } else if (actionCommand.equals("OKSaveAsDialog")) {
            saveTheme();
        }
        // Update the window Hue Shift Scrollbar.
        else if (object == mThemeNameComboBox) {

            // DesignSelected is fired before the cards are switched, so listeners run while the
            // old card is still visible.
            fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                                "VisualSetting.DesignSelected"));

            // Switch between the signature panel and the frog panel here...
            if ("Signature Design".equals(mThemeNameComboBox.getSelectedItem())){
                // Change the states of components not used for signature panels...
                mForegroundScrollBar.setVisible(false);
                // The signature design has a single hue value. The foreground controls are hidden
                // and the link caption is emptied, which leaves only the slider card.
                mRainbowForegroundLabel3.setVisible(false);
                mForeGroundLabel.setVisible(false); // Unused for signature panel
                mLinkLabel.setText(""); // Unused for signature panel
                mConnectColorsCheckBox.setVisible(false);

                ((CardLayout)mPanicard.getLayout()).show(mPanicard, "SignatureHueShiftCard");
            } else {
                // Set state of components back to display frog...
                mForegroundScrollBar.setVisible(true);
                mRainbowForegroundLabel3.setVisible(true);
                mForeGroundLabel.setVisible(true);
                mLinkLabel.setText("<- " + Language.getLanguageString("hsp_link","Link")+ " ->");
                mConnectColorsCheckBox.setVisible(true);

                // Show the frog shift panel
                ((CardLayout)mPanicard.getLayout()).show(mPanicard, "FrogHueShiftCard");
            }

        } // ...update the Signature Hue Shift Value Textfield
          else if (object == mSigValueTextfield){


            // Text that is not an integer puts the current slider value back in the field.
            // setValue then clamps: typing "500" sets the slider to 180, and stateChanged rewrites
            // the field to "180". If the value does not change, no change event fires.
            String text = mSigValueTextfield.getText();
            int value = mSigHueValueBar.getValue();
            try {
                value = Integer.parseInt(text);
            } catch (Exception e) {
                System.err.println("value is not an integer");
                mSigValueTextfield.setText(Integer.toString(value));
            }

            mSigHueValueBar.setValue(value);

        } else if(object == mPreDefinedSAPColorCheckBox) {
            // This checkbox only marks the page as changed through the view listener. It sends no
            // "VisualSetting." event.
            if (getViewListener() != null) {
                getViewListener().propertyChange(new PropertyChangeEvent(this, "user_interaction", null, null));
            }
        }
    }

    /**
     * Store theme name of mSaveAsDialog Theme in member variable. Send event to Listeners that inform the model, to take over the information from the member.
     */
    private void saveTheme() {
        // An empty name closes the dialog and shows a warning without notifying the model.
        // Otherwise the model is told to save, reads the name through getCreatedThemeName, and an
        // apply status is shown.
        mCreatedThemeName = mSaveAsDialog.getText();

        if (mCreatedThemeName.equals("")) {
            mSaveAsDialog.dispose();

            String invalidName = Language.getLanguageString("hsp_SaveAsDiagInvalid", "This was not a valid name");
            JOptionPane.showMessageDialog(this, invalidName, "Save Error Dialog", JOptionPane.WARNING_MESSAGE);
        
        } else {
            fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                                "VisualSetting.SaveTheme"));

            mSaveAsDialog.dispose();
            addStatus(DefaultStatusComponent.APPLY_STATUS);
        }
    }

    /**
     * Spread event to ViewListener (PreferenceFrameHandler).
     */
    private void fireActionPerformed(ActionEvent e) {
        // The view listener is told of a user interaction before the action listeners run, in
        // registration order. Linked scrollbar moves fire two events, so they also produce two
        // interaction notices.
        PrefFrameHandler.ViewPropertyChangeListener viewListener = getViewListener();
        Enumeration<ActionListener> en = mActionListeners.elements();

        if (viewListener != null) {
          viewListener.propertyChange(new PropertyChangeEvent(this, "user_interaction", null, null));
        }

        while (en.hasMoreElements()) {
            ActionListener listener = en.nextElement();
            listener.actionPerformed(e);
        }
    }

    /**
     * This method is used to open the dialog which asks the user to pick a name for the current scheme.
     */
    private void openSaveAsDialogue() {
        Rectangle r = null;
        Component comp = null;
        int x = 0;
        int y = 0;

        if (mSaveAsDialog != null) {
            // The dialog is pre-filled with the current scheme name and centered on the nearest
            // JFrame ancestor. Example: a frame at (100, 50) of size 800x600 and a 300x150 dialog
            // give x = 100+400-150 = 350 and y = 50+300-75 = 275. With no JFrame ancestor the
            // dialog goes to (0, 0).
            mSaveAsDialog.setText(mSchemeLabel.getText());
            comp = getParent();
            // Find Frame
            while (comp != null) {
                if (comp instanceof JFrame) {
                    r = ((JFrame)comp).getBounds();
                    comp = null;
                } else {
                    comp = comp.getParent();
                }
            }

            if (r != null) {
                x = r.x + r.width / 2 - mSaveAsDialog.getSize().width / 2;
                y = r.y + r.height / 2 - mSaveAsDialog.getSize().height / 2;
            }
            mSaveAsDialog.setLocation(x, y);
            mSaveAsDialog.setVisible(true);
        }
    }
    
    private boolean isForegroundScrollbarManualDragged() {
        // A non-zero difference means the value moved since it was last recorded. The setters
        // record a value before they set it, so changes made in code give 0.
        int checkNum = mForegroundScrollBar.getValue() - mOldForegroundScrollValue;
        if (checkNum != 0) {
            return true;
        }
        return false;        
    }   
    
    private boolean isBackgroundScrollbarManualDragged() {
        int checkNum = mBackgroundScrollBar.getValue() - mOldBackgroundScrollValue;
        if (checkNum != 0) {                
            return true;
        }
        return false;
    }

    // ################### Listeners ###########

    /**
     * ListSelection Listener specifies what should be done after selecting a list item.
     */
    public class SymListSelection implements ListSelectionListener {
        /**
         * Events are skipped while the selection is still adjusting, so a drag across the list
         * fires once it settles. The event source is this listener object, not the view.
         */
        public void valueChanged(ListSelectionEvent event) {
            JList themeList = mThemeList;
            Object object = event.getSource();

            if (object == themeList && !((JList)object).getValueIsAdjusting()) {
                try {
                  String currentThemeName = (String)themeList.getSelectedValue();
                  themeList.setEnabled(true);
                  fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "VisualSetting.ThemeSelected." + mThemeNameComboBox.getSelectedItem()));
                  setCurrentThemeName(currentThemeName);
                } catch (Exception e) { // Nothing was selected, ignore exception
                }
            }
        }
    }

    /**
     * Mouse Listener specifies what should be done after clicking a list item.
     */
    public class SymMouse extends MouseAdapter {
        /**
         * Fires on every press on the list, even when the selection does not change. A missing
         * selection or another exception is ignored.
         */
        public void mousePressed(MouseEvent event) {
            JList themeList = mThemeList;
            Object object = event.getSource();

            if (object == themeList) {
                try {
                  String currentThemeName = (String)themeList.getSelectedValue();
                  themeList.setEnabled(true);
                  fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "VisualSetting.ThemeSelected." + mThemeNameComboBox.getSelectedItem()));
                  setCurrentThemeName(currentThemeName);
                } catch (Exception e) { // Nothing was selected, ignore exception
                }
            }
        }
    }

    /**
     * Adjustment Listener specifies what should be done after moving a scrollbar.
     */
    public class SymAdjustment implements AdjustmentListener {

        /**
         * Holds the last value computed for the linked scrollbar.
         */
        int mRangeValue;
        public void adjustmentValueChanged(AdjustmentEvent event) {
            Object object = event.getSource();
            
            JScrollBar bgScrollBar   = mBackgroundScrollBar;
            JScrollBar fgScrollBar   = mForegroundScrollBar;

            JCheckBox connectionColorCB = mConnectColorsCheckBox;

            // React only if the slider was dragged manually, so that moving one slider programmatically does not move the other
            if (object == fgScrollBar && isForegroundScrollbarManualDragged()) {
                
                if (connectionColorCB.isSelected()) {
                    // Largest value the scrollbar can reach, its maximum minus its visible amount.
                    // With JScrollBar defaults (maximum 100, visible amount 10) this is 90.
                    int maxExtent = bgScrollBar.getMaximum() - bgScrollBar.getVisibleAmount(); // Largest reachable scrollbar value
                    // The background moves by the same step as the foreground. Example: the
                    // foreground goes from 20 to 30 while the background is at 85, giving 95,
                    // which is above 90 and wraps to 0. If the foreground goes from 20 to 10 while
                    // the background is at 5, the result is -5, which wraps to 90. A wrap jumps to
                    // the other end instead of taking a remainder.
                    mRangeValue = getBackgroundValue() + ( getForegroundValue() - mOldForegroundScrollValue);
                    // Wrap around at the ends of the range
                    if (mRangeValue > maxExtent) {
                        mRangeValue = 0;
                    } else if (mRangeValue < 0) {
                        mRangeValue = maxExtent;
                    }

                    // setBackgroundValue records the new value first, so the background event that
                    // this call triggers finds no drag and does not push the foreground back.
                    setBackgroundValue(mRangeValue);

                    fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "VisualSetting.BackgroundChanged"));
                    // Re-read after setting, so the stored value matches the scrollbar even if it
                    // clamped the value.
                    mOldBackgroundScrollValue = bgScrollBar.getValue();    
                }
                fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "VisualSetting.ForegroundChanged"));
                mOldForegroundScrollValue = fgScrollBar.getValue();
            }
            
            // This is a separate check rather than an else branch. Background moves set in code
            // above do not enter it, because their stored values already match.
            if (object == bgScrollBar && isBackgroundScrollbarManualDragged()) {

                int maxExtent = fgScrollBar.getMaximum() - fgScrollBar.getVisibleAmount(); // Largest reachable scrollbar value
                
                if (connectionColorCB.isSelected()) {

                    // Mirror of the foreground case. The foreground follows the background's step,
                    // and maxExtent comes from the foreground scrollbar.
                    mRangeValue = getForegroundValue() + ( getBackgroundValue() - mOldBackgroundScrollValue);
                    // Wrap around at the ends of the range
                    if (mRangeValue > maxExtent) {
                        mRangeValue = 0;
                    } else if (mRangeValue < 0) {
                        mRangeValue = maxExtent;
                    }

                    setForegroundValue(mRangeValue);
                    
                    fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "VisualSetting.ForegroundChanged"));
                    mOldForegroundScrollValue = fgScrollBar.getValue();
                }
                fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "VisualSetting.BackgroundChanged"));
                mOldBackgroundScrollValue = bgScrollBar.getValue();

            }
        }
    }

    public void addHueShiftDesigns(String[] types) {
        // Checked before any item is added, so it records whether the combo box was empty of a
        // selection when designs arrived. The designs are appended without checking for
        // duplicates.
        updateSelection = updateSelection || mThemeNameComboBox.getSelectedItem() == null;

        for (int i = 0; i < types.length; i++) {
            mThemeNameComboBox.addItem(types[i]);
        }

    }

    // implement ChangeListener interface
    public void stateChanged (ChangeEvent e) {
        // Fires on every value the slider passes through while it is dragged, because adjusting
        // values are not filtered. Each one updates the field and sends a BackgroundChanged event.
        if (e.getSource() == mSigHueValueBar){
            mSigValueTextfield.setText(Integer.toString(mSigHueValueBar.getValue()));
            fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "VisualSetting.BackgroundChanged"));
        }
    }
}
