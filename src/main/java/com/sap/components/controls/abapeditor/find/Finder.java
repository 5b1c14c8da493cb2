package com.sap.components.controls.abapeditor.find;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JEditorPane;

/** The <code>Finder</code> implements the search logic for the abap editor. */
public class Finder implements FinderI {
	// Expression for a word limit
	private final static String mWordLimitExpression = "\\b";

	// Reference to the pane the searching will be performed on  
	private JEditorPane mPane;

	// These fields are for caching the Pattern to search for
	private Pattern mCachedPattern;
	/**
	 * Cache key: the raw find text and the three option flags the pattern was compiled with.
	 */
	private String mCachedPatternText;

	private boolean mCachedCaseSensitive;
	private boolean mCachedWholeWord;
	private boolean mCachedRegularExpression;

	/**
	 * Constructs a finder for a given JEditorPane.
	 * 
	 * @param	pane	The underlying JEditorPane
	 */
	public Finder(JEditorPane pane) {
		mPane = pane;
	}

	@Override
	public void destroy() {
		mPane = null;
		mCachedPattern = null;
	}

	@Override
	public FindResultI find(FindTypeE type, FindDialogI dialog) {
		// A null dialog, a null type or any other type yields null, the same as no match.
		if (dialog != null) {
			if ((type != null) && type.equals(FindTypeE.Previous))
				return findPrevious(dialog); 
			if ((type != null) && type.equals(FindTypeE.Next))
				return findNext(dialog); 
		}
		return null;
	}
	
	/** Finds the next match of the find pattern in the dialog after the caret position. */
	private FindResultI findNext(FindDialogI dialog) {
		// Search begins at the selection end, so a currently selected match is skipped; e.g. in
		// "ab ab" with 0..2 selected the next match is at 3.
		Matcher matcher = getMatch(dialog);
		if (matcher == null) return null;
		// Search after caret
		if (matcher.find(mPane.getSelectionEnd())) return new FindResult(matcher.start(), matcher.end() - matcher.start());
		// Search from the beginning of the text
		if (dialog.isWrapAround()) {
			// Reset drops the start offset so wrap-around scans from 0; with a single match it
			// returns that same match again.
			matcher.reset();
			if (matcher.find()) return new FindResult(matcher.start(), matcher.end() - matcher.start());
		}
		// Nothing found
		return null;
	}

	/** Finds the previous match of the find pattern in the dialog before the caret position. */
	private FindResultI findPrevious(FindDialogI dialog) {
		Matcher matcher = getMatch(dialog);
		if (matcher == null) return null;
		
		// Search for all matches before the caret position storing only the last match
		FindResult lastMatch = null;
		// Scans from the text start and keeps the last match beginning before the selection start;
		// e.g. matches at 0, 3, 6 with the selection at 6 give 3.
		while (matcher.find() && (matcher.start() < mPane.getSelectionStart()))
			lastMatch = new FindResult(matcher.start(), matcher.end() - matcher.start());
		
		// Search from the end of the text
		if (lastMatch == null && dialog.isWrapAround()) {
			// Wrap-around yields the last match of the whole text.
			matcher.reset();
			while (matcher.find())
				lastMatch = new FindResult(matcher.start(), matcher.end() - matcher.start());
		}
		
		return lastMatch;
	}

	private Matcher getMatch(FindDialogI dialog) {
		String pattern = dialog.getFindText();
		// An empty find text searches nothing and leaves the cache untouched.
		if (pattern == null || pattern.isEmpty()) return null;
		// Create a new cached match
		try {
			updateCachedPattern(dialog, pattern);
		} catch (PatternSyntaxException e) {
			return null;
		}
		// Create a new matcher for the pattern on the pane's text
		return mCachedPattern.matcher(mPane.getText());
	}

	/** Determines if the cache needs to be updated */
	private boolean isCacheValid(FindDialogI dialog, String pattern) {
		// Valid only while the text and all three flags equal those of the compiled pattern; whole
		// word counts even when a regular expression ignores it.
		return (mCachedPattern != null)
		    && pattern.equals(mCachedPatternText)
		    && (dialog.isCaseSensitive() == mCachedCaseSensitive)
			&& (dialog.isWholeWord() == mCachedWholeWord)
			&& (dialog.isRegularExpression() == mCachedRegularExpression);
	}

	/** Updates mCachedPattern with a new compiled pattern */
	private void updateCachedPattern(FindDialogI dialog, String pattern) {
		// Check if the data is cached
		if (isCacheValid(dialog, pattern)) return;
		// Create the pattern to search for
		if (!dialog.isRegularExpression()) {
			// Literal search: quoting makes regex metacharacters match themselves; word boundaries
			// are added only here, never to a regular expression.
			pattern = Pattern.quote(pattern);
			if (dialog.isWholeWord())
				pattern = mWordLimitExpression + pattern + mWordLimitExpression;
		}
		// Create the flags for pattern creation
		int flags = (dialog.isCaseSensitive()) ? 0 : Pattern.CASE_INSENSITIVE;
		// Create a new cached match
		mCachedPattern = Pattern.compile(pattern, flags);
		
		// Reached only if compile succeeded, so an invalid regular expression throws
		// PatternSyntaxException and keeps the previous cache. The unquoted text is stored to
		// match the comparison in isCacheValid.
		mCachedPatternText = dialog.getFindText();
		mCachedCaseSensitive = dialog.isCaseSensitive();
		mCachedWholeWord = dialog.isWholeWord();
		mCachedRegularExpression = dialog.isRegularExpression();
	}
}
