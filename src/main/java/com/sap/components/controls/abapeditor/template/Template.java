/*
 * Immutable code template; get returns the key.
 */
package com.sap.components.controls.abapeditor.template;

/**
 * A code template.
 */
public class Template implements TemplateI {
	private final String mKey;
	private final String mDescription;
	/**
	 * Stored as passed in; AddNewTemplateDialog passes source with each newline escaped as a
	 * backslash followed by n.
	 */
	private final String mSourceCode;

	public Template(String key, String description, String sourceCode) {
		mKey = key;
		mDescription = description;
		mSourceCode = sourceCode;
	}

	@Override
	public String get() {
		return mKey;
	}

	@Override
	public String getDescription() {
		return mDescription;
	}

	@Override
	public String getSourceCode() {
		return mSourceCode;
	}
}
