/*
 * Edits the chart legend in three tabs: its area, its font and legend-specific options. set loads
 * the tabs from the legend. On OK, get writes them back to the legend of the chart's layer before
 * the superclass finishes, and a ParseException shows a message and keeps the dialog open.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGLegend
extends ChartPropertySheetTabbed{

  PNLFormatArea tabArea;
  PNLFormatFont tabFont;
  PNLChartLegend tabLegend;

  CHTAxisValueRange valueRange;
  /**
   * Static: the last active tab is remembered for all instances of this dialog.
   */
  private static int activeTab=-1;

  DLGLegend(Frame owner, ICShapeChart chart){
    super(owner,chart);

    setTitle(uiManager.listItems.get(20154).text);

    tabArea = new PNLFormatArea(chart);
    tabFont = new PNLFormatFont(chart);
    tabLegend = new PNLChartLegend(chart);

    addTabs();
  }

  public void addTabs(){
    addTab(tabArea,26500);
    addTab(tabFont,18000);
    addTab(tabLegend,26100);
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
    DLGLegend.activeTab=activeTab;
  }

  /**
   * The font is written to the legend before fontToCells runs, so the cells receive the new font;
   * tabLegend's get and set take no legend argument.
   */
  void get(CHTLegend legend) throws ParseException {
    tabArea.get(legend.shapeLegend.border,legend.shapeLegend.interior);
    tabFont.get(legend.shapeLegend.font);
    //legend specific:
    tabLegend.get();
    //copy the legend font to the legend cells
    legend.shapeLegend.fontToCells();
  }

  void set(CHTLegend legend){
    tabArea.set(legend.shapeLegend.border,legend.shapeLegend.interior,true);
    tabFont.set(legend.shapeLegend.font);
    tabLegend.set();
  }

}
