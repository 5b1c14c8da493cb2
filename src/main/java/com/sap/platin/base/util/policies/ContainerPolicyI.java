package com.sap.platin.base.util.policies;

/**
 * Interface ContainerPolicyI lets the parts of the client tell the traversal policy their
 * group boxes and user areas.
 */
public interface ContainerPolicyI
{
    /**
     * Names a class of group boxes: TAB stays in a group box until its last component.
     */
    public void setGroupBoxClass(Class gbClass);

    /**
     * Names a class of user areas: the first focus goes into the user area.
     */
    public void setUserAreaClass(Class uaClass);
}
