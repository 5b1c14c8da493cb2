package com.sap.components.controls.tree;

public class TreeGenericItem extends TreeItem implements ABAPITreeItemTypes {
    public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/tree/TreeGenericItem.java#2 $";

    // instance data
    private int                type;
    private int                font;
    private int                style;
    private int                alignment;
    private boolean            disabled;
    /**
     * -1 marks an unset width. Any width of 0 or less disables truncation and yields pixel width
     * 0.
     */
    private int                width                  = -1;
    /**
     * True when width holds pixels rather than characters.
     */
    private boolean            widthInPixel;
    /**
     * Consulted only for type 3. Every other type reports editable.
     */
    private boolean            editable               = true;
    private boolean            hidden;
    private boolean            useBgColor;
    private boolean            ignoreImage;
    private boolean            textIsTooltip;
    protected String           mQuickInfo;

    private String             name;

    /**
     * The tree
     */
    private SapTree            tree;

    public TreeGenericItem() {}

    /**
     * Construct generic tree item
     * 
     * @param tree
     *            tree used by item
     */
    public TreeGenericItem(SapTree tree) {
        this.tree = tree;
    }

    protected SapTree getTree() {
        return tree;
    }

    int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    String getTypeString() {
        String typeStr = null;

        // Types 2 to 5 get a three-letter tag. Any other type gives a marker such as "X7X" for
        // type 7.
        switch (getType()) {
        case 2:
            typeStr = "TXT";
            break;

        case 3:
            typeStr = "CHK";
            break;

        case 4:
            typeStr = "BUT";
            break;

        case 5:
            typeStr = "LNK";
            break;

        default:
            typeStr = "X" + getType() + "X"; // debugging
            break;
        }

        return typeStr;
    }

    String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    boolean getEditable() {
        // Only type 3 can report not editable. Every other type always returns true.
        if (getType() == 3) {
            return editable;
        }
        else {
            return true;
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
        this.widthInPixel = false;
    }

    public void setWidth(int width, boolean inPixel) {
        // The value goes into the same width field as setWidth, marked as pixels or characters.
        setWidth(width);
        this.widthInPixel = inPixel;
    }

    public void setWidthInPixel(int width) {
        // Stores into the same width field as setWidth, with no conversion.
        setWidth(width, true);
    }

    public int getWidthInPixel(int charWidth) {
        if (getWidth() > 0) {
            // A pixel width is returned as is. A character width gets one extra character of
            // room. For example, width 10 with charWidth 7 gives 77.
            return widthInPixel ? getWidth() : (getWidth() + 1) * charWidth;
        }
        else {
            return 0;
        }
    }

    int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    int getFont() {
        return font;
    }

    public void setFont(int font) {
        this.font = font;
    }

    boolean getHidden() {
        return hidden;
    }

    /**
     * Returns true if the item is visible. Same as <code>!hidden</code>. This method is for better
     * readability.
     * 
     * @return true if the item is visible.
     */
    boolean isVisible() {
        return !hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    boolean getDisabled() {
        return disabled;
    }

    /**
     * @return if the subnode is enabled
     */
    boolean isEnabled() {
        boolean enabled = !disabled;
        // getEditable is true for every type other than 3. So for type 4 only the disabled flag
        // decides.
        if (getType() == 3 || getType() == 4) {
            if (!getEditable()) enabled = false;
        }
        return enabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean getUseBgColor() {
        return useBgColor;
    }

    public void setUseBgColor(boolean useBgColor) {
        this.useBgColor = useBgColor;
    }

    boolean getIgnoreImage() {
        return ignoreImage;
    }

    public void setIgnoreImage(boolean ignoreImage) {
        this.ignoreImage = ignoreImage;
    }

    boolean getTextIsTooltip() {
        return textIsTooltip;
    }

    public void setTextIsTooltip(boolean textIsTooltip) {
        this.textIsTooltip = textIsTooltip;
    }

    /**
     * @param quickInfo
     *            the quickInfo to set
     */
    public void setQuickInfo(String quickInfo) {
        mQuickInfo = quickInfo;
    }

    /**
     * @return the quickInfo
     */
    public String getQuickInfo() {
        return mQuickInfo;
    }

    /**
     * Returns name for generic item (implementation of abstract method from TreeItem).
     * 
     * @return name (can be <code>null</code>)
     * @see TreeItem#getText()
     */
    public String getText() {
        // The name doubles as the item text, so this returns null until setName is called.
        return getName();
    }
}
