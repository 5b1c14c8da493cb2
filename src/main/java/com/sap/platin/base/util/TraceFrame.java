/*
 * Shows one non-resizable dialog for editing trace settings: a free-text list of trace keys,
 * prefix options for trace output, a log-file path, a main on/off switch, and buttons that start
 * diagnostic dumps. The static open method keeps at most one instance in mCurrentTraceFrame and
 * brings it to the front on later calls, and closeWindow clears it again. Settings outlive each
 * instance through the static mInputText and mTraceFile, which are seeded from T.raceGetSetup and
 * T.raceFileName only while still null. Any edit enables Apply through shared listeners, and OK
 * and Apply both go through doCommit, which pushes prefix flags, reopens the log file if its path
 * changed and turns the key text into one colon-separated setup string.
 */
package com.sap.platin.base.util;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJTextArea;
import com.sap.platin.base.awt.swing.DisposeJFrame;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.micro.GuiPrincipal;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.File;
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
import javax.swing.UIManager;

/**
 * The constructor registers the frame as a look-and-feel listener and closeWindow removes it. The
 * GuiWindowMenuI methods at the end return the frame's title, the frame itself and a fixed window
 * type.
 */
public class TraceFrame extends DisposeJFrame
        implements GuiLookAndFeelListenerI, GuiWindowMenuI {

    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_base/com/sap/platin/base/util/TraceFrame.java#15 $";

    /**
     * Pointer to the current trace frame
     */
    private static com.sap.platin.base.util.TraceFrame mCurrentTraceFrame = null;

    /**
     * Input String
     */
    private static String mInputText = null;

    /**
     * Current trace file.
     * Null is used as unspecified start value
     */
    private static java.io.File mTraceFile = null;
    
	/**
	 * All captions come from Language.getLanguageString, and the second argument is used as the
	 * default text. JLabel1 heads the left text area, and the other labels head groups in the
	 * right column.
	 */
	private JLabel JLabel1 = new JLabel(Language.getLanguageString("tf_JLabel1", "Trace Components"));
	private JLabel JLabel2 = new JLabel(Language.getLanguageString("tf_JLabel2", "Dump"));
	private JLabel JLabel3 = new JLabel(Language.getLanguageString("tf_JLabel3", "Output Format"));
	private JLabel JLabel5 = new JLabel(Language.getLanguageString("tf_JLabel5", "Logfile for error / traces"));
    private JButton treeDumpButton = new BasicJButton(Language.getLanguageString("tf_treeDumpButton", "Component Tree"));
    private JButton keyAnalyzerButton = new BasicJButton(Language.getLanguageString("tf_keyAnalyzerButton", "Keyboard Helper"));
    private JButton tableDumpButton = new BasicJButton(Language.getLanguageString("tf_tableDumpButton", "Automation Table"));
    private JButton policyDumpButton = new BasicJButton(Language.getLanguageString("tf_policyDumpButton", "Security Policy"));
    private JButton mMoreInfo = new BasicJButton(Language.getLanguageString("ad_mMoreInfo", "More Info"));

	private JButton mHelpButton = new BasicJButton(Language.getLanguageString("Help", "Help"));
	private JButton okButton = new BasicJButton(Language.getLanguageString("tf_okButton", "OK"));
	private JButton cancelButton = new BasicJButton(Language.getLanguageString("tf_cancelButton", "Cancel"));
	private BasicJButton applyButton = new BasicJButton(Language.getLanguageString("tf_applyButton", "Apply"));
    
    private BasicJButton showLogButton = new BasicJButton(Language.getLanguageString("tf_showLog", "Show Log"));
    
    /**
     * A toggle button, so its pressed look can mirror GuiApplication.isProfiling.
     * updateVisualState syncs that state when the frame is built.
     */
    private JToggleButton profileButton1 = new JToggleButton(Language.getLanguageString("tf_profileButton1", "Profiling"));
	/**
	 * The declared type is JToggleButton but the object is a JCheckBox. doCommit reads its
	 * selection as the main switch passed to evaluateInputString.
	 */
	private JToggleButton traceOnButton = new JCheckBox(Language.getLanguageString("tf_mainTraceSwitch", "Start Trace"));
    private JCheckBox dateTimeCheckBox = new JCheckBox(Language.getLanguageString("tf_dateTimeCheckBox", "Date/Time"));
    private JCheckBox milliCheckBox = new JCheckBox(Language.getLanguageString("tf_milliCheckBox", "Millisecond Delays"));
    private JCheckBox threadCheckBox = new JCheckBox(Language.getLanguageString("tf_threadCheckBox", "Thread"));
	private JScrollPane JScrollPane2 = new JScrollPane();
	/**
	 * Stays null until the constructor creates it as an anonymous subclass, because the subclass
	 * overrides setComponentOrientation.
	 */
	private JTextArea inputTextArea = null;
    private JTextField filenameTextField = new JTextField();
    
	/**
	 * Builds only the layout. Listeners, title, state and visibility are added by the
	 * GuiAutomationId constructor, which calls this one first. Action commands set here are only
	 * read for mMoreInfo, because SymAction matches every other control by its source object.
	 */
	private TraceFrame() {    
        setLocationByPlatform(true);
        LayoutUtilities.setupWindowBorder(this);
    		// Keeps the frame hidden while it is built. The other constructor shows it only after
    		// packing and placing it.
    		setVisible(false);
            setIconImage(GuiBitmapMgr.getFrameIcon(1));
    		
    		javax.swing.JComponent contentPane = (javax.swing.JComponent) getContentPane();
    		contentPane.setLayout(new java.awt.BorderLayout());

            JPanel upperPanel = new JPanel();
            javax.swing.JPanel lowerPanel = new javax.swing.JPanel();                    
            
            contentPane.add(upperPanel, java.awt.BorderLayout.CENTER);
            contentPane.add(lowerPanel, java.awt.BorderLayout.SOUTH);
                        
            // The 10-pixel horizontal gap separates the key text area in the centre from the
            // option column at the line end.
            upperPanel.setLayout(new java.awt.BorderLayout(10,0));           
            JPanel leftPanel = new JPanel();
            JPanel rightPanel = new JPanel();
            upperPanel.add(leftPanel, java.awt.BorderLayout.CENTER);
            upperPanel.add(rightPanel, java.awt.BorderLayout.LINE_END);            
            
            // Vertical stacking with 5-pixel struts after each heading, 2 pixels between dump
            // buttons and 9 pixels before the next group.
            rightPanel.setLayout(new BoxLayout(rightPanel,  BoxLayout.PAGE_AXIS));
            rightPanel.add(JLabel3);
            rightPanel.add(Box.createVerticalStrut(5));
            dateTimeCheckBox.setActionCommand("Date/Time");
            rightPanel.add(dateTimeCheckBox);
            rightPanel.add(Box.createVerticalStrut(5));
            
            threadCheckBox.setActionCommand("Thread");
            rightPanel.add(threadCheckBox);
            rightPanel.add(Box.createVerticalStrut(5));
            
            milliCheckBox.setActionCommand("Millisecond Delays");
            rightPanel.add(milliCheckBox);
            rightPanel.add(Box.createVerticalStrut(9));

            rightPanel.add(JLabel2);
            rightPanel.add(Box.createVerticalStrut(5));
            
            treeDumpButton.setActionCommand("Component Tree");
            rightPanel.add(treeDumpButton);
            rightPanel.add(Box.createVerticalStrut(2));
            
			tableDumpButton.setActionCommand("Automation Table");
            rightPanel.add(tableDumpButton);
            rightPanel.add(Box.createVerticalStrut(2));
            
            policyDumpButton.setActionCommand("Dump Policy");
            rightPanel.add(policyDumpButton);
            rightPanel.add(Box.createVerticalStrut(2));
                                  
			profileButton1.setActionCommand("Profiling");
            rightPanel.add(profileButton1);
            rightPanel.add(Box.createVerticalStrut(2));
            
            keyAnalyzerButton.setActionCommand("Key Analyzer");
            rightPanel.add(keyAnalyzerButton);
            rightPanel.add(Box.createVerticalStrut(2));
            
            mMoreInfo.setActionCommand("mMoreInfo");
            rightPanel.add(mMoreInfo);
            rightPanel.add(Box.createVerticalStrut(9));
            
			rightPanel.add(JLabel5);
            rightPanel.add(Box.createVerticalStrut(5));

            filenameTextField.setAlignmentX(Component.LEFT_ALIGNMENT);
            filenameTextField.setAlignmentY(Component.TOP_ALIGNMENT);
            rightPanel.add(filenameTextField);
            rightPanel.add(Box.createVerticalStrut(9));

            // Places Show Log and the trace switch side by side. The 24-pixel vertical strut gives
            // the row a height of at least 24 even if both buttons are smaller.
            Box buttonBox = new Box(BoxLayout.LINE_AXIS);
            buttonBox.setAlignmentX(Component.LEFT_ALIGNMENT);
            buttonBox.setAlignmentY(Component.TOP_ALIGNMENT);
            buttonBox.add(Box.createVerticalStrut(24));
            buttonBox.add(showLogButton);
            buttonBox.add(Box.createHorizontalStrut(5));
            buttonBox.add(traceOnButton);
            rightPanel.add(buttonBox);  
            
            // Must run before the left panel's preferred size is set below. setMaxWidth sets the
            // filename field's preferred height, and that changes the right panel's preferred
            // height read there.
            setMaxWidth();
            
            leftPanel.setLayout(new BoxLayout(leftPanel,  BoxLayout.PAGE_AXIS));            
			leftPanel.add(JLabel1);
            leftPanel.add(Box.createVerticalStrut(5));
			
			// Forces left-to-right orientation whatever orientation is requested, so key lines and
			// their // comments keep a fixed alignment under right-to-left locales.
			inputTextArea = new BasicJTextArea() {
				public void setComponentOrientation(java.awt.ComponentOrientation o) {
					o = java.awt.ComponentOrientation.LEFT_TO_RIGHT;
					super.setComponentOrientation(o);
				}
			};

			inputTextArea.setFont(UIManager.getFont("fixedFont"));
            JScrollPane2.setOpaque(true);
            JScrollPane2.setAlignmentX(Component.LEFT_ALIGNMENT);
            JScrollPane2.setAlignmentY(Component.TOP_ALIGNMENT);
			JScrollPane2.putClientProperty("borderPainted", Boolean.TRUE);
			leftPanel.add(JScrollPane2);
			// The text area becomes the viewport's view, so long key lists scroll inside the
			// fixed-size left panel.
			JScrollPane2.getViewport().add(inputTextArea);
			// Replaces the fixedFont set a few lines above. Only a look-and-feel change with code
			// 2 sets fixedFont again.
			inputTextArea.setFont(new Font(FontInfo.getFontName(1), Font.PLAIN, FontInfo.getDefaultFontSize(1)));
			
			// Setting main panel width to a fixed value.
			leftPanel.setPreferredSize(new Dimension(315, rightPanel.getPreferredSize().height));

            // Help sits at the left, then glue pushes OK, Apply and Cancel to the right with
            // 10-pixel gaps. Setting equal preferred, minimum and maximum sizes pins each button
            // at 100x24 under BoxLayout.
            lowerPanel.setLayout(new BoxLayout(lowerPanel, BoxLayout.LINE_AXIS));
            lowerPanel.setBorder(new javax.swing.border.EmptyBorder(12,0,0,0));
                        
			mHelpButton.setActionCommand("help");
            mHelpButton.setPreferredSize(new Dimension(100, 24));
            mHelpButton.setMinimumSize(new Dimension(100, 24));
            mHelpButton.setMaximumSize(new Dimension(100, 24));
            lowerPanel.add(mHelpButton);

            lowerPanel.add(Box.createHorizontalGlue());
            
			okButton.setActionCommand("OK");
            okButton.setPreferredSize(new Dimension(100, 24));
            okButton.setMinimumSize(new Dimension(100, 24));
            okButton.setMaximumSize(new Dimension(100, 24));
            lowerPanel.add(okButton);

            lowerPanel.add(Box.createHorizontalStrut(10));

			applyButton.setActionCommand("Apply");
            applyButton.setPreferredSize(new Dimension(100, 24));
            applyButton.setMinimumSize(new Dimension(100, 24));
            applyButton.setMaximumSize(new Dimension(100, 24));
            lowerPanel.add(applyButton);
            
            lowerPanel.add(Box.createHorizontalStrut(10));
            
			cancelButton.setActionCommand("Cancel");
            cancelButton.setPreferredSize(new Dimension(100, 24));
            cancelButton.setMinimumSize(new Dimension(100, 24));
            cancelButton.setMaximumSize(new Dimension(100, 24));
            lowerPanel.add(cancelButton);
            
            // Links the frame into the window manager's menu handling, with the frame also acting
            // as its own GuiWindowMenuI delegate.
            GuiWindowManager.setupMenu(this, this);
    }

    /**
     * Set all fields (elements) to same width.
     */
    private void setMaxWidth() {
        // w becomes the largest preferred width in the right column, and h is the trace switch's
        // preferred height plus 8, shared by every row.
        int w = 0;
        int h = traceOnButton.getPreferredSize().height + 8;

        // The last entry is the combined width of the Show Log and trace switch row, including its
        // 5-pixel strut, so the column is wide enough for that pair. Example: 90 + 100 + 5 gives
        // 195, and if that is the largest value, w is 195.
        int[] values = new int[] {
        JLabel2.getPreferredSize().width,
        JLabel3.getPreferredSize().width,
        JLabel5.getPreferredSize().width,
        dateTimeCheckBox.getPreferredSize().width,
        threadCheckBox.getPreferredSize().width,
        milliCheckBox.getPreferredSize().width,
        treeDumpButton.getPreferredSize().width,
        tableDumpButton.getPreferredSize().width,
        policyDumpButton.getPreferredSize().width,
        profileButton1.getPreferredSize().width,
        keyAnalyzerButton.getPreferredSize().width,
        mMoreInfo.getPreferredSize().width,
        (showLogButton.getPreferredSize().width + traceOnButton.getPreferredSize().width + 5),
        };

        for (int i=0; i<values.length; ++i)
            w = Math.max(w, values[i]);

        // The filename field is capped here but is not in the width list above, so its width
        // follows the other controls and not its own text.
        JComponent[] comps = new JComponent[] {
        JLabel2,
        JLabel3,
        JLabel5,
        dateTimeCheckBox,
        threadCheckBox,
        milliCheckBox,
        treeDumpButton,
        tableDumpButton,
        policyDumpButton,
        profileButton1,
        keyAnalyzerButton,
        mMoreInfo,
        filenameTextField,
        };

        for (int i=0; i<comps.length; ++i)
            comps[i].setMaximumSize(new Dimension(w, h));
        // Splits the pair row evenly after removing the strut, with integer division. With w of
        // 195, each button is capped at 95 pixels wide.
        showLogButton.setMaximumSize(new Dimension((w-5) / 2, h));
        traceOnButton.setMaximumSize(new Dimension((w-5) / 2, h));
        
        // Fix, because filenameTextField looks bad, when created with setMaximumSize
        filenameTextField.setPreferredSize(new Dimension(w, h));
    }
    
    /**
     * Adds state, listeners and visibility to the layout built by the no-argument constructor. The
     * application argument is not read here.
     */
    private TraceFrame(GuiAutomationId application) {
        this();
        
        // get initial trace setting 
        if (mInputText == null) {
            String instr = com.sap.platin.trace.T.raceGetSetup();
            if (instr != null) {
                mInputText = instr;
            } else {
                // Used when T.raceGetSetup returns null. The default text enables only the keys
                // whose lines do not start with //.
                mInputText = getDefaultTraceOptions();
            
            }
        }
        
        // get initial trace file setting 
        if (mTraceFile == null) {
            // If T.raceFileName returns null, mTraceFile stays null and this check runs again on
            // the next construction.
            String fname = com.sap.platin.trace.T.raceFileName();
            if (fname != null) {        
                mTraceFile = new File(fname);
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
		keyAnalyzerButton.addActionListener(aSymAction);
		profileButton1.addActionListener(aSymAction);
        mMoreInfo.addActionListener(aSymAction);
		mHelpButton.addActionListener(aSymAction);
		okButton.addActionListener(aSymAction);
		cancelButton.addActionListener(aSymAction);
		applyButton.addActionListener(aSymAction);
        
		// Item and document listeners only enable Apply. traceOnButton also gets SymAction, but
		// its action events match no branch there, so toggling it takes effect only on commit.
		SymItem aSymItem = new SymItem();
		traceOnButton.addItemListener(aSymItem);
		traceOnButton.addActionListener(aSymAction);
		showLogButton.addActionListener(aSymAction);
        
        dateTimeCheckBox.addItemListener(aSymItem);
        threadCheckBox.addItemListener(aSymItem);
        milliCheckBox.addItemListener(aSymItem);
		
        SymDocument aSymDocument = new SymDocument();
		inputTextArea.getDocument().addDocumentListener(aSymDocument);
        filenameTextField.getDocument().addDocumentListener(aSymDocument);
		
        GuiApplication.currentApplication().addLookAndFeelListener(this);
		
        // Sets the visual state of the controls and the window
		updateVisualState();


		this.pack();
		// set position after packing
		inputTextArea.setCaretPosition(0);
		// Centres the frame on the logon frame instance from GuiLogonManager.
		setLocationRelativeTo(GuiLogonManager.get().getLogonFrameInstance());
		
		this.setVisible(true);
		
		// Resizing is turned off only after showing. The fixed left-panel width and the capped
		// control sizes assume the packed size.
		this.setResizable(false);
	}

    /**
     * Only delegates to the superclass. lookAndFeelChanged calls it to resize the frame after a
     * font change.
     */
    public Dimension getPreferredSize() {
        return super.getPreferredSize();
    }

    /**
     * Hides, unregisters from look-and-feel events, disposes, then clears mCurrentTraceFrame so
     * the next open builds a fresh frame. Unregistering is skipped when there is no current
     * application.
     */
    public void closeWindow() {
        com.sap.platin.trace.T.race("SHUTDOWN","TraceFrame.closeWindow()");
        setVisible(false);
        if (GuiApplication.currentApplication() != null)
            GuiApplication.currentApplication().removeLookAndFeelListener(this);
        dispose();
        mCurrentTraceFrame = null;
    }
	
    /**
     * Open trace window. If already opened, it is shown as active window.
     * @param application
     */
    static public void open(com.sap.platin.base.automation.GuiAutomationId application) {
		// The constructors are private, so this is the only path that creates a frame. A second
		// call while one is open just raises it.
		if (null == mCurrentTraceFrame) {
			mCurrentTraceFrame = new com.sap.platin.base.util.TraceFrame(application);
		} else {
            mCurrentTraceFrame.toFront();
		}
	}
	
	/**
	 * Routes the window close box to closeWindow, so closing by the window border discards edits
	 * just like Cancel. Activation reports this frame to the window manager as active, and
	 * deactivation clears that.
	 */
	class SymWindow extends java.awt.event.WindowAdapter {
        public void windowClosing(java.awt.event.WindowEvent event) {
        		Object object = event.getSource();
			if (object == TraceFrame.this)
                TraceFrame.this.closeWindow();
        }
        public void windowActivated(java.awt.event.WindowEvent event) {
            GuiWindowManager.getWindowManager().setActiveWindow(TraceFrame.this, TraceFrame.this);
        }
        public void windowDeactivated(java.awt.event.WindowEvent event) {
            GuiWindowManager.getWindowManager().setActiveWindow(null, null);
        }
    }

	/**
	 * Dump, profiling, key-analyzer and help buttons act at once and are not undone by Cancel. OK
	 * and Apply both commit, but only OK closes.
	 */
	class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(ActionEvent event) {
        		Object object = event.getSource();
			if (object == treeDumpButton) {
				final GuiApplication finalApp = GuiApplication.currentApplication();

				GuiObjectTree.showTree(finalApp);
			} else if (object == policyDumpButton) {
				dumpPolicy();
			} else if (object == tableDumpButton) {
                GuiAutomationDispatcher.dumpAutomationTable();
			} else if (object == profileButton1) {
				// Flips the global profiling flag and does not read the button's selection, so
				// repeated clicks alternate it.
				GuiApplication.setProfiling(!GuiApplication.isProfiling());
			} else if (object == keyAnalyzerButton) {
				com.sap.platin.base.control.usability.HelpWindowManager.openHelpWindow();
			} else if (object == okButton) {
				doCommit(true);
			} else if (object == applyButton) {
				doCommit(false);
			} else if (object == cancelButton) {
				doCancel();
			} else if (object == mHelpButton) {
				GuiApplication.currentApplication().showManual("redirects/trace.html");
            } else if (object == showLogButton) {
                showLog();
            } else if (event.getActionCommand().equals("mMoreInfo")) {
                GuiUtilities.moreInfo();
            }
        }
    }

	/**
	 * Any check-box state change enables Apply. Nothing compares against stored values, so
	 * toggling a box twice still leaves Apply enabled.
	 */
	class SymItem implements java.awt.event.ItemListener {
        public void itemStateChanged(java.awt.event.ItemEvent event) {
			applyButton.setChangeable(true);
        }
    }

    /**
     * Every edit of the key text or the filename enables Apply. This includes the programmatic
     * setText calls in updateVisualState and doCommit.
     */
    class SymDocument implements javax.swing.event.DocumentListener {
		public void insertUpdate(javax.swing.event.DocumentEvent event) {
			applyButton.setChangeable(true);
		}
		public void removeUpdate(javax.swing.event.DocumentEvent event) {
			applyButton.setChangeable(true);
		}
		public void changedUpdate(javax.swing.event.DocumentEvent event) {
			applyButton.setChangeable(true);
		}
    }
	
	/**
	 * Code 0 only revalidates and repaints with the user-area background. Code 1 refreshes
	 * component UIs. Code 2 also restores the fixed font and window border, resizes the frame to
	 * its new preferred size and recomputes the shared control widths.
	 */
	public void lookAndFeelChanged(int what) {
		if (what == 0) {
			invalidate();
			validate();
			setBackground(UIManager.getColor("userAreaBackground"));
			repaint();
		} else if (what == 1) {
			javax.swing.SwingUtilities.updateComponentTreeUI(this);
		} else if (what == 2) {
			javax.swing.SwingUtilities.updateComponentTreeUI(this);
			inputTextArea.setFont(UIManager.getFont("fixedFont"));
			LayoutUtilities.setupWindowBorder(this);

			Dimension dim = getPreferredSize();
			setSize(dim);
			
			setMaxWidth();
		}
	}

    /**
     * Each line holds one key followed by an optional // note. Because evaluateInputString cuts
     * every line at its first //, lines that start with // are inactive. Only CON, SES, CALL and
     * EVENT are enabled by default, so committing this text with the switch on yields
     * TRC:CON:SES:CALL:EVENT.
     */
    private static String getDefaultTraceOptions()
    {
        String defaultOptions = 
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
            "// POLICYEXCEPTION\n" + 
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
            "// GSI_R    // SimpleContainerRaster\n" +

            "\n// Control Components\n" +
            "// ------------------\n" +
            "// CHART    // Chart Control\n" +
            "// CTM      // Context Menu Control\n" +
            "// GRD      // Grid Control\n" +
            "// HTML     // HTML Control\n" +
            "// PICT     // Image Control\n" +
            "// TBCL     // ToolBar Control\n" +
            "// TEC      // Text Editor Control\n" +
            "// TREE     // Tree Control\n" +
            
            "\n// DIAG Parser\n" +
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
                    
            "// GMUX\n// ----\n" +
            "// C_GMUX   // Graphics Multiplexer\n" +
            "// GMUX     // Graphics Multiplexer\n\n" +

            "// SCRIPTING\n" +
            "// --------\n" +
            "// SCRIPT           // current running script\n" +
            "// SCRIPTINT        // detailed script execution information\n\n" +
            
            "// PERSONAS\n" +
            "// --------\n" +
            "// PERSONASXML      // Personas XML dump\n" +
            "// PERSONAS_CHANGES      // Personas changes as they come in\n" + 
            "// PERSONAS         // Personas overall\n" + 
            "// PERSONAS_CHECK   // check Personas properties\n" + 
            "// PERSONASDELEGATE_KILLCC      // kill calculated colors\n" +
            "// PERSONASDELEGATE_KILLNC      // kill webgui normalized colors\n" +
            "// PERSONASDELEGATE_SETUP   // show delegate setup\n" + 
            "// PERSONASDELEGATE_PROPERTIES   // dump delegates after changes are applied\n" + 
            "// SCRIPT           // current running script\n" +
            "// SCRIPTEXEC       // currently excecuted script call\n" + 
            
            "\n// ADVANCED (FILTER)\n" +
            "// -----------------\n" +
            "// F_CALL#all   // Call trace, filter by classname or automationId\n" + 
            "// F_PERSONAS_CHANGES#all      // Personas changes as they come in, filter by classname, id or property name\n" + 
            "// F_PERSONASDELEGATE_SETUP#all   // show delegate setup, filter by classname or id\n\n" + 

            "// ACCESSIBILITY\n" +
            "// -------------\n" +
            "// ACC_FCOMP    // Accessibility information of a focused component\n\n"                 

            ;

        return defaultOptions;
    }


	/**
	 * Prints to standard error, never to the trace file. The class name of the installed policy is
	 * always printed, and the detailed dump only when it is a SAPGUIPolicy. The privileged block
	 * makes Policy.getPolicy check only this code's protection domain.
	 */
	private void dumpPolicy() {
		// ensure the security policy is refreshed before dumping it
		SAPGUIPolicy.getInstance().refreshPolicy();
		AccessController.doPrivileged(new PrivilegedAction<Object>() {
				public Object run() {
					Policy p = Policy.getPolicy();
					System.err.println("Current Policy: " + p.getClass().getName());
					if ((Object) p instanceof SAPGUIPolicy) {
						SAPGUIPolicy sp = (SAPGUIPolicy) (Object) p;
						System.err.println(com.sap.platin.trace.T.formatLines("", sp.dumpData()));
					}
					return null;
				}
			});
	}
	
	/**
	 * Opens a user text-editor to display the log file.
	 */
	private void showLog()
	{		
		// Runs as a subject built for the GUI user principal. Passing a null access-control
		// context to doAsPrivileged means the caller's stack does not restrict the file checks and
		// the open call.
		Subject mySubject = GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser);
		Subject.doAsPrivileged(mySubject, new PrivilegedAction<Object>() {
			public Object run()
			{
				String traceFileName = com.sap.platin.trace.T.raceFileName();
				// Opens only a non-empty path that names an existing, non-empty file. In every
				// other case the button click does nothing.
				if (traceFileName.length() > 0) {
					// check existance and size
					java.io.File traceFile = new File(traceFileName);
					if (traceFile.exists() && traceFile.length() > 0) {
						// open the file itself, as the system knows which editor is needed
						try { 
							// Passes a text/plain type so the desktop model can choose the viewer.
							// An IOException is reported through T.raceError and not shown in a
							// dialog.
							GuiDesktopModel.openDocument(traceFile, "text/plain"); 
						} catch (java.io.IOException ioex) { 
							com.sap.platin.trace.T.raceError("There was no application found able to process plain text.", ioex); 
						}
					}
				}
				return null;
			}
		}, null);
	}
	
	/**
	 * Sets the visual state of the controls and the window to the current settings.
	 */
	private void updateVisualState()
	{
		// Reads the key text from the static mInputText and the prefix flags and main switch from
		// T, so the frame reflects the current settings and not unapplied edits.
		inputTextArea.setText(mInputText);
        
		dateTimeCheckBox.setSelected(com.sap.platin.trace.T.raceWithTimePrefix());
		threadCheckBox.setSelected(com.sap.platin.trace.T.raceWithThreadPrefix());
		milliCheckBox.setSelected(com.sap.platin.trace.T.raceWithMilliPrefix());
        
		filenameTextField.setText(mTraceFile.getPath());
        
		traceOnButton.setSelected(com.sap.platin.trace.T.race());
        
        // Show Log is enabled only when a non-empty path is stored.
        showLogButton.setChangeable(mTraceFile.getPath().length() > 0);
        
        profileButton1.setSelected(GuiApplication.isProfiling());
        
        // Must come last. The setText calls above fire SymDocument, which enables Apply, so Apply
        // would otherwise start out enabled.
        applyButton.setChangeable(false);
	}
	
	/**
	 * commits changes to the window settings. Triggers the trace if necessary.
	 * @param withCleaning
	 */
	private void doCommit(boolean withCleaning)
	{
		// Prefix flags are applied on every commit, whether or not the file or the keys changed.
		com.sap.platin.trace.T.raceWithTimePrefix(dateTimeCheckBox.isSelected());
		com.sap.platin.trace.T.raceWithThreadPrefix(threadCheckBox.isSelected());
		com.sap.platin.trace.T.raceWithMilliPrefix(milliCheckBox.isSelected());
        
        // Trace File
		String tf = filenameTextField.getText();
		// Compares the untrimmed field text with the stored path, so added spaces alone count as a
		// change. The text is trimmed before use.
		if (mTraceFile == null || !tf.equals(mTraceFile.toString())) {
			// file has changed , so we close the former and reopen a new one
			tf = tf.trim();
            // Closes the current log file first, so a failed open below leaves no file open.
            com.sap.platin.trace.T.raceToFile((String) null);
            
			java.io.File traceFile = com.sap.platin.trace.T.raceToFile(tf);
			// T.raceToFile may return a path that differs from the typed text. The field is
			// updated to show it, which also re-enables Apply until it is disabled later in this
			// method.
			if ((traceFile != null) && (!traceFile.toString().equals(tf))) {
                // some characters seem to be changed
				filenameTextField.setText(traceFile.toString());
			}
			// A non-empty path that opened gives an info dialog, and one that failed gives an
			// error dialog and keeps the frame open for correction. An empty path reports a close
			// only when a non-empty path was stored before.
			if (tf.length() > 0) {
				if (traceFile != null) {
					JOptionPane.showMessageDialog(this, "Trace file '"+ traceFile + "' opened", "Trace file opened", JOptionPane.INFORMATION_MESSAGE);
				} else {
					JOptionPane.showMessageDialog(this, "Trace file '"+ tf + "' could not be opened", "Trace file not opened", JOptionPane.ERROR_MESSAGE);
                    // do not close dialog to correct the input
					withCleaning = false;
				}
			} else {
				if (mTraceFile != null && mTraceFile.getPath().length() > 0) {
					JOptionPane.showMessageDialog(this, "Trace file '"+ mTraceFile + "' closed", "Trace file closed", JOptionPane.INFORMATION_MESSAGE);
				}
			}
            // remember new trace file 
			mTraceFile = traceFile;
            // mTraceFile now holds the opened file, or null when the open failed or the path was
            // empty, so the next commit always sees a change.
            showLogButton.setChangeable(tf.length() > 0);
		}

		// The text is applied with the current main switch and then stored even when the switch is
		// off, so reopening the frame shows the keys the user last entered.
		String inputString = inputTextArea.getText();
		evaluateInputString(inputString, traceOnButton.isSelected());
		mInputText = inputString;

		// no change should be done for the applying step
		applyButton.setChangeable(false);

		// False for Apply, and also false after a failed file open even when OK was pressed.
		if (withCleaning)
			closeWindow();
	}
	
	/**
	 * closes and disposes the window.  No changes are taken over.
	 */
	private void doCancel()
	{
		// Skips every write-back, so the statics and T settings stay as last committed, while
		// actions from the dump and profiling buttons stay in effect.
		closeWindow();
	}
	
	/**
	 * trigger the trace.
	 * 
	 * The text is a enumeration of options, seperatated by lines
	 * 
	 * @param theString
	 * @param mainSwitch
	 */
	private void evaluateInputString(String theString, boolean mainSwitch)
	{
		// TRC is always the first key in the setup string, and with the switch off it is also the
		// key used to log the reset marker.
		String traceOpts = "TRC";
		
		// With the switch off, the key text is not parsed: the active keys are reset, a marker
		// line is logged and false is passed to T.raceOn.
		if (!mainSwitch) {
			com.sap.platin.trace.T.raceReset();
			// add a 'marker' to remember the intention of resetting
			com.sap.platin.trace.T.race(traceOpts,"Active trace keys reset");
			com.sap.platin.trace.T.raceOn(mainSwitch);
		} else {
			// check theString for comment
			String oneLine;
			// Each line is cut at its first //, then trimmed, and blank results are skipped.
			// Example: the text CON // Connection, then // SES1, then a blank line, then EVENT
			// gives TRC:CON:EVENT.
			java.io.BufferedReader myIn = new java.io.BufferedReader(new java.io.StringReader(theString));
			try {
				oneLine=myIn.readLine();
				while (oneLine!=null) {
					// strip the comment from the line
					int comPos = oneLine.indexOf("//");
					if (comPos!=-1) {
						oneLine = oneLine.substring(0,comPos);
					}
					oneLine=oneLine.trim();
					if (oneLine.length()>0) {
				        traceOpts = traceOpts+":"+oneLine;
					}
					oneLine=myIn.readLine();
				}
			} catch (java.io.IOException ioex) {
				ioex.printStackTrace();
			}
            // The colon passed here is the same separator used to join the keys above.
            com.sap.platin.trace.T.raceSetup(traceOpts, ":");
		}
	}

	public void setDefaultSize()
	{
	}

	/* 
	 * @see com.sap.platin.base.menu.GuiWindowMenuI#getDelegateTitle()
	 */
	public String getDelegateTitle()
	{
		// Returns the title set in the constructor.
		return getTitle();
	}

	/* 
	 * @see com.sap.platin.base.menu.GuiWindowMenuI#getMainWindowFrame()
	 */
	public Component getMainWindowFrame()
	{
		// The frame acts as its own main window for the window menu.
		return this;
	}

	/* 
	 * @see com.sap.platin.base.menu.GuiWindowMenuI#getWindowType()
	 */
	public int getWindowType()
	{
		return 6;
	}

	/* 
	 * @see com.sap.platin.base.menu.GuiWindowMenuI#getWindowLanguage()
	 */
	public String getWindowLanguage()
	{
		// Returns null, so no window language is reported for this frame.
		return null;
	}
  
}
