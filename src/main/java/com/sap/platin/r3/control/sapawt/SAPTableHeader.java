package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.control.GuiTableControlI;
import com.sap.platin.r3.plaf.basic.BasicSAPTableHeaderUI;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.TableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Table header that uses the SAP table header UI
 * (falling back to the basic SAP UI) and does not update the table in real time.
 */
public class SAPTableHeader extends JTableHeader
{
  static final public String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPTableHeader.java#4 $";

  /**
   * Constructor
   */
  public SAPTableHeader(TableColumnModel tcm) {
    super(tcm);
    // The table body is not updated while a column is resized or dragged; the header is updated
    // first.
    setUpdateTableInRealTime(false);
  }

  public SAPTableHeader() {
    // Same setting as the other constructor, so both ways of creating the header behave alike.
    setUpdateTableInRealTime(false);
  }

  /**
   * Returns the rectangle containing the header tile at
   * column <I>column</I>.
   * <P>
   * When the table's <CODE>componentOrientation</CODE> property
   * is set to RIGHT_TO_LEFT, the value of
   * the returned rectangle's <I>x</I> property reflects this.
   *
   * @see Component#getComponentOrientation
   *
   * @param column  the column index where the header tile is
   *                in the <I>View's</I> co-ordinate system
   * @return the rectangle containing the header tile at
   *         column <I>column</I>
   */
  public Rectangle getHeaderRect(int column) {
		    // Out-of-range columns give an empty-width rectangle at an edge instead of throwing.
		    // Below 0 it sits at the leading edge; at or past the column count it sits at the
		    // trailing edge.
		    Rectangle r = new Rectangle();

		    Dimension spacing = getTable().getIntercellSpacing();
		    TableColumnModel cm = getColumnModel();

		    r.height = getHeight();

		    if (column < 0) {
		 // x == 0
		 if( !getComponentOrientation().isLeftToRight() ) {
		     r.x = getWidthInRightToLeft();
		 }
	    }
	    else if (column >= cm.getColumnCount()) {
		 // width = 0
		 if( getComponentOrientation().isLeftToRight() ) {
		     r.x = getWidth();
		 }
	    }
	    else {
		// x is the sum of the preceding column widths. Spacing is added only for columns wider
		// than 0. Example: widths 50, 0, 30 with spacing 1 give x = 51 + 0 + 31 = 82 for column 3.
		for(int i = 0; i < column; i++) {
		     int w = cm.getColumn(i).getWidth();
		     r.x += w + ((w > 0) ? spacing.width : 0);
                }

		int w = cm.getColumn(column).getWidth();
		r.width = w + ((w > 0) ? spacing.width : 0);

		if( !getComponentOrientation().isLeftToRight() ) {
		    // Mirror the position for right-to-left. Example: total width 300, x 82, width 41
		    // gives x = 300 - 82 - 41 = 177.
		    r.x = getWidthInRightToLeft() - r.x - r.width;
                }
	    }

	    return r;
  }
    
    private int getWidthInRightToLeft() {
        // With auto-resize on, columns fill the table, so mirroring uses the table width rather
        // than the header width.
        if( (table != null) && (table.getAutoResizeMode() != JTable.AUTO_RESIZE_OFF) ) {
            return table.getWidth();
        }
	return super.getWidth();
    }

    public void updateUI()
    {
        // A UI registered under "SAPTableHeaderUI" takes precedence; otherwise the basic SAP
        // header UI is installed.
        if (javax.swing.UIManager.getString(getUIClassID()) != null)
            setUI((TableHeaderUI)javax.swing.UIManager.getUI(this));
        else
          setUI(new BasicSAPTableHeaderUI());
    }


    /** 
     * Returns the index to the column which is highlited due to a rollover.
     * (no access to <CODE>ui</CODE>),
     * @returns index or -1 if no rollover happened
     */
    public int getRolloverColumn()
    {
      // Stays -1 when the installed UI is not the basic SAP header UI, because only that UI tracks
      // rollover.
      int retVal = -1;
      if (ui instanceof BasicSAPTableHeaderUI)
      {
        retVal = ((BasicSAPTableHeaderUI)ui).getRolloverColumn();
      }
      return retVal;
    }

  private static final String uiClassID = "SAPTableHeaderUI";

  public String getUIClassID() {
    return uiClassID;
  }
  
  /**
   * Returns true if this component should get focus, false otherwise.
   * This implementation returns false.
   *
   * @return false
   * @see Component#isFocusable
   */
  public boolean isFocusable() {
    return false;
  }

  // @see javax.swing.JComponent#getToolTipText(MouseEvent)
  public String getToolTipText(MouseEvent event)
  {
    Point p = event.getPoint();
    // The header must be attached to a table, and that table's model must implement
    // GuiTableControlI, or the cast below fails.
    TableModel tm = getTable().getModel();
    if (tm == null)
    {
      return null;
    }
    TableColumnModel tcm = getColumnModel();
    if (tcm == null)
    {
      return null;
    }
    int hitColumnIndex = columnAtPoint(p);
    if (hitColumnIndex < 0)
    {
      return null;
    }
    TableColumn tc = tcm.getColumn(hitColumnIndex);
    if (tc == null)
    {
      return null;
    }
    String tip = ((GuiTableControlI)tm).getColumnToolTipAt(tc.getModelIndex());
    // A null or empty column tooltip falls back to the column name of the model column.
    if ( (tip == null) || (tip.length() == 0) )
    {
      tip = tm.getColumnName(tc.getModelIndex());
    }
    return tip;
  }

} // class
