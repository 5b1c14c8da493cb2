package com.sap.components.controls.abapeditor.editor;

/**
 * Asks the back end for quick info at an offset.
 */
public interface EditorTooltipTriggerI {
	void trigger(int offset);
}
