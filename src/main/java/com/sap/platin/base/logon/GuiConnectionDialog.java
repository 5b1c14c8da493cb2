package com.sap.platin.base.logon;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.awt.swing.BasicJTabbedPane;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.EventListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The GuiConnectionDialog is used to create and modify connection entries.
 */
public class GuiConnectionDialog extends JDialog
                                 implements GuiLookAndFeelListenerI,
                                            GuiLogonPanelListenerI
{
    public final static String __PerforceId =
        "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/logon/GuiConnectionDialog.java#21 $";

    /** The listener who listens on events of the dialog */
    private EventListener mActionListener;

    /** The actual working copy of the connection document */
    private BasicConnectionDocument mConnectionDocument;

    /** Initial name of the connection, to remove first item on save as */
    private String mInitialName = null;

    /** Currently set look 'n' feel */
    protected String mCurrentLookAndFeel;

    /** connection type e.g. R/3, Webdynpro */
    private String mConType;
    /**
     * Parallel to mConTypeStrings: index i of one array belongs to index i of the other. Index 1
     * is the "Web Dynpro" type tested at 238.
     */
    public static final String mConTypes[] = new String[] { "R/3", "Web Dynpro" };
    public static final String mConTypeStrings[] = new String[] { "Web AS ABAP", "Web Dynpro" };

    /** Swing design */
    /** Tabbed pane to display all tabs */
    BasicJTabbedPane tabbedPane = new BasicJTabbedPane();
    /** Save as button. */
    JButton saveAsButton = new JButton();
    /** Cancel button to quit without saving data */
    JButton cancelButton = new JButton();
    /** Name label for Name text field */
    JLabel nameLabel = new JLabel();
    /** Text field for connection name input. */
    JTextField nameTextField = new JTextField();
    /** Save button. */
    JButton saveButton = new JButton();
    /** Help button. */
    JButton mHelpButton = new JButton();
    /** Con type label */
    JLabel contypeLabel = new JLabel();
    /** Con type combo box */
    JComboBox contypeComboBox = new BasicJComboBox();

    /**
     * Init swing components.
     */
    public void initComponents()
    {
        // Prevent closing via button push
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        cancelButton.setText(Language.getLanguageString("gcd2_cancelButton", "Cancel"));
        // Action commands are compared literally in SymAction; only the button labels are
        // localized.
        cancelButton.setActionCommand("Cancel");

        saveAsButton.setText(Language.getLanguageString("gcd2_saveAsButton", "Save As..."));
        saveAsButton.setActionCommand("SaveAs");
        
        saveButton.setText(Language.getLanguageString("gcd2_saveButton", "Save"));
        saveButton.setActionCommand("Save");
        
        mHelpButton.setText(Language.getLanguageString("Help", "Help"));
        mHelpButton.setActionCommand("help");

        nameLabel.setText(Language.getLanguageString("gcd2_jLabel1", "Description") + ":");

        contypeLabel.setText(Language.getLanguageString("gcd2_ConTypePop", "Connection type") + ":");
        contypeLabel.setIcon(GuiLogonStateListenerI.VALIDICON);
        contypeComboBox.setActionCommand("contypeComboBoxChanged");
        for(int i=0; i<mConTypes.length; i++)
        {
            // Only the display strings go into the combo box; the index is mapped back through
            // mConTypes.
            contypeComboBox.addItem(mConTypeStrings[i]);
        }

        // The size comes from getFrameSize() only.
        setResizable(false);
        setTitle(Language.getLanguageString("gcd2_title", "Connection properties"));

        // Add content components
        JComponent cont = (JComponent)getContentPane();
        cont.setLayout(new BorderLayout());
        // Set window border acc. Sun Look-and-Feel Design Guidelines
        cont.setBorder(LayoutUtilities.getWindowBorder());

        // Add tab pane to border layout.
        cont.add(tabbedPane, BorderLayout.CENTER);

        // Add buttons to bottom to right of border layout.
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        
        // Set space between tab pane and button panel acc. Sun Look-and-Feel Design Guidelines
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(LayoutUtilities.getWindowInsets().top, 0, 0, 0));

        buttonPanel.add(mHelpButton);
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(saveButton);
        buttonPanel.add(Box.createHorizontalStrut(10));
        buttonPanel.add(saveAsButton);
        buttonPanel.add(Box.createHorizontalStrut(10));
        buttonPanel.add(cancelButton);
        cont.add(buttonPanel, BorderLayout.SOUTH);
        
        JPanel descPanel = new JPanel();
        LabelLayout layout = new LabelLayout(3);
        descPanel.setLayout(layout);
        // Set space between button panel and description panel acc. Sun Look-and-Feel Design Guidelines
        descPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, LayoutUtilities.getSubInsets().bottom, 0));

        // Add description section to the top of border layout
        LayoutUtilities.addField(descPanel, nameLabel, nameTextField, null);
        LayoutUtilities.addField(descPanel, contypeLabel, contypeComboBox, null);
        layout.setConstraint(contypeComboBox, "prefW");
        cont.add(descPanel, BorderLayout.NORTH);

        // Attach listener
        addWindowListener(new WindowAdapter() 
        {
            @Override
            public void windowClosing(WindowEvent e) 
            {
                // With DO_NOTHING_ON_CLOSE, this is the only close path; it is ignored while the
                // glass pane covers the dialog.
                if(!getGlassPane().isVisible()) 
                {
                    thisWindowClosing(e);
                }
            }
        });
    }

    /**
     * Retrieve the size of the frame from the
     * initial size plus the insets,
     * or the preferred size if that is larger.
     *
     * @return the size for the window.
     */
    private Dimension getFrameSize() 
    {
        Insets insets = getInsets();
        Dimension dimInitial = new Dimension(537, 345);
        int widthOffset = insets.left + insets.right;
        int heightOffset = insets.top + insets.bottom;
        Dimension retVal = new Dimension(dimInitial.width + widthOffset, dimInitial.height + heightOffset);

        // This calls JDialog's own preferred size, not the override below; calling
        // getPreferredSize() here would recurse back into getFrameSize() without end.
        Dimension pref = super.getPreferredSize();
        // The preferred size probably is the initial size cause nobody has set one.
        retVal.width = Math.max(pref.width, retVal.width);
        retVal.height = Math.max(pref.height, retVal.height);
        return retVal;
    }

    /**
     * Returns the connection dialog's size.
     *
     * @return The dialog's preferred size.
     */
    public Dimension getPreferredSize()
    {
        return getFrameSize();
    }

    /**
     * Creates the connection dialog and shows it.
     *
     * @param frame Parent frame.
     * @param s Title for the GuiConnectionDialog
     * @param connectionDocument The working copy conaining the connection parameter
     * @param eventListener Listener who reacts on ActionPerformed() events.
     */
    public GuiConnectionDialog(Frame frame, String s, BasicConnectionDocument connectionDocument, ActionListener eventListener)
    {
        // Its a new connection document is its name is empty
        connectionDocument.setNew(connectionDocument.getName().length() == 0);

        // Swing design
        initComponents();

        setTitle(s);
        mActionListener = eventListener;
        mConnectionDocument = connectionDocument;
        nameTextField.setText(mConnectionDocument.getName());
        
        mConType = mConnectionDocument.getConType();
        if("Web Dynpro".equals(mConType))
        {
            contypeComboBox.setSelectedIndex(1);
        }
        else
        {
            contypeComboBox.setSelectedIndex(0);
        }
        // The type can only be switched when Version.CURRENT.isOfType(1) holds and the document's
        // string form, trimmed, is exactly "conn=". Otherwise the combo box stays fixed.
        if(Version.CURRENT.isOfType(1) && connectionDocument.toString().trim().equals("conn="))
        {
            // if con name is empty, it is a new connection, so we allow switch of con type
            // only possible for jws version 
            contypeComboBox.setEnabled(true);
        }
        else
        {
            // disable for normal version or already created URLs with name 
            contypeComboBox.setEnabled(false);
        }
        
        // This is set before initLogonTabs(), which takes its panels from the factory.
        GuiLogonPanelFactory.setConnectionType(mConType);
        initLogonTabs();

        // Register for notifications
        GuiApplication.currentApplication().addLookAndFeelListener(this);

        // Must be set before updateState() at 277, which calls mInitialName.length() and would
        // fail on null. An empty name here marks a new document.
        mInitialName = mConnectionDocument.getName();

        // Register the action for the buttons.
        SymAction aSymAction = new SymAction();
        saveButton.addActionListener(aSymAction);
        saveAsButton.addActionListener(aSymAction);
        cancelButton.addActionListener(aSymAction);
        // The listener is added only after the initial selection at 240/244, so that selection
        // fires no "contypeComboBoxChanged", which would replace the loaded document with a new
        // one.
        contypeComboBox.addActionListener(aSymAction);
        mHelpButton.addActionListener(aSymAction);
        SymDocument aSymDocument = new SymDocument();
        nameTextField.getDocument().addDocumentListener(aSymDocument);
        
        // Set initial button state
        updateState();

        setLocationByPlatform(true);
        // Creating the native peer first makes getInsets() return the real frame decorations, so
        // getFrameSize() on the next line adds them to the 537x345 client size.
        addNotify();
        setSize(getFrameSize().width, getFrameSize().height);
        setLocationRelativeTo(GuiLogonManager.get().getLogonFrameInstance());

        // Init glasspane
        setGlassPane(new GlassPane());
        setVisible(true);
    }

    /**
     * Init all logon tabs
     */
    private void initLogonTabs()
    {
        // Each tab is filled from the document before this dialog listens to it, so events fired
        // during init do not reach panelStateChanged.
        for(int i=0; i<GuiLogonPanelFactory.getSize(); i++)
        {
            GuiLogonStateListenerI logonTab = GuiLogonPanelFactory.getLogonPanelAt(i);
            logonTab.init(mConnectionDocument);
            logonTab.initComponentsData(mConnectionDocument);
            logonTab.addGuiLogonPanelListener(this);
            // Factory panels must be Components; cleanUp() and updateState() cast every tab back
            // to GuiLogonStateListenerI.
            tabbedPane.add((Component)logonTab);
        }
    }

    /**
     * Detaches all logon tabs and disposes the dialog.
     */
    private void cleanUp()
    {
        for(int i=0; i < tabbedPane.getTabCount(); i++)
        {
            GuiLogonStateListenerI logonTab = (GuiLogonStateListenerI)tabbedPane.getComponentAt(i);
            logonTab.removeGuiLogonPanelListener(this);
        }
        mActionListener = null;

        GuiApplication.currentApplication().removeLookAndFeelListener(this);
        dispose();
    }

    /**
     * Shows or hides the glass pane.
     * @param visible <code>true</code>, if the glass pane should be displayed,
     *                <code>false</code>, else.
     */
    public void setGlasPaneVisible(boolean visible)
    {
        Component glassPane = getGlassPane();
        glassPane.setVisible(visible);
    }

    /**
     * Notifies the listener about the cancellation and closes the dialog
     * when the window is closed.
     */
    void thisWindowClosing(WindowEvent e)
    {
        ((ActionListener)mActionListener).actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "GuiConnectionDialog.Cancel"));
        // The listener is notified before cleanUp() clears it.
        cleanUp();
    }

    public BasicConnectionDocument getConnectionDocument()
    {
        return mConnectionDocument;
    }

    /** 
     * {@inheritDoc}
     * @see com.sap.platin.base.util.GuiLookAndFeelListenerI#lookAndFeelChanged(int)
     */
    public void lookAndFeelChanged(int eventID)
    {
        // Event IDs other than 0, 1 and 2 are ignored.
        if(eventID == 0)
        {
            invalidate();
            validate();
            setBackground(UIManager.getColor("userAreaBackground"));
            repaint();
        }
        else if(eventID == 1)
        {
            SwingUtilities.updateComponentTreeUI(this);
            mCurrentLookAndFeel = UIManager.getLookAndFeel().getName();
        }
        else if(eventID == 2)
        {
            SwingUtilities.updateComponentTreeUI(this);
            // The size is recomputed because the new look and feel may change the insets and the
            // preferred size.
            setSize(getFrameSize());
        }
    }

    /**
     * Updates the state of all components.
     */
    protected void updateState()
    {
        boolean error = false;
        int advancedPanelIndex = GuiLogonPanelFactory.getAdvancedPanelIndex();
        // Loop through the several panels
        for(int i=0; i < tabbedPane.getTabCount(); i++)
        {
            Component tab = tabbedPane.getComponentAt(i);
            GuiLogonStateListenerI panel = (GuiLogonStateListenerI)tab;

            // Display valid or error icon for the current panel
            Icon tabIcon = GuiLogonStateListenerI.VALIDICON;
            if(!panel.isDataValid())
            {
                tabIcon = GuiLogonStateListenerI.ERRORICON;
                error = true;
            }
            tabbedPane.setIconAt(i, tabIcon);
            // Disabled tabs always show the valid icon, but an invalid disabled tab still sets
            // error and blocks saving.
            tabbedPane.setDisabledIconAt(i, GuiLogonStateListenerI.VALIDICON);

            // In expert mode only the advanced panel stays enabled and is forced to be the
            // selected tab; every other tab is disabled.
            if(mConnectionDocument.isExpert())
            {
                if(i != advancedPanelIndex)
                {
                    tabbedPane.setEnabledAt(i, false);
                }
                else
                {
                    tabbedPane.setEnabledAt(i, true);
                    tabbedPane.setSelectedIndex(i);
                }
            }
            else
            {
                // Enable all tabs
                tabbedPane.setEnabledAt(i, true);
            }
        }

        // Get the name of the connection from the corresponding text field
        // and set it to the document.
        if(!mConnectionDocument.getName().equals(nameTextField.getText()))
        {
            mConnectionDocument.setName(nameTextField.getText());
        }

        // Saving is only allowed if all panels are valid
        boolean saveOK = error ? false : true;

        // Display valid or invalid icon for the name text field
        nameLabel.setIcon(GuiLogonStateListenerI.VALIDICON);
        // A name made only of blanks counts as empty.
        if(nameTextField.getText().trim().equals(""))
        {
            saveOK = false;
            nameLabel.setIcon(GuiLogonStateListenerI.ERRORICON);
        }

        String name = mConnectionDocument.getName().trim();
        // Checked against the trimmed name that was just copied into the document.
        if(GuiConfiguration.isConnectionEditable(name) == false)
        {
            saveOK = false;
        }

        // So here happens the update of 'save' and 'save as' button.
        if(mInitialName.length() == 0)
        {
            // This was a new document
            // Not able to save as is a new document
            saveButton.setEnabled(saveOK);
            // A new document has no earlier entry, so Save As stays off.
            saveAsButton.setEnabled(false);
        }
        else
        {
            // Document has been saved before
            if(mInitialName.equals(name))
            {
                // Name is the same as before
                saveButton.setEnabled(saveOK);
                // An unchanged name leaves nothing to copy, so Save As stays off.
                saveAsButton.setEnabled(false);
            }
            else
            {
                // Save a copy of the document
                // Save button is dependent of the initial name
                // Saved as button is not allowed for equal names
                saveButton.setEnabled(saveOK && GuiConfiguration.isConnectionEditable(mInitialName));
                // After a rename, Save also requires the original entry to be editable, because
                // doSave() removes the entry stored under mInitialName.
                saveAsButton.setEnabled(saveOK);
            }
        }
    }

    /**
     * Confirms to overwrite an entry.
     * @param entryName Name of the entry to proof
     * @return <code>true</code>, if nonexisting,
     *         or accepted by user,
     *         <code>false</code>, else.
     */
    private boolean proofEntry(String entryName)
    {
        // Defaults to YES, so a name that does not exist yet passes without a dialog. Closing the
        // confirm dialog returns CLOSED_OPTION and counts as no.
        int retValue = JOptionPane.YES_OPTION;
        if(GuiConfiguration.containsConnectionKey(entryName))
        {
            retValue = JOptionPane.showConfirmDialog(this,
                Language.getLanguageString(
                "proofEntry", "An entry with this description already exists.\nDo you want to overwrite?"),
                "Confirm",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE);
        }
        return (retValue == JOptionPane.YES_OPTION);
    }

    /** 
     * Write this input into configuration.
     * 
     * @return true if a new configuration has been emitted.
     * */
    private boolean doSave()
    {
        boolean proofSave = false;
        // An unchanged name overwrites its own entry without a question; any other name goes
        // through proofEntry().
        if(mInitialName != null && mInitialName != "" && mInitialName.equals(mConnectionDocument.getName()))
        {
            proofSave = true;
        }
        else
        {
            proofSave = proofEntry(mConnectionDocument.getName());
        }
        
        if(proofSave)
        {
            // Assign the trust level of the system
            if(mConnectionDocument.getSystemNameTag().length() > 0)
            {
                if(T.race("TRUSTLEVEL"))
                    T.race("TRUSTLEVEL", "GuiConnectionDialog.doSave(): Assign trustlevel for " 
                        + mConnectionDocument.getSystemNameTag() + mConnectionDocument.getTrustLevel().getKey());
                GuiConfiguration.assignTrustLevel(mConnectionDocument.getSystemNameTag(), mConnectionDocument.getTrustLevel());
            }
            // Remove last name.
            if(mInitialName != null && !mInitialName.equals(mConnectionDocument.getName()))
            {
                // On a rename the old entry is removed first, and the document is then stored
                // under its new name. If the user declines the overwrite, nothing is removed.
                GuiConfiguration.removeConnection(mInitialName);
                firePropertyChange("GuiConnectionDialog.Remove", mInitialName, mInitialName);
            }
            // Save as new item
            return doSaveCopy(false);
        }
        return false;
    }

    /** 
     * Write this input into configuration. 
     * 
     * @returns true if a new configuration has been emitted or if it was not necessary
     */
    private boolean doSaveCopy(boolean proof)
    {
        boolean retVal = true;
        // With proof false, the document is always written and true is returned.
        if(proof && (proof && !proofEntry(mConnectionDocument.getName())))
        {
            retVal = false;
        }
        else
        {
            // Save the connection docuement
            GuiConfiguration.putConnection(mConnectionDocument);
        }        
        return retVal;
    }

    public void panelStateChanged()
    {
        // Only the selected tab writes its data before a save.
        GuiLogonStateListenerI panel = (GuiLogonStateListenerI)tabbedPane.getSelectedComponent();
        panelStateChanged(panel);
    }    
    
    public void panelStateChanged(GuiLogonStateListenerI panel)
    {
        // Let the changed panel write its data into the document.
        panel.updateState(mConnectionDocument);

        // A panel may change the name inside the document. setText fires document events, so
        // updateState() then writes the same text back.
        if(nameTextField.getText()!=null && !nameTextField.getText().equals(mConnectionDocument.getName()))
        {
            nameTextField.setText(mConnectionDocument.getName());
        }
        
        // Others have to update their components
        for(int i=0; i<tabbedPane.getTabCount(); i++)
        {
            GuiLogonStateListenerI currentTab = (GuiLogonStateListenerI)tabbedPane.getComponentAt(i);
            // The panel that reported the change is skipped, so its own input is not overwritten
            // from the document.
            if(currentTab != panel)
            {
                currentTab.initComponentsData(mConnectionDocument);
            }
        }
        updateState();
    }    

    /**
     * Local class to handle action events.
     */
    class SymAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            String actionCommand = event.getActionCommand();

            if(actionCommand.equals("contypeComboBoxChanged"))
            {
                // The combo index maps into mConTypes, because the items were added in that
                // array's order.
                mConType = mConTypes[contypeComboBox.getSelectedIndex()];
                GuiLogonPanelFactory.setConnectionType(mConType);
                // The working copy is replaced by a new document of the chosen type, and the tabs
                // are rebuilt from it, so earlier input is dropped.
                mConnectionDocument = BasicConnectionDocument.createConnectionDocument(mConType);
                if (mConnectionDocument == null)
                {
                    T.raceError("GuiConnectionDialog.actionPerformed: can not create connection document.");
                }
                tabbedPane.removeAll();
                initLogonTabs();
                saveButton.setEnabled(false);
                saveAsButton.setEnabled(false);
            }
            else if(actionCommand.equals("Save"))
            {
                // Apply input right now
                // Start check of input data
                panelStateChanged();

                // Write this input into configuration.
                if(doSave())
                {
                    // The event is fired before cleanUp(), because cleanUp() sets mActionListener
                    // to null.
                    firePropertyChange("GuiConnectionDialog.Save", mInitialName, mConnectionDocument.getName());
                    setVisible(false);
                    cleanUp();
                }
            }
            else if(actionCommand.equals("SaveAs"))
            {
                // Apply input right now
                // Start check of input data
                panelStateChanged();

                if(doSaveCopy(true))
                {
                    firePropertyChange("GuiConnectionDialog.SaveAs", mInitialName, mConnectionDocument.getName());
                    setVisible(false);
                    cleanUp();
                }
            }
            else if(actionCommand.equals("Cancel"))
            {
                ((ActionListener)mActionListener).actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "GuiConnectionDialog.Cancel"));
                setVisible(false);
                cleanUp();
            }
            else if(actionCommand.equals("help"))
            {
                showDocu();
            }
            // Update the buttons state
            updateState();
        }
    }

    /**
     * Both casts require the listener passed to the constructor to implement ActionListener and
     * PropertyChangeListener; otherwise a ClassCastException is thrown here and at the Cancel
     * paths.
     */
    private void firePropertyChange(String prop, String initialName, String name)
    {
        ((PropertyChangeListener)mActionListener).propertyChange(new PropertyChangeEvent(this, prop, initialName, name));
    }

    private void showDocu()
    {
        GuiApplication.currentApplication().showManual("userconf" + File.separator + "systems.htm");
    }

    class SymDocument implements DocumentListener
    {
        /**
         * Every edit of the name field re-runs validation and updates the buttons.
         */
        public void insertUpdate(DocumentEvent e)
        {
            updateState();
        }

        public void removeUpdate(DocumentEvent e)
        {
            updateState();
        }

        public void changedUpdate(DocumentEvent e)
        {
            updateState();
        }
    }

    /**
     * Inner class to display a glass pane for message server query.
     */
    public class GlassPane extends JPanel implements ActionListener
    {
        /** Points to the offscreen image of the container.   */
        private BufferedImage mGlassPaneBufferedImage = null;
        /** Progress bar to display the state of processing for slower computers. */
        private JProgressBar mProgressBar = null;
        /** Text for the progress bar. */
        private JLabel mProgressLabel = new JLabel(Language.getLanguageString("gcd2_msgServConnLabel", "Query Message Server ..."));
        /** Time delay in milliseconds till a progress bar is visible. */
        private Timer mTimer;

        /**
         * Creates a glass pane
         */
        public GlassPane()
        {
            // Fires once (see 697) after 1000 ms, so the progress bar appears only for queries
            // that take longer than a second.
            mTimer = new Timer(1000, this);

            // No layout manager: the progress bar and label are positioned by explicit bounds in
            // actionPerformed.
            setLayout(null);

            // Intercept mouse events
            setOpaque(true);
            // An empty listener is enough to make the pane consume mouse events, so the components
            // below receive no clicks.
            addMouseListener(new MouseAdapter() {});

            // Display non-active cursor (busy cursor)
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            mTimer.setRepeats(false);
        }

        /**
         * {@inheritDoc}
         */
        public void paint(Graphics g) 
        {
            if(isVisible() && mGlassPaneBufferedImage != null)
            {
                // Clip
                g.clearRect(0, 0, getWidth(), getHeight());
                // Draw background components
                g.drawImage(mGlassPaneBufferedImage, -getLocation().x, -getLocation().y, null);
                // Draw foreground components
                paintChildren(g);
            }
            else
            {
                super.paint(g);
            }
        }
        
        /**
         * {@inheritDoc}
         */
        public void setVisible(boolean flag)
        {
            if(flag)
            {
                // Take a shot of the frame content.
                mGlassPaneBufferedImage = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = mGlassPaneBufferedImage.createGraphics();
                GuiConnectionDialog.this.getRootPane().print(g);

                // Show up the progress bar
                mProgressBar = new JProgressBar();
                mProgressBar.setIndeterminate(true);

                mTimer.start();
            }
            else
            {
                // Removing glass pane
                mTimer.stop();

                // Activte the close button
                GuiConnectionDialog.this.getRootPane().putClientProperty("closeable", Boolean.TRUE);

                // Clean up
                mGlassPaneBufferedImage = null;
                // The bar may exist without having been added if the timer never fired; removing a
                // component that is not a child has no effect.
                if(mProgressBar != null)
                {
                    // Hide up the progress bar
                    remove(mProgressBar);
                    remove(mProgressLabel);
                    mProgressBar = null;
                }
            }
            super.setVisible(flag);
        }

        /**
         * {@inheritDoc}
         */
        public void actionPerformed(ActionEvent e) 
        {
            mTimer.stop();
            // If the pane was hidden before the one-second delay ran out, no progress bar is
            // added.
            if(isVisible())
            {
                // Show up progress bar
                add(mProgressBar);
                add(mProgressLabel);
                int w = mProgressLabel.getPreferredSize().width;
                int h = mProgressLabel.getPreferredSize().height;
                // The bar and the label both use the label's preferred width and are centred. The
                // bar is 15 px high and its top is 115 px above the bottom edge. E.g. a 537x400
                // pane with a 137 px label gives x = 200 and a bar at y = 285.
                mProgressBar.setBounds((getSize().width - w) / 2, getSize().height - 115, w, 15);
                // The label sits 5 px below the bar: 400 - (115 - 15 - 5) = 305.
                mProgressLabel.setBounds((getSize().width - w) / 2, getSize().height - (115 - mProgressBar.getSize().height - 5), w, h);

                // Deactivte the close button
                GuiConnectionDialog.this.getRootPane().putClientProperty("closeable", Boolean.FALSE);
            }
        }
    }


    /**
     * Event of a panel of the connection dialog: the command tells what changed, the panel
     * which panel changed it.
     */
    public static class GuiConnectionPanelEvent extends java.util.EventObject
    {
        private static final long serialVersionUID = 1L;

        private final String mCommand;
        private final GuiLogonStateListenerI mPanel;

        public GuiConnectionPanelEvent(Object source, String command, GuiLogonStateListenerI panel)
        {
            super(source);
            mCommand = command;
            mPanel = panel;
        }

        public String getCommand()
        {
            return mCommand;
        }

        public GuiLogonStateListenerI getPanel()
        {
            return mPanel;
        }
    }
}
