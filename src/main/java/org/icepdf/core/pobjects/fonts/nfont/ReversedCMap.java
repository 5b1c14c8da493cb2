/*
 * Forwards each call to the wrapped CMap's opposite-direction method, so to-selector conversions
 * here run the wrapped map's from-selector ones and vice versa.
 */
package org.icepdf.core.pobjects.fonts.nfont;

/**
 * Swaps the to/from selector directions of the wrapped CMap.
 */
class ReversedCMap extends CMap {
	
	private CMap delegate;

	public ReversedCMap(CMap delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public String toSelector(String string) {
		return delegate.fromSelector(string);
	}
	
	@Override
	public char toSelector(char ch) {
		// Passes term as false through the two-argument overload.
		return toSelector(ch, false);
	}
	
	@Override
	public char toSelector(char ch, boolean term) {
		return delegate.fromSelector(ch, term);
	}
	
	@Override
	public String fromSelector(String string) {
		return delegate.toSelector(string);
	}

	@Override
	public char fromSelector(char code) {
		return delegate.toSelector(code);
	}

	/**
	 * Uses the wrapped map's toSelector result as the Unicode character, not its toUnicode.
	 */
	@Override
	public String toUnicode(char ch) {
		return String.valueOf(delegate.toSelector(ch));
	}
}
