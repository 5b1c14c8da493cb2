package com.sap.platin.base.cfw;

/**
 * A container that keeps its children by role (e.g. "children"); BasicHashContainerImpl adds
 * through its host when the host is one.
 */
public interface StructuredContainerI extends BasicContainerI {

    public void add(String role, BasicComponentI component);
}
