package com.sap.components.controls.abapeditor.codeblock;

import java.util.List;

/**
 * Gives the code blocks of the text.
 */
public interface CodeBlocksGetterI {
	/** @return the innermost block containing the offset, or null */
	CodeBlockI get(int startOffset);

	List<CodeBlockI> getAll();
}
