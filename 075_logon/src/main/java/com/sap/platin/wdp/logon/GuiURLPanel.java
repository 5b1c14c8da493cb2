package com.sap.platin.wdp.logon;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJComboBoxLight;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.awt.swing.BasicJTextField;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.BasicConnectionDocument.ConnParameter;
import com.sap.platin.base.logon.GuiConnectionDialog.GuiConnectionPanelEvent;
import com.sap.platin.base.logon.GuiLogonPanelListenerI;
import com.sap.platin.base.logon.GuiLogonStateListenerI;
import com.sap.platin.base.logon.ParameterValue;
import com.sap.platin.base.logon.ParameterValue.ConnParOrigin;
import com.sap.platin.base.logon.ParameterValue.ConnParType;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.protocol.GuiProtocolFactory.ContentProtocol;
import com.sap.platin.base.protocol.GuiProtocolFactory.TransportProtocol;
import com.sap.platin.base.security.TrustLevel;
import com.sap.platin.base.util.Language;
import com.sap.platin.base.util.SapguiHelpLocator;

import java.awt.Component;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The logon panel allowing the user to enter URL logon data.
 */
public class GuiURLPanel extends JPanel implements GuiLogonStateListenerI
{
  public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_wdp/com/sap/platin/wdp/logon/GuiURLPanel.java#22 $";

  /** A list of listeners to be notified as the state of the panel changes */
  private Vector<GuiLogonPanelListenerI> mGuiLogonPanelListeners = new Vector<GuiLogonPanelListenerI>();
  /** The connection document associated with this panel*/
  private BasicConnectionDocument mConnectionDocument = null;

  private BasicJLabel urlLabel = new BasicJLabel();
  private BasicJTextField urlTextField = new BasicJTextField();
  private JScrollPane urlScrollPane = new JScrollPane();
  private BasicJLabel tcPrefLabel = new BasicJLabel();
  private BasicJLabel trustLevelLabel = new BasicJLabel();
  private BasicJComboBoxLight<TrustLevel> trustLevelComboBox = new BasicJComboBoxLight<TrustLevel>();
  private boolean mEditMode = true;

  /**
   * Initialize components
   */
  public void initComponents() {

    String urlLabelText = Language.getLanguageString("gcd_urlLabel",//NOI18N
                                                     "URL:");//NOI18N

    urlLabel.setText(urlLabelText);

    urlTextField.getAccessibleContext().setAccessibleName(urlLabelText);

    // The URL field is placed in a scroll pane without a horizontal scroll bar
    urlScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    urlScrollPane.getViewport().add( urlTextField );

    tcPrefLabel.setText(Language.getLanguageString("gcd2_TCHeading",
                                                  "Trust classification"));

    trustLevelLabel.setText(Language.getLanguageString("gcd2_TCTrustLevelLabel",
                                                       "Trust level") + ":");

    // The combo box holds exactly the levels from getTrustLevels, in that order.
    // initComponentsData selects from these.
    for (TrustLevel level : TrustLevel.getTrustLevels())
    {
      trustLevelComboBox.addItem(level);
    }

    trustLevelComboBox.setActionCommand("trustLevelChanged");

    trustLevelComboBox.setRenderer(new TrustLevelRenderer());
  }

  /*
   * DefaultConstructor
   */
  public GuiURLPanel() {
    initComponents();

    setName( Language.getLanguageString( "gcd_tabbedPaneURL",
                                         "URL" ) );
    setVisible(true);
    setRequestFocusEnabled(false);
    setBorder(LayoutUtilities.getEmptyBorder());

    LabelLayout layoutMgr = new LabelLayout(3);

    setLayout(layoutMgr);

    LayoutUtilities.addField(this, urlLabel, urlScrollPane, null);
    layoutMgr.setConstraint(urlLabel, "prefH");
    layoutMgr.setConstraint(urlScrollPane, "rowH");

    layoutMgr.setConstraint(trustLevelComboBox, "prefW" );
    LayoutUtilities.addField(this, trustLevelLabel, trustLevelComboBox, null);

    LogonDocument aLogonDocument = new LogonDocument();
    urlTextField.getDocument().addDocumentListener(aLogonDocument);

  }

  /**
   * Validate the contents of the panel
   */
  public boolean isDataValid() {
    try
    {
      // Only the sanitized form is parsed, so text that parses after sanitizing counts as valid.
      String urlText = WdpConnectionDocument.sanitizeURIString(urlTextField.getText());
      new URI(urlText);
      return true;
    }
    catch (URISyntaxException e)
    {
      return false;
    }
  }

  /**
   * Get current data as string
   */
  public String getData() {
    // The URL panel has no data to retrieve
    return null;
  }

  /**
   * Get the manual location that should be used for this tab panel. Return null if
   * no out-of-the-box manual is available
   *
   * @return SapguiHelpLocator handle to this tab panel when null no manual is available
   */
  public SapguiHelpLocator getManual() {
    return null;
  }

  /**
   * Get the icon to associate with this tab panel.
   *
   * @return An icon to associate to a tab.
   */
  public Icon getTabIcon() {
    // The URL panel has no icon.
    return null;
  }

  /**
   * init method
   * @param document (BasicConnectionDocument)
   */
  public void init(BasicConnectionDocument document)
  {
    mConnectionDocument = document;
  }

  /**
   * Add a GuiLogonPanelListener
   */
  public void addGuiLogonPanelListener(GuiLogonPanelListenerI listener) {
    // A listener already registered is not added twice.
    if (!mGuiLogonPanelListeners.contains(listener))
      mGuiLogonPanelListeners.addElement(listener);
  }

  /**
   * Remove a GuiLogonPanelListener
   */
  public void removeGuiLogonPanelListener(GuiLogonPanelListenerI listener) {
    mGuiLogonPanelListeners.removeElement(listener);
  }

  /*
   * Methods of the GuiLogonStateListenerI interface
   */

  public void initComponentsData( BasicConnectionDocument document, GuiConnectionPanelEvent gcpEvent )
  {
    if( document != null )
    {
      // A missing connection string is shown as an empty field rather than leaving the old text.
      String urlString = document.getAsString(ConnParameter.conn);
      
      if (urlString == null)
        urlString = "";

      // Setting the text fires the LogonDocument listener, which writes the value straight back
      // through updateState into the document held from init, not the one passed here.
      urlTextField.setText( urlString );

      String system = document.getSystemName();
      
      if( system != null )
      {
        // The trust level is looked up per system name. An unknown system falls back to the
        // default level, as does a document without a system name.
        TrustLevel t = GuiConfiguration.getTrustLevel(system);
        
        if (t == null)
          t = TrustLevel.getDefaultLevel();
        
        trustLevelComboBox.setSelectedItem(t);
      }
      else
      {
        trustLevelComboBox.setSelectedItem(TrustLevel.getDefaultLevel());
      }
    }
    // Applied even when no document is given, so the edit mode set beforehand always takes effect
    // here.
    urlTextField.setEditable( isEditMode() );
  }
  public void updateState( BasicConnectionDocument document, GuiConnectionPanelEvent gcpEvent )
  {
    if( document != null )
    {
      // only update if data is valid
      if( isDataValid() )
      {
        String urlText = urlTextField.getText();

        ConnParType inputidx = ConnParType.WDPConnectionURI;

        // Default to http; text not starting with "http" is treated as a file location.
        if(( urlText != null ) && ( urlText.length() > 0))
        {
          TransportProtocol transportProtocol = TransportProtocol.WDPhttp;

          if (!urlText.startsWith( "http" ))
          {
            transportProtocol = TransportProtocol.WDPfile;
            inputidx = ConnParType.HostString;
          }

          ParameterValue<?> conn = ParameterValue.valueOf(inputidx, urlText, ConnParOrigin.user);

          document.setParameter(ConnParameter.conn, conn);

          ConnParOrigin origin = document.getOrigin(ConnParameter.prot);

          // A protocol the user chose explicitly is never overwritten; otherwise it is re-inferred
          // from the text on every edit.
          if (origin != ConnParOrigin.user)
          {
            document.setTransportProtocol(transportProtocol, ConnParOrigin.inferred);
          }
          // Unlike the transport, the content protocol is always forced to WDPxml with user origin
          // whenever non-empty text is stored.
          document.setContentProtocol(ContentProtocol.WDPxml, ConnParOrigin.user);
        }

        document.setTrustLevel((TrustLevel) trustLevelComboBox.getSelectedItem());
      }
    }
  }

  /**
   * A class for proper implementation of the interface DocumentListener
   */
  class LogonDocument implements DocumentListener {
    /** Called when text is inserted */
    public void insertUpdate(DocumentEvent e) {
      // Every keystroke rewrites the document. Before init has run, mConnectionDocument is null
      // and updateState ignores the call.
      updateState(mConnectionDocument, null);
    }

    /** Called when text is removed */
    public void removeUpdate(DocumentEvent e) {
      updateState(mConnectionDocument, null);
    }

    /** Called when text is changed */
    public void changedUpdate(DocumentEvent e) {
      updateState(mConnectionDocument, null);
    }
  }

  /*
   * Renderer for the cells in the list of trust levels.
   */
   public class TrustLevelRenderer extends DefaultListCellRenderer
   {
     public Component getListCellRendererComponent(
         JList<?> list,
         Object value,
         int index,
         boolean isSelected,
         boolean cellHasFocus)
     {
       Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

       TrustLevel t = (TrustLevel)value;

       JLabel j = (JLabel)c;

       // Each entry is shown as the level value, a colon and its description.
       j.setText(t.getValue() + ": " + t.getDescription());

       return c;
     }
  }

  public boolean isEditMode()
  {
    return mEditMode;
  }
  public void setEditMode(boolean mode)
  {
    mEditMode = mode;
  }
  public void setNewConnection(boolean newConn)
  {
     // nothing
  }
}
