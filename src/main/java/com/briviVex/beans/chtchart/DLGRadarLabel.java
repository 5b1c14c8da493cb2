/*
 * Edits the font and orientation of an axis's tick labels in two tabs. set stores the axis and
 * loads both tabs; on OK, get writes them back, so set must run first.
 */
package com.briviVex.beans.chtchart;

import java.awt.Frame;

class DLGRadarLabel
extends ChartPropertySheetTabbed{

  PNLFormatFont tabFont;
  PNLFormatOrientation tabOrientation;

  CHTAxis axis;
  private static int activeTab=-1;

  DLGRadarLabel(Frame owner, ICShapeChart chart){
    super(owner,chart);

    setTitle(uiManager.listItems.get(22161).text);

    tabFont = new PNLFormatFont(chart);
    tabOrientation = new PNLFormatOrientation(chart,1);

    addTabs();
  }

  public void addTabs(){
      addTab(tabFont,18000);
      addTab(tabOrientation,25400);
    super.addTabs();
  }

  public boolean processOKAction() {
    get(axis);
    return super.processOKAction();
  }
  public int getActiveTab(){return activeTab;}

  public void setActiveTab(int activeTab){
    DLGRadarLabel.activeTab=activeTab;
  }

  void get(CHTAxis axis){
    tabFont.get(axis.tickLabels.font);
    tabOrientation.get(axis.tickLabels.icLabel);
    // The new label orientation is copied to modelTime2D too, so both hold the same orientation
    // after OK.
    axis.modelTime2D.setOrientation(axis.tickLabels.icLabel.getOrientation());
  }

  void set(CHTAxis axis){
    this.axis = axis;

    tabFont.set(axis.tickLabels.font);
    tabOrientation.set(axis.tickLabels.icLabel,false);
  }

}
