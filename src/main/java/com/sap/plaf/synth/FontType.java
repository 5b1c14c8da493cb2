package com.sap.plaf.synth;

/**
 * A FontType is the key for retrieving individual attributes for a font, from the
 * Font object, corresponding to a particular ColorTypes, retrieved via the
 * SynthColors map.
 */
public class FontType {
    /**
     * FontType for General Font Family
     */
    public static final FontType FAMILY = new FontType("Family");
    /**
     * FontType for General Font Weight
     */
    public static final FontType WEIGHT = new FontType("Weight");
    /**
     * FontType for General Font Size value
     */
    public static final FontType SIZE = new FontType("Size");
    /**
     * FontType for General Font Style value
     */
    public static final FontType STYLE = new FontType("Style");;
    /**
     * FontType for General Font Textdecoration value
     */
    public static final FontType TEXTDECORATION = new FontType("Textdecoration");
    /**
     * The FontType MAX_COUNT is kept to know the number of different fontType with respect
     * to the highat font value - the index.
     */
    public static final int MAX_COUNT = Math.max(FAMILY.getID(), Math.max(SIZE.getID(), TEXTDECORATION.getID())) + 1;

    /**
     * nextID must keep having no initializer. The constants above are created before this
     * declaration runs, and an explicit "= 0" would reset the counter afterwards. MAX_COUNT is
     * TEXTDECORATION's id + 1, since that constant is created last.
     */
    private static int nextID;
    private String description;
    private int index;

    /**
     * FontType constructor
     *
     *
     * @param description
     *            A short string describing the font type.
     */
    protected FontType(String description) {
	// A nextID of 0 means no FontType exists yet. Ids start at ColorType.MAX_COUNT + 1 so they
	// don't overlap ColorType indices. For example, if that is 20, FAMILY through TEXTDECORATION
	// get 21..25, and MAX_COUNT is 26.
	if (nextID == 0) {
	    // The first FontType is offset by ColorType.MAX_COUNT, which provides sufficient space
	    // for all internal ColorType
	    nextID = ColorType.MAX_COUNT + 1;
	}

	// The check comes before the increment, so a null description consumes no id.
	if (description == null) {
	    throw new NullPointerException("FontType must have a valid description");
	}

	this.description = description;
	synchronized (FontType.class) {
	    index = nextID++;
	}
    } // FontType()

    /**
     * Returns the index/FontType ID of the FontType. Fonts are stored in an array and retrieved
     * based on this index. This provides a performance benefit in using FontType
     * values, since they are literal integer values rather than values based on
     * objects' hashCode values.
     *
     * @return The index value of the FontType
     */
    public final int getID() {
	return index;
    } // getID()

    @Override
    public String toString() {
	return description;
    }
} // FontType
