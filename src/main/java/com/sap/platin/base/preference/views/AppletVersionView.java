/*
 * Shows the installed versions in a sorted single-selection list, with the current system default
 * and user default versions above it, and lets the user make the selected version the user default
 * or remove that default. Set and Remove only change the in-memory mUsrDef, set mFieldsChanged and
 * notify the view listener. doApply writes the change through InstallationInfo and then calls
 * updateComponents, which reloads the stored defaults and resets the buttons. Every
 * InstallationInfo read or write runs inside Subject.doAsPrivileged under the SAPGUIUser subject.
 */
package com.sap.platin.base.preference.views;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.awt.swing.BasicJList;
import com.sap.platin.base.control.BaseGroupBox;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.util.PrefFrameHandler;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultStatusComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.micro.Installation;
import com.sap.platin.micro.InstallationInfo;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collections;

import javax.security.auth.Subject;
import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class AppletVersionView extends AbstractViewComponent implements ListSelectionListener {

    /**
     * mDescription and mLabelBrowser are looked up with the same key and fallback, and mViewName
     * below reuses mLabelBrowser.
     */
    private static String mDescription = Language.getLanguageString("gpd_BrowserDefVersion", "Embedding");
    private static String mLabelString = Language.getLanguageString("gpd_versionLabel", "Version");
    private static String mLabelBrowser = Language.getLanguageString("gpd_BrowserDefVersion", "Embedding");
    /**
     * Static so that getViewName and the constructor's super call can use it before any instance
     * exists.
     */
    private static String mViewName = mLabelBrowser;
    private BasicJLabel mSystemDefault, mUserDefault, mSystemDefaultLabel, mUserDefaultLabel;
    private BasicJList<Installation> mVersionList;
    /**
     * True while a Set or Remove has not yet been applied; doApply checks it, and updateComponents
     * and removeComponents clear it.
     */
    private boolean mFieldsChanged;
    private BasicJButton mAddDefaultButton, mRemDefaultButton;
    /**
     * Pending user default; null means no user default, and doApply then removes the stored one.
     */
    private Installation mUsrDef;

    public AppletVersionView() {
        // getCategory is static because no instance method may be called inside the arguments to
        // super.
        super(new DefaultDescriptionComponent(mDescription), new DefaultTitleComponent(mViewName, getCategory()));
    }

    /**
     * Stores or removes the user default installation if it was changed, then refreshes the view.
     */
    protected void doApply() {
        // The null context argument means the action runs with the subject's permissions rather
        // than the caller's current access control context.
        Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>() {
            @Override
            public Object run() {
                // Without a pending change nothing is written and no apply status is added, but
                // the view is still refreshed.
                if (mFieldsChanged) {
                    if (mUsrDef != null) {
                        InstallationInfo.setDefault(mUsrDef);
                    } else {
                        InstallationInfo.removeDefault();
                    }

                    addStatus(DefaultStatusComponent.APPLY_STATUS);
                }
                // Reloads from InstallationInfo, so mUsrDef becomes the stored value and both
                // flags and buttons are reset.
                updateComponents();
                return null;
            }
        }, null);
    }

    protected void initComponents() {
        // initialize Swing components
        mVersionList = new BasicJList<Installation>(new DefaultListModel<Installation>());
        mSystemDefault = new BasicJLabel();
        mUserDefault = new BasicJLabel();
        mSystemDefaultLabel = new BasicJLabel(Language.getLanguageString("gpd_systemdefaultlabel", "System Default") + ":");
        mUserDefaultLabel = new BasicJLabel(Language.getLanguageString("gpd_userdefaultlabel", "User Default") + ":");
        // SetAction(String) chains to the no-arg constructor, which sets the "setDefault" command
        // that actionPerformed checks for.
        mAddDefaultButton = new BasicJButton(new SetAction(Language.getLanguageString("gpd_SetDefGui", "Set default GUI")));
        mAddDefaultButton.setToolTipText(Language.getLanguageString("gpd_SetUserDefGui", "Define user defined default GUI"));

        mRemDefaultButton = new BasicJButton(new RemoveAction(Language.getLanguageString("gpd_RemoveDefGui", "Remove default GUI")));
        mRemDefaultButton.setToolTipText(Language.getLanguageString("gpd_RemoveUserDefGui", "Remove the currently defined user default GUI"));

        // configure layout
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // current defaults panel
        BaseGroupBox currentDefaultsPanel = new BaseGroupBox(Language.getLanguageString("gpd_currentdefaults", "Current default values"));
        // LabelLayout lays out the label and value pairs added by LayoutUtilities.addField.
        currentDefaultsPanel.setLayout(new LabelLayout());
        LayoutUtilities.addField(currentDefaultsPanel, mSystemDefaultLabel, mSystemDefault, null);
        LayoutUtilities.addField(currentDefaultsPanel, mUserDefaultLabel, mUserDefault, null);
        add(currentDefaultsPanel);

        // installed versions overview panel
        BaseGroupBox installedVersionsPanel = new BaseGroupBox(Language.getLanguageString("gpd_installedversions", "Installed Versions"));
        BorderLayout borderLayout = new BorderLayout();
        // The 10-pixel vertical gap separates the scrolling list from the button row below it.
        borderLayout.setVgap(10);
        installedVersionsPanel.setLayout(borderLayout);
        // Left alignment keeps this panel lined up with the others in the vertical BoxLayout.
        installedVersionsPanel.setAlignmentX(LEFT_ALIGNMENT);

        // initialize default Lists
        mVersionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane js = new JScrollPane(mVersionList);
        // Added without a constraint, so BorderLayout puts it in CENTER and the list takes all
        // space not used by the buttons.
        installedVersionsPanel.add(js);

        // add buttons panel
        Box buttonPanel = Box.createHorizontalBox();
        // The leading glue pushes both buttons to the right edge.
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(mAddDefaultButton);
        buttonPanel.add(Box.createHorizontalStrut(10));
        buttonPanel.add(mRemDefaultButton);
        installedVersionsPanel.add(buttonPanel, BorderLayout.SOUTH);

        add(installedVersionsPanel);

        // Fills the list as soon as it is built, before updateComponents runs.
        initInstallationList();
    }

    /**
     * Reloads the installation data and shows the current system and user defaults.
     */
    protected void updateComponents() {
        Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>() {
            @Override
            public Object run() {
                // Refreshes the installation data before the defaults are read below.
                InstallationInfo.updateData();
                DefaultListModel<Installation> model = (DefaultListModel) mVersionList.getModel();
                // The list is refilled only when it is empty, for example after shutdownView
                // cleared it; a filled list keeps its entries.
                if (model.isEmpty()) {
                    initInstallationList();
                }
                Installation sysDef = InstallationInfo.getSystemDefaultInstallation();
                mUsrDef = InstallationInfo.getUserDefaultInstallation();
                // A null system default shows the "Undefined" text; otherwise the label shows
                // getVersion converted with String.valueOf.
                mSystemDefault.setText((sysDef == null) ? Language.getLanguageString("gpd_undefined", "Undefined") : String.valueOf(sysDef.getVersion()));
                mUserDefault.setText((mUsrDef == null) ? Language.getLanguageString("gpd_undefined", "Undefined") : String.valueOf(mUsrDef.getVersion()));
                mVersionList.clearSelection();
                // Remove is enabled only when a user default is stored.
                mRemDefaultButton.getAction().setEnabled(mUsrDef != null);
                mAddDefaultButton.getAction().setEnabled(false);
                mFieldsChanged = false;
                return null;
            }
        }, null);
    }


    private void initInstallationList() {
        Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>() {
            @Override
            public Object run() {
                // Copying into a new list lets the sort run without reordering the collection
                // returned by InstallationInfo.
                ArrayList<Installation> installations = new ArrayList<Installation>(InstallationInfo.getInstallations());
                DefaultListModel<Installation> m = (DefaultListModel) mVersionList.getModel();
                // Clearing first keeps repeated calls from adding the same installations twice.
                m.clear();
                // Sorted by Installation's natural ordering, so the list order does not depend on
                // the order InstallationInfo returns.
                Collections.sort(installations);
                for (Installation i : installations) {
                    m.addElement(i);
                }
                return null;
            }
        }, null);
    }

    /**
     * Registers the listeners on the UI components.
     */
    protected void initInternalListeners() {
        // The selection listener enables Set whenever a version is selected.
        mVersionList.addListSelectionListener(this);
    }

    /**
     * Removes the listeners from the UI components.
     */
    protected void removeInternalListeners() {
        mVersionList.removeListSelectionListener(this);
    }

    /**
     * The view has no defaults to prepare, which matches isProvidingDefaults returning false.
     */
    protected void prepareViewDefaults() {
        // default is empty
    }

    public boolean isProvidingDefaults() {
        return false;
    }

    public String getHelpURL() {
        // A relative help path, not a full URL.
        return "redirects/install.html"; //$NON-NLS-1$
    }

    /**
     * Clears the model and clears installations
     * 
     */
    public void shutdownView() {
        // The superclass shutdown runs before this view's own state is cleared.
        super.shutdownView();
        DefaultListModel<Installation> model = (DefaultListModel) mVersionList.getModel();
        model.clear();
        mUsrDef = null;
        // Also drops the lists held by InstallationInfo; updateComponents later calls updateData
        // and refills the now-empty list model.
        InstallationInfo.clearLists();
    }


    /**
     * Removes all internal GUI components.
     */
    protected void removeComponents() {
        // After this all component fields are null, so initComponents must run again before any
        // method that uses them.
        mFieldsChanged = false;
        mVersionList = null;
        mUserDefaultLabel = null;
        mSystemDefaultLabel = null;
        mUserDefault = null;
        mSystemDefault = null;
        mAddDefaultButton = null;
        mRemDefaultButton = null;
        mUsrDef = null;
    }

    protected void updateFonts() {
        Font genFont = getGeneralFont();
        // Applies the general font to this view and, through LayoutUtilities, to the components
        // inside it.
        LayoutUtilities.updateFont(this, genFont);
    }

    /**
     * Returns the view's display strings in a fixed order; mViewName and mLabelBrowser are the
     * same string, so the list holds it twice.
     */
    public static ArrayList<String> getStrings() {
        ArrayList<String> list = new ArrayList<String>();
        list.add(mDescription);
        list.add(mViewName);
        list.add(mLabelString);
        list.add(mLabelBrowser);
        return list;
    }

    public static Category getCategory() {
        return Category.UNDEFINED;
    }

    public static String getViewName() {
        return mViewName;
    }

    /**
     * Action that removes the user default version.
     */
    class RemoveAction extends AbstractAction {
        public RemoveAction() {
            // actionPerformed ignores any event whose command is not this key.
            putValue(ACTION_COMMAND_KEY, "removeDefault");
            putValue(NAME, "Remove default Gui");
        }

        public RemoveAction(String name) {
            this();
            putValue(NAME, name);
        }

        public void actionPerformed(ActionEvent e) {
            String command = e.getActionCommand();

            if ("removeDefault".equals(command)) {
                // Only the in-memory default is cleared; InstallationInfo.removeDefault runs when
                // doApply is called.
                mUsrDef = null;
                mUserDefault.setText(Language.getLanguageString("gpd_undefined", "Undefined"));
                // Nothing is left to remove, so the action disables itself until updateComponents
                // enables it again.
                this.setEnabled(false);
                mVersionList.getSelectionModel().clearSelection();
                mFieldsChanged = true;
                PrefFrameHandler.ViewPropertyChangeListener viewListener = getViewListener();
                if (viewListener != null) {
                    // A "user_interaction" event with null old and new values tells the listener
                    // that the user edited the view.
                    viewListener.propertyChange(new PropertyChangeEvent(this, "user_interaction", null, null));
                }
            }
        }
    }

    /**
     * Action that makes the selected version the user default.
     */
    class SetAction extends AbstractAction {

        public SetAction() {
            putValue(ACTION_COMMAND_KEY, "setDefault");
            putValue(NAME, "Set default Gui");
        }

        public SetAction(String name, Icon icon) {
            super(name, icon);
        }

        public SetAction(String name) {
            this();
            putValue(NAME, name);
        }


        public void actionPerformed(ActionEvent e) {
            String command = e.getActionCommand();
            if ("setDefault".equals(command)) {
                // With no selection mUsrDef keeps its value, but mFieldsChanged is still set
                // below.
                Object o = mVersionList.getSelectedValue();
                if (o != null && o instanceof Installation) {
                    mUsrDef = (Installation) o;
                    mUserDefault.setText((mUsrDef == null) ? Language.getLanguageString("gpd_undefined", "Undefined") : String.valueOf(mUsrDef.getVersion()));
                }
                // Clearing the selection makes valueChanged disable Set again, so each use needs a
                // new selection.
                mVersionList.getSelectionModel().clearSelection();
                mFieldsChanged = true;
                PrefFrameHandler.ViewPropertyChangeListener viewListener = getViewListener();
                if (viewListener != null) {
                    viewListener.propertyChange(new PropertyChangeEvent(this, "user_interaction", null, null));
                }
            }
        }
    }

    /**
     * Set is enabled exactly while the list has a selection; Remove is not changed here.
     */
    public void valueChanged(ListSelectionEvent e) {
        mAddDefaultButton.getAction().setEnabled(!mVersionList.isSelectionEmpty());
    }

}
