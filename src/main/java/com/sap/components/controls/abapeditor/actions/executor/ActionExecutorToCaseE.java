package com.sap.components.controls.abapeditor.actions.executor;

/**
 * Target case of a case change.
 */
public enum ActionExecutorToCaseE {
	Lower,
	Upper
}
