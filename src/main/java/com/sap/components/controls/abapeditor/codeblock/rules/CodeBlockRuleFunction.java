/*
 * Rule for FUNCTION ... ENDFUNCTION blocks, with no highlight keywords. A FUNCTION keyword opens a
 * block only if the base match holds and neither neighbour is an exception keyword. The previous
 * token must not be CALL, DATABASE, FROM, TABLE or SCALAR, and the next must not be KEY, RESULT,
 * IMPORT or REQUEST.
 */
package com.sap.components.controls.abapeditor.codeblock.rules;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;

import java.util.Arrays;
import java.util.List;

/**
 * Function statement syntax check.
 * This statement must have opener and closer keywords.
 */
public class CodeBlockRuleFunction extends CodeBlockRuleA {
    public static final String openerPattern = "FUNCTION";
    public static final String closerPattern = "ENDFUNCTION";
    public static final String[] highlightPatterns = {};

    /**
     * These are checked against the token before FUNCTION. For CALL FUNCTION, the previous keyword
     * CALL matches, so isOpener returns false.
     */
    public static final String[] previousTokenExceptions = {
            "CALL",
            "DATABASE",
            "FROM",
            "TABLE",
            "SCALAR"
    };
    public static final String[] nextTokenExceptions = {
            "KEY",
            "RESULT",
            "IMPORT",
            "REQUEST"
    };

    public CodeBlockRuleFunction() {
        super(openerPattern, closerPattern, highlightPatterns);
    }

    @Override
    public boolean isOpener(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        return super.isOpener(token, tokens) && !isPreviousTokenException(token, tokens) && !isNextTokenException(token, tokens);
    }

    /**
     * Wraps the array as a fixed-size list view on each call, so contains is a linear scan over a
     * few entries.
     */
    private List<String> getTokenExceptions(String[] exception) {
        return Arrays.asList(exception);
    }

    /**
     * Only keyword tokens count, so an identifier spelled like an exception leaves the opener in
     * place. A missing list or next token also returns false.
     */
    private boolean isNextTokenException(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        return (
                tokens != null &&
                        tokens.getNext(token) != null &&
                        tokens.getNext(token).getCategory().equals(TokenCategoryE.keyword) &&
                        getTokenExceptions(nextTokenExceptions).contains(tokens.getNext(token).getText().toUpperCase())
        );
    }

    private boolean isPreviousTokenException(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        return (
                tokens != null &&
                        tokens.getPrevious(token) != null &&
                        tokens.getPrevious(token).getCategory().equals(TokenCategoryE.keyword) &&
                        getTokenExceptions(previousTokenExceptions).contains(tokens.getPrevious(token).getText().toUpperCase())
        );
    }
}
