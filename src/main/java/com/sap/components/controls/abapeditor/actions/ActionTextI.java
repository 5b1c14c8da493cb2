package com.sap.components.controls.abapeditor.actions;

/**
 * Gives the translated text of an action.
 */
public interface ActionTextI {
	String get();
}
