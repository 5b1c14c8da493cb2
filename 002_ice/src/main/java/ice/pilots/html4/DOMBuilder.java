/*
 * Builds a DOM subtree under a start node from lexer callbacks, with an HtmlDOMFixer choosing
 * where each new node is attached and returning the next insertion point. Attributes reported
 * through elementAttribute pile up in parallel arrays until the next startElement consumes and
 * resets them. Character data is buffered, with whitespace collapsed or kept as preformatted text,
 * and is flushed into text nodes before every tag and at document end. xmlns declarations are
 * pushed on two stacks owned by the declaring element and popped by closeNamespaces when that
 * element leaves scope. startDocument must run first, since it creates the fixer and sets curNode.
 * endDocument runs last and attaches the for/event scripts collected along the way.
 */
package ice.pilots.html4;

import ice.debug.Debug;
import ice.dombase.LexBase;
import ice.storm.StormBase;
import ice.util.Defs;
import ice.util.alg.CharKit;
import ice.util.encoding.CharIO;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Stack;
import java.util.Vector;

/**
 * DOM builder.
 */
public final class DOMBuilder implements LexCallback {

  /**
   * Longest text node addTextNode creates when it splits buffered text; for example 20000 buffered
   * chars become nodes of 8192, 8192 and 3616.
   */
  private static final int MAX_TEXTNODE_LEN = 8*1024;

  /**
   * Makes the "title" property change fire at most once; startDocument resets it.
   */
  private boolean titleEventFired;
  private DDocument doc;
  private ThePilot pilot;
  /**
   * Root the build starts from; progress events are sent only when it is the document itself.
   */
  private DNode startNode;
  /**
   * Current insertion point; it is reset to startNode by startDocument and set to null by
   * endDocument.
   */
  private DNode curNode=null;
  private HtmlDOMFixer fixer;
  /**
   * Set once a charset has been seen by meta handling or documentCharset; startDocument does not
   * reset it, so later charset declarations are ignored.
   */
  private boolean encodingChanged=false;
  /**
   * Cached content-length for progress messages, "-1" when the page info has none.
   */
  private String totalLengthString=null;
  /**
   * True when the text so far ends in a collapsed space, so whitespace at the start of the next
   * chunk adds no second space.
   */
  private boolean spaceAdded=false;
  private boolean isPre=false;
  /**
   * Lets appendPreText drop one newline that immediately follows the start tag of id 66.
   */
  private boolean preJustStarted=false;
  private boolean isTextArea=false;
  private String xmlBody;
  private String scriptBody=null;
  private String scriptLanguage=null;

  /**
   * Parallel arrays indexed 0..numAttrs-1; names and values are filled by elementAttribute, ids by
   * startElement.
   */
  private int[] attrIds = new int[50];
  private String[] attrNames = new String[50];
  private String[] attrValues = new String[50];
  private int numAttrs=0;

  /**
   * Set when an attribute is prefixed or starts with "xml"; tells startElement to scan for
   * namespace declarations and qualify prefixed attributes.
   */
  private boolean isXmlnsPending=false;

  /**
   * NSEntry stacks: prefixed declarations go to prefixDefs and default-namespace declarations to
   * nsDefs, innermost on top.
   */
  private Stack prefixDefs=new Stack();
  private Stack nsDefs=new Stack();

  /**
   * Namespace given to unprefixed tags and attributes; restored from nsDefs or the document
   * default by closeNamespaces.
   */
  private int defaultNamespace=0;

  /**
   * Form element opened by tag id 32 and not yet closed; later form controls are registered with
   * it, and a second id 32 start tag is dropped while it is set.
   */
  private DFormElement curHackForm;
  /**
   * Flat list of triples (for id, event name, script text) that endDocument turns into attributes.
   */
  private Vector eventScripts=new Vector();

  /**
   * Depth counter of open id 45 elements; scripts are ignored while it is non-zero.
   */
  private int iframeNesting;

  boolean noJS=false; // disables script handling

  /**
   * Lexer line where script content began, passed to doScriptEval so script line numbers match the
   * page.
   */
  private int cdataStartLine;

  /**
   * Marks the storm so that builders constructed later with a pilot on it skip loading external
   * scripts and XML.
   */
  public static void setLoadSingleOnly(StormBase sb) {
    StormData sdata = StormData.get(sb);
    sdata.setLoadSingleOnly(true);
  }

  boolean loadSingleOnly = false;

  /**
   * Builds a whole document, using the document itself as start node.
   */
  public DOMBuilder(DDocument doc, ThePilot pilot) {
    this(doc, doc, pilot);
  }

  public DOMBuilder(DDocument doc, DNode startNode, ThePilot pilot) {
    this.doc = doc;
    this.startNode = startNode;
    this.pilot = pilot;
    if(pilot!=null){
      StormData st = StormData.get(pilot.getStorm());
      loadSingleOnly = st.getLoadSingleOnly();
    }
  }

  public DOMBuilder(DDocument doc) {
    this(doc, doc, null);
  }

  /**
   * Without a pilot the build can never be stopped.
   */
  public boolean isStopRequested() {
    if(pilot == null){
      return false;
    }
    return pilot.isStopRequested();
  }

  public void progress(int bytesRead, ProgressDetail pd) {
    // Only a top-level document build reports progress, and only when a pilot and a viewport
    // location exist.
    if(startNode != doc){
      return;
    }
    if(pilot== null){
      return;
    }
    String loc = pilot.getPilotViewport().getLocation();
    if(loc == null){
      return;
    }
    if(totalLengthString==null){
      totalLengthString = pilot.getPageInfo("content-length");
      if(totalLengthString == null){
        totalLengthString = "-1";
      }
    }
    // The value is "location bytesRead total", for example "page 4096 -1" when no content length
    // is known.
    pilot.firePropertyChange("contentLoadingProgress", pd,
      loc + " " + bytesRead + " " + totalLengthString);
  }

  public void startDocument() {
    // Also called again by applyEncodingChange after the document was cleared, so all per-document
    // state is reset here.
    fixer = new HtmlDOMFixer(doc);
    numAttrs=0;

    titleEventFired=false;
    curNode=startNode;
    defaultNamespace=((DDocument)doc).defaultNamespace;
  }

  public void endDocument() {
    // First, add last text node (if any)
    if (textBufferPos>0) {
      // Flushes trailing text before curNode is cleared, because addTextNode attaches to curNode.
      addTextNode();
    }

    curNode=null;
    curHackForm=null;
    fixer.moveIsIndexElements();
    fixer=null;

    // Namespace declarations still open at end of input are discarded.
    prefixDefs.removeAllElements();
    nsDefs.removeAllElements();

    // Handle event scripts
    for (int i=0; i<eventScripts.size(); i+=3) {
      // Event scripts are resolved only now, because getElementById can find only elements that
      // were already built.
      String id=(String)eventScripts.elementAt(i);
      String event=(String)eventScripts.elementAt(i+1);
      String script=(String)eventScripts.elementAt(i+2);

      DNode n=null;
      // "document" and "window" targets have no element of their own, so their handlers go on the
      // body.
      if(!id.equals("document") && !id.equals("window")){
        n=(DNode)doc.getElementById(id);
      } else {
        n = doc.getDBody();
      }

      if(n!=null){
        // The event name becomes an attribute id looked up in namespace 3 and is set on the target
        // node; an unknown id target is skipped silently.
        int attrId=doc.names.getAttrId(3, event);
        n.setDAttr(attrId, script, false);
      }
    }
    eventScripts.removeAllElements();

    if (pilot!=null) {
      pilot.moveToBodyTmpBodyEventHandlers();
    }

    doc.applyXSLT();
  }

  /**
  * Document encoding and charset set callback (by meta tag).
  */
  public void documentCharset(String charset) {
    doc.setDefaultCharset(charset);
    encodingChanged=true;
  }

  public void cdataBody(char[] ch, int offset, int length) {
    appendChars(ch, offset, length);
  }

  public void textCharacters (char[] ch, int text_start, int length) {
    if(isPre){
      appendPreText(ch, text_start, length);
    } else {
      appendDefaultText(ch, text_start, length);
    }
  }

  /**
   * XML-namespace aware startElement().
   */
  public void startElement(LexBase lex, char[] ch, int offset, int length, int prefixLength, boolean isEmpty) {
    // Every Throwable from this callback is passed to Debug.ex and swallowed, so one bad tag does
    // not end parsing.
    try {
    // Pending text belongs to the current node, so it is flushed before the new element changes
    // the insertion point.
    if (textBufferPos>0) {
      addTextNode();
    }

    // Attributes collected for a '!' declaration must be discarded here, or they would be given to
    // the next element.
    if (ch[offset]=='!') {
      // Ignore DOCTYPE
      numAttrs=0;
      return;

    } else if (ch[offset]=='?') {
      // Process stylesheet
      String s=new String(ch, offset+1, length-1);
      // Processing instruction: the name after '?' is compared case-insensitively, and only
      // xml-stylesheet with an href links a stylesheet.
      if (s.equalsIgnoreCase("xml-stylesheet")) {
        String href=null;
        String type=null;
        String media=null;
        try {  
          for (int i=0; i<numAttrs; i++) {
            if (attrNames[i].equals("href")) {
              href=attrValues[i];
            } else if (attrNames[i].equals("type")) {
              type=attrValues[i];
            } else if (attrNames[i].equals("media")) {
              media=attrValues[i];
            }
          }
        } catch(NullPointerException npe) {
          Debug.trace("DOMBuilder.startElement() - 1");
          throw npe;
        }

        if (href!=null) {
          if (doc==null) {
            Debug.trace("DOMBuilder.startElement() - 2");
          }

          try {
            doc.linkStyleSheet(href, type, media, null, doc);
          } catch(NullPointerException npe) {
            Debug.trace("DOMBuilder.startElement() - 3");
            throw npe;
          }
        }
      }

      numAttrs=0;

      return;
    }

    // Handle namespace(s)
    if (isXmlnsPending) {
      // For each xmlns* attribute, an empty or "null" value maps to namespace 3 when the document
      // default is 3 and to 5 otherwise; other values are looked up by URI.
      for (int i=0; i<numAttrs; i++) {
        String qname=attrNames[i];
        if (qname==null) {
          Debug.trace("DOMBuilder.startElement() - 4");
        }
        if (CharKit.startsWithIgnoreAsciiCase(qname, "xmlns")) {
          String value=attrValues[i];
          if (doc==null) {
            Debug.trace("DOMBuilder.startElement() - 5");
          }

          int namespaceId;
          if ("".equals(value)||"null".equals(value)){
            if(((DDocument)doc).defaultNamespace == 3){
              namespaceId = 3;
            } else {
              namespaceId = 5;
            }
          } else{
            if(doc.names == null){
              Debug.trace("DOMBuilder.startElement() - 6");
            }
            namespaceId=doc.names.getNamespace(value);
          }
          // "xmlns" has no colon and sets the default namespace at once; "xmlns:svg" pushes prefix
          // "svg". Entries start with no owner node, which is filled in below.
          final int p=qname.indexOf(':');
          if (p<0) {
            // default namespace
            defaultNamespace=namespaceId;
            NSEntry nse=new NSEntry(null, namespaceId, null);
            nsDefs.push(nse);
          } else {
            final String ns_prefix=qname.substring(p+1);
            NSEntry nse=new NSEntry(null, namespaceId, ns_prefix);
            prefixDefs.push(nse);
          }
        }
      }
    }

    // Handle prefix
    int nsId = defaultNamespace;
    // prefixLength includes the colon, hence the -1: for "svg:rect" it is 4, the prefix is "svg"
    // and the local name "rect".
    if (prefixLength>0) {
      String prefix=new String(ch, offset, prefixLength-1);
      int i=getNamespaceFromPrefix(prefix);
      // A tag with an undeclared prefix is dropped with its attributes; its content is still
      // attached to the current node.
      if (i<0) {
        isXmlnsPending=false;
        numAttrs=0;
        return;
      }
      nsId=i;
    }

    //is HTML overruled?
    if(length >= 8) {
      if(CharKit.startsWith(ch, offset, offset+length, "itemtb")) {
        CharKit.asciiToUpperCase(ch, offset, offset+length);
        nsId = 5;
      }
    }

    if(doc.names==null){
      Debug.trace("DOMBuilder.startElement() - 7");
    }

    int id=-1;
    try {
      // If the lookup throws, id stays -1 and the tag is skipped below.
      id=doc.names.getTagId(nsId, ch, offset+prefixLength, length-prefixLength);
    } catch(NullPointerException npe) {
      Debug.trace("DOMBuilder.startElement() - 8");
    }

    if (id<0) {
      isXmlnsPending=false;
      numAttrs=0;
      return;
    }

    // Setting spaceAdded here keeps whitespace right after a tag with id 14 from becoming a
    // leading space.
    if (id==14) {
      spaceAdded=true;
    }

    if (id==32&&curHackForm!=null) {
      // Two <form>s can't have one child
      isXmlnsPending=false;
      numAttrs=0;
      return;
    }

    DElement e=doc.createElement(id);

    if (prefixLength>0) {
      // Used namespace prefix, qualify element
      e.qname=new String(ch, offset, length);
    }

    if(attrIds==null){
      Debug.trace("DOMBuilder.startElement() - 9");
    }

    // attrNames grows in elementAttribute while attrIds only grows here to its length; for example
    // 51 attributes leave attrNames at 100, so attrIds is enlarged from 50 to 100.
    if (numAttrs>attrIds.length) {
      attrIds=new int[attrNames.length];
    }

    if (isXmlnsPending) {
      isXmlnsPending=false;

      // To recognize when declarations are out of their scope
    if(nsDefs==null){
Debug.trace("DOMBuilder.startElement() - 10");
    }
      // Entries pushed in this call still have no owner; walking down from the top until an owned
      // entry is found gives them all to e, so closeNamespaces can pop them when e closes.
      for (int i=nsDefs.size()-1; i>=0; i--) {
        final NSEntry nse=(NSEntry)nsDefs.elementAt(i);
        if (nse.node!=null) break;
        nse.node=e;
      }
    if(prefixDefs==null){
Debug.trace("DOMBuilder.startElement() - 11");
    }
      for (int i=prefixDefs.size()-1; i>=0; i--) {
        final NSEntry nse=(NSEntry)prefixDefs.elementAt(i);
        if (nse.node!=null) break;
        nse.node=e;
      }

      if(doc==null){
Debug.trace("DOMBuilder.startElement() - 12");
      }
      final Names names=doc.names;
      for (int i=0; i<numAttrs; i++) {
        String qname=attrNames[i];
        if(qname==null){
Debug.trace("DOMBuilder.startElement() - 13");
        }

        final int p=qname.indexOf(':');
        if(names==null){
Debug.trace("DOMBuilder.startElement() - 14");
        }
        // Unprefixed attributes take the element's namespace, not namespace 0.
        if (p<0) {
          // Add default namespace to unprefixed attr's
          attrIds[i]=names.getAttrId(nsId, qname);

        } else {
          // Qualify (prefixed) attr namespace
          int attrNsId=0;
          // A prefixed attribute takes its prefix's namespace, or 0 if the prefix is unknown,
          // while keeping the full qname; the prefix "xmlns" resolves to 2.
          final String prefix=qname.substring(0, p);
          final int aa=getNamespaceFromPrefix(prefix);
          if (aa>=0) {
            attrNsId=aa;
          }
          attrIds[i]=names.getAttrId(attrNsId, qname);
        }
      }
    } else {
      // Add current default namespace to attr's

      for (int i=0; i<numAttrs; i++) {
        // Without declarations on this tag, every attribute is looked up in the element's
        // namespace.
        if(doc.names==null){
Debug.trace("DOMBuilder.startElement() - 15");
        }
        attrIds[i]=doc.names.getAttrId(nsId, attrNames[i]);
      }
    }

    // numAttrs is reset right after use so the next tag starts with an empty list.
    e.setAttributes(attrIds, attrValues, numAttrs);
    numAttrs=0;

    if(fixer==null){
Debug.trace("DOMBuilder.startElement() - 16");
    }
    // The fixer may attach e somewhere other than under curNode and returns the new insertion
    // point, which need not be e.
    curNode=fixer.addChildNode(curNode, e);

    if(curNode==null){
Debug.trace("DOMBuilder.startElement() - 17");
    }

    // Handle HTML auto-end
    if (isEmpty && curNode!=null && curNode.getNameId()==id) {
      // A self-closing tag that became the insertion point is left again at once, so it gets no
      // children.
      curNode=curNode.getParentDNode();
    }

    // When e is not the insertion point, it will get no content, so namespaces it declared leave
    // scope now.
    if (curNode!=e) {
      try {
        closeNamespaces(e, curNode);
      } catch(NullPointerException npe) {
        Debug.trace("DOMBuilder.startElement() - 18");
        throw npe;
      }
    }

    switch (id) {
      case 32:
        curHackForm=(DFormElement)e;
        break;

      case 46:
        spaceAdded=false;
        break;

      // The language is read and external src scripts run only when scripts are not ignored, but
      // content is always switched to script cdata so it is never parsed as markup.
      case 70:
        if (!shouldIgnoreScripts()) {
          scriptLanguage = extractScriptLanguage(e);
          final boolean vbscript=(scriptLanguage!=null&&scriptLanguage.equalsIgnoreCase("vbscript"));
          if(fixer==null){
Debug.trace("DOMBuilder.startElement() - 19");
          }
          fixer.setAllowNoScript(vbscript);
          if (isEmpty) {
            loadIfGivenExternalScript(e);
          }
        }
        // The start line is kept so the inline script evaluated in endElement reports correct line
        // numbers.
        if (!isEmpty) {
          cdataStartLine = lex.lineNumber;
          lex.reqScriptCdata();
        }
        break;

      // Empty: load from src now; otherwise the lexer collects the body, which endElement parses.
      case 94:
        if (isEmpty) {
          loadIfGivenExternalXML((DXmlElement)e);
        } else {
          lex.reqEmbeddedXml();
        }
        break;

      case 54:
        try {
          doc.handleLinkTag(e);
        } catch(NullPointerException npe) {
          Debug.trace("DOMBuilder.startElement() - 20");
          throw npe;
        } 
        break;

      case 57:
        // Handle encoding change here as well (like <meta http-equiv=Content-Type ...)

        String enc=e.getAttribute("charset");
        // A charset attribute is tried first; when the lexer accepts the change, the document has
        // been restarted and the tag is not processed further.
        if (enc!=null&&!encodingChanged) {
          encodingChanged=true;
          try {
            if(applyEncodingChange(enc,(Lex2)lex)){
              break;
            }
          } catch(NullPointerException npe) {
            Debug.trace("DOMBuilder.startElement() - 21");
            throw npe;
          }
        }

        // encodingChanged is set even when the change fails, so later meta tags do not retry.
        String equiv=e.getAttribute(49);
        String cont=e.getAttribute(31);
        if (equiv!=null&&cont!=null) {
          if (equiv.equalsIgnoreCase("content-type")) {
            // For "text/html; charset=utf-8" the word is found at index 11, '=' follows, and
            // "utf-8" is applied; "charset" at index 0 does not match because i must be above 0.
            int i=cont.toLowerCase().indexOf("charset");
            if (i>0&&!encodingChanged) {
              encodingChanged=true;
              i=cont.indexOf('=', i);
              if (i>0) {
                cont=cont.substring(i+1).trim();
                try {
                  if(applyEncodingChange(cont,(Lex2)lex)){
                    break;
                  }
                } catch(NullPointerException npe) {
                  Debug.trace("DOMBuilder.startElement() - 23");
                  throw npe;
                }
              }
            }
          } else if (equiv.equalsIgnoreCase("set-cookie")) {
            // The whole content value is passed to doc.setCookie.
            doc.setCookie(cont);
          }
        }
        break;

        // href is resolved against the current base before it becomes the new base URL.
        case 8: {
          String href=e.getAttribute(46);
          String target=e.getAttribute(108);
          if (href!=null) {
            doc.setBaseUrl(doc.resolveUrl(href));
          }
          if (target!=null) {
            doc.setBaseTarget(target);
          }
          break;
        }

      case 13:
        doc.validateBodyAttrs();
        break;

      case 66:
        isPre=true;
        preJustStarted=true;
        break;

      case 76:
        lex.reqCdata();
        break;

      // Besides cdata mode, the control is registered with the open form like the ids below.
      case 82:
        lex.reqTextareaCdata();
        isTextArea=true;
    // same as with input fields
        if(curHackForm!=null){
          curHackForm.addHackElement(e);

          // If the form node has no parent yet, it is inserted before the control so the control
          // ends up after it in the tree.
          if(curHackForm.getParentNode() == null && e.getParentNode()!=null){
            e.getParentNode().insertBefore(curHackForm, e);
          }
        }
        break;
      case 15:
      case 47:
      case 71:
        if(curHackForm!=null){
          curHackForm.addHackElement(e);

          if(curHackForm.getParentNode() == null && e.getParentNode()!=null){
            e.getParentNode().insertBefore(curHackForm, e);
          }
        }
        break;

      case 34:
        doc.isFrameset=true;
        break;
      // A tag id 45 whose raw name starts with 'e' or 'E' is closed at once; any other non-empty
      // one raises iframeNesting, which checkClosing lowers again.
      case 45:
        if(ch[offset]=='e' || ch[offset]=='E'){
          if(curNode==e){
            curNode = e.getParentDNode();
          }
          break;
        }

        // Ignore scripting if this script is inside current iframe
        // but after its end.
        if(!isEmpty) ++iframeNesting;
        break;
    }
    } catch(Throwable t) {
      Debug.ex(t);
    }
  }

  /**
   * Returns the lexer's verdict; on success the document is cleared, its charset set to enc and
   * the builder reset through startDocument.
   */
  private boolean applyEncodingChange(String enc, Lex2 lex) {
    boolean ok=lex.applyEncodingChange(enc);
    if(ok){
      doc.clear();
      doc.setUnresolvedCharset(enc);
      doc.setDefaultCharset(enc);
      startDocument();
    }
    return ok;
  }

  /**
   * Called for each attribute before the startElement of its tag; values are stored only until
   * that call consumes them.
   */
  public void elementAttribute(char[] ch, int nameOffset, int nameLength, int prefixLength, int valueOffset, int valueLength) {

    // Add as some namespace attribute
    if(prefixLength>0){
      // Prefixed or "xml"-prefixed names make startElement scan for namespace declarations.
      isXmlnsPending=true;
    } else if(CharKit.startsWithIgnoreAsciiCase(ch, nameOffset, nameOffset+nameLength, "xml")){
      isXmlnsPending=true;
    }

    final String name=new String(ch, nameOffset, nameLength);
    String value;
    // Equal offsets mean the attribute had no value.
    if (nameOffset!=valueOffset) {
      value=new String(ch, valueOffset, valueLength);

    } else if (defaultNamespace==3 && prefixLength==0) {
      // In a namespace-3 document a bare "checked" gets value "checked", while a bare "value" is
      // dropped entirely.
      if (name.equalsIgnoreCase("value")) {
        return;
      }

      value=name;

    } else {
      value="";
    }

    // Ids for these attributes are looked up in namespace 3; their values are turned into bytes in
    // the document charset (or the platform default) and decoded with the charset named by the
    // ice.pilots.html4.defaultUrlEncoding property.
    switch (doc.names.getAttrId(3, name)) {
      case 5:
      case 9:
      case 11:
      case 20:
      case 22:
      case 25:
      case 33:
      case 46:
      case 56:
      case 87:
      case 102:
      case 112:

          // Re-encode the attribute value with the URL encoding
          String usedEncoding = null;
          final String defaultEncoding=doc.getDefaultCharset();
          try {
          // usedEncoding is assigned inside the argument list, so the log names the decoding
          // charset only if evaluation got that far.
          value=new String(
             (defaultEncoding!=null)?value.getBytes(defaultEncoding):value.getBytes(),
                 usedEncoding = Defs.property("ice.pilots.html4.defaultUrlEncoding", CharIO.getDefaultEncoding()));

        } catch (UnsupportedEncodingException exception) {
          Debug.trace("Unsupported encoding: " + (usedEncoding == null ? defaultEncoding : usedEncoding) + "\r\n" + 
          "Revert to system's default encoding: " + CharIO.getDefaultEncoding());
          try {
            value = new String(value.getBytes(), CharIO.getDefaultEncoding());
          } catch (UnsupportedEncodingException e) {
            Debug.ex(e);
          }
        } catch (RuntimeException rtException) {
          String className = rtException.getClass().getName();
          // Only UnsupportedOperationException gets the fallback; any other runtime exception is
          // rethrown to the caller.
          if (className.equals("java.lang.UnsupportedOperationException")) {
            Debug.trace("UnsupportedOperationException because of unsupported encoding: " + (usedEncoding == null ? defaultEncoding : usedEncoding) + "\r\n " + 
            "Revert to system's default encoding: " + CharIO.getDefaultEncoding());
            try {
              value = new String(value.getBytes(), CharIO.getDefaultEncoding());
            } catch (UnsupportedEncodingException e) {
              Debug.ex(e);
            }
          } else {
            throw rtException;
          }
        }
        break;

      default:
    }

    // Names and values double together, e.g. 50 to 100; attrIds catches up in startElement.
    final int capacity=attrNames.length;
    if (numAttrs==capacity) {
      String[] tmp=new String[capacity*2];
      System.arraycopy(attrNames, 0, tmp, 0, capacity);
      attrNames=tmp;

      tmp=new String[capacity*2];
      System.arraycopy(attrValues, 0, tmp, 0, capacity);
      attrValues=tmp;
    }

    attrNames[numAttrs]=name;
    attrValues[numAttrs]=value;
    ++numAttrs;
  }

  /**
   * Ends a tag: flushes text, runs per-tag handling, closes the matching open element, then
   * evaluates a finished inline script.
   */
  public void endElement(LexBase lex, char[] ch, int offset, int length, int prefixLength) {
    if (textBufferPos>0) {
      addTextNode();
    }

    // Handle namespace prefix (if any)
    int nsId = defaultNamespace;
    // An end tag with an undeclared prefix is ignored.
    if (prefixLength>0) {
      String prefix=new String(ch, offset, prefixLength-1);
      int i=getNamespaceFromPrefix(prefix);
      if (i<0) {
        // Undefined prefix, assume no element
        return;
      }
      nsId=i;
    }

    int id=doc.names.getTagId(nsId, ch, offset+prefixLength, length-prefixLength);

    // An end tag of id 86 after the fixer recorded a misplaced one only clears that marker.
    if (id==86 && fixer.parentOfIllegalTitleNode!=null) {
      fixer.parentOfIllegalTitleNode=null;
      return;
    }
    if (id<0) {
      return;
    }
    DElement script_elem=null;
    String cdata_txt=null;
    DElement iframeToLoad=null;

    switch (id) {
      case 86:
        if (pilot!=null&&!titleEventFired) {
          pilot.firePropertyChange("title", null, doc.getTitle());
          titleEventFired=true;
        }
        break;

      case 87:
        // The fixer is told only when the tag being closed is the current node.
        if (curNode.getNameId()==87) {
          fixer.onClosingTR(curNode);
        }
        break;

      case 79:
        if (fixer.hasHackTable()) {
          curNode=fixer.closeHackTable(false);
        }
        break;

      case 70:
        // The body is taken only if the current node really is the script element; scriptBody is
        // cleared either way so no later script reuses it.
        if (!shouldIgnoreScripts()&&curNode!=null&&curNode.tagId==70) {
          script_elem=(DElement)curNode;
          cdata_txt=scriptBody;
        }
        scriptBody=null;
        break;

      case 94:
        if (curNode!=null&&curNode.tagId==94) {
          DXmlElement e=(DXmlElement)curNode;
          // An external src wins; the inline body is parsed only when there is no src.
          if (!loadIfGivenExternalXML(e)&&xmlBody!=null) {
            DDocument genDoc=doc.getDom().parseEmbeddedDocumentFromString(xmlBody);
            if (genDoc!=null) {
              e.setGeneratedDocument(genDoc);
            }
          }
        }
        xmlBody=null;
        break;

      case 81:
        fixer.closeLastBreakNode();
        break;

      case 66:
        isPre=false;
        break;

      case 82:
        isTextArea=false;
        break;

      case 5:
        // The applet is marked loaded and the document mutated once its parameters are all in
        // place.
        if (curNode!=null&&curNode instanceof DAppletElement) {
          DAppletElement applet=(DAppletElement)curNode;
            applet.setLoaded();
            doc.mutate();
        }
        break;

      case 45:
        iframeToLoad=(DElement)curNode;
        break;

      case 32:
        curHackForm=null;
        break;

      case 43:
        // In namespace-3 documents an end tag of id 43 closes nothing.
        if(((DDocument)doc).defaultNamespace==3) return;
        break;
    }
    // First only non-synthetic ancestors may match; if none does, elements the fixer created are
    // allowed too.
    DNode p=checkClosing(true, id);
    if (p==null) {
      checkClosing(false, id);
    }

    // The script runs after its element is closed, so the insertion point is its parent; a src
    // script ran already, and a for/event script is queued instead of run.
    if (script_elem!=null&&pilot!=null&&!loadIfGivenExternalScript(script_elem)&&cdata_txt!=null) {
      String script=cleanupScript(cdata_txt);
      if (!checkScriptEventHandler(script_elem, script)) {
        String src=doc.getBaseUrl();
        pilot.doScriptEval(scriptLanguage, script, src, cdataStartLine);
      }
    }
  }

  /**
   * Returns true whenever a src (attribute 102, else 90) is present, even if the URL does not
   * resolve, loading fails or loadSingleOnly skips it, so callers never parse the inline body
   * then.
   */
  private boolean loadIfGivenExternalXML(DXmlElement e) {
    String str=null;
    String src=e.getAttribute(102);
    if (src==null) {
      src=e.getAttribute(90);
    }
    if (src!=null) {
      String srcUrl=doc.resolveUrl(src);
      if (srcUrl!=null) {
        DDocument genDoc=null;
        // With loadSingleOnly the external document is skipped, still reporting it as handled.
        if(loadSingleOnly){
          return true;
        }
        if (Debug.trace) {
          Debug.trace("External XML: url="+srcUrl);
        }

        try {
          Reader reader=doc.openUrlReader(srcUrl);
          try {
            genDoc=doc.getDom().parseEmbeddedDocumentFromReader(reader);
          } finally {
            reader.close();
          }
        } catch(IOException ex) {
          if (Debug.ex) {
            Debug.ex(ex);
          }
        }
        if (genDoc!=null) {
          e.setGeneratedDocument(genDoc);
        }
      }
      return true;
    }
    return false;
  }

  /**
  * External linked <script>s.
  */
  private boolean loadIfGivenExternalScript(DElement e) {
    // Returns true for any src, even when loading is skipped or fails, so the inline body is not
    // run as well.
    String src=e.getAttribute(102);
    if (src!=null) {
      if(loadSingleOnly) {
        return true;
      }
      final String srcUrl=doc.resolveUrl(src);
      if (srcUrl!=null) {
        if (Debug.trace) {
          Debug.trace("External script: url="+srcUrl);
        }
        final String script=loadDataOrNull(srcUrl);
        if (script!=null&&pilot!=null&&!checkScriptEventHandler(e, script)) {
          pilot.doScriptEval(scriptLanguage, script, srcUrl.toString(), 0);
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Any other value, such as "JavaScript", is returned unchanged.
   */
  static String extractScriptLanguage(DElement e) {
    String s=e.getAttribute(54);
    if (s==null||s.length()==0||s.equals("language")||s.equals("liveScript")) {
      // Missing or legacy language values default to ECMAScript
      s="ECMAScript";
    }
    return s;
  }

  /**
  * Strips a trailing comment end marker from the script.
  */
  static String cleanupScript(String script) {
    // The trim only serves the check: "  x=1; -->\n" gives "x=1; ", while a script without the
    // marker is returned untrimmed.
    final String s=script.trim();
    if (s.endsWith("-->")) {
      script=s.substring(0, s.length()-3);
    }
    return script;
  }

  /**
  * Registers the script as an event handler if the element has both
  * for and event attributes.
  */
  private boolean checkScriptEventHandler(DElement e, String script) {
    // The script is queued with its for and event values, and endDocument attaches it.
    String scriptEvent=e.getAttribute(120);
    String scriptFor=e.getAttribute(41);
    if (scriptFor!=null&&scriptEvent!=null) {
      eventScripts.addElement(scriptFor);
      eventScripts.addElement(scriptEvent);
      eventScripts.addElement(script);
      return true;
    }
    return false;
  }

  /**
  * Perform ending tag close of curNode. If no match upto document root found,
  * don't modify the tree.
  *
  * @param  leaveOutSynthetic  if true, end tag must match a non-synthetic node
  * @return  non null if successfully closed
  */
  DNode checkClosing(boolean leaveOutSynthetic, int id) {
    // Walks from curNode toward the root, looking for an element this end tag can close.
    for (DNode p=curNode; p!=null; p=p.getParentDNode()) {
      if (p instanceof DElement) {
        final DElement pe=(DElement)p;
        if (leaveOutSynthetic&&pe.getSynthetic()) {
          continue;
        }

        // On a match, insertion moves to the element's parent, namespaces owned up to there are
        // popped, and one iframe level is left for id 45.
        if (pe.tagId==id || fixer.tagsAreSynonymous(pe, id)) {
          // Successfully matched
          final DNode temp=curNode;
          curNode=pe.getParentDNode();
          closeNamespaces(temp, curNode);

          if(id==45 && iframeNesting!=0) iframeNesting--;

          return p;

        } else if (!fixer.canCloseNodeWith(p, id)) {
          break;
        }
      }
    }
    return null;
  }

  /**
  * Returns the buffered text and clears the buffer.
  */
  String removeBufferedChars() {
    // Used to take text out of the buffer without creating a text node.
    final String removedText=new String(textBuffer, 0, textBufferPos);
    textBufferPos=0;
    return removedText;
  }

  /**
  * Adds a new text node with buffered text and resets buffer pos.
  */
  private final void addTextNode() {
    DTextNode tn=null;

    // Long text is split into nodes of at most MAX_TEXTNODE_LEN unless the current node has one of
    // these ids, whose content is read below from the single node created.
    if (textBufferPos>MAX_TEXTNODE_LEN&&curNode.tagId!=70&&
        curNode.tagId!=76&&
        curNode.tagId!=86&&
        curNode.tagId!=57&&
        curNode.tagId!=63&&
        curNode.tagId!=47&&
        curNode.tagId!=15&&
        curNode.tagId!=82&&
        curNode.tagId!=94) {
      // Create several text nodes if size of our textBuffer exceeds MAX_TEXTNODE_LEN size...
      int numNodes=textBufferPos/MAX_TEXTNODE_LEN;
      // Rounds up: 16384 chars give 2 nodes and 16385 give 3.
      if (textBufferPos%MAX_TEXTNODE_LEN>0) {
        ++numNodes;
      }
      int textBufferOffset=0;
      int remainingLen=textBufferPos;
      int textNodeLen=0;
      for (int i=0; i<numNodes; i++) {
        if (remainingLen<MAX_TEXTNODE_LEN) {
          textNodeLen=remainingLen;

        } else {
          textNodeLen=MAX_TEXTNODE_LEN;
        }
        try {
          tn=doc.createDTextNode(textBuffer, textBufferOffset, textNodeLen, isPre||isTextArea);
        } catch(NullPointerException npe) {
          Debug.trace("DOMBuilder.addTextNode() - 1");
          throw npe;
        } 
        try {
          curNode=fixer.addChildNode(curNode, tn);
        } catch(NullPointerException npe) {
          Debug.trace("DOMBuilder.addTextNode() - 2");
          throw npe;
        } 
        textBufferOffset+=textNodeLen;
        remainingLen-=textNodeLen;
      }

    } else {
      // tn is the last node created, which is the one the side effects below read.
      tn=doc.createDTextNode(textBuffer, 0, textBufferPos, isPre||isTextArea);
      curNode=fixer.addChildNode(curNode, tn);

        if(curNode instanceof DTextAreaElement){
          DTextAreaElement ta = (DTextAreaElement)curNode;
          ta.getValue(); // called for its effect on the text area
        }
    }

    // The buffer is marked empty before the side effects below, which read tn rather than the
    // buffer.
    textBufferPos=0;

    // A bit complicated code segment here. Textnodes can have
    // side effects, for example with <STYLE> and <SCRIPT>
    // blocks. We test with the current node at the time of
    // the addition. These "things" don't work with nested
    // nodes
    if (curNode instanceof DElement) {
      DElement e=(DElement)curNode;

      // The text just added is parsed as one stylesheet and added to the document.
      if (e.tagId==76) {
        // Handle CSS2 styles here
        // Note: only one stylesheet per style block
        try {
          if(doc.getDom()==null){
Debug.trace("DOMBuilder.addTextNode() - 3");
          }
          DStyleSheet ss=null;
          try {
            ss=doc.getDom().createDStyleSheet(((DDocument)doc).defaultNamespace, e, null, null);
          } catch(NullPointerException npe) {
            Debug.trace("DOMBuilder.addTextNode() - 4");
            throw npe;
          } 

          CSSBuilder b=new CSSBuilder(doc);
          b.build(ss, new CharArrayReader(tn.text), doc.getBaseUrl());
          doc.addStyleSheet(ss);
        } catch(IOException ex) {
          if (Debug.ex) {
            Debug.ex(ex);
          }
        }

      } else if (e.tagId==70) {
        // Stored for endElement, which evaluates it when the element closes.
        if (!shouldIgnoreScripts()) {
          scriptBody=tn.getNodeValue();
        }

      } else if (e.tagId==94) {
        xmlBody=tn.getNodeValue();
      }
    }
  }

  /**
   * Starts at 2048 chars and grows in ensureTextBufferAppend; textBufferPos is the number of chars
   * in use.
   */
  private char[] textBuffer=new char[2048];
  private int textBufferPos=0;

  /**
  * Ensures textBuffer large enough for size add_size.
  */
  private void ensureTextBufferAppend(int add_size) {
    // The capacity is doubled, or set to exactly what is needed if doubling is not enough: 2048
    // chars with 2000 used and 5000 added becomes 7000.
    int new_pos=textBufferPos+add_size;
    if(textBuffer==null){
Debug.trace("DOMBuilder.ensureTextBufferAppend() - 1");
    }
    int capacity=textBuffer.length;
    if (new_pos>capacity) {
      capacity=capacity*2;
      if (new_pos>capacity) {
        capacity=new_pos;
      }
      final char[] tmp=new char[capacity];
      if (textBufferPos!=0) {
        System.arraycopy(textBuffer, 0, tmp, 0, textBufferPos);
      }
      textBuffer=tmp;
    }
  }

  /**
  * Character data.
  */
  private void appendChars(char[] buf, int offset, int length) {
    // cdata is copied as is, without whitespace handling.
    ensureTextBufferAppend(length);
    System.arraycopy(buf, offset, textBuffer, textBufferPos, length);
    textBufferPos+=length;
  }

  /**
  * Appends <PRE> text, normalizing line breaks, form feeds and tabs.
  */
  private void appendPreText(char[] buf, int offset, int length) {
    // The output is never longer than the input, so reserving length chars is enough.
    ensureTextBufferAppend(length);
    int src_pos=offset, dest_pos=textBufferPos;
    while (src_pos<offset+length) {
      char c=buf[src_pos];
      // Form feed becomes a newline and tab a single space.
      if (c==12) { // Form feed
        c='\n';
      } else if (c=='\n') {
        // "\n\r" and "\r\n" both become one '\n', as does a lone '\r'.
        if (src_pos<offset+length-1&&buf[src_pos+1]=='\r') {
          src_pos++;
        }
      } else if (c=='\r') {
        if (src_pos<offset+length-1&&buf[src_pos+1]=='\n') {
          src_pos++;
        }
        c='\n';
      } else if (c=='\t') {
        c=' ';
      }
      ++src_pos;
      // Only the first char of the first chunk after the pre start tag may be dropped, and only
      // when it is a newline; preJustStarted is cleared after that char either way.
      if (!preJustStarted || dest_pos!=textBufferPos || c!='\n') {
        textBuffer[dest_pos++]=c;
      }
      preJustStarted=false;
    }
    textBufferPos=dest_pos;
  }

  /**
   * Collapses whitespace: with spaceAdded false, "  foo \n bar  " adds " foo bar " and sets
   * spaceAdded, so a chunk that follows starting with whitespace adds nothing.
   */
  private void appendDefaultText(char[] buf, int offset, int length) {
    ensureTextBufferAppend(length);
    final char[] dest=textBuffer;
    char c='\0';
    int src_pos=offset;
    int dest_pos=textBufferPos;
    final int end=offset+length;

    // Skip first white space
    while (src_pos!=end&&isWhiteSpace(c=buf[src_pos])) {
      ++src_pos;
    }

    // Leading whitespace becomes one space only if none was added already and the fixer allows
    // leading whitespace here; spaceAdded is set even if the fixer refuses it.
    if (src_pos!=offset) {
      if (!spaceAdded) {
        if ( fixer.isFirstWhitespaceAllowed(curNode) ) {
          dest[dest_pos++]=' ';
        }
        spaceAdded=true;
      }
    }

    // Collapse runs of white space into a single space
    if (src_pos!=end) {
      // c still holds the first non-whitespace char from the skip loop.
      dest[dest_pos++]=c;
      ++src_pos;

      boolean inside_word=true;

      while (src_pos!=end) {
        c=buf[src_pos];

        if (inside_word) {
          if (isWhiteSpace(c)) {
            inside_word=false;
            c=' ';
          }

          dest[dest_pos++]=c;

        } else {
          if (!isWhiteSpace(c)) {
            dest[dest_pos++]=c;
            inside_word=true;
          }
        }

        ++src_pos;
      }

      // Text ending in whitespace has already written its single trailing space.
      spaceAdded=!inside_word;
    }

    textBufferPos=dest_pos;
  }

  /**
   * NUL and form feed count as whitespace too.
   */
  private static boolean isWhiteSpace(int c) {
    return c==' '||c=='\t'||c=='\n'||c=='\r'||c==0x0c||c==0x00;
  }

  /**
   * Reads the whole URL into a buffer that doubles when full; any Throwable while opening or
   * reading gives null.
   */
  private String loadDataOrNull(final String url) {
    try {
      final Reader reader=doc.openUrlReader(url);
      try {
        int pos=0;
        char[] buffer=new char[2048];
        while (true) {
          int r=reader.read(buffer, pos, buffer.length-pos);
          if (r<0) {
            return new String(buffer, 0, pos);
          }
          pos+=r;
          if (pos==buffer.length) {
            final char[] tmp=new char[pos*2];
            System.arraycopy(buffer, 0, tmp, 0, pos);
            buffer=tmp;
          }
        }
      } finally {
        reader.close();
      }
    } catch(Throwable ex) {
      if (Debug.ex) {
        Debug.ex(ex);
      }
    }
    return null;
  }

  /**
   * Pops entries owned by child and each ancestor up to, but not including, parent, then takes the
   * default namespace from the top of nsDefs or from the document.
   */
  private final void closeNamespaces(DNode child, DNode parent) {
    for (; child!=null&&child!=parent; child=child.getParentDNode()) {
      // Prefix defs
      while (!prefixDefs.empty()) {
        // Only entries on top are popped, so an owned entry below an unowned one stays.
        final NSEntry nse=(NSEntry)prefixDefs.peek();
        if (nse.node!=child) {
          break;
        }
        prefixDefs.pop();
      }
      // Default ns defs
      while (!nsDefs.empty()) {
        final NSEntry nse=(NSEntry)nsDefs.peek();
        if (nse.node!=child) {
          break;
        }
        nsDefs.pop();
      }
    }
    if (nsDefs.empty())
      defaultNamespace=((DDocument)doc).defaultNamespace;
    else {
      final NSEntry nse=(NSEntry)nsDefs.peek();

      defaultNamespace=nse.nsId;
    }
  }

  /**
  * Get namespace id via defined prefix (must be defined in prefixDefs stack).
  *
  * @return  id of matching namespace or -1 if prefix non-existent
  */
  private final int getNamespaceFromPrefix(String prefix) {
    // Internal-special-case: prefix can be xmlns
    if ("xmlns".equals(prefix)) {
      return 2;
    }
    // Need to check the defined prefixes (if any)
    for (int i=prefixDefs.size()-1; i>=0; i--) {
      // Searched from the top, so an inner declaration of a prefix hides an outer one.
      final NSEntry nse=(NSEntry)prefixDefs.elementAt(i);
      if (nse.prefix.equals(prefix)) {
        return nse.nsId;
      }
    }
    // Prefix was unknown, ignore tag
    return -1;
  }

  /**
  * Check the current tree state for whether scripts should be ignored.
  */
  boolean shouldIgnoreScripts() {
    // Scripts are ignored when noJS is set, when the current node has id 58 or 59, or inside any
    // id 45 element.
    if(noJS) return true;

    boolean result=false;
    if(curNode!=null){
      final int id=curNode.tagId;
      if(id==58 || id==59 || iframeNesting!=0){
        result=true;
      }
    }
    return result;
  }

  /**
   * One namespace declaration: its namespace id, its prefix (null for a default namespace) and the
   * element that owns it.
   */
  static class NSEntry {
    /**
     * Null until startElement gives the entry to the declaring element.
     */
    DNode node; // node on top of which the entry lives
    int nsId;
    String prefix;

    NSEntry(DNode n, int ns, final String pr) {
      node=n;
      nsId=ns;
      prefix=pr;
    }
  }
}
