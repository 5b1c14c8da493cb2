/*
 * Stores the display attributes of one tree item, such as type, name, font, style, alignment,
 * width and flags, for use by the renderers. Width is kept with a unit flag and converted to
 * pixels on demand. Editability and enablement are derived from the type together with the stored
 * flags. Visibility doubles as selectability, so a hidden item cannot be selected.
 */
package com.sap.components.controls.tree;

public class TreeGenericItem extends TreeItem implements ABAPITreeItemTypes {
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/tree/TreeGenericItem.java#6 $";

  private int type;
  private int font;
  private int style;
  private int alignment;
  private boolean disabled;
  /**
   * Starts at -1, which getWidthInPixel treats as no width and reports as 0.
   */
  private int width = -1;
  /**
   * True when width holds pixels rather than characters.
   */
  private boolean widthInPixel;
  private boolean editable = true;
  private boolean hidden;

  private boolean useBgColor;
  private boolean ignoreImage;
  private boolean textIsTooltip;
  
  protected String mQuickInfo;
    
  private String name;

  private SapTree tree;

  public TreeGenericItem() {
  }

  public TreeGenericItem(SapTree tree) {
    this.tree = tree;
  }

  protected SapTree getTree() {
    return tree;
  }

  int getType() {
    return type;
  }

  public
  void setType(int type) {
    this.type = type;
  }

  String getName() {
    return name;
  }

  public
  void setName(String name) {
    this.name = name;
  }

  int getStyle() {
    return style;
  }

  public
  void setStyle(int style) {
    this.style = style;
  }

  /**
   * The stored flag counts only for type 3; any other type reports editable.
   */
  boolean getEditable() {
    if (getType() == 3)
      return editable;
    else
      return true;
  }

  public
  void setEditable(boolean editable) {
    this.editable = editable;
  }

  /**
   * Overrides TreeItem's false, so selection follows the hidden flag.
   */
  public boolean isSelectable() {
    return isVisible();
  }

  int getWidth() {
    return width;
  }

  public
  void setWidth(int width) {
    // Resets the unit to characters, so the two-argument setWidth must set its flag after calling
    // this one.
    this.width = width;
    this.widthInPixel = false;
  }

  public
  void setWidth(int width, boolean inPixel) {
    setWidth(width);
    this.widthInPixel = inPixel;
  }
  public
  void setWidthInPixel(int width) {
    setWidth(width, true);
  }

  /**
   * A pixel width is returned as is. A character width gets one extra character: width 10 at
   * charWidth 7 gives 77 pixels.
   */
  public int getWidthInPixel(int charWidth) {
    // A width of zero or below, including the initial -1, yields 0 pixels.
    if (getWidth() > 0)
      return widthInPixel ? getWidth() : (getWidth() + 1) * charWidth;
    else
      return 0;
  }


  int getAlignment() {
    return alignment;
  }

  public
  void setAlignment(int alignment) {
    this.alignment = alignment;
  }

  int getFont() {
    return font;
  }

  public
  void setFont(int font) {
    this.font = font;
  }

  boolean getHidden() {
    return hidden;
  }

  boolean isVisible() {
    return !hidden;
  }

  public
  void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  boolean getDisabled() {
    return disabled;
  }

  /**
   * Starts from the disabled flag. For types 3 and 4 a false getEditable also disables the item,
   * and under getEditable's rule that can only come from type 3.
   */
  boolean isEnabled() {
    boolean enabled = !disabled;
    
    if ((getType() == 3) || (getType() == 4)) {
      if (!getEditable()) {
        enabled = false;
      }
    }
    return enabled;
  }

  public
  void setDisabled(boolean disabled) {
    this.disabled = disabled;
  }

  public boolean getUseBgColor() {
    return useBgColor;
  }

  public
  void setUseBgColor(boolean useBgColor) {
    this.useBgColor = useBgColor;
  }

  boolean getIgnoreImage() {
    return ignoreImage;
  }

  public
  void setIgnoreImage(boolean ignoreImage) {
    this.ignoreImage = ignoreImage;
  }

  boolean getTextIsTooltip() {
      return textIsTooltip;
  }

  public
  void setTextIsTooltip(boolean textIsTooltip) {
      this.textIsTooltip = textIsTooltip;
  }

  public void setQuickInfo(String quickInfo)
  {
      mQuickInfo = quickInfo;
  }

  public String getQuickInfo()
  {
      return mQuickInfo;
  }
  
  public String getText() {
    return getName();
  }

}
