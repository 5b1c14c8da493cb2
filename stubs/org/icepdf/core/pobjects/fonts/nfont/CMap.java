// Stand-in for the ICEpdf font-engine CMap base class (the font engine is not served by Maven
// Central): maps character codes to glyph selectors and back, and to Unicode.
package org.icepdf.core.pobjects.fonts.nfont;

public abstract class CMap {

    public abstract String toSelector(String string);

    public abstract char toSelector(char ch);

    /**
     * Maps one code; term tells whether it ends a multi-byte sequence. Plain maps ignore it.
     */
    public char toSelector(char ch, boolean term) {
        return toSelector(ch);
    }

    public abstract String fromSelector(String string);

    public abstract char fromSelector(char code);

    public char fromSelector(char code, boolean term) {
        return fromSelector(code);
    }

    public abstract String toUnicode(char ch);
}
