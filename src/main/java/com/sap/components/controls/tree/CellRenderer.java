/*
 * Abstract Swing tree cell renderer that reads colors and fonts from UIManager defaults, measures
 * node items (strings, links, check boxes, buttons, images), computes and caches row heights,
 * paints items, and records focus rectangles. initUI and initUI_2 must run before rendering: they
 * fill the per-style color arrays, the font metrics and the shared layout components that all
 * measuring and painting reuse. For each row, getTreeCellRendererComponent stores the node, path,
 * selection, style, icon and height in fields, and paint derives foreground and background from
 * that state before drawing. Subclasses supply hit testing through getInfoForPos.
 */
package com.sap.components.controls.tree;

import com.sap.componentServices.accessibility.AccSAPControlContextDispatcherFactory;
import com.sap.componentServices.accessibility.controlInterfaces.AccSAPTreeRowI;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Enumeration;

import javax.accessibility.AccessibleContext;
import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public abstract class CellRenderer extends DefaultTreeCellRenderer
    implements ABAPIStyles, AccSAPTreeRowI {
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/tree/CellRenderer.java#35 $";
  
  /**
   * Clip width reported by the tree for the row being rendered, refreshed on every
   * getTreeCellRendererComponent call.
   */
  protected int         availableWidth;
  /**
   * Lower bound for row height, used by initFontData and restored by setFixHeight(false).
   */
  public static final int MIN_HEIGHT = 19;

  /**
   * Pixel spacing: innerGap follows every item group except the last, and topGap plus bottomGap
   * are added to each node height and to the font-based minimum height.
   */
  int               innerGap          = 2;
  int               topGap            = 1;
  int               bottomGap         = 1;
  int               iconGap           = 3;
  int               leftGap           = 2;
  int               rightGap          = 2;
  
  /**
   * Recomputed from font heights by initFontData and overwritten by setMinimumHeight or
   * setFixHeight; every item height and node height is clamped up to it.
   */
  int           minimumHeight           = MIN_HEIGHT;
  int           fixHeight               = -1;
  /**
   * Node icon chosen by setIcon; its height seeds setNodeHeight and paintIcon draws it.
   */
  Icon          icon;
  /**
   * Pixels placed before a TreeImage icon, both when measuring its width and when drawing it.
   */
  static int kIconInset = 2;
  /**
   * Style index of the current node, used to index foreColors and backColors; -1 selects the plain
   * text color with no background.
   */
  int           nodeStyle;
  boolean           showSelection           = true;
  boolean           showFocus               = false;
  /**
   * True while the current node is the tree's drop location; colors it like a selection and is
   * ORed into hasFocus.
   */
  boolean   hasDragFocus;
  private SelectionInfo mMouseOverItem;
  /**
   * Renderer-wide switch; when false, setIcon clears every icon regardless of the entry's own
   * flag.
   */
  boolean           iconFlag                = true;
  Font          fixedFont;
  Font          propFont;
  /**
   * Width of 'e' in the fixed font; added as spacing to every non-zero measured item width and
   * passed to generic items to turn their width into pixels.
   */
  int           charWidth                   = 0;
  SapTree           mSapTree;
  
  /**
   * Metrics of the proportional (fm) and fixed (fixFm) fonts, both set by initFontData, which must
   * run before getFixedFontDelta.
   */
  FontMetrics       fm;
  FontMetrics       fixFm;
  
  /**
   * Check box size with the border's top, bottom and left insets removed, computed in initUI_2.
   */
  int               checkBoxHeight              = 0;
  int               checkBoxWidth               = 0;
  
  /**
   * Shared components reconfigured for every item that is measured or painted, so their text, icon
   * and font reflect whichever item was handled last.
   */
  protected TreeButtonRenderer        mLayoutButton;
  protected int                                         mButtonHeight;
  protected TreeStringRenderer      mLayoutLabel;
  protected TreeLinkRenderer         mLayoutLink;
  /**
   * Height of the row currently being rendered; icons and images are centered vertically within
   * it.
   */
  int nodeHeight;
  protected int nodePosition;
  protected Rectangle clipBounds;
  protected TreeCheckBoxRenderer     mCheckBox;
  
  /**
   * Path of the row being rendered, set by setTreePath; focus, text, tooltip and enabled queries
   * read it.
   */
  protected TreePath      mPath;
  
  protected Object[]      mObjects;
  protected TableTreeNode mNode;
  
  
    /**
     * Static, so each constructor resets it for all renderers from the current look-and-feel.
     */
    protected static boolean kIsNova = false;
  
  
  /**
   * Eleven colors indexed by style; entries 0 and 1 keep the default text foreground and a null
   * background because setStyleColor is only called for indexes 2 to 10.
   */
  Color foreColors[];
  Color backColors[];

  /**
   * Copied from style 2 foreground when initUI runs, so later changes to foreColors[2] do not
   * affect it.
   */
  Color mLinkClickedColor;

  protected Color backgroundSelectionColor;
  protected Color gridColor;
  protected Color textSelectionColor;
  protected Color textNonSelectionColor;
  protected Color selectionBorderColor;
  protected Color buttonBackgroundColor;
  protected Color lineColor;
  protected Color disabledTextColor;
  
  /**
   * Colors used for a generic item that asks for its own background, with light gray and black as
   * fallbacks.
   */
  protected Color mItemBackgroundColor;
  protected Color mItemForegroundColor;
  
  /**
   * Colors chosen for the current paint by getCellRendererColors, setColor or setNodeColor; a null
   * backColor means drawBackground fills nothing.
   */
  protected Color foreColor;
  protected Color backColor;
  private static final String uiClassID = "SAPTreeCellRendererUI";
  
  /**
   * Focus rectangle in tree coordinates plus the path it was recorded for; setFocusRect always
   * updates both together.
   */
  private Rectangle mFocusRect;
  private TreePath mFocusPath;
  private ItemCellRenderer mItemCell;
  
  /**
   * Returning a custom ID makes the UIManager look up this renderer's UI delegate under that key
   * instead of the label default.
   */
  @Override
  public String getUIClassID() {
    return uiClassID;
  }
  
  /**
   * Sets the static look-and-feel flag from the "lookAndFeel" default, which is true for any of
   * the three listed names.
   */
  public CellRenderer() {
    Object value = UIManager.get("lookAndFeel");
    kIsNova = value.equals("Signature Design") ||
               value.equals("High Contrast") ||
               value.equals("Corbu");
  }
  
  /**
   * Falls back to defaultColor when the key has no entry; the cast expects any present value to be
   * a Color.
   */
  private static Color getUIColor(String uiKey, Color defaultColor) {
    Color col = (Color) UIManager.get(uiKey);
    
    if (col == null) {
      col = defaultColor;
    }
    
    return col;
  }
  
  /**
   * A defined background forces the foreground to black first, then a defined foreground overrides
   * it. For the intensifiedCritical key a defined foreground also drops the background, so that
   * style shows only a text color. Example: for "emphasizedA" with only a background defined, the
   * background is set, the foreground becomes black, then is replaced by Tree.emphasizedForeground
   * if that exists. Keys without either entry leave the slot unchanged.
   */
  private void setStyleColor(int styleNum, String colKey) {
    
    Color aColor  = (Color) UIManager.get("Tree."+colKey+"Background");
    
    if (aColor != null) {
      backColors[styleNum]    = aColor;
      foreColors[styleNum]   = Color.black;
    }
    
    aColor = getUIColor("Tree."+colKey+"Foreground", null);
    
    if (aColor != null) {
      foreColors[styleNum]  = aColor;
      if (backColors[styleNum] != null && 
        "intensifiedCritical".equals(colKey)) {
        backColors[styleNum] = null;
      }
    }
    else if (colKey.startsWith("emphasized")) {
      foreColors[styleNum] = getUIColor("Tree.emphasizedForeground",
                                        foreColors[styleNum]);
    }
  }
  
  /**
   * The arrays are allocated only once, so a repeat call resets every foreground to
   * Tree.textForeground but keeps earlier backgrounds wherever the current look-and-feel defines
   * none.
   */
  void initUI() {
    
    if (foreColors == null) {
      foreColors = new Color[11];
    }
    if (backColors == null) {
      backColors = new Color[11];
    }
    
    Color aColor  = (Color) UIManager.get("Tree.textForeground");
    
    for (int i=0; i<foreColors.length; ++i) {
      foreColors[i] = aColor;
    }
    
    setStyleColor(2 , "intensified");
    setStyleColor(3 , "inactive");
    setStyleColor(4 , "intensifiedCritical");
    setStyleColor(5 , "emphasizedNegative");
    setStyleColor(6 , "emphasizedPositive");
    setStyleColor(7 , "emphasized");
    setStyleColor(8 , "emphasizedA");
    setStyleColor(9 , "emphasizedB");
    setStyleColor(10, "emphasizedC");
    // Read after the style loop so it picks up the intensified foreground.
    mLinkClickedColor   = foreColors[2];
    
    
    // These calls must precede updateNodeHeight, because getItemHeight measures with the layout
    // button, label and link and clamps to the font-based minimumHeight.
    mItemBackgroundColor = getUIColor("Tree.itemBackground", new Color(238,238,238));

    mItemForegroundColor = getUIColor("Tree.itemForeground", new Color(0,0,0));
    
    initFontData();
    mLayoutButton = new TreeButtonRenderer();
    // Any non-empty text gives the button a text line, so mButtonHeight is the height of a
    // one-line button, the floor for button items and the value setFixHeight(true) uses.
    mLayoutButton.setText("foo");
    mButtonHeight = mLayoutButton.getPreferredSize().height;
    mLayoutLabel = new TreeStringRenderer();
    mLayoutLink = new TreeLinkRenderer();

    // Recomputes and caches the height of every node from the root down, so heights follow the new
    // fonts and colors.
    if ( mSapTree != null && 
         mSapTree.getJTree() != null &&
         mSapTree.getJTree().getModel() != null ) {
        updateNodeHeight( mSapTree.getRootNode() );
    }
  }
  
  /**
   * Loads selection, grid, text, border, button and divider colors with fixed fallbacks, then
   * builds the shared check box used to measure and paint check box items.
   */
  void initUI_2()
  {
    
    backgroundSelectionColor = null;
    backgroundSelectionColor = (Color)UIManager.get("Tree.selectionBackground");
    if (backgroundSelectionColor == null) {
      backgroundSelectionColor = Color.blue;
    }

    gridColor = (Color)UIManager.get("TableHeader.background");
    if (gridColor == null) {
      gridColor = Color.gray;
    }
    
    textNonSelectionColor = (Color)UIManager.get("Tree.textForeground");
    if (textNonSelectionColor == null) {
      textNonSelectionColor = Color.black;
    }
    textSelectionColor = (Color)UIManager.get("Tree.selectionForeground");
    if (textSelectionColor == null) {
      textSelectionColor = Color.white;
    }
    selectionBorderColor = (Color)UIManager.get("Tree.selectionBorderColor");
    if (selectionBorderColor == null) {
      selectionBorderColor = Color.darkGray;
    }
    buttonBackgroundColor = (Color)UIManager.get("Button.background");
    if (buttonBackgroundColor == null) {
      buttonBackgroundColor = Color.lightGray;
    }
    lineColor = UIManager.getColor("Tree.columnDivider");
    if (lineColor == null) {
      lineColor = Color.lightGray;
    }
    
      mCheckBox = new TreeCheckBoxRenderer(null
                                           , null
                                           , true);
      mCheckBox.setOpaque(true);
      mCheckBox.updateUI();
      // Example: preferred size 20x18 with insets of 2 on every side gives checkBoxHeight 14 and
      // checkBoxWidth 18; the right inset stays in the width.
      checkBoxHeight = mCheckBox.getPreferredSize().height;
      checkBoxWidth = mCheckBox.getPreferredSize().width;
      
      Border border = mCheckBox.getBorder();
      
      if ( border != null ) {
          Insets insets = border.getBorderInsets( mCheckBox );
          
          checkBoxHeight -= (insets.top + insets.bottom);
          checkBoxWidth -= insets.left;
      }
      
      // The check box is positioned at the origin with the reduced size.
      mCheckBox.setBounds( 0, 0, checkBoxWidth, checkBoxHeight );
      disabledTextColor = SystemHueShift.getColor( mCheckBox, "RadioButton.disabledText" );
  }
  
  public Color getSelectionBorderColor() {
    return selectionBorderColor;
  }
  
  /**
   * Only the three listed names map to fields; any other name returns the non-selection text
   * color.
   */
  public Color getColor(String colorName) {
    Color col = textNonSelectionColor;
    
    if (colorName.equals("foreColor")) {
      col = foreColor;
    }
    else if (colorName.equals("disabledTextColor")) {
      col = disabledTextColor;
    }
    else if (colorName.equals("mLinkClickedColor")) {
      col = mLinkClickedColor;
    }
    
    return col;
  }
  
  /**
   * Selection or drag focus wins when showSelection is on; otherwise the node style picks from the
   * style arrays, and nodeStyle -1 gives plain text with no fill. In the listed look-and-feels a
   * still-null background is replaced by the component background, so the row is always filled
   * there.
   */
  protected void getCellRendererColors() {
    
    if ( (hasDragFocus || selected) && showSelection ) {
       foreColor  = textSelectionColor;
       backColor  = backgroundSelectionColor;
    }
    else {
      if (nodeStyle != -1) {
         foreColor = foreColors[nodeStyle];
         backColor = backColors[nodeStyle];
      }
      else {
         foreColor = getTextNonSelectionColor();
         backColor = null;
      }
    }
     
    if ( backColor == null ) {
       if (isNova() ) { 
          backColor = getBackground();
       }
    }
     
  }
  
  Font getFixedFont() {
    return fixedFont;
  }
  
  Font getPropFont() {
    return propFont;
  }
  
  /**
   * Only the final assignment reaches the result: baseProp - baseFix + (propDescent - fixDescent)
   * / 2, using integer division. Example: proportional ascent 12, descent 3 and fixed ascent 10,
   * descent 2, both with leading 0, give 2 + 0 = 2.
   */
  int getFixedFontDelta() {
    int yDelta = fixFm.getDescent() - fm.getDescent();
    yDelta -= (fixFm.getHeight() - fm.getHeight()) / 2;
    
    int baseFix = fixFm.getLeading() + fixFm.getAscent();
    int baseProp = fm.getLeading() + fm.getAscent();
    // vertical offset that aligns the fixed font baseline with the proportional one
    yDelta = baseProp - baseFix + (fm.getDescent() - fixFm.getDescent()) / 2;
    if (T.race("TREEPAINT")) {
      T.race("TREEPAINT", "CellRenderer.getFixedFontDelta() yDelta: " + yDelta + 
        "  nodeHeight: " + (nodeHeight-baseProp-fm.getDescent()) + 
        "  fix: " + fixFm.getLeading() + "/" + fixFm.getAscent() +  "/" + fixFm.getDescent() +
        "  prop: " + fm.getLeading() + "/" + fm.getAscent() + "/" + fm.getDescent()
      );
    }
    return yDelta;
  }
  
  /**
   * Uses the "fixedFont" and "propFont" defaults, else 12-point monospaced and Dialog.
   * minimumHeight becomes the largest of MIN_HEIGHT and each font height plus the gaps: font
   * heights 15 and 16 give 17 and 18, so 19; a proportional height of 18 gives 20.
   */
  private void initFontData() {
    
    Font _fixedFont = (Font)UIManager.get("fixedFont");
    if (_fixedFont == null) {
      _fixedFont = new Font("monospaced",Font.PLAIN,12);
    }
    fixFm = getFontMetrics(_fixedFont);
    fixedFont = _fixedFont;
    charWidth = fixFm.charWidth('e');
    
    Font _propFont = (Font)UIManager.get("propFont");
    if (_propFont == null) {
      _propFont = new Font("Dialog",Font.PLAIN,12);
    }
    fm = getFontMetrics(_propFont);
    propFont = _propFont;
    
    minimumHeight = Math.max(fixFm.getHeight()+(topGap+bottomGap), CellRenderer.MIN_HEIGHT);
    minimumHeight = Math.max(fm.getHeight()+(topGap+bottomGap), minimumHeight);
  }
  
  /**
   * Only fonts, charWidth and minimumHeight are refreshed; heights already cached in nodes stay as
   * they were.
   */
  public void fontChanged() {
    initFontData();
  }
  
  /**
   * Font code 1 selects the fixed font; any other value means proportional.
   */
  boolean isFixedFont(TreeGenericItem genItem) {
    return genItem.getFont() == 1;
  }
  
  boolean getIconFlag() {
    return iconFlag;
  }
  
  void setIconFlag(boolean iconFlag) {
    this.iconFlag = iconFlag;
  }
  
  /**
   * Leaf folders get the folder icon, and other leaves get the leaf icon. When showExp is off, an
   * expanded node shows the open icon only if it is the tree's last expanded node, and every other
   * expanded node shows the closed icon. Each missing icon falls back to the inherited default
   * icon. The inherited leafIcon, openIcon or closedIcon field is updated as well. With either
   * icon flag off, all four are cleared.
   */
  void setIcon(Object node, TreePath path, Entry entry, boolean isLeaf, boolean isExpanded)
  {
    if ( iconFlag && entry.getIconFlag() ) {
      if (isLeaf) {
          if ( ((TableTreeNode)node).getIsFolder() ) {
            icon = entry.getFolderIcon();
          if (icon == null) {
            icon = getDefaultClosedIcon();
          }
        } else {
          icon = entry.getLeafIcon();
          if ( icon==null )
            icon = getDefaultLeafIcon();
        }
        leafIcon = icon;
      } else if (isExpanded) {
        if ( !mSapTree.showExp() ) {
          if ( path != null && 
                 ((TableTreeNode)path.getLastPathComponent())
                        .equals( mSapTree.getLastExpandedNode() ) ) {
            icon = entry.getExpandedFolderIcon();
            if (icon == null) {
              icon = getDefaultOpenIcon();
            }
          } else {
            icon = entry.getFolderIcon();
          if (icon == null) {
            icon = getDefaultClosedIcon();
          }
          }
        } else {
          icon = entry.getExpandedFolderIcon();
          if (icon == null) {
            icon = getDefaultOpenIcon();
          }
        }
        openIcon = icon;
      } else {
        icon = entry.getFolderIcon();
        if (icon == null) {
          icon = getDefaultClosedIcon();
        }
        closedIcon = icon;
      }
    } else {
        icon = null;
        openIcon = closedIcon = leafIcon = icon;
    }
      // Hands the chosen icon, possibly null, to the label.
      setIcon(icon);
  }
  
  /**
   * Looks the tooltip up by the column and subcolumn of the hit item.
   */
  public String getToolTipTextItem(
    TableTreeNode node, SelectionInfo si)
  {
    return node.getEntry().getItemTooltip(
                              si.getColumnPosition(), si.getSubColumnPosition());
  }

  public final int getMinimumHeight()
  {
      return minimumHeight;
  }

  public final void setMinimumHeight(int minimumHeight)
  { 
      this.minimumHeight = minimumHeight;
  }

  /**
   * True uses the one-line button height measured in initUI; false resets to MIN_HEIGHT and drops
   * any font-derived minimum.
   */
  public void setFixHeight(boolean asHighAsAButton)
  {
      if ( asHighAsAButton )
          minimumHeight = mButtonHeight;
      else
          minimumHeight = MIN_HEIGHT;
  }

  public Dimension getPreferredSize() {
    Dimension dim;
    dim = super.getPreferredSize();
    return dim;
  }

  /**
   * Returns 0 when the path has no bounds, leaving the cached nodePosition unchanged.
   */
  protected int getNodePosition() {
    int pos = 0;
    
    Rectangle bounds = mSapTree.getJTree().getPathBoundsSuper(mPath);
    
    if (bounds != null) {
      pos = bounds.x;
     
      nodePosition = pos;
    }
    return pos;
  }
  
  protected int getWidth(Object[] itemObjects) {
    if (itemObjects == null) {
      return 0;
    }
    
    return getWidth(itemObjects, null);
  }
  
  protected int getWidth(Object[] itemObjects, int[] subItemWidth) {
    return getWidth(itemObjects,subItemWidth,false);
  }
  
  /**
   * itemObjects is a flat sequence in which each TreeGenericItem heads a group, and its
   * visibility, font and tooltip flag apply to the items after it. Normally each visible item adds
   * its measured width, plus innerGap when another group follows. With realWidth and a positive
   * pixel width, the whole group counts as that width. Example: [G1, S1, G2, S2] with S1 at 40, S2
   * at 30 and innerGap 2 gives 42 + 30 = 72. subItemWidth needs one slot per object.
   */
  protected int getWidth(Object[] itemObjects, int[] subItemWidth, boolean realWidth) {
    if (itemObjects == null) {
      return 0;
    }
    
    TreeGenericItem genItem = null;
    int genWidth;
    int genIdx;
    boolean isLastGenItem = true;
    int nextGenIdx;
    
    int w;
    int wholeWidth = 0;
    
    for (int i = 0; i < itemObjects.length; i++) {
      if (subItemWidth != null) {
        subItemWidth[i] = 0;
      }
      if (itemObjects[i] instanceof com.sap.components.controls.tree.TreeGenericItem) {
        genItem = (TreeGenericItem)itemObjects[i];
        
        isLastGenItem = true;
        // Defaults to the array length, so the last group runs to the end.
        nextGenIdx = itemObjects.length;
        for (int j = i+1; j < itemObjects.length; j++) {
          if (itemObjects[j] instanceof com.sap.components.controls.tree.TreeGenericItem) {
            nextGenIdx = j;
            isLastGenItem = false;
            break;
          }
        }
        
        if (realWidth) {
          genWidth = genItem.getWidthInPixel(charWidth);
          if (genWidth > 0) {
            if (isLastGenItem == false) {
              genWidth += innerGap;
            }
            genIdx = i;
            // Setting i just before the next generic item makes the loop's increment skip the rest
            // of this group.
            i = nextGenIdx - 1;
            if (genItem.isVisible()) {
              if (subItemWidth != null) {
                subItemWidth[genIdx] = genWidth;
              }
              wholeWidth += genWidth;
            }
          }
        }
        
      }
      else {
        // genItem is the most recent generic item before index i, so its settings govern this
        // item.
        if ((itemObjects[i] != null) && (genItem.isVisible())) {
          
          w = getWidth((TreeItem)itemObjects[i], isFixedFont(genItem), genItem.getTextIsTooltip());
          
          if (isLastGenItem == false) {
            w += innerGap;
          }
          
          if (subItemWidth != null) {
            subItemWidth[i] = w;
          }
          wholeWidth += w;
        }
      }
    }
    
    return wholeWidth;
  }
  
  /**
   * Strings and links are measured with the shared label in the fixed or proportional font, or
   * count 0 when ignoreTextWidth is set. Check boxes use the stored width, buttons the configured
   * shared button, and images the inset plus icon width. Non-zero widths get charWidth added: a
   * 50-pixel label with charWidth 7 gives 57, and a 16-pixel image gives 2 + 16 + 7 = 25. Any
   * other item type throws.
   */
  protected int getWidth(TreeItem item, boolean fix, boolean ignoreTextWidth) {
    if (item == null) {
      return 0;
    }
    
    int width = 0;
    
    if (item instanceof com.sap.components.controls.tree.TreeString || item instanceof com.sap.components.controls.tree.TreeLink) {
      if (ignoreTextWidth) {
        return 0;
      }
      mLayoutLabel.setText(item.getText());
      if (fix) {
        mLayoutLabel.setFont(getFixedFont());
      }
      else {
        mLayoutLabel.setFont(getPropFont());
      }
      width = mLayoutLabel.getPreferredSize().width;
    }
    else if (item instanceof com.sap.components.controls.tree.TreeCheckBox) {
      width = checkBoxWidth;
    }
    else if (item instanceof com.sap.components.controls.tree.TreeButton) {
      setButtonData((TreeButton)item, ignoreTextWidth, fix);
      width = mLayoutButton.getPreferredSize().width;
    }
    else if (item instanceof com.sap.components.controls.tree.TreeImage) {
      if (((TreeImage)item).getIcon() == null) {
        return 0;
      }
      width = kIconInset + ((TreeImage)item).getIcon().getIconWidth();
    }
    else {
      throw new IllegalArgumentException("item is not valid");
    }
    
    return (width > 0) ? (width+charWidth) : 0;
  }
  
  /**
   * With ignoreText the button gets empty text, so its preferred width covers the icon and insets
   * only.
   */
  private void setButtonData(TreeButton item, boolean ignoreText, boolean fix)
  {
     TreeButton treeButton = item;
     mLayoutButton.setOpaque(true);
     if ( ignoreText )
        mLayoutButton.setText("");
     else
        mLayoutButton.setText(treeButton.getText());
     mLayoutButton.setIcon(treeButton.getIcon());
     if ( fix )
        mLayoutButton.setFont(getFixedFont());
     else
        mLayoutButton.setFont(getPropFont());
  }

  /**
   * Outside single-item selection mode a hit is widened to the whole row, with column and
   * subcolumn -1; a null result from getInfoForPos stays null.
   */
  public SelectionInfo getSelectionInfo(TreePath path, int x) {
    SelectionInfo selInfo = getInfoForPos(path, x);
    SelectionModel selectionModel = (SelectionModel)mSapTree.getJTree().getSelectionModel();
    
    if (selInfo != null && !selectionModel.isSingleItemSelectionMode()) {
      selInfo = new SelectionInfo(selInfo.getPath(), -1, -1);
    }
    
    return selInfo;
  }
  
  public abstract SelectionInfo getInfoForPos(TreePath path, int x);
  /**
   * Stores the hovered item for later reads; nothing else in this class uses it.
   */
  public void setMouseOverItem(SelectionInfo selInfo) {
    mMouseOverItem = selInfo;
  }
public SelectionInfo getMouseOverItem() {
    return mMouseOverItem;
}

  /**
   * True if the last selection is a single item of the painted row in this column (item
   * selection mode only).
   */
  boolean isSingleSelected(int column) {
    SelectionModel selModel = (SelectionModel) mSapTree.getJTree().getSelectionModel();
    SelectionInfo last = selModel.getLastSelection();
    return selModel.isSingleItemSelectionMode() && last.isItem() && last.getColumnPosition() == column
        && mPath != null && mPath.equals(last.getPath());
  }

  boolean getShowFocus() {
    return showFocus;
  }
  
  void setShowFocus(boolean showFocus) {
    this.showFocus = showFocus;
  }
  
  public Rectangle getFocusRect()
  {
    return mFocusRect;
  }
  protected TreePath getFocusPath()
  {
    return mFocusPath;
  }
  
  /**
   * Binds the rectangle to the row currently being rendered; null clears both the rectangle and
   * the path.
   */
  protected void setFocusRect(Rectangle rect)
  {
    mFocusRect = rect;
    if (rect == null) {
      mFocusPath = null;
    }
    else {
      mFocusPath = mPath;
    }
  }
  /**
   * A non-positive width is ignored and the previous focus stays. Column 0, and tree ID 2 without
   * a header, shift by the row's x, with ID 1 clipped at the hierarchy header width. Other columns
   * subtract the scroll offset and keep the right edge when clamping to the header. Example: x
   * 200, width 80, offset 100, header 120 gives x 120, width 60.
   */
  protected void setFocusRect(int x, int y, int width, int height, int column, String label)
  {
    if (width <= 0) {
      return;
    }
    Rectangle rect = new Rectangle(x, y, width, height);
    
    if (mPath != null) {
      
      Rectangle pathBounds;
      pathBounds = mSapTree.getJTree().getPathBounds(mPath);
      
      if ((column == 0) || ((mSapTree.getID() == 2) && ((column != 0) && !mSapTree.getWithHeader()))) {
        rect.x += pathBounds.x;
        
        if ((mSapTree.getID() == 1) && (rect.x + rect.width > mSapTree.getHierarchyHeaderWidth())) {
          rect.width = mSapTree.getHierarchyHeaderWidth()-rect.x;
        }
      }
      else {
        int colOffset = mSapTree.getScrollManager().getColumnOffset();
        rect.x -= colOffset;
        if (rect.x < mSapTree.getHierarchyHeaderWidth()) {
          int right = rect.x + rect.width;
          rect.x = mSapTree.getHierarchyHeaderWidth();
          rect.width = right - rect.x;
        }
      }
      // Rows are stacked vertically, so the row's y is added in every case.
      rect.y += pathBounds.y;
    }
    SwingUtilities.convertRectangle(this, rect, mSapTree.getJTree());
    
    setFocusRect(rect);
    
    if (T.race("TREEFOCUS")) {
      T.race("TREEFOCUS", 
        "ColumnRenderer.setFocusRect() " + label + "  column: " + column + "  mFocusRect "
        + rect + "       "
      );
    }
    
  }
  
  /**
   * Returns the union of the new and existing rectangle, or the new one alone when rect is null;
   * no coordinate conversion is done here.
   */
  protected Rectangle addFocusRect(Rectangle rect, int x, int y, int width, int height, int column, String label)
  {
    Rectangle newRect = new Rectangle(x, y, width, height);

    if (T.race("TREEFOCUS")) {
      T.race("TREEFOCUS", "ColumnRenderer.addFocusRect() "+label+"   column:"+column+"   rect: "+newRect);
    }

    if (rect != null) {
      newRect.add(rect);
    }
    
    if (T.race("TREEFOCUS")) {
      T.race("TREEFOCUS", "     newRect: "+newRect);
    }

    return newRect;
  }

  boolean getShowSelection() {
    return showSelection;
  }
  
  void setShowSelection(boolean showSelection) {
    this.showSelection = showSelection;
  }
  
  int getHierWidth() {
    return 0;
  }
  
  void resetHierWidth() {
  }
  
  protected String getHierarchyText(String delimiter) {
    return getColumnText(0, delimiter);
  }
  
  /**
   * Returns an empty string when no row path is set; otherwise the node's entry builds the text
   * with the given delimiter.
   */
  protected String getColumnText(int column, String delimiter) {
    String text = "";

    if (mPath != null) {
      TableTreeNode node = (TableTreeNode)mPath.getLastPathComponent();
      Entry entry = node.getEntry();
      
      text = entry.getColumnText(column, delimiter);
    }
    return text;
  }
  
  protected String getHierarchyToolTip(String delimiter) {
    return getColumnToolTip(0, delimiter);
  }
  
  /**
   * Unlike getColumnText, returns null when no row path is set.
   */
  protected String getColumnToolTip(int column, String delimiter) {
    String text = null;
    
    if (mPath != null) {
      TableTreeNode node = (TableTreeNode)mPath.getLastPathComponent();
      Entry entry = node.getEntry();
      
      text = entry.getColumnToolTip(column, delimiter);
    }
    return text;
  }
  
  
  /**
   * Buttons are at least one-line button height, and the result never drops below minimumHeight,
   * so an unknown item type yields minimumHeight. The shared button and label are reconfigured
   * here and keep this item's text afterwards.
   */
  int getItemHeight(TreeItem item) {
    int height = 0;
    if ( item instanceof com.sap.components.controls.tree.TreeImage) {
              Icon icon = ((TreeImage)item).getIcon();
              if (icon != null) {
                  height = icon.getIconHeight();
              }
    }
    else if ( item instanceof com.sap.components.controls.tree.TreeButton ) {
       TreeButton tb = (TreeButton)item;
       mLayoutButton.setIcon(tb.getIcon());
       mLayoutButton.setText(tb.getText());
       height = Math.max(mButtonHeight, mLayoutButton.getPreferredSize().height);
    }
    else if ( item instanceof com.sap.components.controls.tree.TreeCheckBox ) {
       height = checkBoxHeight;
    }
    else if ( item instanceof com.sap.components.controls.tree.TreeString ) {
	  com.sap.components.controls.tree.TreeString tb = (com.sap.components.controls.tree.TreeString)item;
      mLayoutLabel.setText(tb.getText());
      height = mLayoutLabel.getPreferredSize().height;
    }
    else if ( item instanceof com.sap.components.controls.tree.TreeLink ) {
    	com.sap.components.controls.tree.TreeLink tb = (com.sap.components.controls.tree.TreeLink)item;
		mLayoutLink.setText(tb.getText());
		height = mLayoutLink.getPreferredSize().height;
    }

	  if (height < minimumHeight) {
	  	height = minimumHeight;
	  }

	  return height;
  }
/**
 * Starts from the height of the icon most recently chosen by setIcon, so setIcon must run first.
 * Nested arrays are groups in which each generic item's visibility decides whether the following
 * items count. Gaps are added, the minimum is applied and the result is cached on the node.
 * Example: icon 16, button 22, gaps 1 + 1 gives 24. Because getItemHeight already clamps, any
 * counted item yields at least minimumHeight + 2.
 */
int setNodeHeight(TableTreeNode node, Object[] objects) {

    nodeHeight = (icon == null) ? 0 : icon.getIconHeight() ;
	
    for (int i=0; i<objects.length; i++) {
    	  if ( objects[i] instanceof Object[] ) {
			Object[] subObjects = (Object[]) objects[i];
			boolean bVisible = true;
			for (int j=0; j<subObjects.length; j++) {
			  if (subObjects[j] instanceof com.sap.components.controls.tree.TreeGenericItem) {
			    bVisible = ((TreeGenericItem)subObjects[j]).isVisible();
			  }
			  else {
			    if (bVisible) {
			      nodeHeight = Math.max(nodeHeight, getItemHeight((TreeItem) subObjects[j]));
			    }
			  }
			}
    	  }
    	  else {
    		  nodeHeight = Math.max(nodeHeight, getItemHeight((TreeItem)objects[i]));
    	  }
    }
    nodeHeight += (topGap+bottomGap);
    if (nodeHeight < minimumHeight) {
      nodeHeight = minimumHeight;
    }
    
    node.setHeight(nodeHeight);
    
    return nodeHeight;
}
    
    
    
    /**
     * Depth-first recursion over all descendants that recomputes every height, even ones already
     * cached.
     */
    private void updateNodeHeight(final TableTreeNode aNode) {
        if ( aNode == null ) return;
        
        setNodeHeight( aNode, aNode.getEntry().getObjects() );
        
        final Enumeration<?> enumeration = aNode.children();
        while ( enumeration.hasMoreElements() ) {
            updateNodeHeight( (TableTreeNode) enumeration.nextElement() );
        }
    }
    
    /**
     * Width and height are reduced by 1 so the outline's right and bottom edges stay inside the
     * clip.
     */
    protected static void paintClipRect(Graphics g, Color col) {
        Rectangle rect = g.getClipBounds();
        g.setColor( col );
        g.drawRect(rect.x, rect.y, rect.width-1, rect.height-1);
    }

    /**
     * getPathForRow returns null for a row outside the visible range, so the path is then rebuilt
     * from the node's ancestors.
     */
    protected void setTreePath(JTree jTree, int row, TableTreeNode node) {
        mPath = jTree.getPathForRow( row );
        if ( mPath == null ) {
           mPath = new TreePath(node.getPath());
        }
    }
    
    
    
    
    public static boolean isNova() {
        return kIsNova;
    }
    
    /**
     * Only SimpleRenderer instances run the inherited label setup. The order matters: setTreePath
     * before setIcon, which reads mPath, and setIcon before setNodeHeight, which reads the icon. A
     * cached node height of -1 means it has not been computed yet. The tree must be a
     * ShiftableTree because of the casts.
     */
    public Component getTreeCellRendererComponent(
            JTree jTree, 
            Object theItem, 
            boolean pIsSelected, 
            boolean pIsExpanded,
            boolean pIsLeaf, 
            int row, 
            boolean hasFocus) 
    {
        Object[] objects;
        if(this instanceof SimpleRenderer)
        {
            super.getTreeCellRendererComponent(jTree, theItem, pIsSelected, pIsExpanded,
                pIsLeaf, row, hasFocus);
        }
        
        mNode = (TableTreeNode) theItem;

        setTreePath(jTree, row, mNode);
        
        availableWidth = ((ShiftableTree)jTree).getOriginalClipWidth();
        Entry node = mNode.getEntry();
        objects = node.getObjects();
        
        mObjects  = objects;
        
        selected = pIsSelected;
		hasDragFocus = ((ShiftableTree)jTree).isSAPDropLocation(mNode);
        // A drop target is rendered as focused even without keyboard focus.
        hasFocus = hasFocus | hasDragFocus;
		this.hasFocus = hasFocus;

        if ( T.race("DND") && hasDragFocus ){
  	        T.race("DND", "ColumnRenderer.getTreeCellRendererComponent() hasDragFocus() " + mNode);
        }
        
        nodeStyle = mNode.getABAPStyle();
        
        setIcon(mNode, mPath, node, pIsLeaf, pIsExpanded);
        
        if (mNode.getHeight() == -1) {
            setNodeHeight(mNode, objects);
        }
        else {
            nodeHeight = mNode.getHeight();
        }

        // Copying the tree's orientation keeps isRTL, and so paintIcon and drawItems, in step with
        // the tree.
        setComponentOrientation(jTree.getComponentOrientation());

      return this;

  }

  /**
   * Created lazily, one per renderer, receiving this renderer.
   */
  protected ItemCellRenderer getItemCellRenderer() {
  	if (mItemCell == null) {
        mItemCell = new ItemCellRenderer(this);
    }

	return mItemCell;
  }
  
  /**
   * Colors are derived first so the inherited painting sees the current row's selection and style.
   */
  public void paint(Graphics g) {
    getCellRendererColors();
    super.paint(g);
  }
  
  /**
   * The icon is centered vertically in nodeHeight. In right-to-left mode x is a right edge and
   * moves left before painting; otherwise the icon is painted at x and x moves right. Example:
   * nodeHeight 24, a 16x16 icon, iconGap 3 and x 10 left-to-right paint at y 4 and return 29. A
   * missing or zero-width icon returns x unchanged.
   */
  public int paintIcon(Graphics g, int x) {
    int y;
    if (icon != null && icon.getIconWidth() > 0) {
        y = Math.max(0, nodeHeight - icon.getIconHeight()) / 2;
        int iconWidth = icon.getIconWidth() + iconGap;
        if ( isRTL() ) 
            x = x - iconWidth; 
        icon.paintIcon(this, g, x, y);
        if ( !isRTL() ) 
            x = x + iconWidth;
    }
    return x;
  }


  int getIconWidth() {
    if (icon != null) {
      return icon.getIconWidth();
    }
    return 0;
  }
  
  /**
   * Draws the items of the group headed by items[genIdx], up to the next generic item, using
   * widths precomputed by getWidth. Each width is clipped so drawing stays within maxWidth of the
   * start x, mirrored in right-to-left mode. Example: x 0, maxWidth 100 and widths 60, 60 draw 60
   * then 40, returning 100; later items clip to 0 and are skipped. An invisible group returns 0.
   */
  int drawItems(Graphics g, Object[] items, int x, int y,
               int[] width, int column, int genIdx, int maxWidth)
  {
    int wholeWidth = 0;
    int maxX=0;
    int itemWidth;
    TreeGenericItem genericItem;
    if ( isRTL() ) 
        maxX = x-maxWidth;
    else 
        maxX = x+maxWidth;
    
    genericItem = (TreeGenericItem)items[genIdx];
    if (genericItem.isVisible()) {
      for (int i=genIdx+1;
           i<items.length && !(items[i] instanceof com.sap.components.controls.tree.TreeGenericItem); 
           i++)
      {
        if (items[i] != null) {
          itemWidth = width[i];
            if ( isRTL() ) {
                if ((x - itemWidth) < maxX) {
                    itemWidth = x-maxX;
                }
            }
            else {
                if ((x + itemWidth) > maxX) {
                    itemWidth = maxX-x;
                }
            }
          if (itemWidth > 0) {          
              if ( isRTL() ) { 
                  x = x - itemWidth;            
                  drawItem(g, genericItem, (TreeItem) items[i], x, y, column, itemWidth, 0);
              }
              else {
                  drawItem(g, genericItem, (TreeItem)items[i], x, y, column, itemWidth, 0);
              }
              wholeWidth += itemWidth;
              if ( !isRTL() ) 
                  x += itemWidth;
          }
          
        }
      }
    }
    return wholeWidth;
  }

  
  /**
   * Each shared component is configured for this item and position and painted only when
   * setupComponent returns false. Images of a disabled generic item are converted to gray, which
   * needs an ImageIcon. Images are drawn after the inset and centered in nodeHeight.
   */
  void drawItem(Graphics g, TreeGenericItem genericItem, TreeItem item, 
            int x, int y, int column, int maxItemWidth, int subColumn) {
    
    
    if (item instanceof com.sap.components.controls.tree.TreeString) {
      if (!mLayoutLabel.setupComponent(item, genericItem, this, x,y,column, maxItemWidth, subColumn)) {
        mLayoutLabel.paint(g);
      }
    }
    else if (item instanceof com.sap.components.controls.tree.TreeLink) {
	    if (!mLayoutLink.setupComponent(item, genericItem, this, x,y,column, maxItemWidth, subColumn)) {
		    mLayoutLink.paint(g);
	    }
    }
    else if (item instanceof com.sap.components.controls.tree.TreeCheckBox) {
        if (!mCheckBox.setupComponent(item, genericItem, this, x,y,column, maxItemWidth, subColumn)) {
            mCheckBox.paint(g);
        }
    }
    else if ( item instanceof com.sap.components.controls.tree.TreeImage) {
        Icon icon = ((TreeImage)item).getIcon();
        if (icon != null) {

            if (!genericItem.isEnabled()) {
                Image image = ((ImageIcon) icon).getImage();
                Image  disabled = GrayFilter.createDisabledImage(image);
                ImageIcon disabledIcon = new ImageIcon(disabled);
                icon = disabledIcon;
            }

            icon.paintIcon(this, g, x + kIconInset, y + ((nodeHeight - icon.getIconHeight()) / 2));
        }
    }
    else if (item instanceof com.sap.components.controls.tree.TreeButton) {
        if (!mLayoutButton.setupComponent(
                    item, genericItem, this
                    , x,y,column, maxItemWidth, subColumn)) {
            mLayoutButton.paint(g);
        }
    }
  }
  
  void drawBackground(Graphics g, int x, int width) {
    drawBackground(g, x, width, backColor);
  }
  
  void drawBackground(Graphics g, int x, int width, Color col) {
    drawBackground(g, x, 0, width, nodeHeight, col);
  }
  /**
   * A null color skips filling; the graphics color is restored afterwards so later drawing is
   * unaffected.
   */
  void drawBackground(Graphics g, int x, int y, int width, int height, Color col) {
    if (col != null) {
      Color prevCol = g.getColor();
      g.setColor(col);
      g.fillRect(x, y, width, height);
      g.setColor(prevCol);
    }
  }

  protected boolean isRTL() {
      return !getComponentOrientation().isLeftToRight();
  }
  
  /**
   * Selection wins when showSelection is on. Generic style 0 with a non-zero node style takes the
   * node colors, styles 2 and up use the style arrays, and the rest may use the item colors. For
   * generic style 0 the background is then replaced by the node style's background when that style
   * is 2 or more, even when selected. Example: a selected row, generic style 0 and nodeStyle 4 get
   * the selection foreground with backColors[4], which may be null.
   */
  protected void setColor(TreeGenericItem generic, boolean itemselected) {
    
    foreColor = textNonSelectionColor;
    backColor = null;
    int style = generic.getStyle();
    
    if ((selected || itemselected) && showSelection) {
      foreColor = textSelectionColor;
      backColor = backgroundSelectionColor;
    }
    else {
      if (style == 0 && nodeStyle != 0) {
       setNodeColor();
      }
      else {
        if (style >= 2) {
          foreColor = foreColors[style];
          backColor = backColors[style];
        }
        else {
          if ( generic.getUseBgColor() ) {
              foreColor = mItemForegroundColor;
              backColor = mItemBackgroundColor;
          }
        }
      }
    }
    
    if (generic.getStyle() == 0) {
      if (style == 0) {
        style = nodeStyle;
      }
      
      if ( style != -1 &&
              style != 1 &&
                  style >= 2 ) {
        backColor = backColors[style];
      }
      
    }
  }

  /**
   * Same priority as getCellRendererColors but ignores drag focus, and styles below 2 keep plain
   * text with no fill.
   */
  protected void setNodeColor() {
    
    foreColor = textNonSelectionColor;
    backColor = null;
    
    if (selected && showSelection) {
      foreColor = textSelectionColor;
      backColor = backgroundSelectionColor;
    }
   else if ( nodeStyle >= 2 ) {
      foreColor = foreColors[ nodeStyle];
      backColor = backColors[ nodeStyle];
    }

  }

   /**
    * Defaults to enabled when no row path is set.
    */
   public boolean isItemEnabled(){
      boolean enabled = true;
      if ( mPath != null ) {
           TableTreeNode tn = (TableTreeNode)mPath.getLastPathComponent();
            if(tn != null){
                enabled = tn.getEnabled();
            }

      }
      return enabled;
   }

   /**
    * Returns -1 when no row path is set, otherwise the node's style index.
    */
   public int getItemColor(){
      int color = -1;
      if ( mPath != null ) {
           TableTreeNode tn = (TableTreeNode)mPath.getLastPathComponent();
            if ( tn != null ) {
              color = tn.getABAPStyle();
            }
      }
      return color;
   }

   /**
    * Created lazily and kept for the renderer's lifetime.
    */
   public AccessibleContext getAccessibleContext() {
       if (accessibleContext == null) {
           accessibleContext = new AccessibleCellRenderer();
       }
       return accessibleContext;
   }

	/**
	 * Name and description are final and always pass through the control context dispatcher under
	 * the tree-row key, handing it the label-derived value from the Impl methods, which subclasses
	 * can override.
	 */
	protected class AccessibleCellRenderer extends JLabel.AccessibleJLabel {

		protected AccessibleCellRenderer() {
			super();
		}


       public final String getAccessibleName() {
           AccBasicAbstractContextDispatcherFactory acd = 
               AccSAPControlContextDispatcherFactory.getInstance();
           String name = acd.getAccName("AccSAP.CTree.ROW", CellRenderer.this, 
                                             getAccessibleNameImpl());
           return name;
       }
       
       protected String getAccessibleNameImpl() {
           return super.getAccessibleName();
       }
       
	   public final String getAccessibleDescription() {
           AccBasicAbstractContextDispatcherFactory acd = 
               AccSAPControlContextDispatcherFactory.getInstance();
           String desc = acd.getAccDescription("AccSAP.CTree.ROW", CellRenderer.this,
                                               getAccessibleDescriptionImpl());
           return desc;
	   }
       
       protected String getAccessibleDescriptionImpl() {
           return super.getAccessibleDescription();
       }
    }
}
