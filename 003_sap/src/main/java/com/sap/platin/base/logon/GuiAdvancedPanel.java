package com.sap.platin.base.logon;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJTextArea;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.util.Language;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Panel allowing expert mode changes.
 */
public class GuiAdvancedPanel extends JPanel implements GuiLogonStateListenerI {

  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/logon/GuiAdvancedPanel.java#4 $";

  // List of listeners that want to know about this panel
  private Vector<GuiLogonPanelListenerI> mGuiLogonPanelListeners;

  // components Panel
  private JLabel advancedLabel;
  private JCheckBox advancedCheckBox;
  private JScrollPane advancedScrollPane;
  private JTextArea hostSpecTextField;

  private boolean notifyFlag;

  /**
   * Component initialization
   */
  public void initComponents() {
    advancedLabel.setText(Language.getLanguageString("gcd2_jLabel16", "Expert settings") + ":");
    advancedCheckBox.setOpaque(false);
    advancedCheckBox.setText(Language.getLanguageString("gcd2_advancedCheckBox", "Expert Mode"));
    // Horizontal scrolling is off because the text wraps at the viewport width.
    advancedScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    advancedScrollPane.getViewport().add(hostSpecTextField);
    hostSpecTextField.setVisible(true);
    hostSpecTextField.setLineWrap(true);
    hostSpecTextField.setRows(10);
  }

  /**
   * Constructor
   */
  public GuiAdvancedPanel() {
    super();

    // components
    this.advancedLabel = new JLabel();
    this.advancedCheckBox = new JCheckBox();
    this.advancedScrollPane = new JScrollPane();
    this.mGuiLogonPanelListeners = new Vector<GuiLogonPanelListenerI>();
    this.hostSpecTextField = new BasicJTextArea();

    this.notifyFlag = true;

    initComponents();

    // name, visibility and border of the panel
    setName(Language.getLanguageString("gcd2_tabbedPane4", "Advanced"));
    setVisible(true);
    setBorder(LayoutUtilities.getWindowBorder());

    // the layout manager will use a 3 column layout
    LabelLayout layoutMgr = new LabelLayout(3);
    this.setLayout(layoutMgr);

    // the first row will have the label, the checkbox and nothing
    // in the 3rd column
    LayoutUtilities.addField(this, advancedLabel, advancedCheckBox, null);

    // the second row will have the scroll pane and nothing in
    // the 1st and 3rd columns.
    LayoutUtilities.addField(this, null, advancedScrollPane, null);

    // the row containing the scroll pane will get bigger
    // if the window dialog gets bigger.
    layoutMgr.setConstraint(advancedScrollPane, "rowH");

    // Event handler notifying the listeners when the checkbox changes
    LogonAction aLogonAction = new LogonAction();
    advancedCheckBox.setActionCommand("advancedCheckBoxChanged");
    advancedCheckBox.addActionListener(aLogonAction);
  }

  public void init(BasicConnectionDocument document) {
  }

  public void addGuiLogonPanelListener(GuiLogonPanelListenerI listener) {
    // A listener already registered is not added twice, so it is notified once per change.
    if (mGuiLogonPanelListeners.contains(listener) == false) {
      mGuiLogonPanelListeners.addElement(listener);
    }
  }

  public void removeGuiLogonPanelListener(GuiLogonPanelListenerI listener) {
    mGuiLogonPanelListeners.removeElement(listener);
  }

  /**
   * Method notifies all GuiLogonPanelListenerI listeners that 
   * one of the logon components has identified a relevant change
   */
  public void notifyGuiLogonPanelListeners() {
    GuiLogonPanelListenerI listener = null;
    Enumeration<GuiLogonPanelListenerI> en = mGuiLogonPanelListeners.elements();
    while (en.hasMoreElements()) {
      listener = en.nextElement();
      listener.panelStateChanged(this);
    }
  }

  /**
   * This panel never rejects its data; parse errors surface in updateState.
   */
  public boolean isDataValid() {
    return true;
  }

  public String getData() {
    return hostSpecTextField.getText();
  }

  public void initComponentsData(BasicConnectionDocument document) {
    // Listeners are not notified while a document is being loaded into the components; the flag is
    // restored afterwards.
    notifyFlag = false;
    if (document != null) {
      hostSpecTextField.setText(getAdvancedConnectionData(document));
      hostSpecTextField.setEnabled(document.isExpert());
      // The text area is editable only in expert mode, matching the checkbox.
      advancedCheckBox.setSelected(document.isExpert());
    }
    notifyFlag = true;
  }

  public void updateState(BasicConnectionDocument document) {
    if (document != null) {
      if(!document.isExpert()) {
        // not in expert mode: serialize the connection data (without expert-flag)
        // and show it in the expert-component
        hostSpecTextField.setText(getAdvancedConnectionData(document));
      } else {
        // in expert mode: parse the data entered in the expert-component
        // back into the document
        realizeConnectionData(document, hostSpecTextField.getText());
        
      }
      // The branch above uses the document's previous expert flag, so the order matters: switching
      // expert mode on first refreshes the text from the document, and switching it off first
      // parses the edited text back.
      document.setExpert(advancedCheckBox.isSelected());
      hostSpecTextField.setEnabled(document.isExpert());
    }
  }

  /**
   * Realizes data passed back from the expertcomponent by parsing it into the document object
   * 
   * @param cData
   */
  private void realizeConnectionData(BasicConnectionDocument document, String cData) {
    // A parse failure is printed and expert mode stays on, so updateState keeps the edited text.
    try {
      // the name of the document is passed along with the data
      document.parse(cData, document.getName());
    } catch (Exception e) {
      e.printStackTrace();
      advancedCheckBox.setSelected(true);
    }
  }

  private String getAdvancedConnectionData(BasicConnectionDocument document) {
	// Removes the "&expert=true" or "&expert=false" pair so the text shows only connection data;
	// the checkbox carries the flag. For example "a=1&expert=false&b=2" becomes "a=1&b=2".
	String cDocString = document.serialize(false).replaceAll("&expert=(true|false)", "");
    return cDocString;
  }

  /**
   * Action class for handling the checkbox actions.
   */
  class LogonAction implements ActionListener {

    // ActionListener interface -----------------------------------------------------------------------------------------------------------

    /**
     * Called when an action occurred.
     * @param event The evoking event.
     */
    public void actionPerformed(ActionEvent event) {
      String actionCommand = event.getActionCommand();
      // Must match the command set on the checkbox in the constructor.
      if (actionCommand.equals("advancedCheckBoxChanged")) {
        // Checkbox actions are forwarded only while no document is being loaded.
        if (notifyFlag) {
          notifyGuiLogonPanelListeners();
        }
      }
    }

  }

}
