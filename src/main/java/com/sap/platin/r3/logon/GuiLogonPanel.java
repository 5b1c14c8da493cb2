/*
 * Shows the logon fields client, user, language and transaction, loads them from a
 * GuiConnectionDocument in initComponentsData and writes them back in updateState. One shared
 * LogonDocument listener reports every edit of the four fields to the registered
 * GuiLogonPanelListenerI objects, except while initComponentsData fills them with notifyFlag
 * cleared. Client, user and language input gets a maximum length; the data is always reported
 * valid and init binds nothing.
 */
package com.sap.platin.r3.logon;

import com.sap.guiservices.sapawt.LimitedDocument;
import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiLogonPanelListenerI;
import com.sap.platin.base.logon.GuiLogonStateListenerI;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.util.Language;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * GuiLogonPanel contains panel components for logon data.
 */
public class GuiLogonPanel extends JPanel implements GuiLogonStateListenerI {

    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/logon/GuiLogonPanel.java#3 $" ;
    /**
     * Registered observers; duplicates are skipped on add.
     */
    private Vector<GuiLogonPanelListenerI> mGuiLogonPanelListeners = new Vector<GuiLogonPanelListenerI>();

    /** some labels */
    private JLabel clientLabel = new JLabel();
    private JLabel userLabel = new JLabel();
    private JLabel langLabel = new JLabel();
    private JLabel tranLabel = new JLabel();

    /** values are stored here */
    private JTextField clientTextField = new JTextField();
    private JTextField userTextField = new JTextField();
    private JTextField languageTextField = new JTextField();
    private JTextField transactionTextField = new JTextField();

    /**
     * False only during initComponentsData, so loading a document is not reported as a user edit.
     */
    private boolean notifyFlag = true;

    /**
     * initialize the components
     */
    public void initComponents() {
        // set names and properties of components
        clientLabel.setText(Language.getLanguageString("gcd2_jLabel12", "Client:"));
        userLabel.setText(Language.getLanguageString("gcd2_jLabel13", "User:"));
        langLabel.setText(Language.getLanguageString("gcd2_jLabel14", "Language:"));
        tranLabel.setText(Language.getLanguageString("gcd2_jLabel15", "Transaction:"));

        clientLabel.setIcon(VALIDICON);
        userLabel.setIcon(VALIDICON);
        langLabel.setIcon(VALIDICON);
        tranLabel.setIcon(VALIDICON);

        // Column counts set display width only; the maximum character counts are passed to
        // LimitedDocument below, so the user field shows 8 columns but is given a maximum of 12.
        clientTextField.setColumns(3);
        userTextField.setColumns(8);
        languageTextField.setColumns(2);
        transactionTextField.setColumns(8);

        // limit the length of input fields
        clientTextField.setDocument(new LimitedDocument(clientTextField));
        ((LimitedDocument)clientTextField.getDocument()).setMaxChars(3);

        userTextField.setDocument(new LimitedDocument(userTextField));
        ((LimitedDocument)userTextField.getDocument()).setMaxChars(12);

        languageTextField.setDocument(new LimitedDocument(languageTextField));
        ((LimitedDocument)languageTextField.getDocument()).setMaxChars(2);

        // register listeners
        LogonDocument logonDocument = new LogonDocument();
        clientTextField.getDocument().addDocumentListener(logonDocument);
        userTextField.getDocument().addDocumentListener(logonDocument);
        languageTextField.getDocument().addDocumentListener(logonDocument);
        transactionTextField.getDocument().addDocumentListener(logonDocument);
    }

    /** Default constructor */
    public GuiLogonPanel() {
        initComponents();
        setName(Language.getLanguageString("gcd2_tabbedPane3", "Logon"));
        setVisible(true);

        LabelLayout layoutMgr = new LabelLayout(3);
        setLayout(layoutMgr);
        setBorder(LayoutUtilities.getWindowBorder());
        LayoutUtilities.addField(this, clientLabel, clientTextField, null);
        LayoutUtilities.addField(this, userLabel, userTextField, null);
        LayoutUtilities.addField(this, langLabel, languageTextField, null);
        LayoutUtilities.addField(this, tranLabel, transactionTextField, null);

        layoutMgr.setConstraint(clientTextField, "prefW");
        layoutMgr.setConstraint(userTextField, "prefW");
        layoutMgr.setConstraint(languageTextField, "prefW");
        layoutMgr.setConstraint(transactionTextField, "prefW");
     }

     /**
     * The logon data is always considered valid.
     * @return true
     */
     public boolean isDataValid() {
         boolean valid = true;
          return valid;
    }

     /**
      * Returns no formatted data; always null.
      */
    public String getData() {
        return null;
    }

    /**
     * Ignores the document; data is exchanged only through initComponentsData and updateState.
     */
    public void init(BasicConnectionDocument document) {
    }

    // Register that someone is interested in changes of GuiLogonPanel
    public void addGuiLogonPanelListener(GuiLogonPanelListenerI listener) {
        // The contains check keeps a listener from being added twice; removing one that is absent
        // changes nothing.
        if (!mGuiLogonPanelListeners.contains(listener))
            mGuiLogonPanelListeners.addElement(listener);
    }

    // Remove interest of someone in changes of GuiLogonPanel
    public void removeGuiLogonPanelListener(GuiLogonPanelListenerI listener) {
        mGuiLogonPanelListeners.removeElement(listener);
    }

    // Inform interested listeners that something in this Panel has changed
    public void notifyGuiLogonPanelListeners() {
        // Each listener gets this panel as the changed source, in registration order.
        Enumeration<GuiLogonPanelListenerI> en = mGuiLogonPanelListeners.elements();
        while (en.hasMoreElements()) {
            GuiLogonPanelListenerI listener = en.nextElement();
            listener.panelStateChanged(this);
        }
    }

    /** Initializes all components with their data.
     *  @param basicDocument the connection document
     */
     public void initComponentsData(BasicConnectionDocument basicDocument) {
         // Setting the four texts fires LogonDocument for each field; the cleared flag keeps these
         // events from reaching listeners.
         notifyFlag = false;

         GuiConnectionDocument document = (GuiConnectionDocument)basicDocument;
         // A null document leaves the fields unchanged.
         if (document != null) {
            clientTextField.setText(document.getClient());
            userTextField.setText(document.getUser());
            languageTextField.setText(document.getLanguage());
            transactionTextField.setText(document.getTransaction());
         }

         notifyFlag = true;
     }

     /** Updates all document data with component data
      *  @param basicDocument the connection document
      */
    public void updateState(BasicConnectionDocument basicDocument) {

        GuiConnectionDocument document = (GuiConnectionDocument)basicDocument;
        // Texts are copied as typed, including empty strings; a null document is skipped.
        if (document != null) {
            document.setClient(clientTextField.getText());
            document.setUser(userTextField.getText());
            document.setLanguage(languageTextField.getText());
            document.setTransaction(transactionTextField.getText());
        }
    }


    /**
     * One instance is shared by all four fields, so listeners learn that something changed but not
     * which field.
     */
    class LogonDocument implements DocumentListener {
        public void insertUpdate(DocumentEvent e) {
            if (notifyFlag)
               notifyGuiLogonPanelListeners();
        }
        public void removeUpdate(DocumentEvent e) {
           if (notifyFlag)
               notifyGuiLogonPanelListeners();        }
        public void changedUpdate(DocumentEvent e) {
           if (notifyFlag)
               notifyGuiLogonPanelListeners();
        }
   }
}
