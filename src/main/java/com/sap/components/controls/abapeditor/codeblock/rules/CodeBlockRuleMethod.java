/*
 * Rule for METHOD ... ENDMETHOD blocks, with no highlight keywords. It rejects METHOD as opener
 * when the keyword before it is CALL or BY.
 */
package com.sap.components.controls.abapeditor.codeblock.rules;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Method statement syntax check.
 * This statement must have opener and closer keywords.
 */
public class CodeBlockRuleMethod extends CodeBlockRuleA {
    public static final String openerPattern = "METHOD";
    public static final String closerPattern = "ENDMETHOD";
    public static final String[] highlightPatterns = {};
    /**
     * These are checked against the previous token only. In CALL METHOD, the keyword CALL matches,
     * so no block is opened. A METHOD with a non-keyword predecessor or no predecessor still opens
     * one.
     */
    public static final String[] exceptions = {"CALL", "BY"};
    private final Set<String> mExceptions = new HashSet<>(Arrays.asList(exceptions));

    public CodeBlockRuleMethod() {
        super(openerPattern, closerPattern, highlightPatterns);
    }

    @Override
    public boolean isOpener(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        return super.isOpener(token, tokens) && !isPreviousTokenException(token, tokens);
    }

    /**
     * Case is ignored through upper-casing, and a null token list counts as no exception.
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
