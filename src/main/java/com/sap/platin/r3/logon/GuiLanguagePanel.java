/*
 * Presents the language tab of a logon dialog, where the user picks Unicode, an automatic
 * codepage, or a manual language, codepage and Java encoding, and copies these choices between the
 * form and a GuiConnectionDocument. initComponentsData loads the document into the components with
 * notifyFlag cleared and then applies checkDependencies; updateState writes the components back
 * and checks the Java encoding. LogonAction and the two document listeners keep the codepage and
 * encoding fields in step and report each user change to the registered GuiLogonPanelListenerI
 * objects through panelStateChanged. isDataValid reads flags set by setupJavaEncoding and
 * updateState and asks the document bound by init, so init must run before it.
 */
package com.sap.platin.r3.logon;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiLogonPanelListenerI;
import com.sap.platin.base.logon.GuiLogonStateListenerI;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.util.ArrayComboBoxModel;
import com.sap.platin.base.util.GuiLocale;
import com.sap.platin.base.util.GuiLocaleInfo;
import com.sap.platin.base.util.Language;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * GuiLanguagePanel contains panel components for selection of
 * language and code page.
 */
public class GuiLanguagePanel extends JPanel implements GuiLogonStateListenerI {
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/logon/GuiLanguagePanel.java#2 $" ;
    
    /**
     * Registered observers; the add method skips duplicates, so each listener is told once per
     * change.
     */
    private Vector<GuiLogonPanelListenerI> mGuiLogonPanelListeners = new Vector<GuiLogonPanelListenerI>();

    private JCheckBox   unicodeCheckBox = new JCheckBox();
    private JCheckBox   automaticCheckBox = new JCheckBox();

    private JLabel      codePageLabel = new JLabel();
    private JLabel      languageLabel   = new JLabel();
    private JLabel      encodingLabel = new JLabel();

    private JComboBox   languageComboBox = new BasicJComboBox();
    private JTextField  codePageTextField = new JTextField();
    private JTextArea   codePageWarning = new JTextArea();
    private JLabel      encodingWarning = new JLabel();
    private JTextField  encodingTextField = new JTextField();


    /**
     * Validity flags read by isDataValid; mCodePageValid is recomputed by setupJavaEncoding on
     * every codepage edit, mEncodingValid only by updateState.
     */
    private boolean mCodePageValid = true;
    private boolean mEncodingValid = true;
    /**
     * Cleared while initComponentsData fills the components so that programmatic changes are not
     * reported to listeners as user edits; every listener class checks it before notifying.
     */
    private boolean notifyFlag = true;

    /**
     * Set by init and read by isDataValid for the expert check.
     */
    private GuiConnectionDocument mConnectionDocument = null;

    /** initialize the components */
    public void initComponents() {
        
        // set names and properties of components
        unicodeCheckBox.setText(Language.getLanguageString("gcd2_cdp2", "Unicode"));
        // LogonAction matches these action commands to choose its reaction to each event.
        unicodeCheckBox.setActionCommand("unicodeChanged");

        automaticCheckBox.setText(Language.getLanguageString("gcd2_AutomaticCP", "Automatic Codepage"));
        automaticCheckBox.setActionCommand("automaticChanged");

        languageLabel.setText(Language.getLanguageString("gcd2_jLabel9", "Language") + ":");
        languageLabel.setIcon(VALIDICON);

        languageComboBox.setActionCommand("languageComboBoxChanged");

        languageComboBox.putClientProperty("ComboBox.calculateMaxStringLength", Boolean.TRUE);
        codePageLabel.setText(Language.getLanguageString("gcd2_jLabel8", "Codepage") + ":");
        codePageTextField.setColumns(6);
        
        // A read-only, transparent text area lets the long warning wrap at word boundaries under
        // the fields; setupJavaEncoding toggles its visibility.
        codePageWarning.setWrapStyleWord(true);
        codePageWarning.setLineWrap(true);
        codePageWarning.setOpaque(false);
        codePageWarning.setEditable(false);
        codePageWarning.setText(Language.getLanguageString("gcd2_CPWarning0", "Please use the Unicode checkbox instead of a unicode codepage."));
        codePageWarning.setForeground(Color.red);

        encodingLabel.setText(Language.getLanguageString("gcd2_encodingLabel", "Java encoding") + ":");
        encodingLabel.setIcon(VALIDICON);

        encodingTextField.setColumns(20);
        encodingWarning.setText(Language.getLanguageString("gcd2_EncWarning", "Provided Java Encoding unknown."));
        encodingWarning.setForeground(Color.red);
        // Hidden until updateState finds the typed encoding unsupported.
        encodingWarning.setVisible(false);
    }

    /** Default constructor */
    public GuiLanguagePanel() {
        initComponents();
        setName(Language.getLanguageString("gcd2_tabbedPane1", "Language"));
        setVisible(true);
        setRequestFocusEnabled(false);

        // outer layout, simple boxes
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(LayoutUtilities.getWindowBorder());
        add(unicodeCheckBox);
        add(Box.createVerticalStrut(6));
        add(automaticCheckBox);
        
        // field layout
        JPanel manualPanel = new JPanel();
        manualPanel.setOpaque(false);
        add(manualPanel);
        // The empty border indents the manual fields 12 pixels below and to the right of the two
        // checkboxes they depend on.
        manualPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 0, 0));
        LabelLayout layoutMgr = new LabelLayout(3);
        manualPanel.setLayout(layoutMgr);

        LayoutUtilities.addField(manualPanel, languageLabel, languageComboBox, null);
        LayoutUtilities.addField(manualPanel, codePageLabel, codePageTextField, null);
        LayoutUtilities.addField(manualPanel, encodingLabel, encodingTextField, null);
        LayoutUtilities.addField(manualPanel, null, codePageWarning, null);
        LayoutUtilities.addField(manualPanel, null, encodingWarning, null);

        layoutMgr.setConstraint(languageComboBox, "prefW");
        layoutMgr.setConstraint(codePageTextField, "prefW");
        layoutMgr.setConstraint(codePageWarning, "prefH");

        layoutMgr.setConstraint(encodingTextField, "prefW");
        layoutMgr.setConstraint(encodingWarning, "prefH");

        // The combo items are GuiLocale objects, which LogonAction, updateState and
        // initComponentsData rely on when they cast or select items.
        GuiLocale[] locales = GuiLocaleInfo.getLocales();
        ArrayComboBoxModel languageComboBoxModel = new ArrayComboBoxModel(locales);
        languageComboBox.setModel(languageComboBoxModel);

        // Listeners are attached only after the model is set, so building the panel reports
        // nothing; one LogonAction instance serves all three action sources and tells them apart
        // by action command.
        LogonAction logonAction = new LogonAction();
        automaticCheckBox.addActionListener(logonAction);
        unicodeCheckBox.addActionListener(logonAction);
        languageComboBox.addActionListener(logonAction);

        LogonDocument logonDocument = new LogonDocument();
        LogonEncoding logonEncoding = new LogonEncoding();

        // Codepage edits go through LogonDocument, which recomputes the encoding first; encoding
        // edits only notify.
        codePageTextField.getDocument().addDocumentListener(logonDocument);
        encodingTextField.getDocument().addDocumentListener(logonEncoding);
    }

    /**
     * Returns no formatted data; always null.
     */
    public String getData() {
        return null;
    }

    /**
     * Binds this panel to the given connection document.
     */
    public void init(BasicConnectionDocument document) {
        // The cast means init expects a GuiConnectionDocument; isDataValid later asks this
        // document whether expert mode is on.
        mConnectionDocument = (GuiConnectionDocument)document;
    }


    // Register that someone is interested in changes of GuiLogonPanel
    public void addGuiLogonPanelListener(GuiLogonPanelListenerI listener) {
        // The contains check keeps a listener from being registered twice; removing an absent
        // listener changes nothing.
        if (!mGuiLogonPanelListeners.contains(listener))
            mGuiLogonPanelListeners.addElement(listener);
    }

    // Remove interest of someone in changes of GuiLogonPanel
    public void removeGuiLogonPanelListener(GuiLogonPanelListenerI listener) {
        mGuiLogonPanelListeners.removeElement(listener);
    }

    // Inform interested listeners that something in this Panel has changed
    public void notifyGuiLogonPanelListeners() {
        // Each listener receives this panel as the source of the change, in registration order.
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

         // Suppresses notifications while the fields are filled from the document; the flag is
         // restored only after checkDependencies has run.
         notifyFlag = false;
         GuiConnectionDocument document = (GuiConnectionDocument)basicDocument;

         if (document != null) {
             String codepage = document.getCodepageString();
             String javaEncoding = document.getJavaEncoding();
             GuiLocale guiLocale = null;
             Locale javaLocale = document.getJavaLocale();

             int useUnicode = document.getUseUnicode();
             boolean useAutoCodepage = document.getAutoCodepage();

             // Any nonzero useUnicode value counts as Unicode; with Unicode on, the automatic
             // checkbox is locked because checkDependencies forces it on.
             unicodeCheckBox.setSelected(useUnicode != 0);
             automaticCheckBox.setEnabled(!(useUnicode != 0));
             automaticCheckBox.setSelected(useAutoCodepage);

             // The stored Java locale is mapped to a known GuiLocale; if none matches, or no
             // locale is stored, the default GuiLocale is used instead.
             if (javaLocale != null) {
                 guiLocale = GuiLocaleInfo.getLocale(javaLocale);
                  if (guiLocale == null) {
                      guiLocale = GuiLocaleInfo.getDefaultLocale();
                  }
             }  else {
                  guiLocale = GuiLocaleInfo.getDefaultLocale();
             }

             // Selecting the item can fire LogonAction, which fills codepage and encoding from the
             // locale; the lines below then overwrite them with the stored values.
             languageComboBox.setSelectedItem(guiLocale);
             // Example: a document with an empty codepage string and a locale whose codepage is
             // 1100 gets "1100" in the field.
             if ((codepage == null) || codepage.isEmpty()) {
                 codepage = Integer.toString(guiLocale.getCodepage());
             }
            // Setting the text runs LogonDocument, whose setupJavaEncoding updates the codepage
            // validity flag and the encoding field; the block below then sets the encoding the
            // document actually stores.
            codePageTextField.setText(codepage);

            // A stored Java encoding wins and is shown read-only; otherwise the encoding is looked
            // up from the codepage, and the field is left empty and editable only when no encoding
            // is known for it.
            if (javaEncoding != null) {
                encodingTextField.setText(javaEncoding);
                encodingTextField.setEditable(false);
            } else {
              // No Java encoding, check the codepage
              String enc = GuiLocaleInfo.getJavaEncoding(Integer.parseInt(codepage));
              if (enc != null) {
                  encodingTextField.setText(enc);
                  encodingTextField.setEditable(false);
              } else {
                  encodingTextField.setText("");
                  encodingTextField.setEditable(true);
              }
            }
         }

         // If automatic is selected, or forced by Unicode, checkDependencies replaces the loaded
         // language, codepage and encoding with the default locale and locks the fields.
         checkDependencies();
         notifyFlag = true;

    }

     /** Updates all document data with component data
      *  @param basicDocument the connection document
      */
    public void updateState(BasicConnectionDocument basicDocument) {
        // Automatic mode stores codepage 0 with no encoding or locale; manual mode stores the
        // field texts and the selected language's Locale.
        GuiConnectionDocument document = (GuiConnectionDocument)basicDocument;
        GuiLocale locale = (GuiLocale)languageComboBox.getSelectedItem();
        if (automaticCheckBox.isSelected()) {
            document.setCodepage(0);
            document.setJavaEncoding(null);
            document.setJavaLocale(null);
            document.setAutoCodepage(true);
        } else {
            document.setCodepage(codePageTextField.getText());
            document.setJavaEncoding(encodingTextField.getText());
            document.setJavaLocale(locale.getLocale());
            document.setAutoCodepage(false);
        }
        // Unicode is applied last and sets the automatic flag even when manual values were stored
        // above.
        if (unicodeCheckBox.isSelected()) {
            document.enableUTF8();
            document.setAutoCodepage(true);
        } else {
            // Set disable unicode in case that checkbox is not ticked.
            // If no unicode is ticked, there can be for example a codepage set. 
            document.disableUnicode();
        }

        // Converting a single space with the typed name is a probe: getBytes throws
        // UnsupportedEncodingException for names the JVM does not support, which marks the
        // encoding invalid, shows the error icon and reveals the warning. The encoding is checked
        // only here, not while the user types.
        try {
            // check that the entered Java encoding is supported
            String s=" ";
            s.getBytes(encodingTextField.getText());
            mEncodingValid = true;
            encodingLabel.setIcon(VALIDICON);
        } catch (UnsupportedEncodingException exc) {
            mEncodingValid = false;
            encodingLabel.setIcon(ERRORICON);
        }        
        encodingWarning.setVisible(!mEncodingValid);
    }

    private boolean codepageInputActive() {
        // The manual language, codepage and encoding fields are in use only while automatic is
        // off.
        return !(automaticCheckBox.isSelected());
    }

    // selects the default locale in the components
    private void setDefaultLocale() {
        // Used when automatic mode takes over, so the fields show the default locale's values.
        GuiLocale guiLocale = GuiLocaleInfo.getDefaultLocale();
        setLocale(guiLocale);
    }

    // shows the locale's language, codepage and encoding in the components
    private void setLocale(GuiLocale gl) {
        // Selecting the item may fire LogonAction, which sets the same codepage and encoding; this
        // method sets them directly so the result does not depend on that event.
        languageComboBox.setSelectedItem(gl);
        codePageTextField.setText(Integer.toString(gl.getCodepage()));
        encodingTextField.setText(gl.getEncoding());
        encodingTextField.setEditable(false);
    }

    // check interdependecies among the components
    private void checkDependencies() {
        // Unicode implies automatic, which is ticked and locked; clearing Unicode only unlocks the
        // checkbox and leaves it ticked.
        if (unicodeCheckBox.isSelected()) {
            automaticCheckBox.setSelected(true);
            automaticCheckBox.setEnabled(false);
        } else {
            automaticCheckBox.setEnabled(true);
        }

        // In manual mode codepage and language are editable but the encoding starts locked;
        // setupJavaEncoding unlocks it when a typed codepage has no known encoding. In automatic
        // mode everything is reset to the default locale and locked.
        if (codepageInputActive()) {
            codePageTextField.setEditable(true);
            encodingTextField.setEditable(false);
            languageComboBox.setEnabled(true);
        } else {
            setDefaultLocale();
            codePageTextField.setEditable(false);
            encodingTextField.setEditable(false);
            languageComboBox.setEnabled(false);
        }
    }

    // Action listener for the checkbox and language combo box events.
    // Notify all registered listeners for changes.
    class LogonAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {

            // Choosing a language copies its codepage and encoding into the fields; the codepage
            // change first runs setupJavaEncoding through LogonDocument, and this method then sets
            // the encoding again. Checkbox changes only rerun checkDependencies.
            String actionCommand = e.getActionCommand();
            if (actionCommand.equals("languageComboBoxChanged")) {
                GuiLocale locale = (GuiLocale)languageComboBox.getSelectedItem();
                codePageTextField.setText(Integer.toString(locale.getCodepage()));
                encodingTextField.setText(locale.getEncoding());
               encodingTextField.setEditable(false);
            } else if (actionCommand.equals("automaticChanged")) {
                checkDependencies();
            } else if (actionCommand.equals("unicodeChanged")) {
                checkDependencies();
            }

            // Reports the change unless initComponentsData is filling the panel.
            if (notifyFlag) {
                notifyGuiLogonPanelListeners();
            }


        }
    }
    
    /** Sets up Java Encoding according to Codepage from CodepageTextfield.
     *  Unicode codepages and non-numeric or empty codepages are marked invalid.
     */
    private void setupJavaEncoding() {
       // Runs on each edit of the codepage field, so after every keystroke. Example: typing "abc"
       // fails parseInt, which clears and unlocks the encoding field and marks the codepage
       // invalid.
       String enc=null;
       mCodePageValid = true;
       // These three codepages are rejected with the red warning, which asks the user to tick the
       // Unicode checkbox instead; the encoding lookup below still runs for them.
       if ("4110".equals(codePageTextField.getText()) || "4102".equals(codePageTextField.getText()) || "4103".equals(codePageTextField.getText())) {
          codePageWarning.setVisible(true);
          codePageLabel.setIcon(ERRORICON);          
          mCodePageValid = false;
       } else {
          codePageWarning.setVisible(false);
          codePageLabel.setIcon(VALIDICON);          
       }       
       
       try {
         //Check if there is a Java encoding to this codepage
         enc = GuiLocaleInfo.getJavaEncoding(Integer.parseInt(codePageTextField.getText()));
         // A numeric codepage with no known encoding lets the user type one; a known one is shown
         // read-only.
         if (enc==null) {
            // No known encoding: let the user enter a Java encoding
            encodingTextField.setEditable(true);
            encodingTextField.setText("");
         } else {
            encodingTextField.setText(enc);
            encodingTextField.setEditable(false);
         }   
       } catch (NumberFormatException nfe) {
          encodingTextField.setEditable(true);
          encodingTextField.setText("");
          mCodePageValid = false;
       }
       
       // An empty codepage never counts as valid.
       if ("".equals(codePageTextField.getText()))
          mCodePageValid = false;
    }
    
    /**
     * If in advanced mode, verify the codepage and java encoding. If in expert mode these are disregarded.
     * 
     * @return Combination of mCodePageValid and mEncodingValid if in advanced mode, true otherwise.
     * @see #setupJavaEncoding
     */
    public boolean isDataValid() {
       // Expert documents skip both checks; otherwise both flags must hold. Example: a valid
       // codepage with an encoding that updateState found unsupported gives false.
       boolean valid = true;
       
       // If in expert mode, return valid, otherwise verify codepage and encoding.
       if (!mConnectionDocument.isExpert())
          valid = mCodePageValid && mEncodingValid;
       
       return valid;
    }
    
    /**
     * Listens on the encoding field; it only reports edits, and the encoding itself is validated
     * later in updateState.
     */
    class LogonEncoding implements DocumentListener {
        public void insertUpdate(DocumentEvent e) {
            if (notifyFlag)
               notifyGuiLogonPanelListeners();
        }
        public void removeUpdate(DocumentEvent e) {
           if (notifyFlag)
               notifyGuiLogonPanelListeners();
        }
        public void changedUpdate(DocumentEvent e) {
           if (notifyFlag)
               notifyGuiLogonPanelListeners();
        }
    }
    
    /**
     * Listens on the codepage field and recomputes the encoding and codepage validity before
     * notifying, so listeners see the updated state. A setText call replaces text by a remove and
     * an insert, so one change can run this twice.
     */
    class LogonDocument implements DocumentListener {
        public void insertUpdate(DocumentEvent e) {
            setupJavaEncoding();
            if (notifyFlag)
               notifyGuiLogonPanelListeners();
        }
        public void removeUpdate(DocumentEvent e) {
            setupJavaEncoding();
           if (notifyFlag)
               notifyGuiLogonPanelListeners();
        }
        public void changedUpdate(DocumentEvent e) {
            setupJavaEncoding();
           if (notifyFlag)
               notifyGuiLogonPanelListeners();
        }
    }
}
