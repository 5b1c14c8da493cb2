package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

/**
 * Formats the key of the selected legend entry as an area or as a line, depending on areaVisible.
 * It then copies the same settings to the matching series (a pie's category key: to its point).
 */
class DLGLegendKey
extends ChartPropertySheetTabbed{

  PNLFormatArea tabArea;
  PNLFormatLine tabLine;

  boolean areaVisible = true;
  private static int activeTab=-1;

  DLGLegendKey(Frame owner, ICShapeChart chart, boolean areaVisible){
    super(owner,chart);
    this.areaVisible = areaVisible;

    setTitle(uiManager.listItems.get(22042).text);

    // Only one of tabArea and tabLine is created and the other stays null. Every later use must
    // branch on areaVisible.
    if (areaVisible) tabArea = new PNLFormatArea(chart);
    else tabLine = new PNLFormatLine(chart, 0);

    addTabs();
  }

  public void addTabs(){
    if (areaVisible) addTab(tabArea,26500);
    else addTab(tabLine,26200);
    super.addTabs();
  }

  public boolean processOKAction() {
    try{
      get(((ICChartLayer)chart.getShapeLayer()).legend);
      return super.processOKAction();
    }
    catch(ParseException parseException){
      ICMessageBox messageBox = new ICMessageBox(envSys,(Frame)getParent(),4);
      messageBox.setMessage(
        chart.globals.uiManager
        .listItems.get(22098).text
      );
      messageBox.show();
      return false; //the parameter is not get properly
    }
  }
  public int getActiveTab(){return activeTab;}

  public void setActiveTab(int activeTab){
    DLGLegendKey.activeTab=activeTab;
  }

  /**
   * Returns without any change when no cell is selected.
   */
  void get(CHTLegend legend) throws ParseException {
    CHTSeries series;
    ChartLegendCell chartLegendCell =
     (ChartLegendCell)legend.shapeLegend.getSelectedCell();
    if (chartLegendCell == null)
      return;
    if (areaVisible)tabArea.get(chartLegendCell.legendEntry.legendKey.border,
                                chartLegendCell.legendEntry.legendKey.interior);
    else tabLine.get(chartLegendCell.legendEntry.legendKey);

    //legend specific:
    //Updating actual series data
    switch(legend.shapeLegend.position){
      case 2:
      case 8:
      case 10:
        // For legend positions 2, 8 and 10 the cell's column names the key, for every other
        // position its row; the series is the key's own (a pie's keys are its categories, whose
        // points the key formats).
        int index = legend.shapeLegend.indexColumn(chartLegendCell);
        series = chartLegendCell.legendEntry.legendKey.series;
        // By this point the legend key is already updated. A null series only skips the series
        // copy.
        if (series == null)
          return;
        if (areaVisible)tabArea.get(series.getBorderInternal(index), series.getInteriorInternal(index));
        else tabLine.get(series);
      break;
      default:
        index = legend.shapeLegend.indexRow(chartLegendCell);
        series = chartLegendCell.legendEntry.legendKey.series;
        if (series == null)
          return;
        if (areaVisible)tabArea.get(series.getBorderInternal(index), series.getInteriorInternal(index));
        else tabLine.get(series);
      break;
    }
  }

  /**
   * Loads only the legend key, not the series.
   */
  void set(CHTLegend legend){
    ChartLegendCell chartLegendCell =
     (ChartLegendCell)legend.shapeLegend.getSelectedCell();
    if (chartLegendCell == null)
      return;

    if (areaVisible)tabArea.set(chartLegendCell.legendEntry.legendKey.border,
                                chartLegendCell.legendEntry.legendKey.interior);
    else tabLine.set(chartLegendCell.legendEntry.legendKey);
  }

}
