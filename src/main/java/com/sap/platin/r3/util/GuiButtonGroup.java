package com.sap.platin.r3.util;

import com.sap.platin.trace.T;

import java.util.HashSet;
import java.util.Iterator;

/**
 * This class is responsible for handling the selection state of a set of objects
 * of class <code>GuiButtonGroupItemI</code>. At any one time, at most one member
 * of the group can be selected. This is similar to the Swing class
 * <code>javax.swing.ButtonGroup</code>.
 */
public class GuiButtonGroup
{
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/util/GuiButtonGroup.java#3 $";
    /**
     * This is a HashSet, so adding a member twice has no effect and the iteration order is
     * unspecified.
     */
    private HashSet<GuiButtonGroupItemI>    mItems;
    /**
     * This is cached so that setSelectedItem deselects one item instead of sweeping the whole
     * group. A null value forces a full sweep.
     */
    private GuiButtonGroupItemI             mLastSelectedItem;
    private String                          mGroupId;
    private boolean                         mTraversalKeysEnableForced;
    
    /**
     * Constructs a <code>GuiButtonGroup</code>.
     *
     * @param groupId the group-id for this button group.
     */
    public GuiButtonGroup(String groupId)
    {
        if (T.race("RBG")) T.race("RBG", "new GuiButtonGroup(" + groupId + ")");
        mGroupId = groupId;
        mItems = new HashSet<GuiButtonGroupItemI>();
    }
    
    /**
     * Adds the parameter <code>groupItem</code> to this group.
     *
     * @param groupItem the object to add to this group.
     */
    public void add(GuiButtonGroupItemI groupItem)
    {
        if (T.race("RBG")) T.race("RBG", "GuiButtonGroup[" + mGroupId + "].add(" + groupItem + ")");
        if (groupItem == null)
        {
            return;
        }
        mItems.add(groupItem);
        // Membership changed, so the cache is dropped and the next selection deselects every other
        // member.
        mLastSelectedItem = null;
    }
    
    /**
     * Removes <code>groupItem</code> from this <code>GuiButtonGroup</code>.
     *
     * @param groupItem the item to remove from the group.
     */
    public void remove(GuiButtonGroupItemI groupItem)
    {
        if (T.race("RBG")) T.race("RBG", "GuiButtonGroup[" + mGroupId + "].remove(" + groupItem + ")");
        if (groupItem == null)
        {
            return;
        }
        mItems.remove(groupItem);
        mLastSelectedItem = null;
    }
    
    /**
     * Sets the currently selected item in this <code>GuiButtonGroup</code>.
     *
     * @param groupItem the item to select.
     */
    public void setSelectedItem(GuiButtonGroupItemI groupItem)
    {
        if (T.race("RBG")) T.race("RBG", "GuiButtonGroup[" + mGroupId + "].setSelectedItem(" + groupItem + ")");
        // This only deselects the other members; the caller must select groupItem itself. A null
        // or non-member item is accepted, and with no cached item every member is deselected.
        if(mLastSelectedItem != null)
        {
            // Selecting the cached item again deselects nothing.
            if(mLastSelectedItem != groupItem)
            {
                if (T.race("RBG")) T.race("RBG","    deselecting: " + mLastSelectedItem);
                mLastSelectedItem.doSetSelected(false);
            }
        }
        else
        {
            Iterator<GuiButtonGroupItemI> iter = mItems.iterator();
            while (iter.hasNext())
            {
                GuiButtonGroupItemI enumItem = iter.next();
                if( enumItem != groupItem)
                {
                    if (T.race("RBG")) T.race("RBG","    deselecting: " + enumItem);
                    enumItem.doSetSelected(false);
                }
            }
        }
        mLastSelectedItem = groupItem;
    }
    
    /**
     * Returns the currently selected object of this <code>GuiButtonGroup</code>,
     * or <code>null</code> if non of the objects is currently selected.
     *
     * @return the currently selected object in this group.
     */
    public GuiButtonGroupItemI getSelectedItem()
    {
        // This reads each member's actual state rather than the cache. If several members are
        // selected, the one returned depends on the set order.
        Iterator<GuiButtonGroupItemI> iter = mItems.iterator();
        while (iter.hasNext())
        {
            GuiButtonGroupItemI item = iter.next();
            if (item.isSelected())
            {
                return item;
            }
        }
        return null;
    }
    
    /**
     * Returns <code>true</code> if this group does not contain any objects.
     *
     * @return <code>true</code> if the group does not contain any objects.
     */
    public boolean isEmpty()
    {
        return mItems.isEmpty();
    }
    
    /**
     * Returns the group-id of this group.
     *
     * @return the group-id.
     */
    public String getGroupId()
    {
        return mGroupId;
    }
    
    /**
     * Returns <code>true</code> if <code>c</code> is a member of this group.
     *
     * @param c the object to look for in this group.
     *
     * @return <code>true</code> if object <code>c</code> is a member of this group.
     */
    public boolean containsItem(GuiButtonGroupItemI c)
    {
        return mItems.contains(c);
    }

    /**
     * Marks this button group as "enforce traversal keys if it becomes disabled". <br>
     *
     * @param force <code>true</code> if the traversal keys should be enforced, <code>false</code> otherwise
     */
    public void setForceTraversalKeysEnabled(boolean force)
    {
        mTraversalKeysEnableForced = force;
    }

    /**
     * Returns <code>true</code>, if this button group is marked to enforce traversal keys if it becomes disabled.
     *
     * @return <code>true</code> if the traversal keys should be enforced, <code>false</code> otherwise
     */
    public boolean getForceTraversalKeysEnabled()
    {
        return mTraversalKeysEnableForced;
    }

}
