package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.coverage.CoverageMarkI;
import com.sap.components.controls.abapeditor.coverage.CoverageMarksGetterI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;
import com.sap.platin.trace.T;
import javax.swing.text.BadLocationException;

public interface EditorTooltipTriggerI {
	void trigger(int offset);
}
