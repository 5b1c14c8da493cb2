package com.sap.components.controls.abapeditor.lexer;

import com.sap.rnd.rndrt.Token;
import java.util.List;

/**
 * Runs the parser on source text and returns its tokens.
 */
public interface AbapEditorParserI {
	List<Token> parseSource(String aSource);
}
