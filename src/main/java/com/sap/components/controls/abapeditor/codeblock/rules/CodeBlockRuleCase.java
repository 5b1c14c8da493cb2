/*
 * Rule for CASE ... ENDCASE blocks, with WHEN highlighted. It rejects a CASE keyword as opener
 * when the keyword right before it is one of the listed exceptions.
 */
package com.sap.components.controls.abapeditor.codeblock.rules;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Case statement syntax check.
 * This statement must have opener and closer keywords.
 */
public class CodeBlockRuleCase extends CodeBlockRuleA {
    public static final String openerPattern = "CASE";
    public static final String closerPattern = "ENDCASE";
    public static final String[] highlightPatterns = {"WHEN"};
    /**
     * These keywords, placed directly before CASE, stop it from opening a block. In the token
     * sequence UPPER CASE, the previous token UPPER matches, so isOpener returns false.
     */
    public static final String[] exceptions = {
            "UPPER",
            "LOWER",
            "RESPECTING",
            "IGNORING"
    };

    private final Set<String> mExceptions = new HashSet<>(Arrays.asList(exceptions));

    public CodeBlockRuleCase() {
        super(openerPattern, closerPattern, highlightPatterns);
    }

    @Override
    public boolean isOpener(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        return super.isOpener(token, tokens) && !isPreviousTokenException(token, tokens);
    }

    /**
     * Returns false when there is no token list or no previous token, so the base match stands.
     * getPrevious is called up to three times and must return the same token each time.
     */
    private boolean isPreviousTokenException(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        return (
                tokens != null &&
                        tokens.getPrevious(token) != null &&
                        tokens.getPrevious(token).getCategory().equals(TokenCategoryE.keyword) &&
                        mExceptions.contains(tokens.getPrevious(token).getText().toUpperCase())
        );
    }
}
