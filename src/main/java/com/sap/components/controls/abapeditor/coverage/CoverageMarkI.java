package com.sap.components.controls.abapeditor.coverage;

/**
 * A range of the text with its test coverage result.
 */
public interface CoverageMarkI {
	int getLength();

	int getOffset();

	/** @return true when the range was covered */
	boolean isCovered();
}
