package ice.pilots.html4;

import ice.storm.DynEnv;
import ice.util.Defs;

import java.text.BreakIterator;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * This class represents a DOM Text node. It stores the character data of this
 * node as a character array together with the offsets where the text may
 * break. Public methods allow you to inspect and modify the character data.
 */
public class DTextNode extends DNode implements Text, CharacterData {
    /**
     * Read once when the class loads and false by default, in which case the document's shared
     * word iterator is used.
     */
    private static boolean checkLocaleFromText =
                Defs.booleanProperty("ice.pilots.html4.checkLocaleFromText", false);
	
	boolean isPre = false;
	
	/**
	 * Set only by reverseText and never cleared, so every later setData also stores its string
	 * reversed.
	 */
	private boolean reversed; /* If set we store the text in reverse */
	
	private BreakIterator wordIterator; /* if set, we use this to compute the breakOffset */
	                                    /* It is only used temporarily. Always null otherwise. */ 

	char text[];
	/**
	 * A break after a space or zero-width space is stored as the positive offset where the next
	 * word starts. A break after a newline is stored as minus the index after the newline, so for
	 * "ab\ncd" the newline at 2 gives -3.
	 */
	int breakOffset[];
	int numBreaks = 0;

	DTextNode(DDocument doc, char buf[], int off, int len, boolean isPre) {
		super(doc, 92);
		this.isPre = isPre;
		setCharData(buf, off, len);
	}

	DTextNode(DDocument doc, String str, boolean isPre) {
		super(doc, 92);
		this.isPre = isPre;
		setTextFromString(str);
	}
	
	/**
	 * countWords must run before computeBreaks, because it selects wordIterator, which
	 * computeBreaks reuses and then clears.
	 */
	public void init() {
		// Compute the number of breaks and their offsets in the text
		if (isPre) {
			numBreaks = countNewlines(text);
			breakOffset = computeNewlineBreaks(text, numBreaks);
		} else {
			numBreaks = countWords(text);
			breakOffset = computeBreaks(text, numBreaks);
		}
	}
	
	/* Reverse the stored text */
	void reverseText() {
		if (reversed) return;
		// The flag is set before copying so that setCharData reverses the current text. The guard
		// above keeps a second call from restoring the original order.
		reversed = true;
		// Passing the current array works because setCharData assigns a new array to text and
		// keeps reading from the old one.
		setCharData(text, 0, text.length);
	}
	
	private void setTextFromString(String str) {
		setCharData(str.toCharArray(), 0, str.length());
	}
	
	private void setCharData(char a[], int off, int len) {
		text = new char[len];
		if (reversed) {
			for (int i = 0; i < len; i++) {
				text[i] = a[off + len - 1 - i];
			}
		} else {
			System.arraycopy(a, off, text, 0, len);
		}
		
		init();
	}
	
	private int countWords(char a[]) {
		int words = 0;
		// record locale from text
		if( checkLocaleFromText) {
		    wordIterator = doc.getWordIteratorForLanguage(a);
		} else {
		    wordIterator = doc.getWordIterator();
		}
		if (wordIterator != null) {
			wordIterator.setText(new String(a));
			wordIterator.first();
			
			while (wordIterator.next() != BreakIterator.DONE) {
				words++;
			}
			// The last boundary is the end of the text, which is not a break, so one is
			// subtracted.
			if (words > 0) words--;
		} else {
			// This count only sizes the array. computeBreaks fills one slot per run of spaces, so
			// any unused trailing slots stay 0.
			for (int i = 0; i < a.length; i++) {
				if (a[i] == ' ' || a[i] == '\n' || a[i] == '\u200b') {
					words++;
				}
			}
		}
		return words;
	}

	private int countNewlines(char a[]) {
		int lines = 0;
		for (int i = 0; i < a.length; i++) {
			if (a[i] == '\n') {
				lines++;
			}
		}
		return lines;
	}

	/**
	 * Return an array containing the offsets of the spaces in the string.
	 */
	private int[] computeBreaks(char a[], int breaks) {
		if (breaks == 0) {
			return new int[0];
		}

		int wordCount = 0;
		int pos = 0;
		int breakOffset[] = new int[breaks];
		if (wordIterator != null) {
			// Resets the iterator, which countWords has already run to the end.
			wordIterator.setText(new String(a));
		}
		while (pos < a.length) {
			if (wordIterator != null) {
				int newPos = wordIterator.next();
				if (newPos == BreakIterator.DONE) {
					break;
				} else {
					pos = newPos;
				}
			} else {
				while (pos < a.length && a[pos] != ' ' && a[pos] != '\n' && a[pos] != '\u200b') {
					pos++;
				}
			}
			
            // This could happen because next() returned
            // the length of the array
            if (pos >= a.length) {
                break;
            }

			if (a[pos] == '\n') {
				// Pre-increment stores the position after the newline, negated: a newline at 4
				// gives -5.
				breakOffset[wordCount++] = -(++pos);
			} else if (a[pos] == '\u200b') {
			    // Stores the position after the zero-width space, so one at 6 gives 7. No further
			    // spaces are skipped here.
			    breakOffset[wordCount++] = ++pos;
			} else {
			// Skip trailing spaces, as words may be separated by
			// more than one space.
			while (pos < a.length && a[pos] == ' ') {
				pos++;
			}
			// For "a  b" this stores 3, the start of "b".
			breakOffset[wordCount++] = pos;
			}
		}
		wordIterator = null; /* we no longer need it */
		return breakOffset;
	}

	private int[] computeNewlineBreaks(char a[], int breaks) {
		int breakOffset[] = new int[breaks];

		/* Find the newlines */
		int newLines = 0;
		for (int i = 0; i < a.length; i++) {
			if (a[i] == '\n') {
				/* We store the offset so that the break always comes after the newline */
				breakOffset[newLines++] = -(i + 1);
			}
		}
		return breakOffset;
	}

	boolean isEmpty() {
		// Only a text of exactly one space counts as empty; "" does not.
		return text.length == 1 && text[0] == ' ';
	}
	
	public void normalize() {
	    StringBuffer  buff;
	    
	    // Merges only when the next sibling is a text node with the same isPre; otherwise nothing
	    // changes.
	    if (next == null || next.tagId != 92) {
	        return;
	    }
	    
	    DTextNode         nextText = (DTextNode)next;
	    
        if( isPre != nextText.isPre) {
            return;
        }
        
	    buff = new StringBuffer();

	    synchronized(buff) {
    	    // Append the text of this node and of the following text nodes
    	    buff.append( logicalData());
            // The loop ends only if removeDChild unlinks nextText so that next moves on to the
            // following sibling.
            while( (next != null) && (next.tagId  == 92)) {
                nextText = (DTextNode)next;

                if( isPre != nextText.isPre) {
                    break;
                }
                buff.append( nextText.logicalData());      
                parent.removeDChild( nextText);
            }
	        // setData recomputes the breaks once for the merged text and fires a single mutation
	        // event.
	        setData( buff.toString());
	    }
	}

    public short getNodeType() {
    	return TEXT_NODE;
    }
    public String getNodeName() {
    	return "#text";
    }
    public String getNodeValue() {
        return getData();
    }
    public void setNodeValue(String value) {
        setData( value);
    }

    // Not allowed
    protected DNode appendDChild(DNode newChild) {
        return null;
    }

    // Not allowed
    protected DNode removeDChild(DNode newChild) {
        return null;
    }

    // Text nodes are not allowed to have children
    protected DNode getFirstDChild() {
        return null;
    }
    
    // Text nodes are not allowed to have children
    protected DNode getLastDChild() {
        return null;
    }

    public String getData() {
        // Characters come back in stored order, which is reversed after reverseText.
        return new String(this.text);
    }
    public void setData(String value) {
        int breaks1 = this.numBreaks, len1 = this.text.length;
        // The old offsets are copied before setTextFromString replaces breakOffset, so they can
        // still be compared afterwards.
        int bo[] = new int[this.numBreaks];
        System.arraycopy(this.breakOffset, 0, bo, 0, this.breakOffset.length);

        setTextFromString(value);

        int breaks2 = this.numBreaks;
        int len2 = this.text.length;
        
        if (breaks1 != breaks2 ||
            len1 != len2) {
            // mutate runs only when the length or break positions differ. A same-shape edit such
            // as "cat" to "dog" skips it, but the event below always fires.
            doc.mutate();
        } else {
            // Same number of breaks and length, so check whether the break offsets changed
            for (int i = 0; i < breaks1; i++) {
                if (bo[i] != this.breakOffset[i]) {
                    doc.mutate();
                    break;
                }
            }
        }
        DOMEvent me = (DMutationEvent)
        doc.createDOMEvent(28);
        me.target = this;
        doc.processEvent(me);
    }

    public int getLength() {
        return text.length;
    }
    public String substringData(int offset, int count) {
        // new String throws IndexOutOfBoundsException when offset falls outside the text or count
        // is negative; a count past the end stops at the end of the text.
        if (count > text.length - offset) count = text.length - offset;
        return new String(text, offset, count);
    }
    private String logicalData() {
        String s = getData();
        return reversed ? new StringBuffer(s).reverse().toString() : s;
    }
    public void appendData(String arg) {
        this.setData( logicalData() + arg);
    }
    public void insertData(int offset, String arg) {
        String del = this.logicalData();
        // substring throws StringIndexOutOfBoundsException for an offset below 0 or past the
        // length.
        String str = del.substring(0, offset) + arg + del.substring(offset);
        setData( str);
    }
    public void deleteData(int offset, int count) {
    }
    public void replaceData(int offset, int count, String arg) {
    }
    public Text splitText(int offset) {
        return null;
    }
    public Node cloneNode(boolean deep) {
        // The clone copies the stored characters as they are, so text from a reversed node stays
        // reversed while the clone's flag is false. deep has no effect because text nodes have no
        // children.
        return new DTextNode( doc, text, 0, text.length, isPre);
    }
    public String toString() {
        return this.getData();
    }

    //  Dynamic Support methods 

    /** 
     * Returns property/method value with given name
     */
    public Object getDynamicValue(String name, DynEnv env) {
        int id = dynamicMemberId(name);

		if (id < 0) {
			return env.wrapMethod(this, name);
		}

		if (id > 0) {
			return getDynamicPropertyValue(id, env);
		}

		return super.getDynamicValue(name, env);
    }

    /**
     * Sets given property and returns the status code
     */
    public int setDynamicValue(String name, Object value, DynEnv env) {
        int id = dynamicMemberId(name);

		if (id < 0) {
			return 2;
		}

		if (id > 0) {
			return setDynamicPropertyValue(id, value, env);
		}

		return super.setDynamicValue(name, value, env);
    }

    /**
     * Invokes method with given parameters
     */
    public Object execDynamicMethod(String name, Object[] args, DynEnv env) {
        int id = dynamicMemberId(name);

		if (id < 0) {
			return invokeDynamicMethod(id, args, env);
		}

		return super.execDynamicMethod(name, args, env);
    }

    /** 
     * Returns property value with given id
     */
    private Object getDynamicPropertyValue(int id, DynEnv env) {
        switch (id) {
            case DYNMEMBER_length: return env.wrapInt(getLength());
            case DYNMEMBER_data: return getData();
        }
        return null;
    }

    /**
     * Sets dynamic property value. Returns 1 if property was set,
     * 2 if it cannot be set
     */
    private int setDynamicPropertyValue(int id, Object value, DynEnv env) {
        switch (id) {
            case DYNMEMBER_data: 
                setData(env.toStr(value));
                return 1;
            case DYNMEMBER_length: 
                return 1;
        }
        return 2;
    }

    /**
     * Invokes method and returns its result if any
     */
    private Object invokeDynamicMethod(int id, Object[] args, DynEnv env) {
        switch (id) {
            case DYNMETHOD_appendData: appendData(env.toStr(args, 0)); break;
            case DYNMETHOD_deleteData: deleteData(env.toInt(args, 0), env.toInt(args, 1)); break;
            case DYNMETHOD_insertData: insertData(env.toInt(args, 0), env.toStr(args, 1)); break;
            case DYNMETHOD_replaceData: replaceData(env.toInt(args, 0), env.toInt(args, 1), env.toStr(args, 2)); break;
            case DYNMETHOD_splitText: return splitText(env.toInt(args, 0));
            case DYNMETHOD_substringData: return substringData(env.toInt(args, 0), env.toInt(args, 1));
        }
        return env.wrapVoid();
    }

    private static final int DYNMEMBER_data= 1;
    private static final int DYNMEMBER_length= 2;
    private static final int DYNMETHOD_appendData= -1;
    private static final int DYNMETHOD_deleteData= -2;
    private static final int DYNMETHOD_insertData= -3;
    private static final int DYNMETHOD_replaceData= -4;
    private static final int DYNMETHOD_splitText= -5;
    private static final int DYNMETHOD_substringData= -6;
    /**
     * Returns id for property or method with given name or zero if not found
     */
    private static int dynamicMemberId(String name) {
        String n = null; int id = 0;
        switch (name.length()) {
            case 4: n = "data"; id = 1; break;
            case 6: n = "length"; id = 2; break;
            case 9: n = "splitText"; id = -5; break;
            case 10: 
                switch (name.charAt(0)) {
                    case 'a': n = "appendData"; id = -1; break;
                    case 'd': n = "deleteData"; id = -2; break;
                    case 'i': n = "insertData"; id = -3; break;
                }
                break;
            case 11: n = "replaceData"; id = -4; break;
            case 13: n = "substringData"; id = -6; break;
        }
        if (n == null) return 0;
        return n==name || n.equals(name) ? id : 0;
    }
}
