/*
 * Builds and runs a modeless Swing dialog that shows the properties of a landscape item and its
 * chain of services in a table, and lets the user edit them and pick service types, message
 * servers, routers, groups, application servers, SNC options and trust levels. The static
 * factories prepare the item (for new entries also temporary services registered in the landscape)
 * and call the private constructor, which builds the components, lays them out, resolves edit mode
 * against a static list of open dialogs and shows the window. Buttons, combos, popup items and
 * path toggles send their action commands to one Handler, which writes into the active table model
 * and refreshes button visibility through serviceSelected. A checkbox switches between an editable
 * single-service model and a read-only model of the whole service path. Save and cancel reach
 * listeners as property changes named by kPropSave and kPropCancel.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.GuiLogonLS;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeDataUUID;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeProperties;
import com.sap.platin.base.logon.landscape.LandscapeProperty;
import com.sap.platin.base.logon.landscape.LandscapePropertyI;
import com.sap.platin.base.logon.landscape.LandscapeRouter;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceLink;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.security.TrustLevel;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * This class creates the dialog with the get the connection parameters.
 * The user is able to select any used service or add a new one.
 * <p>
 * In addition there are support for control the group/appserver/routerid.
 * <p>
 * If a property is used in multiple services the property can be switch using the "Property Switch".
 * This means if the property <b>group</b> can be defined in two services and it is used in the opper
 * service. Then you select the property and switch the property (using the button) to the lower service.
 * Now the property is defined in only the lower service.
 *
 * @see com.sap.platin.base.logon.landscape.LandscapeService
 * @see com.sap.platin.base.logon.landscape.LandscapeItem
 */
public class GuiConnectionDialogLS extends JDialog {

    /** Edit mode or display mode */
    private boolean mEditMode = true;
    /** New item or edit item */
    private boolean mNewMode;
    /** Should show all landscape features ? */
    private boolean mExpert;
    /** Use new service model based on servicepath */
    private boolean mUseServiceModel = false;

    /**
     * Landscape that every lookup goes through: services of the item, message servers by msid,
     * routers, and the temporary services added by the factories and by service type changes.
     */
    private Landscape mLand;
    private LandscapeWorkspaceTreeNode mParent;
    /**
     * Item shown in the dialog; its equality with another open dialog's item decides whether this
     * dialog may edit or only display.
     */
    private LandscapeItem mItem;
    /**
     * Service shown in the item view (button item0 of the path bar) and passed to
     * WSTableModel.setNodeItem; it is replaced when the user picks another service or service
     * type.
     */
    private LandscapeService mService;
    /**
     * Recomputed from mItem.getServicePath after each service change; path bar button N shows
     * element N-1, and a size above one enables the property switch.
     */
    private ArrayList<LandscapeService> mServicePath;
    // the servicepath is just for display of the full path
    private ServicePath mServicePathButtons;

    /**
     * Vertical stack of the path bar (expert only), buttonPanel0, buttonPanel1 (only in new mode
     * or for trust-level types) and buttonPanel2.
     */
    private JPanel topPanel;

    // buttonPanel0 should be below the service path
    private JPanel buttonPanel0;
    // buttonPanel1 contains the SNC trustlevel
    private JPanel buttonPanel1;
    /**
     * Holds the property switch, name and cleanup buttons; serviceSelected shows it only for
     * SAPGUI targets.
     */
    private JPanel buttonPanel2;
    /**
     * Its model is replaced by createTabModel whenever the service path checkbox changes, together
     * with a new row sorter.
     */
    private JTable mTable;
    /**
     * Single listener for actions, the cell editor and window events; initComponents creates it
     * first because addButton and the path bar attach it to what they build.
     */
    private Handler mHandler;

    /** Table model containing all infomations, (its sorted)*/
    private WSTableModel mWSTableModel;
    /** Table model that supports the path of servervices */
    private WSServicePathModel mWSServiceTableModel;

    /** Selects the service type of a new service */
    private JComboBox mServiceCombo;

    /** New service button (shows the service selection dialog) */
    private JButton mServiceBut;
    /** Message Server button */
    private JButton mMsgBut;
    /** Router button */
    private JButton mRouterBut;
    /** Application Server Group button */
    private JButton mGroupBut;
    /** SAP System Name button */
    private JButton mNameBut;
    /** Cleanup button */
    private JButton mCleanupBut;
    /** Application Server button */
    private JButton mAppServerBut;
    /** Button to switch the property between the services.
        Only visible if at least the property is available in two services */
    private JButton mPropNodeSwitch;
    /**
     * The selected index, not the text, is what counts: setSNCOp turns it into a stored value
     * through kSNCvals and showSecOp turns a stored value back into an index.
     */
    private JComboBox mSNCOp;
    private JLabel mSNCOpLab;
    private JCheckBox mSNCssoOff;
    /**
     * Index of mSNCOp to stored SNC op value: indexes 0 to 3 keep their number, index 4 ("Max.
     * available") stores 9, matching the number suffixes of the combo labels.
     */
    private static int[] kSNCvals = {0, 1, 2, 3, 9};
    private JLabel mSecTrustLevelLab;
    /** Combo for trust level setting. */
    private JComboBox mSecTrustLevelCombo;

    /**
     * mSaveTop and mSaveTopService are created only in expert mode, so they can be null;
     * serviceSelected and setEditMode skip null components.
     */
    private JButton mSave, mSaveTop, mSaveTopService;
    /** Open dialogs in edit mode */
    private static ArrayList<GuiConnectionDialogLS> mEditItems;

    /** Title if add new connection */
    public static String kTitleAddNew = "gcd2_AddConnection";
    /**
     * Action command strings double as language keys for button texts through addButton; several
     * are matched with startsWith in Handler, so a new command must not begin with an existing
     * prefix such as item, groupsel or appservsel.
     */
    private static String kComClose = "gcd_cancelButton";
    private static String kComSave = "gcd_saveButton";
    private static String kComSaveTop = "glf_saveTop";
    private static String kComSaveLovestService = "glf_saveLowestService";
    /**
     * Prefix of the path bar commands, followed by an index: item0 selects the item view, itemN
     * selects service N-1 of mServicePath.
     */
    private static String kComItem = "item";
    private static String kComSelectService = "glf_service";
    /**
     * Command of the service path checkbox; Handler matches it with startsWith and reads the
     * checkbox from the event source.
     */
    private static String kComServiceModel = "servicemodel";
    private static String kComSelectType = "servicetype";
    private static String kComMSrv = "glf_msserver";
    private static String kComRouter = "glf_router";
    private static String kComGroupSrv = "glf_grpsrv";
    /** Select a special group */
    public static String kComGroupSel = "groupsel";
    /** Select a special application server */
    public static String kComAppServerSel = "appservsel";

    private static String kComName = "glf_SysName";
    private static String kComCleanup = "glf_cleanup";
    private static String kComAppSrvDirect = "glf_appserver";
    /**
     * Also serves as language key for the SNC label text.
     */
    private static String kComSecOp = "glf_secop";
    private static String kComSNCssoOff = "gcd2_manualLoginCheckBox";
    private static String kComPropSwitch = "glf_PropSwitch";

    /**
     * Fired on save with the item ID as old value (null for a new item) and as new value a list of
     * parent, item and then the services of the path.
     */
    private static String kPropSave = "GuiConnectionDialog.Save";
    /**
     * Fired after the dialog is cleaned up, with the item ID as old value and null as new value.
     */
    private static String kPropCancel = "GuiConnectionDialog.Cancel";

    /**
     * Column indexes of WSTableModel; the renderer and the sorter use them for both models,
     * although in WSServicePathModel index 1 is the Value column and index 2 the Item column.
     */
    private static final int kWSTableModel_Prop = 0;
    private static final int kWSTableModel_Src = 1;
    private static final int kWSTableModel_Value = 2;

    /**
     * Create dialog to edit connection
     * @param land Landscape
     * @param lsItem Item to edit
     */
    public static GuiConnectionDialogLS editConnection(Landscape land, LandscapeItem lsItem) {
        // The logon frame owns the dialog; the item's parent must be a LandscapeWorkspaceTreeNode
        // for the cast, and the last argument false opens an existing item rather than a new one.
        Frame owner = GuiLogonManager.get().getLogonFrameInstance();
        String title = Language.getLanguageString("gcd2_EditConnection", "Edit Connection");

        GuiConnectionDialogLS dlg;
        dlg = new GuiConnectionDialogLS(owner, title, land, lsItem,
                (LandscapeWorkspaceTreeNode) lsItem.getParent(), false);
        return dlg;
    }

    /**
     * Create new connection dialog with empty data.
     * @param land Landscape
     * @param selected Choosed item
     * @param parent Parent
     * @param type is used to show the correct servicelist if it is a new create service (Link)
     */
    public static GuiConnectionDialogLS newConnection(Landscape land, LandscapeItem selected,
            LandscapeWorkspaceTreeNode parent, LandscapeService.ServiceType type) {
        // Builds the item for the new connection before the dialog exists, because the constructor
        // immediately reads its service and service path.
        Frame owner = GuiLogonManager.get().getLogonFrameInstance();
        String title = Language.getLanguageString("gcd2_AddConnection", "Add New Connection");

        LandscapeItem lsItem = null;
        // A selected item whose target service cannot be resolved is treated as no selection,
        // which sends it through the default branch below.
        if (selected != null) {
            LandscapeService service = selected.getTargetService(land);
            if (service == null) {
                selected = null; // can happen !!
            }
        }

        // A fresh item with new services is built unless there is a usable selection and a Link is
        // requested; for example a selection with type SAPGUI still gets a brand new SAPGUI
        // service.
        if (selected == null || type != LandscapeService.ServiceType.Link) {
            // create a item from default settings
            lsItem = LandscapeFactory.getFactory().getItemInstance();
            GuiLogonLS gl = (GuiLogonLS) GuiLogonManager.get().getLogonFrame();

            // The logon frame's default type is used when no type is given and as the type of the
            // service a new link points to.
            LandscapeService.ServiceType defaultType = gl.getDefaultServiceType();
            if (type == null) {
                // so we can take the selected type (combo)
                type = defaultType;
            }
            // Link without a selection: two temporary services are registered, a default-type
            // service and a link service whose target is that service, and the item uses the link.
            if (type == LandscapeService.ServiceType.Link) {
                LandscapeService service = LandscapeService.createService(defaultType);
                land.addTMPService(service);
                LandscapeServiceLink link = (LandscapeServiceLink) LandscapeService.createService(type);
                land.addTMPService(link);
                link.setLink(service);
                lsItem.setService(link);
            } else {
                LandscapeService service = LandscapeService.createService(type);
                land.addTMPService(service);
                lsItem.setService(service);
            }
            lsItem.setParent(parent);
        } else {
            // Reached only with a resolvable selection and type Link: the new item gets a fresh
            // link service that points to the selected item's own service, so both share its
            // settings.
            LandscapeService service = selected.getService(land);
            lsItem = LandscapeFactory.getFactory().getItemInstance();
            if (type == LandscapeService.ServiceType.Link) {
                LandscapeServiceLink link = (LandscapeServiceLink) LandscapeService.createService(type);
                link.setLink(service);
                land.addTMPService(link);
                lsItem.setService(link);
            } else {
                lsItem.setService(service);
            }

            lsItem.setParent(parent);
        }

        // The last argument true marks new mode; the constructor already shows the dialog, so the
        // returned instance is visible.
        GuiConnectionDialogLS dlg = new GuiConnectionDialogLS(owner, title, land,
                lsItem, parent, true);

        return dlg;
    }

    /**
     * Scans the static list of open dialogs and returns true as soon as one in edit mode holds an
     * item equal to the given one; the list is created by the first constructor call.
     */
    public static boolean isEditing(LandscapeItem item) {
        // EditMode
        boolean found = false;
        int i = 0;
        for (; !found && i < mEditItems.size(); i++) {
            found = mEditItems.get(i).isEditMode() && mEditItems.get(i).mItem.equals(item);
        }

        return found;
    }

    /**
     * mode is the new-mode flag. Fields are assigned before initComponents because the table model
     * and the path bar read mItem, mService and mServicePath, and setEditMode runs last because it
     * needs every component and the table model.
     */
    private GuiConnectionDialogLS(Frame owner, String title, Landscape land,
            LandscapeItem lsItem, LandscapeWorkspaceTreeNode parent, boolean mode) {
        super(owner, title);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        GuiLogonLS.setLogonUIproperties(this); // UI properties
        // Decides only at layout time whether the service path bar, the cleanup button and the two
        // extra save buttons are created.
        mExpert = T.race("LANDSCAPE");
        mNewMode = mode;

        mLand = land;
        mParent = parent;
        mItem = lsItem;
        mServicePath = lsItem.getServicePath(mLand);
        mService = lsItem.getService(mLand);

        // Created lazily and shared by every dialog of this class; setEditMode adds to it and
        // cleanUp removes from it.
        if (mEditItems == null)
            mEditItems = new ArrayList<GuiConnectionDialogLS>();

        initComponents();
        initLayout();

        // May end in display mode when another open dialog already edits an equal item.
        setEditMode(true);

        setMinimumSize(new Dimension(650, 300));
        setSize(650, 600);
        // JDialog(Frame, String) builds a modeless dialog, so this returns at once and the factory
        // methods return an already visible dialog.
        setVisible(true);
    }

    private void initComponents() {
        // Must exist before any button, combo or path toggle is created, since each of them
        // registers this same handler.
        mHandler = new Handler(); // its the event handler for all event
        addWindowListener(mHandler);
        // mUseServiceModel starts false, so the first model is always the editable WSTableModel.
        TableModel model = createTabModel();
        mTable = new JTable(model);
        mTable.setFillsViewportHeight(true);

        // support sorting of data
        mTable.setRowSorter(new WSTableRowSorter(model));
        // Every column class of both models is String, so this renderer draws every cell.
        mTable.setDefaultRenderer(String.class, new WSCellRenderer());
        // The editor comes from the column class, so the one default editor serves all cells and
        // this listener hears every edit; its callbacks in Handler do nothing.
        TableCellEditor ed = mTable.getCellEditor(1, 1);
        ed.addCellEditorListener(mHandler);

        // The path bar builds its toggles from mItem and mServicePath at construction, so both
        // must be set already.
        mServicePathButtons = new ServicePath();

        LandscapeService.ServiceType[] types = null;
        GuiLogonLS gl = (GuiLogonLS) GuiLogonManager.get().getLogonFrame();
        // In landscape edit mode every supported type is offered; otherwise SAPGUI and WDA when
        // Version.CURRENT.isOfType(1) holds, else WDA only.
        if (gl.isLandEditMode()) {
            types = LandscapeFactory.getFactory().getSupportedServiceTypes();
        } else {
            // offer only SAPGUI and WDA, or only WDA
            if (Version.CURRENT.isOfType(1)) {
                types = new LandscapeService.ServiceType[] {
                    LandscapeService.ServiceType.SAPGUI, LandscapeService.ServiceType.WDA
                };
            } else {
                types = new LandscapeService.ServiceType[] {
                    LandscapeService.ServiceType.WDA
                };
            }
        }
        mServiceCombo = new JComboBox(types);

        /* Trust level: add all levels */
        mSecTrustLevelCombo = new JComboBox();
        // Items are TrustLevel objects shown as "value: description"; showTrustLevel selects the
        // stored level and saveTrustLevel reads the selection back.
        mSecTrustLevelCombo.setRenderer(new TrustLevelRenderer());
        for (TrustLevel level : TrustLevel.getTrustLevels()) {
            mSecTrustLevelCombo.addItem(level);
        }
    }

    private void initLayout() {
        // land main layout

        JScrollPane sp = new JScrollPane(mTable);

        Container cont = getContentPane();

        JPanel panel = new JPanel(new BorderLayout());

        cont.add(panel);

        topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
        panel.add(topPanel, BorderLayout.NORTH);
        buttonPanel0 = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttonPanel1 = new JPanel(new BorderLayout());
        buttonPanel2 = new JPanel(new FlowLayout(FlowLayout.TRAILING));

        // The path bar is shown only in expert mode, yet it is always created so the handler can
        // rebuild it.
        if (mExpert) {
            // when choose the view the item path with all service path
            topPanel.add(mServicePathButtons);
        }
        topPanel.add(buttonPanel0);
        // buttonPanel1 is added only here; serviceSelected later toggles its visibility, but a
        // panel not added now stays out of the layout even if the type changes to one with trust
        // levels.
        if (mNewMode || hasTrustLevel()) {
            topPanel.add(buttonPanel1);
        }
        topPanel.add(buttonPanel2);

        if (mNewMode) {
            // The current type is selected before the listener is attached so this initial
            // selection does not fire kComSelectType.
            buttonPanel0.add(mServiceCombo);
            LandscapeService.ServiceType type = mService.getServiceType();
            // show the selected type in the combo
            mServiceCombo.setSelectedItem(type);
            mServiceCombo.setActionCommand(kComSelectType);
            mServiceCombo.addActionListener(mHandler);
        }

        // All buttons are created for every service type; serviceSelected hides those that do not
        // apply to the current target type.
        mServiceBut = addButton(kComSelectService, "Service", buttonPanel0);
        mMsgBut = addButton(kComMSrv, "Messageserver", buttonPanel0);
        // The CTRL hint matches Handler, which opens the server dialog in SelectAndEdit mode when
        // CTRL is held.
        mMsgBut.setToolTipText(Language.getLanguageString("glf_edMS",
                "CTRL-Click to add a own Messageserver"));
        mRouterBut = addButton(kComRouter, "Router", buttonPanel0);
        mRouterBut.setToolTipText(Language.getLanguageString("glf_edRouter",
                "CTRL-Click to add a own Router"));
        mGroupBut = addButton(kComGroupSrv, "Group/Server", buttonPanel0);
        mAppServerBut = addButton(kComAppSrvDirect, "Application Server", buttonPanel0);

        mPropNodeSwitch = addButton(kComPropSwitch, "Property Switch", buttonPanel2);
        mPropNodeSwitch.setToolTipText(Language.getLanguageString("glf_SwitchPropTT",
                "Change property Service"));
        mNameBut = addButton(kComName, "Name", buttonPanel2);
        mNameBut.setToolTipText(Language.getLanguageString("glf_SetNameTT",
                "Create standard connection name from server and group"));
        if (mExpert) {
            mCleanupBut = addButton(kComCleanup, "Cleanup", buttonPanel2);
        }

        // Label order must match kSNCvals, since the selected index is mapped through that array.
        String[] sval = new String[] {
            Language.getLanguageString("glf_sncoff", "Off") + " (0)",
            Language.getLanguageString("gcd2_authenRadioButton", "Authentification") + " (1)",
            Language.getLanguageString("gcd2_integrRadioButton", "Integrity") + " (2)",
            Language.getLanguageString("gcd2_encrRadioButton", "Encryption") + " (3)",
            Language.getLanguageString("gcd2_maxRadioButton", "Max. available") + " (9)"
        };
        mSNCOp = new JComboBox(sval);
        mSNCOp.setActionCommand(kComSecOp);

        mSNCssoOff = new JCheckBox(Language.getLanguageString(kComSNCssoOff,
                "Use manual login (no SSO)"));
        mSNCssoOff.setActionCommand(kComSNCssoOff);

        mSNCOpLab = new JLabel(Language.getLanguageString(kComSecOp, "SNC Op"));

        JPanel buttonPanel1_1 = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttonPanel1_1.add(mSNCOpLab);
        buttonPanel1_1.add(mSNCOp);
        buttonPanel1_1.add(mSNCssoOff);

        buttonPanel1.add(buttonPanel1_1, BorderLayout.CENTER);

        /* Trustlevel UI elements */
        mSecTrustLevelLab = new JLabel(Language.getLanguageString(
                "gcd2_TCTrustLevelLabel", "Trust level"));

        JPanel buttonPanel1_2 = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttonPanel1_2.add(mSecTrustLevelLab);
        buttonPanel1_2.add(mSecTrustLevelCombo);

        buttonPanel1.add(buttonPanel1_2, BorderLayout.SOUTH);

        panel.add(sp, BorderLayout.CENTER);
        JPanel southPanel = new JPanel(new BorderLayout());
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        JPanel configPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        southPanel.add(configPanel, BorderLayout.WEST);
        southPanel.add(buttonPanel, BorderLayout.CENTER);
        panel.add(southPanel, BorderLayout.SOUTH);

        // The checkbox is kept only locally; Handler reaches it through the event source.
        JCheckBox cb = new JCheckBox(Language.getLanguageString("glf_servicePathModel", "Service Path Model"));
        cb.setSelected(mUseServiceModel);
        cb.setActionCommand(kComServiceModel);
        configPanel.add(cb);

        // Save Stuff
        if (mExpert) {
            // Expert-only buttons that choose where properties are saved; serviceSelected hides
            // all save buttons in service path mode.
            mSaveTop = addButton(kComSaveTop, "Save Item", buttonPanel);
            mSaveTopService = addButton(kComSaveLovestService, "Save Lowest-Service", buttonPanel);
        }
        mSave = addButton(kComSave, "Save", buttonPanel);
        JButton but = addButton(kComClose, "Cancel", buttonPanel);
        // Cancel is not in the component list of setEditMode, so it stays usable in display mode.
        but.setEnabled(true); // allways enable Cancel button

        // Runs before the SNC combo, checkbox and model checkbox get their listener, so the values
        // showSecOp selects from the model do not fire handlers that would write sncop, sncname or
        // sncnosso back.
        serviceSelected();
        mSNCOp.addActionListener(mHandler);
        cb.addActionListener(mHandler);
        mSNCssoOff.addActionListener(mHandler);
    }

    /**
     * The key is both the language key for the text, with defText as fallback, and the action
     * command Handler dispatches on.
     */
    private JButton addButton(String key, String defText, JPanel panel) {
        JButton but = new JButton(Language.getLanguageString(key, defText));
        but.setActionCommand(key);
        but.addActionListener(mHandler);
        panel.add(but);
        return but;
    }

    /**
     * Shows the buttons depended on the selected service
     * and the "Use Service Model" model.
     */
    private void serviceSelected() {
        // Each component is checked for null because the expert-only buttons may not exist.
        if (mServiceBut != null) {
            mServiceBut.setVisible(!mUseServiceModel && mNewMode);
        }
        if (mSave != null) {
            mSave.setVisible(!mUseServiceModel);
        }
        if (mSaveTop != null) {
            mSaveTop.setVisible(!mUseServiceModel);
        }
        if (mSaveTopService != null) {
            mSaveTopService.setVisible(!mUseServiceModel);
        }
        if (mServiceCombo != null) {
            mServiceCombo.setVisible(!mUseServiceModel);
        }
        // Visibility rules by target type: ABAPMOBILE shows the message server and group buttons;
        // SAPGUI shows those plus router, name, cleanup, application server, SNC and buttonPanel2;
        // other types show none of them. In service path mode all of these are hidden.
        boolean hasMsgId = !mUseServiceModel && (mItem.getTargetServiceType(mLand) == LandscapeService.ServiceType.ABAPMOBILE
                || mItem.getTargetServiceType(mLand) == LandscapeService.ServiceType.SAPGUI);
        boolean isSAPGUI = !mUseServiceModel && mItem.getTargetServiceType(mLand) == LandscapeService.ServiceType.SAPGUI;

        if (mMsgBut != null) {
            mMsgBut.setVisible(isSAPGUI || hasMsgId);
        }
        if (mRouterBut != null) {
            mRouterBut.setVisible(isSAPGUI);
        }
        if (mGroupBut != null) {
            mGroupBut.setVisible(isSAPGUI || hasMsgId);
        }
        if (mNameBut != null) {
            mNameBut.setVisible(isSAPGUI);
        }
        if (mPropNodeSwitch != null) {
            // Switching needs at least two services to move a property between.
            mPropNodeSwitch.setVisible(!mUseServiceModel && mServicePath != null && mServicePath.size() > 1);
        }
        if (mCleanupBut != null) {
            mCleanupBut.setVisible(isSAPGUI);
        }
        if (mAppServerBut != null) {
            mAppServerBut.setVisible(isSAPGUI);
        }

        // The SNC controls are resynchronized with the model each time visibility is recomputed.
        if (mSNCOp != null) {
            // should only be visible if SAP GUI Service
            mSNCOpLab.setVisible(isSAPGUI);
            mSNCOp.setVisible(isSAPGUI);
            mSNCssoOff.setVisible(isSAPGUI);
            showSecOp();
        }

        if (mSecTrustLevelCombo != null) {
            // Trust level controls apply to SAPGUI and WDA targets, the same rule hasTrustLevel
            // uses.
            mSecTrustLevelCombo.setVisible(!mUseServiceModel && hasTrustLevel());
            mSecTrustLevelLab.setVisible(!mUseServiceModel && hasTrustLevel());
            showTrustLevel();
        }

        if (buttonPanel1 != null) {
            buttonPanel1.setVisible(!mUseServiceModel && hasTrustLevel());
        }

        if (buttonPanel2 != null) {
            buttonPanel2.setVisible(isSAPGUI);
        }
    }

    /**
     * Copies sncop and sncnosso from the table into the SNC combo and checkbox; nothing happens in
     * service path mode, where mWSTableModel is null.
     */
    private void showSecOp() {
        if (!mUseServiceModel) {
            // only if not service path mode
            Object val = mWSTableModel.getValue("sncop");
            // getValue returns "" for a row whose value is null, so an empty or non-numeric text
            // leaves valInt at -1 and the default case selects index 0.
            if (val != null) {
                int valInt = -1;
                if (val instanceof String) {
                    try {
                        if (val != null && ((String) val).length() > 0) {
                            valInt = (Integer.valueOf((String) val)).intValue();
                        }
                    } catch (NumberFormatException ex) {
                    }
                } else if (val instanceof Integer) {
                    valInt = ((Integer) val).intValue();
                }
                int newSelIdx = mSNCOp.getSelectedIndex();
                // Example: stored 9 selects index 4, stored 2 selects index 2, stored 5 or -1
                // selects index 0 ("Off").
                switch (valInt) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        newSelIdx = valInt;
                        break;
                    case 9:
                        newSelIdx = 4;
                        break;
                    default:
                        // not defined, default use 0
                        newSelIdx = 0;
                        break;
                }
                // The selection is only changed when it differs, so no action event fires when the
                // combo already matches.
                if (mSNCOp.getSelectedIndex() != newSelIdx) {
                    mSNCOp.setSelectedIndex(newSelIdx);
                }
            }
            boolean sel = false;
            Object valSSOoff = mWSTableModel.getValue("sncnosso");
            if (valSSOoff != null) {
                // Only a Boolean TRUE checks the box; any other value, including text, leaves it
                // unchecked.
                sel = valSSOoff.equals(Boolean.TRUE); // should be a Boolean
            }
            if (mSNCssoOff.isSelected() != sel) {
                mSNCssoOff.setSelected(sel);
            }
        }
    }

    /**
     * Show current trust level in combo.
     */
    private void showTrustLevel() {
        // Does nothing in service path mode or for types without trust levels.
        if (!mUseServiceModel) {
            // only if not service path mode
            if (hasTrustLevel()) {
                TrustLevel tl = getTrustLevel();
                mSecTrustLevelCombo.setSelectedItem(tl);
            }
        }
    }

    /**
     * Looks up the level stored in GuiConfiguration under the message server name; null when
     * getMSName finds no name.
     */
    private TrustLevel getTrustLevel() {
      TrustLevel tl = null;
      // get trust level for respective message server
      String msName = getMSName();
      if (msName != null) {
          tl = GuiConfiguration.getTrustLevel(msName);
      }

      return tl;
    }

    /**
     * After this call exactly one of mWSTableModel and mWSServiceTableModel is non-null, matching
     * mUseServiceModel; code that reads mWSTableModel is guarded by that flag.
     */
    private TableModel createTabModel() {
        TableModel model;
        if (mUseServiceModel) {
            mWSTableModel = null;
            mWSServiceTableModel = new WSServicePathModel();
            // The path model reads element 0 of the path, so the path must hold at least one
            // service.
            mWSServiceTableModel.setNodeItem(mItem, mServicePath);
            model = mWSServiceTableModel;
        } else {
            mWSServiceTableModel = null;
            mWSTableModel = new WSTableModel();
            mWSTableModel.setNodeItem(mItem, mService); // show only last service
            model = mWSTableModel;
        }
        return model;
    }

    /**
     * Removing the dialog from the static list means isEditing and later setEditMode calls of
     * other dialogs no longer count it.
     */
    private void cleanUp() {
        setVisible(false);
        dispose();
        if (mEditItems.contains(this)) {
            mEditItems.remove(this);
        }
    }

    /**
     * Commits a value still in the cell editor into the model, so that a save, a model switch or a
     * programmatic change works on the typed value.
     */
    private void checkTableEdit() {
        // stop current editing to switch from e.g. message server to server
        if (mTable.isEditing()) {
            if (mTable.getCellEditor() != null)
                mTable.getCellEditor().stopCellEditing();
        }
    }

    /**
     * Builds a connection name only for SAPGUI targets; other types leave the name unchanged.
     */
    private void updateName() {
        if (mItem.getTargetServiceType(mLand) == LandscapeService.ServiceType.SAPGUI) {
            // get the system id, or else the messageserver name
            String msname = getPropValue("systemid");
            if (msname == null) {
                msname = getMSName();
            }

            String grpServer = getPropValue("server");

            // if combination of group and ip
            if (grpServer != null && grpServer.contains(":")) {
                grpServer = grpServer.substring(0, grpServer.indexOf(":"));
            }

            // constuct name from MS and group
            String name = msname + " [" + grpServer + "]";
            // now set name
            Enumeration<?> children = mItem.getParent().children();
            // The candidate name is checked with LandscapeUtil.getNextName against the item's
            // siblings, and its result is written into the name row.
            name = LandscapeUtil.getNextName(mLand, children, mItem, name);
            mWSTableModel.setValue("name", name);
        }
    }

    /**
     * True only for SAPGUI and WDA target types; it governs the trust level controls, getMSName
     * and saveTrustLevel.
     */
    private boolean hasTrustLevel() {
        LandscapeService.ServiceType type = mItem.getTargetServiceType(mLand);
        return (type == LandscapeService.ServiceType.SAPGUI
                || type == LandscapeService.ServiceType.WDA);
    }

    /**
     * Get name of message server (host + port).
     * @return String with message name, or null.
     */
    private String getMSName() {
        String msName = null;
        // SAPGUI takes the name of the message server referenced by msid; WDA derives "host:port"
        // from the url property.
        if (hasTrustLevel()) {
            if (mItem.getTargetServiceType(mLand) == LandscapeService.ServiceType.SAPGUI) {
                // get message server name from property msid
                String valProp = getPropValue("msid");
                if (valProp != null) {
                    LandscapeMessageServer ms = mLand.getMS().get(valProp);
                    if (ms != null) {
                        msName = ms.getName();
                    }
                }
            } else {
                // get message server from URL property
                String valProp = getPropValue("url");
                if (valProp != null) {
                    try {
                        URL url = new URL(valProp);
                        String retVal = url.getHost();
                        int port = url.getPort();
                        // URL.getPort returns -1 when the URL has no port, so the scheme default
                        // is used; a url with host h and no port under https gives "h:443".
                        if (port == -1) {
                            port = url.getDefaultPort();
                        }
                        msName = retVal + ":" + String.valueOf(port);
                    } catch (MalformedURLException e) {
                    }
                }
            }
        }
        return msName;
    }

    /**
     * Returns the value of the named property as text, or null when the property or its value is
     * missing; it reads the single-service model, so it relies on mUseServiceModel being false.
     */
    private String getPropValue(String key) {
        String valProp = null;
        LandscapeProperty prop = mWSTableModel.mProperties.get(key);
        if (prop != null) {
            Object objVal = prop.getValue();
            if (objVal != null) {
                valProp = objVal.toString();
            }
        }
        return valProp;
    }

    /**
     * Shows a popup under the group button listing groups and servers for the current message
     * server; nothing appears without an msid or a known message server.
     */
    private void showGroupServerPopup(Component comp) {
        if (mUseServiceModel)
            return; // not support in servicemodel !!!
        LandscapeService.ServiceType type = mItem.getTargetServiceType(mLand);
        if (type != LandscapeService.ServiceType.SAPGUI
                && type != LandscapeService.ServiceType.ABAPMOBILE)
            return; // not supported
        String val = getPropValue("msid");
        if (val != null) {
            ArrayList<?> textVal = null;
            LandscapeMessageServer ms = mLand.getMS().get(val);
            if (ms != null) {
                if (type == LandscapeService.ServiceType.SAPGUI) {
                    // get the groups from the MS
                    String msHostSpec = LandscapeUtil.getMessageServerHostspec(ms.getMsgServerHost(),
                            ms.getMsgServerPort());
                    // The SAPGUI lookup object is created by class name through Dynamic; a null
                    // result or a null return from getGroupAppsvr skips the popup.
                    Object clazz = Dynamic.createObject(
                        "com.sap.platin.r3.logon.util.GuiConnectionDialogSAPGUILS", null, null,
                        getClass().getClassLoader());
                    if (clazz != null) {
                        Class<?>[] paramList = { String.class };
                        Object[] args = { msHostSpec };
                        Object retVal = Dynamic.callMethod(clazz, "getGroupAppsvr", paramList, args);
                        if (retVal != null) {
                            textVal = (ArrayList<?>) retVal;
                        }
                    }
                } else if (type == LandscapeService.ServiceType.ABAPMOBILE) {
                    // ABAPMOBILE lists the message server's ITS application servers instead of
                    // asking the SAPGUI helper.
                    textVal = ms.getAppServer(LandscapeMessageServer.ServerType.ITS);
                }

                // For ABAPMOBILE the popup appears even with an empty list, since it always offers
                // the "Messageserver" entry.
                if (textVal != null && (textVal.size() > 0 || type == LandscapeService.ServiceType.ABAPMOBILE)) {
                    JPopupMenu pop = new JPopupMenu("Groups");
                    if (type == LandscapeService.ServiceType.ABAPMOBILE) {
                        JMenuItem item = new JMenuItem("Messageserver");
                        // The empty suffix makes setITSServer receive "", which switches back to
                        // message server mode.
                        item.setActionCommand("serverselITS");
                        item.addActionListener(mHandler);
                        pop.add(item);
                    }
                    for (int i = 0; i < textVal.size(); i++) {
                        // may have type (events) or group !!
                        String[] itemText = (String[]) textVal.get(i);
                        if (itemText[0].equals(kComGroupSel)) {
                            JMenuItem item = new JMenuItem(itemText[1]);
                            item.setActionCommand(kComGroupSel + itemText[1]);
                            item.addActionListener(mHandler);
                            pop.add(item);
                        } else if (itemText[0].equals(kComAppServerSel) || itemText[0].equals("serverselITS")) {
                            String typeServer = itemText[0];
                            JMenuItem item = new JMenuItem(itemText[1]);
                            item.setActionCommand(typeServer + itemText[2]);
                            item.addActionListener(mHandler);
                            pop.add(item);
                        }
                    }
                    // Placed at the bottom left of the clicked component.
                    pop.show(comp,0, comp.getHeight());
                }
            }
        }
    }

    /**
     * Single listener of the dialog: actionPerformed dispatches on the command string, using
     * equals for fixed commands and startsWith for commands that carry a suffix; the cell editor
     * callbacks do nothing and only windowClosing acts.
     */
    class Handler implements ActionListener, CellEditorListener, WindowListener {
        /**
         * Invoked when an action occurs.
         *
         * @param e ActionEvent
         */
        public void actionPerformed(ActionEvent e) {
            String com;
            // select radio or combo
            com = e.getActionCommand();
            // Cancel disposes first and then reports, so listeners receive the event from a dialog
            // that is already gone.
            if (com.equals(kComClose)) {
                cleanUp();
                firePropertyChange(kPropCancel, mItem.getID(), null);
            } else if (isEditMode() && (com.equals(kComSave) || com.equals(kComSaveTop) ||
                    com.equals(kComSaveLovestService))) {
                // Just save the property changes
                if (mUseServiceModel) {
                    // cannot save !!
                } else {
                    // Commits an open cell edit so the save includes the value still being typed.
                    checkTableEdit();
                    // kComSaveTop calls saveToTopLevel, kComSaveLovestService calls save, and
                    // plain Save reaches the last branch, which calls saveToTopLevelService.
                    if (com.equals(kComSaveTop)) {
                        mWSTableModel.saveToTopLevel();
                    } else if (com.equals(kComSaveLovestService)) {
                        mWSTableModel.save();
                    } else { // must be saveTopService
                        mWSTableModel.saveToTopLevelService();
                    }
                }
                // In service path mode nothing is stored, yet the save event is still fired and
                // the dialog closed.
                ArrayList<LandscapePropertyI> items = new ArrayList<LandscapePropertyI>(mServicePath);
                // Listeners get the parent at index 0, the item at index 1 and the services of the
                // path after them.
                items.add(0, mParent);
                items.add(1, mItem);
                firePropertyChange(kPropSave, mNewMode ? null : mItem.getID(), items);

                cleanUp();
            } else if (com.equals(kComSelectService)) {
                // select service
                if (mNewMode) {
                    // GuiServiceDialog returns the chosen service or null, and null leaves
                    // everything unchanged.
                    GuiServiceDialog sd = new GuiServiceDialog(GuiConnectionDialogLS.this, mLand);
                    LandscapeService ls = sd.getService();
                    if (ls != null) {
                        LandscapeService serv = mWSTableModel.getService();
                        // When the item uses a link and a non-link service is chosen, only the
                        // link target changes and mService stays the link; otherwise the item
                        // switches to the chosen service.
                        if (serv != null && serv.getServiceType() == LandscapeService.ServiceType.Link
                                && ls.getServiceType() != LandscapeService.ServiceType.Link) {
                            LandscapeServiceLink linkServ = (LandscapeServiceLink)serv;
                            linkServ.setLink(ls.getID());
                        } else {
                            mItem.setServiceId(ls.getID());
                            mService = ls;
                        }

                        // refresh the servicepath
                        mServicePath = mItem.getServicePath(mLand);

                        if (mUseServiceModel) {
                            // if Servicepath model is active set complete service path again (new service may be selected now)
                            mWSServiceTableModel.setNodeItem(mItem, mServicePath);
                        }

                        // refresh the button path
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                mServicePathButtons.createPathButtons();
                                mServicePathButtons.repaint();
                            }
                        });

                        mWSTableModel.setNodeItem(mItem, mService); // now show selected service
                        serviceSelected(); // refresh button panel
                        // then refresh driver selection
                        LandscapeService.ServiceType st = mService.getServiceType();
                        // The listener is detached while the combo is set from code, so the change
                        // does not fire kComSelectType and create yet another service.
                        mServiceCombo.removeActionListener(mHandler);
                        mServiceCombo.setSelectedItem(st);
                        mServiceCombo.addActionListener(mHandler);
                    }
                }
            } else if (com.equals(kComSelectType)) {
            	LandscapeService.ServiceType serviceType = (LandscapeService.ServiceType) mServiceCombo.getSelectedItem();
            	if (serviceType != null) {
                	LandscapeService.ServiceType current = mItem.getTargetServiceType(mLand);
            		// Choosing the type already in use does nothing, so no extra temporary service
            		// is created.
            		if (current.equals(serviceType)) {
            			return;
            		}
                	try {
                		// The new service is registered as temporary in the landscape before the
                		// item uses it, the same way the factories do.
                		LandscapeService ls = LandscapeService.createService(serviceType);
                		mLand.addTMPService(ls);
                		mItem.setService(ls);
                		mService = ls;
                        
                        mServicePath = mItem.getServicePath(mLand);

                        if (mUseServiceModel) {
                            // if Servicepath model is active set complete service path again (new service may be selected now)
                            mWSServiceTableModel.setNodeItem(mItem, mServicePath);
                        }

                        // refresh the button path
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                mServicePathButtons.createPathButtons();
                                mServicePathButtons.repaint();
                            }
                        });
                        
                        mWSTableModel.setNodeItem(mItem, mService); // now show selected service
                		serviceSelected();
					} catch (Exception e1) {
						T.raceError("Exception when changing servicetype", e1);
					}
            	}
            } else if (com.startsWith(kComItem)) {
                // refresh the service display
                int idx = Integer.valueOf(com.substring(kComItem.length())).intValue();
                if (mNewMode && (e.getModifiers() & ActionEvent.ALT_MASK) != 0) {
                    // not implemented
                }
                // In service path mode the toggles change nothing, since that model always shows
                // the whole path.
                if (idx >= 0 && !mUseServiceModel) {
                    // in servicepath mode there are only one view
                    if (idx > 0) {
                        idx -= 1;
                        mWSTableModel.setService(mServicePath.get(idx));
                    } else {
                        // 0 for item
                        mWSTableModel.setNodeItem(mItem, mService);
                    }
                }
            } else if (com.equals(kComPropSwitch)) {
                // from the selected value switch the property to the next service
                // in the service list of the landscapeItem
                if (mUseServiceModel)
                    return; // it is not supported
                // A property can only move when the path has at least two services and a row is
                // selected.
                if (mServicePath.size() < 2)
                    return; // not a switchable property

                int row = mTable.getSelectedRow();
                if (row < 0)
                    return; // no property selected
                // Column -1 passes JTable's column conversion unchanged and the row is converted
                // to model order, so the model returns the LandscapeProperty of that row.
                LandscapeProperty prop = (LandscapeProperty) mTable.getValueAt(row, -1);
                LandscapePropertyI node = prop.getNode();
                // A property not defined on a service of the path, for example one on the item,
                // gives -1 and is left alone.
                int idx = mServicePath.indexOf(node);
                if (idx >= 0) {
                    LandscapeProperties props = mWSTableModel.getProperties();
                    if (!props.canSetEditable(prop)) {
                        return;
                    }
                    // Moves to the previous service with wrap-around: with three services, index 0
                    // goes to 2 and index 2 goes to 1.
                    idx = (idx - 1 + mServicePath.size()) % mServicePath.size();
                    node = mServicePath.get(idx);
                    props.setEditable(prop, node);

                    // The event needs the model row, since the selected row is in sorted view
                    // order.
                    int modelRow = mTable.convertRowIndexToModel(row);
                    TableModelEvent event = new TableModelEvent(mWSTableModel, modelRow, modelRow);
                    mWSTableModel.fireTableChanged(event);
                }
            } else if (com.startsWith(kComServiceModel)) {
                // An open edit is committed before the model it belongs to is replaced.
                checkTableEdit();
                mUseServiceModel = ((JCheckBox) e.getSource()).isSelected();
                mTable.setModel(createTabModel());
                // A new sorter is needed because a TableRowSorter is bound to the model it was
                // built with.
                mTable.setRowSorter(new WSTableRowSorter(mTable.getModel()));
                serviceSelected(); // refresh buttons
            } else if (com.equals(kComAppSrvDirect)) {
                // direct application server
                String appserver = JOptionPane.showInputDialog(GuiConnectionDialogLS.this,
                        "Enter a application server and port", "appserver.acme.com:1234");

                if (appserver != null) {
                    setAppServer(appserver, false);
                }
            } else if (com.equals(kComMSrv)) {
                // messageserver
                if (mUseServiceModel)
                    return;
                // only for SAPGUI and ABAPMOBILE service types
                LandscapeService.ServiceType st = mItem.getTargetServiceType(mLand);
                if (st != LandscapeService.ServiceType.SAPGUI
                		&& st != LandscapeService.ServiceType.ABAPMOBILE)
                    return;
                String id = getPropValue("msid");
                GuiServerDialog.Mode mode = GuiServerDialog.Mode.Select;
                // edit Messageserver
                if ((e.getModifiers() & ActionEvent.CTRL_MASK) != 0) {
                    mode = GuiServerDialog.Mode.SelectAndEdit;
                }

                GuiServerDialog dlg = GuiServerDialog.showMessageServerDialog(GuiConnectionDialogLS.this,
                        mLand, mode, id);
                // In display mode the dialog can still be browsed, but the selection is not
                // applied.
                if (mEditMode && dlg.getSelectedData() != null) {
                    setMessageServer(dlg.getSelectedData());
                }
            } else if (com.equals(kComRouter)) {
                // router handling
                if (mUseServiceModel)
                    return;
                if (mItem.getTargetServiceType(mLand) != LandscapeService.ServiceType.SAPGUI)
                    return; // support only for SAPGUI
                // ALT-click clears the routerid value instead of opening the router dialog.
                if ((e.getModifiers() & ActionEvent.ALT_MASK) != 0) {
                    // remove routerid property
                    mWSTableModel.setValue("routerid", null);
                } else {
                    // edit or new
                    String id = getPropValue("routerid");
                    GuiServerDialog.Mode mode = GuiServerDialog.Mode.Select;
                    // edit router
                    if ((e.getModifiers() & ActionEvent.CTRL_MASK) != 0) {
                        mode = GuiServerDialog.Mode.SelectAndEdit;
                    }
                    GuiServerDialog dlg = GuiServerDialog.showRouterDialog(GuiConnectionDialogLS.this,
                            mLand, mode, id);
                    if (mEditMode && dlg.getSelectedData() != null) {
                        setRouter(dlg.getSelectedData());
                    }
                }
            } else if (com.equals(kComGroupSrv)) {
                // select group or server
                if (mUseServiceModel)
                    return;
                LandscapeService.ServiceType st = mItem.getTargetServiceType(mLand);
                if (st != LandscapeService.ServiceType.SAPGUI
                		&& st != LandscapeService.ServiceType.ABAPMOBILE)
                    return;
                // The clicked button anchors the popup.
                showGroupServerPopup((Component) e.getSource());
            } else if (com.startsWith(kComGroupSel)) {
                if (mUseServiceModel)
                    return;
                // The suffix after groupsel is the group name; mode 0 marks the server value as a
                // group.
                String group = com.substring(kComGroupSel.length());
                mWSTableModel.setValue("server", group);
                mWSTableModel.setValue("mode", 0);
            } else if (com.startsWith(kComAppServerSel)) {
                if (mUseServiceModel)
                    return;
                // The suffix is a hostspec from the popup, converted to host:port by setAppServer.
                String appserver = com.substring(kComAppServerSel.length());
                setAppServer(appserver, true);
            } else if (com.startsWith("serverselITS")) {
                if (mUseServiceModel)
                    return;
                // An empty suffix comes from the "Messageserver" popup entry.
                String itsserver = com.substring("serverselITS".length());
                setITSServer(itsserver);
            } else if (com.equals(kComSecOp)) { // combo Box
                if (mUseServiceModel)
                    return;
                // The combo index, not a value, is passed; setSNCOp maps it through kSNCvals.
                int sncIdx = mSNCOp.getSelectedIndex();
                setSNCOp(sncIdx);
            } else if (com.equals(kComSNCssoOff)) { // check box
                if (mUseServiceModel)
                    return;
                // The checkbox state is stored as a Boolean, which showSecOp compares with
                // Boolean.TRUE.
                mWSTableModel.setValue("sncnosso",
                        mSNCssoOff.isSelected());
            } else if (com.startsWith(kComName)) {
                updateName();
            } else if (com.startsWith(kComCleanup)) {
                cleanupModel();
            }
        }

        /**
         * Fires a full refresh because cleanupProperties may change the set of rows.
         */
        private void cleanupModel() {
            LandscapeProperties props = mWSTableModel.getProperties();
            props.cleanupProperties();
            mWSTableModel.fireTableStructureChanged();
        }

        /**
         * hostspecFormat is true for popup entries: the hostspec is split by LandscapeUtil into
         * host and port and joined as "host:port", and kept unchanged when it cannot be split.
         * Mode 1 marks the server value as an application server.
         */
        private void setAppServer(final String sappserver, boolean hostspecFormat) {
            String server = sappserver;
            if (hostspecFormat) {
                String[] hp = LandscapeUtil.getHostPortFromHostspec(sappserver);
                if (hp != null) {
                    server = hp[0] + ":" + hp[1];
                }
            }
            mWSTableModel.setValue("server", server);
            // set to Application Server
            mWSTableModel.setValue("mode", 1);
        }

        /**
         * An empty name means message server mode with an empty server; any other name is stored
         * with mode 1.
         */
        private void setITSServer(final String itsserver) {
            // Itserver is special
            if (itsserver.length() == 0) {// set to Message Server
                mWSTableModel.setValue("server", "");
                mWSTableModel.setValue("mode", 0);
            } else {
                // set to ITServer
                mWSTableModel.setValue("server", itsserver);
                mWSTableModel.setValue("mode", 1);
            }
        }

        /**
         * Both SAPGUI and ABAPMOBILE store the message server ID in msid; only SAPGUI refreshes
         * the trust level combo, since getMSName derives the name from msid only for SAPGUI.
         */
        private void setMessageServer(final LandscapeDataUUID data) {
            LandscapeMessageServer ms = (LandscapeMessageServer) data;
            if (mItem.getTargetServiceType(mLand) == LandscapeService.ServiceType.SAPGUI) {
                mWSTableModel.setValue("msid", ms.getID());
                showTrustLevel();
            } else if (mItem.getTargetServiceType(mLand) == LandscapeService.ServiceType.ABAPMOBILE) {
                mWSTableModel.setValue("msid", ms.getID());
            }
        }

        /**
         * Stores the router's ID, not its name, in routerid.
         */
        private void setRouter(final LandscapeDataUUID data) {
            LandscapeRouter router = (LandscapeRouter) data;
            System.err.println("GuiConnectionDialogLS.Handler.actionPerformed() Router: " +
                    router.getName());
            mWSTableModel.setValue("routerid", router.getID());
        }

        /**
         * An index outside kSNCvals, such as -1 with nothing selected, writes nothing. Otherwise
         * sncop is written, and sncname is "" for value 0, or the name from the SAPGUI helper for
         * the message server hostspec and the server value; it stays "" when msid, the message
         * server or the helper is missing.
         */
        private void setSNCOp(final int sncIdx) {
            int sncop = 0;
            if (sncIdx >= 0 && sncIdx < kSNCvals.length) {
                sncop = kSNCvals[sncIdx];
                mWSTableModel.setValue("sncop", sncop);
                String sncName = "";
                if (sncop > 0) {
                    // find from the MS info
                    String val = getPropValue("msid");
                    if (val != null) {
                        LandscapeMessageServer ms = mLand.getMS().get(val);
                        if (ms != null) {
                            String msHostSpec = ms.getMessageServerHostspec();
                            String group = getPropValue("server");

                            Object clazz = Dynamic.createObject(
                                "com.sap.platin.r3.logon.util.GuiConnectionDialogSAPGUILS", null,
                                null, getClass().getClassLoader());
                            if (clazz != null) {
                                Class<?>[] paramList = { String.class, String.class };
                                Object[] args = { msHostSpec, group };
                                Object retVal = Dynamic.callMethod(clazz, "getSNCName", paramList,
                                    args);
                                if (retVal != null) {
                                    sncName = (String) retVal;
                                }
                            }
                        }
                    }
                }
                mWSTableModel.setValue("sncname", sncName);
            }
        }

        // Cell editor listener

        /**
         * Invoked when editing is stopped.
         *
         * @param e ChangeEvent
         */
        public void editingStopped(ChangeEvent e) {
        }

        /**
         * Invoked when editing is canceled.
         *
         * @param e ChangeEvent
         */
        public void editingCanceled(ChangeEvent e) {
        }

        // Window listener

        public void windowOpened(WindowEvent e) {
        }

        /**
         * Removes the dialog from the static list on the close box, just as Cancel does, but fires
         * no cancel event.
         */
        public void windowClosing(WindowEvent e) {
            cleanUp();
        }

        public void windowClosed(WindowEvent e) {
        }

        public void windowIconified(WindowEvent e) {
        }

        public void windowDeiconified(WindowEvent e) {
        }

        public void windowActivated(WindowEvent e) {
        }

        public void windowDeactivated(WindowEvent e) {
        }

    }

    /**
     * Panel with one toggle button for the item and one for each service of the path
     */
    class ServicePath extends JPanel {

        /**
         * Builds its toggles right away, so the dialog's item and service path must already be
         * set.
         */
        ServicePath() {
            setLayout(new FlowLayout(FlowLayout.LEADING));
            setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            createPathButtons();
        }

        void createPathButtons() {
            // Old toggles are removed first, so a rebuild after a service change does not add to
            // the previous row.
            removeAll();
            ButtonGroup bg = new ButtonGroup();

            JToggleButton label;
            label = new JToggleButton(Language.getLanguageString("glf_item", "Item"));
            label.setToolTipText(mItem.getID());
            // The item toggle starts selected; the handler shows the item view right after a
            // rebuild, so toggle and table agree.
            label.setSelected(true);
            label.setActionCommand(kComItem + "0");
            label.addActionListener(mHandler);
            bg.add(label);
            add(label);

            if (mServicePath != null) {
                for (int i = 0; i < mServicePath.size(); i++) {
                    LandscapeService service = mServicePath.get(i);
                    label = new JToggleButton(service.getServiceType().toString());
                    label.setToolTipText(service.getID());
                    // Numbering starts at 1 because 0 is taken by the item toggle.
                    label.setActionCommand(kComItem + (i + 1));
                    label.addActionListener(mHandler);
                    bg.add(label);
                    add(label);
                }
            }
            // Revalidation relayouts the panel after its children changed.
            revalidate();
        }
    }

    /**
     * Cell rendering is necsesary because it support the "" for a empty form
     */
    class WSCellRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            // In service path mode empty text is shown as "-", except in column index 1, which in
            // that model is the Value column.
            if (mUseServiceModel && column != kWSTableModel_Src && value != null && "".equals(value.toString())) {
                // always show "-" for ""
                value = "-";
            }
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // Unselected cells show the table background when editable and the disabled list
            // background when not; selected editable cells use the alternate color, selected
            // read-only cells keep the selection color.
            boolean editable = table.isCellEditable(row, column);
            if (!isSelected) {
                if (editable) {
                    setBackground(UIManager.getColor("Table.background"));
                }
                else {
                    setBackground(UIManager.getColor("List.disabledBackground"));
                }
            } else {
                // Use alternate color for editable cells of the selected row
                if (editable) {
                    setBackground(UIManager.getColor("Table.alternate1Background"));
                }
            }

            return this;
        }
    }

    /**
     * This is a special table model for the landscape properties
     */
    class WSTableModel implements TableModel {
        /**
         * Rows and values of the table; the dialog's getPropValue reads this field directly by
         * key.
         */
        private LandscapeProperties mProperties;
        /**
         * Filled by JTable when the model is installed; fireTableChanged notifies them in
         * registration order.
         */
        private ArrayList<TableModelListener> mListener = new ArrayList<TableModelListener>();

        WSTableModel() {
            mProperties = new LandscapeProperties(mLand);
        }

        /**
         * A full table event follows because the set of rows changes with the item and service.
         */
        public void setNodeItem(LandscapeItem item, LandscapeService service) {
            mProperties.setNodeItem(item, service);
            fireTableStructureChanged();
        }

        /**
         * Used by the path bar to show another service of the path, again with a full table event.
         */
        public void setService(LandscapeService service) {
            mProperties.setService(service);
            fireTableStructureChanged();
        }

        public LandscapeService getService() {
            return mProperties.getService();
        }

        /**
         * Properties are saved only in edit mode; saveTrustLevel runs in any case and checks edit
         * mode itself.
         */
        protected void save() {
            if (isEditMode()) {
                mProperties.save();
            }
            saveTrustLevel();
        }

        protected void saveToTopLevel() {
            if (isEditMode()) {
                mProperties.saveToTopLevel();
            }
            saveTrustLevel();
        }

        protected void saveToTopLevelService() {
            if (isEditMode()) {
                mProperties.saveToTopLevelService();
            }
            saveTrustLevel();
        }

        /**
         * Save current trust level to config.
         */
        protected void saveTrustLevel() {
            // Writes only for SAPGUI or WDA targets with a known message server name, and only
            // when the combo selection differs from the stored level; a null selection is passed
            // on as well.
            if (isEditMode() && hasTrustLevel()) {
                TrustLevel tl = getTrustLevel();
                String msName = getMSName();
                if (msName == null)
                    return;

                TrustLevel tlSel = (TrustLevel) mSecTrustLevelCombo.getSelectedItem();
                if (tlSel == null || !tlSel.equals(tl))
                    GuiConfiguration.assignTrustLevel(msName, tlSel);
            }
        }

        public int getRowCount() {
            return mProperties.size();
        }

        public int getColumnCount() {
            // Fixed columns: Property, Service (the type of the service that defines the value)
            // and Value.
            return 3;
        }

        public String getColumnName(int columnIndex) {
            switch (columnIndex) {
                case kWSTableModel_Prop:
                    return Language.getLanguageString("glf_property", "Property");
                case kWSTableModel_Src:
                    return Language.getLanguageString("glf_service", "Service");
                case kWSTableModel_Value:
                    return Language.getLanguageString("wcd_value", "Value");
            }
            return null;
        }

        public Class<?> getColumnClass(int columnIndex) {
            return String.class;
        }

        /**
         * Nothing is editable in display mode; the Service column never is, and the other two
         * follow the property's own key and value flags.
         */
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            if (!isEditMode())
                return false;
            LandscapeProperty prop = mProperties.get(rowIndex);
            if (prop != null) {
                if (columnIndex == kWSTableModel_Prop) {
                    return prop.isKeyEditable();
                }
                if (columnIndex == kWSTableModel_Src) {
                    return false;
                }
                return prop.isValueEditable();
            }
            return false;
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            LandscapeProperty prop = mProperties.get(rowIndex);
            Object val = "";
            // Column -1 is not a real column; it hands out the LandscapeProperty itself for the
            // property switch.
            if (columnIndex == -1) {
                val = prop;
            } else if (columnIndex == kWSTableModel_Prop) {
                val = prop.getKey();
            } else if (columnIndex == kWSTableModel_Src) {
                // the type of the service that defines the property
                if (prop.getNode() instanceof LandscapeService) {
                    val = ((LandscapeService)prop.getNode()).getTypeString();
                }
            } else {
                Object objVal = prop.getValue();
                if (objVal != null) {
                    val = objVal;
                }
            }

            return val;
        }

        /**
         * Linear search by key; returns null when no row has the key and "" when the row exists
         * with a null value, which showSecOp relies on.
         */
        public Object getValue(String key) {
            Object val = null;

            int anz = getRowCount();

            for (int row = 0; row < anz; row++) {
                LandscapeProperty prop = mProperties.get(row);
                if (key.equals(prop.getKey())) {
                    val = getValueAt(row, kWSTableModel_Value);
                    break;
                }
            }

            return val;
        }

        /**
         * Writes only the Value column and fires an update for that single cell; a call on a cell
         * that is not editable only logs.
         */
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            boolean ed = isCellEditable(rowIndex, columnIndex);
            if (ed) {
                // not columnIndex == 0 (key)
                if (columnIndex == kWSTableModel_Value) {
                    LandscapeProperty prop = mProperties.get(rowIndex);
                    prop.setValue(aValue); // new value set !!
                    // now fire the event for the value
                    TableModelEvent evt = new TableModelEvent(this,
                            rowIndex, rowIndex,
                            columnIndex, TableModelEvent.UPDATE);
                    fireTableChanged(evt);
                }
            } else {
                T.raceError("WSTableModel.setValueAt(Object aValue, " + rowIndex + ", " + columnIndex
                            + ") not set: value is readonly");
            }
        }

        /**
         * Changes only the first row with the key; an unknown key changes nothing, and values go
         * through setValueAt, so read-only rows and display mode leave the value unchanged.
         */
        public void setValue(String key, Object value) {
            int anz = getRowCount();

            for (int row = 0; row < anz; row++) {
                LandscapeProperty prop = mProperties.get(row);
                if (key.equals(prop.getKey())) {
                    setValueAt(value, row, kWSTableModel_Value);
                    break;
                }
            }

        }

        public void addTableModelListener(TableModelListener l) {
            mListener.add(l);
        }

        public void removeTableModelListener(TableModelListener l) {
            mListener.remove(l);
        }

        /**
         * A TableModelEvent with only a source tells JTable that all row data changed.
         */
        public void fireTableStructureChanged() {
            this.fireTableChanged(new TableModelEvent(this));
        }

        public void fireTableChanged(TableModelEvent e) {
            for (int i = 0; i < mListener.size(); i++) {
                mListener.get(i).tableChanged(e);
            }
        }

        protected LandscapeProperties getProperties() {
            return mProperties;
        }
    }

    /**
     * Sort table depending on the column
     */
    class WSTableRowSorter extends TableRowSorter<TableModel> {
        /**
         * Created on first use and reused for every sort on the value column.
         */
        ValueComparator valComp;

        class ValueComparator implements Comparator<Object> {
            /**
             * Compares by text because Value cells can hold Integer or Boolean objects; when
             * either side is null the two count as equal.
             */
            public int compare(Object o1, Object o2) {
                if (o1 != null && o2 != null)
                    return o1.toString().compareTo(o2.toString());
                return 0;
            }
        }

        public WSTableRowSorter(TableModel model) {
            super(model);
        }

        /**
         * Every column is declared String, so the default comparator would receive these objects
         * as they are; only the Value column gets the text comparator.
         */
        public Comparator<?> getComparator(int column) {
            if (column == kWSTableModel_Value) {
                if (valComp == null)
                    valComp = new ValueComparator();
                return valComp;
            }
            return super.getComparator(column);
        }
    }

    /**
     * Table model for the special ServicePath
     */
    class WSServicePathModel implements TableModel {
        /**
         * Filled by setNodeItem with the item and the first service of the path.
         */
        private LandscapeProperties mProperties;

        /**
         * These fields shadow the dialog's fields of the same name; inside this model they hold
         * what setNodeItem received.
         */
        LandscapeItem mItem;

        ArrayList<LandscapeService> mServicePath;

        WSServicePathModel() {
            mProperties = new LandscapeProperties(mLand);
            mServicePath = new ArrayList<LandscapeService>();
        }

        /**
         * The path must not be empty, since element 0 is read; a full table event follows so
         * JTable rebuilds its columns.
         */
        public void setNodeItem(LandscapeItem item, ArrayList<LandscapeService> servicePath) {
            mItem = item;
            mServicePath = servicePath;
            mProperties.setNodeItem(item, mServicePath.get(0));
            fireTableStructureChanged();
        }

        public int getRowCount() {
            return mProperties.size();
        }

        public int getColumnCount() {
            // Example: a path of two services gives five columns: property, value, item and one
            // per service. Before setNodeItem only one column exists.
            if (mItem == null)
                return 1;
            // property, value and item, then one column per service
            return mServicePath.size() + 3;
        }

        /**
         * Example with two services: column 3 is named with the Link type text and column 4 with
         * "Service".
         */
        public String getColumnName(int columnIndex) {
            String name = "";
            if (columnIndex == 0) {
                name = Language.getLanguageString("glf_property", "Property");
            } else if (columnIndex == 1) {
                name = Language.getLanguageString("wcd_value", "Value");
            } else if (columnIndex == 2) {
                name = Language.getLanguageString("glf_item", "Item");
            } else if (columnIndex-2 < mServicePath.size()) {
                name = LandscapeService.ServiceType.Link.toString();
            } else {
                name = Language.getLanguageString("glf_service", "Service");
            }
            return name;
        }

        public Class<?> getColumnClass(int columnIndex) {
            return String.class;
        }

        /**
         * Read-only view; setValueAt does nothing to match.
         */
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return false;
        }

        /**
         * Column 1 holds the value from LandscapeProperties as text; column 2 holds the item's own
         * value for the key and each later column the value held by one service of the path.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            LandscapeProperty prop = mProperties.get(rowIndex);
            Object val = "";
            if (columnIndex == -1) {
                val = prop;
            } else if (columnIndex == 0) { // key
                val = prop.getKey();
            } else if (columnIndex == 1) { // value
                Object objVal = prop.getValue();
                if (objVal != null) {
                    val = objVal.toString();
                }
            } else if (columnIndex == 2) {
                val = mItem.getProperty(prop.getKey());
            } else {
                int sIdx = columnIndex - 3;
                val = mServicePath.get(sIdx).getProperty(prop.getKey());
            }
            return val;
        }

        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            // no edit support
        }

        ArrayList<TableModelListener> mListener = new ArrayList<TableModelListener>();

        public void addTableModelListener(TableModelListener l) {
            mListener.add(l);
        }

        public void removeTableModelListener(TableModelListener l) {
            mListener.remove(l);
        }

        public void fireTableStructureChanged() {
            this.fireTableChanged(new TableModelEvent(this));
        }

        public void fireTableChanged(TableModelEvent e) {
            for (int i = 0; i < mListener.size(); i++) {
                mListener.get(i).tableChanged(e);
            }
        }
    }

    /**
     * This renderer gives back the values and descriptins of the Trust Levels as combo items.
     *
     */
    public class TrustLevelRenderer extends DefaultListCellRenderer {
  
      /**
       * The combo holds TrustLevel objects, so each is shown as its value, a colon and its
       * description; a null value keeps the default rendering.
       */
      public Component getListCellRendererComponent(JList list, Object value,
                                                    int index, boolean isSelected, boolean cellHasFocus) {
          Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
          if (value != null) {
              TrustLevel t = (TrustLevel)value;
              JLabel j = (JLabel)c;
              j.setText(t.getValue()+": "+t.getDescription());
          }
          return c;
      }
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    /**
     * A request for edit mode is turned into display mode when another open dialog already edits
     * an equal item; otherwise this dialog joins the static list once.
     */
    public void setEditMode(boolean editMode) {
        if (editMode) {
            // check if there are other dialogs in edit mode for the
            // same item, if found -> this dialog only displays
            boolean found = false;
            for (int i = 0; !found && i < mEditItems.size(); i++) {
                GuiConnectionDialogLS gcd = mEditItems.get(i);
                if (!gcd.equals(this) && gcd.mItem.equals(mItem) && gcd.isEditMode()) {
                    found = true;
                }
            }
            if (found) {
                editMode = false;
            } else if (!mEditItems.contains(this)) {
                mEditItems.add(this);
            }
        }
        mEditMode = editMode;
        // These components are enabled only in edit mode; the message server, router and switch
        // buttons are not in the list, and the message server and router handlers check mEditMode
        // before applying a selection.
        JComponent[] comps = new JComponent[] {
                mServiceBut, mGroupBut, mNameBut, mCleanupBut, mSave, mSaveTop, mSaveTopService, mAppServerBut,
                mSNCOp, mSNCssoOff, mServiceCombo, mSecTrustLevelCombo
        };
        for (int i = 0; i < comps.length; i++) {
            if (comps[i] != null) {
                comps[i].setEnabled(mEditMode);
            }
        }
        // fireEvent to update editable properties
        if (mWSTableModel.getRowCount() > 0) {
            TableModelEvent event = new TableModelEvent(mWSTableModel, 0, mWSTableModel.getRowCount() - 1);
            mWSTableModel.fireTableChanged(event);
        }
    }
}
