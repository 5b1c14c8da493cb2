package com.sap.platin.base.cfw;

import java.util.Vector;

/**
 * Simple container implementation, which stores the components in a vector.
 * 
 */
public class BasicContainerImpl extends AbstractContainerImpl implements Cloneable {

    /** Vector with simple elements */
    private Vector<BasicComponentI> mComponents = new Vector<BasicComponentI>();

    /**
     * Cloning. <br>
     * Util method for a basic container implementation to be cloned.
     * 
     * @return a clone of this fully configured implemantation.
     */
    synchronized public Object clone() throws CloneNotSupportedException {
        BasicContainerImpl bci = (BasicContainerImpl) super.clone();
        // The list is copied, so adding to or removing from one container does not affect the
        // other. The components themselves are shared, and their parent still points at the
        // original host.
        bci.mComponents = (Vector<BasicComponentI>) mComponents.clone();

        // remove also the container link
        bci.setHost(null);

        return bci;
    }

    /**
     * Internal method to set the parent information into added child. <br>
     * Any children added to a parent, gets the parent and a parent information
     * object set.
     * 
     * @param bi
     *            the (Basic)Component which's parent information has to be set.
     */
    public final void add(BasicComponentI bi) {
        mComponents.addElement(bi);
        // The child is stored before its parent is set. It receives the host's own parent info,
        // not info specific to this container.
        bi.setParent(getHost(), getHostComponent().getParentInfo());
    }

    /**
     * Remove the given (Basic)Component from the internal vector of the
     * container.
     * 
     * @param bi
     *            The component to be removed.
     */
    public void remove(BasicComponentI bi) {
        // After removal the child has no parent but still holds the host's parent info, so its
        // getParentInfo is not null.
        bi.setParent((BasicContainerI) null, getHostComponent().getParentInfo());
        mComponents.removeElement(bi);
    }

    /**
     * Returns a list of (Basic)Components as an array.
     * 
     * @return The array of components with this container as a parent.
     */
    public BasicComponentI[] getComponents() {
        // Returns a copy, so callers may change the array, or remove children while looping over
        // it, without touching the stored vector.
        BasicComponentI arr[] = new BasicComponentI[mComponents.size()];
        mComponents.copyInto(arr);
        return arr;
    }

    /**
     * Returns true if the component is directly in this container.
     */
    public boolean contains(BasicComponentI bi) {
        return mComponents.contains(bi);
    }

    /**
     * Searches the component by the id built from the parent ids.
     */
    public BasicComponentI findById(String id) {
        return findByLegacyId(id);
    }

    /**
     * Searches the component by the id built from the parent ids, see
     * AbstractContainerImpl.findById.
     */
    protected BasicComponentI findByLegacyId(String id) {
        return super.findById(id);
    }
}
