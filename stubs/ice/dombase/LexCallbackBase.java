// Stand-in for the outside HTML renderer library (no registry serves it): receives what the lexer finds in
// a document (elements, attributes, text).
package ice.dombase;

public abstract class LexCallbackBase {

    public abstract void startDocument();

    public abstract void endDocument();

    public abstract boolean isStopRequested();

    public abstract void startElement(LexBase lex, char[] buf, int nameOffset, int nameLength, int prefixLength, boolean isEmpty);

    public abstract void endElement(LexBase lex, char[] buf, int nameOffset, int nameLength, int prefixLength);

    public abstract void elementAttribute(char[] buf, int nameOffset, int nameLength, int prefixLength, int valueOffset, int valueLength);

    public abstract void textCharacters(char[] buf, int offset, int length);

    public abstract void cdataBody(char[] buf, int offset, int length);
}
