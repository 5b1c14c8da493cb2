package com.sap.components.controls.abapeditor.codeblock.rules;

/**
 * Begin of statement syntax check.
 * This statement must have opener and closer keywords.
 */
public class CodeBlockRuleBegin extends CodeBlockRuleA {
    public static final String openerPattern = "BEGIN";
    public static final String closerPattern = "END";
    public static final String[] highlightPatterns = {};

    public CodeBlockRuleBegin() {
        super(openerPattern, closerPattern, highlightPatterns);
    }
}
