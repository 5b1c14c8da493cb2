package com.sap.platin.base.api;

/**
 * GuiApplication Accessor Interface
 * 
 * This interface is used for introspection; the application has no properties beyond those of a
 * container.
 */
public interface GuiApplicationAutoI extends BasicContainerAutoI {
}
