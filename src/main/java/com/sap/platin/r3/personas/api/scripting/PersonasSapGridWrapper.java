/*
 * Grid wrapper in which the event-handler and conditional-format getters throw a RuntimeException
 * naming the wrapped object. The row, title and cell members return fixed values or do nothing,
 * without reading it.
 */
package com.sap.platin.r3.personas.api.scripting;

public class PersonasSapGridWrapper extends PersonasGuiVComponentWrapper {
	public PersonasSapGridWrapper(Object obj, Object session) {
		super(obj, session);
	}

	public int getRowCount() {
		return (-1);
	}

	public String getTitle() {
		return (null);
	}

	/**
	 * mScriptObject is joined into the message through string concatenation, so the text depends
	 * on its toString and reads "null" when it is null.
	 */
	public String getOnEnter() {
		throw new RuntimeException(mScriptObject + ".getOnEnter() is not allowed.");
	}

	public String getOnSelect() {
		throw new RuntimeException(mScriptObject + ".getOnSelect() is not allowed.");
	}

	public Object getConditionalFormat() {
		throw new RuntimeException(mScriptObject + ".getConditionalFormat() is not allowed.");
	}

	public String getOnConditionalFormat() {
		throw new RuntimeException(mScriptObject + ".getOnConditionalFormat() is not allowed.");
	}

	public void modifyCell(int row, String column_id, String value) {
	}

	public String getCellType(int row, String columnId) {
		return (null);
	}

	public String getCellValue(int row, String column_id) {
		return (null);
	}
}
