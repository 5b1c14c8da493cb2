/*
 * Lists the editor's text styles, each carrying a look-and-feel color key for background and for
 * foreground (null where the style sets none), plus bold and tooltip flags. The style manager
 * creates one document style per constant under its name. The get method maps a lexer token
 * category to such a name so that the token's style can be looked up in the document.
 */
package com.sap.components.controls.abapeditor.style;

import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;

/**
 * The StyleE is an enumeration including all styles used in the font style
 * handling of the ABAP editor.
 */
public enum StyleE
{
    /**
     * Arguments go background key, foreground key, bold, tooltip: only TextHighlight is bold, and
     * only CoverageFail, CoverageSuccess and Identifiers carry a tooltip.
     */
    BreakpointLine("AbapEditor.breakpointBackground",
                   "AbapEditor.breakpointForeground", false, false),
    Comments(null, "AbapEditor.comments", false, false),
    CoverageFail("AbapEditor.utCoverageFail", null, false, true),
    CoverageSuccess("AbapEditor.utCoverageSuccess", null, false, true),
    CurrentLine("AbapEditor.currentLineBackground", null, false, false),
    Default(null, "AbapEditor.normalForeground", false, false),
    Identifiers(null, "AbapEditor.normalForeground", false, true),
    Keywords(null, "AbapEditor.keywords", false, false),
    LineNumber("AbapEditor.readOnlyMode", "AbapEditor.lineNumber", false, false),
    MarkersPanel("AbapEditor.selectionMargin", null, false, false),
    Numbers(null, "AbapEditor.numbers", false, false),
    Operators(null, "AbapEditor.operators", false, false),
    ReadOnly("AbapEditor.readOnlyMode", null, false, false),
    SelectedText("AbapEditor.selectedTextBackground", "AbapEditor.selectedTextForeground", false,
                 false),
    Strings(null, "AbapEditor.strings", false, false),
    SyntaxError(null, "AbapEditor.syntacticalError", false, false),
    TextHighlight(null, "AbapEditor.textHighlight", true, false),
    TokenOperator(null, "AbapEditor.tokenOperator", false, false);

    // ABAP editor > UI manager look&feel key
    public final String backgroundKey;
    public final String foregroundKey;

    // Text default style modifications
    public final boolean hasTooltip;
    public final boolean isBold;

    /**
     * The fields are declared tooltip first, but the constructor takes the bold flag before the
     * tooltip flag, so the third argument of each constant is the bold flag.
     */
    private StyleE(String aBackgroundKey, String aForegroundKey, boolean aBold, boolean aTooltip)
    {
        backgroundKey = aBackgroundKey;
        foregroundKey = aForegroundKey;
        isBold = aBold;
        hasTooltip = aTooltip;
    }

    /**
     * Get Style name corresponding to a Token category.
     * 
     * @param category
     *            Token category
     * @return Style name
     */
    public static String get(final TokenCategoryE category)
    {
        String result;
        // Switching on a null category throws NullPointerException.
        switch(category)
        {
            case comment:
                result = StyleE.Comments.name();
                break;
            case identifier:
                result = StyleE.Identifiers.name();
                break;
            case keyword:
                result = StyleE.Keywords.name();
                break;
            case numeric:
                result = StyleE.Numbers.name();
                break;
            case operator:
                result = StyleE.Operators.name();
                break;
            case literal:
                result = StyleE.Strings.name();
                break;
            case syntaxError:
                result = StyleE.SyntaxError.name();
                break;
            case tokenOperator:
                result = StyleE.TokenOperator.name();
                break;
            // Undefined tokens get the plain Default style rather than no style.
            case undefined:
                result = StyleE.Default.name();
                break;
            // Any category without a case yields null instead of a name.
            default:
                result = null;
                break;
        }
        return result;
    }
}
