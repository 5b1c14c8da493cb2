package com.sap.platin.base.cfw;

import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.util.GuiCollection;

/**
 * A framework component that holds child components. Events of the children go up through
 * guiEventOccurred, and a child's id is built by its container.
 */
public interface BasicContainerI extends BasicComponentI {

    public void add(BasicComponentI component);

    public void remove(BasicComponentI component);

    public BasicComponentI[] getComponents();

    /** The children as a collection for scripting. */
    public GuiCollection getChildren();

    /** The id of the child relative to the root, built from this container's id. */
    public String getIdForChild(BasicComponentI child);

    /** The descendant with the given id, or null. */
    public BasicComponentI findById(String id);

    /** Handles an event of this container or one of its descendants. */
    public void guiEventOccurred(GuiEventI event);

    /** The id of the container; a container that lies in another one (a group box) names that one's. */
    public default String getContainerID() {
        return getId();
    }
}
