package com.sap.platin.base.awt.swing;

import com.sap.platin.base.control.accessibility.AccGUIContextDispatcher;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.control.accessibility.AccSAPComponentKey;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.swing.JTabbedPane;

/**
 * Class BasicJTabbedPane is intended as subclass for JTabbedPane.
 * It implements the GroupContainerI interface used by java accessibility
 * and reports focus changes between the tabs to the accessibility context.
 */
public class BasicJTabbedPane extends JTabbedPane implements GroupContainerI,
                                                      PropertyChangeListener
{
    /**
     * Constructor for this class.
     */
    public BasicJTabbedPane()
    {
        // The pane listens to itself, so each change of "tabFocusIndex" becomes accessibility
        // focus events in propertyChange. Only this one property is observed.
        addPropertyChangeListener("tabFocusIndex", this);
    }

    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------
    
    /**
     * Implementation of marker interface method.
     */
    public boolean isGroupingContainer()
    {
        return true;
    }

    //---------------------------------------------------------------------------

    /**
     * Implementation of marker interface method.
     */
    public boolean shouldMindComponentsOnSameLevel()
    {
        return true;
    }

    //---------------------------------------------------------------------------

    /**
     * Implementation of marker interface method.
     */
    public boolean isInitialFocused()
    {
        // This always reports false, and setInitialFocused ignores its argument, so no
        // initial-focus state is ever kept.
        return false;
    }

    //---------------------------------------------------------------------------

    /**
     * Implementation of marker interface method.
     */
    public void setInitialFocused(boolean focused)
    {

    }

    //---------------------------------------------------------------------------

    /**
     * Implementation of marker interface method.
     */
    public boolean shouldReceiveEndMarker()
    {
        return false;
    }

    //---------------------------------------------------------------------------

    /**
     * Implementation of marker interface method.
     */
    public AccSAPComponentKey getAccSAPComponentKey()
    {
        // No component key is supplied for this container.
        return null;
    }

    //---------------------------------------------------------------------------

    /**
     * Implementation of marker interface method: the key of the component key, if any.
     */
    public String getComponentKey()
    {
        AccSAPComponentKey key = getAccSAPComponentKey();
        return key != null ? key.getKey() : null;
    }
    
    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------

    /**
     * Returns the tab title, or an empty string for an index out of range.
     */
    public String getTitleAt(int index)
    {
        // Out-of-range indices, including any index on a pane with no tabs, return an empty string
        // instead of reaching super.getTitleAt.
        if ((index < 0) || (index >= getTabCount()))
        {
            return "";

        }
        else
        {
            return super.getTitleAt(index);
        }
    }
    
    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------

    /**
     * PropertyChangeListener Interface used to update the accessibility context when the
     * focus switches from one tab to the other.
     *
     * @param evt
     *            Event object holding the old and new focussed index.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        Object oldValue = evt.getOldValue();
        Object newValue = evt.getNewValue();

        AccessibleContext accCtx = null;

        // The lost-focus event for the old tab is fired before the gained-focus event for the new
        // tab, so listeners never see two tabs focused at once.
        accCtx = this.getAccessibleContext();       
        
        // Event for the old value (which is now no longer focused)
        if (oldValue != null) {
            // Old and new values are read as tab indices through their string form. A value whose
            // text is not an integer makes parseInt throw NumberFormatException. A null value is
            // skipped, so the first change fires only the gained-focus event.
            Accessible acc = accCtx.getAccessibleChild(Integer.parseInt(oldValue.toString()));

            // The cast relies on each accessible child of the pane also being an
            // AccessibleContext. A missing child is skipped.
            if (acc != null) {
                ((AccessibleContext) acc).firePropertyChange(
                        AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                        AccessibleState.FOCUSED, null);
            }

        }
        
        // Event for the new value (which should be focused)
        if (newValue != null) {
            Accessible acc = accCtx.getAccessibleChild(Integer.parseInt(newValue.toString()));

            if (acc != null) {
                ((AccessibleContext) acc).firePropertyChange(
                        AccessibleContext.ACCESSIBLE_STATE_PROPERTY, null,
                        AccessibleState.FOCUSED);
            }

        }
    }

    /**
     * Returns the dispatcher of the speech texts of the client's own windows.
     */
    public AccBasicAbstractContextDispatcherFactory getContextDispatcher()
    {
        return AccGUIContextDispatcher.getInstance();
    }
}
