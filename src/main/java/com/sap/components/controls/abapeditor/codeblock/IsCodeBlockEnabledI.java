/*
 * Switch checked before parsing or restyling code blocks, with teardown.
 */
package com.sap.components.controls.abapeditor.codeblock;

public abstract interface IsCodeBlockEnabledI
{
  public abstract void destroy();

  public abstract boolean is();
}
