/*
 * Contract for building a code-block lookup from a token list, with explicit teardown.
 */
package com.sap.components.controls.abapeditor.codeblock;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;

public abstract interface CodeBlockParserI
{
  public abstract void destroy();

  public abstract CodeBlocksGetterI parse(AbapEditorTokensI tokens);
}
