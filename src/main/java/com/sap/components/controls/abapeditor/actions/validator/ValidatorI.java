package com.sap.components.controls.abapeditor.actions.validator;

/**
 * Decides whether an action may run.
 */
public interface ValidatorI {
	boolean validate();
}
