package com.sap.components.controls.abapeditor.facade;

/**
 * Completion commands the back end sends, by id.
 */
public enum CompletionCommandE {
	Autocomplete(1),
	Help(2);

	/** Command id. */
	public final int id;

	CompletionCommandE(int id) {
		this.id = id;
	}
}
