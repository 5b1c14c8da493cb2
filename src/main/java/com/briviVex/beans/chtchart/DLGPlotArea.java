/*
 * Edits the chart's plot area: its border and fill, its surrounding border line and, for XY chart
 * types, a quadrant tab. setPlotArea loads the tabs from the plot area of the chart's layer, and
 * getPlotArea writes them back on OK. A ParseException shows a message and keeps the dialog open.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGPlotArea
extends ChartPropertySheetTabbed {

  PNLFormatArea tabArea;
  PNLFormatLine tabLine;
  PNLFormatQuadrant tabQuadrant;
  private static int activeTab=-1;
  /**
   * Fixed in the constructor from the first axes group, so the quadrant tab is added, loaded and
   * read only for XY chart types.
   */
  boolean allowQuadrant=false;

  DLGPlotArea(Frame owner, ICShapeChart chart){
    super(owner,chart);

    allowQuadrant=chart.axesGroups[0].hasXYChartType();

    setTitle(uiManager.listItems.get(22004).text);

    tabArea = new PNLFormatArea(chart);
    tabLine = new PNLFormatLine(chart,2);
    tabQuadrant = new PNLFormatQuadrant(this,chart);

    addTabs();
  }

  public void addTabs(){

    addTab(tabArea,26500);
    addTab(tabLine,25900);
    if (allowQuadrant){
      addTab(tabQuadrant,27700);
    }
    super.addTabs();
  }

  public boolean processOKAction() {
    try{
      getPlotArea();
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
    DLGPlotArea.activeTab=activeTab;
  }

  void getPlotArea() throws ParseException {
    ICChartLayer layer = (ICChartLayer)chart.getShapeLayer();
    tabArea.get(layer.groupChart.plotArea.border,layer.groupChart.plotArea.interior);
    tabLine.get(layer.groupChart.plotArea.borderSurrounding);
    // Skipping the quadrant when it is not allowed keeps this step in line with addTabs and
    // setPlotArea.
    if (allowQuadrant)tabQuadrant.get(layer.groupChart.plotArea);
  }

  void setPlotArea(){
    ICChartLayer layer = (ICChartLayer)chart.getShapeLayer();
    tabArea.set(layer.groupChart.plotArea.border,layer.groupChart.plotArea.interior,true);
    tabLine.set(layer.groupChart.plotArea.borderSurrounding);
    if (allowQuadrant)tabQuadrant.set(layer.groupChart.plotArea);
  }

}
