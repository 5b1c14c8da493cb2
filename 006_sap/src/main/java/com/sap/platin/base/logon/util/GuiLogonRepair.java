/*
 * A Swing window lets the user pick repairs for a merged logon landscape, runs them on it, and
 * reports what changed. The constructor builds the form in init and shows the window. One Handler
 * receives every button action and the window-closing event. Execute runs each ticked repair in a
 * fixed order on mLandscape, saves, reloads and shows a summary. Reset asks for confirmation,
 * rebuilds the predefined structure and closes. The replace button runs replaceByExternal on a
 * worker thread behind a progress dialog. Closing disposes the window, reloads the landscape,
 * shows the logon frame again and restores landscape edit mode if it was on when the window
 * opened.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJOptionPane;
import com.sap.platin.base.awt.swing.DisposeJFrame;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseGroupBox;
import com.sap.platin.base.logon.GuiLogonI;
import com.sap.platin.base.logon.GuiLogonLS;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeInclude;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.landscape.intern.ServerChangeListener;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.util.Language;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URI;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

// Displays logon repair UI
public class GuiLogonRepair extends DisposeJFrame {
    /**
     * Single listener shared by all four buttons and the window itself, so all commands and the
     * close event go through one actionPerformed and windowClosing.
     */
    private Handler mHandler;
    /**
     * Each repair checkbox is cleared after its repair runs, so pressing Execute again does not
     * repeat a finished repair.
     */
    private JCheckBox mBadItems;
    private JCheckBox mOutdatedItems;
    private JCheckBox mRemoveTimeStamp;
    /**
     * Age in days for the outdated-entries repair; it is read as text and converted to seconds
     * only when Execute runs.
     */
    private JFormattedTextField mOutdatedAge;
    private JCheckBox mUnusedServices;
    private JCheckBox mInvalidServices;
    private JCheckBox mRemoveDupIDs;
    private JCheckBox mResetIncludes;
    /**
     * Landscape that every repair works on; reloadLandscape replaces it, so later actions use the
     * freshly loaded instance rather than the one passed to the constructor.
     */
    private MergeLandscape mLandscape;
    /**
     * Captured once in the constructor so closeWindow can restore edit mode on the logon frame
     * after it is shown again.
     */
    private boolean mLandEditMode;
    /**
     * Action command strings that actionPerformed compares against to pick the branch; each button
     * sets exactly one of them.
     */
    private static final String kEXEC = "exec";
    private static final String kCLOSE = "close";
    private static final String kRESET = "reset";
    /**
     * Action command for the "Remove local overwrites" button, used only for the equals check in
     * actionPerformed.
     */
    private static final String mLSReplaceServers = "glf_replacemsrout";

    // Counts of replaced message servers, routers and LDAP servers
    int mReplaced[] = new int[3];


    /**
     * Builds and shows the window at once; the caller needs no further call after construction.
     */
    public GuiLogonRepair(MergeLandscape landscape) {
        // Uses the logon frame's graphics configuration when that frame exists, so the window
        // opens on the same screen; otherwise it passes null.
        super(GuiLogonManager.get().getLogonFrameInstance() != null ?
                GuiLogonManager.get().getLogonFrameInstance().getGraphicsConfiguration() : null);
        setTitle(Language.getLanguageString("glf_repairwindow", "SAP UI Landscape Repair"));
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        GuiLogonLS.setLogonUIproperties(this);
        // Edit mode defaults to false and is read only when a logon frame instance exists; the
        // cast assumes that frame is a GuiLogonLS.
        mLandEditMode = false;
        if (GuiLogonManager.get().getLogonFrameInstance() != null) {
            mLandEditMode = ((GuiLogonLS)GuiLogonManager.get().getLogonFrame()).isLandEditMode();
        }
        mLandscape = landscape;
        // init must run before setLocationRelativeTo, because pack inside init sets the size that
        // centering relies on.
        init();
        setLocationRelativeTo(GuiLogonManager.get().getLogonFrameInstance());
        setVisible(true);
    }

    // Setup UI Elements
    private void init() {
        mHandler = new Handler();     // Listener

        // *** Set up form for configuration parameters
        mBadItems = new JCheckBox();
        mOutdatedItems = new JCheckBox();
        mRemoveTimeStamp = new JCheckBox();
        mOutdatedAge = new JFormattedTextField();
        // Default age of 100 days shown in the field.
        mOutdatedAge.setValue(new Integer(100));
        mOutdatedAge.setColumns(6);
        mUnusedServices = new JCheckBox();
        mInvalidServices = new JCheckBox();
        mRemoveDupIDs = new JCheckBox();
        mResetIncludes = new JCheckBox();

        LabelLayout lay = new LabelLayout();
        BaseGroupBox configPanel = new BaseGroupBox(Language.getLanguageString("pref_Options", "Options"));
        configPanel.setLayout(lay);
        configPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // ** Put SAP UI Landscape with includes on Fields
        String fileName = "";
        // With no local config file the label shows an empty name.
        if (mLandscape.getLocal().getConfigFile() != null) {
            fileName = mLandscape.getLocal().getConfigFile().toString();
        }
        LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("gcd_uilandscape", "SAP UI Landscape"))
                , new JLabel(fileName), null);
        // Lists each include URL on its own row, with a caption only on the first row.
        if (mLandscape.getIncludes().size() > 0) {
            ArrayList<LandscapeInclude> incs = mLandscape.getIncludes();
            for (int i = 0; i < incs.size(); i++) {
                LayoutUtilities.addField(configPanel
                        , (i == 0) ? new JLabel(Language.getLanguageString("gcd_uilandscapecent", "Central SAP UI Landscape")) : null
                        , new JLabel(incs.get(i).getURL()), null);
            }
            // Timestamp removal cannot be chosen while the landscape has includes.
            mRemoveTimeStamp.setEnabled(false);
        }
        LayoutUtilities.addFieldSeparator(configPanel);
        LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_dupuuid", "Remove entries with duplicate internal UUID")), mRemoveDupIDs, null);
        LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_baditems", "Remove items without valid service target")), mBadItems, null);
        LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_outdateditems", "Remove outdated entries")), mOutdatedItems, null);
        JPanel outP = new JPanel(new FlowLayout(FlowLayout.LEADING));
        outP.add(new JLabel(Language.getLanguageString("glf_age", "Age")));
        outP.add(mOutdatedAge);
        outP.add(new JLabel(Language.getLanguageString("glf_days", "days")));
        LayoutUtilities.addField(configPanel, null, outP, null);
        // The age field is held to its preferred width rather than stretched by the label layout.
        lay.setConstraint(mOutdatedAge, "maxPrefW");
        LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_removetimestamps", "Remove timestamps")), mRemoveTimeStamp, null);
        LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_invalidserv", "Remove invalid services")), mInvalidServices, null);
        LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_unusedserv", "Remove unused services")), mUnusedServices, null);
        // The reset-includes row appears only when the logon frame is a GuiLogonLS outside edit
        // mode. Otherwise the checkbox is never added, stays unselected, and the reset-includes
        // step in Execute never runs.
        GuiLogonI glf = GuiLogonManager.get().getLogonFrame();
        if (glf instanceof GuiLogonLS) {
            GuiLogonLS glfLS = (GuiLogonLS) glf;
            if (!glfLS.isLandEditMode()) {
                LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_resetincludes", "Reset Includes List")), mResetIncludes, null);
                // Resetting includes is enabled only when there is at least one include to reset.
                mResetIncludes.setEnabled(mLandscape.getIncludes().size() > 0);
            }
        }   // End reset includes
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        // ** MessageServerChange Button
        JButton but = new BasicJButton(Language.getLanguageString("pref_removeoverwrite", "Remove local overwrites") + "...");
        but.setActionCommand(mLSReplaceServers);
        but.setToolTipText(Language.getLanguageString("pref_lshascentral", "Some connections are using local definitions of messageservers or routers that also exist in the central configuration"));
        but.addActionListener(mHandler);
        buttonPanel.add(but);
        // *** Reset
        but = new JButton(Language.getLanguageString("glf_Reset", "Reset"));
        but.setToolTipText(Language.getLanguageString("glf_ResetMsgTitle", "Reset To Predefined Structure"));
        but.setActionCommand(kRESET);
        but.addActionListener(mHandler);
        buttonPanel.add(but);

        // *** Close
        but = new JButton(Language.getLanguageString("glf_close", "Close"));
        but.setActionCommand(kCLOSE);
        but.addActionListener(mHandler);
        buttonPanel.add(but);
        // *** Execute
        but = new JButton(Language.getLanguageString("glf_exec", "Execute"));
        but.setActionCommand(kEXEC);
        but.addActionListener(mHandler);
        buttonPanel.add(but);
        // Build together
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(configPanel, BorderLayout.CENTER);
        panel.add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().add(panel);

        // pack sizes the window to its content before resizing is turned off, so the fixed size
        // fits the form.
        pack();
        setResizable(false);
        // ** Assign Window Listener to Dialog
        addWindowListener(mHandler);
    }   // end Init

    // Reset SAP UI Landscape to the predefined structure
    private void resetToServerStructure() {
        // Ask user
        int answer;
        String msg = Language.getLanguageString("glf_ResetMsgAll", "Do you want to reset to predefined structure? And remove other Server entries too.");
        String title = Language.getLanguageString("glf_ResetMsgTitle", "Reset To Predefined Structure");
        // Any answer other than Yes, including dismissing the dialog, returns without changing the
        // landscape.
        answer = BasicJOptionPane.showConfirmDialog(this, msg, title, JOptionPane.YES_NO_OPTION);
        if (answer != JOptionPane.YES_OPTION) return;

        // Repair
        try {
            // Resets the landscape and then saves it. If either step throws, an error naming the
            // local config file is shown.
            mLandscape.resetToServerStructure();
            mLandscape.saveLandscape(false);
        } catch (Exception e) {
            title = Language.getLanguageString("err_Fatal", "Fatal error");
            msg = Language.getLanguageString("gcd_uilandscape", "SAP UI Landscape");
            Notify.error(title, null, msg + "\n<" + mLandscape.getLocal().getConfigFile() + ">", null, e);
        }
        // Reached whether or not the reset succeeded, so the window always closes and the logon
        // frame returns after a confirmed reset.
        closeWindow();  // Shows logon
    }   // end resetToServerStructure

    // Terminate Dialog
    @Override
    public void closeWindow() {      // Close main window
        // Hides and disposes this window before the reload, then makes the logon frame visible
        // again.
        setVisible(false);
        dispose();
        // Reload landscape
        reloadLandscape(mLandscape);
        GuiLogonManager.get().setVisibleLogonFrame(true);
        // Edit mode is turned back on only if it was on when this window was built.
        if (mLandEditMode) {
            ((GuiLogonLS) GuiLogonManager.get().getLogonFrame()).setLandEditMode(true);
        }
    }   // end closeWindow

    /**
     * Replaces mLandscape with a freshly loaded landscape and registers it as the current
     * configuration's landscape; both branches turn on sorted saving.
     */
    public void reloadLandscape(MergeLandscape repairedLand) {
        // The local config URI is always read; the external URI is read only when an external
        // landscape exists.
        URI repairedURI = repairedLand.getLocal().getConfigFile();
        URI repairedExtURI = null;
        if (repairedLand.getExternal() != null) {
            repairedExtURI = repairedLand.getExternal().getConfigFile();
        }

        // In edit mode the local landscape is rebuilt straight from its file, and the server side
        // is read from the landscape cache when an external URI exists. They are combined into a
        // new SystemMergeLandscape that becomes the current landscape.
        if (mLandEditMode) {
            Landscape localLand = new Landscape(repairedURI);
            Landscape serverLand = null;
            if (repairedExtURI != null) {
                // Read in from cache
                serverLand = LandscapeUtil.getCachedLandscape(repairedExtURI, false);
            }
            mLandscape = new SystemMergeLandscape(localLand, serverLand);
            mLandscape.setSaveSorted(true); 
            GuiConfiguration.getCurrent().setLandscape(mLandscape);
        } else {
            // Outside edit mode the configuration reloads its own landscape, and this window takes
            // that instance.
            GuiConfiguration.getCurrent().reloadLandscape();
            mLandscape = GuiConfiguration.getCurrent().getLandscape();
            mLandscape.setSaveSorted(true);
        }
    }   // end reloadLandscape

    /**
     * Implements ActionListener etc interfaces
     */
    class Handler implements ActionListener, WindowListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            String command = e.getActionCommand();
            // Execute hides the logon frame first, if there is one. The selected repairs then run
            // in a fixed order: duplicate IDs, invalid services, bad items, unused services,
            // timestamps, outdated entries, includes. Each works on the result of the ones before
            // it and adds one line to the summary.
            if (command.equals(kEXEC)) {
                if (GuiLogonManager.get().getLogonFrameInstance() != null) {
                    GuiLogonManager.get().setVisibleLogonFrame(false);
                }
                String txt = "";
                if (mRemoveDupIDs.isSelected()) {
                    int anz = mLandscape.repairRemoveDupIDs();
                    mRemoveDupIDs.setSelected(false);
                    txt += Language.getLanguageString("glf_dupuuid", "Remove entries with duplicate internal UUID") + " (" + anz + ") " + "\n";
                }
                if (mInvalidServices.isSelected()) {
                    int anz = mLandscape.repairInvalidServices();
                    mInvalidServices.setSelected(false);
                    txt += Language.getLanguageString("glf_invalidserv", "Remove invalid services") + " (" + anz + ") " + "\n";
                }
                if (mBadItems.isSelected()) {
                    int anz = mLandscape.repairRemoveBadItems();
                    mBadItems.setSelected(false);
                    txt += Language.getLanguageString("glf_baditems", "Remove items without valid service target") + " (" + anz + ") " + "\n";
                }
                if (mUnusedServices.isSelected()) {
                    int anz = mLandscape.repairRemoveUnusedServices();
                    mUnusedServices.setSelected(false);
                    txt += Language.getLanguageString("glf_unusedserv", "Remove unused services") + " (" + anz + ") " + "\n";
                }
                if (mRemoveTimeStamp.isSelected()) {
                    // Passes -1, the value this window uses for timestamp removal; no count is
                    // reported for this step.
                    mLandscape.repairRemoveOutdated(-1);
                    mRemoveTimeStamp.setSelected(false);
                    txt += Language.getLanguageString("glf_removetimestamps", "Remove timestamps") + "\n";
                }
                if (mOutdatedItems.isSelected()) {
                    try {
                        long age = Long.valueOf(mOutdatedAge.getText());
                        // A zero or negative age skips the repair silently. Text that Long.valueOf
                        // cannot parse is reported in the summary. In both cases the checkbox is
                        // still cleared below.
                        if (age > 0) {
                            // Days to seconds
                            age = age * 60L*60L*24L;
                            // The age in seconds is passed on; for example, 100 days gives 100 ×
                            // 86400 = 8,640,000.
                            int anz = mLandscape.repairRemoveOutdated(age);
                            txt += Language.getLanguageString("glf_outdateditems", "Remove outdated entries") + " (" + anz + ") " + "\n";
                        }
                    } catch (NumberFormatException ex) {
                        // A bad age does not stop the other repairs; it only adds an "Invalid age"
                        // line quoting the field text.
                        ex.printStackTrace();
                        txt += Language.getLanguageString("glf_outdateditems", "Remove outdated entries") + ": "
                                + Language.getLanguageString("glf_invalidage", "Invalid age") + " <" + mOutdatedAge.getText() + ">" + "\n";
                    }
                    mOutdatedItems.setSelected(false);
                }
                if (mResetIncludes.isSelected()) {
                    // Clears the includes both on the merged landscape and on its local part.
                    mLandscape.removeAllIncludes();
                    mLandscape.getLocal().removeAllIncludes();
                    // When SAPUILANDSCAPE is set and non-empty, it becomes the central include. If
                    // the local list is empty, it is added. If the first include already has that
                    // URL, or the URL appears further down, nothing changes. Otherwise the first
                    // include's URL is overwritten.
                    String serverURI = GuiConfiguration.getStringValue("SAPUILANDSCAPE");
                    if (serverURI != null && serverURI.length() > 0) {
                        Landscape localLand = mLandscape.getLocal();
                        String serverURIstring = serverURI.toString();
                        if (localLand.getIncludes().isEmpty()) {
                            localLand.add(new LandscapeInclude(serverURIstring));
                        } else {
                            LandscapeInclude inc0 = localLand.getIncludes().get(0);
                            if (!inc0.getURL().equals(serverURIstring)) { // Central is not the first include
                                if (localLand.indexofInclude(serverURIstring) < 0) { // Not elsewhere either, replace first include
                                    inc0.setURL(serverURI.toString());
                                }
                            }
                        }
                    }
                    // No trailing newline, since this is always the last summary line.
                    txt += Language.getLanguageString("glf_resetincludes", "Reset Includes List");
                }
                // Saving, reloading and the summary happen only when at least one repair ran; with
                // nothing ticked the landscape is neither saved nor reloaded.
                if (txt.length() > 0) {
                    // Save, reload and report what was done
                    mLandscape.setSaveSorted(true);
                    // The DOM is saved before the reload, so reloadLandscape reads the repaired
                    // data back from the file.
                    mLandscape.persistDOM();
                    reloadLandscape(mLandscape);
                    BasicJOptionPane.showMessageDialog(GuiLogonRepair.this, txt);
                }
            } else if (command.equals(kRESET)) {    // Reset landscape
                resetToServerStructure();
            } else if (command.equals(kCLOSE)) {    // Back to logon screen
                closeWindow();
            } else if (command.equals(mLSReplaceServers)) { // Replace with central servers
                String txt = "";
                // Holds cumulative boundaries for the progress dialog. With 4 message servers, 2
                // routers and 1 LDAP server it becomes {4, 6, 7}, and anz is 7. Without an
                // external landscape all three stay 0 and anz stays 3.
                int anzSe[] = new int[3];
                int anz = 3;
                if (mLandscape.getExternal() != null) { 
                    anzSe[0] = mLandscape.getExternal().getMS().size();
                    anzSe[1] = anzSe[0] +  mLandscape.getExternal().getRouters().size();
                    anzSe[2] = anzSe[1] +  mLandscape.getExternal().getLDAPs().size();
                    anz = anzSe[2];
                }
                // Launch cancelable dialog
                ServerChangeListener listener = new ServerChangeListener(null, null, anzSe);
                JDialog dlg = ServerChangeListener.createDialog(GuiLogonRepair.this, listener,
                        anz,
                        anzSe,
                        false, Language.getLanguageString("gcd_cancelButton", "Cancel"));
                // The replacement runs on a separate thread named ReplaceLS and stores its
                // per-type counts in mReplaced; the dialog and the thread are handed to
                // startThread together.
                Thread replaceThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mReplaced = mLandscape.replaceByExternal(false, listener);
                    }
                }, "ReplaceLS");
                ServerChangeListener.startThread(dlg, replaceThread);
                if (listener.isCanceled()) {
                }
                // One summary line per element of mReplaced, up to three, in the order message
                // servers, routers, LDAP servers.
                if (mReplaced.length > 0) {
                    txt += Language.getLanguageString("glf_replacemsg", "Replaced Messageservers") + " : (" + mReplaced[0] + ") " + "\n";
                }
                if (mReplaced.length > 1) {
                    txt += Language.getLanguageString("glf_replacerouter", "Replaced Routers") + " : (" + mReplaced[1] + ") " + "\n";
                }
                if (mReplaced.length > 2) {
                    txt += Language.getLanguageString("glf_replaceldap", "Replaced LDAP Servers") + " : (" + mReplaced[2] + ") " + "\n";
                }
                // Results are saved here but, unlike Execute, not reloaded; the window stays open.
                if (txt.length() > 0) {
                    mLandscape.setSaveSorted(true);
                    mLandscape.persistDOM();
                    BasicJOptionPane.showMessageDialog(GuiLogonRepair.this, txt);
                }
                } // endif replace messageservers/external servers

        }   // end actionPerformed

        @Override
        public void windowClosing(WindowEvent e) {
            // Closing the window goes through closeWindow, so the logon frame comes back just as
            // with the Close button.
            closeWindow();
        }
        /**
         * The other window events need no handling.
         */
        @Override
        public void windowOpened(WindowEvent e) {}
        @Override
        public void windowClosed(WindowEvent e) {}
        @Override
        public void windowIconified(WindowEvent e) {}
        @Override
        public void windowDeiconified(WindowEvent e) {}
        @Override
        public void windowActivated(WindowEvent e) {}
        @Override
        public void windowDeactivated(WindowEvent e) {}
    }   // end Inner class Handler

}
