/*
 * Builds a preferences panel that shows and edits configuration values held by GuiConfiguration.
 * These are the INCLUDE location, plus, depending on logon mode and build type, message server,
 * router, system description, the connection hierarchy key, the NWBC config, and an on/off switch
 * for the landscape cache. initComponents creates the widgets and lays them out in group boxes,
 * and updateComponents fills them from GuiConfiguration, marking values that are not locally
 * defined with a lock icon. One shared document listener compares every field with its stored
 * value and reports user_interaction or revert_user_interaction to the view listener, keeping
 * mConfigFileChanged in step. doApply checks each entered location by opening it, writes valid
 * ones back, and reloads the configuration tables only when every location passed. Which widgets
 * exist depends on GuiLogonManager.isNewGLF, and every method repeats that test, so the branches
 * must be kept matching.
 */
package com.sap.platin.base.preference.views;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJFormattedTextField;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.awt.swing.BasicJRadioButton;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseGroupBox;
import com.sap.platin.base.control.BaseSeparator;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.logon.util.GlobalConnectionData;
import com.sap.platin.base.preference.PrefFrame;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.util.PrefFrameHandler;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultStatusComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.security.PrivilegedAction;
import java.util.ArrayList;

import javax.security.auth.Subject;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Serves as its own ActionListener for the Choose button and the cache controls; actionPerformed
 * tells them apart by event source first and by action command second.
 */
public class ConfigView extends AbstractViewComponent implements ActionListener
{
    /**
     * These labels are resolved through Language once, when the class loads, and are shared by
     * getStrings, the constructor and the layout, so they keep the language active at that moment.
     */
    private static String mViewName = Language.getLanguageString("cp_fileConfig", "Logon");
    private static String mDescriptionText = Language.getLanguageString("gcd_JLabel3", null);
    private static String mConfigLabelName = Language.getLanguageString("gcd_JLabel0", null);
    private static String mMessageLabelName = Language.getLanguageString("gcd_JLabel1", null);
    private static String mRouterLabelName = Language.getLanguageString("gcd_JLabel2", null);
    private static String mSystemDescLabelName = 
        Language.getLanguageString("gcd_SystemDescLabel", "System Description");
    private static String mConnectionTreeName = Language.getLanguageString("gcd_ConnectionTree", "Connection Hierarchy");
    
    private BasicJButton mButton;
    private BasicJFormattedTextField mConfigTextField;
    /**
     * The message server, router and system description fields and their icon labels are created
     * only when isNewGLF is false; in the new mode they stay null, so each use sits behind the
     * same isNewGLF test.
     */
    private BasicJFormattedTextField mMessageTextField;
    /**
     * Each icon label beside a field shows the lock icon only while the field's text equals the
     * stored value and that key is not locally defined; setupTextFieldIcon keeps this rule.
     */
    private BasicJLabel mMessageTextIcon;
    private BasicJFormattedTextField mRouterTextField;
    private BasicJLabel mRouterTextIcon;
    // Components for NWBC
    private BasicJFormattedTextField mNWBCTextField;
    private BasicJLabel mNWBCTextIcon;
    //Group boxes for each settings category
    private BaseGroupBox mGeneralGroup;
    private BaseGroupBox mWebASGroup;
    private BaseGroupBox mNwbcGroup;
    // Landscape cache controls
    private static final String kCachClearAction = "pref_CacheClear";
    private static final String kCachOnOff = "pref_CacheOnOff";
    /**
     * The cache controls are created only in the new mode and stay null otherwise; every access is
     * guarded by isNewGLF.
     */
    private BasicJButton mCacheClear;
    private BasicJRadioButton mCacheOn;
    private BasicJRadioButton mCacheOff;

    /**
     * Static, so it is shared by all instances and reassigned each time initMembers runs.
     */
    private static ImageIcon mServerConfigIcon;

    private BasicJFormattedTextField mSystemDescTextField;
    private BasicJFormattedTextField mConnectionTreeField;
    private BasicJLabel mSystemDescTextIcon;
    private BasicJLabel mConnectionTreeIcon;

    /**
     * True while any shown value differs from GuiConfiguration; saveData writes the config fields
     * only when it is set, and a successful save or setupPanel resets it.
     */
    private boolean mConfigFileChanged = false;
    /**
     * One listener instance is attached to every field's document; somethingChanged finds the
     * edited field by comparing documents.
     */
    private SymDocument mDocListener;

    /**
     * Returns the labels the panel shows in the current mode: the cache labels appear only in the
     * new mode, and the message server, router and system description labels only in the old one.
     */
    public static ArrayList<String> getStrings() 
    {
        ArrayList<String> list = new ArrayList<String>();
        list.add(mViewName);
        list.add(mConnectionTreeName);
        if (GuiLogonManager.get().isNewGLF()) {
            list.add(Language.getLanguageString("pref_WdpCacheLab", "Cache"));
            list.add(Language.getLanguageString("pref_CacheClear", "Clear Cache"));
            list.add(Language.getLanguageString("pref_CacheOn", "On"));
            list.add(Language.getLanguageString("pref_CacheOff", "Off"));
            list.add(mDescriptionText);
            list.add(mConfigLabelName);
        } else {
            list.add(mDescriptionText);
            list.add(mConfigLabelName);
            list.add(mMessageLabelName);
            list.add(mRouterLabelName);
            list.add(mSystemDescLabelName);
        }
        return list;
    }

    public static Category getCategory()
    {
        return Category.CONFIG;
    }

    public static String getViewName()
    {
        return mViewName;
    }

    public static int getViewRanking()
    {
        return 2;
    }
    
    /**
     * Description and title come from the static strings, so they are fixed at class load rather
     * than per instance.
     */
    public ConfigView()
    {
        super(new DefaultDescriptionComponent(mDescriptionText), 
                new DefaultTitleComponent(mViewName, getCategory()));
    }

    /**
     * initMembers must run first, because initLayout adds the fields it creates and would fail on
     * null widgets.
     */
    protected void initComponents()
    {
        initMembers();
        initLayout();
    }

    private void initMembers()
    {
        // The config, connection tree and NWBC fields are created in both modes, which lets the
        // listener code and isChanged use them without a mode check.
        mConfigTextField = new BasicJFormattedTextField();
        mButton = new BasicJButton(Language.getLanguageString("dip_dipFSel", "Choose..."));
        if (GuiLogonManager.get().isNewGLF()) {
            mCacheClear = new BasicJButton(Language.getLanguageString("pref_CacheClear", "Clear Cache"));
            mCacheClear.setActionCommand(kCachClearAction);
            mCacheOn = new BasicJRadioButton(Language.getLanguageString("pref_CacheOn", "On"));
            mCacheOn.setActionCommand(kCachOnOff);
            mCacheOff = new BasicJRadioButton(Language.getLanguageString("pref_CacheOff", "Off"));
            mCacheOff.setActionCommand(kCachOnOff);
            // The ButtonGroup makes On and Off mutually exclusive, so exactly one reflects the
            // cache state after setupPanel.
            ButtonGroup cacheGroup = new ButtonGroup();
            cacheGroup.add(mCacheOn);
            cacheGroup.add(mCacheOff);
        } else {
            mMessageTextField = new BasicJFormattedTextField();
            mMessageTextIcon = new BasicJLabel("");
            mRouterTextField = new BasicJFormattedTextField();
            mRouterTextIcon = new BasicJLabel();
            mSystemDescTextField = new BasicJFormattedTextField();
            mSystemDescTextIcon = new BasicJLabel("");
        }
        mNWBCTextField = new BasicJFormattedTextField();
        mNWBCTextIcon = new BasicJLabel();
        // Reassigns the shared static icon on every initialisation.
        mServerConfigIcon = getServerDefinedIcon();
        mConnectionTreeField = new BasicJFormattedTextField();
        mConnectionTreeIcon = new BasicJLabel("");
    }
    
    public static ImageIcon getServerDefinedIcon()
    {
        return LayoutUtilities.getIcon("Locked.png");
    }
    
    /**
     * Measures a throwaway JTextField holding a long sample string in the current general font, so
     * the config field's preferred width grows and shrinks with the font size.
     */
    private Dimension getDefaultDimesion()
    {
        //Give the JFormattedTextField a size based on the font
        JTextField tf = new JTextField("http://config.server.example:1080/config/webdynpro.ini 0123456789");
        tf.setFont(getGeneralFont());
        return tf.getPreferredSize();
    }

    private void initLayout()
    {
        // Group boxes are stacked vertically; each box's maximum height is pinned to its preferred
        // height so BoxLayout widens them but does not stretch them vertically.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        mGeneralGroup = new BaseGroupBox(Language.getLanguageString("gcd_General", "General"));
        mGeneralGroup.setLayout(new LabelLayout());
        mGeneralGroup.setAlignmentX(Component.LEFT_ALIGNMENT);
        mConfigTextField.setPreferredSize(getDefaultDimesion());
        LayoutUtilities.addField(mGeneralGroup, new JLabel(mConfigLabelName), mConfigTextField, null);
        mGeneralGroup.setMaximumSize(new Dimension(Integer.MAX_VALUE, mGeneralGroup.getPreferredSize().height));
        add(mGeneralGroup);
        // The Web AS group is built for version type 1, or for type 2 in the new mode; only if
        // neither holds is the NWBC group for type 5 considered, so at most one of the two groups
        // is added.
        if  (Version.CURRENT.isOfType(1) ||
             (GuiLogonManager.get().isNewGLF() && Version.CURRENT.isOfType(2))) {
            add(new BaseSeparator());
            mWebASGroup = new BaseGroupBox(Language.getLanguageString("gcd_WebAS", "Web AS"));
            LabelLayout lb = new LabelLayout();
            mWebASGroup.setLayout(lb);
            mWebASGroup.setAlignmentX(Component.LEFT_ALIGNMENT);
            // Only the old mode gets message server, router and system description rows; in the
            // new mode the group holds the connection hierarchy row followed by the cache rows.
            if (!GuiLogonManager.get().isNewGLF()) {
                LayoutUtilities.addField(mWebASGroup, new JLabel(mMessageLabelName), mMessageTextField, mMessageTextIcon);
                LayoutUtilities.addField(mWebASGroup, new JLabel(mRouterLabelName), mRouterTextField, mRouterTextIcon);
                LayoutUtilities.addField(mWebASGroup, new JLabel(mSystemDescLabelName + ":"), mSystemDescTextField, mSystemDescTextIcon);
            }
            LayoutUtilities.addField(
                    mWebASGroup, new JLabel(mConnectionTreeName + ":"), mConnectionTreeField, 
                    mConnectionTreeIcon);
            // Must run after the connection hierarchy row is added so the cache rows appear below
            // it in the same LabelLayout.
            initLayout(mWebASGroup, lb);
            mWebASGroup.setMaximumSize(new Dimension(Integer.MAX_VALUE, mWebASGroup.getPreferredSize().height));
            add(mWebASGroup);
        } else if (Version.CURRENT.isOfType(5)) {
            add(new BaseSeparator());
            mNwbcGroup = new BaseGroupBox(Language.getLanguageString("gcd_NWBC", "Netweaver Business Client"));
            mNwbcGroup.setLayout(new LabelLayout());
            mNwbcGroup.setAlignmentX(Component.LEFT_ALIGNMENT);
            LayoutUtilities.addField(mNwbcGroup, new JLabel(mConfigLabelName), mNWBCTextField, mNWBCTextIcon);
            mNwbcGroup.setMaximumSize(new Dimension(Integer.MAX_VALUE, mNwbcGroup.getPreferredSize().height));
            add(mNwbcGroup);
        }
    }

    /**
     * In the new mode, adds a Cache label next to On, then Off and Clear with no label so the
     * three controls line up in the value column; in the old mode nothing is added.
     */
    private void initLayout(BaseGroupBox box, LabelLayout lb) {
        if (GuiLogonManager.get().isNewGLF()) {
            BasicJLabel grLabel = new BasicJLabel(Language.getLanguageString("pref_WdpCacheLab", "Cache") + ":");
            LayoutUtilities.addField(box, grLabel, mCacheOn, null);
            LayoutUtilities.addField(box, null, mCacheOff, null);
            LayoutUtilities.addField(box, null, mCacheClear, null);
            lb.setConstraint(mCacheClear, "maxPrefW");
        }
    }
    /**
     * Registration mirrors initMembers: guarded fields get listeners only in the mode that created
     * them, and removeInternalListeners must stay an exact mirror of this method.
     */
    protected void initInternalListeners()
    {
        mDocListener = new SymDocument();
        mConfigTextField.getDocument().addDocumentListener(mDocListener);
        if (GuiLogonManager.get().isNewGLF()) {
            mCacheClear.addActionListener(this);
            mCacheOn.addActionListener(this);
            mCacheOff.addActionListener(this);
        } else {
            mMessageTextField.getDocument().addDocumentListener(mDocListener);
            mRouterTextField.getDocument().addDocumentListener(mDocListener);
            mSystemDescTextField.getDocument().addDocumentListener(mDocListener);
        }
        mConnectionTreeField.getDocument().addDocumentListener(mDocListener);
        mNWBCTextField.getDocument().addDocumentListener(mDocListener);
        mButton.addActionListener(this);
    }

    /**
     * removeInternalListeners dereferences these fields, so it has to run before this method
     * clears them.
     */
    protected void removeComponents()
    {
        mButton = null;
        mConfigTextField = null;
        mMessageTextField = null;
        mRouterTextField = null;
        mNWBCTextField = null;
        mSystemDescTextField = null;
        mConnectionTreeField = null;
        mDocListener = null;
    }

    /**
     * Mirrors initInternalListeners; the isNewGLF branch must match, because the other branch's
     * widgets are null.
     */
    protected void removeInternalListeners()
    {
        mConfigTextField.getDocument().removeDocumentListener(mDocListener);
        if (GuiLogonManager.get().isNewGLF()) {
            mCacheClear.removeActionListener(this);
            mCacheOn.removeActionListener(this);
            mCacheOff.removeActionListener(this);
        } else {
            mMessageTextField.getDocument().removeDocumentListener(mDocListener);
            mRouterTextField.getDocument().removeDocumentListener(mDocListener);
            mSystemDescTextField.getDocument().removeDocumentListener(mDocListener);
        }
        mConnectionTreeField.getDocument().removeDocumentListener(mDocListener);
        mNWBCTextField.getDocument().removeDocumentListener(mDocListener);
        mButton.removeActionListener(this);
    }

    protected void updateComponents()
    {
        setupPanel();
    }

    /**
     * Reloads every shown value from GuiConfiguration, discarding unsaved edits.
     */
    private void setupPanel()
    {
        // fill text fields according to build type
        String includeString = GuiConfiguration.getStringValue("INCLUDE");
        // INCLUDE is set directly rather than through setupTextField, so it gets no lock icon and
        // its caret is not moved.
        mConfigTextField.setText(includeString);
        if (Version.CURRENT.isOfType(1) || 
            (GuiLogonManager.get().isNewGLF() && Version.CURRENT.isOfType(2))) {
            if (GuiLogonManager.get().isNewGLF()) {
                // The radio buttons take the stored cache state; updateState(null) then enables
                // Clear only if the cache is on and backup data exists.
                boolean cacheOn = GlobalConnectionData.isCacheOn();
                mCacheOn.setSelected(cacheOn);
                mCacheOff.setSelected(!cacheOn);
                // Updating the state
                updateState(null);
            } else {
                setupTextField(mMessageTextField, mMessageTextIcon, "MESSAGESERVER");
                setupTextField(mRouterTextField, mRouterTextIcon, "ROUTER");
                setupTextField(mSystemDescTextField, mSystemDescTextIcon, "SYSTEMDESC");
            }
            // The connection hierarchy key depends on the mode, as chosen by getConfigString.
            setupTextField(mConnectionTreeField, mConnectionTreeIcon, getConfigString());
        }
        // Checked separately from the condition above, so the NWBC field is filled for type 5 even
        // when the Web AS branch also ran.
        if (Version.CURRENT.isOfType(5)) {
            setupTextField(mNWBCTextField, mNWBCTextIcon, "NWBCCONFIG");
        }
        // Each setText above fires document events that may have set the flag while fields were
        // only partly filled, so it is cleared once loading is complete.
        mConfigFileChanged = false;
    }

    /**
     * A null source forces a refresh; otherwise only events from the three cache controls count.
     * Clear is enabled only when On is selected in the panel and the backup size is positive; for
     * example, On selected with backup size 0 leaves Clear disabled.
     */
    private void updateState(Object source) {
        if (( source == null || 
              source.equals(mCacheOn) || 
              source.equals(mCacheOff) || 
              source.equals(mCacheClear) ) && GuiLogonManager.get().isNewGLF()) {
            boolean enabled = ( mCacheOn.isSelected() && (GlobalConnectionData.getBackupSize() > 0) );
            mCacheClear.setEnabled(enabled);
        }
    }

    /**
     * After the text is loaded it equals the stored value, so the icon here depends only on
     * whether the key is locally defined.
     */
    private void setupTextField(JTextField textField, JLabel textFieldIcon, String configKey) {
        textField.setText(GuiConfiguration.getStringValue(configKey));
        // Set caret to first character to display the beginning of long URLs.
        textField.setCaretPosition(0);
        setupTextFieldIcon(textField, textFieldIcon, configKey);
    }
    
    /**
     * Example: a stored value that is not locally defined shows the lock; typing one more
     * character clears it, and deleting that character again restores it. A locally defined value
     * never shows the lock.
     */
    private void setupTextFieldIcon(JTextField textField, JLabel textFieldIcon, String configKey)
    {
        if (textField.getText().equals(GuiConfiguration.getStringValue(configKey))) {
            if(GuiConfiguration.isLocallyDefined(configKey)) {
                textFieldIcon.setIcon(null);
            } else {
                textFieldIcon.setIcon(mServerConfigIcon);
            }
        } else {
            textFieldIcon.setIcon(null);
        }
    }
    
    /**
     * A new font changes preferred sizes, so the config field width is measured again and each
     * group's maximum height is pinned again; groups are null-checked because only some are built.
     */
    protected void updateFonts()
    {
        Font genFont = getGeneralFont();
        mButton.setFont(genFont);
        //set the font to all child components of the ConfigView object
        LayoutUtilities.updateFont(this, genFont);
        mConfigTextField.setPreferredSize(getDefaultDimesion());
        //The Layout changes when the font is changing. Resize the sub panels.
        if (mGeneralGroup != null) {
            mGeneralGroup.setMaximumSize(
                  new Dimension(Integer.MAX_VALUE, 
                          mGeneralGroup.getPreferredSize().height));
        }
        if (mWebASGroup != null) {
            mWebASGroup.setMaximumSize(
                  new Dimension(Integer.MAX_VALUE, 
                          mWebASGroup.getPreferredSize().height));
        }
        if (mNwbcGroup != null) {
            mNwbcGroup.setMaximumSize(
                  new Dimension(Integer.MAX_VALUE, 
                          mNwbcGroup.getPreferredSize().height));
        }
    }
    
    protected void prepareViewDefaults() 
    {
        T.raceError("This method needs to be implemented");
    }

    /**
     * This view provides no defaults.
     * 
     * @return false
     */
    public boolean isProvidingDefaults()
    {
        return false;
    }
    /**
     * Returns an URL of a html-page. The content of this page will be used 
     * inside the help panel.
     * 
     * @return an URL of a html-page.
     */
     public String getHelpURL()
     {
         return "userconf/settings.htm";
     }
 
     /**
      * Does the apply action of this panel.
      */
     protected void doApply()
     {
         if( saveData() )
         {
             setupPanel();
             addStatus(DefaultStatusComponent.APPLY_STATUS);
         }
         else
         {
             addStatus(new DefaultStatusComponent(Language.getLanguageString("msg_fileError", "File not found"), "Error"));
         }
     }

    /**
     * Nothing in the config fields is written unless the flag is set. If the INCLUDE location
     * fails, fields whose keys are not locally defined are blanked before the per-field saves
     * below run on them, and the result becomes false.
     */
    private boolean saveData()
    {
        boolean done = true;
        if (mConfigFileChanged) {
            URI includeUrl = GuiConfiguration.makeURI(mConfigTextField.getText().trim());
            if (isDocumentValid(includeUrl)) {
                mConfigTextField.setForeground(Color.BLACK);
                if (includeUrl == null)
                {
                    GuiConfiguration.removeValue("INCLUDE");
                } else {
                    // INCLUDE is stored as the trimmed text, while saveField stores
                    // uri.toString(); for example, input " /etc/a.ini " is stored as "/etc/a.ini".
                    GuiConfiguration.put("INCLUDE", mConfigTextField.getText().trim());
                }
            } else {
                mConfigTextField.setForeground(Color.RED);
                if (!GuiLogonManager.get().isNewGLF())
                {
                    // Discard values that are not locally defined
                    if (!GuiConfiguration.isLocallyDefined("MESSAGESERVER")) mMessageTextField.setText("");
                    if (!GuiConfiguration.isLocallyDefined("ROUTER")) mRouterTextField.setText("");
                    if (!GuiConfiguration.isLocallyDefined("SYSTEMDESC")) mSystemDescTextField.setText("");
                }
                if (!GuiConfiguration.isLocallyDefined("NWBCCONFIG")) mNWBCTextField.setText("");
                if (!GuiConfiguration.isLocallyDefined(getConfigString())) mConnectionTreeField.setText("");
                done = false;
            }
            // Same build and mode conditions as initLayout, so only fields that are shown are
            // saved.
            if  (Version.CURRENT.isOfType(1) ||
                 (GuiLogonManager.get().isNewGLF() && Version.CURRENT.isOfType(2))) {
                if (!GuiLogonManager.get().isNewGLF())
                {
                    done = saveField(mMessageTextField, mMessageTextIcon, "MESSAGESERVER", done);
                    done = saveField(mRouterTextField, mRouterTextIcon, "ROUTER", done);
                    done = saveField(mSystemDescTextField, mSystemDescTextIcon, "SYSTEMDESC", done);
                }
                done = saveField(mConnectionTreeField, mConnectionTreeIcon, getConfigString(), done);
            }
            if (Version.CURRENT.isOfType(5)) {
                done = saveField(mNWBCTextField, mNWBCTextIcon, "NWBCCONFIG", done);
            }
            // On save reset GuiConfiguration data, but 
            // only if all documents are in a valid state
            if (done) {
                GuiConfiguration.reloadTables();
                GuiLogonManager.get().updateList();
                mConfigFileChanged = false;
            }
        }
        // The cache switch is saved on every apply, whether or not a config field changed and
        // whether or not the location checks passed; it is written only when the selection differs
        // from the stored state.
        if (GuiLogonManager.get().isNewGLF()) {
            // See whether cache state has changed
            boolean cacheOn = GlobalConnectionData.isCacheOn();
            // Updating the state in the GlobalConnectionData
            if (cacheOn != mCacheOn.isSelected()) {
                GlobalConnectionData.setCacheOn(mCacheOn.isSelected());
            }
        }
        return done;
    }

    /**
     * @param textField The text field that has changed
     * @param icon The icon label of the text field
     * @param configKey The name of the key
     * @param done The current state, will be returned as logical &&
     * @return saved state
     */
    private boolean saveField(JTextField textField, JLabel icon, String configKey, boolean done)
    {
        URI uri = GuiConfiguration.makeURI(textField.getText().trim());
        if (isDocumentValid(uri)) {
            textField.setForeground(Color.BLACK);
            if (uri == null)
            {
                GuiConfiguration.removeValue(configKey);
            } else {
                GuiConfiguration.put(configKey, uri.toString());
            }
        } else {
            done = false;
            textField.setForeground(Color.RED);
            icon.setIcon(null);
        }
        return done;
    }

    /**
     * Checks for a valid URL that will be a source for a properties file.
     * @param url
     * @return true if an properties can load, false otherwise
     */
    private boolean isDocumentValid(URI url)
    {
        boolean isUrlValid = true;
        // A null value is valid
        if (url != null)
        {
            // Assume false now and change it to true if it's valid
            isUrlValid = false;
            String scheme = url.getScheme();
            if (scheme != null && scheme.length() != 0) {
                if ("file".equals(scheme)) {
                    try {
                        File f = new File(url);
                        isUrlValid = f.exists() && f.canRead();
                    } catch (IllegalArgumentException iae) {
                        // continue with isUrlValid = false;
                        T.raceError("Exception in ConfigView.isDocumentValid(" + url + ")", iae);
                    }
                } else {
                    try {
                        InputStream stream = url.toURL().openStream();
                        if (stream != null) {
                            isUrlValid = true;
                            stream.close();
                        } else {
                            T.raceError("Exception in ConfigView.isDocumentValid(" + url + ") Stream == null");
                        }
                    } catch (IOException e) {
                        // continue with isUrlValid = false;
                        T.raceError("Exception in ConfigView.isDocumentValid(" + url + ")", e);
                    } catch (IllegalArgumentException iae) {
                        // continue with isUrlValid = false;
                        T.raceError("Exception in ConfigView.isDocumentValid(" + url + ")", iae);
                    } catch (NullPointerException npe) {
                        // continue with isUrlValid = false;
                        T.raceError("Exception in ConfigView.isDocumentValid(" + url + ")", npe);
                    }
                }
            } else {
                // URI without scheme: treat as a local file path
                File f = new File(url.toString());
                isUrlValid = f.exists() && f.canRead();
            }
        }
        return isUrlValid;
    }

    /**
     * The Choose button runs its file dialog inside Subject.doAsPrivileged with a SAPGUIUser
     * subject and a null access control context; an approved choice replaces the config text,
     * which fires document events and marks the panel changed.
     */
    public void actionPerformed(ActionEvent e)
    {
        String actionCommand = e.getActionCommand();
        if (e.getSource() == mConfigTextField)
        {
              getViewListener().propertyChange(new PropertyChangeEvent(
                this, "user_interaction", null, null));
        }
        else if (e.getSource() == mButton)
        {
            Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>()
            {
                public Object run()
                {
                    final JFileChooser fc = new JFileChooser();
                    File file = fc.getSelectedFile();
                    int returnVal = fc.showOpenDialog(ConfigView.this);
    
                    if(returnVal == JFileChooser.APPROVE_OPTION)
                    {
                        file = fc.getSelectedFile();
    
                        mConfigTextField.setText(file.getPath());
                        getViewListener().propertyChange(new PropertyChangeEvent(
                            this, "user_interaction", null, null));
                    }
                    return null;
                }
            }, null);
        }
        else if (actionCommand.equals(kCachClearAction))
        {
            // Reset the backup data
            GlobalConnectionData.clearCache();
            JOptionPane.showMessageDialog(PrefFrame.getInstance(), Language.getLanguageString("gcd_LScleared", "Landscape cache is cleared!"));
            updateState(e.getSource());
        }
        else if (actionCommand.equals(kCachOnOff))
        {
            // Switching On or Off only updates the Clear button here; the stored cache flag is
            // written on apply in saveData.
            updateState(e.getSource());
        }
    }

    /**
     * Funnels insert, remove and attribute changes into one handler, so any edit to a watched
     * field triggers the same comparison.
     */
    private class SymDocument implements DocumentListener
    {
        public void insertUpdate(DocumentEvent e)
        {
            somethingChanged(e);
        }

        public void removeUpdate(DocumentEvent e)
        {
            somethingChanged(e);
        }

        public void changedUpdate(DocumentEvent e)
        {
            somethingChanged(e);
        }

        /**
         * Events are ignored completely while there is no view listener, and the flag is not
         * touched either. The edited field's red mark is cleared and its lock icon recomputed; the
         * config field has no icon. The whole panel is then compared with GuiConfiguration, so
         * typing a character sends user_interaction and deleting it again sends
         * revert_user_interaction.
         */
        private void somethingChanged(DocumentEvent e)
        {
            PrefFrameHandler.ViewPropertyChangeListener listener = getViewListener();
            if (listener != null)
            {
                Document doc = e.getDocument();
                if (doc.equals(mConfigTextField.getDocument()))
                {
                    mConfigTextField.setForeground(Color.BLACK);
                }
                else if (doc.equals(mConnectionTreeField.getDocument()))
                {
                    setupTextFieldIcon(mConnectionTreeField, mConnectionTreeIcon, getConfigString());
                    mConnectionTreeField.setForeground(Color.BLACK);
                }
                else if (doc.equals(mNWBCTextField.getDocument()))
                {
                    setupTextFieldIcon(mNWBCTextField, mNWBCTextIcon, "NWBCCONFIG");
                    mNWBCTextField.setForeground(Color.BLACK);
                }
                else if (!GuiLogonManager.get().isNewGLF())
                {
                    if (doc.equals(mMessageTextField.getDocument()))
                    {
                        setupTextFieldIcon(mMessageTextField, mMessageTextIcon, "MESSAGESERVER");
                        mMessageTextField.setForeground(Color.BLACK);
                    }
                    else if (doc.equals(mRouterTextField.getDocument()))
                    {
                        setupTextFieldIcon(mRouterTextField, mRouterTextIcon, "ROUTER");
                        mRouterTextField.setForeground(Color.BLACK);
                    }
                    else if (doc.equals(mSystemDescTextField.getDocument()))
                    {
                        setupTextFieldIcon(mSystemDescTextField, mSystemDescTextIcon, "SYSTEMDESC");
                        mSystemDescTextField.setForeground(Color.BLACK);
                    }
                }
                if (isChanged())
                {
                    listener.propertyChange(
                        new PropertyChangeEvent(
                            this, 
                            "user_interaction", 
                            null, 
                            null));
                    mConfigFileChanged = true;
                }
                else
                {
                    listener.propertyChange(
                        new PropertyChangeEvent(
                            this, 
                            "revert_user_interaction", 
                            null, 
                            null));
                    mConfigFileChanged = false;
                }
            }
        }
    }

    /**
     * Starts from changed and clears it only when every field in use matches its stored value; the
     * mode test comes before the message server, router and system description fields are read,
     * because they are null in the new mode.
     */
    private boolean isChanged()
    {
        boolean changed = true;
        if (mConfigTextField.getText().equals(GuiConfiguration.getStringValue("INCLUDE")) &&
            mNWBCTextField.getText().equals(GuiConfiguration.getStringValue("NWBCCONFIG")) &&
            mConnectionTreeField.getText().equals(GuiConfiguration.getStringValue(getConfigString() )))
        {
            if (GuiLogonManager.get().isNewGLF()) {
                changed = false;
            } else if (mMessageTextField.getText().equals(GuiConfiguration.getStringValue("MESSAGESERVER")) &&
                mRouterTextField.getText().equals(GuiConfiguration.getStringValue("ROUTER")) &&
                mSystemDescTextField.getText().equals(GuiConfiguration.getStringValue("SYSTEMDESC")))
            {
                changed = false;
            }
        }
        return changed;
    }

    /**
     * The stored key for the connection hierarchy value depends on the logon mode; setupPanel,
     * saveData, the listener and isChanged all use this method, so they read and write the same
     * key.
     */
    private String getConfigString() {
        if (GuiLogonManager.get().isNewGLF()) {
            return "SAPGUILANDSCAPE";
        } else {
            return  "CONNECTIONTREE";
        }
    }
}
