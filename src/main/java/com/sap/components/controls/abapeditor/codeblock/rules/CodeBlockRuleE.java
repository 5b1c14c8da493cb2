package com.sap.components.controls.abapeditor.codeblock.rules;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration variable which contains the rules for every code block.
 */
public enum CodeBlockRuleE {
    /**
     * Each constant holds one shared rule instance that the lookups return. Null is the fallback
     * and is never matched by text. A new rule needs a constant, a loop in the static block and an
     * entry in both if-chains below.
     */
    Begin(new CodeBlockRuleBegin()),
    Case(new CodeBlockRuleCase()),
    Class(new CodeBlockRuleClass()),
    Do(new CodeBlockRuleDo()),
    Form(new CodeBlockRuleForm()),
    Function(new CodeBlockRuleFunction()),
    If(new CodeBlockRuleIf()),
    Interface(new CodeBlockRuleInterface()),
    Loop(new CodeBlockRuleLoop()),
    Method(new CodeBlockRuleMethod()),
    Module(new CodeBlockRuleModule()),
    Try(new CodeBlockRuleTry()),
    While(new CodeBlockRuleWhile()),
    Null(new CodeBlockRuleNull());

    public final CodeBlockRuleI rule;

    CodeBlockRuleE(CodeBlockRuleI rule) {
        this.rule = rule;
    }

    // Highlightables
    /**
     * Maps the highlight keyword text to its {@link CodeBlockRuleI} to be able to look it up in constant time
     */
    private static final Map<String, CodeBlockRuleI> kHighlightMap = new HashMap<>();

    static {
        // Must stay after the map declaration because static initialisers run in textual order;
        // the enum constants are already built by then. Keys are stored as declared but looked up
        // upper-cased, so they must be upper case. If two rules share a highlight keyword, the
        // later loop wins; a rule with an empty array adds nothing. Example: WHEN maps to Case,
        // ELSE and ELSEIF map to If.
        for (String highlightPattern : CodeBlockRuleBegin.highlightPatterns) {
            kHighlightMap.put(highlightPattern, Begin.rule);
        }
        for (String highlightPattern : CodeBlockRuleCase.highlightPatterns) {
            kHighlightMap.put(highlightPattern, Case.rule);
        }
        for (String highlightPattern : CodeBlockRuleClass.highlightPatterns) {
            kHighlightMap.put(highlightPattern, Class.rule);
        }
        for (String highlightPattern : CodeBlockRuleDo.highlightPatterns) {
            kHighlightMap.put(highlightPattern, Do.rule);
        }
        for (String highlightPattern : CodeBlockRuleForm.highlightPatterns) {
            kHighlightMap.put(highlightPattern, Form.rule);
        }
        for (String highlightPattern : CodeBlockRuleFunction.highlightPatterns) {
            kHighlightMap.put(highlightPattern, Function.rule);
        }
        for (String highlightPattern : CodeBlockRuleIf.highlightPatterns) {
            kHighlightMap.put(highlightPattern, If.rule);
        }
        for (String highlightPattern : CodeBlockRuleInterface.highlightPatterns) {
            kHighlightMap.put(highlightPattern, Interface.rule);
        }
        for (String highlightPattern : CodeBlockRuleLoop.highlightPatterns) {
            kHighlightMap.put(highlightPattern, Loop.rule);
        }
        for (String highlightPattern : CodeBlockRuleMethod.highlightPatterns) {
            kHighlightMap.put(highlightPattern, Method.rule);
        }
        for (String highlightPattern : CodeBlockRuleModule.highlightPatterns) {
            kHighlightMap.put(highlightPattern, Module.rule);
        }
        for (String highlightPattern : CodeBlockRuleTry.highlightPatterns) {
            kHighlightMap.put(highlightPattern, Try.rule);
        }
        for (String highlightPattern : CodeBlockRuleWhile.highlightPatterns) {
            kHighlightMap.put(highlightPattern, While.rule);
        }
    }

    /**
     * This method finds the matching rule by comparing the text values of closer patterns.
     * @param closerPattern The closer pattern text to be searched for a rule in order to see which rule is responsible
     * from checking it
     * @return Found rule instance which is responsible from checking the given closer pattern text. If
     * it is not found the CodeBlockRuleNull instance will return.
     */
    public static CodeBlockRuleI getRuleFromCloser(String closerPattern) {
        if (closerPattern != null) {
            // Upper-casing makes the lookup case-insensitive. The first rule whose closer equals
            // the text wins, so order matters only if two rules share a closer. Null input or an
            // unknown closer yields Null.rule, never null.
            String pattern = closerPattern.toUpperCase();
            if (CodeBlockRuleBegin.closerPattern.equals(pattern)) return Begin.rule;
            if (CodeBlockRuleCase.closerPattern.equals(pattern)) return Case.rule;
            if (CodeBlockRuleClass.closerPattern.equals(pattern)) return Class.rule;
            if (CodeBlockRuleDo.closerPattern.equals(pattern)) return Do.rule;
            if (CodeBlockRuleForm.closerPattern.equals(pattern)) return Form.rule;
            if (CodeBlockRuleFunction.closerPattern.equals(pattern)) return Function.rule;
            if (CodeBlockRuleIf.closerPattern.equals(pattern)) return If.rule;
            if (CodeBlockRuleInterface.closerPattern.equals(pattern)) return Interface.rule;
            if (CodeBlockRuleLoop.closerPattern.equals(pattern)) return Loop.rule;
            if (CodeBlockRuleMethod.closerPattern.equals(pattern)) return Method.rule;
            if (CodeBlockRuleModule.closerPattern.equals(pattern)) return Module.rule;
            if (CodeBlockRuleTry.closerPattern.equals(pattern)) return Try.rule;
            if (CodeBlockRuleWhile.closerPattern.equals(pattern)) return While.rule;
        }
        return Null.rule;
    }

    /**
     * This method finds the matching rule by comparing the text values of highlight-able patterns.
     * @param text Highlight-able equivalent text for which the rule will be searched.
     * @return Found rule instance which is responsible from checking the given highlight
     * pattern text. If it is not found the CodeBlockRuleNull instance will return.
     */
    public static CodeBlockRuleI getRuleFromHighlightables(String text) {
        if (text != null) {
            // Null input or unknown text yields Null.rule rather than null.
            String pattern = text.toUpperCase();
            CodeBlockRuleI rule = kHighlightMap.get(pattern);
            return rule != null ? rule : Null.rule;
        }
        return Null.rule;
    }

    /**
     * This method finds the matching rule by comparing the text values of opener patterns.
     * @param openerPattern The opener pattern text to be searched for a rule in order to see which rule is responsible
     * from checking it
     * @return Found rule instance which is responsible from checking the given opener pattern text. If
     * it is not found the CodeBlockRuleNull instance will return.
     */
    public static CodeBlockRuleI getRuleFromOpener(String openerPattern) {
        if (openerPattern != null) {
            // Matches opener text only; the token-context checks in each rule's isOpener are not
            // applied here.
            String pattern = openerPattern.toUpperCase();
            if (CodeBlockRuleBegin.openerPattern.equals(pattern)) return Begin.rule;
            if (CodeBlockRuleCase.openerPattern.equals(pattern)) return Case.rule;
            if (CodeBlockRuleClass.openerPattern.equals(pattern)) return Class.rule;
            if (CodeBlockRuleDo.openerPattern.equals(pattern)) return Do.rule;
            if (CodeBlockRuleForm.openerPattern.equals(pattern)) return Form.rule;
            if (CodeBlockRuleFunction.openerPattern.equals(pattern)) return Function.rule;
            if (CodeBlockRuleIf.openerPattern.equals(pattern)) return If.rule;
            if (CodeBlockRuleInterface.openerPattern.equals(pattern)) return Interface.rule;
            if (CodeBlockRuleLoop.openerPattern.equals(pattern)) return Loop.rule;
            if (CodeBlockRuleMethod.openerPattern.equals(pattern)) return Method.rule;
            if (CodeBlockRuleModule.openerPattern.equals(pattern)) return Module.rule;
            if (CodeBlockRuleTry.openerPattern.equals(pattern)) return Try.rule;
            if (CodeBlockRuleWhile.openerPattern.equals(pattern)) return While.rule;
        }
        return Null.rule;
    }
}
