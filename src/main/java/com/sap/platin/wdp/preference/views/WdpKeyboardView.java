/*
 * Builds a preference page that lets the user switch access-key and hot-key navigation on or off
 * and force access-key allocation for all components. initComponents creates the controls and then
 * lays them out. prepareValues copies either the live SlippyKeyManager state or the stored
 * Defaults into the controls. doApply writes the selections back under the same three
 * configuration keys and asks SlippyKeyManager to re-check its configuration. Every item change
 * keeps the force checkbox changeable only while access keys are on, and reports a user
 * interaction to the view listener.
 */
package com.sap.platin.wdp.preference.views;

import com.sap.platin.base.awt.swing.BasicJCheckBox;
import com.sap.platin.base.awt.swing.BasicJRadioButton;
import com.sap.platin.base.config.Defaults;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseGroupBox;
import com.sap.platin.base.control.BaseSeparator;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.util.PrefFrameHandler;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultStatusComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.util.Language;
import com.sap.platin.wdp.control.usability.SlippyKeyManager;

import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *
 * This is the user interface for the key navigation.
 * <br>The user can set the access key and the hot key configuration with radio boxes.
 *
 */
public class WdpKeyboardView extends AbstractViewComponent implements ItemListener
{
    /**
     * Resolved once at class load through Language, with the English text as fallback; getStrings
     * and the constructor both reuse these two values.
     */
    private static final String mViewName = Language.getLanguageString("ap_viewtitle", "Extended Navigation");
    private static final String mDescription = Language.getLanguageString("ap_viewdescr",
	    "Allows you to enable or disable application dependent navigation functionality.");

    private static final String sAccessKeyBox    = Language.getLanguageString("ap_accessKey", "Access Key functionality");
    private static final String sAccessKeyHelp1  = Language.getLanguageString("ap_accessKey_help1", "Access keys can be used to jump to a component rapidly.");
    /**
     * Shown with the current access-key modifier appended in brackets by initLayout.
     */
    private static final String sAccessKeyHelp2  = Language.getLanguageString("ap_accessKey_help2", "To display the prepared keys in your application press the following key");
    private static final String sAccessKeyForce = Language.getLanguageString("ap_accessKey_force", "Force access key allocation for all components");

    private static final String sHotKeyBox    = Language.getLanguageString("ap_hotKey", "Hot Key functionality");
    private static final String sHotKeyHelp1  = Language.getLanguageString("ap_hotKey_help1", "Hot keys are used to trigger the action of a component quickly.");
    private static final String sHotKeyHelp2  = Language.getLanguageString("ap_hotKey_help2", "To display the prepared keys in your application press the following key");

    private BaseGroupBox mAccessKeyGroup;
    private BaseGroupBox mHotKeyGroup;

    /**
     * Each On/Off pair shares a ButtonGroup, so after prepareValues has run exactly one button of
     * each pair is selected.
     */
    private BasicJRadioButton mAccessKeyONButton;
    private BasicJRadioButton mAccessKeyOFFButton;
    /**
     * The only control whose changeable state depends on another control, namely
     * mAccessKeyONButton.
     */
    private BasicJCheckBox mAccessKeyForceButton;

    private BasicJRadioButton mHotKeyONButton;
    private BasicJRadioButton mHotKeyOFFButton;

    public static ArrayList<String> getStrings()
    {
        // Returns a fresh list each call: the description first, then the view name.
        ArrayList<String> list = new ArrayList<String>();
        list.add(mDescription);
        list.add(mViewName);
        return list;
    }

    public static Category getCategory()
    {
        return Category.WD_CONFIG;
    }

    public static String getViewName()
    {
        return mViewName;
    }

    public static ImageIcon getViewIcon()
    {
        // This view has no icon, so callers receive null.
        return null;
    }

    /**
     * Constructor
     */
    public WdpKeyboardView()
    {
        // Hands the description and title components to the superclass, which uses them as the
        // page header.
        super(new DefaultDescriptionComponent(mDescription),
                  new DefaultTitleComponent(mViewName, getCategory()));
    }

    protected void initComponents()
    {
        // initMember must run first, because initLayout adds the buttons it creates and would
        // otherwise add null components.
        initMember();
        initLayout();
    }

    /*
     * Init the members
     */
    private void initMember()
    {
        //Init the Access Key radio buttons
        mAccessKeyONButton = new BasicJRadioButton(Language.getLanguageString("pref_AccessKeyOn", "On"));
        mAccessKeyOFFButton = new BasicJRadioButton(Language.getLanguageString("pref_AccessKeyOff", "Off"));

        // A separate ButtonGroup for each pair keeps the access-key choice independent of the
        // hot-key choice; the local variable is reused for the second group.
        ButtonGroup group = new ButtonGroup();
        group.add(mAccessKeyONButton);
        group.add(mAccessKeyOFFButton);

        //Init the Access Key checkbox
        mAccessKeyForceButton = new BasicJCheckBox(sAccessKeyForce);

        //Init the Hot Key radio buttons
        mHotKeyONButton = new BasicJRadioButton(Language.getLanguageString("pref_HotKeyOn", "On"));
        mHotKeyOFFButton = new BasicJRadioButton(Language.getLanguageString("pref_HotKeyOff", "Off"));

        group = new ButtonGroup();
        group.add(mHotKeyONButton);
        group.add(mHotKeyOFFButton);

    }

    /*
     * Layout the GUI
     */
    private void initLayout()
    {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        //Access Key group
        mAccessKeyGroup = new BaseGroupBox(sAccessKeyBox);
        mAccessKeyGroup.setLayout(new BoxLayout(mAccessKeyGroup, BoxLayout.Y_AXIS));

        JPanel akPanel = new JPanel();
        akPanel.setLayout(new BoxLayout(akPanel, BoxLayout.Y_AXIS));
        akPanel.add(new JLabel(sAccessKeyHelp1));
        // The label shows the modifier mask reported by the access-key manager, turned into text
        // by KeyEvent.getModifiersExText; for example, a mask holding ALT_DOWN_MASK yields "Alt",
        // giving the label "...following key:    [Alt]".
        String akModText = KeyEvent.getModifiersExText(SlippyKeyManager.getInstance().getAccessKeyManager().getKeyModifier());
        akPanel.add(new JLabel(sAccessKeyHelp2 + ":    [" + akModText + "]"));
        // Fixed 10-pixel gaps separate the help text, the radio pair and the force checkbox.
        akPanel.add(Box.createVerticalStrut(10));
        akPanel.add(mAccessKeyONButton);
        akPanel.add(mAccessKeyOFFButton);
        akPanel.add(Box.createVerticalStrut(10));
        akPanel.add(mAccessKeyForceButton);

        mAccessKeyGroup.add(akPanel);

        //Hot Key group
        mHotKeyGroup = new BaseGroupBox(sHotKeyBox);
        mHotKeyGroup.setLayout(new BoxLayout(mHotKeyGroup, BoxLayout.Y_AXIS));

        JPanel hkPanel = new JPanel();
        hkPanel.setLayout(new BoxLayout(hkPanel, BoxLayout.Y_AXIS));
        hkPanel.add(new JLabel(sHotKeyHelp1));
        // Same text pattern as the access-key label, but it uses the hot-key manager's modifier,
        // and this group has no force option.
        String hkModText = KeyEvent.getModifiersExText(SlippyKeyManager.getInstance().getHotKeyManager().getKeyModifier());
        hkPanel.add(new JLabel(sHotKeyHelp2 + ":    [" + hkModText + "]"));
        hkPanel.add(Box.createVerticalStrut(10));
        hkPanel.add(mHotKeyONButton);
        hkPanel.add(mHotKeyOFFButton);

        mHotKeyGroup.add(hkPanel);

        //Main Panel
        mainPanel.add(mAccessKeyGroup);
        mainPanel.add(new BaseSeparator());
        mainPanel.add(mHotKeyGroup);

        //The main panel.
        add(mainPanel);
    }

    protected void initInternalListeners()
    {
        // All five controls report to itemStateChanged; removeInternalListeners detaches the same
        // five.
        mAccessKeyONButton.addItemListener(this);
        mAccessKeyOFFButton.addItemListener(this);
        mAccessKeyForceButton.addItemListener(this);
        mHotKeyONButton.addItemListener(this);
        mHotKeyOFFButton.addItemListener(this);
    }

    protected void removeComponents()
    {
        // removeInternalListeners dereferences these fields, so it must run before this method or
        // it throws NullPointerException.
        mAccessKeyONButton = null;
        mAccessKeyOFFButton = null;
        mAccessKeyForceButton = null;
        mHotKeyONButton = null;
        mHotKeyOFFButton = null;
    }

    protected void removeInternalListeners()
    {
        mAccessKeyONButton.removeItemListener(this);
        mAccessKeyOFFButton.removeItemListener(this);
        mAccessKeyForceButton.removeItemListener(this);
	mHotKeyONButton.removeItemListener(this);
        mHotKeyOFFButton.removeItemListener(this);
    }

    protected void updateComponents()
    {
        // Shows the live SlippyKeyManager state rather than the defaults.
        prepareValues(false);
    }

    /**
     * Get the current or the default value of the configuration and update the GUI.
     */
    private void prepareValues(final boolean useDefaults)
    {
        Defaults def = Defaults.getDefaults();
        SlippyKeyManager skm = SlippyKeyManager.getInstance();
        // Access key settings
        boolean accessKeyOn = !useDefaults ? skm.isAccessKeyHandlingEnabled() : ((Boolean) def.getDefaultValue("accessKeyMode")).booleanValue();
        boolean accessKeyForce  = !useDefaults ? skm.isForceAccessKeyState() : ((Boolean) def.getDefaultValue("accessKeyForce")).booleanValue();

        // Only one button is selected explicitly; the ButtonGroup clears the other. If listeners
        // are already attached, these setSelected calls fire item events that reach
        // itemStateChanged.
        if (accessKeyOn)
            mAccessKeyONButton.setSelected(true);
        else
            mAccessKeyOFFButton.setSelected(true);

        // The stored force value is kept even when access keys are off; the checkbox is only made
        // unchangeable in that case, not cleared.
        mAccessKeyForceButton.setSelected(accessKeyForce);
        // Dependencies
        mAccessKeyForceButton.setChangeable(mAccessKeyONButton.isSelected());

        // Hot key settings
        boolean hotKeyOn = !useDefaults ? skm.isHotKeyHandlingEnabled() : ((Boolean) def.getDefaultValue("hotKeyMode")).booleanValue();

        if (hotKeyOn)
            mHotKeyONButton.setSelected(true);
        else
            mHotKeyOFFButton.setSelected(true);
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#updateFonts()
     */
    public void updateFonts()
    {
        // Reapplies the general preference font to this view through LayoutUtilities.
        Font genFont = getGeneralFont();

        LayoutUtilities.updateFont(this, genFont);
    }

    /**
     * {@inheritDoc }
     */
    protected void prepareViewDefaults()
    {
        // Only fills the controls with the default values; nothing is stored until doApply runs.
        prepareValues(true);
    }

    /**
     * {@inheritDoc }
     */
    public boolean isProvidingDefaults()
    {
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#doApply()
     */
    protected void doApply()
    {
        // Writes the same three keys that prepareValues reads from Defaults; the force flag is
        // stored even when access keys are switched off.
        GuiConfiguration.put("accessKeyMode", mAccessKeyONButton.isSelected());
        GuiConfiguration.put("accessKeyForce",  mAccessKeyForceButton.isSelected());

	GuiConfiguration.put("hotKeyMode", mHotKeyONButton.isSelected());

        // Runs after all three puts, so SlippyKeyManager re-checks the values just written.
        SlippyKeyManager.getInstance().checkConfiguration();

        addStatus(DefaultStatusComponent.APPLY_STATUS);
    }

    /**
     * Updates the dependent force option and notifies the view listener.
     */
    public void itemStateChanged(ItemEvent e)
    {
        // Dependencies
        mAccessKeyForceButton.setChangeable(mAccessKeyONButton.isSelected());

        // A radio switch inside one group produces two item events, DESELECTED on the old button
        // and SELECTED on the new one, so the listener is notified twice for a single click.
        fireViewPropertyChange();
    }

    private void fireViewPropertyChange()
    {
        PrefFrameHandler.ViewPropertyChangeListener listener = getViewListener();
        // Without a registered view listener the change is not reported anywhere.
        if (listener != null)
        {
            // Sends a "user_interaction" property change with null old and new values, so it
            // carries no details of what changed.
            listener.propertyChange(new PropertyChangeEvent(this, "user_interaction", null, null));
        }
    }
}
