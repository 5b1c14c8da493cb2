package com.sap.components.controls.abapeditor.actions.validator;

/**
 * One condition that must hold before an action runs.
 */
public interface ValidationRuleI {
	boolean isValid();
}
