package com.sap.platin.base.awt.swing;

import com.sap.platin.base.control.accessibility.AccGUIContextDispatcher;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Class BasicJGroupPanel is a JPanel that forms a group for java accessibility:
 * the focus manager announces entering and leaving the group.
 */
public class BasicJGroupPanel extends JPanel implements GroupContainerI
{
    private static final long serialVersionUID = 1L;

    private boolean mInitialFocused;

    public BasicJGroupPanel()
    {
        super();
    }

    public BasicJGroupPanel(LayoutManager layout)
    {
        super(layout);
    }

    public boolean isGroupingContainer()
    {
        return true;
    }

    public boolean shouldMindComponentsOnSameLevel()
    {
        return false;
    }

    public boolean isInitialFocused()
    {
        return mInitialFocused;
    }

    public void setInitialFocused(boolean focused)
    {
        mInitialFocused = focused;
    }

    public boolean shouldReceiveEndMarker()
    {
        return true;
    }

    /**
     * Returns the key of the group's speech texts; none for a plain group panel.
     */
    public String getComponentKey()
    {
        return null;
    }

    /**
     * Returns the dispatcher of the speech texts of the client's own windows.
     */
    public AccBasicAbstractContextDispatcherFactory getContextDispatcher()
    {
        return AccGUIContextDispatcher.getInstance();
    }
}
