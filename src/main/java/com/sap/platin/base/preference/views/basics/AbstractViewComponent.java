package com.sap.platin.base.preference.views.basics;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.util.PrefFrameHandler;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * Class AbstractViewComponent is a view of the preferences window. A view builds its
 * components once (initView), shows the settings (updateView), saves the changes
 * (performApply) and can show the default values (loadViewDefaults). It reports changes
 * to the preferences window through the view listener: "user_interaction" when the user
 * changed something, "status" when its status messages changed.
 */
public abstract class AbstractViewComponent extends JPanel
{
    private static final long serialVersionUID = 1L;

    private final AbstractDescriptionComponent mDescription;
    private final AbstractTitleComponent mTitle;
    private final ArrayList<AbstractStatusComponent> mStatus = new ArrayList<AbstractStatusComponent>();
    private PrefFrameHandler.ViewPropertyChangeListener mViewListener;
    private boolean mInitialized = false;

    protected AbstractViewComponent(AbstractDescriptionComponent description, AbstractTitleComponent title)
    {
        super();
        mDescription = description;
        mTitle = title;
    }

    /** Creates the components of the view. */
    protected abstract void initComponents();

    /** Adds the listeners to the components. */
    protected abstract void initInternalListeners();

    /** Drops the components of the view. */
    protected abstract void removeComponents();

    /** Removes the listeners from the components. */
    protected abstract void removeInternalListeners();

    /** Shows the current settings in the components. */
    protected abstract void updateComponents();

    /** Gives the components the current fonts. */
    protected abstract void updateFonts();

    /** Shows the default settings in the components. */
    protected abstract void prepareViewDefaults();

    /** True if the view can show default settings. */
    public abstract boolean isProvidingDefaults();

    /** Saves the settings of the components. */
    protected abstract void doApply();

    /**
     * Builds the components of the view, once.
     */
    public void initView()
    {
        if (!mInitialized)
        {
            mInitialized = true;
            initComponents();
            initInternalListeners();
        }
    }

    /**
     * Shows the current settings with the current fonts.
     */
    public void updateView()
    {
        initView();
        updateComponents();
        updateFonts();
    }

    /**
     * Drops the components of the view.
     */
    public void shutdownView()
    {
        if (mInitialized)
        {
            removeInternalListeners();
            removeComponents();
            removeAll();
            mInitialized = false;
        }
    }

    /**
     * Saves the changes; the status messages of the last apply are replaced.
     */
    public void performApply()
    {
        mStatus.clear();
        doApply();
    }

    /**
     * Shows the default settings; they are saved with the next apply.
     */
    public void loadViewDefaults()
    {
        prepareViewDefaults();
        firePropertyChangeToView("user_interaction");
    }

    public ArrayList<AbstractStatusComponent> getStatus()
    {
        return mStatus;
    }

    /**
     * Adds a status message and shows it in the status bar.
     */
    public void addStatus(AbstractStatusComponent status)
    {
        mStatus.add(status);
        firePropertyChangeToView("status");
    }

    private void firePropertyChangeToView(String property)
    {
        if (mViewListener != null)
            mViewListener.propertyChange(new PropertyChangeEvent(this, property, null, null));
    }

    public void setViewListener(PrefFrameHandler.ViewPropertyChangeListener listener)
    {
        mViewListener = listener;
    }

    public PrefFrameHandler.ViewPropertyChangeListener getViewListener()
    {
        return mViewListener;
    }

    public AbstractTitleComponent getTitleComponent()
    {
        return mTitle;
    }

    public AbstractDescriptionComponent getDescriptionComponent()
    {
        return mDescription;
    }

    /**
     * Returns the help page of the view (a page name or a SapguiHelpLocator), or null.
     */
    public Object getHelpURL()
    {
        return null;
    }

    /**
     * Returns the general font of the settings ("genFont", "genFontSize").
     */
    protected Font getGeneralFont()
    {
        String name = GuiConfiguration.getStringValue("genFont");
        int size = GuiConfiguration.getIntValue("genFontSize");
        return new Font(name, Font.PLAIN, size > 0 ? size : 12);
    }

    /**
     * Returns an icon of the preferences.
     */
    protected Icon getIcon(String iconName)
    {
        return LayoutUtilities.getIcon(iconName);
    }
}
