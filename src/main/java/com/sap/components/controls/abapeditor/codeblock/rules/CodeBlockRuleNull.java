/*
 * Every check answers false whatever the token, so a keyword given this rule never counts as the
 * opener, closer or highlighted part of a block.
 */
package com.sap.components.controls.abapeditor.codeblock.rules;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;

/**
 * The rule for keywords no code block rule knows: it matches nothing.
 */
public class CodeBlockRuleNull implements CodeBlockRuleI {

    @Override
    public boolean isCloser(AbapEditorTokenI token) {
        return false;
    }

    @Override
    public boolean isOpener(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        // The token list is not consulted.
        return false;
    }

    @Override
    public boolean shallHighlight(AbapEditorTokenI token) {
        return false;
    }
}
