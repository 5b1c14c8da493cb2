package com.sap.platin.r3.logon;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.config.SystemDescription;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiConnectionDialog;
import com.sap.platin.base.logon.GuiLogonPanelListenerI;
import com.sap.platin.base.logon.GuiLogonStateListenerI;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.util.ArrayComboBoxModel;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.Language;
import com.sap.platin.r3.logon.GuiMsgServerInfo.MSInfo;
import com.sap.platin.trace.T;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/** 
 * GUI logon tab panel for displaying and editing system specific
 * connection data for Java GUI.
 *
 * <p>Montage: &lt;JLabel&gt; &lt;JComboBox&gt;<br>
 *             &lt;JLabel&gt; &lt;JTextField&gt;<br>
 *             &lt;JLabel&gt; &lt;JComboBox&gt;<br>
 *             &lt;JLabel&gt; &lt;JComboBox&gt;<br>
 *             &lt;JLabel&gt; &lt;JCheckBox&gt;<br>
 *             &lt;JLabel&gt; &lt;JLabel&gt;
 */
public class GuiSystemPanel extends JPanel implements GuiLogonStateListenerI, WindowListener {

    static public final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/logon/GuiSystemPanel.java#17 $";

     // Vector with all listeners
    private Vector<GuiLogonPanelListenerI> mGuiLogonPanelListeners = new Vector<GuiLogonPanelListenerI>();	

    // Actual command for the action processor
    private String actionCommand = null;
    // Event source for action processor
    private Object actionSource = null; 
    // Panel's labels
    private JLabel systemLabel = new JLabel();
    private JLabel mSystemDescription = new JLabel();
    private JLabel messageServerLabel = new JLabel();
    private JLabel routerLabel = new JLabel();
    private JLabel speedLabel = new JLabel();
    private JLabel groupLabel = new JLabel();
    // Panel's combo box, text field, etc.
    private JComboBox systemComboBox = new BasicJComboBox();
    private JTextField messageServer = new JTextField();
    private JComboBox groupComboBox = new BasicJComboBox();
    private JComboBox routerComboBox = new BasicJComboBox();
    private JCheckBox speedCheckBox = new JCheckBox();
    // JavaGUI specific: Warning shown if WAN connection is enabled.
    private JLabel mWanConnectionWarning = new JLabel(Language.getLanguageString("gcd2_wanWarning", "Setting WAN connection turns off automatic logon"));

    // GuiConnectionDocument reference
    private GuiConnectionDocument mConnectionDocument = null;
    private boolean notifyFlag= true;
    
    /**
     * This matches generated names such as "ABC [PUBLIC]" or "ABC (2) [PUBLIC]". The system part
     * is upper-case letters and digits only.
     */
    private static final Pattern NORMTEXTPATTERN = Pattern.compile("^([A-Z0-9]+)(?: \\([0-9]+\\))? \\[.+\\]$");
    private static String noneStr;
    
    /**
     * Initializes the components of the panel with names and icons from a top-to-bottom 
     * and left-to-right priority list.
     */
    public void initComponents() {
        // None string
        if (noneStr == null) {
            // noneStr is static and set on the first initComponents call. init, updateState and
            // the group renderer rely on it already being set.
            noneStr = "(" + Language.getLanguageString("gcd2_none", "none") + ")";
        }
        // System label
        systemLabel.setText(Language.getLanguageString("gcd2_jLabel2", "System:"));
        // Router label
        routerLabel.setText(Language.getLanguageString("gcd2_jLabel3", "Router:"));
        // Router icon
        routerLabel.setIcon(VALIDICON);
        // Speed label
        speedLabel.setText(Language.getLanguageString("gcd2_jLabel5", "Speed:"));
        // Speed icon
        speedLabel.setIcon(VALIDICON);
        // Group/Server label
        groupLabel.setText(Language.getLanguageString("gcd2_jLabel6", "Group/Server:"));
        // System Description label
        mSystemDescription.setText("");
        mSystemDescription.setToolTipText(Language.getLanguageString("gcd_SystemDescLabel", "System Description"));
        // System combobox
        systemComboBox.putClientProperty("SortedList", Boolean.TRUE);
        // The action command strings are matched in LogonAction and updateState and must stay in
        // step with them.
        systemComboBox.setActionCommand("systemComboBoxChanged");
        systemComboBox.setEditable(true);
        // The prototype sizes the system combo to the width of "(none)".
        systemComboBox.setPrototypeDisplayValue(noneStr);
        setupSystemComboBox(systemComboBox);
        // Message server text field
        messageServerLabel.setText(Language.getLanguageString("gcd2_msgServer", "Message Server:"));
        messageServerLabel.setIcon(VALIDICON);
        messageServer.setText("");
        messageServer.setEnabled(true);
        // The field stays enabled but read-only; updateSystemDependencies fills it from the
        // MESSAGESERVER configuration.
        messageServer.setEditable(false);
        // JavaGUI specific desig: Set textfield to non focusable.
        messageServer.setFocusable(false);
        // Group/Server combobox
        clearGroupList();
        groupComboBox.setRenderer(new GroupListCellRenderer());
        groupComboBox.setActionCommand("groupComboBoxChanged");
        // Router combo box
        routerComboBox.setActionCommand("routerComboBoxChanged");
        // Speed check box
        speedCheckBox.setText(Language.getLanguageString("gcd2_speedCheckBox", "Low Speed Connection"));
        speedCheckBox.setActionCommand("speedCheckBoxChanged");
    }


    /**
     * Creates new form GuiSystemPanel.
     * The panel has 6 rows:
     * <menu>
     * <lb>System:|System Combo Box
     * <lb>Message Server:|Message Server Text Field
     * <lb>Group/Server:|Group Combo Box
     * <lb>Router:|Router Combo Box
     * <lb>Speed:|Checkbox
     * <lb>|WAN warning
     * <endmenu>
     */
    public GuiSystemPanel() {
        // Initialize data and appearance
        initComponents();
        // JavaGUI: Panel name
        setName(Language.getLanguageString("gcd2_tabbedPane0", "System"));
        // JavaGUI specific: Set Visible useful if used in notebook context
        setVisible(true);
        // JavaGUI specific: but disallow request focus
        setRequestFocusEnabled(false);
        // Label layout for base class          
        LabelLayout layoutMgr = new LabelLayout(3);
        setLayout(layoutMgr);
        // JavaGUI specific: Use border from LayoutUtilities
        setBorder(LayoutUtilities.getWindowBorder());
        // JavaGUI: System combobox and description in border layout
        JPanel sysPanel = new JPanel(new BorderLayout(5, 0));
        sysPanel.setOpaque(false);
        sysPanel.add(systemComboBox, BorderLayout.WEST);
        sysPanel.add(mSystemDescription, BorderLayout.CENTER);
        // Layout of panel: Left and right component
        LayoutUtilities.addField(this, systemLabel, sysPanel, null);
        LayoutUtilities.addField(this, messageServerLabel, messageServer, null);
        LayoutUtilities.addField(this, groupLabel, groupComboBox, null);
        LayoutUtilities.addField(this, routerLabel, routerComboBox, null);
        LayoutUtilities.addField(this, speedLabel, speedCheckBox, null);
        LayoutUtilities.addField(this, null, mWanConnectionWarning, null);
        layoutMgr.setConstraint(groupComboBox, "maxPrefW");
        layoutMgr.setConstraint(routerComboBox, "maxPrefW");
        layoutMgr.setConstraint(speedCheckBox, "prefW");
        // <item listeners> 
        // Turn on lightweight keyboard popup behaviour for system combobox
        systemComboBox.putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
        // One listener instance serves all four controls. It tells them apart by action command
        // and source.
        LogonAction aLogonAction = new LogonAction();
        systemComboBox.addActionListener(aLogonAction);
        groupComboBox.addActionListener(aLogonAction);
        routerComboBox.addActionListener(aLogonAction);
        speedCheckBox.addActionListener(aLogonAction);
        // </item listeners>		
    }  
  

    /**
     * Registers this panel as window listener of the parent window
     * after the component is added.
     */
    public void addNotify() {
      // The window is looked up through the parent chain. The same lookup in removeNotify must
      // find the same window so the listener is removed again.
      Window parentWindow = getParentWindow();
      super.addNotify();
      if (parentWindow != null)
           parentWindow.addWindowListener(this);
    }
    
    /**
     * Unregisters this panel as window listener of the parent window
     * when the component is removed.
     */  
    public void removeNotify() {
      Window parentWindow = getParentWindow();
      super.removeNotify();
      if (parentWindow != null)
           parentWindow.removeWindowListener(this);
    }
  
    private Window getParentWindow() {
      Window retValue = null;
      Container p;
      // This walks up the containers. It yields null while the panel is not inside a window.
      for (p = getParent(); !(p instanceof Window) && p != null;
  		p = p.getParent()) ;
      
      if(p instanceof Window)
      	retValue = (Window)p;
      
      return retValue;
    }  
    
    /**
     * Validate connection handle data, a document.
     * @return <code>boolean</code> sucess
     * @see com.sap.platin.base.logon.BasicConnectionDocument
     */      
    public boolean isDataValid() {
      boolean valid = true;
      Icon sysIcon = VALIDICON;
      Icon groupIcon = VALIDICON;
      // Expert documents and a missing document skip validation, so both labels show the valid
      // icon.
      if (mConnectionDocument != null && !mConnectionDocument.isExpert()) {                  
        // Index 0 is the "(none)" entry that init puts at the top of the list.
        if (systemComboBox.getSelectedIndex() == 0) {        
          valid = false;
          sysIcon = ERRORICON;
        }
        if (groupComboBox.getSelectedItem() == null) {
          valid = false;
          groupIcon = ERRORICON;
        }          
      }
      // The icons are set on every call, so an earlier error mark clears once the data is valid.
      systemLabel.setIcon(sysIcon);
      groupLabel.setIcon(groupIcon);
      return valid;
    }

     /**
     * Returns string representation for the current value
     * of connection state data; this panel always returns <code>null</code>.
     * @return <code>String</code> data
     */    
    public String getData() {
         return null;  
    }  
    
     /**
     * Called by other panel through init connection document.
     * @param <code>BasicConnectionDocument</code> connection document
     * @see com.sap.platin.base.logon.BasicConnectionDocument
     */        
    public void init(BasicConnectionDocument basicDocument) {
        // Save connection document for later use
        mConnectionDocument = (GuiConnectionDocument) basicDocument;
        if (mConnectionDocument != null) {
          // JavaGUI specific combobox content for router combobox
          String[] routerNames = mConnectionDocument.getAvailableRouterNames();
          if (routerNames != null) {
            ArrayComboBoxModel routerComboBoxModel = new ArrayComboBoxModel(routerNames);
            // JavaGUI specific: (none) at start of menu
            routerComboBoxModel.insertElementAt(noneStr, 0);
            routerComboBox.setModel(routerComboBoxModel);
          }else
            routerComboBox.setEnabled(false);
          // JavaGUI specific content for message server combobox  
          String[] systemNames = mConnectionDocument.getAvailableMessageServerNames();
          if (systemNames != null) {
            ArrayComboBoxModel systemComboBoxModel = new ArrayComboBoxModel(systemNames);
            // JavaGUI specific: (none) at start of menu
            systemComboBoxModel.insertElementAt(noneStr, 0);
            systemComboBox.setModel(systemComboBoxModel);
          }else {
            systemComboBox.setEnabled(false);
            groupComboBox.setEnabled(false);
          } 
        }
    }

     /**
     * Adds a new listener of changes in logon panels.
     * @param <code>GuiLogonPanelListenerI</code> listener
     * @see com.sap.platin.base.logon.GuiLogonStateListenerI
     */     
    public void addGuiLogonPanelListener(GuiLogonPanelListenerI listener) {
      // Check if not already on listener list
      if(!mGuiLogonPanelListeners.contains(listener))
       // Add to end of listener list
        mGuiLogonPanelListeners.addElement(listener);
    } 
    
     /**
     * Removes a listener of changes in logon panels.
     * @param <code>GuiLogonPanelListenerI</code> listener
     * @see com.sap.platin.base.logon.GuiLogonStateListenerI
     */     
    public void removeGuiLogonPanelListener(GuiLogonPanelListenerI listener) {
       // Remove and don't fail when not already there
       mGuiLogonPanelListeners.removeElement(listener);
    }    
    
     /**
     * Notifies all listeners of changes.
     * @see com.sap.platin.base.logon.GuiLogonStateListenerI
     */        
    public void notifyGuiLogonPanelListeners() {
        for (Enumeration<GuiLogonPanelListenerI> enumeration = mGuiLogonPanelListeners.elements(); enumeration.hasMoreElements();) {
          GuiLogonPanelListenerI listener = enumeration.nextElement();
          listener.panelStateChanged(this);
        }
    }
    
     /**
     * Clears the group list.
     */
    private void clearGroupList() {
      if (groupComboBox.getItemCount() != 0)
        groupComboBox.removeAllItems();
      groupComboBox.setEnabled(false);
    }

     /**
     * Update needed after router changes.
     */
    private void updateRouterDependencies(GuiConnectionDocument document) {
      // JavaGUI specific: Setting new router field range
      updateGroups(document, false);
    }

    /**
     * Add groups from the document.
     * @param <code>document</code> connection handle document
     */    
    private void addGroups(GuiConnectionDocument document) {
      // This is captured before clearGroupList empties the list. Focus moves to the group combo
      // only when it had no entries before, so refilling an existing list does not take focus.
      boolean wasEmpty = (groupComboBox.getModel().getSize() == 0);      
      GuiConnectionDialog d = (GuiConnectionDialog) SwingUtilities.getWindowAncestor(this);
      // Clear group list
      clearGroupList();
      // Add groups
      Set<Entry<String,MSInfo>> groupList = document.getAvailableGroups();
      if (groupList != null) {
        if (groupComboBox.getModel().getSize() != 0)
          groupComboBox.setEnabled(true); 
        else
          groupComboBox.setEnabled(false);                  
        for (Map.Entry<String,MSInfo> entry: groupList) {
          groupComboBox.addItem(entry.getValue());
        }           
      }
      // Add servers
      Set<Entry<String,MSInfo>> serverList = document.getAvailableServers();
      if (serverList != null) {
        groupComboBox.setEnabled(true);              
        for (Map.Entry<String,MSInfo> entry: serverList) {
          groupComboBox.addItem(entry.getValue());
        }           
      }
      // Check if at least 1 option turn on combo box
      if (groupComboBox.getModel().getSize() != 0) {
        groupComboBox.setEnabled(true);
        if (wasEmpty) groupComboBox.requestFocusInWindow() ;   
      }else
        groupComboBox.setEnabled(false);              
      // This ends the busy state started by updateGroups.
      if (d != null) d.setGlasPaneVisible(false); 
    }
        
     /**
     * Update router or system specific logon data (by getting groups or servers)
     * from SAP server document specified.
     */
    private void updateGroups(GuiConnectionDocument document, boolean sync) {
      // Clear group list
      clearGroupList();
      // Hide router combo box popup
      routerComboBox.hidePopup();
      final GuiConnectionDocument doc = document;
      final GuiConnectionDialog d = (GuiConnectionDialog) SwingUtilities.getWindowAncestor(this);
      
      // The glass pane stays up until addGroups hides it on success or the catch block hides it on
      // failure. Every path out of the task must clear it.
      if (d != null) d.setGlasPaneVisible(true);
      // New background thread with visual glass cursor
      Runnable updateTask = new Runnable() {
        public void run() { 
          // Resolve servers/groups list
          try {
            // With sync false this runs on a new thread. That is why the combo box is only filled
            // inside addGroupsTask and never directly here.
            doc.resolveGroups();
            // Update dependent data on panel in safe way
            Runnable addGroupsTask = new Runnable() {
              public void run() { 
                addGroups(doc);
              }
            };    
            // When updateGroups runs synchronously on the event dispatch thread, the list is
            // filled before this method returns, so initComponentsData can select the document's
            // group right afterwards. From the worker thread, filling is handed to the event
            // queue.
            if (EventQueue.isDispatchThread())
               addGroupsTask.run();
            else
               EventQueue.invokeLater(addGroupsTask);
            
          // Warning for connection problem
          }catch(Exception e) {
              // addGroups never runs on failure, so the glass pane has to be hidden here.
              GuiConnectionDialog d = (GuiConnectionDialog) SwingUtilities.getWindowAncestor(GuiSystemPanel.this);
              if (d != null) d.setGlasPaneVisible(false);
              T.raceError("GuiSystemPanel.updateSystemDependencies: "+e, e);
              Notify.error("Connection Error", SwingUtilities.getWindowAncestor(GuiSystemPanel.this), "Message server \"" + doc.getMsgServer() + "\" for " + doc.getSystemName() + " is not accessible.", null, e);
          }
        }
      };      
      // Sequential or asynchron update
      if (sync)  
        updateTask.run();
      else
        new Thread(updateTask).start();
    }
    
     /**
     * Update needed after system changes.
     */
    private void updateSystemDependencies(GuiConnectionDocument document, boolean sync) {
      // System default message server needed for group list
      String systemName = (String) systemComboBox.getSelectedItem();
      /* JavaGUI specific: JavaGUI Configuration interface instead of ini file manipulations. */ 
      String msgServer = GuiConfiguration.getStringValue("MESSAGESERVER", systemName, null);
      // System message server name setting needed. 
      updateMsgServerDesc(systemName);
      messageServer.setText((msgServer != null) ? msgServer : ""); 
      // Update groups and servers in group list
      updateGroups(document, sync);
      // This runs as soon as updateGroups returns. When sync is false, group resolution may still
      // be in progress.
      document.resolveSNCData();
    }
    
     /**
     * Update needed after group changes.
     */
    protected void updateGroupDependencies(GuiConnectionDocument document) {
      mConnectionDocument.resolveSNCData();
    }
    
     /**     
     * Converts class representation to user interface.
     * @param <code>BasicConnectionDocument</code> connection document
     */        
    public void initComponentsData(BasicConnectionDocument basicDocument) {
      // Suppress listener notification while filling the components.
      notifyFlag = false;
      GuiConnectionDocument document = (GuiConnectionDocument) basicDocument;
      if (document != null) {
        String routerName = document.getRouterName();
        // The document's system name must not be null; it is compared with equals below.
        String systemName = document.getSystemName();
        boolean wanConnection = document.isWanConnection();
        
        speedCheckBox.setSelected(wanConnection);
        mWanConnectionWarning.setVisible(wanConnection);
        // System combobox
        systemComboBox.setSelectedItem(systemName);
        // System description
        updateMsgServerDesc(systemName);      
        // System changed, need new logon options list
        if (!systemName.equals(systemComboBox.getSelectedItem()) || (groupComboBox.getItemCount() == 0))
          updateSystemDependencies(document, true);        
        // Group combobox
        MSInfo serverInfo = document.getServerInfo();            
        // Router combobox
        routerComboBox.setSelectedItem(routerName);
        // Group changed, need new logon options list
        groupComboBox.setSelectedItem(serverInfo);         
        updateGroupDependencies(document);
      }
      // This re-enables listener notification, which was switched off at the start of the method.
      notifyFlag = true;      
    }
    
     /**     
     * Converts user interface input to class data representation.
     * @param <code>BasicConnectionDocument</code> connection document
     * @see com.sap.platin.base.logon.BasicConnectionDocument
     */     
    public void updateState(BasicConnectionDocument basicDocument) {
      GuiConnectionDocument document = (GuiConnectionDocument) basicDocument;
      if (document != null) {
        // Speed checkbox
        boolean wanConnection = speedCheckBox.isSelected();
        // The speed setting is always written back, even when no combo action is pending and the
        // method returns early.
        document.setWanConnection(wanConnection);
        // WAN warning
        mWanConnectionWarning.setVisible(wanConnection);       
        // Check if no combo box was pressed
        if (actionCommand == null)
          return;
        /** System combo box current value is different from system name data.
            System text field edited ->  "comboBoxEdited" */    
        if (actionCommand.equals("comboBoxEdited") && actionSource == systemComboBox) { 
          // A null selection and "(none)" both become the empty system name.
          String systemName = (String) systemComboBox.getSelectedItem(); 
          if (systemName == null  || systemName.equals(noneStr)) 
            systemName = "";
          // Dependent data is reloaded only when the name really differs, so repeated focus losses
          // with the same text do nothing.
          if (!systemName.equals(document.getSystemName())) {  
            // System value changed
            document.setSystemName(systemName);        
            document.setSystemNameTag(systemName);
            // Clear group list
            clearGroupList();
            // JavaGUI: System name dependent descriptions update
            // MsgServer specific Desc label
            updateMsgServerDesc(systemName);
            // Group combobox
            updateSystemDependencies(document, false);              
            // Full name if needed
            updateDescription(document);
          }
        }
        // Fixed data label
        if (document.getSystemNameTag().length()==0 && document.getSystemName().length() > 0)
          document.setSystemNameTag(document.getSystemName());
        else if (actionCommand.equals("systemComboBoxChanged"))
          mSystemDescription.setText("");
        // Group combo box
        else if (actionCommand.equals("groupComboBoxChanged")) {
          // Type 0 or no selection clears the group, type 1 sets a logon group, and any other type
          // sets an application server.
          MSInfo groupInfo = (MSInfo) groupComboBox.getSelectedItem();
          if ((groupInfo == null) || (groupInfo.getType() == 0))
            document.setGroup(null);
          else if (groupInfo.getType() == 1)
            document.setGroup(groupInfo);
          else
            document.setServer(groupInfo);
          // JavaGUI: Group dependent data
          updateGroupDependencies(document);          
          // Full name if needed
          updateDescription(document, true);
        // Router combo box
        }else if (actionCommand.equals("routerComboBoxChanged")) {
          String routerName = (String) routerComboBox.getSelectedItem();				
          // "(none)" and no selection are stored as the empty router name.
          if (routerName == null || routerName.equals(noneStr))
            document.setRouterName("");
          else
            document.setRouterName(routerName);
          updateRouterDependencies(document);
        }
      }
      // Needed: Set global variables to their defaults
      actionCommand = null;
      // Resetting here means a later call with no new action writes only the speed setting and
      // returns.
      actionSource = null;
    }
    
    /**
     * Update description data (only if empty or not already explicit text).
     * @see com.sap.platin.base.logon.BasicConnectionDocument
     */       
    private void updateDescription(BasicConnectionDocument basicDocument) {
      // Without an explicit flag, names are generated only for new documents.
      updateDescription(basicDocument, basicDocument.isNew());
    }    
    
     /**
     * Update description data (only if empty or not already explicit text).
     * @param <code>BasicConnectionDocument</code> connection document
     * @param <code>boolean</code> force description text descriptions change
     * @see com.sap.platin.base.logon.BasicConnectionDocument
     */       
    private void updateDescription(BasicConnectionDocument basicDocument, boolean shouldCreateName) {
      // The name is only regenerated when empty or still in the generated "system (i) [group]"
      // form for a known system. A name the user typed is kept.
      if (shouldCreateName) {
        String systemDescription = basicDocument.getName();
        // getName must not return null here.
        if (systemDescription.equals(""))
          setNormText(basicDocument);
        else if (isNormText(systemDescription))
          setNormText(basicDocument);
      } 
    } 
    
    /**
     * Determine is text found as description text.
     * @param <code>String</code> symble
     * @return <code>boolean</code> true if found
     */       
    private boolean isNormText(String text) {
      String system = "";
      boolean isKnownSystem = false;
      boolean isNormPattern = false;
      // Short texts are rejected early. The shortest text the pattern accepts, such as "A [b]",
      // has five characters.
      if (text != null && text.length() > 3) {      
        Matcher matcher = NORMTEXTPATTERN.matcher(text);
        isNormPattern = matcher.matches();
        if (isNormPattern) {
          // Group 1 is the system id. For "ABC (2) [PUBLIC]" it is "ABC", which must be a key in
          // MESSAGESERVER.
          system = matcher.group(1);
          if (system != null && system.length() > 0) {
            Map<String, Object> msgServer = GuiConfiguration.getTable("MESSAGESERVER");
            isKnownSystem = msgServer.containsKey(system);
          }
        }
      }
      return (isNormPattern && isKnownSystem);
    }    
    
     /**
     * Set the generated norm text "system (i) [group]" as document name.
     * @see com.sap.platin.base.logon.BasicConnectionDocument
     */       
    private void setNormText(BasicConnectionDocument basicDocument) {
      // No name is produced until both a system and a group are selected.
      if (systemComboBox.getSelectedItem() != null && groupComboBox.getSelectedItem() != null) {
        String systemText = systemComboBox.getSelectedItem().toString().trim();
        String groupText = groupComboBox.getSelectedItem().toString().trim();
        // If a document with this name exists already, a new name must be chosen.
        // A numbered suffix is tried up to 100; if all are taken, the name is left unchanged.
        String normText = null;
        for (int i = 0; i <= 100; ++i) {
          // Set to "systemText (i) [groupText]"
          String text = systemText + ((i > 0) ? (" (" + i + ")") : "") + " [" + groupText + "]";
          if (!GuiConfiguration.containsConnectionKey(text)) {
            normText = text;
            break;
          }
        }
        if (normText != null) {
          basicDocument.setName(normText);
        }
      }
    }    

    class LogonAction implements ActionListener { 
        // Actionlistener:
        // Get command and check item listener for combo box events of our interest only
        public void actionPerformed(ActionEvent event) {
          // Command and source are recorded for every event, even while notifyFlag is false.
          // updateState reads and then resets them.
          actionCommand = event.getActionCommand();
          actionSource = event.getSource();
          // 1. Indicate system text field changes
          // 2. System changes 
          // 3. Server/group changes
          // 4. Router changes
          // 5. Speed changes
          if (((actionSource == systemComboBox && "comboBoxEdited".equals(actionCommand)) || 
               actionCommand.equals("systemComboBoxChanged") || actionCommand.equals("groupComboBoxChanged") || 
               actionCommand.equals("routerComboBoxChanged") || actionCommand.equals("speedCheckBoxChanged")) 
               && notifyFlag) {        
			// Listeners are told only when notifyFlag is true, so filling the components in
			// initComponentsData raises no change notifications.
			notifyGuiLogonPanelListeners();
          }    
        }     
    }

    /**
     * Implement window listener:
     * <list>JavaGUI compatybility: Set focus on system combobox text field
     * when the window is opened.
     */
    public void windowOpened(WindowEvent e) {
      // The editor component is cast to JTextField so the whole system id is selected and can be
      // overwritten at once.
      systemComboBox.requestFocusInWindow();
      ((JTextField)systemComboBox.getEditor().getEditorComponent()).selectAll();
    }
    
    public void windowClosing(WindowEvent e) {}
    public void windowClosed(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowActivated(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}

    private void changeSystem() {
      // This reads the editor's current text, which can differ from the selected item while
      // typing.
      String systemName = String.valueOf(systemComboBox.getEditor().getItem());
      String msgServer = GuiConfiguration.getStringValue("MESSAGESERVER", systemName, null);
      // Clear group list
      clearGroupList();
      // System message server name change. 
      updateMsgServerDesc(null);
      messageServer.setText(""); 
      // Signal a change if the typed system is known
      if (msgServer != null) {
        // actionSource is not set here. The system branch in updateState also needs it to be
        // systemComboBox.
        actionCommand = "comboBoxEdited";
        updateState(mConnectionDocument);
      }
    }

    private void setupSystemComboBox(JComboBox combobox) {
      // Focuslistener only for the editor combobox
      FocusAdapter focusListener = new FocusAdapter() {
        public void focusLost(FocusEvent e) {
          // Only react for valid systems
          // Ignore temporary focus loss (e.g. when opening a popup menu)
          if (!e.isTemporary()) {
            String systemName = (String) systemComboBox.getSelectedItem(); 
            // Nothing is committed for an empty selection or the "(none)" entry.
            if (systemName != null && !systemName.equals(noneStr)) {
              actionCommand = "comboBoxEdited";
              actionSource = systemComboBox;
              updateState(mConnectionDocument);
            }
          }
        }
      };

      // Document - Listener for the editor combobox
      DocumentListener systemDocumentListener = new DocumentAdapter() {
        // This runs on every edit, including the remove and reinsert done by FixedDocument, so
        // changeSystem can run several times for one keystroke.
        public void insertUpdate(DocumentEvent e) {
          changeSystem();
        }
        public void removeUpdate(DocumentEvent e) {
          changeSystem();  
        }
      };
      
      // The length-limited document and focus listener are installed only when the editor is a
      // text component. windowOpened casts the editor to JTextField.
      Component texteditor = combobox.getEditor().getEditorComponent();
      if (texteditor instanceof JTextComponent) {
        FixedDocument doc = new FixedDocument();
        doc.addDocumentListener(systemDocumentListener);
        
        ((JTextComponent)texteditor).setDocument(doc);
        texteditor.addFocusListener(focusListener);
      }

      // Item listener for System ComboBox: react on selections made with the mouse
      combobox.addItemListener(
        new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
            // Only selections made by mouse release or click are handled here. Typing and keyboard
            // changes arrive through the document and focus listeners. getCurrentEvent is null off
            // the dispatch thread, so those calls are ignored.
            if (e.getStateChange() == ItemEvent.SELECTED) {
              AWTEvent ae = EventQueue.getCurrentEvent();
              if (ae != null && (ae.getID() == MouseEvent.MOUSE_RELEASED || ae.getID() == MouseEvent.MOUSE_CLICKED)) { 
                actionCommand = "comboBoxEdited";
                actionSource = systemComboBox;
                updateState(mConnectionDocument); 
              }
            }
          }    
        }   
      );  
    }
    
    private void updateMsgServerDesc(String systemName) {
      if (systemName != null) { 
        Map<String,Object> msgDescTab = GuiConfiguration.getTable("SYSTEMDESC");
        // Without a SYSTEMDESC table the current description text is left as it is; a null system
        // name always clears it.
        if (msgDescTab != null) {
          SystemDescription msgDesc = (SystemDescription) msgDescTab.get(systemName);
          if (msgDesc != null)
            mSystemDescription.setText(msgDesc.getDescription());
          else
            mSystemDescription.setText("");
        }
      }else
        mSystemDescription.setText("");
    }
    
    // Document limited to 3 characters, converted to upper case when full
    public class FixedDocument extends PlainDocument {
        int mMaxLength = 3;
        String text;
        String textUpper; 
        
        public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException {
            // Inserts into a document that already holds three characters are dropped with a beep.
            if (getLength() >= mMaxLength) {
                Toolkit.getDefaultToolkit().beep();
            } else {
                super.insertString(offs, str, attributes);
                // Uppercasing happens only when the third character arrives. The text is removed
                // and reinserted, so typing "ab" then "c" leaves "ABC", and the document listener
                // fires for the insert, the remove and the second insert.
                if (getLength() == mMaxLength) {
                   text = getText(0, mMaxLength);
                   super.remove(0, mMaxLength);
                   textUpper = text.toUpperCase();
                   super.insertString(0, textUpper, attributes);
                }
            }
        }        
    }
    
    // Empty implementation of DocumentListener
    abstract class DocumentAdapter implements DocumentListener {
      public void changedUpdate(DocumentEvent e) {}
      public void insertUpdate(DocumentEvent e) {}
      public void removeUpdate(DocumentEvent e) {}
    }     
    
    /**
     * JavaGUI compatybility: List with group icons for group and server names.
     */
    public class GroupListCellRenderer extends DefaultListCellRenderer {

      /**
       * The icons are fetched once per renderer instance, not on every cell.
       */
      private final Icon group = GuiBitmapMgr.getIcon("logongroup");
      private final Icon server = GuiBitmapMgr.getIcon("appserver");
      
      public Component getListCellRendererComponent(
              JList list,
              Object value,
              int index,
              boolean isSelected,
              boolean cellHasFocus)
      {
         Component c = super.getListCellRendererComponent(
                 list, value, index, isSelected, cellHasFocus);
         // Values are MSInfo entries, and a null value is shown as "(none)" with no icon. Type 1
         // gets the group icon, type 2 the server icon, and other types keep the default from the
         // superclass.
         MSInfo info = (MSInfo)value;
         if (info != null) {
           if (info.getType() == 1)
             ((JLabel)c).setIcon(group);
           else if (info.getType() == 2)
             ((JLabel)c).setIcon(server);
         }else {
           ((JLabel)c).setText(noneStr);
           ((JLabel)c).setIcon(null);
         }
         return c;
      }
   }
}
