/*
 * Scans CSS text held in one char array and reports at-rules, selectors and declarations to a
 * CSSLexCallback. A single cursor, pos, and the character last seen, current, are shared by every
 * scanner: each helper advances pos and leaves current at the character that stopped it, which its
 * caller then tests. parse reads the reader fully, closes it and runs the loop for a whole sheet,
 * while parseInlineDeclaration runs only the declaration scanner over a given string.
 * setLexCallback must be called before either.
 */
package ice.pilots.html4;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

class CSSLex
{
  private Reader reader = null;
  private InputStream input = null;
  private char []chars = null;
  private int pos = 0;
  private int end = 0;
  /**
   * Scanners pass their stop character to the caller through this field, so it must be current
   * after each helper returns.
   */
  private char current = 0;
  /**
   * Count of blocks opened by an at-rule, so a '}' at sheet level ends one only while this is
   * positive.
   */
  private int depth = 0;
  private CSSLexCallback callback = null;

  /**
   * Compared backwards against the end of a value to strip a trailing !important.
   */
  private static final char []IMPORTANT = {
    '!', 'i', 'm', 'p', 'o', 'r', 't', 'a', 'n', 't'
  };
  /**
   * Flag per open quote level, true for a double quote; skipString reads it at quoteLevel - 1,
   * which is 0 while a string is open.
   */
  private boolean []quoteStack = new boolean[32];


  public CSSLex()
  {
  }


  public void setLexCallback(CSSLexCallback callback)
  {
    this.callback = callback;
  }


  void setReader(Reader reader)
  {
    this.reader = reader;
  }


  /**
   * Inline text has no braces or selectors, so only declarations are scanned and no stylesheet
   * start or end is reported; chars is cleared afterwards.
   */
  public void parseInlineDeclaration(String inline)
  {
    this.chars = inline.toCharArray();
    depth = 0;
    pos = 0;
    end = chars.length;
    while (parseDeclaration());
    this.chars = null;
  }


  public void parse() throws IOException
  {
    readInput();
    if (chars == null) return;

    callback.startStylesheet();

    depth = 0;
    pos = 0;
    end = chars.length;

    int lastPos = 0;

    // Each pass handles the construct at current; the lastPos test below moves on one character
    // when a branch consumed nothing, so the loop always progresses.
    while (pos < end) {
      this.current = chars[pos];
      if (current == ' ' || current == '\t' || current == '\r'
          || current == '\n' || current == '\f') {
        skipWhitespace();
      }
      else if (current == '/' && chars[pos + 1] == '*') {
        skipComment();
      }
      else if (current == '/' && chars[pos + 1] == '/') {
        skipLineComment();
      }
      else if (current == '@') {
        parseAtRule();
      }
      else if (current == '}') {
        if (depth > 0) {
          depth--;
          callback.endBlock();
        }
        pos++;
      }
      else if (current == '<' && chars[pos + 1] == '!') {
        pos += 4;
      }
      else if (current == '-' && chars[pos + 1] == '-') {
        pos += 3;
        callback.resetSelector();
      }
      else {
        // A '{' after the selector opens a rule block: declarations are read until one returns
        // false, then pos steps over the closing '}'.
        parseSelector();
        if (current == '{') {
          callback.startDeclBlock();
          pos++;
          while (parseDeclaration());
          callback.endDeclBlock();
          pos++;
        }
      }
      if (lastPos == pos) ++pos;
      lastPos = pos;
    }
    callback.endStylesheet();
  }


  private void skipComment()
  {
  __skip_comment:
    for (pos += 2; pos < end; pos++) {
      current = chars[pos];
      if (current == '*' && pos + 1 < end && chars[pos + 1] == '/') {
        pos += 2;
        if (pos < end) current = chars[pos];
        break __skip_comment;
      }
    }
  }


  /**
   * Stops just after the first '\n', '\r' or '\f'; in "\r\n" the '\n' is left for skipWhitespace.
   */
  private void skipLineComment()
  {
  __skip_line_comment:
    for (; pos < end; pos++) {
      current = chars[pos];
      if (current == '\n' || current == '\r' || current == '\f') {
        pos++;
        if (pos < end) current = chars[pos];
        break __skip_line_comment;
      }
    }
  }


  /**
   * If whitespace runs to the end, current keeps the last whitespace character instead of a new
   * one.
   */
  private void skipWhitespace()
  {
  __skip_whitespace:
    for (; pos < end; pos++) {
      current = chars[pos];
      if (current == ' ' || current == '\t' || current == '\n'
          || current == '\r' || current == '\f')
      {
      }
      else {
        break __skip_whitespace;
      }
    }
  }


  private void parseAtRule()
  {
    int start = pos;

  __parse_at_rule:
    while (pos < end) {
      current = chars[pos];
      if (current == ';' || current == '{') break __parse_at_rule;
      if (current == '\'' || current == '"') {
        skipString();
      }
      else {
        pos++;
      }
    }
    callback.atRule(chars, start + 1, pos - start - 1);
    if (current == '{') {
      depth++;
      callback.startBlock();
    }
    pos++;
  }


  /**
   * Plain whitespace between parts is reported as the combinator ' ', '+' or '>' as itself, and
   * ',' ends one selector and starts the next. A "--" returns without endSelector; '{' ends the
   * loop with current on it. The bound stops one short of the end so chars[pos + 1] stays in
   * range.
   */
  private void parseSelector()
  {
    callback.startSelector();

  __parse_selector:
    while (pos < chars.length - 1) {
      parseSimpleSelector();
      skipWhitespace();
      if (current == '/' && chars[pos + 1] == '*') {
        skipComment();
      }
      if (current == '/' && chars[pos + 1] == '/') {
        skipLineComment();
      }
      if (current == '-' && chars[pos + 1] == '-') {
        return;
      }
      if (current == '{') {
        break __parse_selector;
      }
      if (current == '+' || current == '>') {
        callback.selectorCombinator(current);
        pos++;
        skipWhitespace();
        if (current == '/' && chars[pos + 1] == '*') {
          skipComment();
        }
        if (current == '/' && chars[pos + 1] == '/') {
          skipLineComment();
        }
      }
      else if (current == ',') {
        callback.endSelector();
        pos++;
        callback.startSelector();
        skipWhitespace();
        if (current == '/' && chars[pos + 1] == '*') {
          skipComment();
        }
        if (current == '/' && chars[pos + 1] == '/') {
          skipLineComment();
        }
      }
      else {
        callback.selectorCombinator(' ');
      }
    }
    callback.endSelector();
  }


  /**
   * The local flag end shadows the field, so the input limit is read as this.end; the flag is set
   * when a terminator rules out class, id, pseudo or attribute parts. nsColon is the length
   * through a '|', e.g. "svg|rect" gives 4.
   */
  private void parseSimpleSelector()
  {
    int start = pos;
    int nsColon = 0;
    boolean end = false;
  __parse_type_selector:
    while (pos < this.end) {
      current = chars[pos];
      if (current == ' ' || current == '\t' || current == '\r'
          || current == '\n' || current == '\f')
      {
        end = true;
        break __parse_type_selector;
      }
      if (current == '+' || current == '>') {
        end = true;
        break __parse_type_selector;
      }
      if (current == ',') {
        end = true;
        break __parse_type_selector;
      }
      if (current == '{') {
        end = true;
        break __parse_type_selector;
      }
      if (current == '.'
          || current == '#'
          || current == '['
          || current == ':')
      {
        break __parse_type_selector;
      }
      if (current == '|') nsColon = pos - start + 1;
      // "--" ends the selector
      if (current == '-' && pos + 1 < this.end && chars[pos + 1] == '-') {
        return;
      }
      pos++;
    }
    // Reported only when text was collected, so ".x" alone yields just a class selector.
    if (start < pos) callback.typeSelector(chars, start, pos - start, nsColon);
    if (end) return;

    // Class selector
    // ID selector
    // Attribute selector
    // Pseudo-class selector
    // Pseudo-element

  __parse_class_id:
    while (pos < this.end) {
      if (current == '/' && chars[pos + 1] == '*')
        skipComment();
      if (current == '/' && chars[pos + 1] == '/')
        skipLineComment();
      if (current == '{')
        break __parse_class_id;
      if (current == ',')
        break __parse_class_id;

      if (current == '.') {
        pos++;
        int nameStart = pos;
      __inner_loop:
        while (pos < this.end) {
          current = chars[pos];
          if (current == ' ' || current == '\t' || current == '\r'
              || current == '\n' || current == '\f'
              || current == '+' || current == '>'
              || current == '.'
              || current == '#'
              || current == '['
              || current == '/'
              || current == '{'
              || current == ','
              || current == ':')
          {
            break __inner_loop;
          }
          pos++;
        }
        // Names are reported without their leading '.', '#' or ':'.
        if (pos > nameStart) callback.classSelector(chars, nameStart, pos -nameStart);
      }
      else if (current == '#') {
        pos++;
        int nameStart = pos;
      __inner_loop:
        while (pos < this.end) {
          current = chars[pos];
          if (current == ' '
              || current == '\t'
              || current == '\r'
              || current == '\n'
              || current == '\f'
              || current == '+'
              || current == '>'
              || current == '.'
              || current == '#'
              || current == '['
              || current == '/'
              || current == '{'
              || current == ','
              || current == ':')
          {
            break __inner_loop;
          }
          pos++;
        }
        if (pos > nameStart) callback.idSelector(chars, nameStart, pos -nameStart);
      }
      else if (current == ':') {
        pos++;
        int nameStart = pos;
      __inner_loop:
        while (pos < this.end) {
          current = chars[pos];
          if (current == ' ' || current == '\t' || current == '\r'
              || current == '\n' || current == '\f'
              || current == '+' || current == '>'
              || current == '.'
              || current == '#'
              || current == '['
              || current == '/'
              || current == '{'
              || current == ','
              || current == ':')
          {
            break __inner_loop;
          }
          pos++;
        }
        if (pos > nameStart) callback.pseudoSelector(chars, nameStart, pos -nameStart);
      }
      else if (current == '[') {
        pos++;
        int nameStart = pos;
      __inner_loop:
        while (pos < this.end) {
          current = chars[pos];
          if (current == ']')
            break __inner_loop;
          if (current == '\'' || current == '"') {
            skipString();
          }
          else {
            pos++;
          }
        }
        if (pos > nameStart) callback.attributeSelector(chars, nameStart, pos -nameStart);
        pos++;
      }
      else {
        break __parse_class_id;
      }
    }
  }


  /**
   * Reads one "name: value" pair and returns whether the caller should look for another: true
   * after ';', false at '}', at the end, or when no value separator is found.
   */
  private boolean parseDeclaration()
  {
    skipWhitespace();

    while (current == '/' && chars[pos + 1] == '*') {
      skipComment();
      skipWhitespace();
    }

    while (current == '/' && chars[pos + 1] == '/') {
      skipLineComment();
    }

    if (pos >= end) return false;
    if (current == '}') return false;
    // An empty entry such as ";;" is passed over and scanning continues.
    if (current == ';') {
      pos++;
      return true;
    }

    int nameStart = pos;

  // The name stops at whitespace, '/', ':' or '='; '=' serves as a separator the same way ':'
  // does.
  __name_loop:
    while (pos < end) {
      current = chars[pos];
      if (current == ' ' || current == '\t' || current == '\r' || current == '\n'
          || current == '\r' || current == '\f' || current == '/'
          || current == ':' || current == '=')
      {
        break __name_loop;
      }
      pos++;
    }
    if (pos >= end) return false;
    int nameLen = pos - nameStart;
    boolean colon = false;

  __seek_value_start:
    while (pos < end) {
      current = chars[pos];
      if (current == ':' || current == '=') {
        colon = true;
        pos++;
      }
      else if (current == '/' && chars[pos + 1] == '*') {
        skipComment();
      }
      else if (current == '/' && chars[pos + 1] == '/') {
        skipLineComment();
      }
      else {
        if (current == ' ' || current == '\t' || current == '\n'
            || current == '\r' || current == '\f')
        {
          pos++;
        }
        else {
          break __seek_value_start;
        }
      }
    }

    // Text such as "color red" has no separator, so nothing is reported and scanning stops.
    if (pos >= end || !colon) return false;
    int valueStart = pos;

  // The value runs to ';' or '}', skipping quoted strings so those characters inside quotes stay
  // part of it.
  __value_loop:
    while (pos < end) {
      current = chars[pos];
      if (current == '}' || current == ';')
        break __value_loop;
      if (current == '\'' || current == '"') {
        skipString();
      }
      else {
        pos++;
      }
    }
    if (pos > end) return false;
    int valueEnd = pos;

    // Strip a trailing "!important"
    int valueEndCopy = valueEnd;
    // Walks back from the end against IMPORTANT from its last character: for "red !important" nine
    // characters match, valueEnd stops on the '!', and the trim below turns "red " into "red". A
    // mismatch first restores valueEnd.
    while (valueEnd > valueStart) {
      valueEnd--;
      if (valueEndCopy - valueEnd >= IMPORTANT.length) break;
      if (chars[valueEnd] != IMPORTANT[IMPORTANT.length - (valueEndCopy - valueEnd)])
      {
        valueEnd = valueEndCopy;
        break;
      }
    }

  __remove_trailing_ws:
    while (valueEnd > valueStart) {
      switch (chars[--valueEnd]) {
      case ' ':
      case '\t':
      case '\r':
      case '\n':
      case '\f':
        break; // Ignore trailing whitespace

      default:
        valueEnd++;
        break __remove_trailing_ws;
      }
    }

    // An empty value such as "color:;" reports nothing and keeps scanning only while input
    // remains; a '}' then stops the next call.
    if (valueEnd == valueStart)
      return valueEnd < end;

    int valueLen = valueEnd - valueStart;

    // Look for quotes and remove them if found
    if (isSingleQuoted(valueStart, valueLen))
    {
      callback.declaration(chars, nameStart, nameLen, valueStart + 1, valueLen - 2);
    }
    else {
      callback.declaration(chars, nameStart, nameLen, valueStart, valueLen);
    }

    // current is the ';' or '}' that ended the value, and only ';' lets the caller go on.
    if (current == ';') {
      pos++;
      return true;
    }
    else
      return false;
  }


  /**
   * Returns true when the value is one quoted string whose only quotes of its kind are the outer
   * pair.
   */
  private boolean isSingleQuoted(int start, int len)
  {
    if (len < 2) return false;
    char q = chars[start];
    if ((q != '\'' && q != '"') || chars[start + len - 1] != q) return false;
    for (int i = start + 1; i < start + len - 1; i++) {
      if (chars[i] == q) return false;
    }
    return true;
  }


  /**
   * Skips a quoted string starting at pos and leaves pos after its closing quote. A quote of the
   * other kind inside the string is ordinary text.
   */
  private void skipString()
  {
    char quote = chars[pos];
    int quoteLevel = 1;
    if (quote == '\'') {
      quoteStack[0] = false;
    }
    else if (quote == '"') {
      quoteStack[0] = true;
    }
    else {
      return;
    }
    pos++;
    // The string ends at the first quote of its own kind; an unclosed string runs to the end.
    while (quoteLevel > 0 && pos < end) {
      quote = chars[pos++];
      if (quote == '\'') {
        if (!quoteStack[quoteLevel - 1]) {
          quoteLevel--;
        }
      }
      else if (quote == '"') {
        if (quoteStack[quoteLevel - 1]) {
          quoteLevel--;
        }
      }
    }
  }


  /**
   * Reads all input into a buffer that starts at 2048 and doubles, then copies exactly the bytes
   * read and closes the source. The local pos shadows the cursor field.
   */
  private void readInput() throws IOException
  {
    int capacity;
    int pos = 0;

    if (reader != null) {
      char []cdata = new char[capacity = 2048];
      int read = reader.read(cdata, pos, capacity - pos);
      while (read > 0) {
        pos += read;
        // Growing as soon as the buffer is full means every later read is asked for at least one
        // slot.
        if (pos == capacity) {
          char []temp = new char[capacity *= 2];
          System.arraycopy(cdata, 0, temp, 0, cdata.length);
          cdata = temp;
        }
        read = reader.read(cdata, pos, capacity - pos);
      }
      this.chars = new char[pos];
      System.arraycopy(cdata, 0, this.chars, 0, pos);
      reader.close();
      reader = null;
    }
    else {
      byte []data = new byte[capacity = 2048];
      int read = input.read(data, pos, capacity - pos);
      while (read > 0) {
        pos += read;
        if (pos == capacity) {
          byte []temp = new byte[capacity *= 2];
          System.arraycopy(data, 0, temp, 0, data.length);
          data = temp;
        }
        read = input.read(data, pos, capacity - pos);
      }
      input.close();
      this.chars = new char[pos];
      // Each byte is widened straight to a char, with no charset decoding.
      for (int i = 0; i < pos; i++) chars[i] = (char)data[i];
      input = null;
    }
  }
}
