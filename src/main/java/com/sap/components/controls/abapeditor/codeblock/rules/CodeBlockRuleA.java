/*
 * Shared matching logic for code-block rules. A subclass passes its opener, closer and highlight
 * keywords to the constructor, and each check accepts a non-null token only when its category is
 * keyword and its upper-cased text equals a stored pattern. Subclasses narrow isOpener with
 * context checks against the token list.
 */
package com.sap.components.controls.abapeditor.codeblock.rules;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Abstract base implementation of {@link CodeBlockRuleI} matching opener, closer and highlight keywords.
 */
public abstract class CodeBlockRuleA implements CodeBlockRuleI {
    /**
     * These are compared against upper-cased token text, so patterns must be given in upper case
     * to ever match.
     */
    private final String openerPattern;
    private final String closerPattern;
    private final Set<String> highlightPatterns;

    public CodeBlockRuleA(String openerPattern, String closerPattern, String[] highlightPatterns) {
        this.openerPattern = openerPattern;
        this.closerPattern = closerPattern;
        // Duplicates in the array collapse into one set entry, and a null array throws here.
        this.highlightPatterns = new HashSet<>(Arrays.asList(highlightPatterns));
    }

    @Override
    public boolean isCloser(AbapEditorTokenI token) {
        return (token != null &&
                token.getCategory().equals(TokenCategoryE.keyword) &&
                token.getText().toUpperCase().equals(closerPattern)
        );
    }

    /**
     * The token list is not used here; it is passed so that subclass overrides can inspect
     * neighbouring tokens.
     */
    @Override
    public boolean isOpener(AbapEditorTokenI token, AbapEditorTokensI tokens) {
        return (token != null &&
                token.getText().toUpperCase().equals(openerPattern) &&
                token.getCategory().equals(TokenCategoryE.keyword)
        );
    }

    @Override
    public boolean shallHighlight(AbapEditorTokenI token) {
        return (token != null &&
                token.getCategory().equals(TokenCategoryE.keyword) &&
                highlightPatterns.contains(token.getText().toUpperCase()));
    }
}
