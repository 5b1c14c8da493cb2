/*
 * A window that lets the user run selected clean-up operations on a MergeLandscape, reset it to
 * the server structure, and then hand it back to the logon frame. The constructor builds the form
 * through init and shows it. The inner Handler receives the button clicks and the window-closing
 * event. On Execute, each selected checkbox triggers one repair call, is cleared, and usually adds
 * a line to a summary text; only a non-empty summary leads to persisting the DOM and showing a
 * message. Closing, by button or by window, disposes the frame and calls reloadLandscape, which
 * passes the repaired landscape to the logon frame and shows that frame again.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.DisposeJFrame;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseGroupBox;
import com.sap.platin.base.logon.GuiLogonI;
import com.sap.platin.base.logon.GuiLogonLS;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.logon.landscape.MergeLandscape;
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

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/** The <code>GuiLogonRepair</code>  is the frame window for repaire local/server landscapes.
 */
public class  GuiLogonRepair extends DisposeJFrame
{
  /**
   * A single Handler serves as the action listener of all three buttons and as the window
   * listener.
   */
  private Handler   mHandler;   // Handler for actions
  
  private JCheckBox            mBadItems;
  private JCheckBox            mOutdatedItems;
  private JCheckBox            mRemoveTimeStamp;
  private JFormattedTextField  mOutdatedAge;
  private JCheckBox            mUnusedServices;
  private JCheckBox            mInvalidServices;
  private JCheckBox            mReplaceLocalMSRout;
  private JCheckBox            mRemoveDupIDs;

  /**
   * The landscape being repaired. init reads it for the file labels, Handler changes it, and it is
   * passed to reloadLandscape on close.
   */
  private MergeLandscape       mLandscape;

  /**
   * Action commands that route each button to a Handler branch. kEXEC also serves as the language
   * key for the Execute label.
   */
  private final static String kEXEC         = "exec";
  private final static String kCLOSE        = "close";
  private final static String kRESET         = "reset";



  //---------------------------------------------------------------------------
  //-------------------------- public ----------------------------------------
  //---------------------------------------------------------------------------



  /** Create a new GuiLogonRepair. */
  public GuiLogonRepair(MergeLandscape landscape)
  {
    // Takes the graphics configuration of the logon frame, when one exists, so the window opens on
    // that frame's screen. A null value leaves the default.
    super(GuiLogonManager.get().getLogonFrameInstance() != null ? GuiLogonManager.get().getLogonFrameInstance().getGraphicsConfiguration() : null);

    setTitle(Language.getLanguageString("glf_repairwindow", "Logon Repair"));

    // dispose the window on close
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // set  UI
    GuiLogonLS.setLogonUIproperties(this);

    // Must be assigned before init, which reads the landscape's config files for the labels.
    mLandscape = landscape;

    init();
    this.setLocationRelativeTo(GuiLogonManager.get().getLogonFrameInstance());
    // The window shows itself, so creating the object is enough to open it.
    setVisible(true);
  }



  /** Init the members of this class */
  private void init()
  {
    mHandler = new Handler();

    mBadItems = new JCheckBox();

    // checkbox
    mOutdatedItems = new JCheckBox();
    mRemoveTimeStamp = new JCheckBox();

    mOutdatedAge   = new JFormattedTextField();
    // Default age of 100 days. The field's text is parsed again on each Execute.
    mOutdatedAge.setValue(new Integer(100));
    mOutdatedAge.setColumns(6);

    mUnusedServices = new JCheckBox();
    mInvalidServices = new JCheckBox();
    mReplaceLocalMSRout = new JCheckBox();

    mRemoveDupIDs = new JCheckBox();

    //------ create panel, little bit hardcoded
    LabelLayout lay = new LabelLayout();
    BaseGroupBox configPanel = new BaseGroupBox(Language.getLanguageString("pref_Options", "Options"));

    configPanel.setLayout(lay);
    configPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

      // A local landscape without a config file shows an empty label.
      String fileName = "";
      if (mLandscape.getLocal().getConfigFile() != null)
        fileName = mLandscape.getLocal().getConfigFile().toString();
      LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("landscape", "Landscape")), new JLabel(fileName), null);
      
      String fileName2 = "";
      if (mLandscape.getExternal() != null && mLandscape.getExternal().getConfigFile() != null)
        fileName2 = mLandscape.getExternal().getConfigFile().toString();
      // The external row appears, and the timestamp option is disabled, only when the external
      // landscape has a config file.
      if (fileName2.length() > 0)
      {
        LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("landscapeextern", "External Landscape")), new JLabel(fileName2), null);
        
        // local has no creation Timestamp
        mRemoveTimeStamp.setEnabled(false);
      }
    
    LayoutUtilities.addFieldSeparator(configPanel);

    LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_dupuuid", "Remove entries with duplicate internal UUID")), mRemoveDupIDs, null);
    LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_baditems", "Remove items without valid service target")), mBadItems, null);
    LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_outdateditems",  "Remove outdated entries")), mOutdatedItems, null);

    // create panel with own layout
    JPanel outP = new JPanel(new FlowLayout(FlowLayout.LEADING));
    outP.add(new JLabel(Language.getLanguageString("glf_age", "Age")));
    outP.add(mOutdatedAge);
    outP.add(new JLabel(Language.getLanguageString("days", "days")));
    // With a null label the age panel fills the row on its own.
    LayoutUtilities.addField(configPanel, null, outP, null);
    // set textField to fixed size
    lay.setConstraint(mOutdatedAge, "maxPrefW");

    LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_removetimestamps", "Remove timestamps")), mRemoveTimeStamp, null);

    LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_invalidserv", "Remove invalid services")), mInvalidServices, null);

    LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_unusedserv", "Remove unused services")), mUnusedServices, null);

    LayoutUtilities.addField(configPanel, new JLabel(Language.getLanguageString("glf_relacemsrout", "Replace local MessageServe and Routers")), mReplaceLocalMSRout, null);

    //------ create Button, little bit hardcoded
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    // Buttons are added left to right as Reset, Close, Execute in a right-aligned row.
    JButton but;
    but = new JButton(Language.getLanguageString("glf_Reset", "Reset"));
    but.setToolTipText(Language.getLanguageString("glf_ResetMsgTitle", "Reset To Predefined Structure"));
    but.setActionCommand(kRESET);
    but.addActionListener(mHandler);
    buttonPanel.add(but);

    but = new JButton(Language.getLanguageString("close", "Close"));
    but.setActionCommand(kCLOSE);
    but.addActionListener(mHandler);
    buttonPanel.add(but);

    but = new JButton(Language.getLanguageString(kEXEC, "Execute"));
    but.setActionCommand(kEXEC);
    but.addActionListener(mHandler);
    buttonPanel.add(but);

    JPanel panel = new JPanel(new BorderLayout());
    panel.add(configPanel, BorderLayout.CENTER);
    panel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(panel);
    pack();
    setResizable(false);
    // Registered so that closing through the title bar also runs closeWindow, and with it the
    // reload. DISPOSE_ON_CLOSE would only dispose the frame.
    this.addWindowListener(mHandler);
  }
  
  
  
  /** Resets the landscape to the server structure after confirmation */
  private void resetToServerStructure()
  {
    String msg   = Language.getLanguageString("glf_ResetMsgAll", "Do you want to reset to predefined structure? And remove other Server entries too.");
    String title = Language.getLanguageString("glf_ResetMsgTitle", "Reset To Predefined Structure");
    // Any answer other than Yes, including closing the dialog, leaves the landscape unchanged.
    int answer = JOptionPane.showConfirmDialog(this, msg, title, JOptionPane.YES_NO_OPTION);
    if (answer != JOptionPane.YES_OPTION)
      return;
    
    // That method saves, resets and saves again, and then calls reloadLandscape itself. The logon
    // frame therefore reappears while this window stays open.
    GlobalConnectionData.resetToServerStructure(mLandscape);
  }
  

  /**
   * Also reached from windowClosing, so both ways of closing end in the reload.
   */
  public void closeWindow()
  {
    setVisible(false);
    dispose();

    // now, reload the landscape in the logon frame
    reloadLandscape(mLandscape);
  }

  /**
   * Static so that GlobalConnectionData can call it after a reset. It only swaps landscapes when
   * the logon frame is a GuiLogonLS and the configured landscape does not equal the repaired one.
   * When the configured landscape's external config file is the repaired landscape's file, the
   * configuration reloads its landscape as well.
   */
  public static void reloadLandscape(MergeLandscape repairedLand)
  {
    // reset GUI, if necesarry
    GuiLogonI glf = GuiLogonManager.get().getLogonFrame();
    if (glf instanceof GuiLogonLS)
    {
      GuiLogonLS glfLS = (GuiLogonLS)glf;

      // did we repaire the config landscape, then reload it
      MergeLandscape land = GuiConfiguration.getCurrent().getLandscape();

      if (!land.equals(repairedLand))
      {
        // move all Views to new landscape and update all
        glfLS.setLandscape(repairedLand);

        // test if config landscape uses or may use external data
        // this may be new, or exists
        if (land.getExternal() != null)
        {
          // A repaired landscape without a config file never triggers the configuration reload.
          URI uri = repairedLand.getConfigFile();
          URI configExtUri = land.getExternal().getConfigFile();
          // if repaired landscape file = external file of GUI config
          if (uri != null && uri.equals(configExtUri))
            GuiConfiguration.getCurrent().reloadLandscape();
        }
      }
    }
    // Runs in every case, even for other frame types, and so undoes the hiding done on Execute.
    GuiLogonManager.get().setVisibleLogonFrame(true);
  }





  //---------------------------------------------------------------------------
  //-------------------------- private ----------------------------------------
  //---------------------------------------------------------------------------


  // Handles actions of this class
  class Handler implements ActionListener , WindowListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Commands other than the three known ones are ignored.
      String com = e.getActionCommand();

      if (com.equals(kEXEC))
      {
        // hide the logon frame while repairing, if it exists
        if (GuiLogonManager.get().getLogonFrameInstance() != null)
          GuiLogonManager.get().setVisibleLogonFrame(false);

        // Accumulates one summary line per step that runs. Whether it is empty decides below
        // whether anything is persisted or shown.
        String txt = "";

        // The steps run in a fixed order: duplicate IDs, invalid services, bad items, unused
        // services, timestamps, outdated entries, replacement. Each step works on the landscape as
        // the previous steps left it.
        if (mRemoveDupIDs.isSelected())
        {
          int anz = mLandscape.repairRemoveDupIDs();
          mRemoveDupIDs.setSelected(false);
          txt += (Language.getLanguageString("glf_dupuuid", "Remove entries with duplicate internal UUID") + " ("+ anz +") " + "\n");
        }

        if (mInvalidServices.isSelected())
        {
          int anz = mLandscape.repairInvalidServices();
          mInvalidServices.setSelected(false);
          txt += (Language.getLanguageString("glf_invalidserv", "Remove invalid services") + " ("+ anz +") " + "\n");
        }
        if (mBadItems.isSelected())
        {
          int anz = mLandscape.repairRemoveBadItems();
          mBadItems.setSelected(false);
          txt += (Language.getLanguageString("glf_baditems", "Remove items without valid service target") + " ("+ anz +") " + "\n");
        }

        if (mUnusedServices.isSelected())
        {
          int anz = mLandscape.repairRemoveUnusedServices();
          mUnusedServices.setSelected(false);
          txt += (Language.getLanguageString("glf_unusedserv", "Remove unused services") + " ("+ anz +") " + "\n");
        }

        if (mRemoveTimeStamp.isSelected())
        {
          // pass the negative time, so we do not skip any existing timestamp
          mLandscape.repairRemoveOutdated(-1L);
          // This step reports no count, only its label.
          mRemoveTimeStamp.setSelected(false);
          txt += Language.getLanguageString("glf_removetimestamps", "Remove timestamps") + "\n";
        }

        if (mOutdatedItems.isSelected())
        {
          try
          {
            // Days are converted to seconds; 100 days becomes 8,640,000 s. Zero or negative
            // input skips the step and adds no text, non-numeric input is reported; the checkbox
            // is still cleared.
            long age = Long.valueOf(mOutdatedAge.getText()).longValue();
            if (age > 0)
            {
              age = age * 60 * 60 * 24;  // convert days into seconds
              int anz = mLandscape.repairRemoveOutdated(age);
              txt += (Language.getLanguageString("glf_outdateditems",  "Remove outdated entries") + " ("+ anz +") " + "\n");
            }
          }
          catch (NumberFormatException ex)
          {
            // The parse error goes to the stack trace, and the summary echoes the rejected text
            // between angle brackets.
            ex.printStackTrace();
            txt += (Language.getLanguageString("glf_outdateditems",  "Remove outdated entries") + ": "
                    + Language.getLanguageString("glf_invalidage", "Invalid age") + " <" + mOutdatedAge.getText() + ">" + "\n");
          }
          mOutdatedItems.setSelected(false);
        }

        if (mReplaceLocalMSRout.isSelected())
        {
          // Index 0 holds the message server count and index 1 the router count. A shorter array
          // just omits the missing lines, and an empty one adds no text.
          int[] replaced = mLandscape.replaceByExternal();
          if (replaced.length > 0)
            txt += (Language.getLanguageString("glf_replacemsg", "Replaced message servers") + " : (" + replaced[0] + ") " + "\n");
          if (replaced.length > 1)
            txt += (Language.getLanguageString("glf_replacerouter", "Replaced routers") + " : (" + replaced[1] + ") " + "\n");

          mReplaceLocalMSRout.setSelected(false);
        }

        if (txt.length() > 0)
        {
          // The DOM is written before the dialog opens, so the changes are saved whatever the user
          // does with the message. When no step ran, nothing is persisted.
          mLandscape.persistDOM();
          JOptionPane.showMessageDialog(GuiLogonRepair.this, txt);
        }
      }
      else if (com.equals(kRESET))
      {
        resetToServerStructure();
      }
      else if (com.equals(kCLOSE))
      {
        closeWindow();
      }
    }

    /**
     * Closing through the window frame takes the same path as the Close button.
     */
    public void windowClosing(WindowEvent e) { closeWindow(); }

    /**
     * The remaining window events need no handling.
     */
    public void windowOpened(WindowEvent e) {}
    public void windowClosed(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowActivated(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}
  }
}
