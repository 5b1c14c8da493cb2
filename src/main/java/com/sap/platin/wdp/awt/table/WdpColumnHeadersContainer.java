package com.sap.platin.wdp.awt.table;

import com.sap.platin.base.util.GuiTraversalKeys;
import com.sap.platin.wdp.awt.WdpTableControl;
import com.sap.platin.wdp.awt.swing.WdpJPanel;

import java.awt.AWTKeyStroke;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.BoxLayout;

/**
 * Container for all table headers involved in the Wdp table:
 * column header and column group headers.
 */
public class WdpColumnHeadersContainer extends WdpJPanel 
{
  /** Perforce ID */
  public static final String __PerforceId
  = "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/awt/table/WdpColumnHeadersContainer.java#2 $";


  /** The ID for the UI class */
  private static final String uiClassID = "WdpColumnHeadersContainerUI";

  /** The reference to the internal table */
  private WdpInternalTable mTable;
  
  /** The list of column group header */
  private List<WdpColumnGroupHeader> mGroupHeaderColumns; 

  
  /**
   * Creates a WdpColumnHeadersContainer for the specified table.
   * @param table the internal table for which the headers are created
   */
  public WdpColumnHeadersContainer(WdpInternalTable table) 
  {
    mTable = table;
    mGroupHeaderColumns = new ArrayList<WdpColumnGroupHeader>();
    // Children are stacked top to bottom in the order they are added, so the first registered
    // group header is the topmost row.
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
  }
  
  /**
   * @return this methods returns the identifier of the UI class
   */
  public String getUIClassID() 
  {
    return uiClassID;
  }
  

  /**
   * @return the table holder for this column header
   */
  public WdpInternalTable getTable() 
  {
    return mTable;
  }
  

  /**
   * @return the WdpTableControl for this column header
   */
  public WdpTableControl getTableRoot() 
  {
    return mTable.getTableRoot();
  }

  
  /**
   * For internal use only: registers the passed group header to the container.
   * The header is also added to the container as a child component, so the
   * order of the calls defines the order on the screen.
   * @param h the group header column header to be added.
   */
  public void addGroupHeader(WdpColumnGroupHeader h) 
  {
    // The child is added before the list entry so that screen order and list order stay the same;
    // WdpGroupHeaderRenderer.getHeaderLevel derives a header's level from its list position.
    super.add(h);
    mGroupHeaderColumns.add(h);
  }
  
  /**
   * Returns all registered column groups headers. 
   * @return all registered column groups headers.
   */
  public List<WdpColumnGroupHeader> getGroupHeaderList() 
  {
    // This is the live registry list, so changes a caller makes here change the registry but not
    // the child components.
    return mGroupHeaderColumns;
  }
  

   
  
  
  /**
   * Override to return the set of AWT focus traversal keys for table
   * headers. For the table the TAB applies to the cell editing. Thus a shift-TAB
   * is mapped to "move out of the table backwards".
   *
   * @return a set of {@link java.awt.AWTKeyStroke}s defining application-defined
   *     focus traversal keys
   * 
   * @see java.awt.Component#getFocusTraversalKeys
   */
  public Set<AWTKeyStroke> getFocusTraversalKeys(int id) 
  {
    // 1: forward traversal keys
    return GuiTraversalKeys.getModifiedTraversalSet(this,
                                                    super.getFocusTraversalKeys(id), id,
                                                    1, false);
  }

  /**
   * Returns the labels combined to one string. Default delimeter: " - "
   * @param col the column index
   * @return the combined group header labels of the column
   */
  public String getGroupHeaderValues(int col)
  {
    Iterator<WdpColumnGroupHeader> iter = mGroupHeaderColumns.iterator();
    // Stays null when no group header is registered.
    String ret = null;
    if(iter.hasNext()) 
    {
      // The first header's value is taken as it is, even when it is null or empty.
      ret = iter.next().getHeaderValue(col);
    }
    while(iter.hasNext())
    {
      String tmp = iter.next().getHeaderValue(col);
      if(tmp != null && tmp.length() > 0)
      {
        // The delimiter goes only between two non-empty parts. For the values "", "X", "Y" the
        // result is "X - Y", and for "A", null, "B" it is "A - B".
        if(ret != null && ret.length() > 0)
        {
          ret += " - ";
        }
        ret = (ret == null) ? tmp : ret + tmp;
      }
    }
    return ret;
  }
}
