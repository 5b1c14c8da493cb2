/*
 * Renders the grid's header cells: row 0 holds column headers, column 0 row headers, and cell
 * (0,0) the select-all button. One JPanel wrapping a single GridHeaderToggleButton is reconfigured
 * on each getGridCellRendererComponent call and returned. Each call therefore overwrites the
 * previous cell's text, icon, margin, border, tooltip and client properties. The button paints a
 * header background, then its normal content, then sort, filter and total icons chosen from the
 * bits of style user attribute 6, then a focus mark. There is no editor component, and mouse
 * clicks never start editing. getTableCellContentRectangle renders the cell first and then
 * subtracts the renderer's insets.
 */
package com.sap.components.controls.advancedGrid;

import com.sap.platin.base.control.grid.AbstractGridCell;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellStyle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Header cell for Advanced Grid
 * 
 *
 */
public class HeaderGridCell extends AbstractGridCell {

	// Drawing
    private Border mMidHdrBorder = BorderFactory.createMatteBorder(0, 0, 1, 0, SapGridStyles.getColor(SapGridStyles.crfGridLines));
    /**
     * The column 1 header gets an extra left grid line; later column headers get only the bottom
     * line from mMidHdrBorder.
     */
    private Border mLftHdrBorder = BorderFactory.createMatteBorder(0, 1, 1, 0, SapGridStyles.getColor(SapGridStyles.crfGridLines));
    /**
     * Row headers and the select-all cell get only 1 px of empty space left and right.
     */
    private Border mRowHeaderBorder = BorderFactory.createEmptyBorder(0,1,0,1);
    
    /**
     * Shared by every cell this instance renders, so anything set for one cell must be reset or
     * overwritten for the next.
     */
    private JPanel mRenderer = new JPanel();
	private GridHeaderToggleButton mButtonRenderer;
	
	//
	// HeaderGridCell()
	//
	public HeaderGridCell() {
		mRenderer.setLayout(new BorderLayout());
		mButtonRenderer = new GridHeaderToggleButton();
		mRenderer.setOpaque(false);
		mButtonRenderer.setOpaque(true);
		mRenderer.add(mButtonRenderer);
    }

	class GridHeaderToggleButton extends JToggleButton {
                private static final long serialVersionUID = 6187421034681673233L;
		/**
		 * Both are set by getGridCellRendererComponent before painting. paint reads style
		 * unconditionally, so painting before a style is set would throw a NullPointerException.
		 */
		private boolean mHasFocus;
		private GridCellStyle style;
		
		public GridHeaderToggleButton() { 
			super(); 
		}
		
		public void setHasFocus(boolean value) { 
			mHasFocus = value;
		}
		
	
		public void setMargin(Insets m) {
			super.setMargin(m);
		}
		
		public void setStyle(GridCellStyle style) { 
			this.style = style; 
		}

		public void paint(Graphics g) {
			Rectangle rect = new Rectangle(0,0, getWidth(), getHeight());
			// A zero-width or zero-height button paints nothing.
			if (rect.width < 1 || rect.height < 1) {
				return;
			}
			Color defColor = g.getColor();
			// The header background is filled before super.paint so the text and icon land on top
			// of it. The original color is restored so super.paint starts from it.
			g.setColor(SapGridStyles.getColor(SapGridStyles.crfHeader));
			g.fillRect(rect.x, rect.y, rect.width, rect.height);	
			g.setColor(defColor);
			super.paint(g);
			// The sort, filter and total bits each draw one icon: the two sort icons at the top,
			// the filter icon at the bottom, the total icon centered vertically.
			int nImageIDs = style.getIntUserAttribute((byte) 6); // contains possible group headers
			if (nImageIDs > 0) {
				// Horizontal and vertical alignment are OR-ed together; when bit 4 is set (RIGHT
				// is 4), icons sit 2 px from the left edge, otherwise 2 px from the right.
				// Example: width 100 and an 8 px icon give x = 100 - 2 - 8 = 90.
				int dtAlign = style.getHorizontalAlignment() | style.getVerticalAlignment();
				int x = 0;
				int y = 0;
				Icon icon = null;
                // each bit selects one group header icon
                if ((nImageIDs & SapGridStyles.kColStyleSortAscending) > 0) {
                	icon = SapGridStyles.getIcon(SapGridStyles.ICON_HEADER_SORTED_ASCENDING);
                	if ((dtAlign & 4) > 0 || (dtAlign & 0) > 0)
      					x = rect.x + 2;
                	else
      					x = rect.x + rect.width - 2 - icon.getIconWidth();
      					// The two sort icons share the same spot 2 px below the top, so if both
      					// bits are set the descending icon is drawn over the ascending one.
      					y = rect.y + 2;
      					icon.paintIcon(this, g, x, y);
                }

                if ((nImageIDs & SapGridStyles.kColStyleSortDescending) > 0) {
                	icon = SapGridStyles.getIcon(SapGridStyles.ICON_HEADER_SORTED_DESCENDING);
                	if ((dtAlign & 4) > 0 || (dtAlign & 0) > 0)
      					x = rect.x + 2;
                	else
      					x = rect.x + rect.width - 2 - icon.getIconWidth();
      					y = rect.y + 2;
      				icon.paintIcon(this, g, x, y);
                }

                if ((nImageIDs & SapGridStyles.kColStyleFilter) > 0) {
                	icon = SapGridStyles.getIcon(SapGridStyles.ICON_HEADER_FILTER);
                	if ((dtAlign & 4) > 0 || (dtAlign & 0) > 0)
      					x = rect.x + 2;
                	else
      					x = rect.x + rect.width - 2 - icon.getIconWidth();
      					// The filter icon sits 1 px above the bottom edge. Example: height 20 and
      					// an 8 px icon give y = 20 - 1 - 8 = 11.
      					y = rect.y + rect.height - 1 - icon.getIconHeight();
      					icon.paintIcon(this, g, x, y);
                }

                if ((nImageIDs & SapGridStyles.kColStyleTotal) > 0) {
                	icon = SapGridStyles.getIcon(SapGridStyles.ICON_HEADER_TOTAL);
                	if ((dtAlign & 4) > 0 || (dtAlign & 0) > 0)
      					x = rect.x + 2;
                	else
      					x = rect.x + rect.width - 2 - icon.getIconWidth();
      					// The total icon is centered vertically. Example: height 20 and an 8 px
      					// icon give y = 10 - 4 = 6.
      					y = rect.y + (rect.height / 2) - (icon.getIconHeight() / 2);
      				icon.paintIcon(this, g, x, y);
                }
			}
			// The focus mark is drawn last, so it lies over the icons.
			if (mHasFocus) {
				SapGridStyles.paintTableButtonFocus(g,rect);
			}
		}

	}

    /**
     * Gets the table cell renderer.
     * 
     * @param grid the grid
     * @param style the style
     * @param isSelected the is selected
     * @param hasFocus the has focus
     * @param isCurrent is the current cell
     * @param row the row
     * @param column the column
     * 
     * @return the grid cell renderer component
     */
	public Component getGridCellRendererComponent(Grid grid, GridCellStyle style, boolean isSelected, boolean hasFocus, boolean isCurrent, int row, int column) {
        
        // Column headers get matte bottom lines; everything else, including the select-all cell,
        // gets the empty row-header border.
        if (row == 0 && column > 0)
            mRenderer.setBorder(column > 1 ? mMidHdrBorder : mLftHdrBorder);
        else
            mRenderer.setBorder(mRowHeaderBorder);

            
        // The tooltip is cleared on every call and set again only for a column header that has
        // text, so it never carries over from another cell.
        mRenderer.setToolTipText(null);
        mButtonRenderer.setHasFocus(hasFocus);
        mButtonRenderer.setStyle(style);
        mButtonRenderer.setSelected(isSelected);
        // These client properties are set or cleared to null on every call, so a marker from an
        // earlier cell never stays on this one.
        mButtonRenderer.putClientProperty("TableColHeader", (row == 0 && column > 0) ? Boolean.TRUE : null);
        mButtonRenderer.putClientProperty("flavour", column == 0 ? "RowSelectionButton" : null);

        // The select-all cell shows only the UIManager icon, centered (0 is CENTER), with a zero
        // margin.
        if (column == 0 && row == 0) {
            // Selection all button
            mButtonRenderer.setText("");
            mButtonRenderer.setIcon(UIManager.getIcon("Grid.selectionIcon"));
            mButtonRenderer.setHorizontalAlignment(0);
            mButtonRenderer.setVerticalAlignment(0);
            mButtonRenderer.setMargin(SapGridStyles.HEADER_MARGIN_ZERO);
            mButtonRenderer.putClientProperty("TableButton", "Top");

        } else {
            // Column Header Buttons
            if (column > 0)
                mButtonRenderer.putClientProperty("flavour", "HeaderButton");
            
            mButtonRenderer.putClientProperty("TableButton", column == 0 ? "Middle" : null);
            mButtonRenderer.setIcon(null);
            
            // Read up the header text and get style/image index etc..
            if (row == 0) {
                // The tooltip comes from attribute 52 and falls back to attribute 30 when that is
                // empty; lengths are read directly, so both attributes must be non-null.
                String tooltipText = style.getStringUserAttribute((byte) 52);
                if (tooltipText.length() == 0) 
                    tooltipText = style.getStringUserAttribute((byte) 30);
                if (tooltipText.length() > 0)
                    mRenderer.setToolTipText(tooltipText);            

                Color textColor = style.getTextColor();
                if (textColor != null)
                    mButtonRenderer.setForeground(textColor);
                
                // Leave room for the group header icons
                if (hasIconMargin(style.getIntUserAttribute((byte) 6))) {
                    int dtAlign = style.getHorizontalAlignment();
                    if (dtAlign == 2) 
                        mButtonRenderer.setMargin(SapGridStyles.HEADER_MARGIN_RIGHT);
                    else 
                        mButtonRenderer.setMargin(SapGridStyles.HEADER_MARGIN_LEFT);
                }
                else {
                    mButtonRenderer.setMargin(SapGridStyles.HEADER_MARGIN_NORMAL);
                }

                mButtonRenderer.setHorizontalAlignment(style.getHorizontalAlignment());
                mButtonRenderer.setVerticalAlignment(style.getVerticalAlignment());

                // Check if we should draw a bitmap
                String strPictureIndex = style.getStringUserAttribute((byte) 4);
                if (strPictureIndex.length() > 0)
                      mButtonRenderer.setIcon(SapGridStyles.getIcon(strPictureIndex)); // Fetch the icon
                mButtonRenderer.setText(style.getValue());
            
            } else { // Empty Button for Row Header
                // Row headers below row 0 are blank buttons with the normal margin.
                mButtonRenderer.setText("");
                mButtonRenderer.setMargin(SapGridStyles.HEADER_MARGIN_NORMAL);
            }
        }
        
        return mRenderer;
    }

	private boolean hasIconMargin(int imageID) {
		// True only for a positive value with any of its low four bits set. Example: 0x5 gives
		// true, 0x20 gives false.
		return imageID > 0 && (imageID & 0xF) > 0;
	}
	
    /**
     * Gets the content rectangle of the cell within the allocated rectangle.
     * 
     * @param table the table
     * 
     * @return the content rectangle
     */
    public Rectangle getTableCellContentRectangle(Grid table, GridCellStyle style, 
            boolean isSelected, boolean hasFocus, int row, int column, Rectangle allocRec)
    {
        // The cell is rendered first so the insets below reflect this cell's border and margin
        // rather than the previous cell's. Each side then shrinks by the panel and button insets
        // combined.
        getGridCellRendererComponent(table, style, isSelected, hasFocus, false, row, column);
        Insets panelInsets = mRenderer.getInsets();
        Insets buttonInsets = mButtonRenderer.getInsets();
        Rectangle rec = new Rectangle(allocRec);
        rec.x += panelInsets.left + buttonInsets.left;
        rec.y += panelInsets.top + buttonInsets.top;
        rec.width -=  panelInsets.left  + panelInsets.right  + buttonInsets.left + buttonInsets.right;
        rec.height -= panelInsets.top + panelInsets.bottom + buttonInsets.top  + buttonInsets.bottom;
        return rec;
    }


	public Component getGridCellEditorComponent( Grid grid, GridCellStyle style, boolean isSelected, int row,
            int column) 
    {
        // Header cells have no editor component.
        return null;
    }
	
	public boolean isCellEditable(Grid grid, GridCellStyle style, int row, int column, MouseEvent e) {
		// Mouse events never start editing a header cell.
		return false;
	}
    
	public boolean isCellEditable(Grid grid, KeyEvent ke) {
		return true;
	}

}
