// Stand-in for the outside HTML renderer library (no registry serves it): receives what the CSS lexer finds
// in a style sheet.
package ice.pilots.html4;

public interface CSSLexCallback {

    void startStylesheet();

    void endStylesheet();

    void atRule(char[] buf, int offset, int length);

    void startBlock();

    void endBlock();

    void startSelector();

    void endSelector();

    void resetSelector();

    void selectorCombinator(char combinator);

    void typeSelector(char[] buf, int offset, int length, int prefixLength);

    void classSelector(char[] buf, int offset, int length);

    void idSelector(char[] buf, int offset, int length);

    void pseudoSelector(char[] buf, int offset, int length);

    void attributeSelector(char[] buf, int offset, int length);

    void startDeclBlock();

    void endDeclBlock();

    void declaration(char[] buf, int nameOffset, int nameLength, int valueOffset, int valueLength);
}
