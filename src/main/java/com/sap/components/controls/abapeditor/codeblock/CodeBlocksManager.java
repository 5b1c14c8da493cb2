/*
 * Collects code blocks in a set sorted by opener offset. It links closers and highlightables to
 * openers added earlier. The parser feeds tokens in one pass; lookups then find the innermost
 * block around an offset or list all blocks in text order.
 */
package com.sap.components.controls.abapeditor.codeblock;

import com.sap.components.controls.abapeditor.codeblock.rules.CodeBlockRuleI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class CodeBlocksManager
  implements CodeBlocksManagerI, CodeBlocksGetterI
{
  private TreeSet<CodeBlock> mCodeBlocks;

  public CodeBlocksManager()
  {
    initialize();
  }

  public CodeBlocksManager(List<CodeBlock> codeBlocks) {
    initialize();
    for (CodeBlock codeBlock : codeBlocks)
      this.mCodeBlocks.add(codeBlock);
  }

  public void addCloser(AbapEditorTokenI token, CodeBlockRuleI rule)
  {
    if ((token == null) || (rule == null)) {
      return;
    }
    // Only the most recent unclosed block can take the closer, and only if its rule matches;
    // otherwise the token is dropped. Example: with block A and then block B open, a closer for
    // A's rule meets open B first, is ignored, and leaves both open.
    for (CodeBlock codeBlock : this.mCodeBlocks.descendingSet()) {
      if (codeBlock.getCloser() == null)
      {
        if (codeBlock.getRule().equals(rule)) {
          codeBlock.setCloser(token);
        }
        return;
      }
    }
  }

  public void addHighlightable(AbapEditorTokenI token, CodeBlockRuleI rule)
  {
    if ((token == null) || (rule == null)) {
      return;
    }
    // Unlike closers, highlightables skip past open blocks of other rules to reach the latest open
    // block with the same rule.
    for (CodeBlock codeBlock : this.mCodeBlocks.descendingSet()) {
      if ((codeBlock.getRule().equals(rule)) && (codeBlock.getCloser() == null))
      {
        codeBlock.addHighlightable(token);
        return;
      }
    }
  }

  public void addOpener(AbapEditorTokenI token, CodeBlockRuleI rule)
  {
    if ((token == null) || (rule == null)) {
      return;
    }
    CodeBlock block = new CodeBlock(token, rule);

    this.mCodeBlocks.add(block);
  }

  public void destroy()
  {
    if (this.mCodeBlocks != null) {
      for (CodeBlock codeBlock : this.mCodeBlocks) {
        codeBlock.destroy();
      }
      this.mCodeBlocks = null;
    }
  }

  public CodeBlockI get(int startOffset)
  {
    if (this.mCodeBlocks.isEmpty()) {
      return null;
    }
    CodeBlock codeBlock = null;

    // The loop stops at the first block starting after the offset. The last block whose inclusive
    // span covers the offset is the innermost one. Example: with blocks 10..100 and 30..60, offset
    // 40 gives 30..60, offset 70 gives 10..100, and offset 5 gives null.
    for (CodeBlock current : this.mCodeBlocks) {
      if (current.getStartOffset().intValue() > startOffset) {
        break;
      }
      if ((startOffset <= current.getEndOffset().intValue()))
      {
        codeBlock = current;
      }
    }
    return codeBlock;
  }

  public List<CodeBlockI> getAll() {
    return new ArrayList<CodeBlockI>(this.mCodeBlocks);
  }

  public void initialize()
  {
    if (this.mCodeBlocks != null) {
      for (CodeBlock codeBlock : this.mCodeBlocks) {
        codeBlock.destroy();
      }
    }
    this.mCodeBlocks = new TreeSet<CodeBlock>();
  }
}
