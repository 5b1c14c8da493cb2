package ice.pilots.html4;

import ice.debug.Debug;
import ice.util.Defs;
import ice.util.JavaVersion;
import ice.util.alg.Bidi;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.BreakIterator;
import java.util.Vector;

class TextBox extends CSSBox {
    
    private Font font=null;
    private static final boolean testAllGlyphs;

    private DTextNode node;
    private int[] breakPositions;
    // width of a space; stays 0 until the box has been measured
    private int sp_w=0;
    private int descent, ascent;
    private int lineHeight;
    private Vector highlights;
    private static ExternalCSSBoxAssist graphicExtension;
    private static boolean fontsReportCorrectly;
    
    /* when false, text of documents with a non-zero charset id is painted
       character by character through the Bidi helper
    */
    private boolean v12OrGreater;
    private static boolean ignoreEmptyTextboxes;

    private BreakIterator wordBreaks;
    private BreakIterator sentenceBreaks;
    private int wordCount;
    private int sentenceCount;

    static
    {
        // Defaults to true, but is forced off below Java 1.2.
        boolean testGlyphs = Defs.sysPropertyBoolean("ice.pilots.html4.testallglyphs", true);
        if (!JavaVersion.isV12orGreater()) testGlyphs = false;
        testAllGlyphs = testGlyphs;

        // optional class that post-processes painted text
        String extensionClass = Defs.property("ice.pilots.html4.GraphicExtension");
        if (extensionClass != null)
        {
            try
            {
                // newInstance needs a public no-argument constructor. On any failure
                // graphicExtension stays null and painting skips it.
                graphicExtension = (ExternalCSSBoxAssist) Class.forName(extensionClass).newInstance();
            }
            catch (Exception e)
            {
                Debug.p("Exception occured loading graphic extension class:" + e);
            }
        }
        fontsReportCorrectly = Defs.sysPropertyBoolean("ice.pilots.html4.fontsReportCorrectly");
        ignoreEmptyTextboxes = Defs.sysPropertyBoolean("ice.pilots.html4.ignoreEmptyTextboxes", false);
    }
    
    TextBox(DTextNode node, CSSLayout cssLayout)
    {
        super(cssLayout);
        v12OrGreater=JavaVersion.isV12orGreater();
        
        this.node=node;
    }
    
    void dispose()
    {
	super.dispose();
	breakPositions = null;
    }

    
    boolean isEmpty()
    {
        return node.isEmpty();
    }
        
    DNode getDomNode() { return node; }
    
    /* measures the text on first use and returns the number of breaks
     */
    int calcBreaks()
    {
        // measure runs again on every call while the space width is 0.
        if (sp_w==0) measure();
        return numBreaks;
    }

    /**
     * calcBreaks must have run first, and t needs numBreaks free slots from offset.
     */
    int getBreaks(int[] t, int offset)
    {
        System.arraycopy(breakPositions,0,t,offset,numBreaks);
        return numBreaks;
    }   
    
    public void highlightArea(int start, int end) {
        // Ranges are only appended; overlapping or duplicate ranges are each painted.
        if (highlights == null) {
            highlights = new Vector();
        }
        HighlightRange newRange = new HighlightRange(start, end);
        highlights.addElement(newRange);
    }
		 
    public void clearHighlights() {
        if (highlights != null) {
            highlights.removeAllElements();
        }
    }
		 
    
    /* Returns the descent, ascent and line height of this box
     * wrapped in one "long" value.
     */
     long getChunkDescentAscent(int bx, int width, LineBox lineBox)
     {
         // Empty non-preformatted text contributes no height to the line.
         if (!node.isPre && isEmpty())
             return 0L;
             
         int extra = 0;
         extra = this.lineHeight; 

         return CSSBox.wrapDescentAscent(descent, ascent, extra);    
     }
             	      
    	  
    /* measure the dimension of the text-box
     * OUTPUT: totalWidth, numBreaks
     * CHANGE: breakPositions, font, descent, ascent, lineHeight
     */
    private final void measure()
    {
    DNode parent = parentBox.element;
    // Reverses the node text in place before measuring, only for parent tag id 10 with
    // directionFlag 1.
    if (parent!=null && parent.tagId==10 && parentBox.css.directionFlag==1) node.reverseText();

    css = parentBox.css;
    font = css.getFont();
    FontMetrics fm=css.getFontMetrics();
    if (testAllGlyphs)
    {
	font = css.getTestedFont(node.text,0,node.text.length);
	fm=css.getFontMetrics();
    }

        // With misc bit 4 set, no break positions are reported.
        if ((css.misc & 4) != 0)
        	 numBreaks = 0;
        else
        	 numBreaks = node.numBreaks;
        	
        breakPositions = new int[numBreaks];
        
	    char[] t = node.text;
	    int[] lBreaks = node.breakOffset;
	    int width=0;

	    descent = fm.getDescent();
	    ascent = fm.getAscent();
		 
	long descentAndAscent
	    = calculateCompressedFontSize(ascent, descent, css);
	descent = CSSBox.unwrapDescent(descentAndAscent);
	ascent = CSSBox.unwrapAscent(descentAndAscent);
	
    lineHeight = calculateLineHeight(css);
	
    int i;
    int sp_w = fm.charWidth(' ');
    this.sp_w = sp_w; 

	int[] fontCharWidths=null;
	int bOff;
	if (node.isPre) 
	{
		int a;
		// preformatted text is measured character by character,
		// a '\n' counts as one pixel
        	fontCharWidths=css.getFontCharWidths();
	        a=0;
			
		// breakPositions mirrors the sign of each break offset, with the absolute value as the
		// width up to that break. Example: offsets {5, -9} with 6 px per char give {30, -54}.
		for (i=0;i<numBreaks;i++)
		{
		    // a negative break offset is stored as a negative width
		    bOff = lBreaks[i];
		    if (bOff<0) bOff=-bOff;
			for (;a<bOff;a++)
			{
				if (t[a] >= fontCharWidths.length)
				{
					// outside the cached width table
                    width+=fm.charWidth(t[a]);
				}
				else if (t[a]=='\n') width++;
				else width+=fontCharWidths[t[a]];
			}		
			if (lBreaks[i]<0) breakPositions[i] = -width;
			else breakPositions[i] = width;
		}
		// the rest of the text after the last break
		for (;a<t.length;a++)
		{
			if (t[a] >= fontCharWidths.length)
				width+=fm.charWidth(t[a]);
			else if (t[a]=='\n') width++;
			else width+=fontCharWidths[t[a]];
		}
		 // Preformatted text returns here, so ignoreEmptyTextboxes never applies to it.
		 totalWidth=width;
		 return; 
	}
        else
        {
		    int a=0;
		    
		    // Each segment is measured from the previous break, so the widths accumulate.
		    for (i=0;i<numBreaks;i++)
		    {
			bOff = lBreaks[i];
			if (bOff<0) bOff=-bOff;
			width+=fm.charsWidth(t,a,bOff-a);
			if (lBreaks[i]<0) breakPositions[i] = -width;
			else breakPositions[i] = width;
			a=bOff;
		    }		    
		}    
	
	// empty text boxes may be ignored in the layout
	if (this.isEmpty() && ignoreEmptyTextboxes)
	{
	    // An empty box then takes no width and offers no breaks.
	    totalWidth=0;
	    numBreaks=0;
	}
	else totalWidth = fm.charsWidth(t,0,t.length);
    }
    
	 final static long calculateCompressedFontSize(int ascent, int descent,  
		 CSSAttribs css)
	 {
		 // Splits font_size in the ratio of the reported ascent to descent. Example: font_size 16,
		 // ascent 12, descent 4 gives 16/(1+3) = 4 for the descent and 12 for the ascent, stored
		 // as 5 and 13 after the increments. A descent of 0 makes the float ratio infinite, so the
		 // descent becomes 1 and the ascent font_size + 1.
		 if(!fontsReportCorrectly)
		 {
			 // split the font size in the ratio of the reported metrics
			 int dscnt = Math.round((float)css.font_size/(1+(float)ascent/descent));
			 int ascnt = css.font_size - dscnt;
			 // both values are rounded, increase by 1
			 dscnt++;
			 ascnt++;
			 return CSSBox.wrapDescentAscent(dscnt, ascnt, 0);
		 } else return CSSBox.wrapDescentAscent(descent, ascent, 0);
	 
	 }

	 static int calculateLineHeight(CSSAttribs css)
	 {
		  // Example: a 150 percent line height with font_size 16 gives 150*16/100 = 24, truncated
		  // by integer division.
		  int lineHeight = 0;
	
		  // line height given as percentage of the font size
		  if ((css.percentage_flag & 0x200000) > 0)
				lineHeight= (css.line_height * css.font_size) / 100;
		  else lineHeight = css.line_height;
		  
		  return lineHeight;
	 } 
	 //=============================================================
	 //
	 // Section: TEXT MINING 
	 //
	 //=============================================================

	 /* base line of text mining, the text mining offsets are added,
	  * the hard working is done inside this textbox directly
	  */
    public int getCount(int accessType, Point lastInChunk)
    {
	int result=0;
	int count=node.text.length;
        // Type 1 counts chars, 2 words, 3 sentences; lastInChunk.x is the running offset across
        // boxes, and this box records where its own range starts.
        switch(accessType)
    	{
	    case 1:
		_startingCharOffset = lastInChunk.x;
		lastInChunk.x+=count;
		result = count;
		break;
	    case 2:
		_startingWordOffset = lastInChunk.x;
		if (wordBreaks==null)
		{
		    BreakIterator wordIterator = node.doc.getWordIterator();
		    if (wordIterator != null) wordBreaks = (BreakIterator)wordIterator.clone();
		    else wordBreaks = BreakIterator.getWordInstance();
		    String s = new String(node.text);
		    wordBreaks.setText(s);
		    wordBreaks.first();
		    wordCount=countWords(wordBreaks, node.text);
		}
		lastInChunk.x+=wordCount;
		result = wordCount;
		break;
	    case 3:
		_startingSentenceOffset = lastInChunk.x;
		// The sentence count depends on wordCount, so words must be counted (type 2) before
		// sentences, or the count is forced to 0. Counting happens only while sentenceBreaks is
		// null.
		if (sentenceBreaks==null)
		{
		    String s = new String(node.text);
		    sentenceBreaks = BreakIterator.getSentenceInstance();
		    sentenceBreaks.setText(s);
		    sentenceBreaks.first();
		
		    while(sentenceBreaks.next() != BreakIterator.DONE) 
			sentenceCount++;

		    // text without words contains no sentences
		    if (wordCount == 0) sentenceCount = 0;
		}
		lastInChunk.x+=sentenceCount;
		result = sentenceCount;
		break;
	    default:
		throw new ice.util.UnsupportedOperationException("Unsupported Access type: " + accessType);
    	}
    	
    	return result;
   }
   
   CSSBox findChildByIndex_r(int type, int index, Point lastInChunk)
   {
      switch (type)
      {
      case 1:
	 _startingCharOffset = lastInChunk.x;
	 lastInChunk.x+=node.text.length;
	 // The range is half-open: starting offset included, next box's start excluded.
	 if (_startingCharOffset <= index && index < lastInChunk.x) return this;
	 else return null;
      case 2:
	 _startingWordOffset = lastInChunk.x;
	 lastInChunk.x+=wordCount;
	 if (_startingWordOffset <= index && index < lastInChunk.x) return this;
	 else return null;
      case 3:
	_startingSentenceOffset = lastInChunk.x;
	lastInChunk.x+=sentenceCount;
	if (_startingSentenceOffset <= index && index < lastInChunk.x) return this;
	else return null;
      default:
	    return null;
      }	      
   }

   String getText(int type, int index, AccessPosition pos)
   {
	int textStart;
      int len = node.text.length;
      switch(type)
    	{
    	case 1:
    	{
	    	pos._characterInDoc = index;
	    	int charIndex = index - _startingCharOffset;
	    	pos._wordInDoc = getWordFromCharIdx(charIndex) + _startingWordOffset;
	    	pos._sentenceInDoc = _startingSentenceOffset + getSentenceFromCharIdx(charIndex);	    	
	    	return String.valueOf(node.text[charIndex]);	
    	}

	case 2:
	{
		int wordIndex = index - _startingWordOffset;
		if(wordIndex > wordCount) return null;
	    	// A word ends where the next word starts, and word starts skip separators, so the text
	    	// keeps trailing separators. Example: word 0 of "Hi, you" is "Hi, ".
	    	textStart = charIndexOfWord(wordIndex);
		len = charIndexOfWord(wordIndex + 1);	
	    	// calculate the other offsets for return
	    	pos._wordInDoc = index;
	    	pos._characterInDoc = textStart + _startingCharOffset;
	    	pos._sentenceInDoc = _startingSentenceOffset + getSentenceFromCharIdx(textStart);
	    	
		return String.valueOf(node.text,textStart,len-textStart); 
	}
		
	case 3:
	{
	    	// Creating the iterator here means a later getCount(3) skips counting, because it
	    	// counts only while sentenceBreaks is null.
	    	if(sentenceBreaks == null)
	    	{
			String s = new String(node.text);
			sentenceBreaks = BreakIterator.getSentenceInstance();
			sentenceBreaks.setText(s);
	    	}
		int sentenceIndex = index - _startingSentenceOffset;
		
	    	sentenceBreaks.first();
	    	// After first(), next(n) moves n boundaries, so this is the n-th sentence boundary.
	    	textStart = sentenceBreaks.next(sentenceIndex);
	    	sentenceBreaks.first();
	    	len = sentenceBreaks.next(sentenceIndex + 1);
	    	
	    	// calculate the other offsets for return
	    	pos._characterInDoc = textStart + _startingCharOffset;
	    	pos._sentenceInDoc = index;
	    	pos._wordInDoc = getWordFromCharIdx(textStart) + _startingWordOffset; 	    	
	    	return String.valueOf(node.text, textStart, len - textStart);	    	
	}
	default:
	    throw new ice.util.UnsupportedOperationException("Unsupported Access type: " + type);
    	}
    }

    int getStartingCharacterOffset()
    {
    	return _startingCharOffset;
    }
    
    private int charIndexOfWord(int wordIndex)
    {
    	if(wordIndex == wordCount) return node.text.length;
    	
	    int charIndex=0;
	    wordBreaks.first();
	    // Needs wordBreaks from getCount(2). Each step skips boundaries that fall on a space or
	    // punctuation, matching countWords.
	    for (int i = 0; i < wordIndex; i++)
	    {
            charIndex = wordBreaks.next();
            char c = node.text[charIndex];
            while (c == ' ' || c==',' || c=='.' || c=='?' || c=='!')
            {
            	charIndex = wordBreaks.next();
            	c = node.text[charIndex];
            }
	    }
	    return charIndex;				
    }
    
    //
    // Count words skipping special characters at the beginning of the each word
    //
    private int countWords(BreakIterator b, char[] text)
    {
        // A break that lands on a space or punctuation is skipped, so separators never count as
        // words. Example: "Hi, you" has boundaries 2, 3, 4, 7; boundary 2 skips ahead to 4 and
        // counts once, and 7 counts once, giving 2 words.
        int n=0;
        int count=0;
        while ((n=b.next())!=BreakIterator.DONE)
        {
            if (n<text.length) 
            {
                char c = text[n];
                int i=n;
                while (c == ' ' || c==',' || c=='.' || c=='?' || c=='!')
                {
                    i = b.next();
                    if(i >= text.length)
                        break;
                    c = text[i];
                }
            }
            count++;
        }
        return count;
    }
    
    public int getCharIndexOfWordRelative(int wordIndex)
    {
        if(wordIndex == 0) return 0;
        if(wordIndex < wordCount)
	    	return charIndexOfWord(wordIndex);
	    else return -1;    
    }
    
    public int getCharIndexOfWordAbsolute(int wordIndex)
    {
    	   return getCharIndexOfWordRelative(wordIndex - _startingWordOffset);
    }
    
    int getWordFromCharIdx(int index)
    {
	    // the first word is assumed to start at the first character
	    for (int i = 0; i < wordCount; i++)
	    {
            // charIndexOfWord rewinds the iterator on every call, so this lookup rescans from the
            // start for each word.
            int thiswd = charIndexOfWord(i);
            if(thiswd > index)
            	return i - 1;
	    }
	    // Returns -1 only for an index past the end of the text.
	    if(index <= node.text.length) return wordCount - 1;
	    Debug.trace("Char index out of range searching for word? " + index);
	    return -1;
	}
	
    int getSentenceFromCharIdx(int index)
    {
    	// Counting with a throwaway Point leaves the caller's running offset alone, but getCount
    	// still sets _startingSentenceOffset to 0.
    	if(sentenceBreaks == null) getCount(3, new Point());
    	if(sentenceCount == 1) return 0;
    	int nextbound = node.text.length;
    	
    	// the first sentence is assumed to start at the first character, too
	    for (int i = 0; i < sentenceCount; i++)
	    {
	    	sentenceBreaks.first();
            int thiswd = sentenceBreaks.next(i);
            if(i < sentenceCount - 1)
            	nextbound = sentenceBreaks.next(i + 1);
            else nextbound = node.text.length;
            if(index >= thiswd && index < nextbound) return i;
	    }
	    if(index >= nextbound) Debug.trace("Char index out of range searching for sentence? " + index);
	    return 0;
	}	
  /* Paints one line chunk of this textbox; called for each line-chunk.
   * PARAMS: g - graphics context
   *         bx - horizontal start of the chunk inside the box
   *         width - width of the chunk
   */   
    void paintChunk(Graphics g, int bx, int width, LineBox line_x, 
		    int line_index)
    {
       css = parentBox.css;
       int boxHeight = ascent + descent;

       if (!this.isEmpty()
	&& parentBox.getType() != 1)
       {
	  // BACKGROUND PAINTING
	  int lbx = bx; // line bx
	  int lwidth = width; // line width

	  int h_border_paddings; 
	  
	  h_border_paddings = css.padding_top    
	    + css.padding_bottom
	    ;
	  	  
	  // first chunk of the box
	  if (bx == 0)
	    {
		 // The first chunk grows left by the padding. Example: padding_left 4, width 50 gives lbx
		 // -4 and lwidth 54.
		 lbx = bx - css.padding_left;
		 lwidth = width - lbx;
	    }
	  // last chunk of the box
	  if (bx + width == totalWidth) 
	    {
	       lwidth += css.padding_right;
	    }
	   
	  paintBackground(g, g.getClipBounds(),
	     lbx,
	    -css.padding_top,
	     lwidth,
	     boxHeight + h_border_paddings,
	     0);
	  
	  // BORDER PAINTING
	  boolean bt, bb, bl, br; // we draw that border ?
	 
	  bt  = css.border_top_width > 0
	     && css.border_top_style != 8;
	  bb = css.border_bottom_width > 0
	     && css.border_bottom_style != 8;
	  bl  = bx == 0
		 && css.border_left_width > 0
	     && css.border_left_style != 8;
	  br  = css.border_right_width > 0
	     && css.border_right_style != 8
	     && bx + width == totalWidth;

	  if (bx == 0) {
	     lbx -= css.border_left_width;
	     lwidth += css.border_left_width;
	  }

	  if (bx + width == totalWidth)
	    lwidth += css.border_right_width; 

	  // The cast holds only if every parent whose type isn't 1 is an InlineBox. Borders are drawn
	  // only when this text is the parent's only child.
	  if ( !( (InlineBox)parentBox).hasMoreThanOneChild()) {
	  paintBorders(g, g.getClipBounds(),
			   lbx,
			   -css.padding_top - css.border_top_width,
			   lwidth,
			   boxHeight + h_border_paddings 
			   + css.border_top_width + css.border_bottom_width,
			   bt, bb, bl, br);
	     }
       }

       // Backgrounds and borders above are painted even when misc bit 1 is clear; only the text
       // and its decorations are skipped.
       if ( (css.misc & 1) == 0)
	      return; 
       
       int from,to;
       from = 0;
       to = node.text.length;
       
       int offset=0;

       // find the first char of this chunk
       if (bx != 0)
	for (int i=offset;i<numBreaks;i++)
	{
	    // A chunk starts exactly at a break whose absolute width equals bx; the break offset at
	    // that index is its first char. With no match, from stays 0.
	    if (((breakPositions[i]<0) && 
		 (breakPositions[i] == -bx)) ||
		((breakPositions[i] >=0) &&
		 (breakPositions[i] == bx)))
	    {
		from = node.breakOffset[i]; // from is a char offset
		if (from < 0) from = -from;
		offset = i;
		break;
	    }
	}

	if (offset==numBreaks) offset=0; 

      // find the last char of this chunk
      if (bx + width != totalWidth)    for (int i=offset;i<numBreaks;i++) 
	{
	    if (((breakPositions[i]<0) && 
		 (breakPositions[i] == -(bx + width))) ||
		((breakPositions[i] >=0) &&
		 (breakPositions[i] == (bx + width))))
	    {
		to = node.breakOffset[i]; // to is a char offset
        if (to < 0) to = -to;
		// A trailing space or newline is not painted, so decorations don't cover it.
		char lastchar = node.text[to - 1];
		if (lastchar ==' ' || lastchar =='\n') to--;
		break;
	    }
	} else 
	  {
	  	  // On the last chunk, a negative final break equal to totalWidth drops the last char.
	  	  if (numBreaks>0 
	  	  	&& breakPositions[numBreaks-1]==-totalWidth) to--;
	  }
	  
	// An empty range paints no text, decorations, outline or highlight.
	if (from >= to)
	    return;
		
	if (g.getFont() != font) g.setFont(font);

	// check for text selection
	boolean textSelected = false;
	if (cssLayout.isSelection()) 
	{
	if (cssLayout.isInSelection(node))
		{
		 // Only the start and end nodes can be partly selected; any other node inside the
		 // selection is filled across the whole chunk.
		 if ((cssLayout.getStartContainer() == node)
		     || (cssLayout.getEndContainer() == node))
		   {
			    // only part of the text may be selected, painted below
			    textSelected=true;
			    g.setColor(css.color);
			} else {
			  // highlight the whole chunk
				g.setColor(cssLayout.getSelectionBackground());
				g.fillRect(bx, 0, width, boxHeight);
				g.setColor(cssLayout.getSelectionColor());
			}
	    } else {
			g.setColor(css.color);
			}
	} else // no Selection
				g.setColor(css.color);

	
	// paint the chunk of text
	if ((v12OrGreater ) || (node.doc.charsetId == 0))
		g.drawChars(node.text, from, to - from, bx, ascent);
	else drawBidiChars(g, from, to, bx, ascent);

	// decorations of the text chunks
	if ( (css.text_decoration & 1) != 0) // underline
	    		g.drawLine(bx, boxHeight - 2, bx + width, boxHeight - 2);
	if ( (css.text_decoration & 4) != 0) // overline
			g.drawLine(bx,1,bx+width,1); 
	if ( (css.text_decoration & 2) != 0) // line-through
			g.drawLine(bx, Math.round(boxHeight * 0.5f), 
							bx + width,  Math.round(boxHeight * 0.5f));

	// register the outline rectangle if necessary
	if ((css.misc & 2) != 0)
	cssLayout.outlinePainter.addRectangle(this, bx, 0, width, boxHeight);
	
	Graphics highlightGraphics = null; 
	int hBotChar = from;
	int hTopChar = to;
	int hBotPx = bx; // the start x coordinate of this chunk
	int hTopPx = bx + width; // the end x coordinate of this chunk
	
	FontMetrics fm=css.getFontMetrics();	
	if ((highlights != null) && (highlights.size() > 0))
	{
	    for (int o=0; o<highlights.size(); o++)
	    {
		HighlightRange range = (HighlightRange) highlights.elementAt(o);
		int cBot = range.getHighlightStart();
		int cTop = range.getHighlightEnd();
		hBotPx = bx;
		hTopPx = bx + width;
		
		// only bother if the highlight overlaps the rendered text
		if ((cTop >= hBotChar) && (cBot <= hTopChar))
		{
		    // highlighting begins within the rendered text
		    if (cBot > hBotChar)
			hBotPx = pxLocationFromChrIndex(node.text,
							node.breakOffset,
							breakPositions,
							cBot, fm,node.isPre);
		    else cBot = hBotChar;
		    
		    // highlighting ends within the rendered text
		    if (cTop <= hTopChar)
			hTopPx = pxLocationFromChrIndex(node.text,
							node.breakOffset,
							breakPositions,
							cTop, fm,node.isPre);
		    else cTop = hTopChar;
		
		int highlightWidth = hTopPx - hBotPx;
		
		// re-clip the current graphics
		if (highlightGraphics == null)
		    highlightGraphics = g.create();
		// The whole chunk is drawn again in the highlight colour, and the clip limits the change
		// to the highlighted pixels.
		highlightGraphics.setClip(hBotPx, 0, highlightWidth, boxHeight); 
		
		// clear the clip area to the background colour 
		highlightGraphics.setColor(cssLayout.getHighlightBackground());
		highlightGraphics.fillRect(hBotPx, 0, highlightWidth, boxHeight);
		
		// draw the text over it
		highlightGraphics.setColor(cssLayout.getHighlightColor());
		if ((v12OrGreater) || (node.doc.charsetId == 0))
		    highlightGraphics.drawChars(node.text, from, to - from, bx, ascent);
		else drawBidiChars(highlightGraphics, from, to, bx, ascent);
		}

	    } // for range.size()
	} // if highlights.size > 0
	
	if (textSelected)
		{
		int cs_charIndex, ce_charIndex;
		int hBotSel, hTopSel;
		cs_charIndex = from;
		ce_charIndex = to;
		
		hBotSel = bx;
	    hTopSel = bx + width;
		int highlightWidth;

			if (cssLayout.getStartContainer() == node)
			{
			    cs_charIndex = cssLayout.getSelectionStart() -
			    	_startingCharOffset;
			    if (cs_charIndex < to)
		    		{
				if (cs_charIndex > from)
			    		hBotSel = pxLocationFromChrIndex(node.text,
							node.breakOffset,
							breakPositions,
							cs_charIndex, fm, node.isPre);
				else cs_charIndex = from;
		    	}
			}
	
			if (cssLayout.getEndContainer() == node)
			{
			    ce_charIndex = cssLayout.getSelectionEnd() -
			    	_startingCharOffset;
			    if (ce_charIndex > from)
			    {
		    			if (ce_charIndex < to)
			    		{
						hTopSel = pxLocationFromChrIndex
			    			(node.text, node.breakOffset, breakPositions, ce_charIndex, fm, node.isPre);
				} else {
					ce_charIndex = to;
				}
			    }
			}
			if (cs_charIndex < ce_charIndex)
			{
				highlightWidth = hTopSel - hBotSel;
		
				// re-clip the current graphics
				if (highlightGraphics == null)
					highlightGraphics = g.create();
				highlightGraphics.setClip(hBotSel, 0, highlightWidth, boxHeight);
				highlightGraphics.setColor(cssLayout.getSelectionBackground());
				highlightGraphics.fillRect(hBotSel, 0, highlightWidth, boxHeight);
				
				highlightGraphics.setColor(cssLayout.getSelectionColor());
		
				if ( (v12OrGreater) || (node.doc.charsetId == 0))
					highlightGraphics.drawChars(node.text, from, to - from, bx, ascent);
			  else drawBidiChars(highlightGraphics, from, to, bx, ascent);
			}
	  }

	// One copy of the Graphics serves all highlights and the selection, and is disposed once here.
	if (highlightGraphics != null) highlightGraphics.dispose();

	if (graphicExtension != null)
	    graphicExtension.addonTextProcessing(g, this, width, boxHeight, bx);
    } // paintChunk
    
 
    //========================================================================
    //   SELECTION METHODS
    
	 public int getRenderedLineNumber(int pixels) {
		  int lineNum = 0;

		  // Example: pixels 35 with ascent+descent 16 gives line 2; a zero height always gives
		  // line 0.
		  if (ascent + descent > 0) {
				lineNum = pixels / (ascent + descent);
		  }
		  
		  return lineNum;
	 }
	 
	 /** 
	  * Finds the char index in the node's string that corresponds to the
	  * specified pixel location.
	  *
	  * PARAM:
	  * locationInPixels - the x location inside this box
	  * leftEdge - if true, the index of the found char is returned,
	  *            otherwise the index of the following char
	  */
	 int getCharacterIndex(int locationInPixels, boolean leftEdge)
	 {
			int startingIndex;
			startingIndex = 
			 		findStartingBreakIdxFromArray(breakPositions, locationInPixels);
			int charIndex;
			if(node.isPre)
				charIndex = fastChrIndexFromPx(node.text, node.breakOffset, breakPositions, 
                                              startingIndex, locationInPixels); 
			else charIndex = slowChrIndexFromPx(node.text, node.breakOffset, breakPositions, 
                                              startingIndex, locationInPixels); 
		  if(leftEdge)
				return charIndex;
		  else return (charIndex + 1);
	 }
	 
	    /**
		* Finds the index of the first break whose absolute value is
		* not smaller than the given value.
		*
		* INPUT: 
		* breaks - int array with the breaks, negative entries are compared
		*          by their absolute value
		* pixels - the value to look for
		* RETURN:
		* breaks index to start the search; 0 if the value is out of range
		* or breaks is empty
		*/
	int findStartingBreakIdxFromArray(int[] breaks, int pixels)
	{
		 if(breaks.length == 0)
			  return 0;
		 
		 int maxBreak = breaks[breaks.length - 1];
		 if(maxBreak<0) maxBreak = -maxBreak;
	    if(pixels >= 0 && pixels <= maxBreak)
		 {
			// linear search
			if (pixels < breaks[0]) return 0;
			int i=0;
			// The loop always ends, because the last entry's absolute value is at least pixels.
			for(;;i++)
			{
				int pixToTest = breaks[i];
				if(pixToTest<0) pixToTest = -pixToTest;
				if (pixToTest < pixels) continue;
				else return i; // the first break position >= pixels
			}
		 } // if pixels between 0 and max elem in break
		 return 0;
	}

 
 /* finds the char index for a pixel location in preformatted text
  */
  int fastChrIndexFromPx(char[] t, int[] lbreaks,
    	int[] breaks, int list_offset, int pixels)
    {
    	FontMetrics fm;
    	int[] fcw;
    	
    	// this will be the resulting char index offset
    	int charIndex = 0;
		 int px = 0;
		 if (lbreaks.length != 0)
		 {
			  // With list_offset 0, counting starts at char 0 and pixel 0. Otherwise it starts at
			  // the preceding break, and a location exactly on that break returns the break's char
			  // offset.
			  if(list_offset == 0)
					charIndex = 0;
			  else { 
					// the location is exactly at the preceding break
					if(Math.abs(breaks[list_offset - 1]) == pixels) return Math.abs(lbreaks[list_offset - 1]);
					charIndex = Math.abs(lbreaks[list_offset-1]);
					px = breaks[list_offset-1]; // start counting from the preceding break
			  }
		 }
		 
    	fcw=css.getFontCharWidths();
    	fm=css.getFontMetrics();
	int lastpx;
	
	if (px<0) px=-px;
	lastpx =px;
	while (charIndex<=t.length-1)
	{
	   if (t[charIndex] >= fcw.length) px+=fm.charWidth(t[charIndex]);
	    else if (t[charIndex]=='\n') px+=1;
	    else px+=fcw[t[charIndex]];

		 // Returns the char whose span contains pixels; a location past the end returns 0.
		 if (lastpx <= pixels && px >= pixels) {
		  return charIndex;
		 }
		lastpx=px; 
	    charIndex++;
	} // while
        return 0;
    }
    
    
    private int slowChrIndexFromPx(char[] t, int[] lbreaks,
        int[] breaks, int list_offset, int pixels)
	{
        FontMetrics fm=css.getFontMetrics();
        
        // estimated char index to start the search from
		int charIndex = 0;
		if (list_offset>0)
		{
		    int posOfs = Math.abs(breaks[list_offset-1]);
		    int nextOfs = Math.abs(breaks[list_offset]);
		    float spH = (nextOfs - posOfs) / nextOfs;
		    charIndex = Math.round(Math.abs(lbreaks[list_offset-1]) * (1.0f + spH));
		} 

		// search forward, or backward if the start is already too wide
		int step = 1;
		int charNext = charIndex;
		int max = fm.charsWidth(t, 0, charNext);
		int lastMax = max;
		// The search moves backward when the starting prefix is already wider than pixels. It
		// returns where the prefix width crosses pixels, and running past the end gives the last
		// index.
		if (max > pixels) step = -1;
		while (true)
		{
			charNext += step;
			if (charNext > t.length) return t.length - 1;
			int max2 = fm.charsWidth(t, 0, charNext);
			if (max2 <= pixels && lastMax >= pixels) return charNext;
			if (max2 >= pixels && lastMax <= pixels) return charNext - 1;
			lastMax = max2;
		}
	}
  
    /**
     * Returns the pixel location of the given char index inside this box.
     *
     * @param chrIndex index of the char in the string of this Text node
     * @param isMono true if the text is measured char by char (preformatted)
     * @return the pixel location of the char
     */    
    int pxLocationFromChrIndex(char t[], int[] lbreaks, int[] breaks,
			       int chrIndex, FontMetrics fm, boolean isMono)
    {
	
	if (chrIndex<0) return 0;
	if (chrIndex>t.length)
	{
	    if (breaks.length>0)
		return breaks[breaks.length-1];
	    else return fm.charsWidth(t, 0, t.length-1); 
	}
	
	// The char index is searched in the break offsets, so listOffset is the first break at or
	// after the char.
	int listOffset = findStartingBreakIdxFromArray(lbreaks, chrIndex);
	
	// start from the last known break before the char
	int px = 0; 
	int lastKnownBreakOfs = 0;
	if (listOffset > 0 && breaks.length > listOffset)
	{
		lastKnownBreakOfs = Math.abs(lbreaks[listOffset-1]);
		px = Math.abs(breaks[listOffset-1]);
	}
	if (isMono)
	{
		int[] fcw = css.getFontCharWidths();
		for (; lastKnownBreakOfs < chrIndex; lastKnownBreakOfs++)
		{
			if (t[lastKnownBreakOfs] >= fcw.length) px+=fm.charWidth(t[lastKnownBreakOfs]);
			else if (t[lastKnownBreakOfs]=='\n') px++;
			else px+=fcw[t[lastKnownBreakOfs]];
		}
		return px;
	}
	// Non-preformatted text is measured from the start of the text, not from a break.
	return fm.charsWidth(t, 0, chrIndex);
    }
    
	 
	 /** 
	  * Computes the bounding box of this text box.
	  */
	 void findBoundingBox(Rectangle bbox)
	 {
		  int initX = this.ox;
		  CSSBox parentBox = this.parentBox;

		  // walk up to the enclosing line, accumulating the x offset
		  while(parentBox.parentBox != null) {
				// Type 0 parents add margin, border, padding and their own x offset; other parents
				// add text_indent. The walk stops at the first type 1 parent, taken as a BlockBox.
				if(parentBox.getType() == 0)
					 initX +=
						(parentBox.css.margin_left +
						 parentBox.css.border_left_width +
						 parentBox.css.padding_left)
						+ parentBox.ox;
				else initX += parentBox.css.text_indent;
				
				if(parentBox.getType() != 1)
				{
					 parentBox = parentBox.parentBox;
					 continue;
				}
		
				BlockBox currentLine = (BlockBox)parentBox;
		
				currentLine.recordBoundingBoxForInline
					(bbox, initX, totalWidth);

				// A zero width throws away the inline result and uses the bounds of the whole
				// line.
				if(bbox.width == 0) 
				{
					bbox.height = bbox.width = bbox.y = bbox.x = 0;
					currentLine.findBoundingBox(bbox);
				}
				else if(parentBox.css.position != 126
					&& parentBox.css.position != 6)
				{
					// make the location absolute
					Point absLoc = new Point();
					CSSBox pB = parentBox.parentBox;
					if(pB != null)
						pB.findAbsolutePosition(absLoc);
					bbox.x += absLoc.x;
					bbox.y += absLoc.y;
				}
				break;
		  } // while
	 }

     /**
      * Draws one char at a time, advancing by each char's width; null chars from the Bidi helper
      * draw nothing.
      */
     private void drawBidiChars(Graphics g,int from,int to,int bx,int height)
	{
	    char[] bidichar;
	    int currentWidth=bx;
	    
	    Bidi bidi= Bidi.createBidi(node.doc.charsetId, node.text,from, to);
	    bidichar = bidi.getChars();
	    if (bidichar==null) return;
	    FontMetrics fm=g.getFontMetrics();
	    for (int i=0;i<bidichar.length;i++)
	    {
		g.drawChars(bidichar, i, 1, currentWidth, height);
		currentWidth+=fm.charWidth(bidichar[i]);
	    } 
	}

	char[] getText()
	{
		return node.text;
	}
}
