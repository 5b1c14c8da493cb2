/*
 * Rule for CLASS ... ENDCLASS blocks, with no highlight keywords. A CLASS keyword opens a block
 * only if three things hold: the base match succeeds, the next token is not the operator "-", and
 * the token three places later in the full list is not DEFERRED, LOAD or LOCAL.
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
 * Class statement syntax check.
 * This statement must have opener and closer keywords.
 */
public class CodeBlockRuleClass extends CodeBlockRuleA {
    public static final String openerPattern = "CLASS";
    public static final String closerPattern = "ENDCLASS";
    public static final String[] highlightPatterns = {};
    public static final String[] exceptions = {"DEFERRED", "LOAD", "LOCAL"};
    private final Set<String> mExceptions = new HashSet<>(Arrays.asList(exceptions));

    public CodeBlockRuleClass() {
        super(openerPattern, closerPattern, highlightPatterns);
    }

    @Override
    public boolean isOpener(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        return super.isOpener(token, tokens) && !isStaticToken(token, tokens) && !isExceptionDefinition(token, tokens);
    }

    /**
     * Checks a fixed offset in the token list. For the tokens CLASS lcl DEFINITION DEFERRED, CLASS
     * at index i puts DEFERRED at i + 3, so the opener is rejected. indexOf finds the first token
     * equal to the given one.
     */
    private boolean isExceptionDefinition(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        if (tokens != null) {
            List<AbapEditorTokenI> list = tokens.getAll();
            int exceptionIndex = list.indexOf(token) + 3;
            // Guards the get call when fewer than three tokens follow. In that case the result is
            // no exception.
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

    /**
     * Returns true when CLASS is directly followed by the operator "-", so that CLASS is not
     * treated as a block opener. A missing token list or next token returns false.
     */
    private boolean isStaticToken(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        return (
                tokens != null &&
                        tokens.getNext(token) != null &&
                        tokens.getNext(token).getCategory().equals(TokenCategoryE.tokenOperator) &&
                        tokens.getNext(token).getText().equals("-")
        );
    }
}
