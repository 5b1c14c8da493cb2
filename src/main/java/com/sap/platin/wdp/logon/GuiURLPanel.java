package com.sap.platin.wdp.logon;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJTextArea;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiConnectionDialog;
import com.sap.platin.base.logon.GuiConnectionDialog.GuiConnectionPanelEvent;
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
 * Class <code>GuiURLPanel</code>  provides the URL entry tabbed page
 * on the connection dialog
 */
public class GuiURLPanel extends JPanel implements GuiLogonStateListenerI
{

   public static final String __PerforceId =
   "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/logon/GuiURLPanel.java#3 $";

   /** Listeners notified of panel state changes */
   private java.util.Vector<GuiLogonPanelListenerI> mGuiLogonPanelListeners = new Vector<GuiLogonPanelListenerI>();

   /** Label for URL entry field */
   private JLabel urlLabel = new JLabel();
   /** Field for URL information - it is a scrollable text area that
    *  accepts multiple lines and may expand while the lines are added to */
   private JTextArea urlTextField = new BasicJTextArea();
   /** Scroll bar for the URL entry area
    *  This allows the text area to grow on multiple lines */
   private JScrollPane urlScrollPane = new JScrollPane();
   /** Label that describes the trust classification */
   private JLabel tcPrefLabel = new JLabel();
   /** Label that describes the trust level */
   private JLabel trustLevelLabel = new JLabel();
   /** Combobox that displays the possible trust levels */
   private JComboBox trustLevelComboBox = new JComboBox();
   
   
   /**
    * While false, edits to the URL text are not reported to panel listeners. initComponentsData
    * clears it so that filling the field in code does not look like a user edit.
    */
   private boolean notifyFlag = true;
   
   /**
    * Initialize the visual components of this panel.
    */
   public void initComponents()
   {
      urlLabel.setText(Language.getLanguageString("gcd_urlLabel", "URL:"));
      
      // Line wrap is on and word wrap is off, and the horizontal scroll bar never appears. A long
      // URL therefore breaks at any character and grows downward instead of scrolling sideways.
      urlTextField.setWrapStyleWord(false);
      urlTextField.setLineWrap(true);
      urlTextField.setRows(10);
      urlScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      urlScrollPane.getViewport().add(urlTextField);
   
      tcPrefLabel.setText(Language.getLanguageString("gcd2_TCHeading","Trust classification"));

      trustLevelLabel.setText(Language.getLanguageString("gcd2_TCTrustLevelLabel","Trust level")+":");

      // The items are TrustLevel objects, and TrustLevelRenderer casts every value to TrustLevel.
      for (TrustLevel tl : TrustLevel.getTrustLevels()) {
         trustLevelComboBox.addItem(tl);
      }
      trustLevelComboBox.setActionCommand("trustLevelChanged");
      trustLevelComboBox.setRenderer(new TrustLevelRenderer());
   }    

   /** 
    * Creates a new instance of the GuiURLPanel class    
    * 
    */
   public GuiURLPanel()
   {
      super();
      // Prepare the visual components
      initComponents();
      // Set the name (which will be used as the tab-name when the panel
      // is displayed on a tab)
      setName(Language.getLanguageString("gcd_tabbedPaneURL", "URL"));


      setVisible(true);
      setRequestFocusEnabled(false);
      setBorder(LayoutUtilities.getWindowBorder());
      

      LabelLayout layoutMgr = new LabelLayout(3);
      setLayout(layoutMgr);

      // Add the URL entry row
      LayoutUtilities.addField(this,urlLabel,urlScrollPane,null);
      layoutMgr.setConstraint(urlLabel,"prefH");
      layoutMgr.setConstraint(urlScrollPane,"rowH");
      
      LayoutUtilities.addField(this,trustLevelLabel, trustLevelComboBox,null);

      // Every insert, remove or attribute change in the URL text is forwarded to the panel
      // listeners.
      LogonDocument logonDocument = new LogonDocument();     
      urlTextField.getDocument().addDocumentListener(logonDocument);
   }
   
   /**
    * Check that the current contents of the fields are valid
    */
   public boolean isDataValid() {
      // The URL is never checked here; any text, including empty text, counts as valid.
      return true;
   }

   public String getData() {
      return null;
   }
   
   public void init(BasicConnectionDocument document)
   {
      // Nothing to do...
   }

   /**
    * Adds a listener for listening to state change events created by this
    * panel
    * @param listener used for listening to state change events created by
    *        this panel
    */
   public void addGuiLogonPanelListener(GuiLogonPanelListenerI listener)
   {
      // Adding the same listener twice has no effect. Removing one that was never added is also a
      // no-op.
      if(!mGuiLogonPanelListeners.contains(listener)) {
         mGuiLogonPanelListeners.addElement(listener);
      }
   }

   /**
    * Removes a listener of state change events from this panel
    * @param listener A listener of state change events from this panel
    */
   public void removeGuiLogonPanelListener(GuiLogonPanelListenerI listener)
   {
      mGuiLogonPanelListeners.removeElement(listener);
   }

   /**
    * Send an event to the registered listeners
    */
   public void notifyGuiLogonPanelListeners(GuiConnectionPanelEvent gcpEvent)
   {
      // Listeners are called synchronously, in the order they were registered.
      Enumeration en = mGuiLogonPanelListeners.elements();
      while (en.hasMoreElements()) {
         GuiLogonPanelListenerI listener = (GuiLogonPanelListenerI)en.nextElement();
         listener.panelStateChanged(gcpEvent);

      }
   }
   
   // Fills the components from the connection document
   public void initComponentsData(BasicConnectionDocument document, GuiConnectionPanelEvent gcpEvent)
   {
      // The flag must be cleared before setText, because setText fires document events on this
      // thread. With a null document, nothing is changed.
      notifyFlag = false;
      if (document != null) {
         urlTextField.setText(document.getHostSpec());
         String system = document.getSystemNameTag();
         if(system != null) {
            // The trust level configured for this system is used. When none is configured, or the
            // document yields no system name, the default level is selected.
            TrustLevel t = GuiConfiguration.getTrustLevel(system);
            if(t == null) {
               t = TrustLevel.getDefaultLevel();
            }
            trustLevelComboBox.setSelectedItem(t);
         }
         else {
            trustLevelComboBox.setSelectedItem(TrustLevel.getDefaultLevel());
         }
      }
      notifyFlag = true;
   }

   public void updateState(BasicConnectionDocument document, GuiConnectionDialog.GuiConnectionPanelEvent gcpEvent) 
   {
      // An empty or blank URL clears both protocols. Any other URL gets WDPxml content, and
      // WDPfile transport if it starts with "file:" (case-sensitive, no leading spaces); otherwise
      // it gets WDPhttp. Any exception is discarded, which stops the remaining updates.
      if (document != null) {
         try {
            String url = urlTextField.getText();
            document.setHostSpec(url);
            if (url==null || url.trim().equals("")) {
               document.setTransportProtocol(null);
               document.setContentProtocol(null);
            }
            else {
                               
                String transportProtocol = "WDPhttp";

                if(url.startsWith("file:")) {
                    transportProtocol = "WDPfile";
                }
                document.setTransportProtocol(transportProtocol);
                document.setContentProtocol("WDPxml");
            }
         
            document.setTrustLevel((TrustLevel)trustLevelComboBox.getSelectedItem());
         }
         catch (Exception e) {
         }
      }
   }
   
   /**
    * Each document event type is forwarded with its name as the command, unless notifyFlag is
    * false.
    */
   class LogonDocument implements DocumentListener {
      
      @Override
      public void insertUpdate(DocumentEvent e) {
         if(notifyFlag) {
            notifyGuiLogonPanelListeners(new GuiConnectionPanelEvent(urlTextField,
                  "insertUpdate", GuiURLPanel.this));
         }
      }
   
      @Override
      public void removeUpdate(DocumentEvent e) {
         if(notifyFlag) {
           notifyGuiLogonPanelListeners(new GuiConnectionPanelEvent(urlTextField,
                  "removeUpdate", GuiURLPanel.this));
         }
      }
   
      @Override
      public void changedUpdate(DocumentEvent e) {
         if(notifyFlag) {
            notifyGuiLogonPanelListeners(new GuiConnectionPanelEvent(urlTextField,
               "changedUpdate", GuiURLPanel.this));
         }
      }
   }

   /**
    * Shows each level as "value: description". Every item in the list must be a TrustLevel.
    */
   public  class TrustLevelRenderer extends DefaultListCellRenderer {

       @Override
       public Component getListCellRendererComponent(JList list,
                                                     Object value,
                                                     int index,
                                                     boolean isSelected,
                                                     boolean cellHasFocus) {
           Component c = super.getListCellRendererComponent(list,
                                                            value,
                                                            index,
                                                            isSelected,
                                                            cellHasFocus);
           TrustLevel t = (TrustLevel)value;
           JLabel j = (JLabel)c;
           j.setText(t.getValue() +": "+ t.getDescription());

           return c;
       }
   }


}
