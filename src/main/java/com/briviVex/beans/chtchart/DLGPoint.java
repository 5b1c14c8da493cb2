/*
 * Formats a single data point of a series: its area or line, its data label, its series options
 * and, where the chart allows it, its values. set stores the series, label and point and loads
 * each tab. On OK, get writes the tabs back and the container is revalidated and repainted. A
 * change-value event then passes the edited values for the selected series and point to the chart.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGPoint
extends ChartPropertySheetTabbed{

  PNLFormatArea tabArea;
  PNLFormatLine tabLine;
  PNLFormatDataLabel tabDataLabel;
  PNLFormatValue tabValue;
  PNLFormatSeriesOptions tabOptions;

  CHTSeries series;
  CHTDataLabel label;
  CHTPoint point;
  boolean tabAreaVisible = true; //true: tabArea/false: tabLine
  boolean directionX = true;
  boolean directionXY = true;
  /**
   * Static, so the last active tab is shared by all instances of this dialog.
   */
  private static int activeTab=-1;

  DLGPoint(Frame owner, ICShapeChart chart, CHTSeries series,
           boolean directionX,boolean directionXY, boolean tabAreaVisible){
    super(owner,chart);
    this.series = series;
    this.directionX = directionX;
    this.directionXY = directionXY;
    this.tabAreaVisible = tabAreaVisible;
    fireEvents=false;

    setTitle(uiManager.listItems.get(22026).text);

    if (tabAreaVisible) tabArea = new PNLFormatArea(chart);
    else{
      // Chart types in the 180 to 183 range get a different line-panel variant and a different tab
      // title.
      if (series.isChartTypeOf(180, 183))
        tabLine = new PNLFormatLine(chart,3);
      else
        tabLine = new PNLFormatLine(chart,0);
    }
    tabDataLabel = new PNLFormatDataLabel(chart);
    tabOptions = new PNLFormatSeriesOptions(owner,chart);
    tabValue = new PNLFormatValue(this, chart);

    addTabs();
  }

  public void addTabs(){
    if (tabAreaVisible)addTab(tabArea,26500);
    else{
      if (series.isChartTypeOf(180, 183))
        addTab(tabLine,28400);
      else
        addTab(tabLine,26200);
    }

    addTab(tabDataLabel,26000);
    addTab(tabOptions,27000);
    // The value tab is always built, but it is shown, loaded and read only when the chart allows
    // value changes.
    if (chart.allowValueChange)addTab(tabValue,27200);
    super.addTabs();
  }

  public boolean processOKAction() {
    try{
      get(series,label,point);
      chart.
      getShapeContainer().revalidate();
      chart.
      getShapeContainer().repaint();

      //drop the changes into the underlying chart data
      //bits: 1 = x, 2 = y, 4 = time x, 8 = time y, 16 = radius
      int modifyType = 0;
      // Example: with X and Y both allowed and no time flags, this block sets 1 and the next adds
      // 2, giving 3; an allowed radius adds 16, for 19.
      if (chart.allowValueChange){
        if (tabValue.allowValueX){
          if (tabValue.allowValueY){
            modifyType=1;
            if (tabValue.allowValueTimeX)
              modifyType+=4;
          }else{
            modifyType=2;
            if (tabValue.allowValueTimeY)
              modifyType+=8;
          }
        }
      }
      if (chart.allowValueChange){
        if (tabValue.allowValueY){
          modifyType+=2;
          if (tabValue.allowValueTimeY)
            modifyType+=8;
        }
      }
      if (chart.allowValueChange){
        if (tabValue.allowValueRadius)
          modifyType+=16;
      }
      // Each value is read from its field only when its bit is set; otherwise 0 is passed.
      chart.fireChangeValueEvent(
        modifyType,
        chart.selectionIndexSeries,chart.selectionIndexPoint,
        ((modifyType&1)>0) ?
            tabValue.edtValueX.doubleValue() : 0,
        ((modifyType&2)>0) ?
            tabValue.edtValueY.doubleValue() : 0,
        ((modifyType&16)>0) ?
            tabValue.edtValueRadius.doubleValue() : 0,
        true);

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
    DLGPoint.activeTab=activeTab;
  }

  /**
   * Writes into the series, label and point stored by set, so set must run before OK.
   */
  void get(CHTSeries series, CHTDataLabel label, CHTPoint point)
  throws ParseException {
    if (tabAreaVisible)tabArea.get(point.border,point.interior);
    else tabLine.get(point);

    tabDataLabel.get(series,label);

    tabOptions.get(series);
    if (chart.allowValueChange)tabValue.get(series);
  }

  void set(CHTSeries series, CHTDataLabel label, CHTPoint point){
    this.series=series; this.label=label; this.point=point;

    if (tabAreaVisible)tabArea.set(point.border,point.interior);
    else tabLine.set(point);

    // Percent and bubble-size options are switched on for the matching chart types before the
    // label tab is loaded, so the tab can offer them.
    if ( (series.isChartTypeOf(40, 43)) ||
         (series.isChartTypeOf(70, 71)) )
      tabDataLabel.allowPercent=true;

    if (series.isChartTypeOf(90, 91) )
      tabDataLabel.allowBubbleSize=true;

    tabDataLabel.set(series,label);

    tabOptions.set(series);

    if (chart.allowValueChange)tabValue.set(series);
  }

}
