package com.sap.platin.base.api;

/**
 * BasicContainer Accessor Interface
 * 
 * This interface is used for introspection; a container has no properties beyond those of a
 * component.
 */
public interface BasicContainerAutoI extends BasicComponentAutoI {
}
