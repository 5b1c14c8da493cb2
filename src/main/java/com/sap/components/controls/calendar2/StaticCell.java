/*
 * Renders one calendar grid cell as a label whose colors, text, tooltip, icon, font and border
 * come from the cell's GridCellStyle user attributes and the shared color table in Resource. One
 * JLabel and one StaticBorder are reused for every cell, so each render call first clears the
 * previous cell's border state and then sets each property again. StaticBorder paints three nested
 * rings from the outside in (outer padding, outline and inner gap), then draws a one-pixel focus
 * line over the outer edge. Its insets are the sum of the three ring widths.
 */
package com.sap.components.controls.calendar2;

import com.sap.platin.base.control.grid.AbstractGridCell;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellStyle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class StaticCell extends AbstractGridCell {
  
  /**
   * The same label is returned for every cell, so its state holds only until the next render call.
   */
  JLabel mLabel;
  /**
   * Also shared across cells; resetBorder at the start of each render call drops what the previous
   * cell set.
   */
  StaticBorder mBorder = new StaticBorder();
  Border mCurBorder = BorderFactory.createLineBorder(Color.black);
  
    
  public StaticCell() {     
    mLabel = new JLabel();
    mLabel.setOpaque(true);
    mLabel.setHorizontalAlignment(SwingConstants.CENTER);
  }

  @Override
  public Component getGridCellEditorComponent(Grid grid, GridCellStyle style, boolean isSelected, int row, int column) {    
    return null;
  }

  @Override
  public Component getGridCellRendererComponent(Grid grid, GridCellStyle style, boolean isSelected,
      boolean hasFocus, boolean isCurrent, int row, int col) {
    // The grid reports no hover cell, so cells are drawn as not hovered.
    return getGridCellRendererComponent(grid, style, isSelected, hasFocus, isCurrent, false, row, col);
  }

  /**
   * grid must be a CalDateNavigator, which supplies the default tooltip and the cell padding; any
   * other Grid fails the cast with ClassCastException. The background is resolved in this order:
   * the style color, then the hover color, then the selection colors, which override both.
   */
  public Component getGridCellRendererComponent(Grid grid, GridCellStyle style, boolean isSelected, 
      boolean hasFocus,  boolean isCurrent, boolean isHover, 
      int row, int col) {   
    final CalDateNavigator navigator = (CalDateNavigator) grid;
    
    // Clearing the border makes the final setBorder a change from null, so JComponent revalidates
    // the label even though the same border object comes back with new insets.
    mLabel.setBorder(null);
    mBorder.resetBorder();
    Color foreground = style.getTextColor();
    Color background = style.getBackgroundColor();
    Color outlineColor = null;
    // Only a positive outline width makes the cell look up an outline color and draw an outline.
    int outlineSize = style.getIntUserAttribute(Resource.IDS_CELL_OUTLINE_SIZE);
    int internalPadding = 0;
    // A hover code of 0 or below, or one whose slot is still empty, yields null, and the normal
    // background stays.
    if(isHover) {
      Color hoverColor = Resource.getColor(style.getIntUserAttribute(Resource.IDS_CELL_COLOR_HOVER));
      if(hoverColor != null) background = hoverColor;
    }
    if(outlineSize > 0) { // Selection support for elements with predefined outline colors
      outlineColor = Resource.getColor(style.getIntUserAttribute(Resource.IDS_CELL_OUTLINE_COLOR));
    }
    if(isSelected) { // DO NOT take the text color from style here
      // Range cells keep the style's text color. Example: a hovered range cell without a
      // predefined outline gets crfBackSelectedRangeHover as background and a 1px outline in the
      // grid selection background. With a predefined outline, it keeps that outline and gets a 1px
      // inner gap instead.
      if(style.getIntUserAttribute(Resource.IDS_CELL_SEL_RANGE) > 0) {
        background=Resource.getColor(isHover ? Resource.crfBackSelectedRangeHover : Resource.crfBackSelectedRange); 
       if(outlineSize > 0) { // Predefined outline, separate it from the content
          internalPadding=1;
        } else { // Artificial outline in the selection color
          outlineSize=1;
         outlineColor=grid.getSelectionBackground();
        }
      } else {
        // Single selection takes the grid's selection colors. A predefined outline keeps its color
        // and gets a 1px gap inside it.
        // Copies, as the calendar's other colours are: the Nova label paints a colour of the look
        // and feel (UIResource) in the colour of its own style.
        background = isHover?Resource.getColor(Resource.crfBackSelectedHover):new Color(grid.getSelectionBackground().getRGB()); 
        foreground = new Color(grid.getSelectionForeground().getRGB());
        if(outlineSize > 0) {
          internalPadding=1;
        }       
      }
    }    
    
    // Set text, default tooltip  
    String cellText =  style.getStringUserAttribute(Resource.IDS_CELL_TEXT);
    String toolTip =  style.getStringUserAttribute(Resource.IDS_UA_TOOLTIPTEXT);
    
    mLabel.setBackground(background);
    mLabel.setForeground(foreground);
    // Non-empty cell text puts a second line under the value. For example, value "15" and text
    // "Busy" become <html>15<br>Busy</html>, while null or empty text shows only the value.
    mLabel.setText((cellText != null && cellText.length()!=0) ? "<html>"+style.getValue()+"<br>"+cellText+"</html>" : style.getValue());
    // A null or empty tooltip attribute falls back to the navigator's default for this row and
    // column.
    mLabel.setToolTipText((toolTip != null && toolTip.length()>0) ? toolTip : navigator.getDefaultTooltip(row, col));
    mLabel.setHorizontalAlignment(style.getHorizontalAlignment());
    mLabel.setVerticalAlignment(style.getVerticalAlignment());
    // The attribute must hold an Icon or null. Null clears any icon left by the previous cell, and
    // any other type fails the cast.
    mLabel.setIcon((Icon)style.getUserAttribute(Resource.IDS_CELL_ICON));
    mLabel.setFont(style.getFont());
    if(outlineSize > 0) { 
      this.mBorder.setOutlineSize(outlineSize);
      this.mBorder.setOutlineColor(outlineColor);
    }    
    // setPadding recomputes the insets from the outline thickness already stored, so it has to
    // follow setOutlineSize. For example, padding 2, inner gap 1 and outline 1 give insets of 4 on
    // each side.
    this.mBorder.setPadding(navigator.getCellPadding(), internalPadding);     
    // If the crfBackFocus slot is null, the focus color stays null and the border draws no focus
    // line.
    if(isCurrent) { 
      this.mBorder.setFocusBorderColor(Resource.getColor(Resource.crfBackFocus));
    }    
    this.mBorder.setBorderRadius(style.getIntUserAttribute(Resource.IDS_CELL_OUTLINE_RADIUS));
    // The inner gap is filled with the grid background, which separates a predefined outline from
    // the selected content.
    this.mBorder.setInnerBorderColor(grid.getBackground());
    // Only date cells with a positive IDS_CELL_DATE value get the grid color in their outer
    // padding ring. Other cells paint that ring in the label background.
    if(style.getIntUserAttribute(Resource.IDS_CELL_TYPE)==Resource.CELL_TYPE_DATE && style.getIntUserAttribute(Resource.IDS_CELL_DATE)>0)
      this.mBorder.setOuterBorderColor(grid.getGridColor());
    mLabel.setBorder(this.mBorder);      
        
    return mLabel;
  }

  @Override
  public boolean isCellEditable(Grid grid, GridCellStyle style, int row, int column, MouseEvent evt) {
    return false; 
  }
  
  /**
   * The setters only store values; setPadding is the one that refreshes the insets.
   */
  class StaticBorder implements Border {
    
    private Color mOutlineColor;
    private Color mOuterBorderColor;
    private Color mInnerBorderColor;
    private Color mFocusBorderColor;
    /**
     * getBorderInsets hands out this instance directly, and updateInsets changes it in place, so a
     * holder of it sees later changes.
     */
    private Insets mInsets = new Insets(0,0,0,0);
    private int mOuterPadding;
    private int mOutlineThickness;
    private int mInternalPadding;
    private int mBorderRadius;
    
    /**
     * Returns the border to its initial state: no colors, no padding, no outline, zero insets and
     * square corners.
     */
    public void resetBorder() {
      mOutlineColor = null;
      mInnerBorderColor = null;
      mOuterBorderColor = null;
      mFocusBorderColor = null;
      mOutlineThickness = 0;
      mInternalPadding=0;
      mOuterPadding = 0;
      mInsets.set(0,0,0,0);
      mBorderRadius = 0;
    }
    
    public void setOutlineColor(Color toColor) { //active outline in contrast to focus outline
      this.mOutlineColor = toColor;
    }
    
    public void setFocusBorderColor(Color toColor) {
      this.mFocusBorderColor = toColor;
    }
    
    public void setBorderRadius(int toRadius) {
      this.mBorderRadius = toRadius;
    }
    
    public void setOutlineSize(int toSize) {
      this.mOutlineThickness = toSize;
    }
    
    public void setPadding(int toSize,int toInternalSize) {
      this.mOuterPadding = toSize;
      this.mInternalPadding=toInternalSize;
      updateInsets();
    }
    
    /**
     * Each side is outer padding plus inner gap plus outline thickness. The two paddings count
     * only when positive, while the thickness is added as it is.
     */
    private void updateInsets() {
      this.mInsets.set(0,0,0,0);
      if (this.mOuterPadding > 0) {
        this.mInsets.top += this.mOuterPadding;
        this.mInsets.bottom += this.mOuterPadding;
        this.mInsets.left += this.mOuterPadding;
        this.mInsets.right += this.mOuterPadding;
      }
      if (this.mInternalPadding > 0) {
        this.mInsets.top += this.mInternalPadding;
        this.mInsets.bottom += this.mInternalPadding;
        this.mInsets.left += this.mInternalPadding;
        this.mInsets.right += this.mInternalPadding;
      }
      this.mInsets.top += this.mOutlineThickness;
      this.mInsets.bottom += this.mOutlineThickness;
      this.mInsets.left += this.mOutlineThickness;
      this.mInsets.right += this.mOutlineThickness;
    }
    
    public void setOuterBorderColor(Color toColor) {
      this.mOuterBorderColor = toColor;
    }
    
    public void setInnerBorderColor(Color toColor) {
      this.mInnerBorderColor = toColor;
    }

    @Override
    public Insets getBorderInsets(Component c) {
      return this.mInsets;
    }

    /**
     * paintBorder fills each band that adds to the insets with a solid color.
     */
    @Override
    public boolean isBorderOpaque() {
      return true;
    }

    /**
     * Each band falls back to the label background when its color is null, and the outline falls
     * back to the label foreground. The outer padding ring keeps square outer corners. The focus
     * line is painted last, over the outermost edge, so it lies above the padding ring.
     */
    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
      if (this.mOuterPadding > 0) {
        Color color = this.mOuterBorderColor != null ? this.mOuterBorderColor : c.getBackground();
        g.setColor(color);
        drawOutline(g,x, y, width, height, this.mOuterPadding,this.mBorderRadius,0);
      }
      if (this.mOutlineThickness > 0) {
        Color color = this.mOutlineColor != null ? this.mOutlineColor : c.getForeground();
        g.setColor(color);
        drawOutline(g,x + this.mOuterPadding, y + this.mOuterPadding, width - 2 * this.mOuterPadding, height - 2 * this.mOuterPadding, this.mOutlineThickness,this.mBorderRadius,this.mBorderRadius);
      }
      if(this.mInternalPadding>0){
        Color color = this.mInnerBorderColor != null ? this.mInnerBorderColor : c.getBackground();
        g.setColor(color);
        // Example: padding 2 and outline 1 start the inner gap 3 pixels in from each edge, so a 30
        // by 20 cell draws the gap ring in a 24 by 14 area.
        int offset=this.mOuterPadding + this.mOutlineThickness;
        drawOutline(g,x + offset, y + offset,width - 2 * offset, height - 2 * offset, this.mInternalPadding,this.mBorderRadius,this.mBorderRadius);
      }
      if(this.mFocusBorderColor != null){
        Color color = this.mFocusBorderColor;
        g.setColor(color);   
        drawOutline(g,x, y, width, height, 1, this.mBorderRadius, this.mBorderRadius);
      }
    }
    /**
     * Fills the area between an outer rectangle and one shrunk by thickness on every side; the
     * even-odd rule leaves the inner rectangle empty. The radius values are used as
     * RoundRectangle2D arc width and height. Example: 0, 0, 20, 20 with thickness 2 fills the 20
     * by 20 rectangle minus the 16 by 16 one at 2, 2.
     */
    private void drawOutline(Graphics g,int x, int y, int width, int height,int thickness,int innerRadius,int outerRadius){
      // Swing paints with a Graphics2D, which this cast depends on.
      Graphics2D g2d = (Graphics2D)g;
      
      Shape shpOutside;
      if (outerRadius > 0) {
        shpOutside = new RoundRectangle2D.Float(x, y, width, height, outerRadius,outerRadius);
      } else {
        shpOutside = new Rectangle2D.Float(x, y, width, height);
      }
      
      Shape shpInside;
      if (innerRadius > 0) {
              shpInside = new RoundRectangle2D.Float(x + thickness, y + thickness,width - (thickness * 2), height - (thickness * 2), innerRadius, innerRadius);
      } else {
              shpInside = new Rectangle2D.Float(x + thickness, y + thickness,  width - (thickness * 2), height - (thickness * 2));
      }
      
      // Anti-aliasing is switched on only when either shape has rounded corners.
      boolean useAntiAliasing = (innerRadius > 0) | (outerRadius > 0);
      if(useAntiAliasing){
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
      }
      
      Path2D path = new Path2D.Float(Path2D.WIND_EVEN_ODD);
      
      path.append(shpOutside, false);
      path.append(shpInside, false);
      g2d.fill(path);
    }
    
    
  }

  @Override
  public boolean isCellEditable(Grid grid, KeyEvent evt) {
    return true;
  }

}
