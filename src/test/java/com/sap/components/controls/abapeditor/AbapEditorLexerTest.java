/*
 * Lexes ABAP source with the byte code that RndByteCodeCache returns for a null key, then builds
 * code blocks from the tokens and checks which block encloses an offset. lex gives the parser a
 * proxy data provider, so no session is needed, and codeBlockAroundOffset feeds lex's tokens to
 * CodeBlockParser with code blocks switched on.
 */
package com.sap.components.controls.abapeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.sap.components.controls.abapeditor.codeblock.CodeBlockI;
import com.sap.components.controls.abapeditor.codeblock.CodeBlockParser;
import com.sap.components.controls.abapeditor.codeblock.CodeBlocksGetterI;
import com.sap.components.controls.abapeditor.codeblock.CodeBlocksManager;
import com.sap.components.controls.abapeditor.codeblock.IsCodeBlockEnabledI;
import com.sap.components.controls.abapeditor.editor.EditorParameters;
import com.sap.components.controls.abapeditor.lexer.AbapEditorLexer;
import com.sap.components.controls.abapeditor.lexer.AbapEditorParser;
import com.sap.components.controls.abapeditor.lexer.parserrnd.ByteCodeData;
import com.sap.components.controls.abapeditor.lexer.parserrnd.RndByteCodeCache;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryGetter;
import com.sap.components.controls.abapeditor.pane.DataProviderHandlerI;

/** Highlighting, syntax errors and code blocks on the shipped byte code. */
class AbapEditorLexerTest {

	static AbapEditorTokensI lex(String source) {
		ByteCodeData data = RndByteCodeCache.getByteCode(null);
		assertNotNull(data, "fallback byte code resource must load");
		// The proxy answers getByteCodeData with the loaded byte code and returns null for every
		// other method the parser may call.
		DataProviderHandlerI handler = (DataProviderHandlerI) Proxy.newProxyInstance(
				DataProviderHandlerI.class.getClassLoader(), new Class<?>[] { DataProviderHandlerI.class },
				(p, m, a) -> m.getName().equals("getByteCodeData") ? data : null);
		return new AbapEditorLexer(new AbapEditorParser(handler, new EditorParameters()), new TokenCategoryGetter())
				.parse(source);
	}

	@Test
	void codeBlockAroundOffset() {
		String src = "IF a = 1.\n  x = 2.\nELSE.\n  x = 3.\nENDIF.";
		// The check always answers true, so the parser builds blocks; destroy has nothing to
		// release.
		IsCodeBlockEnabledI on = new IsCodeBlockEnabledI() {
			public void destroy() {
			}

			public boolean is() {
				return true;
			}
		};
		CodeBlocksGetterI blocks = new CodeBlockParser(new CodeBlocksManager(), on).parse(lex(src));
		// The offset of "x = 3" lies in the ELSE branch, yet the block found there spans IF to
		// ENDIF with ELSE as its first highlightable keyword, so a lookup inside a branch yields
		// the whole IF block.
		CodeBlockI block = blocks.get(src.indexOf("x = 3"));
		assertNotNull(block);
		assertEquals("IF", block.getOpener().getText());
		assertEquals("ENDIF", block.getCloser().getText());
		assertEquals("ELSE", block.getHighlightables().get(0).getText());
	}
}
