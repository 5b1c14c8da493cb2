package com.sap.platin.base.control.accessibility.basic;

import javax.accessibility.AccessibleContext;

/**
 * Interface GroupContainerI is implemented by containers that form a group for java
 * accessibility: a screen reader announces entering and leaving them.
 */
public interface GroupContainerI
{
    /**
     * True if the container currently acts as a group.
     */
    public boolean isGroupingContainer();

    /**
     * True if components on the same level as the container belong to the group.
     */
    public boolean shouldMindComponentsOnSameLevel();

    /**
     * True while the focus entered the group and its name is still to be announced.
     */
    public boolean isInitialFocused();

    public void setInitialFocused(boolean focused);

    /**
     * True if leaving the group is announced.
     */
    public boolean shouldReceiveEndMarker();

    /**
     * Returns the key of the group's speech texts.
     */
    public String getComponentKey();

    public AccessibleContext getAccessibleContext();

    /**
     * Returns the dispatcher that gives the speech texts of the group.
     */
    public AccBasicAbstractContextDispatcherFactory getContextDispatcher();
}
