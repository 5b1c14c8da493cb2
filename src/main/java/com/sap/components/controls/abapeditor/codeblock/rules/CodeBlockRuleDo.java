package com.sap.components.controls.abapeditor.codeblock.rules;

/**
 * Do statement syntax check.
 * This statement must have opener and closer keywords.
 */
public class CodeBlockRuleDo extends CodeBlockRuleA {
    public static final String openerPattern = "DO";
    public static final String closerPattern = "ENDDO";
    public static final String[] highlightPatterns = {};

    public CodeBlockRuleDo() {
        super(openerPattern, closerPattern, highlightPatterns);
    }
}
