/*
 * Shows a non-modal dialog for creating or editing one landscape connection item, whose properties
 * appear in a table that the user edits directly or through helper buttons, popups and
 * sub-dialogs. The static factories prepare the item and any temporary services, then the private
 * constructor builds components, lays them out, claims edit mode and shows the dialog. A static
 * registry shared by all instances lets only one dialog at a time edit a given item; the others
 * open read-only. All user actions go through the inner Handler, which writes values into
 * WSTableModel by property key and refreshes visibility with serviceSelected. Results leave the
 * dialog only as property-change events, fired on Save or Cancel.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.awt.swing.BasicJOptionPane;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.GuiLogonLS;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeDataUUID;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer.ServerType;
import com.sap.platin.base.logon.landscape.LandscapeProperties;
import com.sap.platin.base.logon.landscape.LandscapeProperty;
import com.sap.platin.base.logon.landscape.LandscapePropertyI;
import com.sap.platin.base.logon.landscape.LandscapeRouter;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeService.ServiceType;
import com.sap.platin.base.logon.landscape.LandscapeServiceLink;
import com.sap.platin.base.logon.landscape.LandscapeServiceMSI;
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
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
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
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * The constructor already makes the dialog visible, so each factory returns a shown dialog.
 * Because it is non-modal, callers learn the outcome through listeners for the save and cancel
 * property-change events, not through return values.
 */
public class GuiConnectionDialogLS extends javax.swing.JDialog
{
	/**
	 * Starts true, but setEditMode, called from the constructor, drops it to false when another
	 * registered dialog already edits an equal item; the dialog then becomes a read-only view.
	 */
	private boolean mEditMode = true;
	private boolean mNewMode = false;
	/**
	 * Fixed in the constructor before initLayout runs. It decides whether the service-path
	 * buttons, property switch, cleanup button, service-model checkbox and the two extra save
	 * buttons are created at all, so those fields stay null otherwise.
	 */
	private boolean  mExpert = false;
	/**
	 * Selects which of the two table models backs mTable; most Handler branches return early while
	 * it is true, because they read and write the property model only.
	 */
	private boolean mUseServiceModel = false;
	private Landscape mLand;
	private LandscapeWorkspaceTreeNode mParent;
	private LandscapeItem mItem;
	private LandscapeService mService;
	/**
	 * The item's service path as computed by the landscape; it may be null. Entry i belongs to the
	 * path toggle button with command "item" + (i+1).
	 */
	private ArrayList<LandscapeService> mServicePath;
	private ServicePath mServicePathButtons;
	private JPanel topPanel;
	private JPanel buttonPanel0;
	private JPanel buttonPanel1;
	private JPanel buttonPanel2;
	private JTable mTable;
	private Handler mHandler;
	/**
	 * Exactly one of these two models is non-null at a time; createTabModel sets the active one
	 * and clears the other.
	 */
	private WSTableModel mWSTableModel;
	private WSServicePathModel mWSServiceTableModel;
	private JComboBox<LandscapeService.ServiceType> mServiceCombo;
	private JButton mServiceBut;
	private JButton mMsgBut;
	private JButton mRouterBut;
	private JButton mGroupBut;
	private JButton mNameBut;
	private JButton mCleanupBut;
	private JButton mAppServerBut;
	private JLabel mNameLabel;
	private JButton mPropNodeSwitch;
	private JButton mPropAddRef;
	private JButton mPropRemoveRef;
	/**
	 * The selected index maps to an SNC op value through kSNCvals; showSecOp maps stored values
	 * back to indexes.
	 */
	private JComboBox<String> mSNCOp;
	private JLabel mSNCOpLab;
	private JCheckBox mSNCssoOff;
	/**
	 * Index-to-value table for the SNC combo: index i stores kSNCvals[i], so index 4 stores 9, and
	 * indexes 0 to 3 store their own number.
	 */
	private static int[] kSNCvals = new int[] {0, 1, 2, 3, 9};
	private JLabel mSecTrustLevelLab;
	private JComboBox<TrustLevel> mSecTrustLevelCombo;
	private JButton mSave;
	private JButton mSaveTop;
	private JButton mSaveTopService;
	/**
	 * Static, shared by all dialogs: setEditMode adds the dialog when it gets edit mode, and
	 * cleanUp removes it. Created by the first constructed dialog.
	 */
	private static ArrayList <GuiConnectionDialogLS> mEditItems;

	/**
	 * Each command key below also serves as the language key for its button label in addButton.
	 * kComItem, kComGroupSel and kComAppServerSel are prefixes: a suffix is appended and Handler
	 * matches them with startsWith.
	 */
	public static String kTitleAddNew = "gcd2_AddConnection";
	private static String kComClose = "gcd_cancelButton";
	private static String kComSave = "gcd_saveButton";
	private static String kComSaveTop = "glf_saveTop";
	private static String kComSaveLovestService = "glf_saveLowestService";
	private static String kComItem = "item";
	private static String kComSelectService = "glf_service";
	private static String kComServiceModel = "servicemodel";
	private static String kComSelectType = "servicetype";
	private static String kComMSrv = "glf_msserver";
	private static String kComRouter = "glf_router";
	private static String kComGroupSrv = "glf_grpsrv";
	public static String kComGroupSel = "groupsel";
	public static String kComAppServerSel = "appservsel";
	private static String kComName = "glf_SysName";
	private static String kComCleanup = "glf_cleanup";
	private static String kComAppSrvDirect = "glf_appserver";
	private static String kComSecOp = "glf_secop";
	private static String kComSNCssoOff = "gcd2_manualLoginCheckBox";
	private static String kComPropSwitch = "glf_PropSwitch";
	private static String kComPropAddRef = "glf_PropAdd";
	private static String kComPropRemoveRef = "glf_PropRemove";


	// Property change for Save or Cancel action in the Backend.
	private static String kPropSave = "GuiConnectionDialog.Save";
	/**
	 * Fired after cleanUp with the item ID as old value and null as new value.
	 */
	private static String kPropCancel = "GuiConnectionDialog.Cancel";


	/**
	 * Opens the dialog in edit mode, not new mode, for an existing item; the parent node is taken
	 * from the item itself and must be a workspace tree node.
	 */
	public static GuiConnectionDialogLS editConnection(Landscape land,  LandscapeItem lsItem)
	{
		Frame owner = GuiLogonManager.get().getLogonFrameInstance();
		String title =  Language.getLanguageString("gcd2_EditConnection", "Edit Connection");
		GuiConnectionDialogLS dlg = new GuiConnectionDialogLS(owner, title, land, lsItem, (LandscapeWorkspaceTreeNode) lsItem.getParent(), false);
		return dlg;
	}

	/**
	 * Builds a fresh item for a new connection, attaches a service chosen by the type and the
	 * selection, and opens the dialog in new mode. Services created here are registered with
	 * addTMPService, so the landscape knows them before any save.
	 */
	public static GuiConnectionDialogLS newConnection(Landscape land, LandscapeItem selected, LandscapeWorkspaceTreeNode parent, LandscapeService.ServiceType type)
	{
		Frame owner = GuiLogonManager.get().getLogonFrameInstance();
		String title =  Language.getLanguageString("gcd2_AddConnection", "Add New Connection");

		LandscapeItem lsItem = null;
		if (selected != null)
		{
			// check if predecessor/id selected is valid (can happen in case of lazy-loading of workspace) ...
			LandscapeService service = selected.getTargetService(land);
			if (service == null)
				selected = null;
		}
		// With a usable selection and a Link type, the new item gets a new link service pointing
		// at the selected item's service.
		if ((selected != null) && (type == ServiceType.Link))
		{
			LandscapeService service  =  selected.getService(land);
			lsItem = LandscapeFactory.getFactory().getItemInstance();
			if (type == ServiceType.Link)
			{
				LandscapeServiceLink link = (LandscapeServiceLink)LandscapeService.createService(type);
				link.setLink(service);
				land.addTMPService(link);
				lsItem.setService(link);
			}
			else
			{
				lsItem.setService(service);
			}
			lsItem.setParent(parent);
		}
		else
		{
			// No usable selection, or a non-Link type: the service comes from the logon frame's
			// default type, from the selection, or is newly created.
			lsItem = LandscapeFactory.getFactory().getItemInstance();
			GuiLogonLS gl = (GuiLogonLS) GuiLogonManager.get().getLogonFrame();
			ServiceType defaultType = gl.getDefaultServiceType();
			// A Link without a selection needs a target, so a service of the default type is
			// created first, and the link is pointed at it; both are registered as temporary.
			if (type == ServiceType.Link)
			{
				LandscapeService service = LandscapeService.createService(defaultType);
				land.addTMPService(service);
				LandscapeServiceLink link = (LandscapeServiceLink)LandscapeService.createService(type);
				land.addTMPService(link);
				link.setLink(service);
				lsItem.setService(link);
			}
			else
			{
				LandscapeService service;
				// With no type but a selection, the selected item's existing service is reused as
				// is, and no new service is created.
				if (type == null && selected != null)
				{
					service  =  selected.getService(land);
				}
				else
				{
					service = LandscapeService.createService(type);
					land.addTMPService(service);
				}
				lsItem.setService(service);
			}
			lsItem.setParent(parent);
		}
		GuiConnectionDialogLS dlg = new GuiConnectionDialogLS(owner, title, land, lsItem, parent, true);
		return dlg;
	}

	/**
	 * Linear scan of the registry; true only when some registered dialog is in edit mode on an
	 * item equal to the given one.
	 */
	public static boolean isEditing(LandscapeItem item)
	{
		boolean found = false;
		for (int i=0; !found && i<mEditItems.size(); i++)
		{
			found = mEditItems.get(i).isEditMode() && mEditItems.get(i).mItem.equals(item);
		}
		return found;
	}

	/** Creates new form GuiConnectionDialog */
	private GuiConnectionDialogLS(Frame owner, String title, Landscape land, LandscapeItem lsItem, LandscapeWorkspaceTreeNode parent, boolean mode)
	{
		// JDialog(Frame, String) creates a non-modal dialog, so the constructor returns right
		// after setVisible.
		super(owner, title);
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		GuiLogonLS.setLogonUIproperties(this);

		mExpert = T.race("LANDSCAPEDBG");

		mNewMode = mode;
		mLand = land;
		mParent = parent;
		mItem = lsItem;
		// The path and service must be set before initComponents, because createTabModel and the
		// ServicePath panel read them.
		mServicePath = lsItem.getServicePath(mLand);
		mService  =  lsItem.getService(mLand);

		if (mEditItems == null)
			mEditItems = new ArrayList<GuiConnectionDialogLS>();

		// The order is required: initComponents creates the table model and combos that initLayout
		// places, and setEditMode enables buttons created in initLayout and fires an event on the
		// table model.
		initComponents();
		initLayout();
        // It may still end up false when another dialog already edits this item.
        setEditMode(true);

		setMinimumSize(new Dimension(650, 300));
		setSize(650,600);

		setVisible(true);
	}

	private void initComponents()
	{
		mHandler = new Handler();
		addWindowListener(mHandler);
		// mUseServiceModel is still false here, so this always creates the property model
		// WSTableModel.
		TableModel model = createTabModel();
		mTable = new JTable(model);
		mTable.setFillsViewportHeight(true);
		mTable.setRowSorter(new WSTableRowSorter(model));
		mTable.setDefaultRenderer(String.class, new WSCellRenderer());
		mTable.getSelectionModel().addListSelectionListener(mHandler);
		// Every column reports String.class and no column editor is set, so this returns the
		// shared default String editor, and the listener covers edits in any column.
		TableCellEditor ed = mTable.getCellEditor(1, 1);
		ed.addCellEditorListener(mHandler);
		updateTableWidth();

		mServicePathButtons = new ServicePath();

		LandscapeService.ServiceType[] types = null;
		GuiLogonLS gl = (GuiLogonLS) GuiLogonManager.get().getLogonFrame();
		// In landscape edit mode, every supported service type is offered, sorted by its text;
		// otherwise a fixed list is used, and SAPGUI is included only when the version check
		// passes.
		if (gl.isLandEditMode())
		{
			types = LandscapeFactory.getFactory().getSupportedServiceTypes();
			Arrays.sort(types, new Comparator<LandscapeService.ServiceType>()
					{
						public int compare(LandscapeService.ServiceType o1, LandscapeService.ServiceType o2)
						{
							return o1.toString().compareTo(o2.toString());
						}
					});
		}
		else
		{
			if ((Version.CURRENT.isOfType(1)))
			{
				types = new LandscapeService.ServiceType[]{LandscapeService.ServiceType.SAPGUI, LandscapeService.ServiceType.WDA};
			}
			else
			{
				types = new LandscapeService.ServiceType[] {LandscapeService.ServiceType.WDA};
			}
		}
		mServiceCombo = new JComboBox<LandscapeService.ServiceType>(types);

		mSecTrustLevelCombo = new JComboBox<TrustLevel>();
		mSecTrustLevelCombo.setRenderer(new TrustLevelRenderer());

		for (TrustLevel level: TrustLevel.getTrustLevels()) {
			mSecTrustLevelCombo.addItem(level);
		}
	}

	private void initLayout()
	{
		JScrollPane sp = new JScrollPane(mTable);

		Container cont = getContentPane();
		JPanel panel = new JPanel(new BorderLayout());
		cont.add(panel);

		topPanel = new JPanel();
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
		panel.add(topPanel, BorderLayout.NORTH);

		buttonPanel0 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		buttonPanel1 = new JPanel(new BorderLayout());
		buttonPanel2 = new JPanel(new FlowLayout(FlowLayout.LEADING));

		// service path buttons only for expert-mode
		if (mExpert)
			topPanel.add(mServicePathButtons);

		topPanel.add(buttonPanel0);
		// The SNC and trust-level row is added only for new items or trust-level types;
		// serviceSelected later toggles its visibility as the type changes.
		if (mNewMode || hasTrustLevel())
			topPanel.add(buttonPanel1);
		topPanel.add(buttonPanel2);

		// The type combo exists only in new mode. The selection is set before the listener is
		// attached, so the initial selection does not trigger the kComSelectType branch.
		if (mNewMode)
		{
			buttonPanel0.add(mServiceCombo);
			ServiceType type = mService.getServiceType();
			mServiceCombo.setSelectedItem(type);
			mServiceCombo.setActionCommand(kComSelectType);
			mServiceCombo.addActionListener(mHandler);
		}

		mServiceBut = addButton(kComSelectService, "Service", buttonPanel0);
		mMsgBut = addButton(kComMSrv, "Messageserver", buttonPanel0);
		mMsgBut.setToolTipText(Language.getLanguageString("glf_edMS", "CTRL-Click to add a own Messageserver"));
		mRouterBut = addButton(kComRouter, "Router", buttonPanel0);
		mRouterBut.setToolTipText(Language.getLanguageString("glf_edRouter", "CTRL-Click to add a own Router"));
		mGroupBut = addButtonMenu(kComGroupSrv, "Group/Server", buttonPanel0);
		mAppServerBut = addButton(kComAppSrvDirect, "Application Server", buttonPanel0);

		if (mExpert)
		{
			mPropNodeSwitch = addButton(kComPropSwitch, "Property Switch", buttonPanel2);
			mPropNodeSwitch.setToolTipText(Language.getLanguageString("glf_SwitchPropTT", "Change property Service"));
		}

		// Plain "+" and "-" labels are used without translation; Handler's updateEnableState shows
		// them only for link services.
		mPropAddRef = addButtonNoTranslate(kComPropAddRef, "+", buttonPanel2);
		mPropRemoveRef = addButtonNoTranslate(kComPropRemoveRef, "-", buttonPanel2);

		mNameBut = addButton(kComName, "Name", buttonPanel2);
		mNameBut.setToolTipText(Language.getLanguageString("glf_SetNameTT", "Create standard connection name from server and group"));
		mNameLabel = new JLabel();
		buttonPanel2.add(mNameLabel);
		// Keeps the label in step with the "name" property on every change event of this model
		// instance.
		mWSTableModel.addTableModelListener(new TableModelListener()
				{
					public void tableChanged(TableModelEvent e)
					{
						String name = (String) mWSTableModel.getValue("name");
						mNameLabel.setText(name);
					}
				}
		);

		if (mExpert)
			mCleanupBut = addButton(kComCleanup, "Cleanup", buttonPanel2);

		// SNC Security Op code
		String[] sval = new String[] {
			Language.getLanguageString("glf_sncoff", "Off") + " (0)",
			Language.getLanguageString("gcd2_authenRadioButton", "Authentification") + " (1)",
			Language.getLanguageString("gcd2_integrRadioButton", "Integrity") + " (2)",
			Language.getLanguageString("gcd2_encrRadioButton", "Encryption") + " (3)",
			Language.getLanguageString("gcd2_maxRadioButton", "Max. available") + " (9)"
		};
		// The order of the labels matches kSNCvals, so each combo index stores the number shown in
		// brackets.
		mSNCOp = new JComboBox<String>(sval);
		mSNCOp.setActionCommand(kComSecOp);
		// SSO off
		mSNCssoOff = new JCheckBox(Language.getLanguageString(kComSNCssoOff,"Use manual login (no SSO)"));
		mSNCssoOff.setActionCommand(kComSNCssoOff);

		mSNCOpLab = new JLabel( Language.getLanguageString(kComSecOp, "SNC Op"));
		JPanel buttonPanel1_1 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		buttonPanel1_1.add(mSNCOpLab);
		buttonPanel1_1.add(mSNCOp);
		buttonPanel1_1.add(mSNCssoOff);
		buttonPanel1.add(buttonPanel1_1, BorderLayout.CENTER);

		// trustlevel
		mSecTrustLevelLab = new JLabel(Language.getLanguageString("gcd2_TCTrustLevelLabel", "Trust level"));
		JPanel buttonPanel1_2 = new JPanel(new FlowLayout(FlowLayout.LEADING));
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

 		if (mExpert)
		{
			JCheckBox cb = new JCheckBox(Language.getLanguageString("glf_servicePathModel", "Service Path Model"));
			cb.setSelected(mUseServiceModel);
			cb.setActionCommand(kComServiceModel);
			configPanel.add(cb);
			cb.addActionListener(mHandler);
		}

		if (mExpert)
		{
			mSaveTop = addButton(kComSaveTop, "Save Item", buttonPanel);
			mSaveTopService = addButton(kComSaveLovestService, "Save Lowest-Service", buttonPanel);
		}

		mSave = addButton(kComSave, "Save", buttonPanel);
		JButton but = addButton(kComClose, "Cancel", buttonPanel);
		but.setEnabled(true);

		// Sets the initial visibility once all components exist. It also runs showSecOp while the
		// SNC listeners are still unattached, so the initial combo state is not written back as a
		// change.
		serviceSelected();

		mSNCOp.addActionListener(mHandler);
		mSNCssoOff.addActionListener(mHandler);
	}

	/**
	 * The label is looked up with the command key as language key, falling back to defText;
	 * Handler receives the key as action command.
	 */
	private JButton addButton(String key, String defText, JPanel panel)
	{
		JButton but = new JButton(Language.getLanguageString(key, defText));
		but.setActionCommand(key);
		but.addActionListener(mHandler);
		panel.add(but);
		return but;
	}

	private JButton addButtonNoTranslate(String key, String defText, JPanel panel)
	{
		JButton but = new JButton(defText);
		but.setActionCommand(key);
		but.addActionListener(mHandler);
		panel.add(but);
		return but;
	}

	/**
	 * Same as addButton, but with a menu icon placed to the right of the text, because the button
	 * opens a popup.
	 */
	private JButton addButtonMenu(String key, String defText, JPanel panel)
	{
		JButton but = new JButton(Language.getLanguageString(key, defText));
		but.setActionCommand(key);
		but.addActionListener(mHandler);
		but.setIcon(UIManager.getIcon("SAPMenuButton.icon"));
	    but.setHorizontalTextPosition(SwingConstants.LEFT);
		panel.add(but);
		return but;
	}

	/**
	 * Recomputes which controls are visible from the current target service type and model choice.
	 * It is called after every service, type or model change. The null checks cover the controls
	 * that exist only in expert mode.
	 */
	private void serviceSelected()
	{
		if (mServiceBut != null) mServiceBut.setVisible(!mUseServiceModel && mNewMode);	// service only to be selected in creation-mode
		if (mSave != null) mSave.setVisible(!mUseServiceModel);
		if (mSaveTop != null) mSaveTop.setVisible(!mUseServiceModel);
		if (mSaveTopService != null) mSaveTopService.setVisible(!mUseServiceModel);
		if (mServiceCombo != null) mServiceCombo.setVisible(!mUseServiceModel);
		boolean hasMsgId = !mUseServiceModel && canHaveMS();
		// The target service type decides, so an item whose link resolves to a SAPGUI service
		// counts as SAPGUI.
		boolean isSAPGUI = !mUseServiceModel && (mItem.getTargetServiceType(mLand) == ServiceType.SAPGUI);
		if (mMsgBut != null) mMsgBut.setVisible(isSAPGUI || hasMsgId);
		if (mRouterBut != null) mRouterBut.setVisible(isSAPGUI);
		if (mGroupBut != null) mGroupBut.setVisible(isSAPGUI || hasMsgId);
		if (mNameBut != null) mNameBut.setVisible(isSAPGUI);
		// Switching the owner of a property needs at least two services on the path to cycle
		// through.
		if (mPropNodeSwitch != null) mPropNodeSwitch.setVisible(!mUseServiceModel && (mServicePath != null) && (mServicePath.size() > 1));
		if (mCleanupBut != null) mCleanupBut.setVisible(isSAPGUI);
		if (mAppServerBut != null) mAppServerBut.setVisible(isSAPGUI);
		if (mSNCOp != null)
		{
			mSNCOpLab.setVisible(isSAPGUI);
			mSNCOp.setVisible(isSAPGUI);
			mSNCssoOff.setVisible(isSAPGUI);
			showSecOp();
		}

		if (mSecTrustLevelCombo != null) {
			mSecTrustLevelCombo.setVisible(!mUseServiceModel && hasTrustLevel());
			mSecTrustLevelLab.setVisible(!mUseServiceModel && hasTrustLevel());
			showTrustLevel();
		}
		if (buttonPanel1 != null) {
			buttonPanel1.setVisible(!mUseServiceModel && hasTrustLevel());
		}
		if (buttonPanel2 != null) {
			buttonPanel2.setVisible(true);
		}
	}

	/**
	 * An item can carry a message server only when its target service is a LandscapeServiceMSI.
	 */
	private boolean canHaveMS()
	{
		boolean hasMsgId = (mItem.getTargetService(mLand) instanceof LandscapeServiceMSI);

		return hasMsgId;
	}

	/**
	 * Syncs the SNC combo and the no-SSO checkbox from the "sncop" and "sncnosso" properties. The
	 * value may arrive as a String or an Integer; an empty or unparsable string gives -1, which
	 * maps to index 0 (Off). Example: "9" maps to index 4, "2" maps to index 2, and 5 maps to 0.
	 */
	private void showSecOp()
	{
		if (!mUseServiceModel)
		{
			// show selected secure value
			Object val = mWSTableModel.getValue("sncop");
			if (val != null)
			{
				int valInt = -1;
				if (val instanceof String)
				{
					try
					{
						if (((String)val).length() > 0)
							valInt = Integer.valueOf((String) val);
					}
					catch (NumberFormatException exc)
					{
					}
				}
				else if (val instanceof Integer)
				{
					valInt = ((Integer)val).intValue();
				}
				int newSelIdx = mSNCOp.getSelectedIndex();
				switch (valInt)
				{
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
						newSelIdx = 0;
						break;
				}
				// don't trigger a change event in combobox
				if (mSNCOp.getSelectedIndex() != newSelIdx)
					mSNCOp.setSelectedIndex(newSelIdx);
			}

			// show ssooff
			boolean sel = false;
			// If the property exists and differs from the checkbox, the checkbox follows it:
			// Boolean.TRUE selects it, and any other value clears it. If it matches, the checkbox
			// stays as it is. A missing property leaves sel false and clears the checkbox.
			Object valSSOoff = mWSTableModel.getValue("sncnosso");
			if ( (valSSOoff != null) && (!valSSOoff.equals(mSNCssoOff.isSelected())) )
				sel = valSSOoff.equals(Boolean.TRUE);
			else if (valSSOoff != null)
				sel = mSNCssoOff.isSelected();
			if (mSNCssoOff.isSelected() != sel)
				mSNCssoOff.setSelected(sel);
		}
	}
	/**
	 * Selects the stored trust level for the current key, but only for trust-level types and only
	 * while the property model is shown.
	 */
	private void showTrustLevel()
	{
		if (mUseServiceModel)
			return;
		if (hasTrustLevel())
		{
			mSecTrustLevelCombo.setSelectedItem(getTrustLevel());
		}
	}

	/**
	 * Returns null when no key can be built, for example when no message server is set.
	 */
	private TrustLevel getTrustLevel()
	{
		TrustLevel tl = null;

		String msName = getTrustLevelKey();
		if (msName != null)
			tl = GuiConfiguration.getTrustLevel(msName);

		return tl;
	}

	/**
	* @return key for storing Trust-Level
	* For SAPGUI the trustKey is uniquely identified by Messageserver(r3name) + Router
	* So for uniqueness the key will be build by r3name@routerstring.
	*/
	private String getTrustLevelKey()
	{
		String trustKey = getMSName();
		if (trustKey != null)
		{
			if (mItem.getTargetServiceType(mLand) == ServiceType.SAPGUI)
			{
				String valProp = getPropValue("routerid");
				if (valProp != null)
				{
					LandscapeRouter router = (LandscapeRouter) mLand.getRouters().get(valProp);
					if (router != null)
						trustKey += "@" + router.getRouterString();
				}
			}
		}
		return trustKey;
	}

	/**
	 * Creates a new model each time; the other model field is nulled, so code that uses the null
	 * one must be guarded by mUseServiceModel. The service model is filled from mServicePath,
	 * which the model-toggle branch ensures is non-null first.
	 */
	private TableModel createTabModel()
	{
		TableModel model;
		if (mUseServiceModel)
		{
			mWSTableModel = null;
			mWSServiceTableModel = new WSServicePathModel();
			mWSServiceTableModel.setNodeItem(mItem, mServicePath);
			model = mWSServiceTableModel;

		}
		else
		{
			mWSServiceTableModel = null;
			mWSTableModel = new WSTableModel();
			mWSTableModel.setNodeItem(mItem, mService);
			model = mWSTableModel;
		}
		return model;
	}

	/**
	 * Property model: the key and service columns get width 10, the value column 200. Service
	 * model: the key column gets 100 and all others 200. These are preferred widths, which
	 * JTable's resize mode then distributes.
	 */
	private void updateTableWidth()
	{
		int maxCol = 2;
		int prefWidth = 10;
		if (mUseServiceModel)
		{
			maxCol = 1;
			prefWidth = 100;
		}

		javax.swing.table.TableColumn column = null;
		for (int i = 0; i < mTable.getColumnModel().getColumnCount(); i++)
		{
			column = mTable.getColumnModel().getColumn(i);
			if (i < maxCol)
				column.setPreferredWidth(prefWidth);
			else
				column.setPreferredWidth(200);
		}
	}

	/**
	 * Tasks to be done when Dialog gets closed.
	 */
	private void cleanUp()
	{
		setVisible(false);
		dispose();
		if (mEditItems.contains(this))
			mEditItems.remove(this);
	}

	/**
	 * Commits an in-progress cell edit so that the typed value reaches the model before a save or
	 * a model switch reads it.
	 */
	private void checkTableEdit()
	{
		if (mTable.isEditing() && mTable.getCellEditor() != null)
			mTable.getCellEditor().stopCellEditing();
	}

	/**
	 * SAPGUI only. It builds "<system> [<server host>]", preferring the "systemid" property and
	 * falling back to the message server name; any ":port" is cut from the server. Example: no
	 * systemid, message server "ABC", server "host1:3200" gives "ABC [host1]".
	 */
	private void updateName()
	{
		if (mItem.getTargetServiceType(mLand) == ServiceType.SAPGUI)
		{
			String msname = getPropValue("systemid");
			if (msname == null)
				msname = getMSName();
			String grpServer = getPropValue("server");
			if ((grpServer != null) && (grpServer.contains(":")))
				grpServer = grpServer.substring(0, grpServer.indexOf(":"));
			String name = msname + " [" + grpServer + "]";

			// Check if Name is available, if not create a long name
    		// check for duplicate entry and add an increment
    		Enumeration<?> children = mItem.getParent().children();
    		name = LandscapeUtil.getNextName(mLand, children, mItem, name);

    		mWSTableModel.setValue("name", name);
		}
	}

	/**
	 * Only SAPGUI and WDA targets carry a trust level; this decides whether the trust-level
	 * controls are shown and saved.
	 */
	private boolean hasTrustLevel()
	{
		ServiceType type = mItem.getTargetServiceType(mLand);
		return  (type == ServiceType.SAPGUI) || (type  == ServiceType.WDA);
	}

	/**
	 * @return the messageserver name, used for later use
	 * E.g. trustlevel management.
	 */
	private String getMSName()
	{
		String msName = null;
		if (hasTrustLevel())
		{
			if (mItem.getTargetServiceType(mLand) == ServiceType.SAPGUI)
			{
				String valProp = getPropValue("msid");
				if (valProp != null)
				{
					LandscapeMessageServer ms  =  mLand.getMS().get(valProp);
					if (ms  != null)
						msName = ms.getName();
				}
			}
			else if (mItem.getTargetServiceType(mLand) == ServiceType.ABAPMOBILE)
			{
				String valProp = getPropValue("url");
				if (valProp != null)
				{
					URL url;
					try
					{
						url = new URL(valProp);
						String retVal = url.getHost();
						int port = url.getPort();
						if (port == -1)
						{
							port = url.getDefaultPort();
						}
						msName = retVal + ":" + String.valueOf(port);
					}
					catch (MalformedURLException e)
					{
					}
				}
			}
		}
		return msName;
	}

	/**
	 * Reads from the property model's properties, so it needs mWSTableModel to be set. It returns
	 * null when the key is missing or its value is null, and the value's toString otherwise.
	 */
	private String getPropValue(String key)
	{
		String valProp = null;
		LandscapeProperty prop = mWSTableModel.mProperties.get(key);
		if (prop != null)
		{
			Object objVal = prop.getValue();
			if (objVal != null)
			{
				valProp = objVal.toString();
			}
		}
		return valProp;
	}

	/**
	 * Builds and shows a popup of groups and servers below the clicked button. For SAPGUI, FIORI
	 * and NWBC the list comes from getGroupAppsvr(hostspec), called by reflection on a class
	 * loaded by name; for ABAPMOBILE it is the message server's ITS application servers. Each
	 * entry is a String array: the kind, the label, and for servers the value put into the action
	 * command.
	 */
	private void showGroupServerPopup(final Component  comp)
	{
		if (mUseServiceModel)
			return;
		ServiceType type = mItem.getTargetServiceType(mLand);
		if (!canHaveMS())
			return;

		String val = getPropValue("msid");
		if (val != null)
		{
			ArrayList<?> textVal = null;
			LandscapeMessageServer ms  =  mLand.getMS().get(val);
			if (ms != null)
			{
				if ((type == ServiceType.SAPGUI) || (type == ServiceType.FIORI) || (type == ServiceType.NWBC))
				{
					String routerId = getPropValue("routerid");
					String msHostSpec = ms.getMessageServerHostspec(mLand, routerId);
					Object clazz = Dynamic.createObject(
						"com.sap.platin.r3.logon.util.GuiConnectionDialogSAPGUILS",
						null,
						null,
						getClass().getClassLoader());
					if (clazz != null)
					{
						Class<?>[] paramList = new Class<?>[] {String.class};
						Object[] args = new Object[] {msHostSpec};
						Object retVal = Dynamic.callMethod(clazz, "getGroupAppsvr", paramList, args);
						if (retVal != null)
							textVal = (ArrayList)retVal; // groups and application-servers
						else
						{
							Toolkit.getDefaultToolkit().beep();
							T.raceError("GuiConnectionDialogLS.showGroupServerPopup() No group or applicationserver available for <" + msHostSpec + ">!");
						}
					}
				}
				else if (type == ServiceType.ABAPMOBILE)
				{
					textVal  =  ms.getAppServer(ServerType.ITS);
				}

				// ABAPMOBILE shows a popup even with an empty list, because it always gets the
				// leading "Messageserver" entry.
				if (textVal != null && ((textVal.size() > 0) || (type == ServiceType.ABAPMOBILE)))
				{
					JPopupMenu pop = new JPopupMenu("Groups");
					JMenuItem item;
					if (type == ServiceType.ABAPMOBILE)
					{
						item = new JMenuItem("Messageserver");
						// A bare "serverselITS" command has an empty suffix, so setITSServer
						// clears "server" and sets mode 0.
						item.setActionCommand("serverselITS");
						item.addActionListener(mHandler);
						pop.add(item);
					}

					for (int i=0; i< textVal.size(); i++)
					{
						String[] itemText  =  (String[]) textVal.get(i);
						if (itemText[0].equals(kComGroupSel))
						{
							item = new JMenuItem(itemText[1]);
							// The group name travels in the command, for example "groupselG1" for
							// group G1, and the kComGroupSel branch strips the prefix again.
							item.setActionCommand(kComGroupSel + itemText[1]);
							item.addActionListener(mHandler);
							pop.add(item);
						}
						else if (itemText[0].equals(kComAppServerSel) || itemText[0].equals("serverselITS"))
						{
							String typeServer = itemText[0];
							item = new JMenuItem(itemText[1]);
							item.setActionCommand(typeServer + itemText[2]);
							item.addActionListener(mHandler);
							pop.add(item);
						}
					}
					pop.show(comp, 0, comp.getHeight());
				}
			}
		}
	}

	/** Internal action handler for GuiConnectionDialog.
	 */
	class Handler implements ActionListener, CellEditorListener, WindowListener, ListSelectionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			String com = e.getActionCommand();

			if (com.equals(kComClose))
			{
				// The dialog is disposed first; listeners still receive the cancel event from the
				// disposed dialog.
				cleanUp();
				firePropertyChange(kPropCancel, mItem.getID(), null);
			}
			else if (isEditMode() && (com.equals(kComSave) || com.equals(kComSaveTop) || com.equals(kComSaveLovestService)))
			{
				// save workspace
				if (!mUseServiceModel)
				{
					checkTableEdit();
					// Save Item calls saveToTopLevel, Save Lowest-Service calls save, and plain
					// Save calls saveToTopLevelService; each variant also stores the trust level.
					if (com.equals(kComSaveTop))
					{
						mWSTableModel.saveToTopLevel();
					}
					else if (com.equals(kComSaveLovestService))
					{
						mWSTableModel.save();
					}
					else
					{
						mWSTableModel.saveToTopLevelService();
					}
				}

				// The event's payload has the parent at 0, the item at 1, then the path services;
				// for example, path [S1, S2] gives [parent, item, S1, S2].
				ArrayList<LandscapePropertyI> items = new ArrayList<LandscapePropertyI>();
				if (mServicePath != null)
					items.addAll(mServicePath);
				items.add(0, mParent);		// insert converted LandscapeTreeNode to ServicePathList...
				items.add(1, mItem);		// ... to use the same list of all converted LandscapePropertyI
				// The old value is null for a new connection and the item ID otherwise.
				firePropertyChange(kPropSave, mNewMode ? null : mItem.getID(), items);
				cleanUp();
			}
			else if (com.equals(kComSelectService))
			{
				// Opens the service picker, which returns null on cancel. If the current service
				// is a link and the pick is not, the link is retargeted; otherwise the item's own
				// service is replaced. Then the path, models, path buttons, visibility and type
				// combo are refreshed.
				if (mNewMode)
				{
					GuiServiceDialog sd = new GuiServiceDialog(GuiConnectionDialogLS.this, mLand);
					LandscapeService ls = sd.getService();
					if (ls != null)
					{
						LandscapeService serv = mWSTableModel.getService();
						if ( (serv != null) && (serv.getServiceType() == ServiceType.Link) && (ls.getServiceType() != ServiceType.Link)  )
						{
							LandscapeServiceLink linkServ = (LandscapeServiceLink) serv;
							linkServ.setLink(ls.getID());
						}
						else
						{
							mItem.setServiceId(ls.getID());
							mService = ls;
						}
						mServicePath = mItem.getServicePath(mLand);
						if (mUseServiceModel)
						{
							mWSServiceTableModel.setNodeItem(mItem, mServicePath);
						}
						// Rebuilding the path buttons is deferred to a later event-dispatch turn,
						// after this handler has finished.
						SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									mServicePathButtons.createPathButtons();
									mServicePathButtons.repaint();
								}
							}
						);
						mWSTableModel.setNodeItem(mItem, mService);
						serviceSelected();
						ServiceType st = mService.getServiceType();
						if  (!mServiceCombo.getSelectedItem().equals(st))
							mServiceCombo.setSelectedItem(st);
					}
				}
			}
			else if (com.equals(kComSelectType))
			{
				ServiceType serviceType = (ServiceType) mServiceCombo.getSelectedItem();
				if (serviceType != null)
				{
					// Returns early when the target type already matches, so setting the combo
					// programmatically to the current type creates no new service.
					ServiceType current = mItem.getTargetServiceType(mLand);
					if ((current != null) && (current.equals(serviceType)))
						return;

					try
					{
						// The new service is temporary in the landscape, like those made by
						// newConnection. If anything throws, it is logged, and the state stays as
						// far as the steps got.
						LandscapeService ls = LandscapeService.createService(serviceType);
						mLand.addTMPService(ls);
						mItem.setService(ls);
						mService = ls;
						mServicePath = mItem.getServicePath(mLand);
						if (mUseServiceModel)
						{
							mWSServiceTableModel.setNodeItem(mItem, mServicePath);
						}
						SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									mServicePathButtons.createPathButtons();
									mServicePathButtons.repaint();
								}
							}
						);
						mWSTableModel.setNodeItem(mItem, mService);
						serviceSelected();

					}
					catch (Exception e1)
					{
						T.raceError("Exception when changing servicetype", e1);
					}
				}
			}
			else if (com.startsWith(kComItem))
			{
				// "item0" shows the item with its service; "itemN" shows path entry N-1 alone, so
				// "item2" shows mServicePath.get(1).
				int idx = Integer.valueOf(com.substring(kComItem.length())).intValue();
				if (mNewMode && ((e.getModifiers() & ActionEvent.ALT_MASK ) != 0))
				{
				}

				if ((idx >= 0) && (!mUseServiceModel))
				{
					if (idx > 0)
					{
						idx--;
						mWSTableModel.setService(mServicePath.get(idx));
					}
					else
					{
						mWSTableModel.setNodeItem(mItem, mService);
					}
				}
			}
			else if (com.equals(kComPropSwitch))
			{
				if (mUseServiceModel)
					return;
				if (mServicePath.size() < 2)
					return;
				int row = mTable.getSelectedRow();
				if (row < 0)
					return;
				// JTable passes a negative column through unconverted, so column -1 reaches the
				// model, which returns the LandscapeProperty object for the view row.
				LandscapeProperty prop = (LandscapeProperty)mTable.getValueAt(row, -1);
				LandscapePropertyI node = prop.getNode();
				int idx = mServicePath.indexOf(node);
				if (idx >= 0)
				{
					LandscapeProperties props = mWSTableModel.getProperties();
					if (! props.canSetEditable(prop))
						return;

					// Moves the property's owner one step back along the path, wrapping around;
					// with 3 services, index 0 becomes 2, and 2 becomes 1.
					idx = (idx - 1 + mServicePath.size()) % mServicePath.size();
					node = mServicePath.get(idx);
					props.setEditable(prop, node);

					// The event must carry the model row, because the selected row is a view index
					// under the sorter.
					int modelRow = mTable.convertRowIndexToModel(row);
					TableModelEvent event = new TableModelEvent(mWSTableModel, modelRow, modelRow);
					mWSTableModel.fireTableChanged(event);
				}
			}
			else if (com.equals(kComPropAddRef))
			{
				int row = mTable.getSelectedRow();
				addProp(row, true);
			}
			else if (com.equals(kComPropRemoveRef))
			{
				int row = mTable.getSelectedRow();
				removeProp(row, true);
			}
			else if (com.startsWith(kComServiceModel))
			{
				// The pending edit is committed before the model it belongs to is replaced.
				checkTableEdit();
				mUseServiceModel = ((JCheckBox)e.getSource()).isSelected();
				// The service model needs a path; without one, the checkbox is reset and the
				// property model stays in use.
				if (mUseServiceModel && mServicePath  ==  null)
				{
					T.raceError("GuiConnectionDialogLS.Handler.actionPerformed() <" + kComServiceModel + "> ServicePath == null!");
					mUseServiceModel = false;
					((JCheckBox)e.getSource()).setSelected(mUseServiceModel);
				}
				mTable.setModel(createTabModel());
				// A new sorter is needed, because the old one is bound to the replaced model.
				mTable.setRowSorter(new WSTableRowSorter(mTable.getModel()));
				updateTableWidth();
				serviceSelected();
				updateEnableState();
			}
			else if (com.equals(kComAppSrvDirect))
			{
				String srv = null;
				String appMode  =  "1"; // mode  ==  1 ==>  direct applicationserver

				// The current server is offered as default only when the mode is direct, because
				// in group mode "server" holds a group name.
				if (appMode.equals(getPropValue("mode")))
				{
					srv = getPropValue("server");
				}

				if (srv == null)
					srv = "appserver.acme.com:1234";

				String appserver = BasicJOptionPane.showInputDialog(GuiConnectionDialogLS.this,
								"Enter a application server and port", srv);

				// Null means the input dialog was cancelled. The text is stored as typed, without
				// hostspec parsing.
				if (appserver != null)
				{
					setAppServer(appserver, false);
					showAndScrollToSAPGUI("server");
				}
			}
			else if (com.equals(kComMSrv))
			{
				if (mUseServiceModel)
					return;
				if (!canHaveMS())
					return;
				String id = getPropValue("msid");

				// Show dialog in correct mode
				// Edit, if ctrl-click
				GuiServerDialog.Mode mode = GuiServerDialog.Mode.Select;
				if ( (e.getModifiers() & ActionEvent.CTRL_MASK) != 0)
					mode = GuiServerDialog.Mode.SelectAndEdit;
				// Set to view mode, if in frozen mode or inactive
				if (!isEditMode())
					mode = GuiServerDialog.Mode.View;
				GuiServerDialog dlg = GuiServerDialog.showMessageServerDialog(GuiConnectionDialogLS.this, mLand, mode, id);
				if (mEditMode && dlg.getSelectedData() != null)
				{
					setMessageServer(dlg.getSelectedData());
					showAndScrollTo("msid");
				}
			}
			else if (com.equals(kComRouter))
			{
				if (mUseServiceModel)
					return;
				if (mItem.getTargetServiceType(mLand)  !=  ServiceType.SAPGUI) // Router only supported in SAPGUI
					return;
				// alt-click removes the router
				if ( (e.getModifiers() & ActionEvent.ALT_MASK) != 0)
				{
					// setValue ignores the call when the item has no "routerid" row.
					mWSTableModel.setValue("routerid", null);
				}
				else
				{
					String id = getPropValue("routerid");

					// Show dialog in correct mode
					// Edit, if ctrl-click
					GuiServerDialog.Mode mode = GuiServerDialog.Mode.Select;
					if ( (e.getModifiers() & ActionEvent.CTRL_MASK) != 0)
						mode = GuiServerDialog.Mode.SelectAndEdit;
					// Set to view mode, if in frozen mode or inactive
					if (!isEditMode())
						mode = GuiServerDialog.Mode.View;
					GuiServerDialog dlg = GuiServerDialog.showRouterDialog(GuiConnectionDialogLS.this, mLand, mode, id);
					if (mEditMode && dlg.getSelectedData() != null)
					{
						setRouter(dlg.getSelectedData());
						showAndScrollToSAPGUI("routerid");
					}
				}
			}
			else if (com.equals(kComGroupSrv))
			{
				if (mUseServiceModel)
					return;
				if (!canHaveMS())
					return;
				// show servergroup selction popup-menu
				showGroupServerPopup((Component)e.getSource());
			}
			else if (com.startsWith(kComGroupSel))
			{
				if (mUseServiceModel)
					return;
				String group = com.substring(kComGroupSel.length());
				mWSTableModel.setValue("server", group);
				// Mode 0 marks "server" as a group name, while setAppServer uses mode 1 for a
				// direct server.
				mWSTableModel.setValue("mode", Integer.valueOf(0));
				showAndScrollToSAPGUI("server");
			}
			else if (com.startsWith(kComAppServerSel))
			{
				if (mUseServiceModel)
					return;

				String appserver = com.substring(kComAppServerSel.length());
				setAppServer(appserver, true);
				showAndScrollToSAPGUI("server");
			}
			else if (com.startsWith("serverselITS"))
			{
				if (mUseServiceModel)
					return;

				String itsserver = com.substring("serverselITS".length());
				setITSServer(itsserver);
				showAndScrollToSAPGUI("server");
			}
			else if (com.equals(kComSecOp))
			{
				if (mUseServiceModel)
					return;
				// The combo index is translated to the stored value by setSNCOp through kSNCvals.
				int sncIdx = mSNCOp.getSelectedIndex();
				setSNCOp(sncIdx);
				showAndScrollToSAPGUI("sncop");
			}
			else if (com.equals(kComSNCssoOff))
			{
				if (mUseServiceModel)
					return;
				mWSTableModel.setValue("sncnosso", mSNCssoOff.isSelected());
				showAndScrollToSAPGUI("sncnosso");
			}
			else if (com.startsWith(kComName))
			{
				updateName();
				showAndScrollToSAPGUI("name");
			}
			else if (com.startsWith(kComCleanup))
			{
				cleanupModel();
			}
		}

		/**
		 * Row selection and scrolling are done only for SAPGUI items; for other types, the key is
		 * dropped and nothing happens.
		 */
		private void showAndScrollToSAPGUI(String key)
		{
			if (mItem.getTargetServiceType(mLand) != ServiceType.SAPGUI)
				key = null;
			showAndScrollTo(key);
		}

		/**
		 * Looks up the model row for the key, converts it to the view row under the current sort,
		 * selects it and scrolls it into view; an unknown key does nothing.
		 */
		private void showAndScrollTo(String key)
		{
			if (key == null)
				return;
			int row = mWSTableModel.getRowForKey(key);
			if (row >= 0)
			{
				int rowView = mTable.convertRowIndexToView(row);
				mTable.getSelectionModel().setSelectionInterval(rowView, rowView);
				Rectangle rect  =  mTable.getCellRect(rowView, 0, true);
				mTable.scrollRectToVisible(rect);

			}
		}

		private void cleanupModel()
		{
			mWSTableModel.getProperties().cleanupProperties();
			// A structure event, not a row event, because the cleanup may change the set of rows.
			mWSTableModel.fireTableStructureChanged();
		}

		/**
		 * With hostspecFormat set, the hostspec is parsed into host and port and stored as
		 * "host:port"; if parsing returns null, the raw text is kept. In both cases mode 1 marks a
		 * direct server.
		 */
		private void setAppServer(String appserver, boolean hostspecFormat)
		{
			String server = appserver;
			String [] hp;
			if (hostspecFormat)
			{
				hp  =  LandscapeUtil.getHostPortFromHostspec(appserver);
			    if (hp != null)
					server = hp[0] + ":" + hp[1];
			}
			mWSTableModel.setValue("server", server);
			mWSTableModel.setValue("mode", Integer.valueOf(1));
		}

		/**
		 * An empty name is the popup's "Messageserver" entry: the server is cleared and mode 0 is
		 * set; any other name sets a direct server in mode 1.
		 */
		private void setITSServer(String itsserver)
		{
			if (itsserver.length()  ==  0)
			{
				mWSTableModel.setValue("server", "");
				mWSTableModel.setValue("mode", Integer.valueOf(0));
			}
			else
			{
				mWSTableModel.setValue("server", itsserver);
				mWSTableModel.setValue("mode", Integer.valueOf(1));
			}
		}

		/**
		 * For SAPGUI, the trust-level combo is refreshed, because the trust key is built from the
		 * message server.
		 */
		private void setMessageServer(LandscapeDataUUID data)
		{
			LandscapeMessageServer ms = (LandscapeMessageServer) data;
			mWSTableModel.setValue("msid", ms.getID());	// messageserver id to selected CompactTable row
			if (mItem.getTargetServiceType(mLand) == ServiceType.SAPGUI)
			{
				showTrustLevel();
			}
		}

		private void setRouter(LandscapeDataUUID data)
		{
			LandscapeRouter router = (LandscapeRouter) data;
			mWSTableModel.setValue("routerid", router.getID());	// router id to selected CompactTable row
		}

		/**
		 * An index outside kSNCvals, such as -1 for no selection, writes nothing. Example: index 3
		 * stores sncop 3; because it is above 0, the SNC name is fetched by reflection from
		 * getSNCName(hostspec, group). Off stores an empty "sncname".
		 */
		private void setSNCOp(int sncIdx)
		{
			int sncop = 0;
			if ((sncIdx >= 0 ) && (sncIdx < kSNCvals.length))
			{
				sncop = kSNCvals[sncIdx];
				mWSTableModel.setValue("sncop", Integer.valueOf(sncop));

				String sncName = "";
				if (sncop > 0)
				{
					// get SNC name via the messageserver
					String val = getPropValue("msid");
					if (val != null)
					{
						LandscapeMessageServer ms = mLand.getMS().get(val);
						if (ms != null)
						{
							String routerId = getPropValue("routerid");
							String msHostSpec = ms.getMessageServerHostspec(mLand, routerId);
							String group = getPropValue("server");

							Object clazz = Dynamic.createObject(
								"com.sap.platin.r3.logon.util.GuiConnectionDialogSAPGUILS",
								null,
								null,
								getClass().getClassLoader());
							if (clazz != null)
							{
								Class<?>[] paramList = new Class<?>[] {String.class, String.class};
								Object[] args = new Object[] {msHostSpec, group};
								Object retVal = Dynamic.callMethod(clazz, "getSNCName", paramList, args);
								if (retVal != null)
									sncName = (String)retVal;
							}
						}
					}
				}
				mWSTableModel.setValue("sncname", sncName);
			}
		}

		public void editingStopped(ChangeEvent e)
		{

		}
		public void editingCanceled(ChangeEvent e)
		{
		}

		public void windowOpened(WindowEvent e)
		{
		}
		/**
		 * Closing through the window frame unregisters the dialog, like Cancel, but fires no
		 * cancel event.
		 */
		public void windowClosing(WindowEvent e)
		{
			cleanUp();
		}
		public void windowClosed(WindowEvent e)
		{
		}
		public void windowIconified(WindowEvent e)
		{
		}
		public void windowDeiconified(WindowEvent e)
		{
		}
		public void windowActivated(WindowEvent e)
		{
		}
		public void windowDeactivated(WindowEvent e)
		{
		}

		public void valueChanged(ListSelectionEvent e)
		{
			// Skips the intermediate events of a drag selection, and updates once the selection
			// settles.
			if (e.getValueIsAdjusting())
				return;

			updateEnableState();
		}

		/**
		 * The "+" and "-" buttons are shown only for link services; each is enabled by a dry run
		 * of addProp or removeProp with execute false on the selected row.
		 */
		private void updateEnableState()
		{
			int row = mTable.getSelectedRow();

			if (mPropRemoveRef  !=  null)
			{
				mPropRemoveRef.setVisible(!mUseServiceModel && (mService instanceof LandscapeServiceLink));
				boolean enable = removeProp(row, false);
				mPropRemoveRef.setEnabled(enable);
			}

			if (mPropAddRef  !=  null)
			{
				mPropAddRef.setVisible(!mUseServiceModel && (mService instanceof LandscapeServiceLink));
				boolean enable = addProp(row, false);
				mPropAddRef.setEnabled(enable);
			}
		}

		/**
		 * Checks, and if execute is set performs, moving the selected property's ownership from
		 * another service on the path to the link service itself, filling in the default when the
		 * value is null. It returns whether the move is possible.
		 */
		private boolean addProp(int row, boolean execute)
		{
			if (row < 0 || mUseServiceModel)
				return false;
			if ((mServicePath == null) || (mServicePath.size() < 2))
				return false;
			boolean ret = false;
			LandscapeProperty prop = (LandscapeProperty)mTable.getValueAt(row, -1);
			LandscapePropertyI node = prop.getNode();
			int idx = mServicePath.indexOf(node);
			if (idx >= 0)
			{
				ServiceType st = mService.getServiceType();
				if (st.equals(ServiceType.Link) && (!node.equals(mService)))
				{
					LandscapeProperties props = mWSTableModel.getProperties();
					if (! props.canSetEditable(prop))
						return ret;
					ret = true; // Property can be changed => add can be done
					if (execute)
					{
						props.setEditable(prop, mService);
						if (prop .getValue()  ==  null)
							prop.setValue(prop.getDefault());

						int modelRow = mTable.convertRowIndexToModel(row);
						TableModelEvent event = new TableModelEvent(mWSTableModel, modelRow, modelRow);
						mWSTableModel.fireTableChanged(event);
					}
				}

			}
			return ret;
		}

		/**
		 * The reverse of addProp: a property owned by the link is handed to the next service on
		 * the path. It fails when the link is the last path entry, because no next owner exists.
		 */
		private boolean removeProp(int row, boolean execute)
		{
			if (row < 0 || mUseServiceModel)
				return false;
			if ((mServicePath == null) || (mServicePath.size() < 2))
				return false;
			boolean ret = false;
			LandscapeProperty prop = (LandscapeProperty)mTable.getValueAt(row, -1);
			LandscapePropertyI node = prop.getNode();
			int idx = mServicePath.indexOf(node);
			if (idx >= 0)
			{
				ServiceType st = mService.getServiceType();
				if (st.equals(ServiceType.Link) && node.equals(mService))
				{
					// can only be removed with an valid service-path otherwise no property can be found.
					if (prop.isValueEditable())
					{
						LandscapeProperties props = mWSTableModel.getProperties();
						if (! props.canSetEditable(prop))
							return ret;
						idx++;
						if (idx >= mServicePath.size())
							return ret;
						node = mServicePath.get(idx);
						ret = true; // property can be removed
						if (execute)
						{
							props.setEditable(prop, node);
							int modelRow = mTable.convertRowIndexToModel(row);
							TableModelEvent event = new TableModelEvent(mWSTableModel, modelRow, modelRow);
							mWSTableModel.fireTableChanged(event);
						}
					}
				}
			}
			return ret;
		}
	}

	/** ServicePath buttons
	 */
	class ServicePath extends JPanel
	{
		ServicePath()
		{
			setLayout(new FlowLayout(FlowLayout.LEADING));
			setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
			createPathButtons();
		}

		void createPathButtons()
		{
			// Rebuilding clears the old buttons and presses the item button again; revalidate
			// makes the changed children lay out.
			removeAll();

			ButtonGroup bg  =  new ButtonGroup();
			JToggleButton label = new JToggleButton( Language.getLanguageString("glf_item", "Item"));
			label.setToolTipText(mItem.getID());
			label.setSelected(true);
			label.setActionCommand(kComItem +  "0");
			label.addActionListener(mHandler);
			bg.add(label);
			add(label);

			if (mServicePath != null)
			{
				for (int i = 0; i < mServicePath.size(); i++)
				{
					LandscapeService service = mServicePath.get(i);
					label = new JToggleButton(service.getServiceType().toString());
					label.setToolTipText(service.getID());
					label.setActionCommand(kComItem +  (i+1));
					label.addActionListener(mHandler);
					bg.add(label);
					add(label);
				}
			}
			revalidate();
		}
	}

	/** table-render for workspace-manager
	 */
	class WSCellRenderer extends DefaultTableCellRenderer
	{

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			if (mUseServiceModel && (column !=1 ) && (value != null) && ("".equals((value.toString()))) )
				value = "-";
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

			boolean editable = table.isCellEditable(row, column);

			if (!isSelected)
	        {
				if (editable)
					setBackground(UIManager.getColor("Table.background"));
				else
					setBackground(UIManager.getColor("List.disabledBackground"));
	        }
	        else if (editable)
	        {
				setBackground(UIManager.getColor("Table.alternate1Background"));
	        }

			return this;
		}
	}


	/** table-model for workspace-manager
	 */
	class WSTableModel implements TableModel
	{
		private LandscapeProperties mProperties;
		private ArrayList<TableModelListener> mListener = new ArrayList<TableModelListener>();

		WSTableModel()
		{
			mProperties = new LandscapeProperties(mLand);
		}

		public void setNodeItem(LandscapeItem item, LandscapeService service)
		{
			// Replaces all rows, so a structure event is fired rather than a row update.
			mProperties.setNodeItem(item, service); //resets and prepares mProperties
			fireTableStructureChanged();
		}

		public void setService(LandscapeService service)
		{
			mProperties.setService(service);
			fireTableStructureChanged();
		}

		public LandscapeService getService()
		{
			return mProperties.getService();
		}

		/**
		 * Property changes are written only in edit mode; saveTrustLevel checks edit mode again on
		 * its own.
		 */
		protected  void save()
		{
			// properties are only saved in edit mode
			if (isEditMode())
				mProperties.save();
			saveTrustLevel();
		}

		protected  void saveToTopLevel()
		{
			if (isEditMode())
				mProperties.saveToTopLevel();
			saveTrustLevel();
		}

		protected  void saveToTopLevelService()
		{
			if (isEditMode())
				mProperties.saveToTopLevelService();
			saveTrustLevel();
		}

		/**
		 * Writes the trust level only when the key can be built, and only if the selection differs
		 * from the stored level; stored L1 with selected L2 assigns L2 to the key.
		 */
		protected  void saveTrustLevel()
		{
			if (isEditMode() && hasTrustLevel())
			{
				TrustLevel tl = getTrustLevel();
				String trustKey = getTrustLevelKey();
				if (trustKey == null) {
					return;
				}
				TrustLevel tlSel = (TrustLevel) mSecTrustLevelCombo.getSelectedItem();
				if ( (tlSel == null) || ( !tlSel.equals(tl) ) )
				{
					GuiConfiguration.assignTrustLevel(trustKey, tlSel);
				}
			}
		}

		/////////////////////////////////////////////////////////////// TABLE MODEL METHODES

		public int getRowCount()
		{
			return mProperties.size();
		}

		/**
		 * Three columns: property key, owning service type, and value.
		 */
		public int getColumnCount()
		{
			return 3;
		}

		public String getColumnName(int columnIndex)
		{
			switch (columnIndex)
			{
				case 0:
					return Language.getLanguageString("glf_property", "Property");
				case 1:
					return Language.getLanguageString("glf_service", "Service");
				case 2:
					return Language.getLanguageString("wcd_value", "Value");
				default:
					return null;
			}
		}

		public Class<?> getColumnClass(int columnIndex)
		{
			return String.class;
		}

		public boolean isCellEditable(int rowIndex, int columnIndex)
		{
			if (!isEditMode())
				return false;

			LandscapeProperty prop = mProperties.get(rowIndex);
			if (prop != null)
			{
				if (columnIndex == 0)
					return prop.isKeyEditable();
				else if (columnIndex == 1)
					return false;
				else
					return prop.isValueEditable();
			}
			else
				return false; // should never happen
		}


		/**
		 * Column -1 returns the LandscapeProperty itself for handlers. Column 1 shows the owner's
		 * type string, and when both the current service and the owner are links on a path longer
		 * than 2, adds the owner's 1-based position, such as " (2)". A null value shows as "".
		 */
		public Object getValueAt(int rowIndex, int columnIndex)
		{
			LandscapeProperty prop = mProperties.get(rowIndex);
			Object val = "";
			if (columnIndex == -1)
			{
				val = prop;
			}
			else if (columnIndex == 0)
				val = prop.getKey();
			else if (columnIndex == 1)
			{
				if (prop.getNode() instanceof LandscapeService)
				{
					val = ((LandscapeService)prop.getNode()).getTypeString();
				}
				if ( (getService() instanceof LandscapeServiceLink) && (prop.getNode() instanceof LandscapeServiceLink) )
				{
					ArrayList<LandscapeService> path = getService().getServicePath();
					if ( (path != null) && (path.size() > 2) )
					{
						LandscapeServiceLink link  = (LandscapeServiceLink) prop.getNode();
						int idx = path.indexOf(link);
						if (idx >= 0)
							val = val + " (" + (idx + 1) + ")";
					}
				}
			}
			else
			{
				Object objVal = prop.getValue();
				if (objVal != null)
				{
					val = objVal;
				}
			}

			return val;
		}

		/**
		 * Returns the value column of the first row with the key, or null when no row has it; a
		 * property with a null value gives "", not null.
		 */
		public Object getValue(String key)
		{
			Object val = null;
			int anz = getRowCount();
			for (int row=0; row < anz; row++)
			{
				LandscapeProperty prop = mProperties.get(row);
				if (key.equals(prop.getKey()))
				{
					val = getValueAt(row, 2);
					break;
				}
			}
			return val;
		}

		/**
		 * Value edits are stored and announced as a row update. A key edit is accepted only for a
		 * valid key that no other row uses; a rejected key fires an update so the view redraws the
		 * old key. Writes to read-only cells are only logged.
		 */
		public void setValueAt(Object aValue, int rowIndex, int columnIndex)
		{
			boolean ed = isCellEditable(rowIndex, columnIndex);
			if (ed)
			{
				if (columnIndex == 2)
				{
					LandscapeProperty prop = mProperties.get(rowIndex);
					prop.setValue(aValue);
					TableModelEvent evt = new TableModelEvent(this, rowIndex, rowIndex, columnIndex, TableModelEvent.UPDATE);
					fireTableChanged(evt);
				}
				else if (columnIndex == 0)
				{
					LandscapeProperty prop = mProperties.get(rowIndex);
					boolean keySet = false;
					if (prop.isKeyEditable())
					{
						String key = aValue.toString();
						if (LandscapeProperty.isValidKey(key))
						{
							if (mProperties.get(key) == null)
							{
								keySet = true;
								prop.setKey(key);
							}

						}
					}
					if (!keySet)
					{
						TableModelEvent evt = new TableModelEvent(this, rowIndex, rowIndex, columnIndex, TableModelEvent.UPDATE);
						fireTableChanged(evt);
					}
				}
			}
			else
			{
				T.raceError("WSTableModel.setValueAt(Object aValue, " + rowIndex + ", " + columnIndex + ") not set: value is readonly");
			}
		}

		/**
		 * An unknown key is ignored without error.
		 */
		public void setValue(String key, Object value)
		{
            int row = getRowForKey(key);
			if (row >= 0)
			{
				setValueAt(value, row, 2);
			}
		}

			/**
				@return -1 when the key is not availble otherwise the rowindex
			 */
		public int getRowForKey(String key)
		{

			int keyRow = -1;

			int anz  =  getRowCount();
			for (int row=0; row < anz; row++)
			{
				LandscapeProperty prop  =  mProperties.get(row);
				if (key.equals(prop.getKey()))
				{
					keyRow = row;
					break;
				}
			}

			return keyRow;
		}

		public void addTableModelListener(TableModelListener l)
		{
			mListener.add(l);
		}


		public void removeTableModelListener(TableModelListener l)
		{
			mListener.remove(l);
		}

		public void fireTableStructureChanged()
		{
			fireTableChanged(new TableModelEvent(this));
		}

		public void fireTableChanged(TableModelEvent e)
		{
			for (int i = 0; i < mListener.size(); i++)
			{
				((TableModelListener) mListener.get(i)).tableChanged(e);
			}
		}

		protected LandscapeProperties getProperties()
		{
			return mProperties;
		}
	}


	/**
	 * Column 2 holds mixed value types, so they are compared as text: "10" sorts before "9", and a
	 * null pairs as equal with anything. Other columns use the default comparator.
	 */
	class WSTableRowSorter extends javax.swing.table.TableRowSorter<TableModel>
	{
		ValueComparator valComp;

		class ValueComparator implements Comparator<Object>
		{
			public int compare ( Object o1, Object o2)
			{
				if (o1 != null && o2 != null)
				{
					return o1.toString().compareTo(o2.toString());
				}
				else
				{
					return 0;
				}
			}
		}
		public WSTableRowSorter(TableModel model)
		{
			super(model);

		}

		public Comparator<?> getComparator(int column)
		{
			if (column  ==  2)
			{
				if (valComp  ==  null)
				{
					valComp  =  new ValueComparator();
				}
				return valComp;
			}

			return super.getComparator(column);
		}
	}


	/** table-model showing the properties along the service path
	 */
	class WSServicePathModel implements TableModel
	{
		private LandscapeProperties mProperties;
		LandscapeItem mItem;
		ArrayList<LandscapeService> mServicePath;

		WSServicePathModel()
		{
			mProperties = new LandscapeProperties(mLand);
			mServicePath = new ArrayList<LandscapeService>();
		}

		public void setNodeItem(LandscapeItem item, ArrayList<LandscapeService> servicePath)
		{
			mItem = item;
			mServicePath = servicePath;
			// Properties are resolved from the first path entry, so the path must not be empty.
			mProperties.setNodeItem(item, mServicePath.get(0)); //resets and prepares mProperties
			fireTableStructureChanged();
		}

		/////////////////////////////////////////////////////////////// TABLE MODEL METHODES

		public int getRowCount()
		{
			return mProperties.size();
		}

		public int getColumnCount()
		{
			if (mItem == null)
				return 1;
			// With no item set yet, a single column is reported; otherwise 3 fixed columns plus
			// one per path service.
			return mServicePath.size() + 3;
		}

		public String getColumnName(int columnIndex)
		{
			String name = "";
			if (columnIndex == 0)
			{
				name = Language.getLanguageString("glf_property", "Property");
			}
			else if (columnIndex == 1)
			{
				name = Language.getLanguageString("wcd_value", "Value");
			}
			else if (columnIndex == 2)
			{
				name = Language.getLanguageString("glf_item", "Item");
			}
			else
			{
				// With 2 path services, column 3 gives 1 < 2 and is labelled Link, while column 4
				// gives 2 < 2 and is labelled Service; only the last path column reads Service.
				if (((columnIndex-2) < mServicePath.size()))
					name =LandscapeService.ServiceType.Link.toString();
				else
					name = Language.getLanguageString("glf_service", "Service");
			}
			return name;
		}

		public Class<?> getColumnClass(int columnIndex)
		{
			return String.class;
		}

		public boolean isCellEditable(int rowIndex, int columnIndex)
		{
			return false;
		}


		public Object getValueAt(int rowIndex, int columnIndex)
		{
			LandscapeProperty prop = mProperties.get(rowIndex);
			Object val = "";
			if (columnIndex == -1)
			{
				val = prop;
			}
			else if (columnIndex == 0)
				val = prop.getKey();
			else if (columnIndex == 1)
			{
				Object objVal = prop.getValue();
				if (objVal != null)
				{
					val = objVal.toString();
				}
			}
			else if (columnIndex  ==  2)
			{
				// Column 2 and the path columns read each node's own property, not the resolved
				// value, so they show where a value comes from.
				val  =  mItem.getProperty(prop.getKey());
			}
			else
			{
				int sIdx = columnIndex - 3;
				val = mServicePath.get(sIdx).getProperty(prop.getKey());
			}

			return val;
		}

		public void setValueAt(Object aValue, int rowIndex, int columnIndex)
		{
		}

		ArrayList<TableModelListener> mListener = new ArrayList<TableModelListener>();
		public void addTableModelListener(TableModelListener l)
		{
			mListener.add(l);
		}


		public void removeTableModelListener(TableModelListener l)
		{
			mListener.remove(l);
		}

		public void fireTableStructureChanged()
		{
			fireTableChanged(new TableModelEvent(this));
		}

		public void fireTableChanged(TableModelEvent e)
		{
			for (int i = 0; i < mListener.size(); i++)
			{
				((TableModelListener) mListener.get(i)).tableChanged(e);
			}
		}
	}

	public class TrustLevelRenderer extends DefaultListCellRenderer {
		/**
		 * Shows each trust level as "value: description"; a null entry keeps the default
		 * rendering.
		 */
		public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			if (value != null) {
				TrustLevel t = (TrustLevel) value;
				JLabel j = (JLabel) c;
				j.setText(t.getValue() + ": " + t.getDescription());
			}
			return c;
		}

	}

	public boolean isEditMode()
	{
		return mEditMode;
	}

	/**
	 * Refuses edit mode while another registered dialog edits an equal item, and otherwise
	 * registers this dialog. It then enables or disables the editing controls, skipping those not
	 * created.
	 */
	public void setEditMode(boolean editMode)
	{
		if (editMode)
		{
			boolean found = false;
			for (int i=0; (!found) && (i < mEditItems.size()); i++)
			{
				GuiConnectionDialogLS gcd = mEditItems.get(i);
				if (!gcd.equals(this) && (gcd.mItem.equals(mItem)) && gcd.isEditMode())
					found = true;
			}
			if (found)
			{
				editMode = false; // user has to close active other item
			}
			else
			{
				if (!mEditItems.contains(this))
					mEditItems.add(this);
			}
		}

		mEditMode = editMode;

		JComponent[] comps = new JComponent[] {mServiceBut, mGroupBut, mNameBut, mCleanupBut, mSave, mSaveTop, mSaveTopService, mAppServerBut, mSNCOp, mSNCssoOff, mServiceCombo, mSecTrustLevelCombo};
		for (int i=0; i<comps.length; i++)
		{
			if (comps[i] != null)
				comps[i].setEnabled(mEditMode);
		}

		// show if property is frozen or unfreezed
		if (mWSTableModel.getRowCount() > 0)
		{
			TableModelEvent event = new TableModelEvent(mWSTableModel, 0, mWSTableModel.getRowCount()-1);
			mWSTableModel.fireTableChanged(event);
		}

		// The "+" and "-" states depend on edit mode only through the table, so they are
		// recomputed after the change.
		mHandler.updateEnableState();
	}

}
