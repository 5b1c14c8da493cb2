package com.sap.components.controls.abapeditor.lexer;

import com.sap.rnd.rndrt.Token;
import java.util.List;

public interface AbapEditorParserI {
	List<Token> parseSource(String aSource);
}
