/*
 * Shows a single Swing frame for editing trace keys, output prefixes and a log file name, with
 * extra buttons that trigger diagnostic dumps and tools. open either builds the frame or brings
 * the existing one to the front; the private constructors first build the layout, then seed the
 * static setup fields, attach listeners and copy the current settings into the controls through
 * updateVisualState. Any edit enables Apply, and doCommit sends the checkbox states, the file name
 * and the parsed key list to T. It stores the text and file back into static fields, so a frame
 * reopened after closeWindow shows the last committed setup. closeWindow disposes the frame and
 * clears the static reference, so the next open builds a fresh frame.
 */
package com.sap.platin.base.util;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.awt.swing.BasicJTextArea;
import com.sap.platin.base.awt.swing.DisposeJFrame;
import com.sap.platin.base.control.usability.HelpWindowManager;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.security.AccessController;
import java.security.Policy;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;

/**
 * The Frame for Tracing and other low level debug support
 */
public class TraceFrame extends DisposeJFrame implements GuiLookAndFeelListenerI, GuiWindowMenuI {

    static public final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/util/TraceFrame.java#8 $";

    /** Current frame */
    static private TraceFrame mCurrentTraceFrame = null;
    /** Current trace setup */
    static private String mInputText = null;
    /** Current trace file */
    static private File mTraceFile = null;

    /** Checkbox */
    private JCheckBox dateTimeCheckBox = new JCheckBox();
    /**
     * doCommit sends this state to T.raceWithMilliPrefix, and updateVisualState reads it back from
     * T.raceWithMilliPrefix().
     */
    private JCheckBox milliCheckBox = new JCheckBox();
    /** Button */
    private JLabel dumpLabel = new JLabel();
    /**
     * The dump and tool buttons hold no state; SymAction.actionPerformed tells them apart by
     * comparing the event source with these fields.
     */
    private JButton treeDumpButton = new JButton();
    /**
     * SymAction dispatches on the source object, so a click here calls
     * HelpWindowManager.openHelpWindow and the "Key Analyzer" action command is not consulted.
     */
    private JButton keyAnalyerButton = new JButton();
    private JButton tableDumpButton = new JButton();
    private JButton policyDumpButton = new JButton();
    /**
     * Its selection is loaded from GuiApplication.isProfiling(); a click flips the application's
     * profiling flag based on that flag's own current value, not on this button's selected state.
     */
    private JToggleButton profileButton1 = new JToggleButton();
    private JButton profileButton2 = new JButton();
    /**
     * SymAction recognises this button by its action command "mMoreInfo" rather than by reference,
     * in the last branch of its chain.
     */
    private JButton mMoreInfo = new JButton();
    /** Logfile */
    private JLabel logfileLabel = new JLabel();
    /**
     * Opens the manual page "backgrnd/trace.htm" of the current application.
     */
    private JButton mHelpButton = new JButton();
    private JButton okButton = new JButton();
    private JButton cancelButton = new JButton();
    /**
     * SymItem and SymDocument enable Apply on any edit, while updateVisualState and doCommit
     * disable it. Its enabled state therefore marks uncommitted changes.
     */
    private JButton applyButton = new JButton();
    private JCheckBox threadCheckBox = new JCheckBox();
    private JScrollPane inputScrollPane = new JScrollPane();
    /**
     * Stays null until the no-arg constructor creates it; the other constructor attaches a
     * document listener to it, so that assignment must come before this(...) returns.
     */
    private JTextArea inputTextArea = null;
    private JLabel outputFormatLabel = new JLabel();
    private JLabel componentsLabel = new JLabel();
    /**
     * doCommit compares this text with mTraceFile.toString() to decide whether the log file
     * setting changed at all.
     */
    private JTextField filenameTextField = new JTextField();
    /**
     * Main trace switch: its selection is passed to evaluateInputString as mainSwitch, and its
     * click commits the form and then calls T.raceOn with the new state.
     */
    private JToggleButton traceOnButton = new JToggleButton(Language.getLanguageString("tf_mainTraceSwitch", "Start Trace"));
    /**
     * Enabled only while a non-empty log path is known. Clicking it opens the file named by
     * T.raceFileName(), not the text in the field.
     */
    private JButton showLogButton = new JButton(Language.getLanguageString("tf_showLog", "Show Log"));

    /**
     * Builds only the widget tree: no listeners, no static state and no visibility. The frame
     * stays hidden until the end of the constructor that calls this().
     */
    private TraceFrame() {
        setLocationByPlatform(true);
        setVisible(false);
        setResizable(false);


        setIconImage(GuiBitmapMgr.getFrameIcon(1));
        JComponent contentPane = (JComponent) getContentPane();
        contentPane.setLayout(new BorderLayout());
        // 12-pixel margin on every side of the content pane; the lower panel adds another 12 above
        // the button row.
        contentPane.setBorder(new EmptyBorder(12, 12, 12, 12));

        JPanel upperPanel = new JPanel();
        JPanel lowerPanel = new JPanel();
        contentPane.add(upperPanel, BorderLayout.CENTER);
        contentPane.add(lowerPanel, BorderLayout.SOUTH);

        // A horizontal gap of 10 separates the growing text area in CENTER from the fixed-width
        // option column at LINE_END, which follows the component orientation.
        upperPanel.setLayout(new BorderLayout(10, 0));
        JPanel leftPanel = new JPanel();
        JPanel rightPanel = new JPanel();
        upperPanel.add(leftPanel, BorderLayout.CENTER);
        upperPanel.add(rightPanel, BorderLayout.LINE_END);
        // The right column stacks vertically, with 5-pixel struts inside a group and 9-pixel
        // struts between groups.
        rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.PAGE_AXIS));

        outputFormatLabel.setText(Language.getLanguageString("tf_JLabel3", "Output Format"));
        rightPanel.add(outputFormatLabel);
        rightPanel.add(Box.createVerticalStrut(5));

        dateTimeCheckBox.setText(Language.getLanguageString("tf_dateTimeCheckBox", "Date/Time"));
        dateTimeCheckBox.setActionCommand("Date/Time");
        rightPanel.add(dateTimeCheckBox);
        rightPanel.add(Box.createVerticalStrut(5));

        threadCheckBox.setText(Language.getLanguageString("tf_threadCheckBox", "Thread"));
        threadCheckBox.setActionCommand("Thread");
        rightPanel.add(threadCheckBox);
        rightPanel.add(Box.createVerticalStrut(5));

        milliCheckBox.setText(Language.getLanguageString("tf_milliCheckBox", "Millisecond Delays"));
        milliCheckBox.setActionCommand("Millisecond Delays");
        rightPanel.add(milliCheckBox);
        rightPanel.add(Box.createVerticalStrut(9));


        dumpLabel.setText(Language.getLanguageString("tf_JLabel2", "Dump"));
        rightPanel.add(dumpLabel);
        rightPanel.add(Box.createVerticalStrut(5));

        treeDumpButton.setText(Language.getLanguageString("tf_treeDumpButton", "Component Tree"));
        treeDumpButton.setActionCommand("Component Tree");
        // Preferred, minimum and maximum are all 156x24, so BoxLayout can neither stretch nor
        // shrink the button; the same 156 width is used for every control in the column.
        treeDumpButton.setPreferredSize(new Dimension(156, 24));
        treeDumpButton.setMinimumSize(new Dimension(156, 24));
        treeDumpButton.setMaximumSize(new Dimension(156, 24));
        rightPanel.add(treeDumpButton);
        rightPanel.add(Box.createVerticalStrut(2));

        tableDumpButton.setText(Language.getLanguageString("tf_tableDumpButton", "Automation Table"));
        tableDumpButton.setActionCommand("Automation Table");
        tableDumpButton.setPreferredSize(new Dimension(156, 24));
        tableDumpButton.setMinimumSize(new Dimension(156, 24));
        tableDumpButton.setMaximumSize(new Dimension(156, 24));
        rightPanel.add(tableDumpButton);
        rightPanel.add(Box.createVerticalStrut(2));

        policyDumpButton.setText(Language.getLanguageString("tf_policyDumpButton", "Dump Policy"));
        policyDumpButton.setActionCommand("Dump Policy");
        policyDumpButton.setPreferredSize(new Dimension(156, 24));
        policyDumpButton.setMinimumSize(new Dimension(156, 24));
        policyDumpButton.setMaximumSize(new Dimension(156, 24));
        rightPanel.add(policyDumpButton);
        rightPanel.add(Box.createVerticalStrut(2));


        profileButton1.setText(Language.getLanguageString("tf_profileButton1", "Profiling"));
        profileButton1.setActionCommand("Profiling");
        profileButton1.setPreferredSize(new Dimension(156, 24));
        profileButton1.setMinimumSize(new Dimension(156, 24));
        profileButton1.setMaximumSize(new Dimension(156, 24));
        rightPanel.add(profileButton1);
        rightPanel.add(Box.createVerticalStrut(2));

        keyAnalyerButton.setText(Language.getLanguageString("tf_keyAnalyzerButton", "Keyboard Helper"));
        keyAnalyerButton.setActionCommand("Key Analyzer");
        keyAnalyerButton.setPreferredSize(new Dimension(156, 24));
        keyAnalyerButton.setMinimumSize(new Dimension(156, 24));
        keyAnalyerButton.setMaximumSize(new Dimension(156, 24));
        rightPanel.add(keyAnalyerButton);
        rightPanel.add(Box.createVerticalStrut(2));

        mMoreInfo.setText(Language.getLanguageString("ad_mMoreInfo", "More Info"));
        mMoreInfo.setActionCommand("mMoreInfo");
        mMoreInfo.setPreferredSize(new Dimension(156, 24));
        mMoreInfo.setMinimumSize(new Dimension(156, 24));
        mMoreInfo.setMaximumSize(new Dimension(156, 24));
        rightPanel.add(mMoreInfo);
        rightPanel.add(Box.createVerticalStrut(9));


        logfileLabel.setText(Language.getLanguageString("tf_JLabel5", "Logfile for error / traces"));
        rightPanel.add(logfileLabel);
        rightPanel.add(Box.createVerticalStrut(5));

        // Fixed at 156x22 like the buttons above. BoxLayout aligns children by alignmentX, so the
        // field and the button box both use 0 to line up with each other.
        filenameTextField.setPreferredSize(new Dimension(156, 22));
        filenameTextField.setMinimumSize(new Dimension(156, 22));
        filenameTextField.setMaximumSize(new Dimension(156, 22));
        filenameTextField.setAlignmentX(0f);
        filenameTextField.setAlignmentY(0f);
        rightPanel.add(filenameTextField);
        rightPanel.add(Box.createVerticalStrut(9));

        Box buttonBox = new Box(BoxLayout.LINE_AXIS);
        buttonBox.setAlignmentX(0f);
        buttonBox.setAlignmentY(0f);
        // A vertical strut has zero width, so inside a horizontal box it only forces the row to be
        // at least 24 pixels high.
        buttonBox.add(Box.createVerticalStrut(24));

        // A maximum width of 500 instead of the default lets the two toggle and log buttons share
        // the row's width.
        traceOnButton.setMaximumSize(new Dimension(500, 24));
        buttonBox.add(traceOnButton);
        buttonBox.add(Box.createHorizontalStrut(3));

        showLogButton.setMaximumSize(new Dimension(500, 24));
        buttonBox.add(showLogButton);
        buttonBox.add(Box.createVerticalStrut(5));

        rightPanel.add(buttonBox);

        leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.PAGE_AXIS));
        componentsLabel.setText(Language.getLanguageString("tf_JLabel1", "Trace Components"));
        leftPanel.add(componentsLabel);
        leftPanel.add(Box.createVerticalStrut(5));

        // Whatever orientation is passed in, for example by applyComponentOrientation on an
        // ancestor, the key editor stays left-to-right, because its lines are parsed as key text
        // followed by "//" comments.
        inputTextArea = new BasicJTextArea() {

            public void setComponentOrientation(ComponentOrientation o) {
                o = ComponentOrientation.LEFT_TO_RIGHT;
                super.setComponentOrientation(o);
            }
        };

        // This fixedFont is overwritten a few lines later by the FontInfo font; lookAndFeelChanged
        // with state 2 sets fixedFont again.
        inputTextArea.setFont(UIManager.getFont("fixedFont"));

        inputScrollPane.setOpaque(true);
        inputScrollPane.setAlignmentX(0f);
        inputScrollPane.setAlignmentY(0f);
        inputScrollPane.putClientProperty("borderPainted", Boolean.TRUE);
        leftPanel.add(inputScrollPane);

        // The text area becomes the viewport's view, so the scroll pane scrolls long key lists.
        inputScrollPane.getViewport().add(inputTextArea);
        inputTextArea.setFont(new java.awt.Font(FontInfo.getFontName(1), java.awt.Font.PLAIN, FontInfo.getDefaultFontSize(1)));

        // Takes the right column's preferred height, which is only final once all its children are
        // added. Moving this line earlier would make the text area shorter than the column.
        leftPanel.setPreferredSize(new Dimension(315, rightPanel.getPreferredSize().height));

        // Button row: Help on the left, then glue pushes OK, Apply and Cancel to the right edge.
        lowerPanel.setLayout(new BoxLayout(lowerPanel, BoxLayout.LINE_AXIS));
        lowerPanel.setBorder(new EmptyBorder(12, 0, 0, 0));

        mHelpButton.setText(Language.getLanguageString("Help", "Help"));
        mHelpButton.setActionCommand("help");
        mHelpButton.setPreferredSize(new Dimension(100, 24));
        mHelpButton.setMinimumSize(new Dimension(100, 24));
        mHelpButton.setMaximumSize(new Dimension(100, 24));
        lowerPanel.add(mHelpButton);

        lowerPanel.add(Box.createHorizontalGlue());

        okButton.setText(Language.getLanguageString("tf_okButton", "OK"));
        okButton.setActionCommand("OK");
        okButton.setPreferredSize(new Dimension(100, 24));
        okButton.setMinimumSize(new Dimension(100, 24));
        okButton.setMaximumSize(new Dimension(100, 24));
        lowerPanel.add(okButton);
        lowerPanel.add(Box.createHorizontalStrut(10));

        applyButton.setText(Language.getLanguageString("tf_applyButton", "Apply"));
        applyButton.setActionCommand("Apply");
        applyButton.setPreferredSize(new Dimension(100, 24));
        applyButton.setMinimumSize(new Dimension(100, 24));
        applyButton.setMaximumSize(new Dimension(100, 24));
        lowerPanel.add(applyButton);
        lowerPanel.add(Box.createHorizontalStrut(10));

        cancelButton.setText(Language.getLanguageString("tf_cancelButton", "Cancel"));
        cancelButton.setActionCommand("Cancel");
        cancelButton.setPreferredSize(new Dimension(100, 24));
        cancelButton.setMinimumSize(new Dimension(100, 24));
        cancelButton.setMaximumSize(new Dimension(100, 24));
        lowerPanel.add(cancelButton);

        //activate menu
        GuiWindowManager.setupMenu(this, this);

    }

    /**
     * Create TraceFrame
     */
    private TraceFrame(GuiAutomationId application) {
        // Runs the layout constructor first so that every widget field, including inputTextArea,
        // exists before listeners are attached and updateVisualState fills them.
        this();

        // The static setup text is seeded only while it is null: from T.raceGetSetup() if that is
        // non-null, otherwise from the built-in defaults. Later frames reuse the last committed
        // text instead.
        if (mInputText == null) {
            String externalTraceKeys = T.raceGetSetup();
            if (externalTraceKeys != null) {
                mInputText = externalTraceKeys;
            } else {
                mInputText = getDefaultTraceOptions();
            }
        }
        // Seeded only while null; if T.raceFileName() also returns null, mTraceFile stays null and
        // the file field shows an empty string.
        if (mTraceFile == null) {
            String externalFileName = T.raceFileName();
            if (externalFileName != null) {
                mTraceFile = new File(externalFileName);
            }
        }

        setTitle(Language.getLanguageString("tf_TraceOptions", "Trace Options"));
        SymWindow aSymWindow = new SymWindow();
        this.addWindowListener(aSymWindow);

        // One SymAction instance serves every button and tells them apart by event source.
        SymAction aSymAction = new SymAction();
        treeDumpButton.addActionListener(aSymAction);
        tableDumpButton.addActionListener(aSymAction);
        policyDumpButton.addActionListener(aSymAction);
        keyAnalyerButton.addActionListener(aSymAction);
        profileButton1.addActionListener(aSymAction);
        profileButton2.addActionListener(aSymAction);
        mMoreInfo.addActionListener(aSymAction);


        mHelpButton.addActionListener(aSymAction);
        okButton.addActionListener(aSymAction);
        cancelButton.addActionListener(aSymAction);
        applyButton.addActionListener(aSymAction);
        // The main switch gets both listeners: its item listener enables Apply like the
        // checkboxes, and its action listener commits the form.
        SymItem aSymItem = new SymItem();
        traceOnButton.addItemListener(aSymItem);
        traceOnButton.addActionListener(aSymAction);

        showLogButton.addActionListener(aSymAction);
        dateTimeCheckBox.addItemListener(aSymItem);
        threadCheckBox.addItemListener(aSymItem);
        milliCheckBox.addItemListener(aSymItem);
        // One SymDocument is shared by the key editor and the file field, so typing in either
        // enables Apply.
        SymDocument aSymDocument = new SymDocument();
        inputTextArea.getDocument().addDocumentListener(aSymDocument);
        filenameTextField.getDocument().addDocumentListener(aSymDocument);


        // register at application for theme changes
        GuiApplication.currentApplication().addLookAndFeelListener(this);

        // Must run after the listeners are attached; the events it fires are cancelled by its own
        // final disabling of Apply.
        updateVisualState();

        pack();
        // After pack the frame is placed relative to the logon frame; if that reference is null,
        // Swing centres the frame on the screen.
        setLocationRelativeTo(GuiLogonManager.get().getLogonFrameInstance());
        setVisible(true);
    }

    /** Get preferred size, used for layout */
    public Dimension getPreferredSize() {
        // Delegates unchanged to the superclass; the size actually comes from pack and the fixed
        // component sizes.
        return super.getPreferredSize();
    }

    /**
     * Close frame
     */
    public void closeWindow() {
        // Hides the frame, deregisters the look-and-feel listener only when an application exists,
        // then disposes. Clearing mCurrentTraceFrame lets the next open build a new frame, while
        // mInputText and mTraceFile keep their values.
        T.race("SHUTDOWN", "TraceFrame.closeWindow()");
        this.setVisible(false);
        if (GuiApplication.currentApplication() != null) {
            GuiApplication.currentApplication().removeLookAndFeelListener(this);
        }
        dispose();
        mCurrentTraceFrame = null;
    }

    /**
     * Open frame
     */
    static public void open(GuiAutomationId application) {
        // Only the first call constructs the frame; later calls while it is open just raise it,
        // and the argument is not passed anywhere in that case.
        if (mCurrentTraceFrame == null) {
            mCurrentTraceFrame = new TraceFrame(application);
        } else {
            mCurrentTraceFrame.toFront();
        }
    }

    // WindowAdapter
    class SymWindow extends java.awt.event.WindowAdapter {

        public void windowClosing(java.awt.event.WindowEvent event) {
            Object object = event.getSource();
            // Only closing events from this frame itself trigger closeWindow.
            if (object == TraceFrame.this) {
                closeWindow();
            }
        }

        /**
         * Activation registers this frame with the window manager as both window and menu
         * delegate.
         */
        public void windowActivated(java.awt.event.WindowEvent event) {
            // set this one active
            GuiWindowManager.getWindowManager().setActiveWindow(TraceFrame.this, TraceFrame.this);
        }

        /**
         * Deactivation clears the active window in the window manager.
         */
        public void windowDeactivated(java.awt.event.WindowEvent event) {
            // send to desktop
            GuiWindowManager.getWindowManager().setActiveWindow(null, null);
        }
    }

    // Button Action
    class SymAction implements java.awt.event.ActionListener {

        /**
         * The buttons are identified by reference in a fixed if-else chain; only More Info is
         * matched by action command, in the last branch, and a source with no matching branch does
         * nothing.
         */
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == treeDumpButton) {
                GuiObjectTree.showTree(GuiApplication.currentApplication());
            } else if (object == policyDumpButton) {
                dumpPolicy();
            } else if (object == tableDumpButton) {
                GuiAutomationDispatcher.dumpAutomationTable();
            } else if (object == profileButton1) {
                GuiApplication.setProfiling(!GuiApplication.isProfiling());
            } else if (object == keyAnalyerButton) {
                HelpWindowManager.openHelpWindow();
            } else if (object == okButton) {
            	// OK commits and asks to close, but doCommit can cancel the close when the log
            	// file cannot be opened.
            	doCommit(true);
            } else if (object == applyButton) {
            	// Apply commits the same settings and always leaves the frame open.
            	doCommit(false);
            } else if (object == cancelButton) {
                doCancel();
            } else if (object == mHelpButton) {
                GuiApplication.currentApplication().showManual("backgrnd/trace.htm");
            } else if (object == traceOnButton) {
                // By the time this runs, the button already shows its new selection, so doCommit
                // parses the keys with that state. Switching off therefore resets the keys inside
                // evaluateInputString, and switching on installs them before T.raceOn(true).
                doCommit(false);
                T.raceOn(traceOnButton.isSelected());
            } else if ( object == showLogButton ) {                
                // Runs under a subject created for the SAPGUIUser principal, with a null access
                // control context. The file opens only when the name is non-empty and the file
                // exists with length above 0; IOException is just printed.
                Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), 
                    new PrivilegedAction() {
                        public Object run() {
                            String fileName = T.raceFileName();
                            if ( fileName != null && fileName.length() > 0 ) {
                                File traceFile = new File(fileName);
                                if ( traceFile.exists() && traceFile.length() > 0 ) {
                                    try {
                                        GuiDesktopModel.openDocument(traceFile);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }                
                            return null;
                        } 
                    }, null);
            
            // moreinfo button
            } else if ( event.getActionCommand().equals("mMoreInfo") ) {
                GuiUtilities.moreInfo();
            }
        }
    }

    /**
     * Utility to adapt items (button) to action handling.
     */
    class SymItem implements java.awt.event.ItemListener {

        /**
         * Fires for programmatic setSelected calls as well as clicks, so updateVisualState must
         * disable Apply again after setting the checkboxes.
         */
        public void itemStateChanged(java.awt.event.ItemEvent event) {
            // enable the apply button
            applyButton.setEnabled(true);
        }
    }

    /**
     * Document listener enabling the apply button on text changes
     */
    class SymDocument implements javax.swing.event.DocumentListener {

        /**
         * Every kind of document change, insert, remove or attribute change, counts as an unsaved
         * edit.
         */
        public void insertUpdate(DocumentEvent e) {
            applyButton.setEnabled(true);
        }

        public void removeUpdate(DocumentEvent e) {
            applyButton.setEnabled(true);
        }

        public void changedUpdate(DocumentEvent e) {
            applyButton.setEnabled(true);
        }
    }

    /**
     * State 0 only revalidates, sets the background to userAreaBackground and repaints; 1 rebuilds
     * every component's UI; 2 also sets fixedFont on the key editor again; any other value does
     * nothing.
     */
    public void lookAndFeelChanged(int lnfState) {
        if (lnfState == 0) {
            invalidate();
            validate();
            setBackground(UIManager.getColor("userAreaBackground"));
            repaint();
        } else if (lnfState == 1) {
            SwingUtilities.updateComponentTreeUI(this);
        } else if (lnfState == 2) {
            SwingUtilities.updateComponentTreeUI(this);
            inputTextArea.setFont(UIManager.getFont("fixedFont"));
        }
    }

    /**
     * Return an initial setup string for trace keys.
     *
     * @return a String with default trace keys 
     */
    private static String getDefaultTraceOptions() {
        // Each line is a key optionally followed by a "//" comment; evaluateInputString cuts
        // everything from the first "//", so lines starting with "//" are inactive. With these
        // defaults only CON, SES, CALL and EVENT survive, giving "TRC:CON:SES:CALL:EVENT".
        return
            "// GUI Kernel\n" +
            "// ----------\n" +
            "CON         // Connection\n" +
            "SES         // Session \n" +
            "CALL        // Automation Calls\n" +
            "EVENT       // Gui Events\n" +
            "// CON1     // Connection (Details)\n" +
            "// SES1     // Session (Details)\n" +
            "// C_NET    // Network Communication\n" +
            "// NET      // Network Communication\n" +
            "// PAR      // Parser\n\n" +
            "// POLICY   // Policy setup\n" +
            "// POLICYEXCEPTION\n"+
            "// Web Dynpro \n" +
            "// ----------------\n" +
            "// WDPDUMP  // Parser Dump\n" +
            "// HTTPDUMP // Socket Dump\n\n" +
            "// Control Enabling \n" +
            "// ----------------\n" +
            "// C_CET    // Control Enabling Technology\n" +
            "// CET      // Control Enabling Technology\n" +
            "// DMGR     // Data Manager\n" +
            "// DP       // Data Provider\n" +
            "// DPTAB    // Data Provider Table\n" +
            "// DRV      // Data Provider Driver\n" +
            "// OLE      // OLE Automation (Mac only)\n" +
            "// SRV      // GuiServices\n\n" +
            "// Start and Logon\n" +
            "// ---------------\n" +
            "// APPLET   // Browser Applet Integration\n" +
            "// BOO      // Bootstrap\n" +
            "// LOGON    // Logon Functionality\n" +
            "// RFC      // startup with RFC id\n\n" +
            "// GUI Components\n" +
            "// --------------\n" +
            "// GBT      // Button\n" +
            "// GBX      // Box\n" +
            "// GCB      // CheckBox\n" +
            "// GCBX     // ComboBox\n" +
            "// GCO      // Container\n" +
            "// GCT      // ComboTextField\n" +
            "// GFW      // Window\n" +
            "// GLN      // Line\n" +
            "// GMB      // MenuBar\n" +
            "// GMI      // MenuItem\n" +
            "// GMN      // Menu\n" +
            "// GSC      // ScrollContainer\n" +
            "// GSF      // SymbolField\n" +
            "// GTBL     // TableControl\n" +
            "// GTBN     // ToggleButton\n" +
            "// GTC      // TextField\n" +
            "// GUA      // UserArea\n" +
            "// GUA_R    // UserAreaRaster\n" +
            "// GSC_R    // ScrollPaneRaster\n" +
            "// GSI_R    // SimpleContainerRaster\n\n" +
            "// Control Components\n" +
            "// ------------------\n" +
            "// CHART    // Chart Control\n" +
            "// CTM      // Context Menu Control\n" +
            "// GRD      // Grid Control\n" +
            "// HTML     // HTML Control\n" +
            "// PICT     // Image Control\n" +
            "// TBCL     // ToolBar Control\n" +
            "// TEC      // Text Editor Control\n" +
            "// TREE     // Tree Control\n\n" +
            "// DIAG Parser\n" +
            "// -----------\n" +
            "// C_AGI    // DIAG Parser Interface\n" +
            "// C_CON    // Connection \n" +
            "// C_SES    // Session (external mode)\n" +
            "// C_AREA   // AreaAdaptor (Containers)\n" +
            "// C_ATOM   // AtomAdaptor (Dynpro items) \n" +
            "// C_MENU   // MenuAdaptor \n" +
            "// C_TABL   // Table Control Adaptor\n" +
            "// C_TOOL   // Toolbar Adaptor\n" +
            "// C_WIND   // Window Adaptor\n" +
            "// C_PAR    // DIAG Parser\n" +
            "// C_EVT    // Event Handler\n\n" +
            "// GMUX\n" +
            "// ----\n" +
            "// C_GMUX   // Graphics Multiplexer\n" +
            "// GMUX     // Graphics Multiplexer\n\n";
    }

    /** Display the current policy */
    private void dumpPolicy() {
        // The SAPGUIPolicy singleton is refreshed before the installed policy is read.
        // Policy.getPolicy can require a permission under a security manager, hence the
        // doPrivileged block.
        SAPGUIPolicy.getInstance().refreshPolicy();
        AccessController.doPrivileged(new java.security.PrivilegedAction() {

            public Object run() {
                Policy policy = java.security.Policy.getPolicy();
                // Output goes to System.err: the policy class name is always printed, and the
                // detailed data only when the installed policy is a SAPGUIPolicy.
                System.err.println("Current Policy: " + policy.getClass().getName());
                if (policy instanceof SAPGUIPolicy) {
                    SAPGUIPolicy sp = (SAPGUIPolicy) policy;
                    // The dumped data goes through T.formatLines with an empty first argument
                    // before printing.
                    System.err.println(T.formatLines("", sp.dumpData()));
                }
                return null;
            }
        });
    }

    private void updateVisualState() {
        // mInputText is non-null here, because the constructor seeds it before calling this
        // method.
        inputTextArea.setText(mInputText);
        dateTimeCheckBox.setSelected(T.raceWithTimePrefix());
        threadCheckBox.setSelected(T.raceWithThreadPrefix());
        milliCheckBox.setSelected(T.raceWithMilliPrefix());
        // A null trace file shows as an empty field, and that empty string also keeps Show Log
        // disabled.
        String tracePath = (mTraceFile != null) ? mTraceFile.getPath() : "";
        filenameTextField.setText(tracePath);
        traceOnButton.setSelected(T.race());
        showLogButton.setEnabled(tracePath.length()>0);
        profileButton1.setSelected(GuiApplication.isProfiling());
        // Must stay last: the setText and setSelected calls above fire document and item events
        // that enable Apply, and this line cancels them.
        applyButton.setEnabled(false);
    }

    /**
     * Apply or execute the current selection of trace options
	 * @param close if true the window will be closed after committing the options
     */
    private void doCommit(boolean close) {
        // All three prefix flags are sent on every commit, whether or not they changed.
        T.raceWithTimePrefix(dateTimeCheckBox.isSelected());
        T.raceWithThreadPrefix(threadCheckBox.isSelected());
        T.raceWithMilliPrefix(milliCheckBox.isSelected());
        String fileName = filenameTextField.getText();
        // The file is only reconfigured when there is no current file or the raw field text
        // differs from mTraceFile.toString(); trimming happens after the comparison, so " a.log"
        // against "a.log" still counts as a change.
        if ((mTraceFile == null) || !fileName.equals(mTraceFile.toString())) {
            fileName = fileName.trim();
            // raceToFile is called first with null and then with the trimmed name; only the second
            // call's return value is used.
            T.raceToFile(null);
            File traceFile = T.raceToFile(fileName);
            // Writing the returned file's string back into the field makes the next commit's
            // equality check match, so an unchanged setting is not applied again. The document
            // event this fires is cancelled when Apply is disabled below.
            if (traceFile != null && !traceFile.toString().equals(fileName)) {
                filenameTextField.setText(traceFile.toString());
            }
            // Three outcomes: a non-empty name with a non-null result shows "opened"; a non-empty
            // name with null shows an error and clears close so OK keeps the frame open; an empty
            // name with a previous non-empty path shows "closed".
            if (fileName.length() > 0) {
                if (traceFile != null) {
                    JOptionPane.showMessageDialog(this, "Trace file '" + traceFile + "' opened","Trace file opened", JOptionPane.INFORMATION_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(this, "Trace file '" + fileName + "' could not be opened","Trace file not opened", JOptionPane.ERROR_MESSAGE);
                    close = false;
                }
            } else if ((mTraceFile != null) &&  (mTraceFile.getPath().length() > 0)) {
                JOptionPane.showMessageDialog(this, "Trace file '" + mTraceFile + "' closed","Trace file closed", JOptionPane.INFORMATION_MESSAGE);
            }
            // Stored even when null after a failure, so the next commit sees mTraceFile == null
            // and tries the file setup again.
            mTraceFile = traceFile;
            // Depends on whether the trimmed name is non-empty, not on whether the file was
            // opened.
            showLogButton.setEnabled(fileName.length()>0);
        }
        // The key text is evaluated and stored on every commit, so a reopened frame shows exactly
        // what was last applied.
        String inputText = inputTextArea.getText();
        evaluateInputString(inputText, traceOnButton.isSelected());
        mInputText = inputText;
        applyButton.setEnabled(false);

        if (close) {
            closeWindow();
        }
    }

    private void doCancel() {
        closeWindow();
    }

    /** Do a trivial input parsing */
    private void evaluateInputString(String inputString, boolean mainSwitch) {
        // "TRC" always leads the key list; parsed keys are appended with ":" and the same
        // separator is passed to T.raceSetup.
        String traceKeys = "TRC";
        // With the main switch off, the editor text is ignored: keys are reset, a message is
        // traced under TRC, T.raceOn(false) is called, and parsing is skipped.
        if (mainSwitch == false) {
            T.raceReset();
            T.race(traceKeys, "Active trace keys reset");
            T.raceOn(mainSwitch);
            return ;
        }

        BufferedReader inputReader = new BufferedReader(new StringReader(inputString));
        try {
            String line = inputReader.readLine();
            while (line != null) {
                // Example: "  GRD  // Grid" becomes "GRD", "// GRD" becomes empty and is skipped,
                // so "CON\n\nSES // x" yields "TRC:CON:SES". Words on one line stay together, so
                // "A B" is passed as a single key "A B".
                int commentIdx = line.indexOf("//");
                if (commentIdx != -1) {
                    line = line.substring(0, commentIdx);
                }
                line = line.trim();
                if (line.length() > 0) {
                    traceKeys += ":" + line;
                }
                line = inputReader.readLine();
            }
        } catch (IOException exc) {
            exc.printStackTrace();
        }
        T.raceSetup(traceKeys, ":");
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.menu.GuiWindowMenuI#getDelegateTitle()
     */
    public String getDelegateTitle() {
        // The window menu shows the frame title, which is set to the localized "Trace Options"
        // during construction.
        return getTitle();
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.menu.GuiWindowMenuI#getMainWindowFrame()
     */
    public Component getMainWindowFrame() {
        // The frame is its own main window for the window menu.
        return this;
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.menu.GuiWindowMenuI#getWindowType()
     */
    public int getWindowType() {
        return 6;
    }
    
    /* (non-Javadoc)
     * @see com.sap.platin.base.menu.GuiWindowMenuI#getWindowLanguage()
     */
    public String getWindowLanguage() {
        // Returns null, so the frame reports no window language.
        return null;
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.menu.GuiWindowMenuI#setDefaultSize()
     */
    public void setDefaultSize() {
        // nothing to do, this frame has no default size
    }
} /* End TraceFrame */
