/*
 * Edits the font of the legend entry in the selected legend cell. set loads that entry's font into
 * the single font tab; on OK, get writes it back and marks the entry as having a custom font. With
 * no cell selected, both do nothing.
 */
package com.briviVex.beans.chtchart;

import java.awt.Frame;

class DLGLegendEntry
extends ChartPropertySheetTabbed{

  PNLFormatFont tabFont;

  CHTAxisValueRange valueRange;
  private static int activeTab=-1;

  DLGLegendEntry(Frame owner, ICShapeChart chart){
    super(owner,chart);

    setTitle(uiManager.listItems.get(22043).text);

    tabFont = new PNLFormatFont(chart);

    addTabs();
  }

  public void addTabs(){
    addTab(tabFont,18000);
    super.addTabs();
  }

  public boolean processOKAction() {
    get(((ICChartLayer)chart.getShapeLayer()).legend);
    return super.processOKAction();
  }
  public int getActiveTab(){return activeTab;}

  public void setActiveTab(int activeTab){
    DLGLegendEntry.activeTab=activeTab;
  }

  void get(CHTLegend legend) {
    ChartLegendCell chartLegendCell =
     (ChartLegendCell)legend.shapeLegend.getSelectedCell();
    if (chartLegendCell != null){
      tabFont.get(chartLegendCell.legendEntry.font);
      // Set only after a font was written here, so an entry is marked custom only once it has been
      // edited.
      chartLegendCell.legendEntry.customFont =true;
    }
  }

  void set(CHTLegend legend){
    ChartLegendCell chartLegendCell =
     (ChartLegendCell)legend.shapeLegend.getSelectedCell();
    if (chartLegendCell != null){
      tabFont.set(chartLegendCell.legendEntry.font);
    }
  }

}
