package com.sap.components.controls.abapeditor.actions;

/**
 * Gives the unique name of an action.
 */
public interface ActionNameI {
	String get();
}
