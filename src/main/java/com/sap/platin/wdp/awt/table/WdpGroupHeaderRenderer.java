package com.sap.platin.wdp.awt.table;

import com.sap.platin.wdp.awt.WdpAbstractHTMLJButton;
import com.sap.platin.wdp.control.Standard.TableColumnGroup;
import com.sap.platin.wdp.plaf.common.WdpDynamicColor;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * 
 * Renderer used for Column Group Header rendering
 * 
 *------------------------------------------------
 */
public class WdpGroupHeaderRenderer extends WdpHeaderRenderer implements
    TableCellRenderer, TableCellEditor
{
  /** Perforce Id */
  public static final String __perforceId = "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/awt/table/WdpGroupHeaderRenderer.java#1 $";

  /** background color */
  private final Color HEADER_BACKGROUND = 
    new WdpDynamicColor(this, "Ur.TableColumnGroupHeader1.background");

  /**
   * constructor
   * 
   * @param header the table header which has the renderer
   * @param isEditor true if the renderer is used as editor
   */
  public WdpGroupHeaderRenderer(WdpColumnGroupHeader header, boolean isEditor)
  {
    super(header, isEditor, true);
  }
  
  /**
   * Initialize render component
   * @param table the table
   * @param value the value (a table column)
   * @param isSelected the flag that indicates if component is selected
   * @param hasFocus the flag that indicates if component has focus
   * @param row the row of the cell to render
   * @param column the column of the cell to render
   * @param isEditor true if the component is used as editor
   */
  protected Component setupElement(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column, 
      boolean isEditor) {
    
    // Superclass setup runs first, so the group-specific text, icon and background set below
    // override it.
    super.setupElement(table, value, isSelected, hasFocus, row, column, 
        isEditor);

    TableColumnGroup tcg = 
      ((WdpColumnGroupHeader)mTableHeader).getColumnGroup(column);
    if (tcg != null) {
      setText(tcg.getColumnHeader());
      setIcon(tcg.getHeaderIcon());
      setToolTipText(tcg.getColumnTooltip());
    } else {
      // The text and icon are cleared so that values left from a previously rendered group do not
      // show for a column without a group.
      setText("");
      setIcon(null);
    }
    
    
    // The group background is applied regardless of selection or focus.
    setBackground(HEADER_BACKGROUND);
    
    return this;
  }
  
  /**
   * Create a new button
   * @return the button.
   */
  protected WdpTableHeaderButton getDefaultRenderer()
  {
    return new WdpTableHeaderButton();
  }

  /**
   * Create a new button
   * @return the created button
   */
  protected HeaderRendererButton getHeaderButton()
  {
    return new WdpTableGroupHeaderButton();
  }
  
  /**
   * @see com.sap.platin.wdp.awt.table.WdpHeaderRenderer#isActionActive()
   */
  public boolean isActionActive()
  {
    // Group headers never trigger a header action.
    return false;
  }

  
  /**
   * Return the number of the level to which the header belongs
   * counting always from top to bottom.
   * 
   * @return the number of the level to which the header belongs
   * counting always from top to bottom.
   */
  public int getHeaderLevel() 
  {
    // This is -1 when there is no header or no headers container.
    int level = -1;
    if(mTableHeader != null)
    {
      WdpColumnHeadersContainer hc = 
        ((WdpColumnGroupHeader)mTableHeader).getTableControl().getColumnHeaderContainer();
      if(hc != null) 
      {
        List<WdpColumnGroupHeader> ghl = hc.getGroupHeaderList();
        // The topmost group header gets the highest number. With three group headers, the first
        // registered one gets 3 and the last gets 1. A header missing from the list gets size + 1.
        level = ghl.size() - ghl.indexOf(mTableHeader);
      }
    }
    return level;
  }
  
  /**
   * Button for the WdpTableColumnGroupHeader
   */
  public class WdpTableGroupHeaderButton extends WdpHeaderRenderer.HeaderRendererButton
  {
    /**
     * Creates a group header button.
     */
    public WdpTableGroupHeaderButton() 
    {
      super();
    }
    
    /**
     * @see com.sap.platin.wdp.awt.table.WdpHeaderRenderer.HeaderRendererButton#getHeaderLevel()
     */
    public int getHeaderLevel()
    {
      return WdpGroupHeaderRenderer.this.getHeaderLevel();
    }
    
    /**
     * Returns the accessible context, creating it if necessary.
     */
    public AccessibleContext getAccessibleContext() 
    {
      if (accessibleContext == null) {
        // Created once with the component key current at that time.
        accessibleContext = new AccessibleWdpTableGroupHeaderButton(getURComponentKey());
      }
      return accessibleContext;
    }
    
    /**
     * Inner class to represent the accessibility context for the 
     * WdpTableColumnGroup header.
     */
    private class AccessibleWdpTableGroupHeaderButton extends WdpAbstractHTMLJButton.AccessibleWdpAbstractButton
    {
      public AccessibleWdpTableGroupHeaderButton(String componentKey) 
      {
        super(componentKey);
      }
        
      /**
        * Switch role of column group headers to LABEL (accessible).
        * 
        * @see javax.accessibility.AccessibleContext#getAccessibleRole()
        */
      public AccessibleRole getAccessibleRole() {
        // Column group headers are exposed as labels rather than buttons.
        return AccessibleRole.LABEL;
      }
    }
  }
  
}
