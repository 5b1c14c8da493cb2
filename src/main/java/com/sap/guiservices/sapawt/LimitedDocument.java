package com.sap.guiservices.sapawt;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.util.GuiStringConverter;
import com.sap.platin.trace.T;

import java.awt.Toolkit;
import java.awt.im.InputContext;
import java.util.Enumeration;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;
import javax.swing.text.StyleConstants;

/**
 * PlainDocument having a limited length.
 */
public class LimitedDocument extends PlainDocument {
	/**
	 * The limit counts UTF-16 chars when the automation encoding name starts with "UTF", and bytes
	 * in that encoding otherwise. The default Integer.MAX_VALUE leaves the document unbounded.
	 */
	private int mMaxChars = Integer.MAX_VALUE;
	/**
	 * Static, so one value is shared by every LimitedDocument. While it is null,
	 * getAutomationEncoding falls back to the GUI locale encoding.
	 */
	private static String      mAutomationEncoding = null;
	private JTextComponent      mHostComponent         = null;
	
	/**
	 * The host's input context is used to end a composition that cannot fit. When the host is an
	 * OverwriteTextField, it also receives the auto tab after each insert.
	 */
	public LimitedDocument(JTextComponent host) {
		super();
		mHostComponent = host;
	}
	
	/**
	 * Text carrying ComposedTextAttribute is uncommitted input method text. A null attribute set
	 * counts as committed.
	 */
	private boolean isComposing(AttributeSet attr) {
		boolean composing = false;
		if (attr != null) {
			composing = attr.isDefined(StyleConstants.ComposedTextAttribute);
		}
		
		return composing;
	}

	@Override
    public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {

        // Text length with respect to automation encoding
		int charByteLength = GuiStringConverter.getStringLengthInBytes(str, getAutomationEncoding());
		int charLength = str.length(); // Not needed here
        
        // Overwrite mode is a static flag of OverwriteCaret, so it applies to every document at
        // once.
        boolean ovr = OverwriteCaret.getOverwriteMode();
        if (ovr) // there is something to remove
        {
            // The encoding is looked up again on each insert, so a change of automation encoding
            // takes effect with the next keystroke.
            if (getAutomationEncoding().startsWith("UTF"))
                overwriteChars(offset, str, a);
            else
                overwriteBytes(offset, str, a);
        }
        else
        { // insert Chars without overwriting
            if (getAutomationEncoding().startsWith("UTF"))
                insertChars(offset, str, a);
            else
                insertBytes(offset, str, a);
        }
		//
		// accept auto tab if needed after an insert string or after overwriting
		// but not if we're currently composing
		//
		if (!isComposing(a)) {
			// This is only reached if the insert did not throw. A rejected string therefore never
			// moves the focus, and composed text never triggers it either.
			if (mHostComponent instanceof OverwriteTextField) {
				((OverwriteTextField)mHostComponent).handleAutoTab();
			}
		}
	}

	
	/**
	 * Removes the specified number of chars in the Document.
	 * 
	 * @param pos The offset (position) where the chars should get removed (start=0)
	 * @param len The number of chars to be removed
	 */
	@Override
	public void remove(final int pos, final int len) throws BadLocationException {
		if (T.race("EDIT")) {
			T.race("EDIT", "===========================================================================");
			T.race("EDIT", "LimitedDocument.remove(): offs = " + pos + ", len = " + len);
			T.race("EDIT", "   documentByteLength = " + this.getByteLength());

			final String beforeString = this.getText(0, pos); // from start to offset
			final String removeString = this.getText(pos, len); // from offset to offset + len 
			// The text after the removed block is getLength() - pos - len chars long. Example:
			// length 10, pos 3, len 2 gives 5.
			final String afterString = this.getText(pos + len, this.getLength() - len - pos); // from end of string block to end
			T.race("EDIT", "   |" + beforeString +
			               ">" + removeString + "<" + afterString
			               + "|");

			T.race("EDIT", "===========================================================================");
		}

		
		super.remove(pos, len);
		if (T.race("EDIT2")) {
			Thread.dumpStack();
		}
	}
    
	/**
	 * Insert a String with at most mMaxChars UNICODE characters in the document.
	 * A longer result is only accepted while composing (not when committing),
	 * and then only if the document was not already filled.
	 *  
	 * @param offs Offset to insert (in chars)
	 * @param str String to insert
	 * @param a Attributes, used to detect composing
	 */
	private void insertChars(int offs, String str, AttributeSet a) throws BadLocationException
	{   
		int maxChars = getMaxChars();
        int docLength = this.getLength();
        int strLength = str.length(); // In UNICODE

		if (T.race("EDIT")) {
			T.race("EDIT", "===========================================================================");
			T.race("EDIT", "LimitedDocument.insertBytes(): offs = " + offs + ", str = [" + str + "]");
			T.race("EDIT", "   documentLength = " + docLength);
			T.race("EDIT", "   |" + this.getText(0, offs) +
			               "<" + str + ">" + 
			               this.getText(offs, this.getLength() - offs) + "|");
			T.race("EDIT", "   maxChars = " + maxChars + ", stringCharLength = " + strLength);
			T.race("EDIT","   max Number of chars to insert: " + (maxChars - docLength));
			boolean isComposing = isComposing(a);
			T.race("EDIT","   edit mode: " + (isComposing ? "composing" : "committing"));
			String attributes = "";
			if (a != null) {
				for (Enumeration e = a.getAttributeNames(); e.hasMoreElements(); ) {
					Object elem = e.nextElement();
					attributes += elem.toString() +":";
				}
			}
			T.race("EDIT", "   Attributes: [" + attributes + "]");
		}
		
        // Committed text that would exceed the limit is rejected as a whole, never truncated.
        // Example: maxChars 10, document 8, committing 3 chars throws. While composing, the same 3
        // chars are accepted and the document reaches 11.
        if (docLength + strLength > maxChars)
        { // too many characters to insert
            if (T.race("EDIT")) {
            	T.race("EDIT", "==> new String to long");
            }
            int space = maxChars - docLength;
			if (!isComposing(a)) // too long even for committing?
			{ // we do not make size corrections when committing
	            if (T.race("EDIT")) {
	            	T.race("EDIT", "==>new String to long throw bad location exception");
	    			T.race("EDIT", "===========================================================================");
	            }
				throw new BadLocationException("string to long to insert", offs);
			}
            else 
			{ // while composing we accept the string
                Toolkit.getDefaultToolkit().beep(); // and inform the user that the limit is reached
                // A composition is accepted past the limit only if the document had room before.
                // Once it is full, the composition is ended so the input method stops sending text
                // that cannot be placed.
                if (docLength == maxChars) 
				{ // document did already filled
					InputContext currentInputContext = mHostComponent.getInputContext();
					if (currentInputContext != null) {
						// End the current composition.
						currentInputContext.endComposition();
					}
					if (T.race("EDIT")) {
						T.race("EDIT", "==>document already filled. Throw bad location exception");
						T.race("EDIT", "===========================================================================");
					}
                    throw new BadLocationException("string to long to insert", offs);
                }
                else // document was not filled before 
				{ 
					if (T.race("EDIT")) {
						T.race("EDIT", "==> take it while composing");
					}
				}
            }
        }

        // Either okay to insert or composition in pre-edit phase
        if (T.race("EDIT")) {
            T.race("EDIT", "   === insert " + str.length() + " chars [" + str + "], offs = " + offs);
			T.race("EDIT", "===========================================================================");
        }
		if (T.race("EDIT2")) {
			Thread.dumpStack();
		}

		super.insertString(offs, str, a);
	} 
	
	
	
	/**
	 * Insert a String so that the document holds at most mMaxChars bytes
	 * in the automation encoding. A longer result is only accepted while
	 * composing (not when committing), and then only if the document
	 * was not already filled.
	 * 
	 * @param offs Offset to insert (in chars)
	 * @param str String to insert
	 * @param a Attributes, used to detect composing
	 */
	private void insertBytes(int offs, String str, AttributeSet a) throws BadLocationException
	{   
		int maxBytes = getMaxChars();
		int docLength = this.getLength();            // UNICODE length
		int docByteLength = this.getByteLength();    // automation encoding byte length
		int strByteLength = GuiStringConverter.getStringLengthInBytes(str, getAutomationEncoding()); // automation encoding byte length
		if (T.race("EDIT")) {
			T.race("EDIT", "===========================================================================");
			T.race("EDIT", "LimitedDocument.insertBytes(): offs = " + offs + ", str = [" + str + "]");
			T.race("EDIT", "   documentByteLength = " + this.getByteLength());
			T.race("EDIT", "   |" + this.getText(0, offs) +
			               "<" + str + ">" + 
			               this.getText(offs, this.getLength() - offs) + "|");
			T.race("EDIT", "   maxBytes = " + maxBytes + ", stringByteLength = " + strByteLength);
			T.race("EDIT","   max Number of bytes to insert: " + (maxBytes - docByteLength));
			boolean isComposing = isComposing(a);
			T.race("EDIT","   edit mode: " + (isComposing ? "composing" : "committing"));
			String attributes = "";
			if (a != null) {
				for (Enumeration e = a.getAttributeNames(); e.hasMoreElements(); ) {
					Object elem = e.nextElement();
					attributes += elem.toString() +":";
				}
			}
			T.race("EDIT", "   Attributes: [" + attributes + "]");
		}
		
        // This uses the same rules as insertChars, counted in encoded bytes instead of chars.
        // Example: maxBytes 10, document 9 bytes; a committed char that encodes to 2 bytes would
        // make 11 and is rejected.
        if (docByteLength + strByteLength > maxBytes)
        { // too many bytes to insert
            if (T.race("EDIT")) {
            	T.race("EDIT", "==> new String to long");
            }
            int space = maxBytes - docByteLength;
			if (!isComposing(a)) // too long even for committing?
			{ // we do not make size corrections when committing
	            if (T.race("EDIT")) {
	            	T.race("EDIT", "==>new String to long throw bad location exception");
	    			T.race("EDIT", "===========================================================================");
	            }
				throw new BadLocationException("string to long to insert", offs);
			}
            else 
			{ // while composing we accept the string
                Toolkit.getDefaultToolkit().beep(); // and inform the user that the limit is reached
                if (docByteLength == maxBytes) 
				{ // document did already filled
					InputContext currentInputContext = mHostComponent.getInputContext();
					if (currentInputContext != null) {
						// End the current composition.
						currentInputContext.endComposition();
					}
					if (T.race("EDIT")) {
						T.race("EDIT", "==>document already filled. Throw bad location exception");
						T.race("EDIT", "===========================================================================");
					}
                    throw new BadLocationException("string to long to insert", offs);
                }
                else // document was not filled before 
				{ 
					if (T.race("EDIT")) {
						T.race("EDIT", "==> take it while composing");
					}
                }
            }
        }

        // Either okay to insert or composition in pre-edit phase
        if (T.race("EDIT")) {
            T.race("EDIT", "   === insert " + str.length() + " chars [" + str + "], offs = " + offs);
			T.race("EDIT", "===========================================================================");
        }
		if (T.race("EDIT2")) {
			Thread.dumpStack();
		}

		super.insertString(offs, str, a);
	} 
	
	
	
	/**
	 * Overwrite the characters to the right of offs 
	 * with the String given by str, whereas only as many
	 * chars are inserted at the right of offs 
	 * as fit into the maximal length of the document.
	 * 
	 * @param offs Offset where to insert (in chars)
	 * @param str String to insert
	 * @param a Attributes, used to detect composing
	 */
    private void overwriteChars(int offs, String str, AttributeSet a) throws BadLocationException 
	{
		int maxChars = getMaxChars();
		String s = getText(0, offs);                   // string left of offs
		String right = getText(offs, getLength() - offs);   // string at right of offs plus the rest
        int strLength = str.length();
		// Space is measured from the limit back to offs only, because the text to the right of
		// offs is about to be overwritten. Example: maxChars 10, offs 4 gives space 6.
		int space = maxChars - s.length();

		if (T.race("EDIT")) {
			T.race("EDIT", "===========================================================================");
			T.race("EDIT", "LimitedDocument.overwriteBytes(): offs = " + offs + ", str = [" + str + "]");
			T.race("EDIT", "===========================================================================");
			T.race("EDIT", "   documentLength = " + this.getLength());
			String s2 = "";
			for (int i = 0; i < offs; i++)
				s2 += " ";
			T.race("EDIT", "   |" + s + right + "|");
			T.race("EDIT", "   " + s2 + "[" + str + "]");
			T.race("EDIT", "   left/right: [" + s + "][" + right + "]");
			T.race("EDIT", "   maxChars = " + maxChars + ", stringLength = " + strLength);
			T.race("EDIT", "   max number of bytes to overwrite: " + space);
			boolean isComposing = isComposing(a);
			T.race("EDIT","   edit mode: " + (isComposing ? "composing" : "committing"));
			String attributes = "";
			if (a != null) {
				for (Enumeration e = a.getAttributeNames(); e.hasMoreElements(); ) {
					Object elem = e.nextElement();
					attributes += elem.toString() +":";
				}
			}
			T.race("EDIT", "   Attributes: [" + attributes + "]");
		}
		
        // complete new string limited to space
		if (!isComposing(a)) // committing can be partially
		{ 
            // Unlike a plain insert, a committed overwrite is cut to fit, with a beep. Example:
            // space 6, "abcdefgh" becomes "abcdef".
            if (strLength > space)   // what should be put behind the offset? Too much characters?
			{
				if (T.race("EDIT")) {
					T.race("EDIT", "==>new String to long");
				}
				if (space < 0)
					throw new BadLocationException("string to long to insert", offs);
				int index = space;
				str = str.substring(0, index);
				if (T.race("EDIT")) {
					T.race("EDIT", "==>take the first " + index + " chars: [" + str + "]");
				}
				Toolkit.getDefaultToolkit().beep();
			}
            // Only as many characters should be removed as are overwritten by the new string
            strLength = str.length();
            int rightLength = right.length();
			if (T.race("EDIT")) {
				T.race("EDIT", "   resulting length for [" + str + "]: " + strLength);
			}
            // The number of chars removed equals the number inserted, so the total length never
            // grows. Example: right part 5 chars, inserting 2 removes 2; right part 3, inserting 6
            // removes all 3.
            if (rightLength <= strLength)
            { // the inserted one is longer, all old characters will be removed
				if (T.race("EDIT")) {
					T.race("EDIT", "   === remove all (" + right.length() + ") chars, offs = " + offs);
				}
                super.remove(offs, right.length());
            }
            else // not all characters will be overwritten
			{ 
                int index = strLength;                 // remove as many characters as will be inserted
				if (T.race("EDIT")) {
					T.race("EDIT", "   === remove " + index + " chars, offs = " + offs);
				}
                super.remove(offs, index);
            }
        }
		else
		{ // composition, remove chars only on committing
            // Nothing is removed while composing; the composed text is placed in front of the old
            // right part. Space 0 means offs is already at the limit, so the composition is ended
            // and the text rejected.
            if (space == 0)             // nothing to fill up
			{
                Toolkit.getDefaultToolkit().beep();
                InputContext inputContext = mHostComponent.getInputContext();
                if (inputContext != null) {
                    // End the current composition.
                    inputContext.endComposition();
                }
				if (T.race("EDIT")) {
					T.race("EDIT", "==>document already filled. Throw bad location exception");
					T.race("EDIT", "===========================================================================");
				}
                throw new BadLocationException("string to long to insert", offs);
            }
			else if (strLength > space) // space is left
			{ // there is space; do not throw anything, but beep and accept too long
				if (T.race("EDIT")) {
					T.race("EDIT", "==> String is to long");
				}
				Toolkit.getDefaultToolkit().beep();
			}
			if (T.race("EDIT")) {
				T.race("EDIT", "==> take it while composing");
			}
        }

        // Either okay to insert or composition in pre-edit phase
        if (T.race("EDIT")) {
            T.race("EDIT", "   === insert " + str.length() + " chars [" + str + "], offs = " + offs);
			T.race("EDIT", "===========================================================================");
        }
		if (T.race("EDIT2")) {
			Thread.dumpStack();
		}

		// Either composing or committing and size corrected
		super.insertString(offs, str, a);
	}
	
	
	/**
	 * Overwrite the characters to the right of offs 
	 * with the String given by str, whereas only as many
	 * bytes are inserted at the right of offs 
	 * as fit into the maximal byte length of the document.
	 * 
	 * @param offs Offset where to insert (in chars)
	 * @param str String to insert
	 * @param a Attributes, used to detect composing
	 */
    private void overwriteBytes(int offs, String str, AttributeSet a) throws BadLocationException 
	{
		int maxBytes = getMaxChars(); // For String end condition
		int strByteLength = GuiStringConverter.getStringLengthInBytes(str, getAutomationEncoding()); 
		String s = getText(0, offs);                   // string left of offs
		String right = getText(offs, getLength() - offs);   // string at right of offs plus the rest
		// Space is the byte budget left after the encoded text to the left of offs.
		int space = maxBytes - GuiStringConverter.getStringLengthInBytes(s, getAutomationEncoding());

		if (T.race("EDIT")) {
			T.race("EDIT", "===========================================================================");
			T.race("EDIT", "LimitedDocument.overwriteBytes(): offs = " + offs + ", str = [" + str + "]");
			T.race("EDIT", "===========================================================================");
			T.race("EDIT", "   documentByteLength = " + this.getByteLength());
			String s2 = "";
			for (int i = 0; i < offs; i++)
				s2 += " ";
			T.race("EDIT", "   |" + s + right + "|");
			T.race("EDIT", "   " + s2 + "[" + str + "]");
			T.race("EDIT", "   left/right: [" + s + "][" + right + "]");
			T.race("EDIT", "   maxBytes = " + maxBytes + ", stringByteLength = " + strByteLength);
			T.race("EDIT", "   max number of bytes to overwrite: " + space);
			boolean isComposing = isComposing(a);
			T.race("EDIT","   edit mode: " + (isComposing ? "composing" : "committing"));
			String attributes = "";
			if (a != null) {
				for (Enumeration e = a.getAttributeNames(); e.hasMoreElements(); ) {
					Object elem = e.nextElement();
					attributes += elem.toString() +":";
				}
			}
			T.race("EDIT", "   Attributes: [" + attributes + "]");
		}
		
        // complete new string limited to space
		if (!isComposing(a)) // committing can be partially
		{ 
            if (strByteLength > space)   // what should be put behind the offset? Too much characters?
			{
				if (T.race("EDIT")) {
					T.race("EDIT", "==>new String to long");
				}
				int index = bytePosToIndex(str, space);
				if (GuiStringConverter.getStringLengthInBytes(str.substring(0, index), getAutomationEncoding()) > space)
					index--;
				str = str.substring(0, index);
				if (T.race("EDIT")) {
					T.race("EDIT", "==>take the first " + index + " chars: [" + str + "]");
				}
			}
            // Only as many bytes should be removed as are overwritten by the new string
            strByteLength = GuiStringConverter.getStringLengthInBytes(str, getAutomationEncoding());
            // The two sides are compared in encoded bytes; the removal below is still given as a
            // char count.
            int rightByteLength = GuiStringConverter.getStringLengthInBytes(right, getAutomationEncoding());
			if (T.race("EDIT")) {
				T.race("EDIT", "   resulting byte length for [" + str + "]: " + strByteLength);
			}
            if (rightByteLength <= strByteLength)
            { // the inserted one is longer, all old characters will be removed
				if (T.race("EDIT")) {
					T.race("EDIT", "   === remove all (" + right.length() + ") chars, offs = " + offs);
				}
                super.remove(offs, right.length());
            }
            else // not all characters will be overwritten
			{ 
                // Removes the shortest prefix of the right part whose encoded bytes reach
                // strByteLength, including the char that contains the last of those bytes.
                // Example: right part of 2-byte chars, strByteLength 3 removes 2 chars. This
                // branch ensures the right part is longer in bytes than strByteLength, so the
                // search ends inside it.
                int index = bytePosToIndex(right, strByteLength);      // remove only as many bytes as will be inserted
				if (T.race("EDIT")) {
					T.race("EDIT", "   === remove " + index + " chars, offs = " + offs);
				}
                super.remove(offs, index);
				
            }                         
        }
		else
		{ // composition, remove chars only on committing
            if (space == 0)             // nothing to fill up
			{
                Toolkit.getDefaultToolkit().beep();
                InputContext inputContext = mHostComponent.getInputContext();
                if (inputContext != null) {
                    // End the current composition.
                    inputContext.endComposition();
                }
				if (T.race("EDIT")) {
					T.race("EDIT", "==>document already filled. Throw bad location exception");
					T.race("EDIT", "===========================================================================");
				}
                throw new BadLocationException("string to long to insert", offs);
            }
			else if (strByteLength > space) // space is left
			{ // there is space; do not throw anything, but beep
				if (T.race("EDIT")) {
					T.race("EDIT", "==> String is to long");
				}
				Toolkit.getDefaultToolkit().beep();
			}
			if (T.race("EDIT")) {
				T.race("EDIT", "==> take it while composing");
			}
        }

        // Either okay to insert or composition in pre-edit phase
        if (T.race("EDIT")) {
            T.race("EDIT", "   === insert " + str.length() + " chars [" + str + "], offs = " + offs);
			T.race("EDIT", "===========================================================================");
        }
        if (T.race("EDIT2")) {
        	Thread.dumpStack();
        }

		// Either composing or committing and size corrected
		super.insertString(offs, str, a);

    }
	
	
	/**
	 * Increases the substring size and converts it to automation encoding, until the given byte length is reached.
	 * The returned index includes the character containing the given byte.
	 * 
	 * @param in the String which is read byte wise
	 * @param byteLength byte position inside the String, till that is calculated.
	 * @return the index.
	 */
	private int bytePosToIndex ( String in, int byteLength )
	{
		// The search starts with a one-char prefix, so the result is at least 1 and the input must
		// not be empty. The loop re-encodes a growing prefix on every step. A byteLength beyond
		// the encoded length of the input makes substring throw StringIndexOutOfBoundsException.
		int i = 1;
		String tmpStr = in.substring(0, i);
		int curByteLength = GuiStringConverter.getStringLengthInBytes(tmpStr, getAutomationEncoding());
		while (curByteLength < byteLength)
		{
			i++;
			tmpStr = in.substring(0, i);
			curByteLength = GuiStringConverter.getStringLengthInBytes(tmpStr, getAutomationEncoding());
		}
		return i;
	}
	
	/**
	 * Returns the length of the document in the current automation encoding
	 */
	private int getByteLength() {
		int length = 0 ;
		try {
			// The range 0..getLength() always lies inside the document. If the call fails anyway,
			// the reported length is 0.
			length = GuiStringConverter.getStringLengthInBytes(this.getText(0, this.getLength()) , getAutomationEncoding());
		}
		catch (BadLocationException e) {
			// getByteLength is only used to query the size
		}
		
		return length ;
		
	}

	/**
	 * Allows to set the max chars
	 * @param aMaxChars
	 */
	public void setMaxChars(int aMaxChars) {
		// The unit depends on the automation encoding (chars or bytes). The new limit only
		// constrains later inserts; text already present is left as is.
		mMaxChars = aMaxChars;
	}
	
	/**
	 * Returns the max chars the document is allowed to hold 
	 */
	public int getMaxChars() {
		return mMaxChars;
	}
	/**
	 * The application's GUI locale is read on every call, so the default can change between calls
	 * while no override is set.
	 */
	public static String getAutomationEncoding() {
		String defaultEncoding = GuiApplication.currentApplication().getGuiLocale().getEncoding(); 
		return mAutomationEncoding == null ? defaultEncoding : mAutomationEncoding;
	}
	public static void setAutomationEncoding(String aAutomationEncoding) {
		// This affects all LimitedDocument instances. Passing null restores the locale default.
		mAutomationEncoding = aAutomationEncoding;
	}
}
