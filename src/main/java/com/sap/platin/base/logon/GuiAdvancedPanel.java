package com.sap.platin.base.logon;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJTextArea;
import com.sap.platin.base.logon.GuiConnectionDialog.GuiConnectionPanelEvent;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;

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
 * This panel contains the expert settings for the GUI logon.
 */
public class GuiAdvancedPanel extends JPanel implements GuiLogonStateListenerI
{

    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/logon/GuiAdvancedPanel.java#2 $";
  
    /*
     *   Data definition
     */
    private Vector<GuiLogonPanelListenerI> mGuiLogonPanelListeners = new Vector<GuiLogonPanelListenerI>();

    // Advanced configuration data for expert users
    private JLabel advancedLabel    = new JLabel();
    private JCheckBox advancedCheckBox = new JCheckBox();
    private JScrollPane advancedScrollPane = new JScrollPane();
    private JTextArea hostSpecTextField = new BasicJTextArea();

    // Only notify listeners if this flag is true, i.e. only if something of this panel changes
    private boolean notifyFlag = true;

    
    /*
     * Initialize the components
     */
    public void initComponents()
    {
        advancedLabel.setText(Language.getLanguageString("gcd2_jLabel16", "Expert settings") + ":");
        advancedCheckBox.setOpaque(false);
        advancedCheckBox.setText(Language.getLanguageString("gcd2_advancedCheckBox", "Expert Mode"));

        advancedScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // With horizontal scrolling off and line wrap on, long connection strings wrap and scroll
        // vertically.
        advancedScrollPane.getViewport().add(hostSpecTextField);
        hostSpecTextField.setVisible(true);
        hostSpecTextField.setLineWrap(true);
        hostSpecTextField.setRows(10);
    }
    
    /**
     *  Default constructor
     */
    public GuiAdvancedPanel() {
        super();
        initComponents();
        setName(Language.getLanguageString("gcd2_tabbedPane4", "Advanced"));
        setVisible(true);
        setBorder(LayoutUtilities.getWindowBorder());

        // Initialize the layout for this panel
        LabelLayout layoutMgr = new LabelLayout(3);
        setLayout(layoutMgr);

        //  advanced configuration
        LayoutUtilities.addField(this, advancedLabel, advancedCheckBox, null);
        LayoutUtilities.addField(this, null, advancedScrollPane, null);
        layoutMgr.setConstraint(advancedScrollPane, "rowH");


        LogonAction aLogonAction = new LogonAction();
        advancedCheckBox.setActionCommand("advancedCheckBoxChanged");
        advancedCheckBox.addActionListener(aLogonAction);
    }


    /**
     * Panel content is loaded in initComponentsData instead.
     */
    public void init(BasicConnectionDocument document) {
        // Nothing to do here
    }
    
   /**
     * addGuiLogonPanelListener(): Register as a listener for the panel
     */
    public void addGuiLogonPanelListener(GuiLogonPanelListenerI l)
    {
        // Registering the same listener twice has no effect, so it is notified once per event.
        if (!mGuiLogonPanelListeners.contains(l)) {
            mGuiLogonPanelListeners.addElement(l);
        }
    }
    
    
    /**
     * removeGuiLogonPanelListener(): Deregister as a listener for the panel
     */
    public void removeGuiLogonPanelListener(GuiLogonPanelListenerI l)
    {
        mGuiLogonPanelListeners.removeElement(l);
    }

    
 /**
     * notifyGuiLogonPanelListeners(): notify any registered listeners on state change
     */
    public void notifyGuiLogonPanelListeners(GuiConnectionPanelEvent event)
    {
        Enumeration<GuiLogonPanelListenerI> en = mGuiLogonPanelListeners.elements(); 
        while (en.hasMoreElements()) {
            GuiLogonPanelListenerI l = en.nextElement();
            l.panelStateChanged(event);
        }
    }


    /**
     * isDataValid() method used to validate the data as entered in the fields
     */
    public boolean isDataValid()
    {
        // Free text is accepted as is; parse errors surface only when updateState realizes the
        // data.
        return true;
    }

    public String getData() {
        return hostSpecTextField.getText();
    }

    /**
     * Update dialog to reflect backend data
     */
    public void initComponentsData(BasicConnectionDocument document, GuiConnectionPanelEvent event)
    {
        // Programmatic updates below must not reach listeners; LogonAction checks this flag before
        // notifying, so loading document data is not reported as a user change.
        notifyFlag = false;

        //  Set the advanced configuration to reflect back-end data
        if (document != null) {
            hostSpecTextField.setText(getAdvancedConnectionData(document));
            // The text is editable only in expert mode; outside it the text is just a read-only
            // view of the serialized document.
            hostSpecTextField.setEnabled(document.isExpert());
            advancedCheckBox.setSelected(document.isExpert());
        }
        
        // Restored even when document is null, so later checkbox clicks notify again.
        notifyFlag = true;
    }


    /**
     * Synchronize back-end with dialog content
     */
    public void updateState(BasicConnectionDocument document, GuiConnectionPanelEvent event)
    {
        if (document == null) {
            return;
        }
        // The document's current flag decides the direction. If the user has just ticked expert
        // mode, the flag is still false, so the text is refreshed from the document rather than
        // parsed. If the user has just cleared it, the edited text is parsed first and the flag is
        // cleared afterwards.
        if (!document.isExpert()) {
            //  Refresh the advanced configuration from the back-end
            hostSpecTextField.setText(getAdvancedConnectionData(document));
        }
        else {
            //  Store the advanced configuration data in the back-end
            realizeConnectionData(document, hostSpecTextField.getText());
        }
        // Order important!: first realize then advanced flag
        document.setExpert(advancedCheckBox.isSelected());
        hostSpecTextField.setEnabled(document.isExpert());
    }


    /**
     * Realize the connection data back-end
     */
    private void realizeConnectionData(BasicConnectionDocument document, String cData)
    {
        try {
            // Pass the current name along with the content
            document.parse(cData, document.getName());
        }
        catch (Exception e) {
            // A parse failure is logged and expert mode stays on, so updateState keeps the edited
            // text.
            T.raceError("Error parsing connection data", e);
            advancedCheckBox.setSelected(true);
        }
    }


    /**
     * Extract the connection data from the back-end
     */
    private String getAdvancedConnectionData(BasicConnectionDocument document)
    {
        // Remove the expert flag from the serialized data
        String cDocString = document.serialize(false).replaceAll("&expert=(true|false)", "");
        // Example: "...&expert=true&a=b" becomes "...&a=b"; updateState takes the flag from the
        // checkbox instead.
        return cDocString;
    }

    /**
     *  Internal class to catch the button events
     */
    class LogonAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            String actionCommand = event.getActionCommand();

            if (actionCommand.equals("advancedCheckBoxChanged")) {
                if (notifyFlag) {
                    GuiConnectionPanelEvent e = new GuiConnectionPanelEvent(event.getSource(), actionCommand,
                            GuiAdvancedPanel.this);
                    notifyGuiLogonPanelListeners(e);
                }
            }
        }
    }

}
