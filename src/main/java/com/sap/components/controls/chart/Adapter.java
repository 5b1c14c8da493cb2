package com.sap.components.controls.chart;

import com.briviVex.beans.chtchart.CHTChart;
import com.briviVex.beans.chtchart.CHTGuiItem;
import com.briviVex.beans.chtchart.CHTRange;
import com.briviVex.beans.chtchart.callback.ChartCallbackListener;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPColumnInfo;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.misc.GuiAmbiPropsChangeListener;
import com.sap.platin.trace.T;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.UIManager;

/**
 * Translates between chart data and the CHTChart. It listens to the GUI Service Framework for new
 * data and customizing values. This data is translated to render it into the chart. User interaction
 * from the chart is translated also, and send back as events to the chart object.
 */
public class Adapter implements IChartDataTypes, PropertyChangeListener, 
  GuiAmbiPropsChangeListener, ChartCallbackListener, GuiServiceUserI {
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/chart/Adapter.java#3 $";

  /** Customizing data of the chart */
  private DPDataI custData;

  /** Chart object with the corresponding methods */
  private CHTChart chart;

  /** Holds the chart data in the form of CellValue objects */
  private ValueList objectList;

  /** Holds the label of columns (or dimension 1) of each value */
  private IndexAssigner categoryIndices;

  /** Holds the label of rows (or dimension 2) of each value */
  private IndexAssigner groupIndices;

  private CustomAdapter customAdapter;

  /** Relates XLabel key from backend to that label */
  private Hashtable xLabelMap;

  /** Relate YLabel key from backend to that label */
  private Hashtable yLabelMap;

  /** type of chart (matrix, columnar, linear, ...). */
  private int chartDataType = 0;

  /** Chart Data row set. */
  private GuiRowSet chartData;

  /** Chart Data Dim3 row set. */
  private GuiRowSet chartZData;

  /**
   * Update modes as delivered in column 8 of the update row set.
   */
  private static final int UPDATE_DELETED = 1;
  private static final int UPDATE_CHANGED = 2;
  private static final int UPDATE_INSERTED = 3;

  /** Time for creating and configuring the chart bean */
  private long chartTime = 0;

  /** Time for everything else done by the adapter */
  private long adaptTime = 0;

  // standard variables for version table
  private int version;

  private static final String ADAPTER_TRACE_KEY = "CHART";
  private static final String CUSTOM_TRACE_KEY = "CHARTCUSTOM";
  private static final String CHANGED_TRACE_KEY = "CHARTCHANGED";
  private static final String TIMER_TRACE_KEY = "CHARTTIMER";

  /** Whether the time used by adapter and chart bean is traced. */
  boolean timer;
  
  private String mSystem;
  private String mTheme;
  private String mClient;

  /**
   * Constructor.
   */
  public Adapter() {
    // timer is still false when an Adapter is built, so this timing is never recorded.
    long t = 0;
    if (timer) {
      t = System.currentTimeMillis();
    }
    objectList = new ValueList();
    categoryIndices = new IndexAssigner(100);
    groupIndices = new IndexAssigner(10);
    customAdapter = new CustomAdapter(this);
    xLabelMap = new Hashtable();
    yLabelMap = new Hashtable();
    if (timer) {
      adaptTime += System.currentTimeMillis() - t;
    }
  }


  /**
   * Destroy all internal references to nullify the Adapter. This method
   * executed at the destruction of this object.
   */
  public void destroy() {
    // Only the service reference is released; chart and data stay referenced.
    guiService = null;
  }
  
  /**
   * Sets R/3 system.
   *
   * @param aSystem  the R/3 system ID
   */
  public void setSystem(String aSystem) {
    mSystem = aSystem;
  }
  
  /**
   * Get R/3 system ID.
   *
   * @return String
   */
  public String getSystem() {
    return mSystem;
  }
  
  /**
   * set R/3 theme
   *
   * @param aTheme new theme
   */
  public void setTheme(String aTheme) {
    mTheme = aTheme;
  }
  
  /**
   * get R/3 theme
   *
   * @return String
   */
  public String getTheme() {
    return mTheme;
  }

  /**
   * set R/3 client
   *
   * @param aClient new client
   */
  public void setClient(String aClient) {
    mClient = aClient;
  }

  /**
   * Trace the method calls.
   * 
   * @param s message
   */
  void traceAdapterOutput(String s) {
    // The level is checked first so nothing is written when the key is off.
    if (T.race(ADAPTER_TRACE_KEY)) {
      T.race(ADAPTER_TRACE_KEY, s);
    }
  }

  void traceCustomOutput(String s) {
    if (T.race(CUSTOM_TRACE_KEY)) {
      T.race(CUSTOM_TRACE_KEY, s);
    }
  }

  void traceChangedOutput(String s) {
    if (T.race(CHANGED_TRACE_KEY)) {
      T.race(CHANGED_TRACE_KEY, s);
    }
  }

  private boolean traceAdapterIsOn() {
    return T.race(ADAPTER_TRACE_KEY);
  }

  boolean traceCustomIsOn() {
    return T.race(CUSTOM_TRACE_KEY);
  }

  boolean traceChangedIsOn() {
    return T.race(CHANGED_TRACE_KEY);
  }

  /**
   * Events are never locked; both methods do nothing.
   */
  public void lockEvents() {
  }

  public void unlockEvents() {
  }

  public void requestBeanFocus() {
    if (chart != null) {
      chart.requestFocusInWindow();
    }
  }

  public String getBeanSubtype() {
    return "";
  }

  private GuiServiceI guiService;

  /**
   * sets GUIService to Adapter and initialize a few constants
   * 
   * @param service guiService for Chart
   */
  public void setGuiService(GuiServiceI service) {
    guiService = service;
    traceAdapterOutput("ChartAdapter.setGuiService called");
    traceAdapterOutput("Chart trace keys:");
    traceAdapterOutput(ADAPTER_TRACE_KEY + ": Adapter calls");
    traceAdapterOutput(CUSTOM_TRACE_KEY + ": customizing tables");
    traceAdapterOutput(CHANGED_TRACE_KEY + ": changed customizing values");
    traceAdapterOutput(TIMER_TRACE_KEY + ": time used by adapter and chartBean");
    // compute only if it is necessary
    timer = T.race(TIMER_TRACE_KEY);
  }

  void incChartTime(long delta) {
    chartTime += delta;
  }

  /**
   * @see com.sap.guiservices.GuiServiceI#setData(com.sap.guiservices.dataprovider.DPDataI)
   */
  public void setData(DPDataI data) {
    long t = System.currentTimeMillis();
    traceAdapterOutput("ChartAdapter.setData called");

    chartData = getRowSet(data);
    processData();
    // The dump string is only built when adapter tracing is on.
    if (traceAdapterIsOn()) {
      outputData();
    }
    if (timer) {
      adaptTime += System.currentTimeMillis() - t;
    }
  }

  /**
   * Insert a third dimension of data into the data arrays
   * 
   * @param data third dimension data
   */
  public void setDim3(DPDataI data) {
    long t = System.currentTimeMillis();
    traceAdapterOutput("ChartAdapter.setDim3 called");
    chartZData = getRowSet(data);

    if (timer) {
      adaptTime += System.currentTimeMillis() - t;
    }
  }
  
  /**
   * propertyChange()
   */
  public void propertyChange(PropertyChangeEvent pce) {
    // Only look and feel changes matter; any other property change is ignored.
    if ("lookAndFeel".equals(pce.getPropertyName())) {
      String id = UIManager.getLookAndFeel().getID();
      if ("SAP_LF".equals(id)) {
        setFrogColors(); 
        customAdapter.setUseFrogColors(true);
      } else {
        customAdapter.setUseFrogColors(false);
      }
    }
  }
  
  private void processData() {
    // delete old data out of memory
    long t = System.currentTimeMillis();
    chart.reset();
    chart.getDataSheet().clear(); // delete
    chart.getDataSheetX().clear(); // delete
    chart.getDataSheetRadius().clear(); // delete
    if (timer) {
      chartTime += System.currentTimeMillis() - t;
    }

    objectList = new ValueList();
    categoryIndices = new IndexAssigner(100);
    groupIndices = new IndexAssigner(10);
    xLabelMap = new Hashtable();
    yLabelMap = new Hashtable();

    chartData.setIndex(0);
    if (chartZData != null) {
      chartZData.setIndex(0);
    }
    // collect values into list
    try {
      while (chartData.next()) {

        // Columns 1 to 6 are custom ID, group, category, value, object ID and point label; an
        // empty custom ID or z value is stored as null.
        String customID = (String) chartData.getColumnItem(1);
        String groupID = (String) chartData.getColumnItem(2);
        String category = (String) chartData.getColumnItem(3);
        String value = (String) chartData.getColumnItem(4);
        String objectID = (String) chartData.getColumnItem(5);
        String pointLabel = (String) chartData.getColumnItem(6);

        String zValue;
        if (chartZData != null) {
          // Dim3 rows are read in lockstep with chart data rows, so row n of chartZData supplies
          // the z value for row n of chartData.
          chartZData.next();
          zValue = (String) chartZData.getColumnItem(1);
        } else {
          zValue = "";
        }

        // store these values in objectList
        CellValue cellValue = new CellValue(
          groupID, category, value, pointLabel, objectID, "".equals(customID) ? null : customID,
          "".equals(zValue) ? null : zValue);
        objectList.add(cellValue);

        groupIndices.add(groupID);
        categoryIndices.add(category);
      }
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }

    chartData = null;
    // Both row sets are dropped once consumed, so setDim3 must come before setData for its radius
    // values to be used; a later setDim3 is only read by setUpdateData.
    chartZData = null;
  }

  /**
   * @see com.sap.guiservices.GuiServiceI#getCustData()
   */
  public DPDataI getCustData() {
    traceAdapterOutput("ChartAdapter.getCustData called");
    GuiRowSet custRowSet = getRowSet(custData);
    if (custRowSet != null) {
      // The row set is cleared before convertCustomData is called with false, and the same
      // custData object is returned.
      deleteRowSet(custRowSet);  
      customAdapter.convertCustomData(
        custRowSet, false, groupIndices, categoryIndices, objectList);
    }
    return custData;
  }

  /**
   * @see com.sap.guiservices.GuiServiceI#getVersion()
   */
  public int getVersion() {
    return version;
  }

  /**
   * @see com.sap.guiservices.GuiServiceI#setVersion(int)
   */
  public void setVersion(int ver) {
    traceAdapterOutput("ChartAdapter.setVersion called, version: " + ver);
    version = ver;
  }

  /**
   * Fill the chart array for some specific types of data
   * 
   * @param cell cells of the chart
   * @param isDim1Date - x values are date values
   * @param isDim2Date - y values are date values
   * @param isDim3Numbers - radius values are filled in
   * 
   * @return maximum number of values in a group
   */
  private int fillLinearData(
    CHTRange cell, boolean isDim1Date, boolean isDim2Date, boolean isDim3Numbers) {
    
    long t = System.currentTimeMillis();
    CHTRange cellX = chart.getCellsX();
    CHTRange cellRadius = chart.getCellsRadius();
    if (timer) {
      chartTime += System.currentTimeMillis() - t;
    }

    // every row needs an own index
    int indices[] = new int[groupIndices.getSize() + groupIndices.getOffset()];
    for (int i = groupIndices.getOffset(); i < indices.length; i++) {
      indices[i] = 2;
    }

    Enumeration e = objectList.elements();
    while (e.hasMoreElements()) {
      CellValue nextValue = (CellValue) e.nextElement();

      int groupIndex = groupIndices.getIndex(nextValue.getGroupID());
      // process Dim 1 - always the first column (which is second with the labels)
      if (isDim1Date) {
        setDate(cellX, groupIndex, indices[groupIndex], nextValue.getCategory());
      } else {
        setValue(cellX, groupIndex, indices[groupIndex], nextValue.getCategory());
      }

      // line for the Dim 2 values
      if (isDim2Date) {
        setDate(cell, groupIndex, indices[groupIndex], nextValue.getValue());
      } else {
        setValue(cell, groupIndex, indices[groupIndex], nextValue.getValue());
      }

      // radius values for Dim 3
      if (isDim3Numbers && nextValue.getZValue() != null) {
        setValue(cellRadius, groupIndex, indices[groupIndex], nextValue.getZValue());
      }
      // The next value of the same group goes one column to the right, in objectList order.
      indices[groupIndex]++; // more columns in row of data
    }

    // Returns the longest group's value count; for example, groups with 3 and 5 values end at
    // indices 5 and 7, giving 5.
    int maxRowIndex = 0;
    for (int i = groupIndices.getOffset(); i < indices.length; i++) {
      if (maxRowIndex < indices[i] - 2) {
        maxRowIndex = indices[i] - 2;
      }
    }
    return maxRowIndex;
  }

  /**
   * Fill the chart array with the data
   * 
   * @param type type of cell chart
   */
  private void fillData(int type) {
    int maxColumnIndex = 0;
    long t = System.currentTimeMillis();
    CHTRange cell = chart.getCells();
    if (timer) {
      chartTime += System.currentTimeMillis() - t;
    }
    Vector v = groupIndices.getKeys();
    // Row labels go in column 1 from row 2 in key order; a Y label from setYLabel replaces the raw
    // key when present.
    int index = 2;
    Enumeration e = v.elements();
    while(e.hasMoreElements()) {
      String label = (String) e.nextElement();
      String backup = (String) yLabelMap.get(label);
      setLabel(cell, index, 1, backup == null ? label : backup);
      index++;
    }

    switch (type) {
      case 1:
        maxColumnIndex = fillLinearData(cell, true, false, false);
        break;
      case 2:
        // Type 2 writes only the row labels, so maxColumnIndex stays 0 for createDataRows.
        break;
      case 3:
        maxColumnIndex = fillLinearData(cell, true, true, false);
        break;
      case 4:
        // One column fewer is reported to the chart for type 4 than the longest group holds.
        maxColumnIndex = fillLinearData(cell, false, false, false) - 1;
        break;
      case 6:
        maxColumnIndex = fillLinearData(cell, false, false, true);
        break;
      default:
        // matrix: categories as columns, groups as rows
        int column;

        v = categoryIndices.getKeys();
        // Matrix layout: category labels fill row 1 from column 2, and each value lands at its
        // group row and category column.
        column = 2;
        e = v.elements();
        while(e.hasMoreElements()) {
          String label = (String) e.nextElement();
          String backup = (String) xLabelMap.get(label);
          setLabel(cell, 1, column, backup == null ? label : backup);
          column++;
        }

        e = objectList.elements();
        while (e.hasMoreElements()) {
          CellValue nextValue = (CellValue) e.nextElement();
          index = groupIndices.getIndex(nextValue.getGroupID());
          column = categoryIndices.getIndex(nextValue.getCategory());
          setValue(cell, index, column, nextValue.getValue());
        }
        maxColumnIndex = categoryIndices.getSize();
        break;
    }
    t = System.currentTimeMillis();
    // Runs after every fill, so the chart rows always reflect the current objectList and index
    // assigners.
    chart.createDataRows(0, 1, maxColumnIndex, 1, groupIndices.getSize(), -1);
    if (timer) {
      chartTime += System.currentTimeMillis() - t;
    }
  }

  /**
   * @see com.sap.guiservices.GuiServiceI#sendObjId()
   */
  public void sendObjId() {
    traceAdapterOutput("ChartAdapter.sendObjId called");
    // The callback cannot be registered before loadURL has supplied the chart.
    if (chart == null) {
      throw new IllegalStateException("chart not known yet");
    }
    long t = System.currentTimeMillis();
    chart.setCallbackInterface(this);
    if (timer) {
      chartTime += System.currentTimeMillis() - t;
    }
  }

  /**
   * @see ChartCallbackListener#getEventObjectID(int, int)
   */
  public String getEventObjectID(int row, int col) {
    traceAdapterOutput("ChartAdapter.getEventObjectID called, row: " + row
      + " column: " + col);
    // A negative column means a label was hit: a negative row too is a column label and yields
    // null, otherwise the group key is returned.
    if (col < 0) {
      if (row < 0) {
        // column labels can be ignored
        return null;
      }
      // row label was hit, send this reference
      return groupIndices.getKey(row - groupIndices.getOffset());
    }

    int indices[];
    Enumeration e;
    switch (chartDataType) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 6:
        indices = new int[groupIndices.getSize() + groupIndices.getOffset()];
        for (int i = groupIndices.getOffset(); i < indices.length; i++) {
          // The counter starts at 1 and is raised before comparing, so a group's first value
          // matches column 2, the same layout fillLinearData writes.
          indices[i] = 1; // first number is not a value
        }

        e = objectList.elements();
        while (e.hasMoreElements()) {
          CellValue nextValue = (CellValue) e.nextElement();
          int groupIndex = groupIndices.getIndex(nextValue.getGroupID());
          indices[groupIndex]++; // more columns in row of data
          if (groupIndex == row && indices[groupIndex] == col) {
            return nextValue.getObjectID();
          }
        }
        break;
      default:
        // Matrix layout: the object is found by matching both the group row and the category
        // column, by a linear search over all values.
        e = objectList.elements();
        while (e.hasMoreElements()) {
          CellValue nextValue = (CellValue) e.nextElement();
          int groupIndex = groupIndices.getIndex(nextValue.getGroupID());
          int categoryIndex = categoryIndices.getIndex(nextValue.getCategory());
          if (groupIndex == row && categoryIndex == col) {
            return nextValue.getObjectID();
          }
        }
        break;
    }
    return null;
  }

  /**
   * Set a date value into the table
   * 
   * @param cell - cell address
   * @param row - row address
   * @param column - column address
   * @param value - converted value
   */
  private void setDate(CHTRange cell, int row, int column, String value) {

    long t = System.currentTimeMillis();
    CHTRange element = cell.getItem(row, column);
    if (timer) {
      chartTime += System.currentTimeMillis() - t;
    }

    // value is YYYYMMDDhhmmss, converted to MM/DD/YYYY hh:mm:ss
    if (value.length() < 14) {
      return;
    }
    // Reorders the fields, year first in the input, into month/day/year followed by the time.
    String uss = value.substring(4, 6) + "/" + value.substring(6, 8) + "/"
      + value.substring(0, 4) + " " + value.substring(8, 10) + ":"
      + value.substring(10, 12) + ":" + value.substring(12, 14);
    try {
      t = System.currentTimeMillis();
      element.setValue(4, uss);
      if (timer) {
        chartTime += System.currentTimeMillis() - t;
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Set a label value into the table
   * 
   * @param cell - cell address
   * @param row - row address
   * @param column - column address
   * @param value - converted value
   */
  private void setLabel(CHTRange cell, int row, int column, String value) {

    long t = System.currentTimeMillis();
    CHTRange element = cell.getItem(row, column);
    try {
      element.setValue(2, value);
      if (timer) {
        chartTime += System.currentTimeMillis() - t;
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  /**
   * Set a (double) value into the table
   * 
   * @param cell - cell address
   * @param row - row address
   * @param column - column address
   * @param value - converted value
   */
  private void setValue(CHTRange cell, int row, int column, String value) {

    long t = System.currentTimeMillis();
    CHTRange element = cell.getItem(row, column);
    try {
      // Only NumberFormatException is caught, so the cell stays blank for non-numeric text.
      element.setValue(2, new Double(value));
      if (timer) {
        chartTime += System.currentTimeMillis() - t;
      }
    } catch (java.lang.NumberFormatException ex) {
      // invalid cell - leave it blank
      System.err.println("invalid value (not a double): "+value);
    }
  }

  /**
   * @see com.sap.guiservices.GuiServiceI#setCustData(com.sap.guiservices.dataprovider.DPDataI)
   */
  public void setCustData(DPDataI data) {
    long t = System.currentTimeMillis();
    traceAdapterOutput("ChartAdapter.setCustData called");
    custData = data;

    GuiRowSet custRowSet = getRowSet(data);
    if (custRowSet != null) {
      // A missing customizing row set keeps the previous chart type, and fillData still runs, so
      // setData must have filled objectList first.
      chartDataType = customAdapter.convertCustomData(
        custRowSet, true, groupIndices, categoryIndices, objectList);
    }
    fillData(chartDataType);
    if (timer) {
      adaptTime += System.currentTimeMillis() - t;
      T.race(TIMER_TRACE_KEY, "chart time: " + chartTime);
      // Chart calls run inside the adapter's timed spans, so chart time is subtracted to report
      // the adapter's own share.
      T.race(TIMER_TRACE_KEY, "adapter time: " + (adaptTime - chartTime));
    }
    // Both counters restart here, so each report covers the calls since the previous setCustData.
    chartTime = 0;
    adaptTime = 0;
  }

	private GuiRowSet getRowSet(DPDataI data) {
    try {
      // Returns null when the provider fails, after printing the stack trace.
      return data.getDataAsRowSet();
    }
    catch (GuiDataProviderException ex) {
      ex.printStackTrace();
    }
		return null;
	}

  private Hashtable processLabel(GuiRowSet rowSet, boolean isXLabel) {
    long t = System.currentTimeMillis();
    CHTRange chartRange = chart.getCells();
    if (timer) {
      chartTime += System.currentTimeMillis() - t;
    }
    // This local map is used for both X and Y labels; it replaces the whole field in the caller.
    Hashtable xLabelMap = new Hashtable();
    rowSet.setIndex(0);
    try {
      // Column 1 is the backend key and column 2 its label; an exception stops the loop, but the
      // labels read so far are still returned.
      while (rowSet.next()) {
        String key = (String) rowSet.getColumnItem(1);
        String labelValue = (String)rowSet.getColumnItem(2);
        xLabelMap.put(key, labelValue);
        if (isXLabel) {
          // X labels go in row 1 at the category's column, Y labels in column 1 at the group's
          // row.
          setLabel(chartRange, 1, categoryIndices.getIndex(key), labelValue);
        } else {
          setLabel(chartRange, groupIndices.getIndex(key), 1, labelValue);
        }
      }
    }catch(Exception e){
      e.printStackTrace();
    }
    return xLabelMap;
  }

  /**
   * @see com.sap.guiservices.GuiServiceI#setXLabel(com.sap.guiservices.dataprovider.DPDataI)
   */
  public void setXLabel(DPDataI data) {
    long t = System.currentTimeMillis();
    traceAdapterOutput("ChartAdapter.setXLabel called");
    GuiRowSet xLabelRowSet = getRowSet(data);
    if (xLabelRowSet != null) {
      xLabelMap = processLabel(xLabelRowSet, true);
    }
    if (timer) {
      adaptTime += System.currentTimeMillis() - t;
    }
  }

  /**
   * @see com.sap.guiservices.GuiServiceI#setYLabel(com.sap.guiservices.dataprovider.DPDataI)
   */
  public void setYLabel(DPDataI data) {
    long t = System.currentTimeMillis();
    traceAdapterOutput("ChartAdapter.setYLabel called");
    GuiRowSet yLabelRowSet = getRowSet(data);
    if (yLabelRowSet != null) {
      yLabelMap = processLabel(yLabelRowSet, false);
    }
    if (timer) {
      adaptTime += System.currentTimeMillis() - t;
    }
  }

  /**
   * @see com.sap.guiservices.GuiServiceI#setUpdateData(com.sap.guiservices.dataprovider.DPDataI)
   */
  public void setUpdateData(DPDataI data) {
    long t = System.currentTimeMillis();
    traceAdapterOutput("ChartAdapter.setUpdateData called");

    GuiRowSet updateDataRowSet = getRowSet(data);
    if (updateDataRowSet == null) {
      return;
    }

    long ct = System.currentTimeMillis();
    // The chart is cleared but not refilled here; it is rebuilt only when fillData runs again from
    // setCustData.
    chart.reset();
    chart.getDataSheet().clear(); // delete
    chart.getDataSheetX().clear(); // delete
    chart.getDataSheetRadius().clear(); // delete
    if (timer) {
      chartTime += System.currentTimeMillis() - ct;
    }

    updateDataRowSet.setIndex(0);
    if (chartZData != null) {
      chartZData.setIndex(0);
    }
    try {
      while (updateDataRowSet.next()) {
        // Update rows use a different layout than setData: object ID comes first, custom ID fifth,
        // predecessor seventh and the mode is an Integer in column 8.
        int mode = ((Integer) updateDataRowSet.getColumnItem(8)).intValue();
        String objectID = (String) updateDataRowSet.getColumnItem(1);
        String groupID = (String) updateDataRowSet.getColumnItem(2);
        String category = (String) updateDataRowSet.getColumnItem(3);
        String value = (String) updateDataRowSet.getColumnItem(4);
        String customID = (String) updateDataRowSet.getColumnItem(5);
        String pointLabel = (String) updateDataRowSet.getColumnItem(6);
        String predID = (String) updateDataRowSet.getColumnItem(7);

        String zValue;
        if (chartZData != null) {
          chartZData.next();
          zValue = (String) chartZData.getColumnItem(1);
        } else {
          zValue = "";
        }

        updateData(mode, objectID, groupID, category, value, zValue, customID, pointLabel, predID);
      }
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }
    if (timer) {
      adaptTime += System.currentTimeMillis() - t;
    }
    // Only the Dim3 set is consumed here; chartData is not touched by updates.
    chartZData = null;
  }

  private void updateData(int mode, String objectID, String groupID,
    String category, String value, String zValue, String customID, String pointLabel,
    String predID) {
    // Modes other than the three UPDATE constants are ignored.
    switch (mode) {
      case UPDATE_DELETED :
        // Deleting also removes the value's category and group from the index assigners.
        objectList.remove(objectID);
        categoryIndices.remove(category);
        groupIndices.remove(groupID);
        break;
      case UPDATE_CHANGED :
        // A change keeps group and category; only value, z value, custom ID and point label are
        // replaced.
        CellValue changedValue = objectList.get(objectID);
        changedValue.setValue(value);
        changedValue.setZValue("".equals(zValue) ? null : zValue);
        changedValue.setCustomID("".equals(customID) ? null : customID);
        changedValue.setPointLabel(pointLabel);
      	break;
      case UPDATE_INSERTED :
        // The new value is placed after predID, and the new category and group follow the
        // predecessor's; without a predecessor null is passed as the anchor.
        objectList.insert(
          new CellValue(groupID, category, value ,
            pointLabel, objectID, "".equals(customID) ? null : customID,
            "".equals(zValue) ? null : zValue), predID);

        CellValue insertedValue = objectList.get(predID);
        categoryIndices.insert(
          insertedValue == null ? null : insertedValue.getCategory(), 
          category);
        groupIndices.insert(
          insertedValue == null ? null : insertedValue.getGroupID(), 
          groupID);
        break;
    }
  }

  /**
   * @see com.sap.guiservices.GuiServiceI#setLanguage(java.lang.String)
   */
  public void setLanguage(String language) {
    long t = System.currentTimeMillis();
    traceAdapterOutput("ChartAdapter.setLanguage called, language: " + language);
    // Only the trace call is timed; the language itself is not used.
    adaptTime += System.currentTimeMillis() - t;
    t = System.currentTimeMillis();
    if (timer) {
      chartTime += System.currentTimeMillis() - t;
      adaptTime += System.currentTimeMillis() - t;
    }
  }

  private void setFrogColors() {
    // Needs the chart from loadURL; colorChanged calls this only under the "SAP_LF" look and feel.
    chart.setColor(64, UIManager.getColor("Tree.background1"));
    chart.setColor(65, UIManager.getColor("Tree.background2"));
  }

  /**
   * @see com.sap.guiservices.GuiServiceI#loadURL(java.lang.Object)
   */
  public void loadURL(Object page) {
    long t = System.currentTimeMillis();
    traceAdapterOutput("ChartAdapter.loadURL called");
    // The page must be a CHTChart; every method that touches the chart relies on this call having
    // come first.
    chart = (CHTChart) page;
    customAdapter.setChart(chart);
    // Has the application started with the frog Look&Feel?
    String id = UIManager.getLookAndFeel().getID();
    if ("SAP_LF".equals(id)) {
      setFrogColors();
      customAdapter.setUseFrogColors(true);

      long ct = System.currentTimeMillis();
      // System colors are remapped only when the application starts with the "SAP_LF" look and
      // feel.
      chart.setSystemColorIndex(1, 64);
      chart.setSystemColorIndex(2, 1);
      if (timer) {
        adaptTime += System.currentTimeMillis() - ct;
      }
    }

    // disable menu
    long ct = System.currentTimeMillis();
    // These two menu items are switched off and objects cannot be moved by the user.
    chart.setCustomInterface(
      new CHTGuiItem(18001, false, false));
    chart.setCustomInterface(
      new CHTGuiItem(18002, false, false));
    chart.setAllowObjectMove(false);
    if (timer) {
      chartTime += System.currentTimeMillis() - ct;
      adaptTime += System.currentTimeMillis() - t;
    }
  }

  /**
   * Deletes all data currently stored in the DPDataI objects.
   * 
   * @param set the row set to be cleared
   */
  void deleteRowSet(GuiRowSet set) {
    try {
      // An IOException is printed and otherwise ignored, leaving the set as it was.
      set.clear();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * For debugging.
   */
  private void rowSetInfo(GuiRowSet set) {
    // Prints column types and, for non-String types, their reflected members to standard output.
    System.out.println("columnCount: " + set.getColumnCount());
    System.out.println("rowLength: " + set.getRowLength());
    for (int i = 1; i <= set.getColumnCount(); i++) {
      System.out.println("columnType of column #" + i + ": " + set.getColumnType(i));
    }
    DPColumnInfo[] infos = set.getColumnInfos();
    for (int i = 0; i < infos.length; i++) {
      System.out.println("\ninfo of column #" + i + ":");
      System.out.println("index: " + infos[i].getIndex());
      System.out.println("type: " + infos[i].getType());
      Class cl = infos[i].getType();
      if (cl == String.class) {
      } else {
        if (cl == int.class) {
          System.out.println("***int!");
        }
        if (cl == Integer.class) {
          System.out.println("***Integer!");
        }
        if (cl == Object[].class) {
          System.out.println("***Object[]!");
        }
        if (cl == byte[].class) {
          System.out.println("***byte[]!");
        }
 
        System.out.println("***name of the class: " + cl.getName());
        System.out.println("superclass: " + cl.getSuperclass().getName());
        Constructor[] cons = cl.getDeclaredConstructors();
        for (int j = 0; j < cons.length; j++) {
          System.out.println("constructor[" + j + "]: " + cons[j]);
        }
        Method[] methods = cl.getDeclaredMethods();
        for (int j = 0; j < methods.length; j++) {
          System.out.println("method[" + j + "]: " + methods[j]);
        }
        Field[] fields = cl.getDeclaredFields();
        for (int j = 0; j < fields.length; j++) {
          System.out.println("field[" + j + "]: " + fields[j]);
        }
      }

      System.out.println("name: " + infos[i].getName());
      System.out.println("label: " + infos[i].getLabel());
      System.out.println("flag: " + infos[i].getFlag());
      System.out.println("offset: " + infos[i].getOffset());
      System.out.println("length: " + infos[i].getLength());
      System.out.println("decimals: " + infos[i].getDecimals());
    }
  }

  private void outputData() {
    traceAdapterOutput("begin outputData");
    String s = "";
    Enumeration e = objectList.elements();
    while (e.hasMoreElements()) {
      CellValue nextValue = (CellValue) e.nextElement();
      s += "\ngroupID: " + groupIndices.getIndex(nextValue.getGroupID());
      s += " category: " + categoryIndices.getIndex(nextValue.getCategory());
      s += " value: " + nextValue.getValue();
    }
    traceAdapterOutput(s);
    traceAdapterOutput("end outputData");
  }

  /**
   * @see com.sap.guiservices.misc.GuiAmbiPropsChangeListener#borderChanged()
   */
  public void borderChanged() {
  }

  /**
   * @see com.sap.guiservices.misc.GuiAmbiPropsChangeListener#colorChanged()
   */
  public void colorChanged() {
    if (chart != null && "SAP_LF".equals(UIManager.getLookAndFeel().getID())) {
      setFrogColors();
    }
  }

  /**
   * @see com.sap.guiservices.misc.GuiAmbiPropsChangeListener#fontChanged()
   */
  public void fontChanged() {
  }

  /**
   * @see com.sap.guiservices.misc.GuiAmbiPropsChangeListener#iconChanged()
   */
  public void iconChanged() {
  }

  /**
   * @see com.sap.guiservices.misc.GuiAmbiPropsChangeListener#insetsChanged()
   */
  public void insetsChanged() {
  }

  /**
   * @see com.sap.guiservices.misc.GuiAmbiPropsChangeListener#stringChanged()
   */
  public void stringChanged() {
  }

  /**
   * @see com.sap.guiservices.misc.GuiAmbiPropsChangeListener#objectChanged()
   */
  public void objectChanged() {
  }

  /**
   * @see com.sap.guiservices.misc.GuiAmbiPropsChangeListener#intChanged()
   */
  public void intChanged() {
  }

  /**
   * @see com.sap.guiservices.misc.GuiAmbiPropsChangeListener#dimensionChanged()
   */
  public void dimensionChanged() {
  }

}
