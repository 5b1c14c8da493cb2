package com.sap.components.controls.abapeditor.codeblock.rules;

/**
 * Form statement syntax check.
 * This statement must have opener and closer keywords.
 */
public class CodeBlockRuleForm extends CodeBlockRuleA {
    public static final String openerPattern = "FORM";
    public static final String closerPattern = "ENDFORM";
    public static final String[] highlightPatterns = {};

    public CodeBlockRuleForm() {
        super(openerPattern, closerPattern, highlightPatterns);
    }
}
