/*
 * Rule for INTERFACE ... ENDINTERFACE blocks, with no highlight keywords. It rejects INTERFACE as
 * opener when the token two places later in the full list is the keyword DEFERRED or LOAD.
 */
package com.sap.components.controls.abapeditor.codeblock.rules;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Interface statement syntax check.
 * This statement must have opener and closer keywords.
 */
public class CodeBlockRuleInterface extends CodeBlockRuleA {
    public static final String openerPattern = "INTERFACE";
    public static final String closerPattern = "ENDINTERFACE";
    public static final String[] highlightPatterns = {};
    public static final String[] exceptions = {"DEFERRED", "LOAD"};
    private final Set<String> mExceptions = new HashSet<>(Arrays.asList(exceptions));

    public CodeBlockRuleInterface() {
        super(openerPattern, closerPattern, highlightPatterns);
    }

    @Override
    public boolean isOpener(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        return (super.isOpener(token, tokens) && !isException(token, tokens));
    }

    /**
     * Checks a fixed offset of 2. For INTERFACE lif DEFERRED, INTERFACE at index i puts DEFERRED
     * at i + 2, so the opener is rejected.
     */
    private boolean isException(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        if (tokens != null) {
            // getAll is fetched on every call and searched with indexOf, which uses equals and
            // finds the first match.
            List<AbapEditorTokenI> list = tokens.getAll();
            int exceptionIndex = list.indexOf(token) + 2;
            // Avoids reading past the end when fewer than two tokens follow. Like a missing token
            // list, this means no exception.
            if (list.size() <= exceptionIndex) {
                return false;
            }
            AbapEditorTokenI possibleExceptionToken = list.get(exceptionIndex);
            return (
                    (possibleExceptionToken.getCategory().equals(TokenCategoryE.keyword) &&
                            mExceptions.contains(possibleExceptionToken.getText().toUpperCase()))
            );
        }
        return false;
    }
}
