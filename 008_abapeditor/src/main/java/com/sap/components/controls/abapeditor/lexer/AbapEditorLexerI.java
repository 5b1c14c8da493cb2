package com.sap.components.controls.abapeditor.lexer;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorToken;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokens;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryGetterI;
import com.sap.rnd.rndrt.Token;
import java.util.ArrayList;
import java.util.List;

public interface AbapEditorLexerI {
	AbapEditorTokensI parse(String aText);
}
