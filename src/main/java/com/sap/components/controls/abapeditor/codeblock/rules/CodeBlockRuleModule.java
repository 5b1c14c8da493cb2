/*
 * Rule for MODULE ... ENDMODULE blocks, with no highlight keywords. It requires positive context:
 * MODULE opens a block only when the first non-identifier token after it is the keyword OUTPUT or
 * INPUT.
 */
package com.sap.components.controls.abapeditor.codeblock.rules;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;

import java.util.Arrays;

/**
 * Module statement syntax check.
 * This statement must have opener and closer keywords.
 */
public class CodeBlockRuleModule extends CodeBlockRuleA {
    public static final String openerPattern = "MODULE";
    public static final String closerPattern = "ENDMODULE";
    public static final String[] highlightPatterns = {};

    public static final String[] nextKeywordToken = {
            "OUTPUT",
            "INPUT"
    };

    public CodeBlockRuleModule() {
        super(openerPattern, closerPattern, highlightPatterns);
    }

    @Override
    public boolean isOpener(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        return super.isOpener(token, tokens) && isBlockCode(token, tokens);
    }

    /**
     * For MODULE status_0100 OUTPUT, the identifier is skipped and OUTPUT matches, giving true. If
     * the tokens run out or another kind of token comes first, the result is false.
     */
    private boolean isBlockCode(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        if (tokens != null) {
            // skip the module name identifiers up to the next keyword
            AbapEditorTokenI nextKeyword = tokens.getNext(token);
            while (nextKeyword != null && nextKeyword.getCategory().equals(TokenCategoryE.identifier)) {
                nextKeyword = tokens.getNext(nextKeyword);
            }
            return nextKeyword != null &&
                    nextKeyword.getCategory().equals(TokenCategoryE.keyword) &&
                    Arrays.asList(nextKeywordToken).contains(nextKeyword.getText().toUpperCase());
        }
        // Without a token list the context cannot be checked, so the base keyword match alone
        // decides.
        return true;
    }
}
