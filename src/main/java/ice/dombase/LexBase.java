/*
 * Splits markup read from a Reader into tokens and reports them to a LexCallbackBase. The tokens
 * are text runs, start tags with their attributes, end tags, and raw bodies for script, textarea,
 * embedded xml and CDATA sections; comments and other '<!' declarations are skipped. Characters
 * accumulate in char_buf, where mark..bufEnd is the unconsumed part: each scanner reads forward
 * from mark, calls ensureAvailable to shift and refill, and moves mark past every token it emits.
 * parse drives a loop in do_parse that dispatches on lexerState, and each scanner sets the next
 * state, so reqCdata and its siblings take effect at the next dispatch. End of input travels as
 * the shared lexer_eof exception, which do_parse catches to flush trailing text at the outermost
 * level. While tag callbacks run, char_buf is swapped for an empty array, and restoreBuffer later
 * puts any unconsumed characters in front of the saved remainder.
 */
package ice.dombase;

import ice.debug.Debug;
import ice.util.Defs;
import ice.util.JavaVersion;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

//----------------------------------------------------------------------------
/**
 * A base class for Lexers. The task of a lexer is to partition an html
 * document into a stream of tokens, and pass these tokens onto
 * LexCallbackBase.
 */
public abstract class LexBase extends InputStream {

  /**
   * Incremented by updateLineNumber for each line break the scanners pass, but only at nesting
   * level 1. A CR immediately followed by LF counts once, at the LF.
   */
  public int lineNumber; // debug

  /**
   * Placed in char_buf by parseElement while tag callbacks run. Its length is 0, so the doubling
   * in readAtLeast gives 0 and the new capacity becomes exactly the size needed.
   */
  protected static final char[] EMPTY_CHAR_ARRAY = new char[0];
  
  /**
   * Receives every token and is dereferenced on each turn of the do_parse loop, so it has to be
   * set before parse is called.
   */
  protected LexCallbackBase callback;

  /** Signal a "end of file" condition */
  protected static final IOException lexer_eof = new IOException();

  /** Stream to read document from */
  protected InputStream sourceInputStream;
  
  /** Characters read so far via the reader.*/
  protected int inputReadProgress;
  
  /** Reader to read document from*/
  protected Reader reader;
  
  /** Buffer holding the character data read from the reader. */
  protected char[] char_buf;
  
  /** 
   * Index of a position of the start of a token in "char_buf".
   */
  protected int mark;

  /** 
   * Index of a position past the last read character in "char_buf".
   */
  protected int bufEnd;
  
  // lexer scanning modes
  protected static final int TEXT_STATE            = 0;
  /**
   * Entered after a '<' whose next char is not whitespace, '%', '-' or '<'. mark then points just
   * past the '<', and parseMarkup decides from that char whether an element or a '<!' construct
   * follows.
   */
  protected static final int MARKUP_START_STATE    = 1;
  /**
   * Entered after '<!'. mark points just past the '!', and parseMetaMarkup chooses between a
   * comment, a CDATA section and any other declaration.
   */
  protected static final int META_MARKUP_START_STATE = 2;
  /**
   * Entered after '<!--'; parseComments scans to the closing '-->' using commentState.
   */
  protected static final int IN_XML_COMMENTS_STATE = 3;
  /**
   * States 4 to 7 are all scanned by parseCData and differ only in what closes the body.
   * '</script', '</textarea' and '</xml' each close it when followed by '>' or whitespace.
   * CDATA_STATE ends at ']]>' inside a '<![CDATA[' section and otherwise at the first '</'.
   */
  protected static final int SCRIPT_STATE = 4;
  /**
   * Only this state gets entity resolution and line-break cleanup of its body before the callback.
   */
  protected static final int TEXTAREA_STATE = 5;
  /**
   * Set either by reqCdata, where the first '</' ends the body, or by parseMetaMarkup on
   * '<![CDATA[', where cdataSection is also set and only ']]>' ends it.
   */
  protected static final int CDATA_STATE = 6;
  /**
   * Closed by '</xml' in any ASCII case, followed by '>' or whitespace.
   */
  protected static final int EMBEDDED_XML_STATE = 7;
  
  /** 
   * Current state of the lexer.
   * Must be one of XXX_STATE.
   */
  protected int lexerState;

  /**
   * Sub-states of parseComments. START is just after '<!--', so '<!-->' closes at once, and BODY
   * is inside the text. END_MINUS follows one '-', and END_MINUS_MINUS follows '--', where '>'
   * closes the comment and any other char except '-' returns to BODY.
   */
  private static final int XML_COMMENTS_START = 0;
  private static final int XML_COMMENTS_BODY = 1;
  private static final int XML_COMMENTS_END_MINUS = 2;
  private static final int XML_COMMENTS_END_MINUS_MINUS = 3;
  
  /** 
   * The state of the XML_COMMENTS scanning mode.
   * Must be one of XML_COMMENTS_XXX.
   */
  private int commentState;

  /**
   * Ends the do_parse loop once true. It is set by stopParsing, or when the outermost finishing
   * parse reaches end of input, and endDocument is sent only when it is set. Nothing in this class
   * clears it, so a later parse call skips scanning entirely.
   */
  protected boolean done;

  /**
   * Depth of active parse calls, raised on entry and lowered in a finally block. Above 1,
   * ensureAvailable throws lexer_eof instead of reading, so an inner parse lexes only characters
   * already buffered. Line counting, startDocument, endDocument and the final text flush all
   * happen only at depth 1.
   */
  protected int lexerNestingLevel;

  /** Counter for memory checking callback.*/
  protected int memoryCheckCounter;

  /** Intermediate buffer used when reading directly into char_buf is avoided. */
  private char[] read_buf;

  /**
   * True only when the system property 'mrj.version' is present and JavaVersion reports a version
   * below 1.2. In that case readAtLeast reads through read_buf and copies into char_buf instead of
   * reading into char_buf directly.
   */
  private static final boolean isReadBufferNeeded = Defs.sysProperty("mrj.version") != null
      && !JavaVersion.isV12orGreater();


  /**
   * Stores only the callback, and char_buf stays null here. readAtLeast and restoreBuffer read
   * char_buf.length, so a buffer must be assigned before parsing; a reader can be supplied later
   * through setReader.
   */
  protected LexBase(LexCallbackBase callback) {
    this.callback = callback;
  }

  /**
   * Source for readAtLeast. If neither reader nor sourceInputStream is set, ensureAvailable
   * signals end of input at the first refill, so only characters already in char_buf are lexed.
   */
  public void setReader(Reader reader) {
    this.reader = reader;
  }

  /**
   * The new state takes effect at the next do_parse turn, and parseCData consumes one body before
   * returning to TEXT_STATE. cdataSection stays false here, so the body ends at the first '</',
   * whatever tag name follows.
   */
  public void reqCdata() {
    lexerState = CDATA_STATE;
  }

  /**
   * Makes the next body end at '</xml' followed by '>' or whitespace, matched in any ASCII case.
   * The end tag itself is left for parseChars.
   */
  public void reqEmbeddedXml() {
    lexerState = EMBEDDED_XML_STATE;
  }

  /**
   * Makes the next body end at '</script' followed by '>' or whitespace. A '</' inside a '<!-- ...
   * -->' section of the body does not end it.
   */
  public void reqScriptCdata() {
    lexerState = SCRIPT_STATE;
  }

  /**
   * As for script, but closed by '</textarea'. The body is also passed through resolveEntities and
   * cleanupTextarea before cdataBody is called.
   */
  public void reqTextareaCdata() {
    lexerState = TEXTAREA_STATE;
  }

  /**
   * Reinstates the buffer saved by parseElement while keeping any chars left unconsumed in the
   * current buffer (mark..bufEnd), so they are lexed before the saved remainder
   * saved_mark..saved_bufEnd. Example: with saved_mark 10 and saved_bufEnd 30, 4 leftover chars
   * fit in the consumed gap, so they land at 6..10 and mark becomes 6. With 12 leftovers the gap
   * is too small, and a contiguous 32-char run is built from index 0.
   */
  protected void restoreBuffer(char[] saved_buf, int saved_mark,
                                int saved_bufEnd)
  {
    // Nothing is left over, so the saved state is taken back as is.
    if (mark != bufEnd) {
      // restore a fragment of the current buffer;
      // can not copy saved_buf into char_buf right away, since
      // memory in char_buf must be soon re-used for reading
      int prefix_length = bufEnd - mark;
      // The leftover fits in the already consumed space before saved_mark. It is copied there and
      // saved_mark moves back by its length, so the saved chars need not move.
      if (prefix_length <= saved_mark) {
        saved_mark -= prefix_length;
        System.arraycopy(char_buf, mark, saved_buf, saved_mark, prefix_length);
      } else {
        // Otherwise the result starts at index 0, with the leftover first and then the saved
        // chars, new_size chars in total.
        int saved_length = saved_bufEnd - saved_mark;
        int new_size = prefix_length + saved_length;
        if(char_buf==null) {
          Debug.trace("LexBase.restoreBuffer() - 1");
        }
        // Capacity is read from the current buffer. When new_size fits, the saved chars are first
        // moved right by prefix_length within saved_buf, and only then is the leftover copied to
        // the front; the move comes first because the front region overlaps the saved chars.
        int capacity = char_buf.length;
        if (new_size <= capacity) {
          System.arraycopy(saved_buf, saved_mark,
                           saved_buf, prefix_length,
                           saved_length);
          System.arraycopy(char_buf, mark, saved_buf, 0, prefix_length);
        } else {
          // Growth doubles the capacity, or uses new_size when doubling is still too small; for
          // example, capacity 16 and new_size 40 give 40.
          capacity *= 2;
          if (new_size > capacity) { capacity = new_size; }
          char[] tmp = new char[capacity];
          System.arraycopy(saved_buf, saved_mark,
                           tmp, prefix_length, saved_length);
          System.arraycopy(char_buf, mark, tmp, 0, prefix_length);
          saved_buf = tmp;
        }
        saved_mark = 0;
        saved_bufEnd = new_size;
      }
    }
    char_buf = saved_buf;
    mark = saved_mark;
    bufEnd = saved_bufEnd;
  }

  /** Checks, through ensureAvailable(int, int), if at least one extra char exists.
   */
  private int fillBuffer(int pos)
                              throws IOException
  {
    // Callers use this only when pos equals bufEnd, so exactly one more char is demanded. The
    // returned pos must replace the caller's index, because the content may have been shifted.
    return ensureAvailable(pos, 1);
  }

  /** Makes sure that at least minSize chars are available starting at pos.
   * Returns pos, adjusted if the buffer content has been shifted.
   */
  private int ensureAvailable(int pos, int minSize)
                       throws IOException
  {
    // minSize becomes the shortfall past bufEnd. For pos = bufEnd - 1 and minSize 2 it is 1; zero
    // or less means the chars are already buffered and nothing changes.
    minSize = (pos + minSize) - bufEnd;
    if (minSize > 0) {
      // An inner parse never reads, and with no source there is nothing to read; both cases report
      // end of input through lexer_eof.
      if (lexerNestingLevel > 1
          || (sourceInputStream == null && reader == null)) {
        throw lexer_eof;
      }
      // Chars before mark belong to tokens already emitted, so the unconsumed part is moved to
      // index 0 to free room before any growth.
      if (mark != 0) {
        // shift "mark..bufEnd" portion to the beginning of the buffer
        // to reuse room in char_buf
        { try {
          System.arraycopy(char_buf, mark, char_buf, 0, bufEnd - mark);
        } catch(NullPointerException npe) {
            Debug.trace("LexBase.ensureAvailable() - 1");
            throw npe;
        }
        } // end of try
        // pos, bufEnd and mark all drop by the old mark, so offsets stay relative to the token
        // start. Any other absolute index a caller holds becomes stale, which is why parseComments
        // corrects its lastCC_offset.
        pos -= mark;
        bufEnd -= mark;
        mark = 0;
      }
      // After the shift, readAtLeast appends at bufEnd until the shortfall is covered.
      readAtLeast(minSize);
    }
    return pos;
  }


  /** Reads at least minSize more chars from "this.reader"
   * into "this.char_buf".
   */
  protected void readAtLeast(int minSize)
                             throws IOException
  {
    // minEnd is the index the buffer must reach. Example: capacity 4096, bufEnd 4096 and minSize 1
    // give minEnd 4097, so the array doubles to 8192. When doubling is not enough, as when
    // starting from the empty array, minEnd itself becomes the new capacity.
    int minEnd = bufEnd + minSize;
    if(char_buf==null) {
      Debug.trace("LexBase.readAtLeast() - 1");
    }
    int capacity = char_buf.length;
    if (minEnd > capacity) {
      capacity *= 2;
      if (minEnd > capacity) { capacity = minEnd; }
      char[] tmp = new char[capacity];
      System.arraycopy(char_buf, 0, tmp, 0, bufEnd);
      char_buf = tmp;
    }
    // Each read asks for all free room, capacity - bufEnd, so it may take far more than minSize.
    // The loop repeats only while the shortfall is still positive.
    int nRead = 0;
    int length = 0;
    do {
      length = capacity - bufEnd;
      if (isReadBufferNeeded) {
        if (read_buf == null
            || read_buf.length < char_buf.length)
        {
          read_buf = new char[char_buf.length];
        }
        if(reader==null) {
          Debug.trace("LexBase.readAtLeast() - 2");
        }
        nRead = reader.read(read_buf, 0, length);
        System.arraycopy(read_buf, 0, char_buf, bufEnd, length);
      } else {
        if(reader==null) {
          Debug.trace("LexBase.readAtLeast() - 3");
        }
        nRead = reader.read(char_buf, bufEnd, length);
      }

      // End of the reader becomes lexer_eof. Chars read in earlier turns of this loop stay counted
      // in bufEnd.
      if (nRead < 0) { throw lexer_eof; }
      bufEnd += nRead;
      // inputReadProgress totals every char read across all calls.
      inputReadProgress += nRead;
      minSize -= nRead;
    } while (minSize > 0);
  }

  /**
   * Only sets done. do_parse checks it before each token, so the token in progress is finished
   * first. endDocument follows if this is the outermost parse and doFinish was requested.
   */
  void stopParsing() {
    this.done = true;
  }

  /**
   * Parses the whole document.
   */
  public final void parse() throws IOException {
    // Runs a complete pass with both startDocument and endDocument enabled, between two trace
    // lines.
    Debug.trace("---------------------------- START LexBase.parse() ------------------------------------");
    parse(true, true);
    Debug.trace("---------------------------- END LexBase.parse() ------------------------------------");
  }

  /**
   * Parses the input. The document start and end callbacks are sent
   * only at the outermost nesting level, and only when requested.
   */
  public void parse(boolean doStart, boolean doFinish) throws IOException {
     // The level is raised before the checks, so the outermost call sees 1 and a call made while
     // another parse is active sees 2 or more. The finally block lowers it again even when a
     // callback or the reader throws.
     try {
       lexerNestingLevel ++;
       if (lexerNestingLevel == 1 && doStart) {
          if(callback==null) {
             Debug.trace("LexBase.parse() - 1");
         }
          callback.startDocument();
       }

       do_parse(doFinish);

       // endDocument needs done, which comes either from stopParsing or from do_parse at end of
       // input when doFinish is true at level 1. A return caused by isStopRequested leaves done
       // false and sends no endDocument.
       if (done && lexerNestingLevel == 1 && doFinish) {
         callback.endDocument();
         if(callback==null) {
           Debug.trace("LexBase.parse() - 2");
          }
       }
     } finally {
       lexerNestingLevel --;
     }
  }

  /**
   * Loops one token per turn until done, treating lexer_eof as normal termination.
   */
  private void do_parse(boolean doFinish) throws IOException {
    try {
      while (! done) {
        if(callback==null) {
          Debug.trace("LexBase.do_parse() - 1");
         }
        // A stop request returns without setting done. mark and lexerState are kept, so a later
        // parse call resumes where this one left off.
        if (callback.isStopRequested()) { return; }

        // Hook called once per token; the base version does nothing.
        checkMemory();

        switch(lexerState) {
          // Each scanner call is wrapped so that a NullPointerException logs a trace tag naming
          // the state and is then rethrown unchanged.
          case TEXT_STATE:
            { try {
            parseChars();
            } catch(NullPointerException npe) {
                Debug.trace("LexBase.do_parse() - 2");
                throw npe;
            }}
            break;
          case MARKUP_START_STATE:
            { try {
            parseMarkup();
            } catch(NullPointerException npe) {
                Debug.trace("LexBase.do_parse() - 3");
                throw npe;
            }}
            break;
          case META_MARKUP_START_STATE:
            { try {
            parseMetaMarkup();
            } catch(NullPointerException npe) {
                Debug.trace("LexBase.do_parse() - 4");
                throw npe;
            }}
            break;
          case IN_XML_COMMENTS_STATE:
            { try {
            parseComments();
            } catch(NullPointerException npe) {
                Debug.trace("LexBase.do_parse() - 5");
                throw npe;
            }}
            break;
          // The four raw-body modes share one scanner, which reads lexerState itself to choose the
          // end condition.
          case SCRIPT_STATE:
          case TEXTAREA_STATE:
          case CDATA_STATE:
          case EMBEDDED_XML_STATE:
            { try {
            parseCData();
            } catch(NullPointerException npe) {
                Debug.trace("LexBase.do_parse() - 6");
                throw npe;
            }}
            break;
        }
      }
    } catch (IOException ex) {
      // Identity comparison: only the shared lexer_eof instance means end of input. Any other
      // IOException is logged and rethrown out of parse.
      if (ex != lexer_eof) {
        Debug.ex(ex);
        throw ex;
      }
      // Only the outermost finishing call flushes. An inner call, or one with doFinish false, just
      // stops and leaves the partial token buffered from mark for a later call.
      if (lexerNestingLevel == 1 && doFinish) {
          // Send the last lexem if not in comments
          if (lexerState != IN_XML_COMMENTS_STATE) {
            // The unconsumed tail mark..bufEnd is reported as text with offset 0, so
            // resolveEntities scans all of it. Text of an unterminated comment is dropped instead.
            onTextChars(char_buf, mark, bufEnd, 0);
          }
          done = true;
        }
    }
  }


  /**
   * Override point run before each token. An IOException other than lexer_eof thrown here is
   * logged by do_parse and ends parsing with that exception.
   */
  protected void checkMemory() throws IOException { }
  /**
   * Counts lines, skipping counting for subsequent '\n' if
   * last char was '\r'
   */
  private int updateLineNumber(int c, int pos)
  throws IOException
  {
    // Counting happens only for the outermost parse.
    if (lexerNestingLevel == 1) {
      // A CR is counted only when the next char is not LF, in which case the LF counts instead.
      // For 'a\r\nb' the CR is skipped and the LF adds 1; a lone CR adds 1.
      if (c == '\r') {
        // The CR is the last buffered char, so one char of look-ahead is fetched. ensureAvailable
        // may shift the buffer or throw lexer_eof, and the adjusted pos is returned to the caller.
        if (pos + 1 == bufEnd) {
          pos = ensureAvailable(pos, 2);
        }
        if (char_buf[pos + 1] == '\n') {
          // Do not count \r followed by \n.
          return pos;
        }
      }
      lineNumber++;
    }
    return pos;
  }

  private void parseChars()
      throws IOException
  {
    // Scans a text run starting at mark, up to the next '<' that opens markup.
    int pos = mark;
    // Offset from mark of the first '&', or -1 when the run has none. This lets onTextChars skip
    // entity resolution or start it at that point.
    int substEntity_offset=-1;

    // take a look at the character sequence
    for(;;) {
      // At end of input, the lexer_eof thrown here reaches do_parse, which flushes mark..bufEnd as
      // the final text.
      if (pos == bufEnd) pos = fillBuffer(pos);
      int c = char_buf[pos];
      if (c==13||c==10) {
        pos = updateLineNumber(c, pos);
      }
      pos++;
      // A '<' opens markup only if the next char is not whitespace, '%', '-' or '<', so 'a < b'
      // stays text.
      if (c == '<') {
        // take a look at the next character
        if (pos == bufEnd) pos = fillBuffer(pos);
        c = char_buf[pos];
        if (c==13||c==10) {
          pos = updateLineNumber(c, pos);
        }
        if(isWhiteSpace(c) || c == '%' || c == '-' || c == '<') {
          // The char after '<' has not been consumed, so the next turn examines it again. In
          // '<<p>' the first '<' is text and the second opens the tag.
          continue;
        }
        // The text excludes the '<' at pos - 1. mark moves to the first char after '<', where
        // parseMarkup starts.
        int text_start = mark;
        int text_end = pos - 1;
        mark = pos;
        lexerState = MARKUP_START_STATE;
        onTextChars(char_buf, text_start, text_end, substEntity_offset);
        return;
      }
      // Only the first '&' is recorded; resolveEntities handles all later ones.
      if(c=='&'&&substEntity_offset<0) {
        // Remember the first entity to resolve.
        substEntity_offset = pos-mark-1;
      }
    }
  }

  private void onTextChars(char[] buf, int text_start, int text_end,
                            int substEntity_offset)
  {
    // An empty run, such as nothing between two adjacent tags, is not reported.
    if (text_start != text_end) {
      if(substEntity_offset>=0) {
        // Entities are replaced in place, so text_end can only shrink. For example, 'a&lt;b'
        // becomes 'a<b' and the length drops from 6 to 3.
        text_end = resolveEntities(buf, text_start+substEntity_offset, text_end);
      }
      if(callback==null) {
        Debug.trace("LexBase.onTextChars() - 1");
      }
      callback.textCharacters(buf, text_start, text_end - text_start);
    }
  }

  /**
   * True from '<![CDATA[' until the matching ']]>' has been skipped. It makes parseCData end the
   * body at ']]>' instead of at '</', and then step over those three chars.
   */
  private boolean cdataSection = false;

  private void parseCData()
       throws IOException
  {
    // Scans a raw body from mark to its end marker. The local states track '<', '<!' and '<!--',
    // so a '</' inside a comment of a script body does not end it.
    int pos = mark;

    // take a look at the character sequence

    final int INITIAL = 0,
              AFTER_LESS = 1,
              AFTER_LESS_EXCLAMATION = 2,
              AFTER_LESS_EXCLAMATION_MINUS = 3,
              COMMENTS_IN_CDATA = 4,
              MINUS_IN_COMMENTS = 5,
              MINUS_MINUS_IN_COMMENTS = 6;

    // state is local, so a body rescanned after an interrupted call starts again from INITIAL at
    // mark.
    int state = INITIAL, c;

    for(;;) {
      if (pos == bufEnd) pos = fillBuffer(pos);
      c = char_buf[pos];
      if (c==13||c==10) {
        pos = updateLineNumber(c, pos);
      }
      pos++;
      switch (state) {
        case INITIAL:
            if (c == '<') {
              state = AFTER_LESS;
            }
            // Terminate the <![CDATA[...]]>
            else if (cdataSection && c == ']') {
              // Two chars after the ']' are needed, and the adjusted pos is kept because the
              // buffer may shift. Example: for body 'ab]]>' with mark at 'a' (0), the ']' at 2
              // leaves pos 3; chars 3 and 4 are ']>', so pos drops back to 2. The body is then
              // 'ab', and the later +3 puts mark at 5.
              pos = ensureAvailable(pos, 2);
              if (char_buf[pos]==']'&&char_buf[pos+1]=='>') {
                // Do not consume ']]>' here; it is skipped below.
                pos--;
                break;
              }
            }
            // Any other char, including a ']' not followed by ']>', remains part of the body.
            continue;

        case AFTER_LESS:
          // Outside a CDATA section, '</' may close the body. Inside one, '<' is only checked for
          // the start of a comment.
          if(!cdataSection&&c=='/') {
            // Terminate CDATA at the end of SCRIPT element or alike.
            boolean endIsFound = true;
            String explicitEnd = null;
            // CDATA_STATE leaves explicitEnd null, so for it any '</' ends the body.
            if(lexerState==EMBEDDED_XML_STATE) {
              explicitEnd = "xml";
            } else if(lexerState==SCRIPT_STATE) {
              explicitEnd = "script";
            } else if(lexerState==TEXTAREA_STATE) {
              explicitEnd = "textarea";
            }
            if(explicitEnd!=null) {
              int length = explicitEnd.length();
              // Room is needed for the name plus the char after it. ensureAvailable may shift the
              // buffer, so x is taken from char_buf only afterwards.
              pos = ensureAvailable(pos, length+1);
              // Check end tag case insensitive. OEM characters are not
              // checked in the markup, so no need to use
              // equalsIgnoreCase() method.
              char[] x = char_buf;
              for(int i=0; i!=length; ++i) {
                c = x[pos+i];
                int match = explicitEnd.charAt(i);
                // The names are lowercase ASCII, so match - 32 is the uppercase letter. 'SCRIPT',
                // 'Script' and 'scrIpt' all match.
                if(c!=match && c!= match-32) {
                  endIsFound = false;
                  break;
                }
              }
              if(endIsFound) {
                // By security, check also that "explicitEnd" is
                // followed either by a whitespace char or ">".
                c= x[pos+length];
                // '</scripts>' or '</script2' fail this test and stay inside the body.
                if(c!='>' && !isWhiteSpace(c)) {
                  // not good.
                  endIsFound = false;
                }
              }
            }

            if(endIsFound) {
              // Don't touch 2 chars "</" in stream.
              pos -= 2;
              break;
            } else {
              // No end here: state stays AFTER_LESS and the char after '/' is examined next, where
              // the default branch returns to INITIAL.
              continue;
            }
          } else {
            switch (c)
            {
             case '!':
               state = AFTER_LESS_EXCLAMATION;
               break;
             default:
               // The char is put back so INITIAL sees it again; in '<<!--' the second '<' can
               // still start a comment.
               pos--;  // back down
               state = INITIAL;
               break;
            }
          }
          continue;

        case AFTER_LESS_EXCLAMATION:
          switch(c)
          {
            case '-':        state = AFTER_LESS_EXCLAMATION_MINUS;  break;
            default:         pos--; state = INITIAL;           break;
          }
          continue;
        case AFTER_LESS_EXCLAMATION_MINUS:
          switch(c)
          {
            case '-':        state = COMMENTS_IN_CDATA;  break;
            default:         pos--; state = INITIAL;           break;
          }
          continue;
        case COMMENTS_IN_CDATA:
          // Inside a comment, only '-->' returns to INITIAL. Any run of dashes before '>' is
          // accepted, so '--->' also closes it.
          if(c=='-') {
            state = MINUS_IN_COMMENTS;
          }
          continue;
        case MINUS_IN_COMMENTS:
          if(c=='-') {
            state = MINUS_MINUS_IN_COMMENTS;
          } else {
            state = COMMENTS_IN_CDATA;
          }
          continue;
        case MINUS_MINUS_IN_COMMENTS:
          if(c=='>') {
            state = INITIAL;
          } else if(c!='-') {
            state = COMMENTS_IN_CDATA;
          }
          continue;
      }
      // Reached only when a case broke out of the switch with the end found; every other path
      // continues the loop.
      break;
    }

    int cdataStart = mark;
    int cdataEnd = pos;
    // Only a textarea body is rewritten: entities are resolved, then line breaks normalized, each
    // step returning the new end. Other bodies are reported as read.
    if(lexerState==TEXTAREA_STATE) {
      cdataEnd = resolveEntities(char_buf, cdataStart, cdataEnd);
      cdataEnd = cleanupTextarea(char_buf, cdataStart, cdataEnd);
    }
    lexerState = TEXT_STATE;
    if(cdataSection) {
      // Skips the ']]>' that was left in place above.
      pos += 3;
      cdataSection = false;
    }
    // mark now follows the body, or the ']]>', and lexerState is TEXT_STATE before cdataBody runs.
    mark = pos;
    if(callback==null) {
      Debug.trace("LexBase.parseCData() - 1");
    }
    callback.cdataBody(char_buf, cdataStart, cdataEnd-cdataStart);
  }

  private void parseMarkup()
      throws IOException
  {
    // mark is the first char after '<'.
    int pos = mark;
    if (pos == bufEnd) pos = fillBuffer(pos);
    int c = char_buf[pos];
    // '<!' is handled here only by moving mark past the '!' and changing state; the next do_parse
    // turn runs parseMetaMarkup.
    if (c == '!') {
      mark = pos+1; // A meta-markup tag has started.
      lexerState = META_MARKUP_START_STATE;
    } else {
      // Any other char, including '/' for an end tag, is handled by parseElement with mark left at
      // that char.
      parseElement();
    }
  }

  private void parseMetaMarkup()
      throws IOException
  {
    // Two chars are needed to test for '--'; pos equals the possibly shifted mark.
    int pos = ensureAvailable(mark, 2);
    if (char_buf[pos] == '-' && char_buf[pos +1] == '-') {
      // mark moves past '<!--', so the comment is closed by a following '-->'.
      mark = pos+2;
      lexerState = IN_XML_COMMENTS_STATE;
      commentState = XML_COMMENTS_START;
    } else if (char_buf[pos] == '[') {
      // Seven chars '[CDATA[' are needed. The call starts from mark, so pos again equals mark and
      // points at '['.
      pos = ensureAvailable(mark, 7);

      // The letters are compared in either case, so '<![cdata[' also opens a section.
      if( (char_buf[pos+1] != 'C' && char_buf[pos+1] != 'c') ||
          (char_buf[pos+2] != 'D' && char_buf[pos+2] != 'd') ||
          (char_buf[pos+3] != 'A' && char_buf[pos+3] != 'a') ||
          (char_buf[pos+4] != 'T' && char_buf[pos+4] != 't') ||
          (char_buf[pos+5] != 'A' && char_buf[pos+5] != 'a') ||
          (char_buf[pos+6] != '[')) {
        // could be a marked section, but we don't know this
        pos = parseMetaMarkup2(pos);
        // Any other bracketed form, such as '<![if x]>', is skipped up to its closing '>' without
        // a callback. The '[' at pos counts as opening an internal subset in parseMetaMarkup2.
        mark = pos;
        lexerState = TEXT_STATE;
      } else {
        // a SGML marked section beginning, let's treat it as a CDATA
        mark = pos+7;
        lexerState = CDATA_STATE;
        cdataSection = true;
      }
    } else {
      // Declarations such as DOCTYPE, and any other '<!' form, are skipped up to their end without
      // any callback.
      pos = parseMetaMarkup2(pos);
      mark = pos;
      lexerState = TEXT_STATE;
    }
  }

  /** A parser for DOCTYPE and all other meta-markups. */
  private int parseMetaMarkup2(int pos)
      throws IOException
  {
    // Returns the index just past the '>' that ends the declaration. A '>' counts only outside
    // '--' comments and outside a '[' ... ']' internal subset. Example: in '<!DOCTYPE x [<!ENTITY
    // a 'b'>]>' the '>' after the entity is ignored and the final one ends the scan.
    int c;
     final int LOOK_FOR_COMMENTS       = 0,   // outside of comments
               AFTER_STARTING_MINUS    = 1,   // -
               AFTER_STARTING_MINUS_MINUS = 2, // --
               INSIDE_SGML_COMMENTS    = 3,   // -- .... inside comments
               AFTER_ENDING_MINUS      = 4,   // ... -
               AFTER_ENDING_MINUS_MINUS = 5;  // ... --
     int state = LOOK_FOR_COMMENTS;
     boolean isInsideInternalSubset = false;

     for(;;) {
      if (pos == bufEnd) pos = fillBuffer(pos);

      c = char_buf[pos];
      if (c==13||c==10) {
        pos = updateLineNumber(c, pos);
      }
      pos++;
      switch(state) {
         case LOOK_FOR_COMMENTS:
           // LOOK_FOR_COMMENTS, AFTER_STARTING_MINUS and AFTER_STARTING_MINUS_MINUS all accept '>'
           // as the end, so '<!x-->' ends at that '>'.
           if (c == '>' && !isInsideInternalSubset) {
             return pos;
           }
           if (c=='-') {
             state = AFTER_STARTING_MINUS;
           }
           break;
         case AFTER_STARTING_MINUS:
           if (c == '>' && !isInsideInternalSubset) {
             return pos;
           }
           if (c=='-') {
             state = AFTER_STARTING_MINUS_MINUS;
             break;
           }
           state = LOOK_FOR_COMMENTS;
           break;
         case AFTER_STARTING_MINUS_MINUS:
           if (c == '>'  && !isInsideInternalSubset) {
             return pos;
           }
           // Any char after '--' other than '-' or '>' starts an SGML comment. Only a later '--'
           // followed by '>' or by another char leaves it.
           if (c != '-') {
             // Looks like a comment should start.
             state = INSIDE_SGML_COMMENTS;
           }
           break;
         case INSIDE_SGML_COMMENTS:
           if (c=='-') {
             state = AFTER_ENDING_MINUS;
           }
           break;
         case AFTER_ENDING_MINUS:
           if (c == '-') {
             state = AFTER_ENDING_MINUS_MINUS;
             break;
           }
           state = INSIDE_SGML_COMMENTS;
           break;
         case AFTER_ENDING_MINUS_MINUS:
           if (c == '>' &&  !isInsideInternalSubset) {
             // This could be a "--- foo --->"
             return pos;
           }
           // After a closing '--', a char that is not '-' goes back to LOOK_FOR_COMMENTS; further
           // dashes keep this state.
           if(c!='-') {
             state = LOOK_FOR_COMMENTS;
           }
           break;
      }
      // The test uses the state after this char's transition, so a '[' that starts a comment right
      // after '--' does not open a subset.
      if (state != INSIDE_SGML_COMMENTS) {
        if (c == '[') {
          isInsideInternalSubset = true;
        } else if(c == ']') {
          isInsideInternalSubset = false;
        }
      }
     }
  }

  /** A parser for XML comments. */
  private void parseComments()
       throws IOException
  {
    // Scans from mark for the end of an XML comment; mark and commentState come from
    // parseMetaMarkup.
    int pos = mark;
    // Index just past the first '>' inside the body, or -1. It is the fallback end if input runs
    // out before '-->'.
    int lastCC_offset = -1;
    int c = 0;
    int saved_mark = 0;
    try {
    charsLoop:
    for(;;) {
      // A refill may shift the buffer left by the old mark. lastCC_offset is absolute, so the
      // finally block lowers it by the same amount; for example, mark 100 and lastCC_offset 150
      // become 0 and 50. The finally also runs when lexer_eof is thrown after the shift.
      if (pos == bufEnd) {
        try {
          saved_mark = mark;
          pos = fillBuffer(pos);
        } finally {
          if (lastCC_offset!=-1 && mark!=saved_mark) {
            // compensate for possible buffer shift
            lastCC_offset -= (saved_mark - mark);
          }
        }
      }
      c = char_buf[pos];

      // updateLineNumber can refill too, so the same correction is applied around it.
      if (c==13 || c==10) {
        try {
          saved_mark = mark;
          pos = updateLineNumber(c, pos);
        } finally {
          if (lastCC_offset!=-1 && mark!=saved_mark) {
            // compensate for possible buffer shift
            lastCC_offset -= (saved_mark - mark);
          }
        }
      }

      // take a look at the character sequence
      pos++;
      switch(commentState) {
        case XML_COMMENTS_START:
          // '<!-->' ends here at once, and so does '<!--->', since a '-' in this state leaves it
          // unchanged.
          if (c == '>') break charsLoop;
          if (c != '-') { commentState = XML_COMMENTS_BODY; }
          break;
        case XML_COMMENTS_BODY:
          // Only the first stray '>' in the body is remembered; this branch and the one in
          // END_MINUS each set lastCC_offset only while it is still -1.
          if (c == '-') { commentState = XML_COMMENTS_END_MINUS; }
          else if (c == '>' && lastCC_offset == -1) { lastCC_offset = pos; }
          break;
        case XML_COMMENTS_END_MINUS:
          if (c == '-') {
            commentState = XML_COMMENTS_END_MINUS_MINUS;
          } else {
            if (c == '>' && lastCC_offset == -1) { lastCC_offset = pos; }
            commentState = XML_COMMENTS_BODY;
          }
          break;
        case XML_COMMENTS_END_MINUS_MINUS:
          // '-->' ends the comment; extra dashes as in '--->' keep this state.
          if (c == '>') { break charsLoop; }
          if (c != '-') { commentState = XML_COMMENTS_BODY; }
          break;
      }
    }
    } catch (IOException ex) {
      // If input ends inside the comment and a '>' was seen, scanning resumes as text right after
      // that '>', so the rest of the input is lexed. With no such '>', lexer_eof goes on to
      // do_parse, which drops the comment text.
      if (ex == lexer_eof && lastCC_offset != -1) {
        // an X(HT)ML comment misplaced
        // so we shall report '-->' attached to the previous doc fragment
        pos = lastCC_offset;
      } else {
        throw ex;
      }
    }
    // pos is past the closing '>' or at the fallback point, and the next token is text.
    mark = pos;
    lexerState = TEXT_STATE;
  }

  private void parseElement()
       throws IOException
  {
    // NONE marks that no quoted attribute value is open.
    final char NONE = 0; // none
    
    // Scans from the char after '<' to the first '>' outside quotes.
    int pos = mark;
    char quoteChar = NONE;

    for(;;) {
      if (pos == bufEnd) pos = fillBuffer(pos);
      int c = char_buf[pos];

      if (c==13||c==10) {
        pos = updateLineNumber(c, pos);
      }

      // Try to catch the termination of an element.
      if (c == '\'' || c == '"') {
        // A quote closes only the value it opened; a quote of the other kind inside that value is
        // plain text.
        if (quoteChar == c)
          quoteChar = NONE;
        else if (quoteChar == NONE) {
          // condition avoid treating "15'3'" in the element's content as an attribute's value.
          int t = char_buf[pos-1];
          // A quote opens a value only right after whitespace or '='.
          if (isWhiteSpace(t) || t == '=')
            quoteChar = (char) c;
        }
      } else if (c == '>' && quoteChar == NONE) {
        // The '>' is consumed, mark moves past it, and the state returns to TEXT_STATE before any
        // callback runs.
        pos++;
        int elemNameStart = mark;
        mark = pos;
        lexerState = TEXT_STATE;

        // Cut off the element's body.
        char[] saved_buf = char_buf;
        int saved_mark = mark;
        int saved_bufEnd = bufEnd;
        char_buf = EMPTY_CHAR_ARRAY;
        mark = 0;
        bufEnd = 0;

        try{

          // An end tag, whose name runs from after '/' to the first whitespace or to the '>'.
          // Example '</a:b>': t stops at pos, giving length 4 - 1 = 3 for 'a:b', and prefixLength
          // 2 covers 'a:'.
          if (saved_buf[elemNameStart] == '/') { // closing tag
            elemNameStart++;
            int prefixLength = 0;
            for (int t = elemNameStart; ; ) {
              if(t<pos) {
                int c1 = saved_buf[t++];
                if (c1 == ':') {
                  prefixLength = t-elemNameStart;
                }
                if (!isWhiteSpace(c1)) {
                  continue;
                }
              }
              // The tag name ends at the end of the tag or at a whitespace.
              if (callback == null) {
                Debug.trace("LexBase.parseElement() - 1");
              }                
              callback.endElement
                        (this, saved_buf, elemNameStart, t-elemNameStart-1,
                         prefixLength);
              break;
            }
          } else {
            // The content passed excludes the '>', so '<p class=x>' hands over 'p class=x'.
            doElementCallback(saved_buf,
                              elemNameStart, // contentStart
                              pos-elemNameStart-1 // contentLength
                              );
          }
        }finally {
          // Restore the buffer.
          { try {
          // Runs in a finally block, so the buffer is put back even when a callback throws.
          restoreBuffer(saved_buf, saved_mark, saved_bufEnd);
          }catch(NullPointerException npe) {
            Debug.trace("LexBase.parseElement() - 2");
            throw npe;
          }
          } // end of try
        }
        return;
      }
      pos++;
    }
  }

  private void doElementCallback(char[] chars, int offset,
                                 int length)
  {
    // Parses 'name attr=value ...' from chars[offset..offset+length), reports each attribute, then
    // reports the start tag.
    char c = 0;
    boolean isEmpty = false;
    c = chars[offset + length - 1];
    // A trailing '/' marks an empty element and is dropped from the content.
    if (c == '/') {
      isEmpty = true;
      length--;
      c = chars[offset];
      char c1 = chars[offset + 1];
      // The flag is reverted for a name 'a' followed by a space, for content starting 'ba' or 'fo'
      // with a space at index 4, or for content starting 'op' with a space at index 6. In those
      // cases the '/' is kept in the content.
      if (((c == 'a' || c == 'A') && c1 == ' ')
          || ((c == 'b' || c == 'B') && (c1 == 'a' || c1 == 'A') && chars[offset + 4] == ' ')
          || ((c == 'o' || c == 'O') && (c1 == 'p' || c1 == 'P') && chars[offset + 6] == ' ')
          || ((c == 'f' || c == 'F') && (c1 == 'o' || c1 == 'O') && chars[offset + 4] == ' '))
      {
        // unfortunately isEmpty flag can't be applied: looks like HTML in XHTML
        isEmpty = false;
        length++;
      }
    } else if (c == '?') {
      // A trailing '?', as in a processing instruction ending '?>', is dropped.
      length--;
    }

    // find end of the tag name
    int p = offset;
    int endp = offset + length;
    int prefixLength = 0;
    for (; p < endp; p++) {
      c = chars[p];
      if (isWhiteSpace(c)) { break; }
      if (c == ':') { prefixLength = p - offset + 1; }
    }
    int tagNameOffset = offset;
    int tagNameLength = p - offset;

    // Each turn reads one attribute: skip whitespace, read a name up to whitespace or '=', skip
    // whitespace and '=' signs, then read the value.
    while (p < endp) {
      // fetch attribute name
      for (; p < endp; p++) {
        c = chars[p];
        if (! isWhiteSpace(c)) { break; }
      }

      int nameStart = p;

      int attrPrefixLength = 0;
      for (; p < endp; p++) {
        c = chars[p];
        if ((isWhiteSpace(c)) || (c == '=')) { break; }
        if (c == ':') { attrPrefixLength = p - nameStart + 1; }
      }
      int nameLength = p - nameStart;

      // skip whitespaces until = or next attribute
      boolean equalFound = false;
      // Spaces and any number of '=' signs are all skipped, so 'a = b' and 'a==b' both give value
      // 'b'.
      for (; p < endp; p++) {
        c = chars[p];
        if (c == '=') { equalFound = true; }
        else if (! isWhiteSpace(c)) { break; }
      }
      // Without '=', the name's own range is passed as the value. A zero-length name, as after
      // trailing whitespace, reports nothing.
      if (! equalFound) {
        // an attribute without value, like 'selected'
        // is handled as 'selected="selected"'
        if (nameLength > 0) {
          if (callback == null) {
            Debug.trace("LexBase.doElementCallback() - 1");
          }
          callback.elementAttribute(chars, nameStart, nameLength,
                                    attrPrefixLength, nameStart, nameLength);
        }
        continue;
      }

      // fetch attribute value
      int valueStart = p;
      int weirdChars = 0;
      // Stays 0 for an unquoted value; otherwise it holds the quote char, taken from c, which is
      // the first char after '=' and spaces.
      int qchar = 0;  // quote character, if any.

      // check for single and double quotes
      if (c=='\'' || c=='"') {
        qchar = c;
      }
      // find the end of the attribute value
      if (qchar == 0) {
        // An unquoted value ends at whitespace, and only '&' needs later substitution.
        for (; p < endp; p++) {
          c = chars[p];
          if (isWhiteSpace(c)) { break; }
          if (c == '&') { weirdChars = 1; }
        }
      } else {
        // A quoted value runs past the opening quote to the matching quote, which is consumed.
        // Tabs and line breaks inside it are flagged as well as '&'. Without a closing quote, the
        // value runs to the end of the content.
        p++;
        // If attribute value is quoted, skip until the closing
        // quote. This solves issues with URL: "join.html?promo=3876&amp;product_id=1237"
        for (; p < endp; p++) {
          c = chars[p];
          if (c == qchar) { p++; break; }
          // Mark also the CR LF and tabs inside quotes for substitution.
          if (c == '&' || c == '\n' || c == '\r' || c == '\t') {
            weirdChars = 1;
          }
        }
      }
      boolean isEventHandler = false;
      // Names beginning 'on' in any case and longer than 2 chars are treated as event handlers,
      // which keeps their line breaks and tabs during substitution.
      if (weirdChars > 0
          && nameLength > 2
          && (chars[nameStart] == 'o' || chars[nameStart] == 'O')
          && (chars[nameStart+1] == 'n' || chars[nameStart+1] == 'N'))
      {
        isEventHandler = true;
      }
      int valueLength = p - valueStart;

      if (qchar != 0) {
        // The reported value drops the first and last char of the range as quotes, and a range
        // shorter than 2 is not reported. Example: 'href="a&amp;b"' has range length 9 and
        // substitution removes 4 chars, so the value length is 9 - 2 - 4 = 3, for 'a&b'.
        if(valueLength>=2) {
          if (weirdChars > 0) {
            // remove unnecessary whitespaces, substitute character entities
            // with real characters etc. In we have found any character
            // entity, we need to parse all the actual chars.
            //
            // We also have to remove newlines etc, so that the resulting
            // text for <TD nowrap="nowrap">ABC</TD> is displayed correctly.
            weirdChars = substWeirdChars(chars, valueStart+1, valueLength-2,
                                         isEventHandler);
          }
          if(callback==null) {
            Debug.trace("LexBase.doElementCallback() - 2");
          }
          callback.elementAttribute(chars, nameStart, nameLength,
                                    attrPrefixLength,
                                    valueStart+1, valueLength-2-weirdChars);
        }
      } else {
        // weirdChars turns from a flag into the count of removed chars, which shortens the
        // reported length.
        if (weirdChars > 0) {
          // Substitute character entities in an unquoted value.
          weirdChars = substWeirdChars(chars, valueStart, valueLength,
                                       isEventHandler);
        }
        if(callback==null) {
          Debug.trace("LexBase.doElementCallback() - 3");
        }
        callback.elementAttribute(chars, nameStart, nameLength,
                                  attrPrefixLength,
                                  valueStart, valueLength-weirdChars);
      }
    }

    if(callback==null) {
      Debug.trace("LexBase.doElementCallback() - 4");
    }
    // The start tag is reported after all its attributes.
    callback.startElement(this, chars, tagNameOffset, tagNameLength,
                          prefixLength, isEmpty);
  }

  private int substWeirdChars(char[] chars, int pos, int len,
                              boolean isEventHandler)
  {
    // Reads from a copy of the value and writes the compacted result back into chars from pos. It
    // returns how many chars were removed; chars past the new end are left as they were, and the
    // caller shortens the length instead.
    char[] src = new char[len];
    System.arraycopy(chars, pos, src, 0, len);
    int removedChars = 0;
    for (int i = 0 ; i < len ; i++) {
      char t = src[i];

      // For event handlers, CR, LF and tab skip this block and are copied unchanged.
      if (!isEventHandler) {
          // Ignore and remove \r\n in attributes, except JS event handlers.
          // This allows us to display
          // &lt;TD nowrap="nowrap">&lt;A href="http...
          // correctly, without interpreting it with its internal line break.
          if ((t == '\r') || (t == '\n')) {
            removedChars++;
            continue;
          }
          // Otherwise \t are treated just as spaces.
          if(t == '\t') {
            chars[pos++] = ' ';
            continue;
          }
      }

      // The entity runs from after '&' to a ';' or the end of the value. A ';' whose name does not
      // resolve lets the search continue to a later ';' and finally to the end.
      if (t == '&') {
        int j = i + 1;
        for (; j <= len; j++) {
          if (j == len || src[j] == ';') {
            int entity_len = j - i - 1;
            // entity_len excludes both the '&' and the ';'.
            int c = entityToChar(src, i+1, entity_len);
            if(c>=0) {
              // Found an entity.
              i = j;
              chars[pos++] = (char)c;
              // Now the entity has been replaced by one char.
              removedChars += entity_len;
              // j below len means a ';' ended the entity. Example: '&lt;' removes 2 name chars
              // plus 1 for the ';', while '&lt' at the end removes 2.
              if(j<len) {
                // and the terminating ';' has been dropped.
                removedChars++;
              }
              break;
            }
          }
        }
        // No ending resolved, so the '&' is copied as is, and the following chars are copied one
        // by one in later turns.
        if(j>len) {
          chars[pos++] = t;
        }
      } else {
        // just a char, copy it.
        chars[pos++] = t;
      }
    }
    return removedChars;
  }

  private static boolean isWhiteSpace(int c) {
    // Only these five ASCII chars count; a no-break space does not.
    return (c==' '|| c=='\t' || c=='\n' || c=='\r' || c== '\f');
  }

  private boolean isBadEntityTerminator(int c) {
    // Chars that end an entity name without ';' in resolveEntities, so '&lt b' resolves 'lt' and
    // keeps the space.
    return isWhiteSpace(c) || c == '&' || c == '<' || c == '"' || c == '\'' || c=='(' || c==')';
  }

  /** Squeeze out "\r\n" and every "\r" char.
  * Replace "\f" by 10, and remove leading '\n' char.
  */
  private static int cleanupTextarea(char[] chars, int begin, int end) {
    // Writes the result back over chars from begin and returns its end. CR and form feed both
    // become LF, an LF right after a CR is dropped, and so is an LF at begin. Example: '\r\nab\fc'
    // becomes 'ab\nc', because the CR at begin turns into LF and is dropped as leading, and its LF
    // is dropped as following a CR.
    int j = begin;
    // skipLF starts at -2, so skipLF + 1 matches no index until a CR has been seen.
    for(int i=begin, skipLF=-2; i<end; ++i) {
      int c = chars[i];
      if(c=='\f') {
        // replace "\f" by '\n'.
        c = '\n';
      } else if(c=='\r') {
        // Discard "\r".
        c = '\n';
        skipLF = i;
      }
      // Skip leading '\n' and '\n' following '\r'.
      if(c=='\n'&&i==begin||c=='\n'&&skipLF+1==i) {
        // discard '\n' following '\r' or leading '\n'
      } else {
        chars[j++] = (char)c;
      }
    }
    return j;
  }

  /** 
   * Replace XML entities by corresponding characters.
   */
  private int resolveEntities(char[] chars, int begin, int end) {
    // Resolves in place and returns the new end. The first loop only looks for a resolvable
    // entity, so text with none is returned untouched.
    int lastCopy=0, firstEntity_char=-1;
    int i=begin;
    // An empty range is returned as is.
    if(i==end) { return end; }
    findFirst:for(;;) {
      int c = chars[i++];
      if(c=='&') {
        int j = end;
        int end_of_entity = end;
        // The name ends at ';', which is then consumed; at a bad terminator, which is kept; or at
        // end.
        findEndOfEntity:for(j=i; j!=end; ++j) {
          c = chars[j];
          if(c==';') {
            end_of_entity = j;
            // Consume the ending ';'.
            ++j;
            break findEndOfEntity;
          } else if(isBadEntityTerminator(c)) {
            end_of_entity = j;
            break findEndOfEntity;
          }
        }
        // Try to resolve the entity, like "&gt" or "#160;"
        firstEntity_char = entityToChar(chars, i, end_of_entity-i);
        if(firstEntity_char>=0) {
        // Resolved the first entity. Need to compact the text now.
          lastCopy = i-1;
          i = j;
          break findFirst;
        }
      }
      // No resolvable entity in the whole range, so nothing was written.
      if(i==end) { return end; }
    }
    if(firstEntity_char>=0) {
      // From here on, chars are copied down to dst, which trails i by the number of chars removed
      // so far.
      int dst=lastCopy;
      chars[dst++] = (char)firstEntity_char;
      while(i!=end) {
        int c = chars[i++];
        if(c=='&') {
          int j = end;
          int end_of_entity = end;
          findEndOfEntity:for(j=i; j!=end; ++j) {
            c = chars[j];
            if(c==';') {
              end_of_entity = j;
              // Consume the ending ';'.
              ++j;
              break findEndOfEntity;
            } else if(isBadEntityTerminator(c)) {
              end_of_entity = j;
              break findEndOfEntity;
            }
          }
          // Try to resolve the entity, like "&gt" or "#160;"
          c = entityToChar(chars, i, end_of_entity-i);
          // An unresolved '&' is copied as itself, and i stays just after it, so the rest of its
          // name is copied as plain text. Example: 'x &lt; &bogus; y' becomes 'x < &bogus; y'.
          if(c<0) {
            c = '&';
          } else {
            // The entity has been successfully converted, so i must
            // point to the char after ending ';', skipping it.
            // Otherwise leave i pointing just after '&'.
            i = j;
          }
        }
        chars[dst++] = (char)c;
      }
      end = dst;
    }
    return end;
  }

  /** 
   * Returns: -1 if no resolution found,
   * and a char code else.
   */
  private int entityToChar(char[] chars, int offset, int length)
  { int c;
    // Names shorter than 2 chars never resolve; '&#5;' still works, since '#5' has length 2.
    if(length<2) {
      c = -1;
    } else {
    char c1 = chars[offset];
    if (c1 != '#') {
      c = entityNameToChar(chars, offset, length);
    } else {
      // Numeric references are decimal, or hexadecimal after 'x' or 'X': '#x41' gives 65 and
      // '#160' gives 160.
      int base = 10;
      offset++;
      length--;
      c1 = chars[offset];
      if (c1 == 'x' || c1 == 'X') {
        offset++;
        length--;
        base = 16;
      }
      String s = new String(chars, offset, length);
      try {
        // parseInt fails on empty, non-digit or overflowing text, and c becomes -1. A minus sign
        // gives a negative value, which callers also treat as unresolved.
        c = Integer.parseInt(s, base);
      } catch(Exception e) {
        c = -1;
      }
      // Codes 128 to 159 go through mapWin1252_128_159_toUnicode, and a numeric tab becomes a
      // space.
      if (c >= 128 && c <= 159) {
        c = mapWin1252_128_159_toUnicode(c);
      } else if(c == '\t') {
        // get rid of tabs
        c = ' ';
      }
    }
    }
    return c;
  }

  private static int mapWin1252_128_159_toUnicode(int c) {
    String s = "";
      // The index into the lookup string is c - 128; an index outside the string returns c
      // unchanged.
      int index = c - 128;
      if (index < 0 || index >= s.length()) {
        return c;
      }
      return s.charAt(index);
  }

  private static int entityNameToChar(char[] buf, int offset, int length) {
      // Dispatches on name length and then on the first char, so each name is compared only with
      // the few names of the same size and initial. Matching is case-sensitive, and any miss falls
      // through to -1.
      switch (length) {
          // Two-char names compare the second char directly.
          case 2:
          {
              int c1 = buf[offset + 1];
              switch (buf[offset]) {
                  case 'M':
                      if (c1 == 'u')
                          return 924; // Mu
                      break;
                  case 'N':
                      if (c1 == 'u')
                          return 925; // Nu
                      break;
                  case 'P':
                      if (c1 == 'i')
                          return 928; // Pi
                      break;
                  case 'X':
                      if (c1 == 'i')
                          return 926; // Xi
                      break;
                  case 'g':
                      if (c1 == 'e')
                          return 8805; // ge
                      if (c1 == 't')
                          return '>'; // gt
                      break;
                  case 'l':
                      if (c1 == 'e')
                          return 8804; // le
                      if (c1 == 't')
                          return '<'; // lt
                      break;
                  case 'm':
                      if (c1 == 'u')
                          return 956; // mu
                      break;
                  case 'n':
                      if (c1 == 'e')
                          return 8800; // ne
                      if (c1 == 'i')
                          return 8715; // ni
                      if (c1 == 'u')
                          return 957; // nu
                      break;
                  case 'o':
                      if (c1 == 'r')
                          return 8744; // or
                      break;
                  case 'p':
                      if (c1 == 'i')
                          return 960; // pi
                      break;
                  case 'x':
                      if (c1 == 'i')
                          return 958; // xi
                      break;
              }
              break;
          }
          case 3:
          {
              int c1 = buf[offset + 1];
              int c2 = buf[offset + 2];
              switch (buf[offset]) {
                  case 'C':
                      // Each XOR is 0 only for equal chars, and the OR is 0 only if every XOR is,
                      // so the test holds exactly when c1 is 'h' and c2 is 'i'.
                      if ((c1 ^ 'h' | c2 ^ 'i') == 0)
                          return 935; // Chi
                      break;
                  case 'E':
                      if ((c1 ^ 'T' | c2 ^ 'H') == 0)
                          return 208; // ETH
                      if ((c1 ^ 't' | c2 ^ 'a') == 0)
                          return 919; // Eta
                      break;
                  case 'P':
                      // Phi and Psi share the last char, which is tested once.
                      if (c2 == 'i') {
                          if (c1 == 'h')
                              return 934; // Phi
                          if (c1 == 's')
                              return 936; // Psi
                      }
                      break;
                  case 'R':
                      if ((c1 ^ 'h' | c2 ^ 'o') == 0)
                          return 929; // Rho
                      break;
                  case 'T':
                      if ((c1 ^ 'a' | c2 ^ 'u') == 0)
                          return 932; // Tau
                      break;
                  case 'a':
                      if ((c1 ^ 'm' | c2 ^ 'p') == 0)
                          return '&'; // amp
                      if ((c1 ^ 'n' | c2 ^ 'd') == 0)
                          return 8743; // and
                      if ((c1 ^ 'n' | c2 ^ 'g') == 0)
                          return 8736; // ang
                      break;
                  case 'c':
                      if ((c1 ^ 'a' | c2 ^ 'p') == 0)
                          return 8745; // cap
                      if ((c1 ^ 'h' | c2 ^ 'i') == 0)
                          return 967; // chi
                      if ((c1 ^ 'u' | c2 ^ 'p') == 0)
                          return 8746; // cup
                      break;
                  case 'd':
                      if ((c1 ^ 'e' | c2 ^ 'g') == 0)
                          return 176; // deg
                      break;
                  case 'e':
                      // eta and eth share 't' as their second char.
                      if (c1 == 't') {
                          if (c2 == 'a')
                              return 951; // eta
                          if (c2 == 'h')
                              return 240; // eth
                      }
                      break;
                  case 'i':
                      if ((c1 ^ 'n' | c2 ^ 't') == 0)
                          return 8747; // int
                      break;
                  case 'l':
                      if ((c1 ^ 'o' | c2 ^ 'z') == 0)
                          return 9674; // loz
                      if ((c1 ^ 'r' | c2 ^ 'm') == 0)
                          return 8206; // lrm
                      break;
                  case 'n':
                      if ((c1 ^ 'o' | c2 ^ 't') == 0)
                          return 172; // not
                      break;
                  case 'p':
                      if ((c1 ^ 'h' | c2 ^ 'i') == 0)
                          return 966; // phi
                      if ((c1 ^ 'i' | c2 ^ 'v') == 0)
                          return 982; // piv
                      if ((c1 ^ 's' | c2 ^ 'i') == 0)
                          return 968; // psi
                      break;
                  case 'r':
                      if ((c1 ^ 'e' | c2 ^ 'g') == 0)
                          return 174; // reg
                      if ((c1 ^ 'h' | c2 ^ 'o') == 0)
                          return 961; // rho
                      if ((c1 ^ 'l' | c2 ^ 'm') == 0)
                          return 8207; // rlm
                      break;
                  case 's':
                      if ((c1 ^ 'h' | c2 ^ 'y') == 0)
                          return 173; // shy
                      if ((c1 ^ 'i' | c2 ^ 'm') == 0)
                          return 8764; // sim
                      // sub, sum and sup share 'u' and differ only in the last char.
                      if (c1 == 'u') {
                          if (c2 == 'b')
                              return 8834; // sub
                          if (c2 == 'm')
                              return 8721; // sum
                          if (c2 == 'p')
                              return 8835; // sup
                      }
                      break;
                  case 't':
                      if ((c1 ^ 'a' | c2 ^ 'u') == 0)
                          return 964; // tau
                      break;
                  case 'u':
                      if ((c1 ^ 'm' | c2 ^ 'l') == 0)
                          return 168; // uml
                      break;
                  case 'y':
                      if ((c1 ^ 'e' | c2 ^ 'n') == 0)
                          return 165; // yen
                      break;
                  case 'z':
                      if ((c1 ^ 'w' | c2 ^ 'j') == 0)
                          return 8205; // zwj
                      break;
              }
              break;
          }
          case 4:
          {
              int c1 = buf[offset + 1];
              int c2 = buf[offset + 2];
              int c3 = buf[offset + 3];
              switch (buf[offset]) {
                  case 'A':
                      if ((c1 ^ 'u' | c2 ^ 'm' | c3 ^ 'l') == 0)
                          return 196; // Auml
                      break;
                  case 'B':
                      if ((c1 ^ 'e' | c2 ^ 't' | c3 ^ 'a') == 0)
                          return 914; // Beta
                      break;
                  case 'E':
                      if ((c1 ^ 'u' | c2 ^ 'm' | c3 ^ 'l') == 0)
                          return 203; // Euml
                      break;
                  case 'I':
                      if ((c1 ^ 'o' | c2 ^ 't' | c3 ^ 'a') == 0)
                          return 921; // Iota
                      if ((c1 ^ 'u' | c2 ^ 'm' | c3 ^ 'l') == 0)
                          return 207; // Iuml
                      break;
                  case 'O':
                      if ((c1 ^ 'u' | c2 ^ 'm' | c3 ^ 'l') == 0)
                          return 214; // Ouml
                      break;
                  case 'U':
                      if ((c1 ^ 'u' | c2 ^ 'm' | c3 ^ 'l') == 0)
                          return 220; // Uuml
                      break;
                  case 'Y':
                      if ((c1 ^ 'u' | c2 ^ 'm' | c3 ^ 'l') == 0)
                          return 376; // Yuml
                      break;
                  case 'Z':
                      if ((c1 ^ 'e' | c2 ^ 't' | c3 ^ 'a') == 0)
                          return 918; // Zeta
                      break;
                  case 'a':
                      if ((c1 ^ 'u' | c2 ^ 'm' | c3 ^ 'l') == 0)
                          return 228; // auml
                      break;
                  case 'b':
                      if ((c1 ^ 'e' | c2 ^ 't' | c3 ^ 'a') == 0)
                          return 946; // beta
                      if ((c1 ^ 'u' | c2 ^ 'l' | c3 ^ 'l') == 0)
                          return 8226; // bull
                      break;
                  case 'c':
                      // Names starting with 'c' are split by their last char first.
                      switch (c3) {
                          case 'c':
                              if ((c1 ^ 'i' | c2 ^ 'r') == 0)
                                  return 710; // circ
                              break;
                          case 'g':
                              if ((c1 ^ 'o' | c2 ^ 'n') == 0)
                                  return 8773; // cong
                              break;
                          case 't':
                              if ((c1 ^ 'e' | c2 ^ 'n') == 0)
                                  return 162; // cent
                              break;
                          case 'y':
                              if ((c1 ^ 'o' | c2 ^ 'p') == 0)
                                  return 169; // copy
                              break;
                      }
                      break;
                  case 'd':
                      // dArr and darr share 'rr' and differ in the case of the second char; hArr
                      // and lArr follow the same pattern.
                      if ((c2 ^ 'r' | c3 ^ 'r') == 0) {
                          if (c1 == 'A')
                              return 8659; // dArr
                          if (c1 == 'a')
                              return 8595; // darr
                      }
                      break;
                  case 'e':
                      if ((c1 ^ 'm' | c2 ^ 's' | c3 ^ 'p') == 0)
                          return 8195; // emsp
                      if ((c1 ^ 'n' | c2 ^ 's' | c3 ^ 'p') == 0)
                          return 8194; // ensp
                      if ((c1 ^ 'u' | c2 ^ 'm' | c3 ^ 'l') == 0)
                          return 235; // euml
                      if ((c1 ^ 'u' | c2 ^ 'r' | c3 ^ 'o') == 0)
                          return 8364; // euro
                      break;
                  case 'f':
                      if ((c1 ^ 'n' | c2 ^ 'o' | c3 ^ 'f') == 0)
                          return 402; // fnof
                      break;
                  case 'h':
                      if ((c2 ^ 'r' | c3 ^ 'r') == 0) {
                          if (c1 == 'A')
                              return 8660; // hArr
                          if (c1 == 'a')
                              return 8596; // harr
                      }
                      break;
                  case 'i':
                      if ((c1 ^ 'o' | c2 ^ 't' | c3 ^ 'a') == 0)
                          return 953; // iota
                      if ((c1 ^ 's' | c2 ^ 'i' | c3 ^ 'n') == 0)
                          return 8712; // isin
                      if ((c1 ^ 'u' | c2 ^ 'm' | c3 ^ 'l') == 0)
                          return 239; // iuml
                      break;
                  case 'l':
                      if ((c2 ^ 'r' | c3 ^ 'r') == 0) {
                          if (c1 == 'A')
                              return 8656; // lArr
                          if (c1 == 'a')
                              return 8592; // larr
                      }
                      if ((c1 ^ 'a' | c2 ^ 'n' | c3 ^ 'g') == 0)
                          return 9001; // lang
                      break;
                  case 'm':
                      if ((c1 ^ 'a' | c2 ^ 'c' | c3 ^ 'r') == 0)
                          return 175; // macr
                      break;
                  case 'n':
                      if ((c1 ^ 'b' | c2 ^ 's' | c3 ^ 'p') == 0)
                          return 160; // nbsp
                      if ((c1 ^ 's' | c2 ^ 'u' | c3 ^ 'b') == 0)
                          return 8836; // nsub
                      break;
                  case 'o':
                      if ((c1 ^ 'r' | c2 ^ 'd' | c3 ^ 'f') == 0)
                          return 170; // ordf
                      if ((c1 ^ 'u' | c2 ^ 'm' | c3 ^ 'l') == 0)
                          return 246; // ouml
                      if ((c1 ^ 'r' | c2 ^ 'd' | c3 ^ 'm') == 0)
                          return 186; // ordm
                      break;
                  case 'p':
                      if ((c1 ^ 'a' | c2 ^ 'r') == 0) {
                          if (c3 == 'a')
                              return 182; // para
                          if (c3 == 't')
                              return 8706; // part
                      }
                      if ((c1 ^ 'e' | c2 ^ 'r' | c3 ^ 'p') == 0)
                          return 8869; // perp
                      if ((c1 ^ 'r' | c2 ^ 'o') == 0) {
                          if (c3 == 'd')
                              return 8719; // prod
                          if (c3 == 'p')
                              return 8733; // prop
                      }
                      break;
                  case 'q':
                      if ((c1 ^ 'u' | c2 ^ 'o' | c3 ^ 't') == 0)
                          return 34; // quot
                      break;
                  case 'r':
                      if ((c1 ^ 'A' | c2 ^ 'r' | c3 ^ 'r') == 0)
                          return 8658; // rArr
                      if ((c1 ^ 'a' | c2 ^ 'n' | c3 ^ 'g') == 0)
                          return 9002; // rang
                      if ((c1 ^ 'a' | c2 ^ 'r' | c3 ^ 'r') == 0)
                          return 8594; // rarr
                      if ((c1 ^ 'e' | c2 ^ 'a' | c3 ^ 'l') == 0)
                          return 8476; // real
                      break;
                  case 's':
                      // Names starting with 's' are split by their third char.
                      switch (c2) {
                          case 'b':
                              if ((c1 ^ 'u' | c3 ^ 'e') == 0)
                                  return 8838; // sube
                              break;
                          case 'c':
                              if ((c1 ^ 'e' | c3 ^ 't') == 0)
                                  return 167; // sect
                              break;
                          case 'o':
                              if ((c1 ^ 'd' | c3 ^ 't') == 0)
                                  return 8901; // sdot
                              break;
                          case 'p':
                              // In this branch c2 is already 'p', so only c1 is checked, and the
                              // last char selects sup1, sup2, sup3 or supe.
                              if (c1 == 'u') {
                                  switch (c3) {
                                      case '1':
                                          return 185; // sup1
                                      case '2':
                                          return 178; // sup2
                                      case '3':
                                          return 179; // sup3
                                      case 'e':
                                          return 8839; // supe
                                  }
                              }
                              break;
                      }
                      break;
                  case 'u':
                      if ((c1 ^ 'A' | c2 ^ 'r' | c3 ^ 'r') == 0)
                          return 8657; // uArr
                      if ((c1 ^ 'a' | c2 ^ 'r' | c3 ^ 'r') == 0)
                          return 8593; // uarr
                      if ((c1 ^ 'u' | c2 ^ 'm' | c3 ^ 'l') == 0)
                          return 252; // uuml
                      break;
                  case 'y':
                      if ((c1 ^ 'u' | c2 ^ 'm' | c3 ^ 'l') == 0)
                          return 255; // yuml
                      break;
                  case 'z':
                      if ((c1 ^ 'e' | c2 ^ 't' | c3 ^ 'a') == 0)
                          return 950; // zeta
                      if ((c1 ^ 'w' | c2 ^ 'n' | c3 ^ 'j') == 0)
                          return 8204; // zwnj
                      break;
              }
              break;
          }
          case 5:
          {
              int c1 = buf[offset + 1];
              int c2 = buf[offset + 2];
              int c3 = buf[offset + 3];
              int c4 = buf[offset + 4];
              switch (buf[offset]) {
                  case 'A':
                      // Names starting with 'A' are split by their second char.
                      switch (c1) {
                          case 'E':
                              if ((c2 ^ 'l' | c3 ^ 'i' | c4 ^ 'g') == 0)
                                  return 198; // AElig
                              break;
                          case 'c':
                              if ((c2 ^ 'i' | c3 ^ 'r' | c4 ^ 'c') == 0)
                                  return 194; // Acirc
                              break;
                          case 'l':
                              if ((c2 ^ 'p' | c3 ^ 'h' | c4 ^ 'a') == 0)
                                  return 913; // Alpha
                              break;
                          case 'r':
                              if ((c2 ^ 'i' | c3 ^ 'n' | c4 ^ 'g') == 0)
                                  return 197; // Aring
                              break;
                      }
                      break;
                  case 'D':
                      if ((c1 ^ 'e' | c2 ^ 'l' | c3 ^ 't' | c4 ^ 'a') == 0)
                          return 916; // Delta
                      break;
                  case 'E':
                      if ((c1 ^ 'c' | c2 ^ 'i' | c3 ^ 'r' | c4 ^ 'c') == 0)
                          return 202; // Ecirc
                      break;
                  case 'G':
                      if ((c1 ^ 'a' | c2 ^ 'm' | c3 ^ 'm' | c4 ^ 'a') == 0)
                          return 915; // Gamma
                      break;
                  case 'I':
                      if ((c1 ^ 'c' | c2 ^ 'i' | c3 ^ 'r' | c4 ^ 'c') == 0)
                          return 206; // Icirc
                      break;
                  case 'K':
                      if ((c1 ^ 'a' | c2 ^ 'p' | c3 ^ 'p' | c4 ^ 'a') == 0)
                          return 922; // Kappa
                      break;
                  case 'O':
                      if ((c1 ^ 'E' | c2 ^ 'l' | c3 ^ 'i' | c4 ^ 'g') == 0)
                          return 338; // OElig
                      if ((c1 ^ 'c' | c2 ^ 'i' | c3 ^ 'r' | c4 ^ 'c') == 0)
                          return 212; // Ocirc
                      if ((c1 ^ 'm' | c2 ^ 'e' | c3 ^ 'g' | c4 ^ 'a') == 0)
                          return 937; // Omega
                      break;
                  case 'P':
                      if ((c1 ^ 'r' | c2 ^ 'i' | c3 ^ 'm' | c4 ^ 'e') == 0)
                          return 8243; // Prime
                      break;
                  case 'S':
                      if ((c1 ^ 'i' | c2 ^ 'g' | c3 ^ 'm' | c4 ^ 'a') == 0)
                          return 931; // Sigma
                      break;
                  case 'T':
                      if ((c1 ^ 'H' | c2 ^ 'O' | c3 ^ 'R' | c4 ^ 'N') == 0)
                          return 222; // THORN
                      if ((c1 ^ 'h' | c2 ^ 'e' | c3 ^ 't' | c4 ^ 'a') == 0)
                          return 920; // Theta
                      break;
                  case 'U':
                      if ((c1 ^ 'c' | c2 ^ 'i' | c3 ^ 'r' | c4 ^ 'c') == 0)
                          return 219; // Ucirc
                      break;
                  case 'a':
                      // Names starting with 'a' are split by their fourth char.
                      switch (c3) {
                          case 'h':
                              if ((c1 ^ 'l' | c2 ^ 'p' | c4 ^ 'a') == 0)
                                  return 945; // alpha
                              break;
                          case 'i':
                              if ((c1 ^ 'e' | c2 ^ 'l' | c4 ^ 'g') == 0)
                                  return 230; // aelig
                              break;
                          case 'm':
                              if ((c1 ^ 's' | c2 ^ 'y' | c4 ^ 'p') == 0)
                                  return 8776; // asymp
                              break;
                          case 'n':
                              if ((c1 ^ 'r' | c2 ^ 'i' | c4 ^ 'g') == 0)
                                  return 229; // aring
                              break;
                          case 'r':
                              if ((c1 ^ 'c' | c2 ^ 'i' | c4 ^ 'c') == 0)
                                  return 226; // acirc
                              break;
                          case 't':
                              if ((c1 ^ 'c' | c2 ^ 'u' | c4 ^ 'e') == 0)
                                  return 180; // acute
                              break;
                      }
                      break;
                  case 'b':
                      if ((c1 ^ 'd' | c2 ^ 'q' | c3 ^ 'u' | c4 ^ 'o') == 0)
                          return 8222; // bdquo
                      break;
                  case 'c':
                      if ((c1 ^ 'e' | c2 ^ 'd' | c3 ^ 'i' | c4 ^ 'l') == 0)
                          return 184; // cedil
                      if ((c1 ^ 'l' | c2 ^ 'u' | c3 ^ 'b' | c4 ^ 's') == 0)
                          return 9827; // clubs
                      if ((c1 ^ 'r' | c2 ^ 'a' | c3 ^ 'r' | c4 ^ 'r') == 0)
                          return 8629; // crarr
                      break;
                  case 'd':
                      if ((c1 ^ 'e' | c2 ^ 'l' | c3 ^ 't' | c4 ^ 'a') == 0)
                          return 948; // delta
                      if ((c1 ^ 'i' | c2 ^ 'a' | c3 ^ 'm' | c4 ^ 's') == 0)
                          return 9830; // diams
                      break;
                  case 'e':
                      switch (c1) {
                          case 'c':
                              if ((c2 ^ 'i' | c3 ^ 'r' | c4 ^ 'c') == 0)
                                  return 234; // ecirc
                              break;
                          case 'm':
                              if ((c2 ^ 'p' | c3 ^ 't' | c4 ^ 'y') == 0)
                                  return 8709; // empty
                              break;
                          case 'q':
                              if ((c2 ^ 'u' | c3 ^ 'i' | c4 ^ 'v') == 0)
                                  return 8801; // equiv
                              break;
                          case 'x':
                              if ((c2 ^ 'i' | c3 ^ 's' | c4 ^ 't') == 0)
                                  return 8707; // exist
                              break;
                      }
                      break;
                  case 'f':
                      if ((c1 ^ 'r' | c2 ^ 'a' | c3 ^ 's' | c4 ^ 'l') == 0)
                          return 8260; // frasl
                      break;
                  case 'g':
                      if ((c1 ^ 'a' | c2 ^ 'm' | c3 ^ 'm' | c4 ^ 'a') == 0)
                          return 947; // gamma
                      break;
                  case 'i':
                      switch (c1) {
                          case 'c':
                              if ((c2 ^ 'i' | c3 ^ 'r' | c4 ^ 'c') == 0)
                                  return 238; // icirc
                              break;
                          case 'e':
                              if ((c2 ^ 'x' | c3 ^ 'c' | c4 ^ 'l') == 0)
                                  return 161; // iexcl
                              break;
                          case 'm':
                              if ((c2 ^ 'a' | c3 ^ 'g' | c4 ^ 'e') == 0)
                                  return 8465; // image
                              break;
                          case 'n':
                              if ((c2 ^ 'f' | c3 ^ 'i' | c4 ^ 'n') == 0)
                                  return 8734; // infin
                              break;
                      }
                      break;
                  case 'k':
                      if ((c1 ^ 'a' | c2 ^ 'p' | c3 ^ 'p' | c4 ^ 'a') == 0)
                          return 954; // kappa
                      break;
                  case 'l':
                      switch (c1) {
                          case 'a':
                              if ((c2 ^ 'q' | c3 ^ 'u' | c4 ^ 'o') == 0)
                                  return 171; // laquo
                              break;
                          case 'c':
                              if ((c2 ^ 'e' | c3 ^ 'i' | c4 ^ 'l') == 0)
                                  return 8968; // lceil
                              break;
                          case 'd':
                              if ((c2 ^ 'q' | c3 ^ 'u' | c4 ^ 'o') == 0)
                                  return 8220; // ldquo
                              break;
                          case 's':
                              if ((c2 ^ 'q' | c3 ^ 'u' | c4 ^ 'o') == 0)
                                  return 8216; // lsquo
                              break;
                      }
                      break;
                  case 'm':
                      if ((c1 ^ 'd' | c2 ^ 'a' | c3 ^ 's' | c4 ^ 'h') == 0)
                          return 8212; // mdash
                      if ((c1 ^ 'i' | c2 ^ 'c' | c3 ^ 'r' | c4 ^ 'o') == 0)
                          return 181; // micro
                      if ((c1 ^ 'i' | c2 ^ 'n' | c3 ^ 'u' | c4 ^ 's') == 0)
                          return 8722; // minus
                      break;
                  case 'n':
                      if ((c1 ^ 'a' | c2 ^ 'b' | c3 ^ 'l' | c4 ^ 'a') == 0)
                          return 8711; // nabla
                      if ((c1 ^ 'd' | c2 ^ 'a' | c3 ^ 's' | c4 ^ 'h') == 0)
                          return 8211; // ndash
                      if ((c1 ^ 'o' | c2 ^ 't' | c3 ^ 'i' | c4 ^ 'n') == 0)
                          return 8713; // notin
                      break;
                  case 'o':
                      switch (c1) {
                          case 'c':
                              if ((c2 ^ 'i' | c3 ^ 'r' | c4 ^ 'c') == 0)
                                  return 244; // ocirc
                              break;
                          case 'e':
                              if ((c2 ^ 'l' | c3 ^ 'i' | c4 ^ 'g') == 0)
                                  return 339; // oelig
                              break;
                          case 'l':
                              if ((c2 ^ 'i' | c3 ^ 'n' | c4 ^ 'e') == 0)
                                  return 8254; // oline
                              break;
                          case 'm':
                              if ((c2 ^ 'e' | c3 ^ 'g' | c4 ^ 'a') == 0)
                                  return 969; // omega
                              break;
                          case 'p':
                              if ((c2 ^ 'l' | c3 ^ 'u' | c4 ^ 's') == 0)
                                  return 8853; // oplus
                              break;
                      }
                      break;
                  case 'p':
                      if ((c1 ^ 'o' | c2 ^ 'u' | c3 ^ 'n' | c4 ^ 'd') == 0)
                          return 163; // pound
                      if ((c1 ^ 'r' | c2 ^ 'i' | c3 ^ 'm' | c4 ^ 'e') == 0)
                          return 8242; // prime
                      break;
                  case 'r':
                      switch (c1) {
                          case 'a':
                              if ((c2 ^ 'q' | c3 ^ 'u' | c4 ^ 'o') == 0)
                                  return 187; // raquo
                              if ((c2 ^ 'd' | c3 ^ 'i' | c4 ^ 'c') == 0)
                                  return 8730; // radic
                              break;
                          case 'c':
                              if ((c2 ^ 'e' | c3 ^ 'i' | c4 ^ 'l') == 0)
                                  return 8969; // rceil
                              break;
                          case 'd':
                              if ((c2 ^ 'q' | c3 ^ 'u' | c4 ^ 'o') == 0)
                                  return 8221; // rdquo
                              break;
                          case 's':
                              if ((c2 ^ 'q' | c3 ^ 'u' | c4 ^ 'o') == 0)
                                  return 8217; // rsquo
                              break;
                      }
                      break;
                  case 's':
                      if ((c1 ^ 'b' | c2 ^ 'q' | c3 ^ 'u' | c4 ^ 'o') == 0)
                          return 8218; // sbquo
                      if ((c1 ^ 'i' | c2 ^ 'g' | c3 ^ 'm' | c4 ^ 'a') == 0)
                          return 963; // sigma
                      if ((c1 ^ 'z' | c2 ^ 'l' | c3 ^ 'i' | c4 ^ 'g') == 0)
                          return 223; // szlig
                      break;
                  case 't':
                      // Names starting with 't' are split by their third char.
                      switch (c2) {
                          case 'a':
                              if ((c1 ^ 'r' | c3 ^ 'd' | c4 ^ 'e') == 0)
                                  return 8482; // trade
                              break;
                          case 'e':
                              if ((c1 ^ 'h' | c3 ^ 't' | c4 ^ 'a') == 0)
                                  return 952; // theta
                              break;
                          case 'l':
                              if ((c1 ^ 'i' | c3 ^ 'd' | c4 ^ 'e') == 0)
                                  return 732; // tilde
                              break;
                          case 'm':
                              if ((c1 ^ 'i' | c3 ^ 'e' | c4 ^ 's') == 0)
                                  return 215; // times
                              break;
                          case 'o':
                              if ((c1 ^ 'h' | c3 ^ 'r' | c4 ^ 'n') == 0)
                                  return 254; // thorn
                              break;
                      }
                      break;
                  case 'u':
                      if ((c1 ^ 'c' | c2 ^ 'i' | c3 ^ 'r' | c4 ^ 'c') == 0)
                          return 251; // ucirc
                      if ((c1 ^ 'p' | c2 ^ 's' | c3 ^ 'i' | c4 ^ 'h') == 0)
                          return 978; // upsih
                      break;
              }
              break;
          }
          // Six-char names; each candidate is tested against all five remaining chars in one
          // expression, except under 'O', 'l' and 'o', where the second char selects the branch
          // first.
          case 6:
          {
              int c1 = buf[offset + 1];
              int c2 = buf[offset + 2];
              int c3 = buf[offset + 3];
              int c4 = buf[offset + 4];
              int c5 = buf[offset + 5];
              switch (buf[offset]) {
                  case 'A':
                      if ((c1 ^ 'a' | c2 ^ 'c' | c3 ^ 'u' | c4 ^ 't' | c5 ^ 'e') == 0)
                          return 193; // Aacute
                      if ((c1 ^ 'g' | c2 ^ 'r' | c3 ^ 'a' | c4 ^ 'v' | c5 ^ 'e') == 0)
                          return 192; // Agrave
                      if ((c1 ^ 't' | c2 ^ 'i' | c3 ^ 'l' | c4 ^ 'd' | c5 ^ 'e') == 0)
                          return 195; // Atilde
                      break;
                  case 'C':
                      if ((c1 ^ 'c' | c2 ^ 'e' | c3 ^ 'd' | c4 ^ 'i' | c5 ^ 'l') == 0)
                          return 199; // Ccedil
                      break;
                  case 'D':
                      if ((c1 ^ 'a' | c2 ^ 'g' | c3 ^ 'g' | c4 ^ 'e' | c5 ^ 'r') == 0)
                          return 8225; // Dagger
                      break;
                  case 'E':
                      if ((c1 ^ 'a' | c2 ^ 'c' | c3 ^ 'u' | c4 ^ 't' | c5 ^ 'e') == 0)
                          return 201; // Eacute
                      if ((c1 ^ 'g' | c2 ^ 'r' | c3 ^ 'a' | c4 ^ 'v' | c5 ^ 'e') == 0)
                          return 200; // Egrave
                      break;
                  case 'I':
                      if ((c1 ^ 'a' | c2 ^ 'c' | c3 ^ 'u' | c4 ^ 't' | c5 ^ 'e') == 0)
                          return 205; // Iacute
                      if ((c1 ^ 'g' | c2 ^ 'r' | c3 ^ 'a' | c4 ^ 'v' | c5 ^ 'e') == 0)
                          return 204; // Igrave
                      break;
                  case 'L':
                      if ((c1 ^ 'a' | c2 ^ 'm' | c3 ^ 'b' | c4 ^ 'd' | c5 ^ 'a') == 0)
                          return 923; // Lambda
                      break;
                  case 'N':
                      if ((c1 ^ 't' | c2 ^ 'i' | c3 ^ 'l' | c4 ^ 'd' | c5 ^ 'e') == 0)
                          return 209; // Ntilde
                      break;
                  case 'O':
                      switch (c1) {
                          case 'a':
                              if ((c2 ^ 'c' | c3 ^ 'u' | c4 ^ 't' | c5 ^ 'e') == 0)
                                  return 211; // Oacute
                              break;
                          case 'g':
                              if ((c2 ^ 'r' | c3 ^ 'a' | c4 ^ 'v' | c5 ^ 'e') == 0)
                                  return 210; // Ograve
                              break;
                          case 's':
                              if ((c2 ^ 'l' | c3 ^ 'a' | c4 ^ 's' | c5 ^ 'h') == 0)
                                  return 216; // Oslash
                              break;
                          case 't':
                              if ((c2 ^ 'i' | c3 ^ 'l' | c4 ^ 'd' | c5 ^ 'e') == 0)
                                  return 213; // Otilde
                              break;
                      }
                      break;
                  case 'S':
                      if ((c1 ^ 'c' | c2 ^ 'a' | c3 ^ 'r' | c4 ^ 'o' | c5 ^ 'n') == 0)
                          return 352; // Scaron
                      break;
                  case 'U':
                      if ((c1 ^ 'a' | c2 ^ 'c' | c3 ^ 'u' | c4 ^ 't' | c5 ^ 'e') == 0)
                          return 218; // Uacute
                      if ((c1 ^ 'g' | c2 ^ 'r' | c3 ^ 'a' | c4 ^ 'v' | c5 ^ 'e') == 0)
                          return 217; // Ugrave
                      break;
                  case 'Y':
                      if ((c1 ^ 'a' | c2 ^ 'c' | c3 ^ 'u' | c4 ^ 't' | c5 ^ 'e') == 0)
                          return 221; // Yacute
                      break;
                  case 'a':
                      if ((c1 ^ 'a' | c2 ^ 'c' | c3 ^ 'u' | c4 ^ 't' | c5 ^ 'e') == 0)
                          return 225; // aacute
                      if ((c1 ^ 'g' | c2 ^ 'r' | c3 ^ 'a' | c4 ^ 'v' | c5 ^ 'e') == 0)
                          return 224; // agrave
                      if ((c1 ^ 't' | c2 ^ 'i' | c3 ^ 'l' | c4 ^ 'd' | c5 ^ 'e') == 0)
                          return 227; // atilde
                      break;
                  case 'b':
                      if ((c1 ^ 'r' | c2 ^ 'v' | c3 ^ 'b' | c4 ^ 'a' | c5 ^ 'r') == 0)
                          return 166; // brvbar
                      break;
                  case 'c':
                      if ((c1 ^ 'c' | c2 ^ 'e' | c3 ^ 'd' | c4 ^ 'i' | c5 ^ 'l') == 0)
                          return 231; // ccedil
                      if ((c1 ^ 'u' | c2 ^ 'r' | c3 ^ 'r' | c4 ^ 'e' | c5 ^ 'n') == 0)
                          return 164; // curren
                      break;
                  case 'd':
                      if ((c1 ^ 'a' | c2 ^ 'g' | c3 ^ 'g' | c4 ^ 'e' | c5 ^ 'r') == 0)
                          return 8224; // dagger
                      if ((c1 ^ 'i' | c2 ^ 'v' | c3 ^ 'i' | c4 ^ 'd' | c5 ^ 'e') == 0)
                          return 247; // divide
                      break;
                  case 'e':
                      if ((c1 ^ 'a' | c2 ^ 'c' | c3 ^ 'u' | c4 ^ 't' | c5 ^ 'e') == 0)
                          return 233; // eacute
                      if ((c1 ^ 'g' | c2 ^ 'r' | c3 ^ 'a' | c4 ^ 'v' | c5 ^ 'e') == 0)
                          return 232; // egrave
                      break;
                  case 'f':
                      if ((c1 ^ 'o' | c2 ^ 'r' | c3 ^ 'a' | c4 ^ 'l' | c5 ^ 'l') == 0)
                          return 8704; // forall
                      if ((c1 ^ 'r' | c2 ^ 'a' | c3 ^ 'c' | c4 ^ '1' | c5 ^ '2') == 0)
                          return 189; // frac12
                      if ((c1 ^ 'r' | c2 ^ 'a' | c3 ^ 'c' | c4 ^ '1' | c5 ^ '4') == 0)
                          return 188; // frac14
                      if ((c1 ^ 'r' | c2 ^ 'a' | c3 ^ 'c' | c4 ^ '3' | c5 ^ '4') == 0)
                          return 190; // frac34
                      break;
                  case 'h':
                      if ((c1 ^ 'e' | c2 ^ 'a' | c3 ^ 'r' | c4 ^ 't' | c5 ^ 's') == 0)
                          return 9829; // hearts
                      if ((c1 ^ 'e' | c2 ^ 'l' | c3 ^ 'l' | c4 ^ 'i' | c5 ^ 'p') == 0)
                          return 8230; // hellip
                      break;
                  case 'i':
                      if ((c1 ^ 'a' | c2 ^ 'c' | c3 ^ 'u' | c4 ^ 't' | c5 ^ 'e') == 0)
                          return 237; // iacute
                      if ((c1 ^ 'g' | c2 ^ 'r' | c3 ^ 'a' | c4 ^ 'v' | c5 ^ 'e') == 0)
                          return 236; // igrave
                      if ((c1 ^ 'q' | c2 ^ 'u' | c3 ^ 'e' | c4 ^ 's' | c5 ^ 't') == 0)
                          return 191; // iquest
                      break;
                  case 'l':
                      switch (c1) {
                          case 'a':
                              if ((c2 ^ 'm' | c3 ^ 'b' | c4 ^ 'd' | c5 ^ 'a') == 0)
                                  return 955; // lambda
                              break;
                          case 'f':
                              if ((c2 ^ 'l' | c3 ^ 'o' | c4 ^ 'o' | c5 ^ 'r') == 0)
                                  return 8970; // lfloor
                              break;
                          case 'o':
                              if ((c2 ^ 'w' | c3 ^ 'a' | c4 ^ 's' | c5 ^ 't') == 0)
                                  return 8727; // lowast
                              break;
                          case 's':
                              if ((c2 ^ 'a' | c3 ^ 'q' | c4 ^ 'u' | c5 ^ 'o') == 0)
                                  return 8249; // lsaquo
                              break;
                      }
                      break;
                  case 'm':
                      if ((c1 ^ 'i' | c2 ^ 'd' | c3 ^ 'd' | c4 ^ 'o' | c5 ^ 't') == 0)
                          return 183; // middot
                      break;
                  case 'n':
                      if ((c1 ^ 't' | c2 ^ 'i' | c3 ^ 'l' | c4 ^ 'd' | c5 ^ 'e') == 0)
                          return 241; // ntilde
                      break;
                  case 'o':
                      switch (c1) {
                          case 'a':
                              if ((c2 ^ 'c' | c3 ^ 'u' | c4 ^ 't' | c5 ^ 'e') == 0)
                                  return 243; // oacute
                              break;
                          case 'g':
                              if ((c2 ^ 'r' | c3 ^ 'a' | c4 ^ 'v' | c5 ^ 'e') == 0)
                                  return 242; // ograve
                              break;
                          case 's':
                              if ((c2 ^ 'l' | c3 ^ 'a' | c4 ^ 's' | c5 ^ 'h') == 0)
                                  return 248; // oslash
                              break;
                          case 't':
                              if ((c2 ^ 'i' | c3 ^ 'l' | c4 ^ 'd' | c5 ^ 'e') == 0)
                                  return 245; // otilde
                              if ((c2 ^ 'i' | c3 ^ 'm' | c4 ^ 'e' | c5 ^ 's') == 0)
                                  return 8855; // otimes
                              break;
                      }
                      break;
                  case 'p':
                      if ((c1 ^ 'e' | c2 ^ 'r' | c3 ^ 'm' | c4 ^ 'i' | c5 ^ 'l') == 0)
                          return 8240; // permil
                      if ((c1 ^ 'l' | c2 ^ 'u' | c3 ^ 's' | c4 ^ 'm' | c5 ^ 'n') == 0)
                          return 177; // plusmn
                      break;
                  case 'r':
                      if ((c1 ^ 'f' | c2 ^ 'l' | c3 ^ 'o' | c4 ^ 'o' | c5 ^ 'r') == 0)
                          return 8971; // rfloor
                      if ((c1 ^ 's' | c2 ^ 'a' | c3 ^ 'q' | c4 ^ 'u' | c5 ^ 'o') == 0)
                          return 8250; // rsaquo
                      break;
                  case 's':
                      if ((c1 ^ 'c' | c2 ^ 'a' | c3 ^ 'r' | c4 ^ 'o' | c5 ^ 'n') == 0)
                          return 353; // scaron
                      if ((c1 ^ 'i' | c2 ^ 'g' | c3 ^ 'm' | c4 ^ 'a' | c5 ^ 'f') == 0)
                          return 962; // sigmaf
                      if ((c1 ^ 'p' | c2 ^ 'a' | c3 ^ 'd' | c4 ^ 'e' | c5 ^ 's') == 0)
                          return 9824; // spades
                      break;
                  case 't':
                      // there4 is matched with the digit '4' as its last char.
                      if ((c1 ^ 'h' | c2 ^ 'e' | c3 ^ 'r' | c4 ^ 'e' | c5 ^ '4') == 0)
                          return 8756; // there4
                      if ((c1 ^ 'h' | c2 ^ 'i' | c3 ^ 'n' | c4 ^ 's' | c5 ^ 'p') == 0)
                          return 8201; // thinsp
                      break;
                  case 'u':
                      if ((c1 ^ 'a' | c2 ^ 'c' | c3 ^ 'u' | c4 ^ 't' | c5 ^ 'e') == 0)
                          return 250; // uacute
                      if ((c1 ^ 'g' | c2 ^ 'r' | c3 ^ 'a' | c4 ^ 'v' | c5 ^ 'e') == 0)
                          return 249; // ugrave
                      break;
                  case 'w':
                      if ((c1 ^ 'e' | c2 ^ 'i' | c3 ^ 'e' | c4 ^ 'r' | c5 ^ 'p') == 0)
                          return 8472; // weierp
                      break;
                  case 'y':
                      if ((c1 ^ 'a' | c2 ^ 'c' | c3 ^ 'u' | c4 ^ 't' | c5 ^ 'e') == 0)
                          return 253; // yacute
                      break;
              }
              break;
          }
          // Seven-char names, each tested with a single expression.
          case 7:
          {
              int c1 = buf[offset + 1];
              int c2 = buf[offset + 2];
              int c3 = buf[offset + 3];
              int c4 = buf[offset + 4];
              int c5 = buf[offset + 5];
              int c6 = buf[offset + 6];
              switch (buf[offset]) {
                  case 'E':
                      if ((c1 ^ 'p' | c2 ^ 's' | c3 ^ 'i' | c4 ^ 'l' | c5 ^ 'o' | c6 ^ 'n') == 0)
                          return 917; // Epsilon
                      break;
                  case 'O':
                      if ((c1 ^ 'm' | c2 ^ 'i' | c3 ^ 'c' | c4 ^ 'r' | c5 ^ 'o' | c6 ^ 'n') == 0)
                          return 927; // Omicron
                      break;
                  case 'U':
                      if ((c1 ^ 'p' | c2 ^ 's' | c3 ^ 'i' | c4 ^ 'l' | c5 ^ 'o' | c6 ^ 'n') == 0)
                          return 933; // Upsilon
                      break;
                  case 'a':
                      if ((c1 ^ 'l' | c2 ^ 'e' | c3 ^ 'f' | c4 ^ 's' | c5 ^ 'y' | c6 ^ 'm') == 0)
                          return 8501; // alefsym
                      break;
                  case 'e':
                      if ((c1 ^ 'p' | c2 ^ 's' | c3 ^ 'i' | c4 ^ 'l' | c5 ^ 'o' | c6 ^ 'n') == 0)
                          return 949; // epsilon
                      break;
                  case 'o':
                      if ((c1 ^ 'm' | c2 ^ 'i' | c3 ^ 'c' | c4 ^ 'r' | c5 ^ 'o' | c6 ^ 'n') == 0)
                          return 959; // omicron
                      break;
                  case 'u':
                      if ((c1 ^ 'p' | c2 ^ 's' | c3 ^ 'i' | c4 ^ 'l' | c5 ^ 'o' | c6 ^ 'n') == 0)
                          return 965; // upsilon
                      break;
              }
              break;
          }
          // Only one eight-char name is known, so any other first char falls to -1.
          case 8:
          {
              int c1 = buf[offset + 1];
              int c2 = buf[offset + 2];
              int c3 = buf[offset + 3];
              int c4 = buf[offset + 4];
              int c5 = buf[offset + 5];
              int c6 = buf[offset + 6];
              int c7 = buf[offset + 7];
              switch (buf[offset]) {
                  case 't':
                      if ((c1 ^ 'h' | c2 ^ 'e' | c3 ^ 't' | c4 ^ 'a' | c5 ^ 's' | c6 ^ 'y' | c7 ^ 'm') == 0)
                          return 977; // thetasym
                      break;
              }
              break;
          }
      }
      // Reached by every unmatched length, first char or comparison.
      return -1;
  }
}
