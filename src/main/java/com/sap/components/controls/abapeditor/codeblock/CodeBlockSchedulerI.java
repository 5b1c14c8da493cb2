/*
 * Code-block lookup that can also be rebuilt from tokens, report whether it matches the text, and
 * be torn down.
 */
package com.sap.components.controls.abapeditor.codeblock;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;

public abstract interface CodeBlockSchedulerI extends CodeBlocksGetterI
{

	public abstract void destroy();
	
	public abstract boolean isConsistent();
	
	public abstract void parse(AbapEditorTokensI tokens);

}
