package com.sap.platin.r3.logon;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJCheckBox;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.awt.swing.BasicJComboBoxLight;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.awt.swing.BasicJTextField;
import com.sap.platin.base.awt.swing.BasicJToolBar;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.config.GuiConfiguration.ConfigMessageServer;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiConnectionDialog;
import com.sap.platin.base.logon.GuiConnectionDialog.GuiConnectionPanelEvent;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.logon.GuiLogonPanelListenerI;
import com.sap.platin.base.logon.GuiLogonStateListenerI;
import com.sap.platin.base.logon.HostSpec;
import com.sap.platin.base.logon.HostSpec.HSEType;
import com.sap.platin.base.logon.ParameterValue;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeRouter;
import com.sap.platin.base.logon.landscape.LandscapeServer;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.util.GuiServerDialog;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.util.ArrayComboBoxModel;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.base.util.Language;
import com.sap.platin.base.util.SapguiHelpLocator;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * Panel displaying the system settings of a connection.
 */
public class GuiSystemPanel extends JPanel 
  implements GuiLogonStateListenerI, WindowListener
{
  public final static String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/platin/r3/logon/GuiSystemPanel.java#43 $";
  
  private List<GuiLogonPanelListenerI> mGuiLogonPanelListeners = new ArrayList<GuiLogonPanelListenerI>();

  // GUI Components
  private BasicJLabel systemLabel = new BasicJLabel();
  private BasicJLabel mSystemDescription = new BasicJLabel();
  private BasicJLabel messageServerLabel = new BasicJLabel();
  private BasicJLabel routerLabel = new BasicJLabel();
  private BasicJLabel speedLabel = new BasicJLabel();
  private BasicJLabel groupLabel = new BasicJLabel();
  private SystemCombo systemComboBox = new SystemCombo();
  private BasicJButton mMSGButton = new BasicJButton();
  private BasicJTextField messageServer = new BasicJTextField();
  private BasicJComboBoxLight<GuiMessageServer.ConnectableItemI> groupComboBox =
    new BasicJComboBoxLight<GuiMessageServer.ConnectableItemI>();
  private BasicJComboBoxLight<String> routerComboBox = new BasicJComboBoxLight<String>();
  private BasicJCheckBox speedCheckBox = new BasicJCheckBox();
  private BasicJLabel mWanConnectionWarning = new BasicJLabel(
    Language.getLanguageString("gcd2_wanWarning",  // NOI18N
                               "Setting WAN connection turns off automatic logon")); // NOI18N
  
  private BasicConnectionDocument mConnectionDocument = null;

  private boolean notifyFlag = true;
  private boolean mEditMode = true;
  private boolean mSNCAutoSet = false;    // Will be set true if the SNC parameter are automatically set
  private boolean mNewConnection = false; // Is true if this panel is displayed for creating a new connection.
  
  private GuiMessageServer mCurrentMessageServer = null;
  private LogonAction mLogonAction = null; 
  
  // Dummy object used for user interaction
  private static String kNoneStr = null;
  private static GuiConfiguration.ConfigMessageServer kNoneMS = null;
  private static final String kComboEdit = "comboBoxEdited";
  private static final String kComboChange = "systemComboBoxChanged";
  private static final String kComboFocusLost = "systemComboBoxFocus";
  private static final String kGrpComboChange = "groupComboBoxChanged";
  private static final String kRouterComboChange = "routerComboBoxChanged";
  private static final String kSpeedChange = "speedCheckBoxChanged";
  private static final String kSystemBrowse = "systembrowse";
  private static final String kSystemBrowseEdit = "systembrowseEDIT";
  
  private static final int kMaxMSNameLength = 3;

  /** Creates the system panel */
  public GuiSystemPanel()
  {
    initComponents();
    // set name, visibility, focussety, layout and borders
    setName(Language.getLanguageString("gcd2_tabbedPane0", "System"));  // NOI18N
    setVisible(true);
    setRequestFocusEnabled(false);
    LabelLayout layoutMgr = new LabelLayout(3);
    this.setLayout(layoutMgr);
    // Add border with space to left,right and bottom.
    this.setBorder(LayoutUtilities.getEmptyBorder());

    // create the system panel
    // - combo box
    // - button for editing values in MS
    BasicJToolBar sysPanel = new BasicJToolBar();
    sysPanel.setFloatable(false);
    // Set the flavour immediately to avoid problems with border
    // missing on the first dialog display
    sysPanel.putClientProperty("flavour", "ControlToolBar"); // NOI18N
    sysPanel.setOpaque(false);
    sysPanel.add(systemComboBox);
    sysPanel.add(mMSGButton);
    sysPanel.putClientProperty("maxPrefW", Boolean.TRUE); // NOI18N

    // Show the system.
    LayoutUtilities.addField(this, systemLabel, sysPanel, null);      
    // Show system desc (description from MS under sy )
    LayoutUtilities.addField(this, new JLabel(" "), 
                             mSystemDescription, null);       
    // Show message server. Make sure don't allow edit.
    LayoutUtilities.addField(this, messageServerLabel,
                             messageServer, null);
    // Show group(s) in his server
    LayoutUtilities.addField(this, groupLabel, groupComboBox, null);
    // Show router.
    LayoutUtilities.addField(this, routerLabel, routerComboBox, null);
    // Show speed.
    LayoutUtilities.addField(this, speedLabel, speedCheckBox, null);
    // Show WAN warning.
    LayoutUtilities.addField(this, null, mWanConnectionWarning, null);

    // Width constraints for the combo boxes and the speed check box
    layoutMgr.setConstraint(groupComboBox, "maxPrefW"); // NOI18N
    layoutMgr.setConstraint(routerComboBox, "maxPrefW"); // NOI18N
    layoutMgr.setConstraint(speedCheckBox, "prefW"); // NOI18N

    // ActionListeners for updating data on combo-box selections.
    mLogonAction = new LogonAction();
    systemComboBox.addActionListener(mLogonAction);
    mMSGButton.addActionListener(mLogonAction);
    groupComboBox.addActionListener(mLogonAction);
    routerComboBox.addActionListener(mLogonAction);
    speedCheckBox.addActionListener(mLogonAction);

    // These are the resources for F4 help in combo boxes
    addF4Help (systemComboBox, mLogonAction);
    addF4Help(routerComboBox, mLogonAction);
  }

  public void initComponents()
  {
    // Defaults dummy object used at few places
    if (kNoneStr == null)
    {
      kNoneStr = "(" + Language.getLanguageString("gcd2_none", "none") + ")"; // NOI18N
      kNoneMS = new GuiConfiguration.ConfigMessageServer("", kNoneStr, ""); // NOI18N
    }

    // labels
    systemLabel.setText(Language.getLanguageString("gcd2_jLabel2", "System:")); // NOI18N
    routerLabel.setText(Language.getLanguageString("gcd2_jLabel3", "Router:")); // NOI18N
    routerLabel.setIcon(VALIDICON);      
    speedLabel.setText(Language.getLanguageString("gcd2_jLabel5", "Speed:")); // NOI18N
    speedLabel.setIcon(VALIDICON); 
    
    groupLabel.setText(Language.getLanguageString("gcd2_jLabel6", "Group/Server:")); // NOI18N
    
    mSystemDescription.setText(""); // NOI18N
    mSystemDescription.setToolTipText(Language.getLanguageString("gcd_SystemDescLabel",  // NOI18N
                                                                 "System Description")); // NOI18N

    // combo boxes
    systemComboBox.putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight"); // NOI18N
    systemComboBox.putClientProperty("ComboBox.calculateMaxStringLength", Boolean.TRUE); // NOI18N
    systemComboBox.setEditable(true);
    // "(none)" sizes the system box until updateMsgServerList installs a renderer for longer
    // names.
    systemComboBox.setPrototypeDisplayValue(kNoneMS);
    systemComboBox.setRenderer(new SystemCellRenderer());

    systemComboBox.setActionCommand(kComboChange);
    setupSystemComboBox(systemComboBox);

    // Button used for editing values
    mMSGButton.setIcon(GuiBitmapMgr.getIcon("LOGSVR"));  // NOI18N
    mMSGButton.setActionCommand(kSystemBrowseEdit);
    mMSGButton.setToolTipText(Language.getLanguageString("glf_msserver", "Message Server")); // NOI18N
    
    // Message Server panel
    messageServerLabel.setText(Language.getLanguageString("gcd2_msgServer", "Message Server:")); // NOI18N
    messageServerLabel.setIcon(VALIDICON);
    messageServer.setText(""); // NOI18N
    messageServer.setEditable(false);
    
    // Group panel
    clearGroupList();
    groupComboBox.setRenderer(new GroupListCellRenderer());
    // A group of 20 "W" characters sets the width of the group box for typical group names.
    groupComboBox.setPrototypeDisplayValue(GuiMessageServer.LogonGroup.create
      ("WWWWWWWWWWWWWWWWWWWW", "", 3200, ""));  // NOI18N
    groupComboBox.setActionCommand(kGrpComboChange);
    // Router panel
    routerComboBox.setActionCommand(kRouterComboChange);
    
    // Speed panel
    // Init the GUI components
    speedCheckBox.setText(Language.getLanguageString("gcd2_speedCheckBox", "Low Speed Connection")); // NOI18N
    speedCheckBox.setActionCommand(kSpeedChange);

    // Set editability of panel depending on user mode.
    setEditMode(GuiLogonManager.get().isEditable());
    
  }
  
    /** Add F4 keystroke */
  private void addF4Help(final JComponent comp, final LogonAction aLogonAction) 
  {
      // Generate F4 help from combo boxes
    final InputMap im = comp.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    final ActionMap am = comp.getActionMap();
    im.put(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0), kSystemBrowse);
    am.put(kSystemBrowse, new AbstractAction(kSystemBrowse)
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // A new event is built so LogonAction sees the browse command with the combo box as its
        // source.
        aLogonAction.actionPerformed(new ActionEvent(e.getSource(), e.getID(), kSystemBrowse));
      }
    });
    im.put(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.SHIFT_DOWN_MASK), kSystemBrowseEdit);
    am.put(kSystemBrowseEdit, new AbstractAction(kSystemBrowseEdit)
    {
      public void actionPerformed(ActionEvent e)
      {
        aLogonAction.actionPerformed(new ActionEvent(e.getSource(), e.getID(), kSystemBrowseEdit));
      }
    });
  }
  
  /**
   * Called when added to a parent. Installs WindowListener on the parent.
   */
  public void addNotify() 
  {
    // The window must be found before super.addNotify. removeNotify does the same before
    // super.removeNotify, so the listener is always added to and removed from the same window.
    final Window parentWindow = getParentWindow();
    super.addNotify();
    if (parentWindow != null)
    {
      parentWindow.addWindowListener(this);
    }
  }

  public void removeNotify() 
  {
    final Window parentWindow = getParentWindow();
    super.removeNotify();
    if (parentWindow!= null)
    {
      parentWindow.removeWindowListener(this);
    }
  }
  
  /**
   * @return The parent Window or null
   */
  private Window getParentWindow() 
  {
    Window retValue  = null;
    Container p = null;
    // The loop walks up the parents and stops at the first Window. It returns null if the panel is
    // not inside one.
    for (p = this.getParent(); 
         ! (p instanceof Window) && p != null;
         p = p.getParent())
    {
    }
    
    if (p instanceof Window)
    {
      retValue = (Window)p;
    }
    return retValue;
  }

  /**
   * Validate the data in the panel
   *
   *@return true if data is OK, false otherwise
   *@see com.sap.platin.base.logon.GuiLogonStateListenerI
   */
  public boolean isDataValid()
  {
    boolean valid = true;
    
    // Set default icon: 
    Icon sysIcon = VALIDICON;
    Icon groupIcon = VALIDICON;
    
    
  // Expert documents skip these checks, so they are always valid here and both icons are reset to
  // valid.
  if (mConnectionDocument != null  &&  !mConnectionDocument.isExpert()) 
  {
      // System: index 0 is the "(none)" entry
      if (this.systemComboBox.getSelectedIndex() == 0)
      {
        valid = false;
        sysIcon = ERRORICON;
      }
      // is connection Document valid???
      // Check trough the SAPGUI Connection documents validation
      if (!mConnectionDocument.isValid()) 
      {
        valid = false;
      }

      // Group
      if (groupComboBox.getSelectedItem() == null) 
      {
        valid = false;
        groupIcon = ERRORICON;
      }
    }
    this.systemLabel.setIcon(sysIcon);
    this.groupLabel.setIcon(groupIcon);
    
    return valid;
  }
  
  /**
   * @return A data String describing the panel data only used for debugging
   *@see com.sap.platin.base.logon.GuiLogonStateListenerI
   */
  public String getData()
  {
    return null;
  }

  /**
   * @return The tab specific manual page in the SAP Manual.
   *@see com.sap.platin.base.logon.GuiLogonStateListenerI
   */
  public SapguiHelpLocator getManual()
  {
    return SapguiHelpLocator.LogonSystemTab;
  }

  /**
   * @return The icon of this tab if any.
   *@see com.sap.platin.base.logon.GuiLogonStateListenerI
   */
  public Icon getTabIcon()
  {
    return null;
  }

  private void setGlasPaneVisible(boolean visible)
  {
    GuiConnectionDialog dialog= (GuiConnectionDialog)SwingUtilities.getWindowAncestor(this);
    if (dialog != null) {
      dialog.setGlasPaneVisible(visible);
    }
  }

  /**
   * Initiate the panel from data in connection document. If connection document exist server dependencies are populated also
   * 
   * @param basicDocument is null or filled with the data
   */
  public void init(BasicConnectionDocument basicDocument) 
  {
    mConnectionDocument = basicDocument;
    
    if (mConnectionDocument != null) {
      updateRoutersList();
      updateMsgServerList();
    }
  }
  
  /**
   * Add a listener to the listener list for GuiLogonPanelEvent handling.
   * @param listener The GuiLogonPanelListener.
   */
  public void addGuiLogonPanelListener(GuiLogonPanelListenerI listener) 
  {
    // The listener list never holds the same listener twice, so each one is notified once per
    // event.
    if (! mGuiLogonPanelListeners.contains(listener)) {
      mGuiLogonPanelListeners.add(listener);
    }
  }
    
  /**
   * Remove a panel from the listener list for GuiLogonPanelEvent handling.
   * @param listener The GuiLogonPanelListener.
   */
  public void removeGuiLogonPanelListener(GuiLogonPanelListenerI listener) 
  {
    mGuiLogonPanelListeners.remove(listener);
  }

  /**
   * Fires a state was changed
   */
  private void firePanelChanged(GuiConnectionPanelEvent gcpEvent) 
  {
    // Send event to all panels
    for (GuiLogonPanelListenerI listener : mGuiLogonPanelListeners) {
      listener.panelStateChanged(gcpEvent);
    }
  }

  /**
   * Fire panel changed from this panel
   * @param source Event source
   * @param command String command
   */
  private void firePanelChanged(Object source, String command)
  {
    GuiConnectionPanelEvent gcpEvent = new GuiConnectionPanelEvent(source, command, this);
    firePanelChanged(gcpEvent);
  }

  /**
   * Empties the group list for this panel.
   */
  private void clearGroupList() 
  {
    // Clear the group list contents.
    if (groupComboBox.getItemCount() != 0) 
    {
      groupComboBox.removeAllItems();
    }
    // Make sure we are not changeable as this will allow the user
    // to enter data.
    groupComboBox.setChangeable(false);
  }

  /**
   * Update dependencies when router is changed
   * 
   * @param document
   */
  private void updateRouterDependencies(BasicConnectionDocument document) 
  {
    // Clearing this forces updateSystemDependencies to create the message server object again.
    // Otherwise it would keep the one resolved through the previous router, because the ID is
    // unchanged.
    mCurrentMessageServer = null;
    // Update connection data to correspond to selected message 
    // server (this will also populate groups list).
    GuiConfiguration.ConfigMessageServer msSel =
                   (GuiConfiguration.ConfigMessageServer)systemComboBox.getSelectedItem();
    updateSystem(msSel);
  }
  
  private void updateRoutersList()
  {
    String [] routerNames = getAvailableRouterNames();
    if (routerNames != null)
    {
      ArrayComboBoxModel<String> routerComboBoxModel = new ArrayComboBoxModel<String>(routerNames);
      // "(none)" goes in after sorting so it stays at index 0. updateGroup and the router handler
      // depend on that position.
      routerComboBoxModel.insertElementAt(kNoneStr, 0);
      routerComboBox.setModel(routerComboBoxModel);
    }
    else {
      // getAvailableRouterNames never returns null as shown, so this branch is not reached.
      routerComboBox.setChangeable(false);
    }
  }


  /**
   * Get the sorted router names from the landscape.
   */
  private String[] getAvailableRouterNames()
  {
    Landscape ls = GuiConfiguration.getCurrent().getLandscape();
    LandscapeServer<LandscapeRouter> routers= ls.getRouters();

    // Names are read in landscape order and sorted afterwards. An empty landscape gives an empty
    // array, not null.
    String[] retVal = new String[routers.size()];
    for (int i = 0; i < routers.size(); i++)
    {
      LandscapeRouter router = routers.get(i);
      retVal[i] = router.getName();
    }

    Arrays.sort (retVal);
    return retVal;
  }
  
  /**
   * Add groups from Message Server and update panel groups combo box.
   * 
   * @param document
   */
  private void addGroups(BasicConnectionDocument document)
  {
    this.clearGroupList();
        
    if (this.mCurrentMessageServer == null) {
      setGlasPaneVisible(false);
      return;
    }

    // Add groups to combo box.
    List<GuiMessageServer.LogonGroup> groupList = mCurrentMessageServer.getLogonGroups();
    // A null list means the message server could not be read. The error is shown and the panel
    // continues with an empty list, so application servers can still be added below.
    if (groupList == null)
    {
      groupList = Collections.emptyList();
      final String errorMessage = "Could not read list of logon groups from messageserver \"" + mCurrentMessageServer + "\""; // NOI18N
      Notify.error("Error reading logon groups", // NOI18N
                   SwingUtilities.getWindowAncestor(this), 
                   errorMessage,
                   null,
                   mCurrentMessageServer.getFailedText());
    }
    HostSpec hs = GuiConnectionDocument.getHostSpec(document);
    String itemName = mCurrentMessageServer.getItemName(hs);
    if (itemName == null)
      itemName = "PUBLIC";// default group // NOI18N

    // Temporarily remove action listener until upper level doc updated
    this.groupComboBox.removeActionListener(mLogonAction); // prevent recursive call from here
    // The index runs on across both loops, because application servers are appended after the
    // logon groups. With groups [PUBLIC, SPACE] and server [app1], a stored item name "app1" gives
    // index 2. If a group and a server share a name, the later server wins.
    int index = 0;
    int indexToSelect = -1;
    
    for (GuiMessageServer.LogonGroup group: groupList) {
      this.groupComboBox.addItem(group);
      if (itemName.equals(group.getName())) {
        indexToSelect = index;
      }
          
      index++;
    }
    // add application servers to combo box
    List<GuiMessageServer.AppServer> serverList = mCurrentMessageServer.getApplicationServers();
    if (serverList == null)
    {
      serverList = Collections.emptyList();
      final String errorMessage = "Could not read list of application servers from messageserver \"" + mCurrentMessageServer + "\""; // NOI18N
      Notify.error("Error reading logon groups", // NOI18N
                   SwingUtilities.getWindowAncestor(this), 
                   errorMessage,
                   null,
                   mCurrentMessageServer.getFailedText());
    }
    for (GuiMessageServer.AppServer server: serverList) {
      this.groupComboBox.addItem(server);
      if (itemName.equals(server.getName())) {
        indexToSelect = index;
      }
          
      index++;
    }
    groupComboBox.addActionListener(mLogonAction);
          
    // Update connData object to correspond new selection of group.
    if (indexToSelect >= 0) {
      this.groupComboBox.setSelectedIndex(indexToSelect);
    }

    // Make group combobox selectable if there is at least one element,
    // otherwise no
    groupComboBox.setChangeable(groupComboBox.getItemCount() > 0);      

    this.setGlasPaneVisible(false);
  }
  
  /**
   * Updates panel with group and save settings document. The groups are
   * added on the event dispatch thread while a GlasPane is shown.
   * @param doc The document to initialise the panel from.
   */
  private void updateGroups(final BasicConnectionDocument doc) 
  {
    if (T.race("CONEDIT")) { // NOI18N
      T.race("CONEDIT", "GuiSystemPanel.updateGroups() " + doc.toString() // NOI18N
                        + "  server: " + mCurrentMessageServer); // NOI18N
    }
    
    clearGroupList();
    
    routerComboBox.hidePopup();
    // The glass pane blocks input while groups load. addGroups hides it again on every path,
    // including when no message server is set.
    setGlasPaneVisible(true);
    try 
    {
      if (T.race("CONEDIT")) { // NOI18N
        T.race("CONEDIT", "GuiSystemPanel.updateGroups(...). resolve groups"); // NOI18N
      }
      Runnable r = new Runnable() 
      {
        public void run() 
        {
          if (T.race("CONEDIT")) { // NOI18N
            T.race("CONEDIT", "GuiSystemPanel.updateGroups(...). add groups"); // NOI18N
          }
          addGroups(doc);
          if (T.race("CONEDIT")) { // NOI18N
            T.race("CONEDIT", "GuiSystemPanel.updateGroups(...). " + mCurrentMessageServer); // NOI18N
            T.race("CONEDIT", "GuiSystemPanel.updateGroups(...). add groups END"); // NOI18N
          }
        }
      };
      // addGroups updates Swing components, so it runs on the event dispatch thread: directly if
      // already there, otherwise queued.
      if (EventQueue.isDispatchThread()) {
        r.run();
      }
      else {
        EventQueue.invokeLater(r);
      }
    }
    catch (Exception e) 
    {
      this.setGlasPaneVisible(false);
      Notify.error("Connection Error", // NOI18N
                   SwingUtilities.getWindowAncestor(this), 
                   "Message server \"" + GuiConnectionDocument.getMessageServer(doc) + "\" for " + doc.getSystemName() +
                   " is not accessible.", // NOI18N
                   null,
                   e);
    }
  }

  /**
   * Setup all dependencies for system change.
   * 
   * @param msSel
   */        
  private void updateSystem(GuiConfiguration.ConfigMessageServer msSel)
  {
    // Update system dependencies with an Action listener
    updateSystemDependencies(msSel);
    // Clearing the flag lets updateGroup decide the SNC defaults again for the newly chosen
    // system.
    setSNCAutoSet (false);
    // [!] Now it is a second update - not good but assume we have few
    // items in a groups combo box
    updateGroup(mConnectionDocument, null);
    // Take the router setting once more.
    Object rt = mConnectionDocument.getStateParameter(BasicConnectionDocument.ConnStateParameter.routerName);
    if (rt != null)
    {
      mConnectionDocument.removeStateParameter(BasicConnectionDocument.ConnStateParameter.routerName);
      mConnectionDocument.setStateParameter(BasicConnectionDocument.ConnStateParameter.routerName, rt);
    }
  }
  
  /**
   * Update dependencies when system is changed.
   * 
   * @param ms Message server.
   */
  private void updateSystemDependencies(GuiConfiguration.ConfigMessageServer ms) 
  {
    if (T.race("CONEDIT")) { // NOI18N
      T.race("CONEDIT", "GuiSystemPanel.updateSystemDependencies() "); // NOI18N
    }
    if (ms == null)
    {
      return;
    }
    updateMsgServerDesc(ms);
    
    final String msgServer = ms.getMSHostspec();
    final String msID = ms.getID();
    // A system without a message server host spec or ID has nothing to resolve. The early returns
    // happen before the glass pane is shown, so it is never left visible.
    if (msgServer == null || msID == null)
      return;
    if (ms.getID().length() == 0 || msgServer.length() == 0)
      return;
    
    setGlasPaneVisible(true);

    String systemName = ms.getMSName();
    messageServer.setText(msgServer); 
    // The message server is only resolved again when the system ID changes, so the same system
    // keeps its existing object and group list. The host spec passed in comes from the document
    // and carries the current router.
    if (mCurrentMessageServer == null
      || mCurrentMessageServer.getMessageServerID().equals(msID) == false) 
    {
      mCurrentMessageServer = GuiMessageServer.forSystem(systemName, msID, 
                                                         GuiConnectionDocument.getHostSpec(mConnectionDocument));  
      if (mCurrentMessageServer != null)
      {
        mCurrentMessageServer.setOrigin(ParameterValue.ConnParOrigin.user);
        mConnectionDocument.setStateParameter(BasicConnectionDocument.ConnStateParameter.messageServer,
                                              mCurrentMessageServer);
      }
      else
      {
        // Remove stuff from conn spec
        mConnectionDocument.setParameter(BasicConnectionDocument.ConnParameter.conn,
                                ParameterValue.valueOf(ParameterValue.ConnParType.HostString, null, 
                                                       ParameterValue.ConnParOrigin.user));
      }
    }

    // Update connection data to correspond to selected message 
    // server (this will also populate groups list).
    updateGroups(mConnectionDocument);
    setGlasPaneVisible(false);
  }

  /**
   * Updates panel systemComboBox with list of message servers
   */
  private void updateMsgServerList()
  {
    List<HashMap<String,String>> msList = GuiConfiguration.getMessageServerList();
    if (msList != null && msList.size() > 0)
    {
      GuiConfiguration.ConfigMessageServer[] msArray = new GuiConfiguration.ConfigMessageServer[msList.size()];
      int i = 0;
      // The width of three characters ("MMM") is the default. Only a longer system name replaces
      // the renderer, sized for that name and a 30-character description, so the list is wide
      // enough.
      int maxSysLen = kMaxMSNameLength;
      String maxLenStr = "MMM"; // NOI18N
      for (HashMap<String,String> ms : msList)
      {
        GuiConfiguration.ConfigMessageServer cms = (GuiConfiguration.ConfigMessageServer)ms;
        msArray[i++] = cms;
        int nameLength = cms.getMSName().length();
        if (nameLength > maxSysLen)
        {
          maxSysLen = nameLength;
          maxLenStr = cms.getMSName();
        }
      }
      if (maxSysLen > kMaxMSNameLength)
      {
        SystemCellRenderer renderer = 
          new SystemCellRenderer (new GuiConfiguration.ConfigMessageServer(maxLenStr, 
                                                                           "012345678901234567890123456789", "")); // NOI18N
        systemComboBox.setRenderer(renderer);
      }
      // Sorting happens before "(none)" is inserted, so that entry always stays at index 0.
      Arrays.sort(msArray);
      SysComboBoxModel systemComboBoxModel = new SysComboBoxModel(msArray);
      systemComboBoxModel.insertElementAt(kNoneMS, 0);
      systemComboBox.setModel(systemComboBoxModel);
    }
    else
    {
      SysComboBoxModel systemComboBoxModel = 
        new SysComboBoxModel(new GuiConfiguration.ConfigMessageServer[0]);
      systemComboBoxModel.insertElementAt(kNoneMS, 0);
      systemComboBox.setModel(systemComboBoxModel);
      systemComboBox.setChangeable(false);
      groupComboBox.setChangeable(false);
    }
  }

  /**
   * Update panel groups combobox when the groups are changed. Update connection document properly.
   * @param connDoc
   */
  protected void updateGroup(BasicConnectionDocument connDoc, String command) 
  {
    // Index 0 of the system list is the "(none)" entry. It is still a ConfigMessageServer, so
    // systemData is only null when nothing is selected.
    int sysIdx = this.systemComboBox.getSelectedIndex();
    GuiConfiguration.ConfigMessageServer systemData = null;
    if (sysIdx >= 0)
      systemData = (GuiConfiguration.ConfigMessageServer)this.systemComboBox.getItemAt(sysIdx);
    GuiMessageServer.ConnectableItemI groupData = (GuiMessageServer.ConnectableItemI)this.groupComboBox.getItemAt(this.groupComboBox.getSelectedIndex());

    String routerName = null;
    // Index 0 of the router list is "(none)", so only an index above 0 names a real router.
    if (this.routerComboBox.getSelectedIndex() > 0)
    {
      routerName = (String)this.routerComboBox.getItemAt(this.routerComboBox.getSelectedIndex());
    }
    
    HostSpec conSpec = null;
    
    if (systemData != null && groupData != null)
    {
      // For the initial load or the advanced toggle, the connection string already in the document
      // is authoritative. The matching group is selected, or index 0 when no name matches.
      if ("advancedCheckBoxChanged".equals(command) || // NOI18N
         "init".equals(command)) // NOI18N
      {
        conSpec = GuiConnectionDocument.getHostSpec(connDoc);
        String itemName = mCurrentMessageServer.getItemName(conSpec);

        int index = 0;
        // if group name is set in HostSpec find match in comboBox and set selection
        if (itemName != null && itemName.length() > 0)
        {
          ComboBoxModel<GuiMessageServer.ConnectableItemI> model = this.groupComboBox.getModel();
          for (int i=0; i < model.getSize(); i++)
          {
            GuiMessageServer.ConnectableItemI item = (GuiMessageServer.ConnectableItemI)this.groupComboBox.getItemAt(i);
            
            if (itemName.equals(item.getName()))
            {
              index = i;
              groupData = item;
              break;
            }
          }
        }
        // Selecting the item also causes an item state change.
        this.groupComboBox.setSelectedIndex(index);
      }
      else 
      {
        if (groupData.getType() == MSInfoType.logonGroup)
        {
          // A logon group becomes a group connection string. System "ABC" with group "PUBLIC"
          // gives "/R/ABC/G/PUBLIC". If the item is neither a group nor a server, conSpec stays
          // null.
          conSpec = HostSpec.valueOf("/R/" + systemData.getMSName() + "/G/" + groupData.getName());
        }
        else if (groupData.getType() == MSInfoType.applicationServer)
        {
          conSpec = groupData.getHostSpec();
        }
        if (routerName != null && routerName.length() > 0)
        {
          connDoc.setStateParameter(BasicConnectionDocument.ConnStateParameter.routerName, routerName);
        }
        else
        {
          connDoc.removeStateParameter(BasicConnectionDocument.ConnStateParameter.routerName);
        }
      }

      // The previous connection string is read before it is overwritten, so the SNC check below
      // compares old against new.
      HostSpec hs = GuiConnectionDocument.getHostSpec(connDoc);
      // Save conn data in conn document.
      connDoc.setParameter(BasicConnectionDocument.ConnParameter.conn,
                           new ParameterValue(ParameterValue.ConnParType.HostString,
                                              conSpec, ParameterValue.ConnParOrigin.user));
      connDoc.setParameter(BasicConnectionDocument.ConnParameter.systemName, 
                           ParameterValue.valueOf(ParameterValue.ConnParType.String,
                                                  systemData.getMSName(), ParameterValue.ConnParOrigin.user));

      // Group change will always change the SNC name. 
      ParameterValue.ConnParOrigin orig = connDoc.getOrigin(BasicConnectionDocument.ConnParameter.sncname);
      // An SNC name the user entered is never replaced. Otherwise the group's SNC name is taken.
      // The previous origin is kept only if both the connection string and the SNC name are
      // unchanged; any difference marks it as inferred.
      if (orig == null || orig != ParameterValue.ConnParOrigin.user) {
        // If user haven't changed SNC name explicitly let's retake
        // it from Group information.
        // Mark it as inferred unless the host spec and the SNC name
        // held in the conn document are unchanged.
        if (hs == null || !hs.equals(conSpec)
            || !connDoc.getAsString(BasicConnectionDocument.ConnParameter.sncname).equals(groupData.getSNCName())) {
          orig = ParameterValue.ConnParOrigin.inferred; 
        }
        connDoc.setParameter(BasicConnectionDocument.ConnParameter.sncname,
                             ParameterValue.valueOf(ParameterValue.ConnParType.String, groupData.getSNCName(), orig));
      }


      // By default the sncon set to false. If a sncname is spefied the sncon parameter us automatically set to true as well.
      if (!isSNCAutoSet() && isNewConnection())
      {
        String sncName = groupData.getSNCName();
        if (sncName != null && sncName.length() > 0)
        {
        setSNCAutoSet(true);
        connDoc.setParameter(BasicConnectionDocument.ConnParameter.sncon,                             
                                 ParameterValue.valueOf(ParameterValue.ConnParType.Boolean,
                                                        Boolean.TRUE.toString(), ParameterValue.ConnParOrigin.inferred));
        // Set the SNC quality to max
        connDoc.setParameter(BasicConnectionDocument.ConnParameter.sncqop,
                             new ParameterValue(ParameterValue.ConnParType.SNCQuality, 
                                                ParameterValue.ConnParSNCQuality.SNC_QOP_MAX, 
                                                ParameterValue.ConnParOrigin.inferred));
      }
      else if (connDoc.getAsBool(BasicConnectionDocument.ConnParameter.sncon))
      {
        // System/Client doesn't have a SNC-name and the checkbox is selected. Reset the parameters to false
        setSNCAutoSet(true);
        connDoc.setParameter(BasicConnectionDocument.ConnParameter.sncon,
                                 ParameterValue.valueOf(ParameterValue.ConnParType.Boolean,
                                                        Boolean.FALSE.toString(), ParameterValue.ConnParOrigin.inferred));
        // Set the SNC quality to off
        connDoc.setParameter(BasicConnectionDocument.ConnParameter.sncqop,
                             new ParameterValue(ParameterValue.ConnParType.SNCQuality, 
                                                ParameterValue.ConnParSNCQuality.SNC_QOP_OFF, 
                                                ParameterValue.ConnParOrigin.inferred));

      }
          // Set the connection document values
      this.firePanelChanged(systemComboBox, kComboEdit);
      }
      // Making sure the validate is done it this stage.
      this.firePanelChanged(systemComboBox, "validate"); // NOI18N
      
      updateConnectionName(connDoc);
    }
    connDoc.toString();
  }

  /**
   * Initiate components for given data (connection document and event)
   * 
   * @param document
   * @param gcpEvent
   */
  public void initComponentsData(BasicConnectionDocument document, final GuiConnectionPanelEvent gcpEvent)
  {
    // Only the initial load and the advanced check box toggle rebuild the panel from the document.
    // Other commands leave the components as the user set them.
    if (!(gcpEvent.getCommand().equals("init") || // NOI18N
          gcpEvent.getCommand().equals("advancedCheckBoxChanged"))) // NOI18N
    {
      return;
    }

    if (T.race("CONEDIT")) { // NOI18N
      T.race("CONEDIT", "GuiSystemPanel.initComponentsData() START ----- " + document);  // NOI18N
    }
    
    // Suppress the events fired while the components are initialized.
    notifyFlag = false;
    boolean enable = isEditMode();

    if (document != null) {
      String routerName = (String)document.getStateParameter(BasicConnectionDocument.ConnStateParameter.routerName);
      String systemName = document.getSystemName();
      // Handle router if any present
      if (routerName == null) {
        routerName = "";
      }
      this.speedCheckBox.setSelected(document.getAsBool(BasicConnectionDocument.ConnParameter.wan));
      this.updateWanDependencies(document);

      // Init system, group and message server
      String msId = null; 
      ConfigMessageServer cms = null;
      GuiMessageServer gms = null;
      Landscape land = GuiConfiguration.getCurrent().getLandscape();
      LandscapeItem item = land.getTMPItemAll(document.getItemId());
      LandscapeService serv = item.createServiceClone(land);
      HostSpec hs = GuiConnectionDocument.getHostSpec(document);

      if (hs != null)
      {
        HSEType tp = hs.getType();
        if (serv instanceof LandscapeServiceSAPGUI) {
          LandscapeMessageServer lmsg = ((LandscapeServiceSAPGUI) serv).getMsgServer(land);
          if (lmsg != null) {
            // A system entry takes its name from the host spec. A message server entry takes it
            // from the resolved message server. The landscape message server ID is only used when
            // the two names agree, or when no system name is known.
            if (tp == HSEType.system)
            {
              systemName = hs.getHost().getSystemName();
            }
            else if(tp == HSEType.systemMS || tp == HSEType.messageServer)
            {
              gms = GuiMessageServer.forMSHostSpec(hs);
              if (gms != null)
              {
                gms.setOrigin(ParameterValue.ConnParOrigin.inferred);
                systemName = gms.getSystemName();
              }
            }
            String msgName = lmsg.getName();
            // We may or may not have system set in connection
            if (systemName == null || systemName.equals(msgName))
            {
              msId = ((LandscapeServiceSAPGUI)serv).getMsgServerId();
            }
          }
        }

        cms = GuiConfiguration.getMessageServer(systemName, msId);
        // If we are working on host setting, verify that we have an application server
        // under the message server. If not, we must change the host to a conn string!
        if (tp == HSEType.host)
        {
          if (cms != null)
          {
            gms = GuiMessageServer.valueOf(cms.getMSHostspec());
            // Verify existance of host in MS
            if (gms != null && !gms.hasApplicationServer(hs))
            {
              cms = null;
              msId = null;
              // Remove (wrong) normal host setting
              if (!gcpEvent.getCommand().equals("advancedCheckBoxChanged") && !document.isExpert()) // NOI18N
                  document.removeParameter(BasicConnectionDocument.ConnParameter.conn);

            }            
          }
        }
      }

      // Take MS item data from the configuration
      systemComboBox.setSilent(true);
      systemComboBox.setSelectedItem(cms);
      systemComboBox.setSilent(false);
      updateMsgServerDesc(cms);
      if (cms != null)
      {
        // Full dependencies are rebuilt only if the model did not accept the entry, or no groups
        // are loaded yet. This avoids querying the message server again on a repeated init.
        if (!cms.equals(systemComboBox.getSelectedItem()) 
            || groupComboBox.getItemCount() == 0)
        {
          updateSystemDependencies(cms);
        }
      }
      else {
        messageServer.setText("");
      }
      
      this.routerComboBox.setSelectedItem(routerName);
      // Editing also requires the configuration to allow changes to this connection.
      enable = enable && GuiConfiguration.isConnectionEditable(mConnectionDocument);
      this.updateGroup(mConnectionDocument, gcpEvent.getCommand());
    }

    systemComboBox.setChangeable(enable);
    routerComboBox.setChangeable(enable);
    // Set editabilty for group combo. It is changeble if there is someting in the list
    this.groupComboBox.setChangeable(enable && this.groupComboBox.getItemCount() > 0);

    if (T.race("CONEDIT")) { // NOI18N
      T.race("CONEDIT", "GuiSystemPanel.initComponentsData() END ---- " + document);  // NOI18N
    }

    notifyFlag = true;
  }
  
  /**
   * Update the state of the panel depending on the command and new content 
   * of the panel. Note that this methods also update the connection document!
   * 
   * @param document GuiLogonDocument to read/write data
   * @param gcpEvent Event from the panel
   */
  public void updateState(BasicConnectionDocument document, final GuiConnectionPanelEvent gcpEvent)
  {
    // Lock all events to flush some notification
    if (!notifyFlag  || 
        !(gcpEvent.getPanel().equals(this) ||
          gcpEvent.getCommand().equals("advancedCheckBoxChanged"))) // NOI18N
    {
      return;
    }
    // The flag is this panel's guard against re-entry. Document, selection and editor changes made
    // below fire events that come back here, and those are dropped while the flag is false. Every
    // return path after this point has to set it back to true, or the panel stops reacting to user
    // input.
    notifyFlag = false;

    if (T.race("CONEDIT")) { // NOI18N
      T.race("CONEDIT", "GuiSystemPanel.updateState() Start ------" + gcpEvent); // NOI18N
    }
    String command = gcpEvent.getCommand();

    if (document == null) {
      notifyFlag = true;
      return;
    }
    if (command == null)
    {
      notifyFlag = true;
      return;
    }

    if (kComboEdit.equals(command)) {
      // System has changed. Update into systemData, messageServer, groupList, conn.parameter !!!
      GuiConfiguration.ConfigMessageServer ms = null;
      
      // Get the editor to get the editor item.
      final ComboBoxEditor ed = systemComboBox.getEditor();
      String systemName = ""; // NOI18N
      if (ed != null) {
        final Object scbItem = ed.getItem();
        if (T.race("CONEDIT")) { // NOI18N
          T.race("CONEDIT", "GuiSystemPanel.updateState() scbItem: <" + scbItem + ">" ); // NOI18N
        }
        if (scbItem instanceof GuiConfiguration.ConfigMessageServer) {
          ms = (GuiConfiguration.ConfigMessageServer)scbItem;
          systemName = ms.getMSName();
        } else {
          systemName = (String)scbItem;
        }
        if (systemName.length() == 0) {
          ms = kNoneMS;         // Special handling for no item selected
          systemComboBox.setSelectedItemNoEditor(ms);
        } else {
          // The lookup is a prefix match on the uppercased text. Typing "AB" finds the first
          // system whose name starts with "AB", and the current selection is preferred if it
          // matches.
          GuiConfiguration.ConfigMessageServer msFM = systemComboBox.getFirstMatch(systemName);
          GuiConfiguration.ConfigMessageServer msSel = (GuiConfiguration.ConfigMessageServer)systemComboBox.getSelectedItem();
          if (msFM != null && !msFM.equals(msSel) 
              && msFM.getMSName().equals(systemName)) {
            // if there is a first match get that one and set it to selected before searching for MS with exact name
            // This will trigger a new editComboBox event which is handled
            systemComboBox.setSelectedItemNoEditor(msFM);
          }
          if (msFM != null) {
            // A prefix that is not yet a full name must not reach the message server. Typing "A"
            // of "ABC" clears the message server data and waits for the remaining characters.
            if (!msFM.getMSName().equals(systemName)) {
              // If the first match not yet exact - do not allow search
              // for full name match of the MS - wait for next edit event to be trigged
              //
              // Typed something which are known MS but since the search now is case sensitive
              // It may happen that the typed value is not found.
              // Just clear all messageserver data to prevent them from being saved into connection document.
              // This also prevent extra request to Message server for obsolete data.
              clearMessageServerData();
              updateGroup(mConnectionDocument, null); // Clear the server and the (wrong) texts it invoke.
            } else {
              ms = msFM;        // Use the first match.
            }
          }
        }
      } // End if ed != null

      if (T.race("CONEDIT")) { // NOI18N
        T.race("CONEDIT", "GuiSystemPanel.updateState() MS: " + ms); // NOI18N 
      }
      
      // A negative index means the editor text matches no model entry, so the panel is treated as
      // having no system.
      if (this.systemComboBox.getSelectedIndex() < 0) {
        ms = kNoneMS;           // Indicate none system selected
      }

      // Only an entry with both a name and an ID starts the full system update. The "(none)" entry
      // and unmatched text stop here.
      if (ms != null && ms.getMSName().length() > 0 && ms.getID().length() > 0) {
        if (T.race("CONEDIT")) { // NOI18N
          T.race("CONEDIT", "GuiSystemPanel.updateState()    -> systemName= <" + ms.getMSName() + ">"); // NOI18N
        }
        updateSystem(ms);
      } 
    } // End combo box edited.
    // System gets selected from the combo. Update into systemData, messageServer, groupList, conn.parameter !!!
    else if (kComboChange.equals(command))
    {
      // With the popup open the user is still moving through the list. Only the description is
      // refreshed and the groups cleared. The full updateSystem, which may query the message
      // server, runs for a selection made with the popup closed.
      if (this.systemComboBox.isPopupVisible())
      {
        // user selected a value in combobox
        GuiConfiguration.ConfigMessageServer msSel =
          (GuiConfiguration.ConfigMessageServer)this.systemComboBox.getSelectedItem();
            
        // Clear the group list (this will cause panel to become invalid...)
        this.clearGroupList();
        updateMsgServerDesc(msSel);
        this.messageServer.setText("");
      } else
      {
        GuiConfiguration.ConfigMessageServer msSel =
          (GuiConfiguration.ConfigMessageServer)this.systemComboBox.getSelectedItem();
        updateSystem(msSel);
      }
    }
    else if (kRouterComboChange.equals(command))
    {
      // the router is changed, update the routerName
      String routerName = (String)this.routerComboBox.getSelectedItem();
      // The "(none)" entry at index 0 of the router list means no router.
      if (kNoneStr.equals(routerName))
      {
        routerName = null;
      }
      if (routerName == null)
      {
        document.removeStateParameter(BasicConnectionDocument.ConnStateParameter.routerName);
        document.removeParameter(BasicConnectionDocument.ConnParameter.routerID);
        // Needed to register null in router in case of edit of connection dialog 
        // for which router is removed
        HostSpec hs = GuiConnectionDocument.getHostSpec(document);
        if (hs != null)
        {
          // Keep only the host entity of the connection string
          HostSpec.HSEntity hostEnt = hs.getHost();
          ArrayList<HostSpec.HSEntity> hl = new ArrayList<HostSpec.HSEntity>();
          hl.add(hostEnt);
          HostSpec host = HostSpec.valueOf(hl);
          document.setParameter(BasicConnectionDocument.ConnParameter.conn,                          
                                new ParameterValue(ParameterValue.ConnParType.HostString, 
                                                   host, ParameterValue.ConnParOrigin.user));
        }
      }
      else
      {
        document.setStateParameter(BasicConnectionDocument.ConnStateParameter.routerName, routerName);
      }
      
      // Update all router dependencies.
      this.updateRouterDependencies(document);
      this.firePanelChanged(routerComboBox, kRouterComboChange);
    }
    else if (kSpeedChange.equals(command))
    {
      document.setParameter(BasicConnectionDocument.ConnParameter.wan,                          
                            ParameterValue.valueOf(ParameterValue.ConnParType.Boolean, 
                                                   Boolean.toString(this.speedCheckBox.isSelected()),
                                                   ParameterValue.ConnParOrigin.user));
      updateWanDependencies(document);
    }  
    
    if (document != null && T.race("CONEDIT")) { // NOI18N
        T.race("CONEDIT", "GuiSystemPanel.updateState() END doc: " + document.serialize(true)); // NOI18N
        T.race("CONEDIT", "GuiSystemPanel.updateState() END -------- "); // NOI18N
      }
    notifyFlag = true;
  }

  private void clearMessageServerData()
  {
    clearGroupList();
    updateMsgServerDesc(null);
    messageServer.setText("");       
    // Message server and ID are removed from the document only if one was set. Only then do other
    // panels receive kComboEdit.
    if (GuiConnectionDocument.getMessageServer(mConnectionDocument) != null)
    {
      mConnectionDocument.removeStateParameter(BasicConnectionDocument.ConnStateParameter.messageServer);      
      // Also remove nonstate parameter
      mConnectionDocument.removeParameter(BasicConnectionDocument.ConnParameter.msID);
      this.firePanelChanged(systemComboBox, kComboEdit);
    }
  }

  /**
   * Show the WAN warning depending on the WAN setting of the document.
   * 
   * @param document Connection document.
   */
  private void updateWanDependencies(BasicConnectionDocument document)
  {
    // The warning follows the WAN flag of the document, not the check box.
    mWanConnectionWarning.setVisible(document.getAsBool(BasicConnectionDocument.ConnParameter.wan));
  }

  /**
   * This method will update the connection name of the document
   * if one of the follow is true:
   * 1. The connection name is empty
   * 2. The connection name has the normalized format of a known system.
   * 
   * @param basicDocument to be manipulated.  
   */
  private void updateConnectionName(BasicConnectionDocument basicDocument)
  {
    String connName = basicDocument.getName();
    // The name is only regenerated when it is empty, or when it still looks generated for a known
    // system. A name typed by the user is left alone.
    if (connName.length() == 0 || isNormText(connName))
    {
      setNormText(basicDocument);
      this.firePanelChanged(groupComboBox, kGrpComboChange);
    }
  }

  /**
   * This method will check if the conn name has a normalized format
   * and names a known system.
   * 
   * @param text The connection name
   * @return true if the conn name has normalized format.
   */
  private boolean isNormText(String text)
  {
    String system = ""; //$NON-NLS-1$
    boolean isKnownSystem = false;
    boolean isNormPattern = false;
    // Names of three characters or fewer are never treated as generated. Group 1 of the pattern
    // holds the system part.
    if (text != null && text.length() > 3) {
      Matcher matcher = LandscapeUtil.NORMTEXTPATTERN.matcher(text);
      isNormPattern = matcher.matches();
      if (isNormPattern) {
        system = matcher.group(1); // Get the system part of the conn name
        if (system != null && system.length() > 0) { // check if we have a known system. If not don't use normtext
          final ConfigMessageServer msgServer = GuiConfiguration.getMessageServer(system, null);
          isKnownSystem = (msgServer != null);
        }
      }
    }
    return isNormPattern && isKnownSystem;
  }

  private void setNormText(BasicConnectionDocument basicDocument)
  {
    // A generated name needs both a system and a group, so nothing changes while either is
    // missing.
    if (systemComboBox.getSelectedItem()==null || groupComboBox.getSelectedItem()==null)
      return;
    
    final ConfigMessageServer ms = (ConfigMessageServer)systemComboBox.getSelectedItem();
    final String systemText = ms.getMSName().trim();
    final String groupText = groupComboBox.getSelectedItem().toString().trim();
    String normText = null;
    // Asume connection name is not changed we can create it normalized
    final Landscape land = GuiConfiguration.getCurrent().getLandscape();
    LandscapeItem item = land.getTMPItemAll(mConnectionDocument.getItemId());
    // The final argument 0 is passed to getNextConnectionName, together with the item's siblings,
    // when building the next name from system and group.
    normText = LandscapeUtil.getNextConnectionName(land, item.getParent().children(), item, systemText, groupText, 0);
    if (normText != null)
      basicDocument.setName(normText);
  }

  class LogonAction implements ActionListener 
  {
    public void actionPerformed(ActionEvent event)
    {
      String com1 = event.getActionCommand();

      if (T.race("CONEDIT")) { // NOI18N
        T.race("CONEDIT", "GuiSystemPanel.LogonAction.actionPerformed() <" + com1 + "> " + (notifyFlag ? "NOTIFY" : "notifyoff")); // NOI18N
      }

      if (com1.equals(kSystemBrowse) || com1.equals(kSystemBrowseEdit))
      {
        Object source = event.getSource();
        // F4 bindings exist only on the system and router combo boxes, and the button uses the
        // same command. Any other source is ignored.
        if (!(source.equals(systemComboBox) 
              || source.equals(routerComboBox)
              || source.equals(mMSGButton))) return;

        // TODO: This code has been spotted in several places. Create one function also handling
        // connection base classes

        Window frame = null;
        for (Container cont = GuiSystemPanel.this; 
             cont != null && frame == null; 
             cont = cont.getParent())
        {
          if (cont instanceof Window)
          {
            frame = (Window)cont;
          }
        }

        GuiServerDialog.Mode mode = GuiServerDialog.Mode.Select;
        if (com1.equals(kSystemBrowseEdit))
        {
          mode = GuiServerDialog.Mode.SelectAndEdit;
        }
        // A connection that may not be edited always opens the dialog read-only, even for
        // Shift+F4.
        if (!(GuiConfiguration.isConnectionEditable(mConnectionDocument)))
        {
          mode = GuiServerDialog.Mode.View;  
        }
        
        if (source.equals(systemComboBox) || source.equals(mMSGButton)) {
          ConfigMessageServer cms = (ConfigMessageServer)systemComboBox.getSelectedItem();
          Landscape land = GuiConfiguration.getCurrent().getLandscape();           
          final GuiServerDialog dlg = GuiServerDialog.showDialog(frame, land, Landscape.SType.MS, mode,
                                                                 cms == null ? null:cms.getID());
          if (dlg.getSelectedData() != null)
          {
            if (com1.equals(kSystemBrowseEdit))
            {
              // After edit mode the landscape may have changed, so the list is rebuilt before
              // searching for the returned ID.
              updateMsgServerList();
            }
            
            String name = cms == null ? "" : cms.getMSName(); // NOI18N
            // kNoneMS is the fallback if no list entry has the ID from the dialog. Selecting a
            // different item makes the combo box fire its change event.
            cms = kNoneMS; // To ensure combobox action listener is called
            LandscapeMessageServer ms = (LandscapeMessageServer)dlg.getSelectedData();
            // Find the value in the system combo box which match the ID
            // TODO: ArrayCombo box need faster now search routine
            for (int i = 0; i < systemComboBox.getItemCount(); i++)
            {
              ConfigMessageServer msC2 = (ConfigMessageServer)systemComboBox.getItemAt(i);
              if (ms.getID().equals(msC2.getID()))
              {
                cms = msC2;
                break;
              }
            }
            // If combo box selected node is same on top of selected node, the combo box will not
            // raise change event and the connection document will not be updated with new 
            // system/router setting (as expected). To avoid this, set this to KNone
            if (name != null && name.equals(cms.getMSName()))
            {
              systemComboBox.setSelectedItem(kNoneMS);
            }
            systemComboBox.setSelectedItem(cms);

          }
        }
        else if (source.equals(routerComboBox)) {
          Landscape land = GuiConfiguration.getCurrent().getLandscape();           
          String routerID = null;
          String routerName = (String)routerComboBox.getSelectedItem();

          // If there is a selected router we have to search for the router ID.
          if (routerName != null && !routerName.equals(kNoneStr))
          {
            routerID = land.getRouterStringByName(routerName);
          }
          final GuiServerDialog dlg = GuiServerDialog.showDialog(frame, land, Landscape.SType.Router, mode,
                                                                 routerID);
          if (dlg.getSelectedData() != null)
          {
            // After edit mode the router list is rebuilt so a newly created router can be
            // selected.
            if (com1.equals(kSystemBrowseEdit))
            {
              updateRoutersList();
            }
            LandscapeRouter router = (LandscapeRouter)dlg.getSelectedData();
            if (router != null)
            {
              routerName = router.getName();
            }
            routerComboBox.setSelectedItem(routerName);
          }
        }
      } 
      else if (com1.equals(kGrpComboChange))
      {
        // A group change writes straight into the document without going through updateState, so
        // notifyFlag does not block it.
        updateGroup(mConnectionDocument, null);
      }
      else if (com1.equals(kRouterComboChange))
      {
        updateState(mConnectionDocument,
                    new GuiConnectionPanelEvent(event.getSource(), kRouterComboChange, GuiSystemPanel.this));
      }
      else if (kSpeedChange.equals(com1))
      {
        updateState(mConnectionDocument,
                    new GuiConnectionPanelEvent(event.getSource(), kSpeedChange, GuiSystemPanel.this));
      }
    }
  } 

  public void windowOpened(WindowEvent e) 
  {
    // When the dialog opens, the system field gets focus with its text selected, so typing
    // replaces it.
    systemComboBox.requestFocusInWindow();
    systemComboBox.getEditor().selectAll();
  }
  
  public void windowClosing(WindowEvent e) 
  {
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
  
  // Setup of combo box
  private void setupSystemComboBox(JComboBox<ConfigMessageServer> combobox) {
    // Update document whenever focus is lost from the system combobox
    FocusAdapter fa =  new FocusAdapter() 
    {
      public void focusLost(FocusEvent e) 
      {
        // Ignore temporary focus changes
        if (e.isTemporary()) return;
        
        if (T.race("CONEDIT")) { // NOI18N
          T.race("CONEDIT", "GuiSystemPanel.FocusAdapter()  actionCommand: " + e); // NOI18N
        }
        
        // The focus-loss event only triggers an update when the editor text resolved to a list
        // entry.
        if (systemComboBox.getSelectedIndex() >= 0) {
          GuiConnectionPanelEvent gcpEvent = new GuiConnectionPanelEvent(systemComboBox, 
                                                                         kComboFocusLost, GuiSystemPanel.this);
          updateState(mConnectionDocument, gcpEvent);
        }
      }
    };

    final DocumentListener systemDocumentListener = new DocumentListener() {
        public void insertUpdate(DocumentEvent e) {
          // Edits made by the panel itself run while notifyFlag is false and are not forwarded.
          if (notifyFlag) {
            GuiConnectionPanelEvent gcpEvent = new GuiConnectionPanelEvent(systemComboBox,
                                                                           kComboEdit, GuiSystemPanel.this);
            updateState(mConnectionDocument, gcpEvent);
          }
        }
        public void removeUpdate(DocumentEvent e) {
          if (notifyFlag) {
            GuiConnectionPanelEvent gcpEvent = new GuiConnectionPanelEvent(systemComboBox,
                                                                           kComboEdit, GuiSystemPanel.this);
            updateState(mConnectionDocument, gcpEvent);
          }
        }
        public void changedUpdate(DocumentEvent e) {
          
        }
      };

    // Change the editor document so it is possible to edit the contents (e.g. to Uppercase).
    // To make this work we provide our own document class FixedDocument.
                                                                                                                           
    final Component texteditor = combobox.getEditor().getEditorComponent();
    // The replacement document only applies when the editor is a text component. Otherwise no
    // length limit, uppercasing or edit listener is installed.
    if (texteditor instanceof JTextComponent) {
      FixedDocument doc = new FixedDocument();
      doc.addDocumentListener(systemDocumentListener);
      ((JTextComponent)texteditor).setDocument(doc);
      texteditor.addFocusListener(fa);
    }

  }

  /**
   * Update system description label
   * 
   * @param ms
   */
  private void updateMsgServerDesc(ConfigMessageServer ms)
  {
    String msgDesc = null;
    if (ms != null)
    {
      msgDesc = ms.getMSDescription();
    }
    else
    {
      if (T.race("CONEDIT")) { // NOI18N
        T.race("CONEDIT", "GuiSystemPanel.updateMsgServerDesc()  mSystemDescription.setText: systemName==null");  // NOI18N
      }
    }
    
    if (msgDesc == null)
    {
      msgDesc = ""; // NOI18N
    }
    
    this.mSystemDescription.setText(msgDesc);
    
    final String tt = Language.getLanguageString("gcd_SystemDescLabel", "System Description");  // NOI18N
    if (msgDesc.length() > 0)
    {
      mSystemDescription.setToolTipText("<html><body>" + tt + "<br>" + msgDesc + "</body></html>"); // NOI18N
    }
    else
    {
      mSystemDescription.setToolTipText(tt);
    }
  }

  public class FixedDocument extends PlainDocument 
  {    
    private String text;
    private String textUpper;
    
    /**
     * This editor document limits the system field to kMaxMSNameLength characters. Input beyond
     * the limit is refused with an error sound.
     */
    public void insertString (int offs, String str, AttributeSet attrs) throws BadLocationException 
    {
      // The limit is checked before inserting, against kMaxMSNameLength (3) characters.
      if (getLength() >= kMaxMSNameLength) {
        GuiUtilities.playErrorSound(null);
        return;
      }
      super.insertString(offs, str, attrs);
      // Once the third character is in, the whole text is uppercased, so "abc" becomes "ABC". The
      // remove and insert each fire document events, which the edit listener turns into kComboEdit
      // updates.
      if (getLength() == kMaxMSNameLength) {
        text = getText(0, kMaxMSNameLength);    // The SID MUST consist of an alphanumeric string of length three
        textUpper = text.toUpperCase();
        if (!text.equals(textUpper)) {
          super.remove(0, kMaxMSNameLength);
          super.insertString(0, textUpper, attrs);
        }
      }
    }
  }

  /**
   * An editable combo box capable of displaying normal text as well as the
   * message server data. The main purpose of the class is to withhold
   * item state events while silent and to allow selecting an item without
   * changing the editor content.
   */
  protected class SystemCombo 
    extends BasicJComboBox<ConfigMessageServer>
  {
    private boolean mSilent = false;
    
    /** Used to set the combobox silent.
     * @param silent
     */
    public void setSilent(boolean silent) {
      mSilent = silent;
    }

    public boolean isSilent() {
      return mSilent;
    }

    /** Fire event if not set to Silent
     */
    protected void fireItemStateChanged(ItemEvent e) {
      // Silence only blocks item events. Action events from the combo box still reach its
      // listeners.
      if (!isSilent()) {
        super.fireItemStateChanged(e);
      }
    }
    
    /** Overridden to handle MS data object and not only the name of the object
     */
    public void configureEditor(ComboBoxEditor anEditor, Object anItem) {
      if (T.race("CONEDIT")) { // NOI18N
        T.race("CONEDIT", "GuiSystemPanel.SystemCombo.configureEditor() " + (mNoCHangeEd ? "NoChangeEditor" : "") + " item:" + anItem); // NOI18N
      }
      // During setSelectedItemNoEditor the typed text must stay untouched, so the editor is not
      // refilled from the new selection.
      if (mNoCHangeEd) {
        return;               // Do not change editor i.e. leave it as it was
      }
      // Convert to name that we can use as editable parts        
      final ConfigMessageServer ms = (ConfigMessageServer)anItem;
      String name = ""; // NOI18N
      if (ms != null) {
        name = ms.getMSName();
      }
      
      // The editor is given the system name, not the message server object, so the user edits
      // plain text.
      super.configureEditor(anEditor, name);
      if (T.race("CONEDIT")) { // NOI18N
        T.race("CONEDIT", "GuiSystemPanel.SystemCombo.configureEditor() END ---------"); // NOI18N
      }
    }
    
    public ConfigMessageServer getFirstMatch(String systemName)
    {
      return ((SysComboBoxModel)getModel()).getFirstMatch(systemName);
    }
    
    // Internal method to lock change of editor
    private boolean mNoCHangeEd = false;
    /**
     * Sets the selected item without changing the editor content
     * @param anObject the object to select
     */
    public void setSelectedItemNoEditor(Object anObject)
    {
      // The flag is only set for the duration of this call. configureEditor checks it while the
      // selection changes.
      mNoCHangeEd = true;
      if (T.race("CONEDIT")) { // NOI18N
        T.race("CONEDIT", "GuiSystemPanel.SystemCombo.setSelectedItem2() " + anObject); // NOI18N 
      }
      super.setSelectedItem(anObject);
      mNoCHangeEd = false;
    }
    
    /** Limits the maximum width to the preferred width.
     */
    public Dimension getMaximumSize() {
      Dimension dim = super.getMaximumSize();
      // The width is capped at the preferred width, so the combo box does not stretch in the
      // toolbar.
      if (dim.width > getPreferredSize().width) {
        dim.width = getPreferredSize().width;
      }
      return dim;
    }
  }
  
  /**
   * Required to create the renderer component for the system. We display
   * both the MS name and the system description.
   */
  protected class SystemCellRenderer extends JPanel implements ListCellRenderer<ConfigMessageServer> {
    private JLabel mSystemID;
    private JLabel mSystemDesc;
    private Dimension mMaxDim;

    protected SystemCellRenderer (ConfigMessageServer ms) {
      this();
      setPrototypeDisplayValue (ms);
    }

    protected SystemCellRenderer() {
      setName("List.cellRenderer");
      setOpaque(true);
      setLayout(new BorderLayout(5,0));
      mSystemID = new JLabel();
      mSystemDesc = new JLabel();
      add(mSystemID,BorderLayout.BEFORE_LINE_BEGINS);
      add(mSystemDesc,BorderLayout.CENTER);
    }

    /** Only used to set the maximum size of the renderer
     */
    protected void setPrototypeDisplayValue (ConfigMessageServer ms) {
      // The prototype fixes the width of the ID label, so descriptions line up in one column. The
      // panel's size with the prototype becomes the upper width limit.
      mMaxDim = null;
      mSystemID.setText(ms.getMSName());
      Dimension dim = mSystemID.getPreferredSize();
      mSystemID.setPreferredSize(dim);
      mSystemDesc.setText(ms.getMSDescription());
      mMaxDim = getPreferredSize();
    }

    public Dimension getMaximumSize() {
      if (mMaxDim == null) {
        return super.getMaximumSize();
      }
      return mMaxDim;
    }

    public Dimension getPreferredSize() {
      Dimension dim = super.getPreferredSize();
      if (mMaxDim == null) {
        // Only the width is capped; the height follows the content.
        return dim;
      } else if (mMaxDim.width < dim.width) {
        dim.width = mMaxDim.width;
        return dim;
      }
      return dim;
    }

    public Component getListCellRendererComponent(JList<? extends ConfigMessageServer> list,
                                                  ConfigMessageServer ms, int index, boolean isSelected, boolean cellHasFocus) {
      Color bg = null;
      Color fg = null;

      // Use dropLocation for List.
      final JList.DropLocation dropLocation = list.getDropLocation();
      // A list showing a drop on this row paints it as selected, using the drop colors when the
      // look and feel defines them.
      if (dropLocation != null
          && !dropLocation.isInsert()
          && dropLocation.getIndex() == index) {

        bg = UIManager.getColor("List.dropCellBackground");
        fg = UIManager.getColor("List.dropCellForeground");

        isSelected = true;
      }

      if (isSelected) {
        setBackground(bg == null ? list.getSelectionBackground() : bg);
        setForeground(fg == null ? list.getSelectionForeground() : fg);
      }
      else {
        setBackground(list.getBackground());
        setForeground(list.getForeground());
      }

      if (ms != null) {
        mSystemID.setText(ms.getMSName());
        String desc = ms.getMSDescription();
        if (desc == null) {
          desc = ""; // NOI18N
        }
        mSystemDesc.setText(desc);
        setToolTipText("<html><body><b>" + mSystemID.getText() // NOI18N
                       + "</b><br>" + desc + "<br>" // NOI18N
                       + ms.getMSHostspec() + "</body></html>"); // NOI18N
      }
      else {
        mSystemID.setText("");  // NOI18N
        mSystemDesc.setText(""); // NOI18N
        setToolTipText(null);
      }
      return this;
    }
  }

  /**
   * Renderer for the group list.
   */
  public static class GroupListCellRenderer 
    extends DefaultListCellRenderer 
  {
    private final Icon group = GuiBitmapMgr.getIcon("logongroup"); // NOI18N
    private final Icon server = GuiBitmapMgr.getIcon("appserver"); // NOI18N

    public GroupListCellRenderer()
    {
    }

    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
        boolean cellHasFocus) {
      Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

      // Every entry is a logon group or an application server, and each gets its own icon.
      GuiMessageServer.ConnectableItemI entry = (GuiMessageServer.ConnectableItemI)value;
      if (entry != null) {
        if (entry.getType() == MSInfoType.logonGroup)
        {
          ( (JLabel) c).setIcon(group);
        }
        else if (entry.getType() == MSInfoType.applicationServer)
        {
          ( (JLabel) c).setIcon(server);
        }
            
      } else {
        ( (JLabel) c).setText(kNoneStr);
        ( (JLabel) c).setIcon(null);
      }
      return c;
    }
  }

  /**
   * A SysComboBoxModel contains all MS from lansdcape.
   */
  public class SysComboBoxModel
    extends ArrayComboBoxModel<ConfigMessageServer>
  {
    public SysComboBoxModel(ConfigMessageServer[] array)
    {
      super(array);
    }
  
    /** Overridet to allow usage with string.
     */
    public void setSelectedItem(Object selectedItem) {

      // See if we get string
      Object theItem = selectedItem;
      // The editable combo box passes typed text as a String. It is resolved to a message server
      // by name, using the current selection's ID to choose between systems with the same name.
      if (selectedItem instanceof String) {
        // We got something new
        final String systemName = (String)selectedItem;

        String id = null;
        // Need to pass source ID of selected MS to prevent mix.
        ConfigMessageServer csel = (ConfigMessageServer)getSelectedItem();
        if (csel != null) { 
          // Selecting the same name again returns without changing anything, which stops repeated
          // edit events for one entry.
          if (csel.getMSName().equals(systemName)) return; // Prevent more than one call with same item
          id =csel.getID();
        }
        // Find item
        theItem = GuiConfiguration.getMessageServer(systemName, id);
      }
      if (T.race("CONEDIT")) { // NOI18N
        T.race("CONEDIT", "GuiSystemPanel.SysComboBoxModel.setSelectedItem() " + selectedItem + "  MS: " + theItem); // NOI18N
      }
      super.setSelectedItem (theItem);
    }

    /** Return the first match in the list.
     * @return the first matching ConfigMessageServer
     */
    public ConfigMessageServer getFirstMatch(String systemName) {
      ConfigMessageServer ms = null;
      // System names are compared in uppercase, matching the FixedDocument conversion. A stored
      // lowercase name never matches.
      final String sysNameUP = systemName.toUpperCase();
      // Inclusive selected item
      if (getSelectedItem() != null) {
        final ConfigMessageServer itemMS = (ConfigMessageServer) getSelectedItem();
        if (itemMS.getMSName().startsWith(sysNameUP)) {
          ms = itemMS;
        }
      }
      for (int i = 0; ms == null && i < getSize(); i++) {
        final ConfigMessageServer itemMS = (ConfigMessageServer) getElementAt(i);
        if (itemMS.getMSName().startsWith(sysNameUP)) {
          ms = itemMS;
          break;
        }
      }
      return ms;
    }

  }
  /**
   * @return true if connection editing is enabled
   */
  public boolean isEditMode() {
    return mEditMode;
  }

  /**
   * Sets the editing mode (used at start) with this call
   * 
   * @param mode true if connection editing is enabled.
   */
  public void setEditMode(boolean mode) {
    this.mEditMode = mode;
  }

  /**
   * @return True if a new connection is created.  
   */
  private boolean isNewConnection() {
    return mNewConnection;
  }
  
  /**
   * Set this to true if the SNC Name is automatically set or reset 
   */
  public void setSNCAutoSet(boolean set) {
    this.mSNCAutoSet = set;
  }

  /** Return whether or not a SNCName was automatically altered.
   * @return true if a SNCName was automatically altered.
   */
  public boolean isSNCAutoSet() {
    return mSNCAutoSet;
  }

  /**
   * Method to pass a new connection to the panel.
   * @param newConn 
   */
  public void setNewConnection(boolean newConn)
  {
    mNewConnection = newConn;
  }
}
