/*
 * Turns a token list into a fresh set of code blocks. It classifies each keyword as an opener, a
 * highlightable or a closer and hands it to a new manager, which does the pairing. When code
 * blocks are disabled the result is empty. Each call replaces the stored manager with the new one
 * and returns it.
 */
package com.sap.components.controls.abapeditor.codeblock;

import com.sap.components.controls.abapeditor.codeblock.rules.CodeBlockRuleE;
import com.sap.components.controls.abapeditor.codeblock.rules.CodeBlockRuleI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;

public class CodeBlockParser
  implements CodeBlockParserI
{
  private CodeBlocksManager mCodeBlocksManager;

  private IsCodeBlockEnabledI mIsCodeBlockEnabled;

  public CodeBlockParser(CodeBlocksManager codeBlocksManager, IsCodeBlockEnabledI isCodeBlockEnabled)
  {
    this.mCodeBlocksManager = codeBlocksManager;
    this.mIsCodeBlockEnabled = isCodeBlockEnabled;
  }

  public void destroy()
  {
    this.mCodeBlocksManager.destroy();
    this.mIsCodeBlockEnabled.destroy();

    this.mCodeBlocksManager = null;
    this.mIsCodeBlockEnabled = null;
  }

  public CodeBlocksGetterI parse(AbapEditorTokensI tokens)
  {
    CodeBlocksManager newManager = new CodeBlocksManager();

    if (this.mIsCodeBlockEnabled.is())
    {
      for (AbapEditorTokenI token : tokens.getAllKeywords()) {
        // Roles are tried in a fixed order: opener, then highlightable, then closer. A keyword
        // that fits more than one role only takes the first. The manager links a keyword only to
        // openers already added, so the order of getAllKeywords decides the matching.
        CodeBlockRuleI rule = CodeBlockRuleE.getRuleFromOpener(token.getText());

        if (rule.isOpener(token, tokens)) {
          newManager.addOpener(token, rule);
        } else {
          rule = CodeBlockRuleE.getRuleFromHighlightables(token.getText());

          if (rule.shallHighlight(token)) {
            newManager.addHighlightable(token, rule);
          } else {
            rule = CodeBlockRuleE.getRuleFromCloser(token.getText());

            if (rule.isCloser(token)) {
              newManager.addCloser(token, rule);
            }
          }
        }
      }
    }

    this.mCodeBlocksManager = newManager;

    return this.mCodeBlocksManager;
  }
}
