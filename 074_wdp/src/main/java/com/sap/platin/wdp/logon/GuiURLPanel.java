package com.sap.platin.wdp.logon;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJTextArea;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiLogonPanelListenerI;
import com.sap.platin.base.logon.GuiLogonStateListenerI;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.security.TrustLevel;
import com.sap.platin.base.util.Language;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Logon panel for entering a Web Dynpro URL and its trust level.
 */
public class GuiURLPanel extends JPanel implements GuiLogonStateListenerI
{
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/logon/GuiURLPanel.java#3 $";

  /**
   * Each listener appears at most once, because addGuiLogonPanelListener skips duplicates.
   */
  private Vector<GuiLogonPanelListenerI> mGuiLogonPanelListeners = new Vector<GuiLogonPanelListenerI>();

  private javax.swing.JLabel     urlLabel = new javax.swing.JLabel();
  private JTextArea              urlTextField = new BasicJTextArea();
  private javax.swing.JScrollPane urlScrollPane = new javax.swing.JScrollPane();
  private javax.swing.JLabel     tcPrefLabel = new JLabel();
  private javax.swing.JLabel     trustLevelLabel = new JLabel();
  private javax.swing.JComboBox  trustLevelComboBox = new JComboBox();
  /**
   * This flag is false while initComponentsData fills the fields, so text set by code does not
   * fire panelStateChanged.
   */
  private boolean                notifyFlag = true;

  /**
   * Initialize GUI components.
   */
  public void initComponents()
  {
    urlLabel.setText(Language.getLanguageString("gcd_urlLabel", "URL:"));

    // the text area wraps its lines; a vertical scroll bar is added when it outgrows the view
    urlTextField.setWrapStyleWord(false);
    urlTextField.setLineWrap(true);
    // Ten rows give the URL area its preferred height inside the scroll pane.
    urlTextField.setRows(10);
    
    // Lines always wrap to the view width, so a horizontal scroll bar is never needed; with word
    // wrap off, a long URL breaks at any character.
    urlScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    urlScrollPane.getViewport().add(urlTextField);

    tcPrefLabel.setText(Language.getLanguageString("gcd2_TCHeading", "Trust classification"));

    trustLevelLabel.setText(Language.getLanguageString("gcd2_TCTrustLevelLabel","Trust level") + ":");
    for (TrustLevel level : TrustLevel.getTrustLevels())
    {
      trustLevelComboBox.addItem(level);
    }
    trustLevelComboBox.setActionCommand("trustLevelChanged");
    // The combo box holds only TrustLevel items; the renderer shows each one as "value:
    // description".
    trustLevelComboBox.setRenderer(new TrustLevelRenderer());
  }

  /**
   * Create a new connection panel.
   */
  public GuiURLPanel()
  {
    // Components get their texts and items before they are added to the layout below.
    initComponents();

    // Give this panel a name, which is used when title labels are
    // pulled from the component name.
    setName(Language.getLanguageString("gcd_tabbedPaneURL", "URL"));
    setVisible(true);
    setRequestFocusEnabled(false);
    setBorder(LayoutUtilities.getWindowBorder());

    LabelLayout layoutMgr = new LabelLayout(3);
    this.setLayout(layoutMgr);

    LayoutUtilities.addField(this, urlLabel, urlScrollPane, null);
    layoutMgr.setConstraint(urlLabel, "prefH");
    layoutMgr.setConstraint(urlScrollPane, "rowH");


    LayoutUtilities.addField(this, trustLevelLabel, trustLevelComboBox, null);

    // define document
    LogonDocument aLogonDocument = new LogonDocument();
    // Every edit of the URL text notifies the logon panel listeners through LogonDocument.
    this.urlTextField.getDocument().addDocumentListener(aLogonDocument);
  }

  public boolean isDataValid()
  {
    return true;
  }

  public String getData()
  {
    return null;
  }

  public void init(BasicConnectionDocument connectionDocument)
  {
  }

  /**
   * Add a logon panel listener.
   */
  public void addGuiLogonPanelListener(GuiLogonPanelListenerI listener)
  {
    // Ignoring duplicates ensures each listener receives one panelStateChanged per change.
    if (!(mGuiLogonPanelListeners.contains(listener)))
    {
      mGuiLogonPanelListeners.addElement(listener);
    }
  }

  /**
   * Remove an existing logon panel listener.
   */
  public void removeGuiLogonPanelListener(GuiLogonPanelListenerI listener)
  {
    mGuiLogonPanelListeners.removeElement(listener);
  }

  /**
   * Notify all registered listeners.
   */
  public void notifyGuiLogonPanelListeners()
  {
    Enumeration<GuiLogonPanelListenerI> en = mGuiLogonPanelListeners.elements();
    while (en.hasMoreElements())
    {
      GuiLogonPanelListenerI listener = en.nextElement();
      listener.panelStateChanged(this);
    }
  }

  public void initComponentsData(BasicConnectionDocument connectionDocument)
  {

    // Suppress listener notifications while the fields are filled from the document; line 338
    // turns them back on.
    notifyFlag = false;
    // A null document leaves the current field contents unchanged.
    if (connectionDocument != null)
    {
      urlTextField.setText(connectionDocument.getHostSpec());
      String system = connectionDocument.getSystemNameTag();
      
      // The trust level is looked up by system tag. The default level is used when there is no tag
      // or no level is configured for it.
      if (system != null)
      {
        TrustLevel t = GuiConfiguration.getTrustLevel(system);
        if (t == null)
        {
          t = TrustLevel.getDefaultLevel();
        }
        trustLevelComboBox.setSelectedItem(t);
      }
      else
      {
        trustLevelComboBox.setSelectedItem(TrustLevel.getDefaultLevel());
      }
    }
    notifyFlag = true;
  }

  /**
   * @see com.sap.platin.base.logon.GuiLogonStateListenerI#updateState(com.sap.platin.base.logon.BasicConnectionDocument)
   */
  public void updateState(BasicConnectionDocument connectionDocument)
  {
    if (connectionDocument != null)
    {
      try
      {
        String url = urlTextField.getText();
        // The host spec is stored even when blank, so clearing the field also clears the
        // document's URL.
        connectionDocument.setHostSpec(url);
        // A blank URL clears both protocols. Any other URL always uses WDPhttp transport and
        // WDPxml content.
        if (url == null || url.trim().equals(""))
        {
          connectionDocument.setTransportProtocol(null);
          connectionDocument.setContentProtocol(null);
        }
        else
        {
          connectionDocument.setTransportProtocol("WDPhttp");
          connectionDocument.setContentProtocol("WDPxml");
        }
        connectionDocument.setTrustLevel((TrustLevel)trustLevelComboBox.getSelectedItem());
      }
      catch (Exception ex)
      {
      }
    }
  }

  // Local class
  class LogonDocument implements DocumentListener
  {
    /**
     * Gives notification that there was an insert into the document.
     *
     * @param e the document event
     * @see DocumentListener#insertUpdate
     */
    public void insertUpdate(DocumentEvent e)
    {
      // Insert, remove and attribute changes are all treated alike as a panel state change.
      if (notifyFlag)
          notifyGuiLogonPanelListeners();
    }

    /**
     * Gives notification that a portion of the document has been removed.
     *
     * @param e the document event
     * @see DocumentListener#removeUpdate
     */
    public void removeUpdate(DocumentEvent e)
    {
      if (notifyFlag)
          notifyGuiLogonPanelListeners();
    }

    /**
     * Gives notification that an attribute or set of attributes changed.
     *
     * @param e the document event
     * @see DocumentListener#changedUpdate
     */
    public void changedUpdate(DocumentEvent e)
    {
      if (notifyFlag)
          notifyGuiLogonPanelListeners();
    }

  }
  /**
   * A simple list cell renderer that can handle TrustLevels.
   */
  public class TrustLevelRenderer extends DefaultListCellRenderer
  {
    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus)
    {
      Component c = super.getListCellRendererComponent(list, value, index, isSelected,
              cellHasFocus);
      // The value is expected to be one of the TrustLevel items added in initComponents.
      TrustLevel t = (TrustLevel)value;
      JLabel j = (JLabel)c;
      j.setText(t.getValue() + ": " + t.getDescription());
      return c;
    }
  }
}
