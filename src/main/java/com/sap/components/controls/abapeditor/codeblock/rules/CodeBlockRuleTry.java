package com.sap.components.controls.abapeditor.codeblock.rules;

/**
 * Try statement syntax check.
 * This statement must have opener and closer keywords.
 */
public class CodeBlockRuleTry extends CodeBlockRuleA {
    public static final String openerPattern = "TRY";
    public static final String closerPattern = "ENDTRY";
    public static final String[] highlightPatterns = {"CATCH", "CLEANUP"};

    public CodeBlockRuleTry() {
        super(openerPattern, closerPattern, highlightPatterns);
    }
}
