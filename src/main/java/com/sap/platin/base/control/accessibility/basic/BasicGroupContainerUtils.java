package com.sap.platin.base.control.accessibility.basic;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Class BasicGroupContainerUtils finds the groups (GroupContainerI) that components stand in.
 */
public class BasicGroupContainerUtils
{
    private static BasicGroupContainerUtils sInstance;

    public static synchronized BasicGroupContainerUtils getInstance()
    {
        if (sInstance == null)
            sInstance = new BasicGroupContainerUtils();
        return sInstance;
    }

    protected BasicGroupContainerUtils()
    {
    }

    /**
     * True if the component is a group that currently acts as one.
     */
    public boolean isActiveGroupContainer(Component comp)
    {
        return comp instanceof GroupContainerI && ((GroupContainerI) comp).isGroupingContainer();
    }

    /**
     * Returns the innermost active group that holds the component (the component itself
     * if it is one), or null.
     */
    public GroupContainerI getGroupContainer(Component comp)
    {
        for (Component c = comp; c != null; c = c.getParent())
        {
            if (isActiveGroupContainer(c))
                return (GroupContainerI) c;
        }
        return null;
    }

    /**
     * True if the component stands in the group container.
     */
    public boolean contains(Component group, Component comp)
    {
        if (group == null || comp == null)
            return false;
        if (group instanceof Container && SwingUtilities.isDescendingFrom(comp, group))
            return true;
        // a group that minds the components on its level also holds its siblings
        return group instanceof GroupContainerI && ((GroupContainerI) group).shouldMindComponentsOnSameLevel()
               && group.getParent() != null && group.getParent() == comp.getParent();
    }

    /**
     * Returns the active groups that hold the component.
     */
    private List<GroupContainerI> getGroups(Component comp)
    {
        List<GroupContainerI> list = new ArrayList<GroupContainerI>();
        for (Component c = comp; c != null; c = c.getParent())
        {
            if (isActiveGroupContainer(c))
                list.add((GroupContainerI) c);
        }
        return list;
    }

    /**
     * Returns the groups that are left when the focus moves from one component to the
     * other and that want their end announced, innermost first.
     */
    public List<GroupContainerI> getDisjunctGroupContainerList(Component from, Component to)
    {
        List<GroupContainerI> left = new ArrayList<GroupContainerI>();
        List<GroupContainerI> target = getGroups(to);
        for (GroupContainerI g : getGroups(from))
        {
            if (!target.contains(g) && g.shouldReceiveEndMarker())
                left.add(g);
        }
        return left;
    }

    /**
     * Marks the group as initially focused while the focus enters it from outside, so the
     * screen reader announces its name once.
     */
    public void setupGroupContainerFocusListener(final Container group)
    {
        if (!(group instanceof GroupContainerI))
            return;
        group.addContainerListener(new java.awt.event.ContainerAdapter()
        {
            public void componentAdded(java.awt.event.ContainerEvent e)
            {
                e.getChild().addFocusListener(new GroupFocusListener((GroupContainerI) group));
            }
        });
        for (Component c : group.getComponents())
            c.addFocusListener(new GroupFocusListener((GroupContainerI) group));
    }

    private class GroupFocusListener extends FocusAdapter
    {
        private final GroupContainerI mGroup;

        GroupFocusListener(GroupContainerI group)
        {
            mGroup = group;
        }

        public void focusGained(FocusEvent e)
        {
            Component opposite = e.getOppositeComponent();
            mGroup.setInitialFocused(opposite == null || !contains((Component) mGroup, opposite));
        }
    }
}
