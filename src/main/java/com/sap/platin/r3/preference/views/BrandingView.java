/*
 * Builds a preferences page that picks background images at three levels: the standard
 * configuration, the current system, and the current system plus client. The images are files
 * found under a branding directory. initComponents builds the widgets once. updateComponents reads
 * the stored on/off flag, directory, default file and branding map from Branding and
 * GuiConfiguration, fills the combo boxes, preview labels and table, then re-attaches the
 * listeners it detached first. The inner Handler receives every combo, text, checkbox, button and
 * table-selection event and writes the choice into the shared branding map or the PrefFrame system
 * and client, then rebuilds the same components. doApply writes the edited flag, paths and map
 * back to GuiConfiguration and Branding.
 */
package com.sap.platin.r3.preference.views;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJCheckBox;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.awt.swing.BasicJOptionPane;
import com.sap.platin.base.awt.swing.BasicJTable;
import com.sap.platin.base.config.Branding;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseGroupBox;
import com.sap.platin.base.control.BaseSeparator;
import com.sap.platin.base.menu.GuiFileMenu;
import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.preference.PrefFrame;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.views.basics.AbstractDescriptionComponent;
import com.sap.platin.base.preference.views.basics.AbstractTitleComponent;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultStatusComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.preference.views.basics.SystemViewManager;
import com.sap.platin.base.util.ArrayComboBoxModel;
import com.sap.platin.base.util.FileSelector;
import com.sap.platin.base.util.GuiApplicationInfo;
import com.sap.platin.base.util.Language;
import com.sap.platin.base.util.SapguiHelpLocator;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Branding. Here we can define which background picture should be used in dependency of
 * SAPSystem, Client etc.
 */
public class BrandingView extends AbstractViewComponent {

    /**
     * Localized group title; in this class it is read only by getStrings, which offers it as a
     * search term.
     */
    private final static String mGroupTitle = Language.getLanguageString("pref_Branding", // $NON-NLS-1$
            "Branding Setting for SAP system"); // $NON-NLS-1$
    /**
     * View name shared by the default constructor's title component, getStrings and getViewName.
     */
    private final static String mViewName = SystemViewManager.getBrandViewName();

    private final static String mDescription = Language.getLanguageString("pref_BrandingDescr", // $NON-NLS-1$
            "Choose your branding setting for the SAP System"); // $NON-NLS-1$

    /**
     * Action commands of the three image combo boxes; updateFromComboBox and
     * Handler.itemStateChanged branch on them to learn which level (default, system or client) was
     * changed.
     */
    private static final String CMD_IMAGE_DEFAULT = "imageDEFAULT"; // $NON-NLS-1$
    private static final String CMD_IMAGE_SYSTEM = "imageSYSTEM"; // $NON-NLS-1$
    private static final String CMD_IMAGE_CLIENT = "imageCLIENT"; // $NON-NLS-1$

    /**
     * Action commands of the system and client selector combo boxes, used by itemStateChanged to
     * tell them apart from the image combos.
     */
    private static final String CMD_SYSTEM = "system"; // $NON-NLS-1$
    private static final String CMD_CLIENT = "client"; // $NON-NLS-1$

    /**
     * The button commands reuse the language keys of the button labels; Handler.actionPerformed
     * compares against them to pick the action.
     */
    private static final String CMD_RMALL = "pref_BrandRemoveAll"; // $NON-NLS-1$
    private static final String CMD_REMOVE = "pref_BrandRemoveSel"; // $NON-NLS-1$
    private static final String CMD_EXPORT = "pref_BrandExport"; // $NON-NLS-1$
    private static final String CMD_SET = "gcd_selectButton"; // $NON-NLS-1$

    // GUI states
    private BasicJCheckBox mUseSystemBranding;
    private BasicJLabel mDefaultLabel;
    /**
     * Shows the bare file name of the default-file selector, taken from mDefaultTF at the end of
     * the default-row update.
     */
    private BasicJLabel mDefaultFile;
    /**
     * Preview icon of the default image; mSystemIMG and mClientIMG play the same role for the
     * other two rows.
     */
    private BasicJLabel mDefaultIMG;

    private BasicJLabel mClientLabel;
    private BasicJLabel mClientNum;
    private BasicJLabel mClientIMG;

    private BasicJLabel mSystemLabel;
    private BasicJLabel mSystemNum;
    private BasicJLabel mSystemIMG;

    /**
     * One row per branding map entry (system, client, file), rebuilt by updateTable; it is added
     * to the layout only in expert mode, but it is kept up to date either way.
     */
    private BasicJTable mSystemTable;
    private BasicJButton mSysTabClearBtn;
    private BasicJButton mSysTabRemoveBtn;
    private BasicJButton mSysTabExportBtn;
    private BasicJButton mSysTabSetBtn;

    /**
     * Systems and clients of the open connection windows, filled by updateSystems; picking an
     * entry changes the PrefFrame system or client and triggers a full rebuild.
     */
    private BasicJComboBox<String> mSystems;
    private BasicJComboBox<String> mClients;
    /**
     * Relative image path chosen for each level. An empty string means no entry was configured;
     * null means the first combo entry (standard or system setting) is selected. doApply turns
     * empty into null before writing to the map.
     */
    private String mDefaultTF;
    private String mSystemTF;
    private String mClientTF;
    private BasicJComboBox<String> mDefaultCB;
    private BasicJComboBox<String> mSystemCB;
    private BasicJComboBox<String> mClientCB;

    /**
     * The directory selector holds the branding root and the file selector holds an absolute
     * standard image path; both are read and written through their GuiApplicationInfo application
     * value.
     */
    private FileSelector mDirectorySelector;
    private FileSelector mDefFileSelector;
    /**
     * System/client-to-image map that the view edits in place. It is loaded from Branding in
     * updateComponents or from the admin defaults in prepareViewDefaults, and handed back to
     * Branding in doApply.
     */
    private Branding.BrandingMap mBrandingMap;

    /**
     * Single listener object for every internal component, so the register and remove methods can
     * attach and detach it as one unit.
     */
    private Handler mHandler;

    /**
     * Constructor.
     *
     * @param description
     *            description component
     * @param title
     *            title component
     *
     */
    public BrandingView(AbstractDescriptionComponent description, AbstractTitleComponent title) {
        // Stores the description and title components in the base view.
        super(description, title);
    }

    /**
     * Default constructor.
     *
     */
    public BrandingView() {
        // Uses the static description, view name and category, so every default-constructed view
        // shows the same header.
        this(new DefaultDescriptionComponent(mDescription), new DefaultTitleComponent(mViewName,
                getCategory()));
    }

    /**
     * initComponents.
     *
     */
    @Override
    protected void initComponents() {
        // Members must exist before initLayout adds them to panels.
        initMembers();
        initLayout();
    }

    /** Initialize the member elements */
    private void initMembers() {
        // Created first because the table selection model and the four buttons register it
        // directly while they are built below.
        mHandler = new Handler();
        mUseSystemBranding = new BasicJCheckBox(Language.getLanguageString("pref_BrandingUseBranding", // $NON-NLS-1$
                "Use System Branding")); // $NON-NLS-1$
        // The application value of this info object carries the directory path; updateComponents,
        // prepareViewDefaults and the handler replace it via getData and setData.
        GuiApplicationInfo info = new GuiApplicationInfo("branddir", // $NON-NLS-1$
                "", // $NON-NLS-1$
                Language.getLanguageString("dip_dipFSelDir", // $NON-NLS-1$
                        "Directory"), // $NON-NLS-1$
                "", // $NON-NLS-1$
                "Directory"); // $NON-NLS-1$

        mDirectorySelector = new FileSelector(info);
        mDefFileSelector = new FileSelector(new GuiApplicationInfo("brandfile", // $NON-NLS-1$
                "", // $NON-NLS-1$
                Language.getLanguageString("pref_BrandingDefault", // $NON-NLS-1$
                        "Standard Branding:"), // $NON-NLS-1$
                "", // $NON-NLS-1$
                "File")); // $NON-NLS-1$

        // Lets the standard-file chooser navigate into directories and show only files with the
        // five image extensions, compared case-insensitively; getFNFilter applies the same
        // extension list to directory scans.
        FileFilter ff = new FileFilter() {
            public boolean accept(File f) {
                if (f.isDirectory()) {
                    return true;
                }

                String fn = f.getName().toLowerCase();
                if (fn.endsWith(".png") || fn.endsWith(".jpg") || fn.endsWith(".jpeg") // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        || fn.endsWith(".bmp") || fn.endsWith(".gif")) { // $NON-NLS-1$ //$NON-NLS-2$
                    return true;
                }
                return false;
            }

            public String getDescription() {
                return Language.getLanguageString("pref_BrandingImageFilter", // $NON-NLS-1$
                        "Image Files (*.png, *.jpg, *.jpeg, *.bmp, *.gif)"); // $NON-NLS-1$
            }
        };
        mDefFileSelector.setFileFilter(ff);

        // comboboxes
        mSystems = new BasicJComboBox();
        mSystems.setActionCommand(CMD_SYSTEM);
        mClients = new BasicJComboBox();
        mClients.setActionCommand(CMD_CLIENT);
        // labels
        mDefaultLabel = new BasicJLabel(Language.getLanguageString("pref_BrandingStd", // $NON-NLS-1$
                "Standard Configuration:")); // $NON-NLS-1$

        mDefaultCB = new BasicJComboBox();
        mDefaultCB.setActionCommand(CMD_IMAGE_DEFAULT);
        mDefaultCB.putClientProperty("ComboBox.calculateMaxStringLength", Boolean.TRUE); // $NON-NLS-1$
        mDefaultIMG = new BasicJLabel(""); // $NON-NLS-1$
        mDefaultFile = new BasicJLabel();

        mSystemLabel = new BasicJLabel(Language.getLanguageString("pref_BrandingSystem", // $NON-NLS-1$
                "System Branding:")); // $NON-NLS-1$

        mSystemNum = new BasicJLabel();
        mSystemCB = new BasicJComboBox();
        mSystemCB.setActionCommand(CMD_IMAGE_SYSTEM);
        mSystemCB.putClientProperty("ComboBox.calculateMaxStringLength", Boolean.TRUE); // $NON-NLS-1$
        mSystemIMG = new BasicJLabel(""); // $NON-NLS-1$

        mClientLabel = new BasicJLabel(Language.getLanguageString("pref_BrandingClient", // $NON-NLS-1$
                "Client Branding:")); // $NON-NLS-1$
        mClientNum = new BasicJLabel();
        mClientCB = new BasicJComboBox();
        mClientCB.setActionCommand(CMD_IMAGE_CLIENT);
        mClientCB.putClientProperty("ComboBox.calculateMaxStringLength", Boolean.TRUE); // $NON-NLS-1$
        mClientIMG = new BasicJLabel(""); // $NON-NLS-1$

        // table
        TableModel model = new DefaultTableModel(new Object[][]{{"1", "2", "3"}}, // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                new String[]{"System", "Client", "File"}) { // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    @Override
                    public boolean isCellEditable(int row, int column) {
                        return false;
                    }
                };
        mSystemTable = new BasicJTable(model, false);
        // Single selection lets Remove Selected and Select act on exactly the row returned by
        // getSelectedRow.
        mSystemTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Selection changes reach Handler.valueChanged, which enables or disables Remove and
        // Select.
        mSystemTable.getSelectionModel().addListSelectionListener(mHandler);
        mSystemTable.setRowSelectionAllowed(true);
        mSystemTable.setColumnSelectionAllowed(false);

        mSysTabClearBtn = new BasicJButton(Language.getLanguageString("pref_BrandRemoveAll", // $NON-NLS-1$
                "Remove All")); // $NON-NLS-1$
        mSysTabClearBtn.setActionCommand(CMD_RMALL);
        mSysTabClearBtn.addActionListener(mHandler);
        mSysTabRemoveBtn = new BasicJButton(Language.getLanguageString("pref_BrandRemoveSel", // $NON-NLS-1$
                "Remove Selected")); // $NON-NLS-1$
        mSysTabRemoveBtn.setActionCommand(CMD_REMOVE);
        mSysTabRemoveBtn.addActionListener(mHandler);
        mSysTabExportBtn = new BasicJButton(Language.getLanguageString("pref_BrandExport", // $NON-NLS-1$
                "Export")); // $NON-NLS-1$
        mSysTabExportBtn.setActionCommand(CMD_EXPORT);
        mSysTabExportBtn.addActionListener(mHandler);
        // actionPerformed checks the SHIFT modifier of the click, so the tooltip describes the
        // real switch between a plain export and an export with all images.
        mSysTabExportBtn.setToolTipText(Language.getLanguageString("pref_BrandExportTooltip", // $NON-NLS-1$
                "Export the current branding configuration to a directory. Hold SHIFT to include all images in the export.")); // $NON-NLS-1$

        mSysTabSetBtn = new BasicJButton(Language.getLanguageString("gcd_selectButton", // $NON-NLS-1$
                "Select")); // $NON-NLS-1$
        mSysTabSetBtn.setActionCommand(CMD_SET);
        mSysTabSetBtn.addActionListener(mHandler);
        mSysTabSetBtn.setToolTipText(Language.getLanguageString("pref_BrandSelectTooltip", // $NON-NLS-1$
                "Set the selected branding configuration as active by switching to the corresponding system and client")); // $NON-NLS-1$

    }

    private void initLayout() {

        // ******************** Put everything together...
        BaseGroupBox mGeneralGroup = LayoutUtilities.createBox(Language.getLanguageString(
                "gcd_General", "General")); // $NON-NLS-1$ //$NON-NLS-2$
        mGeneralGroup.setAlignmentX(LEFT_ALIGNMENT);
        LabelLayout layout = new LabelLayout(3);
        mGeneralGroup.setLayout(layout);
        LayoutUtilities.addField(mGeneralGroup, null, mUseSystemBranding, null);
        LayoutUtilities.addField(mGeneralGroup, mDirectorySelector);
        LayoutUtilities.addField(mGeneralGroup, mDefFileSelector);

        // Image selectors
        JPanel panel = new JPanel();
        // Each row below contributes four cells: three through addField plus a preview label added
        // directly to the panel.
        layout = new LabelLayout(5 - 1);
        panel.setLayout(layout);
        BaseGroupBox cbBoxPanelGroup = LayoutUtilities.createBox(Language.getLanguageString( // $NON-NLS-1$
                "gpf_mOtherConfig", "Options")); // $NON-NLS-1$ //$NON-NLS-2$
        cbBoxPanelGroup.setLayout(new BorderLayout());
        cbBoxPanelGroup.setAlignmentX(LEFT_ALIGNMENT);
        cbBoxPanelGroup.add(panel, BorderLayout.BEFORE_LINE_BEGINS);

        layout.setConstraint(mDefaultFile, "prefW"); // $NON-NLS-1$
        // The default row puts the file-name label in the second cell and passes no third
        // component, unlike the system and client rows, which place their image combo there.
        LayoutUtilities.addField(panel, mDefaultLabel, mDefaultFile, null);
        panel.add(mDefaultIMG);
        LayoutUtilities.addField(panel, mSystemLabel, mSystemNum, mSystemCB);
        panel.add(mSystemIMG);
        LayoutUtilities.addField(panel, mClientLabel, mClientNum, mClientCB);
        panel.add(mClientIMG);

        JPanel mainPanel = new JPanel();

        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.add(mGeneralGroup);
        mainPanel.add(new BaseSeparator());
        mainPanel.add(cbBoxPanelGroup);
        mainPanel.add(new BaseSeparator());

        // expert mode
        if (GuiConfiguration.getBooleanValue("ExpertLS")) { // $NON-NLS-1$
            BaseGroupBox mListGroup = LayoutUtilities.createBox(Language.getLanguageString(
                    "glf_listFlat", "List")); // $NON-NLS-1$ //$NON-NLS-2$
            mListGroup.setLayout(new BoxLayout(mListGroup, BoxLayout.Y_AXIS));
            mListGroup.setAlignmentX(LEFT_ALIGNMENT);

            JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
            btnPanel.add(mSysTabSetBtn);
            btnPanel.add(new JSeparator());
            btnPanel.add(mSysTabRemoveBtn);
            btnPanel.add(mSysTabClearBtn);
            btnPanel.add(mSysTabExportBtn);

            JScrollPane sp = new JScrollPane(mSystemTable);
            // Keeps the natural width but sets the height to ten table rows, so the scroll pane
            // shows about ten entries before scrolling.
            sp.setPreferredSize(new Dimension(sp.getPreferredSize().width, mSystemTable
                    .getRowHeight() * 10));

            mListGroup.add(sp);
            mListGroup.add(btnPanel);

            mainPanel.add(mListGroup);
            mainPanel.add(new BaseSeparator());
        }

        setLayout(new BorderLayout());
        // NORTH keeps the stacked groups at their preferred height at the top of the view instead
        // of stretching them.
        add(mainPanel, BorderLayout.NORTH);

    }

    /**
     * Add all internal listeners to handle the internal component's updates. This method should
     * not be called outside of this class.
     *
     */
    @Override
    protected void initInternalListeners() {
        // Paired with removeInternalListeners. updateComponents and the handler detach listeners
        // before changing models and selections in code, so those changes do not call back into
        // the Handler.
        mDirectorySelector.addDocumentListener(mHandler);
        mDefFileSelector.addDocumentListener(mHandler);
        mSystems.addItemListener(mHandler);
        mClients.addItemListener(mHandler);
        mDefaultCB.addItemListener(mHandler);
        mSystemCB.addItemListener(mHandler);
        mClientCB.addItemListener(mHandler);
        mUseSystemBranding.addActionListener(mHandler);
    }

    /**
     * Remove the components from the layout manager. Remove all listeners for all components in
     * this panel. This method should not be called outside of this class.
     *
     */
    @Override
    protected void removeComponents() {
        // Detaches the listeners before removing children, so no handler call arrives while the
        // panel is being emptied.
        removeInternalListeners();
        removeAll();
        // don't update the components just remove all
        mHandler = null;
    }

    /**
     * Remove all internal listeners. This method should not be called outside of this class.
     *
     */
    @Override
    protected void removeInternalListeners() {
        mDirectorySelector.removeDocumentListener(mHandler);
        mDefFileSelector.removeDocumentListener(mHandler);
        mSystems.removeItemListener(mHandler);
        mClients.removeItemListener(mHandler);
        mDefaultCB.removeItemListener(mHandler);
        mSystemCB.removeItemListener(mHandler);
        mClientCB.removeItemListener(mHandler);
        mUseSystemBranding.removeActionListener(mHandler);
    }

    /**
     * Update the components when entered or apply is used. This method should not be called outside
     * of this class.
     *
     */
    @Override
    protected void updateComponents() {
        // Listeners stay detached until the end of this method, so loading values into the
        // selectors and combos here does not start rebuilds or mark the view as changed.
        removeInternalListeners();
        mUseSystemBranding.setSelected(GuiConfiguration.getBooleanValue("BrandingON")); // $NON-NLS-1$
        String brandPath = Branding.getBrandingPath();
        if (brandPath == null) {
            brandPath = ""; // $NON-NLS-1$
        }

        // Strips one trailing separator, e.g. "/data/brand/" becomes "/data/brand"; getImages and
        // updateFromComboBox append it again when they build file paths.
        if (brandPath.endsWith(File.separator)) {
            brandPath = brandPath.substring(0, brandPath.length() - 1);
        }
        // The info object is fetched, changed and set back, so the selector's other settings stay
        // as they were.
        GuiApplicationInfo info = mDirectorySelector.getData();
        info.setApplication(brandPath);
        mDirectorySelector.setData(info);

        String defFile = Branding.getBrandingFile();
        if (defFile == null) {
            defFile = ""; // $NON-NLS-1$
        }
        info = mDefFileSelector.getData();
        info.setApplication(defFile);
        mDefFileSelector.setData(info);

        // Reloading the map here means any later updateComponents() call starts again from what
        // Branding currently holds.
        mBrandingMap = Branding.get().getBrandingMap();

        updateComponents(brandPath);
        initInternalListeners();
    }

    /**
     * Update the components with the information from the branding map and the given branding
     * directory. This method should not be called outside of this class.
     *
     */
    private void updateComponents(String brandPath) {
        // A null system or client hides the matching row below; these values are read before
        // updateSystems may fill them in PrefFrame.
        String sysID = PrefFrame.getInstance().getSystem();
        String client = PrefFrame.getInstance().getClient();

        // updateTable reads PrefFrame again itself, so it sees any system or client that
        // updateSystems stored, while the rows below use the values read above.
        updateSystems();
        updateTable();
        mDefaultLabel.setVisible(true);
        mDefaultCB.setVisible(true);
        // The (null, null) key holds the standard-configuration entry.
        mDefaultTF = mBrandingMap.getBranding(null, null);
        if (mDefaultTF == null) {
            mDefaultTF = ""; // $NON-NLS-1$
        }
        // With no system or client, getImages lists only files directly in the branding directory;
        // the label inserted at index 0 shifts every file one position down.
        ArrayList<String> al = getImages(brandPath, null, null);
        al.add(0, Language.getLanguageString("pref_BrandingStdMI", "Standard Configuration")); // $NON-NLS-1$ // $NON-NLS-2$
        int idx = 0;
        // Example: for "logo.png" and the list ["Standard Configuration", "a.png", "logo.png"],
        // idx is 2; an entry whose file no longer exists gives -1, which falls back to 0.
        if (mDefaultTF.length() > 0) {
            idx = al.indexOf(mDefaultTF);
        }
        if (idx < 0) {
            idx = 0; // in case the configured file does not exist
        }

        mDefaultCB.setModel(new ArrayComboBoxModel(al.toArray(new String[0])));
        mDefaultCB.setSelectedIndex(idx);
        // After this reset, mDefaultTF holds only the file name from the default-file selector, or
        // stays empty when that selector is blank.
        mDefaultTF = ""; // $NON-NLS-1$

        if ((mDefFileSelector.getData().getApplication() != null)
                && !mDefFileSelector.getData().getApplication().trim().equals("")) { // $NON-NLS-1$
            String fName = mDefFileSelector.getData().getApplication().trim();
            // Keeps only the last path element, e.g. "/data/brand/logo.png" becomes "logo.png",
            // which mDefaultFile then shows.
            mDefaultTF = new File(fName).getName();

            // Passes the label's preferred height as the size argument, so the preview matches the
            // row height.
            ImageIcon imgicon = Branding.get().getBrandingImage(fName,
                    mDefaultLabel.getPreferredSize().height);
            mDefaultIMG.setIcon(imgicon);
        } else {
            mDefaultIMG.setIcon(null);
        }
        mDefaultFile.setText(mDefaultTF);

        // system
        mSystemLabel.setVisible(sysID != null);
        mSystems.setVisible(sysID != null);
        mSystemNum.setVisible(sysID != null);
        mSystemIMG.setVisible(sysID != null);
        // With a system id, the list also contains files in the subdirectory of that name, as
        // relative entries such as "C11/logo.png".
        al = getImages(brandPath, sysID, null);
        al.add(0, Language.getLanguageString("pref_BrandingStdMI", "Standard Configuration")); // $NON-NLS-1$ // $NON-NLS-2$
        mSystemNum.setText(sysID);
        mSystemCB.setVisible(sysID != null);
        mSystemTF = mBrandingMap.getBranding(sysID, null);
        if (mSystemTF == null) {
            mSystemTF = ""; // $NON-NLS-1$
        }

        idx = 0;
        if (mSystemTF.length() > 0) {
            idx = al.indexOf(mSystemTF);
        }
        if (idx < 0) {
            idx = 0; // in case the configured file does not exist
        }

        mSystemCB.setModel(new ArrayComboBoxModel(al.toArray(new String[0])));
        mSystemCB.setSelectedIndex(idx);
        // Listeners are detached, so this synthetic event calls updateFromComboBox directly to set
        // mSystemTF and the preview for the chosen index; at index 0 mSystemTF becomes null.
        updateFromComboBox(new ItemEvent(mSystemCB, ItemEvent.ITEM_STATE_CHANGED, mSystemCB
                .getSelectedItem(), ItemEvent.SELECTED));

        // client
        mClientLabel.setVisible(client != null);
        mClients.setVisible(client != null);
        mClientNum.setVisible(client != null);
        mClientIMG.setVisible(client != null);
        al = getImages(brandPath, sysID, client);
        // At the client level, index 0 is labelled as the system setting; choosing it stores null
        // for the system/client key.
        al.add(0, Language.getLanguageString("pref_BrandingSys", "Systemsetting")); // $NON-NLS-1$ // $NON-NLS-2$
        mClientNum.setText(client);
        mClientCB.setVisible(client != null);
        mClientTF = mBrandingMap.getBranding(sysID, client);
        if (mClientTF == null) {
            mClientTF = ""; // $NON-NLS-1$
        }

        idx = 0;
        if (mClientTF.length() > 0) {
            idx = al.indexOf(mClientTF);
        }
        if (idx < 0) {
            idx = 0; // in case the configured file does not exist
        }
        mClientCB.setModel(new ArrayComboBoxModel(al.toArray(new String[0])));
        mClientCB.setSelectedIndex(idx);
        // The same synthetic event sets mClientTF and the client preview from the client combo's
        // current selection.
        updateFromComboBox(new ItemEvent(mClientCB, ItemEvent.ITEM_STATE_CHANGED, mClientCB
                .getSelectedItem(), ItemEvent.SELECTED));

        // Runs last so the combos, whose models were just replaced, take the enabled state of the
        // checkbox.
        updateEnabledStates();
    }

    /**
     * Derives the selected relative path and preview icon from an image combo and stores them in
     * the TF field named by its action command; other sources leave the fields untouched. The
     * directory value must not be null, since trim is called on it.
     */
    private void updateFromComboBox(ItemEvent e) {
        BasicJComboBox<?> cb = (BasicJComboBox) e.getSource();
        int idx = cb.getSelectedIndex();
        String comString = cb.getActionCommand();
        String selItem = null;
        String brandPath = mDirectorySelector.getData().getApplication();
        // A separator is added only to a non-empty directory, e.g. "/data/brand" plus
        // "C11/logo.png" gives "/data/brand/C11/logo.png".
        if ((brandPath.trim().length() > 0) && !brandPath.endsWith(File.separator)) {
            brandPath += File.separator;
        }
        ImageIcon imgicon = null;
        // Index 0 or an empty directory leaves both the path and the icon null, which clears the
        // level's TF field and its preview.
        if (idx > 0) {
            if (brandPath.trim().length() > 0) {
                selItem = cb.getSelectedItem().toString();
                imgicon = Branding.get().getBrandingImage(brandPath + selItem,
                        cb.getPreferredSize().height);
            }
        }

        if (CMD_IMAGE_DEFAULT.equals(comString)) {
            mDefaultTF = selItem;
            mDefaultIMG.setIcon(imgicon);
        } else if (CMD_IMAGE_SYSTEM.equals(comString)) {
            mSystemTF = selItem;
            mSystemIMG.setIcon(imgicon);
        } else if (CMD_IMAGE_CLIENT.equals(comString)) {
            mClientTF = selItem;
            mClientIMG.setIcon(imgicon);
        }

    }

    /**
     * The checkbox gates all controls listed here; Remove and Select also need a selected table
     * row.
     */
    private void updateEnabledStates() {
        boolean enabled = mUseSystemBranding.isSelected();

        mDirectorySelector.setEnabled(enabled);
        mDefaultCB.setEnabled(enabled);
        mSystemCB.setEnabled(enabled);
        mClientCB.setEnabled(enabled);
        mSysTabRemoveBtn.setEnabled(enabled && mSystemTable.getSelectedRow() >= 0);
        mSysTabSetBtn.setEnabled(enabled && mSystemTable.getSelectedRow() >= 0);
    }

    /**
     * Directories pass so that getImages can descend into them; files pass only with one of the
     * five image extensions, in any letter case.
     */
    private FilenameFilter getFNFilter() {
        return new FilenameFilter() {
            public boolean accept(File dir, String name) {
                File f = new File(dir, name);
                if (f.isDirectory()) {
                    return true;
                }

                String fn = f.getName().toLowerCase();
                if (fn.endsWith(".png") || fn.endsWith(".jpg") || fn.endsWith(".jpeg") // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        || fn.endsWith(".bmp") || fn.endsWith(".gif")) { // $NON-NLS-1$ //$NON-NLS-2$
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * Lists image files under brandPath, returned relative to it and sorted case-insensitively. A
     * null path, or a directory that cannot be listed, gives an empty list. The scan enters only
     * the subdirectory named sysid and, inside it, only the one named clnt; null ids never match a
     * name, so no descent happens for them.
     */
    private ArrayList<String> getImages(String brandPath, String sysid, String clnt) {
        ArrayList<String> sysArr = new ArrayList<>();
        FilenameFilter ff = getFNFilter();

        if (brandPath == null) {
            return sysArr;
        }
        if (!brandPath.endsWith(File.separator)) {
            brandPath += File.separator;
        }
        File f = new File(brandPath);
        File[] files = f.listFiles(ff);
        if (files == null) {
            return sysArr;
        }
        for (File file : files) {
            if (file.isFile()) {
                // brandPath ends in a separator here, so cutting its length off the full path
                // leaves e.g. "a.png" for "/b/a.png".
                sysArr.add(file.toString().substring(brandPath.length()));
            } else if (file.isDirectory() && file.getName().equals(sysid)) {
                // system matches, go into system dir
                File[] sysFiles = file.listFiles(ff);
                if (sysFiles == null) {
                    continue;
                }
                for (File f2 : sysFiles) {
                    if (f2.isFile()) {
                        // Files in the system directory keep that directory as prefix, e.g.
                        // "C11/x.gif".
                        sysArr.add(f2.toString().substring(brandPath.length()));
                    } else if (f2.isDirectory() && f2.getName().equals(clnt)) {
                        // client too
                        File[] clntFiles = f2.listFiles(ff);
                        if (clntFiles == null) {
                            continue;
                        }
                        for (File f3 : clntFiles) {
                            if (f3.isFile()) {
                                // Client files get both prefixes, e.g. "C11/100/y.jpg";
                                // directories at this depth are ignored.
                                sysArr.add(f3.toString().substring(brandPath.length()));
                            } // don't go into further directories, we do not allow 3 levels
                        }
                    }

                }
            }
        }
        // Example: "a.png", "C11/x.gif" and "C11/100/y.jpg" sort to a.png, C11/100/y.jpg,
        // C11/x.gif, because '1' orders before 'x'.
        sysArr.sort(String::compareToIgnoreCase);
        return sysArr;
    }

    /**
     * Updates font for every GUI element which needs this support
     */
    @Override
    public void updateFonts() {
        // Sets the table font, then sizes rows from a sample cell: the renderer's preferred height
        // for "XX" in that font plus 2 pixels.
        Font genFont = UIManager.getFont("genFont"); // $NON-NLS-1$
        mSystemTable.setFont(genFont);

        // adjust table row size
        TableCellRenderer renderer = mSystemTable.getDefaultRenderer(String.class);
        if (renderer != null) {
            Component comp = renderer
            .getTableCellRendererComponent(mSystemTable, "XX", false, false, 0, 0); // $NON-NLS-1$
            comp.setFont(genFont);
            int rh = mSystemTable.getRowHeight();
            int defaulHeight = comp.getPreferredSize().height + 2;
            if (rh != defaulHeight) {
                mSystemTable.setRowHeight(defaulHeight);
            }
        }

    }

    @Override
    protected void prepareViewDefaults() {
        // Loads the admin directory and admin map instead of the user values. Unlike
        // updateComponents, it leaves the listeners attached and does not touch the default-file
        // selector or the checkbox.
        String brandPath = Branding.getBrandingPathAdmin();

        if (brandPath == null) {
            brandPath = ""; // $NON-NLS-1$
        }

        GuiApplicationInfo info = mDirectorySelector.getData();
        info.setApplication(brandPath);
        mDirectorySelector.setData(info);

        mBrandingMap = Branding.getBrandingMapAdmin();

        updateComponents(brandPath);
    }

    /**
     * Return true if this View is providing the user with defaults
     */
    @Override
    public boolean isProvidingDefaults() {
        return true;
    }

    /**
     * Return the context sensitive help scope for this view component
     *
     * @return URL
     */
    @Override
    public SapguiHelpLocator getHelpURL() {
        return SapguiHelpLocator.WebASABAPSourceEditor;
    }

    /**
     * Apply changed settings to the application
     */

    @Override
    protected void doApply() {
        // Writes, in order: the on/off flag, the default file or default map entry, the directory,
        // the system and client entries, then the whole map back to Branding.
        GuiConfiguration.put("BrandingON", mUseSystemBranding.isSelected()); // $NON-NLS-1$

        String dir = mDirectorySelector.getData().getApplication();
        String file = mDefFileSelector.getData().getApplication();

        String sysid = PrefFrame.getInstance().getSystem();
        String clnt = PrefFrame.getInstance().getClient();

        String path = mDefaultTF;
        // A non-blank default file wins: it is stored via putBrandingFile and the map's default
        // entry is cleared, since the empty path becomes null below. A blank file clears the
        // stored file and writes mDefaultTF instead.
        if (file.trim().length() > 0) {
            path = "";
            Branding.putBrandingFile(file.trim());
        } else {
            Branding.putBrandingFile(null);
        }

        Branding.putBrandingPath(dir);
        // A null mDefaultTF, left by choosing index 0 in the default combo, skips the write and
        // leaves the default entry unchanged.
        if (path != null) {
            mBrandingMap.putBranding(null, null, path.trim().equals("") ? null : path); // $NON-NLS-1$
        }

        // The system entry and client entry are written only when PrefFrame names them. An empty
        // choice becomes null, which is also what Remove Selected passes to drop an entry.
        if (sysid != null) {
            if ("".equals(mSystemTF)) {
                path = null;
            } else {
                path = mSystemTF;
            }
            mBrandingMap.putBranding(sysid, null, path);
            if (clnt != null) {
                if ("".equals(mClientTF)) {
                    path = null;
                } else {
                    path = mClientTF;
                }
                mBrandingMap.putBranding(sysid, clnt, path);
            }
        }

        Branding.get().putBrandingMap(mBrandingMap);
        Branding.get().dump();
        addStatus(DefaultStatusComponent.APPLY_STATUS);
    }

    /**
     * Fills the system and client selectors from the open main windows of type 1. When PrefFrame
     * has no system or client yet, it adopts the first one found and stores it there. A failure on
     * one window is logged and that window is skipped.
     */
    private void updateSystems() {
        String sysid = PrefFrame.getInstance().getSystem();
        String clnt = PrefFrame.getInstance().getClient();
        if (T.race("BRAND")) {
            T.race("BRAND", "BrandingView.updateSystems() " + sysid + "/" + clnt);
        }
        ArrayList<String> sysArr = new ArrayList<>();
        ArrayList<String> clntArr = new ArrayList<>();

        ArrayList<GuiWindowMenuI> theWindows = GuiMenuBarManager.getAllMainWindows();
        for (int i = 0; ((theWindows != null) && (i < theWindows.size())); i++) {
            GuiWindowMenuI theWindow = theWindows.get(i);
            // only main windows of a connection
            if (theWindow.getWindowType() == 1) {
                try {
                    // Used positions of the returned array: 0 is the system id, 1 the client, 3
                    // the theme name; a null result skips the window.
                    String[] info = GuiFileMenu.getSystemInfo(theWindow);
                    if (info == null) {
                        continue;
                    }

                    if (sysid == null) {
                        sysid = info[0];
                        PrefFrame.getInstance().setSystem(sysid);
                    }
                    if (!sysArr.contains(info[0])) {
                        sysArr.add(info[0]);
                    }
                    // Clients are collected only for the current system, and each one only once.
                    if (info[0].equals(sysid) && !clntArr.contains(info[1])) {
                        if (((clnt == null) || clnt.trim().equals("")) && sysid.equals(info[0])) {
                            clnt = info[1];
                            PrefFrame.getInstance().setClient(clnt);
                        }
                        clntArr.add(info[1]);
                    }
                    // The window matching both system and client supplies the theme name stored in
                    // PrefFrame.
                    if (info[0].equals(sysid) && info[1].equals(clnt)) {
                        PrefFrame.getInstance().setSystemThemeName(info[3]);
                    }
                } catch (Exception ex) {
                    T.raceError("BrandingView.updateSystems()" + ex);
                }
            }
        }

        sysArr.sort(String::compareToIgnoreCase);
        clntArr.sort(String::compareToIgnoreCase);

        mSystems.setModel(new ArrayComboBoxModel(sysArr.toArray(new String[0])));
        // Selection is restored only when at least one system was found; the index comes from the
        // sorted list.
        if (sysArr.size() > 0) {
            int idx = sysArr.indexOf(sysid);
            mSystems.setSelectedIndex(idx, true);
            T.race("PREF", "BrandingView.updateSystems() SYS idx" + idx + ": "
                    + mSystems.getSelectedItem());
        }

        mClients.setModel(new ArrayComboBoxModel(clntArr.toArray(new String[0])));
        if ((clntArr.size() > 0) && (clnt != null)) {
            int idx = clntArr.indexOf(clnt);
            mClients.setSelectedIndex(idx, true);
        }

    }

    /**
     * Rebuilds the table from the map: one row per entry with the system and client parsed from
     * its key. Each column's preferred width is set to ten pixels per character of its longest
     * text, header included; e.g. "C11/logo.png" (12 characters) against the header "File" gives
     * 120 pixels.
     */
    private void updateTable() {
        int mapSize = mBrandingMap.size();

        String[] colNames = new String[]{
            Language.getLanguageString("sbar_system", "System"), //$NON-NLS-1$
            Language.getLanguageString("sbar_client", "Client"), //$NON-NLS-1$
            Language.getLanguageString("dip_dipFSelfile", "File") //$NON-NLS-1$
        };
        // The map's size fixes the row count, and the loop fills exactly one row per entry.
        String[][] tableData = new String[mapSize][3];
        int[] widths = new int[]{
            colNames[0].length(),
            colNames[1].length(),
            colNames[2].length()
        };

        int i = 0;
        for (Map.Entry<String, Object> e : mBrandingMap.entrySet()) {
            String key = e.getKey();
            // Each map value must be non-null, because toString is called on it.
            String value = e.getValue().toString();

            String[] keyParts = mBrandingMap.parseKey(key);
            tableData[i][0] = keyParts[0];
            tableData[i][1] = keyParts[1];
            tableData[i][2] = value;

            // Measure this row and update max widths
            for (int col = 0; col < widths.length; col++) {
                widths[col] = Math.max(widths[col],
                        (tableData[i][col] != null) ? tableData[i][col].length() : 0);
            }
            i++;
        }
        // Sort table data by system name, then client name
        Arrays.sort(tableData, (a, b) -> {
            int cmp = String.CASE_INSENSITIVE_ORDER.compare(
                    a[0] != null ? a[0] : "",
                    b[0] != null ? b[0] : "");
            if (cmp != 0) {
                return cmp;
            }
            return String.CASE_INSENSITIVE_ORDER.compare(
                    a[1] != null ? a[1] : "",
                    b[1] != null ? b[1] : "");
        });

        DefaultTableModel model = (DefaultTableModel) mSystemTable.getModel();
        model.setDataVector(tableData, colNames);

        // Without auto resize the preferred widths set below are kept, and the scroll pane scrolls
        // horizontally instead of squeezing the columns.
        mSystemTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        for (int col = 0; col < colNames.length; col++) {
            mSystemTable.getColumnModel().getColumn(col).setPreferredWidth(widths[col] * 10);
        }

        String sysid = PrefFrame.getInstance().getSystem();
        String clnt = PrefFrame.getInstance().getClient();
        // Selects the first row whose system and client equal the PrefFrame values, with null
        // matching null; the selection listener then enables Remove and Select.
        for (int row = 0; row < mSystemTable.getRowCount(); row++) {
            String s = (String) mSystemTable.getValueAt(row, 0);
            String c = (String) mSystemTable.getValueAt(row, 1);
            if (Objects.equals(s, sysid) && Objects.equals(c, clnt)) {
                mSystemTable.setRowSelectionAllowed(true);
                mSystemTable.setRowSelectionInterval(row, row);
                mSystemTable.scrollRectToVisible(mSystemTable.getCellRect(row, 0, true));
                break;
            }
        }
    }

    /**
     * get strings for search.
     *
     * @return strings to get the connection search for searching. Structure is
     *         category.component.subcomponent.subsubcomponent
     */
    public static java.util.ArrayList<String> getStrings() {
        // Terms offered to the preference search: group title, view name and description.
        ArrayList<String> list = new ArrayList<>();
        list.add(mGroupTitle);
        list.add(mViewName);
        list.add(mDescription);

        return list;
    }

    /**
     * get category for preference view category management.
     *
     * @return string resource id aka category
     */

    public static Category getCategory() {
        return Category.R3_CONFIG;
    }

    /**
     * get viewName for preference view category management.
     *
     * @return string resource id aka viewName
     */

    public static String getViewName() {
        return mViewName;
    }

    /** Class to handle the updates internally */
    private class Handler implements ItemListener, DocumentListener, ActionListener,
        ListSelectionListener {

        /**
         * Replaced on every document change; stopping the previous timer means only the last edit
         * within 300 ms triggers a rebuild.
         */
        private Timer mDebounceTimer;
        /*------------------------------------------------------------------------------------
         * Method: itemStateChanged of interface ItemListener Function: Handle changes at the
         * combo boxes
         *
         * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
         *------------------------------------------------------------------------------------*/
        @Override
        public void itemStateChanged(ItemEvent e) {
            T.race("PREF", "BrandingView.ViewHandler.itemStateChanged() ID: " + e.getID());
            // Only the selection half of an item change is handled; the deselect event of the old
            // item returns here.
            if (e.getStateChange() != ItemEvent.SELECTED) {
                return;
            }

            BasicJComboBox<String> cb = (BasicJComboBox) e.getSource();
            String comString = cb.getActionCommand();

            if (CMD_SYSTEM.equals(comString)) {
                String sysid = e.getItem().toString();
                T.race("PREF", "BrandingView.ViewHandler.itemStateChanged() system: " + sysid);
                // Re-selecting the current system is ignored. A new system clears the client, and
                // updateComponents() reloads directory, default file and map from Branding before
                // rebuilding.
                if (sysid.equals(PrefFrame.getInstance().getSystem())) {
                    return;
                }
                PrefFrame.getInstance().setSystem(sysid);
                PrefFrame.getInstance().setClient("");
                updateComponents();
            } else if (CMD_CLIENT.equals(comString)) {
                String clnt = e.getItem().toString();
                T.race("PREF", "BrandingView.ViewHandler.itemStateChanged() client: " + clnt);
                // The same rule applies to the client: only a different client triggers the
                // reload.
                if (clnt.equals(PrefFrame.getInstance().getClient())) {
                    return;
                }
                PrefFrame.getInstance().setClient(clnt);
                updateComponents();
            } else if (CMD_IMAGE_DEFAULT.equals(comString)) {
                String selItem = e.getItem().toString();
                // Either way the map's default entry is cleared. Choosing a real image instead
                // copies its full path, e.g. "/b" plus "a.png" as "/b/a.png", into the
                // default-file selector, which doApply then stores as the branding file.
                if (cb.getSelectedIndex() == 0) {
                    selItem = null;
                } else {
                    String file = mDirectorySelector.getData().getApplication()
                            + File.separator + selItem;
                    // The selected image becomes the default branding file
                    GuiApplicationInfo fi = mDefFileSelector.getData();
                    fi.setApplication(file);
                    mDefFileSelector.setData(fi);
                    selItem = null;
                }
                // After writing the map, firePropertyChange rebuilds the rows from it, and
                // updateFromComboBox refreshes the field and preview for this event's combo.
                mBrandingMap.putBranding(null, null, selItem);
                firePropertyChange();
                updateFromComboBox(e);
            } else if (CMD_IMAGE_SYSTEM.equals(comString)) {
                String selItem = e.getItem().toString();
                if (cb.getSelectedIndex() == 0) {
                    selItem = null;
                }
                // The system level uses the key (system, null); index 0 removes that entry by
                // storing null.
                mBrandingMap.putBranding(PrefFrame.getInstance().getSystem(), null, selItem);
                firePropertyChange();
                updateFromComboBox(e);
            } else if (CMD_IMAGE_CLIENT.equals(comString)) {
                String selItem = e.getItem().toString();
                if (cb.getSelectedIndex() == 0) {
                    selItem = null;
                }
                // The client level uses the key (system, client); index 0 stores null, so the
                // client has no entry of its own.
                mBrandingMap.putBranding(PrefFrame.getInstance().getSystem(), PrefFrame
                        .getInstance().getClient(), selItem);
                firePropertyChange();
                updateFromComboBox(e);
            }
        }

        /**
         * Method: insertUpdate(DocumentEvent) implementing DocumentListener interface
         */
        @Override
        public void insertUpdate(DocumentEvent e) {
            firePropertyChangeDebounced();
        }

        /**
         * Method: removeUpdate(DocumentEvent) implementing DocumentListener interface
         */
        @Override
        public void removeUpdate(DocumentEvent e) {
            firePropertyChangeDebounced();
        }

        /**
         * Method: changedUpdate(DocumentEvent) implementing DocumentListener interface
         */
        @Override
        public void changedUpdate(DocumentEvent e) {
            firePropertyChangeDebounced();
        }

        /**
         * Text edits in the two selectors arrive once per keystroke; this collapses them into a
         * single rebuild 300 ms after the last one.
         */
        private void firePropertyChangeDebounced() {
            if (mDebounceTimer != null) {
                mDebounceTimer.stop();
            }
            // Debounce interval in ms
            mDebounceTimer = new Timer(300, e -> firePropertyChange(e));
            mDebounceTimer.setRepeats(false);
            mDebounceTimer.start();
        }

        private void firePropertyChange(ActionEvent e) {
            firePropertyChange();
        }

        /**
         * Rebuilds from the directory text and the current in-memory map, without reloading from
         * Branding, so unapplied edits survive. It then tells the view listener, if one is set,
         * that the user changed something.
         */
        private void firePropertyChange() {
            String dir = mDirectorySelector.getData().getApplication();
            // Remove the listeners from all components. They are set again after
            // updateComponents
            removeInternalListeners();
            updateComponents(dir);
            initInternalListeners();

            if (getViewListener() != null) // notify the view listener about the user interaction
                {
                getViewListener().propertyChange(
                        new PropertyChangeEvent(this, "user_interaction", null, null)); //$NON-NLS-1$
            }
        }

        /**
         * Called by any components defined to listen for action
         *
         * @param e
         *            action event
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            // Toggling the checkbox rebuilds first, then updates the enabled states from the new
            // checkbox value.
            if (e.getSource() == mUseSystemBranding) {
                // Switching state of use system branding, so immediately sync all field properties
                firePropertyChange();
                updateEnabledStates();
            } else if (CMD_RMALL.equals(e.getActionCommand())) {
                // Remove All empties the in-memory map; the change is persisted only when doApply
                // hands the map back to Branding.
                mBrandingMap.clear();
                firePropertyChange();
                updateTable();
            } else if (CMD_REMOVE.equals(e.getActionCommand())) {
                int idx = mSystemTable.getSelectedRow();
                if ((idx >= 0) && (idx < mSystemTable.getRowCount())) {
                    // Either cell may be null when the parsed key lacks a system or client part.
                    String sysid = (String) mSystemTable.getValueAt(idx, 0);
                    String clnt = (String) mSystemTable.getValueAt(idx, 1);
                    mBrandingMap.putBranding(sysid, clnt, null);
                    firePropertyChange();
                    updateTable();
                }
            } else if (CMD_EXPORT.equals(e.getActionCommand())) {
                // The SHIFT bit of the click selects the export with all images.
                exportBrandingConfiguration((e.getModifiers() & ActionEvent.SHIFT_MASK) != 0);
            } else if (CMD_SET.equals(e.getActionCommand())) {
                int idx = mSystemTable.getSelectedRow();
                if ((idx >= 0) && (idx < mSystemTable.getRowCount())) {
                    String sysid = (String) mSystemTable.getValueAt(idx, 0);
                    String clnt = (String) mSystemTable.getValueAt(idx, 1);
                    // Blank cells become null, so PrefFrame records "no system" or "no client"
                    // rather than an empty name, and the rebuild hides those rows.
                    if ((sysid == null) || sysid.trim().isEmpty()) {
                        sysid = null;
                    }
                    if ((clnt == null) || clnt.trim().isEmpty()) {
                        clnt = null;
                    }
                    PrefFrame.getInstance().setSystem(sysid);
                    PrefFrame.getInstance().setClient(clnt);
                    firePropertyChange();
                }
            }
        }

        /**
         * Opens a directories-only save dialog at the parent of the branding directory and exports
         * there. An IOException shows an error naming the target path and stops; success shows an
         * information dialog.
         */
        private void exportBrandingConfiguration(boolean allImages) {
            String brandPath = mDirectorySelector.getData().getApplication();

            if ((brandPath.trim().length() > 0) && !brandPath.endsWith(File.separator)) {
                brandPath += File.separator;
            }

            File brandDir = new File(brandPath);
            // With an empty branding path the parent is null, and JFileChooser then opens at the
            // user's default directory.
            JFileChooser fc = new JFileChooser(brandDir.getParentFile());
            fc.setDialogTitle(Language
                    .getLanguageString("pref_BrandExportConfig", "Export Branding Configuration")); //$NON-NLS-1$ //$NON-NLS-2$
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int result = fc.showSaveDialog(BrandingView.this);
            if (result == JFileChooser.APPROVE_OPTION) {
                File exportDir = fc.getSelectedFile();
                try {
                    Branding.get().exportBrandingConfiguration(exportDir, allImages);
                } catch (IOException ex) {
                    // Export failed: show an error message
                    String title = Language.getLanguageString("pref_BrandExportConfig", //$NON-NLS-1$
                            "Export Branding Configuration"); //$NON-NLS-1$
                    String errorText = Language.getLanguageString("pref_BrandExportFailed", //$NON-NLS-1$
                            "Failed to export branding configuration. Please check the log for details."); //$NON-NLS-1$
                    errorText = errorText + "\n<" + exportDir.getPath() + ">";
                    Notify.error(title, BrandingView.this, errorText, null, ex);
                    return;
                }
                BasicJOptionPane.showMessageDialog(
                        BrandingView.this,
                        Language.getLanguageString("pref_BrandExportSuccess", //$NON-NLS-1$
                                "Branding configuration exported successfully."), //$NON-NLS-1$
                                Language.getLanguageString("pref_BrandExportConfig", "Export Branding Configuration"), //$NON-NLS-1$ //$NON-NLS-2$
                                BasicJOptionPane.INFORMATION_MESSAGE);

            }

        }

        @Override
        public void valueChanged(ListSelectionEvent e) {
            // Remove and Select are enabled whenever a valid row is selected; this check does not
            // look at the checkbox.
            int idx = mSystemTable.getSelectedRow();
            boolean enable = (idx >= 0) && (idx < mSystemTable.getRowCount());
            mSysTabRemoveBtn.setEnabled(enable);
            mSysTabSetBtn.setEnabled(enable);
        }
    }

}
