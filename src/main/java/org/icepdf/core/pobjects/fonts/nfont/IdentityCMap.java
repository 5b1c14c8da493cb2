/*
 * Every conversion returns its input unchanged, so string and char selectors pass through in
 * either direction.
 */
package org.icepdf.core.pobjects.fonts.nfont;

/**
 * CMap that maps every code to itself.
 */
class IdentityCMap extends CMap {
	
	@Override
	public String toSelector(String string) {
		return string;
	}
	
	@Override
	public char toSelector(char ch) {
		return ch;
	}
	
	@Override
	public String fromSelector(String string) {
		return string;
	}

	@Override
	public char fromSelector(char code) {
		return code;
	}
	
	/**
	 * The code itself is taken as the Unicode character.
	 */
	@Override
	public String toUnicode(char ch) {
		return String.valueOf(ch);
	}
}
