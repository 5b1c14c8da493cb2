package com.sap.platin.base.cfw;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.TraverseTreeAction;
import com.sap.platin.trace.T;

/**
 * Abstract implementation of operations that are depentent on the used representation
 * of children within a container.
 */
public abstract class AbstractContainerImpl {

    /** The container this implementation is attached to. */
    private BasicContainerI mHost = null;
    
    /**
     * Gets the container this implementation is attached to.
     * 
     * @return Returns the host.
     */
    public BasicContainerI getHost() {
        return mHost;
    }

    /**
     * Gets the component this implementation is attached to.
     * 
     * @return Returns the host component.
     * @category getter
     */
    public BasicComponentI getHostComponent() {
        return mHost;
    }

    /**
     * Sets the component container this implementation is attached to. Only needs
     * to be used internally, hence not final.
     * 
     * @param host
     *            The host to set.
     */
    public void setHost(BasicContainerI host) {
        mHost = host;
    }

    /**
     * Adds the given (Basic)Component to the internal hierahy of this container.
     * 
     * @param bi
     *            The added (Basic)Component.
     */
    public abstract void add(BasicComponentI bi);

    /**
     * Remove the given (Basic)Component from the internal hierahy of the container.
     * 
     * @param bi
     *            The component to be removed.
     */
    public abstract void remove(BasicComponentI bi);

    /**
     * Returns a list of (Basic)Components of this (Basic)Container.
     * 
     * @return The list of components with this container as a parent.
     */
    public abstract BasicComponentI[] getComponents();
    
    /**
     * Default is a call by automation destroyObject().
     */
    public void cleanUp() {
        // Goes through the host's getComponents(), so an override on the host decides which
        // children are handed to destroyObject.
        BasicComponentI[] c = getHost().getComponents();
        for(int i=0; i<c.length; i++) {
            GuiAutomationDispatcher.destroyObject(c[i]);
        }
    }

    /**
     * Applies the action to the given root and, recursively, to all child containers.
     */
    public void traverseTree(BasicComponentI root, TraverseTreeAction runnable) {
        // Only containers are visited, the root included; leaf components never reach the action.
        // The action runs on a container before any of its children.
        if (root instanceof BasicContainerI) {
            runnable.action(root);

            BasicComponentI[] comps = ((BasicContainerI) root).getComponents();
            
            for (int i = 0; i < comps.length; i++) {
                if (comps[i] instanceof BasicContainerI) {
                    this.traverseTree(comps[i], runnable);
                }
            }
        }
    }

    /**
     * Dispatches gui events to the parent.
     */
    public void guiEventOccurred(GuiEventI event) {
        // Events travel up one level at a time; at a component without a parent the event is
        // dropped and nothing is traced.
        if ((getHostComponent().getParentContainer()) != null) {
            getHostComponent().getParentContainer().guiEventOccurred(event);
            if (T.race("COM")) {
                T.race("COM", "    GuiContainer.guiEventOccurred [" + event + "]");
            }
        }
    }

    /**
     * Gets the list of children. Children, which have no script wrapper and type ids
     * , which start with an underscore, are not returned.
     * 
     * @return the list of children.
     */
    public GuiCollection getChildren() {
        GuiCollection col = new GuiCollection();
        BasicComponentI[] children = getHost().getComponents();
        for (int i = 0; i < children.length; i++) {
            BasicComponentI child = children[i];
            if (GuiScriptWrapper.hasWrapper(child) && child.getTypeId().charAt(0) != '_') {
                col.add(child);
            }
        }
        return col;
    }

    /**
     * Return automation id infos for a single child component.
     */
    public String getIdForChild(BasicComponentI child) {
        return child.getIdBase();
    }

    /**
     * Searches for a (sub)component that has the given Id. The
     * attached container implementation helps by returning it's list of
     * components.
     * 
     * @param id
     *            String identifing the (sub)component. You may identify other
     *            subcomponents with simply by giving a (sub)ids seperated by a
     *            /. To call or search a component directly below this one, the
     *            Id should just start with a /.
     * @return A BasicComponent object or null if no component can be found.
     */
    public BasicComponentI findById(String id) {
        BasicComponentI child;

        /*
         * Handle full path ids, including ids outside the current application.
         */
        if (id.startsWith("/")) {
            String ownId = getHostComponent().getId();
            // The "/" suffix keeps a sibling with a longer name from matching: own id "/a/b"
            // accepts "/a/b" and "/a/b/c" but not "/a/bc".
            if (id.equals(ownId) || id.startsWith(ownId + "/")) {
                // subtract root
                id = id.substring(ownId.length());

                if (id.startsWith("/")) {
                    id = id.substring(1);
                }
                // An id equal to this component's own full id resolves to the host itself.
                if (id.equals("")) {
                    return getHostComponent();
                }
            } else if (id.equals("/app") || id.startsWith("/app/")) {
                // can be a recorded id
                return GuiApplication.currentApplication().findById(id);
            } else {
                // Absolute ids that are neither below this component nor below "/app" are rejected
                // with null.
                T.raceError("GuiContainer.findById(): invalid absolute id: " + ownId + id);
                return null;
            }
        }

        BasicComponentI[] children = getComponents();
        for (int i = 0; i < children.length; i++) {
            child = children[i];
            // The child's id part is asked from the host, so a host overriding getIdForChild
            // changes how children are matched here.
            String childId = getHost().getIdForChild(child).trim();

            // Matching is by prefix and the first child in order wins. Child "btn" against
            // "btn2/x" leaves "2/x", which is neither empty nor starts with "/", so the loop moves
            // on to the next child.
            if (id.startsWith(childId)) {
                String remainingId = id.substring(childId.length()).trim();
                if (remainingId.length() == 0) {
                    return child;
                } else if (child instanceof BasicContainerI && remainingId.startsWith("/")) {
                    // The leading "/" is dropped so the child resolves the rest as a relative id.
                    return ((BasicContainerI) child).findById(remainingId.substring(1));
                }
            }
        }
        return null;
    }

    /**
     * This method causes a processing of all the fireValueChanges calls
     * to the subcomponents. The call is propagated top down to all children.
     * 
     * @param sib
     *            the container passed on to the children
     * @param saveState
     *            the save state flag passed on to the children
     */
    public void fireValueChanges(BasicContainerI sib, boolean saveState) {
        if (T.race("COM")) {
            T.race("COM", "GuiSession.fireValueChanges");
        }

        BasicComponentI[] children = getComponents();
        for (int i = 0; i < children.length; i++) {
            children[i].fireValueChanges(sib, saveState);
        }
    }

    /**
     * Dumps the tree. <br>
     * The default implementation will dump this component followed by a call to
     * all children with offset 2 spaces more.
     * 
     * @param offset
     *            String with spaces, that are added to the left of the dump
     *            string.
     */
    public void trace(String offset) {
        String id = null;
        if (getHostComponent().getParentContainer() != null) {
            // Under a parent only the short id the parent reports is printed; a component without
            // a parent prints its full id.
            id = getHostComponent().getParentContainer().getIdForChild(getHostComponent());
        } else {
            id = getHostComponent().getId();
        }

        T.race("TRC", offset + "+ " + getHost().getClass().getName() + " "
                + GuiAutomationDispatcher.getTraceIdByObject(getHost()) + " \"" + id + "\"");

        BasicComponentI[] children = getComponents();

        for (int i = 0; i < children.length; i++) {
            // This only skips null entries, since every element is already typed BasicComponentI.
            if (children[i] instanceof BasicComponentI) {
                children[i].trace(offset + BasicComponentI.OFFSET);
            }
        }
    }
}
