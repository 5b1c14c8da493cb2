/*
 * Edits a chart pointer's label font and orientation in two tabs. set stores the pointer and loads
 * both tabs; on OK, get writes them back to the pointer's label, so set must run first.
 */
package com.briviVex.beans.chtchart;

import java.awt.Frame;

class DLGPointerLabel
extends ChartPropertySheetTabbed{

  PNLFormatFont tabFont;
  PNLFormatOrientation tabOrientation;

  CHTPointer pointer;
  /**
   * Static: the last active tab is shared by all instances of this dialog.
   */
  private static int activeTab=-1;

  DLGPointerLabel(Frame owner, ICShapeChart chart){
    super(owner,chart);

    setTitle(uiManager.listItems.get(22223).text);

    tabFont = new PNLFormatFont(chart);
    tabOrientation = new PNLFormatOrientation(chart,1);

    addTabs();
  }

  public void addTabs(){
      addTab(tabFont,18000);
      addTab(tabOrientation,25200);
    super.addTabs();
  }

  public boolean processOKAction() {
    get(pointer);
    return super.processOKAction();
  }
  public int getActiveTab(){return activeTab;}

  public void setActiveTab(int activeTab){
    DLGPointerLabel.activeTab=activeTab;
  }

  void get(CHTPointer pointer){
    tabFont.get(pointer.label.font);
    tabOrientation.get(pointer.label.icLabel);
  }

  void set(CHTPointer pointer){
    this.pointer = pointer;

    tabFont.set(pointer.label.font);
    tabOrientation.set(pointer.label.icLabel,false);
  }

}
