package com.sap.components.controls.advancedGrid;

import com.sap.platin.base.control.grid.AbstractGridCell;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.util.Language;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/** 
 * This class supports for the rendering of a row or column header based on AbstractButtons. 
 */
public class HeaderGridCell extends AbstractGridCell
{   
    // The abstract button used for column headers
    AbstractButton mColumnHeader;
    
    // The abstract button used for row headers
    AbstractButton mRowHeader;

    /**
    * The HeaderGridCell constructor.
    */
   public HeaderGridCell()
   {   
       super();

       mColumnHeader = new HeaderToggleButton();
       // The two buttons are created once and reused for every header cell, so each render call
       // must reset every property it relies on.
       mColumnHeader.putClientProperty("flavour", "HeaderStandAloneMiddle");
       mRowHeader = new HeaderToggleButton();
       mRowHeader.putClientProperty("flavour", "RowSelectionButton");
       mRowHeader.putClientProperty("RowSelectionButton", "Grid");

   }
    
   /**
    * Returns the component used by painting the cell.
    * 
    * @param table The table containing this cell
    * @param cellStyle The cell style
    * @param isSelected True if the cell is to be drawn highlighted
    * @param hasFocus True if the cell has focus, meaning it is in edit mode
    * @param isCurrentCell True if the cell contains the current cursor
    * @param row Row address of cell in coordinates seen by user (i.e. view coordinates)
    * @param column Colum address of cell in coordinates seen by user (i.e. view coordinates)
    * @return the component used for drawing the cell
    */
   public Component getGridCellRendererComponent(Grid table, GridCellStyle cellStyle, boolean isSelected, boolean hasFocus, boolean isCurrentCell, boolean isHover, int row, int column)
   {   
       // Row headers
       if (column <= table.getRowHeaderColumns() && row > table.getColumnHeaderRows())
       {
           // The border color is set only here and never cleared, so once set it stays on the
           // shared row button for later paints.
           if(SapGridStyles.isBlueCrystal())
               mRowHeader.putClientProperty("paintRightBorderColor", table.getGridColor());
           // Selection and rollover are set on every call because the shared button still holds
           // the previous cell's state.
           mRowHeader.setSelected(isSelected);
           mRowHeader.getModel().setRollover(isHover);
           return mRowHeader;
       }
       else
       {
           // Column headers

           // SelectAll icon should always be shown
           boolean isSelectAllCell = (column == 0) && (row == 0);
           String cellValue = cellStyle.getValue();
           // The select-all cell at (0,0) always gets icon 16, whatever its value.
           Icon cellIcon = isSelectAllCell ? SapGridStyles.getIcon(16) : 
                                             SapGridStyles.getIcon(cellValue);
   
           String cellText = SapGridStyles.getText(cellValue);
           // For SelectAll cell, a special text is provided
           String tooltip = isSelectAllCell ? Language.getLanguageString("SelectAll", "Select All")  : SapGridStyles.getTooltip(cellStyle);
   
           // Search additional tooltip from cell user attribute 30
           if (tooltip == null) 
           {
               // Used only when the style yields no tooltip; an empty string means no tooltip is
               // shown.
               tooltip = cellStyle.getStringUserAttribute((byte) 30);
           }
   
           mColumnHeader.setFont(SapGridStyles.getCellStyleFont(cellStyle));
           mColumnHeader.setMargin(cellStyle.getCellMargin());
           mColumnHeader.setText(cellText);
           mColumnHeader.setIcon(cellIcon);   
           mColumnHeader.setSelected(isSelected);
           mColumnHeader.setHorizontalAlignment(cellStyle.getHorizontalAlignment());
           mColumnHeader.setVerticalAlignment(cellStyle.getVerticalAlignment());
           mColumnHeader.setForeground(table.getStyleColor(cellStyle.getTextColor()));
           mColumnHeader.setToolTipText(null);
           // Attribute 6 drives the extra icons painted by HeaderToggleButton.paint; when it is 0
           // or below, none are painted.
           mColumnHeader.putClientProperty("paintIconID", cellStyle.getIntUserAttribute((byte) 6));
           mColumnHeader.getModel().setRollover(isHover);
           mColumnHeader.setToolTipText(tooltip.length() > 0 ? tooltip : null);
           return mColumnHeader;
       }
   }

   /**
    * Toggle button used to render row and column headers. Additionally paints a right border
    * and header icons taken from its client properties.
    */
   class HeaderToggleButton extends JToggleButton
   {
       
       /**
        * Paints this component.
        * 
        * @param g the paint graphics
        */
       public void paint(Graphics g)
       {   
           Rectangle rect = new Rectangle(0, 0, getWidth(), getHeight());
   
           // A zero-width or zero-height button is skipped entirely, before any painting.
           if ((rect.width < 1) || (rect.height < 1))
           {
               return;
           }

           // The border goes on after the standard painting so it is not overdrawn; the previous
           // color is restored so later painting keeps its color.
           super.paint(g);
           
           // Paint in case of Blue Crystal additionally a right edge border
           Color borderColor = (Color)getClientProperty("paintRightBorderColor");
           if(borderColor != null)
           {
               Color color = g.getColor();
               g.setColor(borderColor);
               g.drawLine(rect.width - 1, 0, rect.width - 1, rect.height);
               g.setColor(color);
           }
   
           // paint additional icons
           Object imageIDObj = getClientProperty("paintIconID");
           // With no property set the value is 0 and no icons are drawn; a non-Integer value fails
           // the cast.
           int nImageIDs = imageIDObj == null ? 0 : ((Integer)imageIDObj).intValue();
   
           if(nImageIDs > 0)
           {
               Icon icon = null;
               int x = 0;
               int y = 0;
               int dtAlign = getHorizontalAlignment() | getVerticalAlignment();
               // If the whole value maps to a header icon, only that icon is painted and the bit
               // flags below are ignored.
               icon = SapGridStyles.getHeaderIcon(nImageIDs);
               
               if (icon != null)
               {
                   //paint the whole icon
                   if ((dtAlign & SwingConstants.RIGHT) > 0 || (dtAlign & SwingConstants.CENTER) > 0)
                   {
                       x = rect.x +2;
                   }
                   else
                   {
                       x = rect.x  + rect.width - 2 - icon.getIconWidth();
                   }

                   // Centered vertically: height 20 and icon 16 give y = 2.
                   y = rect.y + rect.height / 2 - icon.getIconHeight() / 2;
                   icon.paintIcon(this, g, x, y);
                  
                   return ;
               }
                   
               // The low four bits each add one icon, e.g. 5 paints icon 4 at the top and icon 7
               // at the bottom. Bits 1 and 2 share the same position, so both icons overlap.
               if ((nImageIDs & 1) > 0)
               {
                   icon = SapGridStyles.getIcon(4);
                   if ((dtAlign & SwingConstants.RIGHT) > 0 || (dtAlign & SwingConstants.CENTER) > 0)
                   {
                       x = rect.x + 2;
                   }
                   else
                   {
                       x = rect.x  + rect.width - 2 - icon.getIconWidth();
                   }
                   y = rect.y + 2;
                   icon.paintIcon(this, g, x, y);
               }
   
               if ((nImageIDs & 2) > 0)
               {
                   icon = SapGridStyles.getIcon(5);
                   if ((dtAlign & SwingConstants.RIGHT) > 0 || (dtAlign & SwingConstants.CENTER) > 0)
                   {
                       x = rect.x + 2;
                   }
                   else
                   {
                       x = rect.x  + rect.width - 2 - icon.getIconWidth();
                   }
                   y = rect.y + 2;
                   icon.paintIcon(this, g, x, y);
               }
   
               if ((nImageIDs & 4) > 0)
               {
                   icon = SapGridStyles.getIcon(7);
                   if ((dtAlign & SwingConstants.RIGHT) > 0 || (dtAlign & SwingConstants.CENTER) > 0)
                   {
                       x = rect.x + 2;
                   }
                   else
                   {
                       x = rect.x  + rect.width - 2 - icon.getIconWidth();
                   }
                   // Bottom edge with a 1 px gap: height 20 and icon 16 give y = 3.
                   y = rect.y + rect.height - 1 - icon.getIconHeight();
                   icon.paintIcon(this, g, x, y);
               }
   
               if ((nImageIDs & 8) > 0)
               {
                   icon = SapGridStyles.getIcon(6);
                   if ((dtAlign & SwingConstants.RIGHT) > 0 || (dtAlign & SwingConstants.CENTER) > 0)
                   {
                       x = rect.x + 2;
                   }
                   else
                   {
                       x = rect.x  + rect.width - 2 - icon.getIconWidth();
                   }
                   y = rect.y +  rect.height / 2 - icon.getIconHeight() / 2;
                   icon.paintIcon(this, g, x, y);
               }
           }//if(nImageIDs > 0)
   
       }//paint()
   
   }//class HeaderToggleButton
   
   /** 
    * Gets the cell's content rectangle.
    * 
    * @param table  the grid containing this cell
    * @param style cell style of this cell
    * @param isSelected true is the given cell is drawn as selected
    * @param hasFocus true if the current control has the focus
    * @param row the row address of the cell in a coordinate system 
                 where the leftmost column is number 0 regarding problems with arbitrarily column order
    * @param column the column address of the cell in a coordinate system 
                 where the leftmost column is number 0
    * @param allocRect how much space the grid try to allocate for cell, for ex, cell merged to give it a big size                 
    * @return the rectangle describing the cell's content rectangle  
    */
    public Rectangle getTableCellContentRectangle(Grid table,
                                     GridCellStyle style,
                                     boolean isSelected,
                                     boolean hasFocus,
                                     int row,
                                     int column,
                                     Rectangle allocRect)
    {

        // The renderer call comes first so the column button's insets reflect this cell's margin
        // before they are read.
        getGridCellRendererComponent(table, style, isSelected, hasFocus, false, false,  row, column);
        if (row <= table.getColumnHeaderRows())
        {
            Insets cbInsets = mColumnHeader.getInsets();
            // Header-row cells shrink by the button insets: (0,0,100,20) with insets top 2, left
            // 4, bottom 2, right 4 gives (4,2,92,16). Other rows get allocRect back unchanged.
            Rectangle rei = new Rectangle(allocRect);
            rei.x += cbInsets.left;
            rei.y += cbInsets.top;
            rei.width = rei.width - cbInsets.left - cbInsets.right;
            rei.height = rei.height - cbInsets.top - cbInsets.bottom;
        
            return rei;
        }
        return allocRect;
    }
    
    /**
     * Abstract class to manage the style of grid header buttons
     */
    abstract class GridHeaderButton extends AbstractButton
    {
        
        /**
         * Adds button style attributes depending on the passed cell style
         *
         * @param cellStyle The cell style to be used for the settings
         */
        abstract void setupStyle(GridCellStyle cellStyle);
    }
   
    /**
     * Gets the cell's cell editor component.
     * @param table the Grid descendant that will hold the cell editor component
     * @param cellStyle holds the GridCellStyle for the edited cell
     * @param isSelected true if the given cell is drawn as selected
     * @param row  the row address of the cell to be edited in a coordinate system 
                   where the leftmost column is number 0. Useful for arbitrarily column order.
     * @param column the column address of the cell to be edited in a coordinate system 
                   where the leftmost column is number 0
     * @return the Component, descendant from Component, used as cell editor, or null to
     *         drawing use default cell editor
     */
    public Component getGridCellEditorComponent(Grid table, GridCellStyle cellStyle, boolean isSelected, int row, int column)
    {
        // Header cells have no editor of their own.
        return null;
    }   

    /**
     * Gets the grid's editable state at the passed mouse event. Row and column are
     * given in view coordinates.
     *
     * @param table The grid describing the table
     * @param style The cell style of the event cell
     * @param row the row index of the  cell where the event occurs.
     * @param col the column index of the  cell where the event occurs
     * @param mouseEvent holds the Event
     * @return true if the grid is editable at the passed mouse position, false if not
     */
    public boolean isCellEditable(Grid table, GridCellStyle style, int row, int col, MouseEvent mouseEvent)
    {    
        // Header cells never become editable by mouse.
        return false;
    }

    /**
    * Returns true if the current event should be passed to the cell renderer or false if not.
    * 
    * @param table the table passed the event
    * @param evt the passed event
    * @return true if the event should be passed, false if not
    */
   public boolean isCellEditable(Grid table, KeyEvent evt)
   {
       // Key events are always passed on for header cells.
       return true;
   }
}
