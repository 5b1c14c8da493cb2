/*
 * Rule for IF ... ENDIF blocks that highlights ELSE and ELSEIF. It rejects IF as opener when the
 * next token is the keyword FOUND.
 */
package com.sap.components.controls.abapeditor.codeblock.rules;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * If statement syntax check.
 * This statement must have opener and closer keywords.
 */
public class CodeBlockRuleIf extends CodeBlockRuleA {
    public static final String openerPattern = "IF";
    public static final String closerPattern = "ENDIF";
    /**
     * These are registered with the base class, so shallHighlight accepts these keywords for this
     * rule.
     */
    public static final String[] highlightPatterns = {"ELSE", "ELSEIF"};
    public static final String[] exceptions = {"FOUND"};

    private final Set<String> mExceptions = new HashSet<>(Arrays.asList(exceptions));

    public CodeBlockRuleIf() {
        super(openerPattern, closerPattern, highlightPatterns);
    }

    @Override
    public boolean isOpener(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        return (
                super.isOpener(token, tokens) &&
                        !isNextTokenException(token, tokens)
        );

    }

    /**
     * Reads the next token once. If IF is followed by the keyword FOUND, this returns true and
     * isOpener returns false. A null token list or a missing next token returns false, so the base
     * match stands.
     */
    private boolean isNextTokenException(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        if (tokens != null) {
            AbapEditorTokenI next = tokens.getNext(token);
            return next != null &&
                    next.getCategory().equals(TokenCategoryE.keyword) &&
                    mExceptions.contains(next.getText().toUpperCase());
        }
        return false;
    }
}
