package com.sap.components.controls.abapeditor.codeblock.rules;

/**
 * While statement syntax check.
 * This statement must have opener and closer keywords.
 */
public class CodeBlockRuleWhile extends CodeBlockRuleA {
    public static final String openerPattern = "WHILE";
    public static final String closerPattern = "ENDWHILE";
    public static final String[] highlightPatterns = {};

    public CodeBlockRuleWhile() {
        super(openerPattern, closerPattern, highlightPatterns);
    }
}
