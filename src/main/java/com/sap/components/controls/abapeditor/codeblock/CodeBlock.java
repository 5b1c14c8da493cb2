/*
 * Holds one code block found in the tokens: its opening keyword, the closer once one is matched,
 * the tokens to highlight inside it, and the rule that paired them. Blocks sort by the opener's
 * offset, so a sorted set keeps them in text order. A block's span runs from the opener's start to
 * the closer's end, or to the opener's end while it is unclosed.
 */
package com.sap.components.controls.abapeditor.codeblock;

import com.sap.components.controls.abapeditor.codeblock.rules.CodeBlockRuleI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;

import java.util.ArrayList;
import java.util.List;

public class CodeBlock
  implements CodeBlockI, CodeBlockSetterI, Comparable<CodeBlock>
{
  private AbapEditorTokenI mCloser;

  private List<AbapEditorTokenI> mHighlightables;

  private AbapEditorTokenI mOpener;

  private CodeBlockRuleI mRule;

  /**
   * The highlightables list is stored as passed, not copied; a null list keeps the empty list set
   * up by the other constructor.
   */
  public CodeBlock(AbapEditorTokenI opener, AbapEditorTokenI closer, List<AbapEditorTokenI> highlightables,
    CodeBlockRuleI rule)
  {
    this(opener, rule);
    if (highlightables != null) {
      this.mHighlightables = highlightables;
    }
    this.mCloser = closer;
  }

  public CodeBlock(AbapEditorTokenI opener, CodeBlockRuleI rule)
  {
    this.mOpener = opener;
    this.mRule = rule;

    this.mHighlightables = new ArrayList<AbapEditorTokenI>();
  }

  public void addHighlightable(AbapEditorTokenI token)
  {
    this.mHighlightables.add(token);
  }

  /**
   * A missing opener sorts first. A TreeSet treats a result of zero as equality, so a second block
   * whose opener has the same offset as an existing one is not added.
   */
  public int compareTo(CodeBlock other)
  {
    if (this == other) {
      return 0;
    }
    if (other == null) {
      return 1;
    }
    if ((this.mOpener == null) && (other.mOpener == null)) {
      return 0;
    }
    if (this.mOpener == null) {
      return -1;
    }
    if (other.mOpener == null) {
      return 1;
    }
    return Integer.compare(this.mOpener.getOffset(), other.mOpener.getOffset());
  }

  public void destroy()
  {
    this.mRule = null;
    this.mOpener = null;
    this.mCloser = null;
    this.mHighlightables = null;
  }

  public AbapEditorTokenI getCloser()
  {
    return this.mCloser;
  }

  /**
   * Example: an opener spanning 10 to 12 with a closer ending at 50 gives 50, and with no closer
   * yet it gives 12.
   */
  public Integer getEndOffset()
  {
    if (this.mOpener == null) {
      return null;
    }

    Integer value = this.mOpener.getEndOffset();

    if (this.mCloser != null) {
      value = this.mCloser.getEndOffset();
    }

    return value;
  }

  public List<AbapEditorTokenI> getHighlightables()
  {
    return this.mHighlightables;
  }

  public AbapEditorTokenI getOpener()
  {
    return this.mOpener;
  }

  public CodeBlockRuleI getRule()
  {
    return this.mRule;
  }

  public Integer getStartOffset()
  {
    if (this.mOpener == null) {
      return null;
    }
    return Integer.valueOf(this.mOpener.getOffset());
  }

  public void setCloser(AbapEditorTokenI token)
  {
    this.mCloser = token;
  }
}
