/*
 * Turns the declarations reported through lexer callbacks into one linked chain of CSSDecl nodes;
 * the selector, block and rule callbacks do nothing, so only declaration adds to the result. A
 * caller runs a lexer with this builder as its callback, then calls getDeclarations, which hands
 * over the chain and clears the builder.
 */
package ice.pilots.html4;

class CSSInlineBuilder
  implements CSSLexCallback
{
  private StormData data;
  /**
   * Head of the chain built so far; each new chain is put in front, so the last declaration parsed
   * comes first.
   */
  private CSSDecl fontCache = null;


  CSSInlineBuilder(StormData data)
  {
    this.data = data;
  }


  CSSDecl getDeclarations()
  {
    CSSDecl first = fontCache;
    fontCache = null;
    return first;
  }


  public void startStylesheet()
  {

  }


  public void endStylesheet()
  {

  }


  public void atRule(char []chars, int start, int len)
  {

  }


  public void startBlock()
  {

  }


  public void endBlock()
  {

  }


  public void startSelector()
  {

  }


  public void endSelector()
  {

  }


  public void selectorCombinator(char combinator)
  {

  }


  public void typeSelector(char []chars, int start, int len, int nsLen)
  {

  }


  public void attributeSelector(char []chars, int start, int len)
  {

  }


  public void classSelector(char []chars, int start, int len)
  {

  }


  public void pseudoSelector(char []chars, int start, int len)
  {

  }


  public void idSelector(char []chars, int start, int len)
  {

  }


  public void startDeclBlock()
  {

  }


  public void endDeclBlock()
  {

  }


  public void resetSelector()
  {

  }


  public void declaration(char []chars, int nameStart, int nameLen,
                          int valueStart, int valueLen)
  {
    CSSDecl decl = CSSLookup.parseDeclaration(data.fontCache, chars,
                                              nameStart, nameLen,
                                              valueStart, valueLen);
    if (decl != null) {
      // The parsed result may be several nodes linked by next, so the walk finds its tail and
      // joins the existing chain there.
      CSSDecl last = decl;
      while (last.next != null) last = last.next;
      last.next = fontCache;
      fontCache = decl;
    }
  }
}
