package com.sap.components.controls.abapeditor.codeblock.rules;

/**
 * Loop statement syntax check.
 * This statement must have opener and closer keywords.
 */
public class CodeBlockRuleLoop extends CodeBlockRuleA {
    public static final String openerPattern = "LOOP";
    public static final String closerPattern = "ENDLOOP";
    public static final String[] highlightPatterns = {};

    public CodeBlockRuleLoop() {
        super(openerPattern, closerPattern, highlightPatterns);
    }
}
