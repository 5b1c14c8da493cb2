package com.sap.platin.base.logon;
import com.sap.platin.base.control.accessibility.AccGUIContextDispatcher;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeService.ServiceType;
import com.sap.platin.base.logon.landscape.LandscapeServiceAbapMobile;
import com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI;
import com.sap.platin.base.logon.landscape.LandscapeServiceWda;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceNode;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.MultiIcon;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;

public class GuiLogonLS implements GuiLogonI {

    private SelectionManager mSelectionManager;
    private MergeLandscape mLand;

    private static Font mBoldFont;
    private static Font mBoldItallicFont;
    private static Color mColorTechSelected;

    private static ImageIcon kLinkIcon;
    private static ImageIcon kLockedIcon;
    private static ImageIcon kSNCIcon;
    private static Icon kMemoIcon;

    private static boolean kUseItalic = false;

class SystemTreeListCellRenderer extends DefaultTreeCellRenderer {

    private MultiIcon mMultiIcon;

    /**
     * A missing UI key makes getColor return null and this line throw. Copying via getRGB yields a
     * plain opaque Color captured once at construction.
     */
    private Color mColorTechUnselected1 = new Color(UIManager.getColor("Table.tech1Foreground").getRGB());

    public SystemTreeListCellRenderer() {
        mMultiIcon = new MultiIcon();
        setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    }

    /**
     * Set the value of the current tree cell to value.
     *
     * @return returned the component used to render the tree cell
     */
    public Component getTreeCellRendererComponent(JTree tree,
                                                  Object value,
                                                  boolean sel,
                                                  boolean expanded,
                                                  boolean leaf, int row,
                                                  boolean hasFocus) {

        super.getTreeCellRendererComponent(tree, value, sel,
                      expanded, leaf, row, hasFocus);

        // Nodes of other types keep the plain default rendering from super.
        if (!(value instanceof LandscapeWorkspaceTreeNode)) {
            return this;
        }

        LandscapeWorkspaceTreeNode node = (LandscapeWorkspaceTreeNode)value;
        // Hidden nodes use the tech color only while unselected, so the text stays readable on the
        // selection background.
        if (!sel && node.isHidden()) {
            setForeground(mColorTechUnselected1);
        } else {
            setForeground(getTextNonSelectionColor());
        }

        String toolTip = null;
        if (node.isLeaf()) {
            LandscapeItem item = (LandscapeItem)node;

            Landscape land = getLandscape();

            // The same MultiIcon is reused for every leaf, so icons from the previous node must be
            // cleared first.
            mMultiIcon.removeAll(); // Reset before adding new icons

            // add link indicator
            if (mSelectionManager.isLink(item)) {
                setText(item.getName(land));
                mMultiIcon.add(kLinkIcon);
            }

            // add memo indicator
            if (item.getMemo(land) != null) {
                mMultiIcon.add(kMemoIcon);
            }

            // add locked indicator
            if (!land.isEditable(item)) {
                mMultiIcon.add(kLockedIcon);
            }

            // add tooltip
            BasicConnectionDocument conDoc = BasicConnectionDocument.
                    createConnectionDocument(land, item);

            if (conDoc != null) {
                Map<String, String> descMap = conDoc.getDescriptionMap();

                // add SNC icon
                if (Boolean.valueOf(descMap.get("isSNCOn"))) {
                    mMultiIcon.add(kSNCIcon);
                }

                // get hostSpec from ConnectionDoc
                toolTip = conDoc.getHostSpec();
                if (toolTip == null || toolTip.length() == 0) {
                    String errStr = Language.getLanguageString("glf_errMsg",
                                            "Error: No valid message server!");
                    toolTip = errStr;
                }

                // append user and transaction
                toolTip = myAppend(toolTip, descMap.get("user"));
                toolTip = myAppend(toolTip, descMap.get("transaction"));
            } else {
                // get hostSpec from landscape
                String con = LandscapeUtil.conData(land, item, true);
                toolTip = con;
            }

            String desc = item.getDescription(land);

            // If no description of the SG service has been found,
            // have a look for a system description from the message server list.
            if (desc == null
                    && item.getTargetServiceType(land) == LandscapeService.ServiceType.SAPGUI) {
                // A missing msid or an unknown server id yields null from the map, leaving desc
                // null and the tooltip without a first line.
                String msId = item.getProperty(land, "msid");
                LandscapeMessageServer ms = (LandscapeMessageServer)land.getMS().get(msId);
                if (ms != null) {
                    desc = ms.getDescription();
                }
            }
            // add description as an html-tooltip if it exists
            // and keep old tooltip as a second line
            String htmlTT = "<html>" + desc + "<br>" + toolTip + "</html>";
            if (desc != null) {
                toolTip = htmlTT;
            }

            // An empty MultiIcon means no indicator applies; the leaf then shows no icon at all
            // instead of the default leaf icon set by super.
            if (mMultiIcon.getIconWidth() == 0) {
                // reset
                setIcon(null);
            } else {
                setIcon(mMultiIcon);
            }
        } else {
            LandscapeWorkspaceNode wsNode = (LandscapeWorkspaceNode)node;

            // Compute the correct icon! It is open or closed, depending on
            // whether the node is expanded in the tree, or not.
            Icon icon = expanded ? getOpenIcon() : getClosedIcon();

            // Assumes the tree's model is a WorkspaceFilterTreeModel; any other model throws
            // ClassCastException here.
            Landscape land = ((WorkspaceFilterTreeModel)tree.getModel()).getLandscape();

            if (!land.isEditable(wsNode)) {
                MultiIcon multiIcon = new MultiIcon(true);
                multiIcon.add(icon);
                multiIcon.add(kLockedIcon);
                setIcon(multiIcon);
            } else {
                setIcon(icon);
            }

            toolTip = myAppend(toolTip, wsNode.getDescription());
        }

        // A whitespace-only tooltip is turned into null so that no empty tooltip pops up.
        if ((toolTip != null) && (toolTip.trim().length() == 0))
            toolTip = null;
        setToolTipText(toolTip);
        return this;
    }

    /**
     * Joins with one space and skips null or empty parts. For example, ("host", "USR") gives "host
     * USR", (null, "USR") gives "USR", and ("host", "") gives "host".
     */
    private String myAppend(String text, String str2append) {
        if (str2append != null && str2append.length() > 0) {
            if (text == null) {
                text = str2append;
            } else {
                text = text + " " + str2append;
            }
        }
        return text;
    }


} // SystemTreeListCellRenderer


class SystemTreeListCellEditor extends DefaultTreeCellEditor {

    LandscapeWorkspaceTreeNode mEditedSLE = null;

    public SystemTreeListCellEditor(JTree tree, DefaultTreeCellRenderer renderer) {
        super(tree, renderer);
    }

    /**
     * Configures the editor.  Passed onto the realEditor.
     * Sets the instance variable <code>mEditedSLE</code> to the Object.
     */
    public Component getTreeCellEditorComponent(JTree tree, Object value,
                         boolean isSelected, boolean expanded,
                         boolean leaf, int row) {
        // The edit field is fed the display name instead of the node, and the node is kept so
        // getEditedSLE can return it when editing ends.
        mEditedSLE = (LandscapeWorkspaceTreeNode)value;
        String text = null;

        if (mEditedSLE instanceof LandscapeItem) {
            text = ((LandscapeItem)mEditedSLE).getName(mLand);
        } else {
            text = ((LandscapeWorkspaceNode)mEditedSLE).getName();
        }

        // Have to update leaf (next message might be called on wrong node)
        leaf = mEditedSLE.isLeaf();

        return super.getTreeCellEditorComponent(tree, text, isSelected,
                                                expanded, leaf, row);
    }

    protected LandscapeWorkspaceTreeNode getEditedSLE() {
        return mEditedSLE;
    }

} // SystemTreeListCellEditor


public class TileRenderer extends JPanel implements ListCellRenderer {

    private static final int TEXT_SEPARATOR = 10;

    private JPanel mTechPanel;

    private AutoHideLabel mSystemName;
    private AutoHideLabel mLinkError;
    private AutoHideLabel mSystemDescription;
    private AutoHideLabel mDescription;
    private AutoHideLabel mMemoIcon;
    private AutoHideLabel mLanguage;
    private AutoHideLabel mConnectionData;
    private AutoHideLabel mR3UserInfo;
    private AutoHideLabel mR3SNCIcon;
    private AutoHideLabel mR3Transaction;
    private AutoHideLabel mHostName;
    private AutoHideLabel mDocError;



    private Color mColor0;                // UI delegate data
    private Color mColor1;
    private Color mColorSelected;
    private Color mColorTechUnselected1;
    private Color mColorTechUnselected2;
    private Color mTableForeground;
    private Color mTableForeground2;
    private Color mTableSelectionForeground;

    private Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

    private TileRenderer() {

        setLayout(new BorderLayout());
        // Must stay opaque, or the alternating backgrounds set in getListCellRendererComponent
        // will not be painted.
        setOpaque(true);
        setFocusable(true);

        // The tech row has no vertical gap, while the user row above it uses 5; both use a 10
        // pixel horizontal gap between labels.
        mTechPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, TEXT_SEPARATOR, 0));

        JPanel userPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, TEXT_SEPARATOR, 5));

        mTechPanel.setOpaque(false);
        userPanel.setOpaque(false);

        mTechPanel.setName("TechPanel");
        userPanel.setName("UserPanel");

        add(userPanel, BorderLayout.CENTER);
        add(mTechPanel, BorderLayout.SOUTH);

        setupLabels(userPanel, mTechPanel);

        // GUI Design Data Init
        mColor0 = new Color(
                UIManager.getColor("Table.alternate1Background").getRGB());
        mColor1 = new Color(
                UIManager.getColor("Table.alternate2Background").getRGB());

        mTableSelectionForeground = new Color(
                UIManager.getColor("Table.selectionForeground").getRGB());
        mColorSelected = new Color(
                UIManager.getColor("Table.leadSelectionBackground").getRGB());

        mTableForeground = new Color(
                UIManager.getColor("Table.foreground").getRGB());
        mTableForeground2 = new Color(
                UIManager.getColor("Table.alternate2Foreground").getRGB());
        mColorTechUnselected1 = new Color(
                UIManager.getColor("Table.tech1Foreground").getRGB());
        mColorTechUnselected2 = new Color(
                UIManager.getColor("Table.tech2Foreground").getRGB());

        // ToDo: Move History Bundle maybe to base; or introduce a method to call
        // me if the L&F or SkinXyz is set.
        GuiLogonLS.initTileUIData();
    }

    private void setupLabels(JPanel userPanel, JPanel techPanel) {

        // general user data panel
        mSystemName = addNewAutoHideLabel(userPanel);
        mLinkError = addNewAutoHideLabel(userPanel);
        // The error labels are not part of setTileLabelColors, so their red foreground stays in
        // place across selection changes.
        mLinkError.setForeground(Color.red);
        mSystemDescription = addNewAutoHideLabel(userPanel);
        mDescription = addNewAutoHideLabel(userPanel);
        mDocError = addNewAutoHideLabel(techPanel);
        mDocError.setForeground(Color.red);

        // tech data second row
        mHostName = addNewAutoHideLabel(techPanel);
        mMemoIcon = addNewAutoHideLabel(techPanel);
        mLanguage = addNewAutoHideLabel(techPanel);
        mConnectionData = addNewAutoHideLabel(techPanel);
        mR3UserInfo = addNewAutoHideLabel(techPanel);
        mR3SNCIcon = addNewAutoHideLabel(techPanel);
        mR3Transaction = addNewAutoHideLabel(techPanel);
    }

    private void setTileLabelColors(Color techPanelColor, Color userPanelColor) {
        mSystemName.setForeground(userPanelColor);
        mSystemDescription.setForeground(userPanelColor);
        mDescription.setForeground(userPanelColor);

        mHostName.setForeground(techPanelColor);
        mLanguage.setForeground(techPanelColor);

        mConnectionData.setForeground(techPanelColor);

        mR3UserInfo.setForeground(techPanelColor);

        mR3Transaction.setForeground(techPanelColor);
    }

    private AutoHideLabel addNewAutoHideLabel(JPanel techPanel) {
        AutoHideLabel lab = new AutoHideLabel();
        techPanel.add(lab);
        return lab;
    }

    // --- javax.swing.ListCellRenderer ---
    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) {

        Landscape land = getLandscape();

        if (land != null && value instanceof LandscapeItem) {

            // --- general ---
            // update Border regarding focus on logon screen

            Border border = null;
            // A focused and selected cell prefers the selected-focus border; if the look and feel
            // does not define it, the plain focus border is used instead.
            if (cellHasFocus) {

                if (isSelected) {
                    border = UIManager.getBorder(
                        "List.focusSelectedCellHighlightBorder");
                }
                if (border == null) {
                    border = UIManager.getBorder(
                        "List.focusCellHighlightBorder");
                }
            } else {
                border = noFocusBorder;
            }
            setBorder(border);


            LandscapeItem item = (LandscapeItem)value;

            Icon icon = null;

            // ---  first row ---
            // Set the system title
            if (mSelectionManager.isLink((LandscapeItem)item)) {
                if (kUseItalic) {
                    mSystemName.setFont(mBoldItallicFont);
                } else {
                    mSystemName.setFont(mBoldFont);
                }
                icon = kLinkIcon;
            } else {
                mSystemName.setFont(mBoldFont);
            }
            mSystemName.setTextIcon(item.getName(land),
                                    icon);

            // service type of the item; for links the type of the link target
            ServiceType serviceType = item.getServiceType(land);

            // --- Check if link target is reachable ---
            if (mSelectionManager.isLink(item)) {
                LandscapeService linkTarget =  null;
                if (item.isServiceAvailable(land)) {
                    linkTarget = item.getTargetService(land);
                }
                if (linkTarget == null) {
                    mLinkError.setText(Language.getLanguageString("glf_errOriginal",
                                                             "Error: Favorite has no original!"));
                } else {
                    serviceType = linkTarget.getServiceType();
                }
            }

            // --- Second Row ---
            mDescription.setText(item.getDescription(land));

            // --- Try to use connection doc approach
            // (e.g. will be used for sapgui and wda)
            BasicConnectionDocument conDoc =
                BasicConnectionDocument.createConnectionDocument(land, item);
            boolean sncOn = false;
            if (conDoc != null) {
                String conData = conDoc.getHostSpec();
                mConnectionData.setText(conData);

            } else if (T.race("GLF")) {
                T.race("GLF", "GuiLogonLS.TileRenderer Could not create ConnectionDocument "+item);
            }


            // -- Fail early if no service
            LandscapeService service = item.createServiceClone(land);
            // Returns before resetUnchanged and the background update, so only the labels set so
            // far for this item are refreshed.
            if (service == null) {
                T.raceError("No Service found for item <" + item +
                                ">");
                mDocError.setText("No Service!");
                mDocError.setFont(mBoldFont);
                return this;
            }

            // How much information will be provided depends on the service type ---

            String name = null;
            String lang = null;
            String user = null;
            // When this is true, the SAPGUI branch sets neither name nor system description.
            boolean isWDPApp = Version.CURRENT.isOfType(2);

            // --- EXTENDED SAPGUI ---
            if (serviceType == ServiceType.SAPGUI) {

                LandscapeServiceSAPGUI serviceSG = (LandscapeServiceSAPGUI)service;

                if (!isWDPApp) {
                    name = item.getName(land);
                    String msgServerDesc = "";
                    if (conDoc != null) {
                        String systemName = conDoc.getSystemNameTag();
                        // Prefers the system name tag and falls back to the plain system name when
                        // the tag is null or empty.
                        if (systemName == null || systemName.length() == 0) {
                            systemName = conDoc.getSystemName();
                        }
                        name = systemName;

                        // check if msgserver is ok
                        boolean err = false;
                        // The message server is treated as invalid when its host is empty, or else
                        // when its port is empty; without a server, only an empty host spec counts
                        // as an error.
                        LandscapeMessageServer ms = serviceSG.getMsgServer(land);

                        if (ms != null) {
                            // for display always show the ms description
                            msgServerDesc = ms.getDescription();
                            err = isEmptyStr(ms.getMsgServerHost());
                            if (!err) {
                                err = isEmptyStr(ms.getMsgServerPort());
                            }
                        } else if (conDoc.getHostSpec().length() == 0) {
                            err = true;
                        }

                        // if msgserver is not set the connection document
                        // will fail to create the hostspec
                        if (err) {
                            String errStr = Language.getLanguageString("glf_errMsg",
                                                                       "Error: No valid message server!");
                            mDocError.setText(errStr);
                            mDocError.setFont(mBoldFont);
                        }

                        Map<String, String> descMap = conDoc.getDescriptionMap();
                        sncOn = Boolean.valueOf(descMap.get("isSNCOn"));
                        user = descMap.get("user");
                        String trans = descMap.get("transaction");
                        if (!isEmptyStr(trans)) {
                            mR3Transaction.setText(trans);
                        }
                    }

                    // --- Set Labels ---
                    mSystemDescription.setText(msgServerDesc);
                }

                // --- OTHER SERVICES ---
            } else if (serviceType == ServiceType.WDA) {

                LandscapeServiceWda serviceWDA = (LandscapeServiceWda)service;
                if (conDoc != null) {
                    String urlStr = conDoc.getHostSpec();
                    if (!isEmptyStr(urlStr)) {
                        // An unparsable URL is ignored, so name stays null and is shown as an
                        // empty host below.
                        try {
                            URI uri = new URI(urlStr);
                            // set full host name
                            name = uri.getHost();
                        } catch (URISyntaxException ignore) {}
                    }
                }
                user = serviceWDA.getUser();
                lang = serviceWDA.getLanguage();

            } else {
                // ToDo: use ConnectionDoc at this point
                // The conData is used for abapmobile and may be other apps.
                String conData = LandscapeUtil.conData(land, item, true);
                if (conData != null) {
                    mConnectionData.setText(conData);
                }

                if (serviceType == ServiceType.ABAPMOBILE) {
                    LandscapeServiceAbapMobile serviceAM = (LandscapeServiceAbapMobile)service;
                    String msgServerDesc = serviceAM.getMsgServerDesc(land);
                    if (!isEmptyStr(msgServerDesc)) {
                        mSystemDescription.setText(msgServerDesc);
                    }
                    lang = serviceAM.getLanguage();
                    // Show lock if SSL is checked (https)
                    String serv = serviceAM.getServer();
                    // For ABAPMOBILE, an https server URL reuses the SNC lock icon.
                    sncOn = (serv!=null && serv.startsWith("https"));
                }
            }
            // When a connection document exists, its language overrides the one taken from the WDA
            // or ABAPMOBILE service above.
            if (conDoc!= null) {
                lang = conDoc.getLanguage();
            }

            if (!isEmptyStr(lang)) {
                mLanguage.setText(lang);
            }
            if (sncOn) {
                mR3SNCIcon.setIcon(kSNCIcon);
            }
            if (!isEmptyStr(user)) {
                mR3UserInfo.setText(user);
            }

            // --- Set Labels (independent of service) ---
            if (name == null) name = "";
            String hostName = name;

            // add service type to host name
            // (but always skip SAPGUI)
            if (!serviceType.equals(ServiceType.SAPGUI)) {
                hostName = hostName + " (" + serviceType + ")";
            }

            mHostName.setTextIcon(hostName, getLeafIcon(item, service));

            // add memo indicator
            if (item.getMemo(land) != null) {
                mMemoIcon.setIcon(kMemoIcon);
            }

            // if no name, hostname, system name or connection data is set use ID
            if ((name.length() == 0)
                    && (hostName.length() == 0)
                    && (mSystemName.getText().length() == 0)
                    && (mConnectionData.getText().length() == 0)) {
                mSystemName.setText("[" + item.getID() + "]");
            }

            // --- draw bars ---
            Color col = Color.magenta;

            // Rows alternate by index parity, so index 3 gets mColor1 and the tech2 colors, while
            // index 4 gets mColor0 and the tech1 colors. Hidden items use the tech color for the
            // user row too.
            if (isSelected) {
                setTileLabelColors(mColorTechSelected, mTableSelectionForeground);
            } else if ((index % 2) == 0) {
                Color panelCol = mTableForeground;
                if (item.isHidden()) {
                    panelCol = mColorTechUnselected1;
                }
                setTileLabelColors(mColorTechUnselected1, panelCol);
            } else {
                Color panelCol = mTableForeground2;
                if (item.isHidden()) {
                    panelCol = mColorTechUnselected2;
                }
                setTileLabelColors(mColorTechUnselected2, panelCol);
            }

            // Must run after every label setter of this pass. Labels not set for this item, such
            // as mLinkError for a non-link, are hidden here because the same renderer instance
            // paints every row.
            resetUnchanged();

            if (isSelected) {
                col = mColorSelected;
            } else if ((index % 2) == 0) {
                col = mColor0;
            } else {
                col = mColor1;
            }

            // This code works, if the panel is opaque!!!
            setBackground(col);

            return this;
        } else {
            mSystemName.setText("xx");
        }

        return this;
    }

    private boolean isEmptyStr(String str) {
        return (str == null || str.length() == 0);
    }

    public Icon getLeafIcon(LandscapeItem elem, LandscapeService service) {
        Icon icon = null;

        // Only leaves get the lock, and they get it when either the item or its service is not
        // editable.
        if (elem.isLeaf()) {
            if (!mLand.isEditable(elem) || !mLand.isEditable(service)) {
                icon = kLockedIcon;
            }
        }
        return icon;
    }


    private void resetUnchanged() {
        mSystemName.resetUnchanged();
        mLinkError.resetUnchanged();
        mDocError.resetUnchanged();
        mSystemDescription.resetUnchanged();
        mDescription.resetUnchanged();
        mHostName.resetUnchanged();
        mMemoIcon.resetUnchanged();
        mLanguage.resetUnchanged();
        mConnectionData.resetUnchanged();
        mR3UserInfo.resetUnchanged();
        mR3SNCIcon.resetUnchanged();
        mR3Transaction.resetUnchanged();
    }
    public String getSystemName() {
        return mSystemName.getText();
    }

    public String getSystemDescription() {
        return mSystemDescription.getText();
    }

    /**
     * True when the last rendered item got the lock icon from getLeafIcon, since that is the only
     * icon mHostName ever receives. Both getters describe the most recently rendered cell.
     */
    public boolean isReadOnly() {
        return (mHostName.getIcon() != null);
    }
    /**
     * Only links get kLinkIcon on mSystemName; setTextIcon passes null otherwise, so the icon
     * never lingers from an earlier row.
     */
    public boolean isLink() {
        return (mSystemName.getIcon() != null);
    }

  public AccessibleContext getAccessibleContext() {
    if ( accessibleContext == null )
    { accessibleContext = new AccessibleTileRenderer();        }
    return accessibleContext;
  }

  protected class AccessibleTileRenderer
            extends JPanel.AccessibleJPanel {

    protected AccessibleTileRenderer(  ) {
      super();
    }

    // dynamic names
    public String getAccessibleName() {
      AccGUIContextDispatcher acd = AccGUIContextDispatcher.getInstance();
      String an = acd.getAccName("AccGUI.Logon.SystemList.ITEM", TileRenderer.this, super.getAccessibleName());
      return an;
    }



    // dynamic description
    public String getAccessibleDescription() {
      AccGUIContextDispatcher acd = AccGUIContextDispatcher.getInstance();
      String an = acd.getAccDescription("AccGUI.Logon.SystemList.ITEM", TileRenderer.this, super.getAccessibleDescription());
      return an;
    }

    /**
     * The role follows whichever item was rendered last, because the one renderer instance is
     * shared by all rows.
     */
    @Override
    public AccessibleRole getAccessibleRole() {
        if (isLink()) {
            return AccessibleRole.HYPERLINK;
        } else {
            return AccessibleRole.LABEL;
        }
    }
  } // protected inner class AccessibleTileRenderer


    /**
     *  Only shows label if there is text or one icon
     */
    private class AutoHideLabel extends JLabel {

      /**
       * True once setText, setIcon or setTextIcon has run since the last resetUnchanged;
       * setForeground does not count.
       */
      boolean mChanged;

      @Override
      public void setIcon(Icon icon) {
          mChanged = true;
          super.setIcon(icon);
          checkVisibility();
      }
      @Override
      public void setText(String text) {
          mChanged = true;
          super.setText(text);
          checkVisibility();
      }

      public void setTextIcon(String text, Icon icon) {
          mChanged = true;
          super.setText(text);
          super.setIcon(icon);
          checkVisibility();
      }
      private void checkVisibility () {
          // A label is visible if it has non-empty text or any icon; an empty string alone keeps
          // it hidden.
          boolean visible = (((getText()!=null && getText().length()>0)) || getIcon()!=null);
          setVisible(visible);
      }
      /**
       * Hides a label that no setter touched since the last call, so a text or icon left over from
       * a previously rendered item does not show on this one. The flag is then cleared, so every
       * render pass has to set again each label it wants visible.
       */
      private void resetUnchanged() {
          if (!mChanged && isVisible()) {
              setVisible(false);
          }
          mChanged = false;
      };


    } // class AutoHideLabel

  } // class TileRenderer

}
