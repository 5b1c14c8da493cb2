package com.sap.components.controls.abapeditor.actions.executor;

/**
 * Direction of a line move.
 */
public enum ActionExecutorLineMoveE {
	Up,
	Down
}
